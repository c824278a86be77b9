/*
 * Keeps a cached list of up to twelve promoted apps in step with a remote JSON feed. startLoad
 * checks storage permissions and runs initAds on a background thread. initAds sets the storage
 * paths and the offline flag, parses the stored list, then has fetchAds get a new list from the
 * network or, failing that, from the stored file. syncAds merges the new list into the stored one
 * or rebuilds it, downloading icons into numbered PNG files, and passes the list to ExitActivity
 * to save when anything changed.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import galsavio.edit_photo.exitpage.ExitActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdLoader {
    /**
     * Caps both parsing and syncing: feed entries at index 12 or later are ignored.
     */
    private static final int MAX_ADS = 12;

    public static boolean loaded = false;
    public static String adsPath;
    /**
     * Path stem for icon files; saveBitmap appends the slot index and ".png", so it must be set
     * before any icon is saved.
     */
    public static String closeMarkerPrefix;

    /**
     * Returns early only when none of the four permissions is granted; if any one is held, loading
     * goes ahead.
     */
    public static void startLoad(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0) {
            return;
        }
        // Runs off the main thread because the work does blocking network and file I/O, which
        // Android rejects on the main thread.
        new Thread(() -> { initInBackground(context); }).start();
    }

    private static void initInBackground(Context context) {
        initAds(context);
    }

    private static void initAds(Context context) {
        // API 30 and above use the app-specific external directory; older versions use the shared
        // external storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            adsPath = context.getExternalFilesDir(null).getAbsolutePath() + "/.Exampleco/ads/ads.json";
            closeMarkerPrefix = context.getExternalFilesDir(null).getAbsolutePath() + "/.Exampleco/ads/close_";
        } else {
            adsPath = Environment.getExternalStorageDirectory() + "/.Exampleco/ads/ads.json";
            closeMarkerPrefix = Environment.getExternalStorageDirectory() + "/.Exampleco/ads/close_";
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Computed once per load; fetchAds and downloadBitmap both read it to skip network calls.
        ExitActivity.offlineMode = networkInfo == null || !networkInfo.isConnectedOrConnecting();

        ArrayList<AdItem> list = new ArrayList<>();
        // The stored list is the base that syncAds updates; an empty file leaves it empty, which
        // sends syncAds to a full rebuild.
        String readAdsFile = ExitActivity.readAdsFile();
        if (readAdsFile.length() > 0) {
            list = parseAds(readAdsFile, false);
        }
        syncAds(list, fetchAds());
    }

    private static ArrayList<AdItem> parseAds(String json, boolean fromNetwork) {
        ArrayList<AdItem> parsed = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            if (root == JSONObject.NULL) {
                return parsed;
            }
            // getJSONArray throws when "data" is missing, which lands in the catch below and
            // yields an empty list.
            JSONArray dataArray = root.getJSONArray("data");
            if (dataArray != null && dataArray.length() > 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject entry = dataArray.getJSONObject(i);
                    if (entry != JSONObject.NULL) {
                        // Later entries are still iterated but dropped, so at most twelve items
                        // come back.
                        if (i < MAX_ADS) {
                            AdItem adItem = new AdItem();
                            adItem.appName = entry.getString("app_name");
                            adItem.iconUrl = entry.getString("app_icon");
                            try {
                                // local_url is optional: a missing value leaves localPath null,
                                // and the error is logged only for network data.
                                adItem.localPath = entry.getString("local_url");
                            } catch (Exception e) {
                                if (fromNetwork) {
                                    e.printStackTrace();
                                }
                            }
                            // A missing required field throws JSONException, which ends the whole
                            // loop; the items parsed so far are still returned.
                            adItem.link = entry.getString("app_link");
                            adItem.version = entry.getInt("version");
                            // linkKey is the link from character 20 on, for example a 25-character
                            // link gives its last 5 characters; shorter links give "", and
                            // mergeAds compares this key to spot a changed link.
                            adItem.linkKey = adItem.link.length() > 20 ? adItem.link.substring(20) : "";
                            parsed.add(adItem);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    private static ArrayList<AdItem> fetchAds() {
        String text;
        // With no network, the stored file is returned as the new list, so syncAds compares it
        // against itself.
        if (ExitActivity.offlineMode) {
            String readAdsFile = ExitActivity.readAdsFile();
            ArrayList<AdItem> parsed = new ArrayList<>();
            if (readAdsFile.length() > 0) {
                parsed = parseAds(readAdsFile, false);
            }
            return parsed;
        }

        StringBuilder jsonString = new StringBuilder();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(ExitActivity.adsUrl).openConnection();
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are joined without separators, which is harmless for JSON.
            while (true) {
                text = bufferedReader.readLine();
                if (text == null) {
                    break;
                }
                jsonString.append(text);
            }
        } catch (IOException readException) {
            readException.printStackTrace();
            // discard a partial response so the stored file is used instead
            if (jsonString.length() > 0) {
                jsonString.delete(0, jsonString.length());
            }
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }

        // The flag only controls whether parseAds logs a missing local_url.
        boolean isFromNetwork = false;
        text = jsonString.toString();
        if (text.length() > 0) {
            isFromNetwork = true;
        } else {
            text = ExitActivity.readAdsFile();
        }

        ArrayList<AdItem> parsed = new ArrayList<>();
        if (text.length() > 0) {
            parsed = parseAds(text, isFromNetwork);
        }
        return parsed;
    }

    // Merges when the fetched list is at least as long as the stored one, otherwise rebuilds it.
    private static void syncAds(ArrayList<AdItem> allAds, ArrayList<AdItem> newAds) {
        boolean modified = false;
        // If either list is empty, the list is rebuilt; an empty fetch therefore clears the stored
        // list and deletes its cached icons.
        if (allAds.size() > 0 && newAds.size() > 0) {
            int allSize = allAds.size();
            int newSize = newAds.size();
            if (allSize == newSize) {
                modified = mergeAds(allAds, newAds);
            } else if (newSize > allSize) {
                modified = mergeAds(allAds, newAds);
            } else {
                modified = refillList(allAds, newAds);
            }
        } else {
            modified = refillList(allAds, newAds);
        }
        // The list is saved only after a change; refillList always reports one.
        if (modified) {
            ExitActivity.saveAdsAsync(allAds);
        }
    }

    private static boolean mergeAds(ArrayList<AdItem> allAds, ArrayList<AdItem> newAds) {
        boolean modified = false;
        // Runs all twelve slots even for shorter lists; get throws IndexOutOfBoundsException past
        // either list's end, and the catch below handles that.
        for (int i = 0; i < MAX_ADS; i++) {
            AdItem newItem = null;
            AdItem currentItem = null;
            try {
                newItem = newAds.get(i);
                currentItem = allAds.get(i);
                // The icon URL is copied on every pass but does not count as a change by itself.
                currentItem.iconUrl = newItem.iconUrl;
                String newLinkKey = newItem.linkKey;

                if (!currentItem.appName.equals(newItem.appName)) {
                    currentItem.appName = newItem.appName;
                    modified = true;
                }

                // an icon refresh counts as a change even if the download fails
                if (!newLinkKey.equals(currentItem.linkKey)) {
                    modified = true;
                    currentItem.localPath = saveBitmap(downloadBitmap(newItem.iconUrl), i);
                    currentItem.link = newItem.link;
                    // A new link resets the version so that later version bumps are measured from
                    // zero.
                    currentItem.version = 0;
                    currentItem.linkKey = newLinkKey;
                } else {
                    // Same link: the icon is downloaded again when the feed version is higher, the
                    // local path is empty, or the file is gone.
                    if (newItem.version > currentItem.version) {
                        modified = true;
                        currentItem.localPath = saveBitmap(downloadBitmap(newItem.iconUrl), i);
                    } else if (currentItem.localPath == null || currentItem.localPath.length() <= 0) {
                        modified = true;
                        currentItem.localPath = saveBitmap(downloadBitmap(newItem.iconUrl), i);
                    } else if (!new File(currentItem.localPath).exists()) {
                        modified = true;
                        currentItem.localPath = saveBitmap(downloadBitmap(newItem.iconUrl), i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // newItem is read before currentItem, so this matches a slot the new list has and
                // the stored list lacks. For example, with 3 stored and 5 new items, slots 3 and 4
                // are appended, and from slot 5 on newItem is null and nothing happens.
                if (newItem != null && currentItem == null && allAds.size() < newAds.size()) {
                    addAdItem(newItem, allAds, i);
                    modified = true;
                }
            }
        }
        return modified;
    }

    private static boolean refillList(ArrayList<AdItem> allAds, ArrayList<AdItem> newAds) {
        // Deletes the cached icon of every old entry before clearing, so no stale slot files
        // remain.
        for (AdItem adItem : allAds) {
            if (adItem.localPath == null) {
                continue;
            }
            File file = new File(adItem.localPath);
            if (file.exists()) {
                file.delete();
            }
        }
        allAds.clear();
        if (newAds.size() > 0) {
            // Copies up to twelve new items; indexes past the new list's end throw and are only
            // logged.
            for (int i = 0; i < MAX_ADS; i++) {
                try {
                    AdItem newItem = newAds.get(i);
                    addAdItem(newItem, allAds, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always reports a change so that syncAds saves the rebuilt list, even when it is empty.
        return true;
    }

    private static void addAdItem(AdItem newAdItem, ArrayList<AdItem> allAds, int index) {
        AdItem adItem = new AdItem();
        try {
            adItem.link = newAdItem.link;
            adItem.appName = newAdItem.appName;
            adItem.iconUrl = newAdItem.iconUrl;
            adItem.linkKey = newAdItem.linkKey;
            adItem.version = newAdItem.version;
            // The item is added before its icon download, so it stays in the list with a null
            // localPath if the download or save throws.
            allAds.add(adItem);
            adItem.localPath = saveBitmap(downloadBitmap(newAdItem.iconUrl), index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        // Offline, returns null without trying, so saveBitmap stores "" as the path.
        if (ExitActivity.offlineMode) {
            return null;
        }

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            inputStream = httpURLConnection.getInputStream();
            // decodeStream returns null for data that is not an image, which also leads to an
            // empty path.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException downloadException) {
            downloadException.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns "" for a null bitmap, null if writing fails, and otherwise the absolute file path.
     */
    private static String saveBitmap(Bitmap bitmap, int index) {
        if (bitmap == null) {
            return "";
        }

        File file;
        String filePath = null;
        FileOutputStream fileOutputStream = null;
        try {
            // One file per slot, for example index 3 gives closeMarkerPrefix + "3.png"; a new icon
            // for the same slot replaces the old file.
            file = new File(closeMarkerPrefix + index + ".png");
            // Creates the ads directory on first use; writing would fail without it.
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            filePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return filePath;
    }
}
