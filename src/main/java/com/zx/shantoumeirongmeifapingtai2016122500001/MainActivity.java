/*
 * Launch activity that reuses HomeIntentActivity to show MoreFragment under the title bar by
 * naming the fragment class in its own launch intent.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import android.os.Bundle;

import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.HomeIntentActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreFragment;

/**
 * 启动页：在 HomeIntentActivity 的标题栏下打开更多页。
 */
public class MainActivity extends HomeIntentActivity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		// The extra has to be set before super.onCreate, because HomeIntentActivity reads
		// "className" there to create the fragment.
		getIntent().putExtra( "className", MoreFragment.class.getName() );
		super.onCreate( savedInstanceState );
	}
}
