/*
 * Checks the two rows of SettingsActivity under Robolectric. The background list dialog shows the
 * stored choice, stores a tapped row and closes. The consent dialog enables OK only while its
 * check row is ticked, and OK finishes the activity. openDialog clicks a row and returns the
 * dialog its fragment created once the looper has run.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    @Test
    public void backgroundListStoresTappedRowAndCloses() {
        // Seeds index 2 so the list must mark row 2 rather than a default.
        activity.getSharedPreferences("LiveWallpaperPrefs", 0).edit().putString("prefs_background", "2").commit();
        RecyclerView list = openDialog(R.id.rowBackground, "BackgroundsListDialog").findViewById(R.id.rv_backgrounds);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Red", ((TextView) row(list, 0).findViewById(R.id.txtNameBLR)).getText().toString());
        assertTrue(radio(list, 2).isChecked());
        assertFalse(radio(list, 0).isChecked());

        // The tapped position, 4, is stored as text; the dialog then removes itself through
        // BLR_CloseListener, so its tag no longer resolves.
        row(list, 4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("4", stored());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BackgroundsListDialog"));

        AlertDialog dialog = (AlertDialog) openDialog(R.id.rowBackground, "BackgroundsListDialog");
        assertTrue(radio(dialog.findViewById(R.id.rv_backgrounds), 4).isChecked());
        // The positive button only closes the dialog, so the earlier 4 stays stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BackgroundsListDialog"));
        assertEquals("4", stored());
    }

    @Test
    public void withdrawingConsentNeedsTheBoxAndClosesTheApp() {
        Dialog dialog = openDialog(R.id.rowGDPR, "GDPR_Dlg");
        View ok = dialog.findViewById(R.id.button_ok_withdraw_consent);
        View checkRow = dialog.findViewById(R.id.container_check_box_withdraw_consent);
        CheckBox checkBox = dialog.findViewById(R.id.view_check_box_withdraw_consent);
        assertFalse(ok.isEnabled());

        // Clicks go to the whole row, not the box; each click toggles both the box and the enabled
        // state of OK.
        checkRow.performClick();
        assertTrue(checkBox.isChecked());
        assertTrue(ok.isEnabled());
        checkRow.performClick();
        assertFalse(checkBox.isChecked());
        assertFalse(ok.isEnabled());

        checkRow.performClick();
        // OK ends in withdrawClickBtnOk, whose finishAffinity marks this activity finishing.
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private Dialog openDialog(int rowId, String tag) {
        activity.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is found only after idling commits it; its dialog exists once
        // onCreateDialog has run.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out positions have a holder; any other position gives null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RadioButton radio(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.radioBtnBLR);
    }

    private String stored() {
        return activity.getSharedPreferences("LiveWallpaperPrefs", 0).getString("prefs_background", null);
    }
}
