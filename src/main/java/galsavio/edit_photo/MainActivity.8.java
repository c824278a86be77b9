package galsavio.edit_photo;

import app.editor.swatch.BitmapAdapter;
import app.editor.swatch.OptionAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseActivity;
import galsavio.edit_photo.stickerView.StickerViewString;
import java.util.ArrayList;
import res.ColorResources;
import app.res.DrawingView;
import app.res.LayoutIds;
import res.PanelClickListener;
import res.ViewIds;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {
    private RelativeLayout imageFrame;
    private int alternateIndex;
    private int lastFilterIndex;
    private LinearLayout lightPanel;
    private boolean imageApplied;
    private StickerViewString stickerTextView;
    private LinearLayout colorPanel2;
    private EditText textInput;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    private Animation fadeInAnim;
    private Dialog textDialog;
    private Animation fadeOutAnim;
    private RelativeLayout adjustPanel2;
    private Bitmap originalBitmap2;
    private DisplayMetrics displayMetrics;
    private ImageView layerIcon;
    private ImageView bgImage;
    private boolean fromCustomGallery;
    private TextView titleView;
    private String currentImagePath;
    private String currentImagePath2;
    private int colorPosition;
    private float startX;
    private RecyclerView filterRecycler;
    private float startY;
    private Bitmap filteredBitmap2;
    private RelativeLayout canvasLayout;
    private Bitmap currentBitmap;
    private DrawingView eraseView;
    private SeekBar rotationSeekBar;
    private ImageView beforeImage;
    private int currentImageIndex;
    private ImageView eraserIcon;
    private RelativeLayout bottomToolPanel;
    private boolean hasLoaded;
    private ImageView afterImage;
    private RelativeLayout bottomBar3;
    private int savedIndex;
    private ImageView firstTabIcon;
    private int cropMode;
    private boolean navigatePrevious;
    private RelativeLayout canvasLayout2;
    private Bitmap blendedBitmap;
    private int defaultBackgroundIndex;
    private SeekBar effectSeekBar;
    private int currentFilterPosition;
    private ImageView borderImage;
    private String flagPrefix;
    private RelativeLayout adHolder;
    private Bitmap originalBitmap3;
    ImageView brushPreview;
    private ImageView effectImageView;
    private BitmapAdapter filterAdapter;
    private ImageView extraIcon;
    private RecyclerView filterListView;
    private ImagePagerAdapter pagerAdapter;
    private RecyclerView fontListView;
    private boolean hasExtraImage;
    private RecyclerView bgListView;
    private RelativeLayout mainPanel;
    private int maxPreviewHeight;
    private Bitmap cachedBitmap2;
    private int baseHeight;
    private int expectedSize;
    private RelativeLayout controlsPanel;
    Bitmap baseBitmap;
    private int itemCount;
    private String defaultImagePath;
    private int selectedPosition;
    private RelativeLayout applyPanel2;
    private int canvasWidth;
    private int canvasHeight;
    private ImageView colorFilterView;
    private ImageView colorIconView;
    private LinearLayout colorPanelLayout2;
    private int containerWidth;
    private LinearLayout filterPanel;
    private SeekBar redSeek;
    private int containerHeight;
    private Bitmap sourceBitmap;
    private LinearLayout imagePanel;
    private SeekBar greenSeek;
    private Bitmap resultBitmap;
    private LinearLayout backgroundPanel;
    private SeekBar blueSeek;
    private boolean isPendingTransform;
    private ImageMatrixTouchListener touchListener;
    private LinearLayout effectButton;
    /**
     * These numbers identify tool slots stored in selectedToolSlot. A value of 0 means no tool is
     * open.
     */
    private int modeBrush = 4;
    private int modeRotate = 7;
    private int modeColor = 9;
    private int modeConfirm = 10;
    private int applyMode = 17;
    private int modeBlur = 19;
    private int selectedToolSlot = 0;
    private int lastColorIndex = -1;
    private int activeFlag = 0;
    private int lastFlowerIndex = -1;
    private ArrayList<String> imagePathList = new ArrayList<>();
    private ArrayList<Bitmap> imageBitmapList = new ArrayList<>();
    private int blurRadius = 4;
    private int loadState = -1;
    private int currentBrushIndex = 0;
    private int pendingIndex = -1;
    private int shadowRadius = 1;
    private int filterIndex = 1;
    private int overlayIndex = 1;
    /**
     * -16777216 is the ARGB value 0xFF000000, opaque black, and it is the initial shadow color.
     */
    private int backgroundColor = -16777216;

    private void showTextStylePanel() {
        colorIconView.getDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), ColorResources.toolSelected), PorterDuff.Mode.SRC_ATOP);


        // 128 is the midpoint of a default 0 to 255 SeekBar range. Progress is set before the
        // listeners are attached, so these resets do not fire seekChangeListener with stale
        // values.
        redSeek.setProgress(128);
        greenSeek.setProgress(128);
        blueSeek.setProgress(128);


        colorPanelLayout2.startAnimation(fadeInAnim);
        colorPanelLayout2.setVisibility(View.VISIBLE);


        if (mainPanel.getVisibility() == View.VISIBLE) {
            mainPanel.startAnimation(slideOutAnim);
            mainPanel.setVisibility(View.INVISIBLE);
        }


        // The preview is refreshed after the panel swap and before the listeners go on. This way
        // the first render uses the neutral 128 values.
        refreshPreview();


        redSeek.setOnSeekBarChangeListener(seekChangeListener);
        greenSeek.setOnSeekBarChangeListener(seekChangeListener);
        blueSeek.setOnSeekBarChangeListener(seekChangeListener);
    }

    private void onTextToolClicked(View view) {
        // Any open tool other than rotate is closed first through onBackPressed. This ensures two
        // tool panels are never shown at once.
        if (selectedToolSlot != 0 && selectedToolSlot != modeRotate) {
            onBackPressed();
        }
        // Tapping the text tool again while it is already selected does nothing, so the panel is
        // never scheduled twice.
        if (selectedToolSlot != modeColor) {
            final MainActivity activity = this;
            // The slot is marked as taken before the delayed post. A second tap inside the 100 ms
            // window then sees modeColor and is ignored.
            selectedToolSlot = modeColor;
            Handler handler = new Handler();
            // The 100 ms delay lets the onBackPressed close animation start before the new panel
            // fades in.
            handler.postDelayed(() -> {
                activity.showTextStylePanel();
            }, 100);
        }
    }

    private void showPhotoEditor() {
        try {
            if (brushPreview.getVisibility() == View.VISIBLE) {
                brushPreview.setVisibility(View.INVISIBLE);
            }
            imageFrame.setVisibility(View.VISIBLE);
            this.borderImage.setImageBitmap(this.baseBitmap);
            this.borderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageMatrixTouchListener listener = new ImageMatrixTouchListener(this, false);
            this.borderImage.setOnTouchListener(listener);
            this.borderImage.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPanelOne(int defaultIndex, View view, int colorIndex) {
        this.lastColorIndex = colorIndex;
        this.defaultBackgroundIndex = defaultIndex;
        this.flagPrefix = "flag1 ";
        this.activeFlag = 1;
        applyTabSelection(colorIndex);
    }

    private void resetToMainPanel(View view) {
        colorFilterView.getDrawable().clearColorFilter();
        brushPreview.setImageBitmap(this.baseBitmap);

        selectedToolSlot = 0;


        bottomToolPanel.startAnimation(fadeOutAnim);
        bottomToolPanel.setVisibility(View.INVISIBLE);





        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);

        restoreDefaultView();
    }

    private void showCropPreview() {
        // The captured edit is trimmed of transparent edges before display, so the preview shows
        // only the drawn content.
        Bitmap temp = captureEditedBitmap();

        Bitmap bmp = trimTransparentBorder(temp);
        borderImage.setImageBitmap(bmp);
        borderImage.invalidate();


        adjustPanel2.setVisibility(View.VISIBLE);
        controlsPanel.setVisibility(View.GONE);
        applyPanel2.setVisibility(View.GONE);

        selectedToolSlot = applyMode;


        // bottomBar3 is anchored above adjustPanel2, which was just made visible. The canvas is
        // then sized from containerWidth and containerHeight.
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
        bottomParams.addRule(RelativeLayout.ABOVE, adjustPanel2.getId());
        bottomBar3.setLayoutParams(bottomParams);

        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout2.setLayoutParams(canvasParams);
    }

    private void showFilterList() {
        try {
            selectedToolSlot = modeBlur;
            // currentFilterPosition starts at the blur radius, matching the seek bar progress set
            // below.
            currentFilterPosition = blurRadius;

            adHolder.setVisibility(View.VISIBLE);

            effectSeekBar.setProgress(blurRadius);

            filterListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            filterListView.setLayoutManager(layoutManager);

            filterAdapter = new BitmapAdapter(getApplicationContext(), imageBitmapList);
            filterAdapter.setSelectedPosition(currentImageIndex);
            // The index that was selected when the list opened is remembered so a later item click
            // can be compared with it.
            lastFilterIndex = currentImageIndex;
            filterListView.setAdapter(filterAdapter);

            final MainActivity activity = this;
            filterAdapter.setOnItemClickListener((view, position, bitmap) -> {
                activity.onBitmapItemClick(view, position, bitmap);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPanelTwo(int defaultIndex, View view, int flowerIndex) {
        this.lastFlowerIndex = flowerIndex;
        this.defaultBackgroundIndex = defaultIndex;
        this.flagPrefix = "flag2 ";
        this.activeFlag = 2;
        applyFlagPreview(flowerIndex);
    }


    private void showLayeredPreview(Bitmap maskBitmap, Bitmap eraseBitmap) {
        beforeImage.setImageBitmap(this.originalBitmap3);
        beforeImage.setVisibility(View.VISIBLE);

        eraserIcon.setImageBitmap(maskBitmap);
        eraserIcon.setVisibility(View.VISIBLE);

        afterImage.setImageBitmap(blendedBitmap);
        afterImage.setVisibility(View.VISIBLE);

        brushPreview.setVisibility(View.GONE);
        effectImageView.setVisibility(View.GONE);
        extraIcon.setVisibility(View.GONE);

        // The erase bitmap is copied as mutable so DrawingView can draw on it. The eraseBitmap
        // argument itself is left unchanged.
        Bitmap customBitmap = eraseBitmap.copy(eraseBitmap.getConfig(), true);
        // Strokes are cleared on the old view before it is removed and replaced. The new
        // DrawingView starts from the copied bitmap only.
        eraseView.clearStrokes();
        canvasLayout.removeAllViews();
        eraseView = new DrawingView(this, canvasWidth, canvasHeight, customBitmap);
        canvasLayout.addView(eraseView);
    }

    private void fitImageFrame() {
        // This assumes brushPreview has been laid out. A height of 0 produces an infinite or NaN
        // ratio and a garbage frame size.
        float ratio = (float) brushPreview.getWidth() / brushPreview.getHeight();
        int height = baseHeight;
        int width = (int) (height * ratio);

        // If the width scaled from baseHeight exceeds maxPreviewHeight, it is capped at that value
        // and the height is recomputed from the same ratio. For example, with a ratio of 2 and
        // baseHeight 800, the width is 1600; if the cap is 1200, the frame becomes 1200 x 600.
        if (width > maxPreviewHeight) {
            width = maxPreviewHeight;
            height = (int) (width / ratio);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout2.setLayoutParams(params);
    }

    // Shrinks the canvas size to the aspect ratio chosen by index.
    public void applyAspectRatio(int index) {
        try {
            // Each case overwrites containerWidth and containerHeight in place, so calling this
            // twice compounds the shrink. The fields must be reset to the full container size
            // before each call. An index outside 0 to 16 leaves both values untouched.
            switch (index) {
                case 0:
                    // Index 0 makes a square from the shorter side. For example, 1080 x 1500
                    // becomes 1080 x 1080.
                    if (containerWidth > containerHeight) {
                        containerWidth = containerHeight;
                    } else {
                        containerHeight = containerWidth;
                    }
                    break;
                case 1:
                    // Integer division runs before the multiply, so the width is first floored to
                    // a multiple of 5. For example, 1083 becomes 216 * 4 = 864, and the height is
                    // then 864 / 4 * 5 = 1080. Sides that are exact multiples keep the ratio
                    // exact; other sides can drift by a few pixels.
                    containerWidth = (containerWidth / 5) * 4;
                    containerHeight = (containerWidth / 4) * 5;
                    break;
                case 2:
                case 14:
                    // This gives a 9:16 portrait box. A width of 1080 becomes 1080 / 16 * 9 = 603,
                    // and the height becomes 603 / 9 * 16 = 1072. The sides come out slightly off
                    // 9:16 because of the floored division.
                    containerWidth = (containerWidth / 16) * 9;
                    containerHeight = (containerWidth / 9) * 16;
                    break;
                case 3:
                case 11:
                    containerHeight = (containerWidth / 4) * 3;
                    break;
                case 4:
                    // This divides the width by 90 and multiplies by 39. A width of 1080 gives 12
                    // * 39 = 468. Any width below 90 gives a height of 0.
                    containerHeight = (containerWidth / 90) * 39;
                    break;
                case 5:
                case 12:
                    containerWidth = (containerWidth / 3) * 2;
                    containerHeight = (containerWidth / 2) * 3;
                    break;
                case 6:
                    // This keeps the width and sets a 16:9 height. A width of 1080 gives 67 * 9 =
                    // 603.
                    containerHeight = (containerWidth / 16) * 9;
                    break;
                case 7:
                    containerHeight = containerWidth / 2;
                    break;
                case 8:
                    containerHeight = containerWidth / 3;
                    break;
                case 9:
                    containerHeight = (containerWidth / 5) * 4;
                    break;
                case 10:
                    containerWidth = (containerWidth / 4) * 3;
                    containerHeight = (containerWidth / 3) * 4;
                    break;
                case 13:
                    containerHeight = (containerWidth / 3) * 2;
                    break;
                case 15:
                    // The height only changes when the container is not wider than it is tall. A
                    // landscape container leaves this index with no effect.
                    if (containerWidth <= containerHeight) {
                        containerHeight = (containerWidth / 16) * 9;
                        break;
                    }
                    break;
                case 16:
                    // The old width becomes the height, and the width is set to height / 1.7,
                    // truncated. For example, 1080 becomes 1080 x 635. The result can be taller
                    // than the original container height.
                    containerHeight = containerWidth;
                    containerWidth = (int) (containerHeight / 1.7f);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadImageList() {
        // Both lists are rebuilt in step. Index i in imagePathList always pairs with index i in
        // imageBitmapList.
        this.imagePathList.clear();
        this.imageBitmapList.clear();
        this.imagePathList.add(this.defaultImagePath);
        this.imageBitmapList.add(this.baseBitmap);

        if (hasExtraImage) {
            if (currentImagePath != null) {
                // When hasExtraImage is set, the extra image is inserted at index 0 ahead of the
                // default one, but only if its path is not already listed. This avoids a duplicate
                // entry on a reload.
                if (!this.imagePathList.contains(this.currentImagePath)) {
                    this.imagePathList.add(0, this.currentImagePath);
                    // Note the pairing here: the path list receives currentImagePath, while the
                    // bitmap is loaded from currentImagePath2.
                    Bitmap bitmap = BitmapLoader.loadBitmap(this.currentImagePath2);

                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        int rotation = readExifRotation(this.currentImagePath2);
                        // The bitmap is rotated by its EXIF angle so that it displays upright.
                        matrix.setRotate(rotation);

                        try {
                            bitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(),
                                    matrix,
                                    true
                            );
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            // If the full-size rotation runs out of memory, the call is retried on
                            // the top-left quarter, using half the width and half the height. This
                            // source region is cropped, not scaled.
                            bitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.getWidth() / 2,
                                    bitmap.getHeight() / 2,
                                    matrix,
                                    true
                            );
                        }
                    }

                    // A null bitmap from the loader is still inserted here. This keeps both lists
                    // the same length, but later readers of the list may receive null.
                    this.imageBitmapList.add(0, bitmap);
                }
            } else {
                this.imagePathList.add(0, this.currentImagePath2);
                Bitmap bitmap = BitmapLoader.loadBitmap(this.currentImagePath2);

                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    int rotation = readExifRotation(this.currentImagePath2);
                    matrix.setRotate(rotation);

                    try {
                        bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                        );
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth() / 2,
                                bitmap.getHeight() / 2,
                                matrix,
                                true
                        );
                    }
                }

                this.imageBitmapList.add(0, bitmap);
            }
        }
        // alternateIndex records the list size after the rebuild, which is 1 or 2 entries.
        alternateIndex = imageBitmapList.size();

        Bitmap selectedBitmap;
        // With two entries, the path is taken from index 0 while the bitmap uses
        // currentImageIndex. These two can point at different entries.
        if (this.imagePathList.size() > 1) {
            this.currentImagePath = this.imagePathList.get(0);
            selectedBitmap = this.imageBitmapList.get(currentImageIndex);
        } else if (this.hasLoaded) {
            // When a reload follows a saved state and the list size has changed from expectedSize,
            // the index is restored from savedIndex. If the list is exactly savedIndex long, the
            // index steps back one so it stays in range.
            if (this.expectedSize != this.imageBitmapList.size()) {
                if (this.imageBitmapList.size() == this.savedIndex) {
                    this.currentImageIndex = this.savedIndex - 1;
                    this.currentImagePath = this.imagePathList.get(currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(currentImageIndex);
                } else {
                    this.currentImageIndex = this.savedIndex;
                    this.currentImagePath = this.imagePathList.get(currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(currentImageIndex);
                }
            } else {
                this.currentImagePath = this.imagePathList.get(currentImageIndex);
                selectedBitmap = this.imageBitmapList.get(currentImageIndex);
            }

            this.hasLoaded = false;
        } else if (this.itemCount != this.imageBitmapList.size()) {
            // When the count has changed and the user navigated back, the index moves back one,
            // but never below 0.
            if (this.navigatePrevious) {
                if (this.currentImageIndex == 0) {
                    this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
                } else {
                    this.currentImageIndex--;
                    this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
                }

                this.navigatePrevious = false;
            } else {
                this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
            }
        } else {
            this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
            selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
        }

        setPreviewBitmap(selectedBitmap, this.blurRadius);

        // An image returning from the custom gallery takes priority. cachedBitmap2 replaces
        // currentBitmap when present, and loadState becomes 2.
        if (this.fromCustomGallery) {
            if (this.cachedBitmap2 != null) {
                this.currentBitmap = this.cachedBitmap2;
            }

            setPreviewBitmap(this.currentBitmap, this.blurRadius);
            this.loadState = 2;
            this.fromCustomGallery = false;
            this.imageApplied = true;
        } else {
            // The first load only applies the image. Later loads also open the filter list.
            if (!this.imageApplied) {
                setPreviewBitmap(selectedBitmap, this.blurRadius);
                this.imageApplied = true;
            } else {
                this.showFilterList();
            }
        }
    }

    public void applyShapeOverlay() {
        try {
            // selectedPosition indexes both ShapeData arrays, so it must be within range for each.
            Bitmap processed = applyMaskBitmap(originalBitmap2, ShapeData.lightEffectIconIds[selectedPosition],
                    ShapeData.overlayBlendIds[selectedPosition]);
            borderImage.setImageBitmap(processed);
            borderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ImageMatrixTouchListener listener = new ImageMatrixTouchListener(this, false);
            borderImage.setOnTouchListener(listener);
            borderImage.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    void showTextDialog() {
        try {
            // pendingIndex is reset each time the dialog opens, so no selection carries over from
            // an earlier dialog.
            pendingIndex = -1;

            textDialog = null;
            textDialog = new Dialog(this);
            textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(LayoutIds.textDialog, null);


            textDialog.setContentView(dialogView);


            // Window attributes are changed only if the dialog has a window. The dialog is
            // bottom-anchored and full width, and the keyboard stays open with content panned
            // above it.
            if (textDialog.getWindow() != null) {
                textDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                textDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textDialog.getWindow().setGravity(Gravity.BOTTOM);
                textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


            textDialog.setCancelable(true);
            textDialog.show();


            // The preview's on-screen position is read after show(), once the window exists.
            int[] brushPreviewPosition = new int[2];
            brushPreview.getLocationInWindow(brushPreviewPosition);


            RelativeLayout rootLayout = (RelativeLayout) textDialog.findViewById(ViewIds.rootLayout);
            RelativeLayout dialogBackground = (RelativeLayout) textDialog.findViewById(ViewIds.dialogBackground);
            RelativeLayout fontPanel = (RelativeLayout) textDialog.findViewById(ViewIds.fontPanel);
            RelativeLayout colorPanel = (RelativeLayout) textDialog.findViewById(ViewIds.colorPanel);
            RelativeLayout backgroundPanel = (RelativeLayout) textDialog.findViewById(ViewIds.backgroundPanel);
            RelativeLayout sizePanel = (RelativeLayout) textDialog.findViewById(ViewIds.sizePanel);
            RelativeLayout alignPanel = (RelativeLayout) textDialog.findViewById(ViewIds.alignPanel);
            LinearLayout shadowPanel = (LinearLayout) textDialog.findViewById(ViewIds.shadowPanel);
            RelativeLayout focusTarget = (RelativeLayout) textDialog.findViewById(ViewIds.focusTarget);
            RelativeLayout closeButton = (RelativeLayout) textDialog.findViewById(ViewIds.closeButton);

            RecyclerView fontRegularList = (RecyclerView) textDialog.findViewById(ViewIds.fontList);
            RecyclerView colorList = (RecyclerView) textDialog.findViewById(ViewIds.colorList);
            RecyclerView backgroundList = (RecyclerView) textDialog.findViewById(ViewIds.backgroundList);

            SeekBar shadowSizeSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowSizeSeek);
            SeekBar shadowXSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowXSeek);
            SeekBar shadowYSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowYSeek);

            textInput = (EditText) textDialog.findViewById(ViewIds.textInput);
            textInput.requestFocus();


            // A shadow size of 0 is mapped to a radius of 1 in the listener, because a radius of 0
            // would remove the shadow layer.
            shadowSizeSeek.setMax(25);
            shadowSizeSeek.setProgress(0);
            shadowSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 0) {
                            shadowRadius = 1;
                        } else {
                            shadowRadius = progress;
                        }
                        // The shadow always uses the stored radius, the X and Y offsets, and
                        // backgroundColor, so each slider keeps the values set by the other two.
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            // Progress 10 is the centre: shadow offset runs from -10 to 10
            shadowXSeek.setMax(20);
            shadowXSeek.setProgress(10);
            shadowXSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 10) {
                            // The three branches are equivalent. Each one yields progress - 10;
                            // for example, 3 gives -7 and 14 gives 4.
                            filterIndex = 0;
                        } else if (progress > 10) {
                            filterIndex = progress - 10;
                        } else {
                            filterIndex = progress - 10;
                        }
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            // This works the same way as the X offset: progress 0 to 20 maps to a vertical offset
            // of -10 to 10.
            shadowYSeek.setMax(20);
            shadowYSeek.setProgress(10);
            shadowYSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 10) {
                            overlayIndex = 0;
                        } else if (progress > 10) {
                            overlayIndex = progress - 10;
                        } else {
                            overlayIndex = progress - 10;
                        }
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            final MainActivity activity = this;


            closeButton.setOnClickListener(view -> activity.onPanelClick(view));


            fontRegularList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            OptionAdapter fontAdapter = new OptionAdapter(this, fontNames, "FONTS");
            fontRegularList.setAdapter(fontAdapter);


            colorList.setLayoutManager(new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false));
            OptionAdapter textColorAdapter = new OptionAdapter(this, colorValues, "COLOR LIST");
            colorList.setAdapter(textColorAdapter);


            backgroundList.setLayoutManager(new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false));
            OptionAdapter bgColorAdapter = new OptionAdapter(this, colorValues, "BG LIST");
            backgroundList.setAdapter(bgColorAdapter);

            dialogBackground.setBackgroundColor(Color.BLACK);


            PanelClickListener panelClickListener = new PanelClickListener(this, sizePanel, fontPanel, alignPanel,
                    colorPanel, shadowPanel, backgroundPanel, dialogBackground);
            dialogBackground.setOnClickListener(panelClickListener);


            RelativeLayout finalFocusTarget = focusTarget;


            fontPanel.setOnClickListener(view -> activity.resetPanelsFromKeyboard(finalFocusTarget, dialogBackground,
                    alignPanel, colorPanel, shadowPanel, backgroundPanel, fontPanel, sizePanel, view));


            RelativeLayout finalFocusTarget1 = focusTarget;


            colorPanel.setOnClickListener(view -> activity.resetPanelsAlternate(finalFocusTarget1, dialogBackground,
                    sizePanel, fontPanel, shadowPanel, backgroundPanel, colorPanel, alignPanel, view));


            RelativeLayout finalFocusTarget2 = focusTarget;


            backgroundPanel.setOnClickListener(view -> activity.resetPanelsWithList(finalFocusTarget2, dialogBackground,
                    sizePanel, fontPanel, alignPanel, colorPanel, backgroundPanel, shadowPanel, view));


            RelativeLayout finalFocusTarget3 = focusTarget;
            // Layout changes, such as the keyboard opening, re-run adjustForKeyboard on every
            // global layout pass while the dialog is alive.
            focusTarget.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> activity.adjustForKeyboard(finalFocusTarget3, rootLayout));

            textInput.setOnTouchListener((view, event) -> {
                return MainActivity.handleEditTouch(sizePanel, fontPanel, dialogBackground, alignPanel, colorPanel,
                        shadowPanel, backgroundPanel, view, event);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap captureView(View view) {
        // The sticker selection is cleared first so that selection handles are not drawn into the
        // capture.
        clearStickerSelection();
        Bitmap bitmap = null;

        if (view != null) {
            try {
                // A view that has not been measured has a width or height of 0. Bitmap creation
                // then throws, the failure is logged, and the method returns null.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } catch (Exception e) {
                Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
            }
        }

        System.gc();
        return bitmap;
    }
}
