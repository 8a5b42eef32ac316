/*
 * Background check of one package. It first looks up the signing certificate hash in the good-app
 * table and stops with an empty result on a match. Next it checks the APK hash against the local
 * virus table. Failing that, it fetches an HTML report page for the hash and parses its detection
 * count. Callers read getResult and getError only after the thread has finished, since run writes
 * both.
 */
package com.braromex.utils;

import android.content.Context;
import android.database.SQLException;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppInfo;
import unnamed.GoodAppDbHelper;
import unnamed.VirusDbHelper;

public class VirusScanThread extends Thread {

    /**
     * HTTP timeout in milliseconds, shared by every instance.
     */
    public static int timeoutMillis = 10000;
    public static String productName = "Virus360";
    public static String DEEP_SCAN_OPTION = "DEEP_SCAN";
    public static String AUTO_PROTECT_OPTION = "AUTO_PROTECT";
    public static String REMOVE_ADS_OPTION = "REMOVE_ADS";
    public static String FULL_FEATURES_OPTION = "FULL_FEATURES";

    private String sha256Hash;
    private String baseUrl;
    private int detectionThreshold;
    private Context context;
    /**
     * Stays empty when the package matches the good-app table, is not flagged, falls below the
     * threshold, or the scan fails.
     */
    private AppInfo result = new AppInfo();
    private String packageName;
    private SQLException error;

    public VirusScanThread(Context context, String packageName, String hashSha256,
                           int detectionThreshold) {
        this.sha256Hash = hashSha256;
        // decrypt base url
        String baseUrlBase64 = "sApmu1hvLb7G6+4JQ6X8iaTXD6+DjBkZs9qT0QKeSV1XqT69hyNp1w==";
        byte[] baseUrlEncryptedBytes = Base64.decode(baseUrlBase64, Base64.DEFAULT);
        // The running app's package name bytes are passed to Decryptor; the result is only the
        // default base and can be overridden below.
        byte[] baseUrlDecryptedBytes = Decryptor.decrypt(baseUrlEncryptedBytes, context.getPackageName().getBytes());
        this.baseUrl = new String(baseUrlDecryptedBytes);
        // The setting scan_url, when set, is the base of the lookup address instead.
        this.baseUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("scan_url",
                this.baseUrl);
        this.detectionThreshold = detectionThreshold;
        this.context = context;
        this.packageName = packageName;
    }

    public AppInfo getResult() {
        return result;
    }

    /**
     * The failure of the lookup in the local virus table, or null. With a failure, the empty
     * result is no clean scan.
     */
    public SQLException getError() {
        return error;
    }

    @Override
    public void run() {
        String urlStr;
        try {
            // get report
            urlStr = baseUrl + sha256Hash + "/analysis/";
            VirusDbHelper dbHelper = VirusDbHelper.getInstance(context);
            GoodAppDbHelper goodAppDbHelper = GoodAppDbHelper.getInstance(context);
            String hashSig = AppInfoUtils.getSignatureHash(context, packageName);
            // A signature match ends the scan before any virus lookup or network call.
            if (goodAppDbHelper.findByHash(hashSig, context) != null) {
                return;
            }
            // A local table hit skips the network: the risk is fixed at 5, and both hash and path
            // hold the package name.
            if (dbHelper.findByHash(sha256Hash, context) != null) {
                result.setHash(packageName);
                result.setStatus(AppInfo.LEVEL_LOW);
                result.setPath(packageName);
                result.setRisk(5);
            } else {
                // get() throws on a timeout or HTTP error. The generic catch below only prints it,
                // leaving the result empty.
                Elements tbodies = Jsoup.connect(urlStr)
                        .header("accept",
                                "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                        .header("accept-language", "en-US,en;q=0.8").header(
                                "upgrade-insecure-requests", "1").userAgent
                                ("Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 ("
                                        + "KHTML, like Gecko) Chrome/46.0.2490.86 Safari/537.36")
                        .timeout(timeoutMillis).get().select("tbody");
                Element fileInfoTbody = tbodies.first();
                // The page must hold at least two tbody elements, the first with file details and
                // the second with per-engine results; otherwise get(1) throws and the scan ends
                // without a result.
                Element scanTbody = tbodies.get(1);
                String fileName = "";
                // file info
                int numDetections = 0;
                Elements tds = fileInfoTbody.getElementsByTag("td");
                String previousTdText = "";
                // Cells are read as label and value pairs: a value is taken when the preceding
                // cell's text is its label. For example, "Detection ratio:" then "12 / 60" gives
                // index 3 and substring "12 ", which becomes 12.
                for (Element td : tds) {
                    String tdText = td.text();
                    // get file name
                    if (previousTdText.equals("File name:")) {
                        fileName = tdText;
                        // get detection rate
                    } else if (previousTdText.equals("Detection ratio:")) {
                        int index = tdText.indexOf("/");
                        // Text with no "/" or starting with "/" leaves the count at 0; non-numeric
                        // text makes parseInt throw, caught below.
                        if (index > 0) {
                            // numDetects/numScans detections
                            String numDetectsStr = tdText.substring(0, index).replaceAll(" ", "");
                            numDetections = Integer.parseInt(numDetectsStr);
                        }
                    }
                    previousTdText = tdText;
                }
                // report detail
                if (numDetections >= detectionThreshold) {
                    // virus info
                    String virusName = "";
                    tds = scanTbody.getElementsByTag("td");
                    for (Element td : tds) {
                        String outerHtml = td.outerHtml();
                        // The first cell whose HTML contains "ltr text-red" gives the virus name;
                        // with no such cell the name stays empty.
                        if (outerHtml.contains("ltr text-red")) {
                            virusName = td.text();
                            break;
                        }
                    }
                    // On a detection, hash holds the report's file name, path holds the virus
                    // name, and risk holds the detection count.
                    result.setHash(fileName);
                    result.setStatus(AppInfo.LEVEL_LOW);
                    result.setPath(virusName);
                    result.setRisk(numDetections);
                    Log.e("Virus Detected", fileName);
                    return;
                }
            }
        } catch (SQLException e) {
            // Only android.database.SQLException is kept for getError. Other exceptions are just
            // printed, so an empty result alone cannot tell a failure from a package with no
            // detections.
            error = e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
