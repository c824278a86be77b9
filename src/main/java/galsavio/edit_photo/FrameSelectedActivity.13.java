/*
 * Builds shaped photo frames for a collage screen. Each builder method creates a transparent ARGB
 * bitmap and fills a polygon path scaled from a fixed design grid. It then draws one source photo
 * through a matrix with SRC_IN, so the photo shows only inside that polygon. The builders store
 * their path and matrix in shared fields, so the last builder that ran decides what those fields
 * hold. updateFrameImages2 uses frameType to pick which pair of masked bitmaps goes into the two
 * image views and copies bottomMatrix and backMatrix into the touch handlers; for unshaped types
 * it shows the raw photos center-cropped instead.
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
import base.BaseActivity;

/**
 * Keeps the photos, view sizes, shape paths and placement matrices as fields that the builder
 * methods both read and overwrite. The sizes and source bitmaps must be set before any builder
 * runs, since every builder reads a bitmap's dimensions and divides by them.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Source photo for the polygon and tilted shapes and for the preview; it is always drawn
     * through a matrix built from its own width and height.
     */
    private Bitmap bitmapFrame4;
    /**
     * Base for shapes laid out on a 480-wide grid. Coordinates are viewWidth * n / 480 with
     * integer division, so they are truncated before the float cast.
     */
    private int viewWidth;
    /**
     * Used on an 800-tall grid for the fitted photo height in buildLeftShapeBitmap and
     * buildCenterShapeBitmap, and passed as the height for frame types 1, 3 and 19.
     */
    private int viewHeight;
    /**
     * Base for shapes on a 500-wide grid. The blob, polygon and tilted paths scale both x and y by
     * it, so their proportions do not depend on frameHeight.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Side length passed for frame types 6, 7, 17 and 18 and the base of buildUpperShapeBitmap's
     * path, so those frames are square.
     */
    private int squareSize;
    private ImageView bottomImageView;
    private ImageView backImageView;
    private ImageView bottomImageView2;
    /**
     * Paths are rebuilt on every builder call. leafPath is shared by buildLeftShapeBitmap and
     * buildUpperShapeBitmap, and bottomShapePath by buildPolygonShapeBitmap,
     * buildTiltedShapeBitmap and drawPreviewBitmap; each holds the last shape written to it.
     */
    private Path leafPath;
    private Path cornerPath;
    private Path stemPath;
    private Path blobPath;
    private Path bottomShapePath;
    /**
     * Selects the layout in updateFrameImages2. Types 1, 3, 6, 7, 9 to 13 and 17 to 19 get masked
     * bitmaps; any other value gets the plain cropped photos.
     */
    int frameType;
    /**
     * For masked types its currentMatrix receives a copy of bottomMatrix; for plain types its
     * hasMoved flag is cleared.
     */
    private FrameTouchListener bottomTouchHandler;
    private FrameTouchListener backState;
    /**
     * Placement matrices map source bitmap pixels into a frame bitmap. Each builder replaces its
     * matrix with a new instance rather than editing the old one.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;
    private Matrix matrixFive;
    /**
     * photoBitmap and photoBitmap2 feed the left, upper and center shapes. bottomBitmap and
     * accentBitmap feed the stem and blob shapes and also the two views of the plain layout. None
     * may be null when its builder runs, because each builder calls getWidth on it.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;

    // Frame types with shaped masks get their masked bitmaps; all others show the photos cropped.
    private void updateFrameImages2() {
        int type = this.frameType;
        // The condition lists exactly the types that have a case below, so the switch's default
        // branch, which would leave both views with null bitmaps, is never reached from here.
        if (type != 1 && type != 3 && type != 6 && type != 7 && type != 9 && type != 10 && type != 11 && type != 12 && type != 13
                && type != 17 && type != 18 && type != 19) {
            // Plain layout: CENTER_CROP fills each view with its photo, and clearing hasMoved
            // resets each handler for the new layout.
            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
            backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backImageView.setImageBitmap(accentBitmap);
            backState.hasMoved = false;
        } else {
            Bitmap firstBitmap;
            Bitmap secondBitmap;
            // Each case builds the bottom-view bitmap first and the back-view bitmap second. The
            // size comes from viewWidth/viewHeight, squareSize or frameWidth/frameHeight,
            // depending on the case.
            switch (type) {
                case 1:
                    firstBitmap = drawTallFrame(viewWidth, viewHeight);
                    secondBitmap = renderOverlayFrame(viewWidth, viewHeight);
                    break;
                case 3:
                    firstBitmap = buildFlagClip(viewWidth, viewHeight);
                    secondBitmap = createAccentBlobFrame(viewWidth, viewHeight);
                    break;
                case 6:
                    firstBitmap = renderShapeX(squareSize, squareSize);
                    secondBitmap = renderShapeY(squareSize, squareSize);
                    break;
                case 7:
                    firstBitmap = renderLeafMask(squareSize, squareSize);
                    secondBitmap = makeLeafFrameBitmap2(squareSize, squareSize);
                    break;
                case 9:
                    firstBitmap = renderShapeMaskFour(frameWidth, frameHeight);
                    secondBitmap = buildHouseClip(frameWidth, frameHeight);
                    break;
                // Type 10's first builder, buildBottomLeftShapeBitmap, also replaces bottomMatrix,
                // so the copy into bottomTouchHandler below picks up that fresh placement.
                case 10:
                    firstBitmap = buildBottomLeftShapeBitmap(frameWidth, frameHeight);
                    secondBitmap = makeHeartFrameBitmap(frameWidth, frameHeight);
                    break;
                case 11:
                    firstBitmap = createQuadFramePhoto(frameWidth, frameHeight);
                    secondBitmap = createQuadFrameBlob(frameWidth, frameHeight);
                    break;
                case 12:
                    firstBitmap = makeBagFrameBitmap(frameWidth, frameHeight);
                    secondBitmap = createMaskedBitmapY(frameWidth, frameHeight);
                    break;
                case 13:
                    firstBitmap = createStemFrame(frameWidth, frameHeight);
                    secondBitmap = createBodyFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    firstBitmap = createLeftFrame(squareSize, squareSize);
                    secondBitmap = createBottomRightFrame(squareSize, squareSize);
                    break;
                case 18:
                    firstBitmap = renderOutline1(squareSize, squareSize);
                    secondBitmap = createScallopMaskBitmap(squareSize, squareSize);
                    break;
                case 19:
                    firstBitmap = buildLowerFrame(viewWidth, viewHeight);
                    secondBitmap = createRectFrame2(viewWidth, viewHeight);
                    break;
                default:
                    firstBitmap = null;
                    secondBitmap = null;
                    break;
            }
            // FIT_CENTER scales the whole frame-sized bitmap into the view instead of cropping it,
            // so the masked outline is kept intact.
            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(firstBitmap);
            // Matrix.set copies the values, so the handler edits its own matrix and not the field.
            // The copy must come after the switch, because a builder such as
            // buildBottomLeftShapeBitmap replaces the field.
            bottomTouchHandler.currentMatrix.set(this.bottomMatrix);
            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            backImageView.setImageBitmap(secondBitmap);
            // backMatrix is copied as it currently stands, holding whatever placement was last
            // assigned, for example by buildBlobShapeBitmap.
            backState.currentMatrix.set(this.backMatrix);
        }
    }

    /**
     * Renders photoBitmap clipped to a six-corner shape with a notch cut from its lower right, on
     * the 480 grid, and stores the placement in leftMatrix. The photo is fitted to a 264x268 box
     * with its aspect kept, then centred at (180, 162) scaled by width. Example with viewWidth
     * 480, viewHeight 800, width 480 and a 1000x500 photo: the ratio is 2.0, so height stays 268
     * and width becomes 536. Both scales are 0.536 and the translation is (180 - 268, 162 - 134) =
     * (-88, 28).
     */
    private Bitmap buildLeftShapeBitmap(int width, int height) {
        // ARGB_8888 starts fully transparent, so everything outside the path stays clear.
        // Bitmap.createBitmap throws if width or height is not positive.
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // Red only supplies opaque alpha for the mask; SRC_IN replaces it with photo pixels
        // wherever the photo covers it.
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        // Both x and y scale by viewWidth, so the shape keeps its proportions whatever the height.
        // With viewWidth 720 the start point becomes 47*720/480 = 70 and 299*720/480 = 448 after
        // integer truncation.
        this.leafPath.moveTo((float) ((this.viewWidth * 47) / 480), (float) ((this.viewWidth * 299) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 50) / 480), (float) ((this.viewWidth * 46) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 303) / 480), (float) ((this.viewWidth * 48) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 304) / 480), (float) ((this.viewWidth * 235) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 236) / 480), (float) ((this.viewWidth * 234) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 235) / 480), (float) ((this.viewWidth * 299) / 480));
        this.leafPath.lineTo((float) ((this.viewWidth * 47) / 480), (float) ((this.viewWidth * 299) / 480));
        int scaledWidth = (this.viewWidth * 264) / 480;
        int scaledHeight = (this.viewHeight * 268) / 800;
        int maskLeft = (this.viewWidth * 46) / 480;
        int maskTop = (this.viewWidth * 40) / 480;
        int centerX = (width * 180) / 480;
        int centerY = (width * 162) / 480;
        this.leftMatrix = new Matrix();
        float scaleWidth = ((float) scaledWidth) / ((float) this.photoBitmap.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.photoBitmap.getHeight());
        Math.max(scaleWidth, scaleHeight);
        float imageRatio = ((float) this.photoBitmap.getWidth()) / ((float) this.photoBitmap.getHeight());
        // Keeps the photo's aspect. A landscape photo keeps the box height and widens; any other
        // photo keeps the box width and takes its height from the ratio, so a square photo uses
        // the width branch.
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            scaledWidth = (int) (((float) scaledHeight) * imageRatio);
        } else {
            scaledHeight = (int) (((float) scaledWidth) / imageRatio);
        }
        // Both factors are recomputed from the adjusted size, so they are nearly equal and the
        // photo is not distorted; small differences come only from the int casts.
        scaleWidth = ((float) scaledWidth) / ((float) this.photoBitmap.getWidth());
        scaleHeight = ((float) scaledHeight) / ((float) this.photoBitmap.getHeight());
        this.leftMatrix.postScale(scaleWidth, scaleHeight);
        // postTranslate after postScale moves the already scaled photo so that its centre lands on
        // (centerX, centerY).
        this.leftMatrix.postTranslate(((float) centerX) - (((float) scaledWidth) / 2.0f), ((float) centerY) - (((float) scaledHeight) / 2.0f));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Order matters: SRC_IN keeps source pixels only where the destination already has alpha.
        // The path must be drawn before the photo, or the result would stay empty.
        canvas.drawPath(this.leafPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, framePaint);
        return frameBitmap;
    }

    /**
     * Renders accentBitmap inside a four-point shape on the 500 grid and stores the placement in
     * backMatrix, the matrix that updateFrameImages2 copies into backState.
     */
    private Bitmap buildBlobShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.blobPath = new Path();
        this.blobPath.moveTo((float) ((this.frameWidth * 85) / 500), (float) ((this.frameWidth * 493) / 500));
        this.blobPath.lineTo((float) ((this.frameWidth * 34) / 500), (float) ((this.frameWidth * 648) / 500));
        this.blobPath.lineTo((float) ((this.frameWidth * 192) / 500), (float) ((this.frameWidth * 703) / 500));
        this.blobPath.lineTo((float) ((this.frameWidth * 246) / 500), (float) ((this.frameWidth * 544) / 500));
        this.blobPath.lineTo((float) ((this.frameWidth * 85) / 500), (float) ((this.frameWidth * 493) / 500));
        // Unlike the box-fitting builders, this one starts from a single side length. The photo's
        // shorter side becomes 210/500 of width, and the longer side grows with the ratio.
        int scaledWidth = (width * 210) / 500;
        int centerX = (width * 140) / 500;
        int centerY = (width * 600) / 500;
        int maskLeft = (width * 34) / 500;
        int maskTop = (width * 492) / 500;
        this.backMatrix = new Matrix();
        float side = scaledWidth;
        Math.max(side / this.accentBitmap.getWidth(), side / this.accentBitmap.getHeight());
        float imageRatio = ((float) this.accentBitmap.getWidth()) / ((float) this.accentBitmap.getHeight());
        int scaledHeight;
        // Example with width 500 and a 400x800 accent: the ratio is 0.5 and the photo is not
        // landscape, so width stays 210 and height is 210 / 0.5 = 420. Both scales are 0.525, and
        // the centre (140, 600) gives a translation of (35, 390). An 800x400 accent would instead
        // give 420x210.
        if (this.accentBitmap.getWidth() > this.accentBitmap.getHeight()) {
            scaledHeight = scaledWidth;
            scaledWidth = (int) (side * imageRatio);
        } else {
            scaledHeight = (int) (side / imageRatio);
        }
        float scaleWidth = ((float) scaledWidth) / ((float) this.accentBitmap.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.accentBitmap.getHeight());
        this.backMatrix.postScale(scaleWidth, scaleHeight);
        this.backMatrix.postTranslate(((float) centerX) - (((float) scaledWidth) / 2.0f), ((float) centerY) - (((float) scaledHeight) / 2.0f));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.blobPath, maskPaint);
        canvas.drawBitmap(this.accentBitmap, this.backMatrix, framePaint);
        return frameBitmap;
    }

    /**
     * Renders bitmapFrame4 inside a nine-point polygon on the 500 grid and keeps its placement in
     * matrixFive. It shares bottomShapePath and matrixFive with buildTiltedShapeBitmap, so
     * whichever ran last owns them.
     */
    private Bitmap buildPolygonShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.bottomShapePath = new Path();
        this.bottomShapePath.moveTo((float) ((this.frameWidth * 310) / 500), (float) ((this.frameWidth * 706) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 274) / 500), (float) ((this.frameWidth * 601) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 284) / 500), (float) ((this.frameWidth * 570) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 398) / 500), (float) ((this.frameWidth * 523) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 428) / 500), (float) ((this.frameWidth * 529) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 476) / 500), (float) ((this.frameWidth * 644) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 470) / 500), (float) ((this.frameWidth * 676) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 350) / 500), (float) ((this.frameWidth * 727) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 320) / 500), (float) ((this.frameWidth * 720) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 310) / 500), (float) ((this.frameWidth * 706) / 500));
        int centerX = (width * 380) / 500;
        int centerY = (width * 623) / 500;
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The fit box is 202x200, with both sides taken from width, so height does not affect the
        // photo size. With width 500 and a 600x400 photo, the landscape branch gives 300x200 at
        // scale 0.5, centred at (380, 623) by translating (230, 523).
        int scaledWidth = (width * 202) / 500;
        int scaledHeight = (width * 200) / 500;
        int maskLeft = (width * 274) / 500;
        int maskTop = (width * 524) / 500;
        this.matrixFive = new Matrix();
        float scaleWidth = ((float) scaledWidth) / ((float) this.bitmapFrame4.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.bitmapFrame4.getHeight());
        Math.max(scaleWidth, scaleHeight);
        float imageRatio = ((float) this.bitmapFrame4.getWidth()) / ((float) this.bitmapFrame4.getHeight());
        if (this.bitmapFrame4.getWidth() > this.bitmapFrame4.getHeight()) {
            scaledWidth = (int) (((float) scaledHeight) * imageRatio);
        } else {
            scaledHeight = (int) (((float) scaledWidth) / imageRatio);
        }
        scaleWidth = ((float) scaledWidth) / ((float) this.bitmapFrame4.getWidth());
        scaleHeight = ((float) scaledHeight) / ((float) this.bitmapFrame4.getHeight());
        this.matrixFive.postScale(scaleWidth, scaleHeight);
        this.matrixFive.postTranslate(((float) centerX) - (((float) scaledWidth) / 2.0f), ((float) centerY) - (((float) scaledHeight) / 2.0f));
        canvas.drawPath(this.bottomShapePath, maskPaint);
        canvas.drawBitmap(this.bitmapFrame4, this.matrixFive, framePaint);
        return frameBitmap;
    }

    /**
     * Renders bottomBitmap inside a six-point hexagon and stores the placement in bottomMatrix; it
     * is the first bitmap for frame type 10. Unlike the neighbouring builders, its path scales by
     * the width argument rather than by a field.
     */
    private Bitmap buildBottomLeftShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.stemPath = new Path();
        this.stemPath.moveTo((float) ((width * 141) / 500), (float) ((width * 677) / 500));
        this.stemPath.lineTo((float) ((width * 45) / 500), (float) ((width * 623) / 500));
        this.stemPath.lineTo((float) ((width * 44) / 500), (float) ((width * 510) / 500));
        this.stemPath.lineTo((float) ((width * 140) / 500), (float) ((width * 452) / 500));
        this.stemPath.lineTo((float) ((width * 237) / 500), (float) ((width * 510) / 500));
        this.stemPath.lineTo((float) ((width * 239) / 500), (float) ((width * 622) / 500));
        this.stemPath.lineTo((float) ((width * 141) / 500), (float) ((width * 677) / 500));
        int maskTranslateX = (width * 141) / 500;
        int maskTranslateY = (width * 570) / 500;
        int displayWidth = (width * 194) / 500;
        // The box height comes from height on a 750 grid, while its width uses the 500 grid. Width
        // 500 and height 750 give a 194x223 box. A 300x600 photo (ratio 0.5) then keeps width 194
        // and takes height 388, at scale about 0.647 on both axes, translated by (141 - 97, 570 -
        // 194) = (44, 376).
        int displayHeight = (height * 223) / 750;
        this.bottomMatrix = new Matrix();
        float scaleWidth = ((float) displayWidth) / ((float) this.bottomBitmap.getWidth());
        float scaleHeight = ((float) displayHeight) / ((float) this.bottomBitmap.getHeight());
        Math.max(scaleWidth, scaleHeight);
        float imageRatio = ((float) this.bottomBitmap.getWidth()) / ((float) this.bottomBitmap.getHeight());
        if (this.bottomBitmap.getWidth() > this.bottomBitmap.getHeight()) {
            displayWidth = (int) (((float) displayHeight) * imageRatio);
        } else {
            displayHeight = (int) (((float) displayWidth) / imageRatio);
        }
        float scaleXFactor = ((float) displayWidth) / ((float) this.bottomBitmap.getWidth());
        float scaleYFactor = ((float) displayHeight) / ((float) this.bottomBitmap.getHeight());
        this.bottomMatrix.postScale(scaleXFactor, scaleYFactor);
        this.bottomMatrix.postTranslate(((float) maskTranslateX) - (((float) displayWidth) / 2.0f), ((float) maskTranslateY) - (((float) displayHeight) / 2.0f));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.stemPath, maskPaint);
        canvas.drawBitmap(this.bottomBitmap, this.bottomMatrix, framePaint);
        return frameBitmap;
    }

    /**
     * Renders photoBitmap inside a tilted four-point shape on the squareSize grid. Like
     * buildLeftShapeBitmap, it overwrites leafPath and leftMatrix, so those fields reflect only
     * the later of the two calls. Sizing uses the shorter-side rule with a side of 238/500 of
     * width, centred at (128, 165).
     */
    private Bitmap buildUpperShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        this.leafPath.moveTo((float) ((this.squareSize * 105) / 500), (float) ((this.squareSize * 284) / 500));
        this.leafPath.lineTo((float) ((this.squareSize * 6) / 500), (float) ((this.squareSize * 182) / 500));
        this.leafPath.lineTo((float) ((this.squareSize * 144) / 500), (float) ((this.squareSize * 43) / 500));
        this.leafPath.lineTo((float) ((this.squareSize * 244) / 500), (float) ((this.squareSize * 144) / 500));
        this.leafPath.lineTo((float) ((this.squareSize * 105) / 500), (float) ((this.squareSize * 284) / 500));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int scaledWidth = (width * 238) / 500;
        int maskLeft = (width * 8) / 500;
        int maskTop = (width * 46) / 500;
        int centerX = (width * 128) / 500;
        int centerY = (width * 165) / 500;
        this.leftMatrix = new Matrix();
        float side = scaledWidth;
        Math.max(side / this.photoBitmap.getWidth(), side / this.photoBitmap.getHeight());
        float imageRatio = ((float) this.photoBitmap.getWidth()) / ((float) this.photoBitmap.getHeight());
        int scaledHeight;
        // Example with width 500 and a 1200x800 photo: the ratio is 1.5 and the photo is
        // landscape, so height is 238 and width is 357. Both scales are 0.2975 and the translation
        // is (128 - 178.5, 165 - 119) = (-50.5, 46).
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {
            scaledHeight = scaledWidth;
            scaledWidth = (int) (side * imageRatio);
        } else {
            scaledHeight = (int) (side / imageRatio);
        }
        float scaleWidth = ((float) scaledWidth) / ((float) this.photoBitmap.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.photoBitmap.getHeight());
        this.leftMatrix.postScale(scaleWidth, scaleHeight);
        this.leftMatrix.postTranslate(((float) centerX) - (((float) scaledWidth) / 2.0f), ((float) centerY) - (((float) scaledHeight) / 2.0f));
        canvas.drawPath(this.leafPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap, this.leftMatrix, framePaint);
        return frameBitmap;
    }

    /**
     * Renders photoBitmap2 inside a four-point, nearly square shape on the 480 grid and stores the
     * placement in topMatrix.
     */
    private Bitmap buildCenterShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.cornerPath = new Path();
        this.cornerPath.moveTo((float) ((this.viewWidth * 234) / 480), (float) ((this.viewWidth * 240) / 480));
        this.cornerPath.lineTo((float) ((this.viewWidth * 424) / 480), (float) ((this.viewWidth * 240) / 480));
        this.cornerPath.lineTo((float) ((this.viewWidth * 425) / 480), (float) ((this.viewWidth * 425) / 480));
        this.cornerPath.lineTo((float) ((this.viewWidth * 236) / 480), (float) ((this.viewWidth * 424) / 480));
        this.cornerPath.lineTo((float) ((this.viewWidth * 234) / 480), (float) ((this.viewWidth * 240) / 480));
        int scaledWidth = (this.viewWidth * 201) / 480;
        int scaledHeight = (this.viewHeight * 202) / 800;
        int maskTranslateX = (this.viewWidth * 232) / 480;
        int maskTranslateY = (this.viewWidth * 231) / 480;
        int displayWidth = (width * 328) / 480;
        int displayHeight = (width * 334) / 480;
        this.topMatrix = new Matrix();
        float scaleWidth = ((float) scaledWidth) / ((float) this.photoBitmap2.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.photoBitmap2.getHeight());
        Math.max(scaleWidth, scaleHeight);
        float imageRatio = ((float) this.photoBitmap2.getWidth()) / ((float) this.photoBitmap2.getHeight());
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {
            scaledWidth = (int) (((float) scaledHeight) * imageRatio);
        } else {
            scaledHeight = (int) (((float) scaledWidth) / imageRatio);
        }
        scaleWidth = ((float) scaledWidth) / ((float) this.photoBitmap2.getWidth());
        scaleHeight = ((float) scaledHeight) / ((float) this.photoBitmap2.getHeight());
        this.topMatrix.postScale(scaleWidth, scaleHeight);
        // The photo is centred on (328, 334) of the 480 grid, taken from displayWidth and
        // displayHeight. Example: viewWidth 480 and viewHeight 800 give a 201x202 box. A 600x800
        // photo then keeps width 201 and takes height 268, giving a translation of (227.5, 200).
        this.topMatrix.postTranslate(((float) displayWidth) - (((float) scaledWidth) / 2.0f), ((float) displayHeight) - (((float) scaledHeight) / 2.0f));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.cornerPath, maskPaint);
        canvas.drawBitmap(this.photoBitmap2, this.topMatrix, framePaint);
        return frameBitmap;
    }

    /**
     * Renders bitmapFrame4 inside a tilted four-point shape on the 500 grid, fitted to a 218x220
     * box centred at (363, 612). It replaces the same bottomShapePath and matrixFive that
     * buildPolygonShapeBitmap uses.
     */
    private Bitmap buildTiltedShapeBitmap(int width, int height) {
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameBitmap);
        maskPaint.setStyle(Paint.Style.FILL);
        this.bottomShapePath = new Path();
        this.bottomShapePath.moveTo((float) ((this.frameWidth * 247) / 500), (float) ((this.frameWidth * 646) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 315) / 500), (float) ((this.frameWidth * 494) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 468) / 500), (float) ((this.frameWidth * 564) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 398) / 500), (float) ((this.frameWidth * 717) / 500));
        this.bottomShapePath.lineTo((float) ((this.frameWidth * 247) / 500), (float) ((this.frameWidth * 646) / 500));
        framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int scaledWidth = (width * 218) / 500;
        int scaledHeight = (width * 220) / 500;
        int centerX = (width * 363) / 500;
        int centerY = (width * 612) / 500;
        int maskLeft = (width * 248) / 500;
        int maskTop = (width * 496) / 500;
        this.matrixFive = new Matrix();
        float scaleWidth = ((float) scaledWidth) / ((float) this.bitmapFrame4.getWidth());
        float scaleHeight = ((float) scaledHeight) / ((float) this.bitmapFrame4.getHeight());
        Math.max(scaleWidth, scaleHeight);
        float imageRatio = ((float) this.bitmapFrame4.getWidth()) / ((float) this.bitmapFrame4.getHeight());
        // A square photo takes the width branch, so 220 is replaced by 218. For an 800x800 photo
        // at width 500, the scale is 0.2725 on both axes and the translation is (254, 503).
        if (this.bitmapFrame4.getWidth() > this.bitmapFrame4.getHeight()) {
            scaledWidth = (int) (((float) scaledHeight) * imageRatio);
        } else {
            scaledHeight = (int) (((float) scaledWidth) / imageRatio);
        }
        scaleWidth = ((float) scaledWidth) / ((float) this.bitmapFrame4.getWidth());
        scaleHeight = ((float) scaledHeight) / ((float) this.bitmapFrame4.getHeight());
        this.matrixFive.postScale(scaleWidth, scaleHeight);
        this.matrixFive.postTranslate(((float) centerX) - (((float) scaledWidth) / 2.0f), ((float) centerY) - (((float) scaledHeight) / 2.0f));
        canvas.drawPath(this.bottomShapePath, maskPaint);
        canvas.drawBitmap(this.bitmapFrame4, this.matrixFive, framePaint);
        return frameBitmap;
    }

    /**
     * Draws bitmapFrame4 through the caller's matrix into whatever shape bottomShapePath currently
     * holds, and shows the result in bottomImageView2. buildPolygonShapeBitmap or
     * buildTiltedShapeBitmap must have run first to set that path. A new bitmap is created on
     * every call.
     */
    private void drawPreviewBitmap(int width, int height, Matrix matrix) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // Dark grey supplies the mask's alpha, as red does in the builders.
        paint2.setColor(Color.DKGRAY);
        Canvas canvas = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);
        // With SRC_IN on paint1, the caller's matrix can move the photo freely and it is still
        // clipped to the path.
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(this.bottomShapePath, paint2);
        canvas.drawBitmap(this.bitmapFrame4, matrix, paint1);
        bottomImageView2.setImageBitmap(bitmap);
    }
}
