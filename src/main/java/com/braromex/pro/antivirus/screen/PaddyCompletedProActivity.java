/*
 * Shows the result screen of a scan that found nothing; its only input is the extra
 * number_scanned_files, formatted through the scanned_apps string and 0 when the extra is absent.
 */
package com.braromex.pro.antivirus.screen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.free.antivirus.mobile.security.R;

/**
 * The result of a scan that found no threat.
 */
public class PaddyCompletedProActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);
        int scanned = getIntent().getIntExtra("number_scanned_files", 0);
        ((TextView) findViewById(R.id.text_scanned_count))
                .setText(getString(R.string.scanned_apps, scanned));
    }
}
