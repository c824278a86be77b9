/*
 * Two parallel lists hold each sticker's bitmap and its placement matrix at the same index. onDraw
 * paints them in list order, so later stickers sit on top. A touch-down hit-tests from the top
 * sticker down and selects the one under the finger, and each move shifts only the selected
 * sticker's matrix by the finger's change.
 */
package galsavio.edit_photo.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import sticker.BitmapSticker;
import sticker.TextStickerBuilder;

/**
 * The layer of text and picture stickers over the photo. A sticker is dragged with one finger;
 * while editing, the selected one has a frame around it.
 */
public class StickerViewString extends View {
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Index i here belongs to bitmaps.get(i). add appends to both lists together so the lists
     * never differ in length.
     */
    private final ArrayList<Matrix> matrices = new ArrayList<>();
    private final Paint framePaint = new Paint();
    /**
     * -1 means no sticker is selected. Any other value is an index into both lists.
     */
    private int selected = -1;
    private boolean editing = true;
    private float lastX, lastY;

    public StickerViewString(Context context) {
        this(context, null);
    }

    public StickerViewString(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void addSticker(TextStickerBuilder sticker) {
        add(sticker.getBitmap());
    }

    public void addSticker(BitmapSticker sticker) {
        add(sticker.getBitmap());
    }

    private void add(Bitmap bitmap) {
        Matrix m = new Matrix();
        // This centres the sticker using the view's current size. For a 1000x800 view and a
        // 200x100 bitmap it translates by (400, 350). Before layout, the width and height are 0.
        m.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        bitmaps.add(bitmap);
        matrices.add(m);
        // The newest sticker becomes the selected one, and its frame is shown.
        selected = bitmaps.size() - 1;
        editing = true;
        invalidate();
    }

    public void setEditing(boolean editing) {
        // This does not redraw, so the frame appears or disappears on the next invalidate, for
        // example through refresh.
        this.editing = editing;
    }

    public void setControlsVisible(boolean visible) {
        setEditing(visible);
    }

    public void clearSelection() {
        selected = -1;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), matrices.get(i), null);
            if (editing && i == selected) {
                RectF r = new RectF(0, 0, bitmaps.get(i).getWidth(), bitmaps.get(i).getHeight());
                // mapRect turns the bitmap's own bounds into on-screen bounds for framing and
                // hit-testing.
                matrices.get(i).mapRect(r);
                canvas.drawRect(r, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selected = -1;
            // Searching from the end finds the topmost drawn sticker first where stickers overlap.
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                RectF r = new RectF(0, 0, bitmaps.get(i).getWidth(), bitmaps.get(i).getHeight());
                matrices.get(i).mapRect(r);
                if (r.contains(x, y)) {
                    selected = i;
                    break;
                }
            }
            editing = true;
            invalidate();
            lastX = x;
            lastY = y;
            // Returning false on a miss means this view gets no further events from the gesture.
            return selected >= 0;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected >= 0) {
            // The sticker moves by the change since the last event. From (100, 100) to (130, 90),
            // it moves +30 and -10.
            matrices.get(selected).postTranslate(x - lastX, y - lastY);
            lastX = x;
            lastY = y;
            invalidate();
        }
        return selected >= 0;
    }
}
