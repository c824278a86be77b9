/*
 * Builds masked photo frames for a collage editor. Each render method fills a fixed polygon,
 * scaled from a 500-unit design grid, then draws a photo over it with SRC_IN, so the photo
 * survives only inside the shape. The photo's placement matrix is kept in a field. refreshPreviews
 * picks two frame builders by frameType, shows their bitmaps in two ImageViews and copies the
 * placement matrices into the touch listeners, or shows the raw photos cropped for other types.
 * loadFrameIndices fills frameIndices with zero-based numbers taken from the image file names in
 * frameDir3. The photo bitmaps and size fields must be set before any render method runs.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import base.BaseActivity;
import util.FileNameComparator;

public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
        /**
         * Source photos drawn into the masks; the render methods dereference them, so each must be
         * non-null before its method is called.
         */
        private Bitmap photoBitmap3, photoBitmap2;
        /**
         * Placement of photoBitmap2, rebuilt on every renderOutline4 call.
         */
        private Matrix matrixFive;
        /**
         * thirdMatrix is rebuilt by renderOutline3; refreshPreviews copies both into the touch
         * listeners after the frame builders have run.
         */
        private Matrix topMatrix, thirdMatrix;
        /**
         * Gesture listeners for the two image views; refreshPreviews either loads their
         * currentMatrix or clears hasMoved.
         */
        private FrameTouchListener topTouchListener, slotThree;
        /**
         * Raw list of Integer, zero-based numbers parsed from the file names in frameDir3, in the
         * comparator's sort order.
         */
        private ArrayList frameIndices;
        private Bitmap photoBitmap1, bottomBitmap;
        /**
         * squareSize scales the square frame types, while frameWidth and frameHeight serve the
         * tall ones; the polygon coordinates are multiplied by these before dividing by 500.
         */
        private int frameWidth, frameHeight, squareSize;
        private ImageView topImageView, secondImageView;
        private Matrix bottomMatrix;
        /**
         * Selects the builder pair in refreshPreviews; only 6, 7, 8, 9, 10, 14, 16, 17 and 18
         * produce masked frames.
         */
        int frameType;
        private Path stemPath;
        private String frameDir3;
        /**
         * Mask outlines, replaced on each render call and kept in fields so they outlive it.
         */
        private Path pathThree, bottomShapePath;

        /**
         * Returns a width by height bitmap holding bottomBitmap cut to the stem polygon, and
         * leaves the placement in bottomMatrix.
         */
        private Bitmap renderOutline1(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint outlinePaint = new Paint();
            outlinePaint.setAntiAlias(true);
            Paint outlineShaderPaint = new Paint();
            outlineShaderPaint.setAntiAlias(true);
            // The red fill is only a mask: SRC_IN keeps the photo's colour and takes alpha from
            // this fill, so the colour never shows.
            outlineShaderPaint.setColor(Color.RED);
            Canvas canvas = new Canvas(bitmap);
            outlineShaderPaint.setStyle(Paint.Style.FILL);
            stemPath = new Path();
            // Design-grid points are multiplied before dividing, so integer truncation loses at
            // most one pixel; with squareSize 1000 the first point is (48, 782), with 333 it is
            // (15, 260).
            stemPath.moveTo(squareSize * 24 / 500, squareSize * 391 / 500);
            stemPath.lineTo(squareSize * 22 / 500, squareSize * 359 / 500);
            stemPath.lineTo(squareSize * 36 / 500, squareSize * 321 / 500);
            stemPath.lineTo(squareSize * 61 / 500, squareSize * 291 / 500);
            stemPath.lineTo(squareSize * 93 / 500, squareSize * 273 / 500);
            stemPath.lineTo(squareSize * 120 / 500, squareSize * 267 / 500);
            stemPath.lineTo(squareSize * 147 / 500, squareSize * 270 / 500);
            stemPath.lineTo(squareSize * 158 / 500, squareSize * 298 / 500);
            stemPath.lineTo(squareSize * 182 / 500, squareSize * 328 / 500);
            stemPath.lineTo(squareSize * 214 / 500, squareSize * 346 / 500);
            stemPath.lineTo(squareSize * 229 / 500, squareSize * 352 / 500);
            stemPath.lineTo(squareSize * 232 / 500, squareSize * 390 / 500);
            stemPath.lineTo(squareSize * 215 / 500, squareSize * 429 / 500);
            stemPath.lineTo(squareSize * 183 / 500, squareSize * 463 / 500);
            stemPath.lineTo(squareSize * 139 / 500, squareSize * 477 / 500);
            stemPath.lineTo(squareSize * 102 / 500, squareSize * 473 / 500);
            stemPath.lineTo(squareSize * 71 / 500, squareSize * 460 / 500);
            stemPath.lineTo(squareSize * 41 / 500, squareSize * 430 / 500);
            stemPath.lineTo(squareSize * 26 / 500, squareSize * 400 / 500);
            // The last point repeats the first to close the outline before it is filled.
            stemPath.lineTo(squareSize * 24 / 500, squareSize * 391 / 500);
            outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The centre and box size scale with width, even offsetY, so the placement tracks
            // width alone; for width 1000 the centre is (254, 760) and the box side is 420.
            int offsetX = width * 127 / 500;
            int offsetY = width * 380 / 500;
            int imageSize = width * 210 / 500;
            int imageWidth = width * 22 / 500;
            int imageHeight = width * 268 / 500;
            bottomMatrix = new Matrix();
            float scaleX = imageSize / (float) bottomBitmap.getWidth();
            float scaleY = imageSize / (float) bottomBitmap.getHeight();
            float maxScale = Math.max(scaleX, scaleY);
            float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
            float scaledWidth = imageSize;
            float scaledHeight = imageSize;

            // Cover-fit: the shorter side becomes imageSize and the longer side grows by the
            // aspect ratio, so the shape is fully covered. For an 800 by 400 photo and width 1000,
            // the size becomes 840 by 420 at scale 1.05.
            if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
                scaledWidth = (int) (imageSize *aspectRatio);
            } else {
                scaledHeight = (int) (imageSize / aspectRatio);
            }

            // Scales are recomputed from whole-pixel sizes so the drawn photo matches the
            // truncated dimensions exactly.
            scaledWidth = (int) scaledWidth;
            scaledHeight = (int) scaledHeight;
            scaleX = scaledWidth / (float) bottomBitmap.getWidth();
            scaleY = scaledHeight / (float) bottomBitmap.getHeight();
            bottomMatrix.postScale(scaleX, scaleY);
            // Centres the scaled photo on the offset point; in the 840 by 420 case the translate
            // is (254 - 420, 760 - 210) = (-166, 550).
            float translateX = offsetX - scaledWidth / 2.0f;
            float translateY = offsetY - scaledHeight / 2.0f;
            bottomMatrix.postTranslate(translateX, translateY);
            // The path must be drawn before the bitmap, because SRC_IN only keeps the photo where
            // earlier pixels already have alpha.
            canvas.drawPath(stemPath, outlineShaderPaint);
            canvas.drawBitmap(bottomBitmap, bottomMatrix, outlinePaint);
            return bitmap;

        }

        /**
         * Same mask-then-SRC_IN scheme as renderOutline1, for a tall layout whose polygon reaches
         * y up to 730/500 of frameWidth, below the square area.
         */
        private Bitmap renderOutline2(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint outlinePaint = new Paint();
            outlinePaint.setAntiAlias(true);
            Paint outlineShaderPaint = new Paint();
            outlineShaderPaint.setAntiAlias(true);
            outlineShaderPaint.setColor(Color.RED);
            Canvas canvas = new Canvas(bitmap);
            outlineShaderPaint.setStyle(Paint.Style.FILL);
            stemPath = new Path();
            stemPath.moveTo(frameWidth * 250 / 500, frameWidth * 574 / 500);
            stemPath.lineTo(frameWidth * 263 / 500, frameWidth * 557 / 500);
            stemPath.lineTo(frameWidth * 288 / 500, frameWidth * 540 / 500);
            stemPath.lineTo(frameWidth * 298 / 500, frameWidth * 535 / 500);
            stemPath.lineTo(frameWidth * 307 / 500, frameWidth * 536 / 500);
            stemPath.lineTo(frameWidth * 315 / 500, frameWidth * 537 / 500);
            stemPath.lineTo(frameWidth * 328 / 500, frameWidth * 545 / 500);
            stemPath.lineTo(frameWidth * 342 / 500, frameWidth * 549 / 500);
            stemPath.lineTo(frameWidth * 365 / 500, frameWidth * 547 / 500);
            stemPath.lineTo(frameWidth * 382 / 500, frameWidth * 542 / 500);
            stemPath.lineTo(frameWidth * 404 / 500, frameWidth * 553 / 500);
            stemPath.lineTo(frameWidth * 413 / 500, frameWidth * 556 / 500);
            stemPath.lineTo(frameWidth * 440 / 500, frameWidth * 558 / 500);
            stemPath.lineTo(frameWidth * 453 / 500, frameWidth * 558 / 500);
            stemPath.lineTo(frameWidth * 472 / 500, frameWidth * 579 / 500);
            stemPath.lineTo(frameWidth * 476 / 500, frameWidth * 587 / 500);
            stemPath.lineTo(frameWidth * 478 / 500, frameWidth * 597 / 500);
            stemPath.lineTo(frameWidth * 477 / 500, frameWidth * 615 / 500);
            stemPath.lineTo(frameWidth * 466 / 500, frameWidth * 644 / 500);
            stemPath.lineTo(frameWidth * 465 / 500, frameWidth * 657 / 500);
            stemPath.lineTo(frameWidth * 467 / 500, frameWidth * 675 / 500);
            stemPath.lineTo(frameWidth * 463 / 500, frameWidth * 697 / 500);
            stemPath.lineTo(frameWidth * 453 / 500, frameWidth * 712 / 500);
            stemPath.lineTo(frameWidth * 442 / 500, frameWidth * 720 / 500);
            stemPath.lineTo(frameWidth * 421 / 500, frameWidth * 730 / 500);
            stemPath.lineTo(frameWidth * 404 / 500, frameWidth * 727 / 500);
            stemPath.lineTo(frameWidth * 389 / 500, frameWidth * 723 / 500);
            stemPath.lineTo(frameWidth * 355 / 500, frameWidth * 711 / 500);
            stemPath.lineTo(frameWidth * 328 / 500, frameWidth * 709 / 500);
            stemPath.lineTo(frameWidth * 297 / 500, frameWidth * 711 / 500);
            stemPath.lineTo(frameWidth * 269 / 500, frameWidth * 705 / 500);
            stemPath.lineTo(frameWidth * 257 / 500, frameWidth * 690 / 500);
            stemPath.lineTo(frameWidth * 254 / 500, frameWidth * 674 / 500);
            stemPath.lineTo(frameWidth * 252 / 500, frameWidth * 648 / 500);
            stemPath.lineTo(frameWidth * 245 / 500, frameWidth * 631 / 500);
            stemPath.lineTo(frameWidth * 243 / 500, frameWidth * 614 / 500);
            stemPath.lineTo(frameWidth * 247 / 500, frameWidth * 596 / 500);
            stemPath.lineTo(frameWidth * 250 / 500, frameWidth * 574 / 500);
            outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The fit box is offsetX by offsetY, with offsetY scaled by height over 750. For width
            // 500 and height 750 the box is 241 by 198.
            int offsetX = width * 241 / 500;
            int offsetY = height * 198 / 750;
            int imageSize = width * 240 / 500;
            int imageWidth = width * 534 / 500;
            int imageHeight = width * 363 / 500;
            int maxDimension = width * 638 / 500;
            bottomMatrix = new Matrix();
            float scaleX = offsetX / (float) bottomBitmap.getWidth();
            float scaleY = offsetY / (float) bottomBitmap.getHeight();
            float maxScale = Math.max(scaleX, scaleY);
            float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
            float scaledWidth = offsetX;
            float scaledHeight = offsetY;

            // A landscape photo keeps height offsetY and widens by its aspect ratio, so 400 by 300
            // becomes 264 by 198. A portrait or square photo keeps width offsetX instead.
            if ((float) bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
                scaledWidth = (int) (offsetY *aspectRatio);
            } else {
                scaledHeight = (int) (offsetX / aspectRatio);
            }

            scaledWidth = (int) scaledWidth;
            scaledHeight = (int) scaledHeight;
            scaleX = scaledWidth / (float) bottomBitmap.getWidth();
            scaleY = scaledHeight / (float) bottomBitmap.getHeight();
            bottomMatrix.postScale(scaleX, scaleY);
            // The centre point is (imageHeight, maxDimension), that is (363, 638) for width 500.
            // The 264 by 198 example therefore lands at (231, 539), inside the polygon's x 243 to
            // 478 and y 535 to 730 area.
            float translateX = imageHeight - scaledWidth / 2.0f;
            float translateY = maxDimension - scaledHeight / 2.0f;
            bottomMatrix.postTranslate(translateX, translateY);
            canvas.drawPath(stemPath, outlineShaderPaint);
            canvas.drawBitmap(bottomBitmap, bottomMatrix, outlinePaint);
            return bitmap;

        }

        /**
         * Cuts photoBitmap3 to a five-point polygon and records its placement in thirdMatrix,
         * which refreshPreviews later copies into slotThree.
         */
        private Bitmap renderOutline3(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint outlinePaint = new Paint();
            outlinePaint.setAntiAlias(true);
            Paint outlineShaderPaint = new Paint();
            outlineShaderPaint.setAntiAlias(true);
            outlineShaderPaint.setColor(Color.RED);
            Canvas canvas = new Canvas(bitmap);
            outlineShaderPaint.setStyle(Paint.Style.FILL);
            pathThree = new Path();
            pathThree.moveTo(frameWidth * 121 / 500, frameWidth * 262 / 500);
            pathThree.lineTo(frameWidth * 27 / 500, frameWidth * 342 / 500);
            pathThree.lineTo(frameWidth * 73 / 500, frameWidth * 460 / 500);
            pathThree.lineTo(frameWidth * 198 / 500, frameWidth * 451 / 500);
            pathThree.lineTo(frameWidth * 229 / 500, frameWidth * 331 / 500);
            pathThree.lineTo(frameWidth * 121 / 500, frameWidth * 262 / 500);
            int offsetX = width * 127 / 500;
            int offsetY = width * 371 / 500;
            outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The fit box is 198 wide by 194 high per 500 of width, centred at (127, 371) per 500.
            int imageSize = width * 198 / 500;
            int imageWidth = width * 194 / 500;
            int imageHeight = width * 28 / 500;
            int maxDimension = width * 264 / 500;
            thirdMatrix = new Matrix();
            float scaleX = imageSize / (float) photoBitmap3.getWidth();
            float scaleY = imageWidth / (float) photoBitmap3.getHeight();
            float maxScale = Math.max(scaleX, scaleY);
            float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
            float scaledWidth = imageSize;
            float scaledHeight = imageWidth;

            // A landscape photo takes the box height (imageWidth) and widens by its aspect ratio.
            // Otherwise it keeps the box width (imageSize) and its height becomes imageSize /
            // aspectRatio. For width 500 and a 600 by 300 photo that gives 388 by 194.
            if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
                scaledWidth = (int) (imageWidth *aspectRatio);
            } else {
                scaledHeight = (int) (imageSize / aspectRatio);
            }

            scaledWidth = (int) scaledWidth;
            scaledHeight = (int) scaledHeight;
            scaleX = scaledWidth / (float) photoBitmap3.getWidth();
            scaleY = scaledHeight / (float) photoBitmap3.getHeight();
            thirdMatrix.postScale(scaleX, scaleY);
            // Half the truncated size is subtracted so the photo's centre, not its corner, sits on
            // (offsetX, offsetY).
            float translateX = offsetX - scaledWidth / 2.0f;
            float translateY = offsetY - scaledHeight / 2.0f;
            thirdMatrix.postTranslate(translateX, translateY);
            canvas.drawPath(pathThree, outlineShaderPaint);
            canvas.drawBitmap(photoBitmap3, thirdMatrix, outlinePaint);
            return bitmap;

        }

        /**
         * Cuts photoBitmap2 to the heart-like bottomShapePath and stores its placement in
         * matrixFive.
         */
        private Bitmap renderOutline4(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint outlinePaint = new Paint();
            outlinePaint.setAntiAlias(true);
            Paint outlineShaderPaint = new Paint();
            outlineShaderPaint.setAntiAlias(true);
            outlineShaderPaint.setColor(Color.RED);
            Canvas canvas = new Canvas(bitmap);
            outlineShaderPaint.setStyle(Paint.Style.FILL);
            bottomShapePath = new Path();
            bottomShapePath.moveTo(squareSize * 257 / 500, squareSize * 380 / 500);
            bottomShapePath.lineTo(squareSize * 260 / 500, squareSize * 347 / 500);
            bottomShapePath.lineTo(squareSize * 279 / 500, squareSize * 323 / 500);
            bottomShapePath.lineTo(squareSize * 303 / 500, squareSize * 314 / 500);
            bottomShapePath.lineTo(squareSize * 326 / 500, squareSize * 316 / 500);
            bottomShapePath.lineTo(squareSize * 345 / 500, squareSize * 336 / 500);
            bottomShapePath.lineTo(squareSize * 376 / 500, squareSize * 317 / 500);
            bottomShapePath.lineTo(squareSize * 401 / 500, squareSize * 321 / 500);
            bottomShapePath.lineTo(squareSize * 427 / 500, squareSize * 349 / 500);
            bottomShapePath.lineTo(squareSize * 428 / 500, squareSize * 397 / 500);
            bottomShapePath.lineTo(squareSize * 409 / 500, squareSize * 430 / 500);
            bottomShapePath.lineTo(squareSize * 335 / 500, squareSize * 481 / 500);
            bottomShapePath.lineTo(squareSize * 269 / 500, squareSize * 421 / 500);
            bottomShapePath.lineTo(squareSize * 257 / 500, squareSize * 390 / 500);
            bottomShapePath.lineTo(squareSize * 257 / 500, squareSize * 380 / 500);
            outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The box is 162 by 150 per 500 of width, centred at (342, 394) per 500, which lies
            // within the polygon's x 257 to 428 and y 314 to 481 area.
            int offsetX = width * 342 / 500;
            int offsetY = width * 394 / 500;
            int imageSize = width * 162 / 500;
            int imageWidth = width * 150 / 500;
            int imageHeight = width * 262 / 500;
            int maxDimension = width * 322 / 500;
            matrixFive = new Matrix();
            float scaleX = imageSize / (float) photoBitmap2.getWidth();
            float scaleY = imageWidth / (float) photoBitmap2.getHeight();
            float maxScale = Math.max(scaleX, scaleY);
            float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
            float scaledWidth = imageSize;
            float scaledHeight = imageWidth;

            // This uses the same cover-fit rule as renderOutline3. With width 500 and a 300 by 400
            // photo, aspect 0.75 gives a height of (int)(162 / 0.75) = 216 and a width of 162.
            if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
                scaledWidth = (int) (imageWidth *aspectRatio);
            } else {
                scaledHeight = (int) (imageSize / aspectRatio);
            }

            scaledWidth = (int) scaledWidth;
            scaledHeight = (int) scaledHeight;
            scaleX = scaledWidth / (float) photoBitmap2.getWidth();
            scaleY = scaledHeight / (float) photoBitmap2.getHeight();
            matrixFive.postScale(scaleX, scaleY);
            float translateX = offsetX - scaledWidth / 2.0f;
            float translateY = offsetY - scaledHeight / 2.0f;
            matrixFive.postTranslate(translateX, translateY);
            canvas.drawPath(bottomShapePath, outlineShaderPaint);
            canvas.drawBitmap(photoBitmap2, matrixFive, outlinePaint);
            return bitmap;

        }

        /**
         * Rebuilds both preview images for the current frameType and syncs the touch listeners
         * with the matrices the builders used.
         */
        private void refreshPreviews() {

            Bitmap frame1 = null;
            Bitmap frame2 = null;


            // Square layouts pass squareSize for both sides, while the others pass frameWidth and
            // frameHeight. Any type not listed leaves both frames null.
            switch (frameType) {
                case 6:
                    frame1 = drawFrame2(squareSize, squareSize);
                    frame2 = drawFrame7(squareSize, squareSize);
                    break;

                case 7:
                    frame1 = createShieldFrame3(squareSize, squareSize);
                    frame2 = makeFrameShapeOne(squareSize, squareSize);
                    break;

                case 8:
                    frame1 = renderLongShapeV(frameWidth, frameHeight);
                    frame2 = createShieldPhoto(frameWidth, frameHeight);
                    break;

                case 9:
                    frame1 = drawFrameNineFirst(frameWidth, frameHeight);
                    frame2 = renderTriangleMask(frameWidth, frameHeight);
                    break;

                case 10:
                    frame1 = makeTopFrameBitmap(frameWidth, frameHeight);
                    frame2 = makeSquareFrameBitmap(frameWidth, frameHeight);
                    break;

                case 14:
                    frame1 = createMaskedBitmapVCurved(frameWidth, frameHeight);
                    frame2 = drawTallFrame2(frameWidth, frameHeight);
                    break;

                case 16:
                    frame1 = createPetalOutline(squareSize, squareSize);
                    frame2 = createShieldFrame2(squareSize, squareSize);
                    break;

                case 17:
                    frame1 = createRectangleFrameBitmap(squareSize, squareSize);
                    frame2 = createSquareFrameBitmap(squareSize, squareSize);
                    break;

                case 18:
                    frame1 = createDiamondFrame2(frameWidth, frameHeight);
                    frame2 = drawBerryFrame(frameWidth, frameHeight);
                    break;
            }

            // This repeats the switch's case list, so the masked branch runs only when a builder
            // pair was called. Adding a frame type means changing both places.
            if ((frameType == 6) || (frameType == 7) || (frameType == 8) || (frameType == 9) || (frameType == 10)
                    || (frameType == 14) || (frameType == 16) || (frameType == 17) || (frameType == 18)) {
                // FIT_CENTER shows the whole frame bitmap undistorted, since the mask is drawn at
                // full view size.
                topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                topImageView.setImageBitmap(frame1);
                // Matrix.set copies values, so later drag changes to the listener's matrix do not
                // alter topMatrix or thirdMatrix. The copy happens after the builders run, so it
                // picks up the matrices they just assigned.
                topTouchListener.currentMatrix.set(topMatrix);

                secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                secondImageView.setImageBitmap(frame2);
                slotThree.currentMatrix.set(thirdMatrix);

            } else {
                // Without a mask the raw photos are cropped to fill the views. Clearing hasMoved
                // resets the listeners' gesture state for them.
                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                topImageView.setImageBitmap(photoBitmap1);
                topTouchListener.hasMoved = false;

                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                secondImageView.setImageBitmap(photoBitmap3);
                slotThree.hasMoved = false;
            }

        }

        /**
         * Rebuilds frameIndices from the image files in frameDir3, creating the directory first if
         * it is missing.
         */
        private void loadFrameIndices() {
            // A fresh list is created on every call, so indices never pile up across calls; the
            // clear right after has nothing to remove.
            this.frameIndices = new ArrayList();
            this.frameIndices.clear();

            try {
                File directory = new File(frameDir3);

                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // listFiles returns null when the path is not a readable directory; that case and
                // an empty folder both leave the list empty.
                File[] files = directory.listFiles();
                if (files != null && files.length > 0) {
                    // Sorting first makes the index order follow FileNameComparator rather than
                    // the file system's listing order.
                    Arrays.sort(files, FileNameComparator.comparator);

                    for(File file : files) {
                        String fileName = file.getName();
                        // The number is taken between the last underscore and the first dot, so
                        // "frame_12.png" yields "12". This runs before the extension check, so
                        // every file name must contain a dot.
                        String sub = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.indexOf("."));
                        if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                            // Names are one-based and stored zero-based, so "frame_12.png" adds
                            // 11. A non-numeric part throws NumberFormatException.
                            frameIndices.add(Integer.parseInt(sub) - 1);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole scan, keeping the indices added before the failing
                // file.
                e.printStackTrace();
            }

        }

}
