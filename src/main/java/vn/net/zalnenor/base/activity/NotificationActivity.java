/*
 * Acts as a pass-through entry point: it reads the tag kept by MyApplication, starts
 * SplashActivity only when that tag is empty, and always finishes itself without setting a layout.
 */
package vn.net.zalnenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.Logger;
import app.util.StringUtils;

import vn.net.zalnenor.base.MyApplication;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lastClass = ((MyApplication) getApplication()).getTag();
        Logger.logObject("lastActivity: " + lastClass);
        // Start the app from the splash screen when no activity is running yet
        if (StringUtils.isEmpty(lastClass)) {
            Intent i = new Intent(this, SplashActivity.class);
            startActivity(i);
        }
        finish();
    }
}
