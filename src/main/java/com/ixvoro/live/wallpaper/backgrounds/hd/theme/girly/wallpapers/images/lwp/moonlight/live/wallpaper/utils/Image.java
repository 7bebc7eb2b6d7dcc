package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils;

import android.content.Context;

public class Image {

    public static int getImageSRC(Context context, int srcIndex) {
        String SRC_NAME = "img_" + String.valueOf(srcIndex);
        String PACKAGE_NAME = context.getPackageName();
        return context.getResources().getIdentifier(SRC_NAME, "drawable", PACKAGE_NAME);
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
