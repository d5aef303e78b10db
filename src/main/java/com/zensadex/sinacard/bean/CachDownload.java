/*
 * Value object whose equality lets duplicate download records collapse into one.
 */
package com.zensadex.sinacard.bean;

/**
 * A game recorded by a download button. Two records of the same game are equal, so that
 * MyGameFragment.singleElement lists it once.
 */
public class CachDownload {
	public String id;
	public String name;
	public String photo;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CachDownload)) {
			return false;
		}
		CachDownload c = (CachDownload) o;
		// String.valueOf turns null into "null", so two records with null id and name match each
		// other.
		return String.valueOf(id).equals(String.valueOf(c.id))
				&& String.valueOf(name).equals(String.valueOf(c.name));
	}

	@Override
	public int hashCode() {
		// Hashes id alone, which stays consistent with equals because equal records always share
		// an id.
		return String.valueOf(id).hashCode();
	}
}
