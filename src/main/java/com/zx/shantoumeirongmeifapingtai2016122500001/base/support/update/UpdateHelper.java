/*
 * Compares a VersionInfo from the portal with the installed versionCode. It either shows an
 * UpdateDialog that opens the download URL in a browser, or, on request, shows a toast saying the
 * app is current.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.zx.shantoumeirongmeifapingtai2016122500001.entity.VersionInfo;

import unnamed.ToastHelper;

/**
 * 版本更新：有新版本时弹出下载对话框。
 */
public class UpdateHelper
{
	/**
	 * showLatest 为 true 时，已是最新版本也提示一声。
	 */
	public static void showUpdateDialog( Activity activity, FragmentManager fragmentManager, VersionInfo info,
			boolean showLatest )
	{
		// versionCode of this installed package, read from PackageManager.
		int installed;
		try
		{
			installed = activity.getPackageManager().getPackageInfo( activity.getPackageName(), 0 ).versionCode;
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			// Looking up our own package is not expected to fail, so failure is treated as an
			// illegal state.
			throw new IllegalStateException( e );
		}
		// Only a strictly higher code counts as new. With info.versionCode 2 and installed 1 the
		// dialog appears; with 1 and 1 it falls through to the toast branch.
		if ( info.versionCode > installed )
		{
			// Values go through arguments so that the DialogFragment can rebuild its dialog after
			// recreation.
			Bundle args = new Bundle();
			args.putString( "title", "发现新版本：" + info.versionName );
			args.putString( "description", info.description );
			args.putString( "downloadUrl", info.downloadUrl );
			UpdateDialog dialog = new UpdateDialog();
			dialog.setArguments( args );
			dialog.show( fragmentManager, "update" );
		}
		else if ( showLatest )
		{
			// Without showLatest, an up-to-date check stays silent.
			ToastHelper.showMessage( activity, "当前已是最新版本" );
		}
	}

	/**
	 * This is a public static nested class because the framework recreates DialogFragments by
	 * reflection with a no-argument constructor.
	 */
	public static class UpdateDialog extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog( Bundle savedInstanceState )
		{
			final Bundle args = getArguments();
			return new AlertDialog.Builder( getActivity() ).setTitle( args.getString( "title" ) )
					.setMessage( args.getString( "description" ) )
					.setPositiveButton( "下载", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick( DialogInterface dialog, int which )
						{
							// 用浏览器打开下载地址
							startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( args.getString( "downloadUrl" ) ) ) );
						}
					} ).setNegativeButton( "取消", null ).create();
		}
	}
}
