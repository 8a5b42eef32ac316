/*
 * Rejects null and strings of two characters or fewer before asking the platform URLUtil.
 */
package unnamed;

import android.webkit.URLUtil;

public class UrlUtils {
    public static boolean isValidUrl(String url) {
        if (url != null && url.length() > 2) {
            return URLUtil.isValidUrl(url);
        }
        return false;
    }
}
