/*
 * Base for paged lists fed by the portal. A subclass calls startLoading with an act and encoded
 * params. Each page is requested with &page=n, its "list" array is appended to items, and the
 * scroll listener asks for the next page when the bottom is reached. The loadingMore and allLoaded
 * flags are shared with FooterListAdapter through LoadState to show the footer.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zx.shantoumeirongmeifapingtai2016122500001.R;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.Portal;

import java.util.ArrayList;
import java.util.List;

import unnamed.FooterListAdapter;
import unnamed.LoadState;
import unnamed.ToastHelper;

/**
 * 搜索和附近门店共用的分页列表：每页 10 条，不足 10 条即为最后一页，滑到底部加载下一页。
 */
public abstract class MoreListActivity extends Activity implements LoadState
{
	private static final int PAGE_SIZE = 10;

	/**
	 * The adapter keeps this same list, so it is cleared and appended in place and never replaced.
	 */
	private final List<JsonObject> items = new ArrayList<JsonObject>();
	private ItemAdapter adapter;
	private String act;
	private String params;
	/**
	 * This is the number of pages loaded successfully so far. 0 means nothing has loaded yet.
	 */
	private int page;
	private boolean loadingMore;
	private boolean allLoaded;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.more_list );
		adapter = new ItemAdapter();
		ListView listView = (ListView) findViewById( R.id.list );
		listView.setAdapter( adapter );
		listView.setOnScrollListener( new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged( AbsListView view, int scrollState )
			{
			}

			@Override
			public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount )
			{
				// 到达底部时加载下一页
				if ( page > 0 && !loadingMore && !allLoaded && firstVisibleItem + visibleItemCount >= totalItemCount )
				{
					loadNextPage();
				}
			}
		} );
	}

	/**
	 * 从第一页重新加载，params 为已编码的查询参数。
	 */
	protected void startLoading( String act, String params )
	{
		this.act = act;
		this.params = params;
		page = 0;
		allLoaded = false;
		items.clear();
		// Resetting page and items first makes a new search start again at page 1.
		loadNextPage();
	}

	private void loadNextPage()
	{
		// Setting the flag and then refreshing lets the footer show the loading state.
		loadingMore = true;
		adapter.notifyDataSetChanged();
		// The next page number is page + 1. After two good pages, this asks for &page=3.
		Portal.get( act, params + "&page=" + ( page + 1 ), new Portal.Callback()
		{
			@Override
			public void onAnswer( JsonObject answer )
			{
				loadingMore = false;
				// On failure, page stays the same, so the next scroll to the bottom retries that
				// page.
				if ( answer == null || !answer.has( "list" ) )
				{
					ToastHelper.showMessage( MoreListActivity.this, "加载失败，请检查网络" );
				}
				else
				{
					JsonArray list = answer.getAsJsonArray( "list" );
					// page advances only when a list arrived.
					page++;
					for ( JsonElement item : list )
					{
						items.add( item.getAsJsonObject() );
					}
					// A short page ends the list. With 10 items more pages may follow; with 7 the
					// list is complete. A final page of exactly 10 items costs one more request,
					// which returns an empty list.
					allLoaded = list.size() < PAGE_SIZE;
				}
				adapter.notifyDataSetChanged();
			}
		} );
	}

	@Override
	public boolean isLoadingMore()
	{
		return loadingMore;
	}

	@Override
	public boolean isAllLoaded()
	{
		return allLoaded;
	}

	/**
	 * The adapter shows the shared items, and the activity serves as its LoadState.
	 */
	private class ItemAdapter extends FooterListAdapter<JsonObject>
	{
		ItemAdapter()
		{
			super( MoreListActivity.this, items, MoreListActivity.this );
		}

		@Override
		public View getContentView( int position, View convertView, ViewGroup parent )
		{
			if ( convertView == null )
			{
				// A recycled convertView is reused. A new row is inflated from the platform
				// two-line layout only when none is passed.
				convertView = inflater.inflate( android.R.layout.simple_list_item_2, parent, false );
			}
			// Every item must have "title" and "content" values. A missing key makes get return
			// null and fail.
			JsonObject item = items.get( position );
			( (TextView) convertView.findViewById( android.R.id.text1 ) ).setText( item.get( "title" ).getAsString() );
			( (TextView) convertView.findViewById( android.R.id.text2 ) ).setText( item.get( "content" ).getAsString() );
			return convertView;
		}
	}
}
