/*
 * On every colour change, stores the colour as glowColor, rebuilds filteredBitmap from
 * sourceBitmap2 through createGlowBitmap, and shows the result in brushPreview; touch start and
 * stop are ignored.
 */
package galsavio.edit_photo;

import android.widget.SeekBar;

class TintSeekListener implements ColorPickerSeekBar.OnColorSeekBarChangeListener {
    final MainActivity activity;

    TintSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int i, boolean z) {
        this.activity.glowColor = i;
       this.activity.filteredBitmap = this.activity.createGlowBitmap(this.activity.sourceBitmap2);
        this.activity.brushPreview.setImageBitmap(this.activity.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
