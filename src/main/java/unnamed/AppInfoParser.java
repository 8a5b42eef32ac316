/*
 * Builds an AdApp from one JSON entry with the fields packageName, name, description, priority and
 * urlIcon; null input returns null.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoParser {
    public static AdApp parseAppInfo(JSONObject object) {
        if (object == null) {
            return null;
        }
        AdApp app = new AdApp();
        // A missing or mistyped field stops the reads there, leaving that field and later ones at
        // their empty or zero defaults.
        try {
            app.setPackageName(object.getString("packageName"));
            app.setName(object.getString("name"));
            app.setDescription(object.getString("description"));
            app.setPriority(object.getInt("priority"));
            app.setUrlIcon(object.getString("urlIcon"));
        } catch (JSONException e) {
            Log.d("ERROR", "stringToAppInfo");
            e.printStackTrace();
        }
        return app;
    }

}
