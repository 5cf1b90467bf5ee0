package com.pelredex.tv.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.karumi.dexter.Dexter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

/** The host set up as the app finds it on a device, and the steps a user takes. */
abstract class AppTestBase {
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO};

    static final long FRAME = 16;

    Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        // Frames come every 16 ms of the host's clock, so running animations don't drive it on.
        ShadowChoreographer.setPostFrameCallbackDelay((int) FRAME);
        // The host's media player plays the app's raw sounds only when told their length; a long
        // one keeps its looping replay from spinning the clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Dexter keeps its state between tests in a static field.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    /** Starts the main screen with all permissions granted, up to its first frame. */
    MainActivity_i startMain() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity_i main = Robolectric.buildActivity(MainActivity_i.class).setup().get();
        idle(FRAME);
        return main;
    }

    /**
     * Runs the main looper for this long, at least one frame, a frame at a time: the running text
     * keeps a layout pending, which holds other messages back until the next frame.
     */
    static void idle(long millis) {
        for (long time = 0; time < Math.max(millis, FRAME); time += FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
        }
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the settings dialog from the main screen. */
    static Dialog openSettings(MainActivity_i main) {
        main.findViewById(R.id.btn_set).performClick();
        return dialogWith(R.id.editText1);
    }

    /** A small image of this size, as a PNG file holds it. */
    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Taps an alert dialog's button; the dialog hands the tap on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(FRAME);
    }

    /** The newest dialog on screen that holds the view with this id. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

    /** The newest alert dialog on screen with this title, or null. */
    static AlertDialog alertTitled(String title) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
