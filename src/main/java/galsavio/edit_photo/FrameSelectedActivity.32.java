/*
 * Cuts photos into shaped pieces for a multi-photo frame. Each builder creates a transparent
 * ARGB_8888 bitmap, fills a fixed polygon in red, then draws one of four source photos over it
 * with SRC_IN, so the photo shows only inside that polygon. The polygon corners are fixed numbers
 * on a 480- or 500-unit grid, scaled by viewWidth, squareSize or frameWidth. Each photo's slot
 * size and centre are scaled from the builder's width argument, and sometimes its height argument.
 * Every builder stores its path and placement matrix in fields, replacing whatever an earlier call
 * left there. The source bitmaps and the size fields must be set before any builder runs.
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

public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Source photos, read and never changed here. photoBitmap feeds buildFrame1, buildFrame2,
     * buildBlobFrame and buildCurvedFrame; photoBitmap2 feeds buildBottomFrame; photoBitmap3 feeds
     * buildPetalFrame; bottomBitmap feeds buildLowerFrame. A null field throws a
     * NullPointerException at its first getWidth call.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;

    /**
     * Mask shapes from the last build. leafPath is shared by four builders, so it holds only the
     * shape of whichever of them ran last.
     */
    private Path leafPath;
    private Path cornerPath;
    private Path petalPath;
    private Path stemPath;

    /**
     * Photo placement transforms, paired with the paths above. leftMatrix is rebuilt by the same
     * four builders that rebuild leafPath.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;

    /**
     * Reference width for the 480-unit paths in buildFrame1, buildLowerFrame and buildBottomFrame;
     * a grid value v maps to v * viewWidth / 480 pixels.
     */
    private int viewWidth;
    /**
     * Reference size for the 500-unit paths in buildPetalFrame, buildFrame2 and buildBlobFrame.
     */
    private int squareSize;
    /**
     * Reference width for the 500-unit path in buildCurvedFrame only.
     */
    private int frameWidth;

    /**
     * Returns a width-by-height bitmap with photoBitmap clipped to a wide top strip: 24..452 by
     * 23..174 on the 480 grid. The mask is scaled by viewWidth but the photo slot by width, so the
     * two line up only when they are equal.
     */
    private Bitmap buildFrame1(int width, int height) {
        // A fresh bitmap starts fully transparent, so only pixels later covered by the path get
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();

        // Multiplying before the integer divide keeps the truncation to a single step; with
        // viewWidth 1080 the start point is (54, 391).
        leafPath.moveTo(24 * viewWidth / 480, (viewWidth * 174) / 480);

        leafPath.lineTo(25 * viewWidth / 480, (viewWidth * 24) / 480);

        leafPath.lineTo((452 * viewWidth) / 480, 23 * viewWidth / 480);

        leafPath.lineTo(449 * viewWidth / 480, (viewWidth * 172) / 480);

        leafPath.lineTo(24 * viewWidth / 480, 174 * viewWidth / 480);

        // SRC_IN keeps source colour only where the destination already has alpha, so the photo
        // replaces the red fill inside the path and leaves the outside transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Slot for the photo in width-based pixels; with width 480 it is 432 by 154.
        int targetWidth = 432 * width / 480;
        int targetHeight = 154 * width / 480;
        int x = 24 * width / 480;
        int y = 22 * width / 480;

        // Point the photo's centre is moved to, (230, 99) for width 480.
        int centerX = 230 * width / 480;
        int centerY = 99 * width / 480;


        leftMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / photoBitmap.getWidth();
        float hScale = (float) targetHeight / photoBitmap.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // A landscape photo takes the slot height and derives its width from the ratio; a square
        // or portrait photo takes the slot width and derives its height. For a 1000x500 photo in a
        // 432x154 slot, targetWidth becomes 308. For a 500x1000 photo, targetHeight becomes 864.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }
        // Both factors come from the same ratio, so they differ only by the int truncation above;
        // for 1000x500 both are 0.308.
        float sx2 = (float) targetWidth / photoBitmap.getWidth();

        float sy2 = (float) targetHeight / photoBitmap.getHeight();


        leftMatrix.postScale(sx2, sy2);
        // Applied after the scale, so the offset is in output pixels. For the 1000x500 case the
        // image spans x 76..384 and y 22..176; any part of the path it does not reach keeps the
        // red fill.
        leftMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );


        // The mask must be drawn before the photo; with the order swapped, SRC_IN would find no
        // destination alpha and nothing would appear.
        canvas.drawPath(leafPath, drawingPaint);


        canvas.drawBitmap(photoBitmap, leftMatrix, paint);


        return bitmap;
    }

    /**
     * Clips photoBitmap3 to an eleven-point petal around (250, 272) on the 500 grid and stores the
     * result in petalPath and thirdMatrix. The path is scaled by squareSize and the slot by width.
     */
    private Bitmap buildPetalFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        petalPath = new Path();

        // The outline ends with two points back to the start; a filled path is closed implicitly,
        // so the last segment only completes the outline.
        petalPath.moveTo(170 * squareSize / 500, 287 * squareSize / 500);

        petalPath.lineTo(168 * squareSize / 500, 258 * squareSize / 500);

        petalPath.lineTo((196 * squareSize) / 500, 211 * squareSize / 500);

        petalPath.lineTo(240 * squareSize / 500, 192 * squareSize / 500);

        petalPath.lineTo((271 * squareSize) / 500, 194 * squareSize / 500);

        petalPath.lineTo(316 * squareSize / 500, 222 * squareSize / 500);

        petalPath.lineTo(332 * squareSize / 500, 260 * squareSize / 500);

        petalPath.lineTo(330 * squareSize / 500, 300 * squareSize / 500);

        petalPath.lineTo(282 * squareSize / 500, 351 * squareSize / 500);

        petalPath.lineTo(211 * squareSize / 500, 352 * squareSize / 500);

        petalPath.lineTo(170 * squareSize / 500, 297 * squareSize / 500);
        petalPath.lineTo(170 * squareSize / 500, 287 * squareSize / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The slot is square, 148 pixels for width 500, so the ratio branch below always leaves
        // the photo's shorter side at 148 and stretches the longer one.
        int targetWidth = 148 * width / 500;
        int targetHeight = targetWidth;
        int x = 176 * width / 500;
        int y = 198 * width / 500;

        int centerX = 253 * width / 500;
        int centerY = 272 * width / 500;


        thirdMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetHeight / photoBitmap3.getWidth();
        float hScale = (float) targetHeight / photoBitmap3.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // With width 500, an 800x600 photo gets targetWidth (int)(148 * 1.333) = 197 and is placed
        // at x 154.5..351.5 and y 198..346.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }


        thirdMatrix.postScale((float) (targetWidth) / photoBitmap3.getWidth(), (float) (targetHeight) / photoBitmap3.getHeight());
        thirdMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );


        canvas.drawPath(petalPath, drawingPaint);

        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);


        return bitmap;
    }

    /**
     * Clips photoBitmap to a tilted top-left quadrilateral with a small step, spanning about
     * 28..282 by 16..194 on the 500 grid. It rebuilds leafPath and leftMatrix, and both mask and
     * slot are scaled by squareSize.
     */
    private Bitmap buildFrame2(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();

        // Unlike buildFrame1, the corners are not axis-aligned, so the photo's rectangle is cut
        // along slanted edges.
        leafPath.moveTo(47 * squareSize / 500, (squareSize * 194) / 500);

        leafPath.lineTo(28 * squareSize / 500, (squareSize * 58) / 500);

        leafPath.lineTo(256 * squareSize / 500, squareSize * 16 / 500);

        leafPath.lineTo(282 * squareSize / 500, (squareSize * 146) / 500);

        leafPath.lineTo(224 * squareSize / 500, 152 * squareSize / 500);
        leafPath.lineTo(223 * squareSize / 500, 164 * squareSize / 500);
        leafPath.lineTo(47 * squareSize / 500, 194 * squareSize / 500);

        // For squareSize 500 the slot is 250 by 172, centred at (157, 102); the width and height
        // arguments only size the output bitmap here.
        int targetWidth = 250 * squareSize / 500;
        int targetHeight = 172 * squareSize / 500;
        int x = 38 * squareSize / 500;
        int y = 20 * squareSize / 500;

        int centerX = 157 * squareSize / 500;
        int centerY = 102 * squareSize / 500;


        leftMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / photoBitmap.getWidth();
        float hScale = (float) targetHeight / photoBitmap.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }


        leftMatrix.postScale(
                (float) (targetWidth) / photoBitmap.getWidth(),
                (float) (targetHeight) / photoBitmap.getHeight()
        );
        leftMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );

        // The xfermode is set here, after the matrix work, but still before the only draw that
        // uses this paint.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawPath(leafPath, drawingPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, paint);


        return bitmap;
    }

    /**
     * Clips photoBitmap to an irregular blob, roughly 36..310 by 41..290 on the 500 grid, whose
     * lower right edge is two cubic curves. It rebuilds leafPath and leftMatrix with squareSize
     * scaling.
     */
    private Bitmap buildBlobFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();

        leafPath.moveTo(168 * squareSize / 500, (squareSize * 290) / 500);

        leafPath.lineTo(36 * squareSize / 500, (squareSize * 150) / 500);

        leafPath.lineTo(93 * squareSize / 500, 41 * squareSize / 500);

        leafPath.lineTo(186 * squareSize / 500, (squareSize * 67) / 500);

        leafPath.lineTo(228 * squareSize / 500, 45 * squareSize / 500);
        leafPath.lineTo(310 * squareSize / 500, 76 * squareSize / 500);
        leafPath.lineTo(310 * squareSize / 500, 178 * squareSize / 500);
        leafPath.lineTo(283 * squareSize / 500, 210 * squareSize / 500);
        // Each cubicTo takes two control points and an end point, bending the edge from (283, 210)
        // round to (191, 281) before the final line back to the start.
        leafPath.cubicTo(261 * squareSize / 500, 206 * squareSize / 500, 232 * squareSize / 500, 217 * squareSize / 500, 208 * squareSize / 500, 235 * squareSize / 500);
        leafPath.cubicTo(194 * squareSize / 500, 259 * squareSize / 500, 191 * squareSize / 500, 259 * squareSize / 500, 191 * squareSize / 500, 281 * squareSize / 500);
        leafPath.lineTo(168 * squareSize / 500, 290 * squareSize / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


        // For squareSize 500 the slot is 248 by 230, centred at (181, 168).
        int targetWidth = 248 * squareSize / 500;
        int targetHeight = 230 * squareSize / 500;
        int x = 52 * squareSize / 500;
        int y = 58 * squareSize / 500;

        int centerX = 181 * squareSize / 500;
        int centerY = 168 * squareSize / 500;


        leftMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / photoBitmap.getWidth();
        float hScale = (float) targetHeight / photoBitmap.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }


        leftMatrix.postScale(
                (float) (targetWidth) / photoBitmap.getWidth(),
                (float) (targetHeight) / photoBitmap.getHeight()
        );
        leftMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );


        canvas.drawPath(leafPath, drawingPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, paint);


        return bitmap;
    }

    /**
     * Clips bottomBitmap to an L-shaped block low in the frame, spanning y 459..660 on the 480
     * grid, and stores stemPath and bottomMatrix. The path reaches past viewWidth vertically, so
     * the bitmap height must exceed 660 * viewWidth / 480 for the whole shape to fit.
     */
    private Bitmap buildLowerFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();

        // The notch at x 160..198 below y 556 makes the shape an L rather than a rectangle.
        stemPath.moveTo(161 * viewWidth / 480, (viewWidth * 460) / 480);

        stemPath.lineTo(339 * viewWidth / 480, (viewWidth * 459) / 480);

        stemPath.lineTo((339 * viewWidth) / 480, 658 * viewWidth / 480);

        stemPath.lineTo(200 * viewWidth / 480, (viewWidth * 660) / 480);

        stemPath.lineTo(198 * viewWidth / 480, 560 * viewWidth / 480);
        stemPath.lineTo(160 * viewWidth / 480, 556 * viewWidth / 480);
        stemPath.lineTo(161 * viewWidth / 480, 460 * viewWidth / 480);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int targetWidth = 180 * width / 480;
        // This slot height comes from the height argument on an 800-unit scale. With width 480 and
        // height 800 the slot is 180 by 200.
        int targetHeight = 200 * height / 800;
        int x = 160 * width / 480;
        int y = 460 * width / 480;

        // The centre uses a 500-unit scale while the path uses 480. With width 480 this gives
        // (246, 539), since 257 * 480 / 500 truncates from 246.72.
        int centerX = 257 * width / 500;
        int centerY = 562 * width / 500;


        bottomMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / bottomBitmap.getWidth();
        float hScale = (float) targetHeight / bottomBitmap.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }


        bottomMatrix.postScale(
                (float) (targetWidth) / bottomBitmap.getWidth(),
                (float) (targetHeight) / bottomBitmap.getHeight()
        );
        bottomMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );

        canvas.drawPath(stemPath, drawingPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, paint);

        return bitmap;
    }

    /**
     * Clips photoBitmap to a seventeen-point near-circle spanning about 29..264 by 29..269 on the
     * 500 grid, scaled by frameWidth. It rebuilds leafPath and leftMatrix.
     */
    private Bitmap buildCurvedFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();

        // The outline is made of straight segments only, so the round shape is an approximation
        // made of many short edges.
        leafPath.moveTo(29 * frameWidth / 500, 189 * frameWidth / 500);
        leafPath.lineTo(30 * frameWidth / 500, 121 * frameWidth / 500);
        leafPath.lineTo(49 * frameWidth / 500, 78 * frameWidth / 500);
        leafPath.lineTo(86 * frameWidth / 500, 46 * frameWidth / 500);
        leafPath.lineTo(123 * frameWidth / 500, 33 * frameWidth / 500);
        leafPath.lineTo(164 * frameWidth / 500, 29 * frameWidth / 500);
        leafPath.lineTo(197 * frameWidth / 500, 42 * frameWidth / 500);
        leafPath.lineTo(234 * frameWidth / 500, 69 * frameWidth / 500);
        leafPath.lineTo(258 * frameWidth / 500, 106 * frameWidth / 500);
        leafPath.lineTo(264 * frameWidth / 500, 135 * frameWidth / 500);
        leafPath.lineTo(263 * frameWidth / 500, 183 * frameWidth / 500);
        leafPath.lineTo(241 * frameWidth / 500, 224 * frameWidth / 500);
        leafPath.lineTo(206 * frameWidth / 500, 253 * frameWidth / 500);
        leafPath.lineTo(168 * frameWidth / 500, 269 * frameWidth / 500);
        leafPath.lineTo(118 * frameWidth / 500, 268 * frameWidth / 500);
        leafPath.lineTo(82 * frameWidth / 500, 249 * frameWidth / 500);
        leafPath.lineTo(42 * frameWidth / 500, 206 * frameWidth / 500);
        leafPath.lineTo(29 * frameWidth / 500, 189 * frameWidth / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int targetWidth = 237 * width / 500;
        // The slot height comes from the height argument on a 750-unit scale, so width 500 with
        // height 750 gives a square 237 by 237 slot centred at (148, 149).
        int targetHeight = 237 * height / 750;
        int x = 28 * width / 500;
        int y = 31 * width / 500;

        int centerX = 148 * width / 500;
        int centerY = 149 * width / 500;


        leftMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / photoBitmap.getWidth();
        float hScale = (float) targetHeight / photoBitmap.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }

        leftMatrix.postScale(
                (float) (targetWidth) / photoBitmap.getWidth(),
                (float) (targetHeight) / photoBitmap.getHeight()

        );
        leftMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );

        canvas.drawPath(leafPath, drawingPaint);

        canvas.drawBitmap(photoBitmap, leftMatrix, paint);

        return bitmap;
    }

    /**
     * Clips photoBitmap2 to a square-like rectangle below the top strip, 26..226 by 194..387 on
     * the 480 grid, and stores cornerPath and topMatrix.
     */
    private Bitmap buildBottomFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint drawingPaint = new Paint();
        drawingPaint.setAntiAlias(true);
        drawingPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        drawingPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();

        // Moving to (26, 387) and lining back to that point traces the rectangle
        // counter-clockwise; a filled path needs no explicit close.
        cornerPath.moveTo(26 * viewWidth / 480, (viewWidth * 387) / 480);

        cornerPath.lineTo(27 * viewWidth / 480, (viewWidth * 194) / 480);

        cornerPath.lineTo((viewWidth * 224) / 480, 194 * viewWidth / 480);

        cornerPath.lineTo(226 * viewWidth / 480, (viewWidth * 387) / 480);

        cornerPath.lineTo(26 * viewWidth / 480, 387 * viewWidth / 480);

        // The centre (127, 291) for width 480 sits at the middle of the rectangle, so the scaled
        // photo is centred on the mask.
        int centerX = 127 * width / 480;
        int centerY = 291 * width / 480;

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // For width 480 the slot is 200 by 196. A 600x400 photo is landscape, so targetWidth
        // becomes (int)(196 * 1.5) = 294 and the image spans x -20..274, cropped to the rectangle.
        int targetWidth = 200 * width / 480;
        int targetHeight = 196 * width / 480;

        int x = 28 * width / 480;
        int y = 194 * width / 480;

        topMatrix = new Matrix();
        // scale the photo keeping its aspect ratio and center it in the frame
        float wScale = (float) targetWidth / photoBitmap2.getWidth();
        float hScale = (float) targetHeight / photoBitmap2.getHeight();
        float finalScale = Math.max(wScale, hScale);

        float ratio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            targetWidth = (int) (targetHeight * ratio);

        } else {
            targetHeight = (int) (targetWidth / ratio);

        }

        topMatrix.postScale((float) (targetWidth) / photoBitmap2.getWidth(), (float) (targetHeight) / photoBitmap2.getHeight());
        topMatrix.postTranslate(
                (float) centerX - targetWidth / 2f,
                (float) centerY - targetHeight / 2f
        );

        // Drawing the rectangle first gives SRC_IN the alpha it needs; any part of the rectangle
        // the photo does not cover stays red.
        canvas.drawPath(cornerPath, drawingPaint);

        canvas.drawBitmap(photoBitmap2, topMatrix, paint);

        return bitmap;
    }

}
