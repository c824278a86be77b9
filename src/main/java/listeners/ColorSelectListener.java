/*
 * Callback with the view and position at which a colour was selected.
 */
package listeners;

import android.view.View;

public interface ColorSelectListener {
    void onColorSelected(View view, int position);
}
