/*
 * Builds shaped photo slots for a multi-photo frame editor. Each builder makes a fresh ARGB
 * bitmap, fills a red polygon whose corners are scaled from a 500-unit design grid (480 in one
 * case), then draws one of the user's photos over it with SRC_IN so the photo shows only inside
 * the polygon. A builder also leaves the placement matrix it used in a field. The two refresh
 * methods pick builders by frameType, put the results in four image views, and copy those matrices
 * into the matching touch listeners so gestures start from the drawn placement. Types outside the
 * listed set show the raw photos center-cropped instead.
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
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import base.BaseActivity;

public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Pixel sizes handed to the builders: squareSize for types 2, 3, 4, 6 and 17,
     * frameWidth/frameHeight for 7, 14, 15, 18 and 19, and viewWidth/viewHeight for 10 and 13.
     * Some builders read frameWidth directly for their path, so it must be set before they run.
     */
    private int squareSize, frameWidth, frameHeight;
    private int viewWidth, viewHeight;
    /**
     * Only 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19 get masked previews; any other value takes
     * the plain center-crop branch of both refresh methods.
     */
    int frameType;
    /**
     * Rebuilt on every builder call and kept in fields, so each holds the last shape built.
     * cornerPath is shared by createPetalFrame2 and createPetalOutline, so whichever ran last owns
     * it.
     */
    private Path leafPath, cornerPath, pathThree, stemPath, blobPath;
    /**
     * Written by builders as the mapping from a photo into its slot, then copied into touch
     * listeners by the refresh methods. topMatrix is reassigned by both createPetalFrame2 and
     * createPetalOutline, thirdMatrix by createLeafFrame2, bottomMatrix by createStemFrame and
     * backMatrix by createBodyFrame.
     */
    private Matrix topMatrix, thirdMatrix, bottomMatrix, backMatrix, matrixFive;
    /**
     * Paired with listeners as topImageView–topTouchListener, secondImageView–slotThree,
     * bottomImageView–bottomTouchHandler and bottomImageView2–bottomTouchState.
     */
    private ImageView topImageView, secondImageView, bottomImageView, bottomImageView2;
    private FrameTouchListener topTouchListener, slotThree, bottomTouchHandler, bottomTouchState;
    /**
     * Source photos: photoBitmap2 feeds the top slot, photoBitmap3 the second, bottomBitmap
     * bottomImageView, and bitmapFrame4 bottomImageView2 in unmasked mode. Each must be non-null
     * before a builder that reads its size runs.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap, accentBitmap, bitmapFrame4;

    /**
     * Returns a size × height bitmap with bottomBitmap clipped to a stepped six-corner shape, and
     * leaves the placement in bottomMatrix for refreshSecondaryPreviews to hand to
     * bottomTouchHandler.
     */
    private Bitmap createStemFrame(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // Corners are grid units over 500 multiplied by size on both axes with integer division,
        // so y scales by size rather than height; at size 500 the shape spans x 21–240 and y
        // 478–729, which fits a height of 750.
        stemPath = new Path();
        stemPath.moveTo((size * 21) / 500, (size * 729) / 500);
        stemPath.lineTo((size * 21) / 500, (size * 481) / 500);
        stemPath.lineTo((size * 99) / 500, (size * 478) / 500);
        stemPath.lineTo((size * 99) / 500, (size * 517) / 500);
        stemPath.lineTo((size * 240) / 500, (size * 517) / 500);
        stemPath.lineTo((size * 240) / 500, (size * 729) / 500);
        stemPath.lineTo((size * 21) / 500, (size * 729) / 500);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the red fill
        // must be on the canvas before the photo is drawn.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The slot box takes its width from size over 500 and its height from height over 750;
        // size 500 and height 750 give 218 × 248, centred at (129, 610).
        int imageWidth = 218 * size / 500;
        int imageHeight = 248 * height / 750;
        float offsetX = (float) ((size * 129) / 500);
        float offsetY = (float) ((size * 610) / 500);

        bottomMatrix = new Matrix();
        float scaleX = imageWidth / (float) bottomBitmap.getWidth();
        float scaleY = imageHeight / (float) bottomBitmap.getHeight();
        float uniformScale = Math.max(scaleX, scaleY);

        float aspectRatio = bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();
        float finalWidth, finalHeight;

        // Keep the photo's aspect ratio, fitting the shorter side to the slot
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            // Example: a 1000 × 500 photo has aspect 2.0 and is landscape, so finalHeight is 248,
            // finalWidth is 496, and both scale factors are 0.496.
            finalHeight = imageHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = imageWidth;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleMatrixX = finalWidth / bottomBitmap.getWidth();
        float scaleMatrixY = finalHeight / bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleMatrixX, scaleMatrixY);
        // Scale comes before translate, so the offsets are in output pixels; subtracting half the
        // scaled size centres the photo on the slot. Continuing the example, the translation is
        // (129 − 248, 610 − 124) = (−119, 486).
        bottomMatrix.postTranslate(offsetX - finalWidth / 2f, offsetY - finalHeight / 2f);

        // Parts of the polygon that the scaled photo does not reach keep the red fill, since the
        // photo draw only touches pixels inside its mapped bounds.
        canvas.drawPath(stemPath, fillPaint);
        canvas.drawBitmap(bottomBitmap, bottomMatrix, maskPaint);

        return output;
    }

    /**
     * Clips photoBitmap2 to a six-corner shape and stores the placement in topMatrix, overwriting
     * whatever createPetalOutline left there.
     */
    private Bitmap createPetalFrame2(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // Corners use the frameWidth field on both axes, not the size parameter, so the shape
        // follows frameWidth even when a caller passes a different size.
        cornerPath = new Path();
        cornerPath.moveTo((frameWidth * 237) / 500, (frameWidth * 348) / 500);
        cornerPath.lineTo((frameWidth * 259) / 500, (frameWidth * 195) / 500);
        cornerPath.lineTo((frameWidth * 456) / 500, (frameWidth * 225) / 500);
        cornerPath.lineTo((frameWidth * 435) / 500, (frameWidth * 385) / 500);
        cornerPath.lineTo((frameWidth * 369) / 500, (frameWidth * 406) / 500);
        cornerPath.lineTo((frameWidth * 246) / 500, (frameWidth * 386) / 500);
        cornerPath.lineTo((frameWidth * 237) / 500, (frameWidth * 348) / 500);

        // At size 500 and height 750 the slot is 248 × 306, centred at (347, 307).
        int imageWidth = 248 * size / 500;
        int imageHeight = 306 * height / 750;
        float offsetX = (float) ((size * 347) / 500);
        float offsetY = (float) ((size * 307) / 500);

        topMatrix = new Matrix();
        float scaleX = imageWidth / (float) photoBitmap2.getWidth();
        float scaleY = imageHeight / (float) photoBitmap2.getHeight();
        float uniformScale = Math.max(scaleX, scaleY);

        float aspectRatio = photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        float finalWidth, finalHeight;

        // A square photo is not wider than tall, so it takes the else branch: at 400 × 400,
        // finalWidth and finalHeight are both 248.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            finalHeight = imageHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = imageWidth;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleMatrixX = finalWidth / photoBitmap2.getWidth();
        float scaleMatrixY = finalHeight / photoBitmap2.getHeight();

        topMatrix.postScale(scaleMatrixX, scaleMatrixY);
        // With that 248 × 248 result the translation is (347 − 124, 307 − 124) = (223, 183).
        float translateX = offsetX - finalWidth / 2f;
        float translateY = offsetY - finalHeight / 2f;
        topMatrix.postTranslate(translateX, translateY);

        // The transfer mode is set on maskPaint only, so the path fill on the next line still
        // draws normally.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return output;
    }

    /**
     * Rebuilds the top slot and bottomImageView2 for the current frameType, then syncs
     * topTouchListener and bottomTouchState with the matrices behind the new bitmaps.
     */
    private void refreshPrimaryPreviews() {
        int type = frameType;
        // This local shadows the bottomBitmap field, so inside this method the name refers to the
        // result of the builder call.
        Bitmap topBitmap = null;
        Bitmap bottomBitmap = null;

        // The case labels must match the type list in the if below. A type handled here but not
        // listed there has its bitmaps discarded; a listed type with no case sets null bitmaps.
        switch (type) {
            case 2:
                topBitmap = createTopFrame(squareSize, squareSize);
                bottomBitmap = renderOutline4(squareSize, squareSize);
                break;

            case 3:
                topBitmap = drawFrame6(squareSize, squareSize);
                bottomBitmap = makeOvalFrameShape(squareSize, squareSize);
                break;

            case 4:
                topBitmap = createArrowFrame(squareSize, squareSize);
                bottomBitmap = drawPetalFrame(squareSize, squareSize);
                break;

            case 6:
                topBitmap = renderTopFrame(squareSize, squareSize);
                bottomBitmap = createCenterFrameBitmap(squareSize, squareSize);
                break;

            case 7:
                topBitmap = buildPetalClip(frameWidth, frameHeight);
                bottomBitmap = buildBottomShapeBitmap(frameWidth, frameHeight);
                break;

            case 10:
                topBitmap = buildBottomFrame(viewWidth, viewHeight);
                bottomBitmap = createRectFrame(viewWidth, viewHeight);
                break;

            case 13:
                topBitmap = renderPolygonMask(viewWidth, viewHeight);
                bottomBitmap = drawShieldFrame(viewWidth, viewHeight);
                break;

            case 14:
                topBitmap = createTriangleFrameBitmap2(frameWidth, frameHeight);
                bottomBitmap = createBottomFrame2(frameWidth, frameHeight);
                break;

            case 15:
                topBitmap = makeRightFrame(frameWidth, frameHeight);
                bottomBitmap = drawFrame5(frameWidth, frameHeight);
                break;

            case 17:
                topBitmap = renderFrameA(squareSize, squareSize);
                bottomBitmap = renderFrameF(squareSize, squareSize);
                break;

            case 18:
                topBitmap = renderRightFrame(frameWidth, frameHeight);
                bottomBitmap = renderShapeMaskThree(frameWidth, frameHeight);
                break;

            case 19:
                topBitmap = buildArrowClip(frameWidth, frameHeight);
                bottomBitmap = buildBottomRightShapeBitmap(frameWidth, frameHeight);
                break;
        }

        // Frame types with shaped slots show the masked bitmaps; others show the plain photos
        if (type == 2 || type == 3 || type == 4 || type == 6 || type == 7 || type == 10 || type == 13
                || type == 14 || type == 15 || type == 17 || type == 18 || type == 19) {
            // FIT_CENTER shows the whole generated bitmap, keeping the grid shape proportional
            // inside the view. The matrix copy must follow the builder calls, because it reads
            // whatever topMatrix holds after them.
            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            topImageView.setImageBitmap(topBitmap);
            topTouchListener.matrix.set(topMatrix);

            bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView2.setImageBitmap(bottomBitmap);
            bottomTouchState.matrix.set(matrixFive);
            return;
        }

        // For unlisted types no placement matrix is produced, so CENTER_CROP fills each view with
        // the raw photo and matrixEnabled is cleared on both paired listeners.
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImageView.setImageBitmap(photoBitmap2);
        topTouchListener.matrixEnabled = false;
        bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bottomImageView2.setImageBitmap(bitmapFrame4);
        bottomTouchState.matrixEnabled = false;
    }

    /**
     * Clips photoBitmap2 to a two-lobed outline with a lower point, and stores its placement in
     * topMatrix.
     */
    private Bitmap createPetalOutline(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // Both axes scale by size; height only sizes the output bitmap. At size 500 the outline
        // spans x 126–373 and y 135–363.
        cornerPath = new Path();
        cornerPath.moveTo((size * 162) / 500, (size * 294) / 500);
        cornerPath.lineTo((size * 130) / 500, (size * 238) / 500);
        cornerPath.lineTo((size * 126) / 500, (size * 209) / 500);
        cornerPath.lineTo((size * 129) / 500, (size * 181) / 500);
        cornerPath.lineTo((size * 152) / 500, (size * 151) / 500);
        cornerPath.lineTo((size * 177) / 500, (size * 135) / 500);
        cornerPath.lineTo((size * 211) / 500, (size * 137) / 500);
        cornerPath.lineTo((size * 233) / 500, (size * 148) / 500);
        cornerPath.lineTo((size * 249) / 500, (size * 168) / 500);
        cornerPath.lineTo((size * 272) / 500, (size * 147) / 500);
        cornerPath.lineTo((size * 290) / 500, (size * 137) / 500);
        cornerPath.lineTo((size * 327) / 500, (size * 137) / 500);
        cornerPath.lineTo((size * 356) / 500, (size * 158) / 500);
        cornerPath.lineTo((size * 369) / 500, (size * 177) / 500);
        cornerPath.lineTo((size * 373) / 500, (size * 227) / 500);
        cornerPath.lineTo((size * 354) / 500, (size * 268) / 500);
        cornerPath.lineTo((size * 310) / 500, (size * 320) / 500);
        cornerPath.lineTo((size * 247) / 500, (size * 363) / 500);
        cornerPath.lineTo((size * 234) / 500, (size * 357) / 500);
        cornerPath.lineTo((size * 229) / 500, (size * 320) / 500);
        cornerPath.lineTo((size * 209) / 500, (size * 298) / 500);
        cornerPath.lineTo((size * 200) / 500, (size * 294) / 500);
        cornerPath.lineTo((size * 162) / 500, (size * 294) / 500);

        // Unlike the other builders, the slot height also comes from size: 246 × 218 at size 500,
        // centred at (247, 240).
        int imageWidth = 246 * size / 500;
        int imageHeight = 218 * size / 500;
        float offsetX = (float) ((size * 247) / 500);
        float offsetY = (float) ((size * 240) / 500);

        topMatrix = new Matrix();
        float scaleX = imageWidth / (float) photoBitmap2.getWidth();
        float scaleY = imageHeight / (float) photoBitmap2.getHeight();
        float uniformScale = Math.max(scaleX, scaleY);

        float aspectRatio = photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();
        float finalWidth, finalHeight;

        // Example: an 800 × 400 photo gives finalHeight 218 and finalWidth 436, a scale of 0.545,
        // and a translation of (247 − 218, 240 − 109) = (29, 131).
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            finalHeight = imageHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = imageWidth;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleMatrixX = finalWidth / photoBitmap2.getWidth();
        float scaleMatrixY = finalHeight / photoBitmap2.getHeight();

        topMatrix.postScale(scaleMatrixX, scaleMatrixY);
        topMatrix.postTranslate(offsetX - finalWidth / 2f, offsetY - finalHeight / 2f);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(cornerPath, fillPaint);
        canvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return output;
    }

    /**
     * Clips accentBitmap to a six-corner shape in the lower right of the grid and records its
     * placement in backMatrix.
     */
    private Bitmap createBodyFrame(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // At size 500 the shape spans x 259–480 and y 498–519 at the top to 719 at the bottom, so
        // it needs a height near 750 to show in full.
        blobPath = new Path();
        blobPath.moveTo((size * 259) / 500, (size * 519) / 500);
        blobPath.lineTo((size * 260) / 500, (size * 718) / 500);
        blobPath.lineTo((size * 480) / 500, (size * 719) / 500);
        blobPath.lineTo((size * 479) / 500, (size * 501) / 500);
        blobPath.lineTo((size * 363) / 500, (size * 498) / 500);
        blobPath.lineTo((size * 364) / 500, (size * 515) / 500);
        blobPath.lineTo((size * 259) / 500, (size * 519) / 500);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // At size 500 and height 750 the slot is 218 × 218, centred at (371, 608).
        int imageWidth = 218 * size / 500;
        int imageHeight = 218 * height / 750;
        float offsetX = (float) ((size * 371) / 500);
        float offsetY = (float) ((size * 608) / 500);

        backMatrix = new Matrix();
        float scaleX = imageWidth / (float) accentBitmap.getWidth();
        float scaleY = imageHeight / (float) accentBitmap.getHeight();
        float uniformScale = Math.max(scaleX, scaleY);

        float aspectRatio = accentBitmap.getWidth() / (float) accentBitmap.getHeight();
        float finalWidth, finalHeight;

        // Example: a 300 × 600 photo takes the else branch, with finalWidth 218, finalHeight 436,
        // and a translation of (371 − 109, 608 − 218) = (262, 390).
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            finalHeight = imageHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = imageWidth;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleMatrixX = finalWidth / accentBitmap.getWidth();
        float scaleMatrixY = finalHeight / accentBitmap.getHeight();

        backMatrix.postScale(scaleMatrixX, scaleMatrixY);
        backMatrix.postTranslate(offsetX - finalWidth / 2f, offsetY - finalHeight / 2f);

        canvas.drawPath(blobPath, fillPaint);
        canvas.drawBitmap(accentBitmap, backMatrix, maskPaint);

        return output;
    }

    /**
     * Clips photoBitmap3 to an eight-corner shape and leaves the placement in thirdMatrix, which
     * refreshSecondaryPreviews copies into slotThree.
     */
    private Bitmap createLeafFrame2(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // Like createPetalFrame2, the corners scale by the frameWidth field rather than size.
        pathThree = new Path();
        pathThree.moveTo((frameWidth * 263) / 500, (frameWidth * 425) / 500);
        pathThree.lineTo((frameWidth * 434) / 500, (frameWidth * 385) / 500);
        pathThree.lineTo((frameWidth * 475) / 500, (frameWidth * 576) / 500);
        pathThree.lineTo((frameWidth * 278) / 500, (frameWidth * 623) / 500);
        pathThree.lineTo((frameWidth * 297) / 500, (frameWidth * 535) / 500);
        pathThree.lineTo((frameWidth * 253) / 500, (frameWidth * 523) / 500);
        pathThree.lineTo((frameWidth * 242) / 500, (frameWidth * 470) / 500);
        pathThree.lineTo((frameWidth * 266) / 500, (frameWidth * 458) / 500);
        pathThree.lineTo((frameWidth * 263) / 500, (frameWidth * 425) / 500);

        // At size 500 and height 750 the slot is 229 × 232, centred at (355, 503).
        int imageWidth = 229 * size / 500;
        int imageHeight = 232 * height / 750;
        float offsetX = (float) ((size * 355) / 500);
        float offsetY = (float) ((size * 503) / 500);

        thirdMatrix = new Matrix();
        float scaleX = imageWidth / (float) photoBitmap3.getWidth();
        float scaleY = imageHeight / (float) photoBitmap3.getHeight();
        float uniformScale = Math.max(scaleX, scaleY);

        float aspectRatio = photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();
        float finalWidth, finalHeight;

        // Example: a 458 × 229 photo has aspect 2.0, giving finalHeight 232, finalWidth 464 and a
        // translation of (355 − 232, 503 − 116) = (123, 387).
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            finalHeight = imageHeight;
            finalWidth = (int) (finalHeight * aspectRatio);
        } else {
            finalWidth = imageWidth;
            finalHeight = (int) (finalWidth / aspectRatio);
        }

        float scaleMatrixX = finalWidth / photoBitmap3.getWidth();
        float scaleMatrixY = finalHeight / photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleMatrixX, scaleMatrixY);
        thirdMatrix.postTranslate(offsetX - finalWidth / 2f, offsetY - finalHeight / 2f);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(pathThree, fillPaint);
        canvas.drawBitmap(photoBitmap3, thirdMatrix, maskPaint);

        return output;
    }

    /**
     * Clips photoBitmap to a rectangle on a 480-unit grid without any placement matrix.
     */
    private Bitmap createOutlineFrame(int size, int height) {
        Bitmap output = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint(); maskPaint.setAntiAlias(true);
        Paint fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setColor(Color.RED);
        Canvas canvas = new Canvas(output); fillPaint.setStyle(Paint.Style.FILL);

        // At size 480 the rectangle spans x 117–407 and y 151–649, so height must reach 649 × size
        // / 480 for it to be drawn in full; anything lower falls off the bitmap.
        leafPath = new Path();
        leafPath.moveTo((size * 117) / 480, (size * 648) / 480);
        leafPath.lineTo((size * 117) / 480, (size * 151) / 480);
        leafPath.lineTo((size * 407) / 480, (size * 151) / 480);
        leafPath.lineTo((size * 407) / 480, (size * 649) / 480);
        leafPath.lineTo((size * 117) / 480, (size * 648) / 480);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawPath(leafPath, fillPaint);
        // The source and destination rectangles are identical, so the photo is drawn from its
        // top-left corner with no scaling. Only the part under the rectangle survives, and no
        // matrix is left for a listener.
        canvas.drawBitmap(photoBitmap, new Rect(0, 0, size, height),
                new Rect(0, 0, size, height), maskPaint);

        return output;
    }

    /**
     * Mirrors refreshPrimaryPreviews for secondImageView and bottomImageView, syncing slotThree
     * with thirdMatrix and bottomTouchHandler with bottomMatrix.
     */
    private void refreshSecondaryPreviews() {
        int type = frameType;
        Bitmap topBitmap = null;
        Bitmap bottomBitmap = null;

        // Same size pairs and the same rule as the primary switch: these labels must match the
        // type list in the if below.
        switch (type) {
            case 2:
                topBitmap = createLeafFrame3(squareSize, squareSize);
                bottomBitmap = drawSwirlFrame(squareSize, squareSize);
                break;

            case 3:
                topBitmap = buildPetalFrame(squareSize, squareSize);
                bottomBitmap = createCrestFrame(squareSize, squareSize);
                break;

            case 4:
                topBitmap = renderFrameB(squareSize, squareSize);
                bottomBitmap = renderFrameG(squareSize, squareSize);
                break;

            case 6:
                topBitmap = createTriangleFrameBitmap(squareSize, squareSize);
                bottomBitmap = createCloudFrameBitmap(squareSize, squareSize);
                break;

            case 7:
                topBitmap = buildLeafClip(frameWidth, frameHeight);
                bottomBitmap = createBottomWaveFrame(frameWidth, frameHeight);
                break;

            case 10:
                topBitmap = createOvalFrame(viewWidth, viewHeight);
                bottomBitmap = makeBlobFrameShape(viewWidth, viewHeight);
                break;

            case 13:
                topBitmap = renderOvalMask(viewWidth, viewHeight);
                bottomBitmap = makeCornerFrameBitmap(viewWidth, viewHeight);
                break;

            case 14:
                topBitmap = createWedgeFrameBitmap(frameWidth, frameHeight);
                bottomBitmap = createRightFrame(frameWidth, frameHeight);
                break;

            case 15:
                topBitmap = renderOutline3(frameWidth, frameHeight);
                bottomBitmap = createPentagonMaskBitmap(frameWidth, frameHeight);
                break;

            case 17:
                topBitmap = renderFrameD(squareSize, squareSize);
                bottomBitmap = makeCenterFrameBitmap(squareSize, squareSize);
                break;

            case 18:
                topBitmap = createHouseFrameBitmap(frameWidth, frameHeight);
                bottomBitmap = createRightPanelBitmap(frameWidth, frameHeight);
                break;

            case 19:
                topBitmap = createMidLeafFrame(frameWidth, frameHeight);
                bottomBitmap = createBottomArrowFrame(frameWidth, frameHeight);
                break;
        }

        if (type == 2 || type == 3 || type == 4 || type == 6 || type == 7 || type == 10 || type == 13
                || type == 14 || type == 15 || type == 17 || type == 18 || type == 19) {
            // The copies read thirdMatrix and bottomMatrix after the builders run, so builders
            // that reassign them, such as createLeafFrame2 and createStemFrame, must come first.
            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            secondImageView.setImageBitmap(topBitmap);
            slotThree.matrix.set(thirdMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.matrix.set(bottomMatrix);
            return;
        }

        // Unmasked types show the raw photos center-cropped, and clear matrixEnabled because no
        // placement matrix applies.
        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        secondImageView.setImageBitmap(photoBitmap3);
        slotThree.matrixEnabled = false;
        bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // this is needed because the local bottomBitmap shadows the field; without it the view
        // would get the null local instead of the photo.
        bottomImageView.setImageBitmap(this.bottomBitmap);
        bottomTouchHandler.matrixEnabled = false;
    }
}
