package galsavio.edit_photo;

import android.graphics.Path;

/**
 * One brush stroke of the drawing tool: its path with the colour, width and opacity it was drawn
 * with. Strokes sit on the activity's undo and redo stacks.
 */
public class EditAction extends Path {
    public int color;
    public int strokeWidth;
    public int alpha;

    public EditAction(int color, int strokeWidth, int alpha) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
    }
}
