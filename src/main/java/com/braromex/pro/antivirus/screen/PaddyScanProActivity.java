/*
 * Start screen that runs a scan. It applies the saved language, looks up the progress ring, icon,
 * count, time, threat and spinner views, and hands them all to one of two background tasks, which
 * report progress into those views. The application's back stack of queued package names decides
 * which task runs.
 */
package com.braromex.pro.antivirus.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.braromex.progresslibs.CircleProgress;
import com.braromex.utils.PaddyApplication;
import com.free.antivirus.mobile.security.R;

import unnamed.InstalledScanTask;
import unnamed.StackScanTask;

/**
 * The program's start: scans the packages queued on the back stack when there are any, else every
 * installed package.
 */
public class PaddyScanProActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; ScanTest checks that the application's configuration
        // locale afterwards matches the saved language.
        PaddyApplication.applySavedLanguage(this);
        setContentView(R.layout.activity_scan);

        CircleProgress progressRing = findViewById(R.id.progress_scan);
        ImageView appIcon = findViewById(R.id.image_scan_app_icon);
        TextView scannedCountView = findViewById(R.id.text_scan_count);
        TextView timeView = findViewById(R.id.text_scan_time);
        TextView threatCountView = findViewById(R.id.text_scan_threats);
        ImageView spinnerView = findViewById(R.id.image_scan_spinner);
        Context context = getApplicationContext();

        // An empty back stack means nothing is queued, so every installed package is scanned;
        // otherwise StackScanTask takes the queued names. The cast throws ClassCastException
        // unless the application context is a PaddyApplication.
        if (((PaddyApplication) context).getBackStack().isEmpty()) {
            new InstalledScanTask(this, context, progressRing, appIcon, scannedCountView, timeView,
                    threatCountView, spinnerView).execute();
        } else {
            new StackScanTask(this, context, progressRing, appIcon, scannedCountView, timeView,
                    threatCountView, spinnerView).execute();
        }
    }
}
