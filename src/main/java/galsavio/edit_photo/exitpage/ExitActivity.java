/*
 * Shows an exit screen with up to six ad tiles read from a JSON file on external storage, and
 * writes that file back on request. onCreate first sets the shared static paths in AdLoader, then
 * readAdsFile loads the file, parseAds fills the ads list, and each slot whose local icon file
 * exists is bound by bindAdView. If the file is empty or missing, or no parsed ad has a local
 * file, the activity sets RESULT_OK and finishes. saveAdsAsync runs saveAdsToFile on a new thread,
 * writing the same keys parseAds reads to the same AdLoader.adsPath, so that path must already be
 * set.
 */
package galsavio.edit_photo.exitpage;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads.AdItem;
import app.ads.AdLoader;
import app.res.AnimationIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import base.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends BaseActivity {
	/**
	 * Pairs one slot's image and title views, looked up from IMAGE_IDS and TITLE_IDS at the same
	 * index.
	 */
	private static class AdViewHolder {
		ImageView image;
		TextView title;
	}

	private Animation fadeAnimation;

	/**
	 * Slot i uses IMAGE_IDS[i] with TITLE_IDS[i]; the length of this array also caps how many
	 * parsed ads parseAds keeps.
	 */
	private static final int[] IMAGE_IDS = {
			DrawableIds.adImage1,
			DrawableIds.adImage2,
			DrawableIds.adImage3,
			DrawableIds.adImage4,
			DrawableIds.adImage5,
			DrawableIds.adImage6
	};

	private static final int[] TITLE_IDS = {
			DrawableIds.adTitle1,
			DrawableIds.adTitle2,
			DrawableIds.adTitle3,
			DrawableIds.adTitle4,
			DrawableIds.adTitle5,
			DrawableIds.adTitle6
	};

	public static String adsUrl = "https://ads.example/ads.json";

	/**
	 * When true, any icon source containing "http" is replaced by the offline drawable instead of
	 * being loaded.
	 */
	public static boolean offlineMode;

	/**
	 * Raw list of AdItem objects, filled by parseAds in file order so index i feeds slot i.
	 */
	ArrayList ads = new ArrayList();

	/**
	 * A null link leaves the tap with no effect; otherwise the link is opened with an ACTION_VIEW
	 * intent.
	 */
	private void openAdLink(AdItem ad, View view) {
		String link = ad.link;
		if (link != null) {
			Uri iUrl = Uri.parse(link);
			Intent intent = new Intent(Intent.ACTION_VIEW, iUrl);
			startActivity(intent);
		}
	}

	/**
	 * Finishes without setting a result, unlike the close button, which reports RESULT_OK.
	 */
	private void onExitClicked(View view) {
		finish();
	}

	private void onCloseClicked(View view) {
		setResult(RESULT_OK);
		finish();
	}

	private static void saveAdsToFile(ArrayList ads) {
		JSONObject result = new JSONObject();
		JSONArray adsSaveToFile = new JSONArray();
		String fileData;
		// Any JSON error aborts the whole save
		try {
			for (int i = 0; i < ads.size(); i++) {
				AdItem ad = (AdItem) ads.get(i);
				JSONObject adJson = new JSONObject();
				adJson.put("app_name", ad.appName);
				// A null local path is written as an empty string, so parseAds can read it back
				// with getString.
				adJson.put("local_url", ad.localPath != null ? ad.localPath : "");
				adJson.put("app_link", ad.link);
				adJson.put("app_icon", ad.iconUrl);
				adJson.put("version", ad.version);
				adsSaveToFile.put(i, adJson);
			}
			result.put("data", adsSaveToFile);
			fileData = result.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			fileData = null;
		}
		if (fileData != null) {
			FileOutputStream newFileOutput = null;
			try {
				File fileSaves = new File(AdLoader.adsPath);
				// Creates any missing parent directories before the file itself is created.
				fileSaves.getParentFile().mkdirs();

				if (fileSaves.exists()) {
					fileSaves.delete();
				}
				fileSaves.createNewFile();

				newFileOutput = new FileOutputStream(fileSaves);
				newFileOutput.write(fileData.getBytes());
				// Set only after the write returns without an exception.
				AdLoader.loaded = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (newFileOutput != null) {
					try {
						newFileOutput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void bindAdView(AdViewHolder viewHolder, AdItem ad) {
		viewHolder.title.setText(ad.appName);
		// The placeholder is shown first and then replaced by one of the branches below.
		viewHolder.image.setImageDrawable(ContextCompat.getDrawable(this, ResourceIds.adIconPlaceholder));
		// Prefers the local path and falls back to iconUrl when it is null or empty; for example,
		// an empty local path and an "http" icon URL in offline mode give the offline drawable.
		String url = (ad.localPath == null || ad.localPath.length() == 0) ? ad.iconUrl : ad.localPath;
		if (url.contains("http") && offlineMode) {
			viewHolder.image.setImageDrawable(ContextCompat.getDrawable(this, ResourceIds.adIconOffline));
		} else {
			Uri uri = Uri.parse(url);
			viewHolder.image.setImageURI(uri);
		}
		viewHolder.image.setOnClickListener((android.view.View v) -> openAdLink(ad, v));
		viewHolder.image.startAnimation(fadeAnimation);
	}

	public static String readAdsFile() {
		StringBuilder text = new StringBuilder();
		File sdCardData = new File(AdLoader.adsPath);
		if (sdCardData.exists()) {
			BufferedReader newFileInput = null;
			try {
				newFileInput = new BufferedReader(new FileReader(sdCardData));
				String line;
				// Lines are joined without separators, which still yields valid JSON text.
				while ((line = newFileInput.readLine()) != null) {
					text.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (text.length() > 0) {
					// Discards everything already read, so a failed read returns an empty
					// string and onCreate will not try to parse it.
					text.delete(0, text.length());
				}
			} finally {
				if (newFileInput != null) {
					try {
						newFileInput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		String data = text.toString();
		return data;
	}

	private void parseAds(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json != JSONObject.NULL) {
				JSONArray jsonArray = json.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						// Entries at index six or beyond are skipped, so a file with eight entries
						// yields six ads.
						if (object != JSONObject.NULL && i < IMAGE_IDS.length) {
							AdItem newItem = new AdItem();
							newItem.link = object.getString("app_link");
							newItem.appName = object.getString("app_name");
							newItem.localPath = object.getString("local_url");
							newItem.iconUrl = object.getString("app_icon");
							// A link of 20 characters or fewer has no key part and gets an empty
							// key.
							String linkKey = newItem.link.length() > 20 ? newItem.link.substring(20) : "";
							newItem.linkKey = linkKey;
							// A missing key or non-integer version throws JSONException, which
							// stops parsing while keeping the ads already added.
							newItem.version = object.getInt("version");
							ads.add(newItem);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void saveAdsAsync(ArrayList newAds) {
		// The thread is started and not joined, so the caller does not wait for the write.
		Thread th = new Thread(() -> saveAdsToFile(newAds));
		th.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(LayoutIds.activityExit);
			// Set paths
			if (android.os.Build.VERSION.SDK_INT >= 30) {
				AdLoader.adsPath = getExternalFilesDir(null).getAbsolutePath() + "/.Exampleco/ads/ads.json";
				AdLoader.closeMarkerPrefix = getExternalFilesDir(null).getAbsolutePath() + "/.Exampleco/ads/close_";
			} else {
				AdLoader.adsPath = Environment.getExternalStorageDirectory() + "/.Exampleco/ads/ads.json";
				AdLoader.closeMarkerPrefix = Environment.getExternalStorageDirectory() + "/.Exampleco/ads/close_";
			}

			fadeAnimation = AnimationUtils.loadAnimation(this, AnimationIds.adIconAnimation);
			// Overrides the duration from the animation resource to 1700 ms.
			fadeAnimation.setDuration(1700);
			String fileData = readAdsFile();
			if (fileData.length() > 0) {
				parseAds(fileData);
			} else {
				setResult(RESULT_OK);
				finish();
			}
			Button btnExit = findViewById(DrawableIds.exitButton);
			Button btnClose = findViewById(DrawableIds.closeButton);
			btnExit.setOnClickListener((android.view.View v) -> onExitClicked(v));
			btnClose.setOnClickListener((android.view.View v) -> onCloseClicked(v));
			boolean hasAdLoaded = false;
			// An ad counts as loaded only when the file at its local path exists; an empty path
			// names no existing file.
			for (AdItem ad : (ArrayList<AdItem>) ads) {
				File adFile = new File(ad.localPath);
				if (adFile.exists()) {
					hasAdLoaded = true;
				}
			}
			if (!hasAdLoaded) {
				setResult(RESULT_OK);
				finish();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			return;
		}

		// Each slot has its own try, so a failure such as an index past the end of a list shorter
		// than six affects only that slot.
		for (int i = 0; i < IMAGE_IDS.length; i++) {
			try {
				AdViewHolder viewHolder = new AdViewHolder();
				viewHolder.image = findViewById(IMAGE_IDS[i]);
				viewHolder.title = findViewById(TITLE_IDS[i]);
				AdItem ad = (AdItem) ads.get(i);
				File adFile = new File(ad.localPath);
				if (adFile.exists()) {
					bindAdView(viewHolder, ad);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
