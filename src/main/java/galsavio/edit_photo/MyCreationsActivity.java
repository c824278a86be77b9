/*
 * Shows the pictures this app saved in its MediaStore album as a two-column staggered grid, and
 * lets the user open one or select several for deletion. onCreate sizes the thumbnails, then
 * loadImages queries MediaStore on a background thread and, on the main thread, installs the
 * adapter and possibly a banner ad. mediaItems and itemHeights are parallel lists, so every
 * removal must hit the same index in both, followed by an adapter notification. Deletion either
 * finishes at once or goes through a system consent screen whose answer comes back through
 * onActivityResult under one of the request codes.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.ads.mediation.admob.AdMobAdapter;

import com.bumptech.glide.Glide;

import base.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rx.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.res.AndroidVersion;
import app.res.AnimationIds;
import res.ColorResources;
import app.res.DrawableIds;
import app.res.LayoutIds;
import common.MediaOperations;
import app.res.MediaScanner;
import app.res.StringIds;

import io.reactivex.Observable;

import util.NetworkUtils;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

import model.MediaItem;

import java.util.ArrayList;
import java.util.Collections;

public class MyCreationsActivity extends BaseActivity {

    /**
     * Emits one empty string whose only job is to start the query chain in loadImages; queryImages
     * does not read the value.
     */
    private static Observable createImageSource() {
        return Observable.just("");
    }

    private Context context;

    private FrameLayout adContainer;

    /**
     * True while a long press has started multi-select; taps then toggle selection instead of
     * opening the share screen.
     */
    private boolean isSelectionMode;

    private Dialog dialog;

    private ImageView deleteButton;

    private int halfWidth;

    private int thirdHeight;

    private ImageButton emptyButton;

    private RelativeLayout.LayoutParams thumbParams;

    private RecyclerView recyclerView;

    private int thumbWidth;

    private int thumbHeight;

    private ProgressBar progressBar;

    private AdView adView;
    /**
     * Created in onNext only when the query found at least one image, so it stays null while the
     * grid is empty.
     */
    private CreationsAdapter adapter;

    /**
     * Request code for the share screen; an OK result there means the opened image is dropped from
     * the grid.
     */
    private final int editRequestCode = 400;

    /**
     * Items the user marked for deletion; each entry comes from mediaItems, so indexOf on
     * mediaItems locates its grid position.
     */
    private ArrayList selectedItems = new ArrayList<>();
    /**
     * Position of the item passed to the share screen; -1 when no share screen result is pending.
     */
    private int pendingPosition = -1;

    /**
     * Request code for the system consent screen that covers several files at once (Android R and
     * newer).
     */
    private final int batchDeleteRequestCode = 40047;

    /**
     * Request code for the consent screen that covers one file; onActivityResult retries the
     * delete when it returns OK.
     */
    private final int singleDeleteRequestCode = 40046;

    /**
     * Grid data, filled by queryImages and trimmed by the delete and share-result paths.
     */
    private final ArrayList mediaItems = new ArrayList<>();

    /**
     * Holds the loading subscription so onDestroy can cancel it before its callbacks touch views
     * of a dead activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Card height in pixels for each entry of mediaItems at the same index; both lists must grow
     * and shrink together.
     */
    ArrayList itemHeights = new ArrayList<>();

    /**
     * Runs from the dialog's delete button and works on selectedItems; one item and many items
     * take different paths.
     */
    private void deleteSelected(View view) {
        IntentSender deleteRequest;
        // Closing the dialog first keeps it from staying over the system consent screen that may
        // open below.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (selectedItems.size() == 1) {
            try {
                int i = this.mediaItems.indexOf(this.selectedItems.get(0));
                deleteRequest = MediaOperations.createDeleteRequest(this.getApplicationContext(), (MediaItem) this.selectedItems.get(0));
                // A null request means the helper needed no user consent, so the grid is updated
                // right away; otherwise the update waits for onActivityResult.
                if (deleteRequest == null) {
                    String path = ((MediaItem) this.mediaItems.get(i)).getPath();
                    this.mediaItems.remove(i);
                    itemHeights.remove(i);
                    this.adapter.notifyItemRemoved(i);
                    this.adapter.notifyItemRangeChanged(i, mediaItems.size());
                    this.selectedItems.clear();
                    Toast.makeText(this.getApplicationContext(), "Files deleted successfully", Toast.LENGTH_SHORT).show();
                    if (this.mediaItems.size() == 0) {
                        this.emptyButton.setVisibility(View.VISIBLE);
                    }
                    this.isSelectionMode = false;
                    this.deleteButton.setVisibility(View.GONE);
                    // Asks the media scanner to rescan the removed path so the MediaStore index
                    // matches the files.
                    new MediaScanner(this.getApplicationContext(), path);
                } else {
                    // The user must confirm in a system screen; the result arrives in
                    // onActivityResult under singleDeleteRequestCode.
                    startIntentSenderForResult(deleteRequest, singleDeleteRequestCode, null, 0, 0, 0, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (selectedItems.size() > 1) {
            try {
                // On Android R and newer a single system request covers all selected files, and
                // the grid is only updated once the user approves it.
                if (AndroidVersion.isAtLeastR()) {
                    IntentSender batchDeleteRequest = MediaOperations.createBatchDeleteRequest(getApplicationContext(), this.selectedItems);
                    if (batchDeleteRequest != null) {
                        startIntentSenderForResult(batchDeleteRequest, batchDeleteRequestCode, null, 0, 0, 0, null);
                        return;
                    }
                    // With no batch request nothing was deleted, so selection mode and the grid
                    // are left as they are.
                    return;
                }
                // Older versions delete one file at a time; any file that needs consent is skipped
                // here and stays in the grid.
                for (int i = 0; i < this.selectedItems.size(); i++) {
                    // The index is looked up again for every item because each earlier removal
                    // shifts the positions behind it; for example deleting positions 2 and 5 turns
                    // the second into 4.
                    int indexOf = this.mediaItems.indexOf(this.selectedItems.get(i));
                    deleteRequest = MediaOperations.createDeleteRequest(this.getApplicationContext(), (MediaItem) this.selectedItems.get(i));
                    if (deleteRequest == null) {
                        String path = ((MediaItem) this.mediaItems.get(indexOf)).getPath();
                        this.mediaItems.remove(indexOf);
                        itemHeights.remove(indexOf);
                        this.adapter.notifyItemRemoved(indexOf);
                        this.adapter.notifyItemRangeChanged(indexOf, mediaItems.size());
                        new MediaScanner(this.getApplicationContext(), path);
                    }
                }
                // Selection ends and the success message shows even when some files were skipped
                // above.
                this.selectedItems.clear();
                Toast.makeText(this.getApplicationContext(), "Files deleted successfully", Toast.LENGTH_SHORT).show();
                if (mediaItems.size() == 0) {
                    this.emptyButton.setVisibility(View.VISIBLE);
                }
                this.isSelectionMode = false;
                this.deleteButton.setVisibility(View.GONE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * Listener for the dialog's cancel button; the selection is kept, so the user can open the
     * dialog again.
     */
    private void dismissDialog(View view) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for the toolbar delete icon; the dialog is built once in onCreate and shown again
     * on every press.
     */
    private void showDialog(View view) {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    private void loadImages() {
        try {
            // queryImages runs on the io scheduler and the observer runs on the main thread,
            // because onNext builds views.
            disposables.add(
                    (Disposable) createImageSource()
                            .map(keyword -> this.queryImages((String) keyword))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<Boolean>() {

                                // Shows the progress bar before the query starts; onNext hides it
                                // again.
                                @Override
                                protected void onStart() {
                                    super.onStart();
                                    try {
                                        if (progressBar.getVisibility() == View.GONE) {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                // Runs once with the query result; the Boolean is ignored and the
                                // filled mediaItems list decides what is shown.
                                @Override
                                public void onNext(Boolean aBoolean) {

                                    try {
                                        progressBar.setVisibility(View.GONE);
                                        // Looked up here rather than in onCreate; onDestroy checks
                                        // it for null because onNext may never have run.
                                        adContainer = findViewById(DrawableIds.adView_container);
                                        if (mediaItems.size() > 0) {
                                            emptyButton.setVisibility(View.GONE);
                                            adapter = new CreationsAdapter();
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.clearAnimation();
                                            // The banner is only requested when ads are enabled
                                            // and a network connection is present; in every other
                                            // case the container is hidden so it takes no space.
                                            if (EditPhotoApplication.getInstance().getAdsManager().isAdsEnabled()) {
                                                if (NetworkUtils.isConnected(getApplicationContext())) {
                                                    // Posting waits until the container has been laid
                                                    // out before its layout params are read and changed.
                                                    adContainer.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The banner size comes from the ads manager;
                                                            // without it no ad is built and the container is
                                                            // hidden.
                                                            if (EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize() != null) {
                                                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                                                                params.height = EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize().getHeightInPixels(MyCreationsActivity.this.getApplicationContext());
                                                                adContainer.setLayoutParams(params);
                                                                adContainer.setBackgroundColor(getResources().getColor(ColorResources.ad_background));
                                                                adView = new AdView(MyCreationsActivity.this);
                                                                adView.setAdUnitId(getString(StringIds.banner_ad_unit_id));
                                                                adView.setAdSize(EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize());
                                                                adView.setAdListener(new AdListener() {
                                                                    @Override
                                                                    public void onAdLoaded() {
                                                                        super.onAdLoaded();
                                                                        // The load may finish after the user left the
                                                                        // screen, so the view is only added while the
                                                                        // activity is still alive.
                                                                        if (!(isFinishing() || isChangingConfigurations() || isDestroyed())) {
                                                                            adContainer.removeAllViews();
                                                                            adView.setVisibility(View.GONE);
                                                                            adContainer.addView(adView);
                                                                            Animation fadeIn = AnimationUtils.loadAnimation(getBaseContext(), AnimationIds.fade_in);
                                                                            fadeIn.setStartOffset(0);
                                                                            adView.startAnimation(fadeIn);
                                                                            adView.setVisibility(View.VISIBLE);
                                                                        }
                                                                    }
                                                                });
                                                                // The collapsible extra asks AdMob for a collapsible
                                                                // banner anchored at the bottom edge.
                                                                Bundle extras = new Bundle();
                                                                extras.putString("collapsible", "bottom");
                                                                AdRequest adRequest = new AdRequest.Builder()
                                                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                                        .build();
                                                                adView.loadAd(adRequest);
                                                                return;
                                                            }
                                                            adContainer.setVisibility(View.GONE);
                                                        }
                                                    });
                                                } else {
                                                    adContainer.setVisibility(View.GONE);
                                                }

                                            } else {
                                                adContainer.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // An empty result hides the ad area and shows the
                                            // empty-state button instead of creating an adapter.
                                            adContainer.setVisibility(View.GONE);
                                            emptyButton.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills mediaItems and itemHeights from the app's MediaStore album; thumbWidth must already be
     * set by onCreate because the heights are scaled from it.
     */
    private Boolean queryImages(String keyword) {
        try {
            // Cleared first so a repeated load does not duplicate entries.
            this.mediaItems.clear();

            String[] strArr = new String[]{"Edit Photo"};
            // Only images in the bucket named Edit Photo, newest first by date taken.
            Cursor query = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "width", "height"}, "bucket_display_name=? ", strArr, "datetaken DESC");
            if (query != null) {
                this.mediaItems.clear();
                for (int i = 0; i < query.getCount(); i++) {
                    query.moveToPosition(i);
                    int columnIndexOrThrow = query.getInt(query.getColumnIndexOrThrow("width"));
                    int columnIndexOrThrow2 = query.getInt(query.getColumnIndexOrThrow("height"));
                    long j = query.getLong(query.getColumnIndex("_id"));
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                    // Rows with zero or unknown dimensions are skipped, which avoids a division by
                    // zero and keeps the two lists at equal length.
                    if (columnIndexOrThrow > 0 && columnIndexOrThrow2 > 0) {
                        // Scales the stored aspect ratio to the column width with integer math
                        // done before the cast; with thumbWidth 540 and a 1080x1920 image,
                        // 540*1920/1080 gives 960.
                        double p = (double) (this.thumbWidth * columnIndexOrThrow2 / columnIndexOrThrow);
                        this.itemHeights.add((int) p);
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setPath(withAppendedId.toString());
                        mediaItem.setId(j);
                        this.mediaItems.add(mediaItem);
                    }
                }
                query.close();
                // On Android R and newer both lists are reversed together, so the grid shows
                // oldest first while the positions of the two lists still match.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Collections.reverse(this.mediaItems);
                    Collections.reverse(itemHeights);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns false; the observer only needs the emission as a sign that the lists are
        // ready.
        return false;
    }

    /**
     * Handles the share screen and both consent screens; each branch applies to the grid the
     * change the user approved.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // pendingPosition was set in openShareScreen, so the item that was shown is removed from
        // both lists.
        if (i == editRequestCode && i2 == RESULT_OK){
            try {
                this.mediaItems.remove(this.pendingPosition);
                itemHeights.remove(this.pendingPosition);
                this.pendingPosition = -1;
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (i == singleDeleteRequestCode && i2 == RESULT_OK) {
            try {
                // The delete is tried again now that consent was given; only a null request,
                // meaning it went through, updates the grid.
                IntentSender deleteRequest = MediaOperations.createDeleteRequest(getApplicationContext(), (MediaItem) selectedItems.get(0));
                if (deleteRequest == null) {
                    try {
                        int i3 = mediaItems.indexOf(selectedItems.get(0));
                        mediaItems.remove(i3);
                        itemHeights.remove(i3);
                        adapter.notifyItemRemoved(i3);
                        adapter.notifyItemRangeChanged(i3, mediaItems.size());
                        selectedItems.clear();
                        Toast.makeText(getApplicationContext(), "Files deleted successfully", Toast.LENGTH_SHORT).show();
                        if (mediaItems.size() == 0) {
                            emptyButton.setVisibility(View.VISIBLE);
                        }
                        isSelectionMode = false;
                        deleteButton.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        } else if (i == batchDeleteRequestCode && i2 == RESULT_OK) {
            try {
                // The index is looked up again on each pass because every removal shifts the later
                // positions.
                for (int i4 = 0; i4 < selectedItems.size(); i4++) {
                    int i5 = mediaItems.indexOf(selectedItems.get(i4));
                    mediaItems.remove(i5);
                    itemHeights.remove(i5);
                    adapter.notifyItemRemoved(i5);
                    adapter.notifyItemRangeChanged(i5, mediaItems.size());
                }
                selectedItems.clear();
                Toast.makeText(getApplicationContext(), "Files deleted successfully", Toast.LENGTH_SHORT).show();
                if (mediaItems.size() == 0) {
                   emptyButton.setVisibility(View.VISIBLE);
                }
                isSelectionMode = false;
                deleteButton.setVisibility(View.GONE);
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }

        // Any result that emptied the list brings back the empty-state button.
        if(adapter.getItemCount() == 0) {
            emptyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In selection mode back only leaves selection; it closes the screen only when nothing is
     * selected.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isSelectionMode) {
                // The rebinds requested here run after selectedItems is cleared below, so each
                // card then hides its check mark.
                for (MediaItem view : (ArrayList<MediaItem>) selectedItems) {
                    adapter.notifyItemChanged(mediaItems.indexOf(view));
                }
                deleteButton.setVisibility(View.GONE);
                selectedItems.clear();
                isSelectionMode = false;
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the thumbnails, sets up the grid, starts the image load and builds the delete dialog
     * and button listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = LayoutIds.activity_my_creations;
        this.setContentView(i);
        try {
            this.progressBar = findViewById(DrawableIds.progress_bar);
            this.emptyButton = this.findViewById(DrawableIds.empty_button);
            emptyButton.setVisibility(View.GONE);
            this.context = getApplicationContext();

            this.deleteButton = findViewById(DrawableIds.delete_button);

            // Half the screen width per column; on a 1080-pixel-wide screen width is 540 and
            // thumbHeight is 540*200/120 = 900.
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            thumbWidth = width;
            thumbHeight = width * 200/120;
            int ratio = width * 300/200;

            thumbParams = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);

            this.recyclerView = findViewById(DrawableIds.recycler_view);
            // Two vertical columns; each card's own height comes from itemHeights, which gives the
            // staggered look.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            this.halfWidth = displayMetrics.widthPixels / 2;
            this.thirdHeight = displayMetrics.heightPixels / 3;

            // Called after thumbWidth is set because queryImages divides by it to compute the card
            // heights.
            this.loadImages();

            // One dialog is built here and reused; its delete and cancel buttons call
            // deleteSelected and dismissDialog.
            this.dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(LayoutIds.dialog_delete);
            RelativeLayout cancelLayout = dialog.findViewById(DrawableIds.cancel_layout);
            RelativeLayout deleteLayout = dialog.findViewById(DrawableIds.delete_layout);
            deleteLayout.setOnClickListener(view -> deleteSelected(view));

            cancelLayout.setOnClickListener(v -> dismissDialog(v));

            View backButton = this.findViewById(DrawableIds.back_button);
            backButton.setOnClickListener(v -> onBackClick(v));

            deleteButton.setOnClickListener(v -> showDialog(v));

            deleteButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.delete_icon_tint), PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels the pending query and frees the banner so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        try {
            if (adContainer != null)
                adContainer.removeAllViews();
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The on-screen back button follows the same rules as the system back key, including leaving
     * selection mode first.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Binds mediaItems to cards and sends taps and long presses back into the activity's selection
     * state.
     */
    private class CreationsAdapter extends RecyclerView.Adapter {

        /**
         * Opens the share screen for one item and remembers its position so onActivityResult can
         * drop it on an OK result.
         */
        private void openShareScreen(int pos) {
            try {
                pendingPosition = pos;
                Intent intent = new Intent(getApplicationContext(), MyShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("media_object", (Parcelable) mediaItems.get(pos));
                intent.putExtras(bundle);
                intent.putExtra("isFrom", true);
                startActivityForResult(intent, editRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * In selection mode a tap toggles the item and updates the accessibility text with its
         * 1-based number; otherwise it opens the item.
         */
        private void onItemClick(int position, ImageViewHolder holder, View v) {
            if (isSelectionMode) {
                if (selectedItems.contains(mediaItems.get(position))) {
                    selectedItems.remove(mediaItems.get(position));
                    holder.thumbnail.setContentDescription((position + 1) + " image unselected from deletion.");
                } else {
                    selectedItems.add((MediaItem) mediaItems.get(position));
                    holder.thumbnail.setContentDescription((position + 1) + " image selected for delete.");
                }
                notifyItemChanged(position);

                // Unselecting the last item ends selection mode and hides the delete icon.
                if (selectedItems.size() == 0) {
                    isSelectionMode = false;
                    deleteButton.setVisibility(View.GONE);
                }
            } else {
                // The share screen opens through the ads manager, which may show an interstitial
                // ad first and then runs the callback.
                EditPhotoApplication.getInstance().getAdsManager().showInterstitialAd(() -> this.openShareScreen(position), 1);
            }
        }

        /**
         * A long press turns on selection mode and selects the item; the contains check keeps an
         * item from being added twice.
         */
        private boolean onItemLongClick(int position, View v) {
            isSelectionMode = true;
            if (!selectedItems.contains(mediaItems.get(position))) {
                selectedItems.add((MediaItem) mediaItems.get(position));
            }
            notifyItemChanged(position);
            deleteButton.setVisibility(View.VISIBLE);
            return true;
        }

        /**
         * Loads the thumbnail from its content URI, sizes the card and shows the check mark when
         * the item is selected.
         */
        public void bindItem(ImageViewHolder holder, int position) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(((MediaItem) mediaItems.get(position)).getPath()))
                    .into(holder.thumbnail);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.card.getLayoutParams();
            params.width = thumbWidth;
            // The height comes from the matching index in itemHeights, which is why both lists
            // must stay aligned.
            params.height = (Integer) itemHeights.get(holder.getAdapterPosition());
            holder.card.setLayoutParams(params);

            holder.thumbnail.setContentDescription("Created image "+(position + 1));

            // The listeners keep the position from bind time; notifyItemRangeChanged after each
            // removal rebinds later cards so these positions stay current.
            holder.card.setOnClickListener(v -> onItemClick(position, holder, v));
            holder.card.setOnLongClickListener(v -> onItemLongClick(position, v));
            if (MyCreationsActivity.this.selectedItems.contains(MyCreationsActivity.this.mediaItems.get(position))) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(LayoutIds.item_creation, viewGroup, false);
            return new ImageViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return mediaItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ImageViewHolder) holder, position);
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            CardView card;
            ImageView selectedMark;

            ImageViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(DrawableIds.thumbnail);
                card = view.findViewById(DrawableIds.card);
                this.selectedMark = view.findViewById(DrawableIds.selected_mark);
                // Hidden by default; bindItem turns it on only for selected items.
                this.selectedMark.setVisibility(View.GONE);
            }
        }
    }
}
