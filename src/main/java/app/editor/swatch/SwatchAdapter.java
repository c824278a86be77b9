/*
 * Shows a row of solid color swatches and marks the selected one. A click reports the view and
 * position to the ColorSelectListener, then moves the mark and rebinds every row, so only one
 * swatch carries it.
 */
package app.editor.swatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

import listeners.ColorSelectListener;

public class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {
    /**
     * Starts at 0, so the first swatch is marked before any click. It is public, so callers can
     * change it directly, but such a change shows only after the next rebind.
     */
    public int selectedPosition = 0;
    private int[] colors;

    private ColorSelectListener listener = null;


    public SwatchAdapter(Context context, int[] colors) {
        this.colors = colors;
    }

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {
        ImageView swatch,selectedMark;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.color_swatch);
            selectedMark = itemView.findViewById(R.id.color_selected);

        }
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onColorSelected(view,position);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void bindItem(@NonNull SwatchViewHolder holder, int position) {
       if(selectedPosition == position){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // Each int in colors is applied directly as the swatch's background color value.
        holder.swatch.setBackgroundColor(colors[position]);

        holder.swatch.setOnClickListener(v -> {
            // The handler is re-set on each bind so a recycled holder reports its current
            // position.
            onItemClick(position,v);
        });
    }
    @Override
    public SwatchViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_color, group, false);
        return new SwatchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchViewHolder holder, int position) {
         bindItem(holder,position);
    }

    public void setOnItemClickListener(ColorSelectListener listener) {
        this.listener = listener;
    }


}
