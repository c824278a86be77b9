/*
 * Builds shaped photo cut-outs for a multi-photo frame. Each render method fills one fixed outline
 * on a new transparent bitmap of the size passed in. It then draws one of the held photos over
 * that outline with a SRC_IN transfer mode, so the photo shows only inside the outline. Outline
 * corners and each photo's target box are written on a 480- or 500-unit reference grid and turned
 * into pixels by integer multiply-then-divide. Each photo is scaled uniformly and centred on a
 * fixed point, and the path and matrix used are stored in fields that later calls overwrite.
 * showMaskedBitmap redraws stemPath, which renderLeafMask builds, with a matrix the caller
 * supplies and shows the result in bottomImageView.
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

public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener{


    /**
     * Target of showMaskedBitmap; it must be assigned before that method runs.
     */
    private ImageView bottomImageView;

    /**
     * Photo clipped by stemPath, both in renderLeafMask and in showMaskedBitmap.
     */
    private Bitmap bottomBitmap;
    /**
     * Outlines kept after each render call. cornerPath is rebuilt by renderPolygonMask and
     * renderPentagonMask, and pathThree by renderTriangleMask, renderOvalMask and renderHeartMask,
     * so each field holds the shape from whichever method ran last.
     */
    private Path stemPath,cornerPath,pathThree,leafPath;
    /**
     * Placement matrices: topMatrix for photoBitmap2, thirdMatrix for photoBitmap3, leftMatrix for
     * photoBitmap and bottomMatrix for bottomBitmap. Each render call replaces the matrix with a
     * new Matrix rather than editing the old one.
     */
    private Matrix bottomMatrix,topMatrix,thirdMatrix,leftMatrix;
    /**
     * Source photos. Each must be non-null before the render method that reads it runs, or the
     * getWidth call throws a NullPointerException.
     */
    private Bitmap photoBitmap,photoBitmap2,photoBitmap3;

    /**
     * Pixel scales for the reference grid. viewWidth scales the outlines in renderPolygonMask and
     * renderOvalMask, and squareSize scales the one in renderLeafMask; every other coordinate uses
     * the deviceWidth or deviceHeight argument.
     */
    private int viewWidth,squareSize;



    /**
     * Returns a deviceWidth by deviceHeight bitmap that is transparent outside cornerPath, with
     * photoBitmap2 painted inside it and placed by a new topMatrix.
     */
    private Bitmap renderPolygonMask(int deviceWidth, int deviceHeight) {

        // ARGB_8888 supplies the alpha channel that SRC_IN reads, so pixels outside the outline
        // stay at zero alpha.
        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // SRC_IN uses only the fill's alpha, so the red is replaced wherever the photo lands on
        // the outline.
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        // The corners are on a 480-unit grid. Multiplying before dividing keeps integer precision:
        // with viewWidth 1080, x = 293*1080/480 = 659 (659.125 truncated). The last point repeats
        // the first.
        cornerPath = new Path();
        cornerPath.moveTo(293*viewWidth/480, 119*viewWidth/480);
        cornerPath.lineTo(294*viewWidth/480, 68*viewWidth/480);
        cornerPath.lineTo(347*viewWidth/480, 22*viewWidth/480);
        cornerPath.lineTo(392*viewWidth/480, 23*viewWidth/480);
        cornerPath.lineTo(445*viewWidth/480, 72*viewWidth/480);
        cornerPath.lineTo(449*viewWidth/480, 122*viewWidth/480);
        cornerPath.lineTo(408*viewWidth/480, 174*viewWidth/480);
        cornerPath.lineTo(381*viewWidth/480, 184*viewWidth/480);
        cornerPath.lineTo(344*viewWidth/480, 178*viewWidth/480);
        cornerPath.lineTo(298*viewWidth/480, 135*viewWidth/480);
        cornerPath.lineTo(293*viewWidth/480, 119*viewWidth/480);

        // Centre of the photo box in pixels. The y value is also scaled by deviceWidth, so the box
        // keeps its proportions whatever the screen height.
        int centerX = 373*deviceWidth/480;
        int centerY = 99*deviceWidth/480;
        // SRC_IN keeps the photo only where the filled path was drawn
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The starting box is 152 by 148 units, which is 152 by 148 pixels at deviceWidth 480.
        int width = 152*deviceWidth/480;
        int height = 148*deviceWidth/480;
        int MIDX = 294*deviceWidth/480;
        int MIDY = 28*deviceWidth/480;
        topMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap2.getWidth();
        float scaleY = (float) height / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);

        // The code keeps one side of the box and derives the other from the photo's aspect ratio,
        // so the photo is not stretched. A 1000x500 photo (ratio 2.0) keeps height 148 and gets
        // width 296. A 500x1000 photo keeps width 152 and gets height 304. A square photo takes
        // the else branch, so its height equals its width.
        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        // Recomputed from the adjusted box, scaleX and scaleY now agree up to int truncation, so
        // the scale is uniform. In the 1000x500 case, 296/1000 and 148/500 both give 0.296.
        scaleX = (float) width / photoBitmap2.getWidth();
        scaleY = (float) height / photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);
        // The translation is applied after the scale, so it moves the scaled photo's centre onto
        // (centerX, centerY). For the 296x148 case at deviceWidth 480, the top-left lands at
        // (373-148, 99-74) = (225, 25).
        topMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        // The outline must be drawn before the photo. SRC_IN keeps source pixels only where the
        // destination already has alpha, so a photo drawn onto the empty bitmap would leave
        // nothing.
        c.drawPath(cornerPath, paint2);
        c.drawBitmap(photoBitmap2, topMatrix, paint1);

        return bitmap;
    }

    /**
     * Follows the same steps with pathThree, photoBitmap3 and thirdMatrix on a 500-unit grid. The
     * outline has four corners, and only the box height scales by deviceHeight over 750.
     */
    private Bitmap renderTriangleMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        // The corners scale by deviceWidth/500, so at deviceWidth 500 they are used exactly as
        // written.
        pathThree.moveTo(113*deviceWidth/500, 653*deviceWidth/500);
        pathThree.lineTo(138*deviceWidth/500, 473*deviceWidth/500);
        pathThree.lineTo(479*deviceWidth/500, 521*deviceWidth/500);
        pathThree.lineTo(455*deviceWidth/500, 703*deviceWidth/500);
        pathThree.lineTo(113*deviceWidth/500, 653*deviceWidth/500);


        int centerX = 303*deviceWidth/500;
        int centerY = 580*deviceWidth/500;
        int width = 366*deviceWidth/500;
        // On a 500x750 screen the box is 366 by 232. A screen taller relative to its width makes
        // the box taller relative to its width too.
        int height = 232*deviceHeight/750;
        int MIDX = 114*deviceWidth/500;
        int MIDY = 472*deviceWidth/500;
        thirdMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap3.getWidth();
        float scaleY = (float) height / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // With a 366x232 box, a 1200x800 photo (ratio 1.5) keeps height 232 and gets width 348.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / photoBitmap3.getWidth();
        scaleY = (float) height / photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleX, scaleY);
        thirdMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        // Only paint1 carries the transfer mode, so the outline fill below draws with normal
        // blending and the photo draw is the one that clips.
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(pathThree, paint2);

        c.drawBitmap(photoBitmap3, thirdMatrix, paint1);

        return bitmap;
    }

    /**
     * Clips photoBitmap2 to a twelve-corner outline on the 500 grid. It rewrites cornerPath and
     * topMatrix, replacing whatever renderPolygonMask left in those fields.
     */
    private Bitmap renderPentagonMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        cornerPath = new Path();
        cornerPath.moveTo(252*deviceWidth/500, 266*deviceWidth/500);
        cornerPath.lineTo(252*deviceWidth/500, 127*deviceWidth/500);
        cornerPath.lineTo(265*deviceWidth/500, 110*deviceWidth/500);
        cornerPath.lineTo(453*deviceWidth/500, 110*deviceWidth/500);
        cornerPath.lineTo(473*deviceWidth/500, 128*deviceWidth/500);
        cornerPath.lineTo(473*deviceWidth/500, 396*deviceWidth/500);
        cornerPath.lineTo(460*deviceWidth/500, 416*deviceWidth/500);
        cornerPath.lineTo(350*deviceWidth/500, 415*deviceWidth/500);
        cornerPath.lineTo(358*deviceWidth/500, 369*deviceWidth/500);
        cornerPath.lineTo(351*deviceWidth/500, 337*deviceWidth/500);
        cornerPath.lineTo(329*deviceWidth/500, 305*deviceWidth/500);
        cornerPath.lineTo(301*deviceWidth/500, 281*deviceWidth/500);
        cornerPath.lineTo(252*deviceWidth/500, 266*deviceWidth/500);


        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int centerX = 365*deviceWidth/500;
        int centerY = 258*deviceWidth/500;
        int width = 206*deviceWidth/500;
        // At 500x750 the box is 206 by 288. A 400x800 photo (ratio 0.5) takes the else branch,
        // keeps width 206 and gets height 412.
        int height = 288*deviceHeight/750;
        int MIDX = 260*deviceWidth/500;
        int MIDY = 120*deviceWidth/500;
        topMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap2.getWidth();
        float scaleY = (float) height / photoBitmap2.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap2.getWidth() / photoBitmap2.getHeight();
        if (photoBitmap2.getWidth() > photoBitmap2.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / photoBitmap2.getWidth();
        scaleY = (float) height / photoBitmap2.getHeight();
        topMatrix.postScale(scaleX, scaleY);
        topMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        // Outline first, photo second, for the same SRC_IN reason as in the other render methods.
        c.drawPath(cornerPath, paint2);
        c.drawBitmap(photoBitmap2, topMatrix, paint1);

        return bitmap;
    }

    /**
     * Clips bottomBitmap to stemPath and leaves bottomMatrix holding the placement.
     * showMaskedBitmap later reads stemPath and bottomBitmap again.
     */
    private Bitmap renderLeafMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        // This outline scales with squareSize on a 500 grid, while the photo box below scales with
        // deviceWidth.
        stemPath = new Path();
        stemPath.moveTo(324*squareSize/500, 304*squareSize/500);
        stemPath.lineTo(356*squareSize/500, 350*squareSize/500);
        stemPath.lineTo(367*squareSize/500, 387*squareSize/500);
        stemPath.lineTo(363*squareSize/500, 429*squareSize/500);
        stemPath.lineTo(338*squareSize/500, 461*squareSize/500);
        stemPath.lineTo(327*squareSize/500, 465*squareSize/500);
        stemPath.lineTo(284*squareSize/500, 467*squareSize/500);
        stemPath.lineTo(248*squareSize/500, 439*squareSize/500);
        stemPath.lineTo(211*squareSize/500, 468*squareSize/500);
        stemPath.lineTo(173*squareSize/500, 466*squareSize/500);
        stemPath.lineTo(142*squareSize/500, 432*squareSize/500);
        stemPath.lineTo(131*squareSize/500, 401*squareSize/500);
        stemPath.lineTo(136*squareSize/500, 363*squareSize/500);
        stemPath.lineTo(194*squareSize/500, 323*squareSize/500);
        stemPath.lineTo(233*squareSize/500, 341*squareSize/500);
        stemPath.lineTo(276*squareSize/500, 337*squareSize/500);
        stemPath.lineTo(324*squareSize/500, 304*squareSize/500);


        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is 236 by 158 units centred at (255, 390), and every dimension uses deviceWidth.
        int width = 236*deviceWidth/500;
        int height = 158*deviceWidth/500;
        int MIDX = 132*deviceWidth/500;
        int MIDY = 310*deviceWidth/500;
        int centerX = 255*deviceWidth/500;
        int centerY = 390*deviceWidth/500;
        bottomMatrix = new Matrix();


        float scaleX = (float) width / bottomBitmap.getWidth();
        float scaleY = (float) height / bottomBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) bottomBitmap.getWidth() / bottomBitmap.getHeight();
        // An 800x800 photo is not wider than tall, so width 236 stays and the height becomes
        // 236/1.0 = 236.
        if (bottomBitmap.getWidth() > bottomBitmap.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / bottomBitmap.getWidth();
        scaleY = (float) height / bottomBitmap.getHeight();
        bottomMatrix.postScale(scaleX, scaleY);
        bottomMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        c.drawPath(stemPath, paint2);

        c.drawBitmap(bottomBitmap, bottomMatrix, paint1);

        return bitmap;
    }


    /**
     * Rebuilds the stemPath cut-out with the caller's matrix instead of bottomMatrix, then puts
     * the result in bottomImageView. renderLeafMask must have run first so that stemPath is set.
     */
    private void showMaskedBitmap(int deviceWidth, int deviceHeight, Matrix matrix) {

        // A fresh bitmap is made on each call, so the previous placement is never drawn over.
        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // Dark grey fill stays visible on any part of the outline that the photo, placed by
        // matrix, does not cover.
        paint2.setColor(Color.DKGRAY);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);


        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        c.drawPath(stemPath, paint2);

        c.drawBitmap(bottomBitmap, matrix, paint1);

        // Replaces the view's image every time this method is called.
        bottomImageView.setImageBitmap(bitmap);

    }

    /**
     * Clips photoBitmap3 to a twelve-corner outline scaled by viewWidth on the 480 grid. It
     * rewrites pathThree and thirdMatrix.
     */
    private Bitmap renderOvalMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        pathThree = new Path();
        pathThree.moveTo(243*viewWidth/480, 340*viewWidth/480);
        pathThree.lineTo(277*viewWidth/480, 259*viewWidth/480);
        pathThree.lineTo(325*viewWidth/480, 229*viewWidth/480);
        pathThree.lineTo(380*viewWidth/480, 228*viewWidth/480);
        pathThree.lineTo(438*viewWidth/480, 263*viewWidth/480);
        pathThree.lineTo(465*viewWidth/480, 308*viewWidth/480);
        pathThree.lineTo(468*viewWidth/480, 360*viewWidth/480);
        pathThree.lineTo(424*viewWidth/480, 431*viewWidth/480);
        pathThree.lineTo(373*viewWidth/480, 453*viewWidth/480);
        pathThree.lineTo(331*viewWidth/480, 452*viewWidth/480);
        pathThree.lineTo(265*viewWidth/480, 403*viewWidth/480);
        pathThree.lineTo(245*viewWidth/480, 352*viewWidth/480);
        pathThree.lineTo(243*viewWidth/480, 340*viewWidth/480);

        int centerX = 359*deviceWidth/480;
        int centerY = 342*deviceWidth/480;
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The box is 220 by 218 units centred at (359, 342), all scaled by deviceWidth. At
        // deviceWidth 960 that is 440 by 436 pixels centred at (718, 684).
        int width = 220*deviceWidth/480;
        int height = 218*deviceWidth/480;
        int MIDX = 246*deviceWidth/480;
        int MIDY = 230*deviceWidth/480;
        thirdMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap3.getWidth();
        float scaleY = (float) height / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / photoBitmap3.getWidth();
        scaleY = (float) height / photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleX, scaleY);
        thirdMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        // Outline before photo, so SRC_IN has destination alpha to keep the photo against.
        c.drawPath(pathThree, paint2);
        c.drawBitmap(photoBitmap3, thirdMatrix, paint1);

        return bitmap;
    }

    /**
     * Clips photoBitmap to a six-corner outline stored in leafPath and placed by leftMatrix. These
     * fields are written by no other method.
     */
    private Bitmap renderShieldMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        leafPath = new Path();
        leafPath.moveTo(40*deviceWidth/500, 307*deviceWidth/500);
        leafPath.lineTo(40*deviceWidth/500, 51*deviceWidth/500);
        leafPath.lineTo(302*deviceWidth/500, 48*deviceWidth/500);
        leafPath.lineTo(302*deviceWidth/500, 194*deviceWidth/500);
        leafPath.lineTo(268*deviceWidth/500, 198*deviceWidth/500);
        leafPath.lineTo(268*deviceWidth/500, 309*deviceWidth/500);
        leafPath.lineTo(40*deviceWidth/500, 307*deviceWidth/500);


        int centerX = 176*deviceWidth/500;
        int centerY = 178*deviceWidth/500;
        int width = 262*deviceWidth/500;
        // At 500x750 the box is 262 by 266. A 1600x900 photo (ratio about 1.78) keeps height 266
        // and gets width 472 after truncation.
        int height = 266*deviceHeight/750;
        int MIDX = 44*deviceWidth/500;
        int MIDY = 46*deviceWidth/500;
        leftMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap.getWidth();
        float scaleY = (float) height / photoBitmap.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap.getWidth() / photoBitmap.getHeight();
        if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / photoBitmap.getWidth();
        scaleY = (float) height / photoBitmap.getHeight();
        leftMatrix.postScale(scaleX, scaleY);
        leftMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawPath(leafPath, paint2);

        // Drawn after the fill, so only the part of photoBitmap inside leafPath survives.
        c.drawBitmap(photoBitmap, leftMatrix, paint1);

        return bitmap;
    }

    /**
     * Clips photoBitmap3 to a sixteen-corner outline on the 500 grid.
     */
    private Bitmap renderHeartMask(int deviceWidth, int deviceHeight) {

        Bitmap bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.RED);

        Canvas c = new Canvas(bitmap);
        paint2.setStyle(Paint.Style.FILL);

        // This replaces pathThree and thirdMatrix from renderTriangleMask or renderOvalMask, so
        // the fields keep only the most recent of the three shapes.
        pathThree = new Path();
        pathThree.moveTo(213*deviceWidth/500, 272*deviceWidth/500);
        pathThree.lineTo(178*deviceWidth/500, 292*deviceWidth/500);
        pathThree.lineTo(151*deviceWidth/500, 322*deviceWidth/500);
        pathThree.lineTo(138*deviceWidth/500, 349*deviceWidth/500);
        pathThree.lineTo(135*deviceWidth/500, 388*deviceWidth/500);
        pathThree.lineTo(150*deviceWidth/500, 432*deviceWidth/500);
        pathThree.lineTo(181*deviceWidth/500, 469*deviceWidth/500);
        pathThree.lineTo(217*deviceWidth/500, 488*deviceWidth/500);
        pathThree.lineTo(271*deviceWidth/500, 489*deviceWidth/500);
        pathThree.lineTo(310*deviceWidth/500, 475*deviceWidth/500);
        pathThree.lineTo(345*deviceWidth/500, 439*deviceWidth/500);
        pathThree.lineTo(359*deviceWidth/500, 411*deviceWidth/500);
        pathThree.lineTo(362*deviceWidth/500, 360*deviceWidth/500);
        pathThree.lineTo(347*deviceWidth/500, 320*deviceWidth/500);
        pathThree.lineTo(321*deviceWidth/500, 291*deviceWidth/500);
        pathThree.lineTo(275*deviceWidth/500, 268*deviceWidth/500);
        pathThree.lineTo(213*deviceWidth/500, 272*deviceWidth/500);

        int centerX = 252*deviceWidth/500;
        int centerY = 379*deviceWidth/500;
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int width = 224*deviceWidth/500;
        // Height again comes from the 750 grid. At deviceHeight 1500 the box starts 222*1500/750 =
        // 444 pixels tall, before the aspect step adjusts one side.
        int height = 222*deviceHeight/750;
        int MIDX = 266*deviceWidth/500;
        thirdMatrix = new Matrix();


        float scaleX = (float) width / photoBitmap3.getWidth();
        float scaleY = (float) height / photoBitmap3.getHeight();
        float scale = Math.max(scaleX, scaleY);

        float aspectRatio = (float) photoBitmap3.getWidth() / photoBitmap3.getHeight();
        // A wide 900x600 photo (ratio 1.5) keeps the box height and gets width 1.5 times that
        // height. A tall one keeps width 224*deviceWidth/500 instead.
        if (photoBitmap3.getWidth() > photoBitmap3.getHeight()) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }

        scaleX = (float) width / photoBitmap3.getWidth();
        scaleY = (float) height / photoBitmap3.getHeight();
        thirdMatrix.postScale(scaleX, scaleY);
        thirdMatrix.postTranslate(centerX - width / 2f, centerY - height / 2f);


        c.drawPath(pathThree, paint2);

        // Painted after the outline, so photoBitmap3 appears only where pathThree was filled.
        c.drawBitmap(photoBitmap3, thirdMatrix, paint1);

        return bitmap;
    }
}
