/*
 * Shows the "result" extra as selectable text with padding, so the user can copy it.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 显示扫一扫、摇一摇的结果（extra "result"）。
 */
public class MoreMessageShowActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		TextView message = new TextView( this );
		message.setPadding( 32, 32, 32, 32 );
		message.setTextIsSelectable( true );
		message.setText( getIntent().getStringExtra( "result" ) );
		setContentView( message );
	}
}
