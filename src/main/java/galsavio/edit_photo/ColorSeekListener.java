/*
 * Stores each colour reported by the colour seek bar in MainActivity.selectedColor as given, with
 * no redraw or range check; touch start and stop are ignored.
 */
package galsavio.edit_photo;

import android.widget.SeekBar;

class ColorSeekListener implements ColorPickerSeekBar.OnColorSeekBarChangeListener {
    final MainActivity activity;

    ColorSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int i, boolean z) {
        this.activity.selectedColor = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
