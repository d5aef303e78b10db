/*
 * Process-wide startup hook that readies the two singletons every screen relies on.
 */
package com.zensadex.sinacard;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zensadex.sinacard.dao.ShouYeCachDao;

/**
 * Runs before any screen: sets up the image loader and opens the cache database that the screens
 * read and write.
 */
public class CardApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// ImageLoader has to be initialised before any displayImage call, and the screens make
		// those calls with their own DisplayImageOptions.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ShouYeCachDao.getInstance(this).openDB();
	}
}
