/*
 * Tests the More screen shown by MainActivity. It checks the fixed title, version label and
 * entries, then the module slots filled in settings order. It follows the help entry through
 * HomeIntentActivity into MoreHelpFragment's web view, and the FAQ entry into
 * ProgressWebViewActivity. It also covers the share chooser, the back-button setting read from
 * AppConfig and the fragment registry lookup. Some tests change AppConfig.getInstance() fields
 * before they start the screen, because the screen reads those values when it is built.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.ModuleConfig;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.HomeIntentActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.common.ProgressWebViewActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreAgentActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreFragment;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreHelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentRegistry;

@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {

    private static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // the activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity activity) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl; it gives null if
        // nothing was loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void startShowsTitleVersionAndFixedEntries() {
        MainActivity activity = TestSupport.startMore();
        assertEquals("更多", text(activity, R.id.title_text));
        assertEquals("当前版本：1.0", text(activity, R.id.more_version));
        assertEquals("检查更新", text(activity, R.id.textView_1));
    }

    @Test
    public void enabledModulesFillSlotsInOrderAndAbsentOnesAreSkipped() {
        // 设置启用 contact_us、agent_join、help，以及应用里没有的 shop、news
        MainActivity activity = TestSupport.startMore();
        // The three enabled modules that have screens fill slots 2 to 4 in settings order; shop
        // and news take no slot, so slot 5 is hidden rather than left empty.
        assertEquals("联系客服", text(activity, R.id.textView_2));
        assertEquals("代理招商", text(activity, R.id.textView_3));
        assertEquals("帮助", text(activity, R.id.textView_4));
        assertEquals(View.GONE, activity.findViewById(R.id.textView_5).getVisibility());

        activity.findViewById(R.id.textView_3).performClick();
        // The agent slot starts MoreAgentActivity directly, not through a host activity.
        assertEquals(MoreAgentActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        activity.findViewById(R.id.textView_4).performClick();
        // The help slot starts HomeIntentActivity, and the fragment to show must be carried in
        // that intent.
        Intent intent = TestSupport.nextStarted();
        assertEquals(HomeIntentActivity.class.getName(), intent.getComponent().getClassName());
        // The host is built from the exact intent that was recorded, so its extras alone must pick
        // MoreHelpFragment and set the title.
        HomeIntentActivity host = Robolectric.buildActivity(HomeIntentActivity.class, intent).setup().get();
        assertTrue(host.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof MoreHelpFragment);
        assertEquals("帮助", text(host, R.id.title_text));
        // The page is the sysConfigView page with alias=help, and its subsiteCode matches the
        // digits at the end of the package name.
        assertEquals("http://portal.example/mobile.do?act=sysConfigView&content=content&alias=help&subsiteCode=2016122500001",
                loadedUrl(host));
    }

    @Test
    public void faqOpensWebViewWithSubsite() {
        // With a new ModuleConfig in place, slot 4 is expected to open the FAQ page instead of
        // help.
        AppConfig.getInstance().moduleConfig = new ModuleConfig();
        TestSupport.startMore().findViewById(R.id.textView_4).performClick();
        // The web activity is built only from the recorded intent, so the URL it loads must travel
        // in that intent.
        Activity web = Robolectric.buildActivity(ProgressWebViewActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("http://portal.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=2016122500001",
                loadedUrl(web));
    }

    @Test
    public void shareSendsDownloadTextThroughChooser() {
        // title_next, the right-hand button of the title bar, starts the share.
        TestSupport.startMore().findViewById(R.id.title_next).performClick();
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the intent it offers in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("汕头美容美发平台下载地址：http://portal.example/download/shantoumeirong.apk",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFollowsThePolicy() {
        // By default the back button is hidden.
        assertEquals(View.GONE, TestSupport.startMore().findViewById(R.id.title_back).getVisibility());
        AppConfig.getInstance().backEnabled = true;
        // backEnabled is read when the screen is built, so a new activity is started after the
        // flag changes, and tapping back then finishes it.
        MainActivity activity = TestSupport.startMore();
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registryLoadsHeldClassesOnly() {
        // Index 9 gives MoreFragment; index 0 holds no class and gives null instead of throwing.
        assertEquals(MoreFragment.class, FragmentRegistry.loadFragmentClass(9));
        assertNull(FragmentRegistry.loadFragmentClass(0));
    }
}
