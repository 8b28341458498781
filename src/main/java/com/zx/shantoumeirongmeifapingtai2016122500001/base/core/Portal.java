/*
 * Minimal client for the portal. get builds the request URL from AppConfig, fetches and parses it
 * on a new thread named "portal", and posts the result to the main thread. Callers therefore never
 * block the UI and can touch views in onAnswer. fetch folds every failure into a null answer, so
 * callers only need a null check.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.base.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 门户接口：后台线程 GET serverUrl/mobile.do?act=…，在主线程回调 JSON 结果。
 */
public class Portal
{
	/**
	 * onAnswer always runs on the main looper.
	 */
	public interface Callback
	{
		// 无应答、HTTP 错误或不是 JSON 对象时 answer 为 null
		void onAnswer( JsonObject answer );
	}

	/**
	 * params 为已编码的附加参数，如 "&page=1"。
	 */
	public static void get( String act, String params, final Callback callback )
	{
		// AppConfig must already be loaded. serverUrl and subsiteCode are concatenated as they
		// are, without encoding.
		AppConfig config = AppConfig.getInstance();
		// For example, act "version" with params "" gives serverUrl +
		// "/mobile.do?act=version&subsiteCode=" + subsiteCode. Extra params are appended after
		// that.
		final String url = config.serverUrl + "/mobile.do?act=" + act + "&subsiteCode=" + config.subsiteCode + params;
		// The handler is bound to the main looper, so the callback runs on the UI thread whichever
		// thread called get.
		final Handler handler = new Handler( Looper.getMainLooper() );
		new Thread( new Runnable()
		{
			@Override
			public void run()
			{
				// Blocking network I/O stays on this background thread.
				final JsonObject answer = fetch( url );
				handler.post( new Runnable()
				{
					@Override
					public void run()
					{
						callback.onAnswer( answer );
					}
				} );
			}
		}, "portal" ).start();
	}

	// 参数值按 UTF-8 编码
	public static String encode( String value )
	{
		try
		{
			return URLEncoder.encode( value, "UTF-8" );
		}
		catch ( UnsupportedEncodingException e )
		{
			throw new IllegalStateException( e );
		}
	}

	private static JsonObject fetch( String url )
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
			// Connecting and reading each get 10 seconds. A stalled server ends as a null answer
			// after that.
			connection.setConnectTimeout( 10000 );
			connection.setReadTimeout( 10000 );
			try ( Reader reader = new InputStreamReader( connection.getInputStream(), "UTF-8" ) )
			{
				// A body that is valid JSON but not an object makes getAsJsonObject throw, and
				// that also falls to null.
				return JsonParser.parseReader( reader ).getAsJsonObject();
			}
		}
		catch ( Exception e )
		{
			return null;
		}
	}
}
