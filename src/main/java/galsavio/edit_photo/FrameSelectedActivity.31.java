/*
 * Renders photo frame layers. Each drawFrame method allocates a transparent ARGB bitmap, fills one
 * polygon slot in red, then draws one stored photo through a SRC_IN paint so the photo appears
 * only inside that slot. Polygon corners are design-grid coordinates (out of 500, or 480 for
 * frames 3 and 8) multiplied by squareSize, frameWidth, viewWidth or the width argument, so each
 * slot scales with whichever size it reads. Every method places its photo with the same
 * fit-and-center steps and leaves the result in a Matrix field and the slot in a Path field, which
 * later calls overwrite. The photo fields and size fields must be set before any draw method runs.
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

/**
 * Holds the photos, the size bases and the most recently built matrices and paths that the
 * drawFrame methods share.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Size base for the slots of frames 4, 5 and 9. Their polygons reach y values beyond
     * frameWidth (up to 727/500 of it), so those bitmaps must be taller than they are wide to show
     * the whole slot.
     */
    private int frameWidth;
    /**
     * Photo placed into the frame 5 slot; it must be non-null with nonzero size before drawFrame5
     * runs.
     */
    private Bitmap bitmapFrame4;
    /**
     * photoBitmap feeds frame 1, photoBitmap2 frames 2, 3 and 6, photoBitmap3 frames 4, 7 and 8,
     * and bottomBitmap frame 9. Each must be non-null before its frame is drawn.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap;
    /**
     * Last placement matrix built by each draw method: photoView by frame 1, matrixFive by 5 and
     * bottomMatrix by 9. topMatrix is rebuilt by frames 2, 3 and 6 and thirdMatrix by frames 4, 7
     * and 8, so each holds only the most recent of those calls.
     */
    private Matrix photoView, topMatrix, matrixFive, bottomMatrix, thirdMatrix;
    /**
     * Size base on a 480-unit grid for the slots of frames 3 and 8.
     */
    private int viewWidth;
    /**
     * Last slot polygon per method: leafPath from frame 1, bottomShapePath from 5 and stemPath
     * from 9. cornerPath is rebuilt by frames 2, 3 and 6 and pathThree by frames 4, 7 and 8.
     */
    private Path leafPath, cornerPath, pathThree, stemPath, bottomShapePath;
    /**
     * Size base for the polygons of frames 1 and 6 and for the photo boxes of frames 2 and 7.
     */
    private int squareSize;

    /**
     * Builds the frame 1 layer: a twelve-point slot from squareSize, with photoBitmap fitted into
     * a 148 by 150 box centered at (252, 98) on a 500-unit grid of width. The slot and the photo
     * line up only when squareSize equals width. Bitmap.createBitmap throws if width or height is
     * not positive.
     */
    private Bitmap drawFrame1(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // The code multiplies before it divides in integer math, so with squareSize 1000 this
        // point is (338, 238). When filled, the open contour is closed implicitly back to this
        // start.
        leafPath.moveTo((squareSize * 169) / 500, (squareSize * 119) / 500);
        leafPath.lineTo((squareSize * 171) / 500, (squareSize * 68) / 500);
        leafPath.lineTo((squareSize * 218) / 500, (squareSize * 23) / 500);
        leafPath.lineTo((squareSize * 232) / 500, (squareSize * 18) / 500);
        leafPath.lineTo((squareSize * 272) / 500, (squareSize * 18) / 500);
        leafPath.lineTo((squareSize * 303) / 500, (squareSize * 36) / 500);
        leafPath.lineTo((squareSize * 325) / 500, (squareSize * 66) / 500);
        leafPath.lineTo((squareSize * 332) / 500, (squareSize * 90) / 500);
        leafPath.lineTo((squareSize * 326) / 500, (squareSize * 132) / 500);
        leafPath.lineTo((squareSize * 277) / 500, (squareSize * 179) / 500);
        leafPath.lineTo((squareSize * 221) / 500, (squareSize * 179) / 500);
        leafPath.lineTo((squareSize * 181) / 500, (squareSize * 141) / 500);
        leafPath.lineTo((squareSize * 169) / 500, (squareSize * 119) / 500);

        // SRC_IN keeps the photo only where the path has been filled
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int centerX = (int) ((width * 252) / 500);
        int centerY = (int) ((width * 98) / 500);

        // Fit example with width 500 and an 800x600 photo: the box is 148x150. The photo is
        // landscape, so its width becomes (int)(150*1.333)=200 and both scales come out 0.25. The
        // translate then puts its top-left at (152, 23), so its center lands on (252, 98).
        int imageWidth = (width * 148) / 500;
        int imageHeight = (width * 150) / 500;

        int rightX = (width * 176) / 500;
        int bottomY = (width * 24) / 500;

        photoView = new Matrix();
        float scaleWidth = imageWidth / (float) photoBitmap.getWidth();
        float scaleHeight = imageHeight / (float) photoBitmap.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        // Landscape photos keep the box height and portrait or square ones keep the box width. The
        // other side is stretched to the photo's aspect ratio, so the photo is not distorted and
        // covers nearly all of a near-square box.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        // Recomputed from the adjusted box, the two scales match up to integer truncation, which
        // keeps the aspect ratio.
        scaleWidth = imageWidth / (float) photoBitmap.getWidth();
        scaleHeight = imageHeight / (float) photoBitmap.getHeight();

        // postScale comes first and postTranslate second, so the offset is applied in output
        // pixels and the scaled photo's center maps to (centerX, centerY).
        photoView.postScale(scaleWidth, scaleHeight);
        photoView.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);

        // The path must be filled first. SRC_IN draws the photo only where the bitmap already has
        // alpha, so swapping these two calls would leave the layer transparent. Any part of the
        // slot that the scaled photo does not reach keeps the red fill.
        canvas.drawPath(leafPath, paint2);
        canvas.drawBitmap(photoBitmap, photoView, paint);
        return bitmap;
    }

    /**
     * Frame 2 layer: a six-point slot built from width, with photoBitmap2 fitted into a 202x238
     * box centered at (371, 179) of squareSize. The slot is left in cornerPath and the placement
     * in topMatrix.
     */
    private Bitmap drawFrame2(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        // With width 500 this slot spans x 271 to 473 and y 62 to 303.
        cornerPath.moveTo((width * 271) / 500, (width * 223) / 500);
        cornerPath.lineTo((width * 336) / 500, (width * 242) / 500);
        cornerPath.lineTo((width * 327) / 500, (width * 283) / 500);
        cornerPath.lineTo((width * 429) / 500, (width * 303) / 500);
        cornerPath.lineTo((width * 473) / 500, (width * 98) / 500);
        cornerPath.lineTo((width * 304) / 500, (width * 62) / 500);
        cornerPath.lineTo((width * 271) / 500, (width * 223) / 500);

        int centerX = (squareSize * 371) / 500;
        int centerY = (squareSize * 179) / 500;

        int imageWidth = (squareSize * 202) / 500;
        int imageHeight = (squareSize * 238) / 500;

        int rightX = (squareSize * 270) / 500;
        int bottomY = (squareSize * 64) / 500;

        int paddingPx = dpToPx(11f, getApplicationContext());

        topMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) photoBitmap2.getWidth();
        float scaleHeight = (float) imageHeight / (float) photoBitmap2.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();

        // Example: a 600x800 portrait photo keeps the 202 width and gets height
        // (int)(202/0.75)=269, so both scales are about 0.337.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }
        scaleWidth = (float) imageWidth / (float) photoBitmap2.getWidth();
        scaleHeight = (float) imageHeight / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleWidth, scaleHeight);
        topMatrix.postTranslate((float) centerX - (float) imageWidth / 2, (float) centerY - (float) imageHeight / 2);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(cornerPath, paint2);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);
        return bitmap;
    }

    /**
     * Frame 3 layer: a slot from viewWidth on a 480-unit grid, with photoBitmap2 centered at (257,
     * 264) of width on a 500-unit grid. It overwrites the cornerPath and topMatrix left by frame 2
     * or 6.
     */
    private Bitmap drawFrame3(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        cornerPath.moveTo((viewWidth * 161) / 480, (viewWidth * 161) / 480);
        cornerPath.lineTo((viewWidth * 340) / 480, (viewWidth * 159) / 480);
        cornerPath.lineTo((viewWidth * 339) / 480, (viewWidth * 309) / 480);
        cornerPath.lineTo((viewWidth * 280) / 480, (viewWidth * 312) / 480);
        cornerPath.lineTo((viewWidth * 279) / 480, (viewWidth * 359) / 480);
        cornerPath.lineTo((viewWidth * 159) / 480, (viewWidth * 359) / 480);
        cornerPath.lineTo((viewWidth * 161) / 480, (viewWidth * 161) / 480);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int centerX = (int) ((width * 257) / 500);
        int centerY = (int) ((width * 264) / 500);

        // The box height reads the height argument while the center follows only width, so the
        // photo size changes with the bitmap's height. With a 480x800 bitmap the box is 180x200
        // before fitting.
        int imageWidth = (width * 180) / 480;
        int imageHeight = (height * 200) / 800;

        int rightX = (width * 160) / 480;

        topMatrix = new Matrix();
        float scaleWidth = imageWidth / (float) photoBitmap2.getWidth();
        float scaleHeight = imageHeight / (float) photoBitmap2.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) photoBitmap2.getWidth();
        scaleHeight = imageHeight / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleWidth, scaleHeight);
        topMatrix.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);

        canvas.drawPath(cornerPath, paint2);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);
        return bitmap;
    }

    /**
     * Frame 4 layer: a four-point slot from frameWidth, with photoBitmap3 in a box of
     * width*194/500 by height*196/750 centered at (127, 491) of width. It writes pathThree and
     * thirdMatrix.
     */
    private Bitmap drawFrame4(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        pathThree.moveTo((frameWidth * 51) / 500, (frameWidth * 391) / 500);
        pathThree.lineTo((frameWidth * 226) / 500, (frameWidth * 410) / 500);
        pathThree.lineTo((frameWidth * 207) / 500, (frameWidth * 591) / 500);
        pathThree.lineTo((frameWidth * 27) / 500, (frameWidth * 570) / 500);
        pathThree.lineTo((frameWidth * 51) / 500, (frameWidth * 388) / 500);

        // With a 500x750 bitmap the box is 194x196, centered at (127, 491) within the slot's y
        // range of about 388 to 591.
        int imageWidth = (width * 194) / 500;
        int imageHeight = (height * 196) / 750;

        int rightX = (width * 32) / 500;
        int bottomY = (width * 394) / 500;

        int centerX = (width * 127) / 500;
        int centerY = (width * 491) / 500;

        thirdMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) photoBitmap3.getWidth();
        float scaleHeight = (float) imageHeight / (float) photoBitmap3.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) photoBitmap3.getWidth();
        scaleHeight = imageHeight / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleWidth, scaleHeight);
        thirdMatrix.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return bitmap;
    }

    /**
     * Frame 5 layer: a five-point slot from frameWidth whose y runs from 516/500 to 716/500 of it,
     * so the bitmap must be about 1.43 times frameWidth tall to hold it. bitmapFrame4 goes in a
     * 198-unit box centered at (371, 622) of width.
     */
    private Bitmap drawFrame5(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        bottomShapePath = new Path();
        bottomShapePath.moveTo((frameWidth * 353) / 500, (frameWidth * 516) / 500);
        bottomShapePath.lineTo((frameWidth * 266) / 500, (frameWidth * 606) / 500);
        bottomShapePath.lineTo((frameWidth * 323) / 500, (frameWidth * 716) / 500);
        bottomShapePath.lineTo((frameWidth * 445) / 500, (frameWidth * 695) / 500);
        bottomShapePath.lineTo((frameWidth * 466) / 500, (frameWidth * 575) / 500);
        bottomShapePath.lineTo((frameWidth * 353) / 500, (frameWidth * 516) / 500);

        int centerX = (int) ((width * 371) / 500);
        int centerY = (int) ((width * 622) / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // the photo area starts out square
        int imageWidth = (width * 198) / 500;
        int imageHeight = imageWidth;

        int rightX = (width * 268) / 500;
        int bottomY = (width * 518) / 500;

        matrixFive = new Matrix();
        float scaleWidth = (float) imageWidth / (float) bitmapFrame4.getWidth();
        float scaleHeight = (float) imageHeight / (float) bitmapFrame4.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) bitmapFrame4.getWidth() / (float) bitmapFrame4.getHeight();
        // With a square box, a landscape photo is widened and a portrait one lengthened. For
        // example, width 500 and a 1000x500 photo give a 396x198 area at scale 0.396.
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) bitmapFrame4.getWidth();
        scaleHeight = imageHeight / (float) bitmapFrame4.getHeight();

        matrixFive.postScale(scaleWidth, scaleHeight);
        matrixFive.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);
        canvas.drawPath(bottomShapePath, paint2);
        canvas.drawBitmap(bitmapFrame4, matrixFive, paint);
        return bitmap;
    }

    /**
     * Frame 6 layer: an eleven-point slot from squareSize near the left edge (x 12 to 174 of 500),
     * with photoBitmap2 in a 149x150 box centered at (89, 202) of width. It overwrites cornerPath
     * and topMatrix.
     */
    private Bitmap drawFrame6(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        cornerPath.moveTo((squareSize * 12) / 500, (squareSize * 218) / 500);
        cornerPath.lineTo((squareSize * 14) / 500, (squareSize * 180) / 500);
        cornerPath.lineTo((squareSize * 41) / 500, (squareSize * 138) / 500);
        cornerPath.lineTo((squareSize * 73) / 500, (squareSize * 121) / 500);
        cornerPath.lineTo((squareSize * 111) / 500, (squareSize * 121) / 500);
        cornerPath.lineTo((squareSize * 164) / 500, (squareSize * 160) / 500);
        cornerPath.lineTo((squareSize * 174) / 500, (squareSize * 184) / 500);
        cornerPath.lineTo((squareSize * 166) / 500, (squareSize * 239) / 500);
        cornerPath.lineTo((squareSize * 100) / 500, (squareSize * 286) / 500);
        cornerPath.lineTo((squareSize * 54) / 500, (squareSize * 279) / 500);
        cornerPath.lineTo((squareSize * 14) / 500, (squareSize * 227) / 500);
        cornerPath.lineTo((squareSize * 12) / 500, (squareSize * 218) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The slot comes from squareSize and the photo position from width, so the two coincide
        // only when those sizes are equal.
        int centerX = (int) ((width * 89) / 500);
        int centerY = (int) ((width * 202) / 500);

        int imageWidth = (width * 149) / 500;
        int imageHeight = (width * 150) / 500;

        int rightX = (width * 18) / 500;
        int bottomY = (width * 126) / 500;

        topMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) photoBitmap2.getWidth();
        float scaleHeight = (float) imageHeight / (float) photoBitmap2.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) photoBitmap2.getWidth();
        scaleHeight = imageHeight / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleWidth, scaleHeight);
        topMatrix.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);
        canvas.drawPath(cornerPath, paint2);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);
        return bitmap;
    }

    /**
     * Frame 7 layer: a tilted four-point slot from width, with photoBitmap3 in a 210x238 box
     * centered at (232, 323) of squareSize. It shares pathThree and thirdMatrix with frames 4 and
     * 8, so whichever of them runs last decides what those fields hold.
     */
    private Bitmap drawFrame7(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        pathThree.moveTo((width * 166) / 500, (width * 205) / 500);
        pathThree.lineTo((width * 125) / 500, (width * 412) / 500);
        pathThree.lineTo((width * 292) / 500, (width * 447) / 500);
        pathThree.lineTo((width * 336) / 500, (width * 241) / 500);
        pathThree.lineTo((width * 166) / 500, (width * 205) / 500);
        int centerX = (squareSize * 232) / 500;
        int centerY = (squareSize * 323) / 500;
        int imageWidth = (squareSize * 210) / 500;
        int imageHeight = (squareSize * 238) / 500;
        int rightX = (squareSize * 126) / 500;
        int bottomY = (squareSize * 208) / 500;
        int paddingPx = dpToPx(10.5f, getApplicationContext());

        thirdMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) photoBitmap3.getWidth();
        float scaleHeight = (float) imageHeight / (float) photoBitmap3.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }
        scaleWidth = (float) imageWidth / (float) photoBitmap3.getWidth();
        scaleHeight = (float) imageHeight / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleWidth, scaleHeight);
        // The float casts keep the half-size offset fractional, which matches the 2f division used
        // in the other frames.
        thirdMatrix.postTranslate((float) centerX - (float) imageWidth / 2, (float) centerY - (float) imageHeight / 2);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);

        return bitmap;
    }

    /**
     * Frame 8 layer: a six-point slot from viewWidth whose y reaches 490/480 of it, so the bitmap
     * must be taller than viewWidth. The photoBitmap3 box is width*180/480 by height*178/800,
     * centered on a 500-unit grid of width.
     */
    private Bitmap drawFrame8(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        pathThree.moveTo((viewWidth * 280) / 480, (viewWidth * 310) / 480);
        pathThree.lineTo((viewWidth * 279) / 480, (viewWidth * 462) / 480);
        pathThree.lineTo((viewWidth * 339) / 480, (viewWidth * 460) / 480);
        pathThree.lineTo((viewWidth * 342) / 480, (viewWidth * 490) / 480);
        pathThree.lineTo((viewWidth * 461) / 480, (viewWidth * 487) / 480);
        pathThree.lineTo((viewWidth * 458) / 480, (viewWidth * 311) / 480);
        pathThree.lineTo((viewWidth * 280) / 480, (viewWidth * 310) / 480);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int centerX = (int) ((width * 384) / 500);
        int centerY = (int) ((width * 420) / 500);

        // Example with a 480x800 bitmap: the box is 180x178 and the center truncates to (368,
        // 403).
        int imageWidth = (width * 180) / 480;
        int imageHeight = (height * 178) / 800;

        int rightX = (width * 280) / 480;
        int bottomY = (width * 312) / 480;

        thirdMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) photoBitmap3.getWidth();
        float scaleHeight = (float) imageHeight / (float) photoBitmap3.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) photoBitmap3.getWidth();
        scaleHeight = imageHeight / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleWidth, scaleHeight);
        thirdMatrix.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);

        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return bitmap;
    }

    /**
     * Frame 9 layer: a four-point slot from frameWidth, with bottomBitmap in a box of
     * width*208/500 by height*208/750 centered at (348, 617) of width. stemPath and bottomMatrix
     * are written only here.
     */
    private Bitmap drawFrame9(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        stemPath.moveTo((frameWidth * 276) / 500, (frameWidth * 510) / 500);
        stemPath.lineTo((frameWidth * 234) / 500, (frameWidth * 688) / 500);
        stemPath.lineTo((frameWidth * 408) / 500, (frameWidth * 727) / 500);
        stemPath.lineTo((frameWidth * 447) / 500, (frameWidth * 553) / 500);
        stemPath.lineTo((frameWidth * 276) / 500, (frameWidth * 510) / 500);
        int imageWidth = (width * 208) / 500;
        int imageHeight = (height * 208) / 750;

        int rightX = (width * 238) / 500;
        int bottomY = (width * 516) / 500;

        int centerX = (width * 348) / 500;
        int centerY = (width * 617) / 500;

        bottomMatrix = new Matrix();
        float scaleWidth = (float) imageWidth / (float) bottomBitmap.getWidth();
        float scaleHeight = (float) imageHeight / (float) bottomBitmap.getHeight();
        float scale = Math.max(scaleWidth, scaleHeight);

        float imageRatio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        // Same fit rule as the other frames: a landscape bottomBitmap keeps the box height and
        // widens, while a portrait or square one keeps the width and lengthens.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * imageRatio);
        } else {
            imageHeight = (int) (imageWidth / imageRatio);
        }

        scaleWidth = imageWidth / (float) bottomBitmap.getWidth();
        scaleHeight = imageHeight / (float) bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleWidth, scaleHeight);
        bottomMatrix.postTranslate(centerX - imageWidth / 2f, centerY - imageHeight / 2f);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Filling before drawing is needed for SRC_IN. The returned layer is transparent except
        // for the clipped photo and any red left uncovered inside the slot.
        canvas.drawPath(stemPath, paint2);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, paint);

        return bitmap;
    }
}
