package dragdrop;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drag listener set on each photo slot view of the frame screen; it holds the slot's view.
 */
public class ImageDragListener implements View.OnDragListener {
    private final ImageView imageView;

    public ImageDragListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return false;
    }
}
