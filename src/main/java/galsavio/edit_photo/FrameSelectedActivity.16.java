/*
 * Builds collage bitmaps by clipping photos to polygon or curved outlines and shows them in pairs
 * of image views chosen by frameType. Each builder fills an outline on a transparent ARGB bitmap
 * and fits one photo into a box scaled from a 480- or 500-wide design grid. It then draws the
 * photo through a SRC_IN paint, so only pixels inside the outline remain. As a side effect each
 * builder stores its outline in a Path field and the photo's placement in a Matrix field.
 * applyPrimaryFrames and applySecondaryFrames pick two builders for the current frameType, show
 * their bitmaps, and then copy the stored matrices into the matching touch listeners, so the
 * builders must run before that copy.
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
 * The shared fields below are written by the bitmap builders and read by the two apply methods, so
 * the order in which those methods run decides what each listener receives.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Shown without a mask in bottomImageView2 when frameType has no masked layout.
     */
    private Bitmap bottomPhotoBitmap;
    /**
     * Source photo that createQuadFramePhoto clips and places with bottomMatrix.
     */
    private Bitmap bottomBitmap;
    private ImageView bottomImageView2;
    private FrameTouchListener bottomTouchState;
    /**
     * Replaced with a new Matrix on every createQuadFramePhoto call.
     */
    private Matrix bottomMatrix;
    /**
     * Clipped by createPentagonPhoto, createOvalFramePhoto and createTrianglePhoto, and shown
     * plainly in firstImageView for unmasked types; it must be non-null before any of them runs.
     */
    private Bitmap photoBitmap;
    /**
     * photoBitmap2 feeds createKitePhoto, and photoBitmap3 feeds createShieldPhoto.
     */
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    /**
     * Shown without a mask in backImageView when frameType has no masked layout.
     */
    private Bitmap backPhotoBitmap;
    private ImageView backImageView;
    private FrameTouchListener backState;
    /**
     * Copied into backState.matrix by applyPrimaryFrames after the builders for a masked type have
     * run.
     */
    private Matrix backMatrix;
    private ImageView firstImageView;
    /**
     * Types 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19 select masked layouts in both apply
     * methods; any other value shows the photos with CENTER_CROP.
     */
    int frameType;
    /**
     * leafPath is replaced by createPentagonPhoto, createOvalFramePhoto and createTrianglePhoto,
     * so it holds the outline of whichever ran last; stemPath is set by createKitePhoto.
     */
    private Path leafPath, stemPath;
    /**
     * Each of the three leafPath builders assigns a fresh Matrix here, and the apply methods copy
     * whatever is assigned at the moment they read it.
     */
    private Matrix leftMatrix;
    private Path cornerPath;
    private FrameTouchListener primaryTouchListener;
    /**
     * Copied into bottomTouchState.matrix by applySecondaryFrames.
     */
    private Matrix matrixFive;
    /**
     * Size passed to the square layouts 2, 3, 4, 6 and 17; it also scales the outline in
     * createOvalFramePhoto.
     */
    private int squareSize;
    private Path pathThree;
    private Matrix thirdMatrix;
    private Matrix topMatrix;
    /**
     * frameWidth and frameHeight size the layouts 7, 14, 15, 18 and 19.
     */
    private int frameWidth,frameHeight;
    /**
     * viewWidth and viewHeight size layouts 10 and 13; viewWidth also scales the outlines in
     * createPentagonPhoto and createKitePhoto.
     */
    private int viewWidth,viewHeight;
    /**
     * Returns a width by height bitmap holding photoBitmap clipped to a four-sided outline,
     * leaving the outline in leafPath and the placement in leftMatrix.
     */
    private Bitmap createPentagonPhoto(int width, int height) {
        // A new ARGB_8888 bitmap starts fully transparent, so everything outside the filled path
        // keeps alpha 0 after the masked draw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        // The red never reaches the output, because SRC_IN keeps the photo's colours and uses only
        // the path's alpha.
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // Points come from a 480-wide grid, and both axes scale by viewWidth using integer
        // division before conversion to float; for example, viewWidth 1080 turns 86 into
        // 86*1080/480 = 193, with 193.5 truncated.
        leafPath.moveTo(86 * viewWidth/ 480, 242 * viewWidth / 480);
        leafPath.lineTo(50 * viewWidth / 480, 100 * viewWidth / 480);
        leafPath.lineTo(233 * viewWidth / 480, 45 * viewWidth / 480);
        leafPath.lineTo(278 * viewWidth / 480, 185 * viewWidth / 480);
        // Returning to the first point closes the quadrilateral explicitly, although a FILL paint
        // would close it anyway.
        leafPath.lineTo(86 * viewWidth / 480, 242 * viewWidth / 480);

        // The box width follows the width argument on a 480 grid and its height follows the height
        // argument on an 800 grid; width 480 and height 800 give a 232 by 192 box.
        int hexagonWidth = 232 * width / 480;
        int hexagonHeight = 192 * height / 800;
        int hexagonLeft = 48 * width / 480;
        int hexagonTop = 50 * width / 480;
        // The centre is computed in integer arithmetic and then widened to float; at width 480 it
        // is (164, 143).
        float centerX =   164 * width / 480 ;
        float centerY =   143 * width / 480;
        leftMatrix = new Matrix();
        float scalePhotoRatioW = (float) hexagonWidth / photoBitmap.getWidth();
        float scalePhotoRatioH = (float) hexagonHeight / photoBitmap.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // Only one side of the box is kept, and the other is refitted to the photo's aspect ratio:
        // a 1000x500 landscape photo keeps height 192 and widens to 384, while a 500x1000 portrait
        // photo keeps width 232 and grows to 464 tall.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            hexagonWidth = (int) (hexagonHeight * photoActualRatio);
        } else {
            hexagonHeight = (int) (hexagonWidth / photoActualRatio);
        }

        float newWidth = hexagonWidth, newHeight = hexagonHeight;
        // After the refit the two scale factors match up to integer truncation, so the photo is
        // not distorted; the landscape example gives 0.384 on both axes.
        float scaleX = newWidth / photoBitmap.getWidth(), scaleY = newHeight / photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);
        // Because the translation is applied after the scale, it is measured in output pixels and
        // puts the scaled photo's centre on the chosen centre; the 384 by 192 example shifts by
        // (-28, 47).
        leftMatrix.postTranslate(centerX - newWidth / 2f, centerY  - newHeight / 2f);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The path must be drawn before the photo, because SRC_IN multiplies the photo by the
        // alpha already on the canvas; drawn the other way round, the photo would land on
        // transparent pixels and vanish.
        canvas.drawPath(leafPath, pentagonPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);
        return bitmap;
    }

    /**
     * Fills firstImageView and backImageView for the current frameType, choosing between plain
     * photos and a pair of generated masked bitmaps.
     */
    private void applyPrimaryFrames() {
        // Frame types without a shape mask show the photos plainly.
        if (frameType != 2 && frameType != 3 && frameType != 4 && frameType != 6 && frameType != 7
                && frameType != 10 && frameType != 13 && frameType != 14 && frameType != 15
                && frameType != 17 && frameType != 18 && frameType != 19) {
            // CENTER_CROP fills the view and crops the excess photo; this branch alone clears
            // maskActive on both listeners, and the masked branch leaves that flag unchanged.
            this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.firstImageView.setImageBitmap(this.photoBitmap);
            this.primaryTouchListener.maskActive = false;
            this.backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.backImageView.setImageBitmap(this.backPhotoBitmap);
            this.backState.maskActive = false;
        } else {
            Bitmap bmp;
            Bitmap bmp2;
            // Every type admitted by the guard has its own case; the first bitmap comes from the
            // same builder that applySecondaryFrames uses for that type, and the size source
            // depends on the layout (squareSize, frameWidth and frameHeight, or viewWidth and
            // viewHeight).
            switch (frameType) {
                case 2:
                    bmp = createCenterFrameBitmap(squareSize, squareSize);
                    bmp2 = drawPetalFrame(squareSize, squareSize);
                    break;
                case 3:
                    bmp = drawFrame1(squareSize, squareSize);
                    bmp2 = createDropFrame(squareSize, squareSize);
                    break;
                case 4:
                    bmp = createDiamondFrame(squareSize, squareSize);
                    bmp2 = makeSmallFrameBitmap(squareSize, squareSize);
                    break;
                case 6:
                    bmp = drawCornerFrame(squareSize, squareSize);
                    bmp2 = createLeftPanelBitmap(squareSize, squareSize);
                    break;
                case 7:
                    bmp = renderShapeMaskTwo(frameWidth, frameHeight);
                    bmp2 = createAccentDropFrame(frameWidth, frameHeight);
                    break;
                case 10:
                    bmp = buildFrame1(viewWidth, viewHeight);
                    bmp2 = createRectMask(viewWidth, viewHeight);
                    break;
                case 13:
                    bmp = drawLeafFrame(viewWidth, viewHeight);
                    bmp2 = createMaskedBitmapYScaled(viewWidth, viewHeight);
                    break;
                case 14:
                    bmp = createTriangleFrame(frameWidth, frameHeight);
                    bmp2 = createLeftFrame2(frameWidth, frameHeight);
                    break;
                case 15:
                    bmp = createTearMaskBitmap(frameWidth, frameHeight);
                    bmp2 = drawFrame5(frameWidth, frameHeight);
                    break;
                case 17:
                    bmp = createBadgeFrame2(squareSize, squareSize);
                    bmp2 = drawRoundFrame(squareSize, squareSize);
                    break;
                case 18:
                    bmp = renderLeftFrame(frameWidth, frameHeight);
                    bmp2 = renderShapeMaskThree(frameWidth, frameHeight);
                    break;
                case 19:
                    bmp = renderShapeMaskSix(frameWidth, frameHeight);
                    bmp2 = buildBottomRightShapeBitmap(frameWidth, frameHeight);
                    break;
                default:
                    bmp = null;
                    bmp2 = null;
                    break;
            }

            // FIT_CENTER shows the whole generated bitmap, transparent margins included, without
            // cropping, so the masked shape keeps its proportions within the view.
            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            firstImageView.setImageBitmap(bmp);

            // Matrix.set copies the values rather than sharing the object, and it runs after both
            // builders so it takes the leftMatrix assigned most recently.
            primaryTouchListener.matrix.set(leftMatrix);

            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(bmp2);

            // backMatrix is copied into the back listener the same way once bmp2 is displayed.
            backState.matrix.set(backMatrix);
        }
    }
    /**
     * Returns a bitmap with photoBitmap3 clipped to an outline made of three cubic curves and
     * eight straight edges, storing the outline in pathThree and the placement in thirdMatrix.
     */
    private Bitmap createShieldPhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        // All coordinates, vertical ones included, scale by width on a 500 grid; at width 1000 the
        // start point (206, 450) becomes (412, 900).
        pathThree.moveTo(206 * width/ 500, 450 * width / 500);
        pathThree.cubicTo(225 * width / 500, 456 * width / 500, 244 * width / 500, 466 * width / 500, 262 * width / 500, 475 * width / 500);
        pathThree.cubicTo(282 * width / 500, 494 * width / 500, 289 * width / 500, 507 * width / 500, 304 * width / 500, 525 * width / 500);
        // The second control point equals the end point, so this segment only bends near its
        // start.
        pathThree.cubicTo(311 * width / 500, 544 * width / 500, 324 * width / 500, 559 * width / 500, 324 * width / 500, 559 * width / 500);
        pathThree.lineTo(316 * width / 500, 658 * width / 500);
        pathThree.lineTo(254 * width / 500, 718 * width / 500);
        pathThree.lineTo(200 * width / 500, 733 * width / 500);
        pathThree.lineTo(113 * width / 500, 724 * width / 500);
        pathThree.lineTo(38 * width / 500, 641 * width / 500);
        pathThree.lineTo(36 * width / 500, 541 * width / 500);
        pathThree.lineTo(102 * width / 500, 466 * width / 500);
        pathThree.lineTo(153 * width / 500, 447 * width / 500);
        pathThree.lineTo(206 * width / 500, 450 * width / 500);


        // The box is 276 wide on the 500 grid and 277 tall on a 750 grid of the height argument;
        // width 500 and height 750 give 276 by 277, and a 500x1000 portrait photo refits the
        // height to 552 at a scale of 0.552.
        int hexagonWidth = 276 * width / 500;
        int hexagonHeight = 277 * height / 750;
        int hexagonLeft = 182 * width / 500;
        int hexagonTop = 588 * width / 500;
        float centerX =   44 * width / 500 ;
        float centerY =   448 * width / 500;
        thirdMatrix = new Matrix();
        float scalePhotoRatioW = (float) hexagonWidth / photoBitmap3.getWidth();
        float scalePhotoRatioH = (float) hexagonHeight / photoBitmap3.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            hexagonWidth = (int) (hexagonHeight * photoActualRatio);
        } else {
            hexagonHeight = (int) (hexagonWidth / photoActualRatio);
        }

        float newWidth = hexagonWidth, newHeight = hexagonHeight;
        float scaleX = newWidth / photoBitmap3.getWidth(), scaleY = newHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleX, scaleY);
        // The photo is centred on (hexagonLeft, hexagonTop), which is (182, 588) at width 500; the
        // 276 by 552 example is shifted by (44, 312).
        thirdMatrix.postTranslate(hexagonLeft - newWidth / 2f, hexagonTop  - newHeight / 2f);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, pentagonPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, maskPaint);
        return bitmap;
    }
    /**
     * Returns a bitmap with bottomBitmap clipped to the six-point cornerPath, placing the photo
     * with a new bottomMatrix.
     */
    private Bitmap createQuadFramePhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        cornerPath.moveTo(242 * width/ 500, 505 * width / 500);
        cornerPath.lineTo(236 * width / 500, 422 * width / 500);
        cornerPath.lineTo(449 * width / 500, 402 * width / 500);
        cornerPath.lineTo(469 * width / 500, 617 * width / 500);
        cornerPath.lineTo(260 * width / 500, 636 * width / 500);
        cornerPath.lineTo(273 * width / 500, 512 * width / 500);
        cornerPath.lineTo(242 * width / 500, 505 * width / 500);


        // The transfer mode is set on maskPaint only, so the path fill below uses plain drawing
        // and only the photo draw is masked.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int hexagonWidth = 235 * width / 500;
        // Width 500 and height 750 give a 235 by 236 box; an 800x400 landscape photo keeps height
        // 236, widens to 472, scales by 0.59 and is shifted by (126, 405) so it is centred on
        // (362, 523).
        int hexagonHeight = 236 * height / 750;
        int hexagonLeft = 362 * width / 500;
        int hexagonTop = 523 * width / 500;
        float centerX =   400 * width / 500 ;
        bottomMatrix = new Matrix();
        float scalePhotoRatioW = (float) hexagonWidth / bottomBitmap.getWidth();
        float scalePhotoRatioH = (float) hexagonHeight / bottomBitmap.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            hexagonWidth = (int) (hexagonHeight * photoActualRatio);
        } else {
            hexagonHeight = (int) (hexagonWidth / photoActualRatio);
        }

        float newWidth = hexagonWidth, newHeight = hexagonHeight;
        float scaleX = newWidth / bottomBitmap.getWidth(), scaleY = newHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);
        bottomMatrix.postTranslate(hexagonLeft - newWidth / 2f, hexagonTop  - newHeight / 2f);
        canvas.drawPath(cornerPath, pentagonPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, maskPaint);
        return bitmap;
    }

    /**
     * Returns a bitmap with photoBitmap clipped to a fourteen-point near-round outline, replacing
     * both leafPath and leftMatrix.
     */
    private Bitmap createOvalFramePhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // The outline scales by squareSize, while the photo box below scales by the width
        // argument.
        leafPath.moveTo(163 * squareSize/ 500, 281 * squareSize / 500);
        leafPath.lineTo(160 * squareSize / 500, 230 * squareSize / 500);
        leafPath.lineTo(175 * squareSize / 500, 198 * squareSize / 500);
        leafPath.lineTo(206 * squareSize / 500, 171 * squareSize / 500);
        leafPath.lineTo(229 * squareSize / 500, 163 * squareSize / 500);
        leafPath.lineTo(270 * squareSize / 500, 161 * squareSize / 500);
        leafPath.lineTo(310 * squareSize / 500, 181 * squareSize / 500);
        leafPath.lineTo(333 * squareSize / 500, 208 * squareSize / 500);
        leafPath.lineTo(343 * squareSize / 500, 241 * squareSize / 500);
        leafPath.lineTo(338 * squareSize / 500, 275 * squareSize / 500);
        leafPath.lineTo(313 * squareSize / 500, 317 * squareSize / 500);
        leafPath.lineTo(268 * squareSize / 500, 340* squareSize / 500);
        leafPath.lineTo(225 * squareSize / 500, 339 * squareSize / 500);
        leafPath.lineTo(180 * squareSize / 500, 309 * squareSize / 500);
        leafPath.lineTo(163 * squareSize / 500, 281 * squareSize / 500);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Both sides of the box come from width, so the box is square and the photo's shorter side
        // always matches it; at width 500 a 1200x800 photo becomes 276 by 184 at a scale of 0.23
        // and is shifted by (115, 158) so it is centred on (253, 250).
        int hexagonWidth = 184 * width / 500;
        int hexagonHeight = 184 * width / 500;
        int hexagonLeft = 158 * width / 500;
        float centerX =   253 * width / 500 ;
        float centerY =   250 * width / 500;
        leftMatrix = new Matrix();
        float scalePhotoRatioW = (float) hexagonWidth / photoBitmap.getWidth();
        float scalePhotoRatioH = (float) hexagonHeight / photoBitmap.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // A square photo takes the else branch, and a ratio of 1 leaves the box at 184 by 184.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            hexagonWidth = (int) (hexagonHeight * photoActualRatio);
        } else {
            hexagonHeight = (int) (hexagonWidth / photoActualRatio);
        }

        float newWidth = hexagonWidth, newHeight = hexagonHeight;
        float scaleX = newWidth / photoBitmap.getWidth(), scaleY = newHeight / photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);
        leftMatrix.postTranslate(centerX - newWidth / 2f, centerY  - newHeight / 2f);
        canvas.drawPath(leafPath, pentagonPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);
        return bitmap;
    }
    /**
     * Returns a bitmap with photoBitmap2 clipped to the four-point stemPath, placing the photo
     * with a new topMatrix.
     */
    private Bitmap createKitePhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        stemPath.moveTo(278 * viewWidth/ 480, 463 * viewWidth / 480);
        stemPath.lineTo(267 * viewWidth / 480, 224 * viewWidth / 480);
        stemPath.lineTo(426 * viewWidth / 480, 217 * viewWidth / 480);
        stemPath.lineTo(442 * viewWidth / 480, 452 * viewWidth / 480);
        stemPath.lineTo(278 * viewWidth / 480, 463 * viewWidth / 480);


        // Width 480 and height 800 give a 178 by 246 box; a 400x800 portrait photo keeps width
        // 178, grows to 356 tall, scales by 0.445 and is shifted by (266, 159) so it is centred on
        // (355, 337).
        int pentagonWidth = 178 * width / 480;
        int pentagonHeight = 246 * height / 800;
        int pentagonLeft = 264 * width / 480;
        int pentagonTop = 216 * width / 480;
        float centerX =   355 * width / 480 ;
        float centerY =  337 * width / 480;
        topMatrix = new Matrix();
        float scalePhotoRatioW = (float) pentagonWidth / photoBitmap2.getWidth();
        float scalePhotoRatioH = (float) pentagonHeight / photoBitmap2.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            pentagonWidth = (int) (pentagonHeight * photoActualRatio);
        } else {
            pentagonHeight = (int) (pentagonWidth / photoActualRatio);
        }

        float newWidth = pentagonWidth, newHeight = pentagonHeight;
        float scaleX = newWidth / photoBitmap2.getWidth(), scaleY = newHeight / photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate(centerX - newWidth / 2f, centerY - newHeight / 2f);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(stemPath, pentagonPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);
        return bitmap;
    }


    /**
     * Works like applyPrimaryFrames, with the same guard and the same first-view builders, but
     * fills bottomImageView2 with the second bitmap and drives bottomTouchState with matrixFive.
     */
    private void applySecondaryFrames() {
        // Frame types without a shape mask show the photos plainly.
        if (frameType != 2 && frameType != 3 && frameType != 4 && frameType != 6 && frameType != 7
                && frameType != 10 && frameType != 13 && frameType != 14 && frameType != 15
                && frameType != 17 && frameType != 18 && frameType != 19) {
            this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.firstImageView.setImageBitmap(this.photoBitmap);
            this.primaryTouchListener.maskActive = false;
            this.bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.bottomImageView2.setImageBitmap(this.bottomPhotoBitmap);
            this.bottomTouchState.maskActive = false;
        } else {
            Bitmap bmp;
            Bitmap bmp2;
            switch (frameType) {
                case 2:
                    bmp = createCenterFrameBitmap(squareSize, squareSize);
                    bmp2 = renderOutline4(squareSize, squareSize);
                    break;
                case 3:
                    bmp = drawFrame1(squareSize, squareSize);
                    bmp2 = createSecondDropFrame(squareSize, squareSize);
                    break;
                case 4:
                    bmp = createDiamondFrame(squareSize, squareSize);
                    bmp2 = drawBirdFrame(squareSize, squareSize);
                    break;
                case 6:
                    bmp = drawCornerFrame(squareSize, squareSize);
                    bmp2 = createCornerBottomFrame(squareSize, squareSize);
                    break;
                case 7:
                    bmp = renderShapeMaskTwo(frameWidth, frameHeight);
                    bmp2 = buildBottomShapeBitmap(frameWidth, frameHeight);
                    break;
                case 10:
                    bmp = buildFrame1(viewWidth, viewHeight);
                    bmp2 = createRectFrame(viewWidth, viewHeight);
                    break;
                case 13:
                    bmp = drawLeafFrame(viewWidth, viewHeight);
                    bmp2 = drawShieldFrame(viewWidth, viewHeight);
                    break;
                case 14:
                    bmp = createTriangleFrame(frameWidth, frameHeight);
                    bmp2 = createBottomFrame2(frameWidth, frameHeight);
                    break;
                case 15:
                    bmp = createTearMaskBitmap(frameWidth, frameHeight);
                    bmp2 = createTearBottomFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    bmp = createBadgeFrame2(squareSize, squareSize);
                    bmp2 = drawRoundBottomFrame(squareSize, squareSize);
                    break;
                case 18:
                    bmp = renderLeftFrame(frameWidth, frameHeight);
                    bmp2 = renderBottomShapeMask(frameWidth, frameHeight);
                    break;
                case 19:
                    bmp = renderShapeMaskSix(frameWidth, frameHeight);
                    bmp2 = buildBottomCornerShapeBitmap(frameWidth, frameHeight);
                    break;
                default:
                    bmp = null;
                    bmp2 = null;
                    break;
            }

            this.firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.firstImageView.setImageBitmap(bmp);

            // As in applyPrimaryFrames, the copy reads leftMatrix only after both builders in the
            // switch have run.
            this.primaryTouchListener.matrix.set(this.leftMatrix);

            this.bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.bottomImageView2.setImageBitmap(bmp2);

            // matrixFive is copied into bottomTouchState after bmp2 is shown, matching the back
            // listener's handling in applyPrimaryFrames.
            this.bottomTouchState.matrix.set(this.matrixFive);
        }
    }

    /**
     * Returns a bitmap with photoBitmap clipped to a four-point outline, replacing both leafPath
     * and leftMatrix.
     */
    private Bitmap createTrianglePhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint pentagonPaint = new Paint();
        pentagonPaint.setAntiAlias(true);
        pentagonPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        pentagonPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // Every coordinate scales by width on a 500 grid, so the shape keeps its proportions at
        // any width.
        leafPath.moveTo(18 * width/ 500, 228 * width / 500);
        leafPath.lineTo(45 * width / 500, 45 * width / 500);
        leafPath.lineTo(382 * width / 500, 94 * width / 500);
        leafPath.lineTo(359 * width / 500, 274 * width / 500);
        leafPath.lineTo(18 * width / 500, 228 * width / 500);


        // Width 500 and height 750 give a 368 by 232 box; a 1000x500 landscape photo keeps height
        // 232, widens to 464 and scales by 0.464.
        int hexagonWidth = 368 * width / 500;
        int hexagonHeight = 232 * height / 750;
        int hexagonLeft = 46 * width / 500;
        float centerX =   200 * width / 500 ;
        float centerY =  155 * width / 500;
        leftMatrix = new Matrix();
        float scalePhotoRatioW = (float) hexagonWidth / photoBitmap.getWidth();
        float scalePhotoRatioH = (float) hexagonHeight / photoBitmap.getHeight();
        float scalePhotoRatio = Math.max(scalePhotoRatioW, scalePhotoRatioH);
        float photoActualRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            hexagonWidth = (int) (hexagonHeight * photoActualRatio);
        } else {
            hexagonHeight = (int) (hexagonWidth / photoActualRatio);
        }

        float newWidth = hexagonWidth, newHeight = hexagonHeight;
        float scaleX = newWidth / photoBitmap.getWidth(), scaleY = newHeight / photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);
        // The 464 by 232 example is shifted by (-32, 39) to centre it on (200, 155), so its left
        // edge starts outside the bitmap and is cut off there as well as by the path.
        leftMatrix.postTranslate(centerX - newWidth / 2f, centerY  - newHeight / 2f);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, pentagonPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);
        return bitmap;
    }
}
