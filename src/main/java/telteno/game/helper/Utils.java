package telteno.game.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import telteno.game.log.JLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class Utils {
	/**
	 * If the asset cannot be opened, the error is only printed and null is returned.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName){
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/** Returns whether the PNG file was written. */
	public static boolean savePhoto(Context context, Bitmap bmp)
	{
		File appDir = new File(Environment.getExternalStorageDirectory(), "Kotyoinu");
		// The result is ignored, so an existing folder is fine.
		appDir.mkdir();

		Calendar c = Calendar.getInstance();
		// Fields are zero-padded, and MONTH is zero-based. For example, 0, 5, 2024, 9, 7, 3 gives
		// "00052024090703". Two saves within the same second get the same name.
		String date = String.format(Locale.ROOT, "%02d%02d%d%02d%02d%02d",
				c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.YEAR),
				c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE),
				c.get(Calendar.SECOND));
				
		String fileName = "stamp_" + date + ".png";
		File imageFile = new File(appDir, fileName);
		boolean saved = false;
		try {
			FileOutputStream out = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 100 has no effect.
			boolean written = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			saved = written;
			// Adds a gallery entry using the file name as both title and description. A failure
			// here is only printed, as the file is already saved.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), imageFile.getName());
		} catch(Exception e) {
			e.printStackTrace();
		}
		return saved;
	}

	@SuppressWarnings("unused")
	public void scanPhoto(Context context, final String imageFileName)
	{
		MediaScannerConnection msConn = new MediaScannerConnection (
				context,
				new MediaScannerConnection.MediaScannerConnectionClient() {
					public void onMediaScannerConnected()
					{
						JLog.i("msClient obj  in Photo Utility","connection established");
					}
					public void onScanCompleted(String path, Uri uri)
					{
						 JLog.i("msClient obj in Photo Utility","scan completed");
					}
				}
		);
		msConn.connect();
	}
}
