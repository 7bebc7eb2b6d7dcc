/*
 * Callback reporting a clicked image by its row and side.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

public interface ImageClickListener {
    public void imageClickListener(int row, int side);
}
