/*
 * Builds masked photo tiles for a multi-photo collage frame. Each create…Frame method fills a
 * polygon on a new transparent bitmap, then draws one source photo over it with SRC_IN, so the
 * photo appears only inside the polygon and everything else stays transparent. Polygon vertices
 * are fractions over 500 of squareSize, frameWidth or the size argument. Each photo is scaled to
 * cover a slot and centred on a fixed point. The left, right and lower tiles all rebuild stemPath
 * and bottomMatrix and draw bottomBitmap, so those fields keep only the last call's values.
 * loadFrameIndexes separately scans a directory for numbered image files and records zero-based
 * indexes.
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
import util.FileSorter;

/**
 * Holds the source photos, their placement matrices and the clip polygons that the tile builders
 * read and overwrite.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Unit length for the polygons of the bottom, right and lower tiles; a vertex at k uses
     * frameWidth*k/500, so with frameWidth 500 the coordinates equal the raw numbers.
     */
    private int frameWidth;
    /**
     * Unit length for the polygons of the left, top and bottom-right tiles, used the same way as
     * frameWidth; the photo placement in those methods uses the size argument instead, so the
     * photo and the polygon line up only when size equals squareSize.
     */
    private int squareSize;
    /**
     * Directory that loadFrameIndexes lists, creating it first if it does not exist.
     */
    private String doubleFramePath;
    private Path leafPath;
    /**
     * Raw list that loadFrameIndexes fills with Integer values, each one less than the number in
     * an image file name, in the sorted file order.
     */
    private ArrayList doubleHiddenIcons;
    private Path cornerPath;
    private Path pathThree;
    /**
     * Rebuilt by createLeftFrame, createRightFrame and createLowerFrame, so after several calls it
     * holds only the shape from the most recent one.
     */
    private Path stemPath;
    private Path blobPath;
    private FrameSelectedActivity.PhotoTouchListener touchListener;
    /**
     * One matrix per photo: leftMatrix places photoBitmap, topMatrix photoBitmap2, thirdMatrix
     * photoBitmap3 and backMatrix accentBitmap, while bottomMatrix is replaced by each of the
     * three methods that draw bottomBitmap.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;
    /**
     * Source photos whose width and height are read without checks, so each must be set and
     * non-empty before the method that draws it runs.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;

    /**
     * Clips bottomBitmap to a six-point polygon in the lower left and returns the new size ×
     * bottomHeight tile.
     */
    private Bitmap createLeftFrame(int size, int bottomHeight) {
        // ARGB_8888 gives an alpha channel, so pixels outside the polygon stay fully transparent
        // and SRC_IN has alpha to test; size and bottomHeight must both be positive for
        // createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // The red fill matters for its alpha: SRC_IN outputs source colour times destination
        // alpha, so wherever the photo lands the red is replaced, and only parts of the polygon
        // the scaled photo does not reach stay red.
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        // Each product is divided as an int before the cast, so the fraction is truncated; with
        // squareSize 720, 720*23/500 gives 33 rather than 33.12.
        this.stemPath.moveTo((float) ((this.squareSize * 23) / 500), (float) ((this.squareSize * 291) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 24) / 500), (float) ((this.squareSize * 478) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 208) / 500), (float) ((this.squareSize * 476) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 208) / 500), (float) ((this.squareSize * 341) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 160) / 500), (float) ((this.squareSize * 340) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 157) / 500), (float) ((this.squareSize * 291) / 500));
        this.stemPath.lineTo((float) ((this.squareSize * 23) / 500), (float) ((this.squareSize * 291) / 500));
        // Only filterPaint gets SRC_IN; borderPaint keeps the default mode so the polygon is
        // painted normally first.
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is centred at (110, 390) per 500 of size and must cover a slot 188 wide and
        // 186 high.
        int leftCenterX = (size * 110) / 500;
        int leftCenterY = (size * 390) / 500;
        int finalImageSize = (size * 188) / 500;
        int leftResizedHeight = (size * 186) / 500;
        int slotLeft = (size * 20) / 500;
        int slotTop = (size * 292) / 500;
        this.bottomMatrix = new Matrix();
        float slotWidth = finalImageSize;
        float leftScaleX = slotWidth / this.bottomBitmap.getWidth();
        float slotHeight = leftResizedHeight;
        Math.max(leftScaleX, slotHeight / this.bottomBitmap.getHeight());
        float leftAspectRatio = ((float) this.bottomBitmap.getWidth()) / this.bottomBitmap.getHeight();
        // Cover fit: the shorter side fills the slot and the longer side keeps the aspect ratio.
        // For size 500 and a 1000×500 photo, the ratio is 2.0, so the width becomes 186*2 = 372
        // and the height stays 186. For a 500×1000 photo, the height becomes 188/0.5 = 376 and the
        // width stays 188.
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            finalImageSize = (int) (slotHeight * leftAspectRatio);
        } else {
            leftResizedHeight = (int) (slotWidth / leftAspectRatio);
        }
        float scaledWidth = finalImageSize;
        float scaleX = scaledWidth / this.bottomBitmap.getWidth();
        float scaledHeight = leftResizedHeight;
        float scaleY = scaledHeight / this.bottomBitmap.getHeight();
        // Both scales come out equal, up to int truncation, so the photo is not distorted; in the
        // 1000×500 case both are 0.372.
        this.bottomMatrix.postScale(scaleX, scaleY);
        // Shifts the scaled photo so its centre sits on the slot centre; for the 372×186 case this
        // is (110−186, 390−93) = (−76, 297). Overflow past the polygon is cut away by SRC_IN.
        this.bottomMatrix.postTranslate(leftCenterX - scaledWidth / 2.0F, leftCenterY - scaledHeight / 2.0F);
        // The path must be drawn before the photo: drawn the other way round, the destination
        // alpha would still be zero and SRC_IN would leave the photo invisible.
        workCanvas.drawPath(this.stemPath, borderPaint);
        workCanvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Clips photoBitmap3 to a polygon with a curved upper-right edge and returns the tile; the
     * clip shape is sized by frameWidth, the photo slot by size and bottomHeight.
     */
    private Bitmap createBottomFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.pathThree = new Path();
        // The curved edge is approximated by straight segments, and the last lineTo returns to the
        // start point to close the outline.
        this.pathThree.moveTo((float) ((this.frameWidth * 20) / 500), (float) ((this.frameWidth * 256) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 20) / 500), (float) ((this.frameWidth * 489) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 249) / 500), (float) ((this.frameWidth * 492) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 249) / 500), (float) ((this.frameWidth * 457) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 243) / 500), (float) ((this.frameWidth * 426) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 230) / 500), (float) ((this.frameWidth * 391) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 219) / 500), (float) ((this.frameWidth * 364) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 204) / 500), (float) ((this.frameWidth * 346) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 181) / 500), (float) ((this.frameWidth * 317) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 163) / 500), (float) ((this.frameWidth * 300) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 139) / 500), (float) ((this.frameWidth * 285) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 112) / 500), (float) ((this.frameWidth * 274) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 85) / 500), (float) ((this.frameWidth * 263) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 56) / 500), (float) ((this.frameWidth * 258) / 500));
        this.pathThree.lineTo((float) ((this.frameWidth * 20) / 500), (float) ((this.frameWidth * 256) / 500));
        int finalImageWidth = (size * 234) / 500;
        // The slot height is measured per 750 of bottomHeight, not per 500 of size; with
        // bottomHeight 750 it is 232, and with 1500 it is 464.
        int finalImageHeight = (bottomHeight * 232) / 750;
        int slotLeft = (size * 20) / 500;
        int slotTop = (size * 256) / 500;
        int centerX3 = (size * 135) / 500;
        int centerY3 = (size * 380) / 500;
        this.thirdMatrix = new Matrix();
        float slotWidth = finalImageWidth;
        float scaleX = slotWidth / this.photoBitmap3.getWidth();
        float slotHeight = finalImageHeight;
        Math.max(scaleX, slotHeight / this.photoBitmap3.getHeight());
        float aspectRatio = ((float) this.photoBitmap3.getWidth()) / this.photoBitmap3.getHeight();
        // Same cover fit as the other tiles: a landscape photo keeps the slot height and widens,
        // while a square or portrait photo keeps the slot width and grows taller.
        if (this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight()) {
            finalImageWidth = (int) (slotHeight * aspectRatio);
        } else {
            finalImageHeight = (int) (slotWidth / aspectRatio);
        }
        float scaledWidth = finalImageWidth;
        float scaleWidth = scaledWidth / this.photoBitmap3.getWidth();
        float scaledHeight = finalImageHeight;
        float scaleHeight = scaledHeight / this.photoBitmap3.getHeight();
        this.thirdMatrix.postScale(scaleWidth, scaleHeight);
        // Centres the photo on (135, 380) per 500 of size.
        this.thirdMatrix.postTranslate(centerX3 - scaledWidth / 2.0F, centerY3 - scaledHeight / 2.0F);
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Red polygon first, then the SRC_IN photo, so the photo keeps only the polygon's pixels.
        workCanvas.drawPath(this.pathThree, borderPaint);
        workCanvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Clips bottomBitmap to a triangle on the right side and stores its placement in bottomMatrix,
     * replacing any earlier matrix and path in those fields.
     */
    private Bitmap createRightFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        // Three vertices plus a closing point back at the first make the triangle, in frameWidth
        // units.
        this.stemPath.moveTo((float) ((this.frameWidth * 243) / 500), (float) ((this.frameWidth * 400) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 410) / 500), (float) ((this.frameWidth * 224) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 479) / 500), (float) ((this.frameWidth * 456) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 243) / 500), (float) ((this.frameWidth * 400) / 500));
        // The photo is centred at (384, 353) per 500 of size, with a slot 234 wide and 232 high,
        // both taken from size.
        int centerX = (size * 384) / 500;
        int centerY = (size * 353) / 500;
        int finalImageSize = (size * 234) / 500;
        int finalImageHeight = (size * 232) / 500;
        int slotLeft = (size * 244) / 500;
        int slotTop = (size * 224) / 500;
        this.bottomMatrix = new Matrix();
        float slotWidth = finalImageSize;
        float scaleX = slotWidth / this.bottomBitmap.getWidth();
        float slotHeight = finalImageHeight;
        Math.max(scaleX, slotHeight / this.bottomBitmap.getHeight());
        float aspectRatio = ((float) this.bottomBitmap.getWidth()) / this.bottomBitmap.getHeight();
        // A 600×400 photo has ratio 1.5, so with size 500 its width becomes 232*1.5 = 348 and its
        // height stays 232.
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            finalImageSize = (int) (slotHeight * aspectRatio);
        } else {
            finalImageHeight = (int) (slotWidth / aspectRatio);
        }
        float scaledWidth = finalImageSize;
        float scaleWidth = scaledWidth / this.bottomBitmap.getWidth();
        float scaledHeight = finalImageHeight;
        float scaleHeight = scaledHeight / this.bottomBitmap.getHeight();
        this.bottomMatrix.postScale(scaleWidth, scaleHeight);
        this.bottomMatrix.postTranslate(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F);
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        workCanvas.drawPath(this.stemPath, borderPaint);
        workCanvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Clips photoBitmap2 to an irregular polygon near the top and returns the tile.
     */
    private Bitmap createTopFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.cornerPath = new Path();
        // The vertices trace a rounded outline from (230, 79) around to (294, 157) and back, per
        // 500 of squareSize.
        this.cornerPath.moveTo((float) ((this.squareSize * 230) / 500), (float) ((this.squareSize * 79) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 230) / 500), (float) ((this.squareSize * 47) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 250) / 500), (float) ((this.squareSize * 19) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 264) / 500), (float) ((this.squareSize * 12) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 285) / 500), (float) ((this.squareSize * 12) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 300) / 500), (float) ((this.squareSize * 21) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 310) / 500), (float) ((this.squareSize * 31) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 334) / 500), (float) ((this.squareSize * 19) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 354) / 500), (float) ((this.squareSize * 20) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 379) / 500), (float) ((this.squareSize * 43) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 383) / 500), (float) ((this.squareSize * 56) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 383) / 500), (float) ((this.squareSize * 81) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 365) / 500), (float) ((this.squareSize * 115) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 341) / 500), (float) ((this.squareSize * 136) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 294) / 500), (float) ((this.squareSize * 157) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 235) / 500), (float) ((this.squareSize * 96) / 500));
        this.cornerPath.lineTo((float) ((this.squareSize * 230) / 500), (float) ((this.squareSize * 79) / 500));
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is centred at (306, 81) per 500 of size, in a slot 146 wide and 136 high.
        int centerX2 = (size * 306) / 500;
        int centerY2 = (size * 81) / 500;
        int finalImageWidth = (size * 146) / 500;
        int finalImageWHeight = (size * 136) / 500;
        int slotLeft = (size * 234) / 500;
        int slotTop = (size * 18) / 500;
        this.topMatrix = new Matrix();
        float slotWidth = finalImageWidth;
        float scaleX2 = slotWidth / this.photoBitmap2.getWidth();
        float slotHeight = finalImageWHeight;
        Math.max(scaleX2, slotHeight / this.photoBitmap2.getHeight());
        float aspectRatio2 = ((float) this.photoBitmap2.getWidth()) / this.photoBitmap2.getHeight();
        // For a 200×200 photo the ratio is 1, so the else branch runs and the height becomes 146,
        // making a 146×146 cover of the slot.
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {
            finalImageWidth = (int) (slotHeight * aspectRatio2);
        } else {
            finalImageWHeight = (int) (slotWidth / aspectRatio2);
        }
        float scaledWidth = finalImageWidth;
        float scaleWidth = scaledWidth / this.photoBitmap2.getWidth();
        float scaledHeight = finalImageWHeight;
        float scaleHeight = scaledHeight / this.photoBitmap2.getHeight();
        this.topMatrix.postScale(scaleWidth, scaleHeight);
        this.topMatrix.postTranslate(centerX2 - scaledWidth / 2.0F, centerY2 - scaledHeight / 2.0F);
        workCanvas.drawPath(this.cornerPath, borderPaint);
        workCanvas.drawBitmap(this.photoBitmap2, this.topMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Clips photoBitmap to a six-point polygon in the upper left and returns the tile; unlike the
     * other tiles, its polygon is scaled by the size argument itself.
     */
    private Bitmap createSideFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        // The start point is kept in startX and startY so the final lineTo can close the outline
        // exactly; each value is truncated by int division before it becomes a float.
        float startX = (size * 67) / 500;
        float startY = (size * 267) / 500;
        this.leafPath.moveTo(startX, startY);
        this.leafPath.lineTo((float) ((size * 85) / 500), (float) ((size * 34) / 500));
        this.leafPath.lineTo((float) ((size * 326) / 500), (float) ((size * 52) / 500));
        this.leafPath.lineTo((float) ((size * 312) / 500), (float) ((size * 226) / 500));
        this.leafPath.lineTo((float) ((size * 213) / 500), (float) ((size * 253) / 500));
        this.leafPath.lineTo((float) ((size * 216) / 500), (float) ((size * 277) / 500));
        this.leafPath.lineTo(startX, startY);
        // The photo is centred at (193, 162) per 500 of size; the slot is 254 per 500 wide and 242
        // per 750 of bottomHeight high.
        int centerX2 = (size * 193) / 500;
        int centerY2 = (size * 162) / 500;
        int finalImageWidth = (size * 254) / 500;
        int finalImageWHeight = (bottomHeight * 242) / 750;
        int slotLeft = (size * 70) / 500;
        int slotTop = (size * 36) / 500;
        this.leftMatrix = new Matrix();
        float slotWidth = finalImageWidth;
        float scaleX2 = slotWidth / this.photoBitmap.getWidth();
        float slotHeight = finalImageWHeight;
        Math.max(scaleX2, slotHeight / this.photoBitmap.getHeight());
        float aspectRatio2 = ((float) this.photoBitmap.getWidth()) / this.photoBitmap.getHeight();
        // With size 500, bottomHeight 750 and a 1000×500 photo, the width becomes 242*2 = 484 and
        // the height 242; a portrait 500×1000 photo gives 254 wide and 508 high.
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            finalImageWidth = (int) (slotHeight * aspectRatio2);
        } else {
            finalImageWHeight = (int) (slotWidth / aspectRatio2);
        }
        float scaledWidth = finalImageWidth;
        float scaleWidth = scaledWidth / this.photoBitmap.getWidth();
        float scaledHeight = finalImageWHeight;
        float scaleHeight = scaledHeight / this.photoBitmap.getHeight();
        this.leftMatrix.postScale(scaleWidth, scaleHeight);
        this.leftMatrix.postTranslate(centerX2 - scaledWidth / 2.0F, centerY2 - scaledHeight / 2.0F);
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        workCanvas.drawPath(this.leafPath, borderPaint);
        // Draws through leftMatrix with SRC_IN, so only the part of the photo over the polygon
        // survives.
        workCanvas.drawBitmap(this.photoBitmap, this.leftMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Rebuilds doubleHiddenIcons from the image files in doubleFramePath; it returns nothing, and
     * any problem leaves the list empty or partly filled.
     */
    private void loadFrameIndexes() {
        // A fresh list is assigned on each call, so indexes from earlier scans are dropped.
        this.doubleHiddenIcons = new ArrayList();
        this.doubleHiddenIcons.clear();
        try {
            File folder_tmp = new File(this.doubleFramePath);
            // The result of mkdirs is not checked; if the directory still cannot be listed,
            // listFiles returns null and the list stays empty.
            if (!folder_tmp.exists()) {
                folder_tmp.mkdirs();
            }
            File[] listFile = folder_tmp.listFiles();
            // A null or empty listing skips the loop and leaves the list empty.
            if (listFile != null && listFile.length > 0) {
                // Sorting first makes the order of the added indexes follow FileSorter.COMPARATOR,
                // not the order the file system returns.
                Arrays.sort(listFile, FileSorter.COMPARATOR);
                for (File frameFile : listFile) {
                    String fileName = frameFile.getName();
                    // the index sits between the last '_' and the first '.'
                    String indexString = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.indexOf("."));
                    // The name is cut before this check, so every entry is parsed. With no '_' the
                    // cut starts at 0, so "7.png" yields "7". A name with no '.', or a '.' before
                    // the last '_', throws, and the catch then stops the whole scan. The suffix
                    // test is case-sensitive, so ".PNG" files are skipped.
                    if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                        // Stores the number minus one: "frame_12.jpg" adds 11 and "frame_0.png"
                        // adds −1. A non-numeric part makes parseInt throw, which also ends the
                        // loop.
                        this.doubleHiddenIcons.add(Integer.valueOf(Integer.parseInt(indexString) - 1));
                    }
                }
            }
        } catch (Exception localException) {
            // The exception is only printed; indexes added before the failure stay in the list.
            localException.printStackTrace();
        }
    }

    /**
     * Clips accentBitmap to a six-point polygon in the lower right and returns the tile; it uses
     * one square slot of 186 per 500 of size for both sides.
     */
    private Bitmap createBottomRightFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.blobPath = new Path();
        // The outline runs from (291, 342) through the corner points and back to its start, per
        // 500 of squareSize.
        this.blobPath.moveTo((float) ((this.squareSize * 291) / 500), (float) ((this.squareSize * 342) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 291) / 500), (float) ((this.squareSize * 479) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 480) / 500), (float) ((this.squareSize * 476) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 477) / 500), (float) ((this.squareSize * 290) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 341) / 500), (float) ((this.squareSize * 291) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 338) / 500), (float) ((this.squareSize * 341) / 500));
        this.blobPath.lineTo((float) ((this.squareSize * 291) / 500), (float) ((this.squareSize * 342) / 500));
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is centred at (389, 391) per 500 of size.
        int centerX = (size * 389) / 500;
        int centerY = (size * 391) / 500;
        int finalImageSize = (size * 186) / 500;
        int slotTop = (size * 292) / 500;
        this.backMatrix = new Matrix();
        float slotSize = finalImageSize;
        Math.max(slotSize / this.accentBitmap.getWidth(), slotSize / this.accentBitmap.getHeight());
        float aspectRatio = ((float) this.accentBitmap.getWidth()) / this.accentBitmap.getHeight();
        int finalImageHeight;
        // For a landscape photo the height is set to the slot first, before finalImageSize is
        // overwritten with the widened width. With size 500 and a 400×300 photo, the height is 186
        // and the width is (int)(186*1.333) = 248. A 300×400 photo keeps width 186 and gets height
        // 248.
        if (this.accentBitmap.getWidth() > this.accentBitmap.getHeight()) {
            finalImageHeight = finalImageSize;
            finalImageSize = (int) (slotSize * aspectRatio);
        } else {
            finalImageHeight = (int) (slotSize / aspectRatio);
        }
        float scaledWidth = finalImageSize;
        float scaleWidth = scaledWidth / this.accentBitmap.getWidth();
        float scaledHeight = finalImageHeight;
        float scaleHeight = scaledHeight / this.accentBitmap.getHeight();
        this.backMatrix.postScale(scaleWidth, scaleHeight);
        // Centres the scaled photo on the slot centre before the SRC_IN draw clips it to blobPath.
        this.backMatrix.postTranslate(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F);
        workCanvas.drawPath(this.blobPath, borderPaint);
        workCanvas.drawBitmap(this.accentBitmap, this.backMatrix, filterPaint);
        return bitmap;
    }

    /**
     * Clips bottomBitmap to a polygon with a curved lower-right edge below the square area, again
     * replacing stemPath and bottomMatrix.
     */
    private Bitmap createLowerFrame(int size, int bottomHeight) {
        Bitmap bitmap = Bitmap.createBitmap(size, bottomHeight, Bitmap.Config.ARGB_8888);
        Paint filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        Canvas workCanvas = new Canvas(bitmap);
        borderPaint.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        // The vertices run from 491 to 731 per 500 of frameWidth down, about 1.46 frameWidth at
        // the lowest point. Parts below bottomHeight fall outside the bitmap and are not drawn.
        this.stemPath.moveTo((float) ((this.frameWidth * 246) / 500), (float) ((this.frameWidth * 501) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 478) / 500), (float) ((this.frameWidth * 491) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 482) / 500), (float) ((this.frameWidth * 512) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 477) / 500), (float) ((this.frameWidth * 541) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 476) / 500), (float) ((this.frameWidth * 555) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 468) / 500), (float) ((this.frameWidth * 578) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 457) / 500), (float) ((this.frameWidth * 603) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 447) / 500), (float) ((this.frameWidth * 618) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 431) / 500), (float) ((this.frameWidth * 642) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 417) / 500), (float) ((this.frameWidth * 658) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 393) / 500), (float) ((this.frameWidth * 680) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 362) / 500), (float) ((this.frameWidth * 701) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 335) / 500), (float) ((this.frameWidth * 714) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 305) / 500), (float) ((this.frameWidth * 725) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 267) / 500), (float) ((this.frameWidth * 731) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 246) / 500), (float) ((this.frameWidth * 731) / 500));
        this.stemPath.lineTo((float) ((this.frameWidth * 246) / 500), (float) ((this.frameWidth * 501) / 500));
        int finalImageSize = (size * 234) / 500;
        // The slot height comes from bottomHeight per 750; with bottomHeight 750 it is 234, the
        // same as the slot width at size 500.
        int finalImageHeight = (bottomHeight * 234) / 750;
        int slotLeft = (size * 248) / 500;
        int slotTop = (size * 496) / 500;
        int centerX = (size * 360) / 500;
        // The centre is 598 per 500 of size down, so with size 500 the photo is centred at y 598,
        // below the square part of the tile.
        int centerY = (size * 598) / 500;
        this.bottomMatrix = new Matrix();
        float slotWidth = finalImageSize;
        float scaleX = slotWidth / this.bottomBitmap.getWidth();
        float slotHeight = finalImageHeight;
        Math.max(scaleX, slotHeight / this.bottomBitmap.getHeight());
        float aspectRatio = ((float) this.bottomBitmap.getWidth()) / this.bottomBitmap.getHeight();
        // With size 500, bottomHeight 750 and a 1000×500 photo, the width becomes 234*2 = 468 and
        // the height 234, then the photo is shifted to (360−234, 598−117) = (126, 481).
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            finalImageSize = (int) (slotHeight * aspectRatio);
        } else {
            finalImageHeight = (int) (slotWidth / aspectRatio);
        }
        float scaledWidth = finalImageSize;
        float scaleWidth = scaledWidth / this.bottomBitmap.getWidth();
        float scaledHeight = finalImageHeight;
        float scaleHeight = scaledHeight / this.bottomBitmap.getHeight();
        this.bottomMatrix.postScale(scaleWidth, scaleHeight);
        this.bottomMatrix.postTranslate(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F);
        filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The polygon goes down before the SRC_IN draw; the resulting tile holds the photo only
        // inside that outline.
        workCanvas.drawPath(this.stemPath, borderPaint);
        workCanvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, filterPaint);
        return bitmap;
    }
}
