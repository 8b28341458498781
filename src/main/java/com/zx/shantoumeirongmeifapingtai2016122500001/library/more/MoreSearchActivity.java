/*
 * Site search. The search button validates the keyword and restarts the paged list with
 * act=search.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.Portal;

import unnamed.ToastHelper;

/**
 * 搜索全站：按关键字分页列出门户的结果。
 */
public class MoreSearchActivity extends MoreListActivity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		findViewById( R.id.search_button ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				String keyword = ( (EditText) findViewById( R.id.search_keyword ) ).getText().toString().trim();
				// An empty or blank keyword only shows a toast and sends no request.
				if ( keyword.isEmpty() )
				{
					ToastHelper.showMessage( MoreSearchActivity.this, "请输入关键字" );
					return;
				}
				// Each search calls startLoading, which throws away earlier results and starts
				// again from page 1.
				startLoading( "search", "&keyword=" + Portal.encode( keyword ) );
			}
		} );
	}
}
