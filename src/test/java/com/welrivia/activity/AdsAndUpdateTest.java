package com.welrivia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppResources;

@RunWith(RobolectricTestRunner.class)
public class AdsAndUpdateTest {

    /**
     * Notes has priority 1 and Game 5. The grid and list tests expect Game first, so the higher
     * number comes earlier, while the single-ad screen is expected to show Notes.
     */
    private static final String LIST_ADS = "{"
            + "\"0\":{\"packageName\":\"com.example.notes\",\"name\":\"Notes\",\"description\":\"Write things down\",\"priority\":1,\"urlIcon\":\"\"},"
            + "\"1\":{\"packageName\":\"com.example.game\",\"name\":\"Game\",\"description\":\"A made-up game\",\"priority\":5,\"urlIcon\":\"\"}}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storeAdList() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list_ads", LIST_ADS).commit();
    }

    @Test
    public void gridShowsAdsAndTapOpensStorePage() {
        Activity grid = Robolectric.buildActivity(GridAdsActivity.class,
                new Intent(app, GridAdsActivity.class).putExtra("counter admob", 2)).setup().get();

        View first = showsAds(grid, AppResources.IdRes.grid_ads_dialog, AppResources.IdRes.text_name_app_ads);
        // The first cell holds Game, so the tap must open Game's store page.
        first.performClick();
        assertStorePage(grid, "com.example.game");
    }

    @Test
    public void listShowsAdsAndTapOpensStorePage() {
        Activity list = Robolectric.buildActivity(ListAdsActivity.class,
                new Intent(app, ListAdsActivity.class).putExtra("counter admob", 2)).setup().get();

        View first = showsAds(list, AppResources.IdRes.list_ads_dialog, AppResources.IdRes.text_name_app);
        first.performClick();
        assertStorePage(list, "com.example.game");
    }

    @Test
    public void singleAdShowsFirstAdAndInstallOpensStorePage() {
        // Built without an intent, so the screen has only the stored list to go on.
        Activity one = Robolectric.buildActivity(OneAdsActivity.class).setup().get();

        assertEquals("Notes", text(one, AppResources.IdRes.text_title_one_ads));
        assertEquals("Write things down", text(one, AppResources.IdRes.text_description_one_ads));
        one.findViewById(AppResources.IdRes.text_install_one_ad).performClick();
        assertStorePage(one, "com.example.notes");
    }

    @Test
    public void updateShowsGivenAppAndUpdateOpensStorePage() {
        // These four extras are the update screen's whole input; the stored list plays no part in
        // this test.
        Intent intent = new Intent(app, UpdateActivity.class)
                .putExtra("name", "Notes 2").putExtra("description", "A newer Notes")
                .putExtra("packageName", "com.example.notes").putExtra("urlIcon", "");
        Activity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();

        assertEquals("Notes 2", text(update, AppResources.IdRes.text_title_update));
        assertEquals("A newer Notes", text(update, AppResources.IdRes.text_description_update));
        update.findViewById(AppResources.IdRes.text_update).performClick();
        assertStorePage(update, "com.example.notes");
    }

    /** Checks that the ads show, highest priority first; returns the first ad's view. */
    private static View showsAds(Activity activity, int adapterViewId, int nameId) {
        AdapterView<?> ads = (AdapterView<?>) activity.findViewById(adapterViewId);
        // Counts the child views laid out by setup; two children mean both ads were shown.
        assertEquals(2, ads.getChildCount());
        assertEquals("Game", text(ads.getChildAt(0), nameId));
        assertEquals("Notes", text(ads.getChildAt(1), nameId));
        return ads.getChildAt(0);
    }

    private static void assertStorePage(Activity activity, String packageName) {
        // Robolectric records the started intent instead of opening a store, so its action and
        // data can be checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + packageName, started.getDataString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
