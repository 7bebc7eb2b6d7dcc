package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.os.Bundle;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;

/**
 * Settings: choose the background from a list, or withdraw consent to the ads. Hosts both dialogs,
 * which report back through the listeners implemented here.
 */
public class SettingsActivity extends AppCompatActivity implements BackgroundsListClickListener, GDPR_DlgListener {

    private static final String BACKGROUNDS_LIST_DIALOG = "BackgroundsListDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar_main_menu));

        findViewById(R.id.rowBackground).setOnClickListener(view ->
                new BackgroundsListDialog().show(getSupportFragmentManager(), BACKGROUNDS_LIST_DIALOG));
        findViewById(R.id.rowGDPR).setOnClickListener(view ->
                new GDPR_Dlg().show(getSupportFragmentManager(), "GDPR_Dlg"));
    }

    @Override
    public void chooseBackgroundFromList(RadioButton radioButton, int id) {
        radioButton.setChecked(true);
        // The store and key that BackgroundsListAdapter reads.
        getSharedPreferences("LiveWallpaperPrefs", MODE_PRIVATE).edit()
                .putString("prefs_background", String.valueOf(id))
                .apply();

        Fragment dialog = getSupportFragmentManager().findFragmentByTag(BACKGROUNDS_LIST_DIALOG);
        if (dialog instanceof BLR_CloseListener) {
            ((BLR_CloseListener) dialog).closeBackgroundListDialog();
        }
    }

    /**
     * Without consent the ad-supported app can't be used, so it closes.
     */
    @Override
    public void withdrawClickBtnOk() {
        finishAffinity();
    }
}
