/*
 * Drives MainActivity_i on the Robolectric host set up by AppTestBase. It covers Dexter's
 * permission flow, the intro, consent and promo dialogs, and the camera preview on shadow cameras.
 * It also covers the tap and key cycles of images, titles and logos, and the end of the screen's
 * timer threads. Native graphics mode makes bitmaps real, so encoded images come back with their
 * widths. Private fields of the activity (mCameraId, mPreviewSize, mCameraDevice,
 * mBackgroundHandler) are read by reflection, so renaming them breaks these tests. Preferences
 * written during a test persist across its startMain calls, which is how later starts are checked.
 */
package com.pelredex.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Size;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTestBase {

    @Test
    public void allPermissionsGrantedAreConfirmed() {
        // startMain grants every permission in PERMISSIONS, so the latest toast is the app's
        // confirmation.
        startMain();
        assertEquals("All permissions are granted by user!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permanentDenialOffersThisAppsDetailsScreen() {
        // Without granted permissions, Dexter starts its own activity; it is built from that
        // started intent so its request can be answered.
        MainActivity_i main = Robolectric.buildActivity(MainActivity_i.class).setup().get();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Every requested permission comes back denied, and the app answers with its Need
        // Permissions dialog.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        press(alertTitled("Need Permissions"), AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI names this app, so a change of application id changes this expected
        // value.
        assertEquals("package:com.pelredex.tv.app", settings.getDataString());
    }

    @Test
    public void introYesShowsTheTipWhoseBoxIsStoredAndClosesIt() {
        MainActivity_i main = startMain();
        // The intro's positive button opens the tip dialog, found by its skip view.
        press(alertTitled("Watch for a moment"), AlertDialog.BUTTON_POSITIVE);
        Dialog tip = dialogWith(R.id.skipp);
        View box = tip.findViewById(R.id.rel_chek);
        assertEquals(View.GONE, box.getVisibility());
        // The checkbox row starts gone and must show within 9000 ms of host time.
        idle(9000);
        assertEquals(View.VISIBLE, box.getVisibility());

        // Skipping closes the tip and stores checked under skipMessage_img in the PREFS_NAME file.
        tip.findViewById(R.id.skipp).performClick();
        assertFalse(tip.isShowing());
        assertEquals("checked", main.getSharedPreferences(MainActivity_i.PREFS_NAME, Context.MODE_PRIVATE).getString("skipMessage_img", null));
    }

    @Test
    public void introNoExplainsAndProOffersTheUpgrade() {
        startMain();
        // Negative leads to the Optional dialog; a fresh start gives a new intro, whose neutral
        // button leads to the upgrade dialog and the pro package's store link.
        press(alertTitled("Watch for a moment"), AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(alertTitled("Optional"));

        startMain();
        press(alertTitled("Watch for a moment"), AlertDialog.BUTTON_NEUTRAL);
        dialogWith(R.id.btn_upgradeapp).findViewById(R.id.btn_upgradeapp).performClick();
        assertEquals("market://details?id=com.pelredex.tv.pro", nextStarted().getDataString());
    }

    @Test
    public void introBoxKeepsTheIntroHiddenOnLaterStarts() {
        startMain();
        AlertDialog intro = alertTitled("Watch for a moment");
        ((CheckBox) intro.findViewById(R.id.checkBox)).performClick();
        intro.cancel();
        startMain();
        assertNull(alertTitled("Watch for a moment"));
    }

    @Test
    public void previewOpensTheFirstBackCameraAtTheChosenSizeAndSwitches() {
        // With a back camera 0 and a front camera 1, no Alert appears. The expected preview size
        // is the middle of the three offered sizes, for a 1080x1920 surface on a 90 degree sensor.
        MainActivity_i main = startMainWithCamera();
        assertNull(alertTitled("Alert"));
        assertEquals("0", ReflectionHelpers.getField(main, "mCameraId"));
        assertEquals(new Size(1920, 1080), ReflectionHelpers.getField(main, "mPreviewSize"));
        assertNotNull(ReflectionHelpers.getField(main, "mCameraDevice"));
        assertNotNull(ReflectionHelpers.getField(main, "mCaptureRequestBuilder"));

        // The reopen happens on the background handler, so idleCamera lets it finish before the
        // checks.
        main.findViewById(R.id.switch_cam).performClick();
        idleCamera(main);
        assertEquals("1", ReflectionHelpers.getField(main, "mCameraId"));
        assertNotNull(ReflectionHelpers.getField(main, "mCameraDevice"));
    }

    @Test
    @Config(shadows = CameraServiceRefusingThisApp.class)
    public void switchingCameraWithoutTheCameraPermissionKeepsTheAppRunning() {
        // Camera 0 exists, but the shadow named in Config refuses every open with a
        // SecurityException, and CAMERA is denied after start.
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        MainActivity_i main = startMain();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        TextureView texture = main.findViewById(R.id.texture);
        // The surface callback is fired by hand; after it and the switch, the id moves to 1 while
        // no device was ever opened.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        main.findViewById(R.id.switch_cam).performClick();
        assertEquals("1", ReflectionHelpers.getField(main, "mCameraId"));
        assertNull(ReflectionHelpers.getField(main, "mCameraDevice"));
    }

    @Test
    public void closingTheMainScreenStopsItsRepeatingAnimations() throws InterruptedException {
        // Threads alive before the test are skipped, so only Timer- threads made by this screen
        // are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<MainActivity_i> screen = Robolectric.buildActivity(MainActivity_i.class).setup();
        // 8 s of host time lets the repeating animations start their timers.
        idle(8000);
        screen.pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (before.contains(thread) || !thread.getName().startsWith("Timer-")) continue;
            // Each new Timer- thread gets 2 s of real time to end after destroy.
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void withoutACameraTheUserIsTold() {
        startMain();
        // With no camera added, the app shows an Alert with this message.
        assertEquals("there is no usable camera", shadowOf(alertTitled("Alert")).getMessage().toString());
    }

    @Test
    public void imageCycleShowsTheFourStoredImagesWithTheirTitlesThenHides() {
        // Writes straight into the preference file named MainActivity_i. Each of the four images
        // is 10 + n pixels wide, so the one shown can be told apart by width.
        SharedPreferences.Editor prefs = app.getSharedPreferences("MainActivity_i", Context.MODE_PRIVATE).edit();
        String[] imageKeys = {"imagePreferance", "imagePreferance2", "imagePreferance3", "imagePreferance4"};
        String[] titleKeys = {"key_favorite_software2", "key_favorite_software2b", "key_favorite_software2c", "key_favorite_software2d"};
        for (int n = 0; n < 4; n++) {
            prefs.putString(imageKeys[n], MainActivity_i.encodeToBase64(Bitmap.createBitmap(10 + n, 10, Bitmap.Config.ARGB_8888)));
            prefs.putString(titleKeys[n], "TITLE " + (n + 1));
        }
        prefs.commit();
        MainActivity_i main = startMain();
        ImageView image = main.findViewById(R.id.img_berita);
        TextView title = main.findViewById(R.id.text_judulbawah);
        // Four different triggers each advance the cycle one step: the clock text, rell2, volume
        // down and the clock again.
        Runnable[] steps = {
                () -> main.findViewById(R.id.text_jam).performClick(),
                () -> main.findViewById(R.id.rell2).performClick(),
                () -> pressKey(main, KeyEvent.KEYCODE_VOLUME_DOWN),
                () -> main.findViewById(R.id.text_jam).performClick()};
        for (int n = 0; n < 4; n++) {
            steps[n].run();
            idle(500);
            assertEquals(View.VISIBLE, image.getVisibility());
            assertEquals(10 + n, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertEquals("TITLE " + (n + 1), title.getText().toString());
        }
        // After the fourth image, a tap on rell2 hides the image.
        main.findViewById(R.id.rell2).performClick();
        assertEquals(View.INVISIBLE, image.getVisibility());
    }

    @Test
    public void titleCycleStepsThroughTheFourStoredTitles() {
        app.getSharedPreferences("MainActivity_i", Context.MODE_PRIVATE).edit().putString("key_favorite_software2", "ONE")
                .putString("key_favorite_software2b", "TWO").putString("key_favorite_software2c", "THREE")
                .putString("key_favorite_software2d", "FOUR").commit();
        MainActivity_i main = startMain();
        TextView title = main.findViewById(R.id.text_judulbawah);
        // Taps on rell1 alternate with volume-up presses; FOUR holds for one extra step, then the
        // cycle wraps to ONE.
        String[] expected = {"ONE", "TWO", "THREE", "FOUR", "FOUR", "ONE"};
        for (int n = 0; n < expected.length; n++) {
            if (n % 2 == 0) {
                main.findViewById(R.id.rell1).performClick();
            } else {
                pressKey(main, KeyEvent.KEYCODE_VOLUME_UP);
            }
            idle(500);
            assertEquals(expected[n], title.getText().toString());
        }
    }

    @Test
    public void logoCyclesStepAndResetOnTheirFifthStep() {
        MainActivity_i main = startMain();
        ImageView logo = main.findViewById(R.id.logo_tv);
        View live = main.findViewById(R.id.text_live);
        // Five taps step the logo through these drawables, with the last two both transparent; by
        // then the live label is invisible.
        int[] logos = {R.drawable.tv_one, R.drawable.tv_vloger2, R.drawable.tv_vloger2, R.drawable.transparent, R.drawable.transparent};
        for (int logoId : logos) {
            logo.performClick();
            assertEquals(logoId, shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.INVISIBLE, live.getVisibility());

        View left = main.findViewById(R.id.rel_logo_kiri);
        View label = main.findViewById(R.id.lin_kiri);
        // On the left logo the label shows only at the fourth step, transparent2, and hides again
        // on the fifth.
        int[] lefts = {R.drawable.logo_discoveryl, R.drawable.gost_buster, R.drawable.subscrise, R.drawable.transparent2, R.drawable.transparent2};
        int[] labels = {View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE};
        for (int n = 0; n < 5; n++) {
            left.performClick();
            assertEquals(lefts[n], shadowOf(left.getBackground()).getCreatedFromResId());
            assertEquals(labels[n], label.getVisibility());
        }

        View settings = main.findViewById(R.id.btn_set);
        View record = main.findViewById(R.id.toggle);
        // Long presses on the settings button toggle the record button's background between two
        // drawables.
        settings.performLongClick();
        assertEquals(R.drawable.logo_rbo2, shadowOf(record.getBackground()).getCreatedFromResId());
        settings.performLongClick();
        assertEquals(R.drawable.check, shadowOf(record.getBackground()).getCreatedFromResId());

        View anim = main.findViewById(R.id.imageAnim);
        View video = main.findViewById(R.id.videoView);
        // Long presses toggle the video view; taps slide the left logo out to a negative
        // translationX and back to 0, each within 1100 ms.
        anim.performLongClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        anim.performLongClick();
        assertEquals(View.INVISIBLE, video.getVisibility());
        anim.performClick();
        idle(1100);
        assertTrue(left.getTranslationX() < 0);
        anim.performClick();
        idle(1100);
        assertEquals(0f, left.getTranslationX(), 0.01f);
    }

    @Test
    public void storedTvLogoIsRestoredAtStart() {
        // A 33 pixel wide logo stored under imagePreferance1 must be decoded at start; idle(500)
        // gives the restore time.
        app.getSharedPreferences("MainActivity_i", Context.MODE_PRIVATE).edit().putString("imagePreferance1",
                MainActivity_i.encodeToBase64(Bitmap.createBitmap(33, 11, Bitmap.Config.ARGB_8888))).commit();
        MainActivity_i main = startMain();
        idle(500);
        ImageView logo = main.findViewById(R.id.logo_tv);
        assertEquals(33, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void overlaysSlideOutAndBackAndGamepadSwitchesCamera() {
        MainActivity_i main = startMainWithCamera();
        View breaking = main.findViewById(R.id.text_breaking);
        View running = main.findViewById(R.id.tab_running);
        // Tapping reld3 hides the breaking text within 1300 ms and swaps the running bar's
        // background. Gamepad B restores both within 600 ms, and A switches the camera at once.
        main.findViewById(R.id.reld3).performClick();
        idle(1300);
        assertEquals(View.INVISIBLE, breaking.getVisibility());
        assertEquals(R.drawable.bg_run_hitam2, shadowOf(running.getBackground()).getCreatedFromResId());

        pressKey(main, KeyEvent.KEYCODE_BUTTON_B);
        idle(600);
        assertEquals(View.VISIBLE, breaking.getVisibility());
        assertEquals(R.drawable.bg_run_hitam, shadowOf(running.getBackground()).getCreatedFromResId());

        pressKey(main, KeyEvent.KEYCODE_BUTTON_A);
        assertEquals("1", ReflectionHelpers.getField(main, "mCameraId"));
    }

    @Test
    public void backShowsThePromoWhoseButtonsInstallCancelAndClose() {
        MainActivity_i main = startMain();
        pressKey(main, KeyEvent.KEYCODE_BACK);
        Dialog promo = dialogWith(R.id.button_instal1);
        // Install opens a store page, and cancel only dismisses the promo; the activity keeps
        // running.
        promo.findViewById(R.id.button_instal1).performClick();
        assertEquals("market://details?id=com.breaking.news_for_tik_tok", nextStarted().getDataString());
        promo.findViewById(R.id.button_cancel).performClick();
        assertFalse(promo.isShowing());
        assertFalse(main.isFinishing());

        // A second Back shows the promo again, and rel_close finishes the activity.
        pressKey(main, KeyEvent.KEYCODE_BACK);
        dialogWith(R.id.rel_close).findViewById(R.id.rel_close).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anInstalledAppIsOpenedInsteadOfItsStorePage() {
        // A launcher activity registered for the pro package makes startApplication open it by
        // component, not the store page.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.pelredex.tv.pro";
        launcher.activityInfo.name = "com.pelredex.tv.pro.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        MainActivity_i main = startMain();
        main.startApplication("com.pelredex.tv.pro");
        assertEquals("com.pelredex.tv.pro.Main", nextStarted().getComponent().getClassName());
    }

    @Test
    public void consentNoMakesAdsNonPersonalizedAndIsNotAskedAgain() {
        MainActivity_i main = startMain();
        // The consent dialog appears on a first start; No sets the non-personalized flag, which a
        // later start restores without asking.
        Dialog consent = dialogWith(R.id.btn_eu_consent_no);
        consent.findViewById(R.id.btn_eu_consent_no).performClick();
        assertFalse(consent.isShowing());
        assertTrue(main.mShowNonPersonalizedAdRequests);

        MainActivity_i later = startMain();
        assertNull(dialogWith(R.id.btn_eu_consent_no));
        assertTrue(later.mShowNonPersonalizedAdRequests);
    }

    @Test
    public void consentYesRemoveAdsAndLearnMore() {
        startMain();
        Dialog consent = dialogWith(R.id.btn_eu_consent_yes);
        // Learn more opens a PrivacyPolicy alert; remove ads closes the consent dialog without
        // storing a choice.
        consent.findViewById(R.id.tv_eu_learn_more).performClick();
        assertNotNull(alertTitled("PrivacyPolicy"));
        consent.findViewById(R.id.btn_eu_consent_remove_ads).performClick();
        assertFalse(consent.isShowing());

        // Closed without a choice, it asks again on the next start.
        MainActivity_i again = startMain();
        // Yes leaves the flag false and is stored, so the third start shows no consent dialog.
        dialogWith(R.id.btn_eu_consent_yes).findViewById(R.id.btn_eu_consent_yes).performClick();
        assertFalse(again.mShowNonPersonalizedAdRequests);
        startMain();
        assertNull(dialogWith(R.id.btn_eu_consent_yes));
    }

    @Test
    public void aPickedVideoPlaysInTheBackground() {
        MainActivity_i main = startMain();
        Uri video = Uri.parse("content://media/external/video/media/7");
        // onActivityResult is called directly with request code 1 and a video URI, as the picker
        // returns them.
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(video));
        VideoView view = main.findViewById(R.id.videoView);
        assertEquals(video.toString(), shadowOf(view).getVideoURIString());
    }

    /** Presses a hardware key on the main screen. */
    private static void pressKey(MainActivity_i main, int keyCode) {
        // Only a key-down is sent, straight to onKeyDown, with no dispatch through the view tree.
        main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** Starts the main screen on a device with a back camera "0" and a front camera "1". */
    private MainActivity_i startMainWithCamera() {
        // The camera feature and both cameras must exist before start. The texture gets a real
        // SurfaceTexture, and its listener is fired by hand to open the preview.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        MainActivity_i main = startMain();
        TextureView texture = main.findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
        idleCamera(main);
        return main;
    }

    private static CameraCharacteristics camera(int lensFacing) {
        // Each camera offers three output sizes with a 90 degree sensor; only the facing differs.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(3840, 2160)).addOutputSize(new Size(1920, 1080))
                .addOutputSize(new Size(1280, 720)).build());
        return characteristics;
    }

    /** The camera service of a device on which this app may not use the camera. */
    @Implements(CameraManager.class)
    public static class CameraServiceRefusingThisApp extends ShadowCameraManager {
        /**
         * Replaces openCamera only in the test that names this class in its Config.
         */
        @Implementation
        protected void openCamera(String cameraId, CameraDevice.StateCallback callback, Handler handler) {
            throw new SecurityException("Lacking privileges to access camera service");
        }
    }

    private static void idleCamera(MainActivity_i main) {
        // Waits for the activity's background looper to go idle, then runs one main frame for the
        // UI work it posts.
        Handler handler = ReflectionHelpers.getField(main, "mBackgroundHandler");
        shadowOf(handler.getLooper()).idle();
        idle(FRAME);
    }
}
