/*
 * A Camera2 preview fills a TextureView while timed YoYo animations move news-style bars, titles,
 * logos and a running text over it, and a toggle records the screen through ScreenRecordService
 * after the system's capture consent. Texts from the settings dialog and gallery images are kept
 * in the activity's own preferences, images as Base64 PNG, and tap cycles on the counters tapStep,
 * newsImageStep and bottomTitleStep read them back from several views and the volume keys.
 * onResume starts a camera thread and opens the first non-front camera, focus gains reopen it, and
 * onPause closes it before stopping the thread. Ad requests add a non-personalized flag set by the
 * consent check.
 */
package com.pelredex.tv.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MainActivity_i extends Activity implements MediaPlayer.OnCompletionListener {

    /**
     * Log tag built from the simple class name, used by the onCreate, checkSelfPermission and
     * onActivityResult log lines.
     */
    private static final String TAG = MainActivity_i.class.getSimpleName();
    /**
     * Joined to the saved running text with one space when onCreate restores it, so a saved
     * "HELLO" shows as this prefix, a space, then HELLO.
     */
    public static final String RUNNING_TEXT_PREFIX = "Made with the app 'reporter rec news'";
    /**
     * Overlay text views. Most are bound in onCreate; text_save is bound again from the save
     * dialog's layout each time that dialog opens, so it always points to the newest dialog's
     * view.
     */
    TextView text_breaking, text_live, text_judulatas, text_runing, text_save, text_air, text_jam, text_kiri_custom, text_tip, text_judulbawah;
    TextView kode_a, stopTv;
    File file, f;
    ImageView logo_tv, anim, logo_twiter, weather, image_berita, img_count, img_satu, img_dua, img_tiga, img_empat, img_lima, img_enam, img_tujuh,
            logo_kiri, switch_cam;
    LinearLayout lin_kiri, tab_atas, tab_bawah, tab_runing;
    Button myButton, btn_playvideo;
    CheckBox dontShowAgain, dontShowAgain_img, dontShowAgain_t, audioBox;
    RemoteViews remoteViews;
    /**
     * Checked state read from mToggleButton on its last click. onDestroy compares it with the
     * button's current state before it stops the recorder.
     */
    boolean on;
    /**
     * Starts and stops recording on click. Several overlay handlers also swap its background, so
     * its look is shared state rather than a pure on/off indicator.
     */
    private ToggleButton mToggleButton;
    RadioGroup radioGroup;
    RadioButton hd_button, sd_button;
    SurfaceHolder surfaceHolder;
    Dialog dialog_share;
    /**
     * Effect players made fresh on every playSound call. Each releases itself in its own
     * completion listener, so after playback the field can still point to a released player.
     */
    MediaPlayer mp_sd1, mp_sd2;
    /**
     * Frame animation taken from imageAnim's background drawable; focus gains start it and focus
     * losses stop it.
     */
    AnimationDrawable animAnimation;
    /**
     * videoview2 is the background video layer: hidden at start, shown or hidden by the imageAnim
     * long press, and fed by a video picked with request code PICK_FROM_GALLERY.
     */
    VideoView videoview, videoview2;
    /**
     * Playback controls anchored to videoview2 here and attached to it only once a picked video
     * arrives in onActivityResult.
     */
    MediaController mc;
    /**
     * Layout containers: reld3 toggles the whole overlay set, rel_single is shown only while
     * recording, layout_text1 receives stickers and rel_logo_kiri cycles through left-logo
     * backgrounds.
     */
    RelativeLayout canvas, rel_single, reld3, layout_text1, rel_logo_kiri, cek_again, cek_again2, rel_breaking;
    FrameLayout myCameraPreview;
    Bitmap bitmap;
    String selectedImagePath, selectedImagePath2;
    String thumbPath;
    StickerTextView tv_sticker;
    StickerTextView2 tv_sticker2;
    ListView videolist;
    private Cursor videoCursor;
    private int videoColumnIndex;
    EditText et, ett, ettt, etttt;
    private long then;
    /////// eu consent ////////////////
    private AlertDialog mEuDialog;
    ConsentInformation consentInformation;
    ConsentStatus consentStatus;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    public static String SDCARD_DIRECTORY;
    public static String REPORTS_DIRECTORY;
    /**
     * Gate for starting screen capture three seconds after the toggle is switched on. onCreate
     * sets it true right after the permission request is issued, and the Dexter callback later
     * sets it true when all are granted or false when any is permanently denied.
     */
    private boolean isPermissible = false;
    int count;

    /////// multi permission ///////////////
    private static final int CAMERA_PERMISSION = 123;

    //////// screen recorder ////////////////////
    private static final int REQUEST_CODE = 1000;
    /**
     * Display metrics filled once by getScreenBaseInfo and sent to ScreenRecordService as the
     * "width", "height" and "density" extras.
     */
    private int mScreenDensity;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * True when sd_button is checked; sent as the "quality" extra. The toggle's start sequence
     * checks hd_button, so a recording started from it carries false.
     */
    private boolean isVideoSd;
    /**
     * Mirrors audioBox through its change listener; sent as the "audio" extra when the service
     * starts.
     */
    private boolean isAudio;
    ///////////////////////////////////////////
    boolean recording;
    /**
     * The only player managed by managerOfSound. Each call resets and releases the previous one
     * before creating a new one, and onDestroy releases the last.
     */
    MediaPlayer mp = null;
    // The overlays' repeating animations are started through this handler and run on this timer;
    // onDestroy stops both.
    private final Handler animationHandler = new Handler();
    private final Timer animationTimer = new Timer();
    /**
     * Base of the log-scale volume 1 - log(MAX_VOLUME - n) / log(MAX_VOLUME). With n = 8, log 92 /
     * log 100 is about 0.982, so the news sound plays at about 0.018; with n = 30 the effects play
     * at about 0.077.
     */
    private static final int MAX_VOLUME = 100;
    /**
     * Sound keys for managerOfSound, which compares with ==. Passing these fields, or the same
     * interned literals, matches; an equal string built at run time would not.
     */
    String bep1 = "bep1!";
    String bep2 = "bep2!";
    String sound = "sound!";
    /**
     * Cycle position shared by the logo_tv and rel_logo_kiri clicks and the imageAnim and btn_set
     * long presses. Each increments it and resets it to 0 at its own last step, 5 for the clicks
     * and 2 for the long presses, so the step one handler sees depends on presses made elsewhere.
     */
    int tapStep;
    /**
     * Title cycle position for rell1 and the volume-up key; it runs 1 to 4 and returns to 0 on the
     * fifth press.
     */
    int bottomTitleStep;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 23;
    File from = new File("currentFileName");
    private static final int REQUEST_PERMISSIONS = 10;
    private static final int INTERNET_PERMISSION = 10;
    /**
     * Last volume computed by the playSound methods or the recording start; each use recomputes it
     * right before calling setVolume, so no stale value is read.
     */
    float volume;
    int counter = 0;
    /**
     * Image cycle position for text_jam, rell2 and the volume-down key; after every handler
     * finishes it is within 0 to 4.
     */
    int newsImageStep = 0;
    /**
     * The activity itself, held in a final field so anonymous listeners can build dialogs and
     * toasts with it.
     */
    final Context context = this;
    String[] thumbColumns = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
    public static final String PREFS_NAMEX = "MyPrefsFileX";
    /**
     * Store holding "skipMessage_img", the image tip's don't-show-again choice, read each time Yes
     * is pressed on the start-up notice.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Request code 1 is treated in onActivityResult as a picked background video for videoview2.
     */
    private static final int PICK_FROM_GALLERY = 1, PERMISSION_CODE = 1;
    /**
     * Gallery request codes for the four news images; onActivityResult saves their results under
     * imagePreferance, imagePreferance2, imagePreferance3 and imagePreferance4.
     */
    private int PICK_IMAGE_REQUEST = 9, PICK_IMAGE_REQUEST2 = 10, PICK_IMAGE_REQUEST3 = 13, PICK_IMAGE_REQUEST4 = 14;
    /**
     * GALLERY_PICTURE results replace logo_tv and are saved under imagePreferance1;
     * GALLERY_PICTURE_KIRI results set the left logo background without being saved, so they last
     * only until the activity is rebuilt.
     */
    protected static final int GALLERY_PICTURE = 2, GALLERY_PICTURE_KIRI = 3;
    private Intent pictureActionIntent = null;
    private int longClickDuration = 5000;
    Dialog dialog_t, dialog_i, dialog_ii, dialog_iii, dialog_iiii, dialog_tip, dialog_riq;
    /**
     * Overlay state shared by the reld3 and imageAnim clicks: 0 means shown, 1 means hidden. Both
     * flip it, so a click on one decides which sequence the next click on the other runs.
     */
    int flag = 0;
    /**
     * Each of these is assigned getPreferences(MODE_PRIVATE), the same activity store; the
     * separate names only follow the key each code path reads.
     */
    SharedPreferences sp, sp2, sp2b, sp2c, sp2d, sp3, spl;
    /**
     * Keys in that store for the left text, top title, four bottom titles and running text. The
     * bottom-title keys feed both the title cycle and the image cycle, which shows one title with
     * each image.
     */
    private String mKeyLeftText = "key_favorite_softwarel";
    private String mKeyTopTitle = "key_favorite_software";
    private String mKeyBottomTitle = "key_favorite_software2";
    private String mKeyBottomTitle2 = "key_favorite_software2b";
    private String mKeyBottomTitle3 = "key_favorite_software2c";
    private String mKeyBottomTitle4 = "key_favorite_software2d";
    private String mKeyRunningText = "key_favorite_software3";

    /**
     * Maps Surface rotation constants to degrees for sensorToDeviceRotation: ROTATION_0 to 0,
     * ROTATION_90 to 90, ROTATION_180 to 180 and ROTATION_270 to 270.
     */
    private static SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    /**
     * Builds the whole screen: binds views, wires the tap cycles and dialogs, posts delayed
     * restores and repeating animations, and starts the permission and consent requests. Several
     * runnables are posted with delays because they touch fields that are bound further down in
     * this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before the content is set, so the screen stays on for as long as this activity is
        // visible, including during recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        recording=false;
        setContentView(R.layout.activity_main);
        requestMultiplePermissions();
        // The Dexter check returns before the user answers, so this true is a provisional value;
        // the permission callback may change it later.
        isPermissible = true;
        Log.d(TAG, "onCreate: isPermissible = " + isPermissible);
        // Has to run before the toggle is used, since its listeners keep isVideoSd and isAudio in
        // step with the radio buttons and audio box.
        getView();
        // The display size and density are read only here and reused for every recording.
        getScreenBaseInfo();
        //////////// consent //////////////
        checkConsentStatus();
        //////////// end consent //////////
        //////// adMob ///////
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //////// end adMob ///////////
        Bundle extras = new Bundle();
        // The asynchronous consent update has not answered yet, so the save-dialog banner, which
        // uses this bundle, reads mShowNonPersonalizedAdRequests again when it asks for an ad.
        // loadInterstitialAd builds its own bundle on each call.
        if (mShowNonPersonalizedAdRequests) extras.putString("npa", "1");
        // The return value is not used: without a camera it only shows an alert, and the rest of
        // setup still runs.
        hasCamera();
        mTextureView = findViewById(R.id.texture);
        image_berita = findViewById(R.id.img_berita);
        // Kept invisible until step 1 of the image cycle makes it visible.
        image_berita.setVisibility(View.INVISIBLE);

        final TextView text_judul_atas = findViewById(R.id.text_judulatas);
        // Default titles; the restore runnable posted 500 ms later replaces them when saved titles
        // exist, and leaves them when the keys were never saved.
        text_judul_atas.setText("Live news photo editor make best news frames");

        final TextView text_judul_bawah = findViewById(R.id.text_judulbawah);
        text_judul_bawah.setText("Breaking news style video and photo editor 2020 best frame");

        //////////// gambar utama /////////////////////////////
        text_jam = findViewById(R.id.text_jam);
        // Clicking the clock text advances the news image cycle, the same cycle as rell2 and the
        // volume-down key.
        text_jam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //////////// gambar utama////////////////////////////////////////
                newsImageStep++;
                // newsImageStep is shared with rell2 and the volume-down key. Steps 1 to 4 show the
                // images stored under imagePreferance, imagePreferance2, 3 and 4, each with its own
                // bottom title, and step 5 hides the image and resets to 0.
                if (newsImageStep == 1) {
                    // Only step 1 sets visibility; steps 2 to 4 reuse the view it made visible.
                    image_berita.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    // An empty string means no image was picked for this slot, so the previous
                    // bitmap stays on screen while the title still changes.
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Zooms to 1.5x over 8 s starting at 300 ms; the 16 s runnable then
                            // zooms back over 8 s, so the image holds at full zoom for about 7.7 s
                            // in between.
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    // These runnables are not cancelled by later presses, so a zoom-out posted by
                    // an earlier step still fires 16 s after that press, even if a newer image is
                    // showing by then.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    // The title slides in twice, at 200 ms and 400 ms; the second run also swaps
                    // in the stored title, so the new text arrives while it moves.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2 = getPreferences(Context.MODE_PRIVATE);
                            sp2.edit();
                            // A null default means a title never saved leaves the current text in
                            // place.
                            String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                            if (bottomTitle != null) {
                                text_judulbawah.setText("" + bottomTitle);
                            }
                        }
                    }, 400);
                }

                // Steps 2 to 4 repeat step 1 with the next image and title keys, relying on step 1
                // having already made the view visible.
                if (newsImageStep == 2) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance2", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2b = getPreferences(Context.MODE_PRIVATE);
                            sp2b.edit();
                            String bottomTitle2 = sp2b.getString(mKeyBottomTitle2, null);
                            if (bottomTitle2 != null) {
                                text_judulbawah.setText("" + bottomTitle2);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 3) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance3", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2c = getPreferences(Context.MODE_PRIVATE);
                            sp2c.edit();
                            String bottomTitle3 = sp2c.getString(mKeyBottomTitle3, null);
                            if (bottomTitle3 != null) {
                                text_judulbawah.setText("" + bottomTitle3);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 4) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance4", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2d = getPreferences(Context.MODE_PRIVATE);
                            sp2d.edit();
                            String bottomTitle4 = sp2d.getString(mKeyBottomTitle4, null);
                            if (bottomTitle4 != null) {
                                text_judulbawah.setText("" + bottomTitle4);
                            }
                        }
                    }, 400);
                }
                // Step 5 only hides the view; the bitmap stays, and the reset to 0 makes the next
                // press step 1 again, which reloads the first image.
                if (newsImageStep == 5) {
                    image_berita.setVisibility(View.INVISIBLE);
                    newsImageStep = 0;
                }
            }
        });

        // Top bar, bottom bar and running-text bar; the overlay toggle animates them and the
        // settings dialog recolours them.
        tab_atas = findViewById(R.id.tab_atas);
        tab_bawah = findViewById(R.id.tab_bawah);
        tab_runing = findViewById(R.id.tab_running);
        reld3 = findViewById(R.id.reld3);
        reld3.setOnClickListener(new View.OnClickListener() {
            // With flag 0 the hide sequence runs staggered: breaking text and clock out at 500 ms,
            // both bars out at 700 ms, the top bar back in at 900 ms with a transparent background
            // and hidden texts, then the left logo out and the running bar darkened at 1200 ms.
            // With flag 1 the show sequence runs.
            public void onClick(View v) {
                //////// hide overlays //////////////////////////////
                if (flag == 0) {

                    ////////// out  ////////////////////////////////////
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            YoYo.with(Techniques.SlideOutRight).duration(1000).playOn(findViewById(R.id.rel_breaking));
                            YoYo.with(Techniques.SlideOutRight).duration(1000).playOn(findViewById(R.id.text_breaking));
                            YoYo.with(Techniques.SlideOutLeft).duration(1000).playOn(findViewById(R.id.text_jam));
                            YoYo.with(Techniques.SlideOutLeft).duration(1000).playOn(findViewById(R.id.imageAnim));
                            text_air.setVisibility(View.INVISIBLE);

                        }
                    }, 500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideOutRight).duration(1000).playOn(findViewById(R.id.tab_atas));
                            YoYo.with(Techniques.SlideOutLeft).duration(1000).playOn(findViewById(R.id.tab_bawah));
                        }
                    }, 700);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInRight).duration(1000).playOn(findViewById(R.id.tab_atas));
                            tab_atas.setBackgroundResource(R.drawable.transparent);
                            text_breaking.setVisibility(View.INVISIBLE);
                            text_judulatas.setVisibility(View.INVISIBLE);
                            mToggleButton.setBackgroundResource(R.drawable.check_i);
                        }
                    }, 900);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideOutLeft).duration(1000).playOn(findViewById(R.id.rel_logo_kiri));
                            tab_runing.setBackgroundResource(R.drawable.bg_run_hitam2);
                        }
                    }, 1200);

                    // Set at once, before any delayed step runs, so a second click within 1.2 s
                    // starts the show sequence while hide steps are still pending.
                    flag = 1;

                } else {
                    ////////////// show overlays ///////////////////////////////////
                    flag = 0;
                    // Show sequence: running bar restored and breaking text and clock in at 100
                    // ms, both bars at 200 ms, top bar colours and texts at 300 ms, left logo at
                    // 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tab_runing.setBackgroundResource(R.drawable.bg_run_hitam);
                            YoYo.with(Techniques.SlideInRight).duration(1000).playOn(findViewById(R.id.rel_breaking));
                            YoYo.with(Techniques.SlideInRight).duration(1000).playOn(findViewById(R.id.text_breaking));
                            YoYo.with(Techniques.SlideInLeft).duration(1000).playOn(findViewById(R.id.text_jam));
                            YoYo.with(Techniques.SlideInLeft).duration(1000).playOn(findViewById(R.id.imageAnim));

                        }
                    }, 100);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInRight).duration(1000).playOn(findViewById(R.id.tab_atas));
                            YoYo.with(Techniques.SlideInLeft).duration(1000).playOn(findViewById(R.id.tab_bawah));
                        }
                    }, 200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tab_atas.setBackgroundResource(R.drawable.bg_atas_putih);
                            text_breaking.setVisibility(View.VISIBLE);
                            // Forces black title text on the white top bar, replacing any colour
                            // chosen earlier for the top title in the settings dialog.
                            text_judulatas.setTextColor(Color.BLACK);
                            text_judulatas.setVisibility(View.VISIBLE);
                            mToggleButton.setBackgroundResource(R.drawable.check_i);
                        }
                    }, 300);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            YoYo.with(Techniques.SlideInLeft).duration(1000).playOn(findViewById(R.id.rel_logo_kiri));

                        }
                    }, 500);

                }
            }
        });

        anim = findViewById(R.id.imageAnim);
        anim.setBackgroundResource(R.drawable.gifanimasi);
        // The cast needs gifanimasi to be an animation-list drawable; any other drawable type
        // throws ClassCastException here.
        animAnimation = (AnimationDrawable) anim.getBackground();

        // video background
        videoview2 = findViewById(R.id.videoView);
        // GONE until the first long press on imageAnim that lands on step 1 shows it.
        videoview2.setVisibility(View.GONE);

        //create a media controller
        mc = new MediaController(this);
        // Anchored now; the controller is attached to the video view only when a picked video
        // arrives.
        mc.setAnchorView(videoview2);

        canvas = findViewById(R.id.canvasView);
        //////////  video animasi //////////////////////

        ImageView img_anim = findViewById(R.id.imageAnim);
        // Toggles only the left logo, but flips the same flag as reld3, so after a click here the
        // next reld3 click runs the opposite sequence from the one it would have run.
        img_anim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (flag == 0) {
                    YoYo.with(Techniques.SlideOutLeft).duration(1000).playOn(findViewById(R.id.rel_logo_kiri));
                    flag = 1;
                } else {
                    flag = 0;
                    YoYo.with(Techniques.SlideInLeft).duration(1000).playOn(findViewById(R.id.rel_logo_kiri));
                }
            }
        });

        img_anim.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The counter tapStep is shared with the logo_tv, rel_logo_kiri and btn_set long-press
                // handlers. This handler acts only when tapStep arrives at 1 or 2, so its effect
                // depends on taps made elsewhere.
                tapStep++;
                if (tapStep == 0) {
                    videoview2.setVisibility(View.INVISIBLE);
                } else if (tapStep == 1) {
                    // Visible only at step 1; step 2 hides it again and resets the shared counter
                    // for every handler that uses it.
                    videoview2.setVisibility(View.VISIBLE);
                } else if (tapStep == 2) {
                    videoview2.setVisibility(View.INVISIBLE);
                    tapStep = 0;
                }
                return true;
            }
        });
        // Parent for the StickerTextView views that the settings dialog's colour picker adds; each
        // choice adds one more.
        layout_text1 = findViewById(R.id.layout_text);

        //////////////////////////dialog tips install app ///////////////////////////////
        final Dialog dialog_riq = new Dialog(context);
        dialog_riq.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog_riq.setContentView(R.layout.riquest_app);
        dialog_riq.setTitle("Tips install additional application");
        dialog_riq.setCancelable(true);
        dialog_riq.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.info2);

        // first imageview
        logo_tv = findViewById(R.id.logo_tv);
        logo_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //////////// gambar channel stasiun tv//////////////
                tapStep++;
                // The station-logo cycle shares tapStep with other handlers. Step 3 keeps the current
                // image, and step 5 clears the logo and resets tapStep to 0.
                if (tapStep == 1) {
                    logo_tv.setImageResource(R.drawable.tv_one);
                    // The LIVE label appears with the first logo and stays through step 4, where
                    // the logo is already blank; step 5 hides it.
                    text_live.setVisibility(View.VISIBLE);
                } else if (tapStep == 2) {
                    logo_tv.setImageResource(R.drawable.tv_vloger2);
                } else if (tapStep == 3) {

                } else if (tapStep == 4) {
                    logo_tv.setImageResource(R.drawable.transparent);
                } else if (tapStep == 5) {
                    tapStep = 0;
                    logo_tv.setImageResource(R.drawable.transparent);
                    text_live.setVisibility(View.INVISIBLE);
                }
            }
        });

        // TimerTask.run executes on the Timer's own thread, so each tick posts the animation to
        // handler1, which is created here on the main thread where views may be touched. Every
        // repeating overlay animation below is started with this same pattern.
        animationHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                final TimerTask zoomLogo = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.ZoomIn).duration(1000).playOn(findViewById(R.id.logo_tv));
                            }
                        });
                    }
                };
                // No initial delay, then repeat every 10 s, until onDestroy cancels the timer.
                animationTimer.schedule(zoomLogo, 0, 10000);
            }
        }, 3000);

        // second imageview
        ImageView logo_fb = findViewById(R.id.imagefb);
        logo_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        logo_fb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;

            }
        });

        // Restores the saved texts after 500 ms. By then onCreate has finished and bound
        // text_kiri_custom, text_judulatas, text_judulbawah and text_runing further down; running
        // this inline here would meet null fields.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                spl = getPreferences(Context.MODE_PRIVATE);
                spl.edit();
                String leftText = spl.getString(mKeyLeftText, null);
                // Null defaults skip keys never saved, leaving the defaults set above or in the
                // layout.
                if (leftText != null) {
                    text_kiri_custom.setText("" + leftText);
                }

                sp = getPreferences(Context.MODE_PRIVATE);
                sp.edit();
                String topTitle = sp.getString(mKeyTopTitle, null);
                if (topTitle != null) {
                    text_judulatas.setText("" + topTitle);
                }

                sp2 = getPreferences(Context.MODE_PRIVATE);
                sp2.edit();
                String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                if (bottomTitle != null) {
                    text_judulbawah.setText("" + bottomTitle);
                }

                sp3 = getPreferences(Context.MODE_PRIVATE);
                sp3.edit();
                String runningText = sp3.getString(mKeyRunningText, null);
                if (runningText != null) {
                    // Text saved through b6 in settings is shown without the prefix until the next
                    // restart.
                    text_runing.setText(RUNNING_TEXT_PREFIX + " " + runningText);
                }

            }
        }, 500);

        // third imageview
        logo_twiter = findViewById(R.id.logo_twiter);
        logo_twiter.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

            }
        });

        // Clicking rell1 advances only the bottom-title cycle, without touching the news image.
        final RelativeLayout relL1 = findViewById(R.id.rell1);
        relL1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // bottomTitleStep is shared with the volume-up key. Steps 1 to 4 load the titles stored
                // under mKeyBottomTitle to mKeyBottomTitle4, and step 5 only resets, so every fifth
                // press changes nothing.
                bottomTitleStep++;
                if (bottomTitleStep == 1) {
                    //text
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2 = getPreferences(Context.MODE_PRIVATE);
                            sp2.edit();
                            String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                            if (bottomTitle != null) {
                                text_judulbawah.setText("" + bottomTitle);
                            }
                        }
                    }, 400);
                }

                if (bottomTitleStep == 2) {
                    //text
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2b = getPreferences(Context.MODE_PRIVATE);
                            sp2b.edit();
                            String bottomTitle2 = sp2b.getString(mKeyBottomTitle2, null);
                            if (bottomTitle2 != null) {
                                text_judulbawah.setText("" + bottomTitle2);
                            }
                        }
                    }, 400);
                }

                if (bottomTitleStep == 3) {
                    //text
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2c = getPreferences(Context.MODE_PRIVATE);
                            sp2c.edit();
                            String bottomTitle3 = sp2c.getString(mKeyBottomTitle3, null);
                            if (bottomTitle3 != null) {
                                text_judulbawah.setText("" + bottomTitle3);
                            }
                        }
                    }, 400);
                }
                if (bottomTitleStep == 4) {

                    //text
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2d = getPreferences(Context.MODE_PRIVATE);
                            sp2d.edit();
                            String bottomTitle4 = sp2d.getString(mKeyBottomTitle4, null);
                            if (bottomTitle4 != null) {
                                text_judulbawah.setText("" + bottomTitle4);
                            }
                        }
                    }, 400);
                }
                if (bottomTitleStep == 5) {
                    bottomTitleStep = 0;
                }
            }
        });

        final RelativeLayout relL2 = findViewById(R.id.rell2);
        // Same steps as the text_jam handler on the same counter, so presses on either view, or
        // the volume-down key, move one shared sequence.
        relL2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //////////// gambar utama////////////////////////////////////////
                newsImageStep++;
                if (newsImageStep == 1) {
                    image_berita.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2 = getPreferences(Context.MODE_PRIVATE);
                            sp2.edit();
                            String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                            if (bottomTitle != null) {
                                text_judulbawah.setText("" + bottomTitle);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 2) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance2", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2b = getPreferences(Context.MODE_PRIVATE);
                            sp2b.edit();
                            String bottomTitle2 = sp2b.getString(mKeyBottomTitle2, null);
                            if (bottomTitle2 != null) {
                                text_judulbawah.setText("" + bottomTitle2);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 3) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance3", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2c = getPreferences(Context.MODE_PRIVATE);
                            sp2c.edit();
                            String bottomTitle3 = sp2c.getString(mKeyBottomTitle3, null);
                            if (bottomTitle3 != null) {
                                text_judulbawah.setText("" + bottomTitle3);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 4) {
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                    SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                    String imageS = myPrefrence.getString("imagePreferance4", "");
                    if (!imageS.equals("")) {
                        Bitmap imageB = decodeToBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    //img_anima//
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        }
                    }, 200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                            sp2d = getPreferences(Context.MODE_PRIVATE);
                            sp2d.edit();
                            String bottomTitle4 = sp2d.getString(mKeyBottomTitle4, null);
                            if (bottomTitle4 != null) {
                                text_judulbawah.setText("" + bottomTitle4);
                            }
                        }
                    }, 400);
                }
                if (newsImageStep == 5) {
                    image_berita.setVisibility(View.INVISIBLE);
                    newsImageStep = 0;
                }
            }
        });

        lin_kiri = findViewById(R.id.lin_kiri);
        rel_logo_kiri = findViewById(R.id.rel_logo_kiri);
        rel_logo_kiri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Left logo cycle on the shared counter: steps 1 to 3 show three logo drawables
                // and hide the text box lin_kiri, step 4 clears the logo and shows the text box,
                // step 5 hides both and resets to 0.
                tapStep++;
                if (tapStep == 1) {
                    rel_logo_kiri.setBackgroundResource(R.drawable.logo_discoveryl);
                    lin_kiri.setVisibility(View.INVISIBLE);
                } else if (tapStep == 2) {
                    rel_logo_kiri.setBackgroundResource(R.drawable.gost_buster);
                } else if (tapStep == 3) {
                    rel_logo_kiri.setBackgroundResource(R.drawable.subscrise);
                } else if (tapStep == 4) {
                    rel_logo_kiri.setBackgroundResource(R.drawable.transparent2);
                    lin_kiri.setVisibility(View.VISIBLE);
                } else if (tapStep == 5) {
                    tapStep = 0;
                    rel_logo_kiri.setBackgroundResource(R.drawable.transparent2);
                    lin_kiri.setVisibility(View.INVISIBLE);
                }
            }
        });

        text_kiri_custom = findViewById(R.id.text_kiri_custom);
        // Loads impact.ttf from the assets folder; createFromAsset throws when the font file
        // cannot be found.
        Typeface tki = Typeface.createFromAsset(getAssets(), "impact.ttf");
        text_kiri_custom.setTypeface(tki);
        // Returning true marks the long press as handled, so no click fires when the finger lifts
        // and the logo cycle does not advance.
        rel_logo_kiri.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        text_live = findViewById(R.id.text_live);
        text_live.setTypeface(null, Typeface.BOLD);

        // The LIVE label flashes every 5 s, first at 2 s after creation.
        animationHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                final TimerTask flashLive = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.Flash).duration(1000).playOn(findViewById(R.id.text_live));
                            }
                        });
                    }
                };
                animationTimer.schedule(flashLive, 0, 5000);
            }
        }, 2000);

        text_breaking = findViewById(R.id.text_breaking);
        Typeface tf = Typeface.createFromAsset(getAssets(), "impact.ttf");
        text_breaking.setTypeface(tf);
        // The breaking text pulses every 10 s, starting 8 s after creation.
        animationHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                final TimerTask pulseBreaking = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.Pulse).duration(1000).playOn(findViewById(R.id.text_breaking));
                            }
                        });
                    }
                };
                animationTimer.schedule(pulseBreaking, 0, 10000);
            }
        }, 8000);

        // running tek
        animationHandler.postDelayed(new Runnable() {
            public void run() {

                // Both title slides share one handler and the same 20 s period from 7 s, so the
                // top and bottom titles re-enter together, in 600 ms and 900 ms respectively.
                final Handler handler1 = new Handler();
                final TimerTask slideTopTitle = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.SlideInRight).duration(600).playOn(findViewById(R.id.text_judulatas));
                            }
                        });
                    }
                };
                animationTimer.schedule(slideTopTitle, 0, 20000);
                final TimerTask slideBottomTitle = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.SlideInRight).duration(900).playOn(findViewById(R.id.text_judulbawah));
                            }
                        });
                    }
                };
                animationTimer.schedule(slideBottomTitle, 0, 20000);
            }
        }, 7000);

        // First Line

        sp = getPreferences(Context.MODE_PRIVATE);
        sp.edit();
        // Bound here, after the restore runnable was posted but before it runs, and before any
        // reld3 click can reach it.
        text_judulatas = findViewById(R.id.text_judulatas);
        text_judulatas.setTypeface(null, Typeface.BOLD);
        text_judulatas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // SEcond Line

        sp2 = getPreferences(Context.MODE_PRIVATE);
        sp2.edit();
        text_judulbawah = findViewById(R.id.text_judulbawah);
        text_judulbawah.setTypeface(null, Typeface.BOLD);
        text_judulbawah.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        sp3 = getPreferences(Context.MODE_PRIVATE);
        sp3.edit();
        text_runing = findViewById(R.id.text_runing);
        text_runing.setTypeface(null, Typeface.BOLD);
        text_runing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        rel_breaking = findViewById(R.id.rel_breaking);

        text_breaking.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        // Looks up the same view again and starts the marquee animation defined in R.anim.marquee
        // on it.
        text_runing = findViewById(R.id.text_runing);
        /// runing line ///
        Animation marquee = AnimationUtils.loadAnimation(this, R.anim.marquee);
        text_runing.startAnimation(marquee);

        /////////////////////////////////////////////
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // Start-up notice with Yes, No and Pro choices. Its checkbox stores the CheckItem2 flag
        // that decides, further down, whether the notice stays on screen on later launches.
        View mView = getLayoutInflater().inflate(R.layout.dialog_app_one, null);
        final CheckBox mCheckBox = mView.findViewById(R.id.checkBox);
        mBuilder.setTitle("Watch for a moment");
        mBuilder.setMessage("You are using a free version. \n  \n* Automatic saved file. \n* on sdcard /RecNews. \n* Click 'Pro' for the best features. \n* Click 'No' for external screen recorders. \n* Click 'Yes' to start.");
        mBuilder.setView(mView);
        // Yes closes the notice and opens the full-screen image tip, unless the tip was turned off
        // earlier.
        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                final Dialog dialog_tipimg = new Dialog(context);
                dialog_tipimg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_tipimg.setContentView(R.layout.tip_img_e);
                // Copies the dialog's window attributes and widens them to full screen, with a
                // transparent background so only the layout's own content shows.
                WindowManager.LayoutParams lpimg = new WindowManager.LayoutParams();
                lpimg.copyFrom(dialog_tipimg.getWindow().getAttributes());
                lpimg.width = WindowManager.LayoutParams.MATCH_PARENT;
                lpimg.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog_tipimg.getWindow().setAttributes(lpimg);
                dialog_tipimg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dontShowAgain_img = dialog_tipimg.findViewById(R.id.skipp);
                dontShowAgain_img.setText("don't show again");
                dontShowAgain_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the checked change is handled: it stores the choice and dismisses
                        // the tip, so no uncheck can follow. Inside this branch isChecked() is
                        // already true, so checkBoxResult always ends as "checked".
                        if (isChecked) {
                            dontShowAgain_img.setText("Tips ini tidak muncul lagi");
                            String checkBoxResult = "NOT checked";
                            if (dontShowAgain_img.isChecked()) checkBoxResult = "checked";
                            SharedPreferences settings_img = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings_img.edit();
                            editor.putString("skipMessage_img", checkBoxResult);
                            editor.commit();
                            dialog_tipimg.dismiss();
                        }
                    }
                });
                // "don't show again" option appears after 9 seconds
                cek_again2 = dialog_tipimg.findViewById(R.id.rel_chek);
                cek_again2.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cek_again2.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInDown).duration(600).playOn(dialog_tipimg.findViewById(R.id.rel_chek));
                    }
                }, 9000);

                // Back and outside touches leave the tip open; the checkbox handler is the shown
                // way to dismiss it.
                dialog_tipimg.setCancelable(false);
                dialog_tipimg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                SharedPreferences settings_img = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                String skipMessage_img = settings_img.getString("skipMessage_img", "NOT checked");
                // Shown unless the store holds exactly "checked"; the default "NOT checked" covers
                // the first run.
                if (!skipMessage_img.equals("checked")) {
                    dialog_tipimg.show();
                }
            }
        });
        // No closes the notice and shows a second note about recording with another screen
        // recorder.
        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ///// tips for record //////
                dialog.cancel();
                AlertDialog.Builder mBuilder2 = new AlertDialog.Builder(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                mBuilder2.setMessage("You can install application secreen recorder another play store to record this screen. \n \nTouch and hold the settings icon, please use external screen recorder to record.");
                mBuilder2.setTitle("Optional");

                mBuilder2.setPositiveButton("Oke", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                AlertDialog mDialog2 = mBuilder2.create();
                mDialog2.show();
            }
        });
        // Pro closes the notice and opens the upgrade dialog.
        mBuilder.setNeutralButton("Pro", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialogPro();
            }
        });

        final AlertDialog mDialog = mBuilder.create();
        mDialog.show();
        // Attached after show; every change, on or off, is written to CheckItem2 and only takes
        // effect on the next launch.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    storeDialogStatus2(true);
                } else {
                    storeDialogStatus2(false);
                }
            }
        });
        // The dialog was already shown above, so a stored true hides it right after; otherwise
        // show is called again on the dialog that is already showing.
        if (getDialogStatus2()) {
            mDialog.hide();
        } else {
            mDialog.show();
        }

        ///////////////////////////////////// switcher camera ///////////////////////////////////////////////////////////
        switch_cam = findViewById(R.id.switch_cam);
        switch_cam.setOnClickListener(new View.OnClickListener() {
            // Closes the current camera, flips mCameraId between "0" and "1" and opens it directly
            // with the same callback. The preview then reuses mPreviewSize as chosen by
            // setupCamera for the earlier camera. SecurityException is caught for a missing camera
            // permission.
            public void onClick(View v) {
                closeCamera();
                if (mCameraId.equals("0")) {
                    mCameraId = "1";
                } else {

                    mCameraId = "0";
                }
                CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
                try {
                    cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);
                } catch (CameraAccessException | SecurityException e) {
                    e.printStackTrace();
                }
            }
        });
        // Fades the switch icon 4 s after start; the A gamepad key in onKeyDown also clicks it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                YoYo.with(Techniques.FadeOut).duration(2000).playOn(findViewById(R.id.switch_cam));
            }
        }, 4000);
        ///////////////////////////////////// time down      ///////////////////////////////////////////////////////////
        rel_single = findViewById(R.id.rel_single);
        // Shown only while recording, from the toggle's start sequence until the stop branch hides
        // it.
        rel_single.setVisibility(View.GONE);
        img_count = findViewById(R.id.image_count);
        // Countdown image, shown and animated during the start sequence.
        img_count.setVisibility(View.GONE);
        text_air = findViewById(R.id.text_air);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Hidden after 10 s; the recording start sequence shows and flashes it again.
                text_air.setVisibility(View.INVISIBLE);
            }
        }, 10000);
        ///////////////////////////////////// settings button ///////////////////////////////////////////////////////////
        final Button btn_set = findViewById(R.id.btn_set);
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A click opens the settings dialog; a long press runs the shared-counter handler
                // below.
                dialogSettings2();
            }
        });

        btn_set.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // tapStep is the same counter the logo and left-logo cycles advance. A long press
                // here continues from wherever those cycles left it, and it resets tapStep only when
                // it reaches 2.
                tapStep++;
                if (tapStep == 1) {
                    mToggleButton.setBackgroundResource(R.drawable.logo_rbo2);
                    btn_set.setBackgroundResource(R.drawable.transparent);
                }
                if (tapStep == 2) {
                    mToggleButton.setBackgroundResource(R.drawable.check);
                    btn_set.setBackgroundResource(R.drawable.btn_settings);
                    tapStep = 0;
                }
                return true;
            }
        });

        ///////////////////////////////////// Screen Recorder ///////////////////////////////////////////////////////////
        // initialize toggle button
        mToggleButton = findViewById(R.id.toggle);
        // Initial icon; the reld3 sequences and the btn_set long press also change it later.
        mToggleButton.setBackgroundResource(R.drawable.check_i);
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            // On: hides overlays, sets defaults at 1 s and 2 s with beeps, asks for capture
            // consent at 3 s, runs a countdown at 6 s and 8 s, then restores overlays at 9.2 s.
            // Off: stops the service, resets controls, shows a 2 s spinner and opens the save
            // dialog at 4 s.
            public void onClick(View v) {
                // Is the toggle on?
                on = ((ToggleButton) v).isChecked();

                if (on) {
                    // performClick runs reld3's toggle: from the shown state this hides the
                    // overlays and the click at 9.2 s shows them again; if they were already
                    // hidden, the two clicks run the other way round.
                    reld3.performClick();
                    rel_single.setVisibility(View.VISIBLE);
                    ////////////////radio options///////////////////////
                    //////////////// menu recording /////////////////////////////////////
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Checking the radio button and the audio box fires their listeners,
                            // so isVideoSd becomes false here and isAudio true at 2 s;
                            // onActivityResult reads both when the consent screen returns.
                            radioGroup.check(R.id.hd_button);         // Default //  hd //
                            // Starts a looping beep that keeps playing until the next
                            // managerOfSound call replaces it one second later.
                            managerOfSound(bep1);
                            audioBox.setChecked(false);
                            text_breaking.setEnabled(false);
                            logo_twiter.setEnabled(false);
                            text_judulatas.setEnabled(false);
                            text_judulbawah.setEnabled(false);
                            text_runing.setEnabled(false);
                            // Overlay texts and icons are disabled so taps do nothing while
                            // recording; the stop branch enables them again.
                            weather.setEnabled(false);
                            rel_single.setVisibility(View.VISIBLE);

                            btn_set.setVisibility(View.INVISIBLE);
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            audioBox.setChecked(true); // Default // Checked Audio //
                            managerOfSound(bep1);
                        }
                    }, 2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            managerOfSound(bep2);
                            if (isPermissible) {
                                // Opens the system consent screen; the recording starts only once
                                // it returns OK. The sound call right after releases the bep2 loop
                                // begun above and starts the news sound at about 0.018 volume.
                                startScreenRecording();
                                managerOfSound(sound);
                                volume = (float) (1 - (Math.log(MAX_VOLUME - 8) / Math.log(MAX_VOLUME)));
                                mp.setVolume(volume, volume);
                            } else {
                                // Nothing replaces the beep, so it plays once.
                                mp.setLooping(false);
                            }
                        }
                    }, 3000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The countdown image slides in at 6 s with one effect sound, and a
                            // second sound plays at 8 s as it flies off.
                            img_count.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.SlideInRight).duration(1000).playOn(findViewById(R.id.image_count));
                            playSound_sd1();
                        }
                    }, 6000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            playSound_sd1();
                            YoYo.with(Techniques.TakingOff).duration(2000).playOn(findViewById(R.id.image_count));
                        }
                    }, 8000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            reld3.performClick();
                            // At 9.2 s the overlays come back and the on-air text flashes.
                            text_air.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.Flash).duration(1000).playOn(findViewById(R.id.text_air));
                        }
                    }, 9200);
                    // Set now, but when the hide sequence ran above, its 900 ms step replaces it
                    // with check_i.
                    mToggleButton.setBackgroundResource(R.drawable.logo_rbo2);

                } else {
                    //////////////// stop recording /////////////////////////////////////

                    stopScreenRecording();
                    // The service stop ends the recording first. The beep started here is stopped
                    // a few lines down, since the new player is already playing.
                    managerOfSound(bep1);
                    text_breaking.setEnabled(true);
                    logo_twiter.setEnabled(true);
                    text_judulatas.setEnabled(true);
                    text_judulbawah.setEnabled(true);
                    text_runing.setEnabled(true);
                    weather.setEnabled(true);
                    rel_single.setVisibility(View.GONE);
                    text_air.setVisibility(View.INVISIBLE);
                    YoYo.with(Techniques.FadeOutLeft).duration(1000).playOn(findViewById(R.id.text_air));
                    // mp was just created and started for bep1, so it is playing and this stop
                    // ends the loop at once.
                    if (mp.isPlaying()) {
                        mp.stop();
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The options were already sent to the service at start, so these
                            // resets only change the controls until the next start sequence sets
                            // them again.
                            radioGroup.check(R.id.sd_button);         // Default //  sd //
                            audioBox.setChecked(false);
                        }
                    }, 1000);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Stops the background video, if one plays, 2 s after the stop click.
                            if (videoview2.isPlaying()) {

                                videoview2.stopPlayback();
                            }
                        }
                    }, 2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 3000);

                    // saving progress
                    final ProgressDialog progress_spinner = new ProgressDialog(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    // The spinner is shown for 2 s, then an interstitial is requested; the save
                    // dialog follows at 4 s.
                    progress_spinner.setMessage("Saving...Please wait...");
                    progress_spinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress_spinner.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progress_spinner.dismiss();
                            loadInterstitialAd();
                        }
                    }, 2000);
                    // end progress
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Dismissing a dialog that is already gone has no effect, so this
                            // second call changes nothing when the 2 s runnable ran first.
                            progress_spinner.dismiss();
                            // Save summary: banner, thumbnail and path of the new file, with play
                            // and share buttons.
                            final Dialog dialog_sc = new Dialog(context, R.style.full_screen_dialog);
                            dialog_sc.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                            dialog_sc.setContentView(R.layout.save_layout);
                            // center the dialog and remove the dim overlay
                            Window window = dialog_sc.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.CENTER;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                            window.setAttributes(wlp);
                            dialog_sc.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            dialog_sc.setTitle("");
                            if (mShowNonPersonalizedAdRequests) extras.putString("npa", "1");
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                            AdView mAdView = dialog_sc.findViewById(R.id.adView);
                            mAdView.loadAd(adRequest);

                            // The settings button returns 2 s after the dialog, 6 s after the stop
                            // click.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    btn_set.setVisibility(View.VISIBLE);
                                }
                            }, 2000);
                            ///////////////////// recent video thumbnail ///////////////////////////////
                            ImageView imageview_mini = dialog_sc.findViewById(R.id.thumbnail_mini);
                            SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
                            // The recorded file path is read from MEM1 in MY_SHARED_PREF, where
                            // ScreenRecordService stores it when it starts recording.
                            final String strSavedMem1 = prefs.getString("MEM1", "");
                            Bitmap bmThumbnail;
                            // createVideoThumbnail may return null when the file cannot be read as
                            // video, which leaves the image view empty.
                            bmThumbnail = ThumbnailUtils.createVideoThumbnail(strSavedMem1,
                                    MediaStore.Images.Thumbnails.MINI_KIND);
                            imageview_mini.setImageBitmap(bmThumbnail);
                            text_save = dialog_sc.findViewById(R.id.text_save);
                            // Writes the MEM1 path into text_save, so text_save must already be
                            // bound from this dialog, as the line above does.
                            LoadPreferences_i();

                            btn_playvideo = dialog_sc.findViewById(R.id.button3);
                            btn_playvideo.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Requests an interstitial, then opens the file 10 s later
                                    // with any app handling video/mp4; MEM1 is read again at that
                                    // moment.
                                    loadInterstitialAd();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
                                            final String strSavedMem1 = prefs.getString("MEM1", "");
                                            // setDataAndType replaces the data given to the
                                            // constructor with the same URI plus the video/mp4
                                            // type.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strSavedMem1));
                                            intent.setDataAndType(Uri.parse(strSavedMem1), "video/mp4");
                                            startActivity(intent);
                                        }
                                    }, 10000);
                                }
                            });
                            Button btn_share = dialog_sc.findViewById(R.id.button_share);
                            btn_share.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Shares the file named by MEM1 through the chooser.
                                    shareIt();
                                }
                            });
                            dialog_sc.setCancelable(true);
                            dialog_sc.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    // Cancelling also requests an interstitial before closing.
                                    loadInterstitialAd();
                                    dialog_sc.dismiss();
                                }
                            });
                            dialog_sc.show();

                        }
                    }, 4000);
                }
            }
        });

        // Bound after the toggle listener that disables it; that listener only runs on a later
        // click, so it always finds the view bound.
        weather = findViewById(R.id.wheater);

        // The weather icon flashes every 4 s, first at 1 s after creation.
        animationHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                final TimerTask flashWeather = new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.Flash).duration(1000).playOn(findViewById(R.id.wheater));
                            }
                        });
                    }
                };
                animationTimer.schedule(flashWeather, 0, 4000);
            }
        }, 1000);

        //////////////// restore saved tv logo //////////////////////////////////
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // imagePreferance1 holds the logo saved from a GALLERY_PICTURE result; when
                // present it replaces the default logo 500 ms after start.
                SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                String imageS1 = myPrefrence.getString("imagePreferance1", "");
                if (!imageS1.equals("")) {
                    Bitmap imageB1 = decodeToBase64(imageS1);
                    logo_tv.setImageBitmap(imageB1);
                }

            }
        }, 500);

        weather.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

            }
        });

        final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // hide the navigation bar
        if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            // Immersive sticky mode hides both bars, and bars swiped in hide again by themselves;
            // onWindowFocusChanged reapplies the same flags on every focus gain.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }
    /////////////// end onCreate ////////////////////////////////////////////////
    ///////////////////////////////// multiple permission ///////////////////////////

    private void requestMultiplePermissions() {
        // Asks for five permissions in one request; onSameThread makes Dexter call the listener on
        // the thread that started the check, here the main thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    // All granted sets the gate true; any permanent denial sets it false and
                    // offers settings. When some are denied but none permanently, neither branch
                    // runs and isPermissible keeps its previous value.
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
                            isPermissible = true;
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            isPermissible = false;
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Explains the need for permissions and offers the app's system settings page.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens the system details page for this package. Request code 101 has no branch of its
        // own in onActivityResult, but a result other than RESULT_OK still reaches its general
        // branch, which shows the denial toast and unchecks the toggle.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Full-screen upgrade dialog; its button launches the named package when installed, or opens
     * its store page otherwise.
     */
    public void dialogPro() {
        final Dialog dialog_upgradeid = new Dialog(context);
        dialog_upgradeid.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_upgradeid.setContentView(R.layout.upgrade_e);
        WindowManager.LayoutParams lpimg = new WindowManager.LayoutParams();
        lpimg.copyFrom(dialog_upgradeid.getWindow().getAttributes());
        lpimg.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpimg.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_upgradeid.getWindow().setAttributes(lpimg);
        dialog_upgradeid.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button upgrade = dialog_upgradeid.findViewById(R.id.btn_upgradeapp);
        upgrade.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startApplication("com.pelredex.tv.pro");

            }
        });

        dialog_upgradeid.show();
    }

    /**
     * Builds the full-screen settings dialog. Text fields apply through their own buttons, some
     * also saving to preferences; colour swatches open a small colour picker, and picker buttons
     * start gallery requests handled in onActivityResult.
     */
    public void dialogSettings2() {
        final Dialog dialog_set = new Dialog(context, R.style.full_screen_dialog);
        dialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_set.setContentView(R.layout.settings2);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_set.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_set.getWindow().setAttributes(lp);
        dialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //// hide stat bar
        int UI_OPT = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Reapplies the immersive flags to the activity window before the dialog shows.
        getWindow().getDecorView().setSystemUiVisibility(UI_OPT);
        ///// end hide
        ///// banner /////////
        Bundle extras = new Bundle();
        // A fresh bundle each time the dialog opens, so the banner carries the consent flag as it
        // stands now.
        if (mShowNonPersonalizedAdRequests) extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        AdView mAdView = dialog_set.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        // Each opening of the settings also requests an interstitial, which shows as soon as it
        // loads.
        loadInterstitialAd();
        /////// End banner ////////

        final SharedPreferences.Editor editorl;
        spl = getPreferences(Context.MODE_PRIVATE);
        // One editor kept for the dialog's life; each apply writes whatever was put through it.
        editorl = spl.edit();
        final EditText et1a = dialog_set.findViewById(R.id.editText1);
        String leftText = spl.getString(mKeyLeftText, "");
        et1a.setText("" + leftText);
        // The hide runs only when a KeyEvent with Enter arrives; IME action buttons usually pass a
        // null event and skip it. Returning false lets the default editor action still run.
        et1a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et1a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // The AllCaps filter applies only to later edits; the text set just above keeps its stored
        // case until it is edited.
        et1a.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        Button b1 = dialog_set.findViewById(R.id.btn_set1);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                // Saves and shows the left text at once; the restore runnable in onCreate shows it
                // again after a restart.
                editorl.putString(mKeyLeftText, et1a.getText().toString());
                editorl.apply();
                text_kiri_custom.setText(et1a.getText().toString());
                //hide keyboard
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et1a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //hide end
            }
        });

        ////// background color left ///////
        ImageView bgd1 = dialog_set.findViewById(R.id.bg_d1);
        // Each swatch click builds a new picker dialog; all four choices give lin_kiri a new
        // background with black text.
        bgd1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                // Cleared after show so the screen behind the picker stays undimmed.
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                // The content is set on the window after show, so the buttons are looked up
                // through the window.
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        lin_kiri.setBackgroundResource(R.drawable.bg_kiri_text);
                        text_kiri_custom.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        lin_kiri.setBackgroundResource(R.drawable.bg_kiri_biru);
                        text_kiri_custom.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        lin_kiri.setBackgroundResource(R.drawable.bg_kiri_putih);
                        text_kiri_custom.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        lin_kiri.setBackgroundResource(R.drawable.bg_kiri_hitam);
                        text_kiri_custom.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        //btn LeftLogo
        Button bop = dialog_set.findViewById(R.id.button1);
        bop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Gallery pick for the left logo; the result is scaled and set as the background,
                // not saved.
                Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pictureActionIntent, GALLERY_PICTURE_KIRI);
            }
        });

        final EditText et2a = dialog_set.findViewById(R.id.editText2);
        et2a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et2a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        et2a.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        Button b2 = dialog_set.findViewById(R.id.btn_set2);
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                // Only the view changes; the breaking text is not stored, so it returns to the
                // layout's text on the next start.
                text_breaking.setText(et2a.getText().toString());
                //hide keyboard
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et2a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //hide end
            }
        });

        ////// background color center ///////
        ImageView bgd2 = dialog_set.findViewById(R.id.bg_d2);
        // Same picker pattern for the breaking bar; only the white background takes black text.
        bgd2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rel_breaking.setBackgroundResource(R.drawable.bg_miring_kanan);
                        text_breaking.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rel_breaking.setBackgroundResource(R.drawable.bg_miring_kanan_br);
                        text_breaking.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rel_breaking.setBackgroundResource(R.drawable.bg_miring_kanan_pt);
                        text_breaking.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rel_breaking.setBackgroundResource(R.drawable.bg_miring_kanan_ht);
                        text_breaking.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        final EditText et3a = dialog_set.findViewById(R.id.editText3);
        et3a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et3a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        ////// sticker text color ///////
        final ImageView bgd3 = dialog_set.findViewById(R.id.bg_d3);
        // Each colour choice adds another StickerTextView to layout_text1; earlier stickers stay
        // on screen.
        bgd3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        StickerTextView tv_sticker = new StickerTextView(MainActivity_i.this);
                        layout_text1.addView(tv_sticker);
                        tv_sticker.setTextColor(Color.RED);
                        tv_sticker.setText("SBCTV");
                        // The placeholder set just before is replaced at once, so an empty field
                        // gives an empty sticker.
                        tv_sticker.setText(et3a.getText().toString());
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        StickerTextView tv_sticker = new StickerTextView(MainActivity_i.this);
                        layout_text1.addView(tv_sticker);
                        tv_sticker.setTextColor(Color.BLUE);
                        tv_sticker.setText("SBCTV");
                        tv_sticker.setText(et3a.getText().toString());
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        StickerTextView tv_sticker = new StickerTextView(MainActivity_i.this);
                        layout_text1.addView(tv_sticker);
                        tv_sticker.setText("SBCTV");
                        tv_sticker.setTextColor(Color.WHITE);
                        tv_sticker.setText(et3a.getText().toString());
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        StickerTextView tv_sticker = new StickerTextView(MainActivity_i.this);
                        layout_text1.addView(tv_sticker);
                        tv_sticker.setText("SBCTV");
                        tv_sticker.setTextColor(Color.BLACK);
                        tv_sticker.setText(et3a.getText().toString());
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        Button b3 = dialog_set.findViewById(R.id.btn_set3);
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The b3 button only opens the colour picker; the sticker is created when a colour
                // is chosen there.
                bgd3.performClick();

            }
        });

        sp = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        final EditText et4a = dialog_set.findViewById(R.id.editText4);
        String topTitle = sp.getString(mKeyTopTitle, "");
        et4a.setText("" + topTitle);
        et4a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et4a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        et4a.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        Button b4 = dialog_set.findViewById(R.id.btn_set4);
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saving the top title also requests an interstitial.
                loadInterstitialAd();
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                editor.putString(mKeyTopTitle, et4a.getText().toString());
                editor.apply();
                text_judulatas.setText(et4a.getText().toString());
                //hide keyboard
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et4a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //hide end
            }
        });

        ////// background color top title ///////
        ImageView bgd4 = dialog_set.findViewById(R.id.bg_d4);
        // Top bar colours; they last until the reld3 show sequence sets the white bar and black
        // text again.
        bgd4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_atas.setBackgroundResource(R.drawable.bg_bawah_merah);
                        text_judulatas.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_atas.setBackgroundResource(R.drawable.bg_atas_biru);
                        text_judulatas.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_atas.setBackgroundResource(R.drawable.bg_atas_putih);
                        text_judulatas.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_atas.setBackgroundResource(R.drawable.bg_run_hitam);
                        text_judulatas.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        sp2 = getPreferences(Context.MODE_PRIVATE);
        // Four editors on the same store, one per bottom-title key, captured by the chained title
        // prompts below.
        final SharedPreferences.Editor editor2 = sp2.edit();
        sp2b = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor2b = sp2b.edit();
        sp2c = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor2c = sp2c.edit();
        sp2d = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor2d = sp2d.edit();

        final EditText et5a = dialog_set.findViewById(R.id.editText5);
        String bottomTitle = sp2.getString(mKeyBottomTitle, "");
        et5a.setText("" + bottomTitle);
        et5a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et5a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        final Button b5 = dialog_set.findViewById(R.id.btn_set5);
        // Saves title 1, then chains prompts for titles 2, 3 and 4; each SUMBIT saves and opens
        // the next, and NO at any step stops the chain, leaving later titles as they were.
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                editor2.putString(mKeyBottomTitle, et5a.getText().toString());
                editor2.apply();
                text_judulbawah.setText(et5a.getText().toString());
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                //hide keyboard
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et5a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //hide end
                //ask for title 2
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity_i.this);
                alertDialog.setTitle("MAIN TITLE 2");
                alertDialog.setMessage("Add New Text Title 2");
                final EditText input2 = new EditText(MainActivity_i.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                input2.setLayoutParams(lp);
                alertDialog.setView(input2);

                alertDialog.setIcon(R.drawable.pen);
                alertDialog.setPositiveButton("SUMBIT",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Titles 2 to 4 are only saved, not shown; the screen shows each
                                // when a cycle reaches its step.
                                editor2b.putString(mKeyBottomTitle2, input2.getText().toString());
                                editor2b.apply();
                                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                                //ask for title 3
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity_i.this);
                                alertDialog.setTitle("MAIN TITLE 3");
                                alertDialog.setMessage("Add New Text Title 3");
                                final EditText input3 = new EditText(MainActivity_i.this);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                input3.setLayoutParams(lp);
                                alertDialog.setView(input3);

                                alertDialog.setIcon(R.drawable.pen);
                                alertDialog.setPositiveButton("SUMBIT",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                editor2c.putString(mKeyBottomTitle3, input3.getText().toString());
                                                editor2c.apply();
                                                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                                                //ask for title 4

                                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity_i.this);
                                                alertDialog.setTitle("MAIN TITLE 4");
                                                alertDialog.setMessage("Add New Text Title 4");
                                                final EditText input4 = new EditText(MainActivity_i.this);
                                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                                input4.setLayoutParams(lp);
                                                alertDialog.setView(input4);

                                                alertDialog.setIcon(R.drawable.pen);
                                                alertDialog.setPositiveButton("SUMBIT",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                editor2d.putString(mKeyBottomTitle4, input4.getText().toString());
                                                                editor2d.apply();
                                                                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();

                                                            }
                                                        });
                                                alertDialog.setNegativeButton("NO",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                                alertDialog.show();
                                            }
                                        });
                                alertDialog.setNegativeButton("NO",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();
                            }
                        });
                alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
            }
        });

        ////// background color bottom title ///////
        ImageView bgd5 = dialog_set.findViewById(R.id.bg_d5);
        // Bottom bar colours, same pattern as the top bar; the white choice takes black text.
        bgd5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_bawah.setBackgroundResource(R.drawable.bg_bawah_merah);
                        text_judulbawah.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_bawah.setBackgroundResource(R.drawable.bg_atas_biru);
                        text_judulbawah.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_bawah.setBackgroundResource(R.drawable.bg_atas_putih);
                        text_judulbawah.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_bawah.setBackgroundResource(R.drawable.bg_run_hitam);
                        text_judulbawah.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        Button button_img1 = dialog_set.findViewById(R.id.button_img1);
        button_img1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as
                // a stream, matching the openInputStream read in onActivityResult.
                Intent intent = new Intent();
                // Sets the type as image/*. This ensures only components of type image are selected
                intent.setType("image/*");
                // Launching the Intent
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
        Button button_img2 = dialog_set.findViewById(R.id.button_img2);
        button_img2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sets the type as image/*. This ensures only components of type image are selected
                intent.setType("image/*");
                // Launching the Intent
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST2);
            }
        });

        Button button_img3 = dialog_set.findViewById(R.id.button_img3);
        button_img3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The third image button also requests an interstitial before opening the picker.
                loadInterstitialAd();
                Intent intent = new Intent();
                // Sets the type as image/*. This ensures only components of type image are selected
                intent.setType("image/*");
                // Launching the Intent
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST3);
            }
        });
        Button button_img4 = dialog_set.findViewById(R.id.button_img4);
        button_img4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sets the type as image/*. This ensures only components of type image are selected
                intent.setType("image/*");
                // Launching the Intent
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST4);
            }
        });

        sp3 = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor3 = sp3.edit();
        final EditText et6a = dialog_set.findViewById(R.id.editText6);
        String runningText = sp3.getString(mKeyRunningText, "");
        et6a.setText("" + runningText);
        et6a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et6a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // Running text field: saves under mKeyRunningText and puts the text on the marquee view at
        // once.
        Button b6 = dialog_set.findViewById(R.id.btn_set6);
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(context, "Update successful", Toast.LENGTH_SHORT).show();
                editor3.putString(mKeyRunningText, et6a.getText().toString());
                editor3.apply();
                text_runing.setText(et6a.getText().toString());
                //hide keyboard
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et6a.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //hide end
            }
        });

        ////// background color running text ///////
        ImageView bgd6 = dialog_set.findViewById(R.id.bg_d6);
        // Running bar colours, same pattern; the white choice takes black text.
        bgd6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog alertDialog_set = new Dialog(context);
                alertDialog_set.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog_set.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog_set.show();
                alertDialog_set.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Window win = alertDialog_set.getWindow();
                win.setContentView(R.layout.bg_color);
                final Button btn_warna_merah = win.findViewById(R.id.btn_warna_merah);
                btn_warna_merah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_runing.setBackgroundResource(R.drawable.bg_bawah_merah);
                        text_runing.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_biru = win.findViewById(R.id.btn_warna_biru);
                btn_warna_biru.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_runing.setBackgroundResource(R.drawable.bg_atas_biru);
                        text_runing.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_putih = win.findViewById(R.id.btn_warna_putih);
                btn_warna_putih.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_runing.setBackgroundResource(R.drawable.bg_atas_putih);
                        text_runing.setTextColor(Color.parseColor("#000000"));
                        alertDialog_set.dismiss();
                    }
                });
                final Button btn_warna_hitam = win.findViewById(R.id.btn_warna_hitam);
                btn_warna_hitam.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        tab_runing.setBackgroundResource(R.drawable.bg_run_hitam);
                        text_runing.setTextColor(Color.parseColor("#FFFFFF"));
                        alertDialog_set.dismiss();
                    }
                });
            }
        });

        Button btn_addvideo = dialog_set.findViewById(R.id.btn_addvideo);
        // The video and logo buttons both open the upgrade dialog.
        btn_addvideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogPro();
            }
        });

        Button btn_logo = dialog_set.findViewById(R.id.btn_logo);
        btn_logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogPro();
            }
        });

        // check box install
        final CheckBox cb1 = dialog_set.findViewById(R.id.checkBox1);
        // Only shows a notice when checked; nothing is stored.
        cb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    Toast.makeText(getApplicationContext(),
                            "\r\nnot yet in this version", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shown after every listener is attached.
        dialog_set.show();
    }

    /**
     * A new player per call, released when playback completes; the volume is set just after start,
     * with n = 30 giving about 0.077.
     */
    private void playSound_sd1() {
        mp_sd1 = MediaPlayer.create(MainActivity_i.this, R.raw.sd1);
        mp_sd1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp_sd1) {
                mp_sd1.release();
            }
        });
        mp_sd1.start();
        //////////// set sound volume //
        volume = (float) (1 - (Math.log(MAX_VOLUME - 30) / Math.log(MAX_VOLUME)));
        mp_sd1.setVolume(volume, volume);
    }

    /**
     * Same as playSound_sd1 with the sd2 sound.
     */
    private void playSound_sd2() {
        mp_sd2 = MediaPlayer.create(MainActivity_i.this, R.raw.sd2);
        mp_sd2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp_sd2) {
                mp_sd2.release();
            }
        });
        mp_sd2.start();
        //////////// set sound volume //
        volume = (float) (1 - (Math.log(MAX_VOLUME - 30) / Math.log(MAX_VOLUME)));
        mp_sd2.setVolume(volume, volume);
    }

    /**
     * Stores one flag under "item" in the CheckItem store; getDialogStatus reads it back with
     * false as the default.
     */
    private void storeDialogStatus(boolean isChecked) {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("item", isChecked);
        mEditor.apply();
    }

    private boolean getDialogStatus() {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem", MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item", false);
    }

    /**
     * Backs the start-up notice's checkbox, in a store separate from CheckItem.
     */
    private void storeDialogStatus2(boolean isChecked) {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem2", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("item", isChecked);
        mEditor.apply();
    }

    private boolean getDialogStatus2() {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem2", MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item", false);
    }


    /**
     * For a content URI the media store DATA column gives a file path; with no cursor the URI's
     * path part is used, which for a bare path parsed by Uri.parse is the path itself. A null URI
     * returns null.
     */
    public String getPath(Uri uri) {
        String path = null;
        if (uri == null) {
            return path;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } else {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Checks for any camera, front or back; when none is reported, shows an alert and returns
     * false.
     */
    private boolean hasCamera() {
        if (getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        } else {

            AlertDialog camAlert = new AlertDialog.Builder(this).create();
            camAlert.setTitle("Alert");
            camAlert.setMessage("there is no usable camera");
            camAlert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            camAlert.show();

            return false;
        }
    }

    /////////////////////////////// camera preview //////////////////////////
    private TextureView mTextureView;
    private static String str_randomnumber = "";
    /**
     * Set by setupCamera to the first non-front camera and flipped between "0" and "1" by
     * switch_cam.
     */
    private String mCameraId;
    private CameraDevice mCameraDevice;
    private Size mPreviewSize;
    private CaptureRequest.Builder mCaptureRequestBuilder;
    /**
     * Thread and handler for camera callbacks, started in onResume and stopped in onPause.
     */
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundHandlerThread;

    /**
     * Open, disconnect and error callbacks, delivered on mBackgroundHandler's thread.
     */
    private CameraDevice.StateCallback mCameraDeviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            mCameraDevice = camera;
            // The preview starts as soon as the device is open, so mPreviewSize and mTextureView
            // must already be set.
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Clearing the field keeps closeCamera from closing this device a second time.
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
        }
    };

    /**
     * Orders sizes by pixel area; the long products avoid int overflow and signum maps the
     * difference to -1, 0 or 1. For 1920 x 1080 against 1280 x 720, 2073600 - 921600 is positive,
     * giving 1.
     */
    private static class CompareSizeByArea implements Comparator<Size> {
        @Override
        public int compare(Size a, Size b) {
            return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        }
    }

    /**
     * When the texture first becomes available, the camera is set up, opened and transformed for
     * the surface's size.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            setupCamera(width, height);
            connectCamera();
            transformImage(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Walks the camera list and takes the first camera not facing front. When sensor and display
     * rotations add up to 90 or 270, width and height are swapped before choosing a size, so a
     * 1080 x 1920 texture asks for 1920 x 1080 buffers.
     */
    private void setupCamera(int width, int height) {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                // skip front-facing cameras
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                int deviceOrientation = getWindowManager().getDefaultDisplay().getRotation();
                int totalRotation = sensorToDeviceRotation(cameraCharacteristics, deviceOrientation);
                boolean swapRotation = totalRotation == 90 || totalRotation == 270;
                int rotatedWidth = width;
                int rotatedHeight = height;
                if (swapRotation) {
                    rotatedWidth = height;
                    rotatedHeight = width;
                }

                mPreviewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), rotatedWidth, rotatedHeight);
                mCameraId = cameraId;
                // Returns after the first match; if every camera faces front, mCameraId and
                // mPreviewSize keep their earlier values.
                return;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no device is open; otherwise closes it and clears the field.
     */
    private void closeCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /**
     * Opens mCameraId when the camera permission is held; otherwise only requests it. After the
     * permission prompt closes the activity regains focus, and onWindowFocusChanged calls this
     * again, which then opens the camera.
     */
    @SuppressLint("NewApi")
    private void connectCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                }
            } else {
                cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the texture's buffers to mPreviewSize so camera frames match the chosen size, wraps it
     * in a new Surface and starts a capture session with that one target.
     */
    private void startPreview() {
        SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
        surfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        Surface previewSurface = new Surface(surfaceTexture);

        try {
            // TEMPLATE_PREVIEW gives the device's default settings for a preview stream.
            mCaptureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mCaptureRequestBuilder.addTarget(previewSurface);

            // The session callbacks come on mBackgroundHandler, the camera background thread that
            // ran onOpened, as a null handler would give on a device; the host here needs it named.
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface),
                    new CameraCaptureSession.StateCallback() {

                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            try {
                                // Repeating preview request without a capture callback; frames go
                                // straight to the texture.
                                session.setRepeatingRequest(mCaptureRequestBuilder.build(), null, mBackgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Toast.makeText(getApplicationContext(), "Unable to set up camera preview", Toast.LENGTH_SHORT).show();

                        }
                    }, mBackgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in onResume before any camera open, so the camera callbacks get this thread's handler.
     */
    private void startBackgroundThread() {
        mBackgroundHandlerThread = new HandlerThread("cameraString");
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
    }

    /**
     * quitSafely lets messages already due run, then join waits for the thread to end before the
     * fields are cleared; on interrupt the fields keep their values.
     */
    private void stopBackgroundThread() {
        mBackgroundHandlerThread.quitSafely();
        try {
            mBackgroundHandlerThread.join();
            mBackgroundHandlerThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds sensor and display rotation in degrees. A sensor at 90 with ROTATION_90 gives (90 + 90
     * + 360) % 360 = 180; a sensor at 270 with ROTATION_180 gives 90.
     */
    private static int sensorToDeviceRotation(CameraCharacteristics cameraCharacteristics, int deviceOrientation) {

        int sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        deviceOrientation = ORIENTATIONS.get(deviceOrientation);
        return (sensorOrientation + deviceOrientation + 360) % 360;

    }

    /**
     * Builds a matrix only in landscape rotations: it maps the texture rectangle onto the preview
     * size with width and height swapped, scales to cover, and rotates by 90 * (rotation - 2)
     * degrees, so ROTATION_90 (1) gives -90 and ROTATION_270 (3) gives 90. Other rotations set an
     * identity matrix, clearing any earlier transform.
     */
    private void transformImage(int width, int height) {
        if (mPreviewSize == null || mTextureView == null) {
            return;
        }

        Matrix matrix = new Matrix();
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        RectF textureRectF = new RectF(0, 0, width, height);
        RectF previewRectF = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());
        float centerX = textureRectF.centerX();
        float centerY = textureRectF.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            previewRectF.offset(centerX - previewRectF.centerX(), centerY - previewRectF.centerY());
            matrix.setRectToRect(textureRectF, previewRectF, Matrix.ScaleToFit.FILL);
            // For a 1920 x 1080 texture with a 1920 x 1080 preview, both ratios are 1 and the
            // scale is 1.
            float scale = Math.max((float) width / mPreviewSize.getWidth(), (float) height / mPreviewSize.getHeight());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);

        }
        mTextureView.setTransform(matrix);
    }

    /**
     * Keeps sizes with the target's exact aspect and at least its dimensions, then takes the
     * smallest by area. The aspect test uses integer division: for a 1920 x 1080 target, 3840 x
     * 2160 passes since 3840 * 1080 / 1920 = 2160, while 1280 x 720 matches the ratio but is too
     * small. With no match, the first listed size is used.
     */
    private static Size chooseOptimalSize(Size[] choices, int width, int height) {
        List<Size> bigEnough = new ArrayList<Size>();
        for (Size option : choices) {
            if (option.getHeight() == option.getWidth() * height / width &&
                    option.getWidth() >= width && option.getHeight() >= height) {
                bigEnough.add(option);
            }
        }
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizeByArea());
        } else {
            return choices[0];
        }
    }

    // function untuk read preferences
    private void LoadPreferences_i() {
        // Shows the MEM1 path in text_save, which must already be bound.
        SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        String strSavedMem1 = prefs.getString("MEM1", "");
        text_save.setText(strSavedMem1);
    }

    // function untuk save preferences
    private void SavePreferences_v(String key, String value) {
        // Writes one string to the MY_VIDEO store; commit blocks until the write finishes.
        SharedPreferences sp = getSharedPreferences("MY_VIDEO", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    //share it /////
    private void shareIt() {
        SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        final String strSavedMem1 = prefs.getString("MEM1", "");
        Uri myUri = Uri.parse(strSavedMem1);
        File filee = new File(getPath(myUri));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // Convert from paths to Android friendly Parcelable Uri's
        Uri uri = Uri.fromFile(filee);
        uris.add(uri);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        try {
            startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (ActivityNotFoundException ex) {
            // Shown when no app can take the share intent.
            Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    //////////////// another app open ///////////////////
    public void startApplication(String packageName) {
        // Searches launcher activities for the package name, ignoring case, and starts the first
        // match; with no match, or any exception while searching or launching, it opens the store
        // page instead.
        try {
            Intent i = new Intent("android.intent.action.MAIN");
            i.addCategory("android.intent.category.LAUNCHER");
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            final List<ResolveInfo> apps = getPackageManager().queryIntentActivities(i, 0);
            for (ResolveInfo ri : apps) {
                if (ri.activityInfo.packageName.equalsIgnoreCase(packageName)) {
                    launchComponent(ri.activityInfo.packageName, ri.activityInfo.name);
                    return;
                }
            }
            showInMarket(packageName);
        } catch (Exception ex) {
            showInMarket(packageName);
        }
    }

    //launch another app's activity
    private void launchComponent(String packageN, String name) {
        // NEW_TASK starts the other app in its own task.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setComponent(new ComponentName(packageN, name));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    //////// another app play store /////////////
    private void showInMarket(String packageName) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    // play a looping sound effect

    protected void managerOfSound(String theText) {

        // Resets and releases the previous player, then creates one for the key: bep1 and bep2 are
        // exclusive, sound is checked separately. The new player starts and loops until the next
        // call or a stop.
        if (mp != null) {
            mp.reset();
            mp.release();
        }
        if (theText == bep1) {
            mp = MediaPlayer.create(MainActivity_i.this, R.raw.bep1);
        } else if (theText == bep2) {
            mp = MediaPlayer.create(MainActivity_i.this, R.raw.bep2);
        }
        if (theText == sound) {
            mp = MediaPlayer.create(MainActivity_i.this, R.raw.sd_news);

        }
        // Precondition: theText is one of the three key fields, so mp holds the player just
        // created here.
        mp.start();
        mp.setLooping(true);
    }

    // permission check, requests the permission if missing
    public boolean checkSelfPermission(String permission, int requestCode) {
        // Returns true when the permission is held; otherwise starts a request with the given code
        // and returns false, the answer arriving later.
        Log.d(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * Long toast through the application context.
     */
    public final void showLongToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Binds the texture and wires the quality radio group and audio box to isVideoSd and isAudio.
     */
    private void getView() {
        mTextureView = findViewById(R.id.texture);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sd_button:
                        isVideoSd = true;
                        break;
                    case R.id.hd_button:
                        isVideoSd = false;
                        break;
                    // Any other id leaves isVideoSd unchanged.
                    default:
                        break;
                }
            }
        });

        audioBox = findViewById(R.id.audio_check_box);
        audioBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAudio = isChecked;
            }
        });
    }

    /**
     * Pixel size and density of the default display, read with getMetrics.
     */
    private void getScreenBaseInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;

    }

    /**
     * Opens the system screen-capture consent; onActivityResult receives the answer with
     * REQUEST_CODE.
     */
    private void startScreenRecording() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent permissionIntent = null;
        if (mediaProjectionManager != null) {
            permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
        }
        startActivityForResult(permissionIntent, REQUEST_CODE);
    }

    /**
     * Stops ScreenRecordService; when it is not running, stopService does nothing.
     */
    private void stopScreenRecording() {
        Intent service = new Intent(this, ScreenRecordService.class);
        stopService(service);
    }


    /**
     * Handles, in order: the screen-capture consent, then a chain where any non-OK result shows
     * the denial toast and unchecks the toggle and otherwise the picked video or one of the four
     * news images, then separately the two logo picks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //screen record
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Intent service = new Intent(this, ScreenRecordService.class);
                // The result code and consent intent go to the service together, as
                // MediaProjectionManager.getMediaProjection takes both.
                service.putExtra("code", resultCode);
                service.putExtra("data", data);
                service.putExtra("audio", isAudio);
                service.putExtra("width", mScreenWidth);
                service.putExtra("height", mScreenHeight);
                service.putExtra("density", mScreenDensity);
                service.putExtra("quality", isVideoSd);
                startService(service);
                Log.i(TAG, "Start screen recording");
            } else {
                Toast.makeText(this, R.string.user_cancelled, Toast.LENGTH_LONG).show();
                Log.i(TAG, "User cancelled");
            }
        }
        // This test runs for every request code, so cancelling an image or video pick also shows
        // this toast and unchecks the toggle.
        if (resultCode != Activity.RESULT_OK) { // permission denied
            Toast.makeText(this, "Screen Cast Permission Denied", Toast.LENGTH_SHORT).show();
            // setChecked does not call the click listener, so the stop sequence does not run and
            // on keeps its last value.
            mToggleButton.setChecked(false);
        } else if (requestCode == PICK_FROM_GALLERY) {
            // Request code 1 loads the picked video into the background view, which starts once
            // prepared.
            Uri mVideoURI = data.getData();
            videoview2.setMediaController(mc);
            videoview2.setVideoURI(mVideoURI);
            videoview2.requestFocus();
            videoview2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    videoview2.start();
                }
            });
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //////// pick 1///////////////////////////////
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Toast.makeText(this, "Image saved1", Toast.LENGTH_SHORT).show();
                Bitmap realImage1 = BitmapFactory.decodeStream(in);
                image_berita.setImageBitmap(realImage1);
                SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                // The whole bitmap is stored as a Base64 PNG in the activity's private
                // preferences. Step 1 of newsImageStep reads it back from the same key.
                editor.putString("imagePreferance", encodeToBase64(realImage1));
                editor.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        } else if (requestCode == PICK_IMAGE_REQUEST2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //////// pick 2 /////////////////////////////////////
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Toast.makeText(this, "Image saved2", Toast.LENGTH_SHORT).show();
                Bitmap realImage2 = BitmapFactory.decodeStream(in);
                image_berita.setImageBitmap(realImage2);
                SharedPreferences.Editor editor2 = getPreferences(Context.MODE_PRIVATE).edit();
                editor2.putString("imagePreferance2", encodeToBase64(realImage2));
                editor2.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST3 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //////// pick 3/////////////////////////////////////
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Toast.makeText(this, "Image saved3", Toast.LENGTH_SHORT).show();
                Bitmap realImage3 = BitmapFactory.decodeStream(in);
                image_berita.setImageBitmap(realImage3);
                SharedPreferences.Editor editor3 = getPreferences(Context.MODE_PRIVATE).edit();
                editor3.putString("imagePreferance3", encodeToBase64(realImage3));
                editor3.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST4 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //////// pick 4 /////////////////////////////////////
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Toast.makeText(this, "Image saved4", Toast.LENGTH_SHORT).show();
                Bitmap realImage4 = BitmapFactory.decodeStream(in);
                image_berita.setImageBitmap(realImage4);
                SharedPreferences.Editor editor4 = getPreferences(Context.MODE_PRIVATE).edit();
                editor4.putString("imagePreferance4", encodeToBase64(realImage4));
                editor4.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        //////// SAVE TV LOGO //////////////////////////////////

        if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A separate if, checked after the chain above, for the TV logo pick.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Toast.makeText(this, "Logo Saved", Toast.LENGTH_SHORT).show();
                Bitmap realImage1 = BitmapFactory.decodeStream(in);
                logo_tv.setImageBitmap(realImage1);
                SharedPreferences.Editor editor1 = getPreferences(Context.MODE_PRIVATE).edit();
                editor1.putString("imagePreferance1", encodeToBase64(realImage1));
                editor1.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            //////// SAVE LOGO KIRI HASIL gallery //////////////////////////////////
        } else if (resultCode == RESULT_OK && requestCode == GALLERY_PICTURE_KIRI) {
            // Reads the file path from the DATA column, decodes it and scales it to exactly 210 x
            // 80, so a 1000 x 1000 image is squeezed to that size. The result becomes the
            // background and the text box is hidden, as the logo cycle's first step does.
            if (data != null) {

                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                selectedImagePath = c.getString(columnIndex);
                // Closed once the path is read.
                c.close();
                bitmap = BitmapFactory.decodeFile(selectedImagePath);
                int h = 80;
                int w = 210;
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                Drawable dr = new BitmapDrawable(bitmap);
                rel_logo_kiri.setBackgroundDrawable(dr);
                lin_kiri.setVisibility(View.INVISIBLE);
            } else {
                // A null intent counts as a cancelled pick.
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }

        }

        /////////// end save logo kiri gallery //////////////////
    }

    /**
     * Compresses to PNG, which is lossless so the quality 100 has no effect, then encodes in
     * Base64. A 300,000 byte PNG becomes 400,000 characters plus a line break every 76, about
     * 5,263 more.
     */
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // DEFAULT inserts line breaks every 76 characters. decodeToBase64 decodes with DEFAULT too,
        // which accepts them.
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        // Logs the whole encoded string.
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    /**
     * Base64.decode throws IllegalArgumentException on bad input; decodeByteArray returns null
     * when the bytes are not an image.
     */
    public static Bitmap decodeToBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * The current time, with underscores instead of colons between time fields so the text can
     * form part of a file name; uses the default locale and time zone.
     */
    static String getFileName_CustomFormat() {
        //specify your custom date/time format, use of getDateTimeInstance() is not necessary
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
        Date now = new Date();
        String strDate = sdfDate.format(now);
        return strDate;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The frame animation starts here, once the window has focus and the view is attached.
            animAnimation.start();
            // Hide status and navigation bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Repeats the onResume camera setup on every focus gain, for example after a dialog
            // closes. The camera that is open is closed first, as onPause does.
            if (mTextureView.isAvailable()) {
                closeCamera();
                setupCamera(mTextureView.getWidth(), mTextureView.getHeight());
                connectCamera();
                transformImage(mTextureView.getWidth(), mTextureView.getHeight());

            } else {
                mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
            }
        } else {
            // Losing focus stops the frame animation.
            animAnimation.stop();
        }
    }

    /**
     * Finishes the activity when a player that has this activity as its completion listener
     * reaches its end.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();

    }

    /**
     * Starts the camera thread, then opens the camera now if the texture exists, or on its first
     * availability otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startBackgroundThread();
        if (mTextureView.isAvailable()) {
            setupCamera(mTextureView.getWidth(), mTextureView.getHeight());
            connectCamera();
            transformImage(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed before its thread stops, since its callbacks run on that thread.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * Creates a new interstitial on each call and shows it as soon as it loads; the toasts report
     * load success or failure.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Toast.makeText(MainActivity_i.this, "onAdLoaded()", Toast.LENGTH_SHORT).show();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Toast.makeText(MainActivity_i.this, "onAdFailedToLoad()", Toast.LENGTH_SHORT).show();
            }
        });
        Bundle extras = new Bundle();
        // Adds npa=1 when the consent state asks for non-personalized ads.
        if (mShowNonPersonalizedAdRequests) extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mInterstitialAd.loadAd(adRequest);
    }

    /////////////// eu consent //////////

    public boolean mShowNonPersonalizedAdRequests = false;
    /**
     * Requests the consent state asynchronously. Inside the EEA or with unknown location, UNKNOWN
     * opens the consent dialog and NON_PERSONALIZED sets mShowNonPersonalizedAdRequests, which
     * starts false and is read whenever an ad request is built; PERSONALIZED, outside the EEA and
     * failures leave it unchanged.
     */
    private void checkConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.i("TAG", "User's consent status successfully updated: " + consentStatus);
                ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity_i.this);
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    Log.i("TAG", "User is from EU");
                    if (consentStatus == ConsentStatus.UNKNOWN) { // User hasn't made a choice yet
                        // Show EU consent dialog, don't cancel on touch outside
                        showMyConsentDialog(false);
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) { // User refused personalized ads
                        mShowNonPersonalizedAdRequests = true;
                    }
                } else {
                    Log.i("TAG", "User is NOT from EU");
                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.i("TAG", "User's consent status failed to update: " + errorDescription);
            }
        });
    }

    // Shows the EU Consent Dialog
    public void showMyConsentDialog(boolean showCancel) {
        // Consent dialog that back and outside touches cannot cancel; the close button appears
        // only when showCancel is true.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View eu_consent_dialog = getLayoutInflater().inflate(R.layout.eu_consent, null);
        alertDialog.setView(eu_consent_dialog).setCancelable(false);
        if (showCancel) alertDialog.setPositiveButton("close", null);
        mEuDialog = alertDialog.create();
        mEuDialog.show();
        Button btn_eu_consent_yes = eu_consent_dialog.findViewById(R.id.btn_eu_consent_yes);
        Button btn_eu_consent_no = eu_consent_dialog.findViewById(R.id.btn_eu_consent_no);
        Button btn_eu_consent_remove_ads = eu_consent_dialog.findViewById(R.id.btn_eu_consent_remove_ads);
        btn_eu_consent_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEuDialog.cancel();
                // Records the choice with the consent SDK and switches later ad requests to
                // personalized.
                ConsentInformation.getInstance(MainActivity_i.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                mShowNonPersonalizedAdRequests = false;
            }
        });
        btn_eu_consent_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEuDialog.cancel();
                // Records the refusal; later ad requests carry npa=1.
                ConsentInformation.getInstance(MainActivity_i.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                mShowNonPersonalizedAdRequests = true;
            }
        });
        btn_eu_consent_remove_ads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes without recording a choice, so a later consent check can still find
                // UNKNOWN and show the dialog again.
                mEuDialog.cancel();
            }
        });
        TextView tv_eu_learn_more = eu_consent_dialog.findViewById(R.id.tv_eu_learn_more);
        tv_eu_learn_more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                euMoreInfoDialog();
            }
        });
    }

    ///////////////// privacy info dialog for eu ////////////////////
    private void euMoreInfoDialog() {
        // Builds a scrolling list: a first row from the app name, a heading, then one row per ad
        // provider from the consent SDK.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        ScrollView sv = new ScrollView(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, not dp.
        params.setMargins(40, 20, 40, 20);
        TextView tv_my_privacy_policy = new TextView(this);
        String link = getResources().getString(R.string.app_name) + "</a>";
        tv_my_privacy_policy.setText(Html.fromHtml(link));
        tv_my_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
        ll.addView(tv_my_privacy_policy, params);
        TextView tv_google_partners = new TextView(this);
        tv_google_partners.setText("google_partners");
        tv_google_partners.setPadding(40, 40, 40, 20);
        ll.addView(tv_google_partners);
        List<AdProvider> adProviders = ConsentInformation.getInstance(this).getAdProviders();
        for (AdProvider adProvider : adProviders) {
            // Each provider becomes an HTML anchor to its privacy URL; LinkMovementMethod makes it
            // clickable.
            link = "<a href=" + adProvider.getPrivacyPolicyUrlString() + ">" + adProvider.getName() + "</a>";
            TextView tv_adprovider = new TextView(this);
            tv_adprovider.setText(Html.fromHtml(link));
            tv_adprovider.setMovementMethod(LinkMovementMethod.getInstance());
            ll.addView(tv_adprovider, params);
        }
        sv.addView(ll);
        builder.setTitle("PrivacyPolicy")
                .setView(sv)
                .setPositiveButton("Close", null);
        AlertDialog createDialog = builder.create();
        createDialog.show();
    }

    /**
     * Stops recording, closes the consent dialog, cancels the animation scheduling and releases
     * the effect player before the superclass call.
     */
    @Override
    public void onDestroy() {
        // on holds the state from the last click, so the two match unless onActivityResult
        // unchecked the button afterwards. If the toggle was never clicked both are false, and the
        // stop on a service that is not running does nothing.
        if (mToggleButton.isChecked() == on)
            stopScreenRecording();
        if (mEuDialog != null && mEuDialog.isShowing())
            mEuDialog.cancel();
        // Removes only runnables posted through animationHandler, the delayed timer starts;
        // runnables posted through other Handler objects still run. Doing this before the cancel
        // keeps a pending start from scheduling on a cancelled Timer, which would throw
        // IllegalStateException.
        animationHandler.removeCallbacksAndMessages(null);
        animationTimer.cancel();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy(); // Always call the superclass
    }

    ///////////////// end euconsent //////////

    //exit
    private AlertDialog AskOption() {
        // Builds, but does not show, an exit confirmation whose Yes finishes the activity.
        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                //set message and title
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MainActivity_i.this.finish();
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .create();
        return myQuittingDialogBox;
    }

    // handle hardware keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so each is consumed: the volume keys move the overlay cycles
        // instead of the system volume. Holding a key delivers repeated down events, each
        // advancing one step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ////////// promo dialog ////////
            final AlertDialog alertDialog_promo = new AlertDialog.Builder(this).create();
            // Back opens a promo dialog on each press; it is shown before its window gets the
            // promo layout, so its views are looked up through the window.
            alertDialog_promo.show();
            Window win = alertDialog_promo.getWindow();
            win.setContentView(R.layout.promo);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(alertDialog_promo.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            alertDialog_promo.getWindow().setAttributes(lp);
            alertDialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 2000);

            //// dialog exit
            RelativeLayout rel_close = win.findViewById(R.id.rel_close);
            rel_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close finishes the activity.
                    finish();
                }
            });

            Button btn_instal = win.findViewById(R.id.button_instal1);
            btn_instal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the named package, or its store page when it is not installed.
                    startApplication("com.breaking.news_for_tik_tok");
                }
            });

            Button btn_cancel = win.findViewById(R.id.button_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog_promo.dismiss();
                }
            });
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume up advances the same bottomTitleStep title cycle as rell1.
            bottomTitleStep++;
            if (bottomTitleStep == 1) {
                // text 1b
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2 = getPreferences(Context.MODE_PRIVATE);
                        sp2.edit();

                        String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                        if (bottomTitle != null) {
                            text_judulbawah.setText("" + bottomTitle);
                        }
                    }
                }, 400);
            }
            if (bottomTitleStep == 2) {

                //text
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2b = getPreferences(Context.MODE_PRIVATE);
                        sp2b.edit();

                        String bottomTitle2 = sp2b.getString(mKeyBottomTitle2, null);
                        if (bottomTitle2 != null) {
                            text_judulbawah.setText("" + bottomTitle2);
                        }
                    }
                }, 400);
            }

            if (bottomTitleStep == 3) {

                //text
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2c = getPreferences(Context.MODE_PRIVATE);
                        sp2c.edit();

                        String bottomTitle3 = sp2c.getString(mKeyBottomTitle3, null);
                        if (bottomTitle3 != null) {
                            text_judulbawah.setText("" + bottomTitle3);
                        }
                    }
                }, 400);
            }

            if (bottomTitleStep == 4) {

                //text
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2d = getPreferences(Context.MODE_PRIVATE);
                        sp2d.edit();
                        String bottomTitle4 = sp2d.getString(mKeyBottomTitle4, null);
                        if (bottomTitle4 != null) {
                            text_judulbawah.setText("" + bottomTitle4);
                        }
                    }
                }, 400);
            }
            if (bottomTitleStep == 5) {
                bottomTitleStep = 0;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            // Volume down advances the same newsImageStep image cycle as text_jam and rell2.
            newsImageStep++;
            if (newsImageStep == 1) {
                image_berita.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                SharedPreferences myPrefrence = getPreferences(Context.MODE_PRIVATE);
                String imageS = myPrefrence.getString("imagePreferance", "");
                if (!imageS.equals("")) {
                    Bitmap imageB = decodeToBase64(imageS);
                    image_berita.setImageBitmap(imageB);
                }
                //img_anima//
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                    }
                }, 16000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2 = getPreferences(Context.MODE_PRIVATE);
                        sp2.edit();

                        String bottomTitle = sp2.getString(mKeyBottomTitle, null);
                        if (bottomTitle != null) {
                            text_judulbawah.setText("" + bottomTitle);
                        }
                    }
                }, 400);
            }

            if (newsImageStep == 2) {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                SharedPreferences myPrefrence2 = getPreferences(Context.MODE_PRIVATE);
                String imageS2 = myPrefrence2.getString("imagePreferance2", "");
                if (!imageS2.equals("")) {
                    Bitmap imageB2 = decodeToBase64(imageS2);
                    image_berita.setImageBitmap(imageB2);
                }
                //img_anima//
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2b = getPreferences(Context.MODE_PRIVATE);
                        sp2b.edit();

                        String bottomTitle2 = sp2b.getString(mKeyBottomTitle2, null);
                        if (bottomTitle2 != null) {
                            text_judulbawah.setText("" + bottomTitle2);
                        }
                    }
                }, 400);
            }
            if (newsImageStep == 3) {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                SharedPreferences myPrefrence3 = getPreferences(Context.MODE_PRIVATE);
                String imageS3 = myPrefrence3.getString("imagePreferance3", "");
                if (!imageS3.equals("")) {
                    Bitmap imageB3 = decodeToBase64(imageS3);
                    image_berita.setImageBitmap(imageB3);
                }
                //img_anima//
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2c = getPreferences(Context.MODE_PRIVATE);
                        sp2c.edit();

                        String bottomTitle3 = sp2c.getString(mKeyBottomTitle3, null);
                        if (bottomTitle3 != null) {
                            text_judulbawah.setText("" + bottomTitle3);
                        }
                    }
                }, 400);
            }
            if (newsImageStep == 4) {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById(R.id.img_berita));
                SharedPreferences myPrefrence4 = getPreferences(Context.MODE_PRIVATE);
                String imageS4 = myPrefrence4.getString("imagePreferance4", "");
                if (!imageS4.equals("")) {
                    Bitmap imageB4 = decodeToBase64(imageS4);
                    image_berita.setImageBitmap(imageB4);
                }
                //img_anima//
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.5F).scaleY(1.5F).setDuration(8000).start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        image_berita.animate().scaleX(1.0F).scaleY(1.0F).setDuration(8000).start();
                    }
                }, 16000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                    }
                }, 200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(findViewById(R.id.text_judulbawah));
                        sp2d = getPreferences(Context.MODE_PRIVATE);
                        sp2d.edit();

                        String bottomTitle4 = sp2d.getString(mKeyBottomTitle4, null);
                        if (bottomTitle4 != null) {
                            text_judulbawah.setText("" + bottomTitle4);
                        }
                    }
                }, 400);
            }

            if (newsImageStep == 5) {
                image_berita.setVisibility(View.INVISIBLE);
                newsImageStep = 0;
            }
        }

        // Gamepad A switches the camera and B toggles the overlays, through the same click
        // handlers as the views.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            switch_cam.performClick();
        }
        if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            reld3.performClick();
        }
        return true;
    }

    /**
     * Calls through to the default back handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
