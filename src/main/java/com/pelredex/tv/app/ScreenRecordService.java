/*
 * Turns one start command into one recording. onStartCommand reads the consent result and the
 * screen metrics from the intent's extras. It then configures the MediaRecorder in the order
 * MediaRecorder requires: sources, format, file, size, encoders, prepare. Only after that does it
 * take the MediaProjection and point a mirroring virtual display at the recorder's input surface.
 * The recorder, display and projection fields are set there and torn down in onDestroy, which
 * stopSelf also reaches when the projection ends.
 */
package com.pelredex.tv.app;

import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen, from the capture consent that MainActivity_i hands over, to a new MP4 file
 * under RecNews on external storage, and stores that file's path under MEM1 in MY_SHARED_PREF for
 * the save dialog. Stopping the service finishes the file.
 */
public class ScreenRecordService extends Service {

    /**
     * Used for log lines and as the virtual display's name.
     */
    private static final String TAG = ScreenRecordService.class.getSimpleName();
    /**
     * Set in onStartCommand and released in onDestroy; each stays null if its step was never
     * reached, which the null checks there rely on.
     */
    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The consent result's code and data are passed unchanged to getMediaProjection below.
        int resultCode = intent.getIntExtra("code", -1);
        Intent resultData = intent.getParcelableExtra("data");
        boolean isAudio = intent.getBooleanExtra("audio", false);
        // A missing extra reads as 0; recorder and virtual display get the same width and height,
        // so the display fills each frame.
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);
        int density = intent.getIntExtra("density", 0);
        // quality is true when SD was chosen: half the screen's size at a lower bit rate.
        boolean isVideoSd = intent.getBooleanExtra("quality", false);
        if (isVideoSd) {
            // Integer halving: 1920x1080 becomes 960x540, and an odd 1081 becomes 540; the density
            // is left unchanged.
            width /= 2;
            height /= 2;
        }

        File folder = new File(Environment.getExternalStorageDirectory(), "RecNews");
        // The false result when the folder already exists is ignored.
        folder.mkdirs();
        String path = new File(folder, MainActivity_i.getFileName_CustomFormat() + ".mp4").getAbsolutePath();

        mMediaRecorder = new MediaRecorder();
        // Sources must come before setOutputFormat, and file, size and encoders after it; the AAC
        // encoder below is set only when this mic source was.
        if (isAudio) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(path);
        mMediaRecorder.setVideoSize(width, height);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (isAudio) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        // 1 Mbit/s for the halved SD size, 6 Mbit/s otherwise.
        mMediaRecorder.setVideoEncodingBitRate(isVideoSd ? 1000000 : 6000000);
        mMediaRecorder.setVideoFrameRate(30);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            // The recorder is nulled so that onDestroy, reached through stopSelf, skips stop on
            // it; no projection exists yet.
            Log.e(TAG, "Cannot prepare the recorder", e);
            mMediaRecorder.release();
            mMediaRecorder = null;
            stopSelf();
            return START_NOT_STICKY;
        }

        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mMediaProjection = mediaProjectionManager.getMediaProjection(resultCode, resultData);
        // Stops the service when the projection ends.
        mMediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, null);
        // The recorder's surface exists only after prepare, hence this order; AUTO_MIRROR copies
        // the screen into it at the recorder's size.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(TAG, width, height, density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder.getSurface(), null, null);
        mMediaRecorder.start();

        // The path is stored only after start, so a failed prepare leaves any earlier value in
        // place.
        getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE).edit().putString("MEM1", path).apply();
        Log.i(TAG, "Recording to " + path);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping the recorder first finishes the MP4 while its input still exists; the display
        // and then the projection are released after it.
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
            mMediaRecorder.release();
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
        super.onDestroy();
    }
}
