/*
 * Help page fragment that inflates progress_webview and loads the portal's help view through
 * ProgressWebViewActivity.load.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.ProgressWebViewActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.MyFragment;

/**
 * 帮助：门户的帮助页面。
 */
public class MoreHelpFragment extends MyFragment
{
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// It reuses the activity's layout so that load can find webview and webview_progress under
		// this root.
		View root = inflater.inflate( R.layout.progress_webview, container, false );
		AppConfig config = AppConfig.getInstance();
		// This loads
		// serverUrl/mobile.do?act=sysConfigView&content=content&alias=help&subsiteCode=<code>.
		ProgressWebViewActivity.load( root, config.serverUrl
				+ "/mobile.do?act=sysConfigView&content=content&alias=help&subsiteCode=" + config.subsiteCode );
		return root;
	}

	@Override
	protected String getTitleText()
	{
		// The title comes from the string resource nav_indexO.
		return getResources().getString( R.string.nav_indexO );
	}
}
