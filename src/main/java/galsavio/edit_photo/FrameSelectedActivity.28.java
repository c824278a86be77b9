/*
 * Builds the photo previews for a frame layout that holds several photos. For layouts with shaped
 * cut-outs, each photo is drawn into a new bitmap through a filled polygon mask using SRC_IN
 * compositing; otherwise the raw photo is shown cropped to fill its view. The refresh methods pick
 * builders and a size set by frameType and put the results into paired image views. They then copy
 * placement matrices held in fields into each slot's touch listener, so those fields must already
 * hold the wanted placement when the copy runs. Two loaders scan frame directories and turn
 * numbered image file names into zero-based indexes.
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
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds, for each slot, the photos, image views, placement matrices and touch listeners that the
 * preview and mask builders below read and overwrite.
 */
public class FrameSelectedActivity extends base.BaseActivity
  implements View.OnDragListener, GestureDetector.OnGestureListener
{
  /**
   * Width and height given to the frame 10 and 13 builders in refreshTopPreviews.
   */
  private int viewWidth;
  private int viewHeight;
  /**
   * Size set for rectangular layouts; frameWidth alone is also the unit for the outlines in
   * makeCenterFrame and makeRightFrame, so the height never enters those vertices.
   */
  private int frameWidth;
  private int frameHeight;
  /**
   * Side length for the square layouts and the unit of the outline in makeSquareCenterFrame.
   */
  private int squareSize;
  /**
   * Written by both refreshLeftPreviews and refreshCenterPreviews, so whichever runs last decides
   * what it shows.
   */
  private ImageView firstImageView;
  /**
   * Directory scanned by loadFirstFrameIndexes; it is created when missing.
   */
  private String firstFramesPath;
  private ImageView topImageView;
  private ImageView secondImageView;
  private ImageView bottomImageView;
  private ImageView backImageView;
  /**
   * Directory scanned by loadSecondFrameIndexes; it is created when missing.
   */
  private String frameDir6;
  /**
   * Zero-based indexes parsed from file names in firstFramesPath, in comparator order.
   */
  private ArrayList firstFrameIndexes;
  /**
   * Outline built by makeRightFrame; each call replaces it with a fresh Path.
   */
  private Path cornerPath;
  /**
   * Outline shared by makeSquareCenterFrame and makeCenterFrame, so it holds the shape of
   * whichever of them ran last.
   */
  private Path pathThree;
  /**
   * Zero-based indexes parsed from file names in frameDir6, filled by loadSecondFrameIndexes.
   */
  private ArrayList fourIconUrlList;
  /**
   * Paired with firstImageView; the refresh methods set its matrix from photoView or clear its
   * masked flag.
   */
  private FrameSelectedActivity.FrameTouchListener primaryTouchListener;
  private FrameSelectedActivity.FrameTouchListener topTouchListener;
  /**
   * Chooses which builders the refresh methods call and with which size set; values outside their
   * case lists fall back to the unmasked photos.
   */
  int frameType;
  /**
   * Paired with secondImageView and fed from thirdMatrix.
   */
  private FrameSelectedActivity.FrameTouchListener slotThree;
  private FrameSelectedActivity.FrameTouchListener bottomTouchHandler;
  private FrameSelectedActivity.FrameTouchListener backState;
  /**
   * Placement matrices copied into the listeners; makeRightFrame replaces topMatrix and both
   * centre builders replace thirdMatrix with new instances.
   */
  private Matrix photoView;
  private Matrix topMatrix;
  private Matrix thirdMatrix;
  private Matrix bottomMatrix;
  private Matrix backMatrix;
  /**
   * Source photos: photoBitmap for the first view, photoBitmap2 for the top view, photoBitmap3 for
   * the second view, bottomBitmap and accentBitmap for the bottom and back views.
   */
  private Bitmap photoBitmap;
  private Bitmap photoBitmap2;
  private Bitmap photoBitmap3;
  private Bitmap bottomBitmap;
  private Bitmap accentBitmap;

  /**
   * Fills firstImageView and topImageView, either with two composed frame bitmaps or with the raw
   * photos.
   */
  private void refreshLeftPreviews()
  {
    Bitmap bitmap1;
    Bitmap bitmap2;
    // Masked builders exist only for types 6, 7, 8, 9, 10, 14, 16, 17 and 18; square types use
    // squareSize, the rest use frameWidth by frameHeight.
    if (this.frameType != 6 && this.frameType != 7 && this.frameType != 8 && this.frameType != 9 && this.frameType != 10 && this.frameType != 14 && this.frameType != 16 && this.frameType != 17 && this.frameType != 18)
    {
      bitmap1 = null;
      bitmap2 = null;
    }
    else
    {
      bitmap1 = null;
      bitmap2 = null;
      switch (this.frameType)
      {
      case 6:
        bitmap1 = createFrame6FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame6TopBitmap(this.squareSize, this.squareSize);
        break;
      case 7:
        bitmap1 = createFrame7FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame7TopBitmap(this.squareSize, this.squareSize);
        break;
      case 8:
        bitmap1 = createFrame8FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame8TopBitmap(this.frameWidth, this.frameHeight);
        break;
      case 9:
        bitmap1 = createFrame9FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame9TopBitmap(this.frameWidth, this.frameHeight);
        break;
      case 10:
        bitmap1 = createFrame10FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame10TopBitmap(this.frameWidth, this.frameHeight);
        break;
      case 14:
        bitmap1 = createFrame14FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame14TopBitmap(this.frameWidth, this.frameHeight);
        break;
      case 16:
        bitmap1 = createFrame16FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame16TopBitmap(this.squareSize, this.squareSize);
        break;
      case 17:
        bitmap1 = createFrame17FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame17TopBitmap(this.squareSize, this.squareSize);
        break;
      case 18:
        bitmap1 = createFrame18FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame18TopBitmap(this.frameWidth, this.frameHeight);
        break;
      }
    }

    // Uses the same type set as the test above, so a composed bitmap is only shown where one was
    // built; FIT_CENTER keeps the whole composed bitmap in view.
    if (this.frameType == 6 || this.frameType == 7 || this.frameType == 8 || this.frameType == 9 || this.frameType == 10 || this.frameType == 14 || this.frameType == 16 || this.frameType == 17 || this.frameType == 18)
    {
      this.firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.firstImageView.setImageBitmap(bitmap1);
      // Matrix.set copies the values, so the listener keeps this placement even after the field is
      // later replaced by a new Matrix.
      this.primaryTouchListener.matrix.set(this.photoView);
      this.topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.topImageView.setImageBitmap(bitmap2);
      this.topTouchListener.matrix.set(this.topMatrix);
    }
    else
    {
      // Unmasked layouts show the raw photos cropped to fill and clear each listener's masked
      // flag, leaving its matrix untouched.
      this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.firstImageView.setImageBitmap(this.photoBitmap);
      this.primaryTouchListener.masked = false;
      this.topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.topImageView.setImageBitmap(this.photoBitmap2);
      this.topTouchListener.masked = false;
    }
  }

  // Collects the zero-based frame numbers taken from image file names of the form "name_N.png".
  private void loadFirstFrameIndexes()
  {
    // A new list replaces the old one on every call, so any caller still holding the previous list
    // keeps its old contents.
    this.firstFrameIndexes = new ArrayList();
    this.firstFrameIndexes.clear();

    try
    {
      File directory = new File(this.firstFramesPath);
      // Creating the directory lets the scan run on first use; a fresh directory just yields an
      // empty list.
      if(!directory.exists())
        directory.mkdirs();

      File[] files;
      // A null result from listFiles, or an empty directory, leaves the list empty.
      if((files = directory.listFiles()) != null && files.length > 0)
      {
        // Sorting makes the list order follow that comparator rather than the order the file
        // system returns.
        Arrays.sort(files, n1.b_2.n);
        File[] sortedFiles;
        int count = (sortedFiles = files).length;

        for(int index = 0; index < count; ++index)
        {
          File file = sortedFiles[index];
          String name = file.getName();
          // For "frame_12.png" the text between the last "_" and the first "." is "12", stored as
          // 11. The substring runs before the extension test, so a name with no "." or with a "."
          // before its last "_" throws. A non-numeric number part also throws in parseInt.
          String number = name.substring(name.lastIndexOf("_") + 1, name.indexOf("."));
          // Only the name's ending is tested, so both ".png" and ".jpg" files count and other
          // files are skipped.
          if(name.endsWith("png") || name.endsWith("jpg"))
            this.firstFrameIndexes.add(Integer.valueOf(Integer.parseInt(number) - 1));
        }
      }
    }
    catch (Exception exception)
    {
      // Any exception ends the whole scan, keeping the indexes already added.
      exception.printStackTrace();
    }
  }

  /**
   * Returns a width-by-height bitmap holding photoBitmap3 clipped to a closed outline near the
   * centre, and leaves that outline in pathThree and its placement in thirdMatrix.
   */
  private Bitmap makeSquareCenterFrame(int width, int height)
  {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Paint imagePaint;
    (imagePaint = new Paint()).setAntiAlias(true);
    Paint maskPaint;
    (maskPaint = new Paint()).setAntiAlias(true);
    maskPaint.setColor(-65536);
    Canvas canvas = new Canvas(bitmap);
    maskPaint.setStyle(Paint.Style.FILL);
    (this.pathThree = new Path()).moveTo((float)(this.squareSize * 147 / 500), (float)(this.squareSize * 271 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 148 / 500), (float)(this.squareSize * 231 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 161 / 500), (float)(this.squareSize * 199 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 181 / 500), (float)(this.squareSize * 172 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 217 / 500), (float)(this.squareSize * 151 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 230 / 500), (float)(this.squareSize * 146 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 264 / 500), (float)(this.squareSize * 146 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 299 / 500), (float)(this.squareSize * 156 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 329 / 500), (float)(this.squareSize * 180 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 348 / 500), (float)(this.squareSize * 209 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 355 / 500), (float)(this.squareSize * 239 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 354 / 500), (float)(this.squareSize * 270 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 336 / 500), (float)(this.squareSize * 309 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 306 / 500), (float)(this.squareSize * 340 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 269 / 500), (float)(this.squareSize * 354 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 220 / 500), (float)(this.squareSize * 350 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 178 / 500), (float)(this.squareSize * 327 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 154 / 500), (float)(this.squareSize * 290 / 500));
    this.pathThree.lineTo((float)(this.squareSize * 147 / 500), (float)(this.squareSize * 271 / 500));
    // SRC_IN keeps photo pixels only where the canvas already has the filled path, so the path
    // must be drawn before the photo.
    imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // At width 500 the photo is centred on (250, 253) and its shorter side is scaled to 208.
    int centerX = width * 250 / 500;
    int centerY = width * 253 / 500;
    int scaledWidth = width * 208 / 500;
    int boxHeight = width * 146 / 500;
    this.thirdMatrix = new Matrix();
    float boxSize = (float)scaledWidth;
    Math.max(boxSize / (float)this.photoBitmap3.getWidth(), boxSize / (float)this.photoBitmap3.getHeight());
    float aspectRatio = (float)this.photoBitmap3.getWidth() / (float)this.photoBitmap3.getHeight();
    int scaledHeight;
    // Scales the shorter side to the box so the photo covers it. For an 800x400 photo the aspect
    // ratio is 2, giving 416x208 with scale 0.52 on both axes. A 400x800 photo gives 208x416. A
    // square photo takes the else branch and comes out 208x208.
    if(this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight())
    {
      scaledHeight = scaledWidth;
      scaledWidth = (int)(boxSize * aspectRatio);
    }
    else
    {
      scaledHeight = (int)(boxSize / aspectRatio);
    }

    float scaleX = (float)scaledWidth / (float)this.photoBitmap3.getWidth();
    float scaleY = (float)scaledHeight / (float)this.photoBitmap3.getHeight();
    this.thirdMatrix.postScale(scaleX, scaleY);
    // Shifting by half the scaled size puts the photo's middle on the centre point; in the 800x400
    // case at width 500 the offset is (42, 149).
    this.thirdMatrix.postTranslate((float)centerX - (float)scaledWidth / 2.0F, (float)centerY - (float)scaledHeight / 2.0F);
    canvas.drawPath(this.pathThree, maskPaint);
    canvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, imagePaint);
    return bitmap;
  }

  /**
   * Returns a width-by-height bitmap holding photoBitmap3 clipped to an irregular outline in the
   * lower left, and leaves the outline in pathThree and the placement in thirdMatrix.
   */
  private Bitmap makeCenterFrame(int width, int height)
  {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Paint imagePaint;
    (imagePaint = new Paint()).setAntiAlias(true);
    Paint maskPaint;
    (maskPaint = new Paint()).setAntiAlias(true);
    maskPaint.setColor(-65536);
    Canvas canvas = new Canvas(bitmap);
    maskPaint.setStyle(Paint.Style.FILL);
    (this.pathThree = new Path()).moveTo((float)(this.frameWidth * 36 / 500), (float)(this.frameWidth * 436 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 38 / 500), (float)(this.frameWidth * 412 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 46 / 500), (float)(this.frameWidth * 389 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 59 / 500), (float)(this.frameWidth * 384 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 87 / 500), (float)(this.frameWidth * 378 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 101 / 500), (float)(this.frameWidth * 378 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 108 / 500), (float)(this.frameWidth * 380 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 121 / 500), (float)(this.frameWidth * 384 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 137 / 500), (float)(this.frameWidth * 385 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 153 / 500), (float)(this.frameWidth * 381 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 169 / 500), (float)(this.frameWidth * 376 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 184 / 500), (float)(this.frameWidth * 370 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 205 / 500), (float)(this.frameWidth * 369 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 222 / 500), (float)(this.frameWidth * 374 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 237 / 500), (float)(this.frameWidth * 384 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 247 / 500), (float)(this.frameWidth * 399 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 248 / 500), (float)(this.frameWidth * 415 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 249 / 500), (float)(this.frameWidth * 438 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 252 / 500), (float)(this.frameWidth * 453 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 253 / 500), (float)(this.frameWidth * 463 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 258 / 500), (float)(this.frameWidth * 480 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 263 / 500), (float)(this.frameWidth * 499 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 255 / 500), (float)(this.frameWidth * 518 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 245 / 500), (float)(this.frameWidth * 531 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 231 / 500), (float)(this.frameWidth * 538 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 210 / 500), (float)(this.frameWidth * 543 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 190 / 500), (float)(this.frameWidth * 544 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 178 / 500), (float)(this.frameWidth * 547 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 165 / 500), (float)(this.frameWidth * 551 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 144 / 500), (float)(this.frameWidth * 550 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 126 / 500), (float)(this.frameWidth * 544 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 116 / 500), (float)(this.frameWidth * 545 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 93 / 500), (float)(this.frameWidth * 555 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 59 / 500), (float)(this.frameWidth * 551 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 44 / 500), (float)(this.frameWidth * 532 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 35 / 500), (float)(this.frameWidth * 511 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 27 / 500), (float)(this.frameWidth * 485 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 29 / 500), (float)(this.frameWidth * 465 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 36 / 500), (float)(this.frameWidth * 436 / 500));
    this.pathThree.lineTo((float)(this.frameWidth * 36 / 500), (float)(this.frameWidth * 436 / 500));
    imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // The box width comes from width and its height from height (197/750); at 500x750 the box is
    // 241x197, centred on (138, 469).
    int scaledWidth = width * 241 / 500;
    int scaledHeight = height * 197 / 750;
    int offsetX = width * 23 / 500;
    int offsetY = width * 366 / 500;
    int centerX = width * 138 / 500;
    int centerY = width * 469 / 500;
    this.thirdMatrix = new Matrix();
    float boxWidth = (float)scaledWidth;
    float widthScale = boxWidth / (float)this.photoBitmap3.getWidth();
    float boxHeight = (float)scaledHeight;
    Math.max(widthScale, boxHeight / (float)this.photoBitmap3.getHeight());
    float aspectRatio = (float)this.photoBitmap3.getWidth() / (float)this.photoBitmap3.getHeight();
    // A landscape photo keeps the box height and widens. At 500x750, an 800x400 photo becomes
    // 394x197 (scale 0.4925) and is offset by (-59, 370.5). A portrait 400x800 photo keeps the box
    // width and becomes 241x482.
    if(this.photoBitmap3.getWidth() > this.photoBitmap3.getHeight())
    {
      scaledWidth = (int)(boxHeight * aspectRatio);
    }
    else
    {
      scaledHeight = (int)(boxWidth / aspectRatio);
    }

    float scaleX = (float)scaledWidth / (float)this.photoBitmap3.getWidth();
    float scaleY = (float)scaledHeight / (float)this.photoBitmap3.getHeight();
    this.thirdMatrix.postScale(scaleX, scaleY);
    this.thirdMatrix.postTranslate((float)centerX - (float)scaledWidth / 2.0F, (float)centerY - (float)scaledHeight / 2.0F);
    // The path is painted first so the SRC_IN draw that follows has a shape to keep.
    canvas.drawPath(this.pathThree, maskPaint);
    canvas.drawBitmap(this.photoBitmap3, this.thirdMatrix, imagePaint);
    return bitmap;
  }

  /**
   * Returns a width-by-height bitmap holding photoBitmap2 clipped to a five-sided outline in the
   * upper right, and leaves the outline in cornerPath and the placement in topMatrix.
   */
  private Bitmap makeRightFrame(int width, int height)
  {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Paint imagePaint;
    (imagePaint = new Paint()).setAntiAlias(true);
    Paint maskPaint;
    (maskPaint = new Paint()).setAntiAlias(true);
    maskPaint.setColor(-65536);
    Canvas canvas = new Canvas(bitmap);
    maskPaint.setStyle(Paint.Style.FILL);
    (this.cornerPath = new Path()).moveTo((float)(this.frameWidth * 382 / 500), (float)(this.frameWidth * 28 / 500));
    this.cornerPath.lineTo((float)(this.frameWidth * 272 / 500), (float)(this.frameWidth * 87 / 500));
    this.cornerPath.lineTo((float)(this.frameWidth * 291 / 500), (float)(this.frameWidth * 211 / 500));
    this.cornerPath.lineTo((float)(this.frameWidth * 413 / 500), (float)(this.frameWidth * 231 / 500));
    this.cornerPath.lineTo((float)(this.frameWidth * 473 / 500), (float)(this.frameWidth * 119 / 500));
    this.cornerPath.lineTo((float)(this.frameWidth * 382 / 500), (float)(this.frameWidth * 28 / 500));
    // At width 500 the photo is centred on (369, 129) inside a 196x198 box.
    int centerX = width * 369 / 500;
    int centerY = width * 129 / 500;
    imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    int scaledWidth = width * 196 / 500;
    int scaledHeight = width * 198 / 500;
    int offsetX = width * 274 / 500;
    int offsetY = width * 32 / 500;
    this.topMatrix = new Matrix();
    float boxWidth = (float)scaledWidth;
    float widthScale = boxWidth / (float)this.photoBitmap2.getWidth();
    float boxHeight = (float)scaledHeight;
    Math.max(widthScale, boxHeight / (float)this.photoBitmap2.getHeight());
    float aspectRatio = (float)this.photoBitmap2.getWidth() / (float)this.photoBitmap2.getHeight();
    // Cover scaling as in the other builders: a 600x300 photo becomes 396x198 (scale 0.66) and at
    // width 500 is offset by (171, 30).
    if(this.photoBitmap2.getWidth() > this.photoBitmap2.getHeight())
    {
      scaledWidth = (int)(boxHeight * aspectRatio);
    }
    else
    {
      scaledHeight = (int)(boxWidth / aspectRatio);
    }

    float scaleX = (float)scaledWidth / (float)this.photoBitmap2.getWidth();
    float scaleY = (float)scaledHeight / (float)this.photoBitmap2.getHeight();
    this.topMatrix.postScale(scaleX, scaleY);
    this.topMatrix.postTranslate((float)centerX - (float)scaledWidth / 2.0F, (float)centerY - (float)scaledHeight / 2.0F);
    // Drawing the mask before the photo is what makes SRC_IN clip the photo to the pentagon.
    canvas.drawPath(this.cornerPath, maskPaint);
    canvas.drawBitmap(this.photoBitmap2, this.topMatrix, imagePaint);
    return bitmap;
  }

  /**
   * Fills bottomImageView and backImageView, either with two composed frame bitmaps or with
   * bottomBitmap and accentBitmap.
   */
  private void refreshTopPreviews()
  {
    Bitmap bitmap1;
    Bitmap bitmap2;
    // Masked builders exist for types 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19; the size set
    // differs by type.
    if (this.frameType != 2 && this.frameType != 3 && this.frameType != 4 && this.frameType != 6 && this.frameType != 7 && this.frameType != 10 && this.frameType != 13 && this.frameType != 14 && this.frameType != 15 && this.frameType != 17 && this.frameType != 18 && this.frameType != 19)
    {
      bitmap1 = null;
      bitmap2 = null;
    }
    else
    {
      bitmap1 = null;
      bitmap2 = null;
      switch (this.frameType)
      {
      case 2:
        bitmap1 = createFrame2BottomBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame2BackBitmap(this.squareSize, this.squareSize);
        break;
      case 3:
        bitmap1 = createFrame3BottomBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame3BackBitmap(this.squareSize, this.squareSize);
        break;
      case 4:
        bitmap1 = createFrame4BottomBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame4BackBitmap(this.squareSize, this.squareSize);
        break;
      case 6:
        bitmap1 = createFrame6BottomBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame6BackBitmap(this.squareSize, this.squareSize);
        break;
      case 7:
        bitmap1 = createFrame7BottomBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame7BackBitmap(this.frameWidth, this.frameHeight);
        break;
      case 10:
        // Types 10 and 13 are the only ones built at viewWidth by viewHeight.
        bitmap1 = createFrame10BottomBitmap(this.viewWidth, this.viewHeight);
        bitmap2 = createFrame10BackBitmap(this.viewWidth, this.viewHeight);
        break;
      case 13:
        bitmap1 = createFrame13BottomBitmap(this.viewWidth, this.viewHeight);
        bitmap2 = createFrame13BackBitmap(this.viewWidth, this.viewHeight);
        break;
      case 14:
        bitmap1 = createFrame14BottomBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame14BackBitmap(this.frameWidth, this.frameHeight);
        break;
      case 15:
        bitmap1 = createFrame15BottomBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame15BackBitmap(this.frameWidth, this.frameHeight);
        break;
      case 17:
        bitmap1 = createFrame17BottomBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame17BackBitmap(this.squareSize, this.squareSize);
        break;
      case 18:
        bitmap1 = createFrame18BottomBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame18BackBitmap(this.frameWidth, this.frameHeight);
        break;
      case 19:
        bitmap1 = createFrame19BottomBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame19BackBitmap(this.frameWidth, this.frameHeight);
        break;
      }
    }

    if (this.frameType == 2 || this.frameType == 3 || this.frameType == 4 || this.frameType == 6 || this.frameType == 7 || this.frameType == 10 || this.frameType == 13 || this.frameType == 14 || this.frameType == 15 || this.frameType == 17 || this.frameType == 18 || this.frameType == 19) {
      this.bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.bottomImageView.setImageBitmap(bitmap1);
      // Copies bottomMatrix and backMatrix by value into the two listeners after the builders have
      // run.
      this.bottomTouchHandler.matrix.set(this.bottomMatrix);
      this.backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.backImageView.setImageBitmap(bitmap2);
      this.backState.matrix.set(this.backMatrix);
    } else {
      // Unmasked layouts show the raw photos cropped to fill and clear the two listeners' masked
      // flags.
      this.bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.bottomImageView.setImageBitmap(this.bottomBitmap);
      this.bottomTouchHandler.masked = false;
      this.backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.backImageView.setImageBitmap(this.accentBitmap);
      this.backState.masked = false;
    }

  }

  /**
   * Fills firstImageView and secondImageView; for masked types it rebuilds the first bitmap with
   * the same builder that refreshLeftPreviews uses.
   */
  private void refreshCenterPreviews()
  {
    Bitmap bitmap1;
    Bitmap bitmap2;
    // Uses the same type set and size choices as refreshLeftPreviews, pairing each type's first
    // builder with its second builder.
    if (this.frameType != 6 && this.frameType != 7 && this.frameType != 8 && this.frameType != 9 && this.frameType != 10 && this.frameType != 14 && this.frameType != 16 && this.frameType != 17 && this.frameType != 18)
    {
      bitmap1 = null;
      bitmap2 = null;
    }
    else
    {
      bitmap1 = null;
      bitmap2 = null;
      switch (this.frameType)
      {
      case 6:
        bitmap1 = createFrame6FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame6SecondBitmap(this.squareSize, this.squareSize);
        break;
      case 7:
        bitmap1 = createFrame7FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame7SecondBitmap(this.squareSize, this.squareSize);
        break;
      case 8:
        bitmap1 = createFrame8FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame8SecondBitmap(this.frameWidth, this.frameHeight);
        break;
      case 9:
        bitmap1 = createFrame9FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame9SecondBitmap(this.frameWidth, this.frameHeight);
        break;
      case 10:
        bitmap1 = createFrame10FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame10SecondBitmap(this.frameWidth, this.frameHeight);
        break;
      case 14:
        bitmap1 = createFrame14FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame14SecondBitmap(this.frameWidth, this.frameHeight);
        break;
      case 16:
        bitmap1 = createFrame16FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame16SecondBitmap(this.squareSize, this.squareSize);
        break;
      case 17:
        bitmap1 = createFrame17FirstBitmap(this.squareSize, this.squareSize);
        bitmap2 = createFrame17SecondBitmap(this.squareSize, this.squareSize);
        break;
      case 18:
        bitmap1 = createFrame18FirstBitmap(this.frameWidth, this.frameHeight);
        bitmap2 = createFrame18SecondBitmap(this.frameWidth, this.frameHeight);
        break;
      }
    }

    if(this.frameType == 6 || this.frameType == 7 || this.frameType == 8 || this.frameType == 9 || this.frameType == 10 || this.frameType == 14 || this.frameType == 16 || this.frameType == 17 || this.frameType == 18)
    {
      this.firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.firstImageView.setImageBitmap(bitmap1);
      this.primaryTouchListener.matrix.set(this.photoView);
      this.secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.secondImageView.setImageBitmap(bitmap2);
      // Copies thirdMatrix, the field that makeSquareCenterFrame and makeCenterFrame reassign, so
      // its value at this moment is what the listener keeps.
      this.slotThree.matrix.set(this.thirdMatrix);
    }
    else
    {
      // Unmasked layouts show photoBitmap and photoBitmap3 cropped to fill and clear both
      // listeners' masked flags.
      this.firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.firstImageView.setImageBitmap(this.photoBitmap);
      this.primaryTouchListener.masked = false;
      this.secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.secondImageView.setImageBitmap(this.photoBitmap3);
      this.slotThree.masked = false;
    }
  }

  // Collects the zero-based frame numbers taken from image file names of the form "name_N.png".
  private void loadSecondFrameIndexes()
  {
    // Replaced by a new list on every call, like firstFrameIndexes.
    this.fourIconUrlList = new ArrayList();
    this.fourIconUrlList.clear();

    try
    {
      File directory = new File(this.frameDir6);
      if(!directory.exists())
        directory.mkdirs();

      File[] files;
      if((files = directory.listFiles()) != null && files.length > 0)
      {
        Arrays.sort(files, n1.b_2.n);
        File[] sortedFiles;
        int count = (sortedFiles = files).length;

        for(int index = 0; index < count; ++index)
        {
          File file = sortedFiles[index];
          String name = file.getName();
          // Parsing matches loadFirstFrameIndexes: "icon_3.jpg" yields "3", stored as 2, and a
          // badly formed name throws before the extension test.
          String number = name.substring(name.lastIndexOf("_") + 1, name.indexOf("."));
          if(name.endsWith("png") || name.endsWith("jpg"))
            this.fourIconUrlList.add(Integer.valueOf(Integer.parseInt(number) - 1));
        }
      }
    }
    catch (Exception exception)
    {
      // A failure stops the scan and keeps whatever indexes were already collected.
      exception.printStackTrace();
    }
  }

}
