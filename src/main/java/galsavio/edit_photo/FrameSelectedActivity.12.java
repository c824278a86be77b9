/*
 * Builds masked photo frames: each create method paints a filled polygon onto a new transparent
 * ARGB bitmap and then draws one photo over it with SRC_IN, so the photo shows only inside that
 * polygon. Polygon corners and the photo's target box are integer fractions of the width, so each
 * shape scales with the canvas. Every builder also stores the photo's scale-and-translate Matrix
 * and its path in fields, overwriting the last builder that used the same field. applyFrameStyle
 * picks a pair of builders by frameType, shows their bitmaps in the top and bottom ImageViews, and
 * copies topMatrix and bottomMatrix into the touch listeners so later gestures start from the
 * drawn placement.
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
 * Holds the two photo views, their touch listeners and the shared paths, matrices and sizes that
 * the frame builders write and applyFrameStyle reads.
 */
public class FrameSelectedActivity extends BaseActivity implements
        View.OnDragListener,
        GestureDetector.OnGestureListener {

    /**
     * Receives either a composed frame bitmap or the raw photoBitmap2, depending on frameType.
     */
    private ImageView topImageView;
    private ImageView bottomImageView;
    /**
     * Its currentMatrix is overwritten from topMatrix whenever a shaped frame is applied.
     */
    private FrameSelectedActivity.FrameTouchListener topTouchListener;
    /**
     * Its currentMatrix is overwritten from bottomMatrix whenever a shaped frame is applied.
     */
    private FrameSelectedActivity.FrameTouchListener bottomTouchHandler;
    /**
     * Replaced on every createTopDiamondFrame call, so it always holds the most recently built
     * hexagon.
     */
    private Path cornerPath;
    /**
     * Set by createTopDiamondFrame and copied into topTouchListener by applyFrameStyle.
     */
    private Matrix topMatrix;

    /**
     * Shared by createBottomWaveFrame and createBottomArrowFrame, so it holds whichever of the two
     * ran last.
     */
    private Path stemPath;
    /**
     * Shared by createMidLeafFrame and createMidStarFrame; the later call replaces the earlier
     * path.
     */
    private Path pathThree;
    /**
     * Shared by createAccentBlobFrame and createAccentDropFrame; the later call replaces the
     * earlier path.
     */
    private Path blobPath;

    /**
     * Used both as the size passed to several builders and as the scale for path corners in some
     * of them.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Passed as both width and height for frame types 6, 17 and 18, so those bitmaps are square.
     */
    private int squareSize;
    private Bitmap photoBitmap2; // Photo shown in the top frame
    private Bitmap bottomBitmap; // Photo shown in the bottom frame
    /**
     * Written by createBottomWaveFrame and createBottomArrowFrame and copied into
     * bottomTouchHandler by applyFrameStyle.
     */
    private Matrix bottomMatrix;
    /**
     * Placement of accentBitmap, written by both accent builders.
     */
    private Matrix backMatrix;
    /**
     * Third photo, drawn only by the two mid-frame builders through thirdMatrix.
     */
    private Bitmap photoBitmap3;
    private Matrix thirdMatrix;        // Transformation matrix for the third photo

    /**
     * Photo drawn through backMatrix into the blob and drop shapes.
     */
    private Bitmap accentBitmap;
    /**
     * Selects the builder pair in applyFrameStyle; values outside the case labels fall back to the
     * raw cropped photos.
     */
    int frameType;

    /**
     * Canvas size used only by frame types 0 and 1.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Returns a viewW by viewH bitmap holding photoBitmap3 clipped to a four-cornered shape and
     * stores the photo's placement in thirdMatrix. The path is scaled by frameWidth while the
     * photo box uses viewW, so shape and photo line up only when the two are equal.
     */
    private Bitmap createMidLeafFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        // Each corner is an integer product divided by 500, truncated before it becomes a float;
        // with frameWidth 1000 the first point is (74, 874).
        pathThree = new Path();
        pathThree.moveTo(
            frameWidth * 37 / 500,
            frameWidth * 437 / 500
        );
        pathThree.lineTo(
            frameWidth * 66 / 500,
            frameWidth * 273 / 500
        );
        pathThree.lineTo(
            frameWidth * 234 / 500,
            frameWidth * 303 / 500
        );
        pathThree.lineTo(
            frameWidth * 203 / 500,
            frameWidth * 466 / 500
        );
        pathThree.lineTo(
            frameWidth * 37 / 500,
            frameWidth * 437 / 500
        );

        // Centre and size of the box the photo is fitted into; with viewW 500 the centre is (134,
        // 371) and the box 204 by 196.
        int cropCenterX = viewW * 134 / 500;
        int cropCenterY = viewW * 371 / 500;
        int targetCropWidth = viewW * 204 / 500;
        int targetCropHeight = viewW * 196 / 500;
        int cropX = viewW * 26 / 500;
        int cropY = viewW * 272 / 500;
        thirdMatrix = new Matrix();
        float scaleForWidth3 = (float) targetCropWidth / photoBitmap3.getWidth();
        float scaleForHeight = (float) targetCropHeight / photoBitmap3.getHeight();
        float maxScale3 = Math.max(scaleForWidth3, scaleForHeight);
        int scaledWidth = targetCropWidth;
        int scaledHeight = targetCropHeight;
        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();

        // Landscape photos keep the target height and widen by the aspect ratio; square and
        // portrait photos keep the target width and grow in height instead. A 1000 by 2000 photo
        // in a 500-wide view gets aspect 0.5, so scaledHeight is 204 / 0.5 = 408 and scaledWidth
        // stays 204.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            scaledWidth = (int) (targetCropHeight * aspectRatio);
        } else {
            scaledHeight = (int) (targetCropWidth / aspectRatio);
        }

        // Both factors come out equal apart from int truncation, so the photo keeps its
        // proportions; in the example above both are 0.204.
        float finalScaleX = (float) scaledWidth / photoBitmap3.getWidth();
        float finalScaleY = (float) scaledHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(finalScaleX, finalScaleY);
        // Moves the scaled photo so its centre sits on the crop centre; the example gives a corner
        // at (134 - 102, 371 - 204) = (32, 167).
        float cornerX = cropCenterX - (float) scaledWidth / 2;
        float cornerY = cropCenterY - (float) scaledHeight / 2;
        thirdMatrix.postTranslate(cornerX, cornerY);
        // Photo is drawn only where the shape was filled
        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        // The path must be painted first: SRC_IN keeps the photo only where the destination
        // already has coverage, so drawing the bitmap first or alone would leave nothing or the
        // full rectangle.
        canvas.drawPath(pathThree, shapePaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, bitmapPaint);
        return output;
    }
    /**
     * Draws bottomBitmap clipped to a rounded sixteen-corner outline in the lower right and leaves
     * its placement in bottomMatrix, which applyFrameStyle later hands to the bottom touch
     * listener.
     */
    private Bitmap createBottomWaveFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        // Corners are fractions of frameWidth for both axes, so the outline keeps its shape
        // whatever the view height is.
        stemPath = new Path();
        stemPath.moveTo(
            frameWidth * 267 / 500,
            frameWidth * 385 / 500
        );
        stemPath.lineTo(
            frameWidth * 269 / 500,
            frameWidth * 343 / 500
        );
        stemPath.lineTo(
            frameWidth * 293 / 500,
            frameWidth * 303 / 500
        );
        stemPath.lineTo(
            frameWidth * 336 / 500,
            frameWidth * 270 / 500
        );
        stemPath.lineTo(
            frameWidth * 398 / 500,
            frameWidth * 265 / 500
        );
        stemPath.lineTo(
            frameWidth * 434 / 500,
            frameWidth * 281 / 500
        );
        stemPath.lineTo(
            frameWidth * 465 / 500,
            frameWidth * 311 / 500
        );
        stemPath.lineTo(
            frameWidth * 479 / 500,
            frameWidth * 347 / 500
        );
        stemPath.lineTo(
            frameWidth * 478 / 500,
            frameWidth * 399 / 500
        );
        stemPath.lineTo(
            frameWidth * 460 / 500,
            frameWidth * 441 / 500
        );
        stemPath.lineTo(
            frameWidth * 439 / 500,
            frameWidth * 461 / 500
        );
        stemPath.lineTo(
            frameWidth * 416 / 500,
            frameWidth * 473 / 500
        );
        stemPath.lineTo(
            frameWidth * 388 / 500,
            frameWidth * 481 / 500
        );
        stemPath.lineTo(
            frameWidth * 330 / 500,
            frameWidth * 471 / 500
        );
        stemPath.lineTo(
            frameWidth * 312 / 500,
            frameWidth * 463 / 500
        );
        stemPath.lineTo(
            frameWidth * 281 / 500,
            frameWidth * 429 / 500
        );
        stemPath.lineTo(
            frameWidth * 267 / 500,
            frameWidth * 385 / 500
        );
        // With viewW 500 the photo is centred at (378, 371) in a box 210 wide and 216 high.
        int cropCenterX = viewW * 378 / 500;
        int cropCenterY = viewW * 371 / 500;

        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        int targetCropWidth = viewW * 210 / 500;
        int targetCropHeight = viewW * 216 / 500;
        int cropX = viewW * 266 / 500;
        int cropY = viewW * 262 / 500;

        bottomMatrix = new Matrix();
        float scaleBitmapForWidth = (float) targetCropWidth / bottomBitmap.getWidth();
        float scaleBitmapForHeight = (float) targetCropHeight / bottomBitmap.getHeight();
        float maxScale = Math.max(scaleBitmapForWidth, scaleBitmapForHeight);
        int scaledWidth = targetCropWidth;
        int scaledHeight = targetCropHeight;
        float bitmapAspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        // A 1200 by 800 photo with viewW 500 has aspect 1.5, so scaledWidth becomes (int)(216 *
        // 1.5) = 324 and scaledHeight stays 216; both scale factors are then 0.27 and the corner
        // lands at (216, 263).
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            scaledWidth = (int) (targetCropHeight * bitmapAspectRatio);
        } else {
            scaledHeight = (int) (targetCropWidth / bitmapAspectRatio);
        }

        float finalBitmapScaleX = (float) scaledWidth / bottomBitmap.getWidth();
        float finalBitmapScaleY = (float) scaledHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(finalBitmapScaleX, finalBitmapScaleY);

        float bitmapCornerX = cropCenterX - (float) scaledWidth / 2;
        float bitmapCornerY = cropCenterY - (float) scaledHeight / 2;
        bottomMatrix.postTranslate(bitmapCornerX, bitmapCornerY);
        // Outline first, photo second, because SRC_IN needs the outline as the destination.
        canvas.drawPath(stemPath, shapePaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, bitmapPaint);
        return output;
    }
    /**
     * Draws photoBitmap2 clipped to a hexagon in the upper right and stores its placement in
     * topMatrix. Unlike the bottom builders, the hexagon corners use viewW rather than frameWidth.
     */
    private Bitmap createTopDiamondFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        // Six corners, the last line returning to the first; with viewW 500 the hexagon spans x
        // 260 to 455 and y 74 to 300.
        cornerPath = new Path();
        cornerPath.moveTo(
            viewW * 358 / 500,
            viewW * 300 / 500
        );
        cornerPath.lineTo(
            viewW * 261 / 500,
            viewW * 243 / 500
        );
        cornerPath.lineTo(
            viewW * 260 / 500,
            viewW * 132 / 500
        );
        cornerPath.lineTo(
            viewW * 357 / 500,
            viewW * 74 / 500
        );
        cornerPath.lineTo(
            viewW * 454 / 500,
            viewW * 130 / 500
        );
        cornerPath.lineTo(
            viewW * 455 / 500,
            viewW * 243 / 500
        );
        cornerPath.lineTo(
            viewW * 358 / 500,
            viewW * 300 / 500
        );
        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        // The box height uses viewH over 750 while every other value uses viewW over 500, so the
        // box height equals viewW * 221 / 500 only when viewH is 1.5 times viewW.
        int targetCenterX = viewW * 361 / 500;
        int targetCenterY = viewW * 188 / 500;
        int targetImageWidth = viewW * 195 / 500;
        int targetImageHeight = viewH * 221 / 750;
        int clipLeft = viewW * 77 / 500;

        topMatrix = new Matrix();
        float scaleX = (float) targetImageWidth / photoBitmap2.getWidth();
        float scaleY = (float) targetImageHeight / photoBitmap2.getHeight();
        float scaleXY = Math.max(scaleX, scaleY);
        int scaledWidth = targetImageWidth;
        int scaledHeight = targetImageHeight;
        float imageAspect = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        // Landscape photos match the box height and portrait or square ones the box width; the
        // other side follows the aspect ratio and can overhang the box, which the hexagon then
        // clips.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            scaledWidth = (int) (targetImageHeight * imageAspect);
        } else {
            scaledHeight = (int) (targetImageWidth / imageAspect);
        }

        float matrixScaleX = (float) scaledWidth / photoBitmap2.getWidth();
        float matrixScaleY = (float) scaledHeight / photoBitmap2.getHeight();
        topMatrix.postScale(matrixScaleX, matrixScaleY);
        float matrixTransX = targetCenterX - (float) scaledWidth / 2;
        float matrixTransY = targetCenterY - (float) scaledHeight / 2;
        topMatrix.postTranslate(matrixTransX, matrixTransY);
        // SRC_IN keeps photo pixels only inside the hexagon painted just before.
        canvas.drawPath(cornerPath, shapePaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, bitmapPaint);
        return output;
    }

    /**
     * Draws accentBitmap clipped to a rounded fifteen-corner blob in the lower right, with
     * coordinates in units of viewW / 480, and stores its placement in backMatrix.
     */
    private Bitmap createAccentBlobFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        blobPath = new Path();

        // Y values reach 770 / 480 of viewW, about 1.6 times the width, so any part below viewH
        // falls outside the bitmap; with viewW 480 and viewH 800 the blob spans y 559 to 770 and
        // fits.
        blobPath.moveTo(
            viewW * 254 / 480,
            viewW * 691 / 480
        );
        blobPath.lineTo(
            viewW * 253 / 480,
            viewW * 638 / 480
        );
        blobPath.lineTo(
            viewW * 268 / 480,
            viewW * 609 / 480
        );
        blobPath.lineTo(
            viewW * 295 / 480,
            viewW * 579 / 480
        );
        blobPath.lineTo(
            viewW * 323 / 480,
            viewW * 562 / 480
        );
        blobPath.lineTo(
            viewW * 379 / 480,
            viewW * 559 / 480
        );
        blobPath.lineTo(
            viewW * 419 / 480,
            viewW * 575 / 480
        );
        blobPath.lineTo(
            viewW * 450 / 480,
            viewW * 608 / 480
        );
        blobPath.lineTo(
            viewW * 463 / 480,
            viewW * 641 / 480
        );
        blobPath.lineTo(
            viewW * 460 / 480,
            viewW * 704 / 480
        );
        blobPath.lineTo(
            viewW * 437 / 480,
            viewW * 742 / 480
        );
        blobPath.lineTo(
            viewW * 389 / 480,
            viewW * 770 / 480
        );
        blobPath.lineTo(
            viewW * 330 / 480,
            viewW * 767 / 480
        );
        blobPath.lineTo(
            viewW * 289 / 480,
            viewW * 746 / 480
        );
        blobPath.lineTo(
            viewW * 262 / 480,
            viewW * 707 / 480
        );
        blobPath.lineTo(
            viewW * 254 / 480,
            viewW * 691 / 480
        );

        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );

        // The box height comes from viewH over 800, so with viewW 480 and viewH 800 the box is 212
        // by 214 and is centred at (363, 671).
        int targetCropWidth = viewW * 212 / 480;
        int targetCropHeight = viewH * 214 / 800;
        int targetCropX = viewW * 252 / 480;
        int targetCropY = viewW * 558 / 480;
        int targetCenterX = viewW * 363 / 480;
        int targetCenterY = viewW * 671 / 480;

        backMatrix = new Matrix();
        float widthScale = (float) targetCropWidth / accentBitmap.getWidth();
        float heightScale = (float) targetCropHeight / accentBitmap.getHeight();
        float bitmapScale = Math.max(widthScale, heightScale);
        int scaledBitmapWidth = targetCropWidth;
        int scaledBitmapHeight = targetCropHeight;
        float bitmapAspect =
            (float) accentBitmap.getWidth() / accentBitmap.getHeight();

        // Same fit rule as the other builders: landscape photos keep the box height, all others
        // keep the box width.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            scaledBitmapWidth = (int) (targetCropHeight * bitmapAspect);
        } else {
            scaledBitmapHeight = (int) (targetCropWidth / bitmapAspect);
        }
        float matrixWidthScale =
            (float) scaledBitmapWidth / accentBitmap.getWidth();
        float matrixHeightScale =
            (float) scaledBitmapHeight / accentBitmap.getHeight();
        backMatrix.postScale(matrixWidthScale, matrixHeightScale);
        float translateX = targetCenterX - (float) scaledBitmapWidth / 2;
        float translateY = targetCenterY - (float) scaledBitmapHeight / 2;
        backMatrix.postTranslate(translateX, translateY);
        // Blob first so the SRC_IN bitmap draw is confined to it.
        canvas.drawPath(blobPath, shapePaint);
        canvas.drawBitmap(accentBitmap, backMatrix, bitmapPaint);
        return output;
    }

    /**
     * Fills both views for the current frameType: shaped types get FIT_CENTER composed bitmaps and
     * the placement matrices, any other value shows the two raw photos with CENTER_CROP.
     */
    private void applyFrameStyle() {
        Bitmap currentTopBitmap = null;
        Bitmap currentBottomBitmap = null;
        int selectedPosition = frameType;
        // Each case passes its own canvas size: viewWidth and viewHeight for 0 and 1, squareSize
        // for 6, 17 and 18, frameWidth and frameHeight for the rest.
        switch (selectedPosition) {
            case 0:
                currentTopBitmap = buildCenterShapeBitmap(viewWidth, viewHeight);
                currentBottomBitmap = makeStemFrameBitmap(viewWidth, viewHeight);
                break;
            case 1:
                currentTopBitmap = createKitePhoto(viewWidth, viewHeight);
                currentBottomBitmap = createKiteOverlay(viewWidth, viewHeight);
                break;
            case 6:
                currentTopBitmap = createMaskedBitmapV(squareSize, squareSize);
                currentBottomBitmap = drawBirdFrame(squareSize, squareSize);
                break;
            case 7:
                currentTopBitmap = createPetalFrame2(frameWidth, frameHeight);
                currentBottomBitmap = createKiteFrame(frameWidth, frameHeight);
                break;
            case 8:
                currentTopBitmap = createCurvedFrameBitmap(frameWidth, frameHeight);
                currentBottomBitmap = createLowerFrame(frameWidth, frameHeight);
                break;
            case 9:
                currentTopBitmap = createDiamondMaskBitmap(frameWidth, frameHeight);
                currentBottomBitmap = drawFrame9(frameWidth, frameHeight);
                break;
            case 10:
                currentTopBitmap = createBlobFrame(frameWidth, frameHeight);
                currentBottomBitmap = createPolygonMask(frameWidth, frameHeight);
                break;
            case 13:
                currentTopBitmap = drawStemLowerFrame(frameWidth, frameHeight);
                currentBottomBitmap = renderOutline2(frameWidth, frameHeight);
                break;
            case 16:
                currentTopBitmap = createLeafFrame(frameWidth, frameHeight);
                currentBottomBitmap = renderFrameE(frameWidth, frameHeight);
                break;
            case 17:
                currentTopBitmap = makeTopRightFrameBitmap(squareSize, squareSize);
                currentBottomBitmap = renderBottomFrame(squareSize, squareSize);
                break;
            case 18:
                currentTopBitmap = createPentagonFrameBitmap(squareSize, squareSize);
                currentBottomBitmap = createUpperFrameBitmap(squareSize, squareSize);
                break;
        }

        // The values excluded here are exactly the case labels above, so the two lists must change
        // together: a case missing from this condition would show raw photos instead of its
        // frames, and a listed value without a case would set null bitmaps.
        boolean qualityScale = false;
        // Frame types without a shaped mask show the plain photos cropped to the views
        boolean needsCustomScaleHandling = selectedPosition != 0 && selectedPosition != 1
                && selectedPosition != 6 && selectedPosition != 7 && selectedPosition != 8
                && selectedPosition != 9 && selectedPosition != 10 && selectedPosition != 13
                && selectedPosition != 16 && selectedPosition != 17 && selectedPosition != 18;
        // Reached only for a matched case, so both bitmaps are built before they are shown.
        if (!needsCustomScaleHandling) {
            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(currentTopBitmap);
            // Copies whatever topMatrix and bottomMatrix hold after the builders ran, so the touch
            // listeners continue from the placement used to draw the frames.
            topTouchListener.currentMatrix.set(topMatrix);
            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(currentBottomBitmap);
            bottomTouchHandler.currentMatrix.set(bottomMatrix);
        } else {
            // Any other frameType leaves both composed bitmaps null, so only the original photos
            // are shown and no matrix is copied.
            topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageView.setImageBitmap(photoBitmap2);
            // qualityScale is always false here, so both listeners get isDownSwipe false.
            topTouchListener.isDownSwipe =
                    qualityScale;
            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.isDownSwipe =
                    qualityScale;
        }
    }

    /**
     * Draws bottomBitmap clipped to a four-cornered shape in the lower right and stores its
     * placement in bottomMatrix, the same field createBottomWaveFrame writes.
     */
    private Bitmap createBottomArrowFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        // Corners scale by frameWidth; with frameWidth 500 they are (248, 405), (322, 256), (473,
        // 333) and (396, 482).
        stemPath = new Path();
        stemPath.moveTo(
            frameWidth * 248 / 500,
            frameWidth * 405 / 500
        );
        stemPath.lineTo(
            frameWidth * 322 / 500,
            frameWidth * 256 / 500
        );
        stemPath.lineTo(
            frameWidth * 473 / 500,
            frameWidth * 333 / 500
        );
        stemPath.lineTo(
            frameWidth * 396 / 500,
            frameWidth * 482 / 500
        );
        stemPath.lineTo(
            frameWidth * 248 / 500,
            frameWidth * 405 / 500
        );
        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        int targetCropWidth = viewW * 222 / 500;
        int targetCropHeight = viewW * 226 / 500;
        int cropCenter = viewW * 370 / 500;
        int cropY = viewW * 248 / 500;
        int cropX = viewW * 256 / 500;
        bottomMatrix = new Matrix();
        float bitmapScaleX = (float) targetCropWidth / bottomBitmap.getWidth();
        float bitmapScaleY = (float) targetCropHeight / bottomBitmap.getHeight();
        float bitmapScale = Math.max(bitmapScaleX, bitmapScaleY);

        int scaledBitmapWidth = targetCropWidth;
        int scaledBitmapHeight = targetCropHeight;
        float aspectToUse = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();

        // With viewW 500 the box is 222 by 226; a 1200 by 800 photo gives scaledWidth (int)(226 *
        // 1.5) = 339 and scaledHeight 226.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            scaledBitmapWidth = (int) (targetCropHeight * aspectToUse);
        } else {
            scaledBitmapHeight = (int) (targetCropWidth / aspectToUse);
        }
        float scaleX = (float) scaledBitmapWidth / bottomBitmap.getWidth();
        float scaleY = (float) scaledBitmapHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);
        // The shape is centred on the same value along both axes
        float translateX = cropCenter - (float) scaledBitmapWidth / 2;
        float translateY = cropCenter - (float) scaledBitmapHeight / 2;
        bottomMatrix.postTranslate(translateX, translateY);
        canvas.drawPath(stemPath, shapePaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, bitmapPaint);
        return output;
    }

    /**
     * Draws accentBitmap clipped to a rounded sixteen-corner drop in the lower left and stores its
     * placement in backMatrix, the field createAccentBlobFrame also writes.
     */
    private Bitmap createAccentDropFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        // Y values run from 515 / 500 to 731 / 500 of frameWidth, so the drop sits below the
        // square formed by the width and is visible only when viewH is large enough.
        blobPath.moveTo(
            frameWidth * 25 / 500,
            frameWidth * 636 / 500
        );
        blobPath.lineTo(
            frameWidth * 24 / 500,
            frameWidth * 600 / 500
        );
        blobPath.lineTo(
            frameWidth * 42 / 500,
            frameWidth * 559 / 500
        );
        blobPath.lineTo(
            frameWidth * 68 / 500,
            frameWidth * 531 / 500
        );
        blobPath.lineTo(
            frameWidth * 102 / 500,
            frameWidth * 516 / 500
        );
        blobPath.lineTo(
            frameWidth * 152 / 500,
            frameWidth * 515 / 500
        );
        blobPath.lineTo(
            frameWidth * 200 / 500,
            frameWidth * 537 / 500
        );
        blobPath.lineTo(
            frameWidth * 231 / 500,
            frameWidth * 579 / 500
        );
        blobPath.lineTo(
            frameWidth * 238 / 500,
            frameWidth * 611 / 500
        );
        blobPath.lineTo(
            frameWidth * 229 / 500,
            frameWidth * 664 / 500
        );
        blobPath.lineTo(
            frameWidth * 203 / 500,
            frameWidth * 701 / 500
        );
        blobPath.lineTo(
            frameWidth * 185 / 500,
            frameWidth * 716 / 500
        );
        blobPath.lineTo(
            frameWidth * 160 / 500,
            frameWidth * 727 / 500
        );
        blobPath.lineTo(
            frameWidth * 112 / 500,
            frameWidth * 731 / 500
        );
        blobPath.lineTo(
            frameWidth * 89 / 500,
            frameWidth * 721 / 500
        );
        blobPath.lineTo(
            frameWidth * 45 / 500,
            frameWidth * 687 / 500
        );
        blobPath.lineTo(
            frameWidth * 25 / 500,
            frameWidth * 636 / 500
        );
        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        // One size serves both box sides; with viewW 500 the box is 216 square, centred at (129,
        // 622).
        int targetCropSize = viewW * 216 / 500;
        int cropCenterX = viewW * 129 / 500;
        int cropCenterY = viewW * 622 / 500;
        int cropX = viewW * 22 / 500;
        int cropY = viewW * 512 / 500;
        backMatrix = new Matrix();
        float bitmapScaleX = (float) targetCropSize / accentBitmap.getWidth();
        float bitmapScaleY = (float) targetCropSize / accentBitmap.getHeight();
        float bitmapScale = Math.max(bitmapScaleX, bitmapScaleY);
        int scaledBitmapWidth = targetCropSize;
        int scaledBitmapHeight = targetCropSize;
        float aspectToUse =
            (float) accentBitmap.getWidth() / accentBitmap.getHeight();
        // A 1200 by 800 photo becomes 324 by 216 and a 1000 by 2000 photo becomes 216 by 432, in
        // each case the shorter side matching the box.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            scaledBitmapWidth = (int) (targetCropSize * aspectToUse);
        } else {
            scaledBitmapHeight = (int) (targetCropSize / aspectToUse);
        }
        float scaleX = (float) scaledBitmapWidth / accentBitmap.getWidth();
        float scaleY = (float) scaledBitmapHeight / accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);
        float translateX = cropCenterX - (float) scaledBitmapWidth / 2;
        float translateY = cropCenterY - (float) scaledBitmapHeight / 2;
        backMatrix.postTranslate(translateX, translateY);
        canvas.drawPath(blobPath, shapePaint);
        canvas.drawBitmap(accentBitmap, backMatrix, bitmapPaint);
        return output;
    }

    /**
     * Draws photoBitmap3 clipped to a centred hexagon and stores its placement in thirdMatrix,
     * replacing any placement left by createMidLeafFrame.
     */
    private Bitmap createMidStarFrame(int viewW, int viewH) {
        Bitmap output = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        shapePaint.setStyle(Paint.Style.FILL);
        // With viewW 500 the hexagon spans x 152 to 347 and y 263 to 489 and is centred near (252,
        // 381), where the photo is placed.
        pathThree = new Path();
        pathThree.moveTo(
            viewW * 249 / 500,
            viewW * 489 / 500
        );
        pathThree.lineTo(
            viewW * 152 / 500,
            viewW * 433 / 500
        );
        pathThree.lineTo(
            viewW * 152 / 500,
            viewW * 321 / 500
        );
        pathThree.lineTo(
            viewW * 247 / 500,
            viewW * 263 / 500
        );
        pathThree.lineTo(
            viewW * 344 / 500,
            viewW * 321 / 500
        );
        pathThree.lineTo(
            viewW * 347 / 500,
            viewW * 432 / 500
        );
        pathThree.lineTo(
            viewW * 249 / 500,
            viewW * 489 / 500
        );
        bitmapPaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        );
        int cropCenterX = viewW * 252 / 500;
        int cropCenterY = viewW * 381 / 500;
        int targetCropWidth = viewW * 194 / 500;
        // As in the top hexagon, the box height depends on viewH while the hexagon does not; with
        // viewW 500 and viewH 750 the box is 194 by 224.
        int targetCropHeight = viewH * 224 / 750;
        int cropX = viewW * 264 / 500;
        thirdMatrix = new Matrix();
        float scaleX = (float) targetCropWidth / photoBitmap3.getWidth();
        float scaleY = (float) targetCropHeight / photoBitmap3.getHeight();
        float scaleXY = Math.max(scaleX, scaleY);
        int scaledWidth = targetCropWidth;
        int scaledHeight = targetCropHeight;
        float imageAspect =
            (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // Landscape photos keep the box height and grow wider; portrait and square ones keep the
        // box width and grow taller.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            scaledWidth = (int) (targetCropHeight * imageAspect);
        } else {
            scaledHeight = (int) (targetCropWidth / imageAspect);
        }
        float matrixScaleX = (float) scaledWidth / photoBitmap3.getWidth();
        float matrixScaleY = (float) scaledHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(matrixScaleX, matrixScaleY);
        float translateX = cropCenterX - (float) scaledWidth / 2;
        float translateY = cropCenterY - (float) scaledHeight / 2;
        thirdMatrix.postTranslate(translateX, translateY);
        // The hexagon is painted before the photo so SRC_IN can limit the photo to it.
        canvas.drawPath(pathThree, shapePaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, bitmapPaint);
        return output;
    }


}
