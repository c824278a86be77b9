/*
 * Builds the masked photo frames for a collage screen. Each builder creates a new transparent
 * bitmap, fills a polygon whose corners are scaled from a 500-unit design grid, fits one photo
 * into a box around a centre point with a Matrix, and draws that photo with SRC_IN so it shows
 * only inside the filled shape. The builders store their path and matrix in fields, so those
 * fields always describe the frame built last. updateFrameImages4 picks two builders for the
 * current frameType, shows their bitmaps, and then copies the stored matrices into the touch
 * states, which is why each case calls its builders before those copies run.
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
 * Activity that also serves as drag and gesture listener; its fields carry the photos, the shape
 * outlines and placement matrices, and the two image slots whose content depends on frameType.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Each builder replaces one of these with a new Path: path comes from the triangle, rectangle
     * and curved builders, path2 from the quad, wedge and square builders, and leafPath from the
     * polygon builder.
     */
    private Path path, path2, leafPath;
    /**
     * Photo placements: topMatrix pairs with photoBitmap2, thirdMatrix with photoBitmap3 and
     * leftMatrix with photoBitmap; builders assign a new Matrix on every call instead of editing
     * the old one.
     */
    private Matrix leftMatrix, topMatrix, thirdMatrix, matrixFive;
    /**
     * Builders read these photos' width and height for the aspect fit, so the photo a builder uses
     * must be non-null before it runs; photoBitmap3 and bitmapFrame4 are also shown unchanged by
     * the default case below.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bitmapFrame4;

    /**
     * Chooses the builder pair in updateFrameImages4; any value without a case falls back to the
     * plain photos.
     */
    int frameType;
    /**
     * Pixel sizes that the switch passes as bitmap dimensions; each case uses one pair, or
     * squareSize, depending on its layout.
     */
    private int frameWidth, frameHeight, viewWidth, viewHeight;
    /**
     * Side of the square layouts; createQuadFrameBitmap and createPolygonFrameBitmap also scale
     * their outlines by it directly.
     */
    private int squareSize;
    /**
     * Touch states of the two slots; this code only switches their active flag and seeds their
     * matrix.
     */
    private FrameSelectedActivity.FrameTouchListener slotThree, bottomTouchState;
    /**
     * Slots that show either a generated frame bitmap or the raw photo.
     */
    private ImageView secondImageView, bottomImageView2;

    // Cập nhật ảnh của hai khung theo loại frame đang chọn
    private void updateFrameImages4() {
        Bitmap firstBitmap, secondBitmap;
        // Each case builds both bitmaps at one size basis. Of the builders shown here, only
        // createWedgeFrameBitmap, in case 14, runs, and it replaces thirdMatrix before that matrix
        // is copied into slotThree below.
        switch (frameType) {
            case 2:
                firstBitmap = createLeafFrame3(squareSize, squareSize);
                secondBitmap = renderOutline4(squareSize, squareSize);
                break;
            case 3:
                firstBitmap = buildPetalFrame(squareSize, squareSize);
                secondBitmap = makeOvalFrameShape(squareSize, squareSize);
                break;
            case 4:
                firstBitmap = renderFrameB(squareSize, squareSize);
                secondBitmap = drawPetalFrame(squareSize, squareSize);
                break;
            case 6:
                firstBitmap = createTriangleFrameBitmap(squareSize, squareSize);
                secondBitmap = createCenterFrameBitmap(squareSize, squareSize);
                break;
            case 7:
                firstBitmap = buildLeafClip(frameWidth, frameHeight);
                secondBitmap = buildBottomShapeBitmap(frameWidth, frameHeight);
                break;
            case 10:
                firstBitmap = createOvalFrame(viewWidth, viewHeight);
                secondBitmap = createRectFrame(viewWidth, viewHeight);
                break;
            case 13:
                firstBitmap = renderOvalMask(viewWidth, viewHeight);
                secondBitmap = drawShieldFrame(viewWidth, viewHeight);
                break;
            case 14:
                firstBitmap = createWedgeFrameBitmap(frameWidth, frameHeight);
                secondBitmap = createBottomFrame2(frameWidth, frameHeight);
                break;
            case 15:
                firstBitmap = renderOutline3(frameWidth, frameHeight);
                secondBitmap = drawFrame5(frameWidth, frameHeight);
                break;
            case 17:
                firstBitmap = renderFrameF(squareSize, squareSize);
                secondBitmap = drawRoundFrame(squareSize, squareSize);
                break;
            case 18:
                firstBitmap = createHouseFrameBitmap(frameWidth, frameHeight);
                secondBitmap = renderShapeMaskThree(frameWidth, frameHeight);
                break;
            case 19:
                firstBitmap = createMidLeafFrame(frameWidth, frameHeight);
                secondBitmap = buildBottomRightShapeBitmap(frameWidth, frameHeight);
                break;
            default:
                // Các frame khác: hiển thị ảnh gốc
                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                secondImageView.setImageBitmap(photoBitmap3); // Khôi phục ảnh gốc
                slotThree.active = false;

                bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bottomImageView2.setImageBitmap(bitmapFrame4); // Khôi phục ảnh gốc
                bottomTouchState.active = false;
                return;
        }

        // Cập nhật ảnh cho secondImageView
        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        secondImageView.setImageBitmap(firstBitmap);
        // Matrix.set copies the values, so later edits by the touch state leave thirdMatrix
        // unchanged, and rebuilding thirdMatrix moves nothing until this method runs again.
        slotThree.matrix.set(thirdMatrix);

        // Cập nhật ảnh cho bottomImageView2
        bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bottomImageView2.setImageBitmap(secondBitmap);
        // Same copy for the second slot, seeded from matrixFive.
        bottomTouchState.matrix.set(matrixFive);
    }

    // Hàm tạo khung hình tam giác
    private Bitmap createTriangleFrameBitmap2(int width, int height) {
        // ARGB_8888 starts fully transparent, and that alpha channel is what the SRC_IN draw uses
        // as the mask; Bitmap.createBitmap throws if width or height is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // paint1 matters only through its opaque alpha wherever the photo is drawn, because SRC_IN
        // replaces the colour there.
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path = new Path();
        // Triangle corners on the 500 grid scaled by frameWidth on both axes, so the shape keeps
        // its proportions. Multiplying before the integer division keeps precision: with
        // frameWidth 333 the first x is 333*326/500 = 217.
        path.moveTo(frameWidth * 326 / 500, frameWidth * 246 / 500);
        path.lineTo(frameWidth * 232 / 500, frameWidth * 27 / 500);
        path.lineTo(frameWidth * 466 / 500, frameWidth * 56 / 500);
        path.lineTo(frameWidth * 326 / 500, frameWidth * 246 / 500);

        // Tọa độ hình ảnh
        int frameTouchX = (width * 343 / 500), frameTouchY = (width * 116 / 500), frameW = (width * 234 / 500), frameH = (width * 216 / 500), frameTouchX2 = (width * 232 / 500), frameTouchY2 = (width * 28 / 500);

        // Tính toán ma trận cho ảnh
        topMatrix = new Matrix();
        // Aspect fit: a wider photo keeps frameH as its height and gets width frameH*aspect,
        // otherwise frameW stays the width. At width 500 (box 234x216), an 800x600 photo gives
        // aspect 1.333, finalWidth (int)(216*1.333) = 288 and finalHeight 216, so both scales are
        // 0.36. A square photo takes the else branch and becomes frameW by frameW.
        float scaleX2 = (float) frameW / photoBitmap2.getWidth();
        float scaleY2 = (float) frameH / photoBitmap2.getHeight();
        float scale2 = Math.max(scaleX2, scaleY2);
        float aspectRatio2 = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int finalWidth2 = frameW, finalHeight2 = frameH;
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            finalWidth2 = (int) (frameH * aspectRatio2);
        } else {
            finalHeight2 = (int) (frameW / aspectRatio2);
        }
        topMatrix.postScale((float) finalWidth2 / photoBitmap2.getWidth(), (float) finalHeight2 / photoBitmap2.getHeight());
        // Translating after scaling centres the scaled photo on (frameTouchX, frameTouchY); in the
        // example 343-144 = 199 and 116-108 = 8, so the photo spans x 199..487 and y 8..224.
        topMatrix.postTranslate(frameTouchX - (float) finalWidth2 / 2, frameTouchY - (float) finalHeight2 / 2);

        // Vẽ ảnh vào khung
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(path, paint1);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình đa giác
    private Bitmap createRectangleFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path = new Path();
        // Six-point outline with a step on its left side, scaled by the width argument on both
        // axes; at width 500 it spans x 267..469 and y 173..380.
        path.moveTo(width * 267 / 500, width * 173 / 500);
        path.lineTo(width * 469 / 500, width * 173 / 500);
        path.lineTo(width * 468 / 500, width * 379 / 500);
        path.lineTo(width * 286 / 500, width * 380 / 500);
        path.lineTo(width * 285 / 500, width * 276 / 500);
        path.lineTo(width * 267 / 500, width * 273 / 500);
        path.lineTo(width * 267 / 500, width * 173 / 500);

        // Tọa độ hình ảnh
        int frameTouchX = (width * 372 / 500), frameTouchY = (width * 280 / 500), frameW = (width * 202 / 500), frameH = (width * 206 / 500), frameTouchX2 = (width * 268 / 500), frameTouchY2 = (width * 174 / 500);

        // Tính toán ma trận cho ảnh
        topMatrix = new Matrix();
        // Same fit with a 202x206 box at width 500: a portrait 600x800 photo has aspect 0.75, so
        // it keeps width 202 and gets height (int)(202/0.75) = 269.
        float scaleX2 = (float) frameW / photoBitmap2.getWidth();
        float scaleY2 = (float) frameH / photoBitmap2.getHeight();
        float scale2 = Math.max(scaleX2, scaleY2);
        float aspectRatio2 = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int finalWidth2 = frameW, finalHeight2 = frameH;
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            finalWidth2 = (int) (frameH * aspectRatio2);
        } else {
            finalHeight2 = (int) (frameW / aspectRatio2);
        }
        topMatrix.postScale((float) finalWidth2 / photoBitmap2.getWidth(), (float) finalHeight2 / photoBitmap2.getHeight());
        // Centre (372,280) at width 500 lies near the middle of the outline's span.
        topMatrix.postTranslate(frameTouchX - (float) finalWidth2 / 2, frameTouchY - (float) finalHeight2 / 2);

        // Vẽ ảnh vào khung
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(path, paint1);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình tứ giác
    private Bitmap createQuadFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path2 = new Path();
        // Four-corner outline scaled by squareSize rather than the width argument; at squareSize
        // 500 it spans x 162..341 and y 158..339.
        path2.moveTo(squareSize * 162 / 500, squareSize * 339 / 500);
        path2.lineTo(squareSize * 162 / 500, squareSize * 159 / 500);
        path2.lineTo(squareSize * 340 / 500, squareSize * 158 / 500);
        path2.lineTo(squareSize * 341 / 500, squareSize * 338 / 500);
        path2.lineTo(squareSize * 162 / 500, squareSize * 339 / 500);

        // The xfermode is set on the photo paint only, so setting it before the fill leaves the
        // red path drawn normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Tọa độ hình ảnh
        int frameTouchX3 = (width * 247 / 500), frameTouchY3 = (width * 252 / 500), frameW3 = (width * 180 / 500), frameH3 = (width * 160 / 500);

        // Tính toán ma trận cho ảnh (chiều cao gốc lấy theo frameW3)
        thirdMatrix = new Matrix();
        // Both box sides come from frameW3 here, so the target box is square: at width 500 it is
        // 180x180, and an 800x600 photo becomes 240x180, centred at (247,252), covering x 127..367
        // and y 162..342.
        float scaleX3 = (float) frameW3 / photoBitmap3.getWidth();
        float scaleY3 = (float) frameW3 / photoBitmap3.getHeight();
        float scale3 = Math.max(scaleX3, scaleY3);
        float aspectRatio3 = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int finalWidth3 = frameW3, finalHeight3 = frameW3;
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            finalWidth3 = (int) (frameW3 * aspectRatio3);
        } else {
            finalHeight3 = (int) (frameW3 / aspectRatio3);
        }
        thirdMatrix.postScale((float) finalWidth3 / photoBitmap3.getWidth(), (float) finalHeight3 / photoBitmap3.getHeight());
        thirdMatrix.postTranslate(frameTouchX3 - (float) finalWidth3 / 2, frameTouchY3 - (float) finalHeight3 / 2);

        // Vẽ ảnh vào khung
        canvas.drawPath(path2, paint1);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình có cạnh cong
    private Bitmap createCurvedFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path = new Path();
        // Straight top and right edges, with the lower-left side built from short line segments;
        // all corners are scaled by frameWidth on the 500 grid.
        path.moveTo(frameWidth * 249 / 500, frameWidth * 252 / 500);
        path.lineTo(frameWidth * 478 / 500, frameWidth * 249 / 500);
        path.lineTo(frameWidth * 481 / 500, frameWidth * 489 / 500);
        path.lineTo(frameWidth * 450 / 500, frameWidth * 486 / 500);
        path.lineTo(frameWidth * 420 / 500, frameWidth * 480 / 500);
        path.lineTo(frameWidth * 389 / 500, frameWidth * 468 / 500);
        path.lineTo(frameWidth * 359 / 500, frameWidth * 454 / 500);
        path.lineTo(frameWidth * 331 / 500, frameWidth * 435 / 500);
        path.lineTo(frameWidth * 306 / 500, frameWidth * 412 / 500);
        path.lineTo(frameWidth * 283 / 500, frameWidth * 381 / 500);
        path.lineTo(frameWidth * 265 / 500, frameWidth * 347 / 500);
        path.lineTo(frameWidth * 253 / 500, frameWidth * 310 / 500);
        path.lineTo(frameWidth * 248 / 500, frameWidth * 277 / 500);
        path.lineTo(frameWidth * 249 / 500, frameWidth * 252 / 500);

        // Tọa độ hình ảnh
        int frameTouchX = (width * 381 / 500), frameTouchY = (width * 361 / 500), frameW = (width * 234 / 500), frameH = (height * 234 / 800), frameTouchX2 = (width * 246 / 500), frameTouchY2 = (width * 254 / 500);

        // Tính toán ma trận cho ảnh
        topMatrix = new Matrix();
        // Here frameH scales the height argument on an 800-unit basis while frameW scales width on
        // 500; with width 500 and height 800 both are 234, giving a square box centred at
        // (381,361).
        float scaleX2 = (float) frameW / photoBitmap2.getWidth();
        float scaleY2 = (float) frameH / photoBitmap2.getHeight();
        float scale2 = Math.max(scaleX2, scaleY2);
        float aspectRatio2 = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int finalWidth2 = frameW, finalHeight2 = frameH;
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            finalWidth2 = (int) (frameH * aspectRatio2);
        } else {
            finalHeight2 = (int) (frameW / aspectRatio2);
        }
        topMatrix.postScale((float) finalWidth2 / photoBitmap2.getWidth(), (float) finalHeight2 / photoBitmap2.getHeight());
        topMatrix.postTranslate(frameTouchX - (float) finalWidth2 / 2, frameTouchY - (float) finalHeight2 / 2);

        // Vẽ ảnh vào khung
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(path, paint1);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình tam giác dưới
    private Bitmap createWedgeFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path2 = new Path();
        // Triangle in the lower left scaled by frameWidth, with its tip at (159,496) on the 500
        // grid.
        path2.moveTo(frameWidth * 159 / 500, frameWidth * 496 / 500);
        path2.lineTo(frameWidth * 26 / 500, frameWidth * 301 / 500);
        path2.lineTo(frameWidth * 262 / 500, frameWidth * 284 / 500);
        path2.lineTo(frameWidth * 159 / 500, frameWidth * 496 / 500);

        // Tọa độ hình ảnh
        int frameTouchX = (width * 148 / 500), frameTouchY = (width * 368 / 500), frameW = (width * 236 / 500), frameH = (width * 212 / 500), frameTouchX2 = (width * 28 / 500), frameTouchY2 = (width * 284 / 500);

        // Tính toán ma trận cho ảnh
        thirdMatrix = new Matrix();
        // Fills thirdMatrix for photoBitmap3, which updateFrameImages4 copies into slotThree right
        // after case 14 builds this bitmap; at width 500 the box is 236x212, centred at (148,368).
        float scaleX2 = (float) frameW / photoBitmap3.getWidth();
        float scaleY2 = (float) frameH / photoBitmap3.getHeight();
        float scale2 = Math.max(scaleX2, scaleY2);
        float aspectRatio2 = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int finalWidth2 = frameW, finalHeight2 = frameH;
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            finalWidth2 = (int) (frameH * aspectRatio2);
        } else {
            finalHeight2 = (int) (frameW / aspectRatio2);
        }
        thirdMatrix.postScale((float) finalWidth2 / photoBitmap3.getWidth(), (float) finalHeight2 / photoBitmap3.getHeight());
        thirdMatrix.postTranslate(frameTouchX - (float) finalWidth2 / 2, frameTouchY - (float) finalHeight2 / 2);

        // Vẽ ảnh vào khung
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(path2, paint1);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình đa giác nhiều cạnh
    private Bitmap createPolygonFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Irregular 13-corner outline in the upper left, scaled by squareSize; at 500 it spans x
        // 21..197 and y 61..233.
        leafPath = new Path();
        leafPath.moveTo(squareSize * 22 / 500, squareSize * 149 / 500);
        leafPath.lineTo(squareSize * 21 / 500, squareSize * 109 / 500);
        leafPath.lineTo(squareSize * 54 / 500, squareSize * 75 / 500);
        leafPath.lineTo(squareSize * 85 / 500, squareSize * 76 / 500);
        leafPath.lineTo(squareSize * 102 / 500, squareSize * 85 / 500);
        leafPath.lineTo(squareSize * 129 / 500, squareSize * 62 / 500);
        leafPath.lineTo(squareSize * 160 / 500, squareSize * 61 / 500);
        leafPath.lineTo(squareSize * 195 / 500, squareSize * 96 / 500);
        leafPath.lineTo(squareSize * 197 / 500, squareSize * 131 / 500);
        leafPath.lineTo(squareSize * 179 / 500, squareSize * 178 / 500);
        leafPath.lineTo(squareSize * 125 / 500, squareSize * 233 / 500);
        leafPath.lineTo(squareSize * 44 / 500, squareSize * 186 / 500);
        leafPath.lineTo(squareSize * 28 / 500, squareSize * 162 / 500);
        leafPath.lineTo(squareSize * 22 / 500, squareSize * 149 / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Tọa độ hình ảnh
        int frameW = (width * 166 / 500), frameH = (width * 158 / 500), frameTouchX = (width * 26 / 500), frameTouchY = (width * 66 / 500), frameTouchX2 = (width * 115 / 500), frameTouchY2 = (width * 148 / 500);

        // Tính toán ma trận cho ảnh
        leftMatrix = new Matrix();
        // Box 166x158 centred on (frameTouchX2, frameTouchY2), which is (115,148) at width 500; an
        // 800x600 photo becomes (int)(158*1.333) = 210 by 158 and spans x 10..220, y 69..227.
        float scaleX2 = (float) frameW / photoBitmap.getWidth();
        float scaleY2 = (float) frameH / photoBitmap.getHeight();
        float scale2 = Math.max(scaleX2, scaleY2);
        float aspectRatio2 = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int finalWidth2 = frameW, finalHeight2 = frameH;
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            finalWidth2 = (int) (frameH * aspectRatio2);
        } else {
            finalHeight2 = (int) (frameW / aspectRatio2);
        }
        leftMatrix.postScale((float) finalWidth2 / photoBitmap.getWidth(), (float) finalHeight2 / photoBitmap.getHeight());
        leftMatrix.postTranslate(frameTouchX2 - (float) finalWidth2 / 2, frameTouchY2 - (float) finalHeight2 / 2);

        // Vẽ
        canvas.drawPath(leafPath, paint1);
        canvas.drawBitmap(photoBitmap, leftMatrix, paint);

        return bitmap;
    }

    // Hàm tạo khung hình chữ nhật
    private Bitmap createSquareFrameBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint1.setStyle(Paint.Style.FILL);

        // Xác định hình dạng khung
        path2 = new Path();
        // Axis-aligned rectangle x 75..285, y 275..466 at width 500, scaled by width.
        path2.moveTo(width * 75 / 500, width * 275 / 500);
        path2.lineTo(width * 285 / 500, width * 275 / 500);
        path2.lineTo(width * 285 / 500, width * 466 / 500);
        path2.lineTo(width * 75 / 500, width * 466 / 500);
        path2.lineTo(width * 75 / 500, width * 275 / 500);

        // Tọa độ hình ảnh
        int frameTouchX = (width * 181 / 500), frameTouchY = (width * 372 / 500), frameW = (width * 212 / 500), frameH = (width * 192 / 500), frameTouchX2 = (width * 74 / 500), frameTouchY2 = (width * 276 / 500);

        // Tính toán ma trận cho ảnh
        thirdMatrix = new Matrix();
        // Box 212x192 centred at (181,372); a portrait 600x800 photo keeps width 212 and gets
        // height (int)(212/0.75) = 282, so it spans y 231..513, beyond the outline's 275..466,
        // where the mask hides it.
        float scaleX3 = (float) frameW / photoBitmap3.getWidth();
        float scaleY3 = (float) frameH / photoBitmap3.getHeight();
        float scale3 = Math.max(scaleX3, scaleY3);
        float aspectRatio3 = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int finalWidth3 = frameW, finalHeight3 = frameH;
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            finalWidth3 = (int) (frameH * aspectRatio3);
        } else {
            finalHeight3 = (int) (frameW / aspectRatio3);
        }
        thirdMatrix.postScale((float) finalWidth3 / photoBitmap3.getWidth(), (float) finalHeight3 / photoBitmap3.getHeight());
        thirdMatrix.postTranslate(frameTouchX - (float) finalWidth3 / 2, frameTouchY - (float) finalHeight3 / 2);

        // Vẽ
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(path2, paint1);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);

        return bitmap;
    }
}
