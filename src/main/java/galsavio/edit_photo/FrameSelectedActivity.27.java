/*
 * Builds collage frame layers by clipping photos into polygon shapes, and reads frame numbers from
 * image file names in a folder. Each draw method makes a new transparent bitmap, fills one fixed
 * polygon in red, then draws one photo bitmap field through a SRC_IN paint, so the photo survives
 * only inside that polygon. Polygon points and photo placement are written on a 500-unit grid and
 * scaled with integer arithmetic by squareSize, frameWidth or the target width. The photo bitmaps
 * and size fields must be set before any draw call, and each call replaces a shared path and
 * matrix field, so the last call wins.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import sorting.FileNameComparator;

/**
 * Drag and gesture callbacks come from the implemented interfaces, while the drawing helpers here
 * only read the bitmap and size fields and write the path and matrix fields.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Scale for the polygons of drawSwirlFrame, drawFlowerFrame and drawCornerFrame2; a point (x,
     * y) on the 500 grid lands at squareSize*x/500, so with 720 the value 174 becomes 250 after
     * truncation.
     */
    private int squareSize;
    /**
     * Folder scanned by loadFrameIndexes2; it is created if it does not exist yet.
     */
    private String fourFramePath;
    /**
     * Raw list that loadFrameIndexes2 fills with Integer values, one per png or jpg file, in the
     * sorted file order.
     */
    private ArrayList doubleIconUrlList;
    private FrameSelectedActivity.FrameTouchListener touchListener;
    /**
     * Source photos: photoBitmap feeds the leaf shape, photoBitmap2 both the flower and the stem
     * shapes, photoBitmap3 the berry shape, bottomBitmap the swirl and accentBitmap the corner;
     * each must be non-null before its draw method runs.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap, accentBitmap;
    /**
     * Placement of each photo from the latest draw call, kept after drawing; topMatrix is written
     * by both drawFlowerFrame and drawStemFrame.
     */
    private Matrix photoView, topMatrix, thirdMatrix, bottomMatrix, backMatrix;
    /**
     * Scale for the polygons of drawStemFrame and drawLeafFrame, playing the same role as
     * squareSize.
     */
    private int frameWidth;
    /**
     * Latest polygon of each shape; blobPath is rebuilt by both drawFlowerFrame and drawStemFrame,
     * so it holds whichever ran last.
     */
    private Path blobPath, leafPath, stemPath, cornerPath, pathThree;


    /**
     * Returns a new width by height layer with bottomBitmap clipped to the swirl polygon; the
     * polygon scales by squareSize and the placement by width, so the two line up only when they
     * are equal.
     */
    private Bitmap drawSwirlFrame(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);
        p3.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        // Vertices are straight segments on the 500 grid; a fill closes the outline even without
        // an explicit close call.
        stemPath.moveTo(squareSize * 174 / 500, squareSize * 258 / 500);
        stemPath.lineTo(squareSize * 174 / 500, squareSize * 238 / 500);
        stemPath.lineTo(squareSize * 194 / 500, squareSize * 206 / 500);
        stemPath.lineTo(squareSize * 211 / 500, squareSize * 201 / 500);
        stemPath.lineTo(squareSize * 226 / 500, squareSize * 202 / 500);
        stemPath.lineTo(squareSize * 241 / 500, squareSize * 211 / 500);
        stemPath.lineTo(squareSize * 266 / 500, squareSize * 198 / 500);
        stemPath.lineTo(squareSize * 283 / 500, squareSize * 198 / 500);
        stemPath.lineTo(squareSize * 301 / 500, squareSize * 212 / 500);
        stemPath.lineTo(squareSize * 311 / 500, squareSize * 228 / 500);
        stemPath.lineTo(squareSize * 313 / 500, squareSize * 254 / 500);
        stemPath.lineTo(squareSize * 291 / 500, squareSize * 292 / 500);
        stemPath.lineTo(squareSize * 246 / 500, squareSize * 329 / 500);
        stemPath.lineTo(squareSize * 189 / 500, squareSize * 290 / 500);
        stemPath.lineTo(squareSize * 175 / 500, squareSize * 258 / 500);
        // SRC_IN keeps source color weighted by destination alpha, so the photo drawn later shows
        // only where the red fill already put alpha, and the red itself is replaced there.
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Center of the photo on the 500 grid, (240, 260), which is (480, 520) for width 1000.
        int destWidth2 = width * 240 / 500;
        int destHeight2 = width * 260 / 500;
        int frameW = width * 126 / 500;
        int frameH = width * 114 / 500;
        int offsetX = width * 180 / 500;
        int offsetY = width * 206 / 500;
        bottomMatrix = new Matrix();
        // Fit rule shared by every draw method: a landscape photo gets its height set to the box
        // height, any other photo gets its width set to the box width, and the other side follows
        // the aspect ratio, so it may overflow the box and be clipped by the polygon.
        float scaleX = (float) frameW / bottomBitmap.getWidth();
        float scaleY = (float) frameH / bottomBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float imageRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        // Worked case at width 500: box 126 by 114; a 1000x800 photo has ratio 1.25, giving 142 by
        // 114, while a square photo takes the else branch and becomes 126 by 126.
        int scaledWidth = bottomBitmap.getWidth() > bottomBitmap.getHeight() ? (int) (frameH * imageRatio) : frameW;
        int scaledHeight = bottomBitmap.getWidth() > bottomBitmap.getHeight() ? frameH : (int) (frameW / imageRatio);
        float scaleXReal = (float) scaledWidth / bottomBitmap.getWidth();
        float scaleYReal = (float) scaledHeight / bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleXReal, scaleYReal);
        // Scaling first, then translating by half the scaled size, puts the photo's center on the
        // target point; for 142 by 114 at (240, 260) the top-left lands at (169, 203).
        bottomMatrix.postTranslate(destWidth2 - scaledWidth / 2f, destHeight2 - scaledHeight / 2f);
        // The mask must be drawn before the photo, otherwise SRC_IN finds no alpha and nothing of
        // the photo shows.
        c.drawPath(stemPath, p3);
        c.drawBitmap(bottomBitmap, bottomMatrix, p2);
        return b;
    }

    /**
     * Returns a new width by height layer with photoBitmap3 clipped to a quadrilateral; its path
     * and placement both scale by width, and the box height by height on a 750 grid.
     */
    private Bitmap drawBerryFrame(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);
        p3.setStyle(Paint.Style.FILL);

        // Photo center on the 500 grid, (243, 562); its y lies past width, so the layer must be
        // taller than wide, as in a 500 by 750 target.
        int topRight=width*243/500;
        int bottomLeft=width*562/500;
        pathThree = new Path();
        // The lowest vertex sits at width*703/500, 703 for width 500, so height must be at least
        // about 1.41 times width for the whole shape to fit.
        pathThree.moveTo(width * 257 / 500, width * 441 / 500);
        pathThree.lineTo(width * 99 / 500, width * 469 / 500);
        pathThree.lineTo(width * 139 / 500, width * 703 / 500);
        pathThree.lineTo(width * 382 / 500, width * 661 / 500);
        pathThree.lineTo(width * 341 / 500, width * 437 / 500);
        pathThree.lineTo(width * 262 / 500, width * 456 / 500);
        pathThree.lineTo(width * 257 / 500, width * 441 / 500);

        int middleRight=width*278/500;
        // Box height uses the height on a 750 grid, so at 500 by 750 the box is 278 by 262.
        int lowerRight=height*262/750;
        int leftStripWithCircle=width*102/500;
        int rightStartExtended=width*438/500;
        thirdMatrix = new Matrix();
        float scaleXthird = (float) middleRight / photoBitmap3.getWidth();
        float scaleYthird = (float) lowerRight / photoBitmap3.getHeight();
        float scalethird = Math.max(scaleXthird, scaleYthird);
        float imageRatiothird = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // Same fit rule as the swirl; a 1000x800 photo gives (int)(262*1.25) = 327 by 262 for a
        // 500 by 750 target.
        int scaledWidththird = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? (int) (lowerRight * imageRatiothird) : middleRight;
        int scaledHeightthird = photoBitmap3.getWidth() > photoBitmap3.getHeight() ? lowerRight : (int) (middleRight / imageRatiothird);
        float scaleXRealthird = (float) scaledWidththird / photoBitmap3.getWidth();
        float scaleYRealthird = (float) scaledHeightthird / photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleXRealthird, scaleYRealthird);
        // Centers the scaled photo on (topRight, bottomLeft) by removing half of each scaled side.
        thirdMatrix.postTranslate(topRight - scaledWidththird / 2f, bottomLeft - scaledHeightthird / 2f);
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The quadrilateral is filled first so the SRC_IN photo shows only inside it.
        c.drawPath(pathThree, p3);
        c.drawBitmap(photoBitmap3, thirdMatrix, p2);

        return b;
    }

    // Collects the zero-based frame numbers parsed from the saved png/jpg file names
    private void loadFrameIndexes2() {
        // A fresh list replaces any previous contents, so each call reflects only the folder's
        // current files.
        doubleIconUrlList = new ArrayList<>();
        doubleIconUrlList.clear();
        try {
            // If the folder cannot be created, listFiles returns null and the list stays empty.
            final File rootFolder = new File(fourFramePath);
            if (!rootFolder.exists()) {
                rootFolder.mkdirs();
            }
            File[] listFiles =rootFolder.listFiles();
            String i;
            if (listFiles != null && listFiles.length > 0) {
                // Sorting first makes the list order follow FileNameComparator rather than the
                // file system's order.
                Arrays.sort(listFiles, FileNameComparator.COMPARATOR);
                for (File file : listFiles) {
                    String a = file.getName();
                    // Takes the text between the last underscore and the first dot, so
                    // "frame_3.png" gives "3"; a name with no dot throws before the extension
                    // check.
                    String fileName = a.substring(a.lastIndexOf("_") + 1, a.indexOf("."));
                    // Only names ending in png or jpg are counted; the number is still parsed from
                    // the text cut out above.
                    if (a.endsWith("png") || a.endsWith("jpg")) {
                        i = fileName;
                        // Stores the number minus one, so "frame_3.png" adds 2.
                        doubleIconUrlList.add(Integer.parseInt(i) - 1);
                    }


                }
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric number part, ends the whole scan, keeping only
            // the entries added before it.
            e.printStackTrace();
        }

    }

    /**
     * Returns a new width by height layer with photoBitmap2 clipped to the flower outline,
     * overwriting blobPath and topMatrix.
     */
    private Bitmap drawFlowerFrame(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);

        p3.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        // Outline scaled by squareSize, drawn in the upper right of the square: x runs from 268 to
        // 477 and y from 22 to 231 on the 500 grid.
        blobPath.moveTo(squareSize * 268 / 500, squareSize * 145 / 500);
        blobPath.lineTo(squareSize * 268 / 500, squareSize * 110 / 500);
        blobPath.lineTo(squareSize * 280 / 500, squareSize * 80 / 500);
        blobPath.lineTo(squareSize * 299 / 500, squareSize * 52 / 500);
        blobPath.lineTo(squareSize * 331 / 500, squareSize * 33 / 500);
        blobPath.lineTo(squareSize * 356 / 500, squareSize * 23 / 500);
        blobPath.lineTo(squareSize * 388 / 500, squareSize * 22 / 500);
        blobPath.lineTo(squareSize * 418 / 500, squareSize * 33 / 500);
        blobPath.lineTo(squareSize * 442 / 500, squareSize * 48 / 500);
        blobPath.lineTo(squareSize * 467 / 500, squareSize * 79 / 500);
        blobPath.lineTo(squareSize * 475 / 500, squareSize * 99 / 500);
        blobPath.lineTo(squareSize * 477 / 500, squareSize * 137 / 500);
        blobPath.lineTo(squareSize * 462 / 500, squareSize * 181 / 500);
        blobPath.lineTo(squareSize * 437 / 500, squareSize * 209 / 500);
        blobPath.lineTo(squareSize * 397 / 500, squareSize * 230 / 500);
        blobPath.lineTo(squareSize * 354 / 500, squareSize * 231 / 500);
        blobPath.lineTo(squareSize * 341 / 500, squareSize * 198 / 500);
        blobPath.lineTo(squareSize * 321 / 500, squareSize * 171 / 500);
        blobPath.lineTo(squareSize * 290 / 500, squareSize * 153 / 500);
        blobPath.lineTo(squareSize * 268 / 500, squareSize * 145 / 500);

        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int destWidth2 = width * 374 / 500;
        int destHeight2 = width * 127 / 500;
        // Box width is 210 on the 500 grid; only this value sets the photo size below.
        int frameW = width * 210 / 500;
        int frameH = width * 268 / 500;
        int offsetX = width * 22 / 500;

        topMatrix = new Matrix();
        float scaleX = (float) frameW / photoBitmap2.getWidth();
        // Both sides are measured against frameW, so the photo's shorter side always becomes
        // frameW.
        float scaleY = (float) frameW / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float imageRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        // For width 500, frameW is 210; a 1000x800 photo becomes 262 by 210, and an 800x1000 photo
        // 210 by 262.
        int scaledWidth = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? (int) (frameW * imageRatio) : frameW;
        int scaledHeight = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? frameW : (int) (frameW / imageRatio);

        float scaleXreal = (float) scaledWidth / photoBitmap2.getWidth();
        float scaleYreal = (float) scaledHeight / photoBitmap2.getHeight();
        topMatrix.postScale(scaleXreal, scaleYreal);
        topMatrix.postTranslate(destWidth2 - scaledWidth / 2f, destHeight2 - scaledHeight / 2f);


        // Mask before photo, so SRC_IN limits photoBitmap2 to the flower outline centered near
        // (374, 127) on the 500 grid.
        c.drawPath(blobPath, p3);
        c.drawBitmap(photoBitmap2, topMatrix, p2);


        return b;
    }

    /**
     * Returns a new width by height layer with photoBitmap2 clipped to the stem outline,
     * overwriting the same blobPath and topMatrix as drawFlowerFrame.
     */
    private Bitmap drawStemFrame(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);

        p3.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        // Outline scaled by frameWidth, spanning x 249 to 482 and y 192 to 384 on the 500 grid.
        blobPath.moveTo(frameWidth * 252 / 500, frameWidth * 236 / 500);
        blobPath.lineTo(frameWidth * 291 / 500, frameWidth * 195 / 500);
        blobPath.lineTo(frameWidth * 303 / 500, frameWidth * 192 / 500);
        blobPath.lineTo(frameWidth * 317 / 500, frameWidth * 196 / 500);
        blobPath.lineTo(frameWidth * 333 / 500, frameWidth * 202 / 500);
        blobPath.lineTo(frameWidth * 350 / 500, frameWidth * 202 / 500);
        blobPath.lineTo(frameWidth * 378 / 500, frameWidth * 196 / 500);
        blobPath.lineTo(frameWidth * 396 / 500, frameWidth * 200 / 500);
        blobPath.lineTo(frameWidth * 414 / 500, frameWidth * 208 / 500);
        blobPath.lineTo(frameWidth * 450 / 500, frameWidth * 208 / 500);
        blobPath.lineTo(frameWidth * 472 / 500, frameWidth * 226 / 500);
        blobPath.lineTo(frameWidth * 482 / 500, frameWidth * 244 / 500);
        blobPath.lineTo(frameWidth * 480 / 500, frameWidth * 269 / 500);
        blobPath.lineTo(frameWidth * 472 / 500, frameWidth * 290 / 500);
        blobPath.lineTo(frameWidth * 470 / 500, frameWidth * 315 / 500);
        blobPath.lineTo(frameWidth * 471 / 500, frameWidth * 342 / 500);
        blobPath.lineTo(frameWidth * 465 / 500, frameWidth * 356 / 500);
        blobPath.lineTo(frameWidth * 451 / 500, frameWidth * 371 / 500);
        blobPath.lineTo(frameWidth * 429 / 500, frameWidth * 381 / 500);
        blobPath.lineTo(frameWidth * 417 / 500, frameWidth * 384 / 500);
        blobPath.lineTo(frameWidth * 403 / 500, frameWidth * 377 / 500);
        blobPath.lineTo(frameWidth * 364 / 500, frameWidth * 363 / 500);
        blobPath.lineTo(frameWidth * 336 / 500, frameWidth * 366 / 500);
        blobPath.lineTo(frameWidth * 300 / 500, frameWidth * 372 / 500);
        blobPath.lineTo(frameWidth * 274 / 500, frameWidth * 361 / 500);
        blobPath.lineTo(frameWidth * 264 / 500, frameWidth * 347 / 500);
        blobPath.lineTo(frameWidth * 261 / 500, frameWidth * 326 / 500);
        blobPath.lineTo(frameWidth * 257 / 500, frameWidth * 306 / 500);
        blobPath.lineTo(frameWidth * 249 / 500, frameWidth * 281 / 500);
        blobPath.lineTo(frameWidth * 252 / 500, frameWidth * 236 / 500);
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int frameW = width * 242 / 500;
        // Box height uses height on a 750 grid, so a 500 by 750 target gives a 242 by 196 box.
        int frameH = height * 196 / 750;
        int offsetX = width * 244 / 500;
        int offsetY = width * 189 / 500;
        // Photo center (370, 284) on the 500 grid, inside the outline's span of x 249 to 482 and y
        // 192 to 384.
        int destCenterX = width * 370 / 500;
        int destCenterY = width * 284 / 500;
        topMatrix = new Matrix();
        float scaleX = (float) frameW / photoBitmap2.getWidth();
        float scaleY = (float) frameH / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float imageRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        // Landscape photos fit by box height, others by box width; at 500 by 750 a 1000x800 photo
        // becomes 245 by 196.
        int scaledWidth = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? (int) (frameH * imageRatio) : frameW;
        int scaledHeight = photoBitmap2.getWidth() > photoBitmap2.getHeight() ? frameH : (int) (frameW / imageRatio);
        float scaleXreal = (float) scaledWidth / photoBitmap2.getWidth();
        float scaleYreal = (float) scaledHeight / photoBitmap2.getHeight();
        topMatrix.postScale(scaleXreal, scaleYreal);
        topMatrix.postTranslate(destCenterX - scaledWidth / 2f, destCenterY - scaledHeight / 2f);
        c.drawPath(blobPath, p3);
        c.drawBitmap(photoBitmap2, topMatrix, p2);


        return b;
    }

    /**
     * Returns a new width by height layer with photoBitmap clipped to a pentagon near the top-left
     * corner, overwriting leafPath and photoView.
     */
    private Bitmap drawLeafFrame(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);

        p3.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // Pentagon on the 500 grid scaled by frameWidth, spanning x 29 to 228 and y 28 to 231.
        leafPath.moveTo(frameWidth * 85 / 500, frameWidth * 28 / 500);
        leafPath.lineTo(frameWidth * 29 / 500, frameWidth * 140 / 500);
        leafPath.lineTo(frameWidth * 118 / 500, frameWidth * 231 / 500);
        leafPath.lineTo(frameWidth * 228 / 500, frameWidth * 174 / 500);
        leafPath.lineTo(frameWidth * 210 / 500, frameWidth * 50 / 500);
        leafPath.lineTo(frameWidth * 85 / 500, frameWidth * 28 / 500);

        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Box of 198 by 196 on the 500 grid; left and topLeft play no part in the placement below.
        int middle=width*198/500;
        int topMiddle=width*196/500;
        int left=width*30/500;
        int topLeft=width*32/500;
        int rightStrip=width*131/500;
        int rightStripHeight=width*122/500;
        photoView = new Matrix();
        float scaleX = (float) middle / photoBitmap.getWidth();
        float scaleY = (float) topMiddle / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float imageRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // Fit rule as in the other shapes; at width 500 a square photo becomes 198 by 198.
        int scaledWidth = photoBitmap.getWidth() > photoBitmap.getHeight() ? (int) (topMiddle * imageRatio) : middle;
        int scaledHeight = photoBitmap.getWidth() > photoBitmap.getHeight() ? topMiddle : (int) (middle / imageRatio);
        float scaleXreal = (float) scaledWidth / photoBitmap.getWidth();
        float scaleYreal = (float) scaledHeight / photoBitmap.getHeight();
        photoView.postScale(scaleXreal, scaleYreal);
        // Centers the photo on (131, 122) on the 500 grid, near the middle of the pentagon.
        photoView.postTranslate(rightStrip - scaledWidth / 2f, rightStripHeight - scaledHeight / 2f);
        c.drawPath(leafPath, p3);
        c.drawBitmap(photoBitmap, photoView, p2);


        return b;
    }

    /**
     * Returns a new width by height layer with accentBitmap clipped to the corner outline,
     * overwriting cornerPath and backMatrix.
     */
    private Bitmap drawCornerFrame2(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.RED);
        Canvas c = new Canvas(b);

        p3.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        // Outline scaled by squareSize in the right part of the square, spanning x 330 to 487 and
        // y 143 to 297 on the 500 grid.
        cornerPath.moveTo(squareSize * 338 / 500, squareSize * 241 / 500);
        cornerPath.lineTo(squareSize * 330 / 500, squareSize * 220 / 500);
        cornerPath.lineTo(squareSize * 344 / 500, squareSize * 178 / 500);
        cornerPath.lineTo(squareSize * 375 / 500, squareSize * 165 / 500);
        cornerPath.lineTo(squareSize * 380 / 500, squareSize * 165 / 500);
        cornerPath.lineTo(squareSize * 397 / 500, squareSize * 173 / 500);
        cornerPath.lineTo(squareSize * 417 / 500, squareSize * 149 / 500);
        cornerPath.lineTo(squareSize * 438 / 500, squareSize * 143 / 500);
        cornerPath.lineTo(squareSize * 469 / 500, squareSize * 157 / 500);
        cornerPath.lineTo(squareSize * 483 / 500, squareSize * 180 / 500);
        cornerPath.lineTo(squareSize * 487 / 500, squareSize * 203 / 500);
        cornerPath.lineTo(squareSize * 486 / 500, squareSize * 224 / 500);
        cornerPath.lineTo(squareSize * 442 / 500, squareSize * 297 / 500);
        cornerPath.lineTo(squareSize * 363 / 500, squareSize * 271 / 500);
        cornerPath.lineTo(squareSize * 337 / 500, squareSize * 238 / 500);
        cornerPath.lineTo(squareSize * 338 / 500, squareSize * 241 / 500);
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Photo center (412, 221) on the 500 grid, inside the outline.
        int destWidth2 = width * 412 / 500;
        int destHeight2 = width * 221 / 500;
        int frameW2 = width * 142 / 500;
        int frameH2 = width * 136 / 500;
        int offsetX2 = width * 338 / 500;
        int backRatio = width * 152 / 500;
        backMatrix=new Matrix();
        float scaleX = (float) frameW2 / accentBitmap.getWidth();
        float scaleY = (float) frameH2 / accentBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float imageRatio = (float) accentBitmap.getWidth() / accentBitmap.getHeight();
        // Box 142 by 136 at width 500; a 1000x800 accent photo becomes 170 by 136, and a square
        // one 142 by 142.
        int scaledWidth = accentBitmap.getWidth() > accentBitmap.getHeight() ? (int) (frameH2 * imageRatio) : frameW2;
        int scaledHeight = accentBitmap.getWidth() > accentBitmap.getHeight() ? frameH2 : (int) (frameW2 / imageRatio);
        float scaleXreal = (float) scaledWidth / accentBitmap.getWidth();
        float scaleYreal = (float) scaledHeight / accentBitmap.getHeight();
        backMatrix.postScale(scaleXreal, scaleYreal);

        // Translation is applied after the scale, so the half-size offsets use the scaled sides.
        backMatrix.postTranslate(destWidth2 - scaledWidth / 2f, destHeight2 - scaledHeight / 2f);
        c.drawPath(cornerPath, p3);
        c.drawBitmap(accentBitmap, backMatrix, p2);

        // The caller gets a new bitmap on each call; nothing here recycles it or the earlier ones.
        return b;
    }

}
