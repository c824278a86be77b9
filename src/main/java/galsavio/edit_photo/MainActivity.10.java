package galsavio.edit_photo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.swatch.BackgroundAdapter;
import app.editor.swatch.BitmapAdapter;
import app.editor.swatch.OptionAdapter;
import galsavio.edit_photo.stickerView.StickerViewString;
import java.util.ArrayList;

/**
 * Editor screen for one photo: the user's image plus a background ("flag"), stickers and
 * adjustments. Which panel is open is tracked by currentMode, which holds one of the mode* values
 * below, or 0 while the main panel is showing.
 */
public class MainActivity extends base.BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {

    private LinearLayout adjustPanel;
    private RelativeLayout bottomTabsLayout;
    private int alternateIndex;
    private LinearLayout subOptionsLayout;
    private int colorIndex;
    private TextView headerText;
    private Bitmap previewBitmap;
    private boolean imageApplied;
    private StickerViewString stickerView;
    private String previousFlag;
    private Bitmap originalBitmap;
    private int backgroundPosition;
    private String currentPath;
    private Animation slideInAnim;
    private ImageView firstSubIcon;
    private ImageView secondSubIcon;
    private LinearLayout colorPanelLayout;
    private Animation fadeInAnim;
    private LinearLayout overlayPanel;
    private Animation fadeOutAnim;
    private LinearLayout thirdSubPanel;
    private InputMethodManager inputMethodManager;
    private ImageView adjustIcon;
    private DisplayMetrics displayMetrics;
    private ImageView thirdSubIcon;
    private ImageView toolIcon;
    private SharedPreferences appPrefs;
    private boolean fromCustomGallery;
    private SharedPreferences.Editor prefsEditor;
    private String currentImagePath;
    private String currentImagePath2;
    private ImageView cameraIcon;
    private BackgroundAdapter flagPresenter;
    private Bitmap blurredBitmap;
    private String selectedText;
    private RelativeLayout applyPanel;
    private Bitmap currentBitmap;
    private boolean hasPendingLoad;
    private int currentImageIndex;
    private RelativeLayout rotatePanel;
    private boolean hasLoaded;
    private ImageView bgImage;
    private RelativeLayout canvasLayout2;
    private RecyclerView filterRecyclerView;
    private SeekBar effectSeekBar;
    private int currentFilterPosition;
    private String flagPrefix;
    private RelativeLayout adHolder;
    ImageView brushPreview;
    private RelativeLayout optionsPanel;
    private RelativeLayout.LayoutParams canvasParams;
    private Bitmap sourceBitmap;
    private ImageView adjustIcon2;
    private BitmapAdapter filterAdapter;
    private RecyclerView adjustRecycler;
    private ImageView previewIcon;
    private int portraitWidth;
    private AdjustView adjustView;
    private RecyclerView fontRecycler;
    private boolean hasExtraImage;
    private int imageWidth;
    private RelativeLayout adjustContainer;
    private Bitmap blurBitmap2;
    private RelativeLayout mainPanel;
    private ImageView alignIcon;
    private RelativeLayout stickerContainer;
    private Bitmap cachedBitmap2;
    private int expectedSize;
    private LinearLayout firstSubPanel;
    Bitmap sourceBitmap2;
    private LinearLayout secondSubPanel;
    private ImageView editIcon;
    private LinearLayout mainToolbar;
    private ImageView rotateIcon;
    private ImageView customImageView;
    private ImageView colorIconView;
    private LinearLayout colorPanelLayout2;
    private int containerWidth;
    private int containerHeight;
    private boolean hasBlur;
    /**
     * Mode codes compared against currentMode. They only need to differ from each other and from
     * 0, the main-panel state; onBackPressed picks its branch by testing currentMode against each
     * of them.
     */
    private int modeAdjust = 1;
    private int modeControls = 3;
    private int defaultMode = 4;
    private int modeOverlay = 5;
    private int modeRotate = 7;
    private int modeFrame = 8;
    private int modeColor = 9;
    private int modeSticker = 10;
    private int modeTool = 11;
    private int modeRotate2 = 12;
    private int modeEdit = 13;
    private int modeAdjust2 = 14;
    private int editMode = 15;
    private int applyMode = 17;
    private int modeFlag = 18;
    private int modeBlur = 19;
    private int currentMode = 0;
    private float overlayAlpha = 0.0f;
    private int selectedPosition = 0;
    /**
     * Background key. The plain-white key is also the fallback when no "flag" preference is
     * stored, and it is what the preferences are reset to on exit.
     */
    String currentFlag = "color white";
    private String activeSourceName = "";
    /**
     * imagePathList and imageBitmapList stay aligned by index: entry i of one belongs to entry i
     * of the other. Slot 0 holds the picture picked most recently through request 150.
     */
    private ArrayList imagePathList = new ArrayList<>();
    private ArrayList imageBitmapList = new ArrayList<>();
    private int blurRadius = 4;
    private int loadState = -1;
    private int filterIndex = 1;

