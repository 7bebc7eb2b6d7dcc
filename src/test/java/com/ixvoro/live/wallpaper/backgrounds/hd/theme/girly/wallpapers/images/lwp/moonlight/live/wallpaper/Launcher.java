/*
 * Resolves the activity the package manager names for launch and builds it through its full
 * lifecycle on a 360 by 1000 dp screen. It then prints the toolbar title and, for each gallery
 * row, whether its left and right images got a drawable. It asserts nothing, so the printed lines
 * are the result.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would (README: mvn -q test -Dtest=Launcher), under Robolectric, and
 * prints what its first screen shows. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Turns the manifest's launcher class name into an Activity class; asSubclass throws
        // ClassCastException if it is not one.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Up to 100 rounds of 10 ms, about 1 s, so work posted to the main looper runs before rows
        // are read.
        for (int i = 0; i < 100; i++) { // Glide decodes on its own threads
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        System.out.println("Started " + screen.getSimpleName() + ", toolbar: "
                + ((Toolbar) activity.findViewById(R.id.toolbar_main_menu)).getTitle());
        RecyclerView gallery = activity.findViewById(R.id.rv_images);
        for (int row = 0; row < gallery.getAdapter().getItemCount(); row++) {
            // Null for rows not laid out, which shown reports as not shown; row r holds img_(2r)
            // left and img_(2r+1) right, so row 2 lists img_4 and img_5.
            RecyclerView.ViewHolder holder = gallery.findViewHolderForAdapterPosition(row);
            System.out.println("Gallery row " + row + ": img_" + (row * 2) + " " + shown(holder, R.id.imgLeft)
                    + ", img_" + (row * 2 + 1) + " " + shown(holder, R.id.imgRight));
        }
    }

    private static String shown(RecyclerView.ViewHolder holder, int imageId) {
        return holder != null && ((ImageView) holder.itemView.findViewById(imageId)).getDrawable() != null
                ? "shown" : "not shown";
    }
}
