/*
 * Builds the shaped photo layers for a photo-frame editor. Each builder fills a shape path into a
 * blank ARGB bitmap and then draws one photo over it with SRC_IN, so the photo shows only inside
 * the shape. The shape coordinates sit on a fixed design grid of 500 or 480 units and are scaled
 * by squareSize, frameWidth or viewWidth using integer division. Each builder also stores its path
 * and its photo placement matrix in fields. updateFrameImages picks two builders by frameType,
 * puts their results into the two image views, and then copies leftMatrix and topMatrix into the
 * touch listeners.
 */
package galsavio.edit_photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Keeps the composition state shared by the builders: the size fields that scale the design grids,
 * the two image views and their touch listeners, and the per-slot photos, paths and matrices that
 * each builder overwrites on every call.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    private Bitmap bitmapFrame4;
    private int viewWidth;
    private int viewHeight;
    private int frameWidth;
    private int frameHeight;
    /**
     * Scale for the 500-unit design grid. A grid value g maps to g * squareSize / 500 pixels,
     * truncated toward zero.
     */
    private int squareSize;
    private ImageView firstImageView;
    private ImageView topImageView;
    private Path leafPath;
    private Path pathThree;
    private Path stemPath;
    private Path bottomShapePath;
    private FrameTouchListener primaryTouchListener;
    private FrameTouchListener topTouchListener;
    /**
     * Picks which pair of builders updateFrameImages uses. Any value not listed in its switches
     * falls back to showing the raw photos.
     */
    int frameType;
    /**
     * Placement of photoBitmap inside its shape. makeRoundedFrameShape rebuilds it, and
     * updateFrameImages copies it into primaryTouchListener.
     */
    private Matrix leftMatrix;
    /**
     * Copied into topTouchListener by updateFrameImages for every listed frame type.
     */
    private Matrix topMatrix;
    private Matrix matrixThree;
    private Matrix bottomMatrix;
    private Matrix matrixFive;
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;


    /**
     * Returns a width x height bitmap in which photoBitmap3 is clipped to a four-sided shape. The
     * width and height only size the canvas; all geometry comes from squareSize, so the shape fits
     * only when the canvas is at least about 0.68 * squareSize wide and 0.91 * squareSize tall. It
     * replaces pathThree and matrixThree on every call, and photoBitmap3 must be loaded because
     * its size is read.
     */
    private Bitmap makeFrameShapeOne(int width, int height) {
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFF0000);
        Canvas canvas = new Canvas(canvasBitmap);
        fillPaint.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        // Grid points are multiplied before dividing, so precision is kept to one pixel. With
        // squareSize 1000 this start point is (166, 616); with 333 it is (55, 205).
        pathThree.moveTo(83 * squareSize / 500, 308 * squareSize / 500);
        pathThree.lineTo(102 * squareSize / 500, 453 * squareSize / 500);
        pathThree.lineTo(338 * squareSize / 500, 417 * squareSize / 500);
        pathThree.lineTo(319 * squareSize / 500, 281 * squareSize / 500);
        // Returning to the start point only closes the outline; a FILL style fills the contour as
        // closed either way.
        pathThree.lineTo(83 * squareSize / 500, 308 * squareSize / 500);
        // The slot's center and box in grid units: a 252 x 168 box centered at (214, 367). With
        // squareSize 500 these are the pixel values as written.
        int centerX = 214 * squareSize / 500;
        int centerY = 367 * squareSize / 500;
        int targetW = 252 * squareSize / 500;
        int targetH = 168 * squareSize / 500;
        int xCorner = 88 * squareSize / 500;
        int yCorner = 280 * squareSize / 500;
        matrixThree = new Matrix();

        float scaleX = (float) targetW / photoBitmap3.getWidth();
        float scaleY = (float) targetH / photoBitmap3.getHeight();

        float scale = Math.max(scaleX, scaleY);

        // The scaled height and width after maintaining the aspect ratio
        int newWidth = (int) ((float)photoBitmap3.getWidth() / photoBitmap3.getHeight() * targetH);
        // newWidth is the width that keeps the photo's aspect when its height equals targetH.
        // newHeight is the height that keeps the aspect when its width equals targetW.
        int newHeight = (int) (targetW / ((float) photoBitmap3.getWidth() / photoBitmap3.getHeight()));

        float resultantWidth = 0f;
        float resultantHeight = 0f;
        // Landscape photos are fitted to the box height, while portrait and square photos are
        // fitted to the box width. Example with squareSize 500: a 1000 x 500 photo becomes 336 x
        // 168, and a 500 x 1000 photo becomes 252 x 504. A square photo becomes 252 x 252 and
        // spills past the 168 height; the part outside the path is dropped by SRC_IN.
        if(photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            resultantHeight = targetH;
            resultantWidth = newWidth;
        } else {
            resultantHeight = newHeight;
            resultantWidth = targetW;
        }

        // Both factors are nearly equal because the result keeps the photo's aspect. They differ
        // only by the int truncation of newWidth or newHeight.
        scaleX = (float)resultantWidth / photoBitmap3.getWidth();
        scaleY = (float)resultantHeight / photoBitmap3.getHeight();
        matrixThree.postScale(scaleX, scaleY);

        // Place the image at the center of the shape
        float xTranslation = centerX - resultantWidth / 2F;
        float yTranslation = centerY - resultantHeight / 2F;
        // The translate is applied after the scale, so the offset is in canvas pixels. For the 336
        // x 168 case it moves the photo to (214 - 168, 367 - 84) = (46, 283), which puts its
        // center on the slot center.
        matrixThree.postTranslate(xTranslation, yTranslation);


        // SRC_IN keeps source pixels only where the destination already has alpha. The red fill
        // therefore acts purely as the shape's coverage.
        centerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The path must be drawn before the photo. If the order were reversed, the photo would be
        // composited onto transparent pixels and SRC_IN would erase it.
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, matrixThree, centerPaint);
        return canvasBitmap;
    }

    /**
     * Clips photoBitmap into a closed leaf outline made of cubic curves, drawn on a width x height
     * canvas with geometry scaled by squareSize. It rebuilds leafPath and leftMatrix. leftMatrix
     * is the placement that updateFrameImages later hands to primaryTouchListener.
     */
    private Bitmap makeRoundedFrameShape(int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFF0000);
        Canvas canvasRef = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        // The outline starts and ends at grid point (204, 332), because the last cubic ends there,
        // so the curve forms one closed contour.
        leafPath.moveTo(204 * squareSize / 500, 332 * squareSize / 500);
        leafPath.cubicTo(182 * squareSize / 500, 332 * squareSize / 500, 165 * squareSize / 500, 329 * squareSize / 500, 143 * squareSize / 500, 321 * squareSize / 500);
        leafPath.cubicTo(114 * squareSize / 500, 307 * squareSize / 500, 94 * squareSize / 500, 291 * squareSize / 500, 77 * squareSize / 500, 272 * squareSize / 500);
        leafPath.cubicTo(63 * squareSize / 500, 251 * squareSize / 500, 53 * squareSize / 500, 215 * squareSize / 500, 47 * squareSize / 500, 179 * squareSize / 500);
        leafPath.cubicTo(54 * squareSize / 500, 145 * squareSize / 500, 66 * squareSize / 500, 117 * squareSize / 500, 79 * squareSize / 500, 96 * squareSize / 500);
        leafPath.cubicTo(95 * squareSize / 500, 78 * squareSize / 500, 110 * squareSize / 500, 66 * squareSize / 500, 127 * squareSize / 500, 56 * squareSize / 500);
        leafPath.cubicTo(143 * squareSize / 500, 46 * squareSize / 500, 156 * squareSize / 500, 43 * squareSize / 500, 182 * squareSize / 500, 40 * squareSize / 500);
        leafPath.cubicTo(205 * squareSize / 500, 40 * squareSize / 500, 226 * squareSize / 500, 43 * squareSize / 500, 239 * squareSize / 500, 47 * squareSize / 500);
        leafPath.cubicTo(255 * squareSize / 500, 53 * squareSize / 500, 272 * squareSize / 500, 60 * squareSize / 500, 283 * squareSize / 500, 69 * squareSize / 500);
        leafPath.cubicTo(296 * squareSize / 500, 78 * squareSize / 500, 310 * squareSize / 500, 95 * squareSize / 500, 324 * squareSize / 500, 115 * squareSize / 500);
        leafPath.cubicTo(334 * squareSize / 500, 139 * squareSize / 500, 341 * squareSize / 500, 164 * squareSize / 500, 341 * squareSize / 500, 188 * squareSize / 500);
        leafPath.cubicTo(341 * squareSize / 500, 188 * squareSize / 500, 339 * squareSize / 500, 207 * squareSize / 500, 325 * squareSize / 500, 207 * squareSize / 500);
        leafPath.cubicTo(305 * squareSize / 500, 209 * squareSize / 500, 282 * squareSize / 500, 219 * squareSize / 500, 261 * squareSize / 500, 231 * squareSize / 500);
        leafPath.cubicTo(243 * squareSize / 500, 246 * squareSize / 500, 229 * squareSize / 500, 262 * squareSize / 500, 213 * squareSize / 500, 291 * squareSize / 500);
        leafPath.cubicTo(205 * squareSize / 500, 317 * squareSize / 500, 204 * squareSize / 500, 332 * squareSize / 500, 204 * squareSize / 500, 332 * squareSize / 500);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The target box is 294 x 292 grid units centered at (192, 186). With squareSize 1000 that
        // is a 588 x 584 box centered at (384, 372).
        int maskWidth = 294 * squareSize / 500;
        int maskHeight = 292 * squareSize / 500;

        int offsetX = 48 * squareSize / 500;
        int offsetY = 40 * squareSize / 500;

        int maskCenterX = 192 * squareSize / 500;
        int maskCenterY = 186 * squareSize / 500;


        leftMatrix = new Matrix();

        float scaleX = (float) maskWidth / photoBitmap.getWidth();
        float scaleY = (float) maskHeight / photoBitmap.getHeight();

        float maxScale = Math.max(scaleX, scaleY);

        // The scaled height and width after maintaining the aspect ratio
        int newWidth = (int) ((float) photoBitmap.getWidth() / photoBitmap.getHeight() * maskHeight);
        int newHeight = (int) (maskWidth / ((float) photoBitmap.getWidth() / photoBitmap.getHeight()));

        float resultantWidth = 0f;
        float resultantHeight = 0f;
        // This is the same rule as the other builders: landscape photos match the box height,
        // others match the box width. Example with squareSize 500: a 800 x 400 photo becomes 584 x
        // 292 and is placed at (192 - 292, 186 - 146) = (-100, 40). Its sides run past the leaf
        // and are clipped.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            resultantHeight = maskHeight;
            resultantWidth = newWidth;
        } else {
            resultantHeight = newHeight;
            resultantWidth = maskWidth;
        }

        scaleX = (float) resultantWidth / photoBitmap.getWidth();
        scaleY = (float) resultantHeight / photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);

        // Place the image at the center of the shape
        float xTranslation = maskCenterX - resultantWidth / 2F;
        float yTranslation = maskCenterY - resultantHeight / 2F;
        leftMatrix.postTranslate(xTranslation, yTranslation);


        // The fill must come before the photo so that SRC_IN has destination alpha to keep.
        canvasRef.drawPath(leafPath, fillPaint);
        canvasRef.drawBitmap(photoBitmap, leftMatrix, strokePaint);
        return resultBitmap;

    }

    /**
     * Rebuilds both image layers for the current frameType. It sets each view's bitmap and scale
     * type, then seeds the touch listeners' matrices so that dragging starts from the builders'
     * placement. The size fields and photos the builders read must already be set.
     */
    private void updateFrameImages() {

        Bitmap photo1 = null, photo2 = null;

        // Canvas size depends on the group. Types 1, 3 and 19 use viewWidth x viewHeight; types 6,
        // 7, 17 and 18 use a squareSize square; types 9 to 13 use frameWidth x frameHeight.
        // Unlisted types leave both photos null.
        switch (frameType) {
            case 1:
                photo1 = createBannerFrame(viewWidth, viewHeight);
                photo2 = renderFrameD(viewWidth, viewHeight);
                break;

            case 3:
                photo1 = renderShapeMaskOne(viewWidth, viewHeight);
                photo2 = renderShapeMaskFive(viewWidth, viewHeight);
                break;

            case 6:
                photo1 = buildUpperShapeBitmap(squareSize, squareSize);
                photo2 = makeArrowFrameBitmap(squareSize, squareSize);
                break;

            case 7:
                photo1 = createOvalFramePhoto(squareSize, squareSize);
                photo2 = renderOvalFrameBorder(squareSize, squareSize);
                break;

            case 9:
                photo1 = createShieldFrameBitmap(frameWidth, frameHeight);
                photo2 = createTopFrameBitmap(frameWidth, frameHeight);
                break;

            case 10:
                photo1 = buildOvalClip(frameWidth, frameHeight);
                photo2 = createTopDiamondFrame(frameWidth, frameHeight);
                break;

            case 11:
                photo1 = makeLeafFrameBitmap(frameWidth, frameHeight);
                photo2 = renderShapeV(frameWidth, frameHeight);
                break;

            case 12:
                photo1 = createPentagonFrame(frameWidth, frameHeight);
                photo2 = renderPentagonMask(frameWidth, frameHeight);
                break;

            case 13:
                photo1 = createMaskedBitmapUAlt(frameWidth, frameHeight);
                photo2 = drawCornerFrame2(frameWidth, frameHeight);
                break;

            case 17:
                photo1 = createBodyFrame(squareSize, squareSize);
                photo2 = createBannerFrame2(squareSize, squareSize);
                break;

            case 18:
                photo1 = createPetalFrame3(squareSize, squareSize);
                photo2 = drawStemFrame(squareSize, squareSize);
                break;

            case 19:
                photo1 = createNotchMaskBitmap(viewWidth, viewHeight);
                photo2 = drawFrame3(viewWidth, viewHeight);

                break;
        }


        // This case list must match the first switch exactly. A type listed here but not built
        // there would show null bitmaps. A type built there but missing here would have its
        // bitmaps discarded by the default branch.
        switch (frameType) {
            case 1:
            case 3:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 17:
            case 18:
            case 19:
                // FIT_CENTER is used because the composed bitmaps already hold the photo in place,
                // so the view should not crop them.
                firstImageView.setScaleType(ScaleType.FIT_CENTER);
                firstImageView.setImageBitmap(photo1);
                // set copies the matrix values. Later edits by the listener therefore do not
                // change leftMatrix, and rebuilding leftMatrix does not move an image the user has
                // already adjusted until this method runs again.
                primaryTouchListener.currentMatrix.set(leftMatrix);

                topImageView.setScaleType(ScaleType.FIT_CENTER);
                topImageView.setImageBitmap(photo2);
                topTouchListener.currentMatrix.set(topMatrix);

                break;

            // The fallback shows the unmasked photos, cropped to fill each view. It clears
            // hasMoved on both listeners instead of seeding their matrices.
            default:
                firstImageView.setScaleType(ScaleType.CENTER_CROP);
                firstImageView.setImageBitmap(photoBitmap);
                primaryTouchListener.hasMoved = false;

                topImageView.setScaleType(ScaleType.CENTER_CROP);
                topImageView.setImageBitmap(photoBitmap2);
                topTouchListener.hasMoved = false;
                break;
        }

    }

    /**
     * Clips photoBitmap3 into a many-sided near-circle. The path is scaled by frameWidth on both
     * axes, while the box and center are scaled by the width and height arguments. The two line up
     * when width equals frameWidth. The shape reaches down to 583/500 of frameWidth, so the canvas
     * must be taller than that. It rebuilds pathThree and matrixThree.
     */
    private Bitmap makeWavyFrameShape(int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFF0000);
        Canvas canvasRef = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // With frameWidth 500 the outline spans x 15 to 253 and y 345 to 583 pixels.
        pathThree.moveTo(15 * frameWidth / 500, 480 * frameWidth / 500);
        pathThree.lineTo(15 * frameWidth / 500, 445 * frameWidth / 500);
        pathThree.lineTo(34 * frameWidth / 500, 400 * frameWidth / 500);
        pathThree.lineTo(46 * frameWidth / 500, 384 * frameWidth / 500);
        pathThree.lineTo(91 * frameWidth / 500, 354 * frameWidth / 500);
        pathThree.lineTo(114 * frameWidth / 500, 346 * frameWidth / 500);
        pathThree.lineTo(152 * frameWidth / 500, 345 * frameWidth / 500);
        pathThree.lineTo(200 * frameWidth / 500, 366 * frameWidth / 500);
        pathThree.lineTo(232 * frameWidth / 500, 397 * frameWidth / 500);
        pathThree.lineTo(250 * frameWidth / 500, 437 * frameWidth / 500);
        pathThree.lineTo(253 * frameWidth / 500, 485 * frameWidth / 500);
        pathThree.lineTo(235 * frameWidth / 500, 526 * frameWidth / 500);
        pathThree.lineTo(200 * frameWidth / 500, 565 * frameWidth / 500);
        pathThree.lineTo(156 * frameWidth / 500, 583 * frameWidth / 500);
        pathThree.lineTo(109 * frameWidth / 500, 583 * frameWidth / 500);
        pathThree.lineTo(71 * frameWidth / 500, 566 * frameWidth / 500);
        pathThree.lineTo(32 * frameWidth / 500, 525 * frameWidth / 500);
        pathThree.lineTo(15 * frameWidth / 500, 480 * frameWidth / 500);


        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The width comes from a 500-unit grid and the height from a 750-unit grid. On a 500 x 750
        // canvas this gives a 238 x 236 box.
        int maskWidth = width * 238 / 500;
        int maskHeight = height * 236 / 750;

        int offsetX = width * 16 / 500;
        int offsetY = width * 347 / 500;

        // Both center coordinates scale by width. With width 500 the center is (135, 471), which
        // lies inside the outline traced above.
        int maskCenterX = width * 135 / 500;
        int maskCenterY = width * 471 / 500;


        matrixThree = new Matrix();
        float scaleX = (float) maskWidth / photoBitmap3.getWidth();
        float scaleY = (float) maskHeight / photoBitmap3.getHeight();

        float maxScale = Math.max(scaleX, scaleY);

        // The scaled height and width after maintaining the aspect ratio
        int newWidth = (int) ((float) photoBitmap3.getWidth() / photoBitmap3.getHeight() * maskHeight);
        int newHeight = (int) (maskWidth / ((float) photoBitmap3.getWidth() / photoBitmap3.getHeight()));

        float resultantWidth = 0f;
        float resultantHeight = 0f;
        // Example on a 500 x 750 canvas: a 600 x 300 photo fits the height of 236, giving 472 x
        // 236, and is placed at (135 - 236, 471 - 118) = (-101, 353). The outline then keeps only
        // its middle.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            resultantHeight = maskHeight;
            resultantWidth = newWidth;
        } else {
            resultantHeight = newHeight;
            resultantWidth = maskWidth;
        }

        scaleX = (float) resultantWidth / photoBitmap3.getWidth();
        scaleY = (float) resultantHeight / photoBitmap3.getHeight();
        matrixThree.postScale(scaleX, scaleY);

        // Place the image at the center of the shape
        float xTranslation = maskCenterX - resultantWidth / 2F;
        float yTranslation = maskCenterY - resultantHeight / 2F;
        matrixThree.postTranslate(xTranslation, yTranslation);


        canvasRef.drawPath(pathThree, fillPaint);
        canvasRef.drawBitmap(photoBitmap3, matrixThree, strokePaint);

        return resultBitmap;
    }

    /**
     * Clips bottomBitmap into a polygon on a 480-unit grid. The path scales by viewWidth, and the
     * placement scales by the width argument. Every coordinate, vertical ones included, is a
     * multiple of the width, so the canvas height must exceed about 1.26 times the width for the
     * lower edge to fit. It rebuilds stemPath and bottomMatrix.
     */
    private Bitmap makeBlobFrameShape(int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFF0000);
        Canvas canvasRef = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();
        // With viewWidth 480 the outline spans x 35 to 230 and y 407 to 605 pixels.
        stemPath.moveTo(35 * viewWidth / 480, 529 * viewWidth / 480);
        stemPath.lineTo(37 * viewWidth / 480, 479 * viewWidth / 480);
        stemPath.lineTo(59 * viewWidth / 480, 443 * viewWidth / 480);
        stemPath.lineTo(82 * viewWidth / 480, 422 * viewWidth / 480);
        stemPath.lineTo(109 * viewWidth / 480, 410 * viewWidth / 480);
        stemPath.lineTo(151 * viewWidth / 480, 407 * viewWidth / 480);
        stemPath.lineTo(189 * viewWidth / 480, 424 * viewWidth / 480);
        stemPath.lineTo(219 * viewWidth / 480, 459 * viewWidth / 480);
        stemPath.lineTo(230 * viewWidth / 480, 489 * viewWidth / 480);
        stemPath.lineTo(227 * viewWidth / 480, 539 * viewWidth / 480);
        stemPath.lineTo(201 * viewWidth / 480, 582 * viewWidth / 480);
        stemPath.lineTo(160 * viewWidth / 480, 603 * viewWidth / 480);
        stemPath.lineTo(111 * viewWidth / 480, 605 * viewWidth / 480);
        stemPath.lineTo(77 * viewWidth / 480, 592 * viewWidth / 480);
        stemPath.lineTo(43 * viewWidth / 480, 553 * viewWidth / 480);
        stemPath.lineTo(35 * viewWidth / 480, 529 * viewWidth / 480);


        // The center is (133, 510) grid units. It is computed before the box because only the
        // center and box size feed the matrix.
        int maskCenterX = width * 133 / 480;
        int maskCenterY = width * 510 / 480;


        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The box is 198 x 196 grid units, and both sides scale by width. On a 480-wide canvas a
        // square photo therefore becomes 198 x 198 and is placed at (34, 411).
        int maskWidth = width * 198 / 480;
        int maskHeight = width * 196 / 480;

        int offsetX = width * 34 / 480;
        int offsetY = width * 408 / 480;

        bottomMatrix = new Matrix();
        float scaleX = (float) maskWidth / bottomBitmap.getWidth();
        float scaleY = (float) maskHeight / bottomBitmap.getHeight();

        float maxScale = Math.max(scaleX, scaleY);

        // The scaled height and width after maintaining the aspect ratio
        int newWidth = (int) ((float) bottomBitmap.getWidth() / bottomBitmap.getHeight() * maskHeight);
        int newHeight = (int) (maskWidth / ((float) bottomBitmap.getWidth() / bottomBitmap.getHeight()));

        float resultantWidth = 0f;
        float resultantHeight = 0f;
        // Landscape bottomBitmap images are fitted to the box height, and portrait or square ones
        // to the box width. A width or height of zero would make the aspect ratio infinite or NaN.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            resultantHeight = maskHeight;
            resultantWidth = newWidth;
        } else {
            resultantHeight = newHeight;
            resultantWidth = maskWidth;
        }

        scaleX = (float) resultantWidth / bottomBitmap.getWidth();
        scaleY = (float) resultantHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);

        // Place the image at the center of the shape
        float xTranslation = maskCenterX - resultantWidth / 2F;
        float yTranslation = maskCenterY - resultantHeight / 2F;
        bottomMatrix.postTranslate(xTranslation, yTranslation);


        // The stem shape is filled first so that SRC_IN restricts bottomBitmap to it.
        canvasRef.drawPath(stemPath, fillPaint);
        canvasRef.drawBitmap(bottomBitmap, bottomMatrix, strokePaint);
        return resultBitmap;
    }

    /**
     * Clips bitmapFrame4 into a small near-circular polygon in the lower right of a square design.
     * The path scales by squareSize and the placement by the width argument, which coincide when
     * width equals squareSize. It rebuilds bottomShapePath and matrixFive.
     */
    private Bitmap makeOvalFrameShape(int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFF0000);
        Canvas canvasRef = new Canvas(resultBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        bottomShapePath = new Path();
        // With squareSize 500 the outline spans x 288 to 451 and y 323 to 482 pixels.
        bottomShapePath.moveTo(288 * squareSize / 500, 426 * squareSize / 500);
        bottomShapePath.lineTo(292 * squareSize / 500, 380 * squareSize / 500);
        bottomShapePath.lineTo(321 * squareSize / 500, 341 * squareSize / 500);
        bottomShapePath.lineTo(355 * squareSize / 500, 323 * squareSize / 500);
        bottomShapePath.lineTo(388 * squareSize / 500, 323 * squareSize / 500);
        bottomShapePath.lineTo(432 * squareSize / 500, 352 * squareSize / 500);
        bottomShapePath.lineTo(449 * squareSize / 500, 382 * squareSize / 500);
        bottomShapePath.lineTo(451 * squareSize / 500, 422 * squareSize / 500);
        bottomShapePath.lineTo(433 * squareSize / 500, 461 * squareSize / 500);
        bottomShapePath.lineTo(399 * squareSize / 500, 481 * squareSize / 500);
        bottomShapePath.lineTo(340 * squareSize / 500, 482 * squareSize / 500);
        bottomShapePath.lineTo(310 * squareSize / 500, 460 * squareSize / 500);
        bottomShapePath.lineTo(292 * squareSize / 500, 429 * squareSize / 500);
        bottomShapePath.lineTo(288 * squareSize / 500, 426 * squareSize / 500);


        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The box is 150 x 148 grid units centered at (376, 409). It is deliberately a little
        // smaller than the outline's span, so a fitted photo may leave the outline's edges
        // uncovered.
        int maskWidth = width * 150 / 500;
        int maskHeight = width * 148 / 500;

        int offsetX = width * 296 / 500;
        int offsetY = width * 330 / 500;

        int maskCenterX = width * 376 / 500;
        int maskCenterY = width * 409 / 500;


        matrixFive = new Matrix();
        float scaleX = (float) maskWidth / bitmapFrame4.getWidth();
        float scaleY = (float) maskHeight / bitmapFrame4.getHeight();

        float maxScale = Math.max(scaleX, scaleY);

        // The scaled height and width after maintaining the aspect ratio
        int newWidth = (int) ((float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight() * maskHeight);
        int newHeight = (int) (maskWidth / ((float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight()));

        float resultantWidth = 0f;
        float resultantHeight = 0f;
        // Example on a 500-wide canvas: a 400 x 300 photo fits the height of 148, giving 197 x
        // 148, and is placed at (376 - 98.5, 409 - 74) = (277.5, 335). That covers the outline
        // horizontally.
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            resultantHeight = maskHeight;
            resultantWidth = newWidth;
        } else {
            resultantHeight = newHeight;
            resultantWidth = maskWidth;
        }

        scaleX = (float) resultantWidth / bitmapFrame4.getWidth();
        scaleY = (float) resultantHeight / bitmapFrame4.getHeight();
        matrixFive.postScale(scaleX, scaleY);

        // Place the image at the center of the shape
        float xTranslation = maskCenterX - resultantWidth / 2F;
        float yTranslation = maskCenterY - resultantHeight / 2F;
        matrixFive.postTranslate(xTranslation, yTranslation);


        // The fill must come before bitmapFrame4 so that the photo keeps only the pixels inside
        // bottomShapePath.
        canvasRef.drawPath(bottomShapePath, fillPaint);
        canvasRef.drawBitmap(bitmapFrame4, matrixFive, strokePaint);
        return resultBitmap;
    }
}
