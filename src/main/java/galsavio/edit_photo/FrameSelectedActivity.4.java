/*
 * Builds masked photo layers for a multi-photo frame. Each render method creates a transparent
 * ARGB bitmap of the requested size, fills a fixed polygon on it, and then draws one of four photo
 * bitmaps through a SRC_IN transfer mode, so only the pixels inside the polygon remain. Polygon
 * vertices sit on a 500-unit or 480-unit grid and are scaled with integer arithmetic by
 * squareSize, frameSize or the output width. Each method also stores its path and photo matrix in
 * shared fields, replacing what an earlier call left there. The photo bitmap a renderer reads must
 * be set before that renderer runs.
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

import base.BaseActivity;

/**
 * FrameSelectedActivity - Photo frame editor.
 *
 * Each renderer below fills a polygon mask on a fresh bitmap and then draws one of the
 * photos over it, so that only the part of the photo inside the polygon remains.
 */
public class FrameSelectedActivity extends BaseActivity implements
        View.OnDragListener, GestureDetector.OnGestureListener {

    /**
     * renderFrameC sizes the first photo's fitting box from these values, while it takes the
     * photo's centre from the width argument.
     */
    private int viewWidth, viewHeight;
    /**
     * renderFrameC draws photoBitmap, A and D draw photoBitmap2, B and F draw photoBitmap3, and E
     * and G draw bottomBitmap. Whichever one a renderer reads must be non-null, or its getWidth
     * call throws a NullPointerException.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap;
    /**
     * Scale unit for the stemPath vertices in renderFrameE: each vertex is its grid value times
     * frameSize, divided by 500.
     */
    private int frameSize;

    // Mask paths, each rebuilt by the renderers that use it
    private Path leafPath;
    /**
     * Written by both renderFrameA and renderFrameD, so it holds the shape of whichever of the two
     * ran last.
     */
    private Path cornerPath;
    /**
     * Written by both renderFrameB (a quadrilateral) and renderFrameF (a 15-point outline); the
     * later call replaces the earlier shape.
     */
    private Path pathThree;
    /**
     * Written by both renderFrameE and renderFrameG, which use different grids and scale units.
     */
    private Path stemPath;

    // Placement matrices of the photos inside their masks
    private Matrix leftMatrix;
    /**
     * Shared by renderFrameA and renderFrameD, so it holds the photo placement of the most recent
     * of the two.
     */
    private Matrix topMatrix;
    /**
     * Shared by renderFrameB and renderFrameF for photoBitmap3.
     */
    private Matrix thirdMatrix;
    /**
     * Shared by renderFrameE and renderFrameG for bottomBitmap.
     */
    private Matrix bottomMatrix;

    /**
     * Scale unit for the masks in renderFrameA, B, C, F and G. With squareSize 1000 the grid point
     * (226,129) lands at (452,258). Integer division truncates, so at small sizes vertices can
     * shift by up to one pixel.
     */
    private int squareSize;

    // -----------------------------------------------------------------------
    // Second photo in a polygon built on cornerPath
    // -----------------------------------------------------------------------
    /**
     * Renders the second photo masked by a polygon scaled by the square size.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameA(int width, int height) {
        // A newly created ARGB_8888 bitmap starts fully transparent, and that transparency outside
        // the polygon is what later discards the photo's pixels there.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // This paint fills the mask, while the one above draws the photo. The red colour never
        // shows in the result, because SRC_IN keeps the source colour and takes only coverage from
        // the destination alpha.
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // The vertices are on a 500-unit grid scaled by squareSize. The final lineTo returns to
        // the starting point, so the outline is closed before it is filled.
        cornerPath = new Path();
        cornerPath.moveTo(226 * squareSize / 500, 129 * squareSize / 500);
        cornerPath.lineTo(228 * squareSize / 500, 80 * squareSize / 500);
        cornerPath.lineTo(258 * squareSize / 500, 39 * squareSize / 500);
        cornerPath.lineTo(291 * squareSize / 500, 23 * squareSize / 500);
        cornerPath.lineTo(328 * squareSize / 500, 23 * squareSize / 500);
        cornerPath.lineTo(372 * squareSize / 500, 39 * squareSize / 500);
        cornerPath.lineTo(391 * squareSize / 500, 61 * squareSize / 500);
        cornerPath.lineTo(403 * squareSize / 500, 92 * squareSize / 500);
        cornerPath.lineTo(404 * squareSize / 500, 129 * squareSize / 500);
        cornerPath.lineTo(392 * squareSize / 500, 160 * squareSize / 500);
        cornerPath.lineTo(382 * squareSize / 500, 172 * squareSize / 500);
        cornerPath.lineTo(349 * squareSize / 500, 164 * squareSize / 500);
        cornerPath.lineTo(303 * squareSize / 500, 179 * squareSize / 500);
        cornerPath.lineTo(283 * squareSize / 500, 195 * squareSize / 500);
        cornerPath.lineTo(242 * squareSize / 500, 160 * squareSize / 500);
        cornerPath.lineTo(229 * squareSize / 500, 141 * squareSize / 500);
        cornerPath.lineTo(226 * squareSize / 500, 129 * squareSize / 500);
        // SRC_IN keeps a photo pixel only where the canvas already has alpha, scaled by that
        // alpha, which is why the polygon has to be on the canvas before the photo is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The fitting box and the centre scale with the output width, not with squareSize as the
        // mask does. They line up with the mask only when width equals squareSize.
        int newW = width * 178 / 500;
        int newH = width * 172 / 500;
        int offsetx3 = width * 226 / 500;
        int offsety3 = width * 22 / 500;

        int adjustPicPositionx = width * 320 / 500;
        int adjustPicPositiony = width * 110 / 500;
        topMatrix = new Matrix();
        float scaleX = (float) newW / photoBitmap2.getWidth();
        float scaleY = (float) newH / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int frameHeight = newH;
        int frameWidth = newW;

        // Keeps the box height for landscape photos and the box width for portrait or square ones,
        // and derives the other side from the aspect ratio, so the image is never stretched but
        // may run past the box on one side. Example with width 500: a 2000x1000 photo keeps height
        // 172 and gets width 344, while a square photo becomes 178x178.
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        // Recomputed from the adjusted box, the two scales agree up to the int truncation of the
        // derived side. For the 2000x1000 example both are 0.172.
        scaleX = (float) frameWidth / photoBitmap2.getWidth();
        scaleY = (float) frameHeight / photoBitmap2.getHeight();

        // Scaling before translating puts the translation in output pixels and centres the scaled
        // photo on the adjust position. For the 344x172 example at width 500, the top-left corner
        // goes to (320-172, 110-86) = (148, 24).
        topMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        topMatrix.postTranslate(px, py);

        // Order matters: drawing the photo first would put it on a transparent canvas, so SRC_IN
        // would leave nothing, and the red polygon would then show.
        c.drawPath(cornerPath, path);
        c.drawBitmap(photoBitmap2, topMatrix, paint);
        // The caller receives a new bitmap on every call; cornerPath and topMatrix keep the shape
        // and placement used for it.
        return b;

    }

    // -----------------------------------------------------------------------
    // Third photo in a quadrilateral built on pathThree
    // -----------------------------------------------------------------------
    /**
     * Renders the third photo masked by a quadrilateral.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameB(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // A tilted quadrilateral. With squareSize 500 its corners are (63,279), (82,153),
        // (255,179) and (237,308).
        pathThree = new Path();
        pathThree.moveTo(63 * squareSize / 500, 279 * squareSize / 500);
        pathThree.lineTo(82 * squareSize / 500, 153 * squareSize / 500);
        pathThree.lineTo(255 * squareSize / 500, 179 * squareSize / 500);
        pathThree.lineTo(237 * squareSize / 500, 308 * squareSize / 500);
        pathThree.lineTo(63 * squareSize / 500, 279 * squareSize / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int newH3 = width * 160 / 500;
        int newW3 = width * 232 / 500;
        // The photo is fitted into this 184x144 box, in units of 500. The 232 and 160 values above
        // serve as the centre instead.
        int newW2 = width * 184 / 500;
        int newH2 = width * 144 / 500;
        int offsetx3 = width * 68 / 500;
        int offsety3 = width * 158 / 500;
        // The y centre takes newW3 (width*232/500) and the x centre takes newH3 (width*160/500),
        // so with width 500 the photo centres at (160, 232).
        int adjustPicPositiony = newW3;
        int adjustPicPositionx = newH3;

        thirdMatrix = new Matrix();
        float scaleX = (float) newW2 / photoBitmap3.getWidth();
        float scaleY = (float) newH2 / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int frameHeight = newH2;
        int frameWidth = newW2;

        // Example with width 500: a 1000x2000 portrait photo has aspect 0.5 and keeps frameWidth
        // 184, which gives frameHeight 368 and a uniform scale of 0.184. Centring then puts its
        // top-left at (160-92, 232-184) = (68, 48).
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / photoBitmap3.getWidth();
        scaleY = (float) frameHeight / photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        thirdMatrix.postTranslate(px, py);
        // The mask must be filled before the photo is drawn, as in the other renderers, so that
        // SRC_IN has a destination to clip against.
        c.drawPath(pathThree, path);
        c.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return b;

    }

    // -----------------------------------------------------------------------
    // First photo in a polygon built on leafPath
    // -----------------------------------------------------------------------
    /**
     * Renders the first photo masked by a polygon; the photo is sized from the view size.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameC(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // A 12-vertex closed outline on the 500 grid, scaled by squareSize.
        leafPath = new Path();
        leafPath.moveTo(154 * squareSize / 500, 161 * squareSize / 500);
        leafPath.lineTo(148 * squareSize / 500, 100 * squareSize / 500);
        leafPath.lineTo(168 * squareSize / 500, 66 * squareSize / 500);
        leafPath.lineTo(204 * squareSize / 500, 34 * squareSize / 500);
        leafPath.lineTo(231 * squareSize / 500, 22 * squareSize / 500);
        leafPath.lineTo(277 * squareSize / 500, 25 * squareSize / 500);
        leafPath.lineTo(314 * squareSize / 500, 46 * squareSize / 500);
        leafPath.lineTo(340 * squareSize / 500, 98 * squareSize / 500);
        leafPath.lineTo(332 * squareSize / 500, 152 * squareSize / 500);
        leafPath.lineTo(290 * squareSize / 500, 204 * squareSize / 500);
        leafPath.lineTo(218 * squareSize / 500, 215 * squareSize / 500);
        leafPath.lineTo(180 * squareSize / 500, 202 * squareSize / 500);
        leafPath.lineTo(154 * squareSize / 500, 161 * squareSize / 500);

        // The fitting box comes from viewWidth and viewHeight rather than from the width argument.
        // With a 1000x1500 view the box is 458x579, and a 2000x1000 photo keeps height 579,
        // becoming 1158 wide at scale 0.579. If the view size is zero, both scales become zero and
        // no photo pixels are drawn.
        int newW2 = viewWidth * 229 / 500;
        int newH2 = viewHeight * 193 / 500;
        int offsetx2 = viewWidth * 199 / 500;
        int offsety2 = viewWidth * 31 / 500;

        // Placement uses the width argument, so the centre is at (248,120) for width 500 whatever
        // the view size is.
        int adjustPicPositionx = width * 248 / 500;
        int adjustPicPositiony = width * 120 / 500;
        leftMatrix = new Matrix();
        float scaleX = (float) newW2 / photoBitmap.getWidth();
        float scaleY = (float) newH2 / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        int frameHeight = newH2;
        int frameWidth = newW2;

        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / photoBitmap.getWidth();
        scaleY = (float) frameHeight / photoBitmap.getHeight();

        leftMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        leftMatrix.postTranslate(px, py);

        // Setting the mode here rather than earlier makes no difference, because this paint is not
        // used for the path fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(leafPath, path);
        c.drawBitmap(photoBitmap, leftMatrix, paint);
        return b;

    }

    // -----------------------------------------------------------------------
    // Second photo in a polygon built on cornerPath, scaled by the frame width
    // -----------------------------------------------------------------------
    /**
     * Renders the second photo masked by a polygon scaled by the frame width.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameD(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // A 480-unit grid with both axes scaled by width, so the shape keeps its proportions
        // whatever the height. With width 960 the first vertex (20,386) becomes (40,772).
        cornerPath = new Path();
        cornerPath.moveTo(20 * width / 480, 386 * width / 480);
        cornerPath.lineTo(20 * width / 480, 205 * width / 480);
        cornerPath.lineTo(231 * width / 480, 206 * width / 480);
        cornerPath.lineTo(232 * width / 480, 293 * width / 480);
        cornerPath.lineTo(197 * width / 480, 313 * width / 480);
        cornerPath.lineTo(174 * width / 480, 337 * width / 480);
        cornerPath.lineTo(160 * width / 480, 361 * width / 480);
        cornerPath.lineTo(151 * width / 480, 384 * width / 480);
        cornerPath.lineTo(20 * width / 480, 386 * width / 480);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The box width follows width on the 480 grid, but the box height follows height on an 800
        // grid, so for a 480x800 output the box is 216x182. Other output shapes change the box
        // proportions without changing the mask.
        int newW2 = width * 216 / 480;
        int newH2 = height * 182 / 800;
        int offsetx3 = width * 18 / 480;

        // The centre is scaled by width on both axes, like the mask. At width 480 it is (125,
        // 294).
        int adjustPicPositionx = width * 125 / 480;
        int adjustPicPositiony = width * 294 / 480;
        topMatrix = new Matrix();
        float scaleX = (float) newW2 / photoBitmap2.getWidth();
        float scaleY = (float) newH2 / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        int frameHeight = newH2;
        int frameWidth = newW2;

        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / photoBitmap2.getWidth();
        scaleY = (float) frameHeight / photoBitmap2.getHeight();

        topMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        topMatrix.postTranslate(px, py);

        // Mask first, then photo through SRC_IN; swapping these calls leaves only the red polygon.
        c.drawPath(cornerPath, path);
        c.drawBitmap(photoBitmap2, topMatrix, paint);

        return b;

    }

    // -----------------------------------------------------------------------
    // Bottom photo in a polygon built on stemPath, scaled by frameSize
    // -----------------------------------------------------------------------
    /**
     * Renders the bottom photo masked by a polygon scaled by the frame size.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameE(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // Scaled by frameSize rather than width or height. Its y values run from 472 to 689 on the
        // 500 grid, so the shape lies below frameSize vertically and appears on the bitmap only
        // when height exceeds 472*frameSize/500.
        stemPath = new Path();
        stemPath.moveTo(260 * frameSize / 500, 595 * frameSize / 500);
        stemPath.lineTo(264 * frameSize / 500, 553 * frameSize / 500);
        stemPath.lineTo(298 * frameSize / 500, 496 * frameSize / 500);
        stemPath.lineTo(331 * frameSize / 500, 476 * frameSize / 500);
        stemPath.lineTo(378 * frameSize / 500, 472 * frameSize / 500);
        stemPath.lineTo(417 * frameSize / 500, 483 * frameSize / 500);
        stemPath.lineTo(447 * frameSize / 500, 506 * frameSize / 500);
        stemPath.lineTo(467 * frameSize / 500, 539 * frameSize / 500);
        stemPath.lineTo(474 * frameSize / 500, 566 * frameSize / 500);
        stemPath.lineTo(471 * frameSize / 500, 609 * frameSize / 500);
        stemPath.lineTo(455 * frameSize / 500, 641 * frameSize / 500);
        stemPath.lineTo(415 * frameSize / 500, 677 * frameSize / 500);
        stemPath.lineTo(379 * frameSize / 500, 689 * frameSize / 500);
        stemPath.lineTo(333 * frameSize / 500, 682 * frameSize / 500);
        stemPath.lineTo(286 * frameSize / 500, 644 * frameSize / 500);
        stemPath.lineTo(268 * frameSize / 500, 610 * frameSize / 500);
        stemPath.lineTo(260 * frameSize / 500, 595 * frameSize / 500);

        // The box uses width on a 500 grid and height on a 750 grid, and the centre y (582 units)
        // is also scaled by width. Example with 500x750 output and a 1000x1000 photo: the box is
        // 217x218 and the square photo becomes 217x217. It is centred on (368,582), so its
        // top-left is at (259.5, 473.5).
        int newW2 = width * 217 / 500;
        int newH2 = height * 218 / 750;
        int offsetx2 = width * 261 / 500;
        int offsety2 = width * 470 / 500;

        int adjustPicPositionx = width * 368 / 500;
        int adjustPicPositiony = width * 582 / 500;
        bottomMatrix = new Matrix();
        float scaleX = (float) newW2 / bottomBitmap.getWidth();
        float scaleY = (float) newH2 / bottomBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);
        float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        int frameHeight = newH2;
        int frameWidth = newW2;

        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / bottomBitmap.getWidth();
        scaleY = (float) frameHeight / bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        bottomMatrix.postTranslate(px, py);
        // The paint is only given SRC_IN here, but it is still set before the photo is drawn,
        // which is the only thing the mode affects.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(stemPath, path);
        c.drawBitmap(bottomBitmap, bottomMatrix, paint);
        return b;

    }

    // -----------------------------------------------------------------------
    // Third photo in a polygon built on pathThree
    // -----------------------------------------------------------------------
    /**
     * Renders the third photo masked by a polygon scaled by the square size.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameF(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // A 15-vertex closed outline on the 500 grid. It replaces whatever pathThree held from
        // renderFrameB.
        pathThree = new Path();

        pathThree.moveTo(56 * squareSize / 500, 281 * squareSize / 500);
        pathThree.lineTo(56 * squareSize / 500, 240 * squareSize / 500);
        pathThree.lineTo(72 * squareSize / 500, 209 * squareSize / 500);
        pathThree.lineTo(102 * squareSize / 500, 179 * squareSize / 500);
        pathThree.lineTo(128 * squareSize / 500, 169 * squareSize / 500);
        pathThree.lineTo(160 * squareSize / 500, 171 * squareSize / 500);
        pathThree.lineTo(201 * squareSize / 500, 189 * squareSize / 500);
        pathThree.lineTo(225 * squareSize / 500, 219 * squareSize / 500);
        pathThree.lineTo(235 * squareSize / 500, 247 * squareSize / 500);
        pathThree.lineTo(233 * squareSize / 500, 280 * squareSize / 500);
        pathThree.lineTo(222 * squareSize / 500, 304 * squareSize / 500);
        pathThree.lineTo(182 * squareSize / 500, 297 * squareSize / 500);
        pathThree.lineTo(130 * squareSize / 500, 318 * squareSize / 500);
        pathThree.lineTo(111 * squareSize / 500, 343 * squareSize / 500);
        pathThree.lineTo(71 * squareSize / 500, 310 * squareSize / 500);
        pathThree.lineTo(56 * squareSize / 500, 281 * squareSize / 500);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // With width 500 the box is 180x170, centred at (146,252). A 1200x800 photo has aspect
        // 1.5, keeps height 170 and becomes 255 wide, so both scales are exactly 0.2125.
        int newW3 = width * 180 / 500;
        int newH3 = width * 170 / 500;
        int offsetx3 = width * 54 / 500;
        int offsety3 = width * 172 / 500;
        int adjustPicPositionx = width * 146 / 500;
        int adjustPicPositiony = width * 252 / 500;
        thirdMatrix = new Matrix();
        float scaleX = (float) newW3 / photoBitmap3.getWidth();
        float scaleY = (float) newH3 / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        int frameHeight = newH3;
        int frameWidth = newW3;

        // Landscape photos keep the box height; portrait and square photos keep the box width.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / photoBitmap3.getWidth();
        scaleY = (float) frameHeight / photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        thirdMatrix.postTranslate(px, py);
        // The polygon is filled first so that drawing the photo with SRC_IN leaves only the part
        // inside pathThree.
        c.drawPath(pathThree, path);
        c.drawBitmap(photoBitmap3, thirdMatrix, paint);
        return b;

    }

    // -----------------------------------------------------------------------
    // Bottom photo in a quadrilateral built on stemPath
    // -----------------------------------------------------------------------
    /**
     * Renders the bottom photo masked by a quadrilateral.
     * @param width frame width
     * @param height frame height
     * @return Bitmap with the masked photo
     */
    private Bitmap renderFrameG(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint path = new Paint();
        path.setAntiAlias(true);
        path.setColor(0xFFFF0000);
        Canvas c = new Canvas(b);
        path.setStyle(Paint.Style.FILL);

        // A four-corner quadrilateral on the 500 grid. With squareSize 500 its corners are
        // (245,321), (265,192), (439,217) and (421,347), and it replaces any earlier stemPath from
        // renderFrameE.
        stemPath = new Path();

        stemPath.moveTo(245 * squareSize / 500, 321 * squareSize / 500);
        stemPath.lineTo(265 * squareSize / 500, 192 * squareSize / 500);
        stemPath.lineTo(439 * squareSize / 500, 217 * squareSize / 500);
        stemPath.lineTo(421 * squareSize / 500, 347 * squareSize / 500);
        stemPath.lineTo(245 * squareSize / 500, 321 * squareSize / 500);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The same 184x144 box as renderFrameB, but with a conventional centre, at (339,268) for
        // width 500.
        int newW2 = width * 184 / 500;
        int newH2 = width * 144 / 500;
        int adjustPicPositionx = width * 339 / 500;
        int adjustPicPositiony = width * 268 / 500;
        int offsetx2 = width * 252 / 500;
        int offsety2 = width * 198 / 500;
        bottomMatrix = new Matrix();
        float scaleX = (float) newW2 / bottomBitmap.getWidth();
        float scaleY = (float) newH2 / bottomBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        int frameHeight = newH2;
        int frameWidth = newW2;

        // A 3000x1000 photo at width 500 keeps height 144 and becomes 432 wide, at scale 0.144,
        // which is wider than the quadrilateral, so the mask trims the sides.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            frameWidth = (int) (aspectRatio * frameHeight);
        } else {
            frameHeight = (int) (frameWidth / aspectRatio);
        }
        scaleX = (float) frameWidth / bottomBitmap.getWidth();
        scaleY = (float) frameHeight / bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleX, scaleY);
        float px = adjustPicPositionx - (frameWidth / 2f);
        float py = adjustPicPositiony - (frameHeight / 2f);
        bottomMatrix.postTranslate(px, py);
        // Filling the mask before drawing the photo is what restricts bottomBitmap to the
        // quadrilateral. bottomMatrix and stemPath keep the values used for this render.
        c.drawPath(stemPath, path);
        c.drawBitmap(bottomBitmap, bottomMatrix, paint);
        return b;

    }


}
