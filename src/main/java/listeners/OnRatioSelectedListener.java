/*
 * Callback with the view and position of the selected ratio.
 */
package listeners;

import android.view.View;

public interface OnRatioSelectedListener {
    void onRatioSelected(View view, int position);
}
