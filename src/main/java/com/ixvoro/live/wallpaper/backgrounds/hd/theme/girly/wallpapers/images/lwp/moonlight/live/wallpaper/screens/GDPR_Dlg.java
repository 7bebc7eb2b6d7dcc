/*
 * Builds a consent-withdrawal dialog that can't be cancelled by touching outside or by the back
 * key. The host activity must implement GDPR_DlgListener; it is cast on attach and told through
 * withdrawClickBtnOk when OK is pressed. Tapping the checkbox's container flips the box and sets
 * the OK button's enabled state to match, so from the first tap on the button follows the box.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;

public class GDPR_Dlg extends DialogFragment {
    private GDPR_DlgListener gdpr_dlgListener;
    private AlertDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only Activity contexts are cast; a host without the interface fails with a
        // ClassCastException whose message is just the activity's toString.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            try {
                gdpr_dlgListener = (GDPR_DlgListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString());
            }
        }
    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Below API 23 (M) the same cast is done here as well; onAttach(Context) already does it
        // on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                gdpr_dlgListener = (GDPR_DlgListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString());
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState){
        final Resources resources;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        resources = inflater.getContext().getResources();


        // The title is the app name, a space, then the dialog title string.
        builder.setTitle(resources.getString(R.string.app_name) + " "
                + resources.getString(R.string.text_dialog_gdpr_title));
        View view = inflater.inflate(R.layout.dialog_gdpr, null);
        TextView gdprText = view.findViewById(R.id.txtGDPR);
        // LinkMovementMethod lets links in the GDPR text respond to taps.
        gdprText.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnOk = view.findViewById(R.id.button_ok_withdraw_consent);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first; then the AlertDialog is handed to onDismiss, which
                // only defers to DialogFragment's handling.
                gdpr_dlgListener.withdrawClickBtnOk();
                onDismiss(dialog);
            }
        });

        final AppCompatCheckBox gdprCheckBox = view.findViewById(R.id.view_check_box_withdraw_consent);
        final View gdprCheckBoxContainer = view.findViewById(R.id.container_check_box_withdraw_consent);
        // The listener sits on the container, so a tap anywhere on it toggles the box; for
        // example, checked becomes unchecked and OK is disabled.
        gdprCheckBoxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gdprCheckBox.isChecked()) {
                    btnOk.setEnabled(false);
                    gdprCheckBox.setChecked(false);
                } else {
                    btnOk.setEnabled(true);
                    gdprCheckBox.setChecked(true);
                }
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, after the dialog exists, so the back key can't cancel it; touches
        // outside are blocked separately in onCreateDialog.
        dialog.setCancelable(false);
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
