/*
 * Draws every stroke held in the activity's undoStack, with a brush cursor on top, and turns
 * touches into new strokes. Strokes live in the MainActivity, not in the view, so clearing, undo
 * and redo act on those shared lists and the view only repaints them. A touch-down starts a new
 * EditAction with the activity's current color, size and opacity, moves extend it, and lifting the
 * finger ends it. Each event also moves the cursor and refreshes the undo and redo controls.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import res.ColorResources;

import java.util.ArrayList;

public class DrawingView extends View {

    Context context;
    private MainActivity activity;
    Paint brushOutlinePaint;
    Paint centerDotPaint;
    private Paint strokePaint;
    //flag to show brush cursor
    protected boolean showBrushCursor = true;
    //brush cursor position
    private float centerX, centerY;
    private EditAction currentStroke;

    /**
     * The context must be a MainActivity, since the cast throws otherwise. Integer halving places
     * the cursor at the centre, so a width of 1081 gives 540.
     */
    public DrawingView(Context context, int w, int h) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        strokePaint = new Paint();
        centerX = w / 2;
        centerY = h / 2;

        // Circle
        brushOutlinePaint = new Paint();
        brushOutlinePaint.setColor(Color.RED);
        brushOutlinePaint.setAntiAlias(true);
        brushOutlinePaint.setStyle(Paint.Style.STROKE);
        brushOutlinePaint.setStrokeWidth(3);

        centerDotPaint = new Paint();
        centerDotPaint.setColor(Color.GREEN);
        centerDotPaint.setAntiAlias(true);
        centerDotPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Empties the undo list only; the redo list is left as is.
     */
    public void clearDrawing() {
        activity.undoStack.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each EditAction is drawn as a path with its own color, width and alpha. The paint is
        // reset for each stroke because one Paint is shared by all of them.
        for (EditAction lastStroke : (ArrayList<EditAction>) activity.undoStack) {
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(lastStroke.color);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(lastStroke.strokeWidth);
            strokePaint.setAlpha(lastStroke.alpha);
            canvas.drawPath(lastStroke, strokePaint);
        }

        if (showBrushCursor) {
            canvas.drawCircle(centerX, centerY, 10f, centerDotPaint);
            // The outline radius is half the activity's brushSize, the value passed as
            // each new stroke's width, so the circle shows the brush size.
            canvas.drawCircle(centerX, centerY, activity.brushSize / 2f, brushOutlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // The cursor follows the finger, so it is drawn where the last touch happened.
        centerX = event.getX();
        centerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a new stroke discards the redo history.
                activity.redoStack.clear();
                currentStroke = new EditAction(activity.selectedColor, activity.brushSize, activity.brushOpacity);
                currentStroke.moveTo(touchX, touchY);
                // The stroke is added on touch-down so onDraw shows it while it is still being
                // drawn, since later moves extend the same object.
                activity.undoStack.add(currentStroke);
                // The stroke just added makes the list non-empty, so the undo controls and the
                // apply button are enabled.
                if (activity.undoStack.size() > 0) {
                    activity.colorRow.setClickable(true);
                    activity.undoIconView.setAlpha(1f);
                    activity.titleView.setTextColor(ContextCompat.getColor(context, ColorResources.enabledColor));
                    activity.colorRow2.setClickable(true);
                    activity.applyButton.setAlpha(1f);
                    activity.hintView.setTextColor(ContextCompat.getColor(context, ColorResources.enabledColor));
                } else {
                    activity.colorRow.setClickable(false);
                    activity.undoIconView.setAlpha(0.5f);
                    activity.titleView.setTextColor(ContextCompat.getColor(context, ColorResources.disabledColor));
                }
                // The redo list was cleared above, so the redo controls end up unclickable and
                // dimmed to half alpha.
                if (activity.redoStack.size() > 0) {
                    activity.buttonRow.setClickable(true);
                    activity.redoIconView.setAlpha(1f);
                    activity.redoLabel.setTextColor(ContextCompat.getColor(context, ColorResources.enabledColor));
                } else {
                    activity.buttonRow.setClickable(false);
                    activity.redoIconView.setAlpha(0.5f);
                    activity.redoLabel.setTextColor(ContextCompat.getColor(context, ColorResources.disabledColor));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentStroke.lineTo(touchX, touchY);
                break;

            case MotionEvent.ACTION_UP:
                currentStroke = null;
                break;
        }
        // Invalidate the whole view
        invalidate();
        return true;

    }

}
