/*
 * Builds framed images for a photo-collage screen: each shaped layout clips a photo to a polygon
 * mask and places it with a matrix, and the two update methods put those bitmaps into image views.
 * The frameType field picks which pair of builders runs: updateFrameImages fills the first and
 * back views, and updateSecondaryFrameImages fills the first and top views. Builders share state
 * through fields, each replacing a path field and one of leftMatrix, topMatrix or thirdMatrix. The
 * update methods then copy that matrix into the matching FrameTouchListener's currentMatrix, so a
 * builder must run before its matrix is read, and the photo fields must already hold bitmaps.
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
import android.widget.ImageView.ScaleType;
import base.BaseActivity;

public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * The first view is paired with primaryTouchListener and leftMatrix, the top view with
     * topTouchListener and topMatrix, and the back view with backState and backMatrix.
     */
    private ImageView firstImageView, topImageView, backImageView;
    private FrameTouchListener backState, primaryTouchListener, topTouchListener;
    /**
     * photoBitmap feeds the left/first slot, photoBitmap2 the top slot and photoBitmap3 the third
     * slot. In the plain layout the back view shows accentBitmap instead of a masked image.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, accentBitmap;
    /**
     * Each builder replaces one of these with a fresh Matrix that maps its photo into the mask;
     * the update methods copy them into the touch listeners, so the listener starts from the same
     * placement the bitmap was drawn with.
     */
    private Matrix leftMatrix, topMatrix, thirdMatrix, backMatrix;
    /**
     * These are reassigned on every builder call; whichever builder ran last owns the current
     * value.
     */
    private Path leafPath, cornerPath, pathThree;
    /**
     * Builders take their bitmap size and coordinate scale from these; all must be positive before
     * a builder runs, because Bitmap.createBitmap rejects a zero or negative size.
     */
    private int frameWidth, frameHeight, squareSize, viewWidth, viewHeight;
    /**
     * Selects the layout; each update method masks only a fixed set of values and treats every
     * other value as plain.
     */
    int frameType;

    // Shaped frame types get masked bitmaps for the first and back views; all others show the plain photos.
    private void updateFrameImages() {
        // This list must match the switch cases below exactly. A value listed here but missing
        // from the switch would leave both bitmaps null and blank the two views.
        if (this.frameType == 1 || this.frameType == 3 || this.frameType == 6 || this.frameType == 7 || this.frameType == 9
                || this.frameType == 10 || this.frameType == 11 || this.frameType == 12 || this.frameType == 13
                || this.frameType == 17 || this.frameType == 18 || this.frameType == 19) {
            Bitmap drawBitmap = null, drawBitmap2 = null;
            switch (this.frameType) {
                case 1:
                    drawBitmap = createBannerFrame(this.viewWidth, this.viewHeight);
                    drawBitmap2 = renderOverlayFrame(this.viewWidth, this.viewHeight);
                    break;
                case 3:
                    drawBitmap = renderShapeMaskOne(this.viewWidth, this.viewHeight);
                    drawBitmap2 = createAccentBlobFrame(this.viewWidth, this.viewHeight);
                    break;
                case 6:
                    drawBitmap = buildUpperShapeBitmap(this.squareSize, this.squareSize);
                    drawBitmap2 = renderShapeY(this.squareSize, this.squareSize);
                    break;
                case 7:
                    drawBitmap = createOvalFramePhoto(this.squareSize, this.squareSize);
                    drawBitmap2 = makeLeafFrameBitmap2(this.squareSize, this.squareSize);
                    break;
                case 9:
                    drawBitmap = createShieldFrameBitmap(this.frameWidth, this.frameHeight);
                    drawBitmap2 = buildHouseClip(this.frameWidth, this.frameHeight);
                    break;
                case 10:
                    drawBitmap = buildOvalClip(this.frameWidth, this.frameHeight);
                    drawBitmap2 = makeHeartFrameBitmap(this.frameWidth, this.frameHeight);
                    break;
                case 11:
                    drawBitmap = makeLeafFrameBitmap(this.frameWidth, this.frameHeight);
                    drawBitmap2 = createBlobMaskFrame(this.frameWidth, this.frameHeight);
                    break;
                case 12:
                    drawBitmap = createScallopFrame(this.frameWidth, this.frameHeight);
                    drawBitmap2 = createMaskedBitmapY(this.frameWidth, this.frameHeight);
                    break;
                case 13:
                    drawBitmap = createMaskedBitmapUAlt(this.frameWidth, this.frameHeight);
                    drawBitmap2 = createBodyFrame(this.frameWidth, this.frameHeight);
                    break;
                case 17:
                    drawBitmap = createHouseFrame(this.squareSize, this.squareSize);
                    drawBitmap2 = createBottomRightFrame(this.squareSize, this.squareSize);
                    break;
                case 18:
                    drawBitmap = createPetalFrame3(this.squareSize, this.squareSize);
                    drawBitmap2 = createScallopMaskBitmap(this.squareSize, this.squareSize);
                    break;
                case 19:
                    drawBitmap = createNotchMaskBitmap(this.viewWidth, this.viewHeight);
                    drawBitmap2 = createRectFrame2(this.viewWidth, this.viewHeight);
                    break;
            }
            // Shaped bitmaps are drawn at the full frame size, so FIT_CENTER shows the whole mask
            // and the transparent area around it without cropping.
            this.firstImageView.setScaleType(ScaleType.FIT_CENTER);
            this.firstImageView.setImageBitmap(drawBitmap);
            // The copy runs after both builders, so it picks up whatever leftMatrix holds at that
            // moment. For case 1 this is the matrix just stored by createBannerFrame.
            primaryTouchListener.currentMatrix.set(this.leftMatrix);

            this.backImageView.setScaleType(ScaleType.FIT_CENTER);
            this.backImageView.setImageBitmap(drawBitmap2);
            // backMatrix is copied as it stands; the drawn bitmap and the listener start from the
            // same transform only if the builder for this case updated that field.
            backState.currentMatrix.set(this.backMatrix);
            return;
        }
        // Plain layout: the unmasked photos fill their views with CENTER_CROP. Clearing hasMoved
        // on each listener leaves the matrices themselves untouched.
        firstImageView.setScaleType(ScaleType.CENTER_CROP);
        firstImageView.setImageBitmap(photoBitmap);
        primaryTouchListener.hasMoved = false;
        backImageView.setScaleType(ScaleType.CENTER_CROP);
        backImageView.setImageBitmap(accentBitmap);
        backState.hasMoved = false;
    }

    /**
     * Clips photoBitmap2 to a closed 17-point outline and stores the placement in topMatrix. The
     * outline's x and y are both scaled from frameWidth, not from the width argument, while the
     * photo placement is scaled from width; the two line up only when those values agree.
     */
    private Bitmap createLeafFrame(int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint;
        Paint maskPaint;
        Canvas canvas;
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffff0000);//set original color that you want to draw mask
        canvas = new Canvas(returnedBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        // Multiplying before dividing keeps precision in integer math. With frameWidth 500 the
        // first point is exactly (263, 314); with frameWidth 1000 it is (526, 628). Dividing first
        // would truncate 263/500 to zero.
        cornerPath.moveTo(this.frameWidth * 263 / 500, this.frameWidth * 314 / 500);
        cornerPath.lineTo(this.frameWidth * 261 / 500, this.frameWidth * 272 / 500);
        cornerPath.lineTo(this.frameWidth * 287 / 500, this.frameWidth * 227 / 500);
        cornerPath.lineTo(this.frameWidth * 319 / 500, this.frameWidth * 199 / 500);
        cornerPath.lineTo(this.frameWidth * 341 / 500, this.frameWidth * 191 / 500);
        cornerPath.lineTo(this.frameWidth * 380 / 500, this.frameWidth * 190 / 500);
        cornerPath.lineTo(this.frameWidth * 415 / 500, this.frameWidth * 198 / 500);
        cornerPath.lineTo(this.frameWidth * 445 / 500, this.frameWidth * 219 / 500);
        cornerPath.lineTo(this.frameWidth * 468 / 500, this.frameWidth * 255 / 500);
        cornerPath.lineTo(this.frameWidth * 474 / 500, this.frameWidth * 280 / 500);
        cornerPath.lineTo(this.frameWidth * 471 / 500, this.frameWidth * 329 / 500);
        cornerPath.lineTo(this.frameWidth * 447 / 500, this.frameWidth * 368 / 500);
        cornerPath.lineTo(this.frameWidth * 406 / 500, this.frameWidth * 396 / 500);
        cornerPath.lineTo(this.frameWidth * 380 / 500, this.frameWidth * 404 / 500);
        cornerPath.lineTo(this.frameWidth * 326 / 500, this.frameWidth * 398 / 500);
        cornerPath.lineTo(this.frameWidth * 289 / 500, this.frameWidth * 368 / 500);
        cornerPath.lineTo(this.frameWidth * 267 / 500, this.frameWidth * 327 / 500);
        // Repeating the starting point closes the outline, so the FILL paint covers the whole
        // enclosed shape.
        cornerPath.lineTo(this.frameWidth * 263 / 500, this.frameWidth * 314 / 500);
        // The target box is width*218/500 wide and height*214/750 tall, centred at (width*370/500,
        // width*293/500). The centre's y is scaled from width as well.
        int imageWidth = width * 218 / 500;
        int imageHeight = (height * 214) / 750;
        int paddingTop = width * 260 / 500;
        int paddingRight = (width * 188) / 500;
        int centerX = width * 370 / 500;
        int centerY = width * 293 / 500;
        topMatrix = new Matrix();
        float baseScale = Math.max((float) imageWidth / photoBitmap2.getWidth(), (float) imageHeight / photoBitmap2.getHeight());
        float ratio = photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        // Keeps the photo's aspect ratio by recomputing one side from the other: a wider-than-tall
        // photo keeps the target height and widens, and any other photo, square included, keeps
        // the target width and recomputes the height.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }
        float scaledWidth = imageWidth;
        float sx = scaledWidth / photoBitmap2.getWidth();
        float scaledHeight = imageHeight;
        float sy = scaledHeight / photoBitmap2.getHeight();
        // sx and sy come from the truncated int sizes, so they can differ slightly; the photo may
        // stretch by less than a pixel's worth on one axis.
        topMatrix.postScale(sx, sy);
        // Translating by half the scaled size centres the photo on (centerX, centerY) after
        // scaling; postTranslate applies after postScale, so the offset is in output pixels.
        topMatrix.postTranslate(centerX - scaledWidth / 2.0f, centerY - scaledHeight / 2.0f);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Order matters: the mask must be on the canvas first. SRC_IN then keeps photo pixels only
        // where the mask has alpha and replaces the red, so the red never shows. Drawing the photo
        // first would leave only the red shape.
        canvas.drawPath(cornerPath, maskPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, bitmapPaint);
        return returnedBitmap;
    }

    /**
     * Clips photoBitmap to a 14-point outline scaled from squareSize and stores its placement in
     * leftMatrix. For width 500 the target box is 178 by 170 centred at (110, 113); a 600x600
     * photo is not wider than tall, so its height becomes 178 and both scales are 178/600.
     */
    private Bitmap createBadgeFrame2(int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint;
        Paint maskPaint;
        Canvas canvas;
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffff0000);//set original color that you want to draw mask
        canvas = new Canvas(returnedBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        leafPath.moveTo(this.squareSize * 21 / 500, this.squareSize * 127 / 500);
        leafPath.lineTo(this.squareSize * 23 / 500, this.squareSize * 88 / 500);
        leafPath.lineTo(this.squareSize * 51 / 500, this.squareSize * 49 / 500);
        leafPath.lineTo(this.squareSize * 81 / 500, this.squareSize * 27 / 500);
        leafPath.lineTo(this.squareSize * 130 / 500, this.squareSize * 26 / 500);
        leafPath.lineTo(this.squareSize * 172 / 500, this.squareSize * 46 / 500);
        leafPath.lineTo(this.squareSize * 192 / 500, this.squareSize * 76 / 500);
        leafPath.lineTo(this.squareSize * 200 / 500, this.squareSize * 101 / 500);
        leafPath.lineTo(this.squareSize * 197 / 500, this.squareSize * 139 / 500);
        leafPath.lineTo(this.squareSize * 175 / 500, this.squareSize * 176 / 500);
        leafPath.lineTo(this.squareSize * 131 / 500, this.squareSize * 172 / 500);
        leafPath.lineTo(this.squareSize * 91 / 500, this.squareSize * 188 / 500);
        leafPath.lineTo(this.squareSize * 77 / 500, this.squareSize * 200 / 500);
        leafPath.lineTo(this.squareSize * 39 / 500, this.squareSize * 170 / 500);
        leafPath.lineTo(this.squareSize * 21 / 500, this.squareSize * 127 / 500);
        // Setting the transfer mode before the path is drawn has no effect on the mask, because
        // only bitmapPaint carries it and the path uses maskPaint.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int imageWidth = (width * 178) / 500;
        int imageHeight = (width * 170) / 500;
        int paddingTop = (width * 22) / 500;
        int paddingRight = (width * 28) / 500;
        int centerX = (width * 110) / 500;
        int centerY = (width * 113) / 500;
        leftMatrix = new Matrix();
        // The max of the two scale factors is computed but not used below; placement comes only
        // from the recomputed imageWidth and imageHeight.
        float baseScale = Math.max((float) imageWidth / photoBitmap.getWidth(), (float) imageHeight / photoBitmap.getHeight());
        float ratio = photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }
        float scaledWidth = imageWidth;
        float sx = scaledWidth / photoBitmap.getWidth();
        float scaledHeight = imageHeight;
        float sy = scaledHeight / photoBitmap.getHeight();
        leftMatrix.postScale(sx, sy);
        leftMatrix.postTranslate(centerX - scaledWidth / 2.0f, centerY - scaledHeight / 2.0f);
        canvas.drawPath(leafPath, maskPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, bitmapPaint);
        return returnedBitmap;
    }

    /**
     * Clips photoBitmap2 to a tilted four-sided shape and stores its placement in topMatrix. With
     * width 500 the box is 184 by 145 centred at (390, 140). An 800x600 photo is wider than tall,
     * so its width becomes (int)(145*1.333)=193, giving scales 0.241 and 0.242. The translation is
     * (293.5, 67.5), against a mask spanning x 291–484 and y 60–215.
     */
    private Bitmap createArrowFrame(int width, int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // Color.RED and 0xffff0000 are the same opaque value; under SRC_IN only the alpha matters.
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output);
        maskPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        cornerPath.moveTo(squareSize * 291 / 500, squareSize * 188 / 500);
        cornerPath.lineTo(squareSize * 310 / 500, squareSize * 60 / 500);
        cornerPath.lineTo(squareSize * 484 / 500, squareSize * 85 / 500);
        cornerPath.lineTo(squareSize * 464 / 500, squareSize * 215 / 500);
        cornerPath.lineTo(squareSize * 291 / 500, squareSize * 188 / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // All six box values scale from width only; the height argument sets just the bitmap size.
        int dstRH = width * 390 / 500;
        int dstSH = width * 140 / 500;
        int dstBH = width * 184 / 500;
        int dstQH = width * 145 / 500;
        int offsetX = width * 296 / 500;
        int offsetY = width * 66 / 500;
        topMatrix = new Matrix();
        float scale = Math.max((float) dstBH / photoBitmap2.getWidth(), (float) dstQH / photoBitmap2.getHeight());
        float scaled = photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            dstBH = (int) (dstQH * scaled);
        } else {
            dstQH = (int) (dstBH / scaled);
        }
        float deltaXH = dstBH;
        float scaleXH = deltaXH / photoBitmap2.getWidth();
        float deltaYH = dstQH;
        float scaleYH = deltaYH / photoBitmap2.getHeight();
        topMatrix.postScale(scaleXH, scaleYH);
        topMatrix.postTranslate(dstRH - deltaXH / 2, dstSH - deltaYH / 2);
        canvas.drawPath(cornerPath, maskPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);
        return output;
    }

    // Shaped frame types get masked bitmaps for the first and top views; all others show the plain photos.
    private void updateSecondaryFrameImages() {
        // As in updateFrameImages, this list and the switch below must name the same values, or
        // the views get null bitmaps.
        if (this.frameType == 3 || this.frameType == 12 || this.frameType == 13 || this.frameType == 14 || this.frameType == 16) {
            Bitmap drawBitmap = null, drawBitmap2 = null;
            switch (this.frameType) {
                case 3:
                    drawBitmap = renderFrameC(this.squareSize, this.squareSize);
                    drawBitmap2 = makeUpperFrameBitmap(this.squareSize, this.squareSize);
                    break;
                case 12:
                    drawBitmap = makeLeftFrameBitmap(this.squareSize, this.squareSize);
                    drawBitmap2 = drawSlantFrame(this.squareSize, this.squareSize);
                    break;
                case 13:
                    drawBitmap = buildBlobFrame(this.squareSize, this.squareSize);
                    drawBitmap2 = createLeafFrame4(this.squareSize, this.squareSize);
                    break;
                case 14:
                    drawBitmap = makeRoundedFrameShape(this.squareSize, this.squareSize);
                    drawBitmap2 = createCurvedMask(this.squareSize, this.squareSize);
                    break;
                case 16:
                    drawBitmap = createPetalFrame(this.frameWidth, this.frameHeight);
                    drawBitmap2 = createSwirlFrame(this.frameWidth, this.frameHeight);
                    break;
            }
            this.firstImageView.setScaleType(ScaleType.FIT_CENTER);
            this.firstImageView.setImageBitmap(drawBitmap);
            // The first view is seeded from leftMatrix here as well, so both update methods write
            // the same listener; the one called last wins.
            primaryTouchListener.currentMatrix.set(this.leftMatrix);

            this.topImageView.setScaleType(ScaleType.FIT_CENTER);
            this.topImageView.setImageBitmap(drawBitmap2);
            topTouchListener.currentMatrix.set(this.topMatrix);
            return;
        }
        firstImageView.setScaleType(ScaleType.CENTER_CROP);
        firstImageView.setImageBitmap(photoBitmap);
        primaryTouchListener.hasMoved = false;
        // In the plain layout the top view shows photoBitmap2 directly, with no mask.
        topImageView.setScaleType(ScaleType.CENTER_CROP);
        topImageView.setImageBitmap(photoBitmap2);
        topTouchListener.hasMoved = false;
    }

    /**
     * Clips photoBitmap to a thin band across the top of the frame and stores the placement in
     * leftMatrix. With width 480 and height 800 the mask spans about x 19–461 and y 13–195. A
     * 1000x500 photo keeps height 180 and widens to 360 at scale 0.36, translated to (49, 12), so
     * it covers x 49–409 and y 12–192.
     */
    private Bitmap createBannerFrame(int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint;
        Paint maskPaint;
        Canvas canvas;
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffff0000);//set original color that you want to draw mask
        canvas = new Canvas(returnedBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        leafPath.moveTo(width * 19 / 480, width * 194 / 480);
        leafPath.lineTo(width * 21 / 480, width * 15 / 480);
        leafPath.lineTo(width * 459 / 480, width * 13 / 480);
        leafPath.lineTo(width * 461 / 480, width * 195 / 480);
        leafPath.lineTo(width * 19 / 480, width * 194 / 480);
        int imageWidth = (width * 444) / 480;
        // The height fraction is over 800 here, unlike the 500 and 750 denominators used
        // elsewhere.
        int imageHeight = (height * 180) / 800;
        int paddingTop = (width * 18) / 480;
        int paddingRight = (width * 16) / 480;
        int centerX = (width * 229) / 480;
        int centerY = (width * 102) / 480;
        leftMatrix = new Matrix();
        float baseScale = Math.max((float) imageWidth / photoBitmap.getWidth(), (float) imageHeight / photoBitmap.getHeight());
        float ratio = photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            // A portrait 500x1000 photo takes the other branch: width stays 444 and height becomes
            // 888, so it is translated to (7, -342) and the band shows its middle strip.
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }
        float scaledWidth = imageWidth;
        float sx = scaledWidth / photoBitmap.getWidth();
        float scaledHeight = imageHeight;
        float sy = scaledHeight / photoBitmap.getHeight();
        leftMatrix.postScale(sx, sy);
        leftMatrix.postTranslate(centerX - scaledWidth / 2.0f, centerY - scaledHeight / 2.0f);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, maskPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, bitmapPaint);
        return returnedBitmap;
    }

    /**
     * Clips photoBitmap3 to a rounded 17-point outline and stores the placement in thirdMatrix.
     * The outline scales from frameWidth and reaches y = frameWidth*537/500. Unless height is at
     * least about 1.074 times frameWidth, the bottom of the shape falls outside the bitmap and is
     * cut off.
     */
    private Bitmap createShieldFrame(int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint;
        Paint maskPaint;
        Canvas canvas;
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffff0000);//set original color that you want to draw mask
        canvas = new Canvas(returnedBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        pathThree.moveTo(this.frameWidth * 31 / 500, this.frameWidth * 449 / 500);
        pathThree.lineTo(this.frameWidth * 31 / 500, this.frameWidth * 406 / 500);
        pathThree.lineTo(this.frameWidth * 57 / 500, this.frameWidth * 361 / 500);
        pathThree.lineTo(this.frameWidth * 80 / 500, this.frameWidth * 337 / 500);
        pathThree.lineTo(this.frameWidth * 110 / 500, this.frameWidth * 325 / 500);
        pathThree.lineTo(this.frameWidth * 150 / 500, this.frameWidth * 325 / 500);
        pathThree.lineTo(this.frameWidth * 181 / 500, this.frameWidth * 334 / 500);
        pathThree.lineTo(this.frameWidth * 213 / 500, this.frameWidth * 358 / 500);
        pathThree.lineTo(this.frameWidth * 233 / 500, this.frameWidth * 389 / 500);
        pathThree.lineTo(this.frameWidth * 240 / 500, this.frameWidth * 419 / 500);
        pathThree.lineTo(this.frameWidth * 236 / 500, this.frameWidth * 461 / 500);
        pathThree.lineTo(this.frameWidth * 218 / 500, this.frameWidth * 498 / 500);
        pathThree.lineTo(this.frameWidth * 190 / 500, this.frameWidth * 520 / 500);
        pathThree.lineTo(this.frameWidth * 150 / 500, this.frameWidth * 537 / 500);
        pathThree.lineTo(this.frameWidth * 96 / 500, this.frameWidth * 531 / 500);
        pathThree.lineTo(this.frameWidth * 58 / 500, this.frameWidth * 498 / 500);
        pathThree.lineTo(this.frameWidth * 34 / 500, this.frameWidth * 459 / 500);
        pathThree.lineTo(this.frameWidth * 31 / 500, this.frameWidth * 449 / 500);
        // For width 500 and height 750 the target box is 217 by 212 centred at (132, 428), inside
        // the outline's x range of 31–240 and y range of 325–537.
        int imageWidth = (width * 217) / 500;
        int imageHeight = (height * 212) / 750;
        int paddingTop = (width * 27) / 500;
        int paddingRight = (width * 324) / 500;
        int centerX = (width * 132) / 500;
        int centerY = (width * 428) / 500;
        thirdMatrix = new Matrix();
        float baseScale = Math.max((float) imageWidth / photoBitmap3.getWidth(), (float) imageHeight / photoBitmap3.getHeight());
        float ratio = photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }
        float scaledWidth = imageWidth;
        float sx = scaledWidth / photoBitmap3.getWidth();
        float scaledHeight = imageHeight;
        float sy = scaledHeight / photoBitmap3.getHeight();
        thirdMatrix.postScale(sx, sy);
        thirdMatrix.postTranslate(centerX - scaledWidth / 2.0f, centerY - scaledHeight / 2.0f);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, maskPaint);
        // The photo is drawn last with SRC_IN, so only the part under the outline survives;
        // everything else in the returned bitmap stays transparent.
        canvas.drawBitmap(photoBitmap3, thirdMatrix, bitmapPaint);
        return returnedBitmap;
    }

}
