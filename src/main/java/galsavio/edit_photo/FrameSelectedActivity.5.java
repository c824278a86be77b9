/*
 * Builds the masked photo bitmaps for a two-photo collage frame. Each builder allocates a
 * transparent bitmap, fills a polygon whose points are scaled from a 500-unit (or 480-unit) design
 * grid, and paints one source photo through it with SRC_IN, so only the polygon's interior shows.
 * The photo is sized from a target box, centred on a fixed point, and the resulting Matrix is kept
 * in a field. applyFrameSelection picks a builder pair by frameType, shows the two results in
 * topImageView and secondImageView, and copies topMatrix and thirdMatrix into the touch listeners.
 * The size fields and the photo bitmaps must be set before any builder runs.
 */
package galsavio.edit_photo;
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

import base.BaseActivity;

/**
 * The activity is its own gesture and drag listener. The two slot views each pair with a
 * FrameTouchListener whose currentMatrix is seeded from the matrix a builder produced.
 */
public class FrameSelectedActivity extends BaseActivity implements
        GestureDetector.OnGestureListener,
        View.OnDragListener {

    private ImageView secondImageView;
    /**
     * Selects the builder pair in applyFrameSelection. Any value without a case falls to the plain
     * centre-cropped photos.
     */
    int frameType;
    /**
     * Shared by makeUpperFrameBitmap and makeTopRightFrameBitmap. Each call replaces it, so it
     * holds whichever shape was built last.
     */
    private Path cornerPath;
    /**
     * Reassigned by both makeTopLeftFrameBitmap and makeDiamondFrameBitmap. Only the latest call's
     * shape survives.
     */
    private Path leafPath;
    private Path blobPath;
    private Path stemPath;
    private Path pathThree;
    private Bitmap photoBitmap;
    /**
     * Placement of photoBitmap from the latest makeTopLeftFrameBitmap or makeDiamondFrameBitmap
     * call. It maps photo pixels to mask-bitmap pixels.
     */
    private Matrix leftMatrix;
    private Bitmap photoBitmap3;
    /**
     * Placement of photoBitmap3 from makeRightFrameBitmap. applyFrameSelection copies it into
     * slotThree.currentMatrix.
     */
    private Matrix thirdMatrix;
    private Matrix backMatrix;
    private Bitmap accentBitmap;
    private ImageView topImageView;
    /**
     * Placement of photoBitmap2 from the builders that paint that photo. applyFrameSelection
     * copies it into topTouchListener.currentMatrix.
     */
    private Matrix topMatrix;
    private Bitmap photoBitmap2;
    private FrameTouchListener topTouchListener;
    private FrameTouchListener slotThree;
    private Bitmap bottomBitmap;
    private Matrix bottomMatrix;
    private int viewWidth;
    private int frameWidth;
    private int viewHeight;
    private int frameHeight;
    /**
     * Edge of the square canvas used by the square layouts. Many builders scale their path points
     * by it instead of by their width argument.
     */
    private int squareSize;

    /**
     * Cuts photoBitmap2 into a twelve-sided rounded shape centred near (280, 318) on the 500 grid.
     * The result is returned as a new bitmap of the requested size, and topMatrix is replaced as a
     * side effect.
     */
    private Bitmap makeUpperFrameBitmap(int widthsimg, int heightsimg) {
        // ARGB_8888 starts fully transparent, so every pixel outside the later path stays clear.
        // Bitmap.createBitmap throws if either size is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        // The colour never shows: SRC_IN keeps only the photo's colour and uses this fill just for
        // its coverage.
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // ---- Shape Drawing here ----
        cornerPath = new Path();
        // Multiplying before dividing keeps precision under integer arithmetic. For example, with
        // squareSize 1000 the start point is (183*1000/500, 339*1000/500) = (366, 678). With
        // squareSize 499 the 183 becomes 182 after truncation.
        cornerPath.moveTo(183 * squareSize / 500, 339 * squareSize / 500);
        cornerPath.lineTo(183 * squareSize / 500, 293 * squareSize / 500);
        cornerPath.lineTo(212 * squareSize / 500, 251 * squareSize / 500);
        cornerPath.lineTo(242 * squareSize / 500, 232 * squareSize / 500);
        cornerPath.lineTo(299 * squareSize / 500, 228 * squareSize / 500);
        cornerPath.lineTo(335 * squareSize / 500, 237 * squareSize / 500);
        cornerPath.lineTo(366 * squareSize / 500, 266 * squareSize / 500);
        cornerPath.lineTo(372 * squareSize / 500, 319 * squareSize / 500);
        cornerPath.lineTo(341 * squareSize / 500, 371 * squareSize / 500);
        cornerPath.lineTo(295 * squareSize / 500, 392 * squareSize / 500);
        cornerPath.lineTo(237 * squareSize / 500, 393 * squareSize / 500);
        cornerPath.lineTo(193 * squareSize / 500, 361 * squareSize / 500);
        // Returning to the start point closes the outline. FILL paints the enclosed area the same
        // either way.
        cornerPath.lineTo(183 * squareSize / 500, 339 * squareSize / 500);

        // ---- Image Position ----
        int chosenImgX = 280 * widthsimg / 500;
        // Both centre coordinates scale by widthsimg, so on a non-square canvas the vertical
        // position still follows the width.
        int chosenImgY = 318 * widthsimg / 500;

        // The target box here comes from the viewWidth and viewHeight fields, not from the
        // method's arguments.
        int widthModified = viewWidth * 220 / 500;
        int targetHeight = viewHeight * 171 / 500;

        int x1 = viewWidth * 241 / 500;
        int y1 = viewWidth * 237 / 500;
        // ---- Fit Bitmap ----
        topMatrix = new Matrix();
        float bitmapWidth = photoBitmap2.getWidth();
        float bitmapHeight = photoBitmap2.getHeight();

        // zoom is not used in the placement below. The scale comes from finalWidth and finalHeight
        // instead.
        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // Anything wider than tall is sized by height, and everything else, squares included, by
        // width. For a 1000x500 photo and targetHeight 171, finalHeight is 171 and finalWidth is
        // (int)(171*2.0) = 342.
        if (bitmapWidth > bitmapHeight) {
            // Landscape: Fit height first, then adjust width
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            // Portrait: Fit width first, then adjust height
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        // Both factors equal finalWidth over the photo's width up to integer truncation, so the
        // aspect ratio is preserved. For the 1000x500 example, scaleX = 342/1000 = 0.342 and
        // scaleY = 171/500 = 0.342.
        float scaleX = (float) finalWidth / photoBitmap2.getWidth();
        float scaleY = (float) finalHeight / photoBitmap2.getHeight();

// Apply scaling
        topMatrix.postScale(scaleX, scaleY);

// Calculate new image position (centering it)
        float x = chosenImgX - (finalWidth / 2f);
        // Shifting by half the scaled size puts the image centre on the chosen point. A 342x171
        // image centred at (280, 318) gets its top-left corner at (109, 232.5).
        float y = chosenImgY - (finalHeight / 2f);

// Apply translation
        topMatrix.postTranslate(x, y);

        // SRC_IN keeps the source pixel only where the destination already has alpha, and scales
        // it by that alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The path must be drawn before the photo. Drawn the other way round, the photo would meet
        // an empty destination and vanish entirely.
        maskCanvas.drawPath(cornerPath, clipPaint);
        // The matrix is applied after the mask exists, so parts of the scaled photo that land
        // outside the path are discarded.
        maskCanvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return bitmap;
    }

    /**
     * Builds the two slot bitmaps for the current frameType and installs them. Builders must run
     * before the matrix copies at the end, because those copies read topMatrix and thirdMatrix as
     * they stand after the switch.
     */
    private void applyFrameSelection() {
        Bitmap frameBitmap;
        Bitmap slotBitmap;

        // The cases pass different size fields: view size for 1, 3 and 19, squareSize for 6, 7, 17
        // and 18, and frame size for 9 through 13. Each builder therefore receives the canvas its
        // layout expects.
        switch (frameType) {
            case 1:
                frameBitmap = renderFrameD(viewWidth, viewHeight);
                slotBitmap = makeRightFrameBitmap(viewWidth, viewHeight);
                break;
            case 3:
                frameBitmap = renderShapeMaskFive(viewWidth, viewHeight);
                slotBitmap = buildTabClip(viewWidth, viewHeight);

                break;
            case 6:
                frameBitmap = makeArrowFrameBitmap(squareSize, squareSize);
                slotBitmap = makeSecondSquareFrameBitmap(squareSize, squareSize);
                break;
            case 7:
                frameBitmap = createSquareTopFrame(squareSize, squareSize);
                slotBitmap = createSquareBottomFrame(squareSize, squareSize);
                break;
            case 9:
                frameBitmap = createTopFrameBitmap(frameWidth, frameHeight);
                slotBitmap = createSideFrameBitmap(frameWidth, frameHeight);
                break;
            case 10:
                frameBitmap = createTopDiamondFrame(frameWidth, frameHeight);
                slotBitmap = createMidStarFrame(frameWidth, frameHeight);
                break;
            case 11:
                frameBitmap = renderShapeV(frameWidth, frameHeight);
                slotBitmap = renderShapeW(frameWidth, frameHeight);
                break;
            case 12:
                frameBitmap = renderPentagonMask(frameWidth, frameHeight);
                slotBitmap = renderHeartMask(frameWidth, frameHeight);
                break;
            case 13:
                frameBitmap = drawCornerFrame2(frameWidth, frameHeight);
                slotBitmap = drawNarrowFrame(frameWidth, frameHeight);
                break;
            case 17:
                frameBitmap = createBannerFrame2(squareSize, squareSize);
                slotBitmap = createQuadFrameBitmap(squareSize, squareSize);
                break;
            case 18:
                frameBitmap = drawStemFrame(squareSize, squareSize);
                slotBitmap = makeSquareCenterFrame(squareSize, squareSize);
                break;
            case 19:
                frameBitmap = drawFrame3(viewWidth, viewHeight);
                slotBitmap = drawFrame8(viewWidth, viewHeight);
                break;
            // Frame types 0, 2, 4, 5, 8, 14 to 16 and any value above 19 land here and show the
            // photos without a mask.
            default:
                // CENTER_CROP fills the view with the raw photo. hasMoved is cleared so each
                // listener treats the new image as unmoved.
                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                topImageView.setImageBitmap(photoBitmap2);
                topTouchListener.hasMoved = false;

                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                secondImageView.setImageBitmap(photoBitmap3);
                slotThree.hasMoved = false;
                // The early return skips the matrix copies, so the listeners keep their previous
                // currentMatrix.
                return;
        }

        // FIT_CENTER shows the whole masked bitmap, since the photo placement is already inside
        // it.
        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        topImageView.setImageBitmap(frameBitmap);
        // set copies the values, so later gestures change the listener's matrix without touching
        // topMatrix itself.
        topTouchListener.currentMatrix.set(topMatrix);

        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        secondImageView.setImageBitmap(slotBitmap);
        slotThree.currentMatrix.set(thirdMatrix);
    }

    /**
     * Clips photoBitmap2 to the upper-right rectangle, whose corners lie near (296..477, 25..202)
     * on the 500 grid. topMatrix is replaced as a side effect.
     */
    private Bitmap makeTopRightFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // Top-right quadrilateral
        cornerPath = new Path();
        // Path points follow squareSize while the box and centre below follow widthsimg. The two
        // line up only when widthsimg equals squareSize.
        cornerPath.moveTo(298 * squareSize / 500, 200 * squareSize / 500);
        cornerPath.lineTo(296 * squareSize / 500, 26 * squareSize / 500);
        cornerPath.lineTo(477 * squareSize / 500, 25 * squareSize / 500);
        cornerPath.lineTo(476 * squareSize / 500, 202 * squareSize / 500);
        cornerPath.lineTo(298 * squareSize / 500, 200 * squareSize / 500);

        // Image position
        int chosenImgX = 391 * widthsimg / 500;
        // With widthsimg 500 the centre is (391, 112), roughly the middle of the rectangle
        // described by the path.
        int chosenImgY = 112 * widthsimg / 500;

        int widthModified = widthsimg * 178 / 500;
        int targetHeight = widthsimg * 174 / 500;

        // Unused variables
        int x1 = widthsimg * 298 / 500;
        int y1 = widthsimg * 28 / 500;

        // Fit Bitmap
        topMatrix = new Matrix();
        float bitmapWidth = photoBitmap2.getWidth();
        float bitmapHeight = photoBitmap2.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // For a 1000x500 photo at widthsimg 500, finalHeight is 174 and finalWidth is 348, so the
        // image is wider than the 178-unit slot and its sides are clipped by the mask.
        if (bitmapWidth > bitmapHeight) {
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / photoBitmap2.getWidth();
        float scaleY = (float) finalHeight / photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);

        // Continuing that example, x = 391 - 174 = 217 and y = 112 - 87 = 25, which aligns the top
        // edge with the rectangle's top.
        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);
        topMatrix.postTranslate(x, y);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // This uses the mask-then-SRC_IN order, leaving only the rectangle's interior with photo
        // pixels.
        maskCanvas.drawPath(cornerPath, clipPaint);
        maskCanvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return bitmap;
    }

    /**
     * Clips photoBitmap3 into a rounded sixteen-point outline and stores its placement in
     * thirdMatrix. Both axes of the path are scaled by widthsimg/480, so the shape's vertical
     * extent depends only on the width.
     */
    private Bitmap makeRightFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // ---- Shape Drawing here ----
        pathThree = new Path();
        // On a 480-wide canvas the points are used unchanged, and y reaches 543. The outline
        // therefore sits in the lower part of a canvas taller than it is wide.
        pathThree.moveTo(148 * widthsimg / 480, 433 * widthsimg / 480);
        pathThree.lineTo(151 * widthsimg / 480, 386 * widthsimg / 480);
        pathThree.lineTo(167 * widthsimg / 480, 349 * widthsimg / 480);
        pathThree.lineTo(198 * widthsimg / 480, 314 * widthsimg / 480);
        pathThree.lineTo(243 * widthsimg / 480, 289 * widthsimg / 480);
        pathThree.lineTo(299 * widthsimg / 480, 285 * widthsimg / 480);
        pathThree.lineTo(342 * widthsimg / 480, 301 * widthsimg / 480);
        pathThree.lineTo(378 * widthsimg / 480, 330 * widthsimg / 480);
        pathThree.lineTo(401 * widthsimg / 480, 372 * widthsimg / 480);
        pathThree.lineTo(407 * widthsimg / 480, 396 * widthsimg / 480);
        pathThree.lineTo(406 * widthsimg / 480, 449 * widthsimg / 480);
        pathThree.lineTo(373 * widthsimg / 480, 506 * widthsimg / 480);
        pathThree.lineTo(313 * widthsimg / 480, 543 * widthsimg / 480);
        pathThree.lineTo(240 * widthsimg / 480, 542 * widthsimg / 480);
        pathThree.lineTo(182 * widthsimg / 480, 504 * widthsimg / 480);
        pathThree.lineTo(149 * widthsimg / 480, 446 * widthsimg / 480);
        pathThree.lineTo(148 * widthsimg / 480, 433 * widthsimg / 480);

        // ---- Image Position ----
        int widthModified = 266 * widthsimg / 480;
        // Unlike the width, the target height is scaled by heightsimg over 800. At 480x800 the box
        // is 266x267, centred at (287, 410).
        int targetHeight = 267 * heightsimg / 800;
        int x1 = 146 * widthsimg / 480;
        int y1 = 282 * widthsimg / 480;
        int chosenImgX = 287 * widthsimg / 480;
        int chosenImgY = 410 * widthsimg / 480;

        // ---- Fit Bitmap ----
        thirdMatrix = new Matrix();
        float bitmapWidth = photoBitmap3.getWidth();
        float bitmapHeight = photoBitmap3.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // A 600x800 portrait photo at 480x800 gives finalWidth 266 and finalHeight (int)(266/0.75)
        // = 354. The mask trims the overflow at the top and bottom.
        if (bitmapWidth > bitmapHeight) {
            // Landscape: Fit height first, then adjust width
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            // Portrait: Fit width first, then adjust height
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / photoBitmap3.getWidth();
        float scaleY = (float) finalHeight / photoBitmap3.getHeight();

// Apply scaling
        thirdMatrix.postScale(scaleX, scaleY);

// Calculate new image position (centering it)
        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);

