/*
 * Lists aspect-ratio presets as icons, each with a badge image and a text label, and highlights
 * the selected one. Three parallel arrays, each with 17 entries, are read by position. Binding
 * renders the icon to a bitmap only to learn its intrinsic size, then sizes the icon container to
 * match. A click updates selectedPosition, informs an OnRatioSelectedListener and rebinds every
 * row.
 */
package app.editor.swatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.res.ResourceIds;
import app.res.DrawableIds;
import app.res.LayoutIds;

import listeners.OnRatioSelectedListener;

public class RatioAdapter extends RecyclerView.Adapter {

    /**
     * Some text repeats, so labels alone do not identify a preset. The position, also used to
     * index iconIds and overlayIcons, does.
     */
    private String[] labels = new String[]{"1:1", "4:5", "Story", "Post", "Cover", "Post", "Cover", " Post", "Header", "5:4", "3:4", "4:3", "2:3", "3:2", "9:16", "16:9", "1:2"};
    private int[] iconIds = {ResourceIds.ratioSquare, ResourceIds.ratioPortrait4x5, ResourceIds.ratioStory, ResourceIds.ratioPost, ResourceIds.ratioCover, ResourceIds.ratioSinglePost, ResourceIds.ratioSingleCover, ResourceIds.ratioHeaderPost, ResourceIds.ratioHeader, ResourceIds.ratio5x4, ResourceIds.ratio3x4, ResourceIds.ratio4x3, ResourceIds.ratio2x3, ResourceIds.ratio3x2, ResourceIds.ratio9x16, ResourceIds.ratio16x9, ResourceIds.ratio1x2};
    private int[] overlayIcons = new int[]{ResourceIds.storyBadge, ResourceIds.storyBadge, ResourceIds.storyBadge, ResourceIds.postCoverBadge, ResourceIds.postCoverBadge, ResourceIds.singlePostBadge, ResourceIds.singleCoverBadge, ResourceIds.headerBadge, ResourceIds.headerBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge, ResourceIds.plainRatioBadge};
    private OnRatioSelectedListener listener = null;
    /**
     * Starts at 0, so the first preset is highlighted before any click.
     */
    public int selectedPosition = 0;
    private Context context;

    public RatioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. The drawable must
     * report a positive intrinsic width and height, or Bitmap.createBitmap throws.
     */
    private Bitmap loadBitmap(int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * selectedPosition is updated before the listener is called, so the listener already sees the
     * new value.
     */
    private void onItemClicked(int position, View itemView) {
        selectedPosition = position;
        if (listener != null) {
            listener.onRatioSelected(itemView, position);
        }
        notifyDataSetChanged();
    }

    /**
     * A new bitmap is rendered on every bind. It is only used here to size the container.
     */
    public void bindItem(RatioHolder holder, int position) {
        // Size the container to the icon's intrinsic size
        Bitmap bitmap = loadBitmap(iconIds[position]);
        if (bitmap != null) {
            // Example: an icon with an intrinsic size of 40x50 px gives a 40x50 container.
            // Aligning it to the bottom and centring it horizontally makes icons of different
            // shapes sit on a shared baseline.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.container.setLayoutParams(params);
        }
        // The badge resource is set before the tint below, so the tint applies to the drawable
        // just placed in the view.
        holder.overlay.setImageResource(overlayIcons[position]);
        holder.icon.setImageResource(iconIds[position]);
        holder.label.setText(String.format("%s", labels[position]));
        holder.icon.setContentDescription(labels[position]);
        holder.itemView.setOnClickListener(clickedView -> onItemClicked(position, clickedView));

        if (selectedPosition == position) {
            // SRC_ATOP recolours only the icon's opaque pixels, so its outline keeps its shape.
            holder.icon.setColorFilter(context.getResources().getColor(
                    ResourceIds2.selectedIconTint), PorterDuff.Mode.SRC_ATOP);
            DrawableCompat.setTint(holder.overlay.getDrawable().mutate(),
                    context.getResources().getColor(ResourceIds2.selectedBadgeTint));
        } else {
            // Only the icon filter is cleared here. The badge is not tinted again on this path.
            holder.icon.clearColorFilter();
        }

        Drawable drawable = AppCompatResources.getDrawable(context, overlayIcons[position]);
        Drawable wrappedDrawable = null;
        if (drawable != null) {
            wrappedDrawable = DrawableCompat.wrap(drawable);
        }
        if (wrappedDrawable != null) {
            DrawableCompat.setTint(wrappedDrawable, 0xFF000000);
        }
    }

    @Override
    public RatioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.ratioItem, parent, false);
        return new RatioHolder(itemView);
    }

    public void setListener(OnRatioSelectedListener clickListener) {
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows iconIds, so labels and overlayIcons must be at least as long.
        return iconIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder.
        bindItem((RatioHolder) holder, position);
    }

    public static class RatioHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView overlay;
        TextView label;
        RelativeLayout container;

        public RatioHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(DrawableIds.ratioLabel);
            icon = itemView.findViewById(DrawableIds.itemIcon);
            overlay = itemView.findViewById(DrawableIds.overlayImage);
            container = itemView.findViewById(DrawableIds.iconContainer);
        }
    }
}
