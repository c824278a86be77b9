/*
 * The constructor gives each pair of neighbouring colours 255 steps of progress. It draws the same
 * colours as a left-to-right gradient behind the bar and registers the bar as its own change
 * listener. Each seek bar event is then passed to the outside listener, and a progress change is
 * first turned into a colour by getColor.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over a band of colours, black through the hues to white; moving it reports the
 * colour under the thumb.
 */
public class ColorPickerSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private OnColorSeekBarChangeListener listener;

    public ColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight colours make seven segments, so max is 255 * 7 = 1785.
        setMax(255 * (COLORS.length - 1));
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS));
        // A SeekBar holds one change listener, so setting another from outside would replace this
        // one and stop the colour reports.
        setOnSeekBarChangeListener(this);
    }

    public void setOnColorSeekBarChangeListener(OnColorSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a progress value, blended between the two neighbouring colours of the band. */
    public int getColor(int progress) {
        // The clamp keeps the last progress in the last segment. Progress 1785 gives index 6 with
        // f = 1, which is white, instead of index 7, which has no next colour.
        int index = Math.min(progress / 255, COLORS.length - 2);
        // For progress 300, index is 1 (red) and f = 45 / 255 ≈ 0.18. Blending toward yellow gives
        // rgb(255, 45, 0).
        float f = (progress - index * 255) / 255f;
        int a = COLORS[index], b = COLORS[index + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onColorChanged(seekBar, getColor(progress), fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
