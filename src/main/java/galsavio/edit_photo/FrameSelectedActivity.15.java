/*
 * Builds masked photo tiles for a multi-slot collage frame. Each render method fills an outline,
 * scaled from a 500-unit design grid to the requested size, with red, then draws one held photo
 * over it in SRC_IN mode, so the photo survives only inside the outline. Each renderer also leaves
 * its Path and the Matrix that placed the photo in fields. The two preview methods pick a pair of
 * shape bitmaps per frameType for two image views and copy slot matrices into the touch listeners,
 * or fall back to the raw photos. The photo bitmaps and size fields must be non-null and set
 * before any renderer runs.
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
 * Holds one source bitmap, outline Path and placement Matrix per collage slot, plus the touch
 * listeners whose matrices are seeded from those placements.
 */
public class FrameSelectedActivity extends BaseActivity implements
        View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * frameWidth/frameHeight, squareSize and viewWidth/viewHeight are the three size pairs handed
     * to the shape builders; which pair is used depends on frameType.
     */
    private int frameHeight;
    private int frameWidth;
    private int squareSize;
    private int viewHeight;
    private int viewWidth;
    /**
     * Outline fields are replaced with a new Path on every call of the renderer that owns them, so
     * they always describe the most recently rendered size.
     */
    private Path leafPath;
    private Path cornerPath;
    private Path pathThree;
    private Path stemPath;
    private Path blobPath;
    /**
     * Source photos: photoBitmap feeds renderShapeU, photoBitmap2 renderShapeV and
     * renderLongShapeV, photoBitmap3 renderShapeW, bottomBitmap renderShapeX and accentBitmap
     * renderShapeY.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;
    /**
     * Each matrix maps its photo into its tile (leftMatrix to photoBitmap, topMatrix to
     * photoBitmap2, thirdMatrix to photoBitmap3, backMatrix to accentBitmap, bottomMatrix to
     * bottomBitmap) and is replaced by a new Matrix on each render.
     */
    private Matrix leftMatrix;
    private Matrix thirdMatrix;
    private Matrix topMatrix;
    private Matrix backMatrix;
    private Matrix bottomMatrix;
    /**
     * The listeners' matrix fields receive copies of the slot matrices in the preview methods, and
     * their hasMoved flags are cleared when a slot falls back to the raw photo.
     */
    private FrameTouchListener primaryTouchListener;
    private FrameTouchListener slotThree;
    private FrameTouchListener bottomTouchHandler;
    private ImageView secondImageView;
    private ImageView firstImageView;
    private ImageView bottomImageView;
    /**
     * Selects which builder pair each preview method uses; values outside both methods' lists fall
     * back to the CENTER_CROP photos.
     */
    int frameType;


    /**
     * Both x and y of the outline scale with side, so height only sets the bitmap height and the
     * photo box height; the result is a side-by-height tile with the photo clipped to the
     * leaf-like outline.
     */
    private Bitmap renderShapeU(int side, int height) {
        // ARGB_8888 carries the alpha channel that SRC_IN reads when the photo is drawn.
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        // The red fill acts as the alpha mask; it stays visible only where the outline is not
        // covered by the drawn photo bounds.
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        // Multiplying before dividing keeps integer precision: with side 720, 206*720/500 = 296
        // (296.64 truncated) and 348*720/500 = 501.
        leafPath.moveTo(206*side/500, 348*side/500);
        leafPath.lineTo(157*side/500, 349*side/500);
        leafPath.lineTo(119*side/500, 330*side/500);
        leafPath.lineTo(79*side/500, 304*side/500);
        leafPath.lineTo(42*side/500, 244*side/500);
        //bottom left
        leafPath.lineTo(35*side/500, 235*side/500);
        //left
        leafPath.lineTo(41*side/500, 121*side/500);
        leafPath.lineTo(108*side/500, 48*side/500);
        //top left
        leafPath.lineTo(152*side/500, 28*side/500);
        //top right
        leafPath.lineTo(253*side/500, 28*side/500);
        //right
        leafPath.lineTo(362*side/500, 141*side/500);
        leafPath.lineTo(346*side/500, 256*side/500);

        // The two cubic curves bend back to the starting point (206, 348), closing the outline
        // without an explicit close call.
        leafPath.cubicTo(310*side/500, 260*side/500,279*side/500, 271*side/500,250*side/500,289*side/500);

        leafPath.cubicTo(232*side/500, 303*side/500,215*side/500, 324*side/500,206*side/500,348*side/500);

        // The photo box is 316/500 of side wide and 312/750 of height tall, e.g. 316 by 312 for a
        // 500 by 750 tile.
        int dst_w_view = 316*side / 500;
        int dst_h_view = 312*height / 750;
        int cx = 34*side/500;
        int centerX = 208*side/500;
        int centerY = 190*side/500;
        leftMatrix = new Matrix();


        float desiredRatioW = (float) dst_w_view / photoBitmap.getWidth();
        float desiredRatioH = (float) dst_h_view / photoBitmap.getHeight();
        float desiredRatio = Math.max(desiredRatioW, desiredRatioH);


        float floatWidth = (float) photoBitmap.getWidth();
        float floatHeight = (float) photoBitmap.getHeight();
        float floatAspect = floatWidth / floatHeight;

        // keep the photo's aspect ratio: the longer side follows the other one
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            // Example: a 1200 by 800 photo has aspect 1.5, so a 312 box height gives width 468; a
            // 500 by 1000 photo (aspect 0.5) keeps width 316 and gets height 632; a square photo
            // takes the else branch and stays 316 by 316.
            dst_w_view = (int) (dst_h_view * floatAspect);
        } else {
            dst_h_view = (int) (dst_w_view / floatAspect);
        }

        // Because one box side was derived from the other through the aspect, both factors match
        // up to integer truncation, e.g. 468/1200 and 312/800 are both 0.39, so the photo is not
        // distorted.
        float scaleX = (float) dst_w_view / photoBitmap.getWidth();
        float scaleY = (float) dst_h_view / photoBitmap.getHeight();


        leftMatrix.postScale(scaleX, scaleY);
        // centre the scaled photo on (centerX, centerY)
        leftMatrix.postTranslate(centerX - (dst_w_view / 2.0F), centerY - (dst_h_view / 2.0F));
        // SRC_IN keeps source pixels only where the destination already has alpha, so the outline
        // must be drawn before the bitmap; drawing them the other way round would leave the photo
        // unclipped.
        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        imgCanvas.drawPath(leafPath, paintFill);
        imgCanvas.drawBitmap(photoBitmap, leftMatrix, paintS);


        // The tile goes to the caller while leftMatrix keeps the placement used here, ready to be
        // copied into primaryTouchListener.
        return out;
    }

    /**
     * Clips photoBitmap2 to a tilted four-cornered outline; it writes the same cornerPath and
     * topMatrix fields as renderLongShapeV, so whichever of the two ran last decides their
     * contents.
     */
    private Bitmap renderShapeV(int side, int height) {
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        // Five points, with the last lineTo returning to the start so the fill is closed.
        cornerPath.moveTo(250*side/500, 305*side/500);
        cornerPath.lineTo(206*side/500, 126*side/500);
        cornerPath.lineTo(414*side/500, 72*side/500);
        cornerPath.lineTo(469*side/500, 281*side/500);
        cornerPath.lineTo(290*side/500, 329*side/500);
        cornerPath.lineTo(250*side/500, 305*side/500);
        // The transfer mode is set only on the photo paint; the outline paint draws normally.
        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int ox = 350*side/500;
        int oy = 204*side/500;
        // For a 500 by 750 tile the box starts as 264 by 258 before the aspect adjustment.
        int dst_w_view = 264*side/500;
        int dst_h_view = 258*height/ 750;
        int cx = 70*side/500;
        topMatrix = new Matrix();
        float desiredRatioW = (float) dst_w_view / photoBitmap2.getWidth();
        float desiredRatioH = (float) dst_h_view / photoBitmap2.getHeight();
        float desiredRatio = Math.max(desiredRatioW, desiredRatioH);


        float floatWidth = (float) photoBitmap2.getWidth();
        float floatHeight = (float) photoBitmap2.getHeight();
        float floatAspect = floatWidth / floatHeight;

        // Same rule as the other renderers: the longer photo side is derived from the other box
        // side through the aspect.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            dst_w_view = (int) (dst_h_view * floatAspect);
        } else {
            dst_h_view = (int) (dst_w_view / floatAspect);
        }

        float scaleX = (float) dst_w_view / photoBitmap2.getWidth();
        float scaleY = (float) dst_h_view / photoBitmap2.getHeight();


        topMatrix.postScale(scaleX, scaleY);
        // Shifts the scaled photo so its centre lands at grid point (350, 204) in side units.
        topMatrix.postTranslate(ox - (dst_w_view / 2.0F), oy - (dst_h_view / 2.0F));

        imgCanvas.drawPath(cornerPath, paintFill);
        imgCanvas.drawBitmap(photoBitmap2, topMatrix, paintS);
        return out;
    }

    /**
     * The outline scales with the squareSize field while the photo box and its centre scale with
     * side, so the two line up when side equals squareSize.
     */
    private Bitmap renderShapeX(int side, int height) {
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        stemPath = new Path();
        // A four-cornered outline whose fifth point repeats the first to close the fill.
        stemPath.moveTo(353*squareSize/500, 244*squareSize/500);
        stemPath.lineTo(215*squareSize/500, 104*squareSize/500);
        stemPath.lineTo(316*squareSize/500, 5*squareSize/500);
        stemPath.lineTo(455*squareSize/500, 144*squareSize/500);
        stemPath.lineTo(353*squareSize/500, 244*squareSize/500);

        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int ox = 342*side/500;
        int oy = 125*side/500;
        // The photo box is 240 by 239 grid units of side; height is not used in sizing here.
        int dstWB = 240*side/500;
        int dstHB = 239*side/500;
        int cx = 216*side/500;
        int cy = 6*side/500;
        bottomMatrix = new Matrix();
        float desiredRatioW = (float) dstWB / bottomBitmap.getWidth();
        float desiredRatioH = (float) dstHB / bottomBitmap.getHeight();
        float desiredRatio = Math.max(desiredRatioW, desiredRatioH);


        float floatWidthB = (float) bottomBitmap.getWidth();
        float floatHeightB = (float) bottomBitmap.getHeight();
        float floatAspectB = floatWidthB / floatHeightB;

        // Example with side 500: a 900 by 600 photo (aspect 1.5) gets width (int)(239*1.5) = 358
        // and height 239.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            dstWB = (int) (dstHB * floatAspectB);
        } else {
            dstHB = (int) (dstWB / floatAspectB);
        }

        float scaleXB = (float) (dstWB) / (bottomBitmap.getWidth());
        float scaleYB = (float) (dstHB) / (bottomBitmap.getHeight());
        bottomMatrix.postScale(scaleXB, scaleYB);

        // Centres the scaled photo at grid point (342, 125) in side units.
        bottomMatrix.postTranslate(ox - (dstWB / 2.0F), oy - (dstHB / 2.0F));
        imgCanvas.drawPath(stemPath, paintFill);
        imgCanvas.drawBitmap(bottomBitmap, bottomMatrix, paintS);
        return out;
    }

    /**
     * Clips accentBitmap to a four-cornered outline; like renderShapeX, the outline uses
     * squareSize and the photo placement uses side.
     */
    private Bitmap renderShapeY(int side, int height) {
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        blobPath.moveTo(352*squareSize/500, 456*squareSize/500);
        blobPath.lineTo(255*squareSize/500, 355*squareSize/500);
        blobPath.lineTo(391*squareSize/500, 220*squareSize/500);
        blobPath.lineTo(490*squareSize/500, 320*squareSize/500);
        blobPath.lineTo(352*squareSize/500, 456*squareSize/500);

        int ox = 381*side/500;
        int oy = 340*side/500;
        // dstHB is set here, but the fitted size below is derived only from dstWB.
        int dstWB = 238*side/500;
        int dstHB = 254*side/500;
        int cx = 219*side/500;
        backMatrix = new Matrix();
        // both sides of this slot are measured from dstWB
        float desiredRatioW = (float) dstWB / accentBitmap.getWidth();
        float desiredRatioH = (float) dstWB / accentBitmap.getHeight();
        float desiredRatio = Math.max(desiredRatioW, desiredRatioH);


        float floatWidthB = (float) accentBitmap.getWidth();
        float floatHeightB = (float) accentBitmap.getHeight();
        float floatAspectB = floatWidthB / floatHeightB;

        // fittedHB holds the scaled photo height so dstWB can be widened for landscape photos
        // without losing the base width.
        int fittedHB;
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            fittedHB = dstWB;
            // Example with side 500: a 1000 by 500 photo gives fittedHB 238 and width 476, while a
            // 500 by 1000 photo keeps width 238 and gets fittedHB 476, so the shorter photo side
            // always maps to 238/500 of side.
            dstWB = (int) (dstWB * floatAspectB);
        } else {
            fittedHB = (int) (dstWB / floatAspectB);
        }

        float scaleXB = (float) (dstWB) / (accentBitmap.getWidth());
        float scaleYB = (float) (fittedHB) / (accentBitmap.getHeight());
        backMatrix.postScale(scaleXB, scaleYB);

        // Centres the scaled photo at grid point (381, 340) in side units.
        backMatrix.postTranslate(ox - (dstWB / 2.0F), oy - (fittedHB / 2.0F));
        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        imgCanvas.drawPath(blobPath, paintFill);
        imgCanvas.drawBitmap(accentBitmap, backMatrix, paintS);
        return out;
    }

    /**
     * The outline reaches y = 532 grid units, so height must be at least 532/500 of side to show
     * it whole, e.g. 532 px when side is 500 (a 750 px tile suffices).
     */
    private Bitmap renderShapeW(int side, int height) {
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // Seven points, with the final lineTo back to (241, 478) closing the notched shape.
        pathThree.moveTo(241*side/500, 478*side/500);
        pathThree.lineTo(206*side/500, 532*side/500);
        pathThree.lineTo(23*side/500, 417*side/500);
        pathThree.lineTo(138*side/500, 234*side/500);
        pathThree.lineTo(319*side/500, 351*side/500);
        pathThree.lineTo(277*side/500, 417*side/500);
        pathThree.lineTo(236*side/500, 423*side/500);
        pathThree.lineTo(241*side/500, 478*side/500);

        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // For a 500 by 750 tile the box starts as 292 by 296.
        int dst_w_view_3 = 292*side/500;
        int dst_h_view_3 = 296*height/750;
        int ox = 182*side/500;     // ← canvas coordinate of the image centre
        int oy = 383*side/500;
        int cx = 26*side/500;
        thirdMatrix = new Matrix();
        float desiredRatioW_3 = (float) dst_w_view_3 / photoBitmap3.getWidth();
        float desiredRatioH_3 = (float) dst_h_view_3 / photoBitmap3.getHeight();
        float desiredRatio_3 = Math.max(desiredRatioW_3, desiredRatioH_3);


        float floatWidth_3 = (float) photoBitmap3.getWidth();
        float floatHeight_3 = (float) photoBitmap3.getHeight();
        float floatAspect_3 = floatWidth_3 / floatHeight_3;

        // Example: a 1500 by 1000 photo (aspect 1.5) in a 500 by 750 tile gets width 444 and
        // height 296.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            dst_w_view_3 = (int) (dst_h_view_3 * floatAspect_3);
        } else {
            dst_h_view_3 = (int) (dst_w_view_3 / floatAspect_3);
        }

        float scaleX_3 = (float) dst_w_view_3 / photoBitmap3.getWidth();
        float scaleY_3 = (float) dst_h_view_3 / photoBitmap3.getHeight();


        thirdMatrix.postScale(scaleX_3, scaleY_3);
        // Places the photo centre at (ox, oy), leaving thirdMatrix for slotThree to copy.
        thirdMatrix.postTranslate(ox - (dst_w_view_3 / 2.0F), oy - (dst_h_view_3 / 2.0F));
        imgCanvas.drawPath(pathThree, paintFill);
        imgCanvas.drawBitmap(photoBitmap3, thirdMatrix, paintS);
        return out;
    }

    // Previews for secondImageView and bottomImageView
    private void applyLowerFramePreviews() {
        // Both previews start null and are filled only by the switch below.
        Bitmap previewLeft = null;
        Bitmap previewRight = null;

        // Các frameType dùng FIT_CENTER
        if (frameType == 0 ||
                frameType == 1 ||
                frameType == 6 ||
                frameType == 7 ||
                frameType == 8 ||
                frameType == 9 ||
                frameType == 10 ||
                frameType == 13 ||
                frameType == 16 ||
                frameType == 17 ||
                frameType == 18) {
            // Every value in the if list has a case, so both previews come from a builder. Cases 0
            // and 1 use the view size, cases 6, 17 and 18 use squareSize for both sides, and the
            // rest use the frame size.
            switch (frameType) {
                case 0:
                    previewLeft = makeWingFrameBitmap(viewWidth, viewHeight);
                    previewRight = makeStemFrameBitmap(viewWidth, viewHeight);
                    break;

                case 1:
                    previewLeft = createStripeFrame(viewWidth, viewHeight);
                    previewRight = createStripeMask(viewWidth, viewHeight);
                    break;

                case 6:
                    previewLeft = createMaskedBitmapW(squareSize, squareSize);
                    previewRight = drawBirdFrame(squareSize, squareSize);
                    break;

                case 7:
                    previewLeft = createLeafFrame2(frameWidth, frameHeight);
                    previewRight = createKiteFrame(frameWidth, frameHeight);
                    break;

                case 8:
                    previewLeft = createBottomFrame(frameWidth, frameHeight);
                    previewRight = createLowerFrame(frameWidth, frameHeight);
                    break;

                case 9:
                    previewLeft = drawFrame4(frameWidth, frameHeight);
                    previewRight = drawFrame9(frameWidth, frameHeight);
                    break;

                case 10:
                    previewLeft = makeWavyFrameShape(frameWidth, frameHeight);
                    previewRight = createPolygonMask(frameWidth, frameHeight);
                    break;

                case 13:
                    previewLeft = makeCenterFrame(frameWidth, frameHeight);
                    previewRight = renderOutline2(frameWidth, frameHeight);
                    break;

                case 16:
                    previewLeft = createShieldFrame(frameWidth, frameHeight);
                    previewRight = renderFrameE(frameWidth, frameHeight);
                    break;

                case 17:
                    previewLeft = drawBowFrame(squareSize, squareSize);
                    previewRight = renderBottomFrame(squareSize, squareSize);
                    break;

                case 18:
                    previewLeft = createArrowFrameBitmap(squareSize, squareSize);
                    previewRight = createUpperFrameBitmap(squareSize, squareSize);
                    break;
            }
            // FIT_CENTER shows the whole generated tile inside the view without cropping its
            // outline.
            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(previewLeft);
            // Copies the values of thirdMatrix as they stand after the builders ran, so dragging
            // starts from the slot's placement rather than the identity.
            slotThree.matrix.set(thirdMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(previewRight);
            // bottomImageView is also set by applyUpperFramePreviews, and types 6, 7, 10, 13, 17
            // and 18 appear in both lists, so the method called later decides what that view
            // shows.
            bottomTouchHandler.matrix.set(bottomMatrix);
        } else {
            // Các frameType còn lại: dùng CENTER_CROP
            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // CENTER_CROP fills the view with the raw photo, cropping overflow; clearing hasMoved
            // marks the slot as not repositioned by touch.
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.hasMoved = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
        }
    }

    // Previews for firstImageView and bottomImageView
    private void applyUpperFramePreviews() {

        // Mirrors applyLowerFramePreviews for firstImageView and primaryTouchListener, with its
        // own frameType list and builder pairs.
        Bitmap previewLeft = null;
        Bitmap previewRight = null;

        if (frameType == 2 ||
                frameType == 3 ||
                frameType == 4 ||
                frameType == 6 ||
                frameType == 7 ||
                frameType == 10 ||
                frameType == 13 ||
                frameType == 14 ||
                frameType == 15 ||
                frameType == 17 ||
                frameType == 18 ||
                frameType == 19) {
            // Cases 2, 3, 4, 6 and 17 use squareSize, cases 10 and 13 the view size, and the rest
            // the frame size; note that case 18 uses the frame size here but squareSize in the
            // lower method.
            switch (frameType) {
                case 2:
                    previewLeft = createPolygonFrameBitmap(squareSize, squareSize);
                    previewRight = drawSwirlFrame(squareSize, squareSize);
                    break;

                case 3:
                    previewLeft = drawFrame1(squareSize, squareSize);
                    previewRight = createCrestFrame(squareSize, squareSize);
                    break;

                case 4:
                    previewLeft = createDiamondFrame(squareSize, squareSize);
                    previewRight = renderFrameG(squareSize, squareSize);
                    break;

                case 6:
                    previewLeft = drawCornerFrame(squareSize, squareSize);
                    previewRight = createCloudFrameBitmap(squareSize, squareSize);
                    break;

                case 7:
                    previewLeft = renderShapeMaskTwo(frameWidth, frameHeight);
                    previewRight = createBottomWaveFrame(frameWidth, frameHeight);
                    break;

                case 10:
                    previewLeft = buildFrame1(viewWidth, viewHeight);
                    previewRight = makeBlobFrameShape(viewWidth, viewHeight);
                    break;

                case 13:
                    previewLeft = createRingFrame(viewWidth, viewHeight);
                    previewRight = makeCornerFrameBitmap(viewWidth, viewHeight);
                    break;

                case 14:
                    previewLeft = createTriangleFrame(frameWidth, frameHeight);
                    previewRight = createRightFrame(frameWidth, frameHeight);
                    break;

                case 15:
                    previewLeft = drawLeafFrame(frameWidth, frameHeight);
                    previewRight = createPentagonMaskBitmap(frameWidth, frameHeight);
                    break;

                case 17:
                    previewLeft = createBadgeFrame2(squareSize, squareSize);
                    previewRight = makeCenterFrameBitmap(squareSize, squareSize);
                    break;

                case 18:
                    previewLeft = renderLeftFrame(frameWidth, frameHeight);
                    previewRight = createRightPanelBitmap(frameWidth, frameHeight);
                    break;

                case 19:
                    previewLeft = renderShapeMaskSix(frameWidth, frameHeight);
                    previewRight = createBottomArrowFrame(frameWidth, frameHeight);
                    break;
            }
            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            firstImageView.setImageBitmap(previewLeft);
            // Copies leftMatrix into the primary listener after the builders have run, as the
            // lower method does with thirdMatrix.
            primaryTouchListener.matrix.set(leftMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(previewRight);
            bottomTouchHandler.matrix.set(bottomMatrix);
        } else {
            // Fallback shows photoBitmap cropped to fill and resets the touch flag, matching the
            // lower method's fallback for bottomImageView.
            firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            firstImageView.setImageBitmap(photoBitmap);
            primaryTouchListener.hasMoved = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
        }
    }
    /**
     * Clips photoBitmap2 to a larger curved outline, overwriting the same cornerPath and topMatrix
     * as renderShapeV; its points reach y = 559 grid units, so height must be at least 559/500 of
     * side, e.g. 559 px when side is 500.
     */
    private Bitmap renderLongShapeV(int side, int height) {
        Bitmap out = Bitmap.createBitmap(side, height, Bitmap.Config.ARGB_8888);

        Paint paintS = new Paint();
        paintS.setAntiAlias(true);

        Paint paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.RED);

        Canvas imgCanvas = new Canvas(out);
        paintFill.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        cornerPath.moveTo(190*side/500, 350*side/500);
        cornerPath.lineTo(190*side/500, 443*side/500);
        cornerPath.lineTo(203*side/500, 450*side/500);
        // Three cubic segments trace the lower-left edge from (203, 450) down to (324, 559); the
        // last one's second control point equals its end point.
        cornerPath.cubicTo(225*side/500, 456*side/500,244*side/500, 466*side/500,262*side/500, 475*side/500);
        cornerPath.cubicTo(282*side/500, 494*side/500,289*side/500, 507*side/500,304*side/500, 525*side/500);
        cornerPath.cubicTo(311*side/500, 544*side/500,324*side/500, 559*side/500,324*side/500, 559*side/500);

        cornerPath.lineTo(376*side/500, 544*side/500);
        cornerPath.lineTo(408*side/500, 533*side/500);
        cornerPath.lineTo(442*side/500, 506*side/500);
        cornerPath.lineTo(474*side/500, 462*side/500);
        cornerPath.lineTo(485*side/500, 419*side/500);
        cornerPath.lineTo(480*side/500, 356*side/500);
        cornerPath.lineTo(412*side/500, 275*side/500);
        cornerPath.lineTo(373*side/500, 255*side/500);
        cornerPath.lineTo(346*side/500, 256*side/500);

        // These two curves retrace the closing curves of renderShapeU's outline from (346, 256) to
        // (206, 348), so the two shapes share that edge.
        cornerPath.cubicTo(310*side/500, 260*side/500,279*side/500, 271*side/500,250*side/500, 289*side/500);

        cornerPath.cubicTo(232*side/500, 303*side/500,215*side/500, 324*side/500,206*side/500, 348*side/500);

        // Returns to the start point (190, 350) to close the outline.
        cornerPath.lineTo(190*side/500, 350*side/500);

        // The photo box is 277 by 275 for a 500 by 750 tile, centred at grid point (344, 400).
        int ox = 344*side/500;
        int oy = 400*side/500;
        int dst_w_view = 277*side/500;
        int dst_h_view = 275*height/ 750;
        int cx = 198*side/500;
        int cy = 265*side/500;
        topMatrix = new Matrix();
        float desiredRatioW = (float) dst_w_view / photoBitmap2.getWidth();
        float desiredRatioH = (float) dst_h_view / photoBitmap2.getHeight();
        float desiredRatio = Math.max(desiredRatioW, desiredRatioH);


        float floatWidth = (float) photoBitmap2.getWidth();
        float floatHeight = (float) photoBitmap2.getHeight();
        float floatAspect = floatWidth / floatHeight;

        // Example: a 1000 by 500 photo (aspect 2) in a 500 by 750 tile gets width 550 and height
        // 275.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            dst_w_view = (int) (dst_h_view * floatAspect);
        } else {
            dst_h_view = (int) (dst_w_view / floatAspect);
        }

        float scaleX = (float) dst_w_view / photoBitmap2.getWidth();
        float scaleY = (float) dst_h_view / photoBitmap2.getHeight();


        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate(ox - (dst_w_view / 2.0F), oy - (dst_h_view / 2.0F));

        // The transfer mode is applied before either draw call, so the photo is clipped to the
        // outline drawn just before it.
        paintS.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        imgCanvas.drawPath(cornerPath, paintFill);
        imgCanvas.drawBitmap(photoBitmap2, topMatrix, paintS);
        return out;
    }

}
