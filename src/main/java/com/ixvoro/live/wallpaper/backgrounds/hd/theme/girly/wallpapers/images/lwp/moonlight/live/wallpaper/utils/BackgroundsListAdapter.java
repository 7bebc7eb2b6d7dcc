/*
 * Shows the names from the backgrounds string array as a list of rows, each with a radio button
 * that is checked when its row index matches the background index saved in the
 * "LiveWallpaperPrefs" shared preferences. The adapter keeps the hosting Context for two jobs:
 * reading those preferences and, cast to BackgroundsListClickListener, receiving taps. A context
 * that does not implement that interface makes the constructor throw ClassCastException.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands off to bindVH, which sets the
 * text, the checked state and the click handlers.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens.BackgroundsListClickListener;

public class BackgroundsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private BackgroundsListClickListener backgroundsListAdapterClickListener;

    private String[] backgroundsList;

    public BackgroundsListAdapter(Context context) {
        mContext = context;
        // The array is read once here, so its length fixes getItemCount for the life of the
        // adapter.
        backgroundsList = context.getResources().getStringArray(R.array.backgrounds);

        // This statement ensures that the hosting activity implements BackgroundsListClickListener
        try {
            // Instantiate the BackgroundsListClickListener so we can send events to the host
            backgroundsListAdapterClickListener = (BackgroundsListClickListener) context;
        } catch (ClassCastException e) {
            // The hosting activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement BackgroundsListClickListener");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.backgrounds_list_row, parent, false);
        return new BackgroundsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
            bindVH(vh, position);
    }

    @Override
    public int getItemCount() {
        return backgroundsList.length;
    }


    private void bindVH(final RecyclerView.ViewHolder vh, final int position) {
            final BackgroundsViewHolder holder = (BackgroundsViewHolder) vh;

            holder.txtNameBLR.setText(backgroundsList[position]);

            SharedPreferences sharedPreferences = mContext.getSharedPreferences("LiveWallpaperPrefs", Context.MODE_PRIVATE);
            // The saved index is stored as a string and parsed here. The default "0" checks the
            // first row when nothing has been saved, and a non-numeric stored value would throw
            // NumberFormatException during binding.
            int backgSelected = Integer.valueOf(sharedPreferences.getString("prefs_background", "0"));
            // The state is set to false on every non-matching row as well, because holders are
            // recycled and a reused row would otherwise keep the check from its previous position.
            holder.radioButtonBLR.setChecked(backgSelected == position);

            // The row and the radio button both forward the same radio button and bound position
            // to the host. The adapter never writes the preference or refreshes rows itself, so
            // any change in the checks depends on what the listener does.
            holder.rLayBLR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backgroundsListAdapterClickListener.chooseBackgroundFromList(holder.radioButtonBLR, position);
                }
            });

            holder.radioButtonBLR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backgroundsListAdapterClickListener.chooseBackgroundFromList(holder.radioButtonBLR, position);
                }
            });
        }





    /**
     * Looks up the three row views by id once per inflated row, so binding does not search the
     * layout again.
     */
    public static class BackgroundsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rLayBLR;
        RadioButton radioButtonBLR;
        TextView txtNameBLR;

        BackgroundsViewHolder(View itemView) {
            super(itemView);
            rLayBLR = itemView.findViewById(R.id.rLayBLR);
            radioButtonBLR = itemView.findViewById(R.id.radioBtnBLR);
            txtNameBLR = itemView.findViewById(R.id.txtNameBLR);

        }
    }
}
