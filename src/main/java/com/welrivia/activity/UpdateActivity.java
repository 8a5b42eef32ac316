/*
 * Shows an update prompt for one app whose name, description, package and icon URL all arrive as
 * Intent extras. loadAd copies those extras into an AdApp. initViews fills the icon, title and
 * description from it and makes the update text and the icon open that package's store page.
 * onCreate creates iconLoader and calls loadAd before initViews, which depends on both, and the
 * close button finishes the screen.
 */
package com.welrivia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdApp;
import unnamed.AnimationHelper;
import unnamed.AppResources;
import unnamed.FontUtils;
import unnamed.IconLoader;

public class UpdateActivity extends Activity {

    private ImageView exitButton;
    private TextView titleText;
    private TextView descriptionText;
    private TextView updateText;
    private ImageView iconImage;
    private RelativeLayout layout;
    private IconLoader iconLoader;
    /**
     * Filled from the launching Intent in loadAd; a missing extra leaves that field null.
     */
    private AdApp ad;
    private Context context;
    private View statusbarView;

    private void initViews(){

        statusbarView = findViewById(AppResources.IdRes.statusbar_update);
        layout = findViewById(AppResources.IdRes.layout_update);
        iconImage = findViewById(AppResources.IdRes.icon_app_update);
        titleText = findViewById(AppResources.IdRes.text_title_update);
        descriptionText = findViewById(AppResources.IdRes.text_description_update);
        updateText = findViewById(AppResources.IdRes.text_update);
        exitButton = findViewById(AppResources.IdRes.button_exit_update);

        //************************** 字体特效 **************************
        descriptionText.setTypeface(FontUtils.loadRobotoRegular(this));
        titleText.setTypeface(FontUtils.loadRobotoMedium(this));
        updateText.setTypeface(FontUtils.loadRobotoLight(this));
        //************************** 字体特效 **************************

        if(ad != null){
            // The icon is fetched from the urlIcon extra through iconLoader; the text views take
            // the strings as given.
            iconLoader.displayImage(ad.getUrlIcon(), iconImage);
            descriptionText.setText(ad.getDescription());
            titleText.setText(ad.getName());
        }

        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ad != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // The icon opens the same store page as the update text.
        iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ad != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                    startActivity(intent);
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AnimationHelper.applyStatusBarStyle(statusbarView,layout, Color.parseColor("#c1175b"), Color.parseColor("#e71d62") , this);
    }

    public void loadAd(){

        // Reuses an existing AdApp if one is set, so a second call overwrites its fields instead
        // of replacing the object.
        if(ad == null)
            ad = new AdApp();

        // The launching code must supply the extras description, name, packageName and urlIcon;
        // getStringExtra returns null for any that are absent.
        String description = getIntent().getStringExtra("description");
        String name = getIntent().getStringExtra("name");
        String packageName = getIntent().getStringExtra("packageName");
        String urlIcon = getIntent().getStringExtra("urlIcon");

        ad.setDescription(description);
        ad.setName(name);
        ad.setPackageName(packageName);
        ad.setUrlIcon(urlIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so the window is built translucent.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_update);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;
        iconLoader = new IconLoader(context, null);
        loadAd();
        initViews();
    }
}
