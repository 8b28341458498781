/*
 * Runs the app step by step without any assertions. It opens the More screen with a GPS fix,
 * location permission and an accelerometer, then plays the steps from the steps system property,
 * printing the texts of each screen and saving a picture of it. It keeps its own stack of
 * activities. settle() builds every started intent whose class name starts with com. and pushes
 * it, prints the other intents, and pops finished activities, handing a result to the activity
 * below. show() and the tap and type steps read the same list from screen(), so the printed texts
 * are exactly what a step can reach.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The README's start: the launcher in Robolectric against the portal stand-in, then the steps of
 * -Dsteps ("tap:文字;type:N:文字;shake;back"; tap also finds a button by its description), printing
 * each screen and writing target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The activities this run has opened, top first; peek() is the one on screen.
     */
    private final Deque<Activity> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The toast last printed, compared by identity so that an earlier toast is not printed again.
     */
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        // Starts a local portal server and points AppConfig's server URL at it before any screen
        // is built.
        System.out.println("portal stand-in: " + TestSupport.portal().url());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.37);
        here.setLongitude(116.71);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.accelerometer();
        stack.push(TestSupport.startMore());
        show(0);
        // When the property is unset, splitting the empty string gives one empty element, and the
        // !steps[0].isEmpty() guard then runs no step; "type:0:abc;tap:OK" gives two steps.
        String[] steps = System.getProperty("steps", "").split(";");
        for (int n = 1; n <= steps.length && !steps[0].isEmpty(); n++) {
            // With a limit of 3, colons inside typed text are kept, so "type:1:a:b" types "a:b"
            // into field 1; a tap label is step[1], so it cannot itself contain a colon.
            String[] step = steps[n - 1].split(":", 3);
            System.out.println("> " + steps[n - 1]);
            // The views are read before the step runs, from the dialog if one is showing.
            List<View> views = screen();
            if (step[0].equals("tap")) {
                // The first view in tree order whose content description or exact text matches
                // wins; if none matches, get() throws NoSuchElementException and the run ends.
                View view = views.stream().filter(v -> step[1].equals(String.valueOf(v.getContentDescription()))
                        || v instanceof TextView && ((TextView) v).getText().toString().equals(step[1])).findFirst().get();
                // The match is often a label inside a clickable row, so the loop climbs to the
                // nearest ancestor that has a click listener.
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
            } else if (step[0].equals("type")) {
                ((EditText) views.stream().filter(v -> v instanceof EditText).skip(Integer.parseInt(step[1]))
                        .findFirst().get()).setText(step[2]);
            } else if (step[0].equals("shake")) {
                // Sends one reading of 25 m/s² on x, the same shake the tests use.
                shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(TestSupport.shake(25));
            } else if (step[0].equals("back")) {
                // Back always goes to the top activity, even while a dialog is showing.
                stack.peek().onBackPressed();
            }
            // An unknown verb changes nothing, but the step is still settled and printed.
            settle();
            show(n);
        }
    }

    /** The visible views of the showing dialog, else of the top activity; the window's root first. */
    private List<View> screen() {
        // The latest dialog is still reported after it is dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // visible() adds a parent before its children, so the decor view comes first.
        visible((dialog != null && dialog.isShowing() ? dialog.getWindow() : stack.peek().getWindow()).getDecorView(), views);
        return views;
    }

    private void show(int n) throws Exception {
        List<View> views = screen();
        StringBuilder texts = new StringBuilder("[" + stack.peek().getClass().getSimpleName() + "]");
        views.stream().filter(v -> v instanceof TextView && ((TextView) v).length() > 0)
                .forEach(v -> texts.append(" | ").append(((TextView) v).getText()));
        // On the first call both values are null when no toast has been shown, so no hint line is
        // printed.
        boolean newToast = ShadowToast.getLatestToast() != lastToast;
        lastToast = ShadowToast.getLatestToast();
        System.out.println(texts + (newToast ? "\n提示：" + ShadowToast.getTextOfLatestToast() : ""));
        // If the decor view itself were not visible, the list would be empty and get(0) would
        // throw.
        View root = views.get(0);
        // createBitmap throws for a width or height of 0, so the window must already be laid out;
        // the NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Needs a target directory under the working directory; file 0 is the first screen and
        // file n shows the result of step n.
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the portal answer, then opens what was started and hands results back from what finished. */
    private void settle() throws Exception {
        // Three rounds of 100 ms of main-looper time, each followed by awaitPortal, let an answer
        // that triggers a further request, or work posted with a delay, finish before the started
        // intents are read.
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            TestSupport.awaitPortal();
        }
        Intent intent;
        // Reads Robolectric's started intents in order and pushes each built activity on top, so
        // the last one started ends up on screen.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            // Intents with no component, such as the chooser, are only printed, along with the
            // extras of the intent they wrap.
            if (name.startsWith("com.")) {
                stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get());
            } else {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("系统打开：" + intent + " " + intent.getData() + " " + (inner == null ? "" : inner.getExtras()));
            }
        }
        // Pops every finished activity off the top. If one finished with a code other than
        // RESULT_CANCELED, its result goes to the new top, and the run settles again because that
        // result may start or finish more activities.
        while (stack.peek().isFinishing()) {
            Activity done = stack.pop();
            if (shadowOf(done).getResultCode() != Activity.RESULT_CANCELED) {
                // The request is matched by the intent that started the finished activity, so that
                // intent must be the one that was recorded.
                shadowOf(stack.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                settle();
            }
        }
    }

    private static void visible(View view, List<View> views) {
        // An INVISIBLE or GONE view is left out together with its whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                visible(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
