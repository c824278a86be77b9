package galsavio.edit_photo;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import galsavio.edit_photo.stickerView.StickerViewString;

import app.editor.swatch.BitmapAdapter;
import adapters.BlurController;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.SwatchAdapter;
import app.editor.swatch.TabAdapter;
import editor.ColorResources;
import app.res.DrawingView;
import app.res.ResourceIds;

public class MainActivity extends base.BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {

    // Views//////////////////////////////
    private RelativeLayout imageFrame;
    private LinearLayout effectsPanel;
    private LinearLayout shapePanel;
    private TextView infoLabel;
    private LinearLayout blendPanel;
    private LinearLayout brushPanel;
    private StickerViewString stickerView;
    private LinearLayout blurPanel;
    private EditText textInput;
    public LinearLayout optionsPanel;
    private Bitmap cachedBitmap;
    private LinearLayout colorPanelLayout;
    private EffectAdapter effectAdapter;
    private RelativeLayout adjustPanel2;
    private RelativeLayout brushContainer;
    private LinearLayout bottomBar2;
    private InputMethodManager inputMethodManager;
    private RecyclerView effectRecycler;
    private DisplayMetrics displayMetrics;
    private ImageView undoIcon;
    private RelativeLayout effectsPanel2;
    private ImageView firstTabIcon;
    private ImageView layerIcon;
    private int defaultProgress;
    private ImageView panelIcon;
    private float fourthValue;
    private TextView firstTabLabel;
    private SharedPreferences.Editor prefsEditor;
    private TextView layerLabel;
    private Bitmap previewBitmap;
    private RecyclerView filterList;
    private TextView opacityLabel;
    private Rect sourceRect;
    private int colorPosition;
    private boolean isBrushTracking;
    private RecyclerView filterRecycler;
    private RecyclerView effectsPanelRecycler;
    private RelativeLayout canvasLayout;
    private Bitmap adapterBitmap;
    private boolean hasPendingLoad;
    private DrawingView eraseView;
    private int[] effectIds;
    private Bitmap blurredVersion2;
    private BlurController blurController;
    private ImageView beforeImage;
    private SwatchAdapter backgroundAdapter;
    private boolean cropActive;
    private ImageView afterImage;
    private RelativeLayout bottomBar3;
    private boolean blurActive;
    private Bitmap alternateBitmap;
    private ImageView bgImage;
    private boolean indexEnabled;
    private RelativeLayout canvasLayout2;
    private Bitmap blendedBitmap;
    private Bitmap originalBitmap3;
    ImageView brushPreview;
    private RelativeLayout colorPanel;
    private Bitmap baseLayerBitmap;
    private ImageView effectImageView;
    private BitmapAdapter filterAdapter;
    private RelativeLayout.LayoutParams cropLayoutParams;
    private Bitmap blurBitmap;
    private ImageView baseView;
    private ImageView eraseToggle;
    private int imageWidth;
    private Bitmap blurredVersion;
    private RelativeLayout mainPanel;
    private int maxPreviewHeight;
    private int baseHeight;
    private RecyclerView colorList2;
    private ImageView applyIcon;
    private RecyclerView backgroundList;
    private ImageView addIcon;
    Bitmap sourceBitmap2;
    private ImageView doneIcon;
    private TextView secondTabBackground;
    private int canvasWidth;
    private LinearLayout bottomPanel;
    private TextView firstTabBackground;
    private int canvasHeight;
    private TabAdapter colorAdapter2;
    private CustomScrollView scrollView;
    private int containerWidth;
    private LinearLayout colorPanel2;
    private int containerHeight;
    private LinearLayout lightPanel;
    private LinearLayout backgroundPanel;
    private LinearLayout bottomBar4;
    private int modeOverlay = 5;
    private int pendingIndex2 = -1;
    private int currentMode = 0;
    private int activeFlag = 0;
    private int defaultIntensity = 50;
    private int blurRadius = 4;
    private int loadState = -1;
    private int currentBrushIndex = 0;
    private int defaultStrength = 100;
    public int defaultOpacity = 50;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;

