/*
 * A sticker view whose content is a single-line AutoResizeTextView with white, centred, shadowed
 * text. The text view is created lazily the first time getMainView runs, and it is then cached in
 * tv_main. setText and getText check for null, so before creation they do nothing or return null.
 * Every other setter calls tv_main directly, so getMainView must have run before them.
 */
package com.pelredex.tv.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pelredex.tv.app.util.AutoResizeTextView;

public class StickerTextView2 extends StickerView{
	Typeface tf3;
    private AutoResizeTextView tv_main;

    public StickerTextView2(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public StickerTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StickerTextView2(Context context) {
        super(context);
    }
    
 	@Override
 	public View getMainView() {
 		// Returns the cached instance on later calls, so the base class and the setters always
 		// work on one text view.
 		if (tv_main != null)
             return tv_main;
         else {
			// initialise the cached TextView
				tv_main = new AutoResizeTextView(getContext());


				tv_main.setTextColor(Color.WHITE);
            	tv_main.setGravity(Gravity.CENTER);
            	// TextView.setTextSize(float) reads its value as sp, so this is 50 sp and scales
            	// with the user's font setting.
            	tv_main.setTextSize(50);
            	// Blur radius 7, with the shadow offset 4 px right and 4 px down, in black.
            	tv_main.setShadowLayer(7, 4, 4, Color.BLACK);
             	tv_main.setMaxLines(1);
           
             FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                     FrameLayout.LayoutParams.MATCH_PARENT,
                     FrameLayout.LayoutParams.MATCH_PARENT);

             params.gravity = Gravity.RIGHT;
             tv_main.setLayoutParams(params);
            // If the base view supplies a flip control, it is hidden, so text stickers show no
            // flip button.
            if (getImageViewFlip() != null)
             getImageViewFlip().setVisibility(GONE);

             return tv_main;
         }
        
     }

 	private AssetManager getAssets() {
		return null;
	}
    public void setText(String string) {
        if (tv_main != null)
            tv_main.setText(string);

    }
    public String getText() {
        // Stays null when the text view has not been created yet.
        String txt = null;
        if (tv_main != null)
            txt = tv_main.getText().toString();
        return txt;

    }


    

    /**
     * Converts pixels to sp by dividing by the display's scaledDensity. For example, 100 px at a
     * scaledDensity of 2.0 gives 50 sp.
     */
    public  static float pixelsToSp(Context context,float px) {
     float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
     return px/scaledDensity;
    }

	@Override
    protected void onScaling(boolean scaleUp) {
		// Only forwards to StickerView, which keeps the base scaling behaviour.
		super.onScaling(scaleUp);
	}
	
	
	//font mau
	 public void setTextColor(int color) {
	        tv_main.setTextColor(color);
	    }
	 	public void setTextRed(int color){
	 		tv_main.setTextColor(Color.RED);
	 	}
	 	public void setTextBlue(int color){
	 		tv_main.setTextColor(Color.BLUE);
	 	}
	 	public void setTextYellow(int color){
	 		tv_main.setTextColor(Color.YELLOW);
	 	}
	 	public void setTextGreen(int color){
	 		tv_main.setTextColor(Color.GREEN);
	 	}
	 	public void setTextMagenta(int color){
	 		tv_main.setTextColor(Color.MAGENTA);
	 	}
	 	public void setTextCyan(int color){
	 		tv_main.setTextColor(Color.CYAN);
	 	}
	 	public void setTextWhite(int color){
	 		tv_main.setTextColor(Color.WHITE);
	 	}
	 	public void setTextGray(int color){
	 		tv_main.setTextColor(Color.GRAY);
	 	}
	 	public void setTextBlack(int color){
	 		tv_main.setTextColor(Color.BLACK);
	 	}
	 	public void setTextDarkGray(int color){
	 		tv_main.setTextColor(Color.DKGRAY);
	 	}
	 	public void setTextLightGray(int color){
	 		tv_main.setTextColor(Color.LTGRAY);
	 	}
	 	//font 
	 	public void setTypeface(Typeface tf) {
	 		tv_main.setTypeface(tf);
	 	}
	    // shows the edit icon on the left of the text
	    public void setCompoundDrawablesWithIntrinsicBounds(Drawable object, Object object2, Object object3, Object object4){
	    	tv_main.setCompoundDrawablesWithIntrinsicBounds(R.drawable.et_image,0,0,0);
	    	
	    }
}
