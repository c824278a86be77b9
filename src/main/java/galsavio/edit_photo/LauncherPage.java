/*
 * Runs the launcher screen: each button records which page it leads to, asks for storage
 * permission through MediaPermissionHelper, and then opens photo selection, the creations list or
 * the frames screen, some of them behind an interstitial ad. The recorded PageKind is shared
 * state: openFrames reads it to pick the frame count, and the permission-denial callbacks read it
 * to resume the same action. A native ad is shown from a preloaded holder or loaded on demand, and
 * consent is gathered after the layout is set up. Activity results chain photo picking into
 * cropping and then into MainActivity with the cropped and original paths. onDestroy disposes
 * pending album checks and releases ad objects.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ads.NativeAdHolder;
import galsavio.edit_photo.crop_image.CropImageLauncher;
import galsavio.edit_photo.crop_image.CropImageView;
import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import galsavio.edit_photo.exitpage.ExitActivity;
import consent.ConsentManager;
import util.NetworkUtils;
import app.editphoto.permission.MediaPermissionHelper;
import utils.UriUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.FormError;

import android.preference.PreferenceManager;

import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import rx.disposables.CompositeDisposable;

import java.io.File;

public class LauncherPage extends base.BaseActivity {
   /**
    * Overlay shown while consent is being gathered; requestConsent hides it once gathering
    * completes, or at once when consent is already in place.
    */
   private FrameLayout loading_layout;
   /**
    * Holder taken from the ads manager in onCreate; when it carries a preloaded ad, that ad is
    * shown without a new request.
    */
   private NativeAdHolder native_ad_loader;
   /**
    * Ad delivered by an on-demand load through populateNativeAd; onDestroy destroys it, while
    * native_ad from the holder is only dropped.
    */
   private NativeAd nativeAd1;
   /**
    * Preloaded ad from native_ad_loader; attachAdView prefers it over nativeAd1 when both are set.
    */
   private NativeAd native_ad;
   private NativeAdView nativeAdView;
   /**
    * Built in onCreate as full width by 280 dp tall, with half of a 15 dp margin on each side, and
    * applied to the ad frame each time an ad is attached.
    */
   private LinearLayout.LayoutParams params_ad;
   private View view_ad;
   /**
    * Request code that onActivityResult compares against to start cropping from
    * BitmapUtils.firstPath.
    */
   static private int PICK_IMAGE_REQUEST = 2;
   /**
    * Path of the picked image, passed on as originalPath when MainActivity opens after cropping.
    */
   private String originalImagePath;

   // Track which page is about to be opened so deferred actions can use it.
   private enum PageKind {
      /**
       * The six page values map to frame counts 1 to 6 in openFrames, and start_page and
       * creations_page drive the denial callbacks; the remaining values are only recorded.
       */
      start_page, creations_page, more_page, rate_page, home_page, share_page, frames_page,
      single_page, double_page, triple_page, four_page, five_page, six_page
   }
   /**
    * Starts as home_page, which the denial callbacks ignore, so a permission result that arrives
    * before any button press opens nothing.
    */
   private PageKind currentPage = PageKind.home_page;

   // Holds the subscriptions of the album checks
   private final CompositeDisposable compositeDisposables = new CompositeDisposable();

   /**
    * Converts the screen width from pixels to dp and hands it to the ads manager as an anchored
    * adaptive banner size for the current orientation; for example, 1080 px at density 2.625 gives
    * 411.4 dp, truncated to 411.
    */
   private void calculateWidth() {

      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);

      float density = outMetrics.density;
      float dpWidth = outMetrics.widthPixels / density;
      int columnWidth = (int) dpWidth;
      EditPhotoApplication.getInstance().getAdsManager().setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), columnWidth));

   }

   /**
    * Emits one empty string and completes, which gives showCreationsAfterAd a single item to map
    * into the album check on the io scheduler.
    */
   private static Observable createEmptyObservable() {
      return Observable.just("");
   }

    /**
     * Records start_page before asking for permission, so that if a denial comes back through
     * onRequestPermissionsResult, the same photo selection still opens.
     */
    private void onStartClick(View view) {
       try {
          currentPage = PageKind.start_page;
          MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> openPhotoSelectionAfterAd());
       }
       catch (Exception e) {
          e.printStackTrace();
       }

    }
   /**
    * Follows the same pattern as onStartClick; creations_page lets the denial callbacks rerun
    * showCreationsAfterAd.
    */
   private void onCreationsClick(View view) {
      try {
         currentPage = PageKind.creations_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showCreationsAfterAdDeferred());
      }
      catch (Exception e) {
         e.printStackTrace();
      }

   }

    private void showCreationsAfterAdDeferred() {
        showCreationsAfterAd();
    }

   // Checks the "Edit Photo" album in the background; an ad is shown before the creations page only when it holds photos
   private void showCreationsAfterAd() {
      // An exception while building the chain is only printed, and in that case no page opens.
      try {
         // The album query runs on the io scheduler and the result is delivered on the main-thread
         // scheduler, which keeps the MediaStore query off the thread that starts the activity.
         compositeDisposables.add((Disposable) createEmptyObservable().map(s -> hasEditPhotoAlbum((String) s))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(new DisposableObserver() {
                    // Receives the single Boolean from hasEditPhotoAlbum on the main thread;
                    // because only one item is emitted, this runs once per check.
                    @Override
                    public void onNext(Object o) {
                       onCreationsAdResult((Boolean) o);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onStart() {
                       super.onStart();
                    }

                    // An error ends the chain without opening any page; hasEditPhotoAlbum catches
                    // its own exceptions and returns false, so a failed query takes the no-ad path
                    // instead.
                    @Override
                    public void onError(Throwable t) {
                    }

                    // Each branch is wrapped in a second permission request; true leads through an
                    // interstitial to MyCreationsActivity, and false opens MyCreationsActivity
                    // straight away. For example, an album holding 3 images gives true, so the ad
                    // is shown first.
                    public void onCreationsAdResult(Boolean aBoolean) {
                       if (aBoolean) {
                          MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showAdThenLaunchCreations());
                       } else {
                          MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> launchCreationsFallback());
                       }
                    }

                    // Opens the creations list directly; a failure to start it is printed and the
                    // launcher stays as it is.
                    private void launchCreationsFallback() {
                       try {
                          Intent intent = new Intent(LauncherPage.this, MyCreationsActivity.class);
                          LauncherPage.this.startActivity(intent);
                       } catch (Exception e) {
                          e.printStackTrace();
                       }
                    }

                    // launchCreations is handed to the ads manager as its callback, so the
                    // creations page starts from that callback rather than from here.
                    private void showAdThenLaunchCreations() {
                       EditPhotoApplication.getInstance().getAdsManager().showInterstitialAd(() -> launchCreations(), 1);
                    }

                    private void launchCreations() {
                       try {
                          Intent intent = new Intent(LauncherPage.this, MyCreationsActivity.class);
                          LauncherPage.this.startActivity(intent);
                       } catch (Exception e) {
                          e.printStackTrace();
                       }
                    }
                 })
         );
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Each of the six frame buttons follows one pattern: it stores its PageKind, then requests
    * permission with a wrapper that ends in showFramesAfterAd.
    */
   private void onSinglePageClick(View view) {
      try {
         currentPage = PageKind.single_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showSinglePageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void onDoublePageClick(View view) {
      try {
         currentPage = PageKind.double_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showDoublePageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void onTriplePageClick(View view) {
      try {
         currentPage = PageKind.triple_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showTriplePageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void onFourPageClick(View view) {
      try {
         currentPage = PageKind.four_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showFourPageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void onFivePageClick(View view) {
      try {
         currentPage = PageKind.five_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showFivePageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void onSixPageClick(View view) {
      try {
         currentPage = PageKind.six_page;
         MediaPermissionHelper.requestStoragePermission(LauncherPage.this, () -> showSixPageFramesAfterAd());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * All six wrappers call the same method; the frame count comes from currentPage when openFrames
    * runs, not from which wrapper fired.
    */
   private void showSinglePageFramesAfterAd() {
      showFramesAfterAd();
   }

   private void showDoublePageFramesAfterAd() {
      showFramesAfterAd();
   }

   private void showTriplePageFramesAfterAd() {
      showFramesAfterAd();
   }

   private void showFourPageFramesAfterAd() {
      showFramesAfterAd();
   }

   private void showFivePageFramesAfterAd() {
      showFramesAfterAd();
   }

   private void showSixPageFramesAfterAd() {
      showFramesAfterAd();
   }

    /**
     * Shows an interstitial and passes openFrames as its callback, so FramesActivity starts from
     * the ads manager's callback.
     */
    private void showFramesAfterAd() {
        try {
            EditPhotoApplication.getInstance().getAdsManager().showInterstitialAd(() -> openFrames(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPhotoSelectionAfterAd() {
        openPhotoSelection();
    }

    /**
     * Starts PhotoSelectionActivity with from set to 1 and from_launcher set to true, building the
     * intent from the application context.
     */
    private void openPhotoSelection() {
       try {
                Intent intent = new Intent(getApplicationContext(), PhotoSelectionActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("from_launcher", true);
          startActivity(intent);
       } catch (Exception e) {
          e.printStackTrace();
       }
    }


    /**
     * Opens the developer store page with ACTION_VIEW, then clears any animation on the more-apps
     * icon; if no app can handle the intent, startActivity throws, clearAnimation is skipped and
     * the icon keeps animating.
     */
    private void onMoreClick(View view) {
       try {
          currentPage = PageKind.more_page;
          String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
          Intent i = new Intent(Intent.ACTION_VIEW);
          i.setData(Uri.parse(url));
          startActivity(i);
          View view_more_apps = findViewById(R.id.image_more_apps);
          view_more_apps.clearAnimation();
       } catch (Exception e) {
          e.printStackTrace();
       }

    }

    /**
     * Reads the store address from the app_link string resource, opens it the same way as
     * onMoreClick, then clears the rate icon's animation.
     */
    private void onRateClick(View view) {
       try {
          currentPage = PageKind.rate_page;
          String url = getString(R.string.app_link);
          Intent i = new Intent(Intent.ACTION_VIEW);
          i.setData(Uri.parse(url));
          startActivity(i);
          View view_rate_here = findViewById(R.id.image_rate);
          view_rate_here.clearAnimation();
       }
       catch (Exception e) {
          e.printStackTrace();
       }

    }

    /**
     * Builds a plain-text ACTION_SEND with a subject and a store address made from the package
     * name, and wraps it in a chooser so the user picks the target app each time.
     */
    private void onShareClick(View view) {
       try {
          currentPage = PageKind.share_page;
          final View view_share = findViewById(R.id.image_share);
          Intent sendIntent = new Intent();

          sendIntent.setAction(Intent.ACTION_SEND);

          sendIntent.setType("text/plain");
          sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Edit Photo");
          sendIntent.putExtra(Intent.EXTRA_TEXT,
                  "\n" +
                          "Try this application\n" +
                          "\n" +
                          "https://play.google.com/store/apps/details?id=" + "galsavio.edit_photo" + "\n\n");


          startActivity(Intent.createChooser(sendIntent, "choose one"));
          view_share.clearAnimation();
       }
       catch (Exception e) {
          e.printStackTrace();
       }

    }


   /**
    * Maps the recorded page to the from extra that FramesActivity receives: single_page gives 1,
    * up to six_page giving 6; any other page starts FramesActivity with no from extra.
    */
   private void openFrames() {
      try {
         Intent i = new Intent(LauncherPage.this, FramesActivity.class);

         switch (currentPage) {
            case single_page:
               i.putExtra("from", 1);
               break;
            case double_page:
               i.putExtra("from", 2);
               break;
            case triple_page:
               i.putExtra("from", 3);
               break;
            case four_page:
               i.putExtra("from", 4);
               break;
            case five_page:
               i.putExtra("from", 5);
               break;
            case six_page:
               i.putExtra("from", 6);
               break;
            default:
               break;
         }

         startActivity(i);

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

    /**
     * Permission helper setup comes before setContentView, the banner size is set by
     * calculateWidth before any ad use, and consent gathering comes last, after the ad frame has
     * been decided.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPermissionHelper.initPermissions(this, getString(R.string.app_name));

        setContentView(R.layout.activity_launcher_page);
        loading_layout = findViewById(R.id.loading_layout);

        calculateWidth();

        findViewById(R.id.start_button).setOnClickListener(this::onStartClick);
        findViewById(R.id.creations_button).setOnClickListener(this::onCreationsClick);
        findViewById(R.id.image_more_apps).setOnClickListener(this::onMoreClick);
        findViewById(R.id.image_rate).setOnClickListener(this::onRateClick);
        findViewById(R.id.image_share).setOnClickListener(this::onShareClick);
        findViewById(R.id.single_button).setOnClickListener(this::onSinglePageClick);
        findViewById(R.id.double_button).setOnClickListener(this::onDoublePageClick);
        findViewById(R.id.triple_button).setOnClickListener(this::onTriplePageClick);
        findViewById(R.id.four_button).setOnClickListener(this::onFourPageClick);
        findViewById(R.id.five_button).setOnClickListener(this::onFivePageClick);
        findViewById(R.id.six_button).setOnClickListener(this::onSixPageClick);

        // On a 480 dpi screen, dpToPx gives 45 px here, so each side margin below is 45 / 2 = 22
        // px after integer division.
        int nativeLarge = dpToPx(15, this.getApplicationContext());

        params_ad = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(280, this.getApplicationContext())
        );
        params_ad.setMargins(nativeLarge / 2, 0, nativeLarge / 2, 0);

        FrameLayout frameLayoutNative = findViewById(R.id.main_ad_layout);


        TextView main_ad_layout_ad_selected = findViewById(R.id.main_ad_layout_ad_selected);

        // A preloaded native ad from the holder is used first. A fresh load is requested only when
        // there is none, consent allows ads and the device is online; otherwise the ad frame is
        // hidden.
        native_ad_loader = EditPhotoApplication.getInstance().getAdsManager().getNativeAdHolder();

        if (native_ad_loader != null)
            native_ad = native_ad_loader.getNativeAd();

        if (native_ad != null) {
            if (frameLayoutNative.getVisibility() == View.GONE)
                frameLayoutNative.setVisibility(View.VISIBLE);
            // The inflated root is kept in view_ad for attaching, while nativeAdView is the
            // ad_view child that the ads manager fills.
            nativeAdView = (NativeAdView) (view_ad = getLayoutInflater().inflate(R.layout.ad_unified, null)).findViewById(R.id.ad_view);
            attachAdView(view_ad, frameLayoutNative);
        } else if (EditPhotoApplication.getInstance().getConsentManager().canRequestAds()) {
            // The loaded ad arrives later through populateNativeAd, which may run after the
            // activity has begun finishing.
            if (NetworkUtils.isConnected(this.getApplicationContext()))
                EditPhotoApplication.getInstance().getAdsManager().loadNativeAd(getString(R.string.native_ad_small),
                        unifiedNativeAd -> populateNativeAd(frameLayoutNative, unifiedNativeAd));
            else frameLayoutNative.setVisibility(View.GONE);
        } else frameLayoutNative.setVisibility(View.GONE);

        requestConsent();

    }

   /**
    * If the activity is destroyed, finishing or being recreated for a configuration change,
    * destroys the loaded ad and returns, so nothing is inflated into a screen that is going away;
    * otherwise keeps the ad in nativeAd1 for attachAdView and onDestroy.
    */
   private void populateNativeAd(final FrameLayout frameLayoutNative, NativeAd unifiedNativeAd) {
      try {
         if (isDestroyed() || this.isFinishing() || this.isChangingConfigurations()) {
            unifiedNativeAd.destroy();
            return;
         }
         nativeAd1 = unifiedNativeAd;
         nativeAdView = (NativeAdView) (view_ad = getLayoutInflater().inflate(R.layout.ad_unified, null)).findViewById(R.id.ad_view);

         attachAdView(view_ad, frameLayoutNative);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }



    /**
     * Fills nativeAdView from native_ad when set, else from nativeAd1, then replaces whatever the
     * frame held with adView, so at most one ad view sits in the frame.
     */
    private void attachAdView(View adView, final FrameLayout frameLayoutNative) {
        try {
            if (native_ad != null)
                EditPhotoApplication.getInstance().getAdsManager().populateNativeAdView(native_ad, nativeAdView, false);
            else
                EditPhotoApplication.getInstance().getAdsManager().populateNativeAdView(nativeAd1, nativeAdView, false);

            frameLayoutNative.setLayoutParams(params_ad);
            frameLayoutNative.removeAllViews();
            frameLayoutNative.addView(adView);
            frameLayoutNative.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When consent is missing, shows the overlay with a tinted spinner until gathering completes.
     * The can_request_ads preference makes initializeAds run only the first time consent is found
     * granted; it stays unset while consent is refused, so a later grant still triggers it.
     */
    private void requestConsent() {
        try {

            if (!EditPhotoApplication.getInstance().getConsentManager().canRequestAds()) {
                loading_layout.setVisibility(View.VISIBLE);
                ProgressBar progressBar = findViewById(R.id.progress_bar);
                DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), getResources().getColor(R.color.colorAccent));
                EditPhotoApplication.getInstance().getConsentManager().gatherConsent(this, new ConsentManager.OnConsentGatheringCompleteListener() {
                    @Override
                    public void onConsentGatheringComplete(FormError formError) {
                        loading_layout.setVisibility(View.GONE);
                        // The form error is not inspected; only whether ads may now be requested
                        // decides the next step.
                        if (EditPhotoApplication.getInstance().getConsentManager().canRequestAds()) {
                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(LauncherPage.this.getApplicationContext());
                            if (!sharedPref.getBoolean("can_request_ads", false)) {
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("can_request_ads", true);
                                editor.apply();
                                EditPhotoApplication.getInstance().getAdsManager().initializeAds();
                            }
                        }
                    }
                });
            } else loading_layout.setVisibility(View.GONE);
        }
        catch (Exception exception) {
           exception.printStackTrace();
        }
    }

    /**
     * Back does not call super, so the launcher stays open; it opens ExitActivity with request
     * code 40 and flags the ads manager, and onActivityResult finishes the launcher only if that
     * page returns RESULT_OK.
     */
    @Override
   public void onBackPressed() {
      try {
         Intent i = new Intent(LauncherPage.this, ExitActivity.class);
         startActivityForResult(i, 40);
         EditPhotoApplication.getInstance().getAdsManager().setShowingExitPage(true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      try {
         // The blocks below are independent ifs rather than one chain; for example, a RESULT_OK
         // with request code 2 passes both the first and the last test, but the switch there acts
         // only on request code 1.
         if (resultCode == RESULT_OK && requestCode == 40) {
            finish();
         }
         else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {  // image pick requestCode and resultCode
            // Cropping starts only when BitmapUtils.firstPath is set; the path is kept in
            // originalImagePath for openMainWithCrop.
            if (BitmapUtils.firstPath != null)
            {
               originalImagePath = BitmapUtils.firstPath;
               Uri imageUri = Uri.fromFile(new File(originalImagePath));
               CropImageLauncher.forImage(imageUri)
                       .setGuidelines(CropImageView.GuidelinesMode.ON)
                       .start(this);
            }

         }

         // Request code 203 is read as a crop result: RESULT_OK shows an interstitial before
         // opening MainActivity, result code 204 shows a toast with the crop error, and any other
         // result does nothing.
         if (requestCode == 203) {

               CropImageLauncher.CropResult cropResult = CropImageLauncher.getResult(data);

               if (resultCode == RESULT_OK) {

                  try {
                     EditPhotoApplication.getInstance().getAdsManager().showInterstitialAd(() -> openMainWithCrop(cropResult), 1);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               } else if (resultCode == 204) {
                  Toast.makeText(this, "Cropping failed: " + cropResult.getError(), Toast.LENGTH_LONG).show();
               }
         }

         if (resultCode == RESULT_OK) {   // result ok of image pick

            switch (requestCode) {
               // Request code 1 looks in the source folder under the root path for edit_photo.jpg
               // and starts the cropper on it after a 150 ms delay posted to the current thread's
               // looper.
               case 1: {
                  try {
                     // Opens the saved source image in the cropper
                     File location = new File(BitmapUtils.getRootPath(this.getApplicationContext()) + "/Edit Photo/source file/");
                     File[] files = location.listFiles();

                     File fdelete = location;
                     for (File f : files) {
                        if (f.getName().equals("edit_photo" + ".jpg")) {
                           fdelete = f;
                           break;
                        }
                     }
                     if (fdelete.getAbsolutePath() != null) {
                        final File enc = fdelete;
                        new Handler().postDelayed(() -> startCropForFile(enc), 150);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  break;
               }
            }

         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns without opening anything when the crop result is null; otherwise MainActivity
    * receives the file path resolved from the cropped Uri plus originalImagePath, which keeps its
    * last value, or null, when cropping began from request code 1.
    */
   private void openMainWithCrop(CropImageLauncher.CropResult cropResult) {
           if (cropResult == null)
              return;
            try {
               Intent mIntent = new Intent(LauncherPage.this, MainActivity.class);
               mIntent.putExtra("path", UriUtils.getPath(this, cropResult.getUri()));
               mIntent.putExtra("originalPath", originalImagePath);
               startActivity(mIntent);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

   /**
    * Both denial callbacks rerun the action recorded in currentPage, so photo selection, creations
    * or frames still open when write-storage or media-read permission is refused; grants and the
    * other denials do nothing here.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      try {
         MediaPermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults,
            new MediaPermissionHelper.PermissionResultListener() {
               @Override
               public void onPermissionGranted(MediaPermissionHelper.PermissionType permissionType) {
               }

               @Override
               public void onWriteStorageDenied() {
                  switch (currentPage) {
                     case start_page:
                        openPhotoSelection();
                        break;
                     case creations_page:
                        showCreationsAfterAd();
                        break;
                     case single_page:
                     case double_page:
                     case triple_page:
                     case four_page:
                     case five_page:
                     case six_page:
                        showFramesAfterAd();
                        break;
                     default:
                        break;
                  }
               }

               @Override
               public void onReadMediaDenied() {
                  switch (currentPage) {
                     case start_page:
                        openPhotoSelection();
                        break;
                     case creations_page:
                        showCreationsAfterAd();
                        break;
                     case single_page:
                     case double_page:
                     case triple_page:
                     case four_page:
                     case five_page:
                     case six_page:
                        showFramesAfterAd();
                        break;
                     default:
                        break;
                  }
               }

               @Override
               public void onMicrophoneDenied() {
               }

               @Override
               public void onNotificationDenied() {
               }
            }
         );
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Disposing compositeDisposables stops a pending album check from delivering its result.
    * nativeAd1, loaded by this activity, is destroyed, native_ad from the holder is only dropped,
    * and the ads manager is then told to release its ads.
    */
   @Override
   protected void onDestroy() {
      super.onDestroy();
      try {
         compositeDisposables.dispose();
         if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
         }
         if (native_ad != null) {
            native_ad = null;
         }
         if (nativeAd1 != null) {
            nativeAd1.destroy();
            nativeAd1 = null;
         }
         if (native_ad_loader != null) {
            native_ad_loader = null;
         }

         EditPhotoApplication.getInstance().getAdsManager().releaseAds();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   /**
    * Scales dp by densityDpi over the 160 dpi baseline and truncates the result; for example, 280
    * dp at 480 dpi gives 280 × 3 = 840 px.
    */
   private int dpToPx(float dp, Context context) {
      return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
   }

   /**
    * Wraps the file in a file Uri and starts the cropper with guidelines on, under this activity
    * so the result returns to onActivityResult.
    */
   private void startCropForFile(File file) {
      Uri imageUri = Uri.fromFile(new File(file.getPath()));
      CropImageLauncher.forImage(imageUri)
              .setGuidelines(CropImageView.GuidelinesMode.ON)
              .start(this);
   }


   /**
    * Queries MediaStore images whose bucket name equals Edit Photo and returns true only when at
    * least one row comes back; a null cursor or any exception returns false. The sort order and
    * projected columns do not change the result, since only the row count is read.
    */
   private Boolean hasEditPhotoAlbum(String s) {
      Boolean b = false;
      try {
         String ALBUM_NAME = "Edit Photo";
         Cursor cursor = null;
         try {
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=? ";
            String[] selectionArgs = new String[]{ALBUM_NAME};

            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DISPLAY_NAME
                    },
                    selection, selectionArgs, "datetaken DESC");

            if (cursor != null) {
               int count = cursor.getCount();
               cursor.close();
               if (count > 0) {
                  b = true;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
      return b;
   }
}
