/*
 * Shows preset color swatches and restores a saved selection from the shared preferences when the
 * saved flag marks this color list as the source of the last choice. The constructor reads the
 * flag and the saved position once. bindItem uses them until the first click, after which
 * userSelected switches the mark to selectedPosition. Clicks notify the ColorSelectListener before
 * the mark moves.
 */
package app.editor.swatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import res.R;

import listeners.ColorSelectListener;

public class PresetSwatchAdapter extends RecyclerView.Adapter<PresetSwatchAdapter.PresetSwatchViewHolder> {
    public int selectedPosition = -1;
    private int[] colors;

    private ColorSelectListener listener = null;
    /**
     * Becomes true on the first click and is never reset, so the saved position is shown only
     * until the user picks a swatch.
     */
    private boolean userSelected = false;
    private final String savedFlag;
    private int savedColorPosition;

    public PresetSwatchAdapter(Context context, int[] colors) {
        this.colors = colors;

        SharedPreferences prefs = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
        // Read only here; later preference changes do not reach an existing adapter.
        savedColorPosition = prefs.getInt("colorPosition", -1); // default = -1 (no item selected)
        savedFlag = prefs.getString("flag", "color white"); // default = "color white"
    }

    public static class PresetSwatchViewHolder extends RecyclerView.ViewHolder {
        ImageView swatch,selectedMark;

        public PresetSwatchViewHolder(View itemView) {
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
        userSelected = true;
        notifyDataSetChanged();
    }
    public void  bindItem(@NonNull PresetSwatchViewHolder holder, int position) {

           // Only the flag1 color value enables the saved position. For example, with a saved
           // colorPosition of 3 the fourth swatch is marked; after a click on position 5 the mark
           // moves there.
           if (savedFlag.equals("flag1 color")) {
                if (userSelected) {
                    if (selectedPosition == position) {
                        holder.selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedMark.setVisibility(View.GONE);
                    }
                } else {
                   if (savedColorPosition == position) {
                        holder.selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedMark.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any other flag, including the color white default, means no saved choice
                // applies. selectedPosition starts at -1, so nothing is marked until a click.
                if (selectedPosition == position) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.GONE);
                }
            }


        holder.swatch.setBackgroundColor(colors[position]);
        holder.swatch.setOnClickListener(v -> {
            onItemClick(position,v);
        });
    }
    @Override
    public PresetSwatchViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_color, group, false);
        return new PresetSwatchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull PresetSwatchViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void setOnItemClickListener(ColorSelectListener listener) {
        this.listener = listener;
    }
}
