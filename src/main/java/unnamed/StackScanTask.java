/*
 * Scans the package names queued on the application's back stack, popping one at a time until the
 * stack is empty, so the run consumes the stack. Each popped package that is still installed and
 * is not this app is hashed and checked by a VirusScanThread, and every hit goes into the
 * application's history list. The UI side matches the installed-apps scan: fields written in
 * doInBackground feed onProgressUpdate, a Timer drives the clock and spinner once a second, and
 * onPostExecute picks the detected or completed screen by the size of the history. A null result
 * is shown as one scanned item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.free.antivirus.mobile.security.R;
import com.braromex.pro.antivirus.screen.PaddyCompletedProActivity;
import com.braromex.pro.antivirus.screen.PaddyHadDetectedProActivity;
import com.braromex.progresslibs.CircleProgress;
import com.braromex.utils.AppInfoUtils;
import com.braromex.utils.PaddyApplication;
import com.braromex.utils.VirusScanThread;

import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class StackScanTask extends AsyncTask<Void, String, Integer> {

    /**
     * Counts every popped entry, including skipped uninstalled packages and this app's own
     * package.
     */
    int scannedCount;
    private Timer timer;
    private TimerTask tickTask;
    private long elapsedSeconds = 0;
    private int progressPercent = 0;
    private Activity activity;
    private Context context;
    private CircleProgress progressRing;
    private ImageView appIcon;
    private TextView scannedCountView, timeView, threatCountView;
    private ImageView spinnerView;
    /**
     * Starts as "..." and holds the last popped name, which onProgressUpdate reads on the UI
     * thread.
     */
    private String currentPackage = "...";
    public static int labelMaxLength = 25;
    public static int labelShortLength = 20;
    /**
     * Shared by the class, not per task. The constructor resets it, onPostExecute sets it, and any
     * code that sets it ends a running loop at its next iteration.
     */
    public static boolean finished = false;
    private float rotation;
    /**
     * The handler binds to the thread that constructs the task, so the Toast and tick posts run
     * there.
     */
    protected Handler uiHandler = new Handler();

    public StackScanTask(Activity activity, Context context,
                         CircleProgress progressRing, ImageView appIcon, TextView scannedCountView, TextView timeView, TextView threatCountView, ImageView spinnerView) {
        this.activity = activity;
        this.context = context;
        this.progressRing = progressRing;
        this.appIcon = appIcon;
        this.scannedCountView = scannedCountView;
        this.timeView = timeView;
        this.threatCountView = threatCountView;
        this.spinnerView = spinnerView;
        // clear old infected list
        ((PaddyApplication) context.getApplicationContext()).getHistory().clear();
        progressPercent = 0;
        finished = false;
        scannedCount = 0;
    }

    /**
     * Gives mm:ss with two-digit padding, and minutes widen past 99: 9 gives 00:09, 130 gives
     * 02:10 (130 / 60 = 2, 130 - 120 = 10), and 6000 gives 100:00.
     */
    private String formatElapsed(long seconds) {
        String s;

        if(seconds < 60) {
            if(seconds < 10) {
                s = "00:0" + seconds;
            } else {
                s = "00:" + seconds;
            }
        } else {
            int totalSeconds = (int) seconds;
            int minutes = totalSeconds / 60;
            int secondsPart = (totalSeconds - minutes * 60);

            if(minutes < 10) {
                if(secondsPart < 10) {
                    s = "0" + minutes + ":0" + secondsPart;
                } else {
                    s = "0" + minutes + ":" + secondsPart;
                }
            } else {
                if(secondsPart < 10) {
                    s = minutes + ":0" + secondsPart;
                } else {
                    s = minutes + ":" + secondsPart;
                }
            }
        }

        return s;
    }


    @Override
    protected Integer doInBackground(Void... voids) {
        Stack<String> packages = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The loop pops entries from the stack that getBackStack returns, so the most recently
            // pushed names are scanned first.
            packages = ((PaddyApplication) context.getApplicationContext()).getBackStack();

            if(packages == null || packages.size() == 0) {
                // A missing or empty stack returns null, and onPostExecute turns that into a count
                // of 1.
                return null;
            }

            // The size is taken before any pop, so it stays the denominator while the stack
            // shrinks.
            int scanSize = packages.size();

            while(!packages.isEmpty()) {
                // stop early once the scan has been flagged as finished
                if(finished) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return scannedCount;
                }
                scannedCount++;

                currentPackage = packages.pop();
                // A package uninstalled since it was queued is skipped; the rest are still scanned.
                try {
                    packageManager.getPackageInfo(currentPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // Uses the 1-based count, so the last package gives 100: with 4 entries, counts 1
                // to 4 give 25, 50, 75 and 100. Skipped packages still raise scannedCount, so the
                // next shown percentage jumps ahead.
                progressPercent = scannedCount * 100 / scanSize;
                // onProgressUpdate reads the fields rather than any passed values, so it shows
                // whatever package is current when it runs.
                publishProgress();

                AppInfo detection;

                // System apps get no special case here. Every queued package other than this app
                // is hashed.
                if (!currentPackage.equals(context.getPackageName())) {
                    String hash = AppInfoUtils.getInstalledApkHash(currentPackage,
                            context);

                    VirusScanThread virusScanThread = new VirusScanThread(context,
                            currentPackage,
                            hash,
                            AppInfo.LEVEL_MEDIUM);

                    try {
                        virusScanThread.start();
                        // Waits at most timeoutMillis, and the checks below read the thread's
                        // state as it stands at that moment.
                        virusScanThread.join(VirusScanThread.timeoutMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt skips this package only, and popping continues.
                        continue;
                    }

                    if (virusScanThread.getError() != null) {
                        // a failed virus table lookup ends the scan with an error, not as clean
                        throw virusScanThread.getError();
                    }
                    detection = virusScanThread.getResult();

                    // The test only checks inequality with LEVEL_NONE, so LEVEL_SAFE (2) is
                    // recorded as a detection as well.
                    if (detection.getStatus() != AppInfo.LEVEL_NONE) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(currentPackage,
                                0);

                        String label = "" + packageManager.getApplicationLabel(applicationInfo);

                        detection.setLabel(label);
                        detection.setIcon(packageManager.getApplicationIcon(applicationInfo));
                        detection.setPackageName(currentPackage);
                        ((PaddyApplication) context.getApplicationContext()).getHistory().add(detection);
                    }
                }

            }
            // scannedCount includes skipped entries, so 5 queued names with 2 of them uninstalled
            // still give 5.
            return scannedCount;
        } catch (final Exception e) {
            // This runs off the UI thread, so the Toast is posted to the UI thread's handler.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Error " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            // On failure, the count so far goes to onPostExecute, which still shows a result
            // screen.
            return scannedCount;
        }
    }

    /**
     * Builds a new task each time, because a cancelled TimerTask cannot be scheduled again.
     */
    public void createTicker() {
        tickTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts. The counter and views are changed on the UI thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        elapsedSeconds++;
                        updateTime(elapsedSeconds);
                    }

                });
            }
        };
    }

    public void updateTime(long time) {
        try {
            timeView.setText(formatElapsed(time));
            // Restarts the spinner each second from a start angle advanced by 30 degrees.
            spin(spinnerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void spin(View v) {
        // 1000 degrees over 2500 ms, repeating forever, about the view's centre.
        RotateAnimation anim = new RotateAnimation(rotation, rotation + 1000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The modulo keeps the start angle within 0 to 330.
        rotation = (rotation + 30f) % 360;
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(2500);
        anim.setFillEnabled(true);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    @Override
    protected void onPostExecute(Integer scannedCount) {
        // finish
        if(scannedCount == null) {
            // A null from an empty or missing stack is shown as one scanned item, so intValue
            // below always has a number.
            scannedCount = 1;
        }
        progressRing.setProgress(100);
        // Because the flag is static, this also stops the loop of any other instance that is still
        // running.
        finished = true;
        stopTimer();

        // A non-empty history opens the detected screen, and an empty one opens the completed
        // screen. Both receive number_scanned_files.
        if (((PaddyApplication) context.getApplicationContext()).getHistory().size() > 0) {
            Intent res = new Intent(context, PaddyHadDetectedProActivity.class);
            res.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            res.putExtra("number_scanned_files", scannedCount.intValue());
            context.startActivity(res);
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Intent res = new Intent(context, PaddyCompletedProActivity.class);
            res.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            res.putExtra("number_scanned_files", scannedCount.intValue());
            context.startActivity(res);
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reset again on the UI thread just before the run, as the constructor does.
        scannedCount = 0;
        scannedCountView.setText("0");
        threatCountView.setText("0");
        timeView.setText("00:00");
        progressRing.setProgress(0);
        progressRing.setUnfinishedColor(Color.TRANSPARENT);
        // A light grey finished arc with alpha 0x1A, about 10 percent opacity.
        progressRing.setFinishedColor(Color.parseColor("#1AB3B3B3"));

        startTimer();
    }

    @Override
    protected void onProgressUpdate(String... progress) {

        progressRing.setProgress(progressPercent);
        scannedCountView.setText(""+scannedCount);
        threatCountView.setText(""+((PaddyApplication) context).getHistory().size());
        PackageManager packageManager = context.getPackageManager();

        try {
            // A package removed after the pop throws NameNotFoundException, which leaves the icon
            // unchanged.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(currentPackage, 0);
            String label = "" + packageManager.getApplicationLabel(applicationInfo);
            if(label.length() > labelMaxLength) {
                // With the limit at 25, a 40-character label becomes 25 characters plus "...".
                label = label.substring(0, labelMaxLength) + "...";
            }

            Drawable icon = packageManager.getApplicationIcon(applicationInfo);
            if(icon != null) {
                appIcon.setImageDrawable(icon);
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                appIcon.startAnimation(anim);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void startTimer() {
        timer = new Timer();
        createTicker();
        // Delay 0, so the clock reads 00:01 right away and then advances once a second.
        timer.schedule(tickTask, 0, 1000);
    }

    public void stopTimer() {
        // Later calls do nothing once timer is null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
