/*
 * Lists bitmaps as selectable images and marks one of them, starting from a position saved in the
 * shared preferences. A click passes the view, position and bitmap to the BitmapSelectListener,
 * then moves the mark and rebinds all rows. Callers can also move the mark with
 * setSelectedPosition and read it with getSelectedPosition.
 */
package app.editor.swatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import res.R;

import listeners.BitmapSelectListener;

import java.util.ArrayList;

public class BitmapAdapter extends RecyclerView.Adapter<BitmapAdapter.BitmapViewHolder> {
    /**
     * Untyped list whose elements are cast to Bitmap on every bind and click, so it must hold only
     * Bitmap objects.
     */
    private ArrayList bitmaps;
    private int selectedPosition;

    private BitmapSelectListener listener = null;

    public static class BitmapViewHolder extends RecyclerView.ViewHolder {
        ImageView image,selectedMark;


        public BitmapViewHolder(View itemView) {
            super(itemView);
           image = itemView.findViewById(R.id.item_image);
            selectedMark = itemView.findViewById(R.id.item_selected);
        }
    }

    public BitmapAdapter(Context context, ArrayList bitmapList) {
        this.bitmaps = bitmapList;
        SharedPreferences prefs = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
        // Restores the marked item from the selectedPos key. The default of -1 matches no
        // position, so nothing is marked.
        selectedPosition = prefs.getInt("selectedPos", -1);
    }
    private void onItemClick(int position, View view) {
        if (listener != null) {
            // The bitmap is read from the list at click time, so the listener receives the image
            // shown at that position.
            listener.onBitmapSelected(view,position, (Bitmap) bitmaps.get(position));
        }
         selectedPosition = position;
        notifyDataSetChanged();
    }
    public void  bindItem(@NonNull BitmapViewHolder holder, int position) {
        holder.image.setImageBitmap((Bitmap) bitmaps.get(position));
         if(selectedPosition == position){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // Reattached on every bind because holders are reused; notifyDataSetChanged keeps the
        // captured position in step.
        holder.image.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }
    @Override
    public BitmapViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_bitmap, group, false);
        return new BitmapViewHolder(view);
    }
   // set the selected position from outside the adapter.
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // refresh the list
    }

    public void setOnItemClickListener(BitmapSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
    @Override
    public void onBindViewHolder(@NonNull BitmapViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
