/*
 * Shows the list of backgrounds in an AlertDialog built by this DialogFragment, filled by a
 * BackgroundsListAdapter in a vertical RecyclerView. On attach the host activity is cast to
 * BackgroundsListClickListener and kept. chooseBackgroundFromList relays every pick to it, so the
 * host must implement that interface. The dialog's only button and closeBackgroundListDialog both
 * go through dismiss. dismiss closes the AlertDialog saved in onCreateDialog, so onCreateDialog
 * must have run first.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils.BackgroundsListAdapter;

public class BackgroundsListDialog  extends DialogFragment implements BackgroundsListClickListener, BLR_CloseListener {
    private BackgroundsListClickListener backgroundsListAdapterClickListener;
    private AlertDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is cast; a host that doesn't implement the interface fails here
        // with a ClassCastException naming the activity.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            try {
                backgroundsListAdapterClickListener = (BackgroundsListClickListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement BackgroundsListClickListener");
            }
        }

    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // The cast here runs only below API 23 (M); onAttach(Context) performs the same cast on
        // every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                backgroundsListAdapterClickListener = (BackgroundsListClickListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement BackgroundsListClickListener");
            }
        }
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.WaitTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, since the AlertDialog hosts the view through setView.
        View view = inflater.inflate(R.layout.dialog_backgrounds_list, null);

        RecyclerView backgroundsList = view.findViewById(R.id.rv_backgrounds);
        // Declares that the list's own size doesn't depend on its items, so item changes don't
        // resize it.
        backgroundsList.setHasFixedSize(true);
        backgroundsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        BackgroundsListAdapter backgroundsListAdapter = new BackgroundsListAdapter(getActivity());

        backgroundsList.setAdapter(backgroundsListAdapter);

        builder.setTitle(R.string.prefs_background_title);
        builder.setView(view)
                .setPositiveButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        dismiss();
                    }
                });

        dialog = builder.create();
        // Touches outside the dialog don't close it, which leaves the button as the visible way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void chooseBackgroundFromList(RadioButton radioButton, int value) {
        backgroundsListAdapterClickListener.chooseBackgroundFromList(radioButton, value);
    }

    @Override
    public void closeBackgroundListDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }
}
