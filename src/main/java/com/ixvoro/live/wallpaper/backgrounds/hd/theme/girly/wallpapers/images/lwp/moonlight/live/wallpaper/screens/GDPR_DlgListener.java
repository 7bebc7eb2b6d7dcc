/*
 * Callback the host receives when the GDPR dialog's OK is pressed.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

public interface GDPR_DlgListener {
    public void withdrawClickBtnOk();
}
