package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera scanner (a device, not rebuilt): a text field takes what the camera
 * would read, OK returns it as RESULT_OK with extra "result"; back cancels.
 */
public class CaptureActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		LinearLayout layout = new LinearLayout( this );
		layout.setOrientation( LinearLayout.VERTICAL );
		final EditText code = new EditText( this );
		code.setHint( "扫描内容" );
		Button ok = new Button( this );
		ok.setText( "确定" );
		ok.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				setResult( RESULT_OK, new Intent().putExtra( "result", code.getText().toString() ) );
				finish();
			}
		} );
		layout.addView( code );
		layout.addView( ok );
		setContentView( layout );
	}
}
