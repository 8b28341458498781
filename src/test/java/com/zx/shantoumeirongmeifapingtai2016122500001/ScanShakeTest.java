/*
 * Follows the scan row and the shake row of the More screen through a request for a result and
 * back. runForResult taps the row, builds the activity that was started and drives it. It checks
 * that the activity finished, hands its result code and data to the More screen, and reads the
 * text on the MoreMessageShowActivity that is then started. In the CaptureActivity used here, a
 * text field and an OK button take the place of the camera. An accelerometer is registered before
 * each test, so MoreShakeActivity has a sensor to listen to.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreMessageShowActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreShakeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ScanShakeTest {

    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    @Rule
    public final TestSupport.PortalRule portal = new TestSupport.PortalRule();

    @Before
    public void setUp() {
        TestSupport.accelerometer();
    }

    private static ViewGroup content(Activity activity) {
        // The first child of the content frame is the root view that the activity set.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps a row of the More screen, uses what it starts, hands its result back; the text then shown, if any. */
    private static String runForResult(int row, Class<? extends Activity> started, Consumer<Activity> use) {
        MainActivity more = TestSupport.startMore();
        more.findViewById(row).performClick();
        Intent request = TestSupport.nextStarted();
        Activity activity = Robolectric.buildActivity(started, request).setup().get();
        use.accept(activity);
        // A started activity that stays open fails the test here, before any result is handed
        // back.
        assertTrue(activity.isFinishing());
        // receiveResult calls onActivityResult on the More screen with the code and data the
        // activity set; an activity that finished without setting a result passes RESULT_CANCELED
        // and a null intent.
        shadowOf(more).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Intent shown = TestSupport.nextStarted();
        // If nothing was started, the method returns null. Otherwise the message screen is built
        // from that intent and the text of its root view is read, so that root must be a TextView.
        return shown == null ? null : ((TextView) ((ViewGroup) Robolectric.buildActivity(MoreMessageShowActivity.class, shown)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void scannedTextIsShown() {
        assertEquals("https://example.com/shop/88", runForResult(R.id.more_scan_relativelayout, CaptureActivity.class, capture -> {
            ((EditText) content(capture).getChildAt(0)).setText("https://example.com/shop/88");
            content(capture).getChildAt(1).performClick();
        }));
    }

    @Test
    public void cancelledScanShowsNothing() {
        // Back finishes the capture screen without a result, so the More screen is expected to
        // open nothing.
        assertNull(runForResult(R.id.more_scan_relativelayout, CaptureActivity.class, Activity::onBackPressed));
    }

    @Test
    public void shakeFetchesOneMessageAndShowsIt() {
        String message = runForResult(R.id.more_shake_relativelayout, MoreShakeActivity.class, shake -> {
            // Each reading is 25 m/s² on x with gravity on z, a total of about 26.9 m/s².
            shadowOf(sensors).sendSensorEventToListeners(TestSupport.shake(25));
            shadowOf(sensors).sendSensorEventToListeners(TestSupport.shake(25));
            TestSupport.awaitPortal();
        });
        // Two readings arrived but only one request was sent, so a second shake must not ask again
        // while the first request is handled.
        assertEquals(1, portal.stand.requests.size());
        // The server picks a message at random, so the test only checks that the shown text
        // appears as a quoted element of the shake array.
        assertTrue(portal.stand.data.getAsJsonArray("shake").toString().contains("\"" + message + "\""));
    }

    @Test
    public void smallMovementAsksNothing() {
        Activity shake = Robolectric.buildActivity(MoreShakeActivity.class).setup().get();
        // A reading of 3 m/s² on x with gravity on z totals about 10.3 m/s², and this is expected
        // to count as no shake: no request is sent and the screen stays open.
        shadowOf(sensors).sendSensorEventToListeners(TestSupport.shake(3));
        TestSupport.awaitPortal();
        assertTrue(portal.stand.requests.isEmpty());
        assertFalse(shake.isFinishing());
    }
}
