package galsavio.edit_photo;

import android.widget.SeekBar;

/**
 * Writes the slider value into brushSize and redraws the canvas; 0 is raised to 1 so the
 * value never drops below 1.
 */
class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    SizeSeekListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

   @Override
   public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
      try {
            // Progress 0 maps to 1, so a value of 0 never reaches the drawing code.
            if (i <= 0) {
                this.activity.brushSize = 1;
            } else {
                this.activity.brushSize = i;
            }

            this.activity.editCanvas.invalidate();
        } catch (Exception e) {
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
