/*
 * Fragment showing the image gallery as a vertical list in which each row pairs two images.
 * setUpListThemes runs during onCreateView and fills the list before the view is returned.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils.Image;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils.ImageAdapter;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils.ImageItem;

import java.util.ArrayList;
import java.util.List;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.NUM_LINES;

public class GalleryFragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container and returned as this fragment's view.
        final View view = inflater.inflate(R.layout.gallery, null);
        setUpListThemes(view);
        return view;
    }

    private void setUpListThemes(View view) {
        final FragmentActivity activity = requireActivity();

        RecyclerView imagesList = view.findViewById(R.id.rv_images);
        imagesList.setHasFixedSize(true);
        imagesList.setLayoutManager(new LinearLayoutManager(activity));

        List<ImageItem> imageItems = new ArrayList<>();
        // One counter shared across all rows, so each image index is used once and in order.
        int index = 0;

        // Each row takes the next two indices: with NUM_LINES 5, row 0 gets 0 and 1 and row 4 gets
        // 8 and 9, so ten images are used.
        for(int i = 0; i < NUM_LINES; ++i){
            // The int returned for each index goes into ImageItem as one side of the row.
            int src1 = Image.getImageSRC(activity, index++);
            int src2 = Image.getImageSRC(activity, index++);
            imageItems.add(new ImageItem(src1, src2));
        }

        ImageAdapter adapter = new ImageAdapter(activity, imageItems);

        imagesList.setAdapter(adapter);
    }
}
