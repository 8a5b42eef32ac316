/*
 * Robolectric tests that drive the scan from start to result. Each test installs fake packages
 * whose APK files hold a short text, adds rows to the bundled SQLite tables or to the lookup
 * server's data, and then either starts the launcher and takes the result screen's intent it
 * opens, or runs a single VirusScanThread. The first scan or lookup in a test starts the local
 * lookup server from the rows gathered so far, so lookup rows must be added before that call. The
 * server is stopped after each test, and the table helpers' static handles are cleared before each
 * one.
 */
package com.braromex.pro.antivirus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.braromex.utils.AppInfoUtils;
import com.braromex.utils.PaddyApplication;
import com.braromex.utils.VirusScanThread;
import com.free.antivirus.mobile.security.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.LookupServer;
import unnamed.AppInfo;
import unnamed.GoodAppDbHelper;
import unnamed.VirusDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Every fake package is signed with these bytes, so the known-good test can list their SHA-256
     * hex in the good_app table.
     */
    private static final byte[] CERTIFICATE = {0x30, 0x01, 0x02, 0x03};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final StringBuilder lookupRows = new StringBuilder();
    private LookupServer lookupServer;

    @Before
    public void mountStorageAndForgetOpenTables() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The helpers keep the table they opened in a static field, which outlives the files of
        // an earlier test in this JVM; a phone's process starts without it.
        for (Class<?> helper : new Class<?>[]{VirusDbHelper.class, GoodAppDbHelper.class}) {
            // Reflection is used because the field is private; passing a null receiver to set
            // works only because the field is static.
            Field database = helper.getDeclaredField("database");
            database.setAccessible(true);
            database.set(null, null);
        }
    }

    @After
    public void stopLookupServer() {
        // Stays null when a test never scanned or looked up, since the server starts lazily.
        if (lookupServer != null) {
            lookupServer.stop();
        }
    }

    @Test
    public void fullScanReportsAppInVirusTableAndOpensHadDetected() throws Exception {
        // The returned value is the SHA-256 of the APK's content, which a virus row must carry to
        // match this package.
        String hash = install("com.example.infected", "infected apk", 0);
        install("com.example.clean", "clean apk", 0);
        addRow("b.bin", "virus", "com.example.infected", hash);

        Intent result = scan(new Intent(app, PaddyScanProActivity.class));

        assertEquals(PaddyHadDetectedProActivity.class.getName(), result.getComponent().getClassName());
        // Three for two installed apps, so the count includes one package that the package manager
        // lists besides those installed here.
        assertEquals(3, result.getIntExtra("number_scanned_files", 0));
        ArrayList history = ((PaddyApplication) app).getHistory();
        assertEquals(1, history.size());
        AppInfo detection = (AppInfo) history.get(0);
        assertEquals("com.example.infected", detection.getPackageName());
        // A virus-table match is expected to carry risk 5, unlike the lookup case, which reports
        // 3.
        assertEquals(5, detection.getRisk());

        PaddyHadDetectedProActivity screen =
                Robolectric.buildActivity(PaddyHadDetectedProActivity.class, result).setup().get();
        // The count reaches the screen through the result intent's extra, formatted by the
        // scanned_apps string.
        assertEquals("3 apps scanned", text(screen.findViewById(R.id.text_scanned_count)));
        assertEquals("com.example.infected", text(screen.findViewById(R.id.text_detected_label)));
    }

    @Test
    public void cleanAppsOpenCompletedWithTheirCount() throws Exception {
        install("com.example.one", "first clean apk", 0);
        install("com.example.two", "second clean apk", 0);

        Intent result = scan(new Intent(app, PaddyScanProActivity.class));

        assertEquals(PaddyCompletedProActivity.class.getName(), result.getComponent().getClassName());
        PaddyCompletedProActivity screen =
                Robolectric.buildActivity(PaddyCompletedProActivity.class, result).setup().get();
        assertEquals("3 apps scanned", text(screen.findViewById(R.id.text_scanned_count)));
    }

    @Test
    public void knownGoodCertificateIsSkippedEvenWhenInVirusTable() throws Exception {
        String hash = install("com.example.signed", "signed apk", 0);
        addRow("b.bin", "virus", "com.example.signed", hash);
        // The good_app row holds the SHA-256 of the signing certificate rather than of the APK,
        // and the test expects this listing to outweigh the virus row for the same package.
        addRow("w.bin", "good_app", "com.example.signed", AppInfoUtils.sha256Hex(CERTIFICATE));

        // Runs VirusScanThread directly, so this checks the decision for one package without a
        // whole scan.
        assertEquals(AppInfo.LEVEL_NONE, lookUp("com.example.signed", hash).getStatus());
    }

    @Test
    public void lookupReportsAtTheThresholdOnly() throws Exception {
        String flagged = install("com.example.flagged", "flagged apk", 0);
        String doubtful = install("com.example.doubtful", "doubtful apk", 0);
        String unknown = install("com.example.unknown", "unknown apk", 0);
        // Each lookup row is tab-separated and keyed by the APK's hash. The flagged row carries 3
        // and three verdicts, the doubtful row 2 and two, and only the flagged one is expected to
        // be reported at the LEVEL_MEDIUM passed in lookUp. The unknown package has no row at all.
        lookupRows.append(flagged).append("\tflagged.apk\t3\t60\tA=Trojan.Flagged;B=Other;C=Other\n");
        lookupRows.append(doubtful).append("\tdoubtful.apk\t2\t60\tA=Trojan.Doubtful;B=Other\n");

        AppInfo result = lookUp("com.example.flagged", flagged);
        assertEquals(AppInfo.LEVEL_LOW, result.getStatus());
        // Here getHash and getPath hold the row's file name and its first verdict, not a hash or a
        // path.
        assertEquals("flagged.apk", result.getHash());
        assertEquals("Trojan.Flagged", result.getPath());
        assertEquals(3, result.getRisk());
        assertEquals(AppInfo.LEVEL_NONE, lookUp("com.example.doubtful", doubtful).getStatus());
        assertEquals(AppInfo.LEVEL_NONE, lookUp("com.example.unknown", unknown).getStatus());
    }

    @Test
    public void systemAppAndOwnPackageAreNotReported() throws Exception {
        String system = install("com.example.system", "system apk", ApplicationInfo.FLAG_SYSTEM);
        addRow("b.bin", "virus", "com.example.system", system);
        // Installing under the test application's own package name puts the scanner itself in the
        // virus table; the scan must still open the clean result.
        String own = install(app.getPackageName(), "own apk", 0);
        addRow("b.bin", "virus", app.getPackageName(), own);

        Intent result = scan(new Intent(app, PaddyScanProActivity.class));

        assertEquals(PaddyCompletedProActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void installedPackageIsQueuedAndScannedFromTheStack() throws Exception {
        String hash = install("com.example.fresh", "fresh apk", 0);
        addRow("b.bin", "virus", "com.example.fresh", hash);
        // the stand-in lookup server holds nothing, so only the queued package can be reported
        install("com.example.other", "other apk", 0);

        // PackageAddedReceiver is expected to push the name after package: onto the back stack and
        // start the launcher as a new task.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        // Idling the main looper delivers the broadcast, which is queued rather than handled
        // inline.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(PaddyScanProActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Scanning with the receiver's own intent takes the back-stack path, because the stack now
        // holds the package.
        Intent result = scan(launcher);

        assertEquals(PaddyHadDetectedProActivity.class.getName(), result.getComponent().getClassName());
        // Only the queued package is counted, not every installed one, and the stack must be
        // drained by the end.
        assertEquals(1, result.getIntExtra("number_scanned_files", 0));
        assertTrue(((PaddyApplication) app).getBackStack().isEmpty());
    }

    @Test
    public void uninstalledPackageInTheQueueIsSkippedAndTheRestScanned() throws Exception {
        String hash = install("com.example.fresh", "fresh apk", 0);
        addRow("b.bin", "virus", "com.example.fresh", hash);
        ((PaddyApplication) app).getBackStack().push("com.example.fresh");
        ((PaddyApplication) app).getBackStack().push("com.example.removed");

        Intent result = scan(new Intent(app, PaddyScanProActivity.class));

        assertEquals(PaddyHadDetectedProActivity.class.getName(), result.getComponent().getClassName());
        // No toast means that a queued name missing from the package manager is passed over
        // quietly, not reported as a failed scan.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void virusTableThatFailsIsReportedAsAnErrorNotAsClean() throws Exception {
        install("com.example.one", "first apk", 0);
        // a copy of the bundled table that broke off before its first page
        new File(AppInfoUtils.getDatabasesDir(app), "b.bin").createNewFile();

        Intent result = scan(new Intent(app, PaddyScanProActivity.class));

        // The zero-byte b.bin cannot serve as a database, so the scan must show a toast starting
        // with Error and still open the completed screen.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
        assertEquals(PaddyCompletedProActivity.class.getName(), result.getComponent().getClassName());

        ((PaddyApplication) app).getBackStack().push("com.example.one");
        // Toasts are cleared so the next check sees only the stack scan's toast; the empty file is
        // still in place, so the back-stack path must fail the same way.
        ShadowToast.reset();
        scan(new Intent(app, PaddyScanProActivity.class));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
    }

    @Test
    public void launcherAppliesTheSavedLanguage() throws Exception {
        PaddyApplication.saveLanguage(app, "fr");

        scan(new Intent(app, PaddyScanProActivity.class));

        // Reads the application's own resources, which the launcher's applySavedLanguage is
        // expected to have switched.
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
    }

    /** Installs a non-system app whose APK holds content; returns the APK's SHA-256. */
    private String install(String packageName, String content, int flags) throws Exception {
        // TemporaryFolder gives each test fresh files, so the name only has to be unique within
        // one test.
        File apk = folder.newFile(packageName + ".apk");
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Hashes the same bytes that were written, so the result equals the SHA-256 of the file at
        // sourceDir.
        return AppInfoUtils.sha256Hex(content.getBytes(StandardCharsets.UTF_8));
    }

    private void addRow(String file, String table, String packageName, String sha256) {
        // Must come first: the table file is then opened OPEN_READWRITE without
        // CREATE_IF_NECESSARY, which fails if the file is absent.
        AppInfoUtils.ensureAssetInDatabases(app, file);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppInfoUtils.getDatabasesDir(app) + "/" + file,
                null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues row = new ContentValues();
        row.put("package_name", packageName);
        row.put("sha_256", sha256);
        // The return value is not checked, so a table without these columns gives -1 and the test
        // goes on without the row.
        db.insert(table, null, row);
        db.close();
    }

    private void startLookupServer() throws Exception {
        // Later calls reuse the first server, so rows appended to lookupRows after the first scan
        // or lookup never reach it.
        if (lookupServer != null) {
            return;
        }
        File data = folder.newFile("lookup.tsv");
        Files.write(data.toPath(), lookupRows.toString().getBytes(StandardCharsets.UTF_8));
        lookupServer = LookupServer.start(data);
        // commit writes synchronously, so scan_url points at the local server before any scan
        // thread reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("scan_url", lookupServer.baseUrl()).commit();
    }

    private AppInfo lookUp(String packageName, String hash) throws Exception {
        startLookupServer();
        VirusScanThread thread = new VirusScanThread(app, packageName, hash, AppInfo.LEVEL_MEDIUM);
        // The lookup runs on its own thread, and join waits for it to end so that getResult
        // returns its final value.
        thread.start();
        thread.join();
        return thread.getResult();
    }

    /** Starts the launcher with the intent and returns the result screen's intent it opens. */
    private Intent scan(Intent launcher) throws Exception {
        startLookupServer();
        // setup runs create, start and resume, and onCreate launches the background scan task.
        Robolectric.buildActivity(PaddyScanProActivity.class, launcher).setup();
        // Polls for up to a minute. Each idle runs the work posted to the main thread, such as the
        // task's result callback, and then checks for a started screen.
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The first activity started is taken as the result screen.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no result screen");
    }

    private static String text(Object view) {
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
