/*
 * Sends the user to a package: it starts the package's launch activity when the package is
 * installed, otherwise it opens the market details page for it. All failures are swallowed, so the
 * call never throws.
 */
package com.braromex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens an installed app, or its market page when it is not installed
 */
public class MarketLauncher {

    public static void openMarketPage(String packageName, Context context) {
        try {
            if (!AppInfoUtils.isPackageInstalled(context, packageName)) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market: scheme, the same details page opens as an
                    // http address, usually in a browser.
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + packageName)));
                }
            } else {
                PackageManager manager = context.getPackageManager();
                Intent i = manager.getLaunchIntentForPackage(packageName);
                // Installed packages without a launcher activity give null, and then nothing
                // happens.
                if (i != null) {
                    context.startActivity(i);
                }
            }
        } catch (Exception ex) {

        }
    }
}
