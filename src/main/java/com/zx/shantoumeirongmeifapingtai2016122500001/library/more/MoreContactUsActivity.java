/*
 * Shows the configured service phone in a single TextView. Tapping it opens the dialer with the
 * number filled in.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;

/**
 * 联系客服：显示客服电话，点击拨号。
 */
public class MoreContactUsActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The number is read once when the activity is created.
		final String phone = AppConfig.getInstance().servicePhone;
		TextView phoneText = new TextView( this );
		phoneText.setPadding( 32, 32, 32, 32 );
		phoneText.setText( "客服电话：" + phone );
		phoneText.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// ACTION_DIAL only opens the dialer and does not place the call, so no call
				// permission is needed.
				startActivity( new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + phone ) ) );
			}
		} );
		setContentView( phoneText );
	}
}
