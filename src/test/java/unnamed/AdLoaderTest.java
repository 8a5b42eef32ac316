/*
 * Checks with Robolectric that AdLoader.getAdvertApps reads adverts from the preference list_ads,
 * leaves out installed packages and returns at most the number asked, ordered by descending
 * priority.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Four adverts with priorities 9, 1, 5 and 3; the priority-9 package gets installed, so
     * although it ranks first it must never appear.
     */
    private static final String LIST_ADS = "{"
            + "\"0\":{\"packageName\":\"com.example.installed\",\"name\":\"Installed\",\"description\":\"d0\",\"priority\":9,\"urlIcon\":\"\"},"
            + "\"1\":{\"packageName\":\"com.example.low\",\"name\":\"Low\",\"description\":\"d1\",\"priority\":1,\"urlIcon\":\"\"},"
            + "\"2\":{\"packageName\":\"com.example.high\",\"name\":\"High\",\"description\":\"d2\",\"priority\":5,\"urlIcon\":\"\"},"
            + "\"3\":{\"packageName\":\"com.example.middle\",\"name\":\"Middle\",\"description\":\"d3\",\"priority\":3,\"urlIcon\":\"\"}}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installedAppsLeftOutHighestPriorityFirstAtMostTheNumberAsked() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list_ads", LIST_ADS).commit();

        // With 2 asked, High and Low come back: the first two uninstalled entries in list order,
        // then ranked, so Middle is cut before the ranking.
        assertEquals("[High, Low]", names(AdLoader.getAdvertApps(app, 2)));
        assertEquals("[High, Middle, Low]", names(AdLoader.getAdvertApps(app, 10)));
    }

    /**
     * Joins the names as [a, b] so order and count fit one assertion.
     */
    private static String names(List ads) {
        StringBuilder names = new StringBuilder();
        for (Object ad : ads) {
            names.append(names.length() == 0 ? "" : ", ").append(((AdApp) ad).getName());
        }
        return "[" + names + "]";
    }
}
