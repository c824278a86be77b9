/*
 * Shows tab labels with an indicator view colored for the selected tab, and can size every tab to
 * a quarter of the screen width. A click reports the position and the fillWidth setting to the
 * TabSelectListener, then moves the selection and rebinds all rows.
 */
package app.editor.swatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import res.R;

import listeners.TabSelectListener;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    private String [] labels ;
    private boolean fillWidth;
    /**
     * Starts at 0, so the first tab is shown as selected.
     */
    public int selectedPosition = 0;

    private MainActivity activity;
    private TabSelectListener listener = null;
    private int itemWidth;

    public TabAdapter(MainActivity activity, String[] labels, boolean fillWidth) {
        this.labels = labels;
        this.fillWidth = fillWidth;
        this.activity = activity;

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Computed once from the display width. On a screen 1080 pixels wide each tab gets 270
        // pixels, so four tabs span the row.
        this.itemWidth = screenWidth / 4;
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        RelativeLayout container;
        View background;

        public TabViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_label);
            container = itemView.findViewById(R.id.tab_container);
            background = itemView.findViewById(R.id.tab_indicator);
        }
    }
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onTabSelected(position,this.fillWidth);
        }
         selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public TabAdapter.TabViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_tab, group, false);
        return new TabViewHolder(view);
    }

    public void  bindItem(@NonNull TabViewHolder holder, int position) {
        if(fillWidth ){
            // Changes the container's existing layout params in place. When fillWidth is false,
            // the width from the item_tab layout is left as it is.
            holder.container.getLayoutParams().width = itemWidth;
        }
        holder.label.setText(labels[position]);
        // The indicator view, not the label, carries the selection color.
        if(selectedPosition == position){
            holder.background.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_color));
        }else {
            holder.background.setBackgroundColor(ContextCompat.getColor(activity, R.color.tab_unselected_color));
        }
        holder.label.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }
    public void setOnItemClickListener(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        bindItem(holder,position);
    }

}
