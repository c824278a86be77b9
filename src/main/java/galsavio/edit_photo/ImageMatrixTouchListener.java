package galsavio.edit_photo;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drag, pinch-zoom and two-finger rotate for an ImageView, built by editing a Matrix relative to
 * the one saved at gesture start.
 */
public class ImageMatrixTouchListener implements View.OnTouchListener {
    public Matrix matrix = new Matrix();
    // Matrix at the start of the current gesture.
    private Matrix savedMatrix = new Matrix();
    private MainActivity activity;
    private boolean matrixInitialized;
    // Whether matrix changes are passed on to the activity.
    private boolean notifyActivity;
    // 0 = none, 1 = drag, 2 = pinch
    private int touchMode = 0;
    private float startRotation = 0f;

    // The touch location on screen
    private PointF startPoint = new PointF();

    // mid point between the first two fingers
    private PointF midPoint = new PointF();

    // distance between the first two fingers at pointer down
    private float startSpacing = 1f;

    // coordinates of the first two fingers
    private float[] touchCoords = null;

    ImageMatrixTouchListener(MainActivity view, boolean notifyActivity) {
        this.activity = view;
        this.notifyActivity = notifyActivity;
    }

    // Logging operations used in debugging/develop.
    private void logAction(MotionEvent event) {
        // Indexed by the masked action, so only codes 0 to 9 are covered.
        String actionName[] = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        String name = actionName[event.getAction() & MotionEvent.ACTION_MASK];
        for (int i = 0; i < event.getPointerCount(); i++) {
            event.getPointerId(i);
            event.getX(i);
            event.getY(i);
            event.getPointerCount();
        }
    }

    /**
     * Calculate the mid point of the first two pointers.
     *
     * @param pointF the point object that is populated with the mid point.
     * @param event event with point data.
     */
    private void computeMidPoint(PointF pointF, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        pointF.set(x / 2, y / 2);
    }
    // Calculate the degree to be rotated by.
    /**
     * Determine the rotation of the last two fingers to touch the screen.
     *
     * @param event The motion event to check.
     * @return The rotation in degrees.
     */
    private float computeRotation(MotionEvent event) {
        // The sign of the angle depends on pointer order, so only differences from startRotation
        // are meaningful.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    // Calculate the distance between the fingers.
    /**
     * Determine the space between the first two fingers.
     *
     * @param event The motion event to check.
     * @return The space between the first two fingers.
     */
    private float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        logAction(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The view's current matrix is copied once before switching to MATRIX scale type,
                // so the image doesn't jump on the first touch.
                if (!matrixInitialized) {
                    matrix.set(imageView.getImageMatrix());
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    matrixInitialized = true;
                }
                // Moves are applied to this copy, not added step by step, so each frame uses the
                // total offset since the gesture began.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1; // Touch mode is DRAG.
                touchCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing, midpoint and angle are all captured now; later moves scale and rotate
                // relative to these.
                startSpacing = computeSpacing(event);
                savedMatrix.set(matrix);
                computeMidPoint(midPoint, event);
                touchMode = 2; // Touch mode is ZOOM.
                touchCoords = new float[4];
                touchCoords[0] = event.getX(0);
                touchCoords[1] = event.getX(1);
                touchCoords[2] = event.getY(0);
                touchCoords[3] = event.getY(1);
                startRotation = computeRotation(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; the remaining finger does nothing until a
                // new ACTION_DOWN.
                touchMode = 0;
                touchCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) { // DRAG
                    float x = event.getX() - startPoint.x;
                    float y = event.getY() - startPoint.y;
                    matrix.set(savedMatrix);
                    matrix.postTranslate(x, y);
                } else if (touchMode == 2 && event.getPointerCount() == 2) { // PINCH ZOOM
                    float newSpacing = computeSpacing(event);
                    matrix.set(savedMatrix);
                    // Spacing of 10 px or less skips scaling, which avoids huge jumps from
                    // near-touching fingers; e.g. 200 px to 300 px gives scale 1.5.
                    if (newSpacing > 10f && startSpacing > 10f) {
                        float scale = newSpacing / startSpacing;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if (touchCoords != null) {
                        float rotate = computeRotation(event) - startRotation;
                        // Rotation is about the view centre, not the finger midpoint used for
                        // scaling.
                        matrix.postRotate(rotate, (imageView.getMeasuredWidth() / 2), (imageView.getMeasuredHeight() / 2));
                    }
                }
        }
        // Applied on every event, including DOWN and UP, so the view and activity always see the
        // current matrix.
        imageView.setImageMatrix(matrix);
        if (notifyActivity)
            this.activity.applyEraserMatrix(matrix);
        return true;
    }
}
