/*
 * Shows a finished image alongside a native ad, a row of share targets, a delete confirmation
 * dialog and a full-screen preview fragment. onCreate reads the media item from the intent, fills
 * the ad slot from a cached ad or a fresh load, builds the delete dialog once and wires every
 * button. Most button handlers only store an action code in pendingAction and start the shared
 * click animation. The one animation listener runs that action when the animation ends, so the
 * last button pressed before then decides what happens. Deletion either finishes the activity at
 * once or goes through a system request whose approval comes back through onActivityResult.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdHolder;
import base.BaseActivity;
import app.res.AnimationIds;
import app.res.BoolIds;
import common.MediaOperations;
import app.res.DrawableIds;
import app.res.ImageDialogFragment;
import app.res.LayoutIds;
import app.res.MediaScanner;
import app.res.StringIds;
import com.bumptech.glide.Glide;
import model.MediaItem;
import util.NetworkUtils;

public class MyShareActivity extends BaseActivity {
    /**
     * Tags the system delete request started in onDeleteClick so onActivityResult can pick out its
     * answer; results with any other request code are ignored there.
     */
    private final int requestCode=40045;
    /**
     * Parsed from the media item's path in onCreate; it is the image that is shown, previewed,
     * shared and returned under deleted_path. It stays null if the intent carries no media item.
     */
    private Uri mediaUri;


    /**
     * Holder fetched from the ads manager in onCreate; when it holds an ad, that ad becomes
     * loadedAd.
     */
    private NativeAdHolder cachedAd;
    private MediaItem mediaObject;
    /**
     * Set to image/jpg in onCreate and used as the type of every share intent.
     */
    private String mimeType;

    /**
     * Delete confirmation dialog, built once in onCreate and shown by action code 2.
     */
    private Dialog shareDialog;

    private ImageView dialogButton;
    private ImageView homeButton;
    private ImageView instagramButton;
    private ImageView moreButton;
    private ImageView facebookButton;
    private ImageView whatsappButton;
    private ImageView twitterButton;

    /**
     * One animation shared by all the action buttons; the listener attached at the end of onCreate
     * dispatches pendingAction when the animation ends.
     */
    private Animation clickAnimation;
    /**
     * Action code read by the animation listener: 2 opens the delete dialog, 3 returns to the
     * launcher, 4 to 7 each share to one fixed package, and 8 opens the system chooser. Every
     * click overwrites it.
     */
    private int pendingAction;
    private View adContainerView;
    private String fragmentTag;
    /**
     * Ad delivered by the load callback after onCreate; it is destroyed in onDestroy.
     */
    private NativeAd pendingAd;
    /**
     * Ad taken from the cached holder; showNativeAd prefers it over pendingAd.
     */
    private NativeAd loadedAd;
    /**
     * View inside adContainerView that the ads manager fills; it is destroyed in onDestroy.
     */
    private NativeAdView adView;

    /**
     * Decides whether a package is installed by requesting its info. The flags only shape the
     * returned info, so presence rests solely on whether NameNotFoundException is thrown.
     */
    private boolean isPackageInstalled(String str) {
        PackageManager packageManager = getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(str, 128);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Callback for a freshly loaded ad. If the activity is being destroyed, finishing or
     * recreated, the ad is destroyed at once instead of being attached. Otherwise it is kept in
     * pendingAd so onDestroy can release it, and it is placed in a newly inflated ad layout.
     */
    private void onNativeAdLoaded(final FrameLayout frameLayout, final NativeAd nativeAd) {
        try {
            if (!(this.isDestroyed() || this.isFinishing() || this.isChangingConfigurations())) {
                pendingAd = nativeAd;
                adContainerView = getLayoutInflater().inflate(LayoutIds.native_ad_layout, null);
                adView = adContainerView.findViewById(DrawableIds.native_ad_view);
                showNativeAd(adContainerView, frameLayout);
            } else
                nativeAd.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills adView with loadedAd when one was cached, else with pendingAd. It then replaces the
     * container's children with the given view, so the frame holds just this one ad layout.
     */
    private void showNativeAd(View view, FrameLayout container) {
        try {
            if (loadedAd != null)
                EditPhotoApplication.getInstance().getAdsManager().populateNativeAdView(loadedAd, adView, false);
            else
                EditPhotoApplication.getInstance().getAdsManager().populateNativeAdView(pendingAd, adView, false);


            container.removeAllViews();
            container.addView(view);
            container.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full-screen preview after a 100 ms delay, posted through a Handler on the thread
     * that handles the click.
     */
    private void onCardClick(View view) {
        Handler handler = new Handler();
        handler.postDelayed(() -> openFragment(), 100);
    }

    /**
     * Records action 3; the return to the launcher happens only when the click animation ends.
     */
    private void onHomeClick(View view) {
        try {
            pendingAction = 3;
            homeButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records action 2; the delete dialog appears only when the click animation ends.
     */
    private void onDialogButtonClick(View view) {
        try {
            pendingAction = 2;
            dialogButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close button handler; it dismisses only when the dialog exists and is on screen.
     */
    private void dismissDialog(View view) {
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.dismiss();
    }

    /**
     * Cancel button handler; it does the same as the close button but catches and prints any
     * exception.
     */
    private void onDialogCancel(View view) {
        try {
            if (shareDialog != null && shareDialog.isShowing())
                shareDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete button handler. It closes the dialog first, then asks MediaOperations for a system
     * delete request. When one is returned, it is launched with requestCode and the outcome
     * arrives in onActivityResult. When null, the success path runs at once: MediaScanner is run
     * on the path, a toast is shown, and the activity finishes with RESULT_OK.
     */
    private void onDeleteClick(View view) {
        try {
            if (shareDialog != null && shareDialog.isShowing())
                shareDialog.dismiss();
            IntentSender createDeleteRequest = MediaOperations.createDeleteRequest(this.getApplicationContext(), mediaObject);
            if (createDeleteRequest != null) {
                try {
                    startIntentSenderForResult(createDeleteRequest, requestCode, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    new MediaScanner(getApplicationContext(), mediaObject.getPath());
                    Toast.makeText(getApplicationContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // Callers receive the image's URI, not the raw path string, under
                    // deleted_path.
                    intent.putExtra("deleted_path", mediaUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records action 4; the share to that fixed package runs when the click animation ends, as do
     * actions 5 to 7 below.
     */
    private void onFacebookClick(View view) {
        try {
            pendingAction = 4;
            facebookButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onWhatsappClick(View view) {
        try {
            pendingAction = 5;
            whatsappButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTwitterClick(View view) {
        try {
            pendingAction = 6;
            twitterButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onInstagramClick(View view) {
        try {
            pendingAction = 7;
            instagramButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records action 8, which opens the system chooser rather than one specific app.
     */
    private void onMoreClick(View view) {
        try {
            pendingAction = 8;
            moreButton.startAnimation(clickAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds ImageDialogFragment for mediaUri on top of the activity's content view and pushes it on
     * the back stack under its class name. fragmentTag is set here so onBackPressed can pop back
     * to that entry.
     */
    private void openFragment() {
        try {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            ImageDialogFragment instance = new ImageDialogFragment();
            fragmentTag = ImageDialogFragment.class.getName();
            instance.setImageUri(this.mediaUri);
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, instance).addToBackStack(fragmentTag).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the answer to the delete request from onDeleteClick; only requestCode together with
     * RESULT_OK gets past the first check. After approval the request is built again, and the
     * success path from onDeleteClick runs only if no request is returned this time. While a
     * request is still returned, the activity stays open.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        if (reqCode != this.requestCode || resultCode != RESULT_OK) return;
        try {
            IntentSender createDeleteRequest = MediaOperations.createDeleteRequest(this.getApplicationContext(), mediaObject);
            if (createDeleteRequest == null) {
                try {
                    new MediaScanner(this.getApplicationContext(), mediaObject.getPath());
                    Toast.makeText(this.getApplicationContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent();
                    intent2.putExtra("deleted_path", mediaUri);
                    setResult(RESULT_OK, intent2);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When fragments are on the back stack, it first asks the manager to pop the entries above the
     * one named fragmentTag (flag 0 keeps that entry), then runs the default back handling. With
     * an empty stack, back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack(this.fragmentTag, 0);
            super.onBackPressed();
        } else super.onBackPressed();
    }


    /**
     * Builds the whole screen inside one try, so a throw at any step skips all later wiring and is
     * only printed.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(LayoutIds.activity_share);

            // Loaded before any click can use it; its listener is attached at the end of this
            // method.
            clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.button_click);


            // Read with a false default. True shows the delete dialog button and hides the home
            // label; false does the reverse.
            boolean isFrom = this.getIntent().getExtras().getBoolean("isFrom", false);

            ImageView editedImageView = this.findViewById(DrawableIds.share_image);

            final Bundle extras = this.getIntent().getExtras();
            // Without extras or a media_object item, mediaUri stays null and the image view is
            // given a null URI.
            if (extras != null) {
                mediaObject = extras.getParcelable("media_object");
                if (mediaObject != null) {
                    this.mediaUri = Uri.parse(mediaObject.getPath());
                }
            }
            editedImageView.setImageURI(this.mediaUri);
            mimeType = "image/jpg";

            final FrameLayout frameLayout = this.findViewById(DrawableIds.ad_frame);
            RelativeLayout nativeAdLayout = this.findViewById(DrawableIds.ad_layout);
            TextView adTitleView = this.findViewById(DrawableIds.ad_title);
            // Fills the ad slot. A cached ad is shown at once; otherwise a new ad is loaded only
            // when the network is connected, and without a connection the ad layout is hidden.
            cachedAd = EditPhotoApplication.getInstance().getAdsManager().getNativeAdHolder();
            if (cachedAd != null)
                loadedAd = cachedAd.getNativeAd();
            if (loadedAd != null) {
                // Shows the ad layout again if it is gone, because a cached ad is about to fill
                // it.
                if (nativeAdLayout.getVisibility() == View.GONE) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

                adContainerView = this.getLayoutInflater().inflate(LayoutIds.native_ad_layout, null);

                adView = adContainerView.findViewById(DrawableIds.native_ad_view);
                showNativeAd(adContainerView, frameLayout);
            } else {
                // The callback captures frameLayout, so the ad lands in this frame whenever the
                // load completes.
                if (NetworkUtils.isConnected(this.getApplicationContext()))
                    EditPhotoApplication.getInstance().getAdsManager().loadNativeAd(getString(StringIds.native_ad_unit_id), nativeAd -> onNativeAdLoaded(frameLayout, nativeAd));
                else {
                    nativeAdLayout.setVisibility(View.GONE);
                }
            }
            shareDialog = null;
            // Built once per activity and reused for every show; it is cancelable, so the back key
            // can close it as well as its buttons.
            shareDialog = new Dialog(this, BoolIds.dialog_theme);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.dialog_delete, null);
            shareDialog.setContentView(view);
            shareDialog.setCancelable(true);
            if (shareDialog.getWindow() != null) {
                shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shareDialog.getWindow().setGravity(Gravity.CENTER);
            }

            ImageView previewImageView = view.findViewById(DrawableIds.preview_image);

            // Glide first shows a thumbnail at 10% of full size, then the full image, in the
            // dialog's preview.
            Glide.with(this.getApplicationContext()).load(mediaUri)
                    .thumbnail(0.1f)
                    .into(previewImageView);


            ImageView backButton = view.findViewById(DrawableIds.close_button);
            backButton.setOnClickListener(this::dismissDialog);

            Button cancelButton = (Button) view.findViewById(DrawableIds.cancel_button);
            Button deleteButton = (Button) view.findViewById(DrawableIds.delete_button);
            cancelButton.setOnClickListener(this::onDialogCancel);
            deleteButton.setOnClickListener(this::onDeleteClick);


            //Initializing the buttons and setting the click listener
            dialogButton = this.findViewById(DrawableIds.dialog_button);
            homeButton = this.findViewById(DrawableIds.home_button);
            TextView homeButtonTextView = this.findViewById(DrawableIds.home_text);

            if (isFrom) {
                dialogButton.setVisibility(View.VISIBLE);
                homeButtonTextView.setVisibility(View.INVISIBLE);
            } else {
                dialogButton.setVisibility(View.INVISIBLE);
                homeButtonTextView.setVisibility(View.VISIBLE);
            }
            dialogButton.setOnClickListener(this::onDialogButtonClick);
            homeButton.setOnClickListener(this::onHomeClick);

            facebookButton = this.findViewById(DrawableIds.facebook_button);
            whatsappButton = this.findViewById(DrawableIds.whatsapp_button);
            twitterButton = this.findViewById(DrawableIds.twitter_button);
            instagramButton = this.findViewById(DrawableIds.instagram_button);
            moreButton = this.findViewById(DrawableIds.more_button);

            facebookButton.setOnClickListener(this::onFacebookClick);
            whatsappButton.setOnClickListener(this::onWhatsappClick);
            twitterButton.setOnClickListener(this::onTwitterClick);
            instagramButton.setOnClickListener(this::onInstagramClick);
            moreButton.setOnClickListener(this::onMoreClick);

            // The card opens the full-screen preview through onCardClick.
            CardView openEditorCard = this.findViewById(DrawableIds.open_image_card);
            openEditorCard.setOnClickListener(this::onCardClick);

            // Single listener for every animated button: whatever code pendingAction holds when
            // the animation ends is the action that runs. Codes not listed, including the initial
            // 0, do nothing.
            clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        switch (pendingAction) {
                            case 2: {
                                shareDialog.show();
                            }
                            break;
                            case 3: {
                                // CLEAR_TOP with SINGLE_TOP returns to an existing launcher
                                // instance. It removes the activities above that instance and
                                // delivers the intent to it instead of creating a new one.
                                final Intent intent = new Intent(getApplicationContext(), LauncherPage.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                            break;
                            case 4: {
                                // Each app-specific case checks the package first and shows a
                                // toast naming the app when it is missing, so startActivity only
                                // targets an installed package.
                                if (isPackageInstalled("com.facebook.katana")) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                                        intent.setType(mimeType);
                                        intent.setPackage("com.facebook.katana");
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                            }
                            break;
                            case 5: {
                                if (isPackageInstalled("com.whatsapp")) {
                                    try {
                                        Intent whatsappIntent = new Intent();
                                        whatsappIntent.setAction(Intent.ACTION_SEND);
                                        whatsappIntent.setPackage("com.whatsapp");
                                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                                        whatsappIntent.setType(mimeType);
                                        // Grants the receiving app read access to mediaUri for
                                        // this intent; cases 4 and 6 do not add this flag.
                                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(whatsappIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
                            }
                            break;
                            case 6: {
                                if (isPackageInstalled("com.twitter.android")) {
                                    // Unlike the other app cases, this one has no inner try, so a
                                    // failure to start is caught by the catch around the whole
                                    // switch.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                                    intent.setType(mimeType);
                                    intent.setPackage("com.twitter.android");
                                    startActivity(intent);
                                } else
                                    Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
                            }
                            break;
                            case 7: {
                                if (isPackageInstalled("com.instagram.android")) {
                                    try {
                                        Intent instagramIntent = new Intent();
                                        instagramIntent.setAction(Intent.ACTION_SEND);
                                        instagramIntent.setPackage("com.instagram.android");
                                        instagramIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                                        instagramIntent.setType(mimeType);
                                        instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(instagramIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
                            }
                            break;
                            case 8: {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                                intent.setType(mimeType);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The chooser lets the user pick any app that accepts the image
                                // type.
                                startActivity(Intent.createChooser(intent, MyShareActivity.this.getString(StringIds.share_via)));
                            }
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Releases ads after the base teardown. The ad view and the ad loaded here are destroyed; the
     * cached ad and its holder are only dereferenced, not destroyed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }

            if (loadedAd != null) {
                loadedAd = null;
            }

            if (pendingAd != null) {
                pendingAd.destroy();
                pendingAd = null;
            }

            if (cachedAd != null) {
                cachedAd=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
