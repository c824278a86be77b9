/*
 * Shows image thumbnails loaded from URL strings with Glide, with two independent highlights on
 * each row. One is a single-selection frame that follows the last click. The other is a check
 * frame shown for every position the caller puts into the public selectedItems list. Clicks go to
 * an OnThumbnailCheckedListener together with a flag saying whether that row was already selected.
 * Every click then rebinds all rows.
 */
package app.editor.swatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import com.bumptech.glide.Glide;

import app.res.DrawableIds;
import app.res.LayoutIds;

import listeners.OnThumbnailCheckedListener;

import java.util.ArrayList;

public class FilterEffect extends RecyclerView.Adapter {
    /**
     * -1 until the first click, so no selection frame shows at first.
     */
    public int selectedPosition = -1;
    private MainActivity activity;
    private OnThumbnailCheckedListener listener = null;
    private String[] urls;
    /**
     * Raw list filled by callers. bindItem looks positions up with contains, so the entries must
     * be Integer objects for the autoboxed position to match.
     */
    public ArrayList selectedItems;

    public FilterEffect(MainActivity mainActivity, String[] imageUrls) {
        activity = mainActivity;
        urls = imageUrls;
        selectedItems = new ArrayList();
    }

    /**
     * The flag is computed before selectedPosition changes, so a second click on the same row
     * sends true and a first click sends false.
     */
    private void onItemClicked(int position, View itemView) {
        // The flag tells the listener whether the item was already selected
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onThumbnailChecked(position, true);
            }
        } else if (listener != null) {
            listener.onThumbnailChecked(position, false);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.thumbnailItem, parent, false);
        return new ThumbnailHolder(itemView);
    }

    public void bindItem(ThumbnailHolder holder, int position) {
        // Every branch sets the visibility explicitly, so a recycled view never keeps a frame from
        // a previous position.
        if (selectedItems.contains(position)) {
            holder.checkFrame.setVisibility(View.VISIBLE);
        } else {
            holder.checkFrame.setVisibility(View.GONE);
        }

        if (selectedPosition == position) {
            holder.selectionFrame.setVisibility(View.VISIBLE);
        } else {
            holder.selectionFrame.setVisibility(View.GONE);
        }

        // thumbnail(0.5f) first shows a half-size version of the image while the full image loads
        // into the same ImageView.
        Glide.with(activity).load(urls[position]).thumbnail(0.5f).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(clickedView -> onItemClicked(position, clickedView));
    }

    public void setListener(OnThumbnailCheckedListener clickListener) {
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The item count follows the URL array passed to the constructor.
        return urls.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder.
        bindItem((ThumbnailHolder) holder, position);
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView thumbnail;
        CardView selectionFrame;
        ImageView badge;
        CardView checkFrame;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(DrawableIds.itemLabel);
            thumbnail = itemView.findViewById(DrawableIds.itemIcon);
            selectionFrame = itemView.findViewById(DrawableIds.selectionIndicator);
            badge = itemView.findViewById(DrawableIds.badgeImage);
            checkFrame = itemView.findViewById(DrawableIds.checkFrame);
        }
    }
}
