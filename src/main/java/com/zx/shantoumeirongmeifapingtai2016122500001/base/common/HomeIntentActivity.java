/*
 * Generic host activity that inflates a layout with a title bar and a fragment container. It then
 * adds the Fragment whose class name arrives in the "className" extra, creating it by reflection.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.base.common;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;

/**
 * 标题栏下承载一个 Fragment，类名由 extra "className" 给出。
 */
public class HomeIntentActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.home_intent_activity );
		// After a configuration change the FragmentManager restores the fragment it already had.
		// Adding another one here would stack a duplicate on top.
		if ( savedInstanceState == null )
		{
			try
			{
				// The named class has to be an android.app.Fragment with a public no-argument
				// constructor. Otherwise newInstance fails, or the cast throws ClassCastException.
				Fragment fragment = (Fragment) Class.forName( getIntent().getStringExtra( "className" ) ).newInstance();
				getFragmentManager().beginTransaction().add( R.id.fragment_container, fragment ).commit();
			}
			catch ( ReflectiveOperationException e )
			{
				// Reflection failures become an unchecked exception and crash the activity.
				throw new IllegalArgumentException( e );
			}
		}
	}
}
