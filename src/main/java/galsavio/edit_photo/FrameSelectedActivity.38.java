/*
 * Builds a collage screen that places one to six photos into frame slots and lets the user choose
 * frames from a horizontal list. onCreate reads the slot count from the "current_frame" extra and
 * copies that many bitmaps from BitmapUtils' shared fields. It then attaches one
 * FrameTouchListener per used slot, hides the unused slot views, and picks the matching frame-name
 * array and index loader. Sizing has to wait for the first global layout pass, because only then
 * is the center container's height known; the portrait, 2:3 and square layout params and the blank
 * output bitmap are computed there, and then applyFrameLayout is called with the "position" extra.
 * Two dialogs are built up front: a loading dialog that cannot be cancelled, and a confirm dialog
 * whose buttons route to dismiss, keep-editing and picker handlers.
 */
package galsavio.edit_photo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import dragdrop.ImageDragListener;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own drag and gesture listener: the GestureDetector built in onCreate is
 * given this activity, so gesture callbacks arrive here.
 */
public class FrameSelectedActivity extends base.BaseActivity implements
        View.OnDragListener, GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;

    private Dialog loadingDialog;
    private Dialog confirmDialog;
    private ImageView confirmPreview;
    /**
     * Set in the layout callback from minOf over the window-manager display width and the display
     * height minus the center container's measured height; zero until that callback runs.
     */
    private int squareSize; // Side length for square

    private RelativeLayout canvasContainer;

    /**
     * Portrait canvas size at a 1080:1800 (0.6) width-to-height ratio, filled in by the layout
     * callback; both stay zero before it.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Mutable copies of BitmapUtils' first to sixth bitmaps, in that order across these six
     * fields; a field stays null when its slot is unused or its source was null.
     */
    private Bitmap photoBitmap;
    private Bitmap photoBitmap2;
    private Bitmap photoBitmap3;
    private Bitmap bottomBitmap;
    private Bitmap accentBitmap;
    private Bitmap bitmapFrame4;


    /**
     * Holds the "position" extra; it is passed to applyFrameLayout only after the sizes below are
     * computed.
     */
    private int frameType;
    private RelativeLayout centerContainer;
    /**
     * Blank ARGB_8888 bitmap exactly viewWidth by viewHeight, created in the layout callback; null
     * before it.
     */
    private Bitmap framedBitmap;

    /**
     * Slot order used by the listeners: firstImageView is slot 1, topImageView 2, secondImageView
     * 3, bottomImageView 4, backImageView 5 and bottomImageView2 6; onCreate hides every view past
     * the chosen count.
     */
    private ImageView bottomImageView;
    private ImageView bottomImageView2;
    private ImageView backImageView;
    private ImageView firstImageView;
    private ImageView secondImageView;

    private ImageView topImageView;
    private int position;
    /**
     * Frame directories, one per slot count from single to six, each built from
     * BitmapUtils.getBasePath plus a fixed suffix in onCreate.
     */
    private String firstFramesPath;

    private String doubleFramePath;
    private String frameDir3;
    private String fourFramePath;
    private String fiveFramePath;
    private String frameDir6;
    /**
     * Number of photo slots, from the "current_frame" extra; only 1 to 6 match a switch case, so
     * the default 0 leaves no photos, no listeners and all six views visible.
     */
    private int currentFrame;
    /**
     * Points at one of the shared icon-name arrays, picked by currentFrame; stays null if no case
     * matches.
     */
    private String[] activeFrameNames;


    private RelativeLayout bottomLayout;
    private RelativeLayout firstSlotContainer;
    private RelativeLayout editContainer;
    private RelativeLayout layoutThree;
    private RelativeLayout bottomContainer;
    private RelativeLayout fifthSlotContainer;
    private RelativeLayout layoutSix;

    private ImageView backgroundImages;
    private ImageView backgroundImageView;

    /**
     * These three are assigned only inside the layout callback and are null before it runs.
     */
    private RelativeLayout.LayoutParams portraitLayoutParams;  // Portrait canvas size
    private RelativeLayout.LayoutParams squareLayoutParams;    // Square frame size

    private RelativeLayout.LayoutParams centerLayoutParams;    // 2:3 center frame size
    private FrameAdapter frameAdapter;

    /**
     * One listener per slot, each built with its slot number 1 to 6; listeners are created only
     * for slots in use, so the rest stay null.
     */
    private FrameTouchListener primaryTouchListener;
    private FrameTouchListener topTouchListener;
    private FrameTouchListener slotThree;
    private FrameTouchListener bottomTouchHandler;
    private FrameTouchListener backState;
    private FrameTouchListener bottomTouchState;

    private File currentDir;
    RecyclerView frameList;
    /**
     * Item sizes for the frame list, all derived from a 70 dp base in onCreate.
     */
    private FrameLayout.LayoutParams layoutParamsWide, borderLayoutParams, layoutParamsTall;
    DisplayMetrics displayMetrics;
    private int frameWidth;
    private int frameHeight;
    /**
     * Collects the copied photos in slot order for counts two to six; the single-photo case never
     * adds to it, and null sources are skipped, so its size can be smaller than the slot count.
     */
    private ArrayList<Bitmap> loadedBitmaps = new ArrayList<>();
    RelativeLayout.LayoutParams fullScreenParams;
    /**
     * frameCount is assigned the display height in pixels and pageCount the display width, both in
     * onCreate.
     */
    int frameCount;
    int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_frame_selected);
        // Passing the activity makes it the OnGestureListener for this detector.
        gestureDetector = new GestureDetector(this);
        centerContainer = (RelativeLayout) findViewById(ViewIds.center_container);
        firstImageView = (ImageView) findViewById(ViewIds.first_image);
        topImageView = (ImageView) findViewById(ViewIds.top_image);
        secondImageView = (ImageView) findViewById(ViewIds.second_image);
        bottomImageView = (ImageView) findViewById(ViewIds.bottom_image);
        backImageView = (ImageView) findViewById(ViewIds.back_image);
        bottomImageView2 = (ImageView) findViewById(ViewIds.bottom_image2);
        backgroundImages = (ImageView) findViewById(ViewIds.background_images);
        backgroundImageView = (ImageView) findViewById(ViewIds.background_image);
        // The loading dialog is built once here; its inflated layout must contain loading_text,
        // which is looked up through the dialog below.
        loadingDialog = new Dialog(this);
        @SuppressLint("InflateParams")
        View inflatedText = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.loading_dialog, null);
        loadingDialog.setContentView(inflatedText);

        if (loadingDialog.getWindow() != null) {
            // Fixed at 400 by 400 pixels, centered, on a transparent window background so only the
            // inflated layout shows.
            loadingDialog.getWindow().getAttributes().width = 400;
            loadingDialog.getWindow().getAttributes().height = 400;
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Neither the back button nor a tap outside closes it, so it stays up until code dismisses
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // This lookup works only because setContentView on the dialog ran first.
        TextView textView = (TextView) loadingDialog.findViewById(ViewIds.loading_text);
        textView.setTypeface(null, Typeface.BOLD); // Set bold
        textView.setText(StringIds.loading_dialog_text);
        // Each directory is the base path plus "/Edit Photo/" and a suffix for one slot count.
        firstFramesPath = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.single";
        doubleFramePath = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.double";
        frameDir3 = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.triple";
        fourFramePath = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.four";
        fiveFramePath = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.five";
        frameDir6 = BitmapUtils.getBasePath(getApplicationContext()) + "/Edit Photo/.six";
        // Layout setup
        bottomLayout = (RelativeLayout) findViewById(ViewIds.bottom_layout);
        firstSlotContainer = (RelativeLayout) findViewById(ViewIds.first_slot_container);
        editContainer = (RelativeLayout) findViewById(ViewIds.edit_container);
        layoutThree = (RelativeLayout) findViewById(ViewIds.layout_three);
        bottomContainer = (RelativeLayout) findViewById(ViewIds.bottom_container);
        fifthSlotContainer = (RelativeLayout) findViewById(ViewIds.fifth_slot_container);
        layoutSix = (RelativeLayout) findViewById(ViewIds.layout_six);

// === Get Intent Data ===
        position = getIntent().getIntExtra("position", 0);


        // currentFrame picks how many photos and slots are used, while position is kept in
        // frameType for the layout callback.
        currentFrame = getIntent().getIntExtra("current_frame", 0);
        this.frameType = position;


        // Each case copies the first N shared bitmaps with copy(config, true), so later edits
        // change mutable copies and never the BitmapUtils originals. A null source only shows a
        // short toast (duration 0 is LENGTH_SHORT), leaves that field null, and setup goes on.
        switch (currentFrame) {
            // Single slot: the copy is not added to loadedBitmaps, unlike in every other case.
            case 1://single
                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);

                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                activeFrameNames = singleIconUrls;
                // Each count has its own loader: loadFirstFrameIndexes here, then
                // loadFrameIndexes, loadFrameIndices, loadFrameIndexes2, loadPhotoIndexes and
                // loadSecondFrameIndexes for two to six.
                loadFirstFrameIndexes();
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                // Only slot 1 handles touch; the other five views are set to GONE, so they take no
                // space in the layout.
                this.topImageView.setVisibility(View.GONE);
                this.secondImageView.setVisibility(View.GONE);
                this.bottomImageView.setVisibility(View.GONE);
                this.backImageView.setVisibility(View.GONE);
                this.bottomImageView2.setVisibility(View.GONE);


                break;
            case 2://double
                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.secondBitmap != null) {
                    this.photoBitmap2 = BitmapUtils.secondBitmap.copy(BitmapUtils.secondBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap2);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                this.activeFrameNames = doubleIconUrls;

                loadFrameIndexes();
                // Slot 1 is firstImageView and slot 2 is topImageView, the same pairing every
                // larger case keeps.
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                this.topTouchListener = new FrameTouchListener(2);
                this.topImageView.setOnTouchListener(topTouchListener);
                this.secondImageView.setVisibility(View.GONE);
                this.bottomImageView.setVisibility(View.GONE);
                this.backImageView.setVisibility(View.GONE);
                this.bottomImageView2.setVisibility(View.GONE);

                break;
            case 3://triple

                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.secondBitmap != null) {
                    this.photoBitmap2 = BitmapUtils.secondBitmap.copy(BitmapUtils.secondBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap2);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.thirdBitmap != null) {
                    this.photoBitmap3 = BitmapUtils.thirdBitmap.copy(BitmapUtils.thirdBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap3);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                this.activeFrameNames = tripleIconUrls;


                loadFrameIndices();
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                this.topTouchListener = new FrameTouchListener(2);
                this.topImageView.setOnTouchListener(topTouchListener);
                // slotThree is the listener for secondImageView, which is the third slot.
                this.slotThree = new FrameTouchListener(3);
                this.secondImageView.setOnTouchListener(slotThree);
                this.bottomImageView.setVisibility(View.GONE);
                this.backImageView.setVisibility(View.GONE);
                this.bottomImageView2.setVisibility(View.GONE);
                break;
            case 4:
                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.secondBitmap != null) {
                    this.photoBitmap2 = BitmapUtils.secondBitmap.copy(BitmapUtils.secondBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap2);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.thirdBitmap != null) {
                    this.photoBitmap3 = BitmapUtils.thirdBitmap.copy(BitmapUtils.thirdBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap3);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.fourthBitmap != null) {
                    // The fourth photo goes into bottomBitmap, and bottomImageView becomes slot 4.
                    this.bottomBitmap = BitmapUtils.fourthBitmap.copy(BitmapUtils.fourthBitmap.getConfig(), true);
                    loadedBitmaps.add(bottomBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                this.activeFrameNames = fourIconUrls;
                loadFrameIndexes2();
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                this.topTouchListener = new FrameTouchListener(2);
                this.topImageView.setOnTouchListener(topTouchListener);
                this.slotThree = new FrameTouchListener(3);
                this.secondImageView.setOnTouchListener(slotThree);
                this.bottomTouchHandler = new FrameTouchListener(4);
                this.bottomImageView.setOnTouchListener(bottomTouchHandler);
                // Only backImageView and bottomImageView2 are hidden for four slots.
                this.backImageView.setVisibility(View.GONE);
                this.bottomImageView2.setVisibility(View.GONE);
                break;
            case 5:
                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.secondBitmap != null) {
                    this.photoBitmap2 = BitmapUtils.secondBitmap.copy(BitmapUtils.secondBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap2);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.thirdBitmap != null) {
                    this.photoBitmap3 = BitmapUtils.thirdBitmap.copy(BitmapUtils.thirdBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap3);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.fourthBitmap != null) {
                    this.bottomBitmap = BitmapUtils.fourthBitmap.copy(BitmapUtils.fourthBitmap.getConfig(), true);
                    loadedBitmaps.add(bottomBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.fifthBitmap != null) {
                    // The fifth photo goes into accentBitmap; backImageView becomes slot 5, and
                    // only bottomImageView2 is hidden.
                    this.accentBitmap = BitmapUtils.fifthBitmap.copy(BitmapUtils.fifthBitmap.getConfig(), true);
                    loadedBitmaps.add(accentBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                this.activeFrameNames = fiveIconUrls;
                loadPhotoIndexes();
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                this.topTouchListener = new FrameTouchListener(2);
                this.topImageView.setOnTouchListener(topTouchListener);
                this.slotThree = new FrameTouchListener(3);
                this.secondImageView.setOnTouchListener(slotThree);
                this.bottomTouchHandler = new FrameTouchListener(4);
                this.bottomImageView.setOnTouchListener(bottomTouchHandler);
                this.backState = new FrameTouchListener(5);
                this.backImageView.setOnTouchListener(backState);
                this.bottomImageView2.setVisibility(View.GONE);
                break;
            case 6:
                if (BitmapUtils.firstBitmap != null) {
                    this.photoBitmap = BitmapUtils.firstBitmap.copy(BitmapUtils.firstBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.secondBitmap != null) {
                    this.photoBitmap2 = BitmapUtils.secondBitmap.copy(BitmapUtils.secondBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap2);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.thirdBitmap != null) {
                    this.photoBitmap3 = BitmapUtils.thirdBitmap.copy(BitmapUtils.thirdBitmap.getConfig(), true);
                    loadedBitmaps.add(photoBitmap3);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.fourthBitmap != null) {
                    this.bottomBitmap = BitmapUtils.fourthBitmap.copy(BitmapUtils.fourthBitmap.getConfig(), true);
                    loadedBitmaps.add(bottomBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.fifthBitmap != null) {
                    this.accentBitmap = BitmapUtils.fifthBitmap.copy(BitmapUtils.fifthBitmap.getConfig(), true);
                    loadedBitmaps.add(accentBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                if (BitmapUtils.sixthBitmap != null) {
                    // The sixth photo goes into bitmapFrame4; in this case all six views stay
                    // visible and each gets a listener.
                    this.bitmapFrame4 = BitmapUtils.sixthBitmap.copy(BitmapUtils.sixthBitmap.getConfig(), true);
                    loadedBitmaps.add(bitmapFrame4);
                } else {
                    Toast.makeText(getApplicationContext(), "failed to load bitmap.", 0).show();
                }
                // iconUrls is the six-slot name array.
                this.activeFrameNames = iconUrls;

                loadSecondFrameIndexes();
                this.primaryTouchListener = new FrameTouchListener(1);
                this.firstImageView.setOnTouchListener(primaryTouchListener);
                this.topTouchListener = new FrameTouchListener(2);
                this.topImageView.setOnTouchListener(topTouchListener);
                this.slotThree = new FrameTouchListener(3);
                this.secondImageView.setOnTouchListener(slotThree);
                this.bottomTouchHandler = new FrameTouchListener(4);
                this.bottomImageView.setOnTouchListener(bottomTouchHandler);
                this.backState = new FrameTouchListener(5);
                this.backImageView.setOnTouchListener(backState);
                this.bottomTouchState = new FrameTouchListener(6);
                this.bottomImageView2.setOnTouchListener(bottomTouchState);
                break;
        }

        new ProgressDialog(this).setMessage("Saving...");

        // Get screen dimensions
        displayMetrics = new DisplayMetrics();
        // Display size from the window manager; squareSize in the layout callback is computed from
        // this object.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        frameList = findViewById(ViewIds.frame_list);

        // A second metrics object from resources; the portrait and 2:3 sizes in the layout
        // callback are computed from this one, not from displayMetrics.
        DisplayMetrics displayMetrics1 = getResources().getDisplayMetrics();

        // Frame list item sizes
        final int itemWidth = dpToPx(70.0F, getApplicationContext());
        // If dpToPx returns 210, itemHeight = 210 * 200 / 120 = 350 and narrowWidth = 350 * 200 /
        // 300 = 233, since integer division drops the fraction.
        int itemHeight = (itemWidth * 200) / 120;
        int narrowWidth = (itemHeight * 200) / 300;
        // With those numbers the params are 210x350, 233x350, and a 350x350 square for
        // layoutParamsTall.
        layoutParamsWide = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        borderLayoutParams = new FrameLayout.LayoutParams(narrowWidth, itemHeight);
        layoutParamsTall = new FrameLayout.LayoutParams(itemHeight, itemHeight);
        // Horizontal and not reversed, so the first frame sits at the left.
        LinearLayoutManager frameLayoutManager = new LinearLayoutManager(FrameSelectedActivity.this, LinearLayoutManager.HORIZONTAL, false);
        frameList.setLayoutManager(frameLayoutManager);
        // The adapter is given the application context rather than the activity.
        frameAdapter = new FrameAdapter(getApplicationContext());
        frameList.setAdapter(frameAdapter);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        frameCount = metrics.heightPixels;
        pageCount = metrics.widthPixels;
        fullScreenParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Canvas container setup
        canvasContainer = (RelativeLayout) findViewById(ViewIds.canvas_container);
        // Sizing waits for layout because centerContainer's measured height is zero before the
        // first measure pass; the listener removes itself at the end, so the body runs once.
        canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int centerBottomHeight = centerContainer.getMeasuredHeight();

                // This remaining height feeds only squareSize; screenHeight below subtracts the
                // same container height from the resources metrics.
                int remainingHeight = displayMetrics.heightPixels - centerBottomHeight;  // Remaining height after center container

                squareSize = minOf(displayMetrics.widthPixels, remainingHeight);
                int screenWidth = displayMetrics1.widthPixels;
                int screenHeight = displayMetrics1.heightPixels - centerBottomHeight;  // Remaining screen height after center container

                // Apply aspect ratio for portrait photos (1080 x 1800)
                float aspectRatio = (float) 1080 / 1800;
                // Example: with a 1080-pixel-wide screen and 1500 pixels remaining, viewHeight =
                // 1500 and viewWidth = (int)(1500 * 0.6) = 900, which fits, so no clamp is
                // applied.
                viewHeight = screenHeight;
                viewWidth = (int) (screenHeight * aspectRatio);

                // Ensure the view width doesn't exceed the screen width
                if (viewWidth > screenWidth) {
                    // When the space is tall and narrow, the width is pinned to the screen width
                    // and the height recomputed as width / 0.6. With 1080 wide and 2000 remaining,
                    // 1200 is clamped to 1080 and the height becomes about 1800; the int cast
                    // truncates float error, so it can land one pixel low.
                    viewWidth = screenWidth;
                    viewHeight = (int) (screenWidth / aspectRatio);
                }

                // Set layout parameters with calculated width and height
                portraitLayoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
                portraitLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);  // Center it in the parent
                // At 900 by 1500 this bitmap takes 900 * 1500 * 4 = 5,400,000 bytes; it is
                // allocated once, because the listener is removed below.
                framedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

                // Enable drag and drop for each image slot
                firstImageView.setOnDragListener(new ImageDragListener(firstImageView));
                // All six slot views get a drag listener, including the ones hidden as GONE.
                topImageView.setOnDragListener(new ImageDragListener(topImageView));
                secondImageView.setOnDragListener(new ImageDragListener(secondImageView));
                bottomImageView.setOnDragListener(new ImageDragListener(bottomImageView));
                backImageView.setOnDragListener(new ImageDragListener(backImageView));
                bottomImageView2.setOnDragListener(new ImageDragListener(bottomImageView2));

                // Set the dimensions for the center container
                frameHeight = screenHeight;
                // 0.6666667 is two thirds: with 1500 pixels remaining, frameWidth = 1000, which is
                // under 1080, so frameHeight stays 1500.
                frameWidth = (int) (screenHeight * 0.6666667f); // Adjust frame width to maintain 2:3 ratio

                // If frame width exceeds screen width, scale down
                if (frameWidth > screenWidth) {
                    // Clamped case: the width becomes the screen width and the height is width /
                    // (2/3), 1.5 times as large, so 1080 gives roughly 1620 after truncation.
                    frameWidth = screenWidth;
                    frameHeight = (int) (screenWidth / 0.6666667f);
                }

                // Apply layout parameters for center frame
                centerLayoutParams = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
                centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Set the square layout parameters
                squareLayoutParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
                squareLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Called only after the three param sets and framedBitmap have been assigned, so
                // anything it reads from those fields already holds a value.
                applyFrameLayout(frameType);
                // Removing the listener keeps later layout passes from recomputing the sizes and
                // allocating another framedBitmap.
                canvasContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The main share button passes its clicked view to shareFramedPhoto.
        findViewById(ViewIds.share_frame_button).setOnClickListener(v -> {

            shareFramedPhoto(v);

        });
        // Initialize confirmDialog
        confirmDialog = new Dialog(FrameSelectedActivity.this);
        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflate the custom dialog layout
        @SuppressLint("InflateParams")
        View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.confirm_dialog, null);

        confirmDialog.setContentView(dialogView);
        // Unlike the loading dialog, this one can be closed with the back button.
        confirmDialog.setCancelable(true);

        if (confirmDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialog.getWindow().setGravity(Gravity.CENTER);
        }

        // Find views in the dialog
        confirmPreview = dialogView.findViewById(ViewIds.confirm_preview); // Preview ImageView
        ImageView cancelButton = dialogView.findViewById(ViewIds.cancel_button); // Cancel Button
        Button continueEditingButton = dialogView.findViewById(ViewIds.continue_editing_button); // Continue Editing Button
        Button shareButton = dialogView.findViewById(ViewIds.share_button); // Share Button

        // Set listeners for dialog buttons
        cancelButton.setOnClickListener(v -> {
            // Cancel goes to dismissDialog, while continue-editing below goes to the separate
            // dismissDialogSafely.
            dismissDialog(v);

        });

        continueEditingButton.setOnClickListener(v -> {

            dismissDialogSafely(v);

        });

        shareButton.setOnClickListener(v -> {
            // The dialog's share button calls openPhotoPicker with the clicked view.
            openPhotoPicker(v);

        });
    }
}
