/*
 * Mutable record of one scanned app, holding its package name, APK path and hash, a status level,
 * a risk number, and the label and icon shown to the user. The scan tasks fill in the label, icon
 * and package name only for apps whose status is not LEVEL_NONE, then add them to the history
 * list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;
    public static int LEVEL_NONE = 0;
    public static int LEVEL_LOW = 1;
    /**
     * These values are not ordered by severity: SAFE is 2, between LOW and MEDIUM. Compare with
     * equality, not with less-than or greater-than.
     */
    public static int LEVEL_MEDIUM = 3;
    public static int LEVEL_HIGH = 4;
    public static int LEVEL_SAFE = 2;
    /**
     * A new record starts at LEVEL_NONE, which the scan tasks treat as nothing found.
     */
    private int status = LEVEL_NONE;
    private String hash = null;
    private String path = null;
    /**
     * Risk is kept apart from status and defaults to 0. Nothing in this class links the two.
     */
    private int risk = 0;
    private Drawable icon = null;
    private String label = null;

    public String getHash() {
        return hash;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public int getRisk() {
        return risk;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