    /**
     * Handles the three picker results. 200 adds a sticker, 160 reads a content row, and 150
     * replaces the photo or the custom-gallery background. In all three, resultCode -1 is
     * Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String path = null;
        Cursor cursor = null;
        // Sticker picker. The main panel comes back and currentMode returns to 0 whether the pick
        // succeeded or was cancelled.
        if (requestCode == 200) {
            if (resultCode == -1) {
                BaseBundle extras = intent.getExtras();
                int clickPosition;
                String fromWhichTab;
                // A result with no extras leaves path null, so previewBitmap keeps its old value
                // and the delayed call below reuses the previous sticker bitmap.
                if (extras != null) {
                    fromWhichTab = extras.getString("fromWhichTab");
                    clickPosition = extras.getInt("clickPosition");
                    path = extras.getString("path");
                } else {
                    fromWhichTab = null;
                    clickPosition = 0;
                }
                if (path != null && fromWhichTab != null) {
                    // Stickers from the built-in tab are resources indexed by clickPosition. Every
                    // other tab returns a file path.
                    if (fromWhichTab.equals("stickerTab")) {
                        previewBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.overlayEffectTitleIds[clickPosition]);
                    } else {
                        previewBitmap = BitmapFactory.decodeFile(path);
                    }
                }
                (new Handler()).postDelayed(() -> {
                    addStickerFromBitmap();
                }, 500L);
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
            } else {
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
            }
        } else if (requestCode == 160) {
            if (resultCode == -1) {
                Uri data = intent.getData();
                // "_data" is the MediaStore column holding the file path. The value that is read
                // is not kept, and only the first row is looked at.
                String[] projection = {"_data"};
                if (data != null) {
                    cursor = getContentResolver().query(data, projection, null, null, null);
                }
                if (cursor != null) {
                    cursor.moveToFirst();
                    cursor.getString(cursor.getColumnIndex(projection[0]));
                    cursor.close();
                }
            }
        } else if (requestCode == 150) {
            if (resultCode == -1) {
                // The picker hands its result back through a static field rather than the intent.
                // When it is null, currentPath keeps the previous image's path.
                String selectedPath = BitmapUtils.selectedPath;
                if (selectedPath != null) {
                    currentPath = selectedPath;
                } else {
                    Toast.makeText(getApplicationContext(), "Image Not Available", Toast.LENGTH_SHORT).show();
                }
                // Custom-gallery mode only changes the background image. The photo lists are left
                // alone and the path is recorded as the blur source.
                if (fromCustomGallery) {
                    String galleryPath = currentPath;
                    currentImagePath = galleryPath;
                    activeSourceName = "custom gallery";
                    currentImagePath2 = galleryPath;
                    hasExtraImage = true;
                    if (galleryPath != null) {
                        currentImageIndex = 0;
                    }
                    Bitmap bitmap = BitmapUtils.loadBitmap(galleryPath);
                    if (bitmap != null) {
                        // Rotates by the angle read from the file so the bitmap shows upright. If
                        // that rotated copy runs out of memory, the unrotated bitmap is used
                        // instead.
                        Matrix matrix = new Matrix();
                        matrix.setRotate(readImageRotation(currentPath));
                        try {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                    true);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                    cachedBitmap2 = bitmap;
                    customImageView.setImageBitmap(bitmap);
                    flagPresenter.refresh();
                } else {
                    // New path. With exactly one entry, it is inserted in front, so the list grows
                    // to two. With more entries, slot 0 is overwritten. With an empty list nothing
                    // is stored, though currentImageIndex still becomes 0.
                    if (!imagePathList.contains(currentPath)) {
                        if (imagePathList.size() == 1) {
                            imagePathList.add(0, currentPath);
                            Bitmap bitmap = BitmapUtils.loadBitmap(currentPath);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(readImageRotation(currentPath));
                                try {
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                            matrix, true);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                            imageBitmapList.add(0, bitmap);
                        } else if (imagePathList.size() > 1) {
                            imagePathList.set(0, currentPath);
                            Bitmap bitmap = BitmapUtils.loadBitmap(currentPath);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(readImageRotation(currentPath));
                                try {
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                            matrix, true);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                            imageBitmapList.set(0, bitmap);
                        }
                        currentImageIndex = 0;
                    } else if (!((String) imagePathList.get(0)).equals(currentPath) && imagePathList.size() > 1) {
                        imagePathList.remove(0);
                        imageBitmapList.remove(0);
                    }
                    loadState = 0;
                    // Assigns currentImagePath2 and then loads, rotates and draws the new photo as
                    // the current canvas bitmap, blurred with blurRadius.
                    if ((this.blurBitmap2 = BitmapUtils.loadBitmap(currentImagePath2 = currentPath)) != null) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(readImageRotation(currentPath));
                        try {
                            Bitmap loaded = this.blurBitmap2;
                            this.blurBitmap2 = Bitmap.createBitmap(loaded, 0, 0, loaded.getWidth(), this.blurBitmap2.getHeight(), matrix, true);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                    applyBitmapToCanvas(currentBitmap = this.blurBitmap2, blurRadius);
                }
                // Re-syncs the selected index with the path's real position. It may have shifted
                // after the removal above.
                if (imagePathList.size() >= 1 && imagePathList.contains(currentPath)) {
                    currentImageIndex = imagePathList.indexOf(currentPath);
                }
                // The adapter can be null if this result arrives before the list was set up. The
                // check skips the highlight refresh in that case.
                BitmapAdapter filterAdapter = this.filterAdapter;
                if (filterAdapter != null) {
                    filterAdapter.setSelectedPosition(currentImageIndex);
                    this.filterAdapter.refresh();
                }
            } else {
                // Cancelled pick: the background chosen before the picker opened is written back,
                // so the background list shows it again.
                String flag = previousFlag;
                if (flag != null) {
                    prefsEditor.putString("previousFlagString", flag).commit();
                    prefsEditor.putInt("backgroundPosition", backgroundPosition).commit();
                    flagPresenter.refresh();
                }
            }
        }
    }

    /**
     * Back button. It steps back one level from whichever panel currentMode names; only from the
     * main panel (mode 0 or an unlisted mode) does the activity close. Exceptions are swallowed,
     * so one failed step cannot crash the back press.
     */
    @Override
    public void onBackPressed() {
        try {
            int mode = currentMode;
            int adjustMode = modeAdjust;
            // Starts at 13, which is the result a matching "flag11 artistic" key needs: that case
            // sets nothing and falls through with the starting value.
            int flagIndex = 13;
            if (mode == adjustMode) {
                adjustIcon.getDrawable().clearColorFilter();
                overlayAlpha = 0.0F;
                // Restores the canvas size. After a load it uses the container size, swapped when
                // the bitmap is rotated relative to imageWidth. Otherwise it uses the saved
                // portrait params, or refits the frame.
                if (hasPendingLoad) {
                    if (originalBitmap.getWidth() == imageWidth) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        canvasLayout2.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerHeight, containerWidth);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        canvasLayout2.setLayoutParams(params);
                    }
                } else if (originalBitmap.getWidth() == portraitWidth) {
                    canvasLayout2.setLayoutParams(this.canvasParams);
                } else {
                    fitImageFrame();
                }
                try {
                    // After a load the edited result is captured from the preview view. Otherwise
                    // the untouched original is kept as the working bitmap.
                    if (hasPendingLoad) {
                        sourceBitmap2 = captureView(brushPreview);
                    } else {
                        sourceBitmap2 = originalBitmap;
                    }
                    stickerView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adjustPanel.startAnimation(fadeOutAnim);
                adjustPanel.setVisibility(View.INVISIBLE);
                mainPanel.startAnimation(slideInAnim);
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
                refreshDisplay();
            } else if (mode == modeEdit) {
                closeEditPanel();
            } else if (mode == modeControls) {
                showCropPreview();
            } else if (mode == modeOverlay) {
                resetEditorState();
            } else {
                int flagMode = modeFlag;
                int sourceIndex = -1;
                // Background panel: the stored key is turned into an index, then the matching
                // loader redraws that background using colorIndex.
                if (mode == flagMode) {
                    hideOptionPanels();
                    String flag = appPrefs.getString("flag", "color white");
                    currentFlag = flag;
                    if (flag != null) {
                        // The key text must match the stored preference exactly. An unknown key
                        // gives -1 and reaches the default case, which draws nothing. Both the
                        // empty key and plain white show the plain background.
                        switch (flag) {
                            case "flag16 abstract":
                                flagIndex = 18;
                                break;
                            case "flag4 nature":
                                flagIndex = 6;
                                break;
                            case "flag2 gradient":
                                flagIndex = 4;
                                break;
                            case "flag1 color":
                                flagIndex = 3;
                                break;
                            case "flag13 emoji":
                                flagIndex = 15;
                                break;
                            case "flag6 lovePattern":
                                flagIndex = 8;
                                break;
                            case "flag15 unicorn":
                                flagIndex = 17;
                                break;
                            case "flag10 xmas":
                                flagIndex = 12;
                                break;
                            case "flag12 dot":
                                flagIndex = 14;
                                break;
                            case "color white":
                                flagIndex = 1;
                                break;
                            case "flag9 halloween":
                                flagIndex = 11;
                                break;
                            case "flag14 texture":
                                flagIndex = 16;
                                break;
                            case "":
                                flagIndex = 0;
                                break;
                            case "flag11 artistic":
                                break;
                            case "flag3 flower":
                                flagIndex = 5;
                                break;
                            case "flag8 fruit":
                                flagIndex = 10;
                                break;
                            case "blur image":
                                flagIndex = 2;
                                break;
                            case "flag7 thanksgiving":
                                flagIndex = 9;
                                break;
                            case "flag5 pattern":
                                flagIndex = 7;
                                break;
                            default:
                                flagIndex = -1;
                                break;
                        }
                        switch (flagIndex) {
                            case 0:
                            case 1:
                                showPlainBackground();
                                break;
                            case 2:
                                applyBitmapToCanvas(currentBitmap = blurredBitmap, blurRadius);
                                break;
                            case 3:
                                // The prefix is set before loading in some cases and after in
                                // others. Either order works because the loader only receives
                                // colorIndex.
                                flagPrefix = "flag1 ";
                                loadColorFlag(colorIndex);
                                break;
                            case 4:
                                flagPrefix = "flag2 ";
                                loadGradientFlag(colorIndex);
                                break;
                            case 5:
                                loadTexture(colorIndex);
                                flagPrefix = "flag3 ";
                                break;
                            case 6:
                                loadFlagPreview(colorIndex);
                                flagPrefix = "flag4 ";
                                break;
                            case 7:
                                loadFlagPattern(colorIndex);
                                flagPrefix = "flag5 ";
                                break;
                            case 8:
                                loadPattern(colorIndex);
                                flagPrefix = "flag6 ";
                                break;
                            case 9:
                                previewEffectAt(colorIndex);
                                flagPrefix = "flag7 ";
                                break;
                            case 10:
                                previewMaskAt(colorIndex);
                                flagPrefix = "flag8 ";
                                break;
                            case 11:
                                previewFrameAt(colorIndex);
                                flagPrefix = "flag9 ";
                                break;
                            case 12:
                                previewBorderAt(colorIndex);
                                flagPrefix = "flag10 ";
                                break;
                            case 13:
                                showOverlay(colorIndex);
                                flagPrefix = "flag11 ";
                                // The artistic background clears imageApplied; no other case here
                                // touches it.
                                imageApplied = false;
                                break;
                            case 14:
                                previewOverlayAt(colorIndex);
                                flagPrefix = "flag12 ";
                                break;
                            case 15:
                                loadEmojiFlag(colorIndex);
                                flagPrefix = "flag13 ";
                                break;
                            case 16:
                                previewTextureAt(colorIndex);
                                flagPrefix = "flag14 ";
                                break;
                            case 17:
                                previewShapeAt(colorIndex);
                                flagPrefix = "flag15 ";
                                break;
                            case 18:
                                loadAbstractFlag(colorIndex);
                                flagPrefix = "flag16 ";
                                break;
                            default:
                                break;
                        }
                    }
                } else if (mode == defaultMode) {
                    alignIcon.getDrawable().clearColorFilter();
                    currentMode = 0;
                    refreshDisplay();
                    colorPanelLayout.setVisibility(View.GONE);
                } else if (mode == modeBlur) {
                    try {
                        currentMode = applyMode;
                        imageApplied = true;
                        // Leaving the blur picker switches to applyMode. Without a blur source,
                        // the photo is taken from the list: slot 1 when alternateIndex is 1 and
                        // there are two or more entries, otherwise slot currentImageIndex, or slot
                        // 0 for a single entry.
                        if (!hasBlur) {
                            if (imageBitmapList.size() > 1) {
                                if (alternateIndex == 1) {
                                    blurredBitmap = (Bitmap) imageBitmapList.get(1);
                                } else {
                                    blurredBitmap = (Bitmap) imageBitmapList.get(currentImageIndex);
                                }
                            } else {
                                blurredBitmap = (Bitmap) imageBitmapList.get(0);
                            }
                            applyBitmapToCanvas(blurredBitmap, currentFilterPosition);
                        } else {
                            String source = activeSourceName;
                            // Switch on a string, written as a hashCode check followed by equals.
                            // The hash narrows the choice and equals confirms it, so a hash
                            // collision cannot select the wrong source. The result is -1 when no
                            // name matches.
                            int hashCode = source.hashCode();
                            if (hashCode != 0) {
                                if (hashCode != 838835504) {
                                    if (hashCode != 1121133420) {
                                        if (hashCode == 1149410723 && source.equals("custom gallery")) {
                                            sourceIndex = 0;
                                        }
                                    } else if (source.equals("AdapterImage")) {
                                        sourceIndex = 1;
                                    }
                                } else if (source.equals("selectedImageForBlur")) {
                                    sourceIndex = 2;
                                }
                            } else if (source.equals("")) {
                                sourceIndex = 3;
                            }
                            // 0 draws the custom-gallery image, 1 and 2 draw blurredBitmap, and 3
                            // (the empty name) draws slot 1 or the current bitmap. With several
                            // entries and alternateIndex not 1, case 3 draws nothing.
                            if (sourceIndex != 0) {
                                if (sourceIndex != 1 && sourceIndex != 2) {
                                    if (sourceIndex == 3) {
                                        if (imageBitmapList.size() > 1) {
                                            if (alternateIndex == 1) {
                                                applyBitmapToCanvas(blurredBitmap = (Bitmap) imageBitmapList.get(1), currentFilterPosition);
                                            }
                                        } else {
                                            applyBitmapToCanvas(currentBitmap, currentFilterPosition);
                                        }
                                    }
                                } else {
                                    applyBitmapToCanvas(currentBitmap = blurredBitmap, currentFilterPosition);
                                }
                            } else {
                                applyBitmapToCanvas(cachedBitmap2, currentFilterPosition);
                            }
                        }
                        effectSeekBar.setProgress(currentFilterPosition);
                        // Decides whether a second photo is in use. The single-entry check runs
                        // after the multi-entry one and can clear the flag again. The last check
                        // turns it back on when the index points past slot 0.
                        if (imageBitmapList.size() > 1 && currentImageIndex >= 0) {
                            hasExtraImage = true;
                            currentImagePath2 = currentImagePath;
                        }
                        if (imageBitmapList.size() == 1) {
                            hasExtraImage = false;
                        }
                        if (imageBitmapList.size() == 1 && currentImageIndex > 0) {
                            hasExtraImage = true;
                            currentImagePath2 = currentImagePath;
                        }
                        adHolder.setVisibility(View.GONE);
                        // Remembers the list size at the moment the blur background was applied.
                        expectedSize = imageBitmapList.size();
                        hasLoaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == applyMode) {
                    closeApplyPanel();
                } else if (mode == modeRotate) {
                    rotateIcon.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    rotatePanel.startAnimation(fadeOutAnim);
                    rotatePanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == modeFrame) {
                    cameraIcon.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    applyPanel.startAnimation(fadeOutAnim);
                    applyPanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == modeColor) {
                    colorIconView.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    colorPanelLayout2.startAnimation(fadeOutAnim);
                    colorPanelLayout2.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == modeSticker) {
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == modeTool) {
                    this.bgImage.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    overlayPanel.startAnimation(fadeOutAnim);
                    overlayPanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == editMode) {
                    editIcon.getDrawable().clearColorFilter();
                    // Close an open sub panel first, otherwise leave the edit panels
                    if (firstSubPanel.getVisibility() == View.VISIBLE) {
                        firstSubIcon.getDrawable().clearColorFilter();
                        firstSubPanel.startAnimation(fadeOutAnim);
                        firstSubPanel.setVisibility(View.INVISIBLE);
                        subOptionsLayout.startAnimation(fadeInAnim);
                        subOptionsLayout.setVisibility(View.VISIBLE);
                    } else if (secondSubPanel.getVisibility() == View.VISIBLE) {
                        secondSubIcon.getDrawable().clearColorFilter();
                        secondSubPanel.startAnimation(fadeOutAnim);
                        secondSubPanel.setVisibility(View.INVISIBLE);
                        subOptionsLayout.startAnimation(fadeInAnim);
                        subOptionsLayout.setVisibility(View.VISIBLE);
                    } else if (thirdSubPanel.getVisibility() == View.VISIBLE) {
                        thirdSubIcon.getDrawable().clearColorFilter();
                        thirdSubPanel.startAnimation(fadeOutAnim);
                        thirdSubPanel.setVisibility(View.INVISIBLE);
                        subOptionsLayout.startAnimation(fadeInAnim);
                        subOptionsLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomTabsLayout.startAnimation(fadeOutAnim);
                        bottomTabsLayout.setVisibility(View.INVISIBLE);
                        subOptionsLayout.startAnimation(fadeOutAnim);
                        subOptionsLayout.setVisibility(View.INVISIBLE);
                        mainToolbar.startAnimation(fadeInAnim);
                        mainToolbar.setVisibility(View.VISIBLE);
                        mainPanel.startAnimation(slideInAnim);
                        mainPanel.setVisibility(View.VISIBLE);
                        stickerContainer.removeAllViews();
                        currentMode = 0;
                    }
                } else if (mode == modeRotate2) {
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    filterRecyclerView.startAnimation(fadeOutAnim);
                    filterRecyclerView.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    refreshDisplay();
                } else if (mode == modeAdjust2) {
                    adjustIcon2.getDrawable().clearColorFilter();
                    currentMode = 0;
                    AdjustView adjustView = this.adjustView;
                    Bitmap merged = null;
                    // With an adjust layer present, the layer and the preview are flattened into
                    // one ARGB_8888 bitmap, preview first so the layer is drawn on top. Editing is
                    // switched off first so the capture is taken with editing off.
                    if (adjustView != null) {
                        AdjustView.isEditing = false;
                        // Draw the adjust layer on top of the preview image
                        Bitmap layerBitmap = captureView(adjustContainer);
                        Bitmap previewImage = captureView(brushPreview);
                        merged = Bitmap.createBitmap(brushPreview.getWidth(), brushPreview.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(previewImage, 0.0F, 0.0F, null);
                        canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, null);
                    }
                    adjustRecycler.startAnimation(fadeOutAnim);
                    adjustRecycler.setVisibility(View.INVISIBLE);
                    bottomTabsLayout.startAnimation(fadeOutAnim);
                    bottomTabsLayout.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    // The layer views are removed after capture; the merged bitmap now carries
                    // their content. If there was no layer, merged is null and the preview image
                    // is cleared.
                    adjustContainer.removeAllViews();
                    brushPreview.setImageBitmap(merged);
                    brushPreview.invalidate();
                    if (merged != null) {
                        // Scaled back to the working bitmap's size, because the merge is made at
                        // the preview view's on-screen size.
                        sourceBitmap2 = Bitmap.createScaledBitmap(merged, sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), true);
                    }
                    refreshDisplay();
                } else {
                    // Leaving the editor resets the saved background to plain white, position 2
                    // and ratio 0, so the next session starts fresh. Commit writes these
                    // synchronously before the activity finishes.
                    prefsEditor.putString("flag", "color white");
                    prefsEditor.remove("colorPosition");
                    prefsEditor.putInt("backgroundPosition", 2);
                    prefsEditor.putInt("ratio", 0);
                    prefsEditor.commit();
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
