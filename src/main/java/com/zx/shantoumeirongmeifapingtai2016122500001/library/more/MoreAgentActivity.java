/*
 * Agent application form. It checks that the name, phone and message fields are not empty,
 * URL-encodes them into act=agentApply, and closes the screen only when the portal answers success
 * true.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zx.shantoumeirongmeifapingtai2016122500001.R;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.Portal;

import unnamed.ToastHelper;

/**
 * 代理招商：提交姓名、电话和留言。
 */
public class MoreAgentActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.more_agent );
		findViewById( R.id.agent_submit ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				submit();
			}
		} );
	}

	private void submit()
	{
		String params = "";
		// fields and names are parallel arrays, so index i pairs a view id with its parameter
		// name.
		int[] fields = { R.id.agent_name, R.id.agent_phone, R.id.agent_content };
		String[] names = { "name", "phone", "content" };
		for ( int i = 0; i < fields.length; i++ )
		{
			String value = ( (EditText) findViewById( fields[ i ] ) ).getText().toString().trim();
			// Trimmed blanks count as empty. The first empty field aborts the whole submit before
			// any request is sent.
			if ( value.isEmpty() )
			{
				ToastHelper.showMessage( this, "请填写姓名、电话和留言" );
				return;
			}
			// For example, name "Li" and phone "138" build "&name=Li&phone=138", with each value
			// encoded as UTF-8.
			params += "&" + names[ i ] + "=" + Portal.encode( value );
		}
		Portal.get( "agentApply", params, new Portal.Callback()
		{
			@Override
			public void onAnswer( JsonObject answer )
			{
				// A null answer, a missing "success" key or success false all count as failure.
				if ( answer != null && answer.has( "success" ) && answer.get( "success" ).getAsBoolean() )
				{
					ToastHelper.showMessage( MoreAgentActivity.this, "提交成功，我们会尽快与您联系" );
					// The activity stays open on failure, so the user can submit again without
					// retyping.
					finish();
				}
				else
				{
					ToastHelper.showMessage( MoreAgentActivity.this, "提交失败，请稍后再试" );
				}
			}
		} );
	}
}
