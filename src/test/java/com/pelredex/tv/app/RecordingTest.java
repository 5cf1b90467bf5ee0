/*
 * Drives the main screen's screen recording under Robolectric, from the toggle through the capture
 * consent to the service that holds a MediaRecorder, and checks the recorder's settings and the
 * save dialog that follows. recordAndStop is the shared path: it clicks the toggle, answers the
 * capture request through startRecorder, lets recording run, clicks again and destroys the service
 * so the save dialog comes up. startRecorder fills the recorder and recorded fields, so a test
 * must go through it before reading either. consent builds the consent result with a proxy
 * projection, so no real capture grant is needed.
 */
package com.pelredex.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingTest extends AppTestBase {

    /**
     * Shadow of the service's private mMediaRecorder; null until startRecorder has run for the
     * current test.
     */
    private ShadowMediaRecorder recorder;
    /**
     * Output path the app stored under "MEM1" in MY_SHARED_PREF, read right after the service
     * starts; null if nothing was stored.
     */
    private String recorded;

    @Test
    public void recordingTheScreenEndsInTheSaveDialogWithTheNewFile() {
        MainActivity_i main = startMain();
        Dialog saved = recordAndStop(main);
        File file = new File(recorded);
        // The file must sit directly in a RecNews folder under external storage, and that folder
        // must exist by the time recording stops.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "RecNews"), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        assertTrue(recorded.endsWith(".mp4"));
        // The path kept in preferences is the one handed to the recorder, so the dialog and the
        // play and share intents point at the recorded file.
        assertEquals(recorded, recorder.getOutputPath());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(MediaRecorder.VideoSource.SURFACE, recorder.getVideoSource());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder.getOutputFormat());
        assertEquals(MediaRecorder.VideoEncoder.H264, recorder.getVideoEncoder());
        assertEquals(MediaRecorder.AudioEncoder.AAC, recorder.getAudioEncoder());
        int width = main.getResources().getDisplayMetrics().widthPixels;
        // Default quality records at the full display width, which the SD test compares against.
        assertEquals(width, recorder.getVideoWidth());
        // After destroying the service in recordAndStop, the recorder must be released and not
        // only stopped.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());

        assertEquals(recorded, ((TextView) saved.findViewById(R.id.text_save)).getText().toString());
        // The thumbnail is drawn from the frame registered for this path in recordAndStop.
        assertNotNull(((ImageView) saved.findViewById(R.id.thumbnail_mini)).getDrawable());
        assertTrue(saved.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void sdWithoutAudioRecordsSmallerAndSilent() {
        MainActivity_i main = startMain();
        // SD is chosen before the consent is answered, so the service starts with that setting.
        main.findViewById(R.id.sd_button).performClick();
        startRecorder(main, consent());
        // Integer half of the display width; a 480-pixel-wide display gives 240.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2, recorder.getVideoWidth());
        // An audio encoder of 0 is the check that no audio track is set up in this mode.
        assertEquals(0, recorder.getAudioEncoder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(recorder.getVideoEncodingBitRate() < 6000000);
    }

    @Test
    public void cancellingTheCaptureUnchecksTheToggle() {
        MainActivity_i main = startMain();
        ToggleButton toggle = main.findViewById(R.id.toggle);
        toggle.performClick();
        // Request code 1000 matches the capture request checked in recordAndStop; the cancelled
        // result carries no data.
        main.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        // showedToast searches every toast shown, while the latest toast must be the denial text,
        // so "User cancelled" has to come first.
        assertTrue(ShadowToast.showedToast("User cancelled"));
        assertEquals("Screen Cast Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
    }

    @Test
    public void saveDialogPlaysSharesAndCloses() {
        MainActivity_i main = startMain();
        Dialog saved = recordAndStop(main);
        saved.findViewById(R.id.button3).performClick();
        // The play intent is checked only after idling, so it may be started from posted work.
        idle(10000);
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The data string is the plain stored path, not a file Uri.
        assertEquals(recorded, play.getDataString());

        saved.findViewById(R.id.button_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The share sends a file Uri built from the same path as its first stream.
        assertEquals(Uri.fromFile(new File(recorded)), streams.get(0));

        saved.cancel();
        assertFalse(saved.isShowing());
    }

    /** Turns recording on, grants the capture, records, turns it off and waits for the save dialog. */
    private Dialog recordAndStop(MainActivity_i main) {
        ToggleButton toggle = main.findViewById(R.id.toggle);
        toggle.performClick();
        // Idling first lets any posted work start the capture request before it is read.
        idle(3000);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // 1000 is the code that startRecorder and the cancel test answer with.
        assertEquals(1000, capture.requestCode);
        ServiceController<ScreenRecordService> service = startRecorder(main, consent());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Registers a 16 by 9 frame at time 0 for the output path; it must come after
        // startRecorder, because only then is recorded set.
        ShadowMediaMetadataRetriever.addFrame(recorded, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        idle(7000);

        toggle.performClick();
        // The second click must stop the service, matched by its class name.
        assertEquals(ScreenRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Reads the latest dialog's message view by reflection to check the text shown while the
        // file is saved.
        TextView saving = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "mMessageView");
        assertEquals("Saving...Please wait...", saving.getText().toString());
        // The service was built by hand, so its destroy step is driven here; the recorder is
        // expected released after it.
        service.destroy();
        idle(4000);
        return dialogWith(R.id.text_save);
    }

    /** Hands the capture consent to the main screen and runs the service that it starts. */
    private ServiceController<ScreenRecordService> startRecorder(MainActivity_i main, Intent consent) {
        // RESULT_OK with the consent intent makes the activity start the service, which is then
        // taken from the started-service queue.
        main.onActivityResult(1000, Activity.RESULT_OK, consent);
        ServiceController<ScreenRecordService> service =
                Robolectric.buildService(ScreenRecordService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Read after the start command, so the field holds the recorder the service set up.
        recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(service.get(), "mMediaRecorder"));
        recorded = main.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("MEM1", null);
        return service;
    }

    /** The result of the screen-capture consent screen: it carries a projection of the screen. */
    private static Intent consent() {
        // The same binder is returned by asBinder and put into the extra, so both sides refer to
        // one object.
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "applyVirtualDisplayFlags":
                            // Display flags pass through unchanged.
                            return args[0];
                        case "getTaskId":
                            return -1;
                        default:
                            // Other boolean methods answer true and the rest null; a method
                            // returning another primitive would throw on null, which is why
                            // getTaskId has its own case.
                            return method.getReturnType() == boolean.class ? true : null;
                    }
                });
        // Attaching the proxy lets a local queryLocalInterface on the binder hand back this
        // projection.
        binder.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // The projection travels as a binder under the standard MediaProjectionManager extra key.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return new Intent().putExtras(extras);
    }
}
