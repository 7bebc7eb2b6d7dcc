/*
 * Builds the rating dialog. onCreateDialog inflates the rating layout and preloads the bar with
 * the rating AppsPrefs holds. The Rate button stores the bar's value, then calls openStorePage.
 * Cancel has no listener, so it only dismisses and leaves the stored rating unchanged.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.AppsPrefs;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.GP_ADDITIONAL_LINK;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.GP_MAIN_LINK;

/**
 * Shows the stored rating; Rate stores the new one and opens the app's store page.
 */
public class RateDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The activity is captured by the button lambda, so it is still the context for saving and
        // starting the store intent after the dialog itself is gone.
        final Context context = requireActivity();
        // Inflated with a null parent because AlertDialog attaches the view itself through
        // setView.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_rate, null);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setRating(AppsPrefs.getRating(context));

        return new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle(R.string.rate)
                .setView(view)
                .setPositiveButton(R.string.rate, (dialogInterface, i) -> {
                    // Stored before any store intent is started, so the new rating is kept
                    // whichever link ends up opening.
                    AppsPrefs.setRating(context, ratingBar.getRating());
                    openStorePage(context);
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }

    /**
     * The market link needs a store app; without one the web page opens instead.
     */
    private static void openStorePage(Context context) {
        final String packageName = context.getPackageName();
        try {
            // GP_MAIN_LINK plus this app's package name forms the store app's details link for
            // this very app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GP_MAIN_LINK + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing resolves the first link; the same package name goes onto
            // GP_ADDITIONAL_LINK instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GP_ADDITIONAL_LINK + packageName)));
        }
    }
}
