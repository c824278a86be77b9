/*
 * Shows a list of image resources loaded with Glide, with one of them marked as selected. The last
 * item clicked is marked, and the first item is marked at the start. Clicks go to an
 * OnImageCheckedListener with a flag that is true when that item was already selected. After every
 * click, all rows are rebound so only one mark is visible.
 */
package app.editor.swatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.res.DrawableIds;
import app.res.LayoutIds;

import listeners.OnImageCheckedListener;

public class StickerPaths extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first image is marked before any click.
     */
    public int selectedPosition = 0;
    private Context context;
    private int[] imageIds;
    private OnImageCheckedListener listener = null;

    public StickerPaths(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    /**
     * The flag is computed before selectedPosition changes, so clicking the marked item again
     * sends true.
     */
    private void onItemClicked(int position, View itemView) {
        // The flag tells the listener whether the item was already selected
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onImageChecked(position, true);
            }
        } else if (listener != null) {
            listener.onImageChecked(position, false);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.imageItem, parent, false);
        return new ImageHolder(itemView);
    }

    public void bindItem(ImageHolder holder, int position) {
        // Both branches set the visibility, so a recycled view never keeps another position's
        // mark.
        if (selectedPosition == position) {
            holder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectionMark.setVisibility(View.GONE);
        }

        // Glide loads the resource id into the view, so every bind requests the image again for
        // the current position.
        Glide.with(context).load(imageIds[position]).into(holder.image);
        holder.image.setOnClickListener(clickedView -> onItemClicked(position, clickedView));
    }

    public void setListener(OnImageCheckedListener clickListener) {
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the id array given to the constructor.
        return imageIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder.
        bindItem((ImageHolder) holder, position);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView selectionMark;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(DrawableIds.itemImage);
            selectionMark = itemView.findViewById(DrawableIds.selectionIndicator);
        }
    }
}
