/*
 * Reads advertised apps stored as JSON in the default shared preferences, keeps those not
 * installed and returns them highest priority first. It also resolves the folder FontUtils copies
 * fonts into: on external storage when mounted, else the data directory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {

    /**
     * Entries are keyed "0", "1" and so on, and numOfItems is capped at the entry count. Example:
     * three wanted and entry 1 installed, so indexes 0, 2 and 3 are taken. If too few are
     * uninstalled, looking up a missing index throws and ends the loop, and the apps found so far
     * are still sorted and returned.
     */
    public static List getAdvertApps(Context context, int numOfItems) {
        List appList = new ArrayList();
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String listAdsString = sharedPreferences.getString("list_ads", null);
            if (listAdsString != null) {
                try {
                    JSONObject json = new JSONObject(listAdsString);
                    if (json.length() < numOfItems) {
                        numOfItems = json.length();
                    }
                    int counter = 0;
                    int index = 0;
                    // Collect only apps that are not installed yet
                    while (counter < numOfItems) {
                        JSONObject appInfoObj = json.getJSONObject(String.valueOf(index));
                        AdApp adApp = AppInfoParser.parseAppInfo(appInfoObj);
                        if (!DeviceInfo.isPackageInstalled(adApp.getPackageName(), context)) {
                            appList.add(adApp);
                            counter++;
                        }
                        index++;
                    }
                } catch (JSONException ex) {
                    Log.d("ERROR", "getListAdvertApp");
                    ex.printStackTrace();
                }
            }
            Collections.sort(appList, new PriorityComparator());
        } catch (Exception ex) {
        }
        return appList;
    }

    public static String getFontDirectory() {
        File file;
        if (isExternalStorageMounted()) {
            // Creates the folder when absent so later writes of font files into it can succeed.
            file = new File(getExternalStoragePath() + "/Acme/Font/");
            if (!file.exists()) file.mkdirs();
        } else
            file = Environment.getDataDirectory();
        return file.getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
