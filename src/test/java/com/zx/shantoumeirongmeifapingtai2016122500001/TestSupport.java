/*
 * Collects the steps the Robolectric tests share: building MainActivity, reading started intents,
 * running a local portal server and pointing AppConfig at it, waiting on portal traffic, and
 * faking an accelerometer and its readings. awaitPortal is the point where the tests wait: any
 * test that reads the server's lists, or a screen filled from an answer, must call it after the
 * request is made.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import portal.PortalStandIn;

/** Shared steps of the Robolectric tests. */
public class TestSupport {

    public static MainActivity startMore() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is laid out
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static Intent nextStarted() {
        // Removes and returns the oldest start not yet read, or null; each call takes one, so a
        // test expecting two starts calls it twice in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the portal stand-in on 127.0.0.1 and points the settings at it. */
    public static PortalStandIn portal() throws Exception {
        // Port 0 lets the system pick a free port, so servers from different runs do not clash;
        // url() reports the port that was chosen.
        PortalStandIn portal = new PortalStandIn(0);
        // Set before any request, so every request goes to this server.
        AppConfig.getInstance().serverUrl = portal.url();
        return portal;
    }

    /** Runs the portal stand-in around each test. */
    public static class PortalRule extends ExternalResource {
        /**
         * Public so that tests can read requests, applications and data; a new server for each
         * test keeps these empty at the start.
         */
        public PortalStandIn stand;

        @Override
        protected void before() throws Exception {
            stand = portal();
        }

        @Override
        protected void after() {
            stand.stop();
        }
    }

    /** Runs the main thread's work, waits for the portal requests under way, then runs their answers. */
    public static void awaitPortal() {
        // The first idle runs queued main-thread work, so requests it starts are already under
        // way.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 10 s for each live thread named portal. Threads started after this scan are
        // not waited on, and a thread still running after 10 s is passed over.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            try {
                if (thread.getName().equals("portal")) {
                    thread.join(10000);
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The second idle runs the answers those threads posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void accelerometer() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Registers an accelerometer with the shadow SensorManager, so activities that ask for one
        // find it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** An accelerometer reading of x m/s² with gravity on z. */
    public static SensorEvent shake(float x) {
        // With x = 25 the magnitude is √(625 + 9.81²) ≈ 26.9 m/s²; with x = 3 it is about 10.3
        // m/s².
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 0, SensorManager.GRAVITY_EARTH}).build();
    }
}
