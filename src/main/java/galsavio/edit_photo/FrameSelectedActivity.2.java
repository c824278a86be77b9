/*
 * Builds masked photo frames for a two-slot editor screen: each builder fills a vector shape on a
 * fresh transparent bitmap, then draws a photo over it with SRC_IN so the photo shows only inside
 * the shape. The builders read shared state (frameWidth, frameHeight, viewWidth, squareSize and
 * the source bitmaps) that must be set before they run. They also leave their placement in shared
 * matrices and paths. applyFrames picks a builder pair from frameType, shows the results in the
 * two ImageViews, and copies leftMatrix and bottomMatrix into the touch listeners so later
 * gestures start from the drawn placement.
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
import java.util.ArrayList;

import base.BaseActivity;

/**
 * Implements drag and gesture callbacks and holds two ImageViews, each paired with its own
 * FrameTouchListener, so the two photo slots can be moved separately.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * Upper slot; applyFrames shows either a masked frame bitmap or the raw photoBitmap here.
     */
    private ImageView firstImageView;
    /**
     * Source photo for the upper slot, drawn through leftMatrix by the petal, badge and diamond
     * builders; its width and height must be non-zero because the builders divide by them.
     */
    private Bitmap photoBitmap;
    /**
     * Rebuilt from scratch by the petal, badge and diamond builders, so it always holds the shape
     * of whichever of them ran last.
     */
    private Path leafPath;
    private int frameWidth;
    private int frameHeight;

    /**
     * Photo placement written by the petal, badge and diamond builders; applyFrames copies it into
     * primaryTouchListener after building.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix bottomMatrix;
    /**
     * Second source photo, placed through topMatrix and cornerPath by the swirl builder.
     */
    private Bitmap photoBitmap2;
    /**
     * Gesture state for firstImageView: applyFrames either seeds currentMatrix from leftMatrix or
     * clears hasMoved.
     */
    private FrameSelectedActivity.FrameTouchListener primaryTouchListener;
    private FrameSelectedActivity.FrameTouchListener bottomTouchHandler;
    private Bitmap bottomBitmap;
    /**
     * Outline of the swirl shape, replaced on every createSwirlFrame call.
     */
    private Path cornerPath;
    /**
     * Outline of the band drawn by createRectFrame, replaced on every call.
     */
    private Path bottomShapePath;
    /**
     * Placement of bitmapFrame4 inside the rectangular band, rebuilt by createRectFrame.
     */
    private Matrix matrixFive;
    /**
     * Photo clipped into the rectangular band; createRectFrame reads its size, so it must be set
     * before that call.
     */
    private Bitmap bitmapFrame4;
    /**
     * Full view size, used as the canvas size for frame types 1, 3 and 19 and as the unit for the
     * band path.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Lower slot; shows the second frame bitmap, or bottomBitmap when frameType has no masked
     * pair.
     */
    private ImageView bottomImageView;
    /**
     * Side of the square canvas used for frame types 6, 7, 17 and 18 and as the unit for the
     * diamond path.
     */
    private int squareSize;


    /**
     * Twenty remote icon image locations, listed in numbered order.
     */
    String[] iconUrls = {
            "https://frames.example/photoframes/six/six_icon1.png",
            "https://frames.example/photoframes/six/six_icon2.png",
            "https://frames.example/photoframes/six/six_icon3.png",
            "https://frames.example/photoframes/six/six_icon4.png",
            "https://frames.example/photoframes/six/six_icon5.png",
            "https://frames.example/photoframes/six/six_icon6.png",

            "https://frames.example/photoframes/six/six_icon7.png",
            "https://frames.example/photoframes/six/six_icon8.png",
            "https://frames.example/photoframes/six/six_icon9.png",
            "https://frames.example/photoframes/six/six_icon10.png",

            "https://frames.example/photoframes/six/six_icon11.png",
            "https://frames.example/photoframes/six/six_icon12.png",
            "https://frames.example/photoframes/six/six_icon13.png",
            "https://frames.example/photoframes/six/six_icon14.png",
            "https://frames.example/photoframes/six/six_icon15.png",
            "https://frames.example/photoframes/six/six_icon16.png",

            "https://frames.example/photoframes/six/six_icon17.png",
            "https://frames.example/photoframes/six/six_icon18.png",
            "https://frames.example/photoframes/six/six_icon19.png",
            "https://frames.example/photoframes/six/six_icon20.png"
    };

    /**
     * Raw-typed list, so any element type can be added and reads need a cast.
     */
    private ArrayList loadedBitmaps = new ArrayList<>();

    int counterOne = 0;
    int counterTwo = 0;
    /**
     * Selects the builder pair in applyFrames; values outside the listed set fall back to showing
     * the unmasked photos.
     */
    int frameType;
    /**
     * The builders declare locals with these same names, so they read and write their own copies
     * and leave these fields unchanged.
     */
    int marginLeft = 0;
    int marginTop = 0;
    int marginRight = 0;
    int marginBottom = 0;




    /**
     * Returns a width×height ARGB bitmap that is transparent outside a leaf-like outline and shows
     * photoBitmap inside it. It replaces leafPath and leftMatrix as side effects.
     */
    private Bitmap createPetalFrame(int width, int height) {
        // Create a bitmap for the petal frame
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a Paint object for the petal frame bitmap
        Paint frameBitmapPaint = new Paint();
        frameBitmapPaint.setAntiAlias(true);

        // Create a Paint object for the petal frame shape
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED); // Placeholder color

        // Create a canvas for the frame bitmap
        Canvas frameCanvas = new Canvas(frameBitmap);

        // Build the petal frame shape path
        framePaint.setStyle(Paint.Style.FILL);
        leafPath = new Path();
        // Path points are given in units of 1/500 of width for both axes, so the shape keeps its
        // proportions; integer math truncates, e.g. width 1080 gives 1080*113/500 = 244.
        leafPath.moveTo(width * 113 / 500, width * 377 / 500);
        leafPath.lineTo(width * 50 / 500, width * 319 / 500);
        leafPath.lineTo(width * 39 / 500, width * 289 / 500);
        leafPath.lineTo(width * 40 / 500, width * 207 / 500);
        leafPath.lineTo(width * 171 / 500, width * 79 / 500);
        leafPath.lineTo(width * 253 / 500, width * 57 / 500);
        leafPath.lineTo(width * 314 / 500, width * 60 / 500);
        leafPath.lineTo(width * 372 / 500, width * 77 / 500);
        leafPath.lineTo(width * 411 / 500, width * 101 / 500);
        leafPath.lineTo(width * 454 / 500, width * 157 / 500);
        leafPath.lineTo(width * 467 / 500, width * 190 / 500);
        leafPath.lineTo(width * 465 / 500, width * 262 / 500);
        leafPath.lineTo(width * 442 / 500, width * 305 / 500);
        leafPath.lineTo(width * 375 / 500, width * 367 / 500);
        leafPath.lineTo(width * 335 / 500, width * 383 / 500);
        // The two curves bend the lower edge back to the start point, which closes the outline
        // without a close() call.
        leafPath.cubicTo(width * 309 / 500, width * 375 / 500, width * 261 / 500, width * 363 / 500, width * 219 / 500, width * 364 / 500);
        leafPath.cubicTo(width * 173 / 500, width * 363 / 500, width * 136 / 500, width * 373 / 500, width * 113 / 500, width * 377 / 500);

        // Set the paint to SRC_IN to only show the inner bitmap when drawing
        frameBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Draw the inner bitmap in the frame using the frame bitmap and the matrices
        int innerBitmapWidth = frameWidth * 409 / 500;
        // The inner box is sized from frameWidth and frameHeight, not from the width argument, on
        // a 500×750 grid: frameWidth 500 and frameHeight 750 give 409×314.
        int innerBitmapHeight = frameHeight * 314 / 750;
        int marginLeft = frameWidth * 46 / 500;
        int marginTop = frameWidth * 68 / 500;
        // marginRight and marginBottom are used only as the centre point of the photo, e.g. (250,
        // 228) when frameWidth is 500.
        int marginRight = frameWidth * 250 / 500;
        int marginBottom = frameWidth * 228 / 500;

        leftMatrix = new Matrix();
        // For a landscape 1000×500 photo in a 409×314 box the branch below keeps the height 314
        // and sets the width to 314*2 = 628, so both axes scale by 0.628 and the aspect ratio is
        // kept.
        float scaleFactorX = (float) innerBitmapWidth / photoBitmap.getWidth();
        float scaleFactorY = (float) innerBitmapHeight / photoBitmap.getHeight();
        float finalScaleFactor = Math.max(scaleFactorX, scaleFactorY);

        float widthToHeightRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        // If the width is greater than the height, keep the height and adjust the width
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            // The kept side is chosen by the photo's orientation, not by the box, so the other
            // side can overflow the box; the mask trims whatever lies outside the path.
            innerBitmapWidth = (int) (innerBitmapHeight * widthToHeightRatio);
        } else {
            // Otherwise keep the width and adjust the height
            innerBitmapHeight = (int) (innerBitmapWidth / widthToHeightRatio);
        }

        // Scale the inner bitmap to the adjusted size
        leftMatrix.postScale((float) innerBitmapWidth / photoBitmap.getWidth(), (float) innerBitmapHeight / photoBitmap.getHeight());


        // Center the inner bitmap on the anchor point
        float offsetX = (float) marginRight - (float) innerBitmapWidth / 2;
        // Continuing the example, the offsets are 250 - 314 = -64 and 228 - 157 = 71, which
        // centres the 628×314 image on (250, 228).
        float offsetY = (float) marginBottom - (float) innerBitmapHeight / 2;
        leftMatrix.postTranslate(offsetX, offsetY);

        // The path must be drawn before the bitmap: SRC_IN over an empty transparent canvas would
        // leave nothing visible.
        frameCanvas.drawPath(leafPath, framePaint);
        frameCanvas.drawBitmap(photoBitmap, leftMatrix, frameBitmapPaint);

        // Return the frame bitmap
        return frameBitmap;
    }

    /**
     * Refreshes both slots from frameType. The listed types get freshly built masked bitmaps plus
     * their start matrices, and all other types get the raw photos with gesture state reset.
     */
    private void applyFrames() {

        // Each value here has a case below, so firstImage and secondImage are always assigned from
        // a builder before they are shown.
        if(frameType == 1 || frameType == 3 || frameType == 6 || frameType == 7 || frameType == 9 || frameType == 10 || frameType == 11 || frameType == 12 || frameType == 13  || frameType == 17  || frameType == 18  || frameType == 19) {

            Bitmap firstImage = null;
            Bitmap secondImage = null;

            switch (frameType) {
                case 1:
                    // Types 1, 3 and 19 build at full view size, types 6, 7, 17 and 18 at
                    // squareSize, and types 9 to 13 at frameWidth by frameHeight.
                    firstImage = createBannerFrame(viewWidth, viewHeight);
                    secondImage = drawTallFrame(viewWidth, viewHeight);
                    break;

                case 3:
                    firstImage = renderShapeMaskOne(viewWidth, viewHeight);
                    secondImage = buildFlagClip(viewWidth, viewHeight);
                    break;

                case 6:
                    firstImage = buildUpperShapeBitmap(squareSize, squareSize);
                    secondImage = renderShapeX(squareSize, squareSize);
                    break;

                case 7:
                    firstImage = createOvalFramePhoto(squareSize, squareSize);
                    secondImage = renderLeafMask(squareSize, squareSize);
                    break;

                case 9:
                    firstImage = createShieldFrameBitmap(frameWidth, frameHeight);
                    secondImage = renderShapeMaskFour(frameWidth, frameHeight);
                    break;

                case 10:
                    firstImage = buildOvalClip(frameWidth, frameHeight);
                    secondImage = buildBottomLeftShapeBitmap(frameWidth, frameHeight);
                    break;

                case 11:
                    firstImage = makeLeafFrameBitmap(frameWidth, frameHeight);
                    secondImage = createQuadFramePhoto(frameWidth, frameHeight);
                    break;

                case 12:
                    firstImage = createZigzagFrame(frameWidth, frameHeight);
                    secondImage = makeBagFrameBitmap(frameWidth, frameHeight);
                    break;

                case 13:
                    firstImage = createMaskedBitmapUAlt(frameWidth, frameHeight);
                    secondImage = createStemFrame(frameWidth, frameHeight);
                    break;

                case 17:
                    firstImage = createHouseFrame(squareSize, squareSize);
                    secondImage = createLeftFrame(squareSize, squareSize);
                    break;

                case 18:
                    firstImage = createPetalFrame3(squareSize, squareSize);
                    secondImage = renderOutline1(squareSize, squareSize);
                    break;

                case 19:
                    firstImage = createNotchMaskBitmap(viewWidth, viewHeight);
                    secondImage = buildLowerFrame(viewWidth, viewHeight);
                    break;
            }

            // FIT_CENTER shows the whole frame bitmap scaled, keeping the shape's proportions
            // within the view.
            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            firstImageView.setImageBitmap(firstImage);
            // The copy captures whatever leftMatrix holds after both builders ran; if neither
            // builder in the pair assigns it, the value from an earlier build carries over.
            primaryTouchListener.currentMatrix.set(leftMatrix);

            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bottomImageView.setImageBitmap(secondImage);
            bottomTouchHandler.currentMatrix.set(bottomMatrix);
        } else {
            // Without a masked frame the photos fill the views with CENTER_CROP, and hasMoved is
            // cleared so gesture handling starts fresh.
            firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            firstImageView.setImageBitmap(photoBitmap);
            primaryTouchListener.hasMoved = false;

            bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bottomImageView.setImageBitmap(bottomBitmap);
            bottomTouchHandler.hasMoved = false;
        }


    }

     /**
      * Same mask-and-draw steps as the petal builder, with a rounded badge outline in the
      * upper-left area; it also replaces leafPath and leftMatrix.
      */
     private Bitmap createBadgeFrame(int width, int height) {
        // Create a bitmap for the badge frame
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a Paint object for the badge frame bitmap
        Paint frameBitmapPaint = new Paint();
        frameBitmapPaint.setAntiAlias(true);

        // Create a Paint object for the badge frame shape
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED); // Placeholder color

        // Create a canvas for the frame bitmap
        Canvas frameCanvas = new Canvas(frameBitmap);

        // Build the badge frame shape path
        framePaint.setStyle(Paint.Style.FILL);

        leafPath = new Path(); // Use the existing leafPath variable

        // The outline is scaled by frameWidth while the inner box below uses the width argument,
        // so both agree only when the two are equal.
        leafPath.moveTo(frameWidth * 42 / 500, frameWidth * 155 / 500);
        leafPath.lineTo(frameWidth * 42 / 500, frameWidth * 106 / 500);
        leafPath.lineTo(frameWidth * 59 / 500, frameWidth * 70 / 500);
        leafPath.lineTo(frameWidth * 95 / 500, frameWidth * 36 / 500);
        leafPath.lineTo(frameWidth * 113 / 500, frameWidth * 26 / 500);
        leafPath.lineTo(frameWidth * 157 / 500, frameWidth * 23 / 500);
        leafPath.lineTo(frameWidth * 183 / 500, frameWidth * 29 / 500);
        leafPath.lineTo(frameWidth * 219 / 500, frameWidth * 50 / 500);
        leafPath.lineTo(frameWidth * 244 / 500, frameWidth * 83 / 500);
        leafPath.lineTo(frameWidth * 253 / 500, frameWidth * 112 / 500);
        leafPath.lineTo(frameWidth * 251 / 500, frameWidth * 158 / 500);
        leafPath.lineTo(frameWidth * 232 / 500, frameWidth * 197 / 500);
        leafPath.lineTo(frameWidth * 204 / 500, frameWidth * 222 / 500);
        leafPath.lineTo(frameWidth * 171 / 500, frameWidth * 235 / 500);
        leafPath.lineTo(frameWidth * 111 / 500, frameWidth * 228 / 500);
        leafPath.lineTo(frameWidth * 72 / 500, frameWidth * 203 / 500);
        leafPath.lineTo(frameWidth * 49 / 500, frameWidth * 164 / 500);
        leafPath.lineTo(frameWidth * 42 / 500, frameWidth * 155 / 500);

        // On a 500-wide canvas the box is 215 wide and centred on (148, 120), while the height
        // uses a 750 grid from the height argument.
        int innerBitmapWidth = width * 215 / 500;
        int innerBitmapHeight = height * 214 / 750;
        int marginLeft = width * 41 / 500;
        int marginTop = width * 22 / 500;
        int marginRight = width * 148 / 500;
        int marginBottom = width * 120 / 500;

        // leftMatrix is replaced here, so a badge build overwrites any placement left by the petal
        // or diamond builder.
        leftMatrix = new Matrix();
        float scaleFactorX = (float) innerBitmapWidth / photoBitmap.getWidth();
        float scaleFactorY = (float) innerBitmapHeight / photoBitmap.getHeight();
        float finalScaleFactor = Math.max(scaleFactorX, scaleFactorY);

        float widthToHeightRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        // If the width is greater than the height, keep the height and adjust the width
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            // E.g. a 600×400 photo with box height 214 becomes 321×214, since the ratio is 1.5.
            innerBitmapWidth = (int) (innerBitmapHeight * widthToHeightRatio);
        } else {
            // Otherwise keep the width and adjust the height
            innerBitmapHeight = (int) (innerBitmapWidth / widthToHeightRatio);
        }

        // Scale the inner bitmap to the adjusted size
        leftMatrix.postScale((float) innerBitmapWidth / photoBitmap.getWidth(), (float) innerBitmapHeight / photoBitmap.getHeight());


        // Center the inner bitmap on the anchor point
        float offsetX = (float) marginRight - (float) innerBitmapWidth / 2;
        float offsetY = (float) marginBottom - (float) innerBitmapHeight / 2;
        leftMatrix.postTranslate(offsetX, offsetY);

        // The mode is set before drawing, so the photo is clipped to the badge fill drawn just
        // below.
        frameBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        frameCanvas.drawPath(leafPath, framePaint);
        frameCanvas.drawBitmap(photoBitmap, leftMatrix, frameBitmapPaint);

        return frameBitmap;
    }

    /**
     * Clips bitmapFrame4 into a horizontal band near the bottom of the canvas and stores its
     * placement in matrixFive.
     */
    private Bitmap createRectFrame(int width, int height) {

        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a Paint object for the frame bitmap
        Paint frameBitmapPaint = new Paint();
        frameBitmapPaint.setAntiAlias(true);

        // Create a Paint object for the frame shape
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED); // Placeholder color

        // Create a canvas for the frame bitmap
        Canvas frameCanvas = new Canvas(frameBitmap);

        // Build the rectangular frame shape path
        framePaint.setStyle(Paint.Style.FILL);

        bottomShapePath = new Path();

        // The band spans x 24 to 454 and y 623 to 774 in units of viewWidth/480. With height below
        // 774/480 of viewWidth (about 1.61×) its lower part falls outside the bitmap and is cut
        // off.
        bottomShapePath.moveTo(viewWidth * 24 / 480, viewWidth * 774 / 480);
        bottomShapePath.lineTo(viewWidth * 25 / 480, viewWidth * 623 / 480);
        bottomShapePath.lineTo(viewWidth * 454 / 480, viewWidth * 623 / 480);
        bottomShapePath.lineTo(viewWidth * 454 / 480, viewWidth * 774 / 480);
        bottomShapePath.lineTo(viewWidth * 24 / 480, viewWidth * 774 / 480);


        // The box is 432×154 on a 480 grid, measured from the width argument for both axes,
        // centred on (235, 701).
        int innerBitmapWidth = width * 432 / 480;
        int innerBitmapHeight = width * 154 / 480;
        int marginLeft = width * 24  / 480;
        int marginTop = width * 622 / 480;
        int marginRight = width * 235 / 480;
        int marginBottom = width * 701 / 480;


        // Set the paint to SRC_IN to only show the inner bitmap when drawing
        frameBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Calculate the scaling factor based on the inner bitmap dimensions
        float scaleFactorX = (float) innerBitmapWidth / bitmapFrame4.getWidth();
        // A square bitmapFrame4 takes the else branch and keeps width 432, giving a 432×432 image
        // that overflows the 154-high band; the mask removes the overflow.
        float scaleFactorY = (float) innerBitmapHeight / bitmapFrame4.getHeight();
        float finalScaleFactor = Math.max(scaleFactorX, scaleFactorY);

        // Calculate the width and height ratios of the image to scale
        float widthToHeightRatio = (float) bitmapFrame4.getWidth() / bitmapFrame4.getHeight();

        // If the width is greater than the height, keep the height and adjust the width
        if (bitmapFrame4.getWidth() > bitmapFrame4.getHeight()) {
            innerBitmapWidth = (int) (innerBitmapHeight * widthToHeightRatio);
        } else {
            // Otherwise keep the width and adjust the height
            innerBitmapHeight = (int) (innerBitmapWidth / widthToHeightRatio);
        }

        // Scale the inner bitmap to the adjusted size
        matrixFive = new Matrix();
        // A new matrix on every call, so any earlier transform of bitmapFrame4 is discarded.
        matrixFive.postScale((float) innerBitmapWidth / bitmapFrame4.getWidth(), (float) innerBitmapHeight / bitmapFrame4.getHeight());


        // Center the inner bitmap on the anchor point
        float offsetX = (float) marginRight - (float) innerBitmapWidth / 2;
        float offsetY = (float) marginBottom - (float) innerBitmapHeight / 2;
        matrixFive.postTranslate(offsetX, offsetY);



        // Fill first, then the SRC_IN bitmap, for the same reason as in the other builders.
        frameCanvas.drawPath(bottomShapePath, framePaint); // Draw the frame shape
        frameCanvas.drawBitmap(bitmapFrame4, matrixFive, frameBitmapPaint); // Draw the inner bitmap in the frame



        return frameBitmap;
    }


    /**
     * Clips photoBitmap into a tilted four-sided shape near the top left. It replaces leafPath and
     * leftMatrix like the petal and badge builders.
     */
    private Bitmap createDiamondFrame(int width, int height) {
        // Create a bitmap for the diamond frame
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a Paint object for the diamond frame bitmap
        Paint frameBitmapPaint = new Paint();
        frameBitmapPaint.setAntiAlias(true);

        // Create a Paint object for the diamond frame shape
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED); // Placeholder color

        // Create a canvas for the frame bitmap
        Canvas frameCanvas = new Canvas(frameBitmap);

        // Build the diamond frame shape path
        framePaint.setStyle(Paint.Style.FILL);

        leafPath = new Path(); // Use the existing leafPath variable

        // Corners use squareSize/500 units, so this shape matches the inner box below only when
        // width equals squareSize, as in the square frame types.
        leafPath.moveTo(squareSize*107/500, squareSize*148/500);
        leafPath.lineTo(squareSize*127/500, squareSize*21/500);
        leafPath.lineTo(squareSize*302/500, squareSize*44/500);
        leafPath.lineTo(squareSize*282/500, squareSize*175/500);
        leafPath.lineTo(squareSize*107/500, squareSize*148/500);

        frameBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is 184×146 on a 500 grid, centred on (206, 100), which sits inside the tilted
        // quadrilateral's bounds (107 to 302 by 21 to 175).
        int innerBitmapWidth = width * 184 / 500;
        int innerBitmapHeight = width * 146 / 500;
        int marginLeft = width * 112 / 500;
        int marginTop = width * 26 / 500;
        int marginRight = width * 206 / 500;
        int marginBottom = width * 100 / 500;

        leftMatrix = new Matrix();
        float scaleFactorX = (float) innerBitmapWidth / photoBitmap.getWidth();
        float scaleFactorY = (float) innerBitmapHeight / photoBitmap.getHeight();
        float finalScaleFactor = Math.max(scaleFactorX, scaleFactorY);

        float widthToHeightRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();

        // If the width is greater than the height, keep the height and adjust the width
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            innerBitmapWidth = (int) (innerBitmapHeight * widthToHeightRatio);
        } else {
            // Otherwise keep the width and adjust the height
            innerBitmapHeight = (int) (innerBitmapWidth / widthToHeightRatio);
        }

        // Scale the inner bitmap to the adjusted size
        leftMatrix.postScale((float) innerBitmapWidth / photoBitmap.getWidth(), (float) innerBitmapHeight / photoBitmap.getHeight());


        // Center the inner bitmap on the anchor point
        float offsetX = (float) marginRight - (float) innerBitmapWidth / 2;
        float offsetY = (float) marginBottom - (float) innerBitmapHeight / 2;
        leftMatrix.postTranslate(offsetX, offsetY);

        // Draw the diamond frame shape and the inner bitmap using the frame canvas, path, and matrix
        frameCanvas.drawPath(leafPath, framePaint);
        frameCanvas.drawBitmap(photoBitmap, leftMatrix, frameBitmapPaint);

        // Return the frame bitmap
        return frameBitmap;
    }


    /**
     * Clips photoBitmap2 into a rounded shape in the lower half of the canvas and stores its
     * placement in topMatrix and the outline in cornerPath.
     */
    private Bitmap createSwirlFrame(int width, int height) {
        // Create a bitmap for the spiral swirl frame
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a Paint object for the spiral swirl frame bitmap
        Paint frameBitmapPaint = new Paint();
        frameBitmapPaint.setAntiAlias(true);

        // Create a Paint object for the spiral swirl frame shape
        Paint framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED); // Placeholder color

        // Create a canvas for the frame bitmap
        Canvas frameCanvas = new Canvas(frameBitmap);

        // Build the spiral swirl frame shape path
        framePaint.setStyle(Paint.Style.FILL);

        // Use the existing cornerPath variable
        cornerPath = new Path();

        // The y values run from 366 to 696 in width/500 units, so on a square canvas the lower
        // part of the shape (y above 500) falls outside the bitmap and is cut off.
        cornerPath.moveTo(width * 38 / 500, width * 489 / 500);
        cornerPath.lineTo(width * 54 / 500, width * 432 / 500);
        cornerPath.lineTo(width * 113 / 500, width * 377 / 500);
        cornerPath.cubicTo(width * 133 / 500, width * 385 / 500, width * 175 / 500, width * 363 / 500, width * 204 / 500, width * 366 / 500);
        cornerPath.cubicTo(width * 229 / 500, width * 366 / 500, width * 258 / 500, width * 370 / 500, width * 284 / 500, width * 375 / 500);
        cornerPath.cubicTo(width * 308 / 500, width * 385 / 500, width * 333 / 500, width * 382 / 500, width * 333 / 500, width * 382 / 500);
        cornerPath.lineTo(width * 395 / 500, width * 414 / 500);
        cornerPath.lineTo(width * 443 / 500, width * 470 / 500);
        cornerPath.lineTo(width * 463 / 500, width * 522 / 500);
        cornerPath.lineTo(width * 462 / 500, width * 584 / 500);
        cornerPath.lineTo(width * 436 / 500, width * 632 / 500);
        cornerPath.lineTo(width * 329 / 500, width * 694 / 500);
        cornerPath.lineTo(width * 268 / 500, width * 696 / 500);
        cornerPath.lineTo(width * 189 / 500, width * 679 / 500);
        cornerPath.lineTo(width * 120 / 500, width * 644 / 500);
        cornerPath.lineTo(width * 39 / 500, width * 540 / 500);
        cornerPath.lineTo(width * 39 / 500, width * 489 / 500);


        // On frameWidth 500 and frameHeight 750 the box is 410×319, centred on (252, 531), below
        // the upper slot used by the petal builder.
        int innerBitmapWidth = frameWidth * 410 / 500;
        int innerBitmapHeight = frameHeight * 319 / 750;
        int marginLeft = frameWidth * 46 / 500;
        int marginTop = frameWidth * 363 / 500;
        int marginRight = frameWidth * 252 / 500;
        int marginBottom = frameWidth*531/500;

        // topMatrix is the only result of this placement; it is not copied into either touch
        // listener by applyFrames.
        topMatrix = new Matrix();
        float scaleFactorX = (float) innerBitmapWidth / photoBitmap2.getWidth();
        float scaleFactorY = (float) innerBitmapHeight / photoBitmap2.getHeight();
        float finalScaleFactor = Math.max(scaleFactorX, scaleFactorY);

        float widthToHeightRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();

        // If the width is greater than the height, keep the height and adjust the width
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            innerBitmapWidth = (int) (innerBitmapHeight * widthToHeightRatio);
        } else {
            // Otherwise keep the width and adjust the height
            innerBitmapHeight = (int) (innerBitmapWidth / widthToHeightRatio);
        }

        // Scale the inner bitmap to the adjusted size
        topMatrix.postScale((float) innerBitmapWidth / photoBitmap2.getWidth(), (float) innerBitmapHeight / photoBitmap2.getHeight());


        // Center the inner bitmap on the anchor point
        float offsetX2 = (float) marginRight - (float) innerBitmapWidth / 2;
        float offsetY2 = (float) marginBottom - (float) innerBitmapHeight / 2;
        topMatrix.postTranslate(offsetX2, offsetY2);

        // Draw the spiral swirl frame shape and the inner bitmap using the frame canvas, path, and matrix
        frameBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The red fill sets the alpha that SRC_IN keeps, so photoBitmap2 is visible only inside
        // cornerPath.
        frameCanvas.drawPath(cornerPath, framePaint);
        frameCanvas.drawBitmap(photoBitmap2, topMatrix, frameBitmapPaint);

        // Return the frame bitmap
        return frameBitmap;
    }

}
