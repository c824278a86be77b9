/*
 * Builds the framed previews for a photo-collage editing screen. Each mask builder fills a polygon
 * or curved outline into a new ARGB bitmap, then paints one loaded photo over it with SRC_IN, so
 * only the part of the photo inside the outline remains. Outline points and slot sizes are
 * fractions of the requested width, so one shape definition fits any canvas size. Each builder
 * leaves its Path and the photo's placement Matrix in fields. refreshPreviewImages picks builders
 * by frameType, shows their output in the two ImageViews, and only then copies topMatrix and
 * bottomMatrix into the touch listeners.
 */
package galsavio.edit_photo;

import android.app.Dialog;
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
 * Activity that holds the loaded photos, the two preview ImageViews with their touch listeners,
 * and the shapes and matrices that the builders leave behind. It also implements the drag and
 * gesture listener interfaces.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener
{

    /**
     * Canvas sizes passed to the builders. frameWidth and frameHeight serve types 7, 14, 15, 18
     * and 19. viewWidth and viewHeight serve types 10 and 13, and viewWidth also scales the
     * outline in createMaskedBitmapYScaled.
     */
    private int frameWidth, frameHeight;
    private int viewWidth, viewHeight;
    /**
     * Side of the square canvas used for frame types 2, 3, 4, 6 and 17.
     */
    private int squareSize;
    /**
     * Read by refreshPreviewImages to choose between plain photos and a pair of masked previews.
     */
    int frameType;
    /**
     * Photo masked by createMaskedBitmapU and createMaskedBitmapUAlt, both of which place it with
     * leftMatrix.
     */
    private Bitmap photoBitmap;
    private Bitmap bottomBitmap;
    /**
     * Shown unmasked in the top view for plain frame types, and masked by the two V builders.
     */
    private Bitmap photoBitmap2;
    private ImageView topImageView;
    private FrameTouchListener topTouchListener;
    /**
     * Placement of photoBitmap2 rebuilt by the V builders; refreshPreviewImages copies its values
     * into the top listener's currentMatrix.
     */
    private Matrix topMatrix;
    private Path leafPath;
    private ImageView bottomImageView;
    private FrameTouchListener bottomTouchHandler;
    private Matrix leftMatrix;
    /**
     * Photo masked by createMaskedBitmapW, placed with thirdMatrix.
     */
    private Bitmap photoBitmap3;
    private Matrix bottomMatrix;
    private Path pathThree;
    private Matrix thirdMatrix;
    /**
     * May be null; both dismiss helpers check for that before touching it.
     */
    private Dialog confirmDialog;
    private Path cornerPath;
    private Matrix backMatrix;
    /**
     * Photo masked by both Y builders, placed with backMatrix.
     */
    private Bitmap accentBitmap;
    private Path blobPath;
    private FrameTouchListener slotThree;

    // Each mask builder fills a frame shape, then draws the photo scaled to its slot through SRC_IN.
    private Bitmap createMaskedBitmapY(int width, int height) {
        // Fills a ten-point outline in the lower right, then centers accentBitmap on (367, 568) in
        // 500-wide units. The outline's y values also scale with width, so the shape keeps its
        // proportions whatever height is. At width 500 it starts at (250, 493) and reaches down to
        // y 725.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        fillPaint.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        // The products are int, so each coordinate is truncated before the float cast: width 333
        // gives 333*250/500 = 166, not 166.5. A width above about 2.9 million would overflow the
        // largest product here.
        float startX = (float) (width * 250 / 500);
        float startY = (float) (width * 493 / 500);
        blobPath.moveTo(startX, startY);
        blobPath.lineTo((float) (width * 249 / 500), (float) (width * 705 / 500));
        blobPath.lineTo((float) (width * 260 / 500), (float) (width * 725 / 500));
        blobPath.lineTo((float) (width * 459 / 500), (float) (width * 723 / 500));
        blobPath.lineTo((float) (width * 474 / 500), (float) (width * 709 / 500));
        blobPath.lineTo((float) (width * 475 / 500), (float) (width * 434 / 500));
        blobPath.lineTo((float) (width * 458 / 500), (float) (width * 418 / 500));
        blobPath.lineTo((float) (width * 358 / 500), (float) (width * 417 / 500));
        blobPath.lineTo((float) (width * 338 / 500), (float) (width * 451 / 500));
        blobPath.lineTo((float) (width * 294 / 500), (float) (width * 484 / 500));
        blobPath.lineTo(startX, startY);
        // SRC_IN keeps each photo pixel only where the canvas already has alpha, and gives it that
        // alpha. Inside the outline, the red is replaced wherever the photo covers it, and
        // everything outside the outline stays transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int targetWidth = (int) ((width * 206 / 500));
        // The slot height follows height (286/750), while every other value follows width (x/500).
        int targetHeight = (int) ((height * 286 / 750));
        int centerX = (int) ((width * 367 / 500));
        int centerY = (int) ((width * 568 / 500));
        int x = (int) ((width * 430 / 500));
        backMatrix = new Matrix();
        float scaleX = ((float) targetWidth / accentBitmap.getWidth());
        float scaleY = ((float) targetHeight / accentBitmap.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        // Landscape photos keep the slot height and widen to the photo's ratio; square and
        // portrait photos keep the slot width. At width 500 and height 750, an 800x600 photo keeps
        // 286 high and gets width (int)(1.333*286) = 381. A 400x400 photo keeps 206 wide and gets
        // height 206.
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        // Scaling each axis from the adjusted size keeps the photo's ratio up to int truncation:
        // 381/800 = 0.476 and 286/600 = 0.477.
        scaleX = (float) targetWidth / (float) accentBitmap.getWidth();
        scaleY = (float) targetHeight / (float) accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);
        // Moves the scaled photo so its center lands on (centerX, centerY). For 381x286 at (367,
        // 568), the top-left ends at (176.5, 425).
        backMatrix.postTranslate((float) centerX - ((float) targetWidth / 2), (float) centerY - ((float) targetHeight / 2));
        // The fill has to be drawn first, because SRC_IN over a still-empty canvas would leave
        // nothing of the photo.
        canvas.drawPath(this.blobPath, fillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, maskPaint);
        return base;
    }

    private Bitmap createMaskedBitmapV(int width, int height) {

        // Fills a rounded sixteen-point outline near the top right and places photoBitmap2 through
        // a new topMatrix. Here the translation centers the photo on (x, y), which is (378, 168)
        // in 500-wide units.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paintDraw = new Paint();
        paintDraw.setAntiAlias(true);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        bitmapPaint.setStyle(Paint.Style.FILL);
        this.cornerPath = new Path();
        float startX = (float) (width * 276 / 500);
        float startY = (float) (width * 214 / 500);
        this.cornerPath.moveTo(startX, startY);
        this.cornerPath.lineTo((float) (width * 264 / 500), (float) (width * 140 / 500));
        this.cornerPath.lineTo((float) (width * 268 / 500), (float) (width * 120 / 500));
        this.cornerPath.lineTo((float) (width * 279 / 500), (float) (width * 107 / 500));
        this.cornerPath.lineTo((float) (width * 426 / 500), (float) (width * 84 / 500));
        this.cornerPath.lineTo((float) (width * 444 / 500), (float) (width * 86 / 500));
        this.cornerPath.lineTo((float) (width * 455 / 500), (float) (width * 95 / 500));
        this.cornerPath.lineTo((float) (width * 464 / 500), (float) (width * 105 / 500));
        this.cornerPath.lineTo((float) (width * 475 / 500), (float) (width * 185 / 500));
        this.cornerPath.lineTo((float) (width * 470 / 500), (float) (width * 200 / 500));
        this.cornerPath.lineTo((float) (width * 453 / 500), (float) (width * 213 / 500));
        this.cornerPath.lineTo((float) (width * 342 / 500), (float) (width * 230 / 500));
        this.cornerPath.lineTo((float) (width * 351 / 500), (float) (width * 256 / 500));
        this.cornerPath.lineTo((float) (width * 318 / 500), (float) (width * 234 / 500));
        this.cornerPath.lineTo((float) (width * 302 / 500), (float) (width * 233 / 500));
        this.cornerPath.lineTo((float) (width * 288 / 500), (float) (width * 229 / 500));
        this.cornerPath.lineTo(startX, startY);
        // Both slot sides follow width here, so at width 500 the slot is 208 by 164 whatever
        // height is.
        int targetWidth = (int) ((width * 208 / 500));
        int targetHeight = (int) ((width * 164 / 500));
        int centerX = (int) ((width * 266 / 500));
        int centerY = (int) ((width * 88 / 500));
        int x = (int) ((width * 378 / 500));
        int y = (int) ((width * 168 / 500));
        this.topMatrix = new Matrix();
        float scaleX = ((float) targetWidth / this.photoBitmap2.getWidth());
        float scaleY = ((float) targetHeight / this.photoBitmap2.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) this.photoBitmap2.getWidth() / (float) this.photoBitmap2.getHeight();
        // A 600x800 portrait photo takes the else branch and keeps width 208, giving height
        // (int)(208/0.75) = 277.
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) this.photoBitmap2.getWidth();
        scaleY = (float) targetHeight / (float) this.photoBitmap2.getHeight();
        this.topMatrix.postScale(scaleX, scaleY);
        // With 208x277 at width 500, the top-left lands at (378-104, 168-138.5) = (274, 29.5).
        this.topMatrix.postTranslate((float) x - ((float) targetWidth / 2), (float) y - ((float) targetHeight / 2));
        paintDraw.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(cornerPath, bitmapPaint);
        canvas.drawBitmap(this.photoBitmap2, topMatrix, paintDraw);
        return base;
    }
    /**
     * Closes confirmDialog only if it exists and is still showing, so a call before the dialog is
     * created or after it has closed does nothing. An exception from dismiss reaches the caller,
     * unlike in dismissDialogSafely.
     */
    private void dismissDialog(View view)
    {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }

    /**
     * Refreshes both preview views for the current frameType, showing either the raw photos or a
     * pair of masked frame bitmaps with their starting placements.
     */
    private void refreshPreviewImages()
    {
        int type = this.frameType;
        // These twelve types have shaped masks. The list must match the case labels below, or a
        // listed type without a case would fall to the default branch and clear both views with
        // null.
        if (type != 2 && type != 3 && type != 4 && type != 6 && type != 7 && type != 10 && type != 13 && type != 14
                && type != 15 && type != 17 && type != 18 && type != 19) {
            // Frame types without a shaped mask show the plain photos.
            topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageView.setImageBitmap(photoBitmap2);
            // hasMoved is reset only on this branch; the masked branch below leaves it unchanged.
            topTouchListener.hasMoved = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
        } else {
            Bitmap topPreview;
            Bitmap bottomPreview;

            switch (type) {
                // Square types pass squareSize for both sides, so their previews are square.
                case 2:
                    topPreview = this.createTopFrame(this.squareSize, this.squareSize);
                    bottomPreview = this.drawSwirlFrame(this.squareSize, this.squareSize);
                    break;
                case 3:
                    topPreview = this.createTopFrameType3(this.squareSize, this.squareSize);
                    bottomPreview = this.createCrestFrame(this.squareSize, this.squareSize);
                    break;
                case 4:
                    topPreview = this.createArrowFrame(this.squareSize, this.squareSize);
                    bottomPreview = this.renderBottomFrameType4(this.squareSize, this.squareSize);
                    break;
                case 6:
                    topPreview = this.renderTopFrame(this.squareSize, this.squareSize);
                    bottomPreview = this.createCloudFrameBitmap(this.squareSize, this.squareSize);
                    break;
                // Types 7, 14, 15, 18 and 19 use frameWidth and frameHeight; types 10 and 13 below
                // use viewWidth and viewHeight.
                case 7:
                    topPreview = this.buildPetalClip(this.frameWidth, this.frameHeight);
                    bottomPreview = this.createBottomWaveFrame(this.frameWidth, this.frameHeight);
                    break;
                case 10:
                    topPreview = this.buildBottomFrame(this.viewWidth, this.viewHeight);
                    bottomPreview = this.makeBlobFrameShape(this.viewWidth, this.viewHeight);
                    break;
                case 13:
                    topPreview = this.renderPolygonMask(this.viewWidth, this.viewHeight);
                    bottomPreview = this.makeCornerFrameBitmap(this.viewWidth, this.viewHeight);
                    break;
                case 14:
                    topPreview = this.createTriangleFrameBitmap2(this.frameWidth, this.frameHeight);
                    bottomPreview = this.createRightFrame(this.frameWidth, this.frameHeight);
                    break;
                case 15:
                    topPreview = this.makeRightFrame(this.frameWidth, this.frameHeight);
                    bottomPreview = this.createPentagonMaskBitmap(this.frameWidth, this.frameHeight);
                    break;
                case 17:
                    topPreview = this.renderTopFrameType17(this.squareSize, this.squareSize);
                    bottomPreview = this.makeCenterFrameBitmap(this.squareSize, this.squareSize);
                    break;
                case 18:
                    topPreview = this.renderRightFrame(this.frameWidth, this.frameHeight);
                    bottomPreview = this.createRightPanelBitmap(this.frameWidth, this.frameHeight);
                    break;
                case 19:
                    topPreview = this.buildArrowClip(this.frameWidth, this.frameHeight);
                    bottomPreview = this.createBottomArrowFrame(this.frameWidth, this.frameHeight);
                    break;
                default:
                    topPreview = null;
                    bottomPreview = null;
                    break;
            }

            // FIT_CENTER shows the whole composed frame bitmap, whereas CENTER_CROP above fills
            // the view with the raw photo and may cut its edges.
            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(topPreview);
            // Copied only after both builders have run, so a matrix a builder replaced
            // (createMaskedBitmapV assigns a new topMatrix, for example) is the one the listener
            // starts from. Matrix.set copies the values, so a later build does not change the
            // listener's matrix.
            topTouchListener.currentMatrix.set(topMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(bottomPreview);
            bottomTouchHandler.currentMatrix.set(bottomMatrix);
        }
    }

    private Bitmap createMaskedBitmapU(int width, int height) {

        // Fills a four-point leaf outline in the upper area and centers photoBitmap on (302, 171)
        // in 500-wide units through a new leftMatrix. The slot is 314/500 of width wide and
        // 298/750 of height high.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paintDraw = new Paint();
        paintDraw.setAntiAlias(true);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        bitmapPaint.setStyle(Paint.Style.FILL);
        this.leafPath = new Path();
        float startX = (float) (width * 139 / 500);
        float startY = (float) (width * 28 / 500);
        this.leafPath.moveTo(startX, startY);
        this.leafPath.lineTo((float) (width * 211 / 500), (float) (width * 221 / 500));
        this.leafPath.lineTo((float) (width * 260 / 500), (float) (width * 345 / 500));
        this.leafPath.lineTo((float) (width * 470 / 500), (float) (width * 86 / 500));
        this.leafPath.lineTo(startX, startY);
        int centerX = (int) ((width * 302 / 500));
        int centerY = (int) ((width * 171 / 500));
        int targetWidth = (int) ((width * 314 / 500));
        int targetHeight = (int) ((height * 298 / 750));
        int x = (int) ((width * 152 / 500));
        int y = (int) ((width * 40 / 500));
        this.leftMatrix = new Matrix();
        float scaleX = ((float) targetWidth / this.photoBitmap.getWidth());
        float scaleY = ((float) targetHeight / this.photoBitmap.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) this.photoBitmap.getWidth() / (float) this.photoBitmap.getHeight();
        // At width 500 and height 750 the slot is 314x298. A 1000x500 photo has ratio 2, so it
        // keeps 298 high and gets width 596, and its top-left lands at (302-298, 171-149) = (4,
        // 22).
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) this.photoBitmap.getWidth();
        scaleY = (float) targetHeight / (float) this.photoBitmap.getHeight();
        this.leftMatrix.postScale(scaleX, scaleY);
        this.leftMatrix.postTranslate((float) centerX - ((float) targetWidth / 2), (float) centerY - ((float) targetHeight / 2));
        paintDraw.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, bitmapPaint);
        canvas.drawBitmap(this.photoBitmap, leftMatrix, paintDraw);
        return base;
    }

    private Bitmap createMaskedBitmapUAlt(int width, int height) {

        // Writes the same leafPath and leftMatrix fields as createMaskedBitmapU, so whichever ran
        // last owns them. The outline is a near-rectangle from about (20, 21) to (241, 253) in
        // 500-wide units, with a short tab down to y 279 at x 99.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paintDraw = new Paint();
        paintDraw.setAntiAlias(true);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        bitmapPaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        float startX = (float) (width * 99 / 500);
        float startY = (float) (width * 279 / 500);
        leafPath.moveTo(startX, startY);
        leafPath.lineTo((float) (width * 21 / 500), (float) (width * 280 / 500));
        leafPath.lineTo((float) (width * 20 / 500), (float) (width * 23 / 500));
        leafPath.lineTo((float) (width * 237 / 500), (float) (width * 21 / 500));
        leafPath.lineTo((float) (width * 241 / 500), (float) (width * 253 / 500));
        leafPath.lineTo(startX, (float) (width * 253 / 500));
        leafPath.lineTo(startX, startY);
        paintDraw.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is centered on (127, 148). The slot is 218/500 of width wide and 256/750 of
        // height high.
        int centerX = (int) ((width * 127 / 500));
        int centerY = (int) ((width * 148 / 500));
        int targetWidth = (int) ((width * 218 / 500));
        int targetHeight = (int) ((height * 256 / 750));
        int x = (int) ((width * 24 / 500));
        leftMatrix = new Matrix();
        float scaleX = ((float) targetWidth / photoBitmap.getWidth());
        float scaleY = ((float) targetHeight / photoBitmap.getHeight());
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) this.photoBitmap.getWidth() / (float) this.photoBitmap.getHeight();
        // At width 500 and height 750 the slot is 218x256. A 300x600 portrait photo keeps width
        // 218 and gets height 218/0.5 = 436, so it overhangs the outline and SRC_IN trims the
        // excess.
        if (this.photoBitmap.getWidth() > this.photoBitmap.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) this.photoBitmap.getWidth();
        scaleY = (float) targetHeight / (float) this.photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);
        leftMatrix.postTranslate((float) centerX - ((float) targetWidth / 2), (float) centerY - ((float) targetHeight / 2));
        canvas.drawPath(leafPath, bitmapPaint);
        canvas.drawBitmap(this.photoBitmap, leftMatrix, paintDraw);
        return base;
    }

    private Bitmap createMaskedBitmapW(int width, int height) {

        // Fills a rounded outline on the left with a small point reaching toward (153, 411), and
        // places photoBitmap3 through a new thirdMatrix centered on (x, y) = (128, 325) in
        // 500-wide units.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paintDraw = new Paint();
        paintDraw.setAntiAlias(true);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        bitmapPaint.setStyle(Paint.Style.FILL);
        this.pathThree = new Path();
        float startX = (float) (width * 26 / 500);
        float startY = (float) (width * 338 / 500);
        this.pathThree.moveTo(startX, startY);
        this.pathThree.lineTo((float) (width * 33 / 500), (float) (width * 264 / 500));
        this.pathThree.lineTo((float) (width * 44 / 500), (float) (width * 245 / 500));
        this.pathThree.lineTo((float) (width * 58 / 500), (float) (width * 237 / 500));
        this.pathThree.lineTo((float) (width * 208 / 500), (float) (width * 253 / 500));
        this.pathThree.lineTo((float) (width * 225 / 500), (float) (width * 262 / 500));
        this.pathThree.lineTo((float) (width * 236 / 500), (float) (width * 277 / 500));
        this.pathThree.lineTo((float) (width * 236 / 500), (float) (width * 290 / 500));
        this.pathThree.lineTo((float) (width * 227 / 500), (float) (width * 361 / 500));
        this.pathThree.lineTo((float) (width * 214 / 500), (float) (width * 376 / 500));
        this.pathThree.lineTo((float) (width * 197 / 500), (float) (width * 383 / 500));
        this.pathThree.lineTo((float) (width * 183 / 500), (float) (width * 385 / 500));
        this.pathThree.lineTo((float) (width * 153 / 500), (float) (width * 411 / 500));
        this.pathThree.lineTo((float) (width * 160 / 500), (float) (width * 382 / 500));
        this.pathThree.lineTo((float) (width * 51 / 500), (float) (width * 371 / 500));
        this.pathThree.lineTo((float) (width * 36 / 500), (float) (width * 360 / 500));
        this.pathThree.lineTo(startX, startY);
        // Both slot sides follow width, giving 206 by 164 at width 500.
        int targetWidth = (int) ((width * 206 / 500));
        int targetHeight = (int) ((width * 164 / 500));
        int centerX = (int) ((width * 28 / 500));
        int centerY = (int) ((width * 242 / 500));
        int x = (int) ((width * 128 / 500));
        int y = (int) ((width * 325 / 500));
        this.thirdMatrix = new Matrix();
        float scaleX = ((float) targetWidth / this.photoBitmap3.getWidth());
        float scaleY = ((float) targetHeight / this.photoBitmap3.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) this.photoBitmap3.getWidth() / (float) this.photoBitmap3.getHeight();
        // A 1200x900 photo keeps height 164 and gets width (int)(1.333*164) = 218, and its
        // top-left lands at (128-109, 325-82) = (19, 243).
        if (this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) this.photoBitmap3.getWidth();
        scaleY = (float) targetHeight / (float) this.photoBitmap3.getHeight();
        this.thirdMatrix.postScale(scaleX, scaleY);
        this.thirdMatrix.postTranslate((float) x - ((float) targetWidth / 2), (float) y - ((float) targetHeight / 2));
        paintDraw.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, bitmapPaint);
        canvas.drawBitmap(this.photoBitmap3, thirdMatrix, paintDraw);
        return base;
    }

    /**
     * Makes the same check as dismissDialog, but any exception from isShowing or dismiss is caught
     * and its stack trace printed, so the caller carries on.
     */
    private void dismissDialogSafely(View view)
    {
        try {
            if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
                this.confirmDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant of createMaskedBitmapY on a 480-unit scale that writes the same blobPath and
     * backMatrix fields. The outline is scaled by the viewWidth field, while the slot and center
     * come from the width argument, so the shape and the photo line up only when width equals
     * viewWidth.
     */
    private Bitmap createMaskedBitmapYScaled(int width, int height) {
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        fillPaint.setStyle(Paint.Style.FILL);
        blobPath = new Path();

        // With viewWidth 480 this is a fourteen-point rounded blob starting at (203, 631),
        // spanning x 203 to 466 and y 498 to 766.
        blobPath.moveTo((float) (viewWidth * 203 / 480), (float) (viewWidth * 631 / 480));
        blobPath.lineTo((float) (viewWidth * 224 / 480), (float) (viewWidth * 558 / 480));
        blobPath.lineTo((float) (viewWidth * 268 / 480), (float) (viewWidth * 514 / 480));
        blobPath.lineTo((float) (viewWidth * 306 / 480), (float) (viewWidth * 498 / 480));
        blobPath.lineTo((float) (viewWidth * 370 / 480), (float) (viewWidth * 498 / 480));
        blobPath.lineTo((float) (viewWidth * 436 / 480), (float) (viewWidth * 542 / 480));
        blobPath.lineTo((float) (viewWidth * 466 / 480), (float) (viewWidth * 595 / 480));
        blobPath.lineTo((float) (viewWidth * 465 / 480), (float) (viewWidth * 658 / 480));
        blobPath.lineTo((float) (viewWidth * 439 / 480), (float) (viewWidth * 710 / 480));
        blobPath.lineTo((float) (viewWidth * 382 / 480), (float) (viewWidth * 752 / 480));
        blobPath.lineTo((float) (viewWidth * 340 / 480), (float) (viewWidth * 766 / 480));
        blobPath.lineTo((float) (viewWidth * 299 / 480), (float) (viewWidth * 758 / 480));
        blobPath.lineTo((float) (viewWidth * 231 / 480), (float) (viewWidth * 707 / 480));
        blobPath.lineTo((float) (viewWidth * 203 / 480), (float) (viewWidth * 641 / 480));
        blobPath.lineTo((float) (viewWidth * 203 / 480), (float) (viewWidth * 631 / 480));

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Both slot sides follow width: 258 by 254, centered on (341, 629) at width 480.
        int targetWidth = (int) ((width * 258 / 480));
        int targetHeight = (int) ((width * 254 / 480));
        int centerX = (int) ((width * 341 / 480));
        int centerY = (int) ((width * 629 / 480));
        int x = (int) ((width * 206 / 480));
        int y = (int) ((width * 502 / 480));
        backMatrix = new Matrix();
        float scaleX = ((float) targetWidth / accentBitmap.getWidth());
        float scaleY = ((float) targetHeight / accentBitmap.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        // At width 480 a 640x480 photo keeps height 254 and gets width (int)(1.333*254) = 338, and
        // its top-left lands at (341-169, 629-127) = (172, 502).
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) accentBitmap.getWidth();
        scaleY = (float) targetHeight / (float) accentBitmap.getHeight();
        backMatrix.postScale(scaleX, scaleY);
        backMatrix.postTranslate((float) centerX - ((float) targetWidth / 2), (float) centerY - ((float) targetHeight / 2));
        canvas.drawPath(this.blobPath, fillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, maskPaint);
        return base;
    }

    private Bitmap createMaskedBitmapVCurved(int width, int height) {
        // Writes the same cornerPath and topMatrix fields as createMaskedBitmapV, so the last
        // builder to run decides what refreshPreviewImages hands the top listener. The outline
        // mixes straight segments with one curve, and photoBitmap2 is centered on (180, 360) in
        // 500-wide units.
        Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(base);
        fillPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();

        float startX = (float) (width * 214 / 500);
        float startY = (float) (width * 225 / 500);

        cornerPath.moveTo(startX, startY);
        cornerPath.lineTo((float) (width * 126 / 500), (float) (width * 226 / 500));
        cornerPath.lineTo((float) (width * 52 / 500), (float) (width * 296 / 500));
        cornerPath.lineTo((float) (width * 38 / 500), (float) (width * 346 / 500));
        cornerPath.lineTo((float) (width * 47 / 500), (float) (width * 405 / 500));
        cornerPath.lineTo((float) (width * 89 / 500), (float) (width * 462 / 500));
        cornerPath.lineTo((float) (width * 142 / 500), (float) (width * 490 / 500));
        cornerPath.lineTo((float) (width * 189 / 500), (float) (width * 491 / 500));

        // Bends from (189, 491) to (259, 468) using control points (221, 488) and (235, 483),
        // which rounds the lower edge.
        cornerPath.cubicTo((float) (width * 221 / 500), (float) (width * 488 / 500), (float) (width * 235 / 500), (float) (width * 483 / 500), (float) (width * 259 / 500), (float) (width * 468 / 500));

        cornerPath.lineTo((float) (width * 282 / 500), (float) (width * 444 / 500));
        cornerPath.lineTo((float) (width * 312 / 500), (float) (width * 370 / 500));
        cornerPath.lineTo((float) (width * 309 / 500), (float) (width * 328 / 500));
        cornerPath.lineTo((float) (width * 300 / 500), (float) (width * 305 / 500));
        cornerPath.lineTo((float) (width * 267 / 500), (float) (width * 335 / 500));
        cornerPath.lineTo(startX, startY);

        int centerX = (int) ((width * 180 / 500));
        int centerY = (int) ((width * 360 / 500));
        int targetWidth = (int) ((width * 270 / 500));
        // The slot is 270/500 of width wide and 266/750 of height high.
        int targetHeight = (int) ((height * 266 / 750));
        int x = (int) ((width * 40 / 500));
        int y = (int) ((width * 224 / 500));
        topMatrix = new Matrix();
        float scaleX = ((float) targetWidth / this.photoBitmap2.getWidth());
        float scaleY = ((float) targetHeight / this.photoBitmap2.getHeight());
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) this.photoBitmap2.getWidth() / (float) this.photoBitmap2.getHeight();
        // At width 500 and height 750 the slot is 270x266. A 1080x1920 portrait photo keeps width
        // 270 and gets height (int)(270/0.5625) = 480, and its top-left lands at (180-135,
        // 360-240) = (45, 120).
        if (this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight()) {

            targetWidth = (int) (aspectRatio * targetHeight);
        } else {

            targetHeight = (int) (targetWidth / aspectRatio);
        }

        scaleX = (float) targetWidth / (float) this.photoBitmap2.getWidth();
        scaleY = (float) targetHeight / (float) this.photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate((float) centerX - ((float) targetWidth / 2), (float) centerY - ((float) targetHeight / 2));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Fill first, then the photo with SRC_IN, the same order every builder relies on.
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(this.photoBitmap2, topMatrix, maskPaint);
        return base;
    }
}
