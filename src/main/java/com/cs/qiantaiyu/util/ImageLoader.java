package com.cs.qiantaiyu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    /**
     * Loads the image at url into view (Glide).
     */
    public static void defaultWith(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
