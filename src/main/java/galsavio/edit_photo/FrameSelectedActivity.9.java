/*
 * Builds frame collages by cutting photos into fixed polygon outlines and showing them in two
 * image views. Each create method makes a transparent ARGB bitmap and fills a polygon whose
 * corners are fractions of a 500-unit design, with some heights over 750. It then draws one photo
 * through a scale-and-translate matrix, so the photo shows only inside that polygon. Each builder
 * stores its Path and Matrix in fields, so those fields hold whatever the last builder wrote.
 * refreshFrameViews picks a pair of builders by frameType, puts the results in the views and
 * copies the stored matrices into the two ImageSlot states; for other frame types it shows the
 * uncut photos.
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

/**
 * Builder inputs and outputs live in fields rather than parameters. The photos and sizes must
 * therefore be set before a builder runs, and each builder hands its placement matrix back only
 * through a field.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * slotThree is paired with secondImageView and receives thirdMatrix; backState is paired with
     * backImageView and receives backMatrix. refreshFrameViews sets each slot's currentMatrix and
     * hasMoved.
     */
    private ImageSlot backState, slotThree;
    private ImageView backImageView, secondImageView;
    /**
     * frameWidth and frameHeight size the bitmaps for frame types 9 to 13; frameWidth also scales
     * some outlines directly, whatever width argument is passed.
     */
    private int frameWidth, frameHeight;
    /**
     * viewWidth and viewHeight size the bitmaps for frame types 1, 3 and 19.
     */
    private int viewWidth, viewHeight;
    /**
     * Side of the square canvas for frame types 6, 7, 17 and 18; several outlines scale their
     * corners from this field rather than from the width argument.
     */
    private int squareSize;
    /**
     * Each matrix is rebuilt by the builder that uses it: thirdMatrix by createSideFrameBitmap,
     * and backMatrix by both createLowerFrameBitmap and createLeftPanelBitmap. bottomMatrix is
     * built by createUpperFrameBitmap and createRightPanelBitmap, topMatrix by
     * createTopFrameBitmap and matrixFive by createCenterFrameBitmap. A field written by two
     * builders holds only the latest one's matrix.
     */
    private Matrix topMatrix, thirdMatrix, matrixFive, bottomMatrix, backMatrix;
    /**
     * Outline paths are replaced on every build; blobPath and stemPath are each written by two
     * builders, so each holds the most recent outline.
     */
    private Path cornerPath, blobPath, stemPath, pathThree, bottomShapePath;

    /**
     * Source photos must be non-null before the builder that reads them runs, since their width
     * and height are read with no check. photoBitmap3 and accentBitmap are also shown uncut by
     * refreshFrameViews.
     */
    private Bitmap fifthBitmap;
    private Bitmap photoBitmap2, bottomBitmap, photoBitmap3, accentBitmap;
    /**
     * Selects which pair of builders refreshFrameViews runs, or none for values outside its list.
     */
    int frameType;


    /**
     * Returns a width×height bitmap showing photoBitmap2 only inside a rectangle at about x
     * 256–469 and y 23–356 in 500-unit terms, and leaves topMatrix set to the photo's placement.
     * Both sizes must be positive, as Bitmap.createBitmap rejects zero or negative dimensions.
     */
    private Bitmap createTopFrameBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint topMaskPaint = new Paint();
        topMaskPaint.setAntiAlias(true);
        Paint topFillPaint = new Paint();
        topFillPaint.setAntiAlias(true);
        topFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        topFillPaint.setStyle(Paint.Style.FILL);
        // The center and the path scale with width, while targetHeight scales with height over
        // 750. For a 500×750 canvas that gives center (368, 191) and a 214×334 target; integer
        // division truncates each value.
        int centerX = width * 368 / 500;
        int centerY = width * 191 / 500;
        int targetWidth = width * 214 / 500;
        int targetHeight = height * 334 / 750;
        // The outline closes by returning to its start point; its y values also scale with width,
        // so its shape stays the same for any height.
        cornerPath = new Path();
        cornerPath.moveTo(width * 256 / 500, width * 356 / 500);
        cornerPath.lineTo(width * 257 / 500, width * 23 / 500);
        cornerPath.lineTo(width * 469 / 500, width * 24 / 500);
        cornerPath.lineTo(width * 468 / 500, width * 356 / 500);
        cornerPath.lineTo(width * 256 / 500, width * 356 / 500);
        // Under SRC_IN only the fill's alpha matters: the red is replaced by photo pixels, and the
        // anti-aliased edge of the fill becomes a soft border on the cut-out.
        topMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        topMatrix = new Matrix();
        float ratioW = (float) targetWidth / photoBitmap2.getWidth();
        float ratioH = (float) targetHeight / photoBitmap2.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        // Width over height, used so that both axes scale by almost the same factor and the photo
        // is not distorted.
        float imageRatio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        int renderWidth;
        int renderHeight;
        // A landscape photo is scaled to the target height; a portrait or square photo takes the
        // else branch and is scaled to the target width. The other side follows from the ratio and
        // is truncated to int. Example: a 1000×800 photo with a 214×334 target gives ratio 1.25,
        // height 334 and width (int) 417.5 = 417.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            renderHeight = targetHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = targetWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        // The two factors differ only by that truncation, for example 417/1000 = 0.417 against
        // 334/800 = 0.4175.
        float scaleX = (float) renderWidth / (float) photoBitmap2.getWidth();
        float scaleY = (float) renderHeight / (float) photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);
        // Centers the scaled photo on the target point. In the example, renderX = 368 − 208.5 =
        // 159.5 and renderY = 191 − 167 = 24, so the 417×334 photo spans x 159.5–576.5 and y
        // 24–358, covering the rectangle.
        float renderX = centerX - (float) renderWidth / 2;
        float renderY = centerY - (float) renderHeight / 2;
        topMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(cornerPath, topFillPaint);
        // Must follow drawPath, because SRC_IN reads the alpha already on the canvas. In the other
        // order the photo would land on an empty canvas and vanish, leaving only a plain red
        // polygon.
        canvas.drawBitmap(photoBitmap2, topMatrix, topMaskPaint);
        return result;
    }

    /**
     * Cuts accentBitmap into an eight-sided bevelled rectangle at about x 25–231 and y 528–724 in
     * 500-unit terms, storing the placement in backMatrix, which createLeftPanelBitmap also
     * writes. All y values scale with width, so a 500-wide canvas needs a height of about 724 or
     * more to hold the whole shape.
     */
    private Bitmap createLowerFrameBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint lowerMaskPaint = new Paint();
        lowerMaskPaint.setAntiAlias(true);
        Paint lowerFillPaint = new Paint();
        lowerFillPaint.setAntiAlias(true);
        lowerFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        lowerFillPaint.setStyle(Paint.Style.FILL);

        // For a 500-wide canvas these give center (131, 632) and a 206×194 target.
        int lowerCenterX = width * 131 / 500;
        int lowerCenterY = width * 632 / 500;
        int lowerWidth = width * 206 / 500;
        int lowerHeight = width * 194 / 500;
        int lowerLeft = width * 26 / 500;
        int lowerTop = width * 530 / 500;
        blobPath = new Path();
        // The corners scale from the frameWidth field while the photo's center and size scale from
        // the width argument, so outline and placement line up as drawn only when width equals
        // frameWidth.
        blobPath.moveTo(frameWidth * 26 / 500, frameWidth * 710 / 500);
        blobPath.lineTo(frameWidth * 25 / 500, frameWidth * 542 / 500);
        blobPath.lineTo(frameWidth * 36 / 500, frameWidth * 528 / 500);
        blobPath.lineTo(frameWidth * 216 / 500, frameWidth * 528 / 500);
        blobPath.lineTo(frameWidth * 230 / 500, frameWidth * 540 / 500);
        blobPath.lineTo(frameWidth * 231 / 500, frameWidth * 709 / 500);
        blobPath.lineTo(frameWidth * 220 / 500, frameWidth * 724 / 500);
        blobPath.lineTo(frameWidth * 34 / 500, frameWidth * 724 / 500);
        blobPath.lineTo(frameWidth * 26 / 500, frameWidth * 710 / 500);
        lowerMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backMatrix = new Matrix();
        float ratioW = (float) lowerWidth / accentBitmap.getWidth();
        float ratioH = (float) lowerHeight / accentBitmap.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        int renderWidth;
        int renderHeight;
        // Example: a 600×600 square photo takes the else branch, giving 206×206, placed around
        // (131, 632) from x 28 to 234 and y 529 to 735.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            renderHeight = lowerHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = lowerWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) accentBitmap.getWidth();
        float scaleY = (float) renderHeight / (float) accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);
        float renderX = lowerCenterX - (float) renderWidth / 2;
        float renderY = lowerCenterY - (float) renderHeight / 2;
        backMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(blobPath, lowerFillPaint);
        // backMatrix now maps accentBitmap into this canvas; refreshFrameViews copies it into
        // backState.
        canvas.drawBitmap(accentBitmap, backMatrix, lowerMaskPaint);
        return result;
    }

    /**
     * Cuts accentBitmap into a twelve-point rounded outline at about x 31–194 and y 258–426 in
     * 500-unit terms, overwriting blobPath and backMatrix just as createLowerFrameBitmap does.
     */
    private Bitmap createLeftPanelBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint panelMaskPaint = new Paint();
        panelMaskPaint.setAntiAlias(true);
        Paint panelFillPaint = new Paint();
        panelFillPaint.setAntiAlias(true);
        panelFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        panelFillPaint.setStyle(Paint.Style.FILL);

        // Center (109, 343) with a nearly square 170×168 target when width is 500.
        int clipCenterX = width * 109 / 500;
        int clipCenterY = width * 343 / 500;
        int clipWidth = width * 170 / 500;
        int clipHeight = width * 168 / 500;
        int clipLeft = width * 26 / 500;
        int clipTop = width * 258 / 500;
        blobPath = new Path();
        // These corners scale from squareSize, so the outline matches the photo placement when the
        // method is given squareSize as its width.
        blobPath.moveTo(squareSize * 31 / 500, squareSize * 368 / 500);
        blobPath.lineTo(squareSize * 32 / 500, squareSize * 312 / 500);
        blobPath.lineTo(squareSize * 71 / 500, squareSize * 270 / 500);
        blobPath.lineTo(squareSize * 88 / 500, squareSize * 262 / 500);
        blobPath.lineTo(squareSize * 128 / 500, squareSize * 258 / 500);
        blobPath.lineTo(squareSize * 177 / 500, squareSize * 290 / 500);
        blobPath.lineTo(squareSize * 194 / 500, squareSize * 330 / 500);
        blobPath.lineTo(squareSize * 192 / 500, squareSize * 371 / 500);
        blobPath.lineTo(squareSize * 160 / 500, squareSize * 412 / 500);
        blobPath.lineTo(squareSize * 120 / 500, squareSize * 426 / 500);
        blobPath.lineTo(squareSize * 78 / 500, squareSize * 423 / 500);
        blobPath.lineTo(squareSize * 40 / 500, squareSize * 387 / 500);
        blobPath.lineTo(squareSize * 31 / 500, squareSize * 368 / 500);
        panelMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backMatrix = new Matrix();
        float ratioW = (float) clipWidth / accentBitmap.getWidth();
        float ratioH = (float) clipHeight / accentBitmap.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        int renderWidth;
        int renderHeight;
        // Example: a 400×300 photo has ratio 1.3333334, so renderHeight is 168 and renderWidth
        // (int) 224.00002 = 224, with the top-left corner at (109 − 112, 343 − 84) = (−3, 259).
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            renderHeight = clipHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = clipWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) accentBitmap.getWidth();
        float scaleY = (float) renderHeight / (float) accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);
        float renderX = clipCenterX - (float) renderWidth / 2;
        float renderY = clipCenterY - (float) renderHeight / 2;
        backMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(blobPath, panelFillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, panelMaskPaint);
        return result;
    }

    /**
     * Cuts fifthBitmap into a twelve-point outline at about x 229–382 and y 319–474 of a 500-unit
     * square, leaving the placement in matrixFive, which only this method writes.
     */
    private Bitmap createCenterFrameBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint centerMaskPaint = new Paint();
        centerMaskPaint.setAntiAlias(true);
        Paint centerFillPaint = new Paint();
        centerFillPaint.setAntiAlias(true);
        centerFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        centerFillPaint.setStyle(Paint.Style.FILL);

        // Center (309, 400) with a 160×158 target when width is 500.
        int centerClipX = width * 309 / 500;
        int centerClipY = width * 400 / 500;
        int clipWidth = width * 160 / 500;
        int clipHeight = width * 158 / 500;
        int clipLeft = width * 226 / 500;
        int clipTop = width * 318 / 500;
        bottomShapePath = new Path();
        // As in createLeftPanelBitmap, the outline scales from squareSize, not from width.
        bottomShapePath.moveTo(squareSize * 230 / 500, squareSize * 430 / 500);
        bottomShapePath.lineTo(squareSize * 229 / 500, squareSize * 368 / 500);
        bottomShapePath.lineTo(squareSize * 263 / 500, squareSize * 331 / 500);
        bottomShapePath.lineTo(squareSize * 287 / 500, squareSize * 319 / 500);
        bottomShapePath.lineTo(squareSize * 322 / 500, squareSize * 319 / 500);
        bottomShapePath.lineTo(squareSize * 361 / 500, squareSize * 341 / 500);
        bottomShapePath.lineTo(squareSize * 382 / 500, squareSize * 373 / 500);
        bottomShapePath.lineTo(squareSize * 380 / 500, squareSize * 418 / 500);
        bottomShapePath.lineTo(squareSize * 351 / 500, squareSize * 462 / 500);
        bottomShapePath.lineTo(squareSize * 322 / 500, squareSize * 474 / 500);
        bottomShapePath.lineTo(squareSize * 279 / 500, squareSize * 470 / 500);
        bottomShapePath.lineTo(squareSize * 251 / 500, squareSize * 451 / 500);
        bottomShapePath.lineTo(squareSize * 230 / 500, squareSize * 430 / 500);
        centerMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        matrixFive = new Matrix();
        float ratioW = (float) clipWidth / fifthBitmap.getWidth();
        float ratioH = (float) clipHeight / fifthBitmap.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) fifthBitmap.getWidth() / (float) fifthBitmap.getHeight();
        int renderWidth;
        int renderHeight;
        // Example: a 300×600 photo has ratio 0.5, so it becomes 160×320 and is placed from (229,
        // 240) to (389, 560).
        if (fifthBitmap.getWidth() > fifthBitmap.getHeight()) {
            renderHeight = clipHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = clipWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) fifthBitmap.getWidth();
        float scaleY = (float) renderHeight / (float) fifthBitmap.getHeight();
        matrixFive.postScale(scaleX, scaleY);
        float renderX = centerClipX - (float) renderWidth / 2;
        float renderY = centerClipY - (float) renderHeight / 2;
        matrixFive.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(bottomShapePath, centerFillPaint);
        canvas.drawBitmap(fifthBitmap, matrixFive, centerMaskPaint);
        return result;
    }

    /**
     * Cuts photoBitmap3 into a near-rectangle at about x 30–244 and y 346–532, writing
     * thirdMatrix, which refreshFrameViews copies into slotThree; frame type 9 calls it with
     * frameWidth and frameHeight.
     */
    private Bitmap createSideFrameBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint sideMaskPaint = new Paint();
        sideMaskPaint.setAntiAlias(true);
        Paint sideFillPaint = new Paint();
        sideFillPaint.setAntiAlias(true);
        sideFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        sideFillPaint.setStyle(Paint.Style.FILL);

        // The center and outline scale with width while clipHeight scales with height over 750, so
        // a 500×750 canvas gets a 212×182 target around (137, 442).
        int sideClipX = width * 137 / 500;
        int sideClipY = width * 442 / 500;
        int clipWidth = width * 212 / 500;
        int clipHeight = height * 182 / 750;
        int sideLeft = width * 32 / 500;
        int sideTop = width * 348 / 500;
        pathThree = new Path();
        pathThree.moveTo(width * 30 / 500, width * 531 / 500);
        pathThree.lineTo(width * 30 / 500, width * 347 / 500);
        pathThree.lineTo(width * 244 / 500, width * 346 / 500);
        pathThree.lineTo(width * 244 / 500, width * 532 / 500);
        pathThree.lineTo(width * 30 / 500, width * 531 / 500);
        sideMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        thirdMatrix = new Matrix();
        float ratioW = (float) clipWidth / photoBitmap3.getWidth();
        float ratioH = (float) clipHeight / photoBitmap3.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        int renderWidth;
        int renderHeight;
        // Example: a 900×600 photo has ratio 1.5, so it becomes 273 wide and 182 high, with its
        // top-left corner at (137 − 136.5, 442 − 91) = (0.5, 351).
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            renderHeight = clipHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = clipWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) photoBitmap3.getWidth();
        float scaleY = (float) renderHeight / (float) photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleX, scaleY);
        float renderX = sideClipX - (float) renderWidth / 2;
        float renderY = sideClipY - (float) renderHeight / 2;
        thirdMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(pathThree, sideFillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, sideMaskPaint);
        return result;
    }

    /**
     * Cuts bottomBitmap into a four-cornered shape at about x 285–471 and y 285–469 of a 500-unit
     * square, writing stemPath and bottomMatrix; createRightPanelBitmap also rewrites both fields.
     */
    private Bitmap createUpperFrameBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint upperMaskPaint = new Paint();
        upperMaskPaint.setAntiAlias(true);
        Paint upperFillPaint = new Paint();
        upperFillPaint.setAntiAlias(true);
        upperFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        upperFillPaint.setStyle(Paint.Style.FILL);

        // Center (381, 378) with a 188×186 target when width is 500.
        int upperCenterX = width * 381 / 500;
        int upperCenterY = width * 378 / 500;
        int upperWidth = width * 188 / 500;
        int upperHeight = width * 186 / 500;
        int upperLeft = width * 284 / 500;
        int upperTop = width * 286 / 500;
        stemPath = new Path();
        // The corners use squareSize, so they match the placement when width equals squareSize.
        stemPath.moveTo(squareSize * 285 / 500, squareSize * 286 / 500);
        stemPath.lineTo(squareSize * 467 / 500, squareSize * 285 / 500);
        stemPath.lineTo(squareSize * 471 / 500, squareSize * 469 / 500);
        stemPath.lineTo(squareSize * 285 / 500, squareSize * 468 / 500);
        stemPath.lineTo(squareSize * 285 / 500, squareSize * 286 / 500);
        upperMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        bottomMatrix = new Matrix();
        float ratioW = (float) upperWidth / bottomBitmap.getWidth();
        float ratioH = (float) upperHeight / bottomBitmap.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        int renderWidth;
        int renderHeight;
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            renderHeight = upperHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = upperWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) bottomBitmap.getWidth();
        float scaleY = (float) renderHeight / (float) bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);
        float renderX = upperCenterX - (float) renderWidth / 2;
        float renderY = upperCenterY - (float) renderHeight / 2;
        bottomMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(stemPath, upperFillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, upperMaskPaint);
        return result;
    }

    /**
     * Cuts bottomBitmap into a bevelled rectangle at about x 266–473 and y 280–474, with corners
     * scaled by frameWidth, and writes stemPath and bottomMatrix.
     */
    private Bitmap createRightPanelBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint panelMaskPaint = new Paint();
        panelMaskPaint.setAntiAlias(true);
        Paint panelFillPaint = new Paint();
        panelFillPaint.setAntiAlias(true);
        panelFillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(result);
        panelFillPaint.setStyle(Paint.Style.FILL);

        // These give (268, 280) and a 206×194 target for a 500-wide canvas; the matrix below takes
        // only the target size from them.
        int coneClipX = width * 268 / 500;
        int coneClipY = width * 280 / 500;
        int clipWidth = width * 206 / 500;
        int clipHeight = width * 194 / 500;
        stemPath = new Path();
        stemPath.moveTo(frameWidth * 266 / 500, frameWidth * 459 / 500);
        stemPath.lineTo(frameWidth * 266 / 500, frameWidth * 292 / 500);
        stemPath.lineTo(frameWidth * 278 / 500, frameWidth * 281 / 500);
        stemPath.lineTo(frameWidth * 458 / 500, frameWidth * 280 / 500);
        stemPath.lineTo(frameWidth * 472 / 500, frameWidth * 288 / 500);
        stemPath.lineTo(frameWidth * 473 / 500, frameWidth * 459 / 500);
        stemPath.lineTo(frameWidth * 466 / 500, frameWidth * 473 / 500);
        stemPath.lineTo(frameWidth * 280 / 500, frameWidth * 474 / 500);
        stemPath.lineTo(frameWidth * 266 / 500, frameWidth * 459 / 500);
        panelMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        bottomMatrix = new Matrix();
        float ratioW = (float) clipWidth / bottomBitmap.getWidth();
        float ratioH = (float) clipHeight / bottomBitmap.getHeight();
        float ratio = Math.max(ratioW, ratioH);
        float imageRatio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        int renderWidth;
        int renderHeight;
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            renderHeight = clipHeight;
            renderWidth = (int) (renderHeight * imageRatio);
        } else {
            renderWidth = clipWidth;
            renderHeight = (int) (renderWidth / imageRatio);
        }
        float scaleX = (float) renderWidth / (float) bottomBitmap.getWidth();
        float scaleY = (float) renderHeight / (float) bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);
        // The center used is width·372/500 by width·382/500, which is (372, 382) for width 500,
        // close to the middle of the outline's span of about (369.5, 377).
        float renderX = width * 372 / 500 - (float) renderWidth / 2;
        float renderY = width * 382 / 500 - (float) renderHeight / 2;
        bottomMatrix.postTranslate(renderX, renderY);
        // The photo is kept only where the shape was filled (SRC_IN)
        canvas.drawPath(stemPath, panelFillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, panelMaskPaint);
        return result;
    }

    /**
     * Rebuilds both image views for the current frameType. Listed types get two masked bitmaps
     * plus the matrices the builders left behind; every other value shows photoBitmap3 and
     * accentBitmap uncut.
     */
    private void refreshFrameViews() {
        Bitmap primaryBitmap = null;
        Bitmap secondaryBitmap = null;
        // The guard lists exactly the switch's cases, so whenever the switch runs one case matches
        // and both bitmaps come from a builder.
        if (frameType == 1 || frameType == 3 || frameType == 6 || frameType == 7
                || frameType == 9 || frameType == 10 || frameType == 11 || frameType == 12
                || frameType == 13 || frameType == 17 || frameType == 18 || frameType == 19) {
            // Each case passes the size its outlines are drawn for: viewWidth×viewHeight for 1, 3
            // and 19, squareSize for 6, 7, 17 and 18, and frameWidth×frameHeight for 9 to 13.
            switch (frameType) {
                case 1:
                    primaryBitmap = makeRightFrameBitmap(viewWidth, viewHeight);
                    secondaryBitmap = renderOverlayFrame(viewWidth, viewHeight);
                    break;
                case 3:
                    primaryBitmap = buildTabClip(viewWidth, viewHeight);
                    secondaryBitmap = createAccentBlobFrame(viewWidth, viewHeight);
                    break;
                case 6:
                    primaryBitmap = makeDiamondFrameBitmap(squareSize, squareSize);
                    secondaryBitmap = renderShapeY(squareSize, squareSize);
                    break;
                case 7:
                    primaryBitmap = makeLeafFrameBitmap(squareSize, squareSize);
                    secondaryBitmap = makeLeafFrameBitmap2(squareSize, squareSize);
                    break;
                case 9:
                    // This is the only shown builder that writes thirdMatrix, which the slot copy
                    // below reads.
                    primaryBitmap = createSideFrameBitmap(frameWidth, frameHeight);
                    secondaryBitmap = buildHouseClip(frameWidth, frameHeight);
                    break;
                case 10:
                    primaryBitmap = createMidStarFrame(frameWidth, frameHeight);
                    secondaryBitmap = makeHeartFrameBitmap(frameWidth, frameHeight);
                    break;
                case 11:
                    primaryBitmap = renderShapeW(frameWidth, frameHeight);
                    secondaryBitmap = renderShapeX(frameWidth, frameHeight);
                    break;
                case 12:
                    primaryBitmap = renderHeartMask(frameWidth, frameHeight);
                    secondaryBitmap = createMaskedBitmapY(frameWidth, frameHeight);
                    break;
                case 13:
                    primaryBitmap = drawNarrowFrame(frameWidth, frameHeight);
                    secondaryBitmap = createBodyFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    primaryBitmap = createQuadFrameBitmap(squareSize, squareSize);
                    secondaryBitmap = createBottomRightFrame(squareSize, squareSize);
                    break;
                case 18:
                    primaryBitmap = makeSquareCenterFrame(squareSize, squareSize);
                    secondaryBitmap = createScallopMaskBitmap(squareSize, squareSize);
                    break;
                case 19:
                    primaryBitmap = drawFrame8(viewWidth, viewHeight);
                    secondaryBitmap = createRectFrame2(viewWidth, viewHeight);
                    break;
            }
            // FIT_CENTER scales the whole built bitmap into the view without cropping, so the
            // cut-out keeps its place in the frame design.
            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(primaryBitmap);
            // Matrix.set copies values, so replacing thirdMatrix in a later build does not change
            // the slot. It runs after the switch, so the slot takes whatever thirdMatrix holds at
            // that moment, including a value left by an earlier build.
            slotThree.currentMatrix.set(thirdMatrix);
            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(secondaryBitmap);
            backState.currentMatrix.set(backMatrix);
        } else {
            // CENTER_CROP fills the view with the raw photo and crops the overflow. hasMoved is
            // reset to false on both slots, while their currentMatrix is left as it was.
            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.hasMoved = false;
            backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backImageView.setImageBitmap(accentBitmap);
            backState.hasMoved = false;
        }
    }
}