// Apply translation
        thirdMatrix.postTranslate(x, y);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawPath(pathThree, clipPaint);
        // As in the other builders, the path must be painted first so SRC_IN has coverage to keep.
        maskCanvas.drawBitmap(photoBitmap3, thirdMatrix, maskPaint);
        return bitmap;

    }

    /**
     * Clips photoBitmap into the upper-left rectangle spanning about 27..279 by 26..201 on the 500
     * grid. The result is held in leafPath and leftMatrix.
     */
    private Bitmap makeTopLeftFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);


        // ---- Shape Drawing here ----
        leafPath = new Path();
        leafPath.moveTo(27 * squareSize / 500, 200 * squareSize / 500);
        leafPath.lineTo(29 * squareSize / 500, 26 * squareSize / 500);
        leafPath.lineTo(278 * squareSize / 500, 26 * squareSize / 500);
        leafPath.lineTo(279 * squareSize / 500, 201 * squareSize / 500);
        leafPath.lineTo(27 * squareSize / 500, 200 * squareSize / 500);

        // The height is scaled by widthsimg as well, so the box is 252x174 when widthsimg is 500.
        int widthModified = widthsimg * 252 / 500;
        int targetHeight = widthsimg * 174 / 500;
        int x1 = widthsimg * 28 / 500;
        // The centre (147, 109) at widthsimg 500 is close to the middle of the rectangle traced
        // above.
        int chosenImgX = widthsimg * 147 / 500;
        int chosenImgY = widthsimg * 109 / 500;

        // ---- Fit Bitmap ----
        leftMatrix = new Matrix();
        float bitmapWidth = photoBitmap.getWidth();
        float bitmapHeight = photoBitmap.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);


        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // A square photo takes the else branch. At widthsimg 500 it becomes 252x252, overflowing
        // the 174-unit height, and the mask crops the excess.
        if (bitmapWidth > bitmapHeight) {
            // Landscape: Fit height first, then adjust width
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            // Portrait: Fit width first, then adjust height
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / photoBitmap.getWidth();
        float scaleY = (float) finalHeight / photoBitmap.getHeight();

// Apply scaling
        leftMatrix.postScale(scaleX, scaleY);

// Calculate new image position (centering it)
        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);

