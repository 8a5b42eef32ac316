/*
 * Shows the same kind of ad screen as the grid version, but as a list. onCreate sets a translucent
 * theme, loads the number of ads named by the counter admob extra, then builds the list adapter
 * over that result. loadAds has to run before initViews because the adapter keeps the list
 * reference it is given, and loadAds swaps in a new list.
 */
package com.welrivia.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader;
import unnamed.AnimationHelper;
import unnamed.AppResources;
import unnamed.FontUtils;
import unnamed.ListAdsAdapter;

public class ListAdsActivity extends Activity {

    private ImageView exitButton;
    private ListView listView;
    private RelativeLayout layout;
    private TextView titleText;
    private List ads = new ArrayList();

    private void initViews(){

        exitButton = findViewById(AppResources.IdRes.button_exit_list_ads_dialog);
        listView = findViewById(AppResources.IdRes.list_ads_dialog);
        layout = findViewById(AppResources.IdRes.layout_list_ads_dialog);
        titleText = findViewById(AppResources.IdRes.title_list_dialog);

        //************************** 字体特效 **************************
        titleText.setTypeface(FontUtils.loadRobotoRegular(this));
        //************************** 字体特效 **************************

        listView.setAdapter(new ListAdsAdapter(this , AppResources.LayoutRes.item_list_ads , ads));
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AnimationHelper.applyStatusBarColor(layout, Color.parseColor("#e71d62") , this);
    }

    public void loadAds(){

        Bundle bundle = getIntent().getExtras();
        int adNums = bundle.getInt("counter admob");

        // A missing extra reads as 0 and becomes 1, as does any negative value, so at least one ad
        // is requested.
        if(adNums <= 1)
            adNums = 1;

        ads = AdLoader.getAdvertApps(getApplicationContext(), adNums);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.dialog_list_ads);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Touching outside the window closes the screen, the same as the close button.
        setFinishOnTouchOutside(true);

        loadAds();
        initViews();
    }
}
