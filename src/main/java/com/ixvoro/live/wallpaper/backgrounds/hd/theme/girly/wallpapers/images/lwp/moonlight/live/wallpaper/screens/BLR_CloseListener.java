/*
 * Callback a host uses to close the backgrounds list dialog.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

public interface BLR_CloseListener {
    void closeBackgroundListDialog();
}
