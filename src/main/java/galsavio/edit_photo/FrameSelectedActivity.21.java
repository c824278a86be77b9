/*
 * Builds frame collages by clipping user photos to fixed outlines. Each draw method fills a red or
 * green path on a fresh ARGB bitmap, then draws a photo over it with SRC_IN, so the photo shows
 * only inside the shape. Path corners are fixed fractions of a 500- or 480-unit design width, so
 * each layout scales with the canvas. Each builder also stores its path and the photo's placement
 * matrix in fields. updateFrameViews copies those matrices into the touch listeners, and
 * applyColorOverlay reuses them to redraw. openPhotoPicker passes the current source and frame to
 * a photo picker.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;

/**
 * Acts as its own drag and gesture listener, so drag events and gesture callbacks registered
 * against this object arrive here.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener,
        GestureDetector.OnGestureListener {
    /**
     * Canvas size given to the builders for frame types 7, 14, 15, 18 and 19 in updateFrameViews;
     * drawStarFrame also scales its shape corners by frameWidth.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Used as both width and height for frame types 2, 3, 4, 6 and 17, giving those frames a
     * square canvas.
     */
    private int squareSize;

    /**
     * Outline written by whichever of drawStarFrame and drawBadgeFrame ran last; each call
     * replaces it with a new Path.
     */
    private Path leafPath;

    /**
     * Shared by drawTallFrame2 and drawNarrowFrame; the later call replaces the shape the earlier
     * one built.
     */
    private Path pathThree;

    /**
     * Placement of photoBitmap inside the leafPath slot, rebuilt from identity by drawStarFrame
     * and drawBadgeFrame.
     */
    private Matrix leftMatrix;

    /**
     * Placement of photoBitmap2 set by drawCornerFrame2; updateFrameViews copies whatever it holds
     * into topTouchListener's currentMatrix.
     */
    private Matrix topMatrix;

    private Matrix thirdMatrix;

    /**
     * Forwarded to the picker as the "from" extra.
     */
    private int fromSource;

    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap accentBitmap;
    /**
     * Chooses the layout in updateFrameViews: twelve listed values get masked bitmaps, and every
     * other value shows the photos directly.
     */
    int frameType;
    /**
     * Forwarded to the picker as the "current_frame" extra.
     */
    private int currentFrame;

    /**
     * Outline built by drawShieldFrame from viewWidth.
     */
    private Path bottomShapePath;

    /**
     * Placement of bottomBitmap, rebuilt by drawBirdFrame.
     */
    private Matrix bottomMatrix;

    /**
     * Copied into backState's currentMatrix whenever a masked frame is shown.
     */
    private Matrix backMatrix;
    /**
     * Canvas size for frame types 10 and 13; drawShieldFrame also scales its outline by viewWidth
     * over a 480-unit base.
     */
    private int viewWidth;
    private int viewHeight;


    /**
     * Set by drawCornerFrame2 and read by applyColorOverlay, so drawCornerFrame2 must run before
     * any overlay redraw.
     */
    private Path cornerPath;
    /**
     * Dismissed by openPhotoPicker if still showing, so it is not left open over the picker.
     */
    private Dialog confirmDialog;

    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    /**
     * Placement of bitmapFrame4, rebuilt by drawShieldFrame.
     */
    private Matrix matrixFive;

    private Bitmap bitmapFrame4;


    /**
     * Listener for the back image; this code only touches its currentMatrix and hasMoved members.
     */
    private FrameTouchListener backState;
    private ImageView backImageView;
    private Path stemPath;
    /**
     * Listener for the top image; updateFrameViews seeds its currentMatrix or clears its hasMoved
     * flag, depending on frameType.
     */
    private FrameTouchListener topTouchListener;
    private ImageView topImageView;
    private FrameTouchListener slotThree;


    /**
     * Returns a canvasWidth-by-canvasHeight bitmap where photoBitmap2 shows only inside an
     * L-shaped six-sided outline near the top right. It leaves cornerPath and topMatrix describing
     * that result.
     */
    private Bitmap drawCornerFrame2(int canvasWidth, int canvasHeight) {
        // An ARGB_8888 bitmap starts fully transparent, so the filled path is the only alpha that
        // SRC_IN will later keep.
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // The red is only a mask colour: the photo replaces it where it lands, and parts of the
        // path the scaled photo does not reach stay red.
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        // Both x and y scale by canvasWidth, so the shape keeps its proportions whatever
        // canvasHeight is; at canvasWidth 500 the first corner is (261, 253).
        cornerPath.moveTo((canvasWidth * 261) / 500, (canvasWidth * 253) / 500);
        cornerPath.lineTo((canvasWidth * 261) / 500, (canvasWidth * 49) / 500);
        cornerPath.lineTo((canvasWidth * 476) / 500, (canvasWidth * 49) / 500);
        cornerPath.lineTo((canvasWidth * 475) / 500, (canvasWidth * 307) / 500);
        cornerPath.lineTo((canvasWidth * 363) / 500, (canvasWidth * 303) / 500);
        cornerPath.lineTo((canvasWidth * 364) / 500, (canvasWidth * 253) / 500);
        cornerPath.lineTo((canvasWidth * 261) / 500, (canvasWidth * 253) / 500);

        // SRC_IN keeps each source pixel only in proportion to the alpha already on the canvas,
        // which clips the photo to the red path.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Slot centre sits near the middle of the outline's box, which spans x 261..476 and y
        // 49..307 at width 500.
        int customCircleX = (canvasWidth * 371) / 500;
        int customCircleY = (canvasWidth * 169) / 500;
        int customCircleWidth = (canvasWidth * 218) / 500;
        // Only the slot height follows canvasHeight, on a 750 base; at 500 by 750 the slot is 218
        // by 260.
        int customCircleHeight = (int) ((canvasHeight * 260) / 750);
        int customShapeX = (canvasWidth * 260) / 500;
        int customShapeY = (canvasWidth * 48) / 500;
        topMatrix = new Matrix();

        float widthRatio = customCircleWidth / (float) photoBitmap2.getWidth();
        float heightRatio = customCircleHeight /
                (float) photoBitmap2.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        // Fit the photo into the slot while keeping its aspect ratio
        float aspectRatio = photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        // A landscape photo fills the slot height and a portrait or square one fills the width,
        // with the other side following the aspect ratio. With the 218-by-260 slot, an 800x400
        // photo has aspect 2.0, so newHeight is 260 and newWidth is 520.
        int newWidth = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        // The two ratios differ only by integer truncation of newWidth or newHeight, so the scale
        // is practically uniform; 520/800 and 260/400 are both 0.65.
        float wRatio = newWidth / (float) photoBitmap2.getWidth();
        float hRatio = newHeight / (float) photoBitmap2.getHeight();
        topMatrix.postScale(wRatio, hRatio);
        // Shifting by half the scaled size centres the image on the slot: 371 − 260 = 111 and 169
        // − 130 = 39 for the example above.
        topMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        // The path must be painted before the photo, because SRC_IN on an empty canvas would keep
        // nothing.
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, clipPaint);
        return resultBitmap;
    }

    /**
     * Clips bottomBitmap to a many-sided outline in the lower right, using the same
     * fill-then-SRC_IN steps. It stores the shape in stemPath and the placement in bottomMatrix.
     */
    private Bitmap drawBirdFrame(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();
        // The outline spans about x 263..474 and y 300..475 in 500-unit space, all scaled by
        // canvasWidth. The last point (277, 433) sits beside the start (279, 433), and filling
        // closes the gap.
        stemPath.moveTo((canvasWidth * 279) / 500, (canvasWidth * 433) / 500);
        stemPath.lineTo((canvasWidth * 263) / 500, (canvasWidth * 350) / 500);
        stemPath.lineTo((canvasWidth * 269) / 500, (canvasWidth * 332) / 500);
        stemPath.lineTo((canvasWidth * 281) / 500, (canvasWidth * 323) / 500);
        stemPath.lineTo((canvasWidth * 424) / 500, (canvasWidth * 300) / 500);
        stemPath.lineTo((canvasWidth * 438) / 500, (canvasWidth * 300) / 500);
        stemPath.lineTo((canvasWidth * 455) / 500, (canvasWidth * 307) / 500);
        stemPath.lineTo((canvasWidth * 464) / 500, (canvasWidth * 319) / 500);
        stemPath.lineTo((canvasWidth * 474) / 500, (canvasWidth * 399) / 500);
        stemPath.lineTo((canvasWidth * 468) / 500, (canvasWidth * 415) / 500);
        stemPath.lineTo((canvasWidth * 458) / 500, (canvasWidth * 427) / 500);
        stemPath.lineTo((canvasWidth * 440) / 500, (canvasWidth * 434) / 500);
        stemPath.lineTo((canvasWidth * 344) / 500, (canvasWidth * 446) / 500);
        stemPath.lineTo((canvasWidth * 352) / 500, (canvasWidth * 475) / 500);
        stemPath.lineTo((canvasWidth * 321) / 500, (canvasWidth * 449) / 500);
        stemPath.lineTo((canvasWidth * 303) / 500, (canvasWidth * 451) / 500);
        stemPath.lineTo((canvasWidth * 285) / 500, (canvasWidth * 442) / 500);
        stemPath.lineTo((canvasWidth * 277) / 500, (canvasWidth * 433) / 500);

        int customCircleX = (canvasWidth * 379) / 500;
        int customCircleY = (canvasWidth * 388) / 500;
        int customCircleWidth = (canvasWidth * 208) / 500;
        // Here the slot height follows canvasWidth, not canvasHeight, so the slot keeps a 208:166
        // shape on any canvas, centred at (379, 388) at width 500.
        int customCircleHeight = (canvasWidth * 166) / 500;
        int customShapeX = (canvasWidth * 266) / 500;
        int customShapeY = (canvasWidth * 304) / 500;
        bottomMatrix = new Matrix();

        float widthRatio = customCircleWidth / (float) bottomBitmap.getWidth();
        float heightRatio = customCircleHeight /
                (float) bottomBitmap.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        // For a 1000x500 photo, aspect is 2.0 and it is wider than tall, so newHeight is 166 and
        // newWidth 332. That is a 0.332 scale, placed from x 213 to 545 and y 305 to 471.
        int newWidth = bottomBitmap.getWidth() > bottomBitmap.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = bottomBitmap.getWidth() > bottomBitmap.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) bottomBitmap.getWidth();
        float hRatio = newHeight / (float) bottomBitmap.getHeight();
        bottomMatrix.postScale(wRatio, hRatio);
        bottomMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        // Only the second draw uses clipPaint, so setting the mode here does not affect the path
        // fill.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(stemPath, fillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, clipPaint);
        return resultBitmap;
    }


    /**
     * Starts PhotoSelectionActivity for a result with request code 1000, carrying fromSource and
     * currentFrame as extras.
     */
    private void openPhotoPicker(View view) {
        try {
            // Closes the confirmation dialog first so it is not left showing when the picker
            // opens.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            Intent intent = new Intent(getApplicationContext(), PhotoSelectionActivity.class);
            intent.putExtra("from", fromSource);
            intent.putExtra("current_frame", currentFrame);
            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the two image views for the current frameType, either with freshly masked frame
     * bitmaps or with the raw photos.
     */
    private void updateFrameViews() {
        Bitmap firstFrameBitmap = null;
        Bitmap secondFrameBitmap = null;
        // This list names exactly the switch cases below, so every type that enters the branch is
        // handled and both bitmaps get assigned.
        if (frameType == 2 || frameType == 3 || frameType == 4 || frameType == 6 || frameType == 7 || frameType == 10 || frameType == 13 || frameType == 14 || frameType == 15 || frameType == 17 || frameType == 18 || frameType == 19) {
            // Canvas size depends on the layout: squareSize for 2, 3, 4, 6 and 17; frameWidth by
            // frameHeight for 7, 14, 15, 18 and 19; viewWidth by viewHeight for 10 and 13.
            switch (frameType) {
                case 2:
                    firstFrameBitmap = createTopFrame(squareSize, squareSize);
                    secondFrameBitmap = drawFlowerFrame(squareSize, squareSize);
                    break;
                case 3:
                    firstFrameBitmap = drawFrame6(squareSize, squareSize);
                    secondFrameBitmap = createDropFrame(squareSize, squareSize);
                    break;
                case 4:
                    firstFrameBitmap = createArrowFrame(squareSize, squareSize);
                    secondFrameBitmap = makeSmallFrameBitmap(squareSize, squareSize);
                    break;
                case 6:
                    firstFrameBitmap = renderTopFrame(squareSize, squareSize);
                    secondFrameBitmap = createLeftPanelBitmap(squareSize, squareSize);
                    break;
                case 7:
                    firstFrameBitmap = buildPetalClip(frameWidth, frameHeight);
                    secondFrameBitmap = createAccentDropFrame(frameWidth, frameHeight);
                    break;
                case 10:
                    firstFrameBitmap = buildBottomFrame(viewWidth, viewHeight);
                    secondFrameBitmap = createRectMask(viewWidth, viewHeight);
                    break;
                case 13:
                    firstFrameBitmap = renderPolygonMask(viewWidth, viewHeight);
                    secondFrameBitmap = createMaskedBitmapYScaled(viewWidth, viewHeight);
                    break;
                case 14:
                    firstFrameBitmap = createTriangleFrameBitmap2(frameWidth, frameHeight);
                    secondFrameBitmap = createLeftFrame2(frameWidth, frameHeight);
                    break;
                case 15:
                    firstFrameBitmap = makeRightFrame(frameWidth, frameHeight);
                    secondFrameBitmap = createTearMaskBitmap(frameWidth, frameHeight);
                    break;
                case 17:
                    firstFrameBitmap = renderFrameA(squareSize, squareSize);
                    secondFrameBitmap = drawBlobFrame(squareSize, squareSize);
                    break;
                case 18:
                    firstFrameBitmap = renderRightFrame(frameWidth, frameHeight);
                    secondFrameBitmap = createLowerFrameBitmap(frameWidth, frameHeight);
                    break;
                case 19:
                    firstFrameBitmap = buildArrowClip(frameWidth, frameHeight);
                    secondFrameBitmap = buildLowerLeftShapeBitmap(frameWidth, frameHeight);
                    break;
            }
            // FIT_CENTER shows the whole composed bitmap, whose layout already places the photo in
            // its slot.
            topImageView.setScaleType(ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(firstFrameBitmap);
            // Seeds the listener with the matrix left in topMatrix, so later gestures start where
            // the photo was drawn. Matrix.set copies values, so later changes to the listener's
            // matrix leave topMatrix alone.
            topTouchListener.currentMatrix.set(topMatrix);
            backImageView.setScaleType(ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(secondFrameBitmap);
            backState.currentMatrix.set(backMatrix);
            return;
        }
        // Other frame types show the raw photos. CENTER_CROP fills each view, and hasMoved is
        // cleared on both listeners.
        topImageView.setScaleType(ScaleType.CENTER_CROP);
        topImageView.setImageBitmap(photoBitmap2);
        topTouchListener.hasMoved = false;
        backImageView.setScaleType(ScaleType.CENTER_CROP);
        backImageView.setImageBitmap(accentBitmap);
        backState.hasMoved = false;
    }


    /**
     * Clips photoBitmap3 to a tall shape with straight right and bottom edges and a curved
     * upper-left corner. It stores the outline in pathThree and the placement in thirdMatrix.
     */
    private Bitmap drawTallFrame2(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // Y values reach 700/500 of canvasWidth, so the bottom edge only fits when canvasHeight is
        // at least 1.4 × canvasWidth; at 500 by 750 it lands at 700.
        pathThree.moveTo((canvasWidth * 282) / 500, (canvasWidth * 452) / 500);

        pathThree.lineTo((canvasWidth * 446) / 500, (canvasWidth * 448) / 500);
        pathThree.lineTo((canvasWidth * 446) / 500, (canvasWidth * 700) / 500);

        pathThree.lineTo((canvasWidth * 194) / 500, (canvasWidth * 700) / 500);
        pathThree.lineTo((canvasWidth * 194) / 500, (canvasWidth * 496) / 500);
        // The first cubic bends from the left edge's top (194, 496) toward the start. The second
        // has its control points on its ends, so it draws a straight segment to (284, 455).
        pathThree.cubicTo((canvasWidth * 221) / 500, (canvasWidth * 488) / 500, (canvasWidth * 244) / 500, (canvasWidth * 477) / 500,
                (canvasWidth * 265) / 500, (canvasWidth * 461) / 500);
        pathThree.cubicTo((canvasWidth * 265) / 500, (canvasWidth * 461) / 500, (canvasWidth * 284) / 500, (canvasWidth * 455) / 500,
                (canvasWidth * 284) / 500, (canvasWidth * 455) / 500);

        int customCircleX = (canvasWidth * 327) / 500;
        int customCircleY = (canvasWidth * 579) / 500;
        int customCircleWidth = (canvasWidth * 250) / 500;
        // With canvasHeight 750 the slot is 250 wide and 246 tall, centred at (327, 579), inside
        // the shape's x 194..446 and y 448..700.
        int customCircleHeight = (int) ((canvasHeight * 246) / 750);
        int customShapeX = (canvasWidth * 196) / 500;
        int customShapeY = (canvasWidth * 454) / 500;
        thirdMatrix = new Matrix();

        float widthRatio = customCircleWidth / (float) photoBitmap3.getWidth();
        float heightRatio = customCircleHeight /
                (float) photoBitmap3.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        // For a portrait 600x900 photo, aspect is about 0.667, so newWidth is 250 and newHeight
        // 375. It is placed from x 202 to 452 and y about 391 to 766.
        int newWidth = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) photoBitmap3.getWidth();
        float hRatio = newHeight / (float) photoBitmap3.getHeight();
        thirdMatrix.postScale(wRatio, hRatio);
        thirdMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, clipPaint);
        return resultBitmap;
    }

    /**
     * Clips photoBitmap3 to a near-rectangle, replacing pathThree and thirdMatrix the same way
     * drawTallFrame2 does.
     */
    private Bitmap drawNarrowFrame(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // At width 500 the corners span x 100..366 and y 253..517; the right edge leans slightly,
        // from 366 at the top to 364 at the bottom.
        pathThree.moveTo((canvasWidth * 100) / 500, (canvasWidth * 517) / 500);
        pathThree.lineTo((canvasWidth * 100) / 500, (canvasWidth * 253) / 500);
        pathThree.lineTo((canvasWidth * 366) / 500, (canvasWidth * 253) / 500);
        pathThree.lineTo((canvasWidth * 364) / 500, (canvasWidth * 517) / 500);
        pathThree.lineTo((canvasWidth * 100) / 500, (canvasWidth * 517) / 500);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int customCircleX = (canvasWidth * 239) / 500;
        int customCircleY = (canvasWidth * 394) / 500;
        // For canvasHeight 750 the slot is 266 by 264, close to the rectangle's own 266 by 264
        // size.
        int customCircleWidth = (canvasWidth * 266) / 500;
        int customCircleHeight = (int) ((canvasHeight * 264) / 750);
        int customShapeX = (canvasWidth * 98) / 500;
        int customShapeY = (canvasWidth * 252) / 500;
        thirdMatrix = new Matrix();

        float widthRatio = customCircleWidth / (float) photoBitmap3.getWidth();
        float heightRatio = customCircleHeight /
                (float) photoBitmap3.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        // For a portrait 600x800 photo, aspect is 0.75, so newWidth is 266 and newHeight 354 after
        // truncation. It is placed from x 106 to 372 and y 217 to 571.
        int newWidth = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) photoBitmap3.getWidth();
        float hRatio = newHeight / (float) photoBitmap3.getHeight();
        thirdMatrix.postScale(wRatio, hRatio);
        thirdMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, clipPaint);
        return resultBitmap;
    }

    /**
     * Clips photoBitmap to a tilted four-sided shape on the left, replacing leafPath and
     * leftMatrix, the same two fields drawBadgeFrame writes.
     */
    private Bitmap drawStarFrame(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        // Corners scale by the frameWidth field while the slot below scales by canvasWidth, so the
        // photo sits inside the shape only when the two are equal.
        leafPath.moveTo((frameWidth * 85) / 500, (frameWidth * 521) / 500);
        leafPath.lineTo((frameWidth * 24) / 500, (frameWidth * 342) / 500);
        leafPath.lineTo((frameWidth * 213) / 500, (frameWidth * 281) / 500);
        leafPath.lineTo((frameWidth * 269) / 500, (frameWidth * 461) / 500);
        leafPath.lineTo((frameWidth * 85) / 500, (frameWidth * 521) / 500);

        int customCircleWidth = (canvasWidth * 240) / 500;
        // The slot height uses an 800 base on canvasHeight; at 500 by 800 the slot is 240 by 237,
        // centred at (152, 402).
        int customCircleHeight = (int) ((canvasHeight * 237) / 800);
        int customShapeX = (canvasWidth * 26) / 500;
        int customShapeY = (canvasWidth * 282) / 500;

        int customCircleX = (canvasWidth * 152) / 500;
        int customCircleY = (canvasWidth * 402) / 500;
        leftMatrix = new Matrix();
        float widthRatio = customCircleWidth / (float) photoBitmap.getWidth();
        float heightRatio = customCircleHeight /
                (float) photoBitmap.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        // A square 400x400 photo is not wider than tall, so both sides become 240, placed from x
        // 32 to 272 and y 282 to 522. That closely matches the shape's x 24..269 and y 281..521.
        int newWidth = photoBitmap.getWidth() > photoBitmap.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = photoBitmap.getWidth() > photoBitmap.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) photoBitmap.getWidth();
        float hRatio = newHeight / (float) photoBitmap.getHeight();
        leftMatrix.postScale(wRatio, hRatio);
        leftMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, fillPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, clipPaint);
        return resultBitmap;
    }

    /**
     * Redraws photoBitmap2 through cornerPath with a caller-given matrix and puts the result
     * straight into topImageView, so a moved or scaled photo stays clipped to the corner shape.
     */
    private void applyColorOverlay(int canvasWidth, int canvasHeight, Matrix targetMatrix) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Green is only the mask colour; it shows wherever the path is not covered by the photo.
        fillPaint.setColor(Color.GREEN);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // cornerPath was scaled by the canvasWidth given to drawCornerFrame2, so pass the same
        // size here for the shape to sit where it did.
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, targetMatrix, clipPaint);
        topImageView.setImageBitmap(resultBitmap);
    }

    /**
     * Clips bitmapFrame4 to a rounded polygon near the bottom left on a 480-unit base, storing
     * bottomShapePath and matrixFive.
     */
    private Bitmap drawShieldFrame(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        bottomShapePath = new Path();
        // The outline scales by viewWidth; at 480 it spans x 32..191 and y 617..773, so the canvas
        // must be about 1.61 times as tall as viewWidth to hold it.
        bottomShapePath.moveTo((viewWidth * 32) / 480, (viewWidth * 700) / 480);
        bottomShapePath.lineTo((viewWidth * 50) / 480, (viewWidth * 640) / 480);
        bottomShapePath.lineTo((viewWidth * 90) / 480, (viewWidth * 618) / 480);
        bottomShapePath.lineTo((viewWidth * 135) / 480, (viewWidth * 617) / 480);
        bottomShapePath.lineTo((viewWidth * 182) / 480, (viewWidth * 655) / 480);
        bottomShapePath.lineTo((viewWidth * 191) / 480, (viewWidth * 680) / 480);
        bottomShapePath.lineTo((viewWidth * 189) / 480, (viewWidth * 718) / 480);
        bottomShapePath.lineTo((viewWidth * 139) / 480, (viewWidth * 770) / 480);
        bottomShapePath.lineTo((viewWidth * 120) / 480, (viewWidth * 773) / 480);
        bottomShapePath.lineTo((viewWidth * 75) / 480, (viewWidth * 770) / 480);
        bottomShapePath.lineTo((viewWidth * 32) / 480, (viewWidth * 716) / 480);
        bottomShapePath.lineTo((viewWidth * 32) / 480, (viewWidth * 700) / 480);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The slot height also scales by canvasWidth, giving a 152-by-150 slot centred at (111,
        // 695) at width 480, the middle of the outline.
        int customCircleWidth = (canvasWidth * 152) / 480;
        int customCircleHeight = (canvasWidth * 150) / 480;
        int customShapeX = (canvasWidth * 36) / 480;
        int customShapeY = (canvasWidth * 620) / 480;

        int customCircleX = (canvasWidth * 111) / 480;
        int customCircleY = (canvasWidth * 695) / 480;
        matrixFive = new Matrix();
        float widthRatio = customCircleWidth / (float) bitmapFrame4.getWidth();
        float heightRatio = customCircleHeight /
                (float) bitmapFrame4.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = bitmapFrame4.getWidth() / (float) bitmapFrame4.getHeight();
        // A square 300x300 photo becomes 152 by 152, placed from x 35 to 187 and y 619 to 771.
        // Thin bands of the outline beyond those edges stay red.
        int newWidth = bitmapFrame4.getWidth() > bitmapFrame4.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = bitmapFrame4.getWidth() > bitmapFrame4.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) bitmapFrame4.getWidth();
        float hRatio = newHeight / (float) bitmapFrame4.getHeight();
        matrixFive.postScale(wRatio, hRatio);
        matrixFive.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        canvas.drawPath(bottomShapePath, fillPaint);
        canvas.drawBitmap(bitmapFrame4, matrixFive, clipPaint);
        return resultBitmap;
    }

    /**
     * Clips photoBitmap to a rounded outline with a dip at the top and a point at the bottom,
     * replacing leafPath and leftMatrix.
     */
    private Bitmap drawBadgeFrame(int canvasWidth, int canvasHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        // At width 500 the outline spans x 270..473 and y 25..217.
        leafPath.moveTo((canvasWidth * 281) / 500, (canvasWidth * 139) / 500);
        leafPath.lineTo((canvasWidth * 270) / 500, (canvasWidth * 98) / 500);
        leafPath.lineTo((canvasWidth * 278) / 500, (canvasWidth * 71) / 500);
        leafPath.lineTo((canvasWidth * 298) / 500, (canvasWidth * 49) / 500);
        leafPath.lineTo((canvasWidth * 314) / 500, (canvasWidth * 45) / 500);
        leafPath.lineTo((canvasWidth * 338) / 500, (canvasWidth * 46) / 500);
        leafPath.lineTo((canvasWidth * 364) / 500, (canvasWidth * 60) / 500);
        leafPath.lineTo((canvasWidth * 387) / 500, (canvasWidth * 29) / 500);
        leafPath.lineTo((canvasWidth * 401) / 500, (canvasWidth * 25) / 500);
        leafPath.lineTo((canvasWidth * 436) / 500, (canvasWidth * 25) / 500);
        leafPath.lineTo((canvasWidth * 463) / 500, (canvasWidth * 51) / 500);
        leafPath.lineTo((canvasWidth * 472) / 500, (canvasWidth * 70) / 500);
        leafPath.lineTo((canvasWidth * 473) / 500, (canvasWidth * 107) / 500);
        leafPath.lineTo((canvasWidth * 457) / 500, (canvasWidth * 149) / 500);
        leafPath.lineTo((canvasWidth * 401) / 500, (canvasWidth * 217) / 500);
        leafPath.lineTo((canvasWidth * 374) / 500, (canvasWidth * 207) / 500);
        leafPath.lineTo((canvasWidth * 370) / 500, (canvasWidth * 190) / 500);
        leafPath.lineTo((canvasWidth * 358) / 500, (canvasWidth * 162) / 500);
        leafPath.lineTo((canvasWidth * 348) / 500, (canvasWidth * 152) / 500);
        leafPath.lineTo((canvasWidth * 330) / 500, (canvasWidth * 139) / 500);
        leafPath.lineTo((canvasWidth * 281) / 500, (canvasWidth * 139) / 500);

        int customCircleX = (canvasWidth * 389) / 500;
        int customCircleY = (canvasWidth * 116) / 500;
        // The slot height scales with canvasWidth here, giving 206 by 192 centred at (389, 116).
        int customCircleWidth = (canvasWidth * 206) / 500;
        int customCircleHeight = (canvasWidth * 192) / 500;
        int customShapeX = (canvasWidth * 24) / 500;

        leftMatrix = new Matrix();
        float widthRatio = customCircleWidth / (float) photoBitmap.getWidth();
        float heightRatio = customCircleHeight /
                (float) photoBitmap.getHeight();
        float maxRatio = Math.max(widthRatio, heightRatio);

        float aspectRatio = photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        // For a landscape 900x600 photo, aspect is 1.5, so newHeight is 192 and newWidth 288. It
        // is placed from x 245 to 533 and y 20 to 212.
        int newWidth = photoBitmap.getWidth() > photoBitmap.getHeight() ? (int) (customCircleHeight * aspectRatio) : customCircleWidth;
        int newHeight = photoBitmap.getWidth() > photoBitmap.getHeight() ? customCircleHeight : (int) (customCircleWidth / aspectRatio);
        float wRatio = newWidth / (float) photoBitmap.getWidth();
        float hRatio = newHeight / (float) photoBitmap.getHeight();
        leftMatrix.postScale(wRatio, hRatio);
        leftMatrix.postTranslate(customCircleX - newWidth / 2f, customCircleY - newHeight / 2f);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, fillPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, clipPaint);
        return resultBitmap;
    }



}
