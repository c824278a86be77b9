/*
 * Turns the user's photos into shaped collage pieces. Each mask method fills an outline path on a
 * transparent ARGB canvas, then draws a photo over it with SRC_IN, so the photo is kept only
 * inside the outline. Outline points are written on a fixed design grid and scaled to one of the
 * current size fields. Each photo is scaled to cover a target box, keeping its aspect ratio,
 * centred on a fixed grid point, and the placement matrix is stored in a field. updateFirstPair
 * and updateSecondPair read frameType, call the matching pair of builders and put the results into
 * two image views each, copying the stored matrices into the FrameTouchListener states. Frame
 * types without a pair fall back to the plain photos with centre-crop, so the size fields and
 * source bitmaps must be set before either update runs.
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

// Builds mask and frame bitmaps for each frame type and applies them to the preview views.
// Members used here but declared elsewhere in this class:
//   private Bitmap createRectFrame(int width, int height)
//   private Bitmap createBannerFrame(int width, int height)
//   private Bitmap makeRightFrameBitmap(int width, int height)
//   private Bitmap makeSmallFrameBitmap(int width, int height)
//   private Bitmap drawBlobFrame(int width, int height)
//   private Bitmap drawPetalFrame(int width, int height)
//   private Bitmap drawRoundFrame(int width, int height)
//   private Bitmap createShieldFrameBitmap(int width, int height)
//   private Bitmap createLeftPanelBitmap(int width, int height)
//   private Bitmap createLowerFrameBitmap(int width, int height)
//   private Bitmap createCenterFrameBitmap(int width, int height)
//   private Bitmap createSideFrameBitmap(int width, int height)
//   private Bitmap renderShapeMaskOne(int width, int height)
//   private Bitmap renderShapeMaskThree(int width, int height)
//   private Bitmap buildTabClip(int width, int height)
//   private Bitmap buildOvalClip(int width, int height)
//   private Bitmap createAccentDropFrame(int width, int height)
//   private Bitmap createMidStarFrame(int width, int height)
//   private Bitmap buildLowerLeftShapeBitmap(int width, int height)
//   private Bitmap buildBottomShapeBitmap(int width, int height)
//   private Bitmap buildUpperShapeBitmap(int width, int height)
//   private Bitmap buildBottomRightShapeBitmap(int width, int height)
//   private Bitmap makeLeafFrameBitmap(int width, int height)
//   private Bitmap makeDiamondFrameBitmap(int width, int height)
//   private Bitmap renderShapeW(int width, int height)
//   private Bitmap createOvalFramePhoto(int width, int height)
//   private Bitmap createFirstTopFrameType12(int width, int height)
//   private Bitmap createDropFrame(int width, int height)
//   private Bitmap renderHeartMask(int width, int height)
//   private Bitmap createMaskedBitmapUAlt(int width, int height)
//   private Bitmap createMaskedBitmapYScaled(int width, int height)
//   private Bitmap drawNarrowFrame(int width, int height)
//   private Bitmap drawShieldFrame(int width, int height)
//   private Bitmap createHouseFrame(int width, int height)
//   private Bitmap createQuadFrameBitmap(int width, int height)
//   private Bitmap createLeftFrame2(int width, int height)
//   private Bitmap createPetalFrame3(int width, int height)
//   private Bitmap createBottomFrame2(int width, int height)
//   private Bitmap createFlowerSide(int width, int height)
//   private Bitmap makeSquareCenterFrame(int width, int height)
//   private Bitmap renderOutline4(int width, int height)
//   private Bitmap createNotchMaskBitmap(int width, int height)
//   private Bitmap createTearMaskBitmap(int width, int height)
//   private Bitmap drawFrame5(int width, int height)
//   private Bitmap drawFrame8(int width, int height)
//   private Bitmap createSecondTopFrameType3(int width, int height)
//   private Bitmap makeOvalFrameShape(int width, int height)
//   public class FrameTouchListener implements View.OnTouchListener
public class FrameSelectedActivity extends base.BaseActivity
        implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Design-grid size for outline and box coordinates. A grid value v becomes size * v /
     * SQURE_RATIO in integer math, multiplied before dividing so fractions are not lost early;
     * with squareSize 1000 the grid point 204 maps to 408. Results are truncated toward zero.
     */
    private static final int SQURE_RATIO = 500;

    /**
     * Photo shown unmasked and centre-cropped in firstImageView when frameType has no first-pair
     * frame.
     */
    private Bitmap photoBitmap;

    /**
     * Photo clipped into the curved outline by createCurvedMask; it must be non-null there, and
     * its width and height feed divisions.
     */
    private Bitmap photoBitmap2;

    /**
     * Photo shown unmasked in secondImageView when frameType has no first-pair frame.
     */
    private Bitmap photoBitmap3;

    private ImageView bottomImageView2;

    /**
     * Touch state for secondImageView. Its imageMatrix receives a copy of thirdMatrix when a frame
     * is applied, and its pinching flag is cleared when the plain photo is shown.
     */
    private FrameTouchListener slotThree;

    private ImageView backImageView;

    /**
     * Photo clipped into the polygon outline by createPolygonMask.
     */
    private Bitmap bottomBitmap;

    /**
     * Photo shown unmasked in bottomImageView2 when frameType has no second-pair frame.
     */
    private Bitmap bitmapFrame4;

    /**
     * Placement of bottomBitmap inside the polygon mask, replaced by a new Matrix on every
     * createPolygonMask call.
     */
    private Matrix bottomMatrix;

    /**
     * Touch state for backImageView; it receives a copy of backMatrix when a second-pair frame is
     * applied.
     */
    private FrameTouchListener backState;

    /**
     * Photo clipped by createRectMask, and also shown unmasked in backImageView for frame types
     * without a second-pair frame.
     */
    private Bitmap accentBitmap;

    /**
     * Placement of accentBitmap set by createRectMask; updateSecondPair copies it into backState.
     */
    private Matrix backMatrix;
    /**
     * Touch state for bottomImageView2; it receives a copy of matrixFive when a second-pair frame
     * is applied.
     */
    private FrameTouchListener bottomTouchState;
    private Matrix matrixFive;

    /**
     * One of three size bases (view, frame, square). Each frame type builds its bitmaps at one of
     * them, and the mask methods also read these fields directly to scale their outlines, so they
     * must hold the current sizes before any update.
     */
    private int viewWidth;
    private int viewHeight;
    private int frameWidth;
    private int frameHeight;
    private int squareSize;
    private ImageView firstImageView;
    private ImageView secondImageView;
    /**
     * Outline paths rebuilt from scratch on every call of their mask method; only the latest
     * outline is kept.
     */
    private Path cornerPath;
    private Path stemPath;
    private Path blobPath;
    private FrameTouchListener firstState;
    /**
     * Selects the builder pair in both update methods. Types 1, 3, 6, 7, 9, 10, 11, 12, 13, 17, 18
     * and 19 get first-pair frames; types 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19 get
     * second-pair frames. Any other value shows plain photos in that pair.
     */
    int frameType;
    /**
     * Copied into firstState's imageMatrix when a first-pair frame is applied.
     */
    private Matrix leftMatrix;
    /**
     * Placement of photoBitmap2 computed by createCurvedMask, replaced on each call.
     */
    private Matrix topMatrix;
    /**
     * Copied into slotThree's imageMatrix when a first-pair frame is applied.
     */
    private Matrix thirdMatrix;

    /**
     * Clips photoBitmap2 into a curved outline scaled to squareSize.
     */
    private Bitmap createCurvedMask(int w, int h) {

        // Starts fully transparent, so pixels outside the filled outline stay clear in the result.
        Bitmap outBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        Paint paintDrawEmoji = new Paint();
        paintDrawEmoji.setAntiAlias(true);
        // Only the fill's alpha matters to the clip. The red stays visible only where the placed
        // photo does not reach inside the outline, because SRC_IN replaces it wherever the photo
        // is drawn.
        paintDrawEmoji.setColor(0xFFFF0000);

        Canvas c = new Canvas(outBitmap);
        paintDrawEmoji.setStyle(Paint.Style.FILL);

        // A new path on each call, in 500-grid units scaled by squareSize. It ends on its start
        // point, and the fill closes it implicitly.
        cornerPath = new Path();

        cornerPath.moveTo(squareSize * 204 / SQURE_RATIO, squareSize * 330 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 211 / SQURE_RATIO, squareSize * 307 / SQURE_RATIO, squareSize * 220 / SQURE_RATIO, squareSize * 281 / SQURE_RATIO, squareSize * 240 / SQURE_RATIO, squareSize * 250 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 259 / SQURE_RATIO, squareSize * 233 / SQURE_RATIO, squareSize * 288 / SQURE_RATIO, squareSize * 217 / SQURE_RATIO, squareSize * 307 / SQURE_RATIO, squareSize * 211 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 327 / SQURE_RATIO, squareSize * 209 / SQURE_RATIO, squareSize * 353 / SQURE_RATIO, squareSize * 212 / SQURE_RATIO, squareSize * 374 / SQURE_RATIO, squareSize * 215 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 390 / SQURE_RATIO, squareSize * 222 / SQURE_RATIO, squareSize * 411 / SQURE_RATIO, squareSize * 235 / SQURE_RATIO, squareSize * 423 / SQURE_RATIO, squareSize * 245 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 437 / SQURE_RATIO, squareSize * 262 / SQURE_RATIO, squareSize * 447 / SQURE_RATIO, squareSize * 275 / SQURE_RATIO, squareSize * 453 / SQURE_RATIO, squareSize * 291 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 459 / SQURE_RATIO, squareSize * 310 / SQURE_RATIO, squareSize * 464 / SQURE_RATIO, squareSize * 330 / SQURE_RATIO, squareSize * 462 / SQURE_RATIO, squareSize * 352 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 457 / SQURE_RATIO, squareSize * 372 / SQURE_RATIO, squareSize * 448 / SQURE_RATIO, squareSize * 399 / SQURE_RATIO, squareSize * 432 / SQURE_RATIO, squareSize * 421 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 409 / SQURE_RATIO, squareSize * 442 / SQURE_RATIO, squareSize * 390 / SQURE_RATIO, squareSize * 453 / SQURE_RATIO, squareSize * 458 / SQURE_RATIO, squareSize * 463 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 325 / SQURE_RATIO, squareSize * 467 / SQURE_RATIO, squareSize * 305 / SQURE_RATIO, squareSize * 462 / SQURE_RATIO, squareSize * 270 / SQURE_RATIO, squareSize * 450 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 245 / SQURE_RATIO, squareSize * 430 / SQURE_RATIO, squareSize * 224 / SQURE_RATIO, squareSize * 407 / SQURE_RATIO, squareSize * 212 / SQURE_RATIO, squareSize * 382 / SQURE_RATIO);
        cornerPath.cubicTo(squareSize * 207 / SQURE_RATIO, squareSize * 359 / SQURE_RATIO, squareSize * 204 / SQURE_RATIO, squareSize * 330 / SQURE_RATIO, squareSize * 204 / SQURE_RATIO, squareSize * 330 / SQURE_RATIO);

        // SRC_IN keeps each photo pixel only where the canvas already has alpha, so the outline
        // must be drawn before the photo, as at the end of this method. In the reverse order the
        // photo would vanish and only the bare red outline would remain.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Target box for the photo on the grid, 258 by 256 units, close to the outline's own
        // extent.
        int desiredWidth = squareSize * 258 / SQURE_RATIO;
        int desiredHeight = squareSize * 256 / SQURE_RATIO;
        int desiredWidth2 = squareSize * 206 / SQURE_RATIO;
        int desiredHeight2 = squareSize * 210 / SQURE_RATIO;

        // Grid point the photo is centred on, near the middle of the outline.
        int centreX = squareSize * 338 / SQURE_RATIO;
        int centreY = squareSize * 340 / SQURE_RATIO;

        topMatrix = new Matrix();
        float scale2 = Math.max(
                (float) desiredWidth / photoBitmap2.getWidth(),
                (float) desiredHeight / photoBitmap2.getHeight()
        );

        float imageRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();

        // Keeps the photo's aspect ratio. A landscape photo keeps the box height and widens; any
        // other photo, square included, keeps the box width and grows taller. Example: squareSize
        // 500 and a 2000x1000 photo give a ratio of 2.0, so the height stays 256 and the width
        // becomes 512.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            desiredWidth = (int) (desiredHeight * imageRatio);
        } else {
            desiredHeight = (int) (desiredWidth / imageRatio);
        }

        // sx and sy are equal up to the integer truncation of the box side, so the scale is
        // uniform; in the example both are 0.256.
        float sx = (float) desiredWidth / photoBitmap2.getWidth();
        float sy = (float) desiredHeight / photoBitmap2.getHeight();


        // Scaling first and translating afterwards puts the top-left corner at (left, top) in
        // output pixels. Translating first would also scale the offset.
        topMatrix.postScale(sx, sy);

        // Centres the scaled photo on (centreX, centreY); in the example left = 338 - 256 = 82 and
        // top = 340 - 128 = 212.
        float left = centreX - (desiredWidth / 2f);
        float top = centreY - (desiredHeight / 2f);

        topMatrix.postTranslate(left, top);
        c.drawPath(cornerPath, paintDrawEmoji);
        c.drawBitmap(photoBitmap2, topMatrix, bitmapPaint);
        return outBitmap;
    }

    /**
     * Shows the masked frames in the first two slots, or the plain photos for frame types without them.
     */
    private void updateFirstPair() {
        Bitmap bitmap = null;
        Bitmap bitmap2 = null;

        // Each case picks two builders and the size basis they are drawn at. Types not listed
        // leave both bitmaps null.
        switch (frameType) {
            case 1:
                bitmap = createBannerFrame(viewWidth, viewHeight);
                bitmap2 = makeRightFrameBitmap(viewWidth, viewHeight);
                break;
            case 3:
                bitmap = renderShapeMaskOne(viewWidth, viewHeight);
                bitmap2 = buildTabClip(viewWidth, viewHeight);
                break;
            case 6:
                bitmap = buildUpperShapeBitmap(squareSize, squareSize);
                bitmap2 = makeDiamondFrameBitmap(squareSize, squareSize);
                break;
            case 7:
                bitmap = createOvalFramePhoto(squareSize, squareSize);
                bitmap2 = createDropFrame(squareSize, squareSize);
                break;
            case 9:
                bitmap = createShieldFrameBitmap(frameWidth, frameHeight);
                bitmap2 = createSideFrameBitmap(frameWidth, frameHeight);
                break;
            case 10:
                bitmap = buildOvalClip(frameWidth, frameHeight);
                bitmap2 = createMidStarFrame(frameWidth, frameHeight);
                break;
            case 11:
                bitmap = makeLeafFrameBitmap(frameWidth, frameHeight);
                bitmap2 = renderShapeW(frameWidth, frameHeight);
                break;
            case 12:
                bitmap = createFirstTopFrameType12(frameWidth, frameHeight);
                bitmap2 = renderHeartMask(frameWidth, frameHeight);
                break;
            case 13:
                bitmap = createMaskedBitmapUAlt(frameWidth, frameHeight);
                bitmap2 = drawNarrowFrame(frameWidth, frameHeight);
                break;
            case 17:
                bitmap = createHouseFrame(squareSize, squareSize);
                bitmap2 = createQuadFrameBitmap(squareSize, squareSize);
                break;
            case 18:
                bitmap = createPetalFrame3(squareSize, squareSize);
                bitmap2 = makeSquareCenterFrame(squareSize, squareSize);
                break;
            case 19:
                bitmap = createNotchMaskBitmap(viewWidth, viewHeight);
                bitmap2 = drawFrame8(viewWidth, viewHeight);
                break;
        }

        // This list must name exactly the switch's cases. A type missing here would discard the
        // built frames, and a listed type without a case would set null images on both views.
        if (frameType == 1 || frameType == 3 || frameType == 6 || frameType == 7 || frameType == 9
                || frameType == 10 || frameType == 11
                || frameType == 12 || frameType == 13
                || frameType == 17 || frameType == 18 || frameType == 19) {
            /// set new frame
            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            firstImageView.setImageBitmap(bitmap);
            // Matrix.set copies the values, so later changes to the listener's matrix leave
            // leftMatrix unchanged. FIT_CENTER scales the whole frame bitmap into the view.
            firstState.imageMatrix.set(leftMatrix);
            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(bitmap2);
            slotThree.imageMatrix.set(thirdMatrix);
        } else {
            // Fallback for types without first-pair frames: photoBitmap and photoBitmap3
            // centre-cropped, with pinching cleared on both touch states.
            firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            firstImageView.setImageBitmap(photoBitmap);
            firstState.pinching = false;
            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.pinching = false;
        }


    }

    /**
     * Clips bottomBitmap into a polygon scaled to frameWidth.
     */

    private Bitmap createPolygonMask(int w, int h) {
        // Transparent output canvas; only the outline area will receive photo pixels.
        Bitmap outBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        Paint paintDrawEmoji = new Paint();
        paintDrawEmoji.setAntiAlias(true);
        paintDrawEmoji.setColor(0xFFFF0000);
        Canvas c = new Canvas(outBitmap);
        paintDrawEmoji.setStyle(Paint.Style.FILL);
        // Straight-edged outline on the 500 grid, with both axes scaled by the field frameWidth,
        // so its height follows the width. With frameWidth 500 it spans x 245 to 483 and y 480 to
        // 721, and it ends on its start point.
        stemPath = new Path();
        stemPath.moveTo(frameWidth * 245 / SQURE_RATIO, frameWidth * 617 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 246 / SQURE_RATIO, frameWidth * 578 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 265 / SQURE_RATIO, frameWidth * 533 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 312 / SQURE_RATIO, frameWidth * 494 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 348 / SQURE_RATIO, frameWidth * 480 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 381 / SQURE_RATIO, frameWidth * 481 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 435 / SQURE_RATIO, frameWidth * 504 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 471 / SQURE_RATIO, frameWidth * 545 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 483 / SQURE_RATIO, frameWidth * 576 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 483 / SQURE_RATIO, frameWidth * 630 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 460 / SQURE_RATIO, frameWidth * 670 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 402 / SQURE_RATIO, frameWidth * 713 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 373 / SQURE_RATIO, frameWidth * 721 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 334 / SQURE_RATIO, frameWidth * 715 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 287 / SQURE_RATIO, frameWidth * 691 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 253 / SQURE_RATIO, frameWidth * 637 / SQURE_RATIO);
        stemPath.lineTo(frameWidth * 245 / SQURE_RATIO, frameWidth * 617 / SQURE_RATIO);
        // Box and centre use the parameters: the width from w over 500, the height from h over
        // 750, and the centre from w alone. They line up with the outline only when w equals
        // frameWidth. With w 500 and h 750 the box is 237 by 238, centred at (370, 599).
        int desiredWidth = w * 237 / 500;
        int desiredHeight = h * 238 / 750;
        int desiredWidth2 = w * 247 / 500;
        int desiredHeight2 = w * 481 / 500;

        int centreX = w * 370 / 500;
        int centreY = w * 599 / 500;

        bottomMatrix = new Matrix();
        float scale2 = Math.max(
                (float) desiredWidth / bottomBitmap.getWidth(),
                (float) desiredHeight / bottomBitmap.getHeight()
        );

        float imageRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();

        // A landscape photo keeps the box height and widens; otherwise the box keeps its width.
        // Example: a 1200x800 photo with height 238 gets width 357, so sx and sy are both 0.2975
        // and the corner lands at (191.5, 480).
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            desiredWidth = (int) (desiredHeight * imageRatio);
        } else {
            desiredHeight = (int) (desiredWidth / imageRatio);
        }

        float sx = (float) desiredWidth / bottomBitmap.getWidth();
        float sy = (float) desiredHeight / bottomBitmap.getHeight();


        bottomMatrix.postScale(sx, sy);

        float left = centreX - (desiredWidth / 2f);
        float top = centreY - (desiredHeight / 2f);

        // Scale then translate, as in createCurvedMask. The bottomMatrix field keeps this
        // placement until the next call.
        bottomMatrix.postTranslate(left, top);
        // SRC_IN must be set on the photo paint before the photo draw, and the outline is painted
        // first so the photo survives only inside it.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(stemPath, paintDrawEmoji);
        c.drawBitmap(bottomBitmap, bottomMatrix, bitmapPaint);
        return outBitmap;
    }

    /**
     * Clips accentBitmap into a rectangle scaled to viewWidth.
     */

    private Bitmap createRectMask(int w, int h) {
        Bitmap outBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        Paint paintDrawEmoji = new Paint();
        paintDrawEmoji.setAntiAlias(true);
        paintDrawEmoji.setColor(0xFFFF0000);

        Canvas c = new Canvas(outBitmap);
        paintDrawEmoji.setStyle(Paint.Style.FILL);
        blobPath = new Path();

        // Four-corner outline on a 480 grid, with both axes scaled by the field viewWidth. With
        // viewWidth 480 it runs roughly from (251, 405) to (449, 604) and ends on its start point.
        blobPath.moveTo(viewWidth * 251 / 480, viewWidth * 604 / 480);
        blobPath.lineTo(viewWidth * 254 / 480, viewWidth * 405 / 480);
        blobPath.lineTo(viewWidth * 448 / 480, viewWidth * 407 / 480);
        blobPath.lineTo(viewWidth * 449 / 480, viewWidth * 604 / 480);
        blobPath.lineTo(viewWidth * 251 / 480, viewWidth * 604 / 480);

        // Centre and box sizes use the parameter w on the same 480 grid, so they match the outline
        // only when w equals viewWidth.
        int centreX = w * 354 / 480;
        int centreY = w * 502 / 480;
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int desiredWidth = w * 198 / 480;
        int desiredHeight = w * 254 / 480;
        int desiredWidth2 = w * 406 / 480;


        backMatrix = new Matrix();
        float scale2 = Math.max(
                (float) desiredWidth / accentBitmap.getWidth(),
                (float) desiredWidth / accentBitmap.getHeight()
        );

        float imageRatio = (float) accentBitmap.getWidth() / accentBitmap.getHeight();

        // The target box starts square, desiredWidth on each side
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            // The starting desiredHeight is overwritten on both branches. With w 480 a landscape
            // photo keeps height 198 and widens, so 900x600 (ratio 1.5) gets width 297; any other
            // photo keeps width 198 and takes height 198 / ratio.
            desiredHeight = desiredWidth;
            desiredWidth = (int) (desiredWidth * imageRatio);
        } else {
            desiredHeight = (int) (desiredWidth / imageRatio);
        }

        // In the 900x600 example both factors are 0.33, and the corner lands at (354 - 148.5, 502
        // - 99) = (205.5, 403).
        float sx = (float) desiredWidth / accentBitmap.getWidth();
        float sy = (float) desiredHeight / accentBitmap.getHeight();


        backMatrix.postScale(sx, sy);

        float left = centreX - (desiredWidth / 2f);
        float top = centreY - (desiredHeight / 2f);

        // backMatrix holds this placement afterwards. For frame type 10, updateSecondPair calls
        // this method inside its switch, before copying backMatrix into backState, so the copy
        // gets the new placement.
        backMatrix.postTranslate(left, top);
        c.drawPath(blobPath, paintDrawEmoji);
        c.drawBitmap(accentBitmap, backMatrix, bitmapPaint);
        return outBitmap;
    }

    /**
     * Shows the masked frames in the back and bottom slots, or the plain photos for frame types without them.
     */

    private void updateSecondPair() {
        Bitmap secondTopBitmap = null;
        Bitmap secondBottomBitmap = null;

        // Same selection scheme as updateFirstPair, for the back and bottom slots. Types 3, 6, 7,
        // 10, 13, 17, 18 and 19 fill both pairs, while 5, 8 and 16 have no frames and show plain
        // photos in all four views.
        switch (frameType) {
            case 2:
                secondTopBitmap = createFlowerSide(squareSize, squareSize);
                secondBottomBitmap = renderOutline4(squareSize, squareSize);
                break;
            case 3:
                secondTopBitmap = createSecondTopFrameType3(squareSize, squareSize);
                secondBottomBitmap = makeOvalFrameShape(squareSize, squareSize);
                break;
            case 4:
                secondTopBitmap = makeSmallFrameBitmap(squareSize, squareSize);
                secondBottomBitmap = drawPetalFrame(squareSize, squareSize);
                break;
            case 6:
                secondTopBitmap = createLeftPanelBitmap(squareSize, squareSize) ;
                secondBottomBitmap = createCenterFrameBitmap(squareSize, squareSize);
                break;
            case 7:
                secondTopBitmap = createAccentDropFrame(frameWidth, frameHeight);
                secondBottomBitmap = buildBottomShapeBitmap(frameWidth, frameHeight);
                break;
            case 10:
                secondTopBitmap = createRectMask(viewWidth, viewHeight);
                secondBottomBitmap = createRectFrame(viewWidth, viewHeight);
                break;
            case 13:
                secondTopBitmap = createMaskedBitmapYScaled(viewWidth, viewHeight);
                secondBottomBitmap = drawShieldFrame(viewWidth, viewHeight);
                break;
            case 14:
                secondTopBitmap = createLeftFrame2(frameWidth, frameHeight);
                secondBottomBitmap = createBottomFrame2(frameWidth, frameHeight);
                break;
            case 15:
                secondTopBitmap = createTearMaskBitmap(frameWidth, frameHeight);
                secondBottomBitmap = drawFrame5(frameWidth, frameHeight);
                break;
            case 17:
                secondTopBitmap = drawBlobFrame(squareSize, squareSize);
                secondBottomBitmap = drawRoundFrame(squareSize, squareSize);
                break;
            case 18:
                secondTopBitmap = createLowerFrameBitmap(frameWidth, frameHeight);
                secondBottomBitmap = renderShapeMaskThree(frameWidth, frameHeight);
                break;
            case 19:
                secondTopBitmap = buildLowerLeftShapeBitmap(frameWidth, frameHeight);
                secondBottomBitmap = buildBottomRightShapeBitmap(frameWidth, frameHeight);
                break;
        }
        // Must list exactly the switch's cases; otherwise a built frame is dropped or a null image
        // is set.
        if (frameType == 2 || frameType == 3 || frameType == 4 || frameType == 6 || frameType == 7
                || frameType == 10 || frameType == 13
                || frameType == 14 || frameType == 15 || frameType == 17 || frameType == 18
                || frameType == 19) {
            /// set new frame
            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(secondTopBitmap);
            // Copies backMatrix and matrixFive into the touch states, so both fields must already
            // hold the placements for the current frame type; createRectMask provides backMatrix
            // for type 10.
            backState.imageMatrix.set(backMatrix);
            bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView2.setImageBitmap(secondBottomBitmap);
            bottomTouchState.imageMatrix.set(matrixFive);
        } else {
            // Fallback for types without second-pair frames: accentBitmap and bitmapFrame4
            // centre-cropped, with pinching cleared on both touch states.
            backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backImageView.setImageBitmap(accentBitmap);
            backState.pinching = false;
            bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView2.setImageBitmap(bitmapFrame4);
            bottomTouchState.pinching = false;
        }
    }
}
