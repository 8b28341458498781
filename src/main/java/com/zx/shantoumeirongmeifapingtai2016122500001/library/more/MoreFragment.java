/*
 * Builds the "more" screen. It inflates a layout and wires the fixed shortcut rows (scan, shake,
 * nearby, search, update check, FAQ, contact, agent) to one shared click listener. It then fills a
 * pool of 49 text slots with one entry for each module that AppConfig's module configuration
 * enables. Each enabled module claims the next free slot through addNavItem, which advances
 * navIndex and attaches a handler that either opens an Activity directly or hosts a Fragment
 * inside HomeIntentActivity. Scan and shake are started for a result, and any OK result is
 * forwarded to MoreMessageShowActivity. Update checks run through VersionChecker, which reports
 * back through the ActionCallback methods here, and the header buttons are set up for back
 * navigation and sharing.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.R;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.HomeIntentActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.ProgressWebViewActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.MyFragment;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.support.update.UpdateHelper;
import com.zx.shantoumeirongmeifapingtai2016122500001.entity.VersionInfo;

import unnamed.ActionCallback;
import unnamed.ShareHelper;
import unnamed.ActivityTransitionHelper;
import unnamed.LogHelper;
import unnamed.ToastHelper;
import unnamed.BackButtonPolicy;
import unnamed.VersionChecker;

public class MoreFragment extends MyFragment implements ActionCallback
{
	// 导航
	private final static int REQUEST_CODE = 100;
	/**
	 * These 46 views are bound to textView_5 through textView_50 and are used only to fill
	 * navItems slots 3 to 48.
	 */
	private TextView navItem5, navItem6, navItem7, navItem8, navItem9, navItem10, navItem11, navItem12, navItem13,
			navItem14, navItem15, navItem16, navItem17, navItem18, navItem19, navItem20, navItem21, navItem22,
			navItem23, navItem24, navItem25, navItem26, navItem27, navItem28, navItem29, navItem30, navItem31,
			navItem32, navItem33, navItem34, navItem35, navItem36, navItem37, navItem38, navItem39, navItem40,
			navItem41, navItem42, navItem43, navItem44, navItem45, navItem46, navItem47, navItem48, navItem49,
			navItem50;
	/**
	 * The 49 slots are the three fixed items (contact, agent, FAQ) plus the 46 numbered views.
	 * addNavItem writes navItems[navIndex] without a bounds check, so at most 49 enabled modules
	 * fit; a 50th would throw ArrayIndexOutOfBoundsException.
	 */
	private TextView[] navItems = new TextView[ 49 ];
	/**
	 * Index of the last filled slot in navItems; -1 means no slot has been claimed yet.
	 */
	private int navIndex = -1;

	private TextView checkUpdateItem;
	private TextView contactUsItem;
	private TextView agentItem;
	private TextView faqItem;
	private TextView versionText;
	private RelativeLayout scanLayout;
	private RelativeLayout shakeLayout;
	private RelativeLayout nearbyLayout;
	private RelativeLayout searchLayout;

	// 检查更新
	private VersionChecker updateChecker;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState )
	{
		// onCreateView can run more than once on the same fragment instance, and fields survive
		// between runs. Without this reset, filling would continue from the previous index and run
		// past the end of the 49 slots.
		navIndex = -1;

		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View root = inflater.inflate( R.layout.more_fragment, container, false );

		// 绑定
		scanLayout = (RelativeLayout) root.findViewById( R.id.more_scan_relativelayout );
		shakeLayout = (RelativeLayout) root.findViewById( R.id.more_shake_relativelayout );
		nearbyLayout = (RelativeLayout) root.findViewById( R.id.more_nearby_relativelayout );
		searchLayout = (RelativeLayout) root.findViewById( R.id.more_search_relativelayout );

		checkUpdateItem = (TextView) root.findViewById( R.id.textView_1 );
		contactUsItem = (TextView) root.findViewById( R.id.textView_2 );
		agentItem = (TextView) root.findViewById( R.id.textView_3 );
		faqItem = (TextView) root.findViewById( R.id.textView_4 );
		versionText = (TextView) root.findViewById( R.id.more_version );

		navItem5 = (TextView) root.findViewById( R.id.textView_5 );
		navItem6 = (TextView) root.findViewById( R.id.textView_6 );
		navItem7 = (TextView) root.findViewById( R.id.textView_7 );
		navItem8 = (TextView) root.findViewById( R.id.textView_8 );
		navItem9 = (TextView) root.findViewById( R.id.textView_9 );
		navItem10 = (TextView) root.findViewById( R.id.textView_10 );
		navItem11 = (TextView) root.findViewById( R.id.textView_11 );
		navItem12 = (TextView) root.findViewById( R.id.textView_12 );
		navItem13 = (TextView) root.findViewById( R.id.textView_13 );
		navItem14 = (TextView) root.findViewById( R.id.textView_14 );
		navItem15 = (TextView) root.findViewById( R.id.textView_15 );
		navItem16 = (TextView) root.findViewById( R.id.textView_16 );
		navItem17 = (TextView) root.findViewById( R.id.textView_17 );
		navItem18 = (TextView) root.findViewById( R.id.textView_18 );
		navItem19 = (TextView) root.findViewById( R.id.textView_19 );
		navItem20 = (TextView) root.findViewById( R.id.textView_20 );
		navItem21 = (TextView) root.findViewById( R.id.textView_21 );
		navItem22 = (TextView) root.findViewById( R.id.textView_22 );
		navItem23 = (TextView) root.findViewById( R.id.textView_23 );
		navItem24 = (TextView) root.findViewById( R.id.textView_24 );
		navItem25 = (TextView) root.findViewById( R.id.textView_25 );
		navItem26 = (TextView) root.findViewById( R.id.textView_26 );
		navItem27 = (TextView) root.findViewById( R.id.textView_27 );
		navItem28 = (TextView) root.findViewById( R.id.textView_28 );
		navItem29 = (TextView) root.findViewById( R.id.textView_29 );
		navItem30 = (TextView) root.findViewById( R.id.textView_30 );
		navItem31 = (TextView) root.findViewById( R.id.textView_31 );
		navItem32 = (TextView) root.findViewById( R.id.textView_32 );
		navItem33 = (TextView) root.findViewById( R.id.textView_33 );
		navItem34 = (TextView) root.findViewById( R.id.textView_34 );
		navItem35 = (TextView) root.findViewById( R.id.textView_35 );
		navItem36 = (TextView) root.findViewById( R.id.textView_36 );
		navItem37 = (TextView) root.findViewById( R.id.textView_37 );
		navItem38 = (TextView) root.findViewById( R.id.textView_38 );
		navItem39 = (TextView) root.findViewById( R.id.textView_39 );
		navItem40 = (TextView) root.findViewById( R.id.textView_40 );
		navItem41 = (TextView) root.findViewById( R.id.textView_41 );
		navItem42 = (TextView) root.findViewById( R.id.textView_42 );
		navItem43 = (TextView) root.findViewById( R.id.textView_43 );
		navItem44 = (TextView) root.findViewById( R.id.textView_44 );
		navItem45 = (TextView) root.findViewById( R.id.textView_45 );
		navItem46 = (TextView) root.findViewById( R.id.textView_46 );
		navItem47 = (TextView) root.findViewById( R.id.textView_47 );
		navItem48 = (TextView) root.findViewById( R.id.textView_48 );
		navItem49 = (TextView) root.findViewById( R.id.textView_49 );
		navItem50 = (TextView) root.findViewById( R.id.textView_50 );

		// 设置版本号
		versionText.setText( "当前版本：" + com.beanu.arad.a.a.a_3.c() );
		// 设置单击监听
		scanLayout.setOnClickListener( itemClickListener );
		shakeLayout.setOnClickListener( itemClickListener );
		nearbyLayout.setOnClickListener( itemClickListener );
		searchLayout.setOnClickListener( itemClickListener );
		checkUpdateItem.setOnClickListener( itemClickListener );
		agentItem.setOnClickListener( itemClickListener );
		faqItem.setOnClickListener( itemClickListener );
		contactUsItem.setOnClickListener( itemClickListener );

		// 导航
		navItems[ 0 ] = contactUsItem;
		navItems[ 1 ] = agentItem;
		navItems[ 2 ] = faqItem;
		navItems[ 3 ] = navItem5;
		navItems[ 4 ] = navItem6;
		navItems[ 5 ] = navItem7;
		navItems[ 6 ] = navItem8;
		navItems[ 7 ] = navItem9;
		navItems[ 8 ] = navItem10;
		navItems[ 9 ] = navItem11;
		navItems[ 10 ] = navItem12;
		navItems[ 11 ] = navItem13;
		navItems[ 12 ] = navItem14;
		navItems[ 13 ] = navItem15;
		navItems[ 14 ] = navItem16;
		navItems[ 15 ] = navItem17;
		navItems[ 16 ] = navItem18;
		navItems[ 17 ] = navItem19;
		navItems[ 18 ] = navItem20;
		navItems[ 19 ] = navItem21;
		navItems[ 20 ] = navItem22;
		navItems[ 21 ] = navItem23;
		navItems[ 22 ] = navItem24;
		navItems[ 23 ] = navItem25;
		navItems[ 24 ] = navItem26;
		navItems[ 25 ] = navItem27;
		navItems[ 26 ] = navItem28;
		navItems[ 27 ] = navItem29;
		navItems[ 28 ] = navItem30;
		navItems[ 29 ] = navItem31;
		navItems[ 30 ] = navItem32;
		navItems[ 31 ] = navItem33;
		navItems[ 32 ] = navItem34;
		navItems[ 33 ] = navItem35;
		navItems[ 34 ] = navItem36;
		navItems[ 35 ] = navItem37;
		navItems[ 36 ] = navItem38;
		navItems[ 37 ] = navItem39;
		navItems[ 38 ] = navItem40;
		navItems[ 39 ] = navItem41;
		navItems[ 40 ] = navItem42;
		navItems[ 41 ] = navItem43;
		navItems[ 42 ] = navItem44;
		navItems[ 43 ] = navItem45;
		navItems[ 44 ] = navItem46;
		navItems[ 45 ] = navItem47;
		navItems[ 46 ] = navItem48;
		navItems[ 47 ] = navItem49;
		navItems[ 48 ] = navItem50;

		// contact us 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_contact_us() )
		{
			addNavItem( getString( R.string.nav_indexAA ), MoreContactUsActivity.class,
					R.drawable.more_icon_aa );
		}
		// agent join 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_agent_join() )
		{
			addNavItem( getString( R.string.nav_indexP ), MoreAgentActivity.class,
					R.drawable.more_icon_p );
		}
		// help 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_help() )
		{
			// MoreHelpFragment is passed as the target class. Because it is not an Activity
			// subclass, addNavItem's handler routes it through HomeIntentActivity.
			addNavItem( getString( R.string.nav_indexO ), MoreHelpFragment.class,
					R.drawable.more_icon_o );
		}
		// shop 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_shop() )
		{
			// Optional modules are looked up by name at runtime. getString runs first and
			// Class.forName second; if the class is absent, the exception fires before addNavItem
			// is entered, so navIndex stays unchanged and no slot is consumed. Only a stack trace
			// is printed.
			try
			{
				addNavItem( getString( R.string.nav_indexA ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment" ),
						R.drawable.more_icon_a );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// enterprise 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_enterprise() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexB ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.enterprise.EnterpriseFragment" ),
						R.drawable.more_icon_b );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// deal 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_deal() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexC ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealFragment" ),
						R.drawable.more_icon_c );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// user 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_user() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexD ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.user.IndexUserFragment" ),
						R.drawable.more_icon_w );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// news 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_news() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexF ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment" ),
						R.drawable.more_icon_f );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// shopC 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_shopC() )
		{
			try
			{
				// The shop variants here, along with shop and shopB, all use more_icon_a, so only
				// their titles tell them apart.
				addNavItem(
						getString( R.string.nav_indexG ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment" ),
						R.drawable.more_icon_a );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// shopD 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_shopD() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexH ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment" ),
						R.drawable.more_icon_a );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// enterprise_yellowpage 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_enterprise_yellowpage() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexI ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.enterprise.EnterpriseCompanyFragment" ),
						R.drawable.more_icon_i );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// product 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_product() )
		{
			try
			{
				// The product and deal_supply modules both load DealSupplyFragment. If both are
				// enabled, two slots open the same fragment under different titles and icons.
				addNavItem( getString( R.string.nav_indexJ ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealSupplyFragment" ),
						R.drawable.more_icon_j );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// deparment 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_department() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexQ ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.department.DepartmentFragment" ),
						R.drawable.more_icon_q );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// imagecollection 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_imagecollection() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexR ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.imagecollection.ImageCollectionFragment" ),
						R.drawable.more_icon_r );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// imgtextcollection 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_imgtextcollection() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexS ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.imgtextcollection.ImgTextCollectionFragment" ),
						R.drawable.more_icon_s );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// deal_supply 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_deal_supply() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexT ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealSupplyFragment" ),
						R.drawable.more_icon_t );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// deal_buy 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_deal_buy() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexU ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealBuyFragment" ),
						R.drawable.more_icon_u );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// my_position 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_my_position() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexV ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.myposition.MyPositionFragment" ),
						R.drawable.more_icon_v );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// join_us 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_join_us() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexW ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.joinus.JoinUsFragment" ),
						R.drawable.more_icon_join_us );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// enterprise_culture 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_enterprise_culture() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexX ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.enterpriseculture.EnterpriseCultureFragment" ),
						R.drawable.more_icon_x );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// offcialwebsite 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_offcial_website() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexY ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment" ),
						R.drawable.more_icon_y );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// onekey_dail 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_onekey_dail() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexZ ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.dail.DailFragment" ),
						R.drawable.more_icon_z );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// weather 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_weather() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAB ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.weather.WeatherFragment" ),
						R.drawable.more_icon_ab );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// shopB 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_shopB() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAC ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment" ),
						R.drawable.more_icon_a );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// video 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_video() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexAD ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.video.VideoFragment" ),
						R.drawable.more_icon_ad );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// cart 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_cart() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexAE ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.cart.CartFragment2" ),
						R.drawable.more_icon_ae );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// vote 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_vote() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexAG ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.vote.VoteFragment" ),
						R.drawable.more_icon_ag );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// BBS 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_bbs() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexAH ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.BBSHomeFragment" ),
						R.drawable.more_icon_ah );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// category 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_category() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAI ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.classify.ModuleClassifyFragment" ),
						R.drawable.more_icon_ai );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// aptitudes 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_aptitudes() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAJ ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.AptitudesFragment" ),
						R.drawable.more_icon_aj );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeA 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeA() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBA ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeAFragment" ),
						R.drawable.more_icon_ba );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeB 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeB() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBB ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeBFragment" ),
						R.drawable.more_icon_bb );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeC 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeC() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBC ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeCFragment" ),
						R.drawable.more_icon_bc );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeD 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeD() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBD ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeDFragment" ),
						R.drawable.more_icon_bd );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeE 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeE() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBE ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeEFragment" ),
						R.drawable.more_icon_be );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeF 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeF() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBF ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeFFragment" ),
						R.drawable.more_icon_bf );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeG 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeG() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBG ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeGFragment" ),
						R.drawable.more_icon_bg );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeH 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeH() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBH ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeHFragment" ),
						R.drawable.more_icon_bh );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeI 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeI() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBI ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeIFragment" ),
						R.drawable.more_icon_bi );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeJ 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeJ() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBJ ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeJFragment" ),
						R.drawable.more_icon_bj );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeK 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeK() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBK ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeKFragment" ),
						R.drawable.more_icon_bk );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeL 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeL() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBL ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeLFragment" ),
						R.drawable.more_icon_bl );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeM 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeM() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBM ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeMFragment" ),
						R.drawable.more_icon_bm );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// homeN 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_homeN() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexBN ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeNFragment" ),
						R.drawable.more_icon_bn );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// group 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_group() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAK ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.library.groupbuy.GroupBuyFragment" ),
						R.drawable.more_icon_ak );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// chat 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_chat() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAL ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.chat.RongChatListFragment" ),
						R.drawable.more_icon_al );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// album 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_album() )
		{
			try
			{
				addNavItem( getString( R.string.nav_indexAM ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.album.AlbumFragment" ),
						R.drawable.more_icon_am );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		// 物流 是否显示
		if ( AppConfig.getInstance().moduleConfig.isModule_logistics() )
		{
			try
			{
				addNavItem(
						getString( R.string.nav_indexAN ),
						Class.forName( "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.kuaidi.KuaidiFragment" ),
						R.drawable.more_icon_an );
			}
			catch ( ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}

		// Slots after navIndex are not touched by this method, so their text and visibility stay
		// as the layout defines them.
		return root;
	}

	/**
	 * activityClass may name either an Activity or a Fragment. Precondition: navIndex + 1 must be
	 * below 49. Worked example: on the first call navIndex goes from -1 to 0, so slot 0
	 * (contactUsItem) receives the title, handler, visibility and icon.
	 */
	private void addNavItem( final String title, final Class activityClass, int resourceId )
	{
		navIndex = navIndex + 1;
		navItems[ navIndex ].setText( title );
		navItems[ navIndex ].setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// Activity 直接打开，Fragment 交给 HomeIntentActivity 承载
				if ( Activity.class.isAssignableFrom( activityClass ) )
				{
					Intent intent = new Intent( getActivity(), activityClass );
					startActivity( intent );
					// The transition is applied after startActivity, on the current host activity.
					ActivityTransitionHelper.applyTransition( getActivity() );
				}
				else
				{
					// Fragment targets are hosted by HomeIntentActivity, which receives the
					// fragment's fully qualified class name under the "className" extra.
					Intent intent = new Intent( getActivity(), HomeIntentActivity.class );
					intent.putExtra( "className", activityClass.getName() );
					startActivity( intent );
					ActivityTransitionHelper.applyTransition( getActivity() );
				}

			}
		} );
		// The slot is made visible only once it has been filled. The drawable goes in the top
		// position, so the icon sits above the title.
		navItems[ navIndex ].setVisibility( View.VISIBLE );
		navItems[ navIndex ].setCompoundDrawablesWithIntrinsicBounds( null,
				getResources().getDrawable( resourceId ), null, null );
	}

	/**
	 * Each branch below is a separate if that compares the clicked view by reference, so a click
	 * matches at most one branch. The agent, FAQ and contact branches run only while no module has
	 * claimed slots 1, 2 and 0 respectively; a claimed slot replaces this listener.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			// 扫一扫
			if ( v == scanLayout )
			{
				Intent intent = new Intent( getActivity(), CaptureActivity.class );
				// The scanner's result comes back in onActivityResult under REQUEST_CODE.
				startActivityForResult( intent, REQUEST_CODE );
			}

			if ( v == shakeLayout ) // 摇一摇
			{
				Intent intent = new Intent( getActivity(), MoreShakeActivity.class );
				// The shake screen is also started for a result, so an OK result from it is
				// forwarded to MoreMessageShowActivity just like a scan result.
				startActivityForResult( intent, 0 );
			}

			if ( v == agentItem ) // 代理招商
			{
				Intent intent = new Intent( getActivity(), MoreAgentActivity.class );
				startActivity( intent );
				ActivityTransitionHelper.applyTransition( getActivity() );
			}

			if ( v == searchLayout ) // 搜索全站
			{
				Intent intent = new Intent( getActivity(), MoreSearchActivity.class );
				startActivity( intent );
			}

			if ( v == checkUpdateItem ) // 检查更新
			{
				// A new checker is created on each click with this fragment as its ActionCallback,
				// so its outcome arrives in onActionSuccess or onActionFailure.
				updateChecker = new VersionChecker( MoreFragment.this );
				updateChecker.check();
			}

			if ( v == nearbyLayout ) // 附近门店
			{
				Intent intent = new Intent( getActivity(), MoreNearbyActivity.class );
				startActivity( intent );
			}
			if ( v == faqItem ) // 常见问题
			{
				Intent intent = new Intent( getActivity(),ProgressWebViewActivity.class );
				// The FAQ page address ends with the subsiteCode query parameter taken from
				// AppConfig. Java string concatenation turns a null subsiteCode into the text
				// "null".
				intent.putExtra( "url" , "http://portal.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppConfig.getInstance().subsiteCode );
				startActivity( intent );
			}
			if ( v == contactUsItem ) // 联系客服
			{
				Intent intent = new Intent( getActivity(), MoreContactUsActivity.class );
				startActivity( intent );
			}

		}
	};

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		LogHelper.log("");
		// The request code is not checked: an OK result from either the scanner or the shake
		// screen copies all of its extras into MoreMessageShowActivity. Cancelled or other results
		// are ignored.
		if ( resultCode == Activity.RESULT_OK )
		{
			Intent i = new Intent( getActivity(), MoreMessageShowActivity.class );
			i.putExtras( data.getExtras() );
			startActivity( i );
		}
	}

	@Override
	protected String getTitleText()
	{
		// The header title comes from the nav_indexE string resource.
		return super.getResources().getString( R.string.nav_indexE );
	}

	@Override
	public void onActionSuccess( int method )
	{
		// Callbacks that arrive while the fragment is not resumed are dropped, so no dialog or
		// toast is shown for a screen that is no longer in front.
		if ( !isResumed() )
		{
			return;
		}
		switch ( method )
		{
			// Method code 0 is handled as the update-check result; any other code is ignored on
			// success.
			case 0 :// check update
				// Guards the case where no update click has yet created a checker.
				if ( updateChecker != null )
				{
					VersionInfo newestVersion = updateChecker.getVersionInfo();
					UpdateHelper.showUpdateDialog( getActivity(), getFragmentManager(), newestVersion,
							true );
				}
				break;
		}
	}

	@Override
	public void onActionFailure( String text, int method )
	{
		if ( !isResumed() )
		{
			return;
		}
		// Any failure, whatever its method code, is shown as a toast with the text supplied by the
		// caller.
		ToastHelper.showMessage( getActivity(), text );
	}

	@Override
	protected boolean setupBackButton( ImageButton btnBack )
	{

		// When the policy allows back navigation, the button forwards to the host activity's back
		// handling and the method returns true. Otherwise no listener is attached and false is
		// returned.
		if ( BackButtonPolicy.isBackEnabled() )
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
		return false;

	}

	@Override
	protected boolean setupNextButton( ImageButton btnNext )
	{

		// 更换分享按钮
		btnNext.setImageResource( R.drawable.ic_more_share );
		// The share text is the app name followed by "下载地址：" and AppConfig's downloadUrl; the app
		// name is also passed as the first text argument. The method always returns true, since
		// this button is always configured.
		btnNext.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				ShareHelper.share( getActivity(), getActivity().getResources().getString(R.string.app_name), getActivity().getResources().getString(R.string.app_name) + "下载地址：" + AppConfig.getInstance().downloadUrl );
			}
		} );

		return true;
	}

}
