/*
 * Listens to the accelerometer while the screen is visible. When the force passes the threshold it
 * asks the portal act=shake for one message, then returns it to the caller as the "result" extra
 * and closes.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.Portal;

import unnamed.ToastHelper;

/**
 * 摇一摇：摇动手机后向门户要一条消息，作为结果返回。
 */
public class MoreShakeActivity extends Activity implements SensorEventListener
{
	// 加速度超过重力的 1.8 倍才算摇动
	private static final float SHAKE_THRESHOLD = SensorManager.GRAVITY_EARTH * 1.8f;

	private SensorManager sensorManager;
	/**
	 * This is true while a request is outstanding, so further shakes are ignored until the answer
	 * arrives.
	 */
	private boolean requesting;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		TextView hint = new TextView( this );
		hint.setGravity( Gravity.CENTER );
		hint.setText( "摇一摇手机" );
		setContentView( hint );
		sensorManager = (SensorManager) getSystemService( Context.SENSOR_SERVICE );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The listener is registered in onResume and removed in onPause, so the sensor only runs
		// while the activity is in the foreground.
		sensorManager.registerListener( this, sensorManager.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ),
				SensorManager.SENSOR_DELAY_UI );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		sensorManager.unregisterListener( this );
	}

	@Override
	public void onSensorChanged( SensorEvent event )
	{
		float x = event.values[ 0 ], y = event.values[ 1 ], z = event.values[ 2 ];
		// The check uses the length of the acceleration vector, gravity included. For example (0,
		// 0, 9.8) gives 9.8, which is ignored, and (12, 5, 9.8) gives about 16.3, still under the
		// threshold.
		if ( requesting || Math.sqrt( x * x + y * y + z * z ) < SHAKE_THRESHOLD )
		{
			return;
		}
		requesting = true;
		Portal.get( "shake", "", new Portal.Callback()
		{
			@Override
			public void onAnswer( JsonObject answer )
			{
				// The flag is cleared before the result is checked, so after a failed answer a new
				// shake can try again.
				requesting = false;
				if ( answer == null || !answer.has( "message" ) )
				{
					ToastHelper.showMessage( MoreShakeActivity.this, "没有摇到，请再试一次" );
					return;
				}
				// The message goes back through setResult. The caller decides how to show it.
				setResult( RESULT_OK, new Intent().putExtra( "result", answer.get( "message" ).getAsString() ) );
				finish();
			}
		} );
	}

	@Override
	public void onAccuracyChanged( Sensor sensor, int accuracy )
	{
	}
}
