/*
 * Has the system media scanner index one file: connect in the constructor, scan once connected,
 * disconnect when done.
 */
package app.res;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	
	private MediaScannerConnection connection;
	private String filePath;

	public MediaScanner(Context context, String filePath) {
		this.filePath = filePath;		
	    connection = new MediaScannerConnection(context, this);
	    connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		// A null MIME type lets the scanner infer the type from the file extension.
		connection.scanFile(filePath, null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();		
	}
}
