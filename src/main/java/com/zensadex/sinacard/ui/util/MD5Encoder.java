/*
 * Turns text into its MD5 hex string; failures surface as IllegalStateException.
 */
package com.zensadex.sinacard.ui.util;

import java.security.MessageDigest;

public class MD5Encoder {
	/**
	 * The MD5 digest of the UTF-8 bytes of text, as 32 upper-case hex digits.
	 */
	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff avoids sign extension: byte -1 becomes 255, printed as "FF".
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
