package app.res;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import galsavio.edit_photo.MainActivity;

/**
 * Captures the activity and its panels when built, then forwards them with each clicked view to
 * MainActivity.togglePanelsFor.
 */
public final class ToolbarClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final RelativeLayout firstPanel;
   public final RelativeLayout secondPanel;
   public final RelativeLayout thirdPanel;
   public final RelativeLayout fourthPanel;
   public final LinearLayout bottomBar;
   public final RelativeLayout fifthPanel;
   public final RelativeLayout sixthPanel;

   /**
    * bottomBar sits between fourthPanel and fifthPanel, matching the order used at line 489.
    */
   public ToolbarClickListener(MainActivity activity, RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel, RelativeLayout fourthPanel, LinearLayout bottomBar, RelativeLayout fifthPanel, RelativeLayout sixthPanel) {
      this.activity = activity;
      this.firstPanel = firstPanel;
      this.secondPanel = secondPanel;
      this.thirdPanel = thirdPanel;
      this.fourthPanel = fourthPanel;
      this.bottomBar = bottomBar;
      this.fifthPanel = fifthPanel;
      this.sixthPanel = sixthPanel;
   }

   @Override
   public final void onClick(View it) {
      // Argument order must match togglePanelsFor's parameters. Swapping two panels of the same
      // type still compiles.
      MainActivity.togglePanelsFor(this.activity, this.firstPanel, this.secondPanel, this.thirdPanel, this.fourthPanel, this.bottomBar, this.fifthPanel, this.sixthPanel, it);
   }
}
