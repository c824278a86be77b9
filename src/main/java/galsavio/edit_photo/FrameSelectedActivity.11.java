/*
 * Builds masked photo pieces for a frame layout and pushes them into four preview image views.
 * Each builder fills a polygon in opaque red on a new transparent ARGB_8888 bitmap. It then draws
 * one photo with a SRC_IN transfer mode, so the photo shows only inside the polygon. Polygon
 * corners and photo placement are fixed fractions of the view width, so the layout scales with the
 * screen. Builders also store their path and placement matrix in fields, and refreshFirstPair and
 * refreshSecondPair later copy those matrices into the touch listeners of the matching views.
 * Frame types outside the eleven handled values skip masking and show the plain photos cropped to
 * fill.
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

// Shape-building helpers that draw masked photo clips, and the two refresh methods that push
// the chosen frame bitmaps and matrices into the preview image views.
// Members used here but declared elsewhere in this class:
//   private Bitmap createBadgeFrame(int i, int i2)
//   private Bitmap createLeafFrame(int i, int i2)
//   private Bitmap createShieldFrame(int i, int i2)
//   private Bitmap renderFrameE(int i, int i2)
//   private Bitmap makeTopLeftFrameBitmap(int i, int i2)
//   private Bitmap makeTopRightFrameBitmap(int i, int i2)
//   private Bitmap drawBowFrame(int i, int i2)
//   private Bitmap renderBottomFrame(int i, int i2)
//   private Bitmap renderLeftTab(int i, int i2)
//   private Bitmap createPentagonFrameBitmap(int i, int i2)
//   private Bitmap createArrowFrameBitmap(int i, int i2)
//   private Bitmap createUpperFrameBitmap(int i, int i2)
//   private Bitmap buildLeftShapeBitmap(int i, int i2)
//   private Bitmap buildCenterShapeBitmap(int i, int i2)
//   private Bitmap makeWingFrameBitmap(int i, int i2)
//   private Bitmap makeStemFrameBitmap(int i, int i2)
//   private Bitmap drawBirdFrame(int i, int i2)
//   private Bitmap createLeafFrame2(int i, int i2)
//   createPentagonPhoto, createKitePhoto, createDiamondPhoto, createBlobPhoto,
//   makeTiltedFrameBitmap, createMaskedBitmapV, createMaskedBitmapW, drawStarFrame,
//   createPetalFrame2, createKiteFrame, createDropletFrame, createCurvedFrameBitmap,
//   createBottomFrame, createLowerFrame, createTopFrame2, drawStemLowerFrame, makeCenterFrame,
//   renderOutline2, createQuadMaskBitmap, createDiamondMaskBitmap, drawFrame4, drawFrame9,
//   buildCurvedFrame, createBlobFrame, makeWavyFrameShape, createPolygonMask, FrameTouchListener
public class FrameSelectedActivity extends base.BaseActivity implements  View.OnDragListener, GestureDetector.OnGestureListener{
    /**
     * Four preview slots: refreshFirstPair fills firstImageView and bottomImageView, and
     * refreshSecondPair fills topImageView and secondImageView.
     */
    private ImageView firstImageView, secondImageView, topImageView, bottomImageView;
    /**
     * Selects the shape pair. The refresh methods mask for 0, 1, 6, 7, 8, 9, 10, 13, 16, 17 and
     * 18, and show the bare photos for any other value.
     */
    int frameType;
    /**
     * Source photos. Each builder reads the width and height of one of them, so that photo must be
     * non-null when its builder runs.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap;
    /**
     * Layout sizes in pixels. Builders place points as fractions such as 316/500 of a width, and
     * frame types 6, 17 and 18 pass squareSize for both sides.
     */
    private int viewWidth, viewHeight, squareSize, frameWidth, frameHeight;
    /**
     * Each builder overwrites the path it draws, so each field holds the outline that was built
     * most recently.
     */
    private Path leafPath, cornerPath, pathThree, stemPath, blobPath ;
    /**
     * Placement matrices written by the builders: leftMatrix for photoBitmap, topMatrix for
     * photoBitmap2, thirdMatrix for photoBitmap3, bottomMatrix for bottomBitmap and backMatrix for
     * accentBitmap.
     */
    private Matrix leftMatrix, topMatrix, thirdMatrix, bottomMatrix,backMatrix;
    private Bitmap accentBitmap;
    /**
     * Per-slot gesture handlers. The refresh methods either seed their currentMatrix from the
     * matching matrix field or reset hasMoved when no mask is used.
     */
    private  FrameTouchListener primaryTouchListener , topTouchListener, slotThree, bottomTouchHandler;


    /**
     * Returns a viewWidth by viewHeight bitmap that is transparent except for photoBitmap2 seen
     * through a nine-sided outline. It leaves that outline in cornerPath and the photo's placement
     * in topMatrix.
     */
    private Bitmap buildPetalClip(int viewWidth, int viewHeight) {
        // Starts fully transparent, which SRC_IN relies on: pixels outside the later path have
        // zero alpha, so the photo is dropped there.
        Bitmap result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Paint pdwPaintDst = new Paint();
        pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        // Only the alpha of this opaque fill matters. Every red pixel is replaced by photo pixels
        // when the photo is drawn with SRC_IN, and antialiased edges keep their partial alpha.
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        // Integer math multiplies before dividing, so each coordinate is truncated: with
        // frameWidth 1080, 1080 * 316 / 500 gives 682, not 682.56. The last point repeats the
        // first to close the outline.
        cornerPath.moveTo(frameWidth * 316/500, frameWidth * 211/500);
        cornerPath.lineTo(frameWidth * 274/500, frameWidth * 103/500);
        cornerPath.lineTo(frameWidth * 283/500, frameWidth * 71/500);
        cornerPath.lineTo(frameWidth * 397/500, frameWidth * 23/500);
        cornerPath.lineTo(frameWidth * 432/500, frameWidth * 31/500);
        cornerPath.lineTo(frameWidth * 475/500, frameWidth * 142/500);
        cornerPath.lineTo(frameWidth * 471/500, frameWidth * 179/500);
        cornerPath.lineTo(frameWidth * 350/500, frameWidth * 230/500);
        cornerPath.lineTo(frameWidth * 336/500, frameWidth * 326/500);
        cornerPath.lineTo(frameWidth * 316/500, frameWidth * 211/500);

        // Centre of the photo in view pixels, (380, 123) for viewWidth 500. Both coordinates are
        // taken from viewWidth, not viewHeight.
        int centerX = viewWidth * 380/500;
        int centerY = viewWidth * 123/500;
        // SRC_IN keeps the source photo only where the destination already has alpha, and uses
        // that alpha, so the path must be drawn before the photo.
        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int size = viewWidth * 206/500;
        int decodeSize1 =  viewWidth * 272/500;
        int min_distance = viewWidth * 22/500;
        float scale;
        topMatrix = new Matrix();
        float wScale = (float) size / photoBitmap2.getWidth();
        float hScale = (float) size / photoBitmap2.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int newWidth;
        int newHeight;
        // Landscape photos keep the height and stretch the width, portrait ones the other way round
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            newHeight = size;
            newWidth = (int) (newHeight * aspectRatio);
        } else {
            newWidth = size;
            newHeight = (int) (newWidth / aspectRatio);
        }
        // Recomputed from the chosen size. Both sides follow one aspect ratio, so the two factors
        // match up to int truncation and the photo keeps its proportions. Example with viewWidth
        // 500: size is 206, and a 1000 x 500 photo (aspect 2.0) gets newHeight 206 and newWidth
        // 412, so both factors are 0.412.
        wScale = (float) newWidth / photoBitmap2.getWidth();
        hScale = (float) newHeight / photoBitmap2.getHeight();
        topMatrix.postScale(wScale, hScale);
        // Centres the scaled photo on (centerX, centerY). In the example, 380 - 412/2 gives left
        // 174 and 123 - 206/2 gives top 20. Because postTranslate follows postScale, these offsets
        // are in view pixels.
        float left = centerX - newWidth / 2.0f;
        float top = centerY - newHeight / 2.0f;
        topMatrix.postTranslate(left, top);
        // Order matters: the mask goes onto the empty canvas first, so the SRC_IN photo draw has
        // alpha to clip against.
        canvas.drawPath(cornerPath, pdwPaintSrc);
        canvas.drawBitmap(photoBitmap2, topMatrix, pdwPaintDst);
        return result;
    }

    /**
     * Clips accentBitmap to a stepped six-point outline in the lower right, recording the outline
     * in blobPath and the placement in backMatrix. The outline reaches viewWidth * 726 / 500 down,
     * so viewHeight must be at least that (726 for width 500) or its lower part falls off the
     * bitmap.
     */
    private  Bitmap buildHouseClip(int viewWidth,int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth,viewHeight, Bitmap.Config.ARGB_8888);
        Paint pdwPaintDst = new Paint();
        pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        blobPath.moveTo(viewWidth * 234/500, viewWidth * 726/500);
        blobPath.lineTo(viewWidth * 233/500, viewWidth * 544/500);
        blobPath.lineTo(viewWidth * 255/500, viewWidth * 544/500);
        blobPath.lineTo(viewWidth * 257/500, viewWidth * 410/500);
        blobPath.lineTo(viewWidth * 467/500, viewWidth * 409/500);
        blobPath.lineTo(viewWidth * 467/500, viewWidth * 726/500);
        blobPath.lineTo(viewWidth * 234/500, viewWidth * 726/500);

        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The target width, size, comes from viewWidth, while the target height, decodeSize,
        // scales with viewHeight over 750.
        int centerX = viewWidth * 348/500;
        int centerY = viewWidth * 571/500;
        int size = viewWidth * 234/500;
        int decodeSize = viewHeight * 314/750;
        int fillOffset = viewWidth * 236/500;
        int dpi = viewWidth * 412/500;
        float scale;

        backMatrix = new Matrix();
        float wScale = (float) size / accentBitmap.getWidth();
        float hScale = (float) decodeSize / accentBitmap.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) accentBitmap.getWidth() / accentBitmap.getHeight();
        int newWidth;
        int newHeight;
        // Worked example at 500 x 750: size is 234 and decodeSize is 314. An 800 x 600 photo
        // (aspect 1.333) is landscape, so newHeight is 314 and newWidth is 418 after truncating
        // 418.67.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            newHeight = decodeSize;
            newWidth = (int) (newHeight * aspectRatio);
        } else {
            newWidth = size;
            newHeight = (int) (newWidth / aspectRatio);
        }
        wScale = (float) newWidth / accentBitmap.getWidth();
        hScale = (float) newHeight / accentBitmap.getHeight();
        backMatrix.postScale(wScale, hScale);
        // With centre (348, 571) this gives left 348 - 209 = 139 and top 571 - 157 = 414, against
        // an outline spanning x 233 to 467 and y 409 to 726.
        float left = centerX - newWidth / 2.0f;
        float top = centerY - newHeight / 2.0f;
        backMatrix.postTranslate(left, top);
        canvas.drawPath(blobPath, pdwPaintSrc);
        canvas.drawBitmap(accentBitmap, backMatrix, pdwPaintDst);
        return result;
    }





    /**
     * Clips photoBitmap3 to a near-rectangular quad, storing the quad in pathThree and the
     * placement in thirdMatrix. Here centerX and centerY serve as target width and height, while
     * the photo is centred on (decodeSize, size).
     */
    private Bitmap buildTabClip(int viewWidth, int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Paint pdwPaintDst = new Paint();
        pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // Spans x 18 to 464 and y 267 to 535 out of 480, so viewHeight must be at least viewWidth
        // * 535 / 480 for the whole quad to fit.
        pathThree.moveTo(viewWidth * 18/480, viewWidth * 535/480);
        pathThree.lineTo(viewWidth * 18/480, viewWidth * 267/480);
        pathThree.lineTo(viewWidth * 464/480, viewWidth * 269/480);
        pathThree.lineTo(viewWidth * 464/480, viewWidth * 534/480);
        pathThree.lineTo(viewWidth * 18/480, viewWidth * 535/480);

        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int centerX = viewWidth * 448/480;
        int centerY = viewHeight * 270/800;
        int fillBounds = viewWidth * 16/480;
        int fillOffset = viewWidth * 266/480;
        int decodeSize = viewWidth * 240/480;
        float scale;
        int size = viewWidth * 398/480;
        thirdMatrix = new Matrix();
        float wScale = (float) centerX / photoBitmap3.getWidth();
        float hScale = (float) centerY / photoBitmap3.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int newWidth;
        int newHeight;
        // Worked example at 480 x 800: the targets are 448 wide and 270 tall. A 600 x 400 photo
        // (aspect 1.5) is landscape, so newHeight is 270 and newWidth is 405.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            newWidth = (int) (centerY * aspectRatio);
            newHeight = centerY;
        } else {
            newWidth = centerX;
            newHeight = (int) (centerX / aspectRatio);
        }
        wScale = (float) newWidth / photoBitmap3.getWidth();
        hScale = (float) newHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(wScale, hScale);
        // Continuing the example, left is 240 - 202.5 = 37.5 and top is 398 - 135 = 263, which
        // puts the photo's middle inside the quad.
        float left = decodeSize - newWidth / 2.0f;
        float top = size - newHeight / 2.0f;
        thirdMatrix.postTranslate(left, top);
        canvas.drawPath(pathThree, pdwPaintSrc);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, pdwPaintDst);
        return result;
    }


    /**
     * Builds the masked bitmaps for the first and bottom slots for the current frameType, then
     * shows them and seeds those slots' touch listeners. For any other frame type it shows
     * photoBitmap and bottomBitmap unmasked.
     */
    private void refreshFirstPair() {
        Bitmap leftMaskBitmap = null;
        Bitmap stemBmp = null;

        // Each case picks one builder per slot and a size source. Most types use frameWidth and
        // frameHeight, types 6, 17 and 18 use squareSize for both sides, and types 0 and 1 use
        // viewWidth and viewHeight. Unlisted types leave both bitmaps null.
        switch (frameType) {
            case 8:
                leftMaskBitmap = createDropletFrame(frameWidth, frameHeight);  // 8
                stemBmp = createLowerFrame(frameWidth, frameHeight);
                break;
            case 7:
                leftMaskBitmap = drawStarFrame(frameWidth, frameHeight); // 7
                stemBmp = createKiteFrame(frameWidth, frameHeight);
                break;
            case 13:
                leftMaskBitmap = createTopFrame2(frameWidth, frameHeight); // 13
                stemBmp = renderOutline2(frameWidth, frameHeight);

                break;

            case 9:
                leftMaskBitmap = createQuadMaskBitmap(frameWidth, frameHeight); // 9
                stemBmp = drawFrame9(frameWidth, frameHeight);

                break;

            case 6:
                leftMaskBitmap = makeTiltedFrameBitmap(squareSize, squareSize); // 6
                stemBmp = drawBirdFrame(squareSize, squareSize);
                break;
            case 10:
                leftMaskBitmap = buildCurvedFrame(frameWidth, frameHeight); // 10
                stemBmp = createPolygonMask(frameWidth, frameHeight);
                break;
            case 18:
                leftMaskBitmap = renderLeftTab(squareSize, squareSize); // 18
                stemBmp = createUpperFrameBitmap(squareSize, squareSize);

                break;
            case 17:
                leftMaskBitmap = makeTopLeftFrameBitmap(squareSize, squareSize); // 17
                stemBmp = renderBottomFrame(squareSize, squareSize);
                break;

            case 16:
                leftMaskBitmap = createBadgeFrame(frameWidth, frameHeight); // 16
                stemBmp = renderFrameE(frameWidth, frameHeight);
                break;

            case 1:
                leftMaskBitmap = createPentagonPhoto(viewWidth,viewHeight);  // 1
                stemBmp = createBlobPhoto(viewWidth,viewHeight);
                break;
            case 0:
                leftMaskBitmap = buildLeftShapeBitmap(viewWidth, viewHeight); // 0
                stemBmp = makeStemFrameBitmap(viewWidth, viewHeight);

                break;
        }



        // Lists exactly the switch's cases, so this branch runs only after a case has assigned
        // both bitmaps. A new frame type needs adding in both places, or its bitmaps are replaced
        // by the raw photos.
        if (frameType == 0 || frameType == 1 || frameType == 6 || frameType == 7 ||
                frameType == 8 || frameType == 9 || frameType == 10 || frameType == 16 ||
                frameType == 17 || frameType== 13|| frameType == 18) {

            // FIT_CENTER shows the whole mask bitmap, so the shapes keep the layout they were
            // drawn in.
            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            firstImageView.setImageBitmap(leftMaskBitmap);
            // Matrix.set copies the values, so the listener starts from the stored placement
            // without sharing the object. leftMatrix must already be built, for example by
            // buildOvalClip, before this runs.
            primaryTouchListener.currentMatrix.set(leftMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(stemBmp);
            // Seeds the bottom slot from bottomMatrix, which buildFlagClip assigns, for example.
            // Later gestures on the listener's copy leave the field unchanged.
            bottomTouchHandler.currentMatrix.set(bottomMatrix);

        } else {
            // Without a mask the raw photo fills the view with CENTER_CROP, and hasMoved is reset
            // to false for the new content.
            firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            firstImageView.setImageBitmap(photoBitmap);
            primaryTouchListener.hasMoved = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;

        }
    }

    /**
     * Clips photoBitmap2 to a tilted quadrilateral, replacing cornerPath and topMatrix as
     * buildPetalClip does. Whichever of the two ran last decides what refreshSecondPair copies
     * into topTouchListener.
     */
    private Bitmap buildArrowClip(int viewWidth, int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Paint pdwPaintDst = new Paint();
                pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        // Corners scale with frameWidth, while the photo's centre and size scale with viewWidth,
        // so the two line up as drawn when those widths are equal.
        cornerPath.moveTo(frameWidth * 265/500, frameWidth * 209/500);
        cornerPath.lineTo(frameWidth * 295/500, frameWidth * 45/500);
        cornerPath.lineTo(frameWidth * 462/500, frameWidth * 80/500);
        cornerPath.lineTo(frameWidth * 428/500, frameWidth * 244/500);
        cornerPath.lineTo(frameWidth * 265/500, frameWidth * 209/500);

        int centerX = viewWidth * 367/500;
        int centerY = viewWidth * 142/500;
        int size = viewWidth * 196/500;
        int decodeSize1 = viewWidth * 264/500;
        int min_distance = viewWidth * 48/500;
        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        float scale;
        topMatrix = new Matrix();
        float wScale = (float) size / photoBitmap2.getWidth();
        float hScale = (float) size / photoBitmap2.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int newWidth;
        int newHeight;
        // Worked example with viewWidth 500: size is 196. A 300 x 600 photo (aspect 0.5) is
        // portrait, so newWidth is 196 and newHeight is 392. Then left is 367 - 98 = 269 and top
        // is 142 - 196 = -54, and the part above zero falls off the bitmap.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            newHeight = size;
            newWidth = (int) (newHeight * aspectRatio);
        } else {
            newWidth = size;
            newHeight = (int) (newWidth / aspectRatio);
        }
        wScale = (float) newWidth / photoBitmap2.getWidth();
        hScale = (float) newHeight / photoBitmap2.getHeight();
        topMatrix.postScale(wScale, hScale);
        float left = centerX - newWidth / 2.0f;
        float top = centerY - newHeight / 2.0f;
        topMatrix.postTranslate(left, top);
        canvas.drawPath(cornerPath, pdwPaintSrc);
        canvas.drawBitmap(photoBitmap2, topMatrix, pdwPaintDst);
        return result;
    }
    /**
     * Clips photoBitmap3 to a twelve-point rounded outline in the lower left, replacing pathThree
     * and thirdMatrix as buildTabClip does.
     */
    private Bitmap buildLeafClip(int viewWidth, int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Paint pdwPaintDst = new Paint();
                pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        pathThree.moveTo(frameWidth * 23/500, frameWidth * 396/500);
        pathThree.lineTo(frameWidth * 66/500, frameWidth * 289/500);
        pathThree.lineTo(frameWidth * 96/500, frameWidth * 273/500);
        pathThree.lineTo(frameWidth * 217/500, frameWidth * 318/500);
        pathThree.lineTo(frameWidth * 229/500, frameWidth * 349/500);
        pathThree.lineTo(frameWidth * 187/500, frameWidth * 466/500);
        pathThree.lineTo(frameWidth * 163/500, frameWidth * 478/500);
        pathThree.lineTo(frameWidth * 157/500, frameWidth * 480/500);
        pathThree.lineTo(frameWidth * 77/500, frameWidth * 455/500);
        pathThree.lineTo(frameWidth * 40/500, frameWidth * 438/500);
        pathThree.lineTo(frameWidth * 31/500, frameWidth * 425/500);
        pathThree.lineTo(frameWidth * 24/500, frameWidth * 410/500);
        pathThree.lineTo(frameWidth * 23/500, frameWidth * 396/500);

        // For viewWidth 500 the photo is centred on (127, 375), with target width 204 and target
        // height 202.
        int centerX = viewWidth * 127/500;
        int centerY = viewWidth * 375/500;
        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int size = viewWidth * 204/500;
        int decodeSize = viewWidth * 202/500;
        int min_distance = viewWidth * 26/500;
        int dpi= viewWidth * 274/500;
        float scale;

        thirdMatrix = new Matrix();
        float wScale = (float) size / photoBitmap3.getWidth();
        float hScale = (float) decodeSize / photoBitmap3.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int newWidth;
        int newHeight;
        // Worked example: a 1200 x 800 photo (aspect 1.5) is landscape, so newHeight is 202 and
        // newWidth is 303. Then left is 127 - 151.5 = -24.5 and top is 375 - 101 = 274.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            newHeight = decodeSize;
            newWidth = (int) (newHeight * aspectRatio);
        } else {
            newWidth = size;
            newHeight = (int) (newWidth / aspectRatio);
        }
        wScale = (float) newWidth / photoBitmap3.getWidth();
        hScale = (float) newHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(wScale, hScale);
        float left = centerX - newWidth / 2.0f;
        float top = centerY - newHeight / 2.0f;
        thirdMatrix.postTranslate(left, top);
        canvas.drawPath(pathThree, pdwPaintSrc);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, pdwPaintDst);
        return result;
    }
    /**
     * Clips photoBitmap to a hexagon in the upper left, recording it in leafPath and the placement
     * in leftMatrix, which refreshFirstPair later copies into primaryTouchListener.
     */
    private Bitmap buildOvalClip(int viewWidth,int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Paint pdwPaintDst = new Paint();
                pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        leafPath.moveTo(viewWidth * 141/500, viewWidth * 300/500);
        leafPath.lineTo(viewWidth * 42/500, viewWidth * 244/500);
        leafPath.lineTo(viewWidth * 43/500, viewWidth * 133/500);
        leafPath.lineTo(viewWidth * 139/500, viewWidth * 74/500);
        leafPath.lineTo(viewWidth * 236/500, viewWidth * 131/500);
        leafPath.lineTo(viewWidth * 237/500, viewWidth * 244/500);
        leafPath.lineTo(viewWidth * 141/500, viewWidth * 300/500);

        // These serve as the target width and height. The centre is (viewWidth * 141 / 500,
        // min_distance), which for 500 x 750 is (141, 181), near the middle of the hexagon's x 42
        // to 237 and y 74 to 300.
        int centerX = viewWidth * 196/500;
        int centerY = viewHeight * 221/750;
        int decodeSize = viewWidth * 77/500;
        int min_distance = viewWidth * 181/500;
        float scale;

        leftMatrix = new Matrix();
        float wScale = (float) centerX / photoBitmap.getWidth();
        float hScale = (float) centerY / photoBitmap.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int newWidth;
        int newHeight;
        // Worked example at 500 x 750: the targets are 196 wide and 221 tall. A 400 x 800 photo
        // (aspect 0.5) is portrait, so newWidth is 196 and newHeight is 392, giving left 141 - 98
        // = 43 and top 181 - 196 = -15.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            newWidth = (int) (centerY * aspectRatio);
            newHeight = centerY;
        } else {
            newWidth = centerX;
            newHeight = (int) (centerX / aspectRatio);
        }
        wScale = (float) newWidth / photoBitmap.getWidth();
        hScale = (float) newHeight / photoBitmap.getHeight();
        leftMatrix.postScale(wScale, hScale);
        float left = viewWidth * 141/500 - newWidth / 2.0f;
        float top = min_distance - newHeight / 2.0f;
        leftMatrix.postTranslate(left, top);
        // Set just before the photo draw. The path is filled with the other paint, so only this
        // paint needs SRC_IN.
        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, pdwPaintSrc);
        canvas.drawBitmap(photoBitmap, leftMatrix, pdwPaintDst);
        return result;
    }

    /**
     * Clips bottomBitmap to a square-ish quad low in the view, recording it in stemPath and the
     * placement in bottomMatrix for refreshFirstPair. The quad reaches viewWidth * 781 / 480,
     * about 1.63 times the width, so viewHeight must be at least that for it to fit.
     */
    private Bitmap buildFlagClip(int viewWidth,int viewHeight) {
        Bitmap result = Bitmap.createBitmap(viewWidth,viewHeight, Bitmap.Config.ARGB_8888);
        Paint pdwPaintDst = new Paint();
        pdwPaintDst.setAntiAlias(true);

        Paint pdwPaintSrc = new Paint();
        pdwPaintSrc.setAntiAlias(true);
        pdwPaintSrc.setColor(Color.RED);

        Canvas canvas = new Canvas(result);
        pdwPaintSrc.setStyle(Paint.Style.FILL);

        stemPath = new Path();
        stemPath.moveTo(viewWidth * 17/480, viewWidth * 781/480);
        stemPath.lineTo(viewWidth * 17/480, viewWidth * 551/480);
        stemPath.lineTo(viewWidth * 243/480, viewWidth * 551/480);
        stemPath.lineTo(viewWidth * 243/480, viewWidth * 778/480);
        stemPath.lineTo(viewWidth * 17/480, viewWidth * 781/480);

        pdwPaintDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // centerX and centerY are the target width and height here. The photo is centred on (size,
        // bottomCenterY), which for width 480 is (131, 671), near the middle of the quad's x 17 to
        // 243 and y 551 to 781.
        int centerX = viewWidth * 229/480;
        int centerY = viewHeight * 226/800;
        int decodeSize = viewWidth * 16/480;
        int min_distance = viewWidth * 552/480;
        int size = viewWidth * 131/480;
        int bottomCenterY = viewWidth * 671/480;
        float scale;

        bottomMatrix = new Matrix();
        float wScale = (float) centerX / bottomBitmap.getWidth();
        float hScale = (float) centerY / bottomBitmap.getHeight();
        scale = Math.max(wScale, hScale);
        float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        int newWidth;
        int newHeight;
        // Worked example at 480 x 800: the targets are 229 and 226. A 1000 x 500 photo (aspect 2)
        // is landscape, so newHeight is 226 and newWidth is 452, giving left 131 - 226 = -95 and
        // top 671 - 113 = 558.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            newWidth = (int) (centerY * aspectRatio);
            newHeight = centerY;
        } else {
            newWidth = centerX;
            newHeight = (int) (centerX / aspectRatio);
        }
        wScale = (float) newWidth / bottomBitmap.getWidth();
        hScale = (float) newHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(wScale, hScale);
        float left = size - newWidth / 2.0f;
        float top = bottomCenterY - newHeight / 2.0f;
        bottomMatrix.postTranslate(left, top);
        canvas.drawPath(stemPath, pdwPaintSrc);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, pdwPaintDst);
        return result;
    }

    /**
     * Works like refreshFirstPair for topImageView and secondImageView, using photoBitmap2,
     * photoBitmap3, topMatrix and thirdMatrix.
     */
    private void refreshSecondPair() {
        Bitmap topBitmap = null;
        Bitmap lowerBitmap = null;

        // Uses the same size rules as the first pair: squareSize for types 6, 17 and 18, viewWidth
        // and viewHeight for 0 and 1, and frameWidth and frameHeight otherwise.
        switch (frameType) {
            case 8:
                topBitmap = createCurvedFrameBitmap(frameWidth, frameHeight);  // 8
                lowerBitmap = createBottomFrame(frameWidth, frameHeight);
                break;
            case 7:
                topBitmap = createPetalFrame2(frameWidth, frameHeight); // 7
                lowerBitmap = createLeafFrame2(frameWidth, frameHeight);
                break;
            case 13:
                topBitmap = drawStemLowerFrame(frameWidth, frameHeight); // 13
                lowerBitmap = makeCenterFrame(frameWidth, frameHeight);

                break;

            case 9:
                topBitmap = createDiamondMaskBitmap(frameWidth, frameHeight); // 9
                lowerBitmap = drawFrame4(frameWidth, frameHeight);

                break;

            case 6:
                topBitmap = createMaskedBitmapV(squareSize, squareSize); // 6
                lowerBitmap = createMaskedBitmapW(squareSize, squareSize);
                break;
            case 10:
                topBitmap = createBlobFrame(frameWidth, frameHeight); // 10
                lowerBitmap = makeWavyFrameShape(frameWidth, frameHeight);
                break;
            case 18:
                topBitmap = createPentagonFrameBitmap(squareSize, squareSize); // 18
                lowerBitmap = createArrowFrameBitmap(squareSize, squareSize);

                break;
            case 17:
                topBitmap = makeTopRightFrameBitmap(squareSize, squareSize); // 17
                lowerBitmap = drawBowFrame(squareSize, squareSize);
                break;

            case 16:
                topBitmap = createLeafFrame(frameWidth, frameHeight); // 16
                lowerBitmap = createShieldFrame(frameWidth, frameHeight);
                break;

            case 1:
                topBitmap = createKitePhoto(viewWidth,viewHeight);  // 1
                lowerBitmap = createDiamondPhoto(viewWidth,viewHeight);
                break;
            case 0:
                topBitmap = buildCenterShapeBitmap(viewWidth, viewHeight); // 0
                lowerBitmap = makeWingFrameBitmap(viewWidth, viewHeight);

                break;
        }



        // Must keep the same list as these switch cases and as refreshFirstPair, or the two pairs
        // of views would disagree on masked versus raw display.
        if (frameType == 0 || frameType == 1 || frameType == 6 || frameType == 7 ||
                frameType == 8 || frameType == 9 || frameType == 10 || frameType == 16 ||
                frameType == 17 || frameType== 13|| frameType == 18) {

            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(topBitmap);
            // Copies whichever placement was stored in topMatrix most recently, for example by
            // buildPetalClip or buildArrowClip.
            topTouchListener.currentMatrix.set(topMatrix);

            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(lowerBitmap);
            // Copies thirdMatrix, written for example by buildTabClip or buildLeafClip, into the
            // second view's listener.
            slotThree.currentMatrix.set(thirdMatrix);

        } else {
            // Unmasked frame types show photoBitmap2 and photoBitmap3 cropped to fill, with
            // hasMoved reset to false on both listeners.
            topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageView.setImageBitmap(photoBitmap2);
            topTouchListener.hasMoved = false;

            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.hasMoved = false;

        }
    }
}
