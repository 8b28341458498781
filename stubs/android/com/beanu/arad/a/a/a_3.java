package com.beanu.arad.a.a;

import android.app.Application;
import android.app.ActivityThread;
import android.content.pm.PackageManager;

/**
 * Stand-in for the app framework's call that gives the installed version name (the framework
 * is not served). Written from its one caller, MoreFragment: c() returns this app's versionName.
 */
public class a_3
{
	public static String c()
	{
		Application app = ActivityThread.currentApplication();
		try
		{
			return app.getPackageManager().getPackageInfo( app.getPackageName(), 0 ).versionName;
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			throw new IllegalStateException( e );
		}
	}
}
