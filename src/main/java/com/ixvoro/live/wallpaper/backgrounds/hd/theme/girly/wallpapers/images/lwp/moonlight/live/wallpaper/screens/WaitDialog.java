/*
 * Shows an indeterminate spinner as the whole body of a themed AlertDialog with no title or
 * buttons; Back and outside taps leave it up until code dismisses it.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;

/**
 * A spinner shown while a share is prepared; only its owner can dismiss it.
 */
public class WaitDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(requireActivity());
        progressBar.setIndeterminate(true);
        // Set on the fragment, so DialogFragment applies it to each dialog it creates.
        setCancelable(false);

        return new AlertDialog.Builder(requireActivity(), R.style.WaitTheme)
                .setView(progressBar)
                .create();
    }
}
