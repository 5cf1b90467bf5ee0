/*
 * Drives the splash screen on host time: its status text, progress bar and play button at set
 * moments, then the privacy link into HtmlActivity and the asset page it loads.
 */
package com.pelredex.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest extends AppTestBase {

    @Test
    public void splashFillsStepsThroughItsMessagesAndPlayOpensMain() throws Exception {
        // setup runs create, start and resume; the play button starts invisible.
        FirstScreen splash = Robolectric.buildActivity(FirstScreen.class).setup().get();
        TextView status = splash.findViewById(R.id.textView1);
        View play = splash.findViewById(R.id.play_id);
        assertEquals(View.INVISIBLE, play.getVisibility());
        // The waits add up from setup: 800 ms, then 4000 ms in all, stepped a frame at a time by
        // idle.
        idle(800);
        assertEquals("Initialing....../Create Aplication", status.getText().toString());
        idle(3200);
        assertEquals("Initialing....../running.", status.getText().toString());

        // The bar is filled by a thread that sleeps 200 ms a step in real time.
        ProgressBar bar = splash.findViewById(R.id.progressBar1);
        // Up to 80 rounds of 100 ms real sleep, about 8 s, let the filling thread run; idle(0)
        // still runs one frame so its posted updates land.
        for (int i = 0; i < 80 && bar.getProgress() < 100; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(100, bar.getProgress());
        idle(1200);
        assertEquals("Reporter Rec News By Sample Studio | @2020", status.getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        assertEquals(MainActivity_i.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyTextOpensThePolicyPage() throws Exception {
        FirstScreen splash = Robolectric.buildActivity(FirstScreen.class).setup().get();
        TextView privacy = splash.findViewById(R.id.textView7);
        assertEquals("Privacy Policy", privacy.getText().toString());
        privacy.performClick();
        // The link starts the page for a result, so it comes from the for-result queue.
        Intent intent = shadowOf(splash).getNextStartedActivityForResult().intent;

        // HtmlActivity's only content child is the WebView it set as its view.
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // The shadow WebView records the URL without loading it, so the asset is read directly.
        try (InputStream in = page.getAssets().open("privacy.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("RecNews"));
        }
    }
}
