/*
 * An adapter that keeps the array of drawable ids it is given and shows one row per id, so
 * getItemCount is the array length. Each bind sets the row's image, shows its frame only when the
 * row's position equals selectedLevel, and sets a click handler for that position. A click goes to
 * the listener first, so the listener still sees the old selection, and then every row is rebound.
 */
package app.editor.swatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import listeners.OnThumbnailCheckedListener;

/**
 * The shape list of the canvas editor: one thumbnail per shape mask, with the selected level
 * framed; -1 when none is selected. A click tells the listener whether that shape was already
 * selected, then moves the selection and rebinds every row.
 */
public class BlurController extends RecyclerView.Adapter<BlurController.ShapeHolder> {
    public int selectedLevel = -1;
    private final int[] shapeIds;
    private OnThumbnailCheckedListener listener = null;

    public BlurController(Context context, int[] shapeIds) {
        this.shapeIds = shapeIds;
    }

    private void onItemClicked(int position) {
        if (listener != null) {
            // The flag compares against the selection before it moves. With selectedLevel 2,
            // tapping row 2 reports true and tapping row 3 reports false, and then selectedLevel
            // becomes 3.
            listener.onThumbnailChecked(position, selectedLevel == position);
        }
        selectedLevel = position;
        // A full rebind is needed because two rows change: the old frame must hide and the new
        // frame must show.
        notifyDataSetChanged();
    }

    public void setListener(OnThumbnailCheckedListener clickListener) {
        listener = clickListener;
    }

    @Override
    public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.thumbnailItem, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeHolder holder, int position) {
        holder.selectionFrame.setVisibility(selectedLevel == position ? View.VISIBLE : View.GONE);
        holder.thumbnail.setImageResource(shapeIds[position]);
        // The handler captures the position at bind time. Rebinding on every click keeps each
        // handler in step with its row.
        holder.thumbnail.setOnClickListener(clickedView -> onItemClicked(position));
    }

    @Override
    public int getItemCount() {
        return shapeIds.length;
    }

    public static class ShapeHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View selectionFrame;

        public ShapeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(DrawableIds.itemIcon);
            selectionFrame = itemView.findViewById(DrawableIds.selectionIndicator);
        }
    }
}
