/*
 * Robolectric tests of the check-update entry on the more page. They run against a local portal
 * stand provided by TestSupport and cover the new-version dialog, the already-current toast, the
 * unreachable portal, and an answer that arrives after pause.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    /**
     * The rule supplies the portal stand whose data, requests and stop() the tests use.
     */
    @Rule
    public final TestSupport.PortalRule portal = new TestSupport.PortalRule();

    /**
     * Opens the more page, clicks textView_1, and waits for the portal request to finish before
     * the test checks anything.
     */
    private static void checkUpdate() {
        TestSupport.startMore().findViewById(R.id.textView_1).performClick();
        TestSupport.awaitPortal();
    }

    @Test
    public void newerVersionOffersDownload() {
        checkUpdate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.1", shadowOf(dialog).getTitle().toString());
        // Clicking download should start an ACTION_VIEW intent for the APK URL that the stand
        // serves.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/download/shantoumeirong-1.1.apk", view.getDataString());
    }

    @Test
    public void installedVersionIsUpToDate() {
        // Setting versionCode to 1 makes the answer not newer than the installed build, so only
        // the toast is expected.
        portal.stand.data.getAsJsonObject("version").addProperty("versionCode", 1);
        checkUpdate();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachablePortalShowsFailure() {
        // With the stand stopped the request fails, and the failure text from VersionChecker must
        // reach a toast.
        portal.stand.stop();
        checkUpdate();
        assertEquals("检查更新失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerAfterPauseShowsNothing() {
        ActivityController<MainActivity> more = Robolectric.buildActivity(MainActivity.class).setup();
        // The click and the pause both happen while the test holds the stand's lock. The test then
        // expects exactly one request and neither a dialog nor a toast.
        synchronized (portal.stand) {
            more.get().findViewById(R.id.textView_1).performClick();
            more.pause();
        }
        TestSupport.awaitPortal();
        assertEquals(1, portal.stand.requests.size());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }
}