    /**
     * Closes the keyboard and the open panel and restores the bottom button. Only the first
     * visible panel of the two is closed.
     */
    private void resetPanelsFromKeyboard(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                         LinearLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                         RelativeLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    private void selectFilterTab(View v) {
        try {
            // Deselect currently active tab (based on visibility)
            if (filterRecycler.getVisibility() == View.VISIBLE) {
                filterRecycler.setVisibility(View.GONE);
                layerIcon.getDrawable().clearColorFilter(); // Reset icon tint
                layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            } else if (effectsPanel2.getVisibility() == View.VISIBLE) {
                effectsPanel2.setVisibility(View.GONE);
                panelIcon.getDrawable().clearColorFilter(); // Reset icon tint
                opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            }
            // Highlight selected tab
            filterList.setVisibility(View.VISIBLE);
            firstTabIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected), PorterDuff.Mode.SRC_ATOP); // Set icon tint
            firstTabLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected)); // Set label color

        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging

        }
    }
    private void resetPanelsAlternate(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                      LinearLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                      RelativeLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    /**
     * Builds a masked, framed copy of photoBitmap. The result takes the mask's size, and the mask
     * and frame are expected to be the same size. Returns null if anything throws, such as a
     * resource that fails to decode, so callers must handle null.
     */
    private Bitmap applyMaskBitmap(Bitmap photoBitmap, int maskResId, int frameResId) {
        Bitmap finalBitmap = null;
        try {
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
            Bitmap imageFrameBitmap = BitmapFactory.decodeResource(getResources(),frameResId);

            // Fit photo to the mask's size
            Bitmap croppedPhoto = centerCropBitmap(photoBitmap, maskBitmap.getHeight(), maskBitmap.getWidth());

            // Create destination bitmap for masked photo
            finalBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the photo's pixels only where the mask is opaque and uses the mask's
            // alpha for them. Transparent mask areas become transparent in the result.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // Draw photo and apply mask
            canvas.drawBitmap(croppedPhoto, 0, 0, null);
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
            // Clears the xfermode so the later draws composite normally rather than masking again.
            paint.setXfermode(null);

            // Draw the masked photo again, then the frame over it
            canvas.drawBitmap(finalBitmap, 0, 0, null);
            // The frame is drawn last so it sits above the masked photo.
            canvas.drawBitmap(imageFrameBitmap, 0, 0, null);

        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
        return finalBitmap;
    }
    private void showEffectsPanel() {
        doneIcon.setVisibility(View.VISIBLE);

        // Tabs and icons come from parallel lists. Tab clicks scroll the list, and icon clicks
        // apply the erase mask.
        colorAdapter2 = new TabAdapter(this, EditEffectConfig.lightEffectNames, false);
        colorList2.setAdapter(colorAdapter2);

        effectAdapter = new EffectAdapter(this, EditEffectConfig.lightEffectIconUrls);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);

        colorAdapter2.setOnItemClickListener((position, type) -> scrollLayoutTo(position, type));

        // Disable interactions during effect mode
        lightPanel.setClickable(false);
        backgroundPanel.setClickable(false);
        bottomBar4.setClickable(false);
        effectsPanel.setClickable(false);
        brushPanel.setClickable(false);
        blendPanel.setClickable(false);
        colorPanel2.setClickable(false);
        scrollView.setEnabled(false);
        shapePanel.setClickable(false);
        blurPanel.setClickable(false);
        // modeOverlay (5) marks this mode for other handlers. The panels below are made
        // unclickable until the mode changes.
        currentMode = modeOverlay;
        bottomBar2.setClickable(false);
        colorPanelLayout.setVisibility(View.GONE);
        brushContainer.setVisibility(View.VISIBLE);
        applyIcon.setImageResource(ResourceIds.iconApply);
        addIcon.setVisibility(View.VISIBLE);
        effectAdapter.setOnItemClickListener((position, type) -> applyEraseMask(position, type));
    }
    private void resetPanelsWithList(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                     RelativeLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                     LinearLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    private void selectColorTab(View v) {
        try {
            // Deselect currently active tab (based on visibility)
            if (filterList.getVisibility() == View.VISIBLE) {
                filterList.setVisibility(View.GONE);
                firstTabIcon.getDrawable().clearColorFilter(); // Reset icon tint
                firstTabLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal)); // Set label color
            } else if (filterRecycler.getVisibility() == View.VISIBLE) {
                filterRecycler.setVisibility(View.GONE);
                layerIcon.getDrawable().clearColorFilter(); // Reset icon tint
                layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            }

            // Highlight selected tab
            indexEnabled = true;
            // indexEnabled records that the second tab is open.
            effectsPanel2.setVisibility(View.VISIBLE);
            panelIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected), PorterDuff.Mode.SRC_ATOP); // Set icon tint
            opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected)); // Set label color

            // Initialize with default selection if none set
            if (pendingIndex2 == -1) {
                // -1 means no effect has been chosen yet, so the first id is used. effectIds must
                // not be empty.
                pendingIndex2 = effectIds[0];
                drawBorder(pendingIndex2, defaultIntensity, false);
                colorPanel.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    private void adjustForKeyboard(RelativeLayout rootLayout, RelativeLayout panel) {
        try {
            // Calculate the height of the visible display area
            Rect visibleFrame = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(visibleFrame);

            // Calculate the height of the keyboard
            int keyboardHeight = displayMetrics.heightPixels - visibleFrame.bottom;

            // If keyboard is visible (height > 100 pixels) and panel is hidden
            if (keyboardHeight > 100 && panel.getVisibility() == View.INVISIBLE) {
                // Set panel size to match keyboard height
                panel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight
                ));
                // Make panel visible
                panel.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    /**
     * Saves the brush index, fits the preview canvas to the container's aspect ratio, swaps the
     * frame for a static capture, and then schedules the sticker view.
     */
    private void resetEditor() {
        try {
            hasPendingLoad = true;

            // Save editor state
            prefsEditor.putInt("ratio", currentBrushIndex);
            // commit() writes synchronously, so the saved "ratio" is on disk before the UI changes
            // that follow.
            prefsEditor.commit();

            // Reset mode and UI
            currentMode = 0;
            undoIcon.getDrawable().clearColorFilter();
            bottomPanel.setVisibility(View.VISIBLE);
            adjustPanel2.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
            blurActive = false;
            cropActive = false;
            indexEnabled = false;
            effectsPanelRecycler.setVisibility(View.GONE);

            // Reset selections
            blurController.selectedLevel = 0;
            backgroundAdapter.selectedPosition = 0;
            blurController.refresh();
            backgroundAdapter.refresh();

            // Adjust layout for bottom bar
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, bottomPanel.getId());
            params.addRule(RelativeLayout.BELOW, mainPanel.getId());
            bottomBar3.setLayoutParams(params);

            // Calculate canvas dimensions based on aspect ratio
            float aspectRatio = (float) containerWidth / containerHeight;
            int canvasHeight = baseHeight;
            int canvasWidth = (int) (baseHeight * aspectRatio);
            // maxPreviewHeight caps the width here even though its name says height. Both sides
            // shrink together, so the aspect ratio is kept.
            if (canvasWidth > maxPreviewHeight) {
                canvasHeight = (int) (maxPreviewHeight / aspectRatio);
                canvasWidth = maxPreviewHeight;
            }

            // Setup canvas layout
            RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(canvasWidth, canvasHeight);
            canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasLayout2.setLayoutParams(canvasParams);
            // cropLayoutParams takes height as width and width as height, the reverse of
            // canvasParams.
            cropLayoutParams = new RelativeLayout.LayoutParams(canvasHeight, canvasWidth);
            cropLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The container size is overwritten with the fitted canvas, so the next call starts
            // from these values, with the same ratio.
            this.containerWidth = canvasWidth;
            this.containerHeight = canvasHeight;

            // Prepare brush preview
            Bitmap frameCapture = captureView(imageFrame);
            imageFrame.setVisibility(View.GONE);
            brushPreview.setImageBitmap(frameCapture);
            brushPreview.setVisibility(View.VISIBLE);
            sourceBitmap2 = ((BitmapDrawable) brushPreview.getDrawable()).getBitmap();
            imageWidth = sourceBitmap2.getWidth();

            // Run the follow-up step after a short delay
            new Handler().postDelayed(() -> showStickerView(), 300);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    private void toggleEffectsPanel(ImageView toggleButton, View sourceView) {
        try {
            // Toggle between crop and photo editor based on cropActive
            if (!cropActive) {
                toggleButton.setImageResource(ResourceIds.iconToggleOn);
                drawBorder(pendingIndex2, defaultIntensity, false);
            } else {
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                showPhotoEditor();
            }

            // Hide filter panel if visible
            if (effectsPanelRecycler.getVisibility() == View.VISIBLE) {
                effectsPanelRecycler.setVisibility(View.GONE);
                firstTabBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabBackground));
            }

            // Show color panel and update tab background
            secondTabBackground.setBackgroundResource(ResourceIds.tabSelectedBackground);
            colorPanel.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    /**
     * Touch handler that closes the first open panel, checked in this order: topPanel, topPanel2,
     * bottomPanelFriends2. At most one panel closes per touch.
     */
    private static boolean hidePanelsOnTouch(RelativeLayout topPanel, RelativeLayout topPanelBg, RelativeLayout bottomPanelFriendsBg,
                                             RelativeLayout topPanel2, RelativeLayout topPanelBg2, LinearLayout bottomPanelFriends2,
                                             RelativeLayout bottomPanelFriendsBg2, View v, MotionEvent event) {
        try {
            // Hide the first visible panel and reset its background
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT);
                topPanel.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            } else if (topPanel2.getVisibility() == View.VISIBLE) {
                topPanelBg2.setBackgroundColor(Color.TRANSPARENT);
                topPanel2.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            } else if (bottomPanelFriends2.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg2.setBackgroundColor(Color.TRANSPARENT);
                bottomPanelFriends2.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    /**
     * Mode 0 stores the bitmap as blurredVersion and sets loadState 0. Any other mode stores it as
     * blurredVersion2 with loadState 1. Both modes feed the same bitmap to the adapter and the
     * preview.
     */
    private void onBitmapLoaded(View adjustFrame, int mode, Bitmap mainBitmap) {
        if (mode == 0) {
            loadState = 0;
            blurredVersion = mainBitmap;
            adapterBitmap = mainBitmap;
            applyIntensityPreview(mainBitmap, blurRadius);
        } else {
            loadState = 1;
            adapterBitmap = mainBitmap;
            blurredVersion2 = mainBitmap;
            applyIntensityPreview(mainBitmap, blurRadius);
        }
        // Refreshes so the list redraws with the new adapterBitmap.
        filterAdapter.refresh();
    }
    private void toggleOverlayPanel(ImageView toggleButton, View sourceView) {
        try {
            // Toggle between overlay and photo editor based on blurActive
            if (!blurActive) {
                toggleButton.setImageResource(ResourceIds.iconToggleOn);
                applyShapeOverlay();
            } else {
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                showPhotoEditor();
            }

            // Hide color panel if visible and reset its background
            if (colorPanel.getVisibility() == View.VISIBLE) {
                colorPanel.setVisibility(View.GONE);
                secondTabBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabBackground));
            }

            // Show overlay panel and update tab background
            firstTabBackground.setBackgroundResource(ResourceIds.tabSelectedBackground);
            effectsPanelRecycler.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    /**
     * Composites maskBitmap over sourceBitmap2 into layerRect. opacity is a Paint alpha from 0 to
     * 255. With a null blendMode only the source is copied, although baseView still shows the
     * layer.
     */
    private void applyLayerComposite(Bitmap maskBitmap, Rect layerRect, PorterDuff.Mode blendMode, int opacity, boolean visibleOnly) {
        // Create composite bitmap for filters
        Bitmap compositeBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas compositeCanvas = new Canvas(compositeBitmap);
        Paint compositePaint = new Paint();
        compositePaint.setAlpha(opacity);
        if (blendMode != null) {
            compositePaint.setXfermode(new PorterDuffXfermode(blendMode));
        }
        compositeCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
        if (blendMode != null) {
            compositeCanvas.drawBitmap(maskBitmap, null, layerRect, compositePaint);
        }

        // A visibleOnly call only refreshes the displayed views. It skips the cache, the erase
        // preview and the touch listener.
        if (!visibleOnly) {
            // Store cached bitmap and apply eraser
            cachedBitmap = compositeBitmap.copy(compositeBitmap.getConfig(), true);
            Bitmap eraseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas eraseCanvas = new Canvas(eraseBitmap);
            Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            eraseCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
            // DST_OUT drawn with the same bitmap removes wherever that bitmap is opaque, so opaque
            // source pixels come out transparent in eraseBitmap.
            eraseCanvas.drawBitmap(sourceBitmap2, 0, 0, erasePaint);
            brushPreview.setImageBitmap(eraseBitmap);
        }

        // Show the composite in effectImageView, over the source when the current mode is multiply
        if (this.blendMode == PorterDuff.Mode.MULTIPLY) {
            Bitmap blendBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas blendCanvas = new Canvas(blendBitmap);
            blendCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
            blendCanvas.drawBitmap(compositeBitmap, 0, 0, null);
            effectImageView.setImageBitmap(blendBitmap);
        } else {
            effectImageView.setImageBitmap(compositeBitmap);
        }

        // Draw the layer alone into baseView
        Bitmap baseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas baseCanvas = new Canvas(baseBitmap);
        Paint basePaint = new Paint();
        basePaint.setAlpha(opacity);
        // The layer is drawn alone with the same alpha, so baseView can be moved by touch
        // separately from the composite.
        baseCanvas.drawBitmap(maskBitmap, null, layerRect, basePaint);
        baseView.setImageBitmap(baseBitmap);
        baseView.invalidate();
        baseView.setVisibility(View.VISIBLE);

        // Configure touch listener for interaction
        if (!visibleOnly) {
            baseView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The touch listener is attached only on full runs. A visibleOnly call leaves the
            // existing one in place.
            baseView.setOnTouchListener(new ImageMatrixTouchListener(this, true));
        }
    }
    private void toggleBlurMode(ImageView toggleButton, SeekBar fillSeekBar, View sourceView) {
        try {
            if (colorPanel.getVisibility() == View.VISIBLE) {
                // Switch to crop mode
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                cropActive = true;
                // -1 selects no item, so the adapter shows no selection.
                backgroundAdapter.selectedPosition = -1;
                backgroundAdapter.refresh();
                // The current progress is saved before the bar is zeroed and disabled, so it can
                // be restored later.
                defaultProgress = fillSeekBar.getProgress();
                fillSeekBar.setProgress(0);
                fillSeekBar.setEnabled(false);
                showPhotoEditor();
            } else {
                // Switch to blur mode
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                blurActive = true;
                blurController.selectedLevel = -1;
                blurController.refresh();
                showPhotoEditor();
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }
    /**
     * Re-blends using mode. The field is set first because later steps read this.blendMode. Every
     * intermediate bitmap takes the size of sourceBitmap2, so currentBitmap, alternateBitmap,
     * baseLayerBitmap and blurBitmap are drawn at 0,0 without scaling.
     */
    private void applyBlendMode(PorterDuff.Mode mode) {
        blendMode = mode;
        // In erase mode take the current brush canvas, otherwise copy the stored bitmap
        Bitmap currentBitmap;
        // contentDescription "erase" marks erase mode. In that mode the live drawing canvas is
        // captured, otherwise the stored result is copied.
        if (eraseToggle.getContentDescription().equals("erase")) {
            currentBitmap = captureView(canvasLayout);
        } else {
            currentBitmap = originalBitmap3.copy(originalBitmap3.getConfig(), true);
        }
        // Step 1: Create base bitmap from the current bitmap
        Bitmap baseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas baseCanvas = new Canvas(baseBitmap);
        baseCanvas.drawBitmap(currentBitmap, 0, 0, null);
        baseCanvas.drawBitmap(currentBitmap, 0, 0, null);
// Step 2: Create intermediate bitmap from the base bitmap
        Bitmap intermediateBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas intermediateCanvas = new Canvas(intermediateBitmap);
        intermediateCanvas.drawBitmap(baseBitmap, 0, 0, null);
        intermediateCanvas.drawBitmap(baseBitmap, 0, 0, null);

// Step 3: Mask sourceBitmap2 with intermediateBitmap (DST_IN)
        Bitmap maskedBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);
        Paint dstInPaint = new Paint();
        dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskedCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
        maskedCanvas.drawBitmap(intermediateBitmap, 0, 0, dstInPaint);

        // Step 4: Mask alternateBitmap with intermediateBitmap (DST_IN)
        Bitmap maskedBitmap2 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas2 = new Canvas(maskedBitmap2);
        Paint dstInPaint2 = new Paint();
        dstInPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // maskedBitmap2 clips alternateBitmap the same way.
        maskedCanvas2.drawBitmap(alternateBitmap, 0, 0, null);
        maskedCanvas2.drawBitmap(intermediateBitmap, 0, 0, dstInPaint2);
        // Step 5: Draw blurBitmap over baseLayerBitmap with the blend mode
        Bitmap canvasBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas canvasCanvas = new Canvas(canvasBitmap);
        Paint maskPaint = new Paint();
        // With a null mode, blurBitmap is drawn with normal source-over.
        if (blendMode != null) {
            maskPaint.setXfermode(new PorterDuffXfermode(blendMode));
        }
        canvasCanvas.drawBitmap(baseLayerBitmap, 0, 0, null);
        canvasCanvas.drawBitmap(blurBitmap, 0, 0, maskPaint);

        // Step 6: Build the blended bitmap, depending on whether the mode is multiply
        if (this.blendMode == PorterDuff.Mode.MULTIPLY) {
            // Step 6 (Multiply case): layer the result over the source

            // Step 6.1: Create stageBitmap as copy of sourceBitmap2
            Bitmap stageBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
            Canvas stageCanvas = new Canvas(stageBitmap);
            stageCanvas.drawBitmap(sourceBitmap2, 0, 0, null); // Copy sourceBitmap2

            // Step 6.2: Draw canvas bitmap on top
            stageCanvas.drawBitmap(canvasBitmap, 0, 0, null);

            // Step 6.3: Draw blurBitmap on top
            Bitmap maskStageBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
            Canvas maskStageCanvas = new Canvas(maskStageBitmap);
            maskStageCanvas.drawBitmap(stageBitmap, 0, 0, null); // Copy stageBitmap
            maskStageCanvas.drawBitmap(blurBitmap, 0, 0, null);

            this.blendedBitmap = maskStageBitmap.copy(maskStageBitmap.getConfig(), true); // Final blended result
        } else {
            // Step 6 (Non-multiply case): Draw canvas bitmap
            Bitmap finalBlendedBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalBlendedCanvas = new Canvas(finalBlendedBitmap);
            finalBlendedCanvas.drawBitmap(canvasBitmap, 0, 0, null); // Draw canvas

            // Step 6.1: Draw blurBitmap on top when a mode is set
            if (this.blendMode != null) {
                finalBlendedCanvas.drawBitmap(blurBitmap, 0, 0, null);
            }
            this.blendedBitmap = finalBlendedBitmap.copy(finalBlendedBitmap.getConfig(), true); // Final blended result
        }

        // Step 7: Mask the blended result with maskedBitmap (DST_IN)
        Bitmap maskedBitmap3 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas maskedCanvas3 = new Canvas(maskedBitmap3);
        Paint dstInPaint3 = new Paint();
        dstInPaint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskedCanvas3.drawBitmap(blendedBitmap, 0, 0, null);
        // Clipping to maskedBitmap keeps the blend inside the shape from step 3.
        maskedCanvas3.drawBitmap(maskedBitmap, 0, 0, dstInPaint3);

        // Step 8: Update drawable and views
        Bitmap finalBitmap = maskedBitmap3.copy(maskedBitmap3.getConfig(), true); // Final result after masking

        // Step 8.1: Handle erase toggle case
        if (eraseToggle.getContentDescription().equals("erase")) {
            // Erase toggle: Reset DrawingView with finalBitmap
            eraseView.clearStrokes();
            canvasLayout.removeAllViews();
            eraseView = new DrawingView(this, canvasWidth, canvasHeight, finalBitmap);
            canvasLayout.addView(eraseView);
            eraseView.invalidate();
        } else {
            // Step 8.2: Update views
            originalBitmap3 = finalBitmap.copy(finalBitmap.getConfig(), true); // Save as originalBitmap3
            beforeImage.setImageBitmap(originalBitmap3); // Update beforeImage
            afterImage.setImageBitmap(blendedBitmap); // Update afterImage
            beforeImage.invalidate();
            afterImage.invalidate();
        }
    }
}
