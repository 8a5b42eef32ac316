package com.braromex.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    // Loads the Roboto Light font, falling back to the default typeface.
    public static Typeface loadRobotoLight(Context context) {
        Typeface tf = null;
        try {
            // Load font from assets
            tf = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Roboto-Light.ttf");
            if(tf == null){
                tf = Typeface.DEFAULT;
            }
        } catch (Exception e) {
            tf = Typeface.DEFAULT;
        }
        return tf;
    }
}
