/*
 * Drives one list of editor options whose kind is chosen by the mode string: color swatches,
 * background swatches, font samples or shader thumbnails. The mode picks the row layout in
 * onCreateViewHolder, the views the holder looks up, what bindOption draws, which click handler is
 * attached and where getItemCount reads its length. Clicks are reported by casting the context to
 * the listener interface for that mode, so the context passed in must implement that interface.
 * The font list is the only one that keeps state: a selected position that dims every other
 * sample.
 */
package app.editor.swatch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * Implemented by the context of a "BG LIST" adapter; it receives the index of the tapped
     * swatch.
     */
    public interface BackgroundListener {
        void onBackgroundSelected(int position);
    }

    public interface ColorListener {
        void onColorSelected(int position);
    }

    public interface FontListener {
        void onFontSelected(int position);
    }

    /**
     * Index of the highlighted font; it starts on the first font and changes only on a font click.
     */
    private int selectedPosition = 0;

    private Context context;
    private Fragment fragment;

    private String mode;

    private DisplayMetrics metrics;

    /**
     * Set only by the font constructor. resourceIds and metrics are set only by the other
     * constructor, so "FONTS" needs the first one and the other three modes need the second.
     */
    private String[] fontFiles;
    private int[] resourceIds;

    /**
     * Text drawn in each font row, one entry per position.
     */
    private String[] fontSamples = {"ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC",
            "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC"};

    public OptionAdapter(Context context, String[] fontFiles, String mode) {

        this.context = context;
        this.fontFiles = fontFiles;
        this.mode = mode;
    }

    /**
     * Also caches display metrics, which only the shader mode uses to size its cards.
     */
    public OptionAdapter(Context context, int[] resourceIds, String mode) {

        this.context = context;
        this.resourceIds = resourceIds;
        this.mode = mode;

        metrics = context.getResources().getDisplayMetrics();
    }

    private void onBackgroundClicked(int position, View view) {

        ((BackgroundListener) context).onBackgroundSelected(position);
    }

    private void onColorClicked(int position, View view) {

        ((ColorListener) context).onColorSelected(position);
    }

    /**
     * Records the new choice and rebinds all rows, so the previous font's preview dims and the new
     * one becomes fully opaque.
     */
    private void onFontClicked(int position, View view) {

        ((FontListener) context).onFontSelected(position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    private void onShaderClicked(int position, View view) {

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
    }

    /**
     * An inner class so it can read mode. Fields that belong to other modes stay null, and
     * bindOption touches only the fields of the current mode.
     */
    class OptionViewHolder extends RecyclerView.ViewHolder {

        private ImageView colorView;
        private ImageView fontPreview;
        private ImageView shaderImage;

        private TextView fontText;

        private View fontItem;

        private CardView cardView;

        OptionViewHolder(View view) {
            super(view);

            switch (mode) {

                case "COLOR LIST":
                case "BG LIST":
                    colorView = view.findViewById(ResourceIds.color_view);
                    break;

                case "FONTS":
                    fontItem = view.findViewById(ResourceIds.font_item);
                    fontText = view.findViewById(ResourceIds.font_text);
                    fontPreview = view.findViewById(ResourceIds.font_preview);
                    break;

                case "SHADERS":
                    cardView = view.findViewById(ResourceIds.shader_card);
                    shaderImage = view.findViewById(ResourceIds.shader_image);
                    break;
            }
        }
    }

    public void bindOption(@NonNull OptionViewHolder holder, int position) {

        if (mode.equals("COLOR LIST") || mode.equals("BG LIST")) {

            holder.colorView.setImageResource(DrawableIds.color_swatch);
            // Tints the single swatch drawable with the color resource at this position; MULTIPLY
            // gives white pixels the full color and keeps darker pixels darker.
            holder.colorView.getDrawable().setColorFilter(context.getResources().getColor(resourceIds[position]), PorterDuff.Mode.MULTIPLY);
        }

        if (mode.equals("FONTS")) {

            // The sample text is set before the typeface is loaded from assets/fonts. If a font
            // fails to load, its row still shows the text in the current typeface, and the error
            // is only printed.
            try {
                holder.fontText.setText(fontSamples[position]);
                holder.fontText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        "fonts/" + fontFiles[position]));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        if (mode.equals("SHADERS")) {

            holder.shaderImage.setImageResource(resourceIds[position]);
            // Makes each shader card a square one fifth of the screen width; for example, a screen
            // 1080 pixels wide gives cards of 216 by 216 pixels.
            holder.cardView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels / 5, metrics.widthPixels / 5));
        }

        switch (mode) {

            case "COLOR LIST":
                holder.colorView.setOnClickListener(v -> onColorClicked(position, v));
                break;

            case "BG LIST":
                holder.colorView.setOnClickListener(v -> onBackgroundClicked(position, v));
                break;

            case "FONTS":
                holder.fontItem.setOnClickListener(v -> onFontClicked(position, v));
                // A fully opaque preview marks the selected font; every other preview is drawn at
                // 20 percent opacity.
                if (selectedPosition == position)
                    holder.fontPreview.setAlpha(1.0F);
                else
                    holder.fontPreview.setAlpha(0.2F);
                break;

            case "SHADERS":
                holder.shaderImage.setOnClickListener(v -> onShaderClicked(position, v));
                break;
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null for an unknown mode, but getItemCount returns zero for such a mode, so no row
        // is ever created with it.
        View view = null;

        switch (mode) {

            case "COLOR LIST":
            case "BG LIST":
                view = LayoutInflater.from(context).inflate(LayoutIds.item_color, parent, false);
                break;

            case "FONTS":
                view = LayoutInflater.from(context).inflate(LayoutIds.item_font, parent, false);
                break;

            case "SHADERS":
                view = LayoutInflater.from(context).inflate(LayoutIds.item_shader, parent, false);
                break;
        }

        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        bindOption(holder, position);
    }

    @Override
    public int getItemCount() {

        // Color, background and shader lists count resource ids, the font list counts file names,
        // and any other mode yields zero.
        int total = 0;

        switch (mode) {

            case "COLOR LIST":
            case "BG LIST":
            case "SHADERS":
                total = resourceIds.length;
                break;

            case "FONTS":
                total = fontFiles.length;
                break;
        }

        return total;
    }
}
