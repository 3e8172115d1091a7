package vn.net.zalnenor.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.h2team.android.camnangbabau.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.utility.camera.Preview;

public class CameraActivity extends Activity {

	/**
	 * Runs once per capture: writes the picture bytes to a file in the app's external files folder,
	 * where the photo screens read it, links that file to the current week, then asks the media
	 * scanner to index it.
	 */
	private class PhotoSaveTask extends AsyncTask<byte[], Void, Void> {

		ProgressDialog progressDialog;
		File savedFile;
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
		 */
		@Override
		protected Void doInBackground(byte[]... data) {
			try {
				File dir = getExternalFilesDir(null);
				// null while external storage is unavailable: nothing is saved, and onPostExecute
				// says so.
				if (dir == null) {
					return null;
				}
				dir.mkdirs();
				// The file name is the capture time in milliseconds, so files from one week can be
				// told apart by name. The bytes are the camera's JPEG.
				String fileName = System.currentTimeMillis() + ".jpg";
				File outFile = new File(dir, fileName);
				// The stream is closed whether or not the write succeeds.
				try (FileOutputStream outStream = new FileOutputStream(outFile)) {
					outStream.write(data[0]);
					outStream.flush();
				}

				// Each week keeps one Photos row. If a row exists it is reused and only its file
				// name changes, so a new capture replaces the week's earlier photo in the
				// database.
				Photos p = DbQueries.findPhoto(week);
				if (p == null) {
					p = new Photos();
					p.id = week;
				}
				p.imagePath = fileName;
				p.save();
				savedFile = outFile;

				// The scan runs only after the stream is closed, so the indexer sees the complete
				// file.
				scanFile(outFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The picture goes back to the image picker that opened this screen. A failed save
			// answers nothing, and the user is told.
			if (savedFile != null) {
				setResult(RESULT_OK, new Intent().setData(Uri.fromFile(savedFile)));
			} else {
				Toast.makeText(ctx, getString(R.string.photo_not_saved), Toast.LENGTH_LONG).show();
			}
			// Runs on the UI thread after the save, so the screen closes only once the file and
			// the row are written.
			onBackPressed();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			// Each capture starts a new task, so each gets its own dialog. It cannot be cancelled,
			// so the user cannot dismiss it while the write is in progress.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(CameraActivity.this);
				progressDialog.setMessage(getResources().getString(R.string.please_wait));
				progressDialog.show();
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
			}
		}

	}

	Preview preview;
	Camera camera;
	Activity act;
	Context ctx;
	public static final String fileSeparator = System.getProperty("file.separator");
	
	/**
	 * Stays 0 when the launching intent has no extras or no EXTRA_WEEK.
	 */
	int week = 0;
	
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
		}
	};

	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
		}
	};

	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// Save the image data to the device and restart the camera preview.
			new PhotoSaveTask().execute(data);
			// The preview stops once a picture is taken. It is restarted here so the live image
			// returns while the save continues in the background.
			restartPreview();
		}
	};

	private void readWeekExtra() {
		if (getIntent().getExtras() != null) {
			week = getIntent().getIntExtra("EXTRA_WEEK", 0);
		}
	}
	
	/**
	 * Asks the media scanner to index the saved file.
	 */
	private void scanFile(File file) {
		Intent intent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		sendBroadcast(intent);
	}

	private void restartPreview() {
		camera.startPreview();
		preview.setCamera(camera);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		act = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.camera_preview);
		readWeekExtra();
		preview = new Preview(this, (SurfaceView) findViewById(R.id.surfaceView));
		preview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((FrameLayout) findViewById(R.id.layout)).addView(preview);
		
		preview.setKeepScreenOn(true);
		
		
		preview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// With no camera open (none, or busy) a tap takes nothing.
				if (camera != null) {
					camera.takePicture(shutterCallback, rawCallback, jpegCallback);
				}
			}
		});

		Toast.makeText(ctx, getString(R.string.take_photo_help), Toast.LENGTH_LONG).show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// The camera is released on every pause so other apps can open it. The preview is detached
		// before release so it never holds a released camera. Setting the field to null makes a
		// repeated pause do nothing.
		if(camera != null) {
			camera.stopPreview();
			preview.setCamera(null);
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Only camera index 0 is opened. A RuntimeException from open or startPreview, for example
		// when the camera is busy, shows a toast.
		int numberOfCameras = Camera.getNumberOfCameras();
		if (numberOfCameras > 0) {
			try {
				camera = Camera.open(0);
				camera.startPreview();
				preview.setCamera(camera);
			} catch (RuntimeException ex) {
				Toast.makeText(ctx, getString(R.string.camera_not_found), Toast.LENGTH_LONG).show();
			}
		}
	}
}
