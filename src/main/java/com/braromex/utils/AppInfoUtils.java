/*
 * Static helpers for installed packages, hashing, connectivity and bundled asset files.
 * getInstalledApkHash streams the package's APK file into SHA-256, while getSignatureHash hands
 * the first signing certificate to sha256Hex; both yield 64 lowercase hex characters.
 * ensureAssetInDatabases relies on getDatabasesDir for the target folder and on
 * copyAssetToDatabases for the copy, which passes ownership of both streams to copyStream. Nearly
 * every method catches its own exceptions and reports failure as null or false rather than
 * throwing.
 */
package com.braromex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Utilities for application info
 */
public class AppInfoUtils {

    /**
     * Size limit in bytes. An APK longer than 50,000,000 bytes is not hashed and gives null. The
     * field is public and mutable, so a change by any caller applies to every later call.
     */
    public static int MAX_APK_SIZE = 50000000;

    /**
     * Get APK SHA-256 hash
     */
    public static String getInstalledApkHash(String packageName, Context context) {
        // get application info in order to get path of the APK file
        PackageInfo packageInfo = null;
        PackageManager packageManager = null;
        FileInputStream fis = null;
        try {
            packageManager = context.getPackageManager();

            try {
                // Only applicationInfo.sourceDir is used from the result, so the flag only decides
                // which PackageInfo is fetched.
                packageInfo = packageManager.getPackageInfo(packageName,
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            File file = new File(packageInfo.applicationInfo.sourceDir);
            // A missing file reports length 0 and passes this check, then fails when opened; the
            // outer catch turns that into null.
            if (file.length() > MAX_APK_SIZE) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // get bytes of the file
            fis = new FileInputStream(packageInfo.applicationInfo.sourceDir);
            // read bytes of the file into digest
            byte[] byteArray = new byte[1024];
            int bytesCount = 0;

            // read returns up to 1024 bytes and -1 at the end. Only bytesCount bytes are fed to
            // the digest, so a short final read adds no stale bytes from the previous pass.
            while ((bytesCount = fis.read(byteArray)) != -1) {
                digest.update(byteArray, 0, bytesCount);
            }
            byte[] bytes = digest.digest();
            // convert bytes to string
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, so
                // leading zeros survive. For example, byte 0x0A gives 266, which is "10a", which
                // becomes "0a"; byte -1 masks to 255, gives "1ff" and becomes "ff". The 32-byte
                // digest becomes 64 characters.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16)
                        .substring(1));
            }
            return sb.toString();
        } catch (Exception ex) {
            return null;
        } finally {
            // On the early returns fis is still null, so only a stream that was opened gets closed
            // here.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Get SHA-256 hex string from the given bytes
     */
    public static String sha256Hex(byte[] bytes) {
        try {
            // Null or empty input returns null, not the hash of zero bytes.
            if (bytes != null && bytes.length > 0) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(bytes);
                byte[] digest = md.digest();

                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
                }

                return hexString.toString();
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Check network connected
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] nis = cm.getAllNetworkInfo();
                if (nis != null) {
                    for (int i = 0; i < nis.length; i++) {
                        // One CONNECTED entry among all interfaces is enough for true; the others
                        // are not checked after it.
                        if (nis[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Check if package is installed
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A NameNotFoundException or any other failure means false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Copies the input stream to the output stream and closes both
     */
    private static boolean copyStream(InputStream is, OutputStream os) {
        // success becomes true only when the loop reaches end of stream. A failed read or write
        // returns false and may leave part of the data already written. Both streams are closed in
        // every case, so callers must not use them afterwards.
        boolean success = false;
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            success = true;
        } catch (Exception e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }

        return success;
    }

    /**
     * Returns the absolute path of a "databases" folder inside the app's files directory, creating
     * it when absent. Returns null when the folder cannot be created or an exception occurs.
     */
    public static String getDatabasesDir(Context context) {
        String databasesDir = null;

        try {
            String privatePath = context.getFilesDir().getAbsolutePath();
            databasesDir = privatePath + "/databases";
            File file = new File(databasesDir);
            if (!file.exists()) {
                // The boolean from mkdirs is not used; the second exists check decides success
                // instead.
                file.mkdirs();
                if (!file.exists()) {
                    databasesDir = null;
                }
            }
        } catch (Exception e) {
            databasesDir = null;
        }

        return databasesDir;
    }


    /**
     * Get package signature hash code
     */
    public static String getSignatureHash(Context context, String packageName) {
        String hash = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signature is hashed. The result is null when the package is not found
            // or has no signatures.
            if (signatures != null && signatures.length > 0) {
                hash = sha256Hex(signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return hash;
    }

    /**
     * Ensure that file exists in Databases directory.  If not, it will be copied from assets.
     */
    public static boolean ensureAssetInDatabases(Context context, String assetFileName) {
        boolean exists = false;
        try {
            String databasesDir = getDatabasesDir(context);
            File file = new File(databasesDir + File.separator + assetFileName);
            // Only existence is checked, so a file already present is never replaced by the asset
            // again.
            if (file.exists()) {
                exists = true;
            } else {
                // copy database from assets to a folder for application database
                exists = copyAssetToDatabases(context, assetFileName);
            }
        } catch (Exception e) {
        }
        return exists;
    }

    /**
     * Copy asset to databases source directory
     */
    public static boolean copyAssetToDatabases(Context context, String assetFileName) {
        boolean copied = false;
        InputStream is = null;
        try {
            // copy database from assets to a folder for application database
            is = context.getAssets().open(assetFileName);
            String databasesDir = getDatabasesDir(context);
            File destFile = new File(databasesDir + File.separator + assetFileName);
            destFile.createNewFile();

            // From here copyStream owns and closes both streams; the catch below only covers
            // failures before this point.
            FileOutputStream fos = new FileOutputStream(destFile);
            // copy to destination
            copied = copyStream(is, fos);
        } catch (Exception e) {
            // copyStream closes the stream; a failure before it leaves the closing here
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                }
            }
        }

        return copied;
    }
}
