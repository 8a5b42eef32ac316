/*
 * Shows the result screen of a scan that found threats. The scanned count comes from the extra
 * number_scanned_files, and each entry of the application's history becomes one inflated row with
 * icon, label, path and risk. The rows show the history list as it stands when the screen is
 * created.
 */
package com.braromex.pro.antivirus.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braromex.utils.PaddyApplication;
import com.free.antivirus.mobile.security.R;

import unnamed.AppInfo;

/**
 * The result of a scan that found threats: each app in the application's history, with what was
 * found in it.
 */
public class PaddyHadDetectedProActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_had_detected);
        int scanned = getIntent().getIntExtra("number_scanned_files", 0);
        ((TextView) findViewById(R.id.text_scanned_count))
                .setText(getString(R.string.scanned_apps, scanned));

        LinearLayout list = findViewById(R.id.list_detected);
        // getHistory hands back a raw list, so each entry is cast to AppInfo, and an entry of any
        // other type throws ClassCastException. An empty history leaves the list empty while the
        // count still shows.
        for (Object item : ((PaddyApplication) getApplication()).getHistory()) {
            AppInfo detection = (AppInfo) item;
            // Inflating with attachToRoot false gives the row the parent's layout params without
            // adding it yet; it is added once all its fields are set.
            View row = getLayoutInflater().inflate(R.layout.item_detected, list, false);
            ((ImageView) row.findViewById(R.id.image_detected_icon)).setImageDrawable(detection.getIcon());
            ((TextView) row.findViewById(R.id.text_detected_label)).setText(detection.getLabel());
            ((TextView) row.findViewById(R.id.text_detected_path)).setText(detection.getPath());
            ((TextView) row.findViewById(R.id.text_detected_risk))
                    .setText(getString(R.string.risk, detection.getRisk()));
            list.addView(row);
        }
    }
}
