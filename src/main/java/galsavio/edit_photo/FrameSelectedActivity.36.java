package galsavio.edit_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    public static int screenWidth;
    public static int screenHeight;
    private Bitmap photoBitmap6;
    private int viewWidth;
    private int viewHeight;
    private int frameWidth;
    private int frameHeight;
    private RelativeLayout.LayoutParams portraitLayoutParams;
    private RelativeLayout.LayoutParams squareLayoutParams;
    private int squareSize;
    private RelativeLayout.LayoutParams frameLayoutParams;
    private ImageView firstImageView;
    private String singleFramePath;
    private ImageView secondImageView;
    private String doubleFramePath;
    private ImageView thirdImageView;
    private String tripleFramePath;
    private ImageView fourthImageView;
    private String fourFramePath;
    private ImageView fifthImageView;
    private String fiveFramePath;
    private ImageView sixthImageView;
    private String sixFramePath;
    private int currentFrame;
    private int marginWidthDiff;
    private int marginHeightDiff;
    private ImageSlot firstSlot;
    private ImageSlot secondSlot;
    private ImageSlot thirdSlot;
    private ImageSlot fourthSlot;
    private RelativeLayout firstSlotContainer;
    private ImageSlot fifthSlot;
    private RelativeLayout secondSlotContainer;
    private ImageSlot sixthSlot;
    private RelativeLayout thirdSlotContainer;
    private Matrix firstMatrix;
    private RelativeLayout fourthSlotContainer;
    private Matrix secondMatrix;
    private RelativeLayout fifthSlotContainer;
    private Matrix thirdMatrix;
    private RelativeLayout sixthSlotContainer;
    private Matrix fourthMatrix;
    private ImageView backgroundImageView;
    private Matrix fifthMatrix;
    private RelativeLayout canvasContainer;
    private Matrix sixthMatrix;
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap photoBitmap4;
    private Bitmap photoBitmap5;
    int marginLeft = 0;
    int marginTop = 0;
    int marginRight = 0;
    int marginBottom = 0;

    public void applyFrameLayout(int frameIndexSelected) {

        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, -1);

        String path = null;
        int selectedLayout = currentFrame;
        switch (selectedLayout) {
            case 1:
                switch (frameIndexSelected) {
                    case 0:
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_1.png";
                        break;
                    case 1: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 88 / 500, marginTop = size1 * 102 / 500, marginRight = size1 * 88 / 500,
                                marginBottom = size1 * 102 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_2.png";
                        break;
                    }
                    case 2: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 14 / 500, marginTop = size1 * 14 / 500, marginRight = size1 * 14 / 500,
                                marginBottom = size1 * 14 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_3.png";
                        break;
                    }
                    case 3: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 56 / 500, marginTop = size1 * 82 / 500, marginRight = size1 * 56 / 500,
                                marginBottom = size1 * 108 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_4.png";
                        break;
                    }
                    case 4: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 38 / 480, marginTop = size1 * 122 / 480, marginRight = size1 * 38 / 480,
                                marginBottom = size1 * 222 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_5.png";
                        break;
                    }
                    case 5: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 76 / 480, marginTop = size1 * 120 / 480, marginRight = size1 * 76 / 480,
                                marginBottom = size1 * 120 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_6.png";
                        break;
                    }
                    case 6: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 54 / 500, marginTop = size1 * 54 / 500, marginRight = size1 * 54 / 500,
                                marginBottom = size1 * 54 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_7.png";
                        break;
                    }
                    case 7: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlot = new ImageSlot(1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setOnTouchListener(firstSlot);
                        ImageSlot slot = firstSlot;
                        slot.hasMoved = true;
                        slot.active = true;
                        Bitmap bitmap = createOutlineFrame(viewWidth, viewHeight);
                        firstImageView.setImageBitmap(bitmap);
                        path = singleFramePath + "/single_8.png";
                        break;
                    }
                    case 8: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 84 / 500, marginTop = size1 * 146 / 500, marginRight = size1 * 74 / 500,
                                marginBottom = size1 * 210 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 36 / 500, marginTop = size1 * 116 / 500, marginRight = size1 * 36 / 500,
                                marginBottom = size1 * 144 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 71 / 480, marginTop = size1 * 230 / 480, marginRight = size1 * 71 / 480,
                                marginBottom = size1 * 230 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 46 / 480, marginTop = size1 * 204 / 480, marginRight = size1 * 46 / 480,
                                marginBottom = size1 * 204 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_12.png";
                        break;
                    }
                    case 12: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 44 / 480, marginTop = size1 * 148 / 480, marginRight = size1 * 44 / 480,
                                marginBottom = size1 * 252 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_13.png";
                        break;
                    }
                    case 13: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 60 / 480, marginTop = size1 * 158 / 480, marginRight = size1 * 56 / 480,
                                marginBottom = size1 * 278 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_14.png";
                        break;
                    }
                    case 14: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 54 / 480, marginTop = size1 * 144 / 480, marginRight = size1 * 48 / 480,
                                marginBottom = size1 * 136 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 108 / 500, marginTop = size1 * 64 / 500, marginRight = size1 * 94 / 500,
                                marginBottom = size1 * 148 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_16.png";
                        break;
                    }
                    case 16: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 36 / 500, marginTop = size1 * 152 / 500, marginRight = size1 * 36 / 500,
                                marginBottom = size1 * 154 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_17.png";
                        break;
                    }
                    case 17: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 40 / 500, marginTop = size1 * 166 / 500, marginRight = size1 * 40 / 500,
                                marginBottom = size1 * 166 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_18.png";
                        break;
                    }
                    case 18: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 50 / 500, marginTop = size1 * 90 / 500, marginRight = size1 * 48 / 500,
                                marginBottom = size1 * 44 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 42 / 500, marginTop = size1 * 66 / 500, marginRight = size1 * 48 / 500,
                                marginBottom = size1 * 68 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        path = singleFramePath + "/single_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            case 2:
                switch (frameIndexSelected) {
                    case 0: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 40 / 480, marginTop = size1 * 76 / 480, marginRight = size1 * 33 / 480,
                                marginBottom = size1 * 415 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 56 / 480, marginTop = size2 * 464 / 480, marginRight = size2 * 42 / 480,
                                marginBottom = size2 * 48 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_1.png";
                        break;
                    }
                    case 1: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 28 / 480, marginTop = size1 * 30 / 480, marginRight = size1 * 194 / 480,
                                marginBottom = size1 * 418 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 180 / 480, marginTop = size2 * 406 / 480, marginRight = size2 * 40 / 480,
                                marginBottom = size2 * 40 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_2.png";
                        break;
                    }
                    case 2: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 46 / 480, marginTop = size1 * 58 / 480, marginRight = size1 * 122 / 480,
                                marginBottom = size1 * 428 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 110 / 480, marginTop = size2 * 435 / 480, marginRight = size2 * 60 / 480,
                                marginBottom = size2 * 55 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_3.png";
                        break;
                    }
                    case 3: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        int size1 = squareSize;
                        Bitmap bitmap = createDouble4Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createDouble4Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_4.png";
                        break;
                    }
                    case 4: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 38 / 500, marginTop = size1 * 28 / 500, marginRight = size1 * 254 / 500,
                                marginBottom = size1 * 275 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 250 / 500, marginTop = size2 * 258 / 500, marginRight = size2 * 44 / 500,
                                marginBottom = size2 * 48 / 500);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_5.png";
                        break;
                    }
                    case 5: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 50 / 500, marginTop = size1 * 65 / 500, marginRight = size1 * 46 / 500,
                                marginBottom = size1 * 410 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 48 / 500, marginTop = size2 * 404 / 500, marginRight = size2 * 50 / 500,
                                marginBottom = size2 * 68 / 500);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_6.png";
                        break;
                    }
                    case 6: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 156 / 480, marginTop = size1 * 56 / 480, marginRight = size1 * 46 / 480,
                                marginBottom = size1 * 452 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 42 / 480, marginTop = size2 * 410 / 480, marginRight = size2 * 160 / 480,
                                marginBottom = size2 * 100 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_7.png";
                        break;
                    }
                    case 7: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 35 / 480, marginTop = size1 * 92 / 480, marginRight = size1 * 128 / 480,
                                marginBottom = size1 * 476 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 126 / 480, marginTop = size2 * 476 / 480, marginRight = size2 * 48 / 480,
                                marginBottom = size2 * 104 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_8.png";
                        break;
                    }
                    case 8: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 58 / 480, marginTop = size1 * 60 / 480, marginRight = size1 * 32 / 480,
                                marginBottom = size1 * 420 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 34 / 480, marginTop = size2 * 420 / 480, marginRight = size2 * 56 / 480,
                                marginBottom = size2 * 56 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        marginLeft = size1 * 112 / 480;
                        marginTop = size1 * 152 / 480;
                        marginRight = size1 * 70 / 480;
                        marginBottom = size1 * 372 / 480;
                        firstSlot = new ImageSlot(1);
                        layoutParams0.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        marginLeft = size2 * 116 / 480;
                        marginTop = size2 * 432 / 480;
                        marginRight = size2 * 72 / 480;
                        marginBottom = size2 * 150 / 480;
                        secondSlot = new ImageSlot(2);
                        layoutParams1.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        marginLeft = size1 * 90 / 480;
                        marginTop = size1 * 68 / 480;
                        marginRight = size1 * 90 / 480;
                        marginBottom = size1 * 432 / 480;
                        firstSlot = new ImageSlot(1);
                        layoutParams0.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        marginLeft = size2 * 90 / 480;
                        marginTop = size2 * 432 / 480;
                        marginRight = size2 * 90 / 480;
                        marginBottom = size2 * 66 / 480;
                        secondSlot = new ImageSlot(2);
                        layoutParams1.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 50 / 480, marginTop = size1 * 54 / 480, marginRight = size1 * 142 / 480,
                                marginBottom = size1 * 440 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstSlot = new ImageSlot(1);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 145 / 480, marginTop = size2 * 426 / 480, marginRight = size2 * 42 / 480,
                                marginBottom = size2 * 66 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondSlot = new ImageSlot(2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_12.png";
                        break;
                    }
                    case 12: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        int size1 = squareSize;
                        Bitmap bitmap = createDouble13Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createDouble13Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_13.png";
                        break;
                    }
                    case 13: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        int size1 = squareSize;
                        Bitmap bitmap = createDouble14Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createDouble14Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_14.png";
                        break;
                    }
                    case 14: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        int size1 = squareSize;
                        Bitmap bitmap = createDouble15Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createDouble15Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 156 / 500, marginTop = size1 * 46 / 500, marginRight = size1 * 46 / 500,
                                marginBottom = size1 * 410 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstSlot = new ImageSlot(1);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 64 / 500, marginTop = size2 * 392 / 500, marginRight = size2 * 140 / 500,
                                marginBottom = size2 * 60 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondSlot = new ImageSlot(2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_16.png";
                        break;
                    }
                    case 16: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        Bitmap bitmap = createDouble17Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createDouble17Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_17.png";
                        break;
                    }
                    case 17: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 58 / 500, marginTop = size1 * 68 / 500, marginRight = size1 * 56 / 500,
                                marginBottom = size1 * 410 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstSlot = new ImageSlot(1);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 56 / 500, marginTop = size2 * 390 / 500, marginRight = size2 * 60 / 500,
                                marginBottom = size2 * 62 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondSlot = new ImageSlot(2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_18.png";
                        break;
                    }
                    case 18: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 36 / 500, marginTop = size1 * 36 / 500, marginRight = size1 * 200 / 500,
                                marginBottom = size1 * 258 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 192 / 500, marginTop = size2 * 256 / 500, marginRight = size2 * 42 / 500,
                                marginBottom = size2 * 32 / 500);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = frameWidth;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 178 / 500, marginTop = size1 * 28 / 500, marginRight = size1 * 68 / 500,
                                marginBottom = size1 * 412 / 500);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 45 / 500, marginTop = size2 * 380 / 500, marginRight = size2 * 162 / 500,
                                marginBottom = size2 * 34 / 500);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        path = doubleFramePath + "/double_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            case 3:
                switch (frameIndexSelected) {
                    case 0: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 48 / 480, marginTop = size1 * 142 / 480, marginRight = size1 * 55 / 480,
                                marginBottom = size1 * 444 / 480);
                        firstSlot = new ImageSlot(1);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        BitmapProcessor processor1 = new BitmapProcessor(photoBitmap);
                        firstImageView.setImageBitmap(processor1.getResult());
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 58 / 480, marginTop = size2 * 360 / 480, marginRight = size2 * 46 / 480,
                                marginBottom = size2 * 225 / 480);
                        secondSlot = new ImageSlot(2);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        BitmapProcessor processor2 = new BitmapProcessor(photoBitmap2);
                        secondImageView.setImageBitmap(processor2.getResult());
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 48 / 480, marginTop = size3 * 576 / 480, marginRight = size3 * 55 / 480,
                                marginBottom = size3 * 10 / 480);
                        thirdSlot = new ImageSlot(3);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        BitmapProcessor processor3 = new BitmapProcessor(photoBitmap3);
                        thirdImageView.setImageBitmap(processor3.getResult());
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_1.png";
                        break;
                    }
                    case 1: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 146 / 480, marginTop = size1 * 22 / 480, marginRight = size1 * 26 / 480,
                                marginBottom = size1 * 540 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 24 / 480, marginTop = size2 * 278 / 480, marginRight = size2 * 150 / 480,
                                marginBottom = size2 * 280 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 154 / 480, marginTop = size3 * 536 / 480, marginRight = size3 * 20 / 480,
                                marginBottom = size3 * 24 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_2.png";
                        break;
                    }
                    case 2: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 44 / 480, marginTop = size1 * 24 / 480, marginRight = size1 * 200 / 480,
                                marginBottom = size1 * 540 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 206 / 480, marginTop = size2 * 290 / 480, marginRight = size2 * 38 / 480,
                                marginBottom = size2 * 276 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 36 / 480, marginTop = size3 * 532 / 480, marginRight = size3 * 208 / 480,
                                marginBottom = size3 * 33 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_3.png";
                        break;
                    }
                    case 3: {
                        screenWidth = viewWidth;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 58 / 480, marginTop = size1 * 25 / 480, marginRight = size1 * 178 / 480,
                                marginBottom = size1 * 534 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 180 / 480, marginTop = size2 * 275 / 480, marginRight = size2 * 56 / 480,
                                marginBottom = size2 * 276 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 58 / 480, marginTop = size3 * 536 / 480, marginRight = size3 * 176 / 480,
                                marginBottom = size3 * 22 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_4.png";
                        break;
                    }
                    case 4: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 32 / 500, marginTop = size1 * 30 / 500, marginRight = size1 * 272 / 500,
                                marginBottom = size1 * 268 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 290 / 500, marginTop = size2 * 84 / 500, marginRight = size2 * 28 / 500,
                                marginBottom = size2 * 225 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 90 / 500, marginTop = size3 * 284 / 500, marginRight = size3 * 246 / 500,
                                marginBottom = size3 * 40 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_5.png";
                        break;
                    }
                    case 5: {
                        screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 18 / 500, marginTop = size1 * 62 / 500, marginRight = size1 * 228 / 500,
                                marginBottom = size1 * 186 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 302 / 500, marginTop = size2 * 24 / 500, marginRight = size2 * 22 / 500,
                                marginBottom = size2 * 298 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 262 / 500, marginTop = size3 * 272 / 500, marginRight = size3 * 34 / 500,
                                marginBottom = size3 * 24 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_6.png";
                        break;
                    }
                    case 6: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        int size1 = squareSize;
                        Bitmap bitmap = createTriple7Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createTriple7Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createTriple7Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_7.png";
                        break;
                    }
                    case 7: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        int size1 = squareSize;
                        Bitmap bitmap = createTriple8Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createTriple8Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createTriple8Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_8.png";
                        break;
                    }
                    case 8: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        Bitmap bitmap = createTriple9Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createTriple9Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createTriple9Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        Bitmap bitmap = createTriple10Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createTriple10Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createTriple10Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        Bitmap bitmap = createTriple11Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createTriple11Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createTriple11Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 106 / 500, marginTop = size1 * 32 / 500, marginRight = size1 * 106 / 500,
                                marginBottom = size1 * 496 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 108 / 500, marginTop = size2 * 262 / 500, marginRight = size2 * 106 / 500,
                                marginBottom = size2 * 263 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 108 / 500, marginTop = size3 * 496 / 500, marginRight = size3 * 106 / 500,
                                marginBottom = size3 * 40 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_12.png";
                        break;
                    }
                    case 12: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 256 / 480, marginTop = size1 * 36 / 480, marginRight = size1 * 24 / 480,
                                marginBottom = size1 * 404 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 250 / 480, marginTop = size2 * 430 / 480, marginRight = size2 * 24 / 480,
                                marginBottom = size2 * 30 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 25 / 480, marginTop = size3 * 366 / 480, marginRight = size3 * 252 / 480,
                                marginBottom = size3 * 88 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_13.png";
                        break;
                    }
                    case 13: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 32 / 500, marginTop = size1 * 60 / 500, marginRight = size1 * 262 / 500,
                                marginBottom = size1 * 234 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 248 / 500, marginTop = size2 * 84 / 500, marginRight = size2 * 44 / 500,
                                marginBottom = size2 * 80 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 60 / 500, marginTop = size3 * 278 / 500, marginRight = size3 * 262 / 500,
                                marginBottom = size3 * 45 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_14.png";
                        break;
                    }
                    case 14: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        Bitmap bitmap = createTriple15Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createTriple15Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createTriple15Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 160 / 480, marginTop = size1 * 20 / 480, marginRight = size1 * 28 / 480,
                                marginBottom = size1 * 494 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 22 / 480, marginTop = size2 * 312 / 480, marginRight = size2 * 218 / 480,
                                marginBottom = size2 * 248 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 180 / 480, marginTop = size3 * 575 / 480, marginRight = size3 * 85 / 480,
                                marginBottom = size3 * 14 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_16.png";
                        break;
                    }
                    case 16: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        int size1 = squareSize;
                        Bitmap bitmap = createTriple17Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createTriple17Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createTriple17Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_17.png";
                        break;
                    }
                    case 17: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        int size1 = squareSize;
                        Bitmap bitmap = createTriple18Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createTriple18Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createTriple18Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_18.png";
                        break;
                    }
                    case 18: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        Bitmap bitmap = createTriple19Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createTriple19Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createTriple19Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        path = tripleFramePath + "/triple_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 22 / 500, marginTop = size1 * 124 / 500, marginRight = size1 * 22 / 500,
                                marginBottom = size1 * 434 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 68 / 500, marginTop = size2 * 332 / 500, marginRight = size2 * 68 / 500,
                                marginBottom = size2 * 224 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 130 / 500, marginTop = size3 * 540 / 500, marginRight = size3 * 130 / 500,
                                marginBottom = size3 * 20 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        path = tripleFramePath + "/triple_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            case 4:
                switch (frameIndexSelected) {
                    case 0: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour1Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour1Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour1Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour1Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_1.png";
                        break;
                    }
                    case 1: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour2Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour2Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour2Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour2Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_2.png";
                        break;
                    }
                    case 2: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 42 / 500, marginTop = size1 * 42 / 500, marginRight = size1 * 270 / 500,
                                marginBottom = size1 * 326 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 285 / 500, marginTop = size2 * 42 / 500, marginRight = size2 * 80 / 500,
                                marginBottom = size2 * 276 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 265 / 500, marginTop = size3 * 274 / 500, marginRight = size3 * 48 / 500,
                                marginBottom = size3 * 92 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 74 / 500, marginTop = size4 * 224 / 500, marginRight = size4 * 292 / 500,
                                marginBottom = size4 * 90 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_3.png";
                        break;
                    }
                    case 3: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 172 / 500, marginTop = size1 * 10 / 500, marginRight = size1 * 172 / 500,
                                marginBottom = size1 * 332 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 333 / 500, marginTop = size2 * 172 / 500, marginRight = size2 * 10 / 500,
                                marginBottom = size2 * 172 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 172 / 500, marginTop = size3 * 333 / 500, marginRight = size3 * 170 / 500,
                                marginBottom = size3 * 10 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 10 / 500, marginTop = size4 * 172 / 500, marginRight = size4 * 333 / 500,
                                marginBottom = size4 * 172 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_4.png";
                        break;
                    }
                    case 4: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 74 / 500, marginTop = size1 * 74 / 500, marginRight = size1 * 250 / 500,
                                marginBottom = size1 * 250 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 250 / 500, marginTop = size2 * 74 / 500, marginRight = size2 * 74 / 500,
                                marginBottom = size2 * 250 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 250 / 500, marginTop = size3 * 250 / 500, marginRight = size3 * 74 / 500,
                                marginBottom = size3 * 74 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 74 / 500, marginTop = size4 * 250 / 500, marginRight = size4 * 250 / 500,
                                marginBottom = size4 * 74 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_5.png";
                        break;
                    }
                    case 5: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 30 / 500, marginTop = size1 * 30 / 500, marginRight = size1 * 250 / 500,
                                marginBottom = size1 * 250 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 250 / 500, marginTop = size2 * 30 / 500, marginRight = size2 * 30 / 500,
                                marginBottom = size2 * 250 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 250 / 500, marginTop = size3 * 250 / 500, marginRight = size3 * 30 / 500,
                                marginBottom = size3 * 30 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 30 / 500, marginTop = size4 * 250 / 500, marginRight = size4 * 250 / 500,
                                marginBottom = size4 * 30 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_6.png";
                        break;
                    }
                    case 6: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        int size1 = squareSize;
                        Bitmap bitmap = createFour7Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFour7Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFour7Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFour7Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_7.png";
                        break;
                    }
                    case 7: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour8Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour8Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour8Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour8Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_8.png";
                        break;
                    }
                    case 8: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour9Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour9Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour9Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour9Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour10Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour10Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour10Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour10Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setImageBitmap(bitmap3);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour11Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour11Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour11Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour11Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 30 / 480, marginTop = size1 * 62 / 480, marginRight = size1 * 195 / 480,
                                marginBottom = size1 * 535 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 256 / 480, marginTop = size2 * 240 / 480, marginRight = size2 * 22 / 480,
                                marginBottom = size2 * 306 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 202 / 480, marginTop = size3 * 562 / 480, marginRight = size3 * 22 / 480,
                                marginBottom = size3 * 32 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 20 / 480, marginTop = size4 * 320 / 480, marginRight = size4 * 258 / 480,
                                marginBottom = size4 * 226 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_12.png";
                        break;
                    }
                    case 12: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 14 / 480, marginTop = size1 * 25 / 480, marginRight = size1 * 252 / 480,
                                marginBottom = size1 * 410 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 250 / 480, marginTop = size2 * 23 / 480, marginRight = size2 * 20 / 480,
                                marginBottom = size2 * 420 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 252 / 480, marginTop = size3 * 412 / 480, marginRight = size3 * 18 / 480,
                                marginBottom = size3 * 30 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 18 / 480, marginTop = size4 * 406 / 480, marginRight = size4 * 248 / 480,
                                marginBottom = size4 * 30 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_13.png";
                        break;
                    }
                    case 13: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour14Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour14Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour14Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour14Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_14.png";
                        break;
                    }
                    case 14: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 20 / 480, marginTop = size1 * 75 / 480, marginRight = size1 * 257 / 480,
                                marginBottom = size1 * 542 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 240 / 480, marginTop = size2 * 45 / 480, marginRight = size2 * 34 / 480,
                                marginBottom = size2 * 574 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 254 / 480, marginTop = size3 * 254 / 480, marginRight = size3 * 25 / 480,
                                marginBottom = size3 * 362 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 30 / 480, marginTop = size4 * 278 / 480, marginRight = size4 * 244 / 480,
                                marginBottom = size4 * 326 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 20 / 480, marginTop = size1 * 46 / 480, marginRight = size1 * 242 / 480,
                                marginBottom = size1 * 536 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 246 / 480, marginTop = size2 * 212 / 480, marginRight = size2 * 15 / 480,
                                marginBottom = size2 * 370 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 20 / 480, marginTop = size3 * 382 / 480, marginRight = size3 * 244 / 480,
                                marginBottom = size3 * 198 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 246 / 480, marginTop = size4 * 538 / 480, marginRight = size4 * 15 / 480,
                                marginBottom = size4 * 42 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_16.png";
                        break;
                    }
                    case 16: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        Bitmap bitmap = createFour17Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFour17Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFour17Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFour17Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_17.png";
                        break;
                    }
                    case 17: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        int size1 = squareSize;
                        Bitmap bitmap = createFour18Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFour18Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFour18Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFour18Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_18.png";
                        break;
                    }
                    case 18: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        int size1 = squareSize;
                        Bitmap bitmap = createFour19Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFour19Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFour19Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFour19Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        path = fourFramePath + "/four_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 32 / 500, marginTop = size1 * 46 / 500, marginRight = size1 * 266 / 500,
                                marginBottom = size1 * 412 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 266 / 500, marginTop = size2 * 46 / 500, marginRight = size2 * 32 / 500,
                                marginBottom = size2 * 502 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 264 / 500, marginTop = size3 * 284 / 500, marginRight = size3 * 32 / 500,
                                marginBottom = size3 * 266 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 32 / 500, marginTop = size4 * 372 / 500, marginRight = size4 * 266 / 500,
                                marginBottom = size4 * 178 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        path = fourFramePath + "/four_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            case 5:
                switch (frameIndexSelected) {
                    case 0: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 32 / 480, marginTop = size1 * 64 / 480, marginRight = size1 * 270 / 480,
                                marginBottom = size1 * 556 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 234 / 480, marginTop = size2 * 30 / 480, marginRight = size2 * 22 / 480,
                                marginBottom = size2 * 550 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 124 / 480, marginTop = size3 * 286 / 480, marginRight = size3 * 124 / 480,
                                marginBottom = size3 * 282 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 268 / 480, marginTop = size4 * 576 / 480, marginRight = size4 * 32 / 480,
                                marginBottom = size4 * 46 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 24 / 480, marginTop = size5 * 555 / 480, marginRight = size5 * 238 / 480,
                                marginBottom = size5 * 28 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_1.png";
                        break;
                    }
                    case 1: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive2Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive2Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive2Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive2Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive2Slot5Bitmap(viewWidth, viewHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_2.png";
                        break;
                    }
                    case 2: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 16 / 480, marginTop = size1 * 24 / 480, marginRight = size1 * 264 / 480,
                                marginBottom = size1 * 572 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 265 / 480, marginTop = size2 * 24 / 480, marginRight = size2 * 14 / 480,
                                marginBottom = size2 * 572 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 109 / 480, marginTop = size3 * 233 / 480, marginRight = size3 * 108 / 480,
                                marginBottom = size3 * 234 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 16 / 480, marginTop = size4 * 573 / 480, marginRight = size4 * 264 / 480,
                                marginBottom = size4 * 26 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 270 / 480, marginTop = size5 * 573 / 480, marginRight = size5 * 15 / 480,
                                marginBottom = size5 * 26 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_3.png";
                        break;
                    }
                    case 3: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive4Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive4Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive4Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive4Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive4Slot5Bitmap(viewWidth, viewHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_4.png";
                        break;
                    }
                    case 4: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 28 / 500, marginTop = size1 * 28 / 500, marginRight = size1 * 292 / 500,
                                marginBottom = size1 * 296 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 210 / 500, marginTop = size2 * 28 / 500, marginRight = size2 * 28 / 500,
                                marginBottom = size2 * 298 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 272 / 500, marginTop = size3 * 206 / 500, marginRight = size3 * 30 / 500,
                                marginBottom = size3 * 160 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 210 / 500, marginTop = size4 * 338 / 500, marginRight = size4 * 30 / 500,
                                marginBottom = size4 * 30 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 30 / 500, marginTop = size5 * 206 / 500, marginRight = size5 * 292 / 500,
                                marginBottom = size5 * 30 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_5.png";
                        break;
                    }
                    case 5: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 18 / 500, marginTop = size1 * 18 / 500, marginRight = size1 * 328 / 500,
                                marginBottom = size1 * 328 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 328 / 500, marginTop = size2 * 18 / 500, marginRight = size2 * 18 / 500,
                                marginBottom = size2 * 328 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 174 / 500, marginTop = size3 * 174 / 500, marginRight = size3 * 174 / 500,
                                marginBottom = size3 * 174 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 328 / 500, marginTop = size4 * 328 / 500, marginRight = size4 * 18 / 500,
                                marginBottom = size4 * 18 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 18 / 500, marginTop = size5 * 328 / 500, marginRight = size5 * 328 / 500,
                                marginBottom = size5 * 18 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_6.png";
                        break;
                    }
                    case 6: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        int size1 = squareSize;
                        Bitmap bitmap = createFive7Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFive7Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFive7Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFive7Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createFive7Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_7.png";
                        break;
                    }
                    case 7: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        int size1 = squareSize;
                        Bitmap bitmap = createFive8Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFive8Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFive8Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFive8Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createFive8Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_8.png";
                        break;
                    }
                    case 8: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 10 / 500, marginTop = size1 * 28 / 500, marginRight = size1 * 335 / 500,
                                marginBottom = size1 * 278 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 170 / 500, marginTop = size2 * 60 / 500, marginRight = size2 * 166 / 500,
                                marginBottom = size2 * 218 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 340 / 500, marginTop = size3 * 132 / 500, marginRight = size3 * 10 / 500,
                                marginBottom = size3 * 186 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 252 / 500, marginTop = size4 * 320 / 500, marginRight = size4 * 10 / 500,
                                marginBottom = size4 * 10 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 10 / 500, marginTop = size5 * 288 / 500, marginRight = size5 * 255 / 500,
                                marginBottom = size5 * 10 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive10Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive10Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive10Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive10Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive10Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive11Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive11Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive11Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive11Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive11Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive12Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive12Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive12Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive12Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive12Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_12.png";
                        break;
                    }
                    case 12: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive13Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive13Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive13Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive13Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive13Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_13.png";
                        break;
                    }
                    case 13: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive14Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive14Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive14Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive14Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive14Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_14.png";
                        break;
                    }
                    case 14: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 20 / 480, marginTop = size1 * 20 / 480, marginRight = size1 * 194 / 480,
                                marginBottom = size1 * 484 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 290 / 480, marginTop = size2 * 20 / 480, marginRight = size2 * 14 / 480,
                                marginBottom = size2 * 452 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 290 / 480, marginTop = size3 * 360 / 480, marginRight = size3 * 14 / 480,
                                marginBottom = size3 * 174 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 28 / 480, marginTop = size4 * 598 / 480, marginRight = size4 * 198 / 480,
                                marginBottom = size4 * 16 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 30 / 480, marginTop = size5 * 384 / 480, marginRight = size5 * 206 / 480,
                                marginBottom = size5 * 216 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 26 / 500, marginTop = size1 * 95 / 500, marginRight = size1 * 262 / 500,
                                marginBottom = size1 * 434 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 258 / 500, marginTop = size2 * 24 / 500, marginRight = size2 * 28 / 500,
                                marginBottom = size2 * 520 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 258 / 500, marginTop = size3 * 248 / 500, marginRight = size3 * 28 / 500,
                                marginBottom = size3 * 236 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 256 / 500, marginTop = size4 * 524 / 500, marginRight = size4 * 28 / 500,
                                marginBottom = size4 * 22 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 26 / 500, marginTop = size5 * 342 / 500, marginRight = size5 * 262 / 500,
                                marginBottom = size5 * 150 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_16.png";
                        break;
                    }
                    case 16: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 146 / 500, marginTop = size1 * 92 / 500, marginRight = size1 * 132 / 500,
                                marginBottom = size1 * 500 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 248 / 500, marginTop = size2 * 276 / 500, marginRight = size2 * 32 / 500,
                                marginBottom = size2 * 316 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 250 / 500, marginTop = size3 * 472 / 500, marginRight = size3 * 128 / 500,
                                marginBottom = size3 * 92 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 100 / 500, marginTop = size4 * 424 / 500, marginRight = size4 * 276 / 500,
                                marginBottom = size4 * 140 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 28 / 500, marginTop = size5 * 276 / 500, marginRight = size5 * 290 / 500,
                                marginBottom = size5 * 352 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        path = fiveFramePath + "/five_17.png";
                        break;
                    }
                    case 17: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        int size1 = squareSize;
                        Bitmap bitmap = createFive18Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFive18Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFive18Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFive18Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createFive18Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_18.png";
                        break;
                    }
                    case 18: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        int size1 = squareSize;
                        Bitmap bitmap = createFive19Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createFive19Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createFive19Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createFive19Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createFive19Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        Bitmap bitmap = createFive20Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createFive20Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createFive20Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createFive20Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createFive20Slot5Bitmap(viewWidth, viewHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        path = fiveFramePath + "/five_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            case 6:
                switch (frameIndexSelected) {
                    case 0: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 42 / 480, marginTop = size1 * 104 / 480, marginRight = size1 * 242 / 480,
                                marginBottom = size1 * 500 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 242 / 480, marginTop = size2 * 104 / 480, marginRight = size2 * 42 / 480,
                                marginBottom = size2 * 500 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 242 / 480, marginTop = size3 * 304 / 480, marginRight = size3 * 42 / 480,
                                marginBottom = size3 * 302 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 242 / 480, marginTop = size4 * 500 / 480, marginRight = size4 * 42 / 480,
                                marginBottom = size4 * 104 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 42 / 480, marginTop = size5 * 500 / 480, marginRight = size5 * 242 / 480,
                                marginBottom = size5 * 104 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 42 / 480, marginTop = size6 * 304 / 480, marginRight = size6 * 242 / 480,
                                marginBottom = size6 * 302 / 480);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_1.png";
                        break;
                    }
                    case 1: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 4 / 480, marginTop = size1 * 42 / 480, marginRight = size1 * 156 / 480,
                                marginBottom = size1 * 594 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 324 / 480, marginTop = size2 * 146 / 480, marginRight = size2 * 4 / 480,
                                marginBottom = size2 * 338 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 300 / 480, marginTop = size3 * 465 / 480, marginRight = size3 * 4 / 480,
                                marginBottom = size3 * 170 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 156 / 480, marginTop = size4 * 372 / 480, marginRight = size4 * 172 / 480,
                                marginBottom = size4 * 42 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 4 / 480, marginTop = size5 * 208 / 480, marginRight = size5 * 324 / 480,
                                marginBottom = size5 * 282 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 156 / 480, marginTop = size6 * 208 / 480, marginRight = size6 * 156 / 480,
                                marginBottom = size6 * 428 / 480);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_2.png";
                        break;
                    }
                    case 2: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        int size1 = squareSize;
                        Bitmap bitmap = createSix3Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createSix3Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createSix3Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createSix3Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createSix3Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        int size6 = squareSize;
                        Bitmap bitmap5 = createSix3Slot6Bitmap(size6, size6);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_3.png";
                        break;
                    }
                    case 3: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        int size1 = squareSize;
                        Bitmap bitmap = createSix4Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createSix4Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createSix4Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createSix4Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createSix4Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        int size6 = squareSize;
                        Bitmap bitmap5 = createSix4Slot6Bitmap(size6, size6);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_4.png";
                        break;
                    }
                    case 4: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        int size1 = squareSize;
                        Bitmap bitmap = createSix5Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createSix5Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createSix5Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createSix5Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createSix5Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        int size6 = squareSize;
                        Bitmap bitmap5 = createSix5Slot6Bitmap(size6, size6);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_5.png";
                        break;
                    }
                    case 5: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 14 / 500, marginTop = size1 * 14 / 500, marginRight = size1 * 304 / 500,
                                marginBottom = size1 * 304 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 198 / 500, marginTop = size2 * 14 / 500, marginRight = size2 * 14 / 500,
                                marginBottom = size2 * 352 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 305 / 500, marginTop = size3 * 150 / 500, marginRight = size3 * 14 / 500,
                                marginBottom = size3 * 171 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 270 / 500, marginTop = size4 * 330 / 500, marginRight = size4 * 14 / 500,
                                marginBottom = size4 * 14 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 14 / 500, marginTop = size5 * 330 / 500, marginRight = size5 * 268 / 500,
                                marginBottom = size5 * 14 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 14 / 500, marginTop = size6 * 198 / 500, marginRight = size6 * 198 / 500,
                                marginBottom = size6 * 170 / 500);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_6.png";
                        break;
                    }
                    case 6: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        int size1 = squareSize;
                        Bitmap bitmap = createSix7Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createSix7Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createSix7Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createSix7Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createSix7Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        int size6 = squareSize;
                        Bitmap bitmap5 = createSix7Slot6Bitmap(size6, size6);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_7.png";
                        break;
                    }
                    case 7: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix8Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix8Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix8Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix8Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix8Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix8Slot6Bitmap(frameWidth, frameHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_8.png";
                        break;
                    }
                    case 8: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 6 / 500, marginTop = size1 * 6 / 500, marginRight = size1 * 294 / 500,
                                marginBottom = size1 * 545 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 208 / 500, marginTop = size2 * 6 / 500, marginRight = size2 * 6 / 500,
                                marginBottom = size2 * 544 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 6 / 500, marginTop = size3 * 208 / 500, marginRight = size3 * 294 / 500,
                                marginBottom = size3 * 342 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 295 / 500, marginTop = size4 * 402 / 500, marginRight = size4 * 6 / 500,
                                marginBottom = size4 * 177 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 294 / 500, marginTop = size5 * 576 / 500, marginRight = size5 * 6 / 500,
                                marginBottom = size5 * 6 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 6 / 500, marginTop = size6 * 545 / 500, marginRight = size6 * 208 / 500,
                                marginBottom = size6 * 6 / 500);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_9.png";
                        break;
                    }
                    case 9: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 44 / 480, marginTop = size1 * 70 / 480, marginRight = size1 * 245 / 480,
                                marginBottom = size1 * 518 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 246 / 480, marginTop = size2 * 72 / 480, marginRight = size2 * 46 / 480,
                                marginBottom = size2 * 518 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 245 / 480, marginTop = size3 * 292 / 480, marginRight = size3 * 46 / 480,
                                marginBottom = size3 * 294 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 245 / 480, marginTop = size4 * 516 / 480, marginRight = size4 * 46 / 480,
                                marginBottom = size4 * 72 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 46 / 480, marginTop = size5 * 516 / 480, marginRight = size5 * 246 / 480,
                                marginBottom = size5 * 72 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 45 / 480, marginTop = size6 * 294 / 480, marginRight = size6 * 245 / 480,
                                marginBottom = size6 * 294 / 480);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_10.png";
                        break;
                    }
                    case 10: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix11Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix11Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix11Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix11Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix11Slot5Bitmap(viewWidth, viewHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix11Slot6Bitmap(viewWidth, viewHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_11.png";
                        break;
                    }
                    case 11: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 10 / 500, marginTop = size1 * 38 / 500, marginRight = size1 * 336 / 500,
                                marginBottom = size1 * 432 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 174 / 500, marginTop = size2 * 80 / 500, marginRight = size2 * 172 / 500,
                                marginBottom = size2 * 390 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 336 / 500, marginTop = size3 * 128 / 500, marginRight = size3 * 10 / 500,
                                marginBottom = size3 * 342 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 12 / 500, marginTop = size4 * 342 / 500, marginRight = size4 * 326 / 500,
                                marginBottom = size4 * 126 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 176 / 500, marginTop = size5 * 386 / 500, marginRight = size5 * 174 / 500,
                                marginBottom = size5 * 86 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 338 / 500, marginTop = size6 * 434 / 500, marginRight = size6 * 10 / 500,
                                marginBottom = size6 * 35 / 500);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_12.png";
                        break;
                    }
                    case 12: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 30 / 480, marginTop = size1 * 38 / 480, marginRight = size1 * 260 / 480,
                                marginBottom = size1 * 530 / 480);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 264 / 480, marginTop = size2 * 46 / 480, marginRight = size2 * 26 / 480,
                                marginBottom = size2 * 560 / 480);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 255 / 480, marginTop = size3 * 272 / 480, marginRight = size3 * 32 / 480,
                                marginBottom = size3 * 290 / 480);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 255 / 480, marginTop = size4 * 538 / 480, marginRight = size4 * 36 / 480,
                                marginBottom = size4 * 68 / 480);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 30 / 480, marginTop = size5 * 526 / 480, marginRight = size5 * 258 / 480,
                                marginBottom = size5 * 38 / 480);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 32 / 480, marginTop = size6 * 304 / 480, marginRight = size6 * 258 / 480,
                                marginBottom = size6 * 302 / 480);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_13.png";
                        break;
                    }
                    case 13: {
                        screenWidth = viewWidth;
                        screenHeight = viewHeight;
                        canvasContainer.setLayoutParams(portraitLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix14Slot1Bitmap(viewWidth, viewHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix14Slot2Bitmap(viewWidth, viewHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix14Slot3Bitmap(viewWidth, viewHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix14Slot4Bitmap(viewWidth, viewHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix14Slot5Bitmap(viewWidth, viewHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix14Slot6Bitmap(viewWidth, viewHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_14.png";
                        break;
                    }
                    case 14: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix15Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix15Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix15Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix15Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix15Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix15Slot6Bitmap(frameWidth, frameHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_15.png";
                        break;
                    }
                    case 15: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix16Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix16Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix16Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix16Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix16Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix16Slot6Bitmap(frameWidth, frameHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_16.png";
                        break;
                    }
                    case 16: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        int size1 = screenWidth;
                        layoutParams0.setMargins(marginLeft = size1 * 8 / 500, marginTop = size1 * 8 / 500, marginRight = size1 * 254 / 500,
                                marginBottom = size1 * 294 / 500);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        firstImageView.setImageBitmap(photoBitmap);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot1 = firstSlot = new ImageSlot(1);
                        firstImageView.setOnTouchListener(slot1);
                        int size2 = screenWidth;
                        layoutParams1.setMargins(marginLeft = size2 * 254 / 500, marginTop = size2 * 8 / 500, marginRight = size2 * 130 / 500,
                                marginBottom = size2 * 254 / 500);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        secondImageView.setImageBitmap(photoBitmap2);
                        secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot2 = secondSlot = new ImageSlot(2);
                        secondImageView.setOnTouchListener(slot2);
                        int size3 = screenWidth;
                        layoutParams2.setMargins(marginLeft = size3 * 376 / 500, marginTop = size3 * 8 / 500, marginRight = size3 * 8 / 500,
                                marginBottom = size3 * 254 / 500);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        thirdImageView.setImageBitmap(photoBitmap3);
                        thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot3 = thirdSlot = new ImageSlot(3);
                        thirdImageView.setOnTouchListener(slot3);
                        int size4 = screenWidth;
                        layoutParams3.setMargins(marginLeft = size4 * 254 / 500, marginTop = size4 * 254 / 500, marginRight = size4 * 8 / 500,
                                marginBottom = size4 * 8 / 500);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fourthImageView.setImageBitmap(photoBitmap4);
                        fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot4 = fourthSlot = new ImageSlot(4);
                        fourthImageView.setOnTouchListener(slot4);
                        int size5 = screenWidth;
                        layoutParams4.setMargins(marginLeft = size5 * 8 / 500, marginTop = size5 * 364 / 500, marginRight = size5 * 254 / 500,
                                marginBottom = size5 * 8 / 500);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        fifthImageView.setImageBitmap(photoBitmap5);
                        fifthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot5 = fifthSlot = new ImageSlot(5);
                        fifthImageView.setOnTouchListener(slot5);
                        int size6 = screenWidth;
                        layoutParams5.setMargins(marginLeft = size6 * 8 / 500, marginTop = size6 * 214 / 500, marginRight = size6 * 254 / 500,
                                marginBottom = size6 * 144 / 500);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        sixthImageView.setImageBitmap(photoBitmap6);
                        sixthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageSlot slot6 = sixthSlot = new ImageSlot(6);
                        sixthImageView.setOnTouchListener(slot6);
                        path = sixFramePath + "/six_17.png";
                        break;
                    }
                    case 17: {
                        screenHeight = screenWidth = squareSize;
                        canvasContainer.setLayoutParams(squareLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        int size1 = squareSize;
                        Bitmap bitmap = createSix18Slot1Bitmap(size1, size1);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        int size2 = squareSize;
                        Bitmap bitmap1 = createSix18Slot2Bitmap(size2, size2);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        int size3 = squareSize;
                        Bitmap bitmap2 = createSix18Slot3Bitmap(size3, size3);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        int size4 = squareSize;
                        Bitmap bitmap3 = createSix18Slot4Bitmap(size4, size4);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        int size5 = squareSize;
                        Bitmap bitmap4 = createSix18Slot5Bitmap(size5, size5);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        int size6 = squareSize;
                        Bitmap bitmap5 = createSix18Slot6Bitmap(size6, size6);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_18.png";
                        break;
                    }
                    case 18: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix19Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix19Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix19Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix19Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix19Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix19Slot6Bitmap(frameWidth, frameHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_19.png";
                        break;
                    }
                    case 19: {
                        screenWidth = frameWidth;
                        screenHeight = frameHeight;
                        canvasContainer.setLayoutParams(frameLayoutParams);
                        firstSlotContainer.setLayoutParams(layoutParams0);
                        secondSlotContainer.setLayoutParams(layoutParams1);
                        thirdSlotContainer.setLayoutParams(layoutParams2);
                        fourthSlotContainer.setLayoutParams(layoutParams3);
                        fifthSlotContainer.setLayoutParams(layoutParams4);
                        sixthSlotContainer.setLayoutParams(layoutParams5);
                        Bitmap bitmap = createSix20Slot1Bitmap(frameWidth, frameHeight);
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(bitmap);
                        ImageSlot slot1 = new ImageSlot(1);
                        firstSlot = slot1;
                        slot1.hasMoved = true;
                        slot1.active = true;
                        firstSlot.currentMatrix.set(firstMatrix);
                        firstImageView.setOnTouchListener(firstSlot);
                        Bitmap bitmap1 = createSix20Slot2Bitmap(frameWidth, frameHeight);
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(bitmap1);
                        ImageSlot slot2 = new ImageSlot(2);
                        secondSlot = slot2;
                        slot2.hasMoved = true;
                        slot2.active = true;
                        secondSlot.currentMatrix.set(secondMatrix);
                        secondImageView.setOnTouchListener(secondSlot);
                        Bitmap bitmap2 = createSix20Slot3Bitmap(frameWidth, frameHeight);
                        thirdImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thirdImageView.setImageBitmap(bitmap2);
                        ImageSlot slot3 = new ImageSlot(3);
                        thirdSlot = slot3;
                        slot3.hasMoved = true;
                        slot3.active = true;
                        thirdSlot.currentMatrix.set(thirdMatrix);
                        thirdImageView.setOnTouchListener(thirdSlot);
                        Bitmap bitmap3 = createSix20Slot4Bitmap(frameWidth, frameHeight);
                        fourthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fourthImageView.setImageBitmap(bitmap3);
                        ImageSlot slot4 = new ImageSlot(4);
                        fourthSlot = slot4;
                        slot4.hasMoved = true;
                        slot4.active = true;
                        fourthSlot.currentMatrix.set(fourthMatrix);
                        fourthImageView.setOnTouchListener(fourthSlot);
                        Bitmap bitmap4 = createSix20Slot5Bitmap(frameWidth, frameHeight);
                        fifthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fifthImageView.setImageBitmap(bitmap4);
                        ImageSlot slot5 = new ImageSlot(5);
                        fifthSlot = slot5;
                        slot5.hasMoved = true;
                        slot5.active = true;
                        fifthSlot.currentMatrix.set(fifthMatrix);
                        fifthImageView.setOnTouchListener(fifthSlot);
                        Bitmap bitmap5 = createSix20Slot6Bitmap(frameWidth, frameHeight);
                        sixthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        sixthImageView.setImageBitmap(bitmap5);
                        ImageSlot slot6 = new ImageSlot(6);
                        sixthSlot = slot6;
                        slot6.hasMoved = true;
                        slot6.active = true;
                        sixthSlot.currentMatrix.set(sixthMatrix);
                        sixthImageView.setOnTouchListener(sixthSlot);
                        path = sixFramePath + "/six_20.png";
                        break;
                    }
                    default:
                        break;
                }
                backgroundImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
            default:
                break;
        }
        // differences between the last stored right/left and bottom/top margins
        marginWidthDiff = marginRight - marginLeft;
        marginHeightDiff = marginBottom - marginTop;
    }
}
