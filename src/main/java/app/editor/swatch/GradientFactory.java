/*
 * Shows a scrollable grid of fixed four-colour diagonal gradient swatches, each labelled with a
 * number, and marks one of them as chosen. The drawables are built once when the adapter is
 * created, and each bind reuses the drawable for its position. Clicks are passed to a
 * ColorSelectListener, after which every row is rebound. The marked row comes from one of two
 * sources: a position saved in shared preferences, used only while the stored mode is gradient
 * mode and no click has happened yet, or the last position clicked.
 */
package app.editor.swatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import app.res.DrawableIds;
import app.res.LayoutIds;

import listeners.ColorSelectListener;

public class GradientFactory extends RecyclerView.Adapter {
    /**
     * Display numbers, read by position alongside the gradients array. Position 0 shows "grad 1".
     * Both arrays hold 59 entries, so every index below getItemCount has a label.
     */
    private int[] labels = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59};
    /**
     * Built in the field initializer, so a malformed hex string makes Color.parseColor throw while
     * the adapter is being constructed. Eight-digit strings are read as alpha followed by RGB.
     */
    private PaintDrawable[] gradients = {createGradient("#231557", "#44107A", "#FF1361", "#FFF800"), createGradient("#EACCF8", "#6654F1", "#EACCF8", "#FF4081"), createGradient("#eea2a2", "#fee140", "#ff8c7f", "#f99185"), createGradient("#16d9e3", "#30c7ec", "#46aef7", "#b12a5b"), createGradient("#4facfe", "#38f9d7", "#43e97b", "#00f2fe"), createGradient("#f093fb", "#f5576c", "#084a8c", "#46aef7"), createGradient("#69ef0a0e", "#13ec13", "#fd868c", "#FF4081"), createGradient("#0ce3f2", "#4d43ed", "#7b5fac", "#f12020"), createGradient("#035546", "#f18271", "#f3a469", "#3cba92"), createGradient("#fcd304", "#e313cb", "#b8235a", "#801357"), createGradient("#44c489", "#28a9ae", "#6c4f63", "#432c39"), createGradient("#05b9f0", "#fa7383", "#801357", "#1c1a27"), createGradient("#3d1635", "#6b82f6", "#88d3ce", "#6e45e2"), createGradient("#0a13ef", "#fcd838", "#7474b0", "#c00df6"), createGradient("#13547a", "#f18a14", "#80d0c7", "#6360fe"), createGradient("#c79081", "#dfa579", "#f77062", "#f98b98"), createGradient("#16a085", "#f4d03f", "#ff5858", "#f09819"), createGradient("#00cdac", "#874da2", "#8ddad5", "#c43a30"), createGradient("#fb4f4f", "#0b9af2", "#000000", "#c06464"), createGradient("#3b41c5", "#a981bb", "#f67d39", "#e8198b"), createGradient("#0fd850", "#f9f047", "#209cff", "#68e0cf"), createGradient("#cc208e", "#fc6076", "#ff9a44", "#6713d2"), createGradient("#ed6ea0", "#ec8c69", "#9be15d", "#00e3ae"), createGradient("#cc208e", "#6713d2", "#b3ffab", "#12fff7"), createGradient("#00dbde", "#FF6B95", "#fc00ff", "#ffafbd"), createGradient("#616161", "#1a2a6c", "#fdbb2d", "#b21f1f"), createGradient("#f83600", "#485563", "#fe8c00", "#ffafbd"), createGradient("#00dbde", "#fc00ff", "#f9d423", "#ff4e50"), createGradient("#0acffe", "#616161", "#495aff", "#9bc5c3"), createGradient("#c31432", "#2b76b9", "#2cacd1", "#240b36"), createGradient("#159957", "#155799", "#ed6ea0", "#ec8c69"), createGradient("#884D80", "#6B8DD6", "#8E37D7", "#ec8c69"), createGradient("#ff4b1f", "#ff9068", "#16bffd", "#cb3066"), createGradient("#0099f7", "#f11712", "#5614b0", "#dbd65c"), createGradient("#4da0b0", "#d39d38", "#fd746c", "#ff9068"), createGradient("#7742B2", "#7742B2", "#F180FF", "#FD8BD9"), createGradient("#A445B2", "#D41872", "#A445B2", "#FF0066"), createGradient("#FF057C", "#7C64D5", "#4CC3FF", "#FFE6FA"), createGradient("#f85032", "#fceabb", "#e73827", "#f8b500"), createGradient("#dd1d23", "#3da40e", "#FF4081", "#8d06e1"), createGradient("#ffa69e", "#5d4954", "#7C98B3", "#637081"), createGradient("#A40606", "#380036", "#0CBABA", "#D98324"), createGradient("#9890e3", "#0ba360", "#d09693", "#3cba92"), createGradient("#ef5858", "#f4a858", "#ac46ec", "#4ce07e"), createGradient("#aa4b6b", "#6b6b83", "#e73827", "#3b8d99"), createGradient("#FF8C00", "#40E0D0", "#3b8d99", "#f8b500"), createGradient("#00F260", "#0575E6", "#20002c", "#cbb4d4"), createGradient("#7b4397", "#24FE41", "#FDFC47", "#dc2430"), createGradient("#d53369", "#cbad6d", "#ffcc33", "#ffb347"), createGradient("#00c6ff", "#0072ff", "#52c234", "#061700"), createGradient("#8E0E00", "#BE5869", "#1F1C18", "#403A3E"), createGradient("#56ab2f", "#DC281E", "#a8e063", "#F00000"), createGradient("#fd1d1d", "#833ab4", "#fd1d1d", "#fcb045"), createGradient("#12c2e9", "#c471ed", "#f64f59", "#f8b500"), createGradient("#642B73", "#C6426E", "#06beb6", "#48b1bf"), createGradient("#FFAFBD", "#4568DC", "#ffc3a0", "#4568DC"), createGradient("#ee0979", "#4ca2cd", "#ff6a00", "#67B26F"), createGradient("#666600", "#999966", "#50C9C3", "#96DEDA"), createGradient("#00416A", "#799F0C", "#e73827", "#FFE000")};
    private ColorSelectListener listener = null;
    /**
     * -1 means no click has happened yet. The field is public, so callers can read it or preset
     * it.
     */
    public int selectedPosition = -1;
    /**
     * Becomes true on the first click and is never reset, so from then on savedPosition no longer
     * affects which row is marked.
     */
    private boolean userSelected = false;

    /**
     * Read only once, in the constructor, so later preference writes are not seen by this adapter
     * instance.
     */
    private int savedPosition;
    private final String colorMode;

    public GradientFactory(Context context) {
        // The position and the mode are both read from the app-wide preferences file named by
        // MainActivity.prefsName.
        SharedPreferences prefs = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
        savedPosition = prefs.getInt("colorPosition", -1); // Default to -1 if not found
        // The default "color white" is not gradient mode, so a missing key means the saved
        // position is never marked.
        colorMode = prefs.getString("flag", "color white");
    }

    /**
     * Static and free of state, so it can build a swatch outside the adapter too. Any string that
     * Color.parseColor rejects throws before a drawable is created.
     */
    public static PaintDrawable createGradient(String color1, String color2, String color3, String color4) {
        // Convert color hex strings to Color ints
        int[] colors = {
                Color.parseColor(color1),
                Color.parseColor(color2),
                Color.parseColor(color3),
                Color.parseColor(color4)
        };

        // Define gradient color stops
        float[] positions = {0.0f, 0.4f, 0.6f, 1.0f};

        // Create a ShaderFactory for the gradient effect
        ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {
            // ShapeDrawable calls resize whenever its bounds change, so the gradient always spans
            // the current size of the view instead of a fixed size.
            @Override
            public Shader resize(int width, int height) {
                // Runs from the top-left to the bottom-right corner. For a 200x100 swatch: color1
                // is at (0,0), color2 at 40% (80,40), color3 at 60% (120,60) and color4 at
                // (200,100). MIRROR only decides how points past the ends of that line are
                // painted.
                return new LinearGradient(0, 0, width, height, colors, positions, Shader.TileMode.MIRROR);
            }
        };

        // Create a PaintDrawable and set the shape and shader factory
        PaintDrawable gradientDrawable = new PaintDrawable();
        // A RectShape fills the whole bounds, so the gradient covers the swatch edge to edge.
        gradientDrawable.setShape(new RectShape());  // Set shape to a rectangle
        // Without the shader factory, the PaintDrawable would paint only its flat paint colour.
        gradientDrawable.setShaderFactory(shaderFactory);  // Apply the gradient shader

        return gradientDrawable;
    }

    /**
     * The listener is told first, with the clicked view and position. The selection state is
     * updated afterwards, and the full rebind then hides the mark on the row that was marked
     * before.
     */
    private void onItemClicked(int position, View itemView) {
        if (listener != null) {
            listener.onColorSelected(itemView, position);
        }
        selectedPosition = position;
        userSelected = true;
        notifyDataSetChanged();
    }

    /**
     * Sets the label, picks whether the selection mark shows, and attaches the shared drawable and
     * the click handler. Every branch sets the mark explicitly, so a recycled view never keeps a
     * stale mark.
     */
    public void bindItem(ColorHolder holder, int position) {
        holder.label.setText(String.format("grad %d", labels[position]));

        // In gradient mode the saved choice is marked until the user picks another one
        if (colorMode.equals("flag2 gradient")) {
            if (userSelected) {
                if (selectedPosition == position) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.GONE);
                }
            } else {
                if (savedPosition == position) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.GONE);
                }
            }
        } else {
            // Outside gradient mode, selectedPosition starts at -1, so no row shows a mark until
            // the user clicks one.
            if (selectedPosition == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
        }

        // The same drawable instance from the array is used for this position every time it is
        // bound.
        holder.swatch.setBackground(gradients[position]);
        // The lambda captures the position at bind time. Every click triggers a full rebind, so
        // these handlers are set again.
        holder.swatch.setOnClickListener(clickedView -> onItemClicked(position, clickedView));
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.gradientItem, parent, false);
        return new ColorHolder(itemView);
    }

    public void setListener(ColorSelectListener clickListener) {
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The count comes from gradients, so labels must be at least as long for bindItem to index
        // it.
        return gradients.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder above.
        bindItem((ColorHolder) holder, position);
    }

    /**
     * Looks up the three child views once per inflated item, so binding does not search the view
     * tree again.
     */
    public static class ColorHolder extends RecyclerView.ViewHolder {
        ImageView swatch;
        TextView label;
        View selectedMark;

        public ColorHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(DrawableIds.itemImage);
            label = itemView.findViewById(DrawableIds.itemLabel);
            selectedMark = itemView.findViewById(DrawableIds.selectedMark);
        }
    }
}
