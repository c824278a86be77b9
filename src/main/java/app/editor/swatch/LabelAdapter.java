/*
 * Shows a row of text labels and marks the selected one by its text color instead of a separate
 * mark. A click passes only the position to the IndexSelectListener, then updates the highlight
 * and rebinds all rows.
 */
package app.editor.swatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

import listeners.IndexSelectListener;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    private String [] labels ;
    private Context context;
    /**
     * Starts at 2, so the third label is highlighted before any click. With fewer than three
     * labels, none is highlighted.
     */
    public int selectedPosition = 2;
    private IndexSelectListener listener = null;

    public LabelAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        public LabelViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_label);
        }
    }
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onIndexSelected(position);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void  bindItem(@NonNull LabelViewHolder holder, int position) {
        if(selectedPosition == position){
            // Both branches set a color on every bind, so a recycled row never keeps the highlight
            // from its previous position.
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.highlight_color));
        }else {
            holder.label.setTextColor(ContextCompat.getColor(context,R.color.primary_color));
        }

        holder.label.setText(labels[position]);
        // The click target is the label itself, reattached per bind so the captured position
        // matches the row.
        holder.label.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }
    public void setOnItemClickListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public LabelAdapter.LabelViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_label, group, false);
        return new LabelViewHolder(view);
    }

}
