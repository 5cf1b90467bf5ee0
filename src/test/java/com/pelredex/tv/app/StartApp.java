package com.pelredex.tv.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric, on a landscape phone with a camera; not part of the
 * test run. It launches FirstScreen, lets the splash run out, taps play, leaves MainActivity_i up
 * with all permissions granted, and saves a picture of each screen as target/splash.png and
 * target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-hdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        FirstScreen splash = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // The progress bar is filled by a thread that sleeps 200 ms a step in real time.
        Thread.sleep(5500);
        idle(5200);
        save(splash, "splash.png");

        splash.findViewById(R.id.play_id).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity_i main = Robolectric.buildActivity(MainActivity_i.class, next).setup().get();
        idle(1000);
        save(main, "main.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The camera's texture view draws nothing here and leaves its area clear: show it black.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, 0, 0, null);
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name);
    }
}
