/*
 * Shows image items labelled D1 upward, with the item at position 9 labelled Clear, and marks the
 * chosen one. A click reports the view and position to a ColorSelectListener, then moves the mark
 * and rebinds all rows so the old mark disappears.
 */
package app.editor.swatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

import listeners.ColorSelectListener;

public class DigitAdapter extends RecyclerView.Adapter<DigitAdapter.DigitViewHolder> {
    private int[] imageResIds;
    /**
     * Never assigned before the first click, so it starts at 0 and the first item is marked.
     */
    private int selectedPosition;
    /**
     * Label numbers by position: position 0 shows D1 and position 8 shows D9.
     */
    private int[] numbers = {1,2,3,4,5,6,7,8,9,10};

    private ColorSelectListener listener = null;


    public static class DigitViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView image,selectedMark;


        public DigitViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_label);
            image = itemView.findViewById(R.id.item_image);
            selectedMark = itemView.findViewById(R.id.item_selected);

        }
    }
    public DigitAdapter(Context context,int[] imageResIds) {
        this.imageResIds = imageResIds;
    }
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onColorSelected(view,position);
        }
         selectedPosition = position;
        notifyDataSetChanged();
    }
    public void  bindItem(@NonNull DigitViewHolder holder, int position) {
        if(selectedPosition == position){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // Each entry is a drawable resource id set directly on the image view.
        holder.image.setImageResource(imageResIds[position]);
        // The tenth item reads Clear instead of a number, so D10 is never shown.
        if(position==9){
            holder.label.setText("Clear" );
        }else {
            holder.label.setText(String.format("D%d", numbers[position]));
        }
        holder.image.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }
    @Override
    public DigitViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_digit, group, false);
        return new DigitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    @Override
    public void onBindViewHolder(@NonNull DigitViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void setOnItemClickListener(ColorSelectListener listener) {
        this.listener = listener;
    }
}
