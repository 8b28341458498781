/*
 * Nearby stores list. It hides the search bar, makes sure it has location permission, takes the
 * last known position, and starts the paged "nearby" request with lat and lng.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;

import unnamed.ToastHelper;

/**
 * 附近门店：按当前位置由近及远分页列出门店。
 */
public class MoreNearbyActivity extends MoreListActivity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		findViewById( R.id.search_bar ).setVisibility( View.GONE );
		// checkSelfPermission and requestPermissions are the runtime-permission APIs.
		if ( checkSelfPermission( Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
		{
			locate();
		}
		else
		{
			requestPermissions( new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION }, 0 );
		}
	}

	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
	{
		// locate runs whatever the user chose. If permission was denied, the SecurityException
		// path turns that into a "no location" toast.
		locate();
	}

	private void locate()
	{
		Location location = null;
		try
		{
			LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
			// The last GPS fix is used first and the network fix only when GPS has none. No fresh
			// location update is requested.
			location = manager.getLastKnownLocation( LocationManager.GPS_PROVIDER );
			if ( location == null )
			{
				location = manager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER );
			}
		}
		catch ( SecurityException e )
		{
			// 未授权定位，按无位置处理
		}
		if ( location == null )
		{
			ToastHelper.showMessage( this, "无法获取当前位置，请打开定位后重试" );
			return;
		}
		// For example, lat 23.35 and lng 116.68 send "&lat=23.35&lng=116.68" with page 1.
		startLoading( "nearby", "&lat=" + location.getLatitude() + "&lng=" + location.getLongitude() );
	}
}
