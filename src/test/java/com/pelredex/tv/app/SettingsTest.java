/*
 * Works the main screen's settings dialog: typing texts, choosing bar colours, adding a sticker,
 * picking news images and a logo, and the pro, install and ad paths, then checks the main screen's
 * views and the activity's preferences. Most tests open the dialog with openSettings and find
 * follow-up dialogs with dialogWith or alertTitled; set, text and touch keep each step to one
 * line. Preferences written in a test stay visible to a second startMain in the same test, which
 * is how restoring is checked. Gallery answers the logo picker's query from the static path the
 * test sets before delivering the pick result.
 */
package com.pelredex.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTestBase {

    @Test
    public void textsAreShownAndTheStoredOnesRestoredOnTheNextStart() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        set(settings, R.id.editText1, R.id.btn_set1, "city desk");
        set(settings, R.id.editText2, R.id.btn_set2, "flood warning");
        set(settings, R.id.editText4, R.id.btn_set4, "top story");
        set(settings, R.id.editText6, R.id.btn_set6, "markets open");
        // The first three texts are shown upper-cased, while the running text keeps the case it
        // was typed in.
        assertEquals("CITY DESK", text(main, R.id.text_kiri_custom));
        assertEquals("FLOOD WARNING", text(main, R.id.text_breaking));
        assertEquals("TOP STORY", text(main, R.id.text_judulatas));
        assertEquals("markets open", text(main, R.id.text_runing));

        // A second start in the same test reads the preferences the first one wrote.
        MainActivity_i later = startMain();
        idle(500);
        assertEquals("CITY DESK", text(later, R.id.text_kiri_custom));
        assertEquals("TOP STORY", text(later, R.id.text_judulatas));
        // On restore the running text gets RUNNING_TEXT_PREFIX and a space in front, which the
        // first display does not have.
        assertEquals(MainActivity_i.RUNNING_TEXT_PREFIX + " markets open", text(later, R.id.text_runing));
        // The settings field comes back filled with the stored value.
        assertEquals("TOP STORY", ((EditText) openSettings(later).findViewById(R.id.editText4)).getText().toString());
    }

    @Test
    public void bottomTitlesAreSavedUnderTheirFourKeys() {
        MainActivity_i main = startMain();
        set(openSettings(main), R.id.editText5, R.id.btn_set5, "title one");
        assertEquals("title one", text(main, R.id.text_judulbawah));
        String[] more = {"title two", "title three", "title four"};
        for (int n = 0; n < more.length; n++) {
            // Each later title comes from an alert titled MAIN TITLE 2 to 4; n = 0 looks for "MAIN
            // TITLE 2", so the alerts must appear in this order.
            AlertDialog ask = alertTitled("MAIN TITLE " + (n + 2));
            ((EditText) shadowOf(ask).getView()).setText(more[n]);
            // The positive button saves the typed title and leads on to the next alert.
            press(ask, AlertDialog.BUTTON_POSITIVE);
        }
        // getPreferences(0) is the activity's own private preferences file, where the four title
        // keys live.
        SharedPreferences prefs = main.getPreferences(0);
        assertEquals("title one", prefs.getString("key_favorite_software2", null));
        assertEquals("title two", prefs.getString("key_favorite_software2b", null));
        assertEquals("title three", prefs.getString("key_favorite_software2c", null));
        assertEquals("title four", prefs.getString("key_favorite_software2d", null));
    }

    @Test
    public void colourSwatchesSetTheirBarsBackgroundAndTextColour() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        // Each row: swatch button in settings, colour button in the swatch dialog, bar whose
        // background changes, its text view, expected drawable resource, expected text colour; the
        // first row expects bg_kiri_biru behind lin_kiri and black text.
        int[][] cases = {
                {R.id.bg_d1, R.id.btn_warna_biru, R.id.lin_kiri, R.id.text_kiri_custom, R.drawable.bg_kiri_biru, Color.BLACK},
                {R.id.bg_d2, R.id.btn_warna_hitam, R.id.rel_breaking, R.id.text_breaking, R.drawable.bg_miring_kanan_ht, Color.WHITE},
                {R.id.bg_d4, R.id.btn_warna_merah, R.id.tab_atas, R.id.text_judulatas, R.drawable.bg_bawah_merah, Color.WHITE},
                {R.id.bg_d5, R.id.btn_warna_putih, R.id.tab_bawah, R.id.text_judulbawah, R.drawable.bg_atas_putih, Color.BLACK},
                {R.id.bg_d6, R.id.btn_warna_biru, R.id.tab_running, R.id.text_runing, R.drawable.bg_atas_biru, Color.WHITE}};
        for (int[] c : cases) {
            settings.findViewById(c[0]).performClick();
            // The swatch dialog is found by the colour button it contains.
            Dialog colours = dialogWith(c[1]);
            colours.findViewById(c[1]).performClick();
            // Choosing a colour must close the swatch dialog before the next row opens another.
            assertFalse(colours.isShowing());
            // Compares the resource the new background was created from, not the drawable object.
            assertEquals(c[4], shadowOf(main.findViewById(c[2]).getBackground()).getCreatedFromResId());
            assertEquals(c[5], ((TextView) main.findViewById(c[3])).getCurrentTextColor());
        }
    }

    @Test
    public void stickerShowsTheTextInThePickedColourMovesAndScalesWithoutAFlipIcon() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        ((EditText) settings.findViewById(R.id.editText3)).setText("HELLO");
        // Setting the sticker text adds a sticker and opens a colour dialog, answered on the next
        // line.
        settings.findViewById(R.id.btn_set3).performClick();
        dialogWith(R.id.btn_warna_biru).findViewById(R.id.btn_warna_biru).performClick();
        // The new sticker is expected as the first child of layout_text.
        StickerTextView sticker = (StickerTextView) ((android.view.ViewGroup) main.findViewById(R.id.layout_text)).getChildAt(0);
        TextView text = (TextView) sticker.getMainView();
        assertEquals("HELLO", sticker.getText());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        // Idling one frame lets the sticker lay out before its size is read.
        idle(FRAME);

        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        touch(sticker, MotionEvent.ACTION_MOVE, x + 50, y + 30);
        // Starting from the origin, a drag of 50 by 30 moves the sticker by the same amount,
        // within half a pixel.
        assertEquals(50f, sticker.getX(), 0.5f);
        assertEquals(30f, sticker.getY(), 0.5f);

        int width = sticker.getWidth();
        // The scale handle is the sticker's last child.
        View scaleHandle = sticker.getChildAt(sticker.getChildCount() - 1);
        touch(scaleHandle, MotionEvent.ACTION_DOWN, 0, 0);
        touch(scaleHandle, MotionEvent.ACTION_MOVE, 40, 40);
        idle(FRAME);
        // A 40-pixel drag on the handle must widen the sticker by exactly 40.
        assertEquals(width + 40, sticker.getWidth());

        assertEquals(View.GONE, sticker.getImageViewFlip().getVisibility());

        // StickerTextView2 is built directly to check that its colour setter reaches the inner
        // text view.
        StickerTextView2 plain = new StickerTextView2(main);
        plain.setTextColor(Color.RED);
        assertEquals(Color.RED, ((TextView) plain.getMainView()).getCurrentTextColor());
    }

    @Test
    public void pickedNewsImagesShowAndAreStoredAsBase64() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        int[] buttons = {R.id.button_img1, R.id.button_img2, R.id.button_img3, R.id.button_img4};
        // Keys pair with the buttons by index: the third button's image is stored under
        // imagePreferance3.
        String[] keys = {"imagePreferance", "imagePreferance2", "imagePreferance3", "imagePreferance4"};
        ImageView image = main.findViewById(R.id.img_berita);
        for (int n = 0; n < 4; n++) {
            settings.findViewById(buttons[n]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals("image/*", pick.intent.getType());
            // A distinct Uri per index, with a stream registered for it so the activity can decode
            // the picked image.
            Uri picked = Uri.parse("content://com.pelredex.tv.app.test/image/" + n);
            // Width 20 + n marks which image landed where; the third pick is 22 pixels wide.
            shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(20 + n, 10)));
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            // Every pick replaces the image shown in img_berita.
            assertEquals(20 + n, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            // The stored string must decode back to the same width; the empty default would not
            // decode to a bitmap of that size.
            assertEquals(20 + n, MainActivity_i.decodeToBase64(main.getPreferences(0).getString(keys[n], "")).getWidth());
        }
    }

    @Test
    public void aGalleryImageBecomesTheLeftLogo() throws Exception {
        MainActivity_i main = startMain();
        openSettings(main).findViewById(R.id.button1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(main.getCacheDir(), "logo.png");
        Files.write(file.toPath(), png(300, 300));
        // Set before the result is delivered, since Gallery's query reads it then.
        Gallery.path = file.getPath();
        // Registers Gallery under MediaStore's authority, so resolving the picked Uri reaches it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The id in the Uri does not matter: Gallery returns the same single row for any query.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        BitmapDrawable logo = (BitmapDrawable) main.findViewById(R.id.rel_logo_kiri).getBackground();
        // A 300 by 300 image ends as 210 by 80, so the logo is scaled to a fixed size, not by its
        // ratio.
        assertEquals(210, logo.getBitmap().getWidth());
        assertEquals(80, logo.getBitmap().getHeight());
        // The default left block is hidden but keeps its space while the logo shows.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.lin_kiri).getVisibility());
    }

    @Test
    public void addVideoAndLogoOfferProAndInstallIsNotYetThere() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        // Both buttons open the upgrade dialog, dismissed before the next button is tried.
        for (int button : new int[]{R.id.btn_addvideo, R.id.btn_logo}) {
            settings.findViewById(button).performClick();
            Dialog pro = dialogWith(R.id.btn_upgradeapp);
            assertNotNull(pro);
            pro.dismiss();
        }
        settings.findViewById(R.id.checkBox1).performClick();
        // The toast text starts with a carriage return and line feed.
        assertEquals("\r\nnot yet in this version", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowABannerAndInterstitialsFailWithNoAdServer() {
        MainActivity_i main = startMain();
        Dialog settings = openSettings(main);
        assertTrue(settings.findViewById(R.id.adView) instanceof AdView);
        idle(FRAME);
        // With no ad server reachable, loading fails and the app toasts the callback's name.
        assertEquals("onAdFailedToLoad()", ShadowToast.getTextOfLatestToast());
    }

    private static void set(Dialog settings, int field, int button, String value) {
        ((EditText) settings.findViewById(field)).setText(value);
        settings.findViewById(button).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and meta state 0; coordinates are local to the view, since
        // the event goes straight to it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The gallery: it gives the picked image's file in MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; one value serves
         * every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One DATA column and one row holding path, whatever Uri, projection or selection is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No writes or type lookups are answered: getType and insert give null, and delete and
            // update report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
