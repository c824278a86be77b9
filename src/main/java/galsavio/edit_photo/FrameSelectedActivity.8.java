/*
 * Cuts photos into polygon shapes for the frame slots. Each builder first fills a polygon in
 * opaque red on a new ARGB_8888 bitmap, then draws a photo over it with SRC_IN, so the photo
 * survives only inside the shape. The photo is scaled so its shorter side matches a target box and
 * is centred on a fixed point. That placement is kept in a Matrix field (photoView, topMatrix,
 * thirdMatrix, backMatrix) and the outline in a Path field. updateFramePreviews and
 * updateFrameThumbnails choose per-frameType builders and sizes, put the results into the slot
 * ImageViews and copy the stored matrices into each slot's FrameTouchListener; other frame types
 * get the raw photos cropped and the listeners disabled. All coordinates are 500ths of squareSize,
 * frameWidth or the requested width.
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
 * Holds the slot photos, their placement matrices and the outlines that clip them; the builders
 * read the photo bitmaps and size fields directly, so those must be set before any builder runs.
 */
public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener,
        GestureDetector.OnGestureListener {

    /**
     * Selects the layout: the update methods treat 1, 3, 6, 7, 9 to 13 and 17 to 19 as masked
     * layouts and every other value as plain cropped photos.
     */
    int frameType;

    private ImageView firstImageView, topImageView, thirdImageView, backImageView, bottomImageView;

    /**
     * Placement of each photo inside its slot bitmap, rebuilt by the shape builders; the update
     * methods copy topMatrix, thirdMatrix, bottomMatrix and backMatrix into the slot listeners, so
     * whatever the builders last stored is where a slot's placement starts.
     */
    private Matrix photoView, topMatrix, thirdMatrix, backMatrix, bottomMatrix;
    /**
     * Source photos: photoBitmap feeds the shield outline, photoBitmap2 the pentagon, photoBitmap3
     * the triangle, house and arrow outlines, bottomBitmap the cloud outline; accentBitmap is used
     * here only as the cropped bottom photo in plain layouts.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap, accentBitmap;

    /**
     * Per-slot touch state; the update methods only clear its enabled flag or overwrite its
     * matrix.
     */
    private FrameTouchListener topTouchListener, slotThree, backState, bottomTouchHandler;

    /**
     * Outlines kept after each build; pathThree is overwritten by the triangle, house and arrow
     * builders alike, and showMaskedPreview reuses leafPath.
     */
    private Path leafPath, cornerPath, pathThree, stemPath;
    /**
     * squareSize scales most outlines and frameWidth the house outline; the update methods pass
     * viewWidth/viewHeight, squareSize or frameWidth/frameHeight as the bitmap size, depending on
     * frameType.
     */
    private int squareSize, viewWidth, viewHeight, frameWidth, frameHeight;

    /**
     * Clips photoBitmap3 to a triangle and returns an i by i2 image, storing pathThree and
     * thirdMatrix as side effects. The triangle comes from squareSize while the photo box and
     * centre come from i, so the two agree when i equals squareSize.
     */
    private Bitmap createTriangleFrameBitmap(int i, int i2) {
        // Bitmap.createBitmap throws IllegalArgumentException when i or i2 is zero or negative.
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // Opaque red fill: its alpha is the mask for the SRC_IN draw, and the red stays visible
        // only where the scaled photo does not reach inside the shape.
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        int side = squareSize;
        // Vertices are 500ths of squareSize, with integer division before the float cast, so
        // fractions are dropped: squareSize 720 gives 720*213/500 = 306, not 306.72. The last
        // vertex repeats the first to close the outline.
        pathThree.moveTo((float) ((side * 213) / 500), (float) ((side * 351) / 500));
        int side2 = squareSize;
        pathThree.lineTo((float) ((side2 * 361) / 500), (float) ((side2 * 203) / 500));
        int side3 = squareSize;
        pathThree.lineTo((float) ((side3 * 156) / 500), (float) ((side3 * 143) / 500));
        int side4 = squareSize;
        pathThree.lineTo((float) ((side4 * 213) / 500), (float) ((side4 * 351) / 500));
        // SRC_IN keeps each photo pixel in proportion to the alpha already on the canvas, so the
        // path must be drawn before the photo; drawn first, the photo would land on a transparent
        // bitmap and disappear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The target box edge is 206/500 of i; i5 and i6 give the point the photo is centred on.
        int width = (i * 206) / 500;
        int i3 = (i * 156) / 500;
        int i4 = (i * 146) / 500;
        int i5 = (i * 245) / 500;
        int i6 = (i * 239) / 500;
        thirdMatrix = new Matrix();
        float f = (float) width;
        Math.max(f / photoBitmap3.getWidth(), f / photoBitmap3.getHeight());
        // The aspect ratio decides which side fits the box. A landscape photo keeps height equal
        // to the box and widens; any other photo, square included, keeps width equal to the box
        // and grows taller. Either way the box is fully covered.
        float width2 = ((float) photoBitmap3.getWidth()) / ((float) photoBitmap3.getHeight());
        int height;
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            height = width;
            width = (int) (f * width2);
        } else {
            height = (int) (f / width2);
        }
        // Separate x and y scales come from the truncated int sizes, so they can differ slightly.
        // Example with i = 500 and a 1000x500 photo: box 206, landscape, so 412x206, both scales
        // 0.412, and the translate gives (245 - 206, 239 - 103) = (39, 136).
        float width3 = ((float) width) / ((float) photoBitmap3.getWidth());
        float height2 = ((float) height) / ((float) photoBitmap3.getHeight());
        thirdMatrix.postScale(width3, height2);
        thirdMatrix.postTranslate(((float) i5) - (((float) width) / 2.0f), ((float) i6) - (((float) height) / 2.0f));
        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return createBitmap;
    }

    /**
     * Redraws the shield slot from leafPath and photoBitmap using the caller's matrix instead of
     * photoView, so a changed placement can be shown without refitting. leafPath must already have
     * been built by createShieldFrameBitmap, and its coordinates are used unchanged whatever i and
     * i2 are.
     */
    private void showMaskedPreview(int i, int i2, Matrix matrix) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, paint2);
        canvas.drawBitmap(photoBitmap, matrix, paint);
        // Replaces the first slot's image directly instead of returning the bitmap like the
        // builders do.
        firstImageView.setImageBitmap(createBitmap);
    }

    /**
     * Fills the top and bottom slots for the current frameType; updateFrameThumbnails does the
     * same for the third and back slots.
     */
    private void updateFramePreviews() {
        int type = frameType;
        // Only these frame types draw their slots as masked shapes; the rest show the plain photos cropped.
        if (type != 1 && type != 3 && type != 6 && type != 7 && type != 9 && type != 10 && type != 11 && type != 12
                && type != 13 && type != 17 && type != 18 && type != 19) {
            // In plain layouts the view crops the raw photo itself and the slot listener's enabled
            // flag is cleared.
            topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageView.setImageBitmap(photoBitmap2);
            topTouchListener.enabled = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(accentBitmap);
            bottomTouchHandler.enabled = false;
        } else {
            Bitmap bitmap;
            Bitmap bitmap2;
            // Bitmap size depends on the layout: viewWidth x viewHeight for 1, 3 and 19, a
            // squareSize square for 6, 7, 17 and 18, and frameWidth x frameHeight for 9 to 13.
            switch (type) {
                case 1:
                    bitmap = createFrame1TopBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame1BottomBitmap(viewWidth, viewHeight);
                    break;
                case 3:
                    bitmap = createFrame3TopBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame3BottomBitmap(viewWidth, viewHeight);
                    break;
                case 6:
                    bitmap = createFrame6TopBitmap(squareSize, squareSize);
                    bitmap2 = createFrame6BottomBitmap(squareSize, squareSize);
                    break;
                case 7:
                    bitmap = createFrame7TopBitmap(squareSize, squareSize);
                    bitmap2 = createFrame7BottomBitmap(squareSize, squareSize);
                    break;
                case 9:
                    bitmap = createFrame9TopBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame9BottomBitmap(frameWidth, frameHeight);
                    break;
                case 10:
                    bitmap = createFrame10TopBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame10BottomBitmap(frameWidth, frameHeight);
                    break;
                case 11:
                    bitmap = createFrame11TopBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame11BottomBitmap(frameWidth, frameHeight);
                    break;
                case 12:
                    bitmap = createFrame12TopBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame12BottomBitmap(frameWidth, frameHeight);
                    break;
                case 13:
                    bitmap = createFrame13TopBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame13BottomBitmap(frameWidth, frameHeight);
                    break;
                case 17:
                    bitmap = createFrame17TopBitmap(squareSize, squareSize);
                    bitmap2 = createFrame17BottomBitmap(squareSize, squareSize);
                    break;
                case 18:
                    bitmap = createFrame18TopBitmap(squareSize, squareSize);
                    bitmap2 = createFrame18BottomBitmap(squareSize, squareSize);
                    break;
                case 19:
                    bitmap = createFrame19TopBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame19BottomBitmap(viewWidth, viewHeight);
                    break;
                // Unreachable after the test above; it only gives both variables a value.
                default:
                    bitmap = null;
                    bitmap2 = null;
                    break;
            }
            // FIT_CENTER scales the composed bitmap as a whole, keeping the outline's proportions,
            // instead of cropping it.
            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(bitmap);
            // Reads topMatrix after both builders have run, so the listener starts from the
            // placement they left; Matrix.set copies the values, so later changes to the
            // listener's matrix leave topMatrix untouched.
            topTouchListener.matrix.set(topMatrix);
            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(bitmap2);
            bottomTouchHandler.matrix.set(bottomMatrix);
        }
    }

    /**
     * Clips photoBitmap2 to a six-point outline in cornerPath (500ths of squareSize) and stores
     * the photo placement in topMatrix, the field updateFramePreviews copies into
     * topTouchListener.
     */
    private Bitmap createPentagonFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        int side = squareSize;
        cornerPath.moveTo((float) ((side * 272) / 500), (float) ((side * 195) / 500));
        int side2 = squareSize;
        cornerPath.lineTo((float) ((side2 * 273) / 500), (float) ((side2 * 44) / 500));
        int side3 = squareSize;
        cornerPath.lineTo((float) ((side3 * 456) / 500), (float) ((side3 * 39) / 500));
        int side4 = squareSize;
        cornerPath.lineTo((float) ((side4 * 456) / 500), (float) ((side4 * 226) / 500));
        int side5 = squareSize;
        cornerPath.lineTo((float) ((side5 * 305) / 500), (float) ((side5 * 225) / 500));
        int side6 = squareSize;
        cornerPath.lineTo((float) ((side6 * 304) / 500), (float) ((side6 * 199) / 500));
        int side7 = squareSize;
        cornerPath.lineTo((float) ((side7 * 272) / 500), (float) ((side7 * 195) / 500));
        // The box is 193 wide by 192 high in 500ths of i, centred at (370, 131) in 500ths of i.
        int width = (i * 193) / 500;
        int i3 = (i * 192) / 500;
        int i4 = (i * 269) / 500;
        int i5 = (i * 38) / 500;
        int i6 = (i * 370) / 500;
        int i7 = (i * 131) / 500;
        topMatrix = new Matrix();
        float f = (float) width;
        Math.max(f / ((float) photoBitmap2.getWidth()), ((float) i3) / ((float) photoBitmap2.getHeight()));
        float width2 = ((float) photoBitmap2.getWidth()) / ((float) photoBitmap2.getHeight());
        // Only one box side is replaced: a landscape photo keeps height i3 and widens, otherwise
        // width stays and height follows the aspect. Example with i = 500 and a 600x400 photo:
        // aspect 1.5, size 288x192, scale 0.48 on both axes, translate (370 - 144, 131 - 96) =
        // (226, 35).
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            width = (int) (((float) i3) * width2);
        } else {
            i3 = (int) (f / width2);
        }
        float width3 = ((float) width) / ((float) photoBitmap2.getWidth());
        float height = ((float) i3) / ((float) photoBitmap2.getHeight());
        topMatrix.postScale(width3, height);
        topMatrix.postTranslate(((float) i6) - (((float) width) / 2.0f), ((float) i7) - (((float) i3) / 2.0f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(cornerPath, paint2);
        canvas.drawBitmap(photoBitmap2, topMatrix, paint);
        return createBitmap;
    }

    /**
     * Clips photoBitmap3 to an eight-sided rectangle with cut corners, built into pathThree from
     * frameWidth for both x and y, and leaves the placement in thirdMatrix; the triangle and arrow
     * builders rewrite the same fields.
     */
    private Bitmap createHouseFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        int i3 = frameWidth;
        pathThree.moveTo((float) ((i3 * 25) / 500), (float) ((i3 * 462) / 500));
        int i4 = frameWidth;
        pathThree.lineTo((float) ((i4 * 25) / 500), (float) ((i4 * 291) / 500));
        int i5 = frameWidth;
        pathThree.lineTo((float) ((i5 * 34) / 500), (float) ((i5 * 279) / 500));
        int i6 = frameWidth;
        pathThree.lineTo((float) ((i6 * 218) / 500), (float) ((i6 * 279) / 500));
        int i7 = frameWidth;
        pathThree.lineTo((float) ((i7 * 230) / 500), (float) ((i7 * 289) / 500));
        int i8 = frameWidth;
        pathThree.lineTo((float) ((i8 * 230) / 500), (float) ((i8 * 460) / 500));
        int i9 = frameWidth;
        pathThree.lineTo((float) ((i9 * 218) / 500), (float) ((i9 * 474) / 500));
        int i10 = frameWidth;
        pathThree.lineTo((float) ((i10 * 36) / 500), (float) ((i10 * 474) / 500));
        int i11 = frameWidth;
        pathThree.lineTo((float) ((i11 * 25) / 500), (float) ((i11 * 462) / 500));
        // Centre of the photo, (125, 380) in 500ths of i, near the middle of the outline above.
        int i12 = (i * 125) / 500;
        int i13 = (i * 380) / 500;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is 204 wide by 194 high in 500ths of i.
        int i14 = (i * 204) / 500;
        int i15 = (i * 194) / 500;
        int i16 = (i * 26) / 500;
        int i17 = (i * 280) / 500;
        thirdMatrix = new Matrix();
        float f = (float) i14;
        Math.max(f / ((float) photoBitmap3.getWidth()), ((float) i15) / ((float) photoBitmap3.getHeight()));
        float width = ((float) photoBitmap3.getWidth()) / ((float) photoBitmap3.getHeight());
        // Example with i = 500 and a 300x600 photo: aspect 0.5, not landscape, so width 204 and
        // height 204 / 0.5 = 408. Both scales are 0.68 and the translate is (125 - 102, 380 - 204)
        // = (23, 176). The tall photo overflows the outline above and below, and SRC_IN trims the
        // overflow.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            i14 = (int) (((float) i15) * width);
        } else {
            i15 = (int) (f / width);
        }
        float width2 = ((float) i14) / ((float) photoBitmap3.getWidth());
        float height = ((float) i15) / ((float) photoBitmap3.getHeight());
        thirdMatrix.postScale(width2, height);
        thirdMatrix.postTranslate(((float) i12) - (((float) i14) / 2.0f), ((float) i13) - (((float) i15) / 2.0f));
        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return createBitmap;
    }

    /**
     * Clips bottomBitmap to a fourteen-point rounded outline in stemPath (500ths of squareSize)
     * and stores the placement in backMatrix, the field updateFrameThumbnails copies into
     * backState.
     */
    private Bitmap createCloudFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        int side = squareSize;
        stemPath.moveTo((float) ((side * 361) / 500), (float) ((side * 203) / 500));
        int side2 = squareSize;
        stemPath.lineTo((float) ((side2 * 333) / 500), (float) ((side2 * 189) / 500));
        int side3 = squareSize;
        stemPath.lineTo((float) ((side3 * 369) / 500), (float) ((side3 * 159) / 500));
        int side4 = squareSize;
        stemPath.lineTo((float) ((side4 * 412) / 500), (float) ((side4 * 156) / 500));
        int side5 = squareSize;
        stemPath.lineTo((float) ((side5 * 451) / 500), (float) ((side5 * 176) / 500));
        int side6 = squareSize;
        stemPath.lineTo((float) ((side6 * 475) / 500), (float) ((side6 * 198) / 500));
        int side7 = squareSize;
        stemPath.lineTo((float) ((side7 * 473) / 500), (float) ((side7 * 259) / 500));
        int side8 = squareSize;
        stemPath.lineTo((float) ((side8 * 441) / 500), (float) ((side8 * 302) / 500));
        int side9 = squareSize;
        stemPath.lineTo((float) ((side9 * 410) / 500), (float) ((side9 * 313) / 500));
        int side10 = squareSize;
        stemPath.lineTo((float) ((side10 * 371) / 500), (float) ((side10 * 308) / 500));
        int side11 = squareSize;
        stemPath.lineTo((float) ((side11 * 340) / 500), (float) ((side11 * 289) / 500));
        int side12 = squareSize;
        stemPath.lineTo((float) ((side12 * 326) / 500), (float) ((side12 * 272) / 500));
        int side13 = squareSize;
        stemPath.lineTo((float) ((side13 * 319) / 500), (float) ((side13 * 248) / 500));
        int side14 = squareSize;
        stemPath.lineTo((float) ((side14 * 361) / 500), (float) ((side14 * 203) / 500));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Square box of 158/500 of i, centred at (401, 239) in 500ths of i.
        int i3 = (i * 158) / 500;
        int i4 = (i * 401) / 500;
        int i5 = (i * 239) / 500;
        int i6 = (i * 320) / 500;
        int i7 = (i * 156) / 500;
        backMatrix = new Matrix();
        float f = (float) i3;
        Math.max(f / ((float) bottomBitmap.getWidth()), f / ((float) bottomBitmap.getHeight()));
        float width = ((float) bottomBitmap.getWidth()) / ((float) bottomBitmap.getHeight());
        int height;
        // A square photo is not landscape, so it takes the else branch. With i = 500 and a 400x400
        // photo the size is 158x158, both scales are 0.395 and the placement is (401 - 79, 239 -
        // 79) = (322, 160).
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            height = i3;
            i3 = (int) (f * width);
        } else {
            height = (int) (f / width);
        }
        float width2 = ((float) i3) / ((float) bottomBitmap.getWidth());
        float height2 = ((float) height) / ((float) bottomBitmap.getHeight());
        backMatrix.postScale(width2, height2);
        backMatrix.postTranslate(((float) i4) - (((float) i3) / 2.0f), ((float) i5) - (((float) height) / 2.0f));
        canvas.drawPath(stemPath, paint2);
        canvas.drawBitmap(bottomBitmap, backMatrix, paint);
        return createBitmap;
    }

    /**
     * Clips photoBitmap to a four-point near-rectangle in leafPath and records the fit in
     * photoView. Unlike the other builders, the outline is scaled from i itself rather than a size
     * field, and leafPath is kept for showMaskedPreview.
     */
    private Bitmap createShieldFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        leafPath.moveTo((float) ((i * 28) / 500), (float) ((i * 334) / 500));
        leafPath.lineTo((float) ((i * 34) / 500), (float) ((i * 59) / 500));
        leafPath.lineTo((float) ((i * 243) / 500), (float) ((i * 58) / 500));
        leafPath.lineTo((float) ((i * 243) / 500), (float) ((i * 333) / 500));
        leafPath.lineTo((float) ((i * 28) / 500), (float) ((i * 334) / 500));
        int i3 = (i * 214) / 500;
        // Box height uses i2 over 750 while every other value uses i over 500. Example with i =
        // 500, i2 = 750 and an 800x600 photo: box 214x278, landscape, width (int)(278 * 1.333) =
        // 370, scales 370/800 = 0.4625 and 278/600 ≈ 0.4633, so truncation leaves x and y slightly
        // unequal; translate (132 - 185, 191 - 139) = (-53, 52).
        int i4 = (i2 * 278) / 750;
        int i5 = (i * 30) / 500;
        int i6 = (i * 60) / 500;
        int i7 = (i * 132) / 500;
        int i8 = (i * 191) / 500;
        photoView = new Matrix();
        float f = (float) i3;
        Math.max(f / ((float) photoBitmap.getWidth()), ((float) i4) / ((float) photoBitmap.getHeight()));
        float width = ((float) photoBitmap.getWidth()) / ((float) photoBitmap.getHeight());
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            i3 = (int) (((float) i4) * width);
        } else {
            i4 = (int) (f / width);
        }
        float width2 = ((float) i3) / ((float) photoBitmap.getWidth());
        float height = ((float) i4) / ((float) photoBitmap.getHeight());
        photoView.postScale(width2, height);
        photoView.postTranslate(((float) i7) - (((float) i3) / 2.0f), ((float) i8) - (((float) i4) / 2.0f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, paint2);
        canvas.drawBitmap(photoBitmap, photoView, paint);
        return createBitmap;
    }

    /**
     * Same scheme as updateFramePreviews for the third and back slots, with the same frameType
     * list and sizes, copying thirdMatrix and backMatrix into slotThree and backState.
     */
    private void updateFrameThumbnails() {
        int type = frameType;
        // Only these frame types draw their slots as masked shapes; the rest show the plain photos cropped.
        if (type != 1 && type != 3 && type != 6 && type != 7 && type != 9 && type != 10 && type != 11 && type != 12
                && type != 13 && type != 17 && type != 18 && type != 19) {
            // Plain layouts show photoBitmap3 and bottomBitmap cropped by the view and clear both
            // listeners' enabled flags.
            thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thirdImageView.setImageBitmap(photoBitmap3);
            slotThree.enabled = false;

            backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backImageView.setImageBitmap(bottomBitmap);
            backState.enabled = false;
        } else {
            Bitmap bitmap;
            Bitmap bitmap2;
            switch (type) {
                case 1:
                    bitmap = createFrame1ThirdBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame1BackBitmap(viewWidth, viewHeight);
                    break;
                case 3:
                    bitmap = createFrame3ThirdBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame3BackBitmap(viewWidth, viewHeight);
                    break;
                case 6:
                    bitmap = createFrame6ThirdBitmap(squareSize, squareSize);
                    bitmap2 = createFrame6BackBitmap(squareSize, squareSize);
                    break;
                case 7:
                    bitmap = createFrame7ThirdBitmap(squareSize, squareSize);
                    bitmap2 = createFrame7BackBitmap(squareSize, squareSize);
                    break;
                case 9:
                    bitmap = createFrame9ThirdBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame9BackBitmap(frameWidth, frameHeight);
                    break;
                case 10:
                    bitmap = createFrame10ThirdBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame10BackBitmap(frameWidth, frameHeight);
                    break;
                case 11:
                    bitmap = createFrame11ThirdBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame11BackBitmap(frameWidth, frameHeight);
                    break;
                case 12:
                    bitmap = createFrame12ThirdBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame12BackBitmap(frameWidth, frameHeight);
                    break;
                case 13:
                    bitmap = createFrame13ThirdBitmap(frameWidth, frameHeight);
                    bitmap2 = createFrame13BackBitmap(frameWidth, frameHeight);
                    break;
                case 17:
                    bitmap = createFrame17ThirdBitmap(squareSize, squareSize);
                    bitmap2 = createFrame17BackBitmap(squareSize, squareSize);
                    break;
                case 18:
                    bitmap = createFrame18ThirdBitmap(squareSize, squareSize);
                    bitmap2 = createFrame18BackBitmap(squareSize, squareSize);
                    break;
                case 19:
                    bitmap = createFrame19ThirdBitmap(viewWidth, viewHeight);
                    bitmap2 = createFrame19BackBitmap(viewWidth, viewHeight);
                    break;
                default:
                    bitmap = null;
                    bitmap2 = null;
                    break;
            }
            thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thirdImageView.setImageBitmap(bitmap);
            // Reads thirdMatrix after both builders have run; set() copies values, so the
            // listener's matrix can change without touching the field.
            slotThree.matrix.set(thirdMatrix);
            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(bitmap2);
            backState.matrix.set(backMatrix);
        }
    }

    /**
     * Clips photoBitmap3 to a six-point notched rectangle in pathThree (500ths of squareSize) and
     * leaves the placement in thirdMatrix, overwriting whatever the triangle or house builder
     * stored there.
     */
    private Bitmap createArrowFrameBitmap(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        paint2.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        int side = squareSize;
        pathThree.moveTo((float) ((side * 284) / 500), (float) ((side * 419) / 500));
        int side2 = squareSize;
        pathThree.lineTo((float) ((side2 * 85) / 500), (float) ((side2 * 417) / 500));
        int side3 = squareSize;
        pathThree.lineTo((float) ((side3 * 86) / 500), (float) ((side3 * 202) / 500));
        int side4 = squareSize;
        pathThree.lineTo((float) ((side4 * 304) / 500), (float) ((side4 * 199) / 500));
        int side5 = squareSize;
        pathThree.lineTo((float) ((side5 * 306) / 500), (float) ((side5 * 285) / 500));
        int side6 = squareSize;
        pathThree.lineTo((float) ((side6 * 286) / 500), (float) ((side6 * 288) / 500));
        int side7 = squareSize;
        pathThree.lineTo((float) ((side7 * 284) / 500), (float) ((side7 * 419) / 500));
        // The box is 227 wide by 226 high in 500ths of i, centred at (193, 309).
        int i3 = (i * 227) / 500;
        int i4 = (i * 226) / 500;
        int i5 = (i * 82) / 500;
        int i6 = (i * 196) / 500;
        int i7 = (i * 193) / 500;
        int i8 = (i * 309) / 500;
        thirdMatrix = new Matrix();
        float f = (float) i3;
        Math.max(f / ((float) photoBitmap3.getWidth()), ((float) i4) / ((float) photoBitmap3.getHeight()));
        float width = ((float) photoBitmap3.getWidth()) / ((float) photoBitmap3.getHeight());
        // Example with i = 500 and a 400x300 photo: aspect 1.333, landscape, width (int)(226 *
        // 1.333) = 301, scales 301/400 = 0.7525 and 226/300 ≈ 0.7533, translate (193 - 150.5, 309
        // - 113) = (42.5, 196).
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            i3 = (int) (((float) i4) * width);
        } else {
            i4 = (int) (f / width);
        }
        float width2 = ((float) i3) / ((float) photoBitmap3.getWidth());
        float height = ((float) i4) / ((float) photoBitmap3.getHeight());
        thirdMatrix.postScale(width2, height);
        thirdMatrix.postTranslate(((float) i7) - (((float) i3) / 2.0f), ((float) i8) - (((float) i4) / 2.0f));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, paint2);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return createBitmap;
    }
}
