package com.pelredex.tv.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker: a frame around the view that getMainView builds. Dragging the sticker moves it in its
 * parent, dragging the scale handle (bottom right) resizes it, and tapping the flip icon (top left)
 * mirrors the main view.
 */
public abstract class StickerView extends FrameLayout {
    private static final int HANDLE_SIZE_DP = 24;
    private ImageView iv_flip;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The view that the sticker shows. It is asked for once, while the sticker is built.
     */
    public abstract View getMainView();

    public View getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Called on each step of a resize, with true while the sticker grows.
     */
    protected void onScaling(boolean scaleUp) {
    }

    private void init(Context context) {
        final int handle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HANDLE_SIZE_DP,
                getResources().getDisplayMetrics());
        // The flip icon exists before the main view is asked for, so getMainView can hide it. The
        // main view is added first, so the handles lie above it, and its margins keep the corners
        // free for them.
        iv_flip = new ImageView(context);
        final View mainView = getMainView();
        LayoutParams mainParams = (LayoutParams) mainView.getLayoutParams();
        if (mainParams == null) {
            mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mainParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(mainView, mainParams);

        iv_flip.setBackgroundColor(Color.CYAN);
        addView(iv_flip, new LayoutParams(handle, handle, Gravity.TOP | Gravity.LEFT));
        iv_flip.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                mainView.setScaleX(-mainView.getScaleX());
            }
        });

        ImageView iv_scale = new ImageView(context);
        iv_scale.setBackgroundColor(Color.MAGENTA);
        addView(iv_scale, new LayoutParams(handle, handle, Gravity.BOTTOM | Gravity.RIGHT));
        iv_scale.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    // The size last set, which the next layout has not applied yet.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    int width = params.width > 0 ? params.width : getWidth();
                    int height = params.height > 0 ? params.height : getHeight();
                    params.width = Math.max(2 * handle, Math.round(width + dx));
                    params.height = Math.max(2 * handle, Math.round(height + dy));
                    setLayoutParams(params);
                    onScaling(dx + dy > 0);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
