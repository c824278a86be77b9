/*
 * Builds layered photo-frame images for an editing screen. Each make method allocates a
 * transparent ARGB bitmap, fills a polygon scaled from a 500- or 480-unit design grid, and draws
 * one source photo over it with SRC_IN so the photo appears only inside the shape. Each builder
 * also stores its path and placement matrix in fields. updateFrameImages3 picks, by frameType,
 * which pair of frame bitmaps fills the two image views and copies the top and third matrices into
 * their touch listeners; any other type shows the plain photos. shareFramedPhoto snapshots the
 * container, saves it and opens the sharing screen with its URI.
 */
package galsavio.edit_photo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import base.BaseActivity;
import model.ShareMediaObject;
import app.res.ImageSaver;

/**
 * Paths and matrices live in fields, so every builder both returns a bitmap and leaves its
 * geometry behind for later use; calling a builder again replaces what an earlier call stored.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * The view captured by shareFramedPhoto, so whatever it shows at that moment is what gets
     * saved and shared.
     */
    private RelativeLayout canvasContainer;
    /**
     * Shows either a frame bitmap with FIT_CENTER or photoBitmap2 with CENTER_CROP, depending on
     * frameType.
     */
    private ImageView topImageView;
    /**
     * Paired with slotThree; shows either a frame bitmap or photoBitmap3, chosen the same way as
     * topImageView.
     */
    private ImageView secondImageView;
    /**
     * Source photo that makeTiltedFrameBitmap clips into leafPath.
     */
    private Bitmap photoBitmap;

    /**
     * Clipped by makeTopFrameBitmap, and shown unclipped in topImageView when frameType has no
     * frame pair.
     */
    private Bitmap photoBitmap2;

    /**
     * Scales the outline in makeCornerFrameBitmap and is the bitmap size for frame types 10 and
     * 13.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Clipped by makeSquareFrameBitmap, and shown unclipped in secondImageView when frameType has
     * no frame pair.
     */
    private Bitmap photoBitmap3;

    /**
     * Receives topMatrix as its savedMatrix, or has hasMoved cleared, each time updateFrameImages3
     * runs.
     */
    private FrameTouchListener topTouchListener;
    /**
     * Placement of photoBitmap inside leafPath, set by makeTiltedFrameBitmap.
     */
    private Matrix leftMatrix;

    private Path cornerPath;

    private FrameTouchListener slotThree;
    /**
     * Placement of photoBitmap2 inside cornerPath; updateFrameImages3 copies whatever it holds
     * into topTouchListener.
     */
    private Matrix topMatrix;

    private Path leafPath;

    /**
     * Set by both makeBagFrameBitmap and makeCornerFrameBitmap, so it holds the placement from
     * whichever ran last.
     */
    private Matrix bottomMatrix;
    private Matrix backMatrix;

    /**
     * Shared by makeBagFrameBitmap and makeCornerFrameBitmap in the same way as bottomMatrix.
     */
    private Path stemPath;

    /**
     * Photo clipped by both makeBagFrameBitmap and makeCornerFrameBitmap.
     */
    private Bitmap bottomBitmap;
    /**
     * Photo clipped by makeLeafFrameBitmap2 into blobPath.
     */
    private Bitmap accentBitmap;

    private Path blobPath;

    /**
     * Placement of photoBitmap3 inside pathThree; updateFrameImages3 copies whatever it holds into
     * slotThree.
     */
    private Matrix thirdMatrix;

    private Path pathThree;

    /**
     * Selects the frame-bitmap pair in updateFrameImages3; values without a case fall through to
     * the plain-photo layout.
     */
    int frameType;

    /**
     * Square bitmap size for frame types 2, 3, 4, 6 and 17; frameWidth and frameHeight serve types
     * 7, 14, 15, 18 and 19.
     */
    private int squareSize;
    private int frameWidth;
    private int frameHeight;

    /**
     * Returns a width-by-height bitmap holding accentBitmap clipped to a blob outline. The outline
     * is scaled by squareSize while the photo box is scaled by width, so the two line up only when
     * width equals squareSize.
     */
    private Bitmap makeLeafFrameBitmap2(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);

        blobPath = new Path();

        // Multiplication comes before division so integer truncation happens once; with squareSize
        // 1080, 194 * 1080 / 500 gives 419 rather than a value rounded at each step.
        blobPath.moveTo(194 * squareSize / 500, 323 * squareSize / 500);
        blobPath.lineTo(149 * squareSize / 500, 355 * squareSize / 500);
        blobPath.lineTo(95 * squareSize / 500, 368 * squareSize / 500);
        blobPath.lineTo(58 * squareSize / 500, 356 * squareSize / 500);
        blobPath.lineTo(33 * squareSize / 500, 321 * squareSize / 500);
        blobPath.lineTo(36 * squareSize / 500, 279 * squareSize / 500);
        blobPath.lineTo(62 * squareSize / 500, 250 * squareSize / 500);
        blobPath.lineTo(31 * squareSize / 500, 208 * squareSize / 500);
        blobPath.lineTo(36 * squareSize / 500, 169 * squareSize / 500);
        blobPath.lineTo(69 * squareSize / 500, 140 * squareSize / 500);
        blobPath.lineTo(138 * squareSize / 500, 136 * squareSize / 500);
        blobPath.lineTo(176 * squareSize / 500, 195 * squareSize / 500);
        blobPath.lineTo(157 * squareSize / 500, 239 * squareSize / 500);
        blobPath.lineTo(162 * squareSize / 500, 276 * squareSize / 500);
        // Repeating the start point closes the outline explicitly before it is filled.
        blobPath.lineTo(194 * squareSize / 500, 323 * squareSize / 500);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A 158-by-236 grid-unit box for the photo; the height is also scaled by width, so the box
        // keeps its proportions whatever the bitmap height.
        int imageWidth = 158 * width / 500;
        int imageHeight = 236 * width / 500;
        int posX = 32 * width / 500;
        int posY = 132 * width / 500;
        // Together with targetY this is the photo centre, grid point (113, 253).
        int offsetY = 113 * width / 500;

        int targetY = 253 * width / 500;
        backMatrix = new Matrix();

        float backScale = Math.max(imageWidth / (float) accentBitmap.getWidth(), imageHeight / (float) accentBitmap.getHeight());
        float backRatio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        // Keeps one box side and derives the other from the photo's aspect ratio. A 400x300 photo
        // has ratio 1.333, so the width becomes 236 * 1.333, about 314 units against the box's
        // 158, and the photo overflows sideways; outside the blob it is cut away.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * backRatio);
        } else {
            imageHeight = (int) (imageWidth / backRatio);
        }

        // The two factors differ only by integer truncation of the derived side, so the photo is
        // scaled almost uniformly.
        float scaleXOriginal = imageWidth / (float) accentBitmap.getWidth();
        float scaleYOriginal = imageHeight / (float) accentBitmap.getHeight();

        backMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // postTranslate runs after the scale, so subtracting half the scaled size puts the photo's
        // centre on the target point.
        backMatrix.postTranslate(offsetY - (imageWidth / 2f), targetY - (imageHeight / 2f));

        // The red fill must come first: SRC_IN keeps photo pixels only where the bitmap is already
        // opaque, so the photo shows inside the blob, is transparent outside it, and leaves red
        // wherever the blob is not covered.
        canvas.drawPath(blobPath, fillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, clipPaint);

        return frameCanvas;
    }

    /**
     * Wraps the saved image URI in a ShareMediaObject and opens MyShareActivity with it in the
     * extras.
     */
    private void shareImageUri(Uri imageUri) {
        try {
            ShareMediaObject sharedMedia = new ShareMediaObject();
            sharedMedia.setUri(imageUri.toString());
            // The current time in milliseconds keeps names distinct between shares made at
            // different moments.
            sharedMedia.setFileName(System.currentTimeMillis() + ".jpg");
            sharedMedia.setSize(Long.valueOf("123"));
            Intent shareIntent = new Intent(getApplicationContext(), MyShareActivity.class);
            Bundle bundleData = new Bundle();
            // The receiving screen must read the object under the same "media_object" key.
            bundleData.putParcelable("media_object", sharedMedia);
            shareIntent.putExtras(bundleData);
            startActivity(shareIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes both image views from the current frameType, so the fields each case reads must
     * already be set.
     */
    private void updateFrameImages3() {
        Bitmap shapeBitmap = null;
        Bitmap overlayBitmap = null;

        // Each case builds a clipping bitmap for the top view and one for the second view, sized
        // from squareSize, frameWidth and frameHeight, or viewWidth and viewHeight depending on
        // the layout.
        switch (frameType) {
            case 2:
                shapeBitmap = renderTopFrame(squareSize, squareSize);
                overlayBitmap = createLeafFrame3(squareSize, squareSize);
                break;
            case 3:
                shapeBitmap = drawFrame6(squareSize, squareSize);
                overlayBitmap = buildPetalFrame(squareSize, squareSize);
                break;
            case 4:
                shapeBitmap = createArrowFrame(squareSize, squareSize);
                overlayBitmap = renderFrameB(squareSize, squareSize);
                break;
            case 6:
                shapeBitmap = renderRightFrame(squareSize, squareSize);
                overlayBitmap = createTriangleFrameBitmap(squareSize, squareSize);
                break;
            case 7:
                shapeBitmap = buildPetalClip(frameWidth, frameHeight);
                overlayBitmap = buildLeafClip(frameWidth, frameHeight);
                break;
            case 10:
                shapeBitmap = buildBottomFrame(viewWidth, viewHeight);
                overlayBitmap = createOvalFrame(viewWidth, viewHeight);
                break;
            case 13:
                shapeBitmap = renderPolygonMask(viewWidth, viewHeight);
                overlayBitmap = renderOvalMask(viewWidth, viewHeight);
                break;
            case 14:
                shapeBitmap = createBodyFrame(frameWidth, frameHeight);
                overlayBitmap = createOutlineFrame(frameWidth, frameHeight);
                break;
            case 15:
                shapeBitmap = makeRightFrame(frameWidth, frameHeight);
                overlayBitmap = renderOutline3(frameWidth, frameHeight);
                break;
            case 17:
                shapeBitmap = renderFrameA(squareSize, squareSize);
                overlayBitmap = renderFrameF(squareSize, squareSize);
                break;
            case 18:
                shapeBitmap = createShieldFrame2(frameWidth, frameHeight);
                overlayBitmap = createHouseFrameBitmap(frameWidth, frameHeight);
                break;
            case 19:
                shapeBitmap = buildArrowClip(frameWidth, frameHeight);
                overlayBitmap = createMidLeafFrame(frameWidth, frameHeight);
                break;
        }

        // Lists exactly the cases of the first switch, so shapeBitmap and overlayBitmap are set
        // whenever this branch runs. A new frame type must be added to both switches or it shows
        // plain photos.
        switch (frameType) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 10:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
                topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                topImageView.setImageBitmap(shapeBitmap);
                // Copies the stored placement into the listener, so the first drag continues from
                // where the builder placed the photo rather than from identity.
                topTouchListener.savedMatrix.set(topMatrix);

                secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                secondImageView.setImageBitmap(overlayBitmap);
                slotThree.savedMatrix.set(thirdMatrix);
                break;
            default:
                // With no frame pair, the photos are centre-cropped to fill the views and the
                // listeners' hasMoved flags are cleared.
                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                topImageView.setImageBitmap(photoBitmap2);
                topTouchListener.hasMoved = false;
                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                secondImageView.setImageBitmap(photoBitmap3);
                slotThree.hasMoved = false;
                break;
        }
    }

    /**
     * Returns a width-by-height bitmap with photoBitmap2 clipped to an L-shaped outline on the
     * right, and stores both cornerPath and topMatrix.
     */
    private Bitmap makeTopFrameBitmap(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();

        // Both coordinates are scaled by width; y reaches 542, so the lower edge falls inside the
        // bitmap only when height is at least 542/500 of width.
        cornerPath.moveTo(270 * width / 500, 310 * width / 500);
        cornerPath.lineTo(272 * width / 500, 203 * width / 500);
        cornerPath.lineTo(468 * width / 500, 203 * width / 500);
        cornerPath.lineTo(468 * width / 500, 542 * width / 500);
        cornerPath.lineTo(306 * width / 500, 542 * width / 500);
        cornerPath.lineTo(302 * width / 500, 438 * width / 500);
        cornerPath.lineTo(270 * width / 500, 433 * width / 500);
        cornerPath.lineTo(270 * width / 500, 310 * width / 500);

        int targetX = 377 * width / 500;
        int targetY = 372 * width / 500;
        int imageWidth = 202 * width / 500;
        // Unlike the width, the box height is scaled by height over a 750-unit grid, so the box
        // keeps 202:344 only when height is 1.5 times width.
        int imageHeight = 344 * height / 750;
        int posX = 268 * width / 500;
        topMatrix = new Matrix();

        float scale = Math.max(imageWidth / (float) photoBitmap2.getWidth(), imageHeight / (float) photoBitmap2.getHeight());
        float ratio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        // For a 300x400 portrait photo the box width is kept and the height becomes 202 / 0.75,
        // about 269 units, so the photo is scaled by the box width.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }

        float scaleXOriginal = imageWidth / (float) photoBitmap2.getWidth();
        float scaleYOriginal = imageHeight / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // Centres the scaled photo on grid point (377, 372), inside the outline's bounding box of
        // x 270 to 468 and y 203 to 542.
        topMatrix.postTranslate(targetX - (imageWidth / 2f), targetY - (imageHeight / 2f));

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Fill first, then SRC_IN draw, so the photo survives only inside cornerPath; uncovered
        // parts of the outline stay red.
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, clipPaint);

        return frameCanvas;
    }

    /**
     * Returns a width-by-height bitmap with bottomBitmap clipped to a rounded block in the lower
     * left, and stores stemPath and bottomMatrix.
     */
    private Bitmap makeBagFrameBitmap(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);
        stemPath = new Path();

        // y runs from 336 to 643 grid units, scaled by width, so the bottom of the shape needs a
        // bitmap height of at least 643/500 of width.
        stemPath.moveTo(144 * width / 500, 336 * width / 500);
        stemPath.lineTo(41 * width / 500, 337 * width / 500);
        stemPath.lineTo(22 * width / 500, 350 * width / 500);
        stemPath.lineTo(20 * width / 500, 623 * width / 500);
        stemPath.lineTo(33 * width / 500, 643 * width / 500);
        stemPath.lineTo(231 * width / 500, 642 * width / 500);
        stemPath.lineTo(244 * width / 500, 625 * width / 500);
        stemPath.lineTo(246 * width / 500, 495 * width / 500);
        stemPath.lineTo(220 * width / 500, 491 * width / 500);
        stemPath.lineTo(170 * width / 500, 457 * width / 500);
        stemPath.lineTo(140 * width / 500, 420 * width / 500);
        stemPath.lineTo(132 * width / 500, 379 * width / 500);
        stemPath.lineTo(139 * width / 500, 342 * width / 500);
        stemPath.lineTo(144 * width / 500, 336 * width / 500);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int offsetX = 130 * width / 500;
        int offsetY = 488 * width / 500;
        int imageWidth = 206 * width / 500;
        int imageHeight = 286 * height / 750;
        int fitWidth = 30 * width / 500;
        int fitHeight = 346 * width / 500;
        bottomMatrix = new Matrix();

        float scale = Math.max(imageWidth / (float) bottomBitmap.getWidth(), imageHeight / (float) bottomBitmap.getHeight());
        float ratio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        // Landscape photos keep the box height of 286 units and widen; others keep the width of
        // 206 units and grow taller.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }

        float scaleXOriginal = imageWidth / (float) bottomBitmap.getWidth();
        float scaleYOriginal = imageHeight / (float) bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // Centres the photo on grid point (130, 488), near the middle of the outline, whose
        // bounding box spans x 20 to 246 and y 336 to 643.
        bottomMatrix.postTranslate(offsetX - (imageWidth / 2f), offsetY - (imageHeight / 2f));

        // Fill then SRC_IN draw, as in the other builders.
        canvas.drawPath(stemPath, fillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, clipPaint);

        return frameCanvas;
    }

    /**
     * Returns a width-by-height bitmap with photoBitmap clipped to a tilted speech-bubble outline
     * at the top left, and stores leafPath and leftMatrix.
     */
    private Bitmap makeTiltedFrameBitmap(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();

        leafPath.moveTo(23 * width / 500, 123 * width / 500);
        leafPath.lineTo(29 * width / 500, 48 * width / 500);
        leafPath.lineTo(46 * width / 500, 32 * width / 500);
        leafPath.lineTo(64 * width / 500, 23 * width / 500);
        leafPath.lineTo(206 * width / 500, 37 * width / 500);
        leafPath.lineTo(225 * width / 500, 46 * width / 500);
        leafPath.lineTo(233 * width / 500, 62 * width / 500);
        leafPath.lineTo(237 * width / 500, 70 * width / 500);
        leafPath.lineTo(227 * width / 500, 145 * width / 500);
        leafPath.lineTo(217 * width / 500, 156 * width / 500);
        leafPath.lineTo(204 * width / 500, 168 * width / 500);
        leafPath.lineTo(185 * width / 500, 166 * width / 500);
        leafPath.lineTo(155 * width / 500, 191 * width / 500);
        leafPath.lineTo(160 * width / 500, 166 * width / 500);
        leafPath.lineTo(41 * width / 500, 151 * width / 500);
        leafPath.lineTo(34 * width / 500, 140 * width / 500);
        leafPath.lineTo(23 * width / 500, 123 * width / 500);

        int imageWidth = 206 * width / 500;
        // Both box sides are scaled by width, so the box keeps its 206:164 shape whatever the
        // bitmap height.
        int imageHeight = 164 * width / 500;
        int offsetX = 28 * width / 500;
        int fitHeight = 26 * width / 500;
        int fitWidth = 127 * width / 500;
        int offsetY = 111 * width / 500;
        leftMatrix = new Matrix();

        float scale = Math.max(imageWidth / (float) photoBitmap.getWidth(), imageHeight / (float) photoBitmap.getHeight());
        float ratio = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        // A 400x300 photo keeps the 164-unit height and widens to 164 * 1.333, about 218 units.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            imageWidth = (int) (imageHeight * ratio);
        } else {
            imageHeight = (int) (imageWidth / ratio);
        }

        float scaleXOriginal = imageWidth / (float) photoBitmap.getWidth();
        float scaleYOriginal = imageHeight / (float) photoBitmap.getHeight();

        leftMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // The centre used is grid point (127, 111), taken from fitWidth and offsetY.
        leftMatrix.postTranslate(fitWidth - (imageWidth / 2f), offsetY - (imageHeight / 2f));

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawPath(leafPath, fillPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, clipPaint);

        return frameCanvas;
    }

    /**
     * Runs on the main thread: captures canvasContainer, saves it under a time-based name, then
     * hands the saved URI to shareImageUri through the application's action handler.
     */
    private void shareFramedPhoto(View view) {
        Bitmap bitmapImage = captureView(canvasContainer);
        Uri imageUri = ImageSaver.saveBitmap(getApplicationContext(), bitmapImage, System.currentTimeMillis() + "image.jpg");
        EditPhotoApplication.getInstance().getActionHandler().runAction(() -> shareImageUri(imageUri), 1);
    }

    /**
     * Returns a width-by-height bitmap with bottomBitmap clipped to a round shape in the lower
     * left, and replaces stemPath and bottomMatrix.
     */
    private Bitmap makeCornerFrameBitmap(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();

        // The outline is scaled by viewWidth over a 480-unit grid, not by the width argument, so
        // it matches the photo placement only when the two are equal.
        stemPath.moveTo(11 * viewWidth / 480, 470 * viewWidth / 480);
        stemPath.lineTo(26 * viewWidth / 480, 407 * viewWidth / 480);
        stemPath.lineTo(62 * viewWidth / 480, 369 * viewWidth / 480);
        stemPath.lineTo(105 * viewWidth / 480, 351 * viewWidth / 480);
        stemPath.lineTo(148 * viewWidth / 480, 352 * viewWidth / 480);
        stemPath.lineTo(205 * viewWidth / 480, 383 * viewWidth / 480);
        stemPath.lineTo(235 * viewWidth / 480, 441 * viewWidth / 480);
        stemPath.lineTo(234 * viewWidth / 480, 492 * viewWidth / 480);
        stemPath.lineTo(203 * viewWidth / 480, 545 * viewWidth / 480);
        stemPath.lineTo(157 * viewWidth / 480, 573 * viewWidth / 480);
        stemPath.lineTo(137 * viewWidth / 480, 576 * viewWidth / 480);
        stemPath.lineTo(86 * viewWidth / 480, 574 * viewWidth / 480);
        stemPath.lineTo(21 * viewWidth / 480, 515 * viewWidth / 480);
        stemPath.lineTo(7 * viewWidth / 480, 478 * viewWidth / 480);
        stemPath.lineTo(11 * viewWidth / 480, 470 * viewWidth / 480);

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Side of the square starting box, 218 of 480 units; the other locals are reused as the
        // centre and the derived height.
        int posX = 218 * width / 480;
        int posY = 125 * width / 480;
        int offsetY = 471 * width / 480;
        int offsetX = 16 * width / 480;
        int baseY = 354 * width / 480;
        bottomMatrix = new Matrix();

        float scale = Math.max(posX / (float) bottomBitmap.getWidth(), posX / (float) bottomBitmap.getHeight());
        float ratio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        // The drawn area starts out square (posX by posX) and is stretched along the longer side
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            // With width 480 and an 800x600 photo, baseY stays 218 and posX becomes 218 * 1.333,
            // truncated to 290. A 600x800 photo keeps posX at 218 and baseY becomes 290.
            baseY = posX;
            posX = (int) (posX * ratio);
        } else {
            baseY = (int) (posX / ratio);
        }

        float scaleXOriginal = posX / (float) bottomBitmap.getWidth();
        float scaleYOriginal = baseY / (float) bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // Centres the photo on grid point (125, 471), inside the outline's bounding box of x 7 to
        // 235 and y 351 to 576.
        bottomMatrix.postTranslate(posY - (posX / 2f), offsetY - (baseY / 2f));

        // Fill then SRC_IN draw, so the photo is kept only inside the round shape.
        canvas.drawPath(stemPath, fillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, clipPaint);

        return frameCanvas;
    }

    /**
     * Returns a width-by-height bitmap with photoBitmap3 clipped to a rectangle, and stores
     * pathThree and thirdMatrix.
     */
    private Bitmap makeSquareFrameBitmap(int width, int height) {
        Bitmap frameCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(frameCanvas);
        fillPaint.setStyle(Paint.Style.FILL);
        pathThree = new Path();

        // The rectangle spans x 44 to 305 and y 434 to 698 grid units, all scaled by width, so it
        // is fully visible only when height is at least 698/500 of width.
        pathThree.moveTo(44 * width / 500, 698 * width / 500);
        pathThree.lineTo(44 * width / 500, 434 * width / 500);
        pathThree.lineTo(305 * width / 500, 435 * width / 500);
        pathThree.lineTo(305 * width / 500, 698 * width / 500);
        pathThree.lineTo(44 * width / 500, 698 * width / 500);

        int targetX = 179 * width / 500;
        int targetY = 572 * width / 500;
        int drawWidth = 260 * width / 500;
        // Box height uses height over 750 while its width uses width over 500, so the box is
        // 260:268 only when height is 1.5 times width.
        int drawHeight = 268 * height / 750;
        int offsetX = 46 * width / 500;
        int offsetY = 436 * width / 500;
        thirdMatrix = new Matrix();

        float scale = Math.max(drawWidth / (float) photoBitmap3.getWidth(), drawHeight / (float) photoBitmap3.getHeight());
        float ratio = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        // A 400x300 photo keeps the box height and widens; with width 500 and height 750 that
        // gives 268 * 1.333, about 357 pixels across.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            drawWidth = (int) (drawHeight * ratio);
        } else {
            drawHeight = (int) (drawWidth / ratio);
        }

        float scaleXOriginal = drawWidth / (float) photoBitmap3.getWidth();
        float scaleYOriginal = drawHeight / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleXOriginal, scaleYOriginal);
        // Centres the photo on grid point (179, 572), which lies within the rectangle's bounds (x
        // 44 to 305, y 434 to 698).
        thirdMatrix.postTranslate(targetX - (drawWidth / 2f), targetY - (drawHeight / 2f));

        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Fill then SRC_IN draw, so the photo is cut to the rectangle; any uncovered area stays
        // red.
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, clipPaint);

        return frameCanvas;
    }
}
