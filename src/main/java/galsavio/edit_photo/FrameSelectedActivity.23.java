/*
 * Builds shaped photo cut-outs and pushes them into two preview image views. Each builder
 * allocates a transparent ARGB bitmap and fills a polygon or curve path on it. It then draws one
 * source photo through a scale-and-translate matrix with SRC_IN, so only the pixels under the path
 * survive. The path and matrix are also kept in fields (leafPath/leftMatrix,
 * rightPath/rightMatrix, pathThree/thirdMatrix, stemPath/bottomMatrix), and builders that share a
 * field overwrite it, so the last one called wins. refreshFrameViews2 picks builders by frameType
 * and seeds the two touch-listener states from the stored matrices.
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

/**
 * Holds per-slot photos, clip paths and placement matrices for the frame builders below; every
 * builder reads one bitmap field and writes one path field and one matrix field.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Output size used only for frame types 10 and 13 in refreshFrameViews2.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Output size for frame types 7, 14, 15, 18 and 19; several builders scale their path points
     * by frameWidth alone, whatever width argument they receive.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Square output size for types 2, 3, 4, 6 and 17; createHouseFrame and createRightHouseFrame
     * lay out their paths in units of squareSize/500.
     */
    private int squareSize;
    private ImageView secondImageView;
    private ImageView backImageView;
    /**
     * Rebuilt by createHouseFrame, createTriangleFrame, createNotchedRectFrame and
     * createArcCornerFrame; each call replaces the previous shape.
     */
    private Path leafPath;
    private Path rightPath;
    private Path pathThree;
    private Path stemPath;
    /**
     * Template id read by refreshFrameViews2; twelve ids get two shaped previews, and every other
     * value falls back to the plain photos.
     */
    int frameType;
    /**
     * Per-view touch state; refreshFrameViews2 either resets hasMoved or seeds currentMatrix from
     * thirdMatrix and backMatrix.
     */
    private FrameSelectedActivity.FrameTouchListener slotThree;
    private FrameSelectedActivity.FrameTouchListener backState;
    /**
     * Photo-to-output transforms saved by the builders; each is a scale followed by a translation
     * in output pixels.
     */
    private Matrix leftMatrix;
    private Matrix rightMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;
    /**
     * Source photos; each builder dereferences its bitmap and divides by its height, so it must be
     * loaded before the builder runs.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;

    /** 用 pathThree 裁剪 photoBitmap3，矩阵保存在 thirdMatrix */
    private Bitmap createShieldFrame2(int width, int height) {
        // createBitmap throws if width or height is zero or negative; the new ARGB_8888 bitmap
        // starts fully transparent, which SRC_IN relies on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // paint draws the photo and receives SRC_IN below; paint2 fills the mask path.
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // Only the mask's coverage matters: SRC_IN multiplies the photo by the destination alpha,
        // so this color never appears in the result.
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义裁剪路径（按宽度的 1/500 为单位）
        this.pathThree = new Path();
        // Every point uses integer maths, (width*n)/500, so coordinates are truncated: at width
        // 1080, x is (1080*31)/500 = 66, not 66.96. Both x and y scale with width and y reaches
        // 472/500 of it, so height must be at least that for the whole shield to show.
        this.pathThree.moveTo((width * 31) / 500, (width * 362) / 500);
        this.pathThree.lineTo((width * 34) / 500, (width * 319) / 500);
        this.pathThree.lineTo((width * 56) / 500, (width * 291) / 500);
        this.pathThree.lineTo((width * 70) / 500, (width * 284) / 500);
        this.pathThree.lineTo((width * 100) / 500, (width * 284) / 500);
        this.pathThree.lineTo((width * 118) / 500, (width * 290) / 500);
        this.pathThree.lineTo((width * 136) / 500, (width * 312) / 500);
        this.pathThree.lineTo((width * 151) / 500, (width * 299) / 500);
        this.pathThree.lineTo((width * 170) / 500, (width * 292) / 500);
        this.pathThree.lineTo((width * 195) / 500, (width * 293) / 500);
        this.pathThree.lineTo((width * 170) / 500, (width * 292) / 500);
        this.pathThree.lineTo((width * 195) / 500, (width * 293) / 500);
        this.pathThree.lineTo((width * 221) / 500, (width * 307) / 500);
        this.pathThree.lineTo((width * 232) / 500, (width * 329) / 500);
        this.pathThree.lineTo((width * 232) / 500, (width * 372) / 500);
        this.pathThree.lineTo((width * 212) / 500, (width * 408) / 500);
        this.pathThree.lineTo((width * 180) / 500, (width * 440) / 500);
        this.pathThree.lineTo((width * 121) / 500, (width * 472) / 500);
        this.pathThree.lineTo((width * 96) / 500, (width * 454) / 500);
        this.pathThree.lineTo((width * 61) / 500, (width * 420) / 500);
        this.pathThree.lineTo((width * 39) / 500, (width * 382) / 500);
        this.pathThree.lineTo((width * 29) / 500, (width * 349) / 500);
        this.pathThree.lineTo((width * 31) / 500, (width * 362) / 500);
        // Target box for the photo at width 500: 204x190, centred on (131,380).
        int intValue3 = (width * 131) / 500;
        int intValue4 = (width * 380) / 500;
        int intValue5 = (width * 204) / 500;
        int intValue6 = (width * 190) / 500;
        int intValue7 = (width * 30) / 500;
        int intValue8 = (width * 282) / 500;
        this.thirdMatrix = new Matrix();
        float max = Math.max((float) intValue5 / this.photoBitmap3.getWidth(), (float) intValue6 / this.photoBitmap3.getHeight());
        // Aspect ratio of the source photo, width over height.
        float width2 = (float) this.photoBitmap3.getWidth() / this.photoBitmap3.getHeight();
        // Keeps the photo's proportions: a landscape photo keeps the target height and widens, and
        // any other photo keeps the target width while its height follows. Example at width 500
        // with a 1000x500 photo: the ratio is 2.0, the box becomes 380x190, and the scale is 0.38
        // on both axes.
        if (this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight()) {
            intValue5 = (int) (intValue6 * width2);
        } else {
            intValue6 = (int) (intValue5 / width2);
        }
        // Scale first and then translate, so the offsets are in output pixels and centre the
        // scaled photo on (intValue3,intValue4); for the 380x190 box the shift is (131-190,
        // 380-95) = (-59, 285).
        this.thirdMatrix.postScale((float) intValue5 / this.photoBitmap3.getWidth(), (float) intValue6 / this.photoBitmap3.getHeight());
        this.thirdMatrix.postTranslate(intValue3 - (intValue5 / 2f), intValue4 - (intValue6 / 2f));
        // SRC_IN goes only on the photo paint. The mask must be drawn first, because drawing the
        // photo onto the still-empty bitmap in this mode would leave nothing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.pathThree, paint2);
        canvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, paint);
        return bitmap;
    }

    /** 用 leafPath（左上缺角矩形）裁剪 photoBitmap，矩阵保存在 leftMatrix */
    private Bitmap createHouseFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义裁剪路径
        this.leafPath = new Path();
        // The path uses squareSize, while the photo box below uses the width argument, so mask and
        // photo line up only when width equals squareSize.
        this.leafPath.moveTo((this.squareSize * 22) / 500, (this.squareSize * 207) / 500);
        this.leafPath.lineTo((this.squareSize * 22) / 500, (this.squareSize * 21) / 500);
        this.leafPath.lineTo((this.squareSize * 210) / 500, (this.squareSize * 21) / 500);
        this.leafPath.lineTo((this.squareSize * 208) / 500, (this.squareSize * 158) / 500);
        this.leafPath.lineTo((this.squareSize * 160) / 500, (this.squareSize * 161) / 500);
        this.leafPath.lineTo((this.squareSize * 158) / 500, (this.squareSize * 207) / 500);
        this.leafPath.lineTo((this.squareSize * 22) / 500, (this.squareSize * 207) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Target box 188x186, centred on (110,115) at width 500.
        int intValue3 = (width * 188) / 500;
        int intValue4 = (width * 186) / 500;
        int intValue5 = (width * 20) / 500;
        int intValue6 = (width * 22) / 500;
        int intValue7 = (width * 110) / 500;
        int intValue8 = (width * 115) / 500;
        this.leftMatrix = new Matrix();
        float max = Math.max((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        float width2 = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        // For a 500x1000 portrait photo the ratio is 0.5, so the height becomes 188/0.5 = 376 and
        // both scales are 0.376; the photo overflows the box vertically and the path trims it.
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            intValue3 = (int) (intValue4 * width2);
        } else {
            intValue4 = (int) (intValue3 / width2);
        }
        this.leftMatrix.postScale((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        // With that 188x376 box the shift is (110-94, 115-188) = (16, -73).
        this.leftMatrix.postTranslate(intValue7 - (intValue3 / 2f), intValue8 - (intValue4 / 2f));
        // Mask before photo; the reverse order would produce an empty result under SRC_IN.
        canvas.drawPath(this.leafPath, paint2);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, paint);
        return bitmap;
    }

    /** 用 stemPath（四边形）裁剪 bottomBitmap，矩阵保存在 bottomMatrix */
    private Bitmap createKiteFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义四边形路径
        this.stemPath = new Path();
        // Points scale with frameWidth only, and y runs from 501/500 to 726/500 of it, so the kite
        // sits below a square top area; with frameWidth 500 the output must be at least 726 pixels
        // tall.
        this.stemPath.moveTo((this.frameWidth * 162) / 500, (this.frameWidth * 501) / 500);
        this.stemPath.lineTo((this.frameWidth * 302) / 500, (this.frameWidth * 533) / 500);
        this.stemPath.lineTo((this.frameWidth * 255) / 500, (this.frameWidth * 726) / 500);
        this.stemPath.lineTo((this.frameWidth * 57) / 500, (this.frameWidth * 675) / 500);
        this.stemPath.lineTo((this.frameWidth * 95) / 500, (this.frameWidth * 516) / 500);
        this.stemPath.lineTo((this.frameWidth * 162) / 500, (this.frameWidth * 501) / 500);
        // Box width comes from width, but its height comes from height/750: a 500x750 output gives
        // 263x234, centred on (186,614).
        int intValue3 = (width * 263) / 500;
        int intValue4 = (height * 234) / 750;
        int intValue5 = (width * 58) / 500;
        int intValue6 = (width * 498) / 500;
        int intValue7 = (width * 186) / 500;
        int intValue8 = (width * 614) / 500;
        this.bottomMatrix = new Matrix();
        float max = Math.max((float) intValue3 / this.bottomBitmap.getWidth(), (float) intValue4 / this.bottomBitmap.getHeight());
        float width2 = (float) this.bottomBitmap.getWidth() / this.bottomBitmap.getHeight();
        // Example: a 400x400 photo is not wider than tall, so the height becomes 263 and both
        // scales are 263/400 = 0.6575.
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            intValue3 = (int) (intValue4 * width2);
        } else {
            intValue4 = (int) (intValue3 / width2);
        }
        this.bottomMatrix.postScale((float) intValue3 / this.bottomBitmap.getWidth(), (float) intValue4 / this.bottomBitmap.getHeight());
        // For that 263x263 box the shift is (186-131.5, 614-131.5) = (54.5, 482.5).
        this.bottomMatrix.postTranslate(intValue7 - (intValue3 / 2f), intValue8 - (intValue4 / 2f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.stemPath, paint2);
        canvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, paint);
        return bitmap;
    }

    /** 用 leafPath（三角形）裁剪 photoBitmap，矩阵保存在 leftMatrix */
    private Bitmap createTriangleFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义三角形路径
        this.leafPath = new Path();
        // Three corners scaled by frameWidth, (28,266), (48,20) and (250,160) at frameWidth 500;
        // the final lineTo returns to the start to close the outline.
        this.leafPath.moveTo((this.frameWidth * 28) / 500, (this.frameWidth * 266) / 500);
        this.leafPath.lineTo((this.frameWidth * 48) / 500, (this.frameWidth * 20) / 500);
        this.leafPath.lineTo((this.frameWidth * 250) / 500, (this.frameWidth * 160) / 500);
        this.leafPath.lineTo((this.frameWidth * 28) / 500, (this.frameWidth * 266) / 500);
        // Box 220x240, centred on (109,142) at width 500.
        int intValue3 = (width * 220) / 500;
        int intValue4 = (width * 240) / 500;
        int intValue5 = (width * 28) / 500;
        int intValue6 = (width * 24) / 500;
        int intValue7 = (width * 109) / 500;
        int intValue8 = (width * 142) / 500;
        this.leftMatrix = new Matrix();
        float max = Math.max((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        float width2 = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        // A 1200x600 photo has ratio 2.0, so the width becomes 480, both scales are 0.4, and the
        // shift is (109-240, 142-120) = (-131, 22).
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            intValue3 = (int) (intValue4 * width2);
        } else {
            intValue4 = (int) (intValue3 / width2);
        }
        this.leftMatrix.postScale((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        this.leftMatrix.postTranslate(intValue7 - (intValue3 / 2f), intValue8 - (intValue4 / 2f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.leafPath, paint2);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, paint);
        return bitmap;
    }

    /** 刷新两个预览 ImageView 的位图；双图形模板用裁剪后的位图，其余直接显示原图 */
    private void refreshFrameViews2() {
        // Local copy shadows the field; the rest of the method reads only the copy.
        int frameType = this.frameType;
        // The twelve listed ids take the shaped branch; any other value, including 0 or a negative
        // number, shows the two plain photos.
        if (frameType != 2 && frameType != 3 && frameType != 4 && frameType != 6 && frameType != 7 && frameType != 10
                && frameType != 13 && frameType != 14 && frameType != 15 && frameType != 17 && frameType != 18
                && frameType != 19) {
            // CENTER_CROP lets the view scale the raw photo itself, and hasMoved is reset to false
            // for both slots.
            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            secondImageView.setImageBitmap(photoBitmap3);
            slotThree.hasMoved = false;

            backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backImageView.setImageBitmap(accentBitmap);
            backState.hasMoved = false;
        } else {
            Bitmap frontBitmap;
            Bitmap backBitmap;
            // Each id pairs a front builder and a back builder and passes the size that template
            // uses: squareSize for 2, 3, 4, 6 and 17, frameWidth by frameHeight for 7, 14, 15, 18
            // and 19, and the view size for 10 and 13.
            switch (frameType) {
                case 2:
                    frontBitmap = createLeafFrame3(squareSize, squareSize);
                    backBitmap = drawFlowerFrame(squareSize, squareSize);
                    break;
                case 3:
                    frontBitmap = buildPetalFrame(squareSize, squareSize);
                    backBitmap = createDropFrame(squareSize, squareSize);
                    break;
                case 4:
                    frontBitmap = renderFrameB(squareSize, squareSize);
                    backBitmap = makeSmallFrameBitmap(squareSize, squareSize);
                    break;
                case 6:
                    frontBitmap = createTriangleFrameBitmap(squareSize, squareSize);
                    backBitmap = createLeftPanelBitmap(squareSize, squareSize);
                    break;
                case 7:
                    frontBitmap = buildLeafClip(frameWidth, frameHeight);
                    backBitmap = createAccentDropFrame(frameWidth, frameHeight);
                    break;
                case 10:
                    frontBitmap = createOvalFrame(this.viewWidth, this.viewHeight);
                    backBitmap = createRectMask(this.viewWidth, this.viewHeight);
                    break;
                case 13:
                    frontBitmap = renderOvalMask(this.viewWidth, this.viewHeight);
                    backBitmap = createMaskedBitmapYScaled(this.viewWidth, this.viewHeight);
                    break;
                case 14:
                    frontBitmap = createWedgeFrameBitmap(frameWidth, frameHeight);
                    backBitmap = createLeftFrame2(frameWidth, frameHeight);
                    break;
                case 15:
                    frontBitmap = renderOutline3(frameWidth, frameHeight);
                    backBitmap = createTearMaskBitmap(frameWidth, frameHeight);
                    break;
                case 17:
                    frontBitmap = renderFrameF(squareSize, squareSize);
                    backBitmap = drawBlobFrame(squareSize, squareSize);
                    break;
                case 18:
                    frontBitmap = createHouseFrameBitmap(frameWidth, frameHeight);
                    backBitmap = createLowerFrameBitmap(frameWidth, frameHeight);
                    break;
                case 19:
                    frontBitmap = createMidLeafFrame(frameWidth, frameHeight);
                    backBitmap = buildLowerLeftShapeBitmap(frameWidth, frameHeight);
                    break;
                // Never reached, because the outer test lets in only the twelve listed ids; it
                // gives both locals a value, as Java's definite-assignment rule requires before
                // they are read below.
                default:
                    frontBitmap = null;
                    backBitmap = null;
                    break;
            }
            // FIT_CENTER because the generated bitmaps are already laid out at the size the
            // template uses.
            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(frontBitmap);
            // Copies the matrix values into the listener state, so later changes to currentMatrix
            // leave thirdMatrix and backMatrix untouched.
            slotThree.currentMatrix.set(this.thirdMatrix);
            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(backBitmap);
            backState.currentMatrix.set(this.backMatrix);
        }
    }

    /** 用 leafPath（右下缺角矩形）裁剪 photoBitmap，矩阵保存在 leftMatrix */
    private Bitmap createNotchedRectFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义裁剪路径
        this.leafPath = new Path();
        // Outline at width 500: a rectangle from (26,23) to (317,225) with its lower-right corner
        // cut back to x 266-267 and y 173.
        this.leafPath.moveTo((width * 266) / 500, (width * 225) / 500);
        this.leafPath.lineTo((width * 26) / 500, (width * 225) / 500);
        this.leafPath.lineTo((width * 26) / 500, (width * 23) / 500);
        this.leafPath.lineTo((width * 317) / 500, (width * 23) / 500);
        this.leafPath.lineTo((width * 317) / 500, (width * 173) / 500);
        this.leafPath.lineTo((width * 267) / 500, (width * 173) / 500);
        this.leafPath.lineTo((width * 266) / 500, (width * 225) / 500);
        // Box 294x200, centred on (169,121) at width 500.
        int intValue3 = (width * 169) / 500;
        int intValue4 = (width * 121) / 500;
        int intValue5 = (width * 294) / 500;
        int intValue6 = (width * 200) / 500;
        int intValue7 = (width * 24) / 500;
        this.leftMatrix = new Matrix();
        float max = Math.max((float) intValue5 / this.photoBitmap.getWidth(), (float) intValue6 / this.photoBitmap.getHeight());
        float width2 = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        // A 1000x500 photo has ratio 2.0, so the width becomes 400, the scale is 0.4 on both axes,
        // and the shift is (169-200, 121-100) = (-31, 21).
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            intValue5 = (int) (intValue6 * width2);
        } else {
            intValue6 = (int) (intValue5 / width2);
        }
        this.leftMatrix.postScale((float) intValue5 / this.photoBitmap.getWidth(), (float) intValue6 / this.photoBitmap.getHeight());
        this.leftMatrix.postTranslate(intValue3 - (intValue5 / 2f), intValue4 - (intValue6 / 2f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.leafPath, paint2);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, paint);
        return bitmap;
    }

    /** 用 rightPath（右上缺角矩形）裁剪 photoBitmap2，矩阵保存在 rightMatrix */
    private Bitmap createRightHouseFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义裁剪路径
        this.rightPath = new Path();
        // Outline at squareSize 500: a rectangle spanning x 290-479 and y 21-209 with its
        // lower-left corner notched back to x 339-340 and y 157-158.
        this.rightPath.moveTo((this.squareSize * 290) / 500, (this.squareSize * 157) / 500);
        this.rightPath.lineTo((this.squareSize * 292) / 500, (this.squareSize * 21) / 500);
        this.rightPath.lineTo((this.squareSize * 479) / 500, (this.squareSize * 21) / 500);
        this.rightPath.lineTo((this.squareSize * 477) / 500, (this.squareSize * 209) / 500);
        this.rightPath.lineTo((this.squareSize * 340) / 500, (this.squareSize * 209) / 500);
        this.rightPath.lineTo((this.squareSize * 339) / 500, (this.squareSize * 158) / 500);
        this.rightPath.lineTo((this.squareSize * 290) / 500, (this.squareSize * 157) / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centre (388,113) at width 500; intValue5, 186 at width 500, is the base for both sides
        // of the box.
        int intValue3 = (width * 388) / 500;
        int intValue4 = (width * 113) / 500;
        int intValue5 = (width * 186) / 500;
        int intValue6 = (width * 292) / 500;
        int intValue7 = (width * 22) / 500;
        this.rightMatrix = new Matrix();
        float max = Math.max((float) intValue5 / this.photoBitmap2.getWidth(), (float) intValue5 / this.photoBitmap2.getHeight());
        float width2 = (float) this.photoBitmap2.getWidth() / this.photoBitmap2.getHeight();
        // 宽高都以 intValue5 为基准，按原图比例调整
        int intValue8;
        // A landscape photo keeps a height of 186, and its width grows by the ratio; otherwise the
        // width stays 186 and the height is 186 divided by the ratio. Example: a 500x1000 photo
        // has ratio 0.5, so the height is 372 and both scales are 0.372.
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {
            intValue8 = intValue5;
            intValue5 = (int) (intValue5 * width2);
        } else {
            intValue8 = (int) (intValue5 / width2);
        }
        this.rightMatrix.postScale((float) intValue5 / this.photoBitmap2.getWidth(), (float) intValue8 / this.photoBitmap2.getHeight());
        // For that 186x372 box the shift is (388-93, 113-186) = (295, -73).
        this.rightMatrix.postTranslate(intValue3 - (intValue5 / 2f), intValue4 - (intValue8 / 2f));
        canvas.drawPath(this.rightPath, paint2);
        canvas.drawBitmap(this.photoBitmap2, this.rightMatrix, paint);
        return bitmap;
    }

    /** 用 leafPath（左上角为弧线的矩形）裁剪 photoBitmap，矩阵保存在 leftMatrix */
    private Bitmap createArcCornerFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);

        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // 定义裁剪路径，左上部分由贝塞尔曲线组成
        this.leafPath = new Path();
        // Starts at the top centre and runs down and left along straight edges. Five cubic
        // segments then sweep from (23,220) up to (221,17) at frameWidth 500, rounding the
        // top-left corner before the path closes at the start.
        this.leafPath.moveTo((this.frameWidth * 250) / 500, (this.frameWidth * 14) / 500);
        this.leafPath.lineTo((this.frameWidth * 250) / 500, (this.frameWidth * 250) / 500);
        this.leafPath.lineTo((this.frameWidth * 23) / 500, (this.frameWidth * 249) / 500);
        this.leafPath.lineTo((this.frameWidth * 23) / 500, (this.frameWidth * 220) / 500);
        this.leafPath.cubicTo((this.frameWidth * 26) / 500, (this.frameWidth * 201) / 500, (this.frameWidth * 30) / 500, (this.frameWidth * 180) / 500, (this.frameWidth * 40) / 500, (this.frameWidth * 158) / 500);
        this.leafPath.cubicTo((this.frameWidth * 46) / 500, (this.frameWidth * 141) / 500, (this.frameWidth * 55) / 500, (this.frameWidth * 125) / 500, (this.frameWidth * 66) / 500, (this.frameWidth * 107) / 500);
        this.leafPath.cubicTo((this.frameWidth * 82) / 500, (this.frameWidth * 90) / 500, (this.frameWidth * 99) / 500, (this.frameWidth * 75) / 500, (this.frameWidth * 122) / 500, (this.frameWidth * 55) / 500);
        this.leafPath.cubicTo((this.frameWidth * 153) / 500, (this.frameWidth * 37) / 500, (this.frameWidth * 172) / 500, (this.frameWidth * 30) / 500, (this.frameWidth * 190) / 500, (this.frameWidth * 24) / 500);
        this.leafPath.cubicTo((this.frameWidth * 190) / 500, (this.frameWidth * 24) / 500, (this.frameWidth * 221) / 500, (this.frameWidth * 17) / 500, (this.frameWidth * 221) / 500, (this.frameWidth * 17) / 500);
        this.leafPath.lineTo((this.frameWidth * 250) / 500, (this.frameWidth * 14) / 500);
        // Box width from width, height from height/750: a 500x750 output gives 234x232, centred on
        // (151,143).
        int intValue3 = (width * 234) / 500;
        int intValue4 = (height * 232) / 750;
        int intValue5 = (width * 20) / 500;
        int intValue6 = (width * 14) / 500;
        int intValue7 = (width * 151) / 500;
        int intValue8 = (width * 143) / 500;
        this.leftMatrix = new Matrix();
        float max = Math.max((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        float width2 = (float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight();
        // A square 600x600 photo takes the else branch, so the height becomes 234 and both scales
        // are 0.39.
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            intValue3 = (int) (intValue4 * width2);
        } else {
            intValue4 = (int) (intValue3 / width2);
        }
        this.leftMatrix.postScale((float) intValue3 / this.photoBitmap.getWidth(), (float) intValue4 / this.photoBitmap.getHeight());
        // For that 234x234 box the shift is (151-117, 143-117) = (34, 26).
        this.leftMatrix.postTranslate(intValue7 - (intValue3 / 2f), intValue8 - (intValue4 / 2f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.leafPath, paint2);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, paint);
        return bitmap;
    }
}
