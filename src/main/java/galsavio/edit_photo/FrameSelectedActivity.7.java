/*
 * Builds collage frames by filling a polygon on a transparent ARGB bitmap and painting a user
 * photo over it with SRC_IN, so the photo shows only inside the shape. Each renderer sizes its
 * photo from a box given in 500ths (or 480ths) of the width, keeps the photo's aspect ratio,
 * centres it on a fixed point, and stores the path and placement matrix in fields.
 * applyFrameBitmaps picks a pair of shaped bitmaps for the top and bottom ImageViews by frameType
 * and seeds the touch listeners from topMatrix and bottomMatrix. Other frame types show the raw
 * photos center-cropped. downloadFrame chooses a storage folder by dirType and starts a download
 * only when the network is up.
 */
package galsavio.edit_photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import base.BaseActivity;
import util.NetworkUtils;

import java.io.File;

/**
 * All collage state lives in instance fields shared by the renderers, so each renderer call
 * overwrites paths and matrices that later calls and applyFrameBitmaps read.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Folder last chosen by downloadFrame; it keeps its previous value when dirType is outside 1
     * to 6.
     */
    private File currentDir;
    private String doubleFramePath;
    private String fiveFramePath;
    private String fourFramePath;
    /**
     * Chooses the layout in applyFrameBitmaps: the twelve listed values get shaped cells, and any
     * other value shows the plain photos.
     */
    int frameType;
    private String frameDir3;
    private String frameDir6;
    private String firstFramesPath;
    /**
     * Shape paths are rebuilt on every renderer call; blobPath is written by both renderLeftFrame
     * and renderLeftTab, and cornerPath by both renderTopFrame and renderRightFrame, so the path
     * left in a field belongs to whichever ran last.
     */
    private Path blobPath;
    private Path cornerPath;
    private Path leafPath;
    private Path stemPath;
    /**
     * Base sizes handed to the renderers; squareSize scales the paths in renderBottomFrame,
     * renderTopFrame and renderLeftTab, while frameWidth scales them in renderLeftFrame and
     * renderRightFrame.
     */
    private int viewWidth;
    private int viewHeight;
    private int frameWidth;
    private int frameHeight;
    private int squareSize;
    /**
     * Their currentMatrix is overwritten from topMatrix and bottomMatrix when a shaped layout is
     * applied, and hasMoved is cleared for a plain layout.
     */
    private FrameTouchListener topTouchListener;
    private FrameTouchListener bottomTouchHandler;
    /**
     * Each renderer replaces its matrix with a new one that maps photo pixels into frame pixels;
     * the field holds the placement from the most recent call.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;
    private ImageView topImageView;
    private ImageView bottomImageView;
    private ImageView backImageView;
    /**
     * photoBitmap feeds the left renderers, photoBitmap2 the top and right ones, bottomBitmap the
     * bottom one, and accentBitmap the overlay; each must be loaded before its renderer runs,
     * since its width and height set the scale.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;

    /**
     * Only the folder choice depends on dirType; the download always receives the index as a
     * decimal string, e.g. index 7 becomes "7".
     */
    private void downloadFrame(int index, int dirType) {
        switch (dirType) {
            case 1:
                // Each branch creates its folder when missing so the download has a place to
                // write; mkdirs also creates any missing parent folders.
                currentDir = new File(firstFramesPath);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
            case 2:
                currentDir = new File(doubleFramePath);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
            case 3:
                currentDir = new File(frameDir3);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
            case 4:
                currentDir = new File(fourFramePath);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
            case 5:
                currentDir = new File(fiveFramePath);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
            case 6:
                currentDir = new File(frameDir6);
                if (!currentDir.exists()) {
                    currentDir.mkdirs();
                }
                break;
        }
        // The task starts only when the network check passes, so offline calls leave the folder
        // created but start no download.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            new FrameDownloadTask().execute(String.valueOf(index));
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getApplicationContext(), "No Internet", 0).show();
        }
    }

    /**
     * Shaped layouts build two masked bitmaps sized for the cell and show them unscaled to fit;
     * plain layouts hand the photos straight to the views.
     */
    private void applyFrameBitmaps() {
        Bitmap topBitmap;
        Bitmap bottomFrameBitmap;

        // These frame types draw both photos clipped into shaped cells
        if (frameType == 1 || frameType == 3 || frameType == 6 || frameType == 7 ||
                frameType == 9 || frameType == 10 || frameType == 11 || frameType == 12 ||
                frameType == 13 || frameType == 17 || frameType == 18 || frameType == 19) {

            switch (frameType) {
                case 1:
                    // Types 1, 3 and 19 are sized to the whole view, 6, 7, 17 and 18 to a
                    // squareSize square, and 9 to 13 to the frame size.
                    topBitmap = renderFrameD(viewWidth, viewHeight);
                    bottomFrameBitmap = drawTallFrame(viewWidth, viewHeight);
                    break;
                case 3:
                    topBitmap = renderShapeMaskFive(viewWidth, viewHeight);
                    bottomFrameBitmap = buildFlagClip(viewWidth, viewHeight);
                    break;
                case 6:
                    topBitmap = makeArrowFrameBitmap(squareSize, squareSize);
                    bottomFrameBitmap = renderShapeX(squareSize, squareSize);
                    break;
                case 7:
                    topBitmap = createSquareFrameTop(squareSize, squareSize);
                    bottomFrameBitmap = renderLeafMask(squareSize, squareSize);
                    break;
                case 9:
                    topBitmap = createTopFrameBitmap(frameWidth, frameHeight);
                    bottomFrameBitmap = renderShapeMaskFour(frameWidth, frameHeight);
                    break;
                case 10:
                    topBitmap = createTopDiamondFrame(frameWidth, frameHeight);
                    bottomFrameBitmap = buildBottomLeftShapeBitmap(frameWidth, frameHeight);
                    break;
                case 11:
                    topBitmap = renderShapeV(frameWidth, frameHeight);
                    bottomFrameBitmap = createQuadFramePhoto(frameWidth, frameHeight);
                    break;
                case 12:
                    topBitmap = renderPentagonMask(frameWidth, frameHeight);
                    bottomFrameBitmap = makeBagFrameBitmap(frameWidth, frameHeight);
                    break;
                case 13:
                    topBitmap = drawCornerFrame2(frameWidth, frameHeight);
                    bottomFrameBitmap = createStemFrame(frameWidth, frameHeight);
                    break;
                case 17:
                    topBitmap = createBannerFrame2(squareSize, squareSize);
                    bottomFrameBitmap = createLeftFrame(squareSize, squareSize);
                    break;
                case 18:
                    topBitmap = drawStemFrame(squareSize, squareSize);
                    bottomFrameBitmap = renderOutline1(squareSize, squareSize);
                    break;
                case 19:
                    topBitmap = drawFrame3(viewWidth, viewHeight);
                    bottomFrameBitmap = buildLowerFrame(viewWidth, viewHeight);
                    break;
                default:
                    topBitmap = null;
                    bottomFrameBitmap = null;
                    break;
            }

            topImageView.setScaleType(ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(topBitmap);

            // Matrix.set copies the values, so later gestures that change the listener's matrix do
            // not alter topMatrix; the copy reflects whatever placement topMatrix held when this
            // line ran.
            topTouchListener.currentMatrix.set(topMatrix);

            bottomImageView.setScaleType(ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(bottomFrameBitmap);

            bottomTouchHandler.currentMatrix.set(bottomMatrix);

        } else {
            // CENTER_CROP fills the view with the photo, and clearing hasMoved makes the listener
            // treat the next touch as a fresh start.
            topImageView.setScaleType(ScaleType.CENTER_CROP);
            topImageView.setImageBitmap(photoBitmap2);
            topTouchListener.hasMoved = false;

            bottomImageView.setScaleType(ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
        }
    }

    /**
     * Fills a four-point cell with red, then paints bottomBitmap over it with SRC_IN, so the photo
     * replaces the red only inside the cell; any part of the cell the photo does not reach stays
     * red.
     */
    private Bitmap renderBottomFrame(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        // Path corners are squareSize times a fraction of 500, while the photo box below uses
        // width, so cell and photo line up only when width equals squareSize; integer division
        // truncates each corner, e.g. squareSize 333 gives 333*296/500 = 197.
        leafPath = new Path();
        leafPath.moveTo(squareSize * 296 / 500, squareSize * 468 / 500);
        leafPath.lineTo(squareSize * 297 / 500, squareSize * 216 / 500);
        leafPath.lineTo(squareSize * 477 / 500, squareSize * 216 / 500);
        leafPath.lineTo(squareSize * 477 / 500, squareSize * 470 / 500);
        leafPath.lineTo(squareSize * 296 / 500, squareSize * 468 / 500);

        // Box and centre are all fractions of width, so the whole layout scales with the width
        // alone.
        int targetW = width * 178 / 500;
        int targetH = width * 251 / 500;
        int centerX = width * 298 / 500;
        int centerY = width * 218 / 500;
        int offsetX = width * 391 / 500;
        int offsetY = width * 342 / 500;

        bottomMatrix = new Matrix();

        float scaleXFactor = (float) targetW / (float) bottomBitmap.getWidth();
        float scaleYFactor = (float) targetH / (float) bottomBitmap.getHeight();
        float maxScale = Math.max(scaleXFactor, scaleYFactor);

        float ratio = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        // A landscape photo keeps the box height and widens to its ratio, and a portrait or square
        // one keeps the box width and grows in height, so the photo is never squashed. Example
        // with width 500 and a 1000x500 photo: ratio 2, targetH 251, targetW 502, both scales
        // 0.502.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            targetW = (int) ((float) targetH * ratio);
        } else {
            targetH = (int) ((float) targetW / ratio);
        }

        float finalScaleX = (float) targetW / (float) bottomBitmap.getWidth();
        float finalScaleY = (float) targetH / (float) bottomBitmap.getHeight();

        bottomMatrix.postScale(finalScaleX, finalScaleY);
        // Centres the scaled photo on (391, 342) of 500: continuing the example, it is moved to
        // (140, 216.5) and spans x 140 to 642, covering the cell's x range 296 to 477.
        bottomMatrix.postTranslate((float) offsetX - (float) targetW / 2.0f,
                (float) offsetY - (float) targetH / 2.0f);

        // The path must be drawn before the photo, because SRC_IN keeps the photo only where the
        // existing pixels are opaque; drawn the other way round the photo would not be clipped.
        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawPath(leafPath, redPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, photoPaint);

        return result;
    }

    /**
     * Clips photoBitmap to a sixteen-sided rounded blob in the upper left and stores its placement
     * in leftMatrix.
     */
    private Bitmap renderLeftFrame(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        // Corners use frameWidth, while the photo box uses width, so the two match only when width
        // equals frameWidth.
        blobPath.moveTo(frameWidth * 26 / 500, frameWidth * 147 / 500);
        blobPath.lineTo(frameWidth * 27 / 500, frameWidth * 98 / 500);
        blobPath.lineTo(frameWidth * 50 / 500, frameWidth * 61 / 500);
        blobPath.lineTo(frameWidth * 78 / 500, frameWidth * 38 / 500);
        blobPath.lineTo(frameWidth * 103 / 500, frameWidth * 28 / 500);
        blobPath.lineTo(frameWidth * 140 / 500, frameWidth * 27 / 500);
        blobPath.lineTo(frameWidth * 177 / 500, frameWidth * 43 / 500);
        blobPath.lineTo(frameWidth * 204 / 500, frameWidth * 69 / 500);
        blobPath.lineTo(frameWidth * 221 / 500, frameWidth * 101 / 500);
        blobPath.lineTo(frameWidth * 222 / 500, frameWidth * 150 / 500);
        blobPath.lineTo(frameWidth * 200 / 500, frameWidth * 190 / 500);
        blobPath.lineTo(frameWidth * 179 / 500, frameWidth * 211 / 500);
        blobPath.lineTo(frameWidth * 151 / 500, frameWidth * 224 / 500);
        blobPath.lineTo(frameWidth * 100 / 500, frameWidth * 224 / 500);
        blobPath.lineTo(frameWidth * 59 / 500, frameWidth * 207 / 500);
        blobPath.lineTo(frameWidth * 40 / 500, frameWidth * 181 / 500);
        blobPath.lineTo(frameWidth * 29 / 500, frameWidth * 162 / 500);
        blobPath.lineTo(frameWidth * 26 / 500, frameWidth * 147 / 500);

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

        // A 196 by 197 box of 500 centred on (127, 131); with width 500 and an 800x600 photo,
        // targetW becomes 262, the scale is about 0.328, and the photo spans x 0 to 262 around the
        // blob's x range 26 to 222.
        int targetW = width * 196 / 500;
        int targetH = width * 197 / 500;
        int centerX = width * 26 / 500;
        int centerY = width * 28 / 500;
        int offsetX = width * 127 / 500;
        int offsetY = width * 131 / 500;

        leftMatrix = new Matrix();

        float scaleXFactor = (float) targetW / (float) photoBitmap.getWidth();
        float scaleYFactor = (float) targetH / (float) photoBitmap.getHeight();
        float maxScale = Math.max(scaleXFactor, scaleYFactor);

        float ratio = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetW = (int) ((float) targetH * ratio);
        } else {
            targetH = (int) ((float) targetW / ratio);
        }

        float finalScaleX = (float) targetW / (float) photoBitmap.getWidth();
        float finalScaleY = (float) targetH / (float) photoBitmap.getHeight();

        leftMatrix.postScale(finalScaleX, finalScaleY);
        leftMatrix.postTranslate((float) offsetX - (float) targetW / 2.0f,
                (float) offsetY - (float) targetH / 2.0f);

        // Red path first, then the SRC_IN photo, as in the other renderers.
        canvas.drawPath(blobPath, redPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, photoPaint);

        return result;
    }

    /**
     * Clips photoBitmap2 to a rounded shape near the top centre and stores its placement in
     * topMatrix, which applyFrameBitmaps later copies into the top touch listener.
     */
    private Bitmap renderTopFrame(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        cornerPath.moveTo(squareSize * 212 / 500, squareSize * 111 / 500);
        cornerPath.lineTo(squareSize * 213 / 500, squareSize * 69 / 500);
        cornerPath.lineTo(squareSize * 231 / 500, squareSize * 38 / 500);
        cornerPath.lineTo(squareSize * 262 / 500, squareSize * 19 / 500);
        cornerPath.lineTo(squareSize * 274 / 500, squareSize * 16 / 500);
        cornerPath.lineTo(squareSize * 309 / 500, squareSize * 16 / 500);
        cornerPath.lineTo(squareSize * 331 / 500, squareSize * 30 / 500);
        cornerPath.lineTo(squareSize * 357 / 500, squareSize * 62 / 500);
        cornerPath.lineTo(squareSize * 362 / 500, squareSize * 80 / 500);
        cornerPath.lineTo(squareSize * 361 / 500, squareSize * 111 / 500);
        cornerPath.lineTo(squareSize * 341 / 500, squareSize * 151 / 500);
        cornerPath.lineTo(squareSize * 302 / 500, squareSize * 167 / 500);
        cornerPath.lineTo(squareSize * 262 / 500, squareSize * 164 / 500);
        cornerPath.lineTo(squareSize * 230 / 500, squareSize * 142 / 500);
        cornerPath.lineTo(squareSize * 212 / 500, squareSize * 111 / 500);

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

        // A 140 by 138 box of 500 centred on (289, 87); for a portrait photo the width of 140 is
        // kept and the height grows, e.g. a 600x900 photo gives targetH 210 at scale about 0.233.
        int targetW = width * 140 / 500;
        int targetH = width * 138 / 500;
        int centerX = width * 218 / 500;
        int centerY = width * 22 / 500;
        int offsetX = width * 289 / 500;
        int offsetY = width * 87 / 500;

        topMatrix = new Matrix();

        float scaleXFactor = (float) targetW / (float) photoBitmap2.getWidth();
        float scaleYFactor = (float) targetH / (float) photoBitmap2.getHeight();
        float maxScale = Math.max(scaleXFactor, scaleYFactor);

        float ratio = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            targetW = (int) ((float) targetH * ratio);
        } else {
            targetH = (int) ((float) targetW / ratio);
        }

        float finalScaleX = (float) targetW / (float) photoBitmap2.getWidth();
        float finalScaleY = (float) targetH / (float) photoBitmap2.getHeight();

        topMatrix.postScale(finalScaleX, finalScaleY);
        topMatrix.postTranslate((float) offsetX - (float) targetW / 2.0f,
                (float) offsetY - (float) targetH / 2.0f);

        canvas.drawPath(cornerPath, redPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, photoPaint);

        return result;
    }

    /**
     * Redraws the back cell using a caller-supplied matrix, letting a moved or scaled placement
     * replace the one renderOverlayFrame computed, and shows the result right away in
     * backImageView.
     */
    private void showOverlay(int width, int height, Matrix matrix) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint grayPaint = new Paint();
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(0xFF444444);

        Canvas canvas = new Canvas(result);
        grayPaint.setStyle(Paint.Style.FILL);

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // stemPath must already have been built by renderOverlayFrame for the same width, or the
        // cell shape is missing; the gray fill shows wherever accentBitmap does not cover the
        // path.
        canvas.drawPath(stemPath, grayPaint);
        canvas.drawBitmap(accentBitmap, matrix, photoPaint);

        backImageView.setImageBitmap(result);
    }

    /**
     * Clips accentBitmap to a rectangle low in a tall frame and stores its placement in
     * backMatrix, which showOverlay can later reuse.
     */
    private Bitmap renderOverlayFrame(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();
        // Coordinates are in 480ths of width even for y, so y values up to 786/480 assume a frame
        // about 800/480 times as tall as it is wide.
        stemPath.moveTo(width * 210 / 480, width * 786 / 480);
        stemPath.lineTo(width * 213 / 480, width * 606 / 480);
        stemPath.lineTo(width * 424 / 480, width * 606 / 480);
        stemPath.lineTo(width * 423 / 480, width * 786 / 480);
        stemPath.lineTo(width * 210 / 480, width * 786 / 480);

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

        int targetW = width * 217 / 480;
        // Only the box height uses height, in 800ths. Example at 480x800 with a 1000x800 accent:
        // ratio 1.25, targetH 182, targetW 227, scale 0.227, translation (208.5, 607), so the
        // photo spans x 208.5 to 435.5 and y 607 to 789 over the path's 210 to 424 and 606 to 786.
        int targetH = height * 182 / 800;
        int centerX = width * 208 / 480;
        int offsetX = width * 322 / 480;
        int offsetY = width * 698 / 480;

        backMatrix = new Matrix();

        float scaleXFactor = (float) targetW / (float) accentBitmap.getWidth();
        float scaleYFactor = (float) targetH / (float) accentBitmap.getHeight();
        float maxScale = Math.max(scaleXFactor, scaleYFactor);

        float ratio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            targetW = (int) ((float) targetH * ratio);
        } else {
            targetH = (int) ((float) targetW / ratio);
        }

        float finalScaleX = (float) targetW / (float) accentBitmap.getWidth();
        float finalScaleY = (float) targetH / (float) accentBitmap.getHeight();

        backMatrix.postScale(finalScaleX, finalScaleY);
        backMatrix.postTranslate((float) offsetX - (float) targetW / 2.0f,
                (float) offsetY - (float) targetH / 2.0f);

        canvas.drawPath(stemPath, redPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, photoPaint);

        return result;
    }

    /**
     * Clips photoBitmap to a rectangle with a small notch at its lower left and stores its
     * placement in leftMatrix, replacing any matrix renderLeftFrame left there.
     */
    private Bitmap renderLeftTab(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        blobPath = new Path();
        // The notch comes from the steps between x 85 and 86 and y 199 and 214 of 500; paths use
        // squareSize while the box uses width.
        blobPath.moveTo(squareSize * 85 / 500, squareSize * 214 / 500);
        blobPath.lineTo(squareSize * 33 / 500, squareSize * 214 / 500);
        blobPath.lineTo(squareSize * 33 / 500, squareSize * 31 / 500);
        blobPath.lineTo(squareSize * 216 / 500, squareSize * 28 / 500);
        blobPath.lineTo(squareSize * 216 / 500, squareSize * 195 / 500);
        blobPath.lineTo(squareSize * 86 / 500, squareSize * 199 / 500);
        blobPath.lineTo(squareSize * 85 / 500, squareSize * 214 / 500);

        // A 192 by 190 box of 500 centred on (121, 119), which roughly covers the tab's x range 33
        // to 216.
        int targetW = width * 192 / 500;
        int targetH = width * 190 / 500;
        int centerX = width * 28 / 500;
        int offsetX = width * 121 / 500;
        int offsetY = width * 119 / 500;

        leftMatrix = new Matrix();

        float scaleXFactor = (float) targetW / (float) photoBitmap.getWidth();
        float scaleYFactor = (float) targetH / (float) photoBitmap.getHeight();
        float maxScale = Math.max(scaleXFactor, scaleYFactor);

        float ratio = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            targetW = (int) ((float) targetH * ratio);
        } else {
            targetH = (int) ((float) targetW / ratio);
        }

        float finalScaleX = (float) targetW / (float) photoBitmap.getWidth();
        float finalScaleY = (float) targetH / (float) photoBitmap.getHeight();

        leftMatrix.postScale(finalScaleX, finalScaleY);
        leftMatrix.postTranslate((float) offsetX - (float) targetW / 2.0f,
                (float) offsetY - (float) targetH / 2.0f);

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawPath(blobPath, redPaint);
        canvas.drawBitmap(photoBitmap, leftMatrix, photoPaint);

        return result;
    }

    /**
     * Clips photoBitmap2 to a rectangle with cut corners on the right half and stores its
     * placement in topMatrix.
     */
    private Bitmap renderRightFrame(int width, int height) {

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);

        Paint redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);

        Canvas canvas = new Canvas(result);
        redPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        // Corners scale with frameWidth and span roughly x 267 to 474 and y 30 to 225 of 500.
        cornerPath.moveTo(frameWidth * 267 / 500, frameWidth * 216 / 500);
        cornerPath.lineTo(frameWidth * 268 / 500, frameWidth * 40 / 500);
        cornerPath.lineTo(frameWidth * 277 / 500, frameWidth * 31 / 500);
        cornerPath.lineTo(frameWidth * 460 / 500, frameWidth * 30 / 500);
        cornerPath.lineTo(frameWidth * 473 / 500, frameWidth * 41 / 500);
        cornerPath.lineTo(frameWidth * 474 / 500, frameWidth * 213 / 500);
        cornerPath.lineTo(frameWidth * 459 / 500, frameWidth * 225 / 500);
        cornerPath.lineTo(frameWidth * 279 / 500, frameWidth * 225 / 500);
        cornerPath.lineTo(frameWidth * 267 / 500, frameWidth * 216 / 500);

        // These two values serve as the photo's centre point (375, 128) of 500 in the translation
        // below, not as a box size.
        int targetW = width * 375 / 500;
        int targetH = width * 128 / 500;

        photoPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

        int targetW2 = width * 206 / 500;
        int targetH2 = width * 195 / 500;
        int centerX2 = width * 268 / 500;
        int centerY2 = width * 30 / 500;

        topMatrix = new Matrix();

        float scaleXFactor2 = (float) targetW2 / (float) photoBitmap2.getWidth();
        float scaleYFactor2 = (float) targetH2 / (float) photoBitmap2.getHeight();
        float maxScale2 = Math.max(scaleXFactor2, scaleYFactor2);

        float ratio2 = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            targetW2 = (int) ((float) targetH2 * ratio2);
        } else {
            targetH2 = (int) ((float) targetW2 / ratio2);
        }

        float finalScaleX2 = (float) targetW2 / (float) photoBitmap2.getWidth();
        float finalScaleY2 = (float) targetH2 / (float) photoBitmap2.getHeight();

        topMatrix.postScale(finalScaleX2, finalScaleY2);
        // Example with width 500 and an 800x600 photo: targetH2 195, targetW2 260, scale 0.325,
        // translation (245, 30.5), so the photo spans x 245 to 505 and y 30.5 to 225.5, covering
        // the shape.
        topMatrix.postTranslate((float) targetW - (float) targetW2 / 2.0f,
                (float) targetH - (float) targetH2 / 2.0f);

        canvas.drawPath(cornerPath, redPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, photoPaint);

        return result;
    }
}
