/*
 * Checks small rules of the app under Robolectric: picking a preview size, turning sensor
 * orientation into device rotation, a base64 round trip of a bitmap, and sticker text shrinking to
 * fit. The two private helpers call private static methods of MainActivity_i by reflection with
 * exact parameter types, so a changed signature fails at run time, not at compile time.
 */
package com.pelredex.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest extends AppTestBase {

    @Test
    public void optimalSizeIsTheSmallestOfTheRightRatioElseTheFirst() {
        // Unordered on purpose: 640x480 is 4:3 and the other three are 16:9.
        Size[] sizes = {new Size(640, 480), new Size(3840, 2160), new Size(1920, 1080), new Size(1280, 720)};
        // For 1920x1080, the 16:9 sizes at least that large are 3840x2160 and 1920x1080, and the
        // smaller one wins.
        assertEquals(new Size(1920, 1080), chooseOptimalSize(sizes, 1920, 1080));
        assertEquals(new Size(1280, 720), chooseOptimalSize(sizes, 1280, 720));
        // A 1:1 request matches no ratio, so the first element comes back even though it is not
        // the smallest.
        assertEquals(new Size(640, 480), chooseOptimalSize(sizes, 1000, 1000));
    }

    @Test
    public void sensorRotationAddsTheDeviceRotationInDegrees() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // Device rotation constants become degrees and add to the sensor's 90, modulo 360:
        // ROTATION_270 gives 90 + 270 = 360, so 0.
        assertEquals(90, sensorToDeviceRotation(camera, Surface.ROTATION_0));
        assertEquals(180, sensorToDeviceRotation(camera, Surface.ROTATION_90));
        assertEquals(0, sensorToDeviceRotation(camera, Surface.ROTATION_270));
    }

    @Test
    public void base64KeepsEveryPixelOfAnImage() {
        // sameAs compares size, config and every pixel, so any lossy step in the round trip fails
        // the test.
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        image.setPixel(0, 0, Color.RED);
        image.setPixel(2, 1, Color.BLUE);
        Bitmap copy = MainActivity_i.decodeToBase64(MainActivity_i.encodeToBase64(image));
        assertTrue(image.sameAs(copy));
    }

    @Test
    public void aLongStickerTextShrinksToFit() {
        StickerTextView sticker = new StickerTextView(app);
        FrameLayout frame = new FrameLayout(app);
        frame.addView(sticker, new FrameLayout.LayoutParams(300, 120));
        sticker.setText("BREAKING NEWS FROM THE CITY DESK TONIGHT");
        // Exact specs force the frame, and so the sticker, to 300 by 120 pixels.
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 300, 120);
        TextView text = (TextView) sticker.getMainView();
        // 50sp in pixels at the test density is the size the text must end up below.
        float largest = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, app.getResources().getDisplayMetrics());
        assertTrue(text.getTextSize() < largest);
        // The rendered string must fit within the text view's width after shrinking.
        assertTrue(text.getPaint().measureText(text.getText().toString()) <= text.getWidth());
    }

    private static Size chooseOptimalSize(Size[] choices, int width, int height) {
        // The int.class parameters matter: the reflective lookup matches primitive types, not
        // Integer.
        return ReflectionHelpers.callStaticMethod(MainActivity_i.class, "chooseOptimalSize",
                ClassParameter.from(Size[].class, choices), ClassParameter.from(int.class, width),
                ClassParameter.from(int.class, height));
    }

    private static int sensorToDeviceRotation(CameraCharacteristics camera, int rotation) {
        return ReflectionHelpers.callStaticMethod(MainActivity_i.class, "sensorToDeviceRotation",
                ClassParameter.from(CameraCharacteristics.class, camera), ClassParameter.from(int.class, rotation));
    }
}
