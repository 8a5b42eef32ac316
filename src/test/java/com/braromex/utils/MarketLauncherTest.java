package com.braromex.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installedPackageStartsItsLaunchIntent() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Installing the package alone is not enough: a launch intent is found only when an
        // activity answers ACTION_MAIN with CATEGORY_LAUNCHER, so both are registered.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        MarketLauncher.openMarketPage("com.example.notes", app);

        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void missingPackageOpensItsStorePage() {
        // The call is made from an activity this time, so the store intent is read back from that
        // activity's shadow rather than the application's.
        Activity activity = Robolectric.setupActivity(Activity.class);

        MarketLauncher.openMarketPage("com.example.absent", activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.absent", started.getDataString());
    }
}
