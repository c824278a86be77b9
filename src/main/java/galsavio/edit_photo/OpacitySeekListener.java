/*
 * Listens to the opacity slider and stores its progress in the editor; only a negative progress is
 * replaced, by 1, and any exception while writing is printed and dropped. Touch start and stop are
 * ignored.
 */
package galsavio.edit_photo;

import android.widget.SeekBar;

/**
 * Copies the slider value into brushOpacity without redrawing; unlike SizeSeekListener, 0 is
 * kept as is.
 */
class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    OpacitySeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        try {
            if (i < 0) {
               this.activity.brushOpacity = 1;
            } else {
               this.activity.brushOpacity = i;
            }
        }
        catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
