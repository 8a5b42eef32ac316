package com.braromex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braromex.pro.antivirus.screen.PaddyScanProActivity;

/**
 * Queues a newly installed package on the application's back stack and starts the launcher, which
 * then scans the queue.
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PaddyApplication application = (PaddyApplication) context.getApplicationContext();
        // For a package: URI, the scheme-specific part is the package name, as in
        // com.example.fresh.
        application.getBackStack().push(intent.getData().getSchemeSpecificPart());
        Intent scan = new Intent(application, PaddyScanProActivity.class);
        // Starting an activity from a receiver's context, which is not an activity, requires
        // NEW_TASK.
        scan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(scan);
    }
}
