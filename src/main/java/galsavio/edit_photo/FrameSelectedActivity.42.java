/*
 * An activity that fetches a frame image picked by index from one of six URL tables, chosen by
 * currentFrame, and decodes it into a bitmap. The bitmap is saved as a PNG in currentDir and
 * registered with the media scanner. On success, the task reloads that layout's index data,
 * applies the frame and updates the adapter's selection. The task reads currentFrame, currentDir
 * and loadingDialog from the outer activity, so these must be set before it runs.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FrameSelectedActivity extends base.BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Stays false until the first successful download, so selectedFrameIndex is only used as the
     * old selection once it holds a real index.
     */
    private boolean isScaling;
    private int selectedFrameIndex;
    /**
     * Expected range is 1 to 6; it picks both the URL table in doInBackground and the index loader
     * in onPostExecute.
     */
    private int currentFrame;
    private Dialog loadingDialog;
    private File currentDir;
    private FrameSelectedActivity.FrameAdapter frameAdapter;
    private FrameSelectedActivity.FrameTouchListener slotThree;

    /**
     * Run with the frame index as a decimal string in params[0]; index and outFile are written in
     * the background and read later on the UI thread.
     */
    public class FrameDownloadTask extends AsyncTask<String, Void, Bitmap> {
        int index;
        File outFile;
        String url;
        public FrameDownloadTask() {
            this.outFile = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the download and dismissed in onPostExecute whatever
            // the result.
            FrameSelectedActivity.this.loadingDialog.show();
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            // This parse is outside the try blocks, so a non-numeric parameter ends the task with
            // a NumberFormatException instead of a null result.
            this.index = Integer.parseInt(params[0]);
            URL imageUrl = null;
            HttpURLConnection connection = null;
            InputStream imageStream = null;
            Bitmap downloadedBitmap = null;
            try {
                switch (FrameSelectedActivity.this.currentFrame) {
                    case 1 /*1*/:
                        this.url = singleFrameUrls[this.index];
                        break;
                    case 2 /*2*/:
                        this.url = doubleFrameUrls[this.index];
                        break;
                    case 3 /*3*/:
                        this.url = tripleFrameUrls[this.index];
                        break;
                    case 4 /*4*/:
                        this.url = fourFrameUrlArray[this.index];
                        break;
                    case 5 /*5*/:
                        this.url = fiveFrameUrls[this.index];
                        break;
                    case 6 /*6*/:
                        this.url = sixFrameUrls[this.index];
                        break;
                }
                imageUrl = new URL(this.url);
                connection = (HttpURLConnection) imageUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                imageStream = connection.getInputStream();
                try {
                    // An OutOfMemoryError while decoding is caught here and leaves
                    // downloadedBitmap null, which onPostExecute reports as a failure.
                    downloadedBitmap = BitmapFactory.decodeStream(imageStream);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (IndexOutOfBoundsException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            // Save the frame under its URL file name and register it with the media scanner
            try {
                String fileName;
                String path = imageUrl != null ? imageUrl.getPath() : null;
                if (path != null) {
                    // The name keeps its leading slash: path /frames/f3.png gives /f3.png, which
                    // File(parent, child) resolves to f3.png inside currentDir.
                    fileName = path.substring(path.lastIndexOf('/'));
                } else {
                    fileName = null;
                }
                if (fileName != null) {
                    this.outFile = new File(FrameSelectedActivity.this.currentDir, fileName);
                }
                FileOutputStream fous = null;
                if (this.outFile != null) {
                    fous = new FileOutputStream(this.outFile);
                }
                // The file is opened whenever the URL had a path, but bytes are written only when
                // a bitmap was also decoded.
                if (!(downloadedBitmap == null || fous == null)) {
                    // PNG is lossless, so Android ignores the quality value of 100.
                    downloadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fous);
                }
                if (fous != null) {
                    fous.flush();
                    fous.close();
                }
                File file = this.outFile;
                if (file != null) {
                    // Makes the saved file visible to media providers; the MIME type matches the
                    // PNG format used above.
                    MediaScannerConnection.scanFile(FrameSelectedActivity.this, new String[]{file.getPath()}, new String[]{"image/png"}, null);
                }
                // The stream is closed on the normal path here and in each catch branch below, so
                // every exit from this block closes it.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e32) {
                        e32.printStackTrace();
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e322) {
                        e322.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e3222) {
                        e3222.printStackTrace();
                    }
                }
                // Errors reach this branch because Exception is caught first; the stream is closed
                // before the Error is rethrown.
                throw th;
            }
            // The bitmap is returned even if saving failed; only a failed download or decode makes
            // it null.
            return downloadedBitmap;
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            FrameSelectedActivity.this.loadingDialog.dismiss();
            if (result != null) {
                switch (FrameSelectedActivity.this.currentFrame) {
                    case 1 /*1*/:
                        FrameSelectedActivity.this.loadFirstFrameIndexes();
                        break;
                    case 2 /*2*/:
                        FrameSelectedActivity.this.loadFrameIndexes();
                        break;
                    case 3 /*3*/:
                        FrameSelectedActivity.this.loadSecondFrameIndexes();
                        break;
                    case 4 /*4*/:
                        FrameSelectedActivity.this.loadFrameIndexes2();
                        break;
                    case 5 /*5*/:
                        FrameSelectedActivity.this.loadPhotoIndexes();
                        break;
                    case 6 /*6*/:
                        FrameSelectedActivity.this.loadFrameIndices();
                        break;
                }
                // Runs only after the layout's index loader above has refreshed its data.
                FrameSelectedActivity.this.applyFrameLayout(this.index);
                // Refresh the previously selected item, then the newly selected one
                if (FrameSelectedActivity.this.isScaling) {
                    FrameSelectedActivity.this.frameAdapter.i(FrameSelectedActivity.this.selectedFrameIndex);
                }
                FrameSelectedActivity.this.isScaling = true;
                FrameSelectedActivity.this.selectedFrameIndex = this.index;
                FrameSelectedActivity.this.frameAdapter.i(this.index);
                Toast.makeText(FrameSelectedActivity.this.getApplicationContext(), "Frame Downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // A null result from any cause, whether network, bad index or decoding, shows this
            // same message.
            Toast.makeText(FrameSelectedActivity.this.getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

}
