/*
 * Process entry point that loads app_config.json from assets into AppConfig.instance before any
 * activity runs. Because of this, every entry activity sees the settings.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.application;

import android.app.Application;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class MyApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		// 读取设置，微信回调等入口也可能先于首页启动
		try ( Reader reader = new InputStreamReader( getAssets().open( "app_config.json" ), "UTF-8" ) )
		{
			// The reader is decoded as UTF-8 so that Chinese text in the settings survives.
			// try-with-resources closes the asset stream even when parsing fails.
			AppConfig.instance = new Gson().fromJson( reader, AppConfig.class );
		}
		catch ( IOException e )
		{
			// A missing or unreadable asset stops the app at startup instead of letting it run
			// with a null config.
			throw new IllegalStateException( e );
		}
	}
}
