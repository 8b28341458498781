/*
 * Shows a web page with a top progress bar. The static load helper wires a WebView and ProgressBar
 * found under any root view, so fragments that inflate the same progress_webview layout can reuse
 * it.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;

/**
 * 网页：加载 extra "url"，顶部进度条跟随加载进度。
 */
public class ProgressWebViewActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.progress_webview );
		// The decor view is the root here, so the ids are searched across the whole window.
		load( getWindow().getDecorView(), getIntent().getStringExtra( "url" ) );
	}

	/**
	 * 在 progress_webview 布局里加载网页，帮助页也用它。
	 */
	public static void load( View root, String url )
	{
		// root must contain both webview_progress and webview, or the casts and later calls fail.
		final ProgressBar progressBar = (ProgressBar) root.findViewById( R.id.webview_progress );
		WebView webView = (WebView) root.findViewById( R.id.webview );
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to an external browser.
		webView.setWebViewClient( new WebViewClient() );
		webView.setWebChromeClient( new WebChromeClient()
		{
			@Override
			public void onProgressChanged( WebView view, int newProgress )
			{
				progressBar.setProgress( newProgress );
				// The bar is shown while progress is below 100 and hidden at 100. For example, 40
				// shows it at 40% and 100 removes it from layout.
				progressBar.setVisibility( newProgress < 100 ? View.VISIBLE : View.GONE );
			}
		} );
		webView.loadUrl( url );
	}
}
