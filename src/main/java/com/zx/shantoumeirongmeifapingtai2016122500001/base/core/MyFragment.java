/*
 * Base fragment that fills the host activity's title bar once its view exists. It sets the title
 * text, then asks the subclass to configure the back and next buttons, and shows or hides each one
 * by the boolean returned.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.base.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;

/**
 * 带标题栏的 Fragment：标题和左右按钮由子类决定，设置返回 false 的按钮隐藏。
 */
public abstract class MyFragment extends Fragment
{
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		( (TextView) getActivity().findViewById( R.id.title_text ) ).setText( getTitleText() );
		ImageButton btnBack = (ImageButton) getActivity().findViewById( R.id.title_back );
		btnBack.setVisibility( setupBackButton( btnBack ) ? View.VISIBLE : View.GONE );
		ImageButton btnNext = (ImageButton) getActivity().findViewById( R.id.title_next );
		btnNext.setVisibility( setupNextButton( btnNext ) ? View.VISIBLE : View.GONE );
	}

	/**
	 * Called from onViewCreated, so it may use getResources but runs before any later data
	 * loading.
	 */
	protected abstract String getTitleText();

	/**
	 * By default the button is wired to the activity's back handling and shown. Subclasses
	 * override this and return false to hide it.
	 */
	protected boolean setupBackButton( ImageButton btnBack )
	{
		btnBack.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				getActivity().onBackPressed();
			}
		} );
		return true;
	}

	/**
	 * By default no listener is set and the next button is hidden.
	 */
	protected boolean setupNextButton( ImageButton btnNext )
	{
		return false;
	}
}
