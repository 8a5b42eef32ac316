/*
 * Static queries of the device, its accounts and its packages, each used on its own with no shared
 * state. Most of them swallow any exception and return a fallback value; isPackageInstalled,
 * getPackageName and getGoogleAccount do not catch.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {

    /**
     * Returns the first account of type com.google, or null when none is registered.
     */
    private static Account getGoogleAccount(AccountManager manager) {
        Account[] accounts = manager.getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static String getDeviceModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception ex) {
        }
        return model;
    }

    /**
     * Returns null when no Google account exists; the placeholder text is returned only if looking
     * up the accounts throws.
     */
    public static String getAccountName(Context context) {
        String gmail = "no account register";
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account account = getGoogleAccount(accountManager);
            gmail = account == null ? null : account.name;
        } catch (Exception ex) {
        }
        return gmail;
    }

    /**
     * Any lookup that resolves counts as installed. Only NameNotFoundException maps to false, so
     * other failures, such as a null context, still throw.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAndroidVersion() {
        String releaseVer = "";
        try {
            releaseVer = String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception ex) {
        }
        return releaseVer;
    }

    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    public static String getTotalMemory(Context context) {
        String memoryInfo = "";
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Divides bytes by 10^9, giving decimal gigabytes as text; for example 3000000000
            // bytes becomes "3.0".
            memoryInfo = Double.toString(mi.totalMem / 1000000000.0);
        } catch (Exception ex) {
        }
        return memoryInfo;
    }

    public static String getAvailableMemory(Context context) {
        String memoryInfo = "";
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Same decimal gigabyte conversion as getTotalMemory, applied to the memory currently
            // free.
            memoryInfo = Double.toString(mi.availMem / 1000000000.0);
        } catch (Exception ex) {
        }
        return memoryInfo;
    }

    /**
     * Treats each running process name as a package name; processes whose name does not resolve
     * are skipped by the inner catch. If the process list cannot be read, the list comes back
     * empty.
     */
    public static List getRunningPackages(Context context) {
        List packageInfo = new ArrayList();
        try {
            PackageManager pm = context.getPackageManager();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                try {
                    PackageInfo pkg = pm.getPackageInfo(info.processName, 0);
                    packageInfo.add(pkg);
                } catch (Exception exc) {
                }
            }
        } catch (Exception ex) {
        }
        return packageInfo;
    }
}