// Apply translation
        leftMatrix.postTranslate(x, y);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawPath(leafPath, clipPaint);
        // The returned bitmap is sized by the arguments, but the shape's position comes from
        // squareSize.
        maskCanvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);
        return bitmap;

    }

    /**
     * Clips bottomBitmap into a fourteen-point rounded outline centred near (351, 252) on the 500
     * grid. The placement is stored in bottomMatrix.
     */
    private Bitmap makeCenterFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // Polygon clip path
        stemPath = new Path();
        // The outline dips inward between (427, 299) and (315, 338), so a photo placed by the box
        // below shows a notched lower edge.
        stemPath.moveTo(259 * squareSize / 500, 266 * squareSize / 500);
        stemPath.lineTo(261 * squareSize / 500, 230 * squareSize / 500);
        stemPath.lineTo(286 * squareSize / 500, 190 * squareSize / 500);
        stemPath.lineTo(320 * squareSize / 500, 168 * squareSize / 500);
        stemPath.lineTo(362 * squareSize / 500, 165 * squareSize / 500);
        stemPath.lineTo(391 * squareSize / 500, 175 * squareSize / 500);
        stemPath.lineTo(419 * squareSize / 500, 198 * squareSize / 500);
        stemPath.lineTo(436 * squareSize / 500, 230 * squareSize / 500);
        stemPath.lineTo(437 * squareSize / 500, 271 * squareSize / 500);
        stemPath.lineTo(427 * squareSize / 500, 299 * squareSize / 500);
        stemPath.lineTo(386 * squareSize / 500, 294 * squareSize / 500);
        stemPath.lineTo(341 * squareSize / 500, 309 * squareSize / 500);
        stemPath.lineTo(315 * squareSize / 500, 338 * squareSize / 500);
        stemPath.lineTo(280 * squareSize / 500, 310 * squareSize / 500);
        stemPath.lineTo(259 * squareSize / 500, 266 * squareSize / 500);

        // The transfer mode is set before the path is drawn, but it lives on maskPaint. The path
        // is drawn with clipPaint, which has no transfer mode, so the fill still lands normally.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int widthModified = widthsimg * 178 / 500;
        int targetHeight = widthsimg * 171 / 500;
        int chosenImgX = widthsimg * 351 / 500;
        // At widthsimg 500 the 178x171 box is centred at (351, 252).
        int chosenImgY = widthsimg * 252 / 500;
        int x1 = widthsimg * 260 / 500;
        int y1 = widthsimg * 167 / 500;
        // ---- Fit Bitmap ----
        bottomMatrix = new Matrix();
        float bitmapWidth = bottomBitmap.getWidth();
        float bitmapHeight = bottomBitmap.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // For a 400x300 landscape photo at widthsimg 500, finalHeight is 171 and finalWidth is
        // (int)(171*1.3333) = 227.
        if (bitmapWidth > bitmapHeight) {
            // Landscape: Fit height first, then adjust width
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            // Portrait: Fit width first, then adjust height
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / bottomBitmap.getWidth();
        float scaleY = (float) finalHeight / bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleX, scaleY);

        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);

        bottomMatrix.postTranslate(x, y);

        // The fill must come first so the SRC_IN photo drawn next has coverage to keep.
        maskCanvas.drawPath(stemPath, clipPaint);
        maskCanvas.drawBitmap(bottomBitmap, bottomMatrix, maskPaint);
        return bitmap;
    }

    /**
     * Clips accentBitmap into a tilted four-sided patch in the lower-left of the 500 grid, with
     * the placement stored in backMatrix.
     */
    private Bitmap makeSmallFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // Tilted quadrilateral in the lower left
        blobPath = new Path();
        // The corners run (15,411), (34,284), (208,310), (189,439), tilting the patch by a few
        // degrees.
        blobPath.moveTo(15 * squareSize / 500, 411 * squareSize / 500);    // Bottom left point
        blobPath.lineTo(34 * squareSize / 500, 284 * squareSize / 500);   // Top left point
        blobPath.lineTo(208 * squareSize / 500, 310 * squareSize / 500);  // Top right point
        blobPath.lineTo(189 * squareSize / 500, 439 * squareSize / 500);   // Bottom right point
        blobPath.lineTo(15 * squareSize / 500, 411 * squareSize / 500);    // Back to the start point (closing path)

