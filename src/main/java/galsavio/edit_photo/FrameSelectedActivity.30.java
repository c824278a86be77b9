/*
 * Builds framed photo collages. Each helper fills a polygon into a fresh ARGB bitmap, with corners
 * given as fixed fractions of a reference size. It then paints one of the loaded photos over that
 * polygon with SRC_IN, so the photo shows only inside it. The photo is scaled to cover a box while
 * keeping its aspect ratio, then centred on a fixed point, and that placement matrix is stored in
 * a field. applyFrameToViews uses frameType to choose which pair of helpers to run and puts the
 * two results into the two bottom image views. It also copies placement matrices into the touch
 * listeners, so later gestures start from where each photo was drawn.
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

import base.BaseActivity;

/**
 * Holds the photos, the chosen frame type, the measured sizes, and the shape paths and placement
 * matrices. The mask helpers write these fields and applyFrameToViews reads them.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    private Bitmap accentBitmap;
    private Bitmap bitmapFrame4;
    private Bitmap bottomBitmap;
    private ImageView bottomImageView;
    /**
     * Touch state for bottomImageView. For shaped frames applyFrameToViews loads its currentMatrix
     * from bottomMatrix, and for plain frames it clears hasMoved.
     */
    private FrameTouchListener bottomTouchHandler;
    /**
     * Touch state for bottomImageView2. For shaped frames applyFrameToViews loads its
     * currentMatrix from matrixFive, and for plain frames it clears hasMoved.
     */
    private FrameTouchListener bottomTouchState;
    /**
     * Placement of accentBitmap, rebuilt from scratch by createScallopMaskBitmap and
     * createTearMaskBitmap on every call.
     */
    private Matrix backMatrix;
    private Path blobPath;
    private Path cornerPath;
    private int frameHeight;
    /**
     * Chooses the layout in applyFrameToViews. Only 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19
     * produce masked bitmaps, and every other value shows the plain photos.
     */
    int frameType;
    private int frameWidth;
    private Path leafPath;
    private Matrix leftMatrix;
    private Matrix matrixFive;
    private Path stemPath;
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    /**
     * Reference size for the scallop outline and for the square frame types. Path vertices are
     * squareSize times a fraction of 500, so a squareSize of 500 uses the literal numbers.
     */
    private int squareSize;
    private ImageView bottomImageView2;
    private Matrix bottomMatrix;
    private int viewHeight;
    private int viewWidth;
    private Matrix topMatrix;

    /**
     * Cuts accentBitmap into a closed outline of eighteen segments lying in the lower-right
     * quarter, between 266/500 and 477/500 of squareSize on both axes. The outline scales with
     * squareSize, but the photo box and its centre scale with targetWidth, so the two line up only
     * when the caller passes squareSize as targetWidth.
     */
    private Bitmap createScallopMaskBitmap(int targetWidth, int targetHeight) {
        // The bitmap starts fully transparent, so everything outside the path stays clear.
        // createBitmap throws if either size is zero or negative.
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // The mask colour never reaches the output. With SRC_IN the photo's own colours replace
        // it, and the mask only decides where pixels survive.
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.blobPath = new Path();
        // Each coordinate is truncated by integer division before it becomes a float. For example,
        // squareSize 333 gives 333*267/500 = 177.822, so x is 177.
        this.blobPath.moveTo((this.squareSize * 267) / 500, (this.squareSize * 353) / 500);
        this.blobPath.lineTo((this.squareSize * 268) / 500, (this.squareSize * 389) / 500);
        this.blobPath.lineTo((this.squareSize * 279) / 500, (this.squareSize * 424) / 500);
        this.blobPath.lineTo((this.squareSize * 312) / 500, (this.squareSize * 459) / 500);
        this.blobPath.lineTo((this.squareSize * 351) / 500, (this.squareSize * 476) / 500);
        this.blobPath.lineTo((this.squareSize * 399) / 500, (this.squareSize * 474) / 500);
        this.blobPath.lineTo((this.squareSize * 431) / 500, (this.squareSize * 459) / 500);
        this.blobPath.lineTo((this.squareSize * 459) / 500, (this.squareSize * 431) / 500);
        this.blobPath.lineTo((this.squareSize * 474) / 500, (this.squareSize * 400) / 500);
        this.blobPath.lineTo((this.squareSize * 477) / 500, (this.squareSize * 360) / 500);
        this.blobPath.lineTo((this.squareSize * 463) / 500, (this.squareSize * 320) / 500);
        this.blobPath.lineTo((this.squareSize * 441) / 500, (this.squareSize * 290) / 500);
        this.blobPath.lineTo((this.squareSize * 407) / 500, (this.squareSize * 272) / 500);
        this.blobPath.lineTo((this.squareSize * 382) / 500, (this.squareSize * 266) / 500);
        this.blobPath.lineTo((this.squareSize * 354) / 500, (this.squareSize * 268) / 500);
        this.blobPath.lineTo((this.squareSize * 342) / 500, (this.squareSize * 300) / 500);
        this.blobPath.lineTo((this.squareSize * 319) / 500, (this.squareSize * 328) / 500);
        this.blobPath.lineTo((this.squareSize * 288) / 500, (this.squareSize * 347) / 500);
        this.blobPath.lineTo((this.squareSize * 267) / 500, (this.squareSize * 353) / 500);
        // SRC_IN keeps the photo only where the mask shape was drawn
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Despite their names, backWidth and backHeight form the point the photo is centred on,
        // and both come from targetWidth. At targetWidth 500 that point is (372, 379).
        int backWidth = (targetWidth * 372) / 500;
        int backHeight = (targetWidth * 379) / 500;
        int matWidth = (targetWidth * 210) / 500;
        int matHeight = (targetWidth * 268) / 500;
        this.backMatrix = new Matrix();
        Math.max((float) matWidth / this.accentBitmap.getWidth(), (float) matWidth / this.accentBitmap.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matWidth;
        // Scales the photo so its shorter side matches matWidth while keeping its aspect ratio.
        // For an 800x400 photo at targetWidth 500, the aspect is 2.0, matWidth is 210, and the
        // scaled size is 420x210, giving a scale of 0.525 on both axes.
        float imgAspect = (float) this.accentBitmap.getWidth() / this.accentBitmap.getHeight();
        if (this.accentBitmap.getWidth() > this.accentBitmap.getHeight()) {
            scaledWidth = (int) (matWidth * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.accentBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.accentBitmap.getHeight();
        this.backMatrix.postScale(scaleX, scaleY);
        // Centres the scaled photo on (backWidth, backHeight). Continuing the example, the
        // translation is (372-210, 379-105) = (162, 274).
        this.backMatrix.postTranslate(backWidth - (scaledWidth / 2.0f), backHeight - (scaledHeight / 2.0f));
        // The mask must be drawn before the photo, because SRC_IN reads the destination alpha. If
        // the order were reversed, the photo would land on a transparent canvas and vanish, and
        // only the bare shape would remain.
        canvas.drawPath(this.blobPath, maskPaint);
        canvas.drawBitmap(this.accentBitmap, this.backMatrix, photoPaint);
        return result;
    }

    /**
     * Cuts photoBitmap into a four-corner shape in the upper-left area, spanning 22/500 to 236/500
     * of frameWidth. The outline follows frameWidth, but the photo box follows targetWidth and
     * targetHeight, with the photo centred at 125/500 of targetWidth on both axes.
     */
    private Bitmap createQuadMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        this.leafPath.moveTo((this.frameWidth * 65) / 500, (this.frameWidth * 17) / 500);
        this.leafPath.lineTo((this.frameWidth * 236) / 500, (this.frameWidth * 56) / 500);
        this.leafPath.lineTo((this.frameWidth * 198) / 500, (this.frameWidth * 232) / 500);
        this.leafPath.lineTo((this.frameWidth * 22) / 500, (this.frameWidth * 196) / 500);
        this.leafPath.lineTo((this.frameWidth * 65) / 500, (this.frameWidth * 17) / 500);
        // Both height-based values are fractions of 750 of targetHeight, while the width-based
        // ones are fractions of 500 of targetWidth. At 500x750 the box is 204x206.
        int matWidth = (targetWidth * 204) / 500;
        int matHeight = (targetHeight * 206) / 750;
        int centerX = (targetWidth * 26) / 500;
        int centerY = (targetWidth * 24) / 500;
        int zoneSize = (targetWidth * 125) / 500;
        this.leftMatrix = new Matrix();
        Math.max((float) matWidth / this.photoBitmap.getWidth(), (float) matHeight / this.photoBitmap.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        // Landscape photos are scaled so their height fills matHeight, and portrait or square
        // photos so their width fills matWidth. For a 1000x500 photo in a 204x206 box, the scaled
        // size is 412x206, a scale of 0.412.
        float imgAspect = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.photoBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.photoBitmap.getHeight();
        this.leftMatrix.postScale(scaleX, scaleY);
        // Continuing that example at targetWidth 500, the photo's top-left moves to (125-206,
        // 125-103) = (-81, 22). The overflow is clipped by the mask and the canvas.
        this.leftMatrix.postTranslate(zoneSize - (scaledWidth / 2.0f), zoneSize - (scaledHeight / 2.0f));
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.leafPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, photoPaint);
        return result;
    }

    /**
     * Cuts bottomBitmap into a five-corner shape in the lower-right area, spanning about 264/500
     * to 485/500 of frameWidth. applyFrameToViews calls it for type 15 with frameWidth, so the
     * outline and the photo placement share the same reference size there.
     */
    private Bitmap createPentagonMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        this.stemPath.moveTo((this.frameWidth * 293) / 500, (this.frameWidth * 295) / 500);
        this.stemPath.lineTo((this.frameWidth * 264) / 500, (this.frameWidth * 418) / 500);
        this.stemPath.lineTo((this.frameWidth * 370) / 500, (this.frameWidth * 485) / 500);
        this.stemPath.lineTo((this.frameWidth * 466) / 500, (this.frameWidth * 402) / 500);
        this.stemPath.lineTo((this.frameWidth * 417) / 500, (this.frameWidth * 287) / 500);
        this.stemPath.lineTo((this.frameWidth * 293) / 500, (this.frameWidth * 295) / 500);
        // Centre point for the photo. At targetWidth 500 it is (367, 384).
        int centerX = (targetWidth * 367) / 500;
        int centerY = (targetWidth * 384) / 500;
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int matWidth = (targetWidth * 198) / 500;
        int matHeight = (targetWidth * 194) / 500;
        int imgWidth = (targetWidth * 266) / 500;
        int imgHeight = (targetWidth * 288) / 500;
        // Rebuilt on every call, and for type 15 it is copied into bottomTouchHandler right after
        // this method returns. Any change to the placement here therefore also moves the starting
        // point for touch gestures.
        this.bottomMatrix = new Matrix();
        Math.max((float) matWidth / this.bottomBitmap.getWidth(), (float) matHeight / this.bottomBitmap.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        // A 600x900 portrait photo in a 198x194 box gets a scaled height of 198/0.667 = 297 and a
        // scale of 0.33. It is then translated to (367-99, 384-148.5) = (268, 235.5).
        float imgAspect = (float) this.bottomBitmap.getWidth() / this.bottomBitmap.getHeight();
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.bottomBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.bottomBitmap.getHeight();
        this.bottomMatrix.postScale(scaleX, scaleY);
        this.bottomMatrix.postTranslate(centerX - (scaledWidth / 2.0f), centerY - (scaledHeight / 2.0f));
        canvas.drawPath(this.stemPath, maskPaint);
        canvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, photoPaint);
        return result;
    }

    /**
     * Refreshes both bottom image views for the current frameType. Shaped types get two freshly
     * built masked bitmaps, and their touch listeners get matching starting matrices. All other
     * types show bottomBitmap and bitmapFrame4 as they are and reset the listeners' moved flags.
     */
    private void applyFrameToViews() {
        // Shaped frame types show masked bitmaps; the others show the plain photos
        if (this.frameType == 2 || this.frameType == 3 || this.frameType == 4 || this.frameType == 6 || this.frameType == 7 || this.frameType == 10 || this.frameType == 13 || this.frameType == 14 || this.frameType == 15 || this.frameType == 17 || this.frameType == 18 || this.frameType == 19) {
            // Both results start as null, but the switch covers exactly the values the if admits,
            // so one case always assigns them. Adding a type to the if without adding a case would
            // leave both views empty.
            Bitmap overlayBitmap = null;
            Bitmap accentOverlay = null;
            switch (this.frameType) {
                case 2:
                    // Square types (2, 3, 4, 6, 17) pass squareSize for both sides. Types 7, 14,
                    // 15, 18 and 19 pass frameWidth and frameHeight, and types 10 and 13 pass
                    // viewWidth and viewHeight.
                    overlayBitmap = drawSwirlFrame(this.squareSize, this.squareSize);
                    accentOverlay = renderOutline4(this.squareSize, this.squareSize);
                    break;
                case 3:
                    overlayBitmap = createCrestFrame(this.squareSize, this.squareSize);
                    accentOverlay = makeOvalFrameShape(this.squareSize, this.squareSize);
                    break;
                case 4:
                    overlayBitmap = renderFrameG(this.squareSize, this.squareSize);
                    accentOverlay = drawPetalFrame(this.squareSize, this.squareSize);
                    break;
                case 6:
                    overlayBitmap = createCloudFrameBitmap(this.squareSize, this.squareSize);
                    accentOverlay = createCenterFrameBitmap(this.squareSize, this.squareSize);
                    break;
                case 7:
                    overlayBitmap = createBottomWaveFrame(this.frameWidth, this.frameHeight);
                    accentOverlay = buildBottomShapeBitmap(this.frameWidth, this.frameHeight);
                    break;
                case 10:
                    overlayBitmap = createRectFrame(this.viewWidth, this.viewHeight);
                    accentOverlay = makeBlobFrameShape(this.viewWidth, this.viewHeight);
                    break;
                case 13:
                    overlayBitmap = makeCornerFrameBitmap(this.viewWidth, this.viewHeight);
                    accentOverlay = drawShieldFrame(this.viewWidth, this.viewHeight);
                    break;
                case 14:
                    overlayBitmap = createRightFrame(this.frameWidth, this.frameHeight);
                    accentOverlay = createBottomFrame2(this.frameWidth, this.frameHeight);
                    break;
                case 15:
                    overlayBitmap = createPentagonMaskBitmap(this.frameWidth, this.frameHeight);
                    accentOverlay = drawFrame5(this.frameWidth, this.frameHeight);
                    break;
                case 17:
                    overlayBitmap = makeCenterFrameBitmap(this.squareSize, this.squareSize);
                    accentOverlay = drawRoundFrame(this.squareSize, this.squareSize);
                    break;
                case 18:
                    overlayBitmap = createRightPanelBitmap(this.frameWidth, this.frameHeight);
                    accentOverlay = renderShapeMaskThree(this.frameWidth, this.frameHeight);
                    break;
                case 19:
                    overlayBitmap = createBottomArrowFrame(this.frameWidth, this.frameHeight);
                    accentOverlay = buildBottomRightShapeBitmap(this.frameWidth, this.frameHeight);
                    break;
            }
            // FIT_CENTER shows the whole composed bitmap, so the cut-out shape is never cropped.
            this.bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.bottomImageView.setImageBitmap(overlayBitmap);
            // This copy must come after the builders above, because they rebuild the placement
            // matrices. Matrix.set copies the values, so later touch changes do not alter
            // bottomMatrix itself.
            this.bottomTouchHandler.currentMatrix.set(this.bottomMatrix);
            this.bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.bottomImageView2.setImageBitmap(accentOverlay);
            this.bottomTouchState.currentMatrix.set(this.matrixFive);
            return;
        }
        // CENTER_CROP fills the view with the plain photo. Clearing hasMoved discards any previous
        // drag state for the new layout.
        this.bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.bottomImageView.setImageBitmap(this.bottomBitmap);
        this.bottomTouchHandler.hasMoved = false;
        this.bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.bottomImageView2.setImageBitmap(this.bitmapFrame4);
        this.bottomTouchState.hasMoved = false;
    }

    /**
     * Cuts photoBitmap into a six-corner shape in the upper-left area. Here the outline scales
     * with targetWidth, while the photo box and its centre at (151, 144)/500 scale with
     * squareSize, so the two agree only when targetWidth equals squareSize.
     */
    private Bitmap createHexagonMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        this.leafPath.moveTo((targetWidth * 81) / 500, (targetWidth * 265) / 500);
        this.leafPath.lineTo((targetWidth * 46) / 500, (targetWidth * 58) / 500);
        this.leafPath.lineTo((targetWidth * 218) / 500, (targetWidth * 31) / 500);
        this.leafPath.lineTo((targetWidth * 246) / 500, (targetWidth * 216) / 500);
        this.leafPath.lineTo((targetWidth * 166) / 500, (targetWidth * 205) / 500);
        this.leafPath.lineTo((targetWidth * 151) / 500, (targetWidth * 254) / 500);
        this.leafPath.lineTo((targetWidth * 81) / 500, (targetWidth * 265) / 500);
        int matWidth = (this.squareSize * 202) / 500;
        int matHeight = (this.squareSize * 234) / 500;
        int centerX = (this.squareSize * 48) / 500;
        int centerY = (this.squareSize * 32) / 500;
        int zoneSize = (this.squareSize * 151) / 500;
        int offsetY = (this.squareSize * 144) / 500;
        this.leftMatrix = new Matrix();
        Math.max((float) matWidth / this.photoBitmap.getWidth(), (float) matHeight / this.photoBitmap.getHeight());
        dpToPx(10.0f, getApplicationContext());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        // An 800x600 photo with squareSize 500 has an aspect of 1.333 in a 202x234 box. Its height
        // fills 234 and its width becomes 312, giving a scale of 0.39. It is then translated to
        // (151-156, 144-117) = (-5, 27).
        float imgAspect = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.photoBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.photoBitmap.getHeight();
        this.leftMatrix.postScale(scaleX, scaleY);
        this.leftMatrix.postTranslate(zoneSize - (scaledWidth / 2.0f), offsetY - (scaledHeight / 2.0f));
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.leafPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, photoPaint);
        return result;
    }

    /**
     * Cuts photoBitmap into a six-corner notched shape whose vertices are fractions of 480 of
     * viewWidth. The photo box mixes fractions of 480 of targetWidth, fractions of 800 of
     * targetHeight, and a centre given in fractions of 500 of targetWidth.
     */
    private Bitmap createNotchMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        this.leafPath.moveTo((this.viewWidth * 199) / 480, (this.viewWidth * 157) / 480);
        this.leafPath.lineTo((this.viewWidth * 198) / 480, (this.viewWidth * 21) / 480);
        this.leafPath.lineTo((this.viewWidth * 21) / 480, (this.viewWidth * 20) / 480);
        this.leafPath.lineTo((this.viewWidth * 21) / 480, (this.viewWidth * 236) / 480);
        this.leafPath.lineTo((this.viewWidth * 158) / 480, (this.viewWidth * 240) / 480);
        this.leafPath.lineTo((this.viewWidth * 161) / 480, (this.viewWidth * 161) / 480);
        this.leafPath.lineTo((this.viewWidth * 199) / 480, (this.viewWidth * 157) / 480);
        // Truncation matters at these sizes. At targetWidth 480, centreX is 55200/500 = 110.4, so
        // 110, and centreY is 62880/500 = 125.76, so 125.
        int centerX = (targetWidth * 115) / 500;
        int centerY = (targetWidth * 131) / 500;
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // At 480x800 the box is 180x220. A landscape photo fills the 220 height and a portrait
        // photo fills the 180 width.
        int matWidth = (targetWidth * 180) / 480;
        int matHeight = (targetHeight * 220) / 800;
        int zoneSize = (targetWidth * 20) / 480;
        this.leftMatrix = new Matrix();
        Math.max((float) matWidth / this.photoBitmap.getWidth(), (float) matHeight / this.photoBitmap.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        float imgAspect = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.photoBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.photoBitmap.getHeight();
        this.leftMatrix.postScale(scaleX, scaleY);
        this.leftMatrix.postTranslate(centerX - (scaledWidth / 2.0f), centerY - (scaledHeight / 2.0f));
        canvas.drawPath(this.leafPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, photoPaint);
        return result;
    }

    /**
     * Cuts photoBitmap2 into a four-corner shape right of centre, spanning 249/500 to 459/500 of
     * frameWidth. The photo is centred at (358, 283)/500 of targetWidth, which at 500 is (358,
     * 283).
     */
    private Bitmap createDiamondMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.cornerPath = new Path();
        this.cornerPath.moveTo((frameWidth * 249) / 500, (frameWidth * 211) / 500);
        this.cornerPath.lineTo((frameWidth * 418) / 500, (frameWidth * 176) / 500);
        this.cornerPath.lineTo((frameWidth * 459) / 500, (frameWidth * 358) / 500);
        this.cornerPath.lineTo((frameWidth * 284) / 500, (frameWidth * 392) / 500);
        this.cornerPath.lineTo((frameWidth * 249) / 500, (frameWidth * 211) / 500);
        int matWidth = (targetWidth * 204) / 500;
        int matHeight = (targetHeight * 206) / 750;
        int centerX = (targetWidth * 252) / 500;
        int centerY = (targetWidth * 184) / 500;
        int zoneSize = (targetWidth * 358) / 500;
        int offsetY = (targetWidth * 283) / 500;
        // Stores the placement for photoBitmap2 in topMatrix, replacing any earlier value.
        this.topMatrix = new Matrix();
        Math.max((float) matWidth / this.photoBitmap2.getWidth(), (float) matHeight / this.photoBitmap2.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        float imgAspect = (float) this.photoBitmap2.getWidth() / this.photoBitmap2.getHeight();
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.photoBitmap2.getWidth();
        float scaleY = (float) scaledHeight / this.photoBitmap2.getHeight();
        this.topMatrix.postScale(scaleX, scaleY);
        // For a 400x400 square photo in a 500x750 bitmap, the portrait branch applies. The scaled
        // size is 204x204, so the photo is translated to (358-102, 283-102) = (256, 181).
        this.topMatrix.postTranslate(zoneSize - (scaledWidth / 2.0f), offsetY - (scaledHeight / 2.0f));
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.cornerPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap2, this.topMatrix, photoPaint);
        return result;
    }

    /**
     * Cuts accentBitmap into a five-corner shape near the left edge. Its vertical extent runs from
     * 516/500 to 718/500 of frameWidth, so it lies fully inside the bitmap only when targetHeight
     * is at least about 1.44 times frameWidth. Anything below that is clipped by the canvas.
     */
    private Bitmap createTearMaskBitmap(int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-65536);
        Canvas canvas = new Canvas(result);
        maskPaint.setStyle(Paint.Style.FILL);
        this.blobPath = new Path();
        this.blobPath.moveTo((this.frameWidth * 52) / 500, (this.frameWidth * 534) / 500);
        this.blobPath.lineTo((this.frameWidth * 33) / 500, (this.frameWidth * 658) / 500);
        this.blobPath.lineTo((this.frameWidth * 144) / 500, (this.frameWidth * 718) / 500);
        this.blobPath.lineTo((this.frameWidth * 232) / 500, (this.frameWidth * 627) / 500);
        this.blobPath.lineTo((this.frameWidth * 174) / 500, (this.frameWidth * 516) / 500);
        this.blobPath.lineTo((this.frameWidth * 52) / 500, (this.frameWidth * 534) / 500);
        // Centre point for the photo. At targetWidth 500 it is (132, 611), which is below the
        // bitmap's width as the shape requires.
        int centerX = (targetWidth * 132) / 500;
        int centerY = (targetWidth * 611) / 500;
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int matWidth = (targetWidth * 198) / 500;
        int matHeight = (targetWidth * 196) / 500;
        int imgWidth = (targetWidth * 34) / 500;
        int imgHeight = (targetWidth * 518) / 500;
        this.backMatrix = new Matrix();
        Math.max((float) matWidth / this.accentBitmap.getWidth(), (float) matHeight / this.accentBitmap.getHeight());
        int scaledWidth = matWidth;
        int scaledHeight = matHeight;
        // A 600x300 photo in a 198x196 box fills the 196 height and becomes 392 wide, a scale of
        // 0.653. It is then translated to (132-196, 611-98) = (-64, 513).
        float imgAspect = (float) this.accentBitmap.getWidth() / this.accentBitmap.getHeight();
        if (this.accentBitmap.getWidth() > this.accentBitmap.getHeight()) {
            scaledWidth = (int) (matHeight * imgAspect);
        } else {
            scaledHeight = (int) (matWidth / imgAspect);
        }
        float scaleX = (float) scaledWidth / this.accentBitmap.getWidth();
        float scaleY = (float) scaledHeight / this.accentBitmap.getHeight();
        this.backMatrix.postScale(scaleX, scaleY);
        this.backMatrix.postTranslate(centerX - (scaledWidth / 2.0f), centerY - (scaledHeight / 2.0f));
        canvas.drawPath(this.blobPath, maskPaint);
        canvas.drawBitmap(this.accentBitmap, this.backMatrix, photoPaint);
        return result;
    }
}
