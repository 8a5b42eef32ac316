import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braromex.pro.antivirus.screen.PaddyScanProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.FeedbackServer;
import stubs.LookupServer;

/**
 * The program's start under Robolectric, its host here, which does the phone's part and no more:
 *
 *   mvn -q test -Dtest=StartApp [-Dapps=DIR] [-Dactivity=CLASS] [-Dextras='key=value;key=value']
 *       [-Dlist_ads=FILE] [-Dlookup=FILE]
 *
 * It mounts external storage, starts the stand-in lookup and feedback servers on 127.0.0.1 and
 * points scan_url and feedback_url at them (the lookup server serves the rows of -Dlookup), stores
 * the JSON of -Dlist_ads under list_ads, installs each file of -Dapps as a non-system app named
 * after the file, and starts -Dactivity (default the launcher) with the extras. It then runs the
 * main looper, following each screen that the app starts within itself, until the app starts no
 * further screen; prints the visible texts of the screen in front and each intent that the app
 * hands to another app, and writes that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The app counts as settled once this long passes with no new intent and no background work.
     */
    private static final long QUIET_MILLIS = 2000;
    /**
     * A hard stop for run(), so a task that never ends cannot hang the build.
     */
    private static final long LIMIT_MILLIS = 10 * 60 * 1000;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String lookup = System.getProperty("lookup");
        LookupServer lookupServer = LookupServer.start(lookup == null ? null : new File(lookup));
        FeedbackServer feedbackServer = FeedbackServer.start();
        // The finally block stops both servers even when starting or following the app throws.
        try {
            SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("scan_url", lookupServer.baseUrl())
                    .putString("feedback_url", feedbackServer.url());
            String listAds = System.getProperty("list_ads");
            if (listAds != null) {
                settings.putString("list_ads", new String(Files.readAllBytes(new File(listAds).toPath()),
                        StandardCharsets.UTF_8));
            }
            // commit writes synchronously, so every setting is stored before the first screen
            // starts.
            settings.commit();
            installApps(System.getProperty("apps"));

            // -Dactivity takes a full class name, and it must name an Activity of this app.
            Intent intent = new Intent().setClassName(app,
                    System.getProperty("activity", PaddyScanProActivity.class.getName()));
            putExtras(intent, System.getProperty("extras"));
            Activity front = run(intent);
            // lets what the screen loads arrive; a first drawing starts the screen's layout
            // animations, which are ended (while the texts are read) before the picture is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            View screen = front.getWindow().getDecorView();
            draw(screen);
            System.out.println("Screen: " + front.getClass().getName());
            printTexts(screen);
            File png = new File("target/screen.png");
            // Creates target/ when the build has not made it yet.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        } finally {
            lookupServer.stop();
            feedbackServer.stop();
        }
    }

    /**
     * Installs each regular file in the folder as a package named after that file. A null folder
     * installs nothing, and a path that is not a folder throws.
     */
    private void installApps(String folder) {
        if (folder == null) {
            return;
        }
        // listFiles returns null when the path is not a readable folder.
        File[] files = new File(folder).listFiles(File::isFile);
        if (files == null) {
            throw new IllegalArgumentException("No folder " + folder);
        }
        // listFiles gives no fixed order, so sorting keeps the install order and the output the
        // same on every run.
        Arrays.sort(files);
        for (File file : files) {
            PackageInfo info = new PackageInfo();
            info.packageName = file.getName();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = file.getName();
            info.applicationInfo.sourceDir = file.getAbsolutePath();
            info.applicationInfo.publicSourceDir = file.getAbsolutePath();
            shadowOf(app.getPackageManager()).installPackage(info);
            System.out.println("Installed " + file.getName());
        }
    }

    /**
     * Parses key=value pairs separated by ';'. Splitting with a limit of 2 lets a value contain
     * '='. A pair without '=' gets an empty String. Values of an optional minus and digits become
     * int extras; digits beyond the int range make parseInt throw. For example,
     * number_scanned_files=3;name=x puts int 3 and String x.
     */
    private static void putExtras(Intent intent, String extras) {
        if (extras == null || extras.isEmpty()) {
            return;
        }
        for (String pair : extras.split(";")) {
            String[] keyValue = pair.split("=", 2);
            String value = keyValue.length > 1 ? keyValue[1] : "";
            if (value.matches("-?\\d+")) {
                intent.putExtra(keyValue[0], Integer.parseInt(value));
            } else {
                intent.putExtra(keyValue[0], value);
            }
        }
    }

    /** Runs the main looper until the app is quiet, following the screens it starts. */
    private Activity run(Intent first) throws Exception {
        // AsyncTask's shared pool. While it has running or queued work, the app is not quiet.
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Activity front = show(first);
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            long now = System.currentTimeMillis();
            if (next != null) {
                // Only explicit intents for this package are opened here. An implicit intent, or
                // one for another app, is printed instead.
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    front = show(next);
                } else {
                    System.out.println("Handed to another app: " + next.toUri(0));
                }
                // Any intent restarts the quiet window.
                quietSince = now;
            } else if (background.getActiveCount() > 0 || !background.getQueue().isEmpty()) {
                quietSince = now;
            } else if (now - quietSince > QUIET_MILLIS) {
                break;
            } else {
                // A short sleep lets background threads progress before the looper is idled again.
                Thread.sleep(50);
            }
        }
        return front;
    }

    /**
     * Requires an explicit component. setup takes the screen through to resumed and visible.
     */
    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Prints depth-first. A view that is not shown is skipped together with its whole subtree. An
     * empty TextView prints its hint in brackets, if it has one.
     */
    private static void printTexts(View view) {
        view.clearAnimation();
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println("  " + textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("  [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
