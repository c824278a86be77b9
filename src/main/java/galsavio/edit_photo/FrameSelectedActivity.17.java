/*
 * Builds photo collage tiles: each create method makes a transparent ARGB_8888 bitmap, fills a
 * fixed polygon on it, then draws one of the loaded photos through a SRC_IN paint so the photo
 * survives only inside that polygon. The polygon corners come from a 480- or 500-wide reference
 * design and are scaled by viewWidth, squareSize or frameWidth with integer arithmetic. The photo
 * is sized and centered from the frameWidth and frameHeight arguments. The photo bitmaps must be
 * set before any builder runs, and each builder overwrites a shared path and matrix field, so
 * those fields hold whatever the last builder to touch them left.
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
 * Every builder reads the size and photo fields and writes one path field and one matrix field.
 * Each returns a new bitmap that no other builder draws on.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {

    // Reference sizes the frame path coordinates are scaled by
    private int viewWidth;
    /**
     * squareSize scales only the outlines of createPathThreeFrameTwo and createCornerFrame;
     * viewWidth scales those of createLeafFrame, createStemFrame and createPathThreeFrame; the
     * remaining builders scale their outlines by frameWidth.
     */
    private int squareSize;

    /**
     * Path fields are replaced on every call: leafPath by both leaf builders, cornerPath by both
     * corner builders and pathThree by both pathThree builders, so each reflects only the most
     * recent call.
     */
    private Path leafPath;
    private Path cornerPath;
    private Path pathThree;
    private Path stemPath;
    private Path blobPath;

    /**
     * leftMatrix places photoBitmap, topMatrix photoBitmap2, thirdMatrix photoBitmap3,
     * bottomMatrix bottomBitmap and backMatrix accentBitmap; like the paths, each is rebuilt by
     * every call that uses it.
     */
    private Matrix leftMatrix;
    private Matrix topMatrix;
    private Matrix thirdMatrix;
    private Matrix bottomMatrix;
    private Matrix backMatrix;

    /**
     * Each photo must be non-null before its builder runs, since getWidth and getHeight are read
     * without a check; photoBitmap feeds both leaf builders, photoBitmap2 both corner builders and
     * photoBitmap3 both pathThree builders.
     */
    private Bitmap photoBitmap, photoBitmap2, photoBitmap3, bottomBitmap, accentBitmap;

    /**
     * Returns a frameWidth by frameHeight bitmap showing photoBitmap cut to a thirteen-point
     * outline, transparent elsewhere. The outline is scaled by viewWidth but the photo box by
     * frameWidth, so the two line up only when viewWidth equals frameWidth.
     */
    private Bitmap createLeafFrame(int frameWidth, int frameHeight) {
        Bitmap leafBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Red serves only as the mask: SRC_IN keeps its alpha, and any part of the filled shape
        // that the scaled photo's bounds do not reach stays red.
        fillPaint.setColor(Color.RED);

        Canvas leafCanvas = new Canvas(leafBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        leafPath = new Path();

        // Both coordinates scale by width, so the shape keeps its proportions whatever the height.
        // Integer division truncates: at viewWidth 720 the start point is (24, 256), from
        // 16*720/480 = 24 and 171*720/480 = 256.5.
        leafPath.moveTo((16 * viewWidth) / 480, (171 * viewWidth) / 480);
        leafPath.lineTo((31 * viewWidth) / 480, (113 * viewWidth) / 480);
        leafPath.lineTo((67 * viewWidth) / 480, (65 * viewWidth) / 480);
        leafPath.lineTo((131 * viewWidth) / 480, (40 * viewWidth) / 480);
        leafPath.lineTo((180 * viewWidth) / 480, (44 * viewWidth) / 480);
        leafPath.lineTo((247 * viewWidth) / 480, (85 * viewWidth) / 480);
        leafPath.lineTo((275 * viewWidth) / 480, (146 * viewWidth) / 480);
        leafPath.lineTo((276 * viewWidth) / 480, (210 * viewWidth) / 480);
        leafPath.lineTo((231 * viewWidth) / 480, (274 * viewWidth) / 480);
        leafPath.lineTo((172 * viewWidth) / 480, (305 * viewWidth) / 480);
        leafPath.lineTo((105 * viewWidth) / 480, (299 * viewWidth) / 480);
        leafPath.lineTo((41 * viewWidth) / 480, (246 * viewWidth) / 480);
        leafPath.lineTo((15 * viewWidth) / 480, (192 * viewWidth) / 480);
        leafPath.lineTo((16 * viewWidth) / 480, (171 * viewWidth) / 480);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // At the 480 reference the photo box is 256 by 254 centered at (149, 171), close to the
        // outline's span of x 15 to 276 and y 40 to 305.
        int pw = (256 * frameWidth) / 480;
        int ph = (254 * frameWidth) / 480;
        int px = (20 * frameWidth) / 480;
        int py = (46 * frameWidth) / 480;
        int centerX = (149 * frameWidth) / 480;
        int centerY = (171 * frameWidth) / 480;

        leftMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap.getWidth(), ph
                / (float) photoBitmap.getHeight());

        float aspect = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        // Recomputing from the adjusted box makes scaleX and scaleY equal apart from the int
        // truncation of pw or ph; in the 1000 by 500 example both are 0.508.
        scaleX = pw / (float) photoBitmap.getWidth();
        float scaleY = ph / (float) photoBitmap.getHeight();

        // Scaling comes first so the translation is in frame pixels: the scaled photo's top-left
        // goes to (centerX - pw/2, centerY - ph/2), e.g. (149 - 254, 171 - 127) = (-105, 44) for
        // the landscape example, centering it on (149, 171).
        leftMatrix.postScale(scaleX, scaleY);
        leftMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        // The path must be filled before the photo is drawn: SRC_IN keeps the photo only where the
        // bitmap already has alpha, so drawing it onto the empty bitmap first would leave it
        // transparent.
        leafCanvas.drawPath(leafPath, fillPaint);
        leafCanvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);

        return leafBitmap;
    }


    /**
     * Same masking and fitting as createLeafFrame, but on a 500-wide reference with an
     * eleven-point outline scaled by frameWidth, and the box height taken from frameHeight against
     * a 750-high reference. At 500 by 750 the box is 206 by 288 centered at (128, 179).
     */
    private Bitmap createLeafFrameTwo(int frameWidth, int frameHeight) {
        Bitmap leafBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas leafCanvas = new Canvas(leafBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        // Replaces any leafPath that createLeafFrame built earlier.
        leafPath = new Path();

        leafPath.moveTo((145 * frameWidth) / 500,
                (335 * frameWidth) / 500);
        leafPath.lineTo((34 * frameWidth) / 500,
                (335 * frameWidth) / 500);
        leafPath.lineTo((22 * frameWidth) / 500,
                (316 * frameWidth) / 500);
        leafPath.lineTo((22 * frameWidth) / 500,
                (47 * frameWidth) / 500);
        leafPath.lineTo((35 * frameWidth) / 500,
                (30 * frameWidth) / 500);
        leafPath.lineTo((226 * frameWidth) / 500,
                (30 * frameWidth) / 500);
        leafPath.lineTo((244 * frameWidth) / 500,
                (43 * frameWidth) / 500);
        leafPath.lineTo((245 * frameWidth) / 500,
                (265 * frameWidth) / 500);
        leafPath.lineTo((221 * frameWidth) / 500,
                (271 * frameWidth) / 500);
        leafPath.lineTo((195 * frameWidth) / 500,
                (281 * frameWidth) / 500);
        leafPath.lineTo((155 * frameWidth) / 500,
                (318 * frameWidth) / 500);
        leafPath.lineTo((145 * frameWidth) / 500,
                (335 * frameWidth) / 500);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int centerX = (128 * frameWidth) / 500;
        int centerY = (179 * frameWidth) / 500;
        int pw = (206 * frameWidth) / 500;
        // Unlike pw, ph follows frameHeight, so a frame taller than 1.5 times its width gets a
        // taller box; the aspect fit below still overrides one of the two sides.
        int ph = (288 * frameHeight) / 750;
        int px = (38 * frameWidth) / 500;

        leftMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap.getWidth(), ph
                / (float) photoBitmap.getHeight());

        float aspect = (float) photoBitmap.getWidth() / (float) photoBitmap.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            // The overridden side follows the photo's shape: a 1000 by 500 photo at 500 by 750
            // gives pw = 288 * 2 = 576 against the 206-wide target.
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) photoBitmap.getWidth();
        float scaleY = ph / (float) photoBitmap.getHeight();

        leftMatrix.postScale(scaleX, scaleY);
        leftMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        leafCanvas.drawPath(leafPath, fillPaint);
        leafCanvas.drawBitmap(photoBitmap, leftMatrix, maskPaint);

        return leafBitmap;
    }



    /**
     * Clips photoBitmap2 to a tilted quadrilateral in the lower part of a 500 by 750 design,
     * fitted to a 361 by 234 box centered at (251, 378). The outline reaches y = 489 * frameWidth
     * / 500, so a frameHeight below about 0.98 times frameWidth cuts the shape off at the bitmap's
     * bottom edge.
     */
    private Bitmap createCornerFrameTwo(int frameWidth, int frameHeight) {
        Bitmap cornerBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas cornerCanvas = new Canvas(cornerBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();

        cornerPath.moveTo((67 * frameWidth) / 500,
                (441 * frameWidth) / 500);
        cornerPath.lineTo((92 * frameWidth) / 500,
                (261 * frameWidth) / 500);
        cornerPath.lineTo((430 * frameWidth) / 500,
                (307 * frameWidth) / 500);
        cornerPath.lineTo((407 * frameWidth) / 500,
                (489 * frameWidth) / 500);
        cornerPath.lineTo((67 * frameWidth) / 500,
                (441 * frameWidth) / 500);

        int centerX = (251 * frameWidth) / 500;
        int centerY = (378 * frameWidth) / 500;
        int pw = (361 * frameWidth) / 500;
        int ph = (234 * frameHeight) / 750;
        int px = (70 * frameWidth) / 500;
        int py = (260 * frameWidth) / 500;

        topMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap2.getWidth(), ph
                / (float) photoBitmap2.getHeight());

        float aspect = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) photoBitmap2.getWidth();
        float scaleY = ph / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Only maskPaint carries the transfer mode, so the path fill draws normally and the photo
        // is then kept inside it.
        cornerCanvas.drawPath(cornerPath, fillPaint);
        cornerCanvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return cornerBitmap;
    }



    /**
     * Clips photoBitmap3 to a sixteen-point outline on the right side of a 500-square design. The
     * outline is scaled by squareSize and the photo box by frameWidth, so they coincide only when
     * squareSize equals frameWidth.
     */
    private Bitmap createPathThreeFrameTwo(int frameWidth, int frameHeight) {
        Bitmap pathThreeBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas pathThreeCanvas = new Canvas(pathThreeBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        pathThree = new Path();

        pathThree.moveTo((305 * squareSize) / 500,
                (176 * squareSize) / 500);

        pathThree.lineTo((349 * squareSize) / 500,
                (144 * squareSize) / 500);

        pathThree.lineTo((394 * squareSize) / 500,
                (131 * squareSize) / 500);

        pathThree.lineTo((411 * squareSize) / 500,
                (133 * squareSize) / 500);

        pathThree.lineTo((458 * squareSize) / 500,
                (159 * squareSize) / 500);

        pathThree.lineTo((466 * squareSize) / 500,
                (212 * squareSize) / 500);

        pathThree.lineTo((439 * squareSize) / 500,
                (248 * squareSize) / 500);

        pathThree.lineTo((466 * squareSize) / 500,
                (279 * squareSize) / 500);

        pathThree.lineTo((468 * squareSize) / 500,
                (320 * squareSize) / 500);

        pathThree.lineTo((450 * squareSize) / 500,
                (348 * squareSize) / 500);

        pathThree.lineTo((420 * squareSize) / 500,
                (365 * squareSize) / 500);

        pathThree.lineTo((363 * squareSize) / 500,
                (362 * squareSize) / 500);

        pathThree.lineTo((347 * squareSize) / 500,
                (334 * squareSize) / 500);

        pathThree.lineTo((323 * squareSize) / 500,
                (305 * squareSize) / 500);

        pathThree.lineTo((341 * squareSize) / 500,
                (264 * squareSize) / 500);

        pathThree.lineTo((341 * squareSize) / 500,
                (229 * squareSize) / 500);

        pathThree.lineTo((305 * squareSize) / 500,
                (176 * squareSize) / 500);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The box, 158 by 236 centered at (391, 248), closely matches the outline's span of x 305
        // to 468 and y 131 to 365; both sides scale by frameWidth, so frameHeight only sets the
        // bitmap size.
        int pw = (158 * frameWidth) / 500;
        int ph = (236 * frameWidth) / 500;
        int px = (310 * frameWidth) / 500;
        int py = (132 * frameWidth) / 500;
        int centerX = (391 * frameWidth) / 500;
        int centerY = (248 * frameWidth) / 500;

        thirdMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap3.getWidth(), ph
                / (float) photoBitmap3.getHeight());

        float aspect = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) photoBitmap3.getWidth();
        float scaleY = ph / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleX, scaleY);
        thirdMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        pathThreeCanvas.drawPath(pathThree, fillPaint);
        pathThreeCanvas.drawBitmap(photoBitmap3, thirdMatrix, maskPaint);

        return pathThreeBitmap;
    }

    /**
     * Clips bottomBitmap to a tilted quadrilateral in the lower part of a 480 by 800 design. The
     * outline is scaled by viewWidth, the box width by frameWidth and its height by frameHeight
     * against 800. The lowest point sits at 752 * viewWidth / 480, about 1.57 times the width, so
     * a shorter bitmap loses the bottom of the shape.
     */
    private Bitmap createStemFrame(int frameWidth, int frameHeight) {
        Bitmap stemBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas stemCanvas = new Canvas(stemBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        stemPath = new Path();

        stemPath.moveTo((193 * viewWidth) / 480,
                (693 * viewWidth) / 480);
        stemPath.lineTo((232 * viewWidth) / 480,
                (551 * viewWidth) / 480);
        stemPath.lineTo((427 * viewWidth) / 480,
                (603 * viewWidth) / 480);
        stemPath.lineTo((389 * viewWidth) / 480,
                (752 * viewWidth) / 480);
        stemPath.lineTo((193 * viewWidth) / 480,
                (693 * viewWidth) / 480);

        int pw = (230 * frameWidth) / 480;
        // At 480 by 800 the box is 230 by 192 centered at (313, 650); a 720 by 1280 frame gives pw
        // = 345, ph = 307 and centerY = 650 * 720 / 480 = 975.
        int ph = (192 * frameHeight) / 800;
        int px = (194 * frameWidth) / 480;
        int py = (558 * frameWidth) / 480;
        int centerX = (313 * frameWidth) / 480;
        int centerY = (650 * frameWidth) / 480;

        bottomMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) bottomBitmap.getWidth(), ph
                / (float) bottomBitmap.getHeight());

        float aspect = (float) bottomBitmap.getWidth() / (float) bottomBitmap.getHeight();

        // Keep the photo's aspect ratio
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) bottomBitmap.getWidth();
        float scaleY = ph / (float) bottomBitmap.getHeight();

        bottomMatrix.postScale(scaleX, scaleY);
        bottomMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        stemCanvas.drawPath(stemPath, fillPaint);
        stemCanvas.drawBitmap(bottomBitmap, bottomMatrix, maskPaint);

        return stemBitmap;
    }

    /**
     * Clips photoBitmap3 to a quadrilateral on the left of the 480 by 800 design. It overwrites
     * pathThree and thirdMatrix, which createPathThreeFrameTwo also writes, and the outline and
     * box line up only when viewWidth equals frameWidth.
     */
    private Bitmap createPathThreeFrame(int frameWidth, int frameHeight) {
        Bitmap pathThreeBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas pathThreeCanvas = new Canvas(pathThreeBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        pathThree = new Path();

        pathThree.moveTo((42 * viewWidth) / 480,
                (566 * viewWidth) / 480);
        pathThree.lineTo((60 * viewWidth) / 480,
                (330 * viewWidth) / 480);
        pathThree.lineTo((223 * viewWidth) / 480,
                (334 * viewWidth) / 480);
        pathThree.lineTo((208 * viewWidth) / 480,
                (575 * viewWidth) / 480);
        pathThree.lineTo((42 * viewWidth) / 480,
                (566 * viewWidth) / 480);

        int pw = (174 * frameWidth) / 480;
        // At the reference size the box is 174 by 244 centered at (130, 442); a 1000 by 500 photo
        // gets pw = 244 * 2 = 488 while ph stays 244.
        int ph = (244 * frameHeight) / 800;
        int px = (46 * frameWidth) / 480;
        int py = (330 * frameWidth) / 480;
        int centerX = (130 * frameWidth) / 480;
        int centerY = (442 * frameWidth) / 480;

        thirdMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap3.getWidth(), ph
                / (float) photoBitmap3.getHeight());

        float aspect = (float) photoBitmap3.getWidth() / (float) photoBitmap3.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) photoBitmap3.getWidth();
        float scaleY = ph / (float) photoBitmap3.getHeight();

        thirdMatrix.postScale(scaleX, scaleY);
        thirdMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pathThreeCanvas.drawPath(pathThree, fillPaint);
        pathThreeCanvas.drawBitmap(photoBitmap3, thirdMatrix, maskPaint);

        return pathThreeBitmap;
    }
    /**
     * Clips photoBitmap2 to a fifteen-point outline across the top of the 500-square design. The
     * outline is scaled by squareSize, while the photo box (236 by 158 centered at (250, 110)) is
     * scaled by frameWidth. It shares cornerPath and topMatrix with createCornerFrameTwo.
     */
    private Bitmap createCornerFrame(int frameWidth, int frameHeight) {
        Bitmap cornerBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas cornerCanvas = new Canvas(cornerBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        cornerPath = new Path();

        cornerPath.moveTo((176 * squareSize) / 500,
                (195 * squareSize) / 500);

        cornerPath.lineTo((140 * squareSize) / 500,
                (140 * squareSize) / 500);

        cornerPath.lineTo((132 * squareSize) / 500,
                (101 * squareSize) / 500);

        cornerPath.lineTo((148 * squareSize) / 500,
                (59 * squareSize) / 500);

        cornerPath.lineTo((178 * squareSize) / 500,
                (35 * squareSize) / 500);

        cornerPath.lineTo((211 * squareSize) / 500,
                (31 * squareSize) / 500);

        cornerPath.lineTo((250 * squareSize) / 500,
                (50 * squareSize) / 500);

        cornerPath.lineTo((282 * squareSize) / 500,
                (35 * squareSize) / 500);

        cornerPath.lineTo((319 * squareSize) / 500,
                (33 * squareSize) / 500);

        cornerPath.lineTo((349 * squareSize) / 500,
                (50 * squareSize) / 500);

        cornerPath.lineTo((367 * squareSize) / 500,
                (90 * squareSize) / 500);

        cornerPath.lineTo((364 * squareSize) / 500,
                (136 * squareSize) / 500);

        cornerPath.lineTo((306 * squareSize) / 500,
                (176 * squareSize) / 500);

        cornerPath.lineTo((260 * squareSize) / 500,
                (159 * squareSize) / 500);

        cornerPath.lineTo((223 * squareSize) / 500,
                (159 * squareSize) / 500);

        cornerPath.lineTo((176 * squareSize) / 500,
                (195 * squareSize) / 500);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The box is wider than tall, so a square photo, which takes the else branch, gets ph = pw
        // = 236 and overhangs the 158-high box by 39 pixels at top and bottom at frameWidth 500.
        int pw = (236 * frameWidth) / 500;
        int ph = (158 * frameWidth) / 500;
        int px = (132 * frameWidth) / 500;
        int py = (32 * frameWidth) / 500;
        int centerX = (250 * frameWidth) / 500;
        int centerY = (110 * frameWidth) / 500;

        topMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) photoBitmap2.getWidth(), ph
                / (float) photoBitmap2.getHeight());

        float aspect = (float) photoBitmap2.getWidth() / (float) photoBitmap2.getHeight();

        // Keep the photo's aspect ratio
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) photoBitmap2.getWidth();
        float scaleY = ph / (float) photoBitmap2.getHeight();

        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        cornerCanvas.drawPath(cornerPath, fillPaint);
        cornerCanvas.drawBitmap(photoBitmap2, topMatrix, maskPaint);

        return cornerBitmap;
    }

    /**
     * Clips accentBitmap to a seven-point outline in the lower left of a 500 by 750 design, scaled
     * by frameWidth. The points reach y = 725 * frameWidth / 500, so frameHeight must be at least
     * 1.45 times frameWidth for the whole shape to fit.
     */
    private Bitmap createBlobFrame(int frameWidth, int frameHeight) {
        Bitmap blobBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.RED);

        Canvas blobCanvas = new Canvas(blobBitmap);
        fillPaint.setStyle(Paint.Style.FILL);

        blobPath = new Path();

        blobPath.moveTo((59 * frameWidth) / 500,
                (486 * frameWidth) / 500);
        blobPath.lineTo((33 * frameWidth) / 500,
                (699 * frameWidth) / 500);
        blobPath.lineTo((248 * frameWidth) / 500,
                (725 * frameWidth) / 500);
        blobPath.lineTo((272 * frameWidth) / 500,
                (511 * frameWidth) / 500);
        blobPath.lineTo((225 * frameWidth) / 500,
                (501 * frameWidth) / 500);
        blobPath.lineTo((205 * frameWidth) / 500,
                (529 * frameWidth) / 500);
        blobPath.lineTo((141 * frameWidth) / 500,
                (493 * frameWidth) / 500);
        blobPath.lineTo((59 * frameWidth) / 500,
                (486 * frameWidth) / 500);

        // The photo only shows where the path was filled
        maskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));

        int centerX = (158 * frameWidth) / 500;
        int centerY = (602 * frameWidth) / 500;
        int pw = (240 * frameWidth) / 500;
        // pw uses the 500 width reference and ph the 750 height reference, so at 500 by 750 the
        // box is a 240 square centered at (158, 602), while a 500 by 1000 frame gives ph = 320.
        int ph = (240 * frameHeight) / 750;
        int px = (34 * frameWidth) / 500;
        int py = (484 * frameWidth) / 500;

        backMatrix = new Matrix();
        float scaleX = Math.max(pw / (float) accentBitmap.getWidth(), ph
                / (float) accentBitmap.getHeight());

        float aspect = (float) accentBitmap.getWidth() / (float) accentBitmap.getHeight();

        // Keep the photo's aspect ratio
        if (accentBitmap.getWidth() > accentBitmap.getHeight()) {
            pw = (int) (ph * aspect);
        } else {
            ph = (int) (pw / aspect);
        }

        scaleX = pw / (float) accentBitmap.getWidth();
        float scaleY = ph / (float) accentBitmap.getHeight();

        // accentBitmap is scaled first and then centered on (centerX, centerY). The blob is filled
        // before the draw, so SRC_IN leaves the photo only inside it and the rest of the bitmap
        // stays transparent.
        backMatrix.postScale(scaleX, scaleY);
        backMatrix.postTranslate(centerX - pw / 2.0f, centerY - ph / 2.0f);
        blobCanvas.drawPath(blobPath, fillPaint);
        blobCanvas.drawBitmap(accentBitmap, backMatrix, maskPaint);

        return blobBitmap;
    }
}
