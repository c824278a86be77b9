/*
 * Builds framed collage images for a set of photo slots. Each builder makes a transparent bitmap,
 * fills a polygon scaled from a 500- or 480-unit reference layout, then draws one photo over it
 * with SRC_IN so only the part inside the polygon survives. Each builder also keeps its Path and
 * the Matrix that placed the photo in fields. The two apply methods pick builders by frameType,
 * put the results into image views and copy those matrices into the FrameTouchListener instances'
 * currentMatrix. showYellowOverlay redraws the third photo through pathThree with a
 * caller-supplied matrix, so a builder that sets pathThree must run before it.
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

public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    
    /**
     * The apply methods tie the fields into slots: firstImageView, primaryTouchListener,
     * leftMatrix and photoBitmap form one; topImageView, topTouchListener, topMatrix and
     * photoBitmap2 another; secondImageView, slotThree, thirdMatrix and photoBitmap3 a third.
     */
    private ImageView firstImageView;
    private ImageView secondImageView;
    private FrameTouchListener primaryTouchListener;
    private FrameTouchListener slotThree;
    private Matrix leftMatrix;
    private Matrix thirdMatrix;
    private Bitmap photoBitmap;
    private Bitmap photoBitmap3;
    /**
     * Assigned by both makeWingFrameBitmap and makeDiamondFrameBitmap, so whichever ran last
     * decides the shape showYellowOverlay clips to.
     */
    private Path pathThree;
    private Bitmap bottomBitmap;
    private ImageView topImageView;
    private Matrix topMatrix;
    private FrameTouchListener topTouchListener;
    private Bitmap photoBitmap2;
    private Matrix bottomMatrix;
    private Path leafPath;
    private Path cornerPath;
    private Matrix backMatrix;
    private Bitmap accentBitmap;
    private Path stemPath;
    private int viewWidth;
    private int viewHeight;
    private int frameWidth;
    private int frameHeight;
    /**
     * Passed as both width and height to the square-frame builders, and used directly as the path
     * scale in makeArrowFrameBitmap and makeDiamondFrameBitmap.
     */
    private int squareSize;
    private Path blobPath;
    /**
     * Only the values 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19 route to shape builders in the
     * apply methods; any other value shows the raw photos.
     */
    int frameType;

    // Clips the accent photo to the hexagon-shaped slot of the frame.
    private Bitmap makeHeartFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // The fill colour never reaches the result: under SRC_IN the photo keeps its own colour
        // and its alpha is multiplied by the filled area's alpha, so only the coverage counts, and
        // anti-aliasing gives the polygon soft edges.
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.blobPath = new Path();
        // Both coordinates scale by i, so the hexagon keeps its proportions whatever i2 is; its
        // lowest point sits at 675/500 of i, and anything past i2 is cut off.
        this.blobPath.moveTo((i * 360) / 500, (i * 675) / 500);
        this.blobPath.lineTo((i * 263) / 500, (i * 619) / 500);
        this.blobPath.lineTo((i * 261) / 500, (i * 510) / 500);
        this.blobPath.lineTo((i * 358) / 500, (i * 451) / 500);
        this.blobPath.lineTo((i * 455) / 500, (i * 508) / 500);
        this.blobPath.lineTo((i * 455) / 500, (i * 619) / 500);
        // Ends on the starting vertex, so the filled outline is closed explicitly.
        this.blobPath.lineTo((i * 360) / 500, (i * 675) / 500);
        // (i3, i4) is where the photo's centre goes and i5 by i6 is the target box; with i = 500
        // and i2 = 750 that box is 194 by 223, close to the hexagon's 194 by 224 extent.
        int i3 = (i * 359) / 500;
        int i4 = (i * 572) / 500;
        int i5 = (i * 194) / 500;
        int i6 = (i2 * 223) / 750;
        int i7 = (i * 262) / 500;
        int i8 = (i * 452) / 500;
        this.backMatrix = new Matrix();
        float fMax = Math.max((float) i5 / this.accentBitmap.getWidth(), (float) i6 / this.accentBitmap.getHeight());
        float width = (float) this.accentBitmap.getWidth() / this.accentBitmap.getHeight();
        // Keeps the photo's aspect ratio: a landscape photo keeps the box height and widens,
        // anything else keeps the box width and grows taller. Example: a 400x200 photo gives ratio
        // 2, so i5 becomes 446 and both scales are 1.115.
        if (this.accentBitmap.getWidth() > this.accentBitmap.getHeight()) {
            i5 = (int) (i6 * width);
        } else {
            i6 = (int) (i5 / width);
        }
        this.backMatrix.postScale((float) i5 / this.accentBitmap.getWidth(), (float) i6 / this.accentBitmap.getHeight());
        // Shifts by half the scaled size so the photo's centre lands on (i3, i4); for the 400x200
        // example the top-left corner goes to (136, 460.5).
        this.backMatrix.postTranslate(i3 - (i5 / 2.0f), i4 - (i6 / 2.0f));
        // The path must be drawn before the bitmap; with the order reversed the photo would meet
        // an empty destination under SRC_IN and vanish, leaving only the solid fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.blobPath, paint2);
        canvas.drawBitmap(this.accentBitmap, this.backMatrix, paint);
        return createBitmap;
    }

    /**
     * The quadrilateral is scaled by squareSize while the photo's centre and box scale by i, so
     * the two line up only when i equals squareSize.
     */
    private Bitmap makeArrowFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.cornerPath = new Path();
        this.cornerPath.moveTo((this.squareSize * 181) / 500, (this.squareSize * 494) / 500);
        this.cornerPath.lineTo((this.squareSize * 43) / 500, (this.squareSize * 355) / 500);
        this.cornerPath.lineTo((this.squareSize * 142) / 500, (this.squareSize * 255) / 500);
        this.cornerPath.lineTo((this.squareSize * 280) / 500, (this.squareSize * 390) / 500);
        this.cornerPath.lineTo((this.squareSize * 181) / 500, (this.squareSize * 494) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int i3 = (i * 149) / 500;
        int i4 = (i * 363) / 500;
        int i5 = (i * 239) / 500;
        int i6 = (i * 43) / 500;
        int i7 = (i * 255) / 500;
        this.topMatrix = new Matrix();
        // The shorter side of the photo is always fitted to i5, 239/500 of i.
        float fMax = Math.max((float) i5 / this.photoBitmap2.getWidth(), (float) i5 / this.photoBitmap2.getHeight());
        float width = (float) this.photoBitmap2.getWidth() / this.photoBitmap2.getHeight();
        // Example with i = 500 and a 300x200 photo: ratio 1.5, so the height becomes 239 and the
        // width 358, giving scales of about 1.19 on both axes.
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {
            i6 = i5;
            i5 = (int) (i5 * width);
        } else {
            i6 = (int) (i5 / width);
        }
        this.topMatrix.postScale((float) i5 / this.photoBitmap2.getWidth(), (float) i6 / this.photoBitmap2.getHeight());
        // The photo's centre goes to (149, 363) in 500-unit terms; the resulting placement stays
        // in topMatrix for the apply methods to copy.
        this.topMatrix.postTranslate(i3 - (i5 / 2.0f), i4 - (i6 / 2.0f));
        canvas.drawPath(this.cornerPath, paint2);
        canvas.drawBitmap(this.photoBitmap2, this.topMatrix, paint);
        return createBitmap;
    }

    /**
     * Builds the six-sided slot for photoBitmap3 and stores it in pathThree and thirdMatrix. The
     * path scales both axes by viewWidth on a 480 base, the box by viewWidth and viewHeight, and
     * the photo's centre by i, so the pieces align when i equals viewWidth.
     */
    private Bitmap makeWingFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.pathThree = new Path();
        this.pathThree.moveTo((this.viewWidth * 54) / 480, (this.viewWidth * 353) / 480);
        this.pathThree.lineTo((this.viewWidth * 235) / 480, (this.viewWidth * 355) / 480);
        this.pathThree.lineTo((this.viewWidth * 231) / 480, (this.viewWidth * 428) / 480);
        this.pathThree.lineTo((this.viewWidth * 245) / 480, (this.viewWidth * 430) / 480);
        this.pathThree.lineTo((this.viewWidth * 245) / 480, (this.viewWidth * 547) / 480);
        this.pathThree.lineTo((this.viewWidth * 49) / 480, (this.viewWidth * 545) / 480);
        this.pathThree.lineTo((this.viewWidth * 54) / 480, (this.viewWidth * 353) / 480);
        // With viewWidth 480 and viewHeight 800 the box is 198 by 202.
        int i3 = (this.viewWidth * 198) / 480;
        int i4 = (this.viewHeight * 202) / 800;
        int i5 = (this.viewWidth * 50) / 480;
        int i6 = (this.viewWidth * 351) / 480;
        int i7 = (i * 141) / 480;
        int i8 = (i * 450) / 480;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.thirdMatrix = new Matrix();
        float fMax = Math.max((float) i3 / this.photoBitmap3.getWidth(), (float) i4 / this.photoBitmap3.getHeight());
        float width = (float) this.photoBitmap3.getWidth() / this.photoBitmap3.getHeight();
        // Example: a 600x800 portrait photo has ratio 0.75, so i4 becomes 264 and both scales are
        // 0.33; centred at (141, 450) with i = 480, it is placed at (42, 318).
        if (this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight()) {
            i3 = (int) (i4 * width);
        } else {
            i4 = (int) (i3 / width);
        }
        this.thirdMatrix.postScale((float) i3 / this.photoBitmap3.getWidth(), (float) i4 / this.photoBitmap3.getHeight());
        this.thirdMatrix.postTranslate(i7 - (i3 / 2.0f), i8 - (i4 / 2.0f));
        canvas.drawPath(this.pathThree, paint2);
        canvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, paint);
        return createBitmap;
    }

    // Shows the first and second photos, clipped to the current frame's shapes where the frame has them.
    private void applyFrameBitmaps2() {
        Bitmap firstBitmap = null;
        Bitmap secondBitmap = null;
        // The condition lists exactly the switch's cases, so it only tests whether the current
        // frame has shape builders.
        if (this.frameType == 2 || this.frameType == 3 || this.frameType == 4 || this.frameType == 6 || this.frameType == 7 || this.frameType == 10 || this.frameType == 13 || this.frameType == 14 || this.frameType == 15 || this.frameType == 17 || this.frameType == 18 || this.frameType == 19) {
            switch (this.frameType) {
                case 2:
                    firstBitmap = createPolygonFrameBitmap(this.squareSize, this.squareSize);
                    secondBitmap = createTopFrame(this.squareSize, this.squareSize);
                    break;
                case 3:
                    firstBitmap = drawFrame1(this.squareSize, this.squareSize);
                    secondBitmap = drawFrame6(this.squareSize, this.squareSize);
                    break;
                case 4:
                    firstBitmap = createDiamondFrame(this.squareSize, this.squareSize);
                    secondBitmap = createArrowFrame(this.squareSize, this.squareSize);
                    break;
                case 6:
                    firstBitmap = drawCornerFrame(this.squareSize, this.squareSize);
                    secondBitmap = renderTopFrame(this.squareSize, this.squareSize);
                    break;
                case 7:
                    firstBitmap = renderShapeMaskTwo(this.frameWidth, this.frameHeight);
                    secondBitmap = buildPetalClip(this.frameWidth, this.frameHeight);
                    break;
                case 10:
                    firstBitmap = buildFrame1(this.viewWidth, this.viewHeight);
                    secondBitmap = buildBottomFrame(this.viewWidth, this.viewHeight);
                    break;
                case 13:
                    firstBitmap = renderPolygonFrame(this.viewWidth, this.viewHeight);
                    secondBitmap = renderPolygonMask(this.viewWidth, this.viewHeight);
                    break;
                case 14:
                    firstBitmap = createTriangleFrame(this.frameWidth, this.frameHeight);
                    secondBitmap = createTriangleFrameBitmap2(this.frameWidth, this.frameHeight);
                    break;
                case 15:
                    firstBitmap = drawLeafFrame(this.frameWidth, this.frameHeight);
                    secondBitmap = makeRightFrame(this.frameWidth, this.frameHeight);
                    break;
                case 17:
                    firstBitmap = createBadgeFrame2(this.squareSize, this.squareSize);
                    secondBitmap = renderFrameA(this.squareSize, this.squareSize);
                    break;
                case 18:
                    firstBitmap = renderLeftFrame(this.frameWidth, this.frameHeight);
                    secondBitmap = renderRightFrame(this.frameWidth, this.frameHeight);
                    break;
                case 19:
                    firstBitmap = renderShapeMaskSix(this.frameWidth, this.frameHeight);
                    secondBitmap = buildArrowClip(this.frameWidth, this.frameHeight);
                    break;
            }
            // The matrices are copied after the switch, so any matrix a builder stores, as
            // makeLeafFrameBitmap does for leftMatrix, is what reaches the listener. FIT_CENTER
            // shows the frame-sized bitmap whole instead of cropping it.
            this.firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.firstImageView.setImageBitmap(firstBitmap);
            // Matrix.set copies the values, so later changes to the listener's matrix leave
            // leftMatrix untouched.
            this.primaryTouchListener.currentMatrix.set(this.leftMatrix);
            this.topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.topImageView.setImageBitmap(secondBitmap);
            this.topTouchListener.currentMatrix.set(this.topMatrix);
            return;
        }
        // For frames without shapes the raw photos fill their views with CENTER_CROP, and hasMoved
        // is cleared on both listeners.
        this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.firstImageView.setImageBitmap(this.photoBitmap);
        this.primaryTouchListener.hasMoved = false;
        this.topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.topImageView.setImageBitmap(this.photoBitmap2);
        this.topTouchListener.hasMoved = false;
    }

    /**
     * Re-renders photoBitmap3 through the current pathThree using the caller's matrix and replaces
     * secondImageView's content. The yellow fill is never seen, since SRC_IN keeps only the
     * photo's colours inside the shape.
     */
    private void showYellowOverlay(int i, int i2, Matrix matrix) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-256);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        paint2.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.pathThree, paint2);
        canvas.drawBitmap(this.photoBitmap3, matrix, paint);
        this.secondImageView.setImageBitmap(bitmapCreateBitmap);
    }

    /**
     * Builds the eleven-vertex outline for the first photo, stores it in leafPath and stores the
     * photo's placement in leftMatrix, which both apply methods copy into primaryTouchListener.
     */
    private Bitmap makeLeafFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        this.leafPath.moveTo((i * 121) / 500, (i * 260) / 500);
        this.leafPath.lineTo((i * 22) / 500, (i * 246) / 500);
        this.leafPath.lineTo((i * 52) / 500, (i * 31) / 500);
        this.leafPath.lineTo((i * 262) / 500, (i * 61) / 500);
        this.leafPath.lineTo((i * 259) / 500, (i * 113) / 500);
        this.leafPath.lineTo((i * 207) / 500, (i * 127) / 500);
        this.leafPath.lineTo((i * 240) / 500, (i * 256) / 500);
        this.leafPath.lineTo((i * 237) / 500, (i * 274) / 500);
        this.leafPath.lineTo((i * 197) / 500, (i * 269) / 500);
        this.leafPath.lineTo((i * 195) / 500, (i * 271) / 500);
        this.leafPath.lineTo((i * 138) / 500, (i * 236) / 500);
        this.leafPath.lineTo((i * 121) / 500, (i * 260) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is centred at (139, 148) in 500-unit terms in a box 244/500 of i wide and
        // 244/750 of i2 tall.
        int i3 = (i * 139) / 500;
        int i4 = (i * 148) / 500;
        int i5 = (i * 244) / 500;
        int i6 = (i2 * 244) / 750;
        int i7 = (i * 30) / 500;
        this.leftMatrix = new Matrix();
        float fMax = Math.max((float) i5 / this.photoBitmap.getWidth(), (float) i6 / this.photoBitmap.getHeight());
        float width = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        // Example with i = 500, i2 = 750 and a 1000x800 photo: ratio 1.25, so the width becomes
        // 305 and the height stays 244; both scales are 0.305 and the top-left lands at (-13.5,
        // 26).
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            i5 = (int) (i6 * width);
        } else {
            i6 = (int) (i5 / width);
        }
        this.leftMatrix.postScale((float) i5 / this.photoBitmap.getWidth(), (float) i6 / this.photoBitmap.getHeight());
        this.leftMatrix.postTranslate(i3 - (i5 / 2.0f), i4 - (i6 / 2.0f));
        canvas.drawPath(this.leafPath, paint2);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, paint);
        return createBitmap;
    }

    /**
     * Builds a diamond slot for photoBitmap3 and writes it into pathThree, replacing whatever
     * makeWingFrameBitmap left there. The path scales by squareSize and the placement by i.
     */
    private Bitmap makeDiamondFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.pathThree = new Path();
        this.pathThree.moveTo((this.squareSize * 249) / 500, (this.squareSize * 348) / 500);
        this.pathThree.lineTo((this.squareSize * 151) / 500, (this.squareSize * 247) / 500);
        this.pathThree.lineTo((this.squareSize * 246) / 500, (this.squareSize * 150) / 500);
        this.pathThree.lineTo((this.squareSize * 348) / 500, (this.squareSize * 249) / 500);
        this.pathThree.lineTo((this.squareSize * 249) / 500, (this.squareSize * 348) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int i3 = (i * 253) / 500;
        int i4 = (i * 200) / 500;
        int i5 = (i * 150) / 500;
        this.thirdMatrix = new Matrix();
        // As in makeArrowFrameBitmap, the shorter side of the photo is fitted to i4, 200/500 of i.
        float fMax = Math.max((float) i4 / this.photoBitmap3.getWidth(), (float) i4 / this.photoBitmap3.getHeight());
        float width = (float) this.photoBitmap3.getWidth() / this.photoBitmap3.getHeight();
        // Example with i = 500 and a 1000x500 photo: ratio 2, so the height becomes 200 and the
        // width 400, with both scales 0.4.
        if (this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight()) {
            i5 = i4;
            i4 = (int) (i4 * width);
        } else {
            i5 = (int) (i4 / width);
        }
        this.thirdMatrix.postScale((float) i4 / this.photoBitmap3.getWidth(), (float) i5 / this.photoBitmap3.getHeight());
        // i3 serves as both centre coordinates, placing the photo's middle at (253, 253) in
        // 500-unit terms; the 1000x500 example lands its corner at (53, 153).
        this.thirdMatrix.postTranslate(i3 - (i4 / 2.0f), i3 - (i5 / 2.0f));
        canvas.drawPath(this.pathThree, paint2);
        canvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, paint);
        return createBitmap;
    }

    /**
     * Clips bottomBitmap to a six-vertex outline kept in stemPath, and stores its placement in
     * bottomMatrix. As in makeWingFrameBitmap, the path and box use viewWidth and viewHeight while
     * the centre uses i.
     */
    private Bitmap makeStemFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        this.stemPath.moveTo((this.viewWidth * 165) / 480, (this.viewWidth * 550) / 480);
        this.stemPath.lineTo((this.viewWidth * 165) / 480, (this.viewWidth * 754) / 480);
        this.stemPath.lineTo((this.viewWidth * 420) / 480, (this.viewWidth * 753) / 480);
        this.stemPath.lineTo((this.viewWidth * 420) / 480, (this.viewWidth * 501) / 480);
        this.stemPath.lineTo((this.viewWidth * 246) / 480, (this.viewWidth * 503) / 480);
        this.stemPath.lineTo((this.viewWidth * 246) / 480, (this.viewWidth * 545) / 480);
        this.stemPath.lineTo((this.viewWidth * 165) / 480, (this.viewWidth * 550) / 480);
        // With viewWidth 480 and viewHeight 800 the box is 368 by 268.
        int i3 = (this.viewWidth * 368) / 480;
        int i4 = (this.viewHeight * 268) / 800;
        int i5 = (this.viewWidth * 167) / 480;
        int i6 = (this.viewWidth * 500) / 480;
        int i7 = (i * 299) / 480;
        int i8 = (i * 631) / 480;
        this.bottomMatrix = new Matrix();
        float fMax = Math.max((float) i3 / this.bottomBitmap.getWidth(), (float) i4 / this.bottomBitmap.getHeight());
        float width = (float) this.bottomBitmap.getWidth() / this.bottomBitmap.getHeight();
        // Example: a 500x500 photo takes the else branch, so i4 becomes 368 and both scales are
        // 0.736; with i = 480 the centre is (299, 631) and the corner lands at (115, 447).
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            i3 = (int) (i4 * width);
        } else {
            i4 = (int) (i3 / width);
        }
        this.bottomMatrix.postScale((float) i3 / this.bottomBitmap.getWidth(), (float) i4 / this.bottomBitmap.getHeight());
        this.bottomMatrix.postTranslate(i7 - (i3 / 2.0f), i8 - (i4 / 2.0f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.stemPath, paint2);
        canvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, paint);
        return createBitmap;
    }

    // Shows the first and third photos, clipped to the current frame's shapes where the frame has them.
    private void applyAlternateFrameBitmaps() {
        Bitmap firstBitmap = null;
        Bitmap thirdBitmap = null;
        // Same membership test as in applyFrameBitmaps2, so both methods agree on which frames use
        // shapes.
        if (this.frameType == 2 || this.frameType == 3 || this.frameType == 4 || this.frameType == 6 || this.frameType == 7 || this.frameType == 10 || this.frameType == 13 || this.frameType == 14 || this.frameType == 15 || this.frameType == 17 || this.frameType == 18 || this.frameType == 19) {
            switch (this.frameType) {
                case 2:
                    firstBitmap = createPolygonFrameBitmap(this.squareSize, this.squareSize);
                    thirdBitmap = createLeafFrame3(this.squareSize, this.squareSize);
                    break;
                case 3:
                    firstBitmap = drawFrame1(this.squareSize, this.squareSize);
                    thirdBitmap = buildPetalFrame(this.squareSize, this.squareSize);
                    break;
                case 4:
                    firstBitmap = createDiamondFrame(this.squareSize, this.squareSize);
                    thirdBitmap = renderFrameB(this.squareSize, this.squareSize);
                    break;
                case 6:
                    firstBitmap = drawCornerFrame(this.squareSize, this.squareSize);
                    thirdBitmap = renderFrameF(this.squareSize, this.squareSize);
                    break;
                case 7:
                    firstBitmap = renderShapeMaskTwo(this.frameWidth, this.frameHeight);
                    thirdBitmap = buildLeafClip(this.frameWidth, this.frameHeight);
                    break;
                case 10:
                    firstBitmap = buildFrame1(this.viewWidth, this.viewHeight);
                    thirdBitmap = createOvalFrame(this.viewWidth, this.viewHeight);
                    break;
                case 13:
                    firstBitmap = renderPolygonFrame(this.viewWidth, this.viewHeight);
                    thirdBitmap = renderOvalMask(this.viewWidth, this.viewHeight);
                    break;
                case 14:
                    firstBitmap = createTriangleFrame(this.frameWidth, this.frameHeight);
                    thirdBitmap = createWedgeFrameBitmap(this.frameWidth, this.frameHeight);
                    break;
                case 15:
                    firstBitmap = drawLeafFrame(this.frameWidth, this.frameHeight);
                    thirdBitmap = renderOutline3(this.frameWidth, this.frameHeight);
                    break;
                case 17:
                    firstBitmap = createBadgeFrame2(this.squareSize, this.squareSize);
                    thirdBitmap = renderBadgeThirdFrame(this.squareSize, this.squareSize);
                    break;
                case 18:
                    firstBitmap = renderLeftFrame(this.frameWidth, this.frameHeight);
                    thirdBitmap = renderThirdRightFrame(this.frameWidth, this.frameHeight);
                    break;
                case 19:
                    firstBitmap = renderShapeMaskSix(this.frameWidth, this.frameHeight);
                    thirdBitmap = createMidLeafFrame(this.frameWidth, this.frameHeight);
                    break;
            }
            // The third builder runs inside the switch before thirdMatrix is copied, so slotThree
            // receives the matrix that builder stored.
            this.firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.firstImageView.setImageBitmap(firstBitmap);
            this.primaryTouchListener.currentMatrix.set(this.leftMatrix);
            this.secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.secondImageView.setImageBitmap(thirdBitmap);
            this.slotThree.currentMatrix.set(this.thirdMatrix);
            return;
        }
        // Frames without shapes show photoBitmap and photoBitmap3 unclipped with CENTER_CROP, and
        // hasMoved is cleared on both listeners.
        this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.firstImageView.setImageBitmap(this.photoBitmap);
        this.primaryTouchListener.hasMoved = false;
        this.secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.secondImageView.setImageBitmap(this.photoBitmap3);
        this.slotThree.hasMoved = false;
    }
}
