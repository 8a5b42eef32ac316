/*
 * Shows a rating prompt with an animated icon and three buttons: close, rate in the store, and
 * give feedback. The feedback button starts FeedbackActivity with request code 1. When that
 * activity returns with data, onActivityResult builds a FeedbackData with the comment as
 * description and the app's package as subject. Only if the user ticked consent does it add the
 * email, rating, memory figures, device model, OS version and a list of running packages. The
 * record is passed to feedbackSender, created in onCreate, and the screen finishes.
 */
package com.welrivia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import unnamed.AppResources;
import unnamed.DeviceInfo;
import unnamed.FeedbackData;
import unnamed.FeedbackSender;

public class RateAppActivity extends Activity {

    private ImageView iconImage;
    private Button rateButton;
    private Button feedButton;
    private Button closeButton;
    private FeedbackSender feedbackSender;

    private void initViews(){

        iconImage = findViewById(AppResources.IdRes.imageview_rate_app);
        closeButton = findViewById(AppResources.IdRes.button_close);
        rateButton = findViewById(AppResources.IdRes.button_rate);
        feedButton = findViewById(AppResources.IdRes.button_feed);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        feedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),FeedbackActivity.class);
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(intent, 1);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store page of this app's own package, not an ad's.
                String packageName = DeviceInfo.getPackageName(getApplicationContext());
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName));

                startActivity(intent);
            }
        });

        startIconAnimation();
    }

    public void startIconAnimation(){

        // The spin_animation background must be an animation-list for the cast below to succeed,
        // and it starts playing at once.
        iconImage.setBackgroundResource(AppResources.DrawableRes.spin_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iconImage.getBackground();
        animationDrawable.start();
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        FeedbackData feedbackData = new FeedbackData();

        // The result code is not checked, so any return that carries an Intent counts. The up
        // arrow in FeedbackActivity returns no Intent, which leaves this screen open with nothing
        // sent.
        if(requestCode == 1 && data != null) {
            String email = data.getStringExtra("email");
            String description = data.getStringExtra("desciption");
            String feedUser = data.getStringExtra("feed user");
            String acceptUser = data.getStringExtra("accept user");

            feedbackData.setDescription(description);
            // Description and subject are set on every submission; everything else depends on the
            // consent flag.
            feedbackData.setSubject(DeviceInfo.getPackageName(getApplicationContext()));

            // Each put can throw JSONException, and one failure skips the remaining keys, but the
            // description and subject set above are still sent.
            try{
                // device details are only attached when the user agreed
                if(acceptUser.equalsIgnoreCase("accept")){

                    List listPackages = DeviceInfo.getRunningPackages(getApplicationContext());

                    String totalRam = DeviceInfo.getTotalMemory(getApplicationContext());
                    String freeRam = DeviceInfo.getAvailableMemory(getApplicationContext());
                    String nameDevice = DeviceInfo.getDeviceModel();
                    String versionOs = DeviceInfo.getAndroidVersion();

                    String appsInstall = "";

                    for(Iterator it = listPackages.iterator();it.hasNext();){

                        PackageInfo pi = (PackageInfo) it.next();
                        // Each package adds name:versionCode and a comma. Packages a.b at version
                        // 3 and c.d at version 7 give a.b:3,c.d:7, with a trailing comma, and no
                        // packages give an empty string.
                        appsInstall += pi.packageName + ":" + pi.versionCode + ",";
                    }

                    feedbackData.getExtraInfo().put("app install", appsInstall);
                    feedbackData.getExtraInfo().put("email", email);
                    // The comment key carries the rating tag from the feedback screen; the typed
                    // text goes out as the description.
                    feedbackData.getExtraInfo().put("comment", feedUser);
                    feedbackData.getExtraInfo().put("ram total", totalRam);
                    feedbackData.getExtraInfo().put("ram free", freeRam);
                    feedbackData.getExtraInfo().put("name device", nameDevice);
                    feedbackData.getExtraInfo().put("version os", versionOs);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

            try{
                // Any exception from sending is caught here, so finish still runs.
                feedbackSender.sendFeedback(feedbackData);
            }catch (Exception e){
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_rate_app);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Built from the application context before initViews, so it exists by the time a feedback
        // result arrives.
        feedbackSender = new FeedbackSender(getApplicationContext());
        initViews();
    }
}
