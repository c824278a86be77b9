/*
 * Callback with a view, its position and the bitmap selected there.
 */
package listeners;

import android.graphics.Bitmap;
import android.view.View;

public interface BitmapSelectListener {
    void onBitmapSelected(View view, int position, Bitmap bitmap);
}
