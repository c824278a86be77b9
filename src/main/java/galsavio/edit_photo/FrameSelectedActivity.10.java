/*
 * Builds masked photo bitmaps for a multi-photo frame screen and puts them into its image views.
 * Each renderShapeMask method fills a polygon in red on a new ARGB_8888 canvas. It then draws one
 * source photo through an SRC_IN paint, so photo pixels appear only where the polygon was filled,
 * and stores the photo's placement matrix in a field. updateFrameViewsOne and updateFrameViewsTwo
 * choose a pair of shape builders by frameType, show the results with FIT_CENTER and copy the
 * stored matrices into each slot's currentMatrix; any other frameType shows the raw photos with
 * CENTER_CROP instead. Polygon vertices are hard-coded against a 480- or 500-wide reference and
 * rescaled with integer arithmetic, so every position is truncated to whole pixels.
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
 * Source photos, placement matrices and the last-built clip paths are fields shared by the
 * builders and the update methods, so a builder must run before any code reads the matrix or path
 * it assigns.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    private ImageView ivPreferredImage;
    /**
     * viewWidth and viewHeight size the shapes for frame types 0 and 1 in both update methods.
     */
    private int viewWidth, viewHeight;
    /**
     * squareSize is passed as both width and height for frame types 6, 17 and 18.
     */
    private int squareSize;
    /**
     * Placement of photoBitmap inside its shape; renderShapeMaskOne, Two and Six each reassign it,
     * and both update methods copy it into primaryTouchListener.
     */
    private Matrix leftMatrix;
    private ImageView ivPreferredImage2;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap;
    /**
     * Selects which pair of shape builders the update methods call; only 0, 1, 6 to 10, 13 and 16
     * to 18 produce masked shapes, and every other value shows the plain photos.
     */
    int frameType;
    /**
     * Last left-hand clip outline; renderShapeMaskOne, Two and Six each replace it with a new
     * Path.
     */
    private Path leafPath;
    private ImageSlot primaryTouchListener; // Touch listeners for images
    /**
     * Placement of photoBitmap2, assigned by renderShapeMaskFive and copied into topTouchListener
     * by updateFrameViewsOne.
     */
    private Matrix topMatrix;
    private ImageView secondImageView;         // ImageView for the third image
    /**
     * frameWidth and frameHeight size the shapes for frame types 7 to 10, 13 and 16; several
     * builders also scale their path vertices by frameWidth directly instead of by their own width
     * argument.
     */
    private int frameHeight;
    private int frameWidth;
    private Path stemPath;
    private ImageSlot topTouchListener;
    private Bitmap bottomBitmap;
    /**
     * Placement of bottomBitmap, assigned by renderShapeMaskFour.
     */
    private Matrix bottomMatrix;
    /**
     * Placement of bitmapFrame4, assigned by renderShapeMaskThree.
     */
    private Matrix matrixFive;
    private Path bottomShapePath;
    private Bitmap bitmapFrame4;
    private Bitmap photoBitmap3;
    private Path cornerPath;
    private ImageSlot slotThree;
    /**
     * Copied into slotThree.currentMatrix by updateFrameViewsTwo whenever a masked shape is shown.
     */
    private Matrix thirdMatrix;

    // Masks the first photo into a rounded shape on the left side
    private Bitmap renderShapeMaskOne(int outW, int outH) {

        // The output is the full outW×outH canvas, transparent except for the masked shape;
        // createBitmap rejects a zero or negative size, so both arguments must be positive.
        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        // The red fill marks the shape's pixels; the SRC_IN draw below keeps photo colour only
        // where these pixels already have alpha.
        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- LEFT SIDE — ROUNDED SHAPE ----------------
        leafPath = new Path();
        // Both x and y are scaled by outW against a 480-wide reference, so the outline keeps its
        // proportions whatever outH is; at outW 1080 the start point is (1080*18/480,
        // 1080*160/480) = (40, 360), with 40.5 truncated by integer division.
        leafPath.moveTo(outW * 18 / 480, outW * 160 / 480);
        leafPath.lineTo(outW * 20 / 480, outW * 111 / 480);
        leafPath.lineTo(outW * 27 / 480, outW * 88 / 480);
        leafPath.lineTo(outW * 60 / 480, outW * 51 / 480);
        leafPath.lineTo(outW * 98 / 480, outW * 33 / 480);
        leafPath.lineTo(outW * 141 / 480, outW * 33 / 480);
        leafPath.lineTo(outW * 179 / 480, outW * 48 / 480);
        leafPath.lineTo(outW * 212 / 480, outW * 76 / 480);
        leafPath.lineTo(outW * 228 / 480, outW * 114 / 480);
        leafPath.lineTo(outW * 226 / 480, outW * 168 / 480);
        leafPath.lineTo(outW * 201 / 480, outW * 210 / 480);
        leafPath.lineTo(outW * 170 / 480, outW * 232 / 480);
        leafPath.lineTo(outW * 141 / 480, outW * 242 / 480);
        leafPath.lineTo(outW * 84 / 480, outW * 237 / 480);
        leafPath.lineTo(outW * 49 / 480, outW * 213 / 480);
        leafPath.lineTo(outW * 21 / 480, outW * 174 / 480);
        leafPath.lineTo(outW * 18 / 480, outW * 160 / 480);

        // SRC_IN is set only on shapePaint, so the red fill draws normally and only the photo is
        // clipped to it.
        shapePaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );

        // Target box is 211×209 at a 480×800 reference; its width follows outW but its height
        // follows outH, unlike the path.
        int left1W = outW * 211 / 480;
        int left1H = outH * 209 / 800;
        int left1L = outW * 16 / 480;
        int left1T = outW * 32 / 480;

        int leftScaledW = left1W;
        int leftScaledH = left1H;

        // Centre of the photo in output pixels, scaled by outW on both axes like the path.
        int leftCenterX = outW * 124 / 480;
        int leftCenterY = outW * 139 / 480;

        leftMatrix = new Matrix();

        float scaleWidth = leftScaledW / (photoBitmap.getWidth() * 1f);
        float scaleHeight = leftScaledH / (photoBitmap.getHeight() * 1f);

        float scale = Math.max(scaleWidth, scaleHeight);

        // Aspect-preserving fit: the photo's shorter side takes the box's matching dimension and
        // the longer side is derived from the ratio. At 480×800, a 1000×500 photo has ratio 2 and
        // is landscape, so the width becomes 209*2 = 418 and both scales equal 0.418.
        float frameRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            leftScaledW = (int) (leftScaledH * frameRatio);
        } else {
            leftScaledH = (int) (leftScaledW / frameRatio);
        }

        float scaleWidth2 = leftScaledW / (photoBitmap.getWidth() * 1f);
        float scaleHeight2 = leftScaledH / (photoBitmap.getHeight() * 1f);

        // Scale comes first and translate second, so the offset is in output pixels; in the
        // example the top-left lands at (124-209, 139-104.5) = (-85, 34.5), spanning x from -85 to
        // 333.
        leftMatrix.postScale(scaleWidth2, scaleHeight2);
        leftMatrix.postTranslate(
                leftCenterX - leftScaledW / 2f,
                leftCenterY - leftScaledH / 2f
        );

        // Fill first, then draw with SRC_IN; reversing them would leave no destination alpha for
        // the photo to composite into.
        canvas.drawPath(leafPath, debugPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, shapePaint);

        return shapeBitmap;
    }

    /**
     * Refreshes the first two image slots to match frameType, either with newly built shape
     * bitmaps or with the unmasked photos.
     */
    private void updateFrameViewsOne() {
        // This guard lists exactly the switch's cases, so both shapes are assigned inside it; keep
        // the two in step when adding a frame type, or the views receive null bitmaps.
        if (frameType == 0 || frameType == 1 || frameType == 6 || frameType == 7
                || frameType == 8 || frameType == 9 || frameType == 10 || frameType == 13
                || frameType == 16 || frameType == 17 || frameType == 18) {

            Bitmap firstShape = null;
            Bitmap secondShape = null;

            // Types 0 and 1 are sized by the view, 6, 17 and 18 by squareSize, and the rest by the
            // frame dimensions.
            switch (frameType) {
                case 0:
                    firstShape = buildLeftShapeBitmap(viewWidth, viewHeight);
                    secondShape = buildCenterShapeBitmap(viewWidth, viewHeight);
                    break;
                case 1:
                    firstShape = createPentagonPhoto(viewWidth, viewHeight);
                    secondShape = createKitePhoto(viewWidth, viewHeight);
                    break;
                case 6:
                    firstShape = makeTiltedFrameBitmap(squareSize, squareSize);
                    secondShape = createMaskedBitmapV(squareSize, squareSize);
                    break;
                case 7:
                    firstShape = drawStarFrame(frameWidth, frameHeight);
                    secondShape = createPetalFrame2(frameWidth, frameHeight);
                    break;
                case 8:
                    firstShape = createDropletFrame(frameWidth, frameHeight);
                    secondShape = createBottomFrame(frameWidth, frameHeight);
                    break;
                case 9:
                    firstShape = createQuadMaskBitmap(frameWidth, frameHeight);
                    secondShape = drawFrame4(frameWidth, frameHeight);
                    break;
                case 10:
                    firstShape = buildCurvedFrame(frameWidth, frameHeight);
                    secondShape = makeWavyFrameShape(frameWidth, frameHeight);
                    break;
                case 13:
                    firstShape = createTopFrame2(frameWidth, frameHeight);
                    secondShape = makeCenterFrame(frameWidth, frameHeight);
                    break;
                case 16:
                    firstShape = createBadgeFrame(frameWidth, frameHeight);
                    secondShape = createLeafFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    firstShape = makeTopLeftFrameBitmap(squareSize, squareSize);
                    secondShape = makeTopRightFrameBitmap(squareSize, squareSize);
                    break;
                case 18:
                    firstShape = renderLeftTab(squareSize, squareSize);
                    secondShape = createPentagonFrameBitmap(squareSize, squareSize);
                    break;
            }

            // FIT_CENTER shows the whole output canvas scaled into the view, so the shape keeps
            // its position within that canvas.
            ivPreferredImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivPreferredImage.setImageBitmap(firstShape);
            // The matrices are copied only after both builders return, so the copy reads whatever
            // the fields hold then; Matrix.set copies values, so later changes to currentMatrix
            // leave leftMatrix untouched.
            primaryTouchListener.currentMatrix.set(leftMatrix);

            ivPreferredImage2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivPreferredImage2.setImageBitmap(secondShape);
            topTouchListener.currentMatrix.set(topMatrix);

        } else {
            // Without a masked frame the raw photo fills the view with CENTER_CROP, and the slot's
            // hasMoved flag is reset to false.
            ivPreferredImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivPreferredImage.setImageBitmap(photoBitmap);
            primaryTouchListener.hasMoved = false;

            ivPreferredImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivPreferredImage2.setImageBitmap(photoBitmap2);
            topTouchListener.hasMoved = false;
        }
    }

    /**
     * Clips bitmapFrame4 to a rounded shape in the lower right and records its placement in
     * matrixFive.
     */
    private Bitmap renderShapeMaskThree(int outW, int outH) {

        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- BOTTOM RIGHT — ROUNDED SHAPE ----------------
        bottomShapePath = new Path();
        // Vertices scale with the frameWidth field, while the centre and box below scale with
        // outW, so outline and photo align only when outW equals frameWidth; y reaches 725/500 of
        // the width, so at 500 the shape spans y 528 to 725 and outH must reach that for it to
        // fit.
        bottomShapePath.moveTo(frameWidth * 277 / 500, frameWidth * 649 / 500);
        bottomShapePath.lineTo(frameWidth * 277 / 500, frameWidth * 609 / 500);
        bottomShapePath.lineTo(frameWidth * 291 / 500, frameWidth * 571 / 500);
        bottomShapePath.lineTo(frameWidth * 322 / 500, frameWidth * 542 / 500);
        bottomShapePath.lineTo(frameWidth * 349 / 500, frameWidth * 529 / 500);
        bottomShapePath.lineTo(frameWidth * 395 / 500, frameWidth * 528 / 500);
        bottomShapePath.lineTo(frameWidth * 438 / 500, frameWidth * 552 / 500);
        bottomShapePath.lineTo(frameWidth * 462 / 500, frameWidth * 579 / 500);
        bottomShapePath.lineTo(frameWidth * 473 / 500, frameWidth * 608 / 500);
        bottomShapePath.lineTo(frameWidth * 473 / 500, frameWidth * 649 / 500);
        bottomShapePath.lineTo(frameWidth * 449 / 500, frameWidth * 692 / 500);
        bottomShapePath.lineTo(frameWidth * 409 / 500, frameWidth * 719 / 500);
        bottomShapePath.lineTo(frameWidth * 388 / 500, frameWidth * 725 / 500);
        bottomShapePath.lineTo(frameWidth * 341 / 500, frameWidth * 720 / 500);
        bottomShapePath.lineTo(frameWidth * 311 / 500, frameWidth * 703 / 500);
        bottomShapePath.lineTo(frameWidth * 284 / 500, frameWidth * 671 / 500);
        bottomShapePath.lineTo(frameWidth * 277 / 500, frameWidth * 649 / 500);

        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Box and centre use a 500-wide reference with both axes taken from outW; at outW 500 the
        // photo is centred on (379, 632) in a 198×194 box.
        int bottomCenterX = outW * 379 / 500;
        int bottomCenterY = outW * 632 / 500;
        int bottomScaledW = outW * 198 / 500;
        int bottomScaledH = outW * 194 / 500;

        int bottomBoundL = outW * 276 / 500;
        int bottomBoundT = outW * 530 / 500;

        matrixFive = new Matrix();

        // first scale based on target box size
        float scaleWidth = bottomScaledW / (bitmapFrame4.getWidth() * 1f);
        float scaleHeight = bottomScaledH / (bitmapFrame4.getHeight() * 1f);

        float scale = Math.max(scaleWidth, scaleHeight);

        // Same fit as the other builders: a 600×400 photo (ratio 1.5) keeps height 194 and takes
        // width 291, while an 400×800 photo keeps width 198 and takes height 396.
        float frameRatio = (float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight();

        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            bottomScaledW = (int) (bottomScaledH * frameRatio);
        } else {
            bottomScaledH = (int) (bottomScaledW / frameRatio);
        }

        float scaleWidth2 = bottomScaledW / (bitmapFrame4.getWidth() * 1f);
        float scaleHeight2 = bottomScaledH / (bitmapFrame4.getHeight() * 1f);

        // For the 600×400 example the top-left lands at (379-145.5, 632-97) = (233.5, 535).
        matrixFive.postScale(scaleWidth2, scaleHeight2);

        matrixFive.postTranslate(
                bottomCenterX - bottomScaledW / 2f,
                bottomCenterY - bottomScaledH / 2f
        );


        // The path must be painted before the photo, because SRC_IN keeps the photo only where
        // this fill already has alpha.
        canvas.drawPath(bottomShapePath, debugPaint);
        canvas.drawBitmap(bitmapFrame4, matrixFive, shapePaint);
        return shapeBitmap;
    }

    /**
     * Clips photoBitmap to a rounded shape in the upper left on a 500-wide reference, reassigning
     * leafPath and leftMatrix.
     */
    private Bitmap renderShapeMaskTwo(int outW, int outH) {

        // FINAL BITMAP: full canvas size of new shape
        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- LEFT SIDE — ROUNDED SHAPE ----------------
        leafPath = new Path();

        // Path points are scaled with this formula:
        // scaledValue = baseValueFor500x500 * frameWidth / 500

        leafPath.moveTo(frameWidth * 26 / 500, frameWidth * 154 / 500);
        leafPath.lineTo(frameWidth * 27 / 500, frameWidth * 104 / 500);
        leafPath.lineTo(frameWidth * 46 / 500, frameWidth * 69 / 500);
        leafPath.lineTo(frameWidth * 83 / 500, frameWidth * 40 / 500);
        leafPath.lineTo(frameWidth * 118 / 500, frameWidth * 26 / 500);
        leafPath.lineTo(frameWidth * 154 / 500, frameWidth * 28 / 500);
        leafPath.lineTo(frameWidth * 190 / 500, frameWidth * 42 / 500);
        leafPath.lineTo(frameWidth * 227 / 500, frameWidth * 81 / 500);
        leafPath.lineTo(frameWidth * 239 / 500, frameWidth * 111 / 500);
        leafPath.lineTo(frameWidth * 241 / 500, frameWidth * 158 / 500);
        leafPath.lineTo(frameWidth * 211 / 500, frameWidth * 212 / 500);
        leafPath.lineTo(frameWidth * 169 / 500, frameWidth * 238 / 500);
        leafPath.lineTo(frameWidth * 145 / 500, frameWidth * 244 / 500);
        leafPath.lineTo(frameWidth * 103 / 500, frameWidth * 240 / 500);
        leafPath.lineTo(frameWidth * 56 / 500, frameWidth * 212 / 500);
        leafPath.lineTo(frameWidth * 29 / 500, frameWidth * 168 / 500);
        leafPath.lineTo(frameWidth * 26 / 500, frameWidth * 154 / 500);

        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int boundL = outW * 26 / 500;

        // Centre of the photo with both axes scaled by outW: (131, 133) at outW 500.
        int centerX = outW * 131 / 500;
        int centerY = outW * 133 / 500;

        leftMatrix = new Matrix();

        // The box is square, 216/500 of outW on each side; because its height also follows outW,
        // outH only sets the canvas size.
        int W = outW * 216 / 500;
        int H = outW * 216 / 500;


        float scale = Math.max(W / (photoBitmap.getWidth() * 1f), H / (photoBitmap.getHeight() * 1f));

        // At outW 500 an 800×600 photo is landscape (ratio 1.3333334), so W becomes
        // (int)(216*1.3333334) = 288 and both scales equal 0.36.
        float frameRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            W = (int) (H * frameRatio);
        } else {
            H = (int) (W / frameRatio);
        }

        leftMatrix.postScale(W / (photoBitmap.getWidth() * 1f), H / (photoBitmap.getHeight() * 1f));

        // In that example the photo's top-left lands at (131-144, 133-108) = (-13, 25).
        leftMatrix.postTranslate(centerX - W / 2f, centerY - H / 2f);

        // Fill before the SRC_IN draw; the photo appears only inside leafPath's pixels.
        canvas.drawPath(leafPath, debugPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, shapePaint);

        return shapeBitmap;
    }

    /**
     * Clips bottomBitmap to a near-rectangular outline in the lower left and records its placement
     * in bottomMatrix.
     */
    private Bitmap renderShapeMaskFour(int outW, int outH) {

        // FINAL BITMAP: full canvas size of new shape
        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- BOTTOM LEFT — RECTANGLE ----------------
        stemPath = new Path();
        // This builder scales its vertices by its own outW rather than frameWidth; y reaches
        // 728/500 of outW, so outH must be about 1.46 times outW for the rectangle to fit.
        stemPath.moveTo(outW * 31 / 500, outW * 726 / 500);
        stemPath.lineTo(outW * 31 / 500, outW * 541 / 500);
        stemPath.lineTo(outW * 220 / 500, outW * 541 / 500);
        stemPath.lineTo(outW * 219 / 500, outW * 728 / 500);
        stemPath.lineTo(outW * 31 / 500, outW * 726 / 500);

        // Width and centre follow outW on a 500-wide reference, but the box height follows outH on
        // a 750-tall one; at 500×750 the box is 188×184, centred on (127, 641).
        int stemCenterX = outW * 127 / 500;
        int stemCenterY = outW * 641 / 500;
        int stemScaledW = outW * 188 / 500;
        int stemScaledH = outH * 184 / 750;
        int boundL4 = outW * 32 / 500;
        int boundT4 = outW * 542 / 500;

        bottomMatrix = new Matrix();

        // first scale based on target box size
        float scaleWidth = stemScaledW / (bottomBitmap.getWidth() * 1f);
        float scaleHeight = stemScaledH / (bottomBitmap.getHeight() * 1f);

        float scale = Math.max(scaleWidth, scaleHeight);

        // Landscape photos keep the box height and take a derived width; all others keep the box
        // width, so a square photo becomes 188×188 at the reference size.
        float frameRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();

        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            stemScaledW = (int) (stemScaledH * frameRatio);
        } else {
            stemScaledH = (int) (stemScaledW / frameRatio);
        }

        float scaleWidth2 = stemScaledW / (bottomBitmap.getWidth() * 1f);
        float scaleHeight2 = stemScaledH / (bottomBitmap.getHeight() * 1f);

        bottomMatrix.postScale(scaleWidth2, scaleHeight2);

        bottomMatrix.postTranslate(
                stemCenterX - stemScaledW / 2f,
                stemCenterY - stemScaledH / 2f
        );

        // The mode sits on shapePaint only, so setting it after the matrix work still affects just
        // the photo draw, not the red fill.
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(stemPath, debugPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, shapePaint);

        return shapeBitmap;
    }

    /**
     * Clips photoBitmap2 to a square in the upper right on a 480-wide reference and stores its
     * placement in topMatrix.
     */
    private Bitmap renderShapeMaskFive(int outW, int outH) {

        // FINAL BITMAP: full canvas size of new shape
        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- TOP RIGHT — SQUARE ----------------
        cornerPath = new Path();
        // Vertices scale by outW on both axes, so at outW 480 the square spans about x 239 to 463
        // and y 23 to 249.
        cornerPath.moveTo(outW * 240 / 480, outW * 245 / 480);
        cornerPath.lineTo(outW * 239 / 480, outW * 23 / 480);
        cornerPath.lineTo(outW * 463 / 480, outW * 24 / 480);
        cornerPath.lineTo(outW * 463 / 480, outW * 249 / 480);
        cornerPath.lineTo(outW * 240 / 480, outW * 245 / 480);

        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Centre follows outW; box width follows outW on a 480 reference and box height follows
        // outH on an 800 reference, giving 228×226 centred on (355, 140) at 480×800.
        int topCenterX = outW * 355 / 480;
        int topCenterY = outW * 140 / 480;
        int topScaledW = outW * 228 / 480;
        int topScaledH = outH * 226 / 800;
        int boundL5 = outW * 236 / 480;

        topMatrix = new Matrix();

        // first scale based on target box size
        float scaleWidth = topScaledW / (photoBitmap2.getWidth() * 1f);
        float scaleHeight = topScaledH / (photoBitmap2.getHeight() * 1f);

        float scale = Math.max(scaleWidth, scaleHeight);

        // A 1200×900 photo (ratio 1.3333334) is landscape, so width becomes (int)(226*1.3333334) =
        // 301; the scales are about 0.2508 and 0.2511, which differ slightly because the width was
        // truncated.
        float frameRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            topScaledW = (int) (topScaledH * frameRatio);
        } else {
            topScaledH = (int) (topScaledW / frameRatio);
        }

        float scaleWidth2 = topScaledW / (photoBitmap2.getWidth() * 1f);
        float scaleHeight2 = topScaledH / (photoBitmap2.getHeight() * 1f);

        topMatrix.postScale(scaleWidth2, scaleHeight2);

        // The translate uses the truncated width, so in the example the top-left lands at
        // (355-150.5, 140-113) = (204.5, 27).
        topMatrix.postTranslate(
                topCenterX - topScaledW / 2f,
                topCenterY - topScaledH / 2f
        );

        // Fill first so the SRC_IN photo draw has an outline to composite into.
        canvas.drawPath(cornerPath, debugPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, shapePaint);

        return shapeBitmap;
    }


    /**
     * Same selection as updateFrameViewsOne for the first and third slots: the first shapes are
     * the same, while the second shape comes from a different builder per type and goes to
     * secondImageView with slotThree.
     */
    private void updateFrameViewsTwo() {
        if (frameType == 0 || frameType == 1 || frameType == 6 || frameType == 7
                || frameType == 8 || frameType == 9 || frameType == 10 || frameType == 13
                || frameType == 16 || frameType == 17 || frameType == 18) {

            Bitmap firstShape = null;
            Bitmap secondShape = null;

            switch (frameType) {
                case 0:
                    firstShape = buildLeftShapeBitmap(viewWidth, viewHeight);
                    secondShape = makeWingFrameBitmap(viewWidth, viewHeight);
                    break;
                case 1:
                    firstShape = createPentagonPhoto(viewWidth, viewHeight);
                    secondShape = createPentagonSidePhoto(viewWidth, viewHeight);
                    break;
                case 6:
                    firstShape = makeTiltedFrameBitmap(squareSize, squareSize);
                    secondShape = createMaskedBitmapW(squareSize, squareSize);
                    break;
                case 7:
                    firstShape = drawStarFrame(frameWidth, frameHeight);
                    secondShape = createLeafFrame2(frameWidth, frameHeight);
                    break;
                case 8:
                    firstShape = createDropletFrame(frameWidth, frameHeight);
                    secondShape = createDropletSideFrame(frameWidth, frameHeight);
                    break;
                case 9:
                    firstShape = createQuadMaskBitmap(frameWidth, frameHeight);
                    secondShape = createDiamondMaskBitmap(frameWidth, frameHeight);
                    break;
                case 10:
                    firstShape = buildCurvedFrame(frameWidth, frameHeight);
                    secondShape = createBlobFrame(frameWidth, frameHeight);
                    break;
                case 13:
                    firstShape = createTopFrame2(frameWidth, frameHeight);
                    secondShape = drawStemLowerFrame(frameWidth, frameHeight);
                    break;
                case 16:
                    firstShape = createBadgeFrame(frameWidth, frameHeight);
                    secondShape = createShieldFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    firstShape = makeTopLeftFrameBitmap(squareSize, squareSize);
                    secondShape = drawBowFrame(squareSize, squareSize);
                    break;
                case 18:
                    firstShape = renderLeftTab(squareSize, squareSize);
                    secondShape = createArrowFrameBitmap(squareSize, squareSize);
                    break;
            }

            ivPreferredImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivPreferredImage.setImageBitmap(firstShape);
            primaryTouchListener.currentMatrix.set(leftMatrix);

            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(secondShape);
            // thirdMatrix is read only after both builders return, so the slot gets the field's
            // value as it stands at that point.
            slotThree.currentMatrix.set(thirdMatrix);

        } else {
            // Non-masked types restore the raw photoBitmap and photoBitmap3 and clear both slots'
            // hasMoved flags.
            ivPreferredImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivPreferredImage.setImageBitmap(photoBitmap);
            primaryTouchListener.hasMoved = false;

            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.hasMoved = false;
        }
    }

    /**
     * Clips photoBitmap to a tilted square in the upper left, reassigning leafPath and leftMatrix
     * as renderShapeMaskTwo does.
     */
    private Bitmap renderShapeMaskSix(int outW, int outH) {

        // FINAL BITMAP: full canvas size of new shape
        Bitmap shapeBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);

        Paint shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

        Paint debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(shapeBitmap);

        debugPaint.setStyle(Paint.Style.FILL);

        // ---------------- LEFT SIDE — TILTED SQUARE ----------------
        leafPath = new Path();

        // Path points are scaled with this formula:
        // scaledValue = baseValueFor500x500 * frameWidth / 500

        leafPath.moveTo(frameWidth * 32 / 500, frameWidth * 180 / 500);
        // At frameWidth 500 the four corners are (32,180), (94,25), (249,87) and (187,246), and
        // the path closes by returning to the start.
        leafPath.lineTo(frameWidth * 94 / 500, frameWidth * 25 / 500);
        leafPath.lineTo(frameWidth * 249 / 500, frameWidth * 87 / 500);
        leafPath.lineTo(frameWidth * 187 / 500, frameWidth * 246 / 500);
        leafPath.lineTo(frameWidth * 32 / 500, frameWidth * 180 / 500);

        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int boundL = outW * 32 / 500;
        int boundT = outW * 28 / 500;

        // Centre (143, 132) with a 216-pixel square box at outW 500; these follow outW while the
        // path follows frameWidth, so they align only when the two are equal.
        int centerX = outW * 143 / 500;
        int centerY = outW * 132 / 500;

        leftMatrix = new Matrix();

        int W = outW * 216 / 500;
        int H = outW * 216 / 500;


        float scale = Math.max(W / (photoBitmap.getWidth() * 1f), H / (photoBitmap.getHeight() * 1f));


        float frameRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            W = (int) (H * frameRatio);   // image is landscape
        } else {
            H = (int) (W / frameRatio);   // portrait or square
        }

        // A 500×500 photo is not landscape, so H = 216/1.0 = 216 and both scales are 0.432,
        // placing the top-left at (143-108, 132-108) = (35, 24).
        leftMatrix.postScale(W / (photoBitmap.getWidth() * 1f), H / (photoBitmap.getHeight() * 1f));

        leftMatrix.postTranslate(centerX - W / 2f, centerY - H / 2f);

        // Paint the outline before the photo; each call returns a new bitmap and leaves leafPath
        // and leftMatrix holding this call's values.
        canvas.drawPath(leafPath, debugPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, shapePaint);

        return shapeBitmap;
    }
}