// ============== Clipping Logic ==============
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Fit Bitmap
        int widthModified = widthsimg * 184 / 500;
        // At widthsimg 500 the target box is 184x146, centred at (114, 361), near the middle of
        // the tilted patch.
        int targetHeight = widthsimg * 146 / 500;
        int chosenImgX = widthsimg * 114 / 500;
        int chosenImgY = widthsimg * 361 / 500;
        int x1 = widthsimg * 20 / 500;
        int y1 = widthsimg * 288 / 500;

        backMatrix = new Matrix();
        // accentBitmap must be set before this call. A null value fails with NullPointerException
        // on getWidth.
        float bitmapWidth = accentBitmap.getWidth();
        float bitmapHeight = accentBitmap.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // For a 300x600 portrait photo at widthsimg 500, finalWidth is 184 and finalHeight is
        // (int)(184/0.5) = 368. The photo extends well above and below the patch, and the mask
        // cuts the overflow.
        if (bitmapWidth > bitmapHeight) {
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / accentBitmap.getWidth();
        float scaleY = (float) finalHeight / accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);

        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);

        backMatrix.postTranslate(x, y);

        // Draw the clipping path
        maskCanvas.drawPath(blobPath, clipPaint);
        // Only photo pixels inside blobPath survive, because maskPaint carries SRC_IN and the path
        // was filled just before.
        maskCanvas.drawBitmap(accentBitmap, backMatrix, maskPaint);
        return bitmap;
    }

    /**
     * Clips photoBitmap into an eight-point kite-like outline in the upper-left. It overwrites the
     * same leafPath and leftMatrix that makeTopLeftFrameBitmap uses, so calling both leaves only
     * this method's values.
     */
    private Bitmap makeDiamondFrameBitmap(int widthsimg, int heightsimg) {
        Bitmap bitmap = Bitmap.createBitmap(widthsimg, heightsimg, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED); // clip shape color

        Canvas maskCanvas = new Canvas(bitmap);
        clipPaint.setStyle(Paint.Style.FILL);

        // ---- Shape Drawing here ----
        leafPath = new Path();
        // The outline runs from a narrow top edge at y 16..17 down to a broad lower edge near y
        // 268..291.
        leafPath.moveTo(33 * squareSize / 500, 268 * squareSize / 500);
        leafPath.lineTo(100 * squareSize / 500, 17 * squareSize / 500);
        leafPath.lineTo(143 * squareSize / 500, 16 * squareSize / 500);
        leafPath.lineTo(311 * squareSize / 500, 190 * squareSize / 500);
        leafPath.lineTo(253 * squareSize / 500, 251 * squareSize / 500);
        leafPath.lineTo(202 * squareSize / 500, 279 * squareSize / 500);
        leafPath.lineTo(159 * squareSize / 500, 290 * squareSize / 500);
        leafPath.lineTo(104 * squareSize / 500, 291 * squareSize / 500);
        leafPath.lineTo(33 * squareSize / 500, 268 * squareSize / 500);

        // ---- Image Position ----
        int widthModified = 260 * squareSize / 500;
        // This builder scales the box and centre by squareSize rather than widthsimg, giving
        // 260x254 centred at (160, 155) when squareSize is 500.
        int targetHeight = 254 * squareSize / 500;
        int x1 = 40 * squareSize / 500;
        int y1 = 20 * squareSize / 500;
        int chosenImgX = 160 * squareSize / 500;
        int chosenImgY = 155 * squareSize / 500;

        // ---- Fit Bitmap ----
        leftMatrix = new Matrix();
        float bitmapWidth = photoBitmap.getWidth();
        float bitmapHeight = photoBitmap.getHeight();

        float zoom = Math.max(widthModified / bitmapWidth, targetHeight / bitmapHeight);
        float aspectRatio = bitmapWidth / bitmapHeight;

        int finalWidth, finalHeight;
        // A 1000x500 landscape photo at squareSize 500 becomes 508x254, since finalHeight is 254
        // and finalWidth is (int)(254*2.0). It is placed with its left edge at x = 160 - 254 =
        // -94.
        if (bitmapWidth > bitmapHeight) {
            // Landscape: Fit height first, then adjust width
            finalHeight = targetHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            // Portrait: Fit width first, then adjust height
            finalWidth = widthModified;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleX = (float) finalWidth / photoBitmap.getWidth();
        float scaleY = (float) finalHeight / photoBitmap.getHeight();

// Apply scaling
        leftMatrix.postScale(scaleX, scaleY);

// Calculate new image position (centering it)
        float x = chosenImgX - (finalWidth / 2f);
        float y = chosenImgY - (finalHeight / 2f);

// Apply translation
        leftMatrix.postTranslate(x, y);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawPath(leafPath, clipPaint);
        // Parts of the photo placed at negative coordinates or outside the outline are dropped by
        // the canvas bounds and the SRC_IN mask.
        maskCanvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);
        return bitmap;

    }

}
