/*
 * Builds and launches Android intents that share text or a JPEG, open a Facebook group or page,
 * compose an email, or open the SMS app. One shared instance keeps the activity of the latest
 * getInstance caller, and each method starts its intent from the activity it holds. The three
 * share methods pass a lowercase name fragment to share, which targets the first matching send
 * handler.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class ShareIntents {
	private static ShareIntents instance;
	/**
	 * Replaced on every getInstance call, so code holding the shared instance always launches from
	 * the most recent caller's activity.
	 */
	private Activity activity;

	public ShareIntents(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Creates the instance on the first call; every call hands it the caller's activity, so
	 * intents start from the screen that asked.
	 */
	public static ShareIntents getInstance(Activity activity) {
		if (instance == null) {
			instance = new ShareIntents(activity);
		}
		instance.activity = activity;
		return instance;
	}

	/**
	 * Shares through the first app whose package or activity name contains
	 * the given fragment; does nothing if no such app is installed.
	 */
	private void share(String packageName, String path, String item, String title) {
		// The MIME type is set before the query because queryIntentActivities matches handlers by
		// it; a non-null path narrows the list to image/jpeg receivers.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		if (path != null) {
			share.setType("image/jpeg");
		} else {
			share.setType("text/plain");
		}

		PackageManager pc = activity.getPackageManager();
		List<ResolveInfo> appList = pc.queryIntentActivities(share, 0);

		boolean packageIsFound = false;
		if (!appList.isEmpty()) {
			for (ResolveInfo info : appList) {
				// Only the installed app's names are lowercased, so the fragment must be
				// lowercase; "face" matches any package or activity name containing "facebook".
				if (info.activityInfo.packageName.toLowerCase().contains(packageName) || info.activityInfo.name.toLowerCase().contains(packageName)) {
					share.putExtra(Intent.EXTRA_SUBJECT, item);
					share.putExtra(Intent.EXTRA_TEXT, title);
					if (path != null) {
						share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
					}
					// Pinning the package leaves the chooser with only the matched app.
					share.setPackage(info.activityInfo.packageName);
					packageIsFound = true;
					break;
				}
			}
			// An empty handler list also ends here, since the enclosing check skips the launch.
			if (!packageIsFound) {
				return;
			}

			activity.startActivity(Intent.createChooser(share, "Select"));
		}
	}
	
	public void shareOnFacebook(String subject, String title) {
		share("face", null, subject, title);
	}
	
	public void shareByEmail(String subject, String title) {
		share("mail", null, subject, title);
	}
	public void shareOnTwitter(String subject, String title) {
		share("twi", null, subject, title);
	}

	public void openFacebookGroup(String fbGroupId, String fbGroupUrl) {
		try{
			// throws if the Facebook app is not installed
			activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			Intent groupIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/" + fbGroupId));
			activity.startActivity(groupIntent);
		}catch (Exception e){
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbGroupUrl)));
		}
	}

	public void openFacebookPage(String fbPageId, String fbPageUrl) {
		try{
			// throws if the Facebook app is not installed
			activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			Intent fbPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + fbPageId));
			activity.startActivity(fbPageIntent);
		}catch (Exception e){
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbPageUrl)));
		}
	}

	public void sendEmail(final String subject, final String text, final String receiver) {
		Intent emailIntent = new Intent();
		emailIntent.setType("text/html");
		emailIntent.setAction(android.content.Intent.ACTION_SENDTO);
		// The receiver becomes the mailto address, so only apps handling mailto links receive this
		// ACTION_SENDTO intent.
		emailIntent.setData(Uri.fromParts("mailto",receiver, null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT		 , subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, text);
		// Request code 0; any result goes to the activity's onActivityResult.
		activity.startActivityForResult(emailIntent, 0);
	}

    public void sendSms(final String text) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("sms_body", text);
		intent.setType("vnd.android-dir/mms-sms");
		activity.startActivity(intent);
	}
}
