/*
 * Shows a single app ad in a translucent screen. loadAd asks AdLoader for one ad and keeps it, and
 * initViews fills the icon, name and description from it. Tapping either the install text or the
 * icon opens the store page for the ad's package through a market URI, and the close button
 * finishes the screen. onCreate must create iconLoader and call loadAd before initViews, since
 * initViews uses both.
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

import java.util.List;

import unnamed.AdApp;
import unnamed.AdLoader;
import unnamed.AnimationHelper;
import unnamed.AppResources;
import unnamed.FontUtils;
import unnamed.IconLoader;

public class OneAdsActivity extends Activity {

    private ImageView exitButton;
    private TextView titleText;
    private TextView descriptionText;
    private TextView installText;
    private ImageView iconImage;
    private RelativeLayout layout;
    /**
     * Created in onCreate before initViews, which uses it to fetch the ad icon into iconImage.
     */
    private IconLoader iconLoader;
    /**
     * Set by loadAd. When it is null, the views keep their layout text and the two store links do
     * nothing.
     */
    private AdApp ad;
    private Context context;
    private View statusBarView;

    private void initViews(){

        layout = findViewById(AppResources.IdRes.layout_one_ads);
        iconImage = findViewById(AppResources.IdRes.icon_app_one_ads);
        titleText = findViewById(AppResources.IdRes.text_title_one_ads);
        descriptionText = findViewById(AppResources.IdRes.text_description_one_ads);
        installText = findViewById(AppResources.IdRes.text_install_one_ad);
        exitButton = findViewById(AppResources.IdRes.button_exit_one_ads);
        statusBarView = findViewById(AppResources.IdRes.statusbar_one_ads);

        //************************** 字体特效 **************************
        descriptionText.setTypeface(FontUtils.loadRobotoRegular(this));
        titleText.setTypeface(FontUtils.loadRobotoMedium(this));
        installText.setTypeface(FontUtils.loadRobotoLight(this));
        //************************** 字体特效 **************************

        if(ad != null){
            // Runs only with an ad loaded: the icon is fetched by URL through iconLoader, while
            // the name and description are set directly.
            iconLoader.displayImage(ad.getUrlIcon(), iconImage);
            descriptionText.setText(ad.getDescription());
            titleText.setText(ad.getName());
        }

        installText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ad != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // The icon is a second tap target with the same store link as the install text.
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
        AnimationHelper.applyStatusBarStyle(statusBarView,layout, Color.parseColor("#c1175b"), Color.parseColor("#e71d62") , this);
    }

    public void loadAd(){
        // Asks for exactly one ad and keeps element 0 as the ad shown.
        List ads = AdLoader.getAdvertApps(getApplicationContext(), 1);
        ad = (AdApp) ads.get(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_one_ads);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;
        iconLoader = new IconLoader(context, null);
        loadAd();
        initViews();
    }
}
