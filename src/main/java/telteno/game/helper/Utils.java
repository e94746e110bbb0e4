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

public class Utils {
	/**
	 * If the asset cannot be opened, the error is only printed and decodeStream receives a null
	 * stream.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName){
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		return bitmap;
	}
	
	public static void savePhoto(Context context, Bitmap bmp)
	{
		File appDir = new File(Environment.getExternalStorageDirectory(), "Kotyoinu");
		// The result is ignored, so an existing folder is fine.
		appDir.mkdir();

		Calendar c = Calendar.getInstance();
		// Fields are joined without padding, and MONTH is zero-based. For example, 0, 5, 2024, 9,
		// 7, 3 gives "052024973". Two saves within the same second get the same name.
		String date = String.valueOf(c.get(Calendar.MONTH))
				+ String.valueOf(c.get(Calendar.DAY_OF_MONTH))
				+ String.valueOf(c.get(Calendar.YEAR))
				+ String.valueOf(c.get(Calendar.HOUR_OF_DAY))
				+ String.valueOf(c.get(Calendar.MINUTE))
				+ String.valueOf(c.get(Calendar.SECOND));
				
		String fileName = "stamp_" + date.toString() + ".png";
		File imageFileName = new File(appDir, fileName);
		try {
			FileOutputStream out = new FileOutputStream(imageFileName);
			// PNG is lossless, so the quality value 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			// Adds a gallery entry using the file name as both title and description. Any failure
			// in this block is only printed.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFileName.getAbsolutePath(), imageFileName.getName(), imageFileName.getName());
		} catch(Exception e) {
			e.printStackTrace();
		}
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
