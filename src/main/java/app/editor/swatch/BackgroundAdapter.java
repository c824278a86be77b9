/*
 * Supplies the row of background choices in the editor: each of the 19 items shows an icon and a
 * label from two parallel arrays, plus a frame that marks the current choice. The adapter does not
 * hold the selection itself. Each bind reads the chosen position and a flag string from the app's
 * shared preferences, so whoever handles a click must store the new position there before the
 * adapter redraws. A click goes to the registered listener, and then every item is rebound so the
 * frames follow the stored choice.
 */
package app.editor.swatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import listener.ItemClickListener;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    private Context context;

    /**
     * Icon drawables in display order. The labels below must list the same number of entries in
     * the same order, because getItemCount uses this array's length and binding indexes both
     * arrays with the same position.
     */
    private int[] iconIds = {DrawableIds.bg_gallery, DrawableIds.bg_blur, DrawableIds.bg_white, DrawableIds.bg_color,
            DrawableIds.bg_gradient, DrawableIds.bg_flower, DrawableIds.bg_nature, DrawableIds.bg_pattern,
            DrawableIds.bg_lovely, DrawableIds.bg_thanks, DrawableIds.bg_fruits, DrawableIds.bg_halloween,
            DrawableIds.bg_xmas, DrawableIds.bg_artistic, DrawableIds.bg_dot, DrawableIds.bg_emoji,
            DrawableIds.bg_texture, DrawableIds.bg_unicorn, DrawableIds.bg_abstract};
    private String[] labels = {"Gallery", "Blur bg", "White", "Color",
            "Gradient", "Flower", "Nature", "Pattern",
            "Lovely", "Thanks..", "Fruits", "Hallow..",
            "Xmas", "Artistic", "Dot", "Emoji",
            "Texture", "Unicorn", "Abstract"};

    /**
     * Stays null until setOnItemClickListener is called; clicks before that still refresh the
     * list.
     */
    private ItemClickListener listener = null;

    public BackgroundAdapter(Context context) {

        this.context = context;
    }

    /**
     * Runs the listener first and only then rebinds every item, so any selection the listener
     * writes to shared preferences is already visible when the frames are redrawn.
     */
    private void onItemClicked(int position, View view) {

        if (listener != null) {

            listener.onItemClick(view, position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup c_parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(c_parent.getContext());
        View viewBackgroundItem = inflater.inflate(LayoutIds.item_background, c_parent, false);

        return new BackgroundViewHolder(viewBackgroundItem);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(BackgroundAdapter.BackgroundViewHolder holder, int position) {

        // Reads the stored selection on every bind. With nothing stored, position 2 (the White
        // item) and the flag "color white" are assumed, so White starts framed.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MainActivity.prefsName,
                Context.MODE_PRIVATE);
        int backgroundPosition = sharedPreferences.getInt("backgroundPosition", 2);
        String currentFlag = sharedPreferences.getString("flag", "color white");
        String previousFlag = sharedPreferences.getString("previousFlagString", "color white");

        if (currentFlag != null) {
            // Any recognised flag draws the selected frame on the stored position and the normal
            // frame on every other item; only the blur flag uses a different selected frame.
            switch (currentFlag) {

                case "flag16 abstract":
                case "flag4 nature":
                case "flag2 gradient":
                case "color white":
                case "flag1 color":
                case "flag6 lovePattern":
                case "flag12 dot":
                case "flag3 flower":
                case "flag9 halloween":
                case "flag8 fruit":
                case "flag5 pattern":
                case "flag7 thanksgiving":
                case "flag10 xmas":
                case "flag11 artistic":
                case "flag15 unicorn":
                case "flag13 emoji":
                case "flag14 texture":

                    if (backgroundPosition == position) {

                        holder.frame.setBackground(context.getResources().getDrawable(DrawableIds.frame_selected));
                    } else {

                        holder.frame.setBackground(context.getResources().getDrawable(DrawableIds.frame_normal));
                    }
                    break;

                case "blur image":

                    if (backgroundPosition == position) {

                        holder.frame.setBackground(context.getResources().getDrawable(DrawableIds.frame_selected_blur));
                    } else {

                        holder.frame.setBackground(context.getResources().getDrawable(DrawableIds.frame_normal));
                    }

                    break;

                // An unrecognised flag leaves the frame untouched and is replaced by the stored
                // previous flag, which is then written back below.
                default:
                    currentFlag = previousFlag;
                    break;
            }
        }

        // Writes the flag back on every bind, so after one pass an unknown flag in preferences has
        // been overwritten by the previous one; a null flag is written back as null.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("flag", currentFlag);
        editor.apply();

        holder.icon.setImageResource(iconIds[position]);
        holder.title.setText(String.format("%s", labels[position]));
        holder.icon.setContentDescription(labels[position]);

        // The click uses the position captured at bind time; the full rebind after each click
        // keeps that position current.
        holder.icon.setOnClickListener(v -> onItemClicked(position, v));
    }

    public void setOnItemClickListener(ItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * Looks up the four views once when the row is inflated; the layout is kept, though binding
     * uses only title, icon and frame.
     */
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView icon, frame;
        TextView title;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(ResourceIds.background_title);
            icon = itemView.findViewById(ResourceIds.background_icon);
            frame = itemView.findViewById(ResourceIds.background_frame);
            layout = itemView.findViewById(ResourceIds.background_layout);
        }
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }
}
