/*
 * Scans every installed package on a background thread. Each non-system app other than this one is
 * checked against the virus database through a VirusScanThread, and each hit is stored in the
 * application's history list. doInBackground writes progress into fields that onProgressUpdate
 * reads on the UI thread, while a Timer posts a tick every second to update the elapsed time and
 * restart the spinner. The public static finished flag ends the loop early once it is set, and
 * onPostExecute opens the detected-threats screen when the history is non-empty and the completed
 * screen otherwise, then closes the current activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InstalledScanTask extends AsyncTask<Void, String, Integer> {

    /**
     * Counts every package the loop reaches, including system apps and this app itself, not only
     * the ones that are hashed.
     */
    int scannedCount;
    private Timer timer;
    private TimerTask tickTask;
    /**
     * Changed only on the UI thread, by ticks posted through uiHandler.
     */
    private long elapsedSeconds = 0;
    private int progressPercent = 0;
    private Activity activity;
    private Context context;
    private CircleProgress progressRing;
    private ImageView appIcon;
    private TextView scannedCountView, timeView, threatCountView;
    private ImageView spinnerView;
    private String currentPackage = "...";
    /**
     * In onProgressUpdate, any label longer than this is cut to this many characters plus "...".
     */
    public static int labelMaxLength = 25;
    public static int labelShortLength = 20;
    /**
     * Static, so all instances share it. The constructor resets it to false, onPostExecute sets it
     * to true, and setting it while the loop runs makes the next iteration finish the activity and
     * return.
     */
    public static boolean finished = false;
    private float rotation;
    /**
     * The handler binds to the thread that builds the task, so the Toast and tick posts run there.
     * That is why the task has to be built on the UI thread.
     */
    protected Handler uiHandler = new Handler();

    public InstalledScanTask(Activity activity, Context context,
                             CircleProgress progressRing, ImageView appIcon, TextView scannedCountView, TextView timeView, TextView threatCountView, ImageView spinnerView) {
        this.activity = activity;
        this.context = context;
        this.progressRing = progressRing;
        this.appIcon = appIcon;
        this.scannedCountView = scannedCountView;
        this.timeView = timeView;
        this.threatCountView = threatCountView;
        this.spinnerView = spinnerView;
        progressPercent = 0;
        // clear old infected list
        ((PaddyApplication) context.getApplicationContext()).getHistory().clear();
        finished = false;
        scannedCount = 0;
    }

    /**
     * Formats seconds as mm:ss with zero padding, and minutes widen past two digits: 7 gives
     * 00:07, 75 gives 01:15 (75 / 60 = 1, 75 - 60 = 15), and 605 gives 10:05.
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
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);

            // A missing or empty package list ends the scan at once with a null result.
            if(packages == null || packages.size() == 0) {
                return null;
            }

            int scanSize = packages.size();

            for (int i = 0; i < packages.size(); i++) {
                // stop early once the scan has been flagged as finished
                if(finished) {
                    // Returning normally still lets onPostExecute run afterwards with
                    // scannedCount.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return scannedCount;
                }
                scannedCount++;

                PackageInfo packageInfo = packages.get(i);
                currentPackage = packageInfo.applicationInfo.packageName;
                // The zero-based index means the ring never reaches 100 inside the loop. With 200
                // packages, i = 199 gives 19900 / 200 = 99, and onPostExecute then sets 100.
                progressPercent = i * 100 / scanSize;

                // No values are passed. onProgressUpdate reads progressPercent, scannedCount and
                // currentPackage from the fields, which may already have moved on by the time it
                // runs.
                publishProgress();

                AppInfo detection;

                // system apps are not scanned, only paced
                if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    try {
                        // Each system app adds a 100 ms pause, so 150 system apps add about 15
                        // seconds to the scan.
                        Thread.sleep(100);
                    } catch (Exception e) {

                    }
                } else {
                    // This app's own package is counted but never hashed or checked.
                    if (!currentPackage.equals(context.getPackageName())) {
                        String hash = AppInfoUtils.getInstalledApkHash(currentPackage,
                                context);

                        VirusScanThread virusScanThread = new VirusScanThread(context,
                                currentPackage,
                                hash,
                                AppInfo.LEVEL_MEDIUM);

                        try {
                            virusScanThread.start();
                            // join waits at most timeoutMillis. If the thread is still running
                            // after that, the checks below read whatever error and result it holds
                            // at that moment.
                            virusScanThread.join(VirusScanThread.timeoutMillis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // An interrupt skips only this package, and the loop carries on with
                            // the next one.
                            continue;
                        }

                        if (virusScanThread.getError() != null) {
                            // a failed virus table lookup ends the scan with an error, not as clean
                            throw virusScanThread.getError();
                        }
                        detection = virusScanThread.getResult();

                        // Any status other than LEVEL_NONE counts as a detection, including
                        // LEVEL_SAFE (2), because the test only checks inequality.
                        if (detection.getStatus() != AppInfo.LEVEL_NONE) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(currentPackage,
                                    0);

                            // Concatenating with an empty string turns the CharSequence label into
                            // a String.
                            String label = "" + packageManager.getApplicationLabel(applicationInfo);

                            detection.setLabel(label);
                            detection.setIcon(packageManager.getApplicationIcon(applicationInfo));
                            detection.setPackageName(currentPackage);
                            ((PaddyApplication) context.getApplicationContext()).getHistory().add(detection);
                        }
                    }
                }
            }
            // Returns the full package count. On this path it equals scannedCount, because the
            // loop visited every index.
            return packages.size();
        } catch (final Exception e) {
            // This runs off the UI thread, so the Toast is posted to the UI thread's handler.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Error " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            // On any error, the count reached so far is returned, so onPostExecute still runs and
            // opens a result screen with the packages examined before the failure.
            return scannedCount;
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so startTimer calls this to build a fresh
     * task before every schedule.
     */
    public void createTicker() {
        tickTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs on its own thread, so each tick is posted to uiHandler and the views
                // are only touched on the UI thread.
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
            // Every tick starts a new endless rotation from a start angle 30 degrees further on,
            // so the spinner restarts once a second.
            spin(spinnerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void spin(View v) {
        // Turns 1000 degrees over 2500 ms about the view's centre, at half its own width and
        // height.
        RotateAnimation anim = new RotateAnimation(rotation, rotation + 1000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The start angle steps through 0, 30, 60 and on to 330, then the modulo brings it back to
        // 0.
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
        progressRing.setProgress(100);
        // Because the flag is static, setting it here also stops the loop of any other instance
        // still running.
        finished = true;
        // Stops the ticks so no more elapsed-time posts reach the views of the activity being
        // closed.
        stopTimer();

        // Any entry in the history picks the detected screen. Both screens receive the count as
        // number_scanned_files.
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
        // The views are reset before the first tick. startTimer schedules with delay 0, so the
        // clock shows 00:01 almost at once.
        scannedCountView.setText("0");
        threatCountView.setText("0");
        timeView.setText("00:00");
        progressRing.setProgress(0);
        progressRing.setUnfinishedColor(Color.TRANSPARENT);
        // The finished arc is light grey with alpha 0x1A, about 10 percent of 0xFF.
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
            // currentPackage was written by the background thread. A package that has since
            // vanished throws NameNotFoundException, which only skips the icon update.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(currentPackage, 0);
            String label = "" + packageManager.getApplicationLabel(applicationInfo);
            // With labelMaxLength 25, a 30-character label becomes its first 25 characters plus
            // "...", 28 characters in all.
            if(label.length() > labelMaxLength) {
                label = label.substring(0, labelMaxLength) + "...";
            }

            Drawable icon = packageManager.getApplicationIcon(applicationInfo);
            if(icon != null) {
                // Each update swaps in the current app's icon and replays the zoom_in animation.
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
        // The first tick fires immediately, then one every 1000 ms.
        timer.schedule(tickTask, 0, 1000);
    }

    public void stopTimer() {
        // A second call does nothing, because timer is set to null after the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
