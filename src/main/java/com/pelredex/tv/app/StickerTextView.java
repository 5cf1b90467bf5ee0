package com.pelredex.tv.app;

import android.content.Context;
import android.widget.TextView;

/**
 * The text sticker that the settings put on the main screen, in the colour that was picked.
 */
public class StickerTextView extends StickerTextView2 {

    public StickerTextView(Context context) {
        super(context);
    }

    @Override
    public void setTextColor(int color) {
        ((TextView) getMainView()).setTextColor(color);
    }
}
