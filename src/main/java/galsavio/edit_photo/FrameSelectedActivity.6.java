/*
 * Builds one layer bitmap per frame slot. Each private method fills a fixed polygon onto a new
 * transparent ARGB bitmap, then draws one source photo over it with SRC_IN, so the photo shows
 * only inside the polygon. Vertices are integer coordinates on a 500-unit grid (480 for the tall
 * slot), scaled by squareSize or canvasWidth. The photo is scaled by one uniform factor to a
 * target box and centred on a fixed point. Callers must set squareSize and the source bitmap
 * fields first; every call replaces the Path and Matrix fields it writes.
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

import base.BaseActivity;

// Drawing routines that clip the selected photos into the frame's shapes.
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Source photos, one per slot: photoBitmap feeds drawCornerFrame, photoBitmap2 drawSlantFrame,
     * photoBitmap3 drawBowFrame, bottomBitmap drawTallFrame, accentBitmap drawBlobFrame, and
     * bitmapFrame4 both drawPetalFrame and drawRoundFrame. Each must be non-null before its method
     * runs, since its width and height are read.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;
    private Bitmap bitmapFrame4;
    /**
     * Clip outlines, rebuilt from scratch on every call, so only the latest call's outline is
     * held. bottomShapePath is written by both drawPetalFrame and drawRoundFrame, so the later of
     * the two wins.
     */
    private Path leafPath;
    private Path cornerPath;
    private Path pathThree;
    private Path stemPath;
    private Path blobPath;
    private Path bottomShapePath;
    /**
     * Side of the square that the 500-unit vertex grids map onto; a vertex at 250 lands at
     * squareSize / 2, truncated toward zero.
     */
    private int squareSize;
    /**
     * Photo placement matrices, recreated per call; matrixFive is shared by drawPetalFrame and
     * drawRoundFrame in the same way as bottomShapePath.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;
    private Matrix matrixFive;

    /**
     * Returns a canvasWidth x canvasHeight bitmap that is transparent except for accentBitmap
     * clipped to a rounded blob near the lower left of the grid.
     */
    private Bitmap drawBlobFrame(int canvasWidth, int canvasHeight) {
        // ARGB_8888 starts fully transparent, which SRC_IN relies on: pixels outside the blob keep
        // alpha 0, so the photo is dropped there.
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Only the fill's alpha matters to SRC_IN; the red shows only where the blob is not
        // covered by the scaled photo.
        fillPaint.setColor(Color.RED);

        Canvas canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        // Multiply before divide keeps precision in integer math. With squareSize 720 the first
        // point is x = 98 * 720 / 500 = 141 (141.12 truncated), y = 401 * 720 / 500 = 577.
        blobPath.moveTo((98 * squareSize / 500), (401 * squareSize / 500));
        blobPath.lineTo((101 * squareSize / 500), (362 * squareSize / 500));
        blobPath.lineTo((121 * squareSize / 500), (330 * squareSize / 500));
        blobPath.lineTo((144 * squareSize / 500), (310 * squareSize / 500));
        blobPath.lineTo((169 * squareSize / 500), (299 * squareSize / 500));
        blobPath.lineTo((200 * squareSize / 500), (297 * squareSize / 500));
        blobPath.lineTo((241 * squareSize / 500), (311 * squareSize / 500));
        blobPath.lineTo((268 * squareSize / 500), (341 * squareSize / 500));
        blobPath.lineTo((277 * squareSize / 500), (376 * squareSize / 500));
        blobPath.lineTo((275 * squareSize / 500), (418 * squareSize / 500));
        blobPath.lineTo((254 * squareSize / 500), (449 * squareSize / 500));
        blobPath.lineTo((221 * squareSize / 500), (472 * squareSize / 500));
        blobPath.lineTo((205 * squareSize / 500), (476 * squareSize / 500));
        blobPath.lineTo((160 * squareSize / 500), (472 * squareSize / 500));
        blobPath.lineTo((120 * squareSize / 500), (447 * squareSize / 500));
        blobPath.lineTo((109 * squareSize / 500), (432 * squareSize / 500));
        // Repeats the starting vertex so the outline returns to its origin; FILL style would close
        // the shape regardless.
        blobPath.lineTo((98 * squareSize / 500), (401 * squareSize / 500));

        // Only draw the photo where the clip shape was painted
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The target box and centre scale with canvasWidth while the blob scales with squareSize,
        // so photo and blob line up only when the two are equal.
        int smallWidth = canvasWidth * 180 / 500;
        int smallHeight = canvasWidth * 178 / 500;
        int cX = canvasWidth * 191 / 500;
        int cY = canvasWidth * 392 / 500;
        int x = (canvasWidth * 98 / 500);
        int y = (canvasWidth * 298 / 500);

        backMatrix = new Matrix();

        // Calculate a destination scale
        float xScale = ((float) smallWidth) / accentBitmap.getWidth();
        float yScale = ((float) smallHeight) / accentBitmap.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) accentBitmap.getWidth() / accentBitmap.getHeight();
        // Landscape keeps the box height and widens to match the ratio; portrait keeps the box
        // width and grows taller. With canvasWidth 500 (box 180 x 178) and a 1000 x 500 photo,
        // ratio is 2.0, so smallWidth becomes 356 and smallHeight stays 178.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / accentBitmap.getWidth();
        yScale = ((float) smallHeight) / accentBitmap.getHeight();
        backMatrix.postScale(xScale, yScale);
        // Scale is applied first, then translation, so the offset is in canvas pixels. Continuing
        // the example, the photo's top-left goes to (191 - 178, 392 - 89) = (13, 303), covering x
        // 13..369 and y 303..481 around the blob's 98..277 by 297..476.
        backMatrix.postTranslate(cX - smallWidth / 2.0f, cY - smallHeight / 2.0f);

        // Place the content
        canvas.drawPath(blobPath, fillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, bitmapPaint);

        return resultBitmap;


    }

    /**
     * Same pipeline as drawBlobFrame, clipping bitmapFrame4 to a four-sided tilted quadrilateral
     * in the lower right. It writes bottomShapePath and matrixFive, the same fields drawRoundFrame
     * writes.
     */
    private Bitmap drawPetalFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        bottomShapePath = new Path();
        // Four corners plus a repeat of the first. With squareSize 500 they span x 197..392 and y
        // 323..479.
        bottomShapePath.moveTo((197 * squareSize / 500), (451 * squareSize / 500));
        bottomShapePath.lineTo((219 * squareSize / 500), (323 * squareSize / 500));
        bottomShapePath.lineTo((392 * squareSize / 500), (349 * squareSize / 500));
        bottomShapePath.lineTo((374 * squareSize / 500), (479 * squareSize / 500));
        bottomShapePath.lineTo((197 * squareSize / 500), (451 * squareSize / 500));

        // Only draw the photo where the clip shape was painted
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Box of 184 x 146 and centre (299, 400) in canvasWidth/500 units; like the blob, this
        // matches the quadrilateral only when canvasWidth equals squareSize.
        int smallWidth = canvasWidth * 184 / 500;
        int smallHeight = canvasWidth * 146 / 500;
        int cX = canvasWidth * 299 / 500;
        int cY = canvasWidth * 400 / 500;
        int x = (canvasWidth * 204 / 500);
        int y = (canvasWidth * 328 / 500);

        matrixFive = new Matrix();

        // Calculate a destination scale
        float xScale = ((float) smallWidth) / bitmapFrame4.getWidth();
        float yScale = ((float) smallHeight) / bitmapFrame4.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight();
        // Example at canvasWidth 500 with an 800 x 400 photo: ratio 2.0, so smallWidth = (int)
        // (146 * 2.0) = 292 and height stays 146. The photo then spans x 153..445 and y 327..473.
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / bitmapFrame4.getWidth();
        yScale = ((float) smallHeight) / bitmapFrame4.getHeight();
        matrixFive.postScale(xScale, yScale);
        // Centred on (cX, cY): the offset is half the fitted size subtracted from the centre
        // point.
        matrixFive.postTranslate(cX - smallWidth / 2.0f, cY - smallHeight / 2.0f);

        // Place the content
        canvas.drawPath(bottomShapePath, fillPaint);
        canvas.drawBitmap(bitmapFrame4, matrixFive, bitmapPaint);

        return resultBitmap;

    }

    /**
     * Clips photoBitmap2 to a slanted seven-point shape on the right side. Unlike the other
     * methods, both the outline and the photo box scale with squareSize, so they stay aligned
     * whatever canvasWidth is.
     */
    private Bitmap drawSlantFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        // At squareSize 500 the shape spans x 185..465 and y 210..490.
        cornerPath.moveTo((185 * squareSize / 500), (390 * squareSize / 500));
        cornerPath.lineTo((359 * squareSize / 500), (213 * squareSize / 500));
        cornerPath.lineTo((403 * squareSize / 500), (210 * squareSize / 500));
        cornerPath.lineTo((465 * squareSize / 500), (467 * squareSize / 500));
        cornerPath.lineTo((372 * squareSize / 500), (490 * squareSize / 500));
        cornerPath.lineTo((306 * squareSize / 500), (480 * squareSize / 500));
        cornerPath.lineTo((232 * squareSize / 500), (441 * squareSize / 500));
        cornerPath.lineTo((185 * squareSize / 500), (390 * squareSize / 500));

        // Box of 262 x 252 and centre (340, 350), all in squareSize/500 units.
        int smallWidth = 262 * squareSize / 500;
        int smallHeight = 252 * squareSize / 500;
        int cX = 340 * squareSize / 500;
        int cY = 350 * squareSize / 500;
        int x = (196 * squareSize / 500);
        int y = (224 * squareSize / 500);

        topMatrix = new Matrix();

        float xScale = ((float) smallWidth) / photoBitmap2.getWidth();
        float yScale = ((float) smallHeight) / photoBitmap2.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        // Example with a 600 x 900 portrait photo at squareSize 500: ratio 0.667, so smallHeight =
        // (int) (262 / 0.667) = 393 and width stays 262.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        xScale = ((float) smallWidth) / photoBitmap2.getWidth();
        yScale = ((float) smallHeight) / photoBitmap2.getHeight();
        topMatrix.postScale(xScale, yScale);
        // The top-left is the centre minus half the fitted size. In the example that is (340 -
        // 131, 350 - 196.5) = (209, 153.5).
        topMatrix.postTranslate(cX - smallWidth / 2.0f, cY - smallHeight / 2.0f);

        // Set here rather than before the matrix work; it only has to be in place before
        // drawBitmap below.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


        // Place the content
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, bitmapPaint);

        return resultBitmap;

    }

    /**
     * Clips bottomBitmap to a tall column at the lower left. Its outline uses a 480-unit grid on
     * canvasWidth, while the box height follows canvasHeight on an 800-unit scale.
     */
    private Bitmap drawTallFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 480-unit width
        fillPaint.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        // Grid values are divided by 480 and multiplied by canvasWidth; y values above 480 put the
        // column below a square of side canvasWidth. With canvasWidth 480 it spans x 20..198 and y
        // 405..785.
        stemPath.moveTo((20 * canvasWidth / 480), (785 * canvasWidth / 480));
        stemPath.lineTo((22 * canvasWidth / 480), (407 * canvasWidth / 480));
        stemPath.lineTo((146 * canvasWidth / 480), (405 * canvasWidth / 480));
        stemPath.lineTo((154 * canvasWidth / 480), (452 * canvasWidth / 480));
        stemPath.lineTo((173 * canvasWidth / 480), (489 * canvasWidth / 480));
        stemPath.lineTo((198 * canvasWidth / 480), (516 * canvasWidth / 480));
        stemPath.lineTo((198 * canvasWidth / 480), (784 * canvasWidth / 480));
        stemPath.lineTo((20 * canvasWidth / 480), (785 * canvasWidth / 480));

        // At 480 x 800 the box is 182 x 386. In the portrait branch, smallHeight is replaced by
        // one derived from smallWidth, so canvasHeight only affects landscape photos.
        int smallWidth = 182 * canvasWidth / 480;
        int smallHeight = 386 * canvasHeight / 800;
        int cX = 18 * canvasWidth / 480;
        int cY = 402 * canvasWidth / 480;
        int x = (107 * canvasWidth / 480);
        int y = (593 * canvasWidth / 480);

        bottomMatrix = new Matrix();

        // Calculate a destination scale
        float xScale = ((float) smallWidth) / bottomBitmap.getWidth();
        float yScale = ((float) smallHeight) / bottomBitmap.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        // Example at 480 x 800 with a 300 x 600 photo: ratio 0.5, so smallHeight = (int) (182 /
        // 0.5) = 364 and width stays 182.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / bottomBitmap.getWidth();
        yScale = ((float) smallHeight) / bottomBitmap.getHeight();
        bottomMatrix.postScale(xScale, yScale);
        // This slot centres on (x, y) = (107, 593) at canvasWidth 480. The example photo therefore
        // spans x 16..198 and y 411..775.
        bottomMatrix.postTranslate(x - smallWidth / 2.0f, y - smallHeight / 2.0f);

        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


        // Place the content
        canvas.drawPath(stemPath, fillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, bitmapPaint);

        return resultBitmap;

    }

    /**
     * Clips photoBitmap3 to a rounded seventeen-point outline in the left middle of the grid. The
     * outline scales with squareSize and the placement with canvasWidth.
     */
    private Bitmap drawBowFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        // At squareSize 500 the outline spans x 29..282 and y 218..471.
        pathThree.moveTo((29 * squareSize / 500), (355 * squareSize / 500));
        pathThree.lineTo((30 * squareSize / 500), (315 * squareSize / 500));
        pathThree.lineTo((47 * squareSize / 500), (280 * squareSize / 500));
        pathThree.lineTo((78 * squareSize / 500), (243 * squareSize / 500));
        pathThree.lineTo((127 * squareSize / 500), (218 * squareSize / 500));
        pathThree.lineTo((180 * squareSize / 500), (218 * squareSize / 500));
        pathThree.lineTo((228 * squareSize / 500), (239 * squareSize / 500));
        pathThree.lineTo((266 * squareSize / 500), (283 * squareSize / 500));
        pathThree.lineTo((282 * squareSize / 500), (331 * squareSize / 500));
        pathThree.lineTo((280 * squareSize / 500), (370 * squareSize / 500));
        pathThree.lineTo((263 * squareSize / 500), (413 * squareSize / 500));
        pathThree.lineTo((203 * squareSize / 500), (462 * squareSize / 500));
        pathThree.lineTo((170 * squareSize / 500), (471 * squareSize / 500));
        pathThree.lineTo((122 * squareSize / 500), (465 * squareSize / 500));
        pathThree.lineTo((75 * squareSize / 500), (439 * squareSize / 500));
        pathThree.lineTo((49 * squareSize / 500), (411 * squareSize / 500));
        pathThree.lineTo((31 * squareSize / 500), (370 * squareSize / 500));
        pathThree.lineTo((29 * squareSize / 500), (355 * squareSize / 500));

        // Box of 255 x 254 in canvasWidth/500 units; placement below centres on (x, y), which is
        // (165, 340) at canvasWidth 500.
        int smallWidth = 255 * canvasWidth / 500;
        int smallHeight = 254 * canvasWidth / 500;
        int cX = 27 * canvasWidth / 500;
        int cY = 216 * canvasWidth / 500;
        int x = (165 * canvasWidth / 500);
        int y = (340 * canvasWidth / 500);

        thirdMatrix = new Matrix();

        // Calculate a destination scale
        float xScale = ((float) smallWidth) / photoBitmap3.getWidth();
        float yScale = ((float) smallHeight) / photoBitmap3.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // Example at canvasWidth 500 with a 1200 x 800 photo: ratio 1.5, so smallWidth = (int)
        // (254 * 1.5) = 381 and height stays 254.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / photoBitmap3.getWidth();
        yScale = ((float) smallHeight) / photoBitmap3.getHeight();
        thirdMatrix.postScale(xScale, yScale);
        // Offsets by half the fitted size from (x, y). In the example that gives top-left (165 -
        // 190.5, 340 - 127) = (-25.5, 213); the negative part falls off the canvas.
        thirdMatrix.postTranslate(x - smallWidth / 2.0f, y - smallHeight / 2.0f);

        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


        // Place the content
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, bitmapPaint);

        return resultBitmap;

    }

    /**
     * Clips bitmapFrame4 to a rounded outline at the lower right. The target box is square, so the
     * photo's shorter side always equals the box side. It writes bottomShapePath and matrixFive,
     * the same fields drawPetalFrame writes.
     */
    private Bitmap drawRoundFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        bottomShapePath = new Path();
        // At squareSize 500 the outline spans x 304..482 and y 294..471.
        bottomShapePath.moveTo((304 * squareSize / 500), (407 * squareSize / 500));
        bottomShapePath.lineTo((305 * squareSize / 500), (361 * squareSize / 500));
        bottomShapePath.lineTo((329 * squareSize / 500), (320 * squareSize / 500));
        bottomShapePath.lineTo((366 * squareSize / 500), (296 * squareSize / 500));
        bottomShapePath.lineTo((411 * squareSize / 500), (294 * squareSize / 500));
        bottomShapePath.lineTo((450 * squareSize / 500), (311 * squareSize / 500));
        bottomShapePath.lineTo((474 * squareSize / 500), (339 * squareSize / 500));
        bottomShapePath.lineTo((482 * squareSize / 500), (369 * squareSize / 500));
        bottomShapePath.lineTo((480 * squareSize / 500), (409 * squareSize / 500));
        bottomShapePath.lineTo((455 * squareSize / 500), (449 * squareSize / 500));
        bottomShapePath.lineTo((421 * squareSize / 500), (469 * squareSize / 500));
        bottomShapePath.lineTo((370 * squareSize / 500), (471 * squareSize / 500));
        bottomShapePath.lineTo((331 * squareSize / 500), (447 * squareSize / 500));
        bottomShapePath.lineTo((304 * squareSize / 500), (407 * squareSize / 500));

        // Only draw the photo where the clip shape was painted
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Single box side used for both axes; the height is derived in the branch below.
        int smallWidth = canvasWidth * 178 / 500;
        int cX = canvasWidth * 397 / 500;
        int cY = canvasWidth * 389 / 500;
        int x = (canvasWidth * 304 / 500);
        int y = (canvasWidth * 294 / 500);

        matrixFive = new Matrix();

        // Calculate a destination scale from a square target box
        float xScale = ((float) smallWidth) / bitmapFrame4.getWidth();
        float yScale = ((float) smallWidth) / bitmapFrame4.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight();
        int smallHeight;
        // Landscape keeps the height at the box side and widens by the ratio; portrait keeps the
        // width and derives the height. Example at canvasWidth 1000 with a 600 x 800 photo: side
        // 356, ratio 0.75, smallHeight = (int) (356 / 0.75) = 474.
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            smallHeight = smallWidth;
            smallWidth = (int) (smallWidth * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / bitmapFrame4.getWidth();
        yScale = ((float) smallHeight) / bitmapFrame4.getHeight();
        matrixFive.postScale(xScale, yScale);
        // Centres on (cX, cY). In the example that is (794, 778), giving top-left (616, 541).
        matrixFive.postTranslate(cX - smallWidth / 2.0f, cY - smallHeight / 2.0f);

        // Place the content
        canvas.drawPath(bottomShapePath, fillPaint);
        canvas.drawBitmap(bitmapFrame4, matrixFive, bitmapPaint);

        return resultBitmap;

    }

    /**
     * Clips photoBitmap to a leaf-like outline in the upper left of the grid. Placement is centred
     * on (x, y) and scaled by canvasWidth, while the outline scales by squareSize.
     */
    private Bitmap drawCornerFrame(int canvasWidth, int canvasHeight) {

        Bitmap resultBitmap;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas canvas;

        canvas = new Canvas(resultBitmap);

        // Clip shape, laid out on a 500-unit square
        fillPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // At squareSize 500 the outline spans x 20..201 and y 43..225. It steps in to (158, 146)
        // before going out again, so the left half is not convex.
        leafPath.moveTo((21 * squareSize / 500), (150 * squareSize / 500));
        leafPath.lineTo((20 * squareSize / 500), (109 * squareSize / 500));
        leafPath.lineTo((70 * squareSize / 500), (51 * squareSize / 500));
        leafPath.lineTo((90 * squareSize / 500), (45 * squareSize / 500));
        leafPath.lineTo((120 * squareSize / 500), (43 * squareSize / 500));
        leafPath.lineTo((166 * squareSize / 500), (61 * squareSize / 500));
        leafPath.lineTo((182 * squareSize / 500), (82 * squareSize / 500));
        leafPath.lineTo((199 * squareSize / 500), (111 * squareSize / 500));
        leafPath.lineTo((201 * squareSize / 500), (152 * squareSize / 500));
        leafPath.lineTo((158 * squareSize / 500), (146 * squareSize / 500));
        leafPath.lineTo((168 * squareSize / 500), (202 * squareSize / 500));
        leafPath.lineTo((130 * squareSize / 500), (225 * squareSize / 500));
        leafPath.lineTo((79 * squareSize / 500), (225 * squareSize / 500));
        leafPath.lineTo((40 * squareSize / 500), (194 * squareSize / 500));
        leafPath.lineTo((22 * squareSize / 500), (168 * squareSize / 500));
        leafPath.lineTo((21 * squareSize / 500), (150 * squareSize / 500));

        // Only draw the photo where the clip shape was painted
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Box of 170 x 168 in canvasWidth/500 units; placement centres on (x, y), which is (111,
        // 135) at canvasWidth 500.
        int smallWidth = canvasWidth * 170 / 500;
        int smallHeight = canvasWidth * 168 / 500;
        int cX = canvasWidth * 26 / 500;
        int cY = canvasWidth * 50 / 500;
        int x = (canvasWidth * 111 / 500);
        int y = (canvasWidth * 135 / 500);

        leftMatrix = new Matrix();

        // Calculate a destination scale
        float xScale = ((float) smallWidth) / photoBitmap.getWidth();
        float yScale = ((float) smallHeight) / photoBitmap.getHeight();
        float scaleAspect = Math.max(xScale, yScale);

        // Fit the target box to the image's aspect ratio
        float ratio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // Example at canvasWidth 500 with a 400 x 400 photo: width is not greater than height, so
        // the portrait branch runs with ratio 1.0, and smallHeight becomes 170 to match the width.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            smallWidth = (int) (smallHeight * ratio);
        } else {
            smallHeight = (int) (smallWidth / ratio);
        }

        // Scale to the fitted size and center it
        xScale = ((float) smallWidth) / photoBitmap.getWidth();
        yScale = ((float) smallHeight) / photoBitmap.getHeight();
        leftMatrix.postScale(xScale, yScale);
        // In the example the scale is 170 / 400 = 0.425 on both axes. The top-left lands at (111 -
        // 85, 135 - 85) = (26, 50).
        leftMatrix.postTranslate(x - smallWidth / 2.0f, y - smallHeight / 2.0f);

        // Place the content
        canvas.drawPath(leafPath, fillPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, bitmapPaint);

        // The returned bitmap holds only this slot's pixels, with everything outside the leaf left
        // transparent.
        return resultBitmap;

    }
}
