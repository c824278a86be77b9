/*
 * Builds masked photo tiles for a multi-photo frame: each create method paints one opaque polygon,
 * scaled from a 500-unit design grid, onto a new transparent bitmap, then draws one of the photo
 * fields through it with SRC_IN so the photo shows only inside the polygon. Each builder also
 * stores its polygon and its placement matrix in fields, replacing whatever an earlier call left
 * there. leafPath and leftMatrix are shared by the petal and top builders, so the one called last
 * wins. The photo bitmaps and the frameWidth or squareSize field must be set before a builder
 * runs. Separately, loadPhotoIndexes turns the names of saved png or jpg files under fiveFramePath
 * into slot indexes.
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

import base.BaseActivity;
import comparator.FileNameComparator;

/**
 * Outlines are scaled by squareSize or frameWidth, or in one case by w, while photo boxes always
 * scale by the w argument, so shape and photo line up only when that field equals w.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Rebuilt by both createPetalFrame3 and createTopFrame2; it holds the outline of whichever ran
     * last.
     */
    private Path leafPath;
    /**
     * Scale for the petal and leaf outlines: each design coordinate is multiplied by it and then
     * divided by 500, so 250 maps to squareSize / 2 with integer truncation.
     */
    private int squareSize;
    /**
     * Placement matrices kept after each build, mapping photo pixels to tile pixels: leftMatrix
     * for photoBitmap, topMatrix for photoBitmap2, thirdMatrix for photoBitmap3, backMatrix for
     * accentBitmap and matrixFive for bitmapFrame4.
     */
    private Matrix leftMatrix, topMatrix, thirdMatrix, backMatrix,matrixFive;
    /**
     * Source photos; each must be non-null before the builder that draws it runs, or its getWidth
     * call throws.
     */
    private Bitmap photoBitmap,photoBitmap2,photoBitmap3,accentBitmap;

    private Path cornerPath, blobPath, bottomShapePath;
    /**
     * Scale for the blob, top leaf and bottom outlines, applied the same way as squareSize.
     */
    private int frameWidth;

    private Path pathThree;

    private FrameTouchListener slotThree;

    /**
     * Raw list holding Integer slot indexes; loadPhotoIndexes replaces it with a new list on every
     * call.
     */
    private ArrayList fiveHiddenIcons;
    /**
     * Directory scanned by loadPhotoIndexes; it is created if absent.
     */
    private String fiveFramePath;
    private Bitmap bitmapFrame4;

    private Bitmap createLeftFrame2(int w, int h) {
        // A fresh, fully transparent bitmap, so everything outside the polygon stays clear in the
        // result.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Only the alpha of this colour matters: it marks the polygon pixels that SRC_IN will
        // keep.
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        // Triangle in design units scaled by frameWidth; multiplying before dividing keeps
        // precision, e.g. frameWidth 1000 puts the first point at (72, 1462). Its y values reach
        // 731, so the tile needs h of at least 731 * frameWidth / 500 to show it whole.
        blobPath.moveTo(36 * frameWidth / 500, 731 * frameWidth / 500);
        blobPath.lineTo(55 * frameWidth / 500, 488 * frameWidth / 500);
        blobPath.lineTo(255 * frameWidth / 500, 624 * frameWidth / 500);
        blobPath.lineTo(36 * frameWidth / 500, 731 * frameWidth / 500);

        // Photo box 220 by 240 centred at (119, 611) on the design grid, scaled by w rather than
        // frameWidth.
        int photoCenterX = 119 * w/500, photoCenterY = 611 * w/500;
        int maxPhotoW = 220 * w/500, maxPhotoH = 240 * w/500;
        int p1LeftX = 34 * w/500, p1TopY = 488 * w/500;

        backMatrix = new Matrix();
        float scale;
        float realImageRatio = (float) accentBitmap.getWidth() / accentBitmap.getHeight();
        scale = Math.max((float) maxPhotoW / accentBitmap.getWidth(), (float) maxPhotoH / accentBitmap.getHeight());
        // Fit keeping the aspect: a landscape image takes the box height and widens; anything
        // else, squares included, takes the box width and its height follows. E.g. w 500 and an
        // 800x400 accentBitmap: ratio 2, width becomes 480, dx = dy = 0.6.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            maxPhotoW = (int) (maxPhotoH * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        // dx and dy are equal apart from int truncation, so the photo is scaled uniformly.
        float dx = maxPhotoW / (float) accentBitmap.getWidth();
        float dy = maxPhotoH / (float) accentBitmap.getHeight();

        backMatrix.postScale(dx, dy);
        // Centres the scaled photo on the box centre; in the example it starts at (-121, 491) and
        // spans 480x240, and SRC_IN drops what falls outside the polygon.
        backMatrix.postTranslate(photoCenterX - maxPhotoW / 2f, photoCenterY - maxPhotoH / 2f);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the polygon
        // must be drawn first; swapping the two draws would leave just the red shape.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(blobPath, fillPaint);
        c.drawBitmap(accentBitmap, backMatrix, drawPaint);
        return b;
    }


    private Bitmap createLeafFrame3(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);

        // Closed 13-point outline on the design grid scaled by squareSize, ending where it
        // started.
        pathThree = new Path();
        pathThree.moveTo(32 * squareSize / 500, 368 * squareSize / 500);
        pathThree.lineTo(35 * squareSize / 500, 320 * squareSize / 500);
        pathThree.lineTo(66 * squareSize / 500, 294 * squareSize / 500);
        pathThree.lineTo(93 * squareSize / 500, 292 * squareSize / 500);
        pathThree.lineTo(112 * squareSize / 500, 312 * squareSize / 500);
        pathThree.lineTo(129 * squareSize / 500, 301 * squareSize / 500);
        pathThree.lineTo(153 * squareSize / 500, 300 * squareSize / 500);
        pathThree.lineTo(180 * squareSize / 500, 318 * squareSize / 500);
        pathThree.lineTo(187 * squareSize / 500, 345 * squareSize / 500);
        pathThree.lineTo(185 * squareSize / 500, 366 * squareSize / 500);
        pathThree.lineTo(165 * squareSize / 500, 400 * squareSize / 500);
        pathThree.lineTo(97 * squareSize / 500, 443 * squareSize / 500);
        pathThree.lineTo(37 * squareSize / 500, 380 * squareSize / 500);
        pathThree.lineTo(32 * squareSize / 500, 368 * squareSize / 500);

        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int photoCenterX = 106 * w / 500;
        int photoCenterY = 368 * w / 500;
        // Box 144x132 centred at (106, 368), scaled by w. E.g. w 500 and a 300x600 portrait
        // photoBitmap3: ratio 0.5, width stays 144, height becomes 288, dx = dy = 0.48.
        int maxPhotoW = 144 * w / 500, maxPhotoH = 132 * w / 500;
        int p1LeftX = 36 * w / 500, p1TopY = 300 * w / 500;
        thirdMatrix = new Matrix();
        float realImageRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        float scale = Math.max((float) maxPhotoW / photoBitmap3.getWidth(), (float) maxPhotoH / photoBitmap3.getHeight());
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            maxPhotoW = (int) (maxPhotoH * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        float dx = maxPhotoW / (float) photoBitmap3.getWidth();
        float dy = maxPhotoH / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(dx, dy);
        thirdMatrix.postTranslate(photoCenterX - maxPhotoW / 2f, photoCenterY - maxPhotoH / 2f);
        c.drawPath(pathThree, fillPaint);
        c.drawBitmap(photoBitmap3, thirdMatrix, drawPaint);
        return b;
    }

    private Bitmap createDiamondFrame2(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);

        // Four-sided outline scaled directly by w, unlike the triangle and leaf outlines.
        cornerPath = new Path();
        cornerPath.moveTo(262 * w / 500, 454 * w / 500);
        cornerPath.lineTo(211 * w / 500, 251 * w / 500);
        cornerPath.lineTo(423 * w / 500, 196 * w / 500);
        cornerPath.lineTo(473 * w / 500, 401 * w / 500);
        cornerPath.lineTo(262 * w / 500, 454 * w / 500);

        int photoCenterX = 351 * w / 500, photoCenterY = 324 * w / 500;
        // Box height uses h over 750 while the width uses w over 500; with h = 1.5 w both scale
        // alike, e.g. w 500 and h 750 give a 260x250 box.
        int maxPhotoW = 260 * w / 500, maxPhotoH = 250 * h / 750;
        int p1LeftX = 212 * w / 500, p1TopY = 202 * w / 500;

        topMatrix = new Matrix();
        float scale;
        float realImageRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        scale = Math.max((float) maxPhotoW / photoBitmap2.getWidth(), (float) maxPhotoH / photoBitmap2.getHeight());
        // Example: a 1000x500 photoBitmap2 with that box takes height 250 and width 500, so dx =
        // dy = 0.5, drawn from (101, 199).
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            maxPhotoW = (int) (maxPhotoH * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        float dx = maxPhotoW / (float) photoBitmap2.getWidth();
        float dy = maxPhotoH / (float) photoBitmap2.getHeight();

        topMatrix.postScale(dx, dy);
        topMatrix.postTranslate(photoCenterX - maxPhotoW / 2f, photoCenterY - maxPhotoH / 2f);

        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(cornerPath, fillPaint);
        c.drawBitmap(photoBitmap2, topMatrix, drawPaint);
        return b;
    }

    // Collects the zero-based slot numbers taken from the names of the saved png/jpg files
    private void loadPhotoIndexes() {
        // A new list each call, so indexes from an earlier scan never carry over.
        fiveHiddenIcons = new ArrayList();
        fiveHiddenIcons.clear();

        try {
            File photoDirectory = new File(fiveFramePath);

            // Creating a missing directory lets a first run scan an empty folder and end with an
            // empty list.
            if (!photoDirectory.exists()) {
                photoDirectory.mkdirs();
            }

            // listFiles returns null when the path is not a readable directory, which the next
            // check treats as no files.
            File[] photoFiles = photoDirectory.listFiles();

            if (photoFiles != null && photoFiles.length > 0) {
                // Indexes are appended in the comparator's order of file names.
                Arrays.sort(photoFiles, FileNameComparator.INSTANCE);
                for (File f : photoFiles) {
                    String fileName = f.getName();
                    // Text between the last underscore and the first dot, e.g. photo_3.png gives 3
                    // and index 2; a name with no underscore is read from its start. It is cut
                    // before the extension check, so a name without a dot, or with a dot before
                    // its last underscore, throws here and the catch ends the whole scan.
                    String imgUrl = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.indexOf("."));
                    // Only names ending in png or jpg count; a non-numeric number part throws
                    // NumberFormatException, which also ends the scan.
                    if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                        fiveHiddenIcons.add(Integer.parseInt(imgUrl) - 1);
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only logged; the list keeps the indexes collected before it.
            e.printStackTrace();
        }
    }

    private Bitmap createPetalFrame3(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // Closed 21-point outline scaled by squareSize; it overwrites leafPath, which
        // createTopFrame2 also sets.
        leafPath.moveTo(23 * squareSize / 500, 141 * squareSize / 500);
        leafPath.lineTo(24 * squareSize / 500, 110 * squareSize / 500);
        leafPath.lineTo(34 * squareSize / 500, 79 * squareSize / 500);
        leafPath.lineTo(57 * squareSize / 500, 49 * squareSize / 500);
        leafPath.lineTo(89 * squareSize / 500, 30 * squareSize / 500);
        leafPath.lineTo(109 * squareSize / 500, 23 * squareSize / 500);
        leafPath.lineTo(138 * squareSize / 500, 22 * squareSize / 500);
        leafPath.lineTo(169 * squareSize / 500, 31 * squareSize / 500);
        leafPath.lineTo(199 * squareSize / 500, 50 * squareSize / 500);
        leafPath.lineTo(222 * squareSize / 500, 80 * squareSize / 500);
        leafPath.lineTo(230 * squareSize / 500, 101 * squareSize / 500);
        leafPath.lineTo(232 * squareSize / 500, 125 * squareSize / 500);
        leafPath.lineTo(229 * squareSize / 500, 147 * squareSize / 500);
        leafPath.lineTo(199 * squareSize / 500, 157 * squareSize / 500);
        leafPath.lineTo(173 * squareSize / 500, 178 * squareSize / 500);
        leafPath.lineTo(153 * squareSize / 500, 210 * squareSize / 500);
        leafPath.lineTo(146 * squareSize / 500, 231 * squareSize / 500);
        leafPath.lineTo(110 * squareSize / 500, 231 * squareSize / 500);
        leafPath.lineTo(69 * squareSize / 500, 214 * squareSize / 500);
        leafPath.lineTo(42 * squareSize / 500, 188 * squareSize / 500);
        leafPath.lineTo(30 * squareSize / 500, 166 * squareSize / 500);
        leafPath.lineTo(23 * squareSize / 500, 141 * squareSize / 500);


        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int photoCenterX = 131 * w / 500, photoCenterY = 129 * w / 500;
        // Only a width is given: the fitting below makes the photo's shorter side 210 * w / 500.
        int maxPhotoW = 210 * w / 500;
        int p1TopY = 22 * w / 500;

        leftMatrix = new Matrix();
        float scale = Math.max((float) maxPhotoW / photoBitmap.getWidth(), (float) maxPhotoW / photoBitmap.getHeight());
        float realImageRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        // The slot is square: its height starts out equal to its width
        int maxPhotoH;
        // Landscape gets height 210 and width 210 times the ratio; otherwise width 210 and height
        // 210 over the ratio. E.g. w 500 and a 600x300 photo: 420x210, dx = dy = 0.7, drawn from
        // (-79, 24).
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            maxPhotoH = maxPhotoW;
            maxPhotoW = (int) (maxPhotoW * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        float dx = maxPhotoW / (float) photoBitmap.getWidth();
        float dy = maxPhotoH / (float) photoBitmap.getHeight();

        leftMatrix.postScale(dx, dy);
        leftMatrix.postTranslate(photoCenterX - maxPhotoW / 2f, photoCenterY - maxPhotoH / 2f);
        c.drawPath(leafPath, fillPaint);
        c.drawBitmap(photoBitmap, leftMatrix, drawPaint);
        return b;
    }

    private Bitmap createTopFrame2(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        // Leaf outline scaled by frameWidth, unlike the petal builder's squareSize, but stored in
        // the same leafPath field.
        leafPath.moveTo(53 * frameWidth / 500, 197 * frameWidth / 500);
        leafPath.lineTo(26 * frameWidth / 500, 143 * frameWidth / 500);
        leafPath.lineTo(30 * frameWidth / 500, 112 * frameWidth / 500);
        leafPath.lineTo(35 * frameWidth / 500, 87 * frameWidth / 500);
        leafPath.lineTo(44 * frameWidth / 500, 42 * frameWidth / 500);
        leafPath.lineTo(95 * frameWidth / 500, 29 * frameWidth / 500);
        leafPath.lineTo(110 * frameWidth / 500, 34 * frameWidth / 500);
        leafPath.lineTo(130 * frameWidth / 500, 34 * frameWidth / 500);
        leafPath.lineTo(168 * frameWidth / 500, 26 * frameWidth / 500);
        leafPath.lineTo(208 * frameWidth / 500, 14 * frameWidth / 500);
        leafPath.lineTo(242 * frameWidth / 500, 46 * frameWidth / 500);
        leafPath.lineTo(248 * frameWidth / 500, 67 * frameWidth / 500);
        leafPath.lineTo(248 * frameWidth / 500, 104 * frameWidth / 500);
        leafPath.lineTo(260 * frameWidth / 500, 138 * frameWidth / 500);
        leafPath.lineTo(260 * frameWidth / 500, 143 * frameWidth / 500);
        leafPath.lineTo(252 * frameWidth / 500, 172 * frameWidth / 500);
        leafPath.lineTo(233 * frameWidth / 500, 187 * frameWidth / 500);
        leafPath.lineTo(200 * frameWidth / 500, 192 * frameWidth / 500);
        leafPath.lineTo(172 * frameWidth / 500, 201 * frameWidth / 500);
        leafPath.lineTo(161 * frameWidth / 500, 203 * frameWidth / 500);
        leafPath.lineTo(129 * frameWidth / 500, 198 * frameWidth / 500);
        leafPath.lineTo(90 * frameWidth / 500, 210 * frameWidth / 500);
        leafPath.lineTo(59 * frameWidth / 500, 205 * frameWidth / 500);
        leafPath.lineTo(53 * frameWidth / 500, 197 * frameWidth / 500);

        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Box 240 wide by 198 tall, the height scaled by h over 750. With w 500 and h 750, a
        // 400x400 photo takes the else branch, keeps width 240 and gets height 240, drawn from
        // (19, -11).
        int maxPhotoW = 240 * w / 500, maxPhotoH = 198 * h / 750;
        int p1LeftX = 24 * w / 500, p1TopY = 15 * w / 500;
        int photoCenterX = 139 * w / 500, photoCenterY = 109 * w / 500;


        // Replaces leftMatrix, which createPetalFrame3 also writes, so only the later build's
        // placement remains.
        leftMatrix = new Matrix();

        float realImageRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        float scale = Math.max((float) maxPhotoW / photoBitmap.getWidth(), (float) maxPhotoH / photoBitmap.getHeight());
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            maxPhotoW = (int) (maxPhotoH * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        float dx = maxPhotoW / (float) photoBitmap.getWidth();
        float dy = maxPhotoH / (float) photoBitmap.getHeight();

        leftMatrix.postScale(dx, dy);
        leftMatrix.postTranslate(photoCenterX - maxPhotoW / 2f, photoCenterY - maxPhotoH / 2f);

        c.drawPath(leafPath, fillPaint);
        c.drawBitmap(photoBitmap, leftMatrix, drawPaint);
        return b;
    }

    private Bitmap createBottomFrame2(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas c = new Canvas(b);

        fillPaint.setStyle(Paint.Style.FILL);

        bottomShapePath = new Path();
        // Triangle scaled by frameWidth, with y values from 498 to 716 on the design grid.
        bottomShapePath.moveTo(239 * frameWidth / 500, 530 * frameWidth / 500);
        bottomShapePath.lineTo(473 * frameWidth / 500, 498 * frameWidth / 500);
        bottomShapePath.lineTo(384 * frameWidth / 500, 716 * frameWidth / 500);
        bottomShapePath.lineTo(239 * frameWidth / 500, 530 * frameWidth / 500);

        // Box 232x218 centred at (369, 589), all scaled by w.
        int maxPhotoW = 232 * w / 500, maxPhotoH = 218 * w / 500;
        int photoCenterX = 369 * w / 500, photoCenterY = 589 * w / 500;
        int p1LeftX = 240 * w / 500, p1TopY = 498 * w / 500;


        matrixFive = new Matrix();
        float scale;
        float realImageRatio = (float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight();
        scale = Math.max((float) maxPhotoW / bitmapFrame4.getWidth(), (float) maxPhotoH / bitmapFrame4.getHeight());
        // Example: an 872x436 bitmapFrame4 at w 500 keeps height 218 and gets width 436, so dx =
        // dy = 0.5, drawn from (151, 480).
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            maxPhotoW = (int) (maxPhotoH * realImageRatio);
        } else {
            maxPhotoH = (int) (maxPhotoW / realImageRatio);
        }
        float dx = maxPhotoW / (float) bitmapFrame4.getWidth();
        float dy = maxPhotoH / (float) bitmapFrame4.getHeight();

        matrixFive.postScale(dx, dy);
        matrixFive.postTranslate(photoCenterX - (maxPhotoW / 2f), photoCenterY - (maxPhotoH / 2f));
        // Setting the mode here is fine because only the photo draw uses drawPaint; the polygon
        // still lands with normal blending.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(bottomShapePath, fillPaint);
        c.drawBitmap(bitmapFrame4, matrixFive, drawPaint);
        return b;
    }
}
