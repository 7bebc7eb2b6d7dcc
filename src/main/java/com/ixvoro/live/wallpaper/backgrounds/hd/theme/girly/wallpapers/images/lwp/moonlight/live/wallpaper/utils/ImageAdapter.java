/*
 * Shows rows of two square images, loaded with Glide from the left and right sources of an
 * ImageItem. Each image reports taps to the hosting context, cast to ImageClickListener, with the
 * row position and a side value. The constructor stores the screen width in a static field, and
 * the view holder uses it to size each image to half the width. A constructor must therefore run
 * before any holder is created.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens.ImageClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private ImageClickListener imgClickListener;
    private List<ImageItem> listImgSRC;
    /**
     * The field is static so that the static nested holder can read it. It is shared by all
     * instances, and the most recent constructor call sets its value.
     */
    private static int width;

    public ImageAdapter(Context context, List<ImageItem> imageItems) {
        mContext = context;
        listImgSRC = imageItems;
        width = mContext.getResources().getDisplayMetrics().widthPixels;

        // This statement ensures that the hosting activity implements ImageClickListener
        try {
            // Instantiate the ImageClickListener so we can send events to the host
            imgClickListener = (ImageClickListener) context;
        } catch (ClassCastException e) {
            // The hosting activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement ImageClickListener");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.imgs_layout, parent, false);
        return new ImagesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setUpTypeImage(holder, position);
    }

    @Override
    public int getItemCount() {
        return listImgSRC.size();
    }


    private void setUpTypeImage(RecyclerView.ViewHolder vh, final int position) {
        ImagesViewHolder holder = (ImagesViewHolder) vh;


        // The ImageItem fields are int values, so they are passed to load as resource ids.
        // centerCrop fills the square cell and crops whatever does not fit.
        Glide.with(mContext)
            .load(listImgSRC.get(position).imgLeftSRC)
            .centerCrop()
            .into(holder.imgLeft);
        holder.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The side is 0 for the left image and 1 for the right one, so a tap on the right
                // image in row 2 is reported as (2, 1).
                imgClickListener.imageClickListener(position, 0);
            }
        });

        Glide.with(mContext)
            .load(listImgSRC.get(position).imgRightSRC)
            .centerCrop()
            .into(holder.imgRight);
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgClickListener.imageClickListener(position, 1);
            }
        });
    }


    public static class ImagesViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLeft;
        ImageView imgRight;

        ImagesViewHolder(View itemView) {
            super(itemView);
            imgLeft = itemView.findViewById(R.id.imgLeft);
            // Integer division gives square cells: a 1080-pixel-wide screen yields 540 by 540
            // pixels per image, and an odd width drops one pixel.
            imgLeft.getLayoutParams().width = width / 2;
            imgLeft.getLayoutParams().height = width / 2;
            imgRight = itemView.findViewById(R.id.imgRight);
            imgRight.getLayoutParams().width = width / 2;
            imgRight.getLayoutParams().height = width / 2;
        }
    }
}
