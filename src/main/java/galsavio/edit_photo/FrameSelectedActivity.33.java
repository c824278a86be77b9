/*
 * Renders source photos into shaped cut-outs. Each builder allocates a transparent ARGB bitmap,
 * fills a closed path in opaque red as a mask, then draws a photo through a scale-and-translate
 * matrix with SRC_IN so only the part inside the mask survives. Mask vertices are written on a
 * 500- or 480-unit design grid and multiplied by a reference width field (squareSize, viewWidth or
 * frameWidth), while the photo's target box and centre come mostly from the requested width and
 * height. Each builder stores its mask path and placement matrix in fields, several of which are
 * shared by two or three builders, so the latest call overwrites what an earlier one left. The
 * width fields and the source bitmap a builder reads must be set before it runs, since their sizes
 * are read without checks.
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
import base.BaseActivity;

/**
 * The shown members are independent builders that each return a new bitmap; they interact only
 * through the shared path, matrix and bitmap fields below.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Reference width for the 480-unit grid of the createRectFrame2 and createOvalFrame masks, so
     * a vertex at 240 units lands at viewWidth / 2.
     */
    private int viewWidth;
    /**
     * Reference width for the 500-unit grid of the createBlobFrame mask only.
     */
    private int frameWidth;
    /**
     * Reference side for the 500-unit grids of the leaf, shield, crest and drop masks; squareSize
     * 1000 turns vertex (325, 446) into (650, 892).
     */
    private int squareSize;
    /**
     * Rebuilt by createLeafFrame4, createBlobFrame and createShieldFrame3, so after several calls
     * it holds only the last one's outline.
     */
    private Path cornerPath;
    private Path pathThree;
    private Path stemPath;
    /**
     * Written by both createRectFrame2 and createDropFrame; the later call wins.
     */
    private Path blobPath;
    /**
     * Placement of photoBitmap, replaced by each of the leaf, blob and shield builders.
     */
    private Matrix topMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;
    /**
     * Placement of resizedCurrentCat, replaced by createRectFrame2 and createDropFrame.
     */
    private Matrix catMatrix;
    /**
     * Read by the leaf, blob and shield builders; must be non-null before they run because its
     * width and height are read directly.
     */
    private Bitmap photoBitmap;
    /**
     * Source drawn only by createOvalFrame.
     */
    private Bitmap photoBitmap3;
    /**
     * Source drawn only by createCrestFrame.
     */
    private Bitmap bottomBitmap;
    /**
     * Source drawn by createRectFrame2 and createDropFrame.
     */
    private Bitmap resizedCurrentCat;

    /**
     * Every mask vertex and the photo box here derive from squareSize, so canvasWidth and
     * canvasHeight only set the size of the returned bitmap; parts of the shape beyond it are
     * clipped.
     */
    private Bitmap createLeafFrame4(int canvasWidth, int canvasHeight) {
        Bitmap portraitBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // paint carries the SRC_IN mode for the photo, while paintRed only lays down the mask; its
        // alpha matters, not its colour.
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas canvas = new Canvas(portraitBitmap);
        paintRed.setStyle(Paint.Style.FILL);
        cornerPath = new Path();
        // Multiplying before dividing keeps precision in int math: squareSize 720 gives 720 * 325
        // / 500 = 468, whereas 325 / 500 alone would be 0 and collapse every vertex onto the
        // origin.
        cornerPath.moveTo(squareSize * 325 / 500, squareSize * 446 / 500);
        cornerPath.lineTo(squareSize * 168 / 500, squareSize * 319 / 500);
        cornerPath.lineTo(squareSize * 189 / 500, squareSize * 280 / 500);
        // Two cubic segments round the upper-left part of the outline between the straight edges.
        cornerPath.cubicTo(squareSize * 194 / 500, squareSize * 259 / 500, squareSize * 208 / 500, squareSize * 235 / 500, squareSize * 232 / 500, squareSize * 217 / 500);
        cornerPath.cubicTo(squareSize * 261 / 500, squareSize * 206 / 500, squareSize * 280 / 500, squareSize * 213 / 500, squareSize * 280 / 500, squareSize * 213 / 500);
        cornerPath.lineTo(squareSize * 318 / 500, squareSize * 224 / 500);
        cornerPath.lineTo(squareSize * 357 / 500, squareSize * 204 / 500);
        cornerPath.lineTo(squareSize * 450 / 500, squareSize * 220 / 500);
        cornerPath.lineTo(squareSize * 430 / 500, squareSize * 360 / 500);
        // Returning to the first vertex closes the outline explicitly; the fill would close it
        // anyway.
        cornerPath.lineTo(squareSize * 325 / 500, squareSize * 446 / 500);
        // SRC_IN keeps photo pixels only where the canvas already has alpha, and takes colour from
        // the photo, so the red fill never shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is 248 by 228 grid units centred at (328, 328), roughly the middle of the
        // polygon, whose vertices span x 168 to 450 and y 204 to 446.
        int centerX = squareSize * 328 / 500;
        int centerY = squareSize * 328 / 500;
        int currentCatWidth = squareSize * 248 / 500;
        int currentCatHeight = squareSize * 228 / 500;
        int ConvertedCenterX = squareSize * 196 / 500;
        int ConvertedCenterY = squareSize * 210 / 500;

        topMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / photoBitmap.getWidth();
        float scaleY = (float) currentCatHeight / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatHeight;
        // A wider-than-tall photo keeps the box height and derives its width; otherwise the width
        // is kept. At squareSize 500, a 1200×800 photo (ratio 1.5) gives 342×228, a 512×1024 photo
        // gives 248×496, and a square photo takes the else branch with 248×248.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            fitWidth = (int) (currentCatHeight * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / photoBitmap.getWidth();
        float scaleFitY = (float) fitHeight  / photoBitmap.getHeight();

        // Apply scaling and translation
        topMatrix.postScale(scaleFitX,scaleFitY);
        // Translating after scaling moves the already-scaled image, so its top-left lands at the
        // centre minus half the fitted size: (328 − 171, 328 − 114) = (157, 214) in the 1200×800
        // example.
        topMatrix.postTranslate(centerX - (float) fitWidth / 2, centerY - (float) fitHeight/ 2);

        // The mask must be drawn first: the bitmap starts fully transparent, so drawing the photo
        // before it would leave nothing under SRC_IN and a plain red shape afterwards.
        canvas.drawPath(cornerPath, paintRed);
        canvas.drawBitmap(photoBitmap, topMatrix, paint);

        return portraitBitmap;
    }

    /**
     * Unlike the other builders, the box width comes from w over 480, its height from h over 800,
     * and its centre from w over 500, while the mask follows viewWidth; changing one of w or
     * viewWidth without the other shifts the photo relative to the cut-out.
     */
    private Bitmap createRectFrame2(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        // Four-vertex, nearly rectangular mask from about (22, 560) to (199, 779) units, so it
        // sits below the top 480 units of the canvas.
        blobPath.moveTo(viewWidth * 23 / 480, viewWidth * 560 / 480);
        blobPath.lineTo(viewWidth * 198 / 480, viewWidth * 561 / 480);
        blobPath.lineTo(viewWidth * 199 / 480, viewWidth * 779 / 480);
        blobPath.lineTo(viewWidth * 22 / 480, viewWidth * 779 / 480);
        blobPath.lineTo(viewWidth * 23 / 480, viewWidth * 560 / 480);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int centerX = w * 111 / 500;
        int centerY = w * 669 / 500;
        int currentCatWidth = w * 180 / 480;
        int currentCatHeight = h * 220 / 800;
        int ConvertedCenterX = w * 20 / 480;
        int ConvertedCenterY = w * 560 / 480;

        catMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / resizedCurrentCat.getWidth();
        float scaleY = (float) currentCatHeight / resizedCurrentCat.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) resizedCurrentCat.getWidth() / resizedCurrentCat.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatHeight;
        // With w 480 and h 800, the box is 180×220 centred at (106, 642), since 480 * 111 / 500 =
        // 106 after truncation; a 1024×512 photo becomes 440×220 with its top-left at (−114, 532),
        // and anything off-canvas is simply dropped.
        if (resizedCurrentCat.getWidth() > resizedCurrentCat.getHeight()) {
            fitWidth = (int) (currentCatHeight * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / resizedCurrentCat.getWidth();
        float scaleFitY = (float) fitHeight / resizedCurrentCat.getHeight();

        // Apply scaling and translation
        catMatrix.postScale(scaleFitX, scaleFitY);
        catMatrix.postTranslate(centerX - (float) fitWidth / 2, centerY - (float) fitHeight/ 2);

        // Same mask-then-photo order as the other builders, for the same reason.
        c.drawPath(blobPath, paintRed);
        c.drawBitmap(resizedCurrentCat, catMatrix, p);
        return output;
    }

    /**
     * The mask is a 19-vertex rounded outline on the frameWidth grid spanning x 245 to 484 and y
     * 174 to 414, while the box width (w * 238 / 500) and height (h * 237 / 750) come from the
     * arguments.
     */
    private Bitmap createBlobFrame(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        cornerPath.moveTo(frameWidth*245/500, frameWidth*318/500);
        cornerPath.lineTo(frameWidth*245/500, frameWidth*270/500);
        cornerPath.lineTo(frameWidth*261/500, frameWidth*233/500);
        cornerPath.lineTo(frameWidth*293/500, frameWidth*197/500);
        cornerPath.lineTo(frameWidth*327/500, frameWidth*181/500);
        cornerPath.lineTo(frameWidth*341/500, frameWidth*176/500);
        cornerPath.lineTo(frameWidth*380/500, frameWidth*174/500);
        cornerPath.lineTo(frameWidth*422/500, frameWidth*190/500);
        cornerPath.lineTo(frameWidth*449/500, frameWidth*212/500);
        cornerPath.lineTo(frameWidth*472/500, frameWidth*242/500);
        cornerPath.lineTo(frameWidth*484/500, frameWidth*279/500);
        cornerPath.lineTo(frameWidth*481/500, frameWidth*328/500);
        cornerPath.lineTo(frameWidth*457/500, frameWidth*371/500);
        cornerPath.lineTo(frameWidth*415/500, frameWidth*403/500);
        cornerPath.lineTo(frameWidth*382/500, frameWidth*414/500);
        cornerPath.lineTo(frameWidth*329/500, frameWidth*412/500);
        cornerPath.lineTo(frameWidth*310/500, frameWidth*402/500);
        cornerPath.lineTo(frameWidth*271/500, frameWidth*367/500);
        cornerPath.lineTo(frameWidth*250/500, frameWidth*331/500);
        cornerPath.lineTo(frameWidth*245/500, frameWidth*318/500);
        // Box height uses h over 750, so the box is square only when h is 1.5 times w.
        int currentCatWidth = w * 238 / 500;
        int currentCatHeight = h * 237 / 750;
        int centerX = w * 246 / 500;
        int centerY = w * 176 / 500;
        int ConvertedCenterX = w * 367 / 500;
        int ConvertedCenterY = w * 290 / 500;

        topMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / photoBitmap.getWidth();
        float scaleY = (float) currentCatHeight / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatHeight;
        // At w 500 and h 750 the box is 238×237; a 512×1024 photo takes the else branch and
        // becomes 238×476.
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            fitWidth = (int) (currentCatHeight * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / photoBitmap.getWidth();
        float scaleFitY = (float) fitHeight / photoBitmap.getHeight();

        // Apply scaling and translation
        topMatrix.postScale(scaleFitX,scaleFitY);
        // The placement is anchored at ConvertedCenterX and ConvertedCenterY, (367, 290) units of
        // w, close to the middle of the outline; in the 512×1024 example the top-left lands at
        // (367 − 119, 290 − 238) = (248, 52).
        topMatrix.postTranslate(ConvertedCenterX - (float) fitWidth / 2, ConvertedCenterY - (float) fitHeight/ 2);

        // Setting the mode here instead of before the path still works, because the mask is drawn
        // with paintRed and only the photo draw needs SRC_IN.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(cornerPath, paintRed);
        c.drawBitmap(photoBitmap, topMatrix, p);
        return output;
    }

    /**
     * A six-vertex polygon spanning x 219 to 459 and y 154 to 295 on the squareSize grid; as in
     * createLeafFrame4, w and h only size the output.
     */
    private Bitmap createShieldFrame3(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        cornerPath.moveTo(squareSize*223/500, squareSize*154/500);
        cornerPath.lineTo(squareSize*219/500, squareSize*290/500);
        cornerPath.lineTo(squareSize*317/500, squareSize*282/500);
        cornerPath.lineTo(squareSize*322/500, squareSize*295/500);
        cornerPath.lineTo(squareSize*454/500, squareSize*295/500);
        cornerPath.lineTo(squareSize*459/500, squareSize*158/500);
        cornerPath.lineTo(squareSize*223/500, squareSize*154/500);

        // crop properties
        int centerX = squareSize*340/500;
        int centerY = squareSize*225/500;
        int currentCatWidth = squareSize*240/500;
        int currentCatHeight = squareSize*144/500;
        int ConvertedCenterX = squareSize*220/500;
        int ConvertedCenterY = squareSize*152/500;

        topMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / photoBitmap.getWidth();
        float scaleY = (float) currentCatHeight / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatHeight;
        // At squareSize 500, a 1024×512 photo becomes 288×144, with its top-left at (340 − 144,
        // 225 − 72) = (196, 153).
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            fitWidth = (int) (currentCatHeight * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / photoBitmap.getWidth();
        float scaleFitY = (float) fitHeight / photoBitmap.getHeight();

        // Apply scaling and translation
        topMatrix.postScale(scaleFitX,scaleFitY);
        topMatrix.postTranslate(centerX - (float) fitWidth / 2, centerY - (float) fitHeight/ 2);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(cornerPath, paintRed);
        c.drawBitmap(photoBitmap, topMatrix, p);
        return output;
    }

    /**
     * A 16-vertex outline on the viewWidth grid spanning x 249 to 445 and y 194 to 390; the photo
     * box is taken from w alone, and h only sizes the output.
     */
    private Bitmap createOvalFrame(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);
        pathThree = new Path();
        pathThree.moveTo(viewWidth * 252 / 480, viewWidth * 333 / 480);
        pathThree.lineTo(viewWidth * 249 / 480, viewWidth * 270 / 480);
        pathThree.lineTo(viewWidth * 270 / 480, viewWidth * 231 / 480);
        pathThree.lineTo(viewWidth * 311 / 480, viewWidth * 203 / 480);
        pathThree.lineTo(viewWidth * 320 / 480, viewWidth * 196 / 480);
        pathThree.lineTo(viewWidth * 365 / 480, viewWidth * 194 / 480);
        pathThree.lineTo(viewWidth * 398 / 480, viewWidth * 208 / 480);
        pathThree.lineTo(viewWidth * 430 / 480, viewWidth * 239 / 480);
        pathThree.lineTo(viewWidth * 437 / 480, viewWidth * 251 / 480);
        pathThree.lineTo(viewWidth * 445 / 480, viewWidth * 269 / 480);
        pathThree.lineTo(viewWidth * 445 / 480, viewWidth * 298 / 480);
        pathThree.lineTo(viewWidth * 445 / 480, viewWidth * 320 / 480);
        pathThree.lineTo(viewWidth * 411 / 480, viewWidth * 370 / 480);
        pathThree.lineTo(viewWidth * 371 / 480, viewWidth * 390 / 480);
        pathThree.lineTo(viewWidth * 319 / 480, viewWidth * 389 / 480);
        pathThree.lineTo(viewWidth * 271 / 480, viewWidth * 357 / 480);
        pathThree.lineTo(viewWidth * 252 / 480, viewWidth * 333 / 480);
        // The centre (349, 292) in w/480 units matches the outline's midpoint when w equals
        // viewWidth.
        int center = w * 349 / 480;
        int centerSquare = w * 292 / 480;
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int currentCatWidth = w * 198 / 480;
        int currentCatHeight = w * 248 / 480;
        int ConvertedCenter = w * 194 / 480;
        thirdMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / photoBitmap3.getWidth();
        // Both factors divide currentCatWidth, so the target box is a square of side w * 198 /
        // 480; currentCatHeight plays no part in the fit.
        float scaleY = (float) currentCatWidth / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatWidth;
        // The photo's shorter side becomes the square's side: at w 480 a 1024×512 photo becomes
        // 396×198, and its top-left lands at (349 − 198, 292 − 99) = (151, 193).
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            fitWidth = (int) (currentCatWidth * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / photoBitmap3.getWidth();
        float scaleFitY = (float) fitHeight / photoBitmap3.getHeight();

        // Apply scaling and translation
        thirdMatrix.postScale(scaleFitX, scaleFitY);
        thirdMatrix.postTranslate(center - (float) fitWidth / 2, centerSquare - (float) fitHeight/ 2);
        // The mask is filled before the photo so SRC_IN has alpha to keep.
        c.drawPath(pathThree, paintRed);
        c.drawBitmap(photoBitmap3, thirdMatrix, p);
        return output;
    }

    /**
     * A 12-vertex outline in the upper-right area of the squareSize grid, spanning x 328 to 490
     * and y 118 to 281; bottomBitmap is fitted to a square box of side w * 148 / 500 centred at
     * (411, 201) units of w.
     */
    private Bitmap createCrestFrame(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);
        stemPath = new Path();
        stemPath.moveTo(squareSize*331/500, squareSize*230/500);
        stemPath.lineTo(squareSize*328/500, squareSize*177/500);
        stemPath.lineTo(squareSize*366/500, squareSize*129/500);
        stemPath.lineTo(squareSize*397/500, squareSize*118/500);
        stemPath.lineTo(squareSize*429/500, squareSize*119/500);
        stemPath.lineTo(squareSize*479/500, squareSize*162/500);
        stemPath.lineTo(squareSize*490/500, squareSize*203/500);
        stemPath.lineTo(squareSize*487/500, squareSize*229/500);
        stemPath.lineTo(squareSize*438/500, squareSize*281/500);
        stemPath.lineTo(squareSize*379/500, squareSize*281/500);
        stemPath.lineTo(squareSize*331/500, squareSize*234/500);
        stemPath.lineTo(squareSize*331/500, squareSize*230/500);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int currentCatWidth = w * 148 / 500;
        int centerX = w * 411 / 500;
        int centerY = w * 201 / 500;
        int currentCatHeight = w * 334 / 500;
        int ConvertedCenterX = w * 126 / 500;

        bottomMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / bottomBitmap.getWidth();
        // As in createOvalFrame, both factors use currentCatWidth, so currentCatHeight does not
        // affect the fit.
        float scaleY = (float) currentCatWidth / bottomBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatWidth;
        // At w 500 a 512×1024 photo becomes 148×296, with its top-left at (411 − 74, 201 − 148) =
        // (337, 53).
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            fitWidth = (int) (currentCatWidth * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / bottomBitmap.getWidth();
        float scaleFitY = (float) fitHeight / bottomBitmap.getHeight();

        // Apply scaling and translation
        bottomMatrix.postScale(scaleFitX,scaleFitY);
        bottomMatrix.postTranslate(centerX - (float) fitWidth / 2, centerY - (float) fitHeight/ 2);
        // Same mask-then-photo order; swapping these lines would leave no photo in the result.
        c.drawPath(stemPath, paintRed);
        c.drawBitmap(bottomBitmap, bottomMatrix, p);
        return output;
    }

    /**
     * A 14-vertex outline in the lower-left area of the squareSize grid, spanning x 56 to 215 and
     * y 324 to 489, filled with resizedCurrentCat; it replaces the blobPath and catMatrix left by
     * createRectFrame2.
     */
    private Bitmap createDropFrame(int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.RED);
        Canvas c = new Canvas(output);
        paintRed.setStyle(Paint.Style.FILL);
        blobPath = new Path();
        blobPath.moveTo(squareSize * 56 / 500, squareSize * 420 / 500);
        blobPath.lineTo(squareSize * 56 / 500, squareSize * 377 / 500);
        blobPath.lineTo(squareSize * 99 / 500, squareSize * 329 / 500);
        blobPath.lineTo(squareSize * 117 / 500, squareSize * 324 / 500);
        blobPath.lineTo(squareSize * 157 / 500, squareSize * 325 / 500);
        blobPath.lineTo(squareSize * 202 / 500, squareSize * 358 / 500);
        blobPath.lineTo(squareSize * 215 / 500, squareSize * 383 / 500);
        blobPath.lineTo(squareSize * 215 / 500, squareSize * 429 / 500);
        blobPath.lineTo(squareSize * 185 / 500, squareSize * 471 / 500);
        blobPath.lineTo(squareSize * 140 / 500, squareSize * 489 / 500);
        blobPath.lineTo(squareSize * 107 / 500, squareSize * 486 / 500);
        blobPath.lineTo(squareSize * 58 / 500, squareSize * 440 / 500);
        blobPath.lineTo(squareSize * 56 / 500, squareSize * 409 / 500);
        blobPath.lineTo(squareSize * 56 / 500, squareSize * 420 / 500);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is a square of side w * 148 / 500 centred at (139, 407) units of w, near the
        // outline's midpoint; currentCatHeight is not used in the fit.
        int currentCatWidth = w * 148 / 500;
        int centerX = w * 139 / 500;
        int centerY = w * 407 / 500;
        int currentCatHeight = w * 62 / 500;
        int ConvertedCenterX = w * 330 / 500;

        catMatrix = new Matrix();

        // Compute scale factors to fill the crop area
        float scaleX = (float) currentCatWidth / resizedCurrentCat.getWidth();
        float scaleY = (float) currentCatWidth / resizedCurrentCat.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // Calculate dimensions to maintain aspect ratio
        float aspectRatio = (float) resizedCurrentCat.getWidth() / resizedCurrentCat.getHeight();
        int fitWidth = currentCatWidth;
        int fitHeight = currentCatWidth;
        // At w 500 a 1024×512 photo becomes 296×148, with its top-left at (139 − 148, 407 − 74) =
        // (−9, 333); the off-canvas strip is dropped along with everything outside the mask.
        if (resizedCurrentCat.getWidth() > resizedCurrentCat.getHeight()) {
            fitWidth = (int) (currentCatWidth * aspectRatio);
        } else {
            fitHeight = (int) (currentCatWidth / aspectRatio);
        }

        // Calculate scale to fit within dimensions
        float scaleFitX = (float) fitWidth / resizedCurrentCat.getWidth();
        float scaleFitY = (float) fitHeight / resizedCurrentCat.getHeight();

        // Apply scaling and translation
        catMatrix.postScale(scaleFitX, scaleFitY);
        catMatrix.postTranslate(centerX - (float) fitWidth / 2, centerY - (float) fitHeight / 2);
        // The mask must come first so that SRC_IN trims the photo to the drop outline.
        c.drawPath(blobPath, paintRed);
        c.drawBitmap(resizedCurrentCat, catMatrix, p);
        return output;
    }

}
