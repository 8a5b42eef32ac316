/*
 * Shows a translucent dialog-style screen with a grid of app ads; the number of ads comes from the
 * launching Intent. onCreate calls loadAds before initViews because the adapter is built from
 * whatever list ads holds at that moment. Replacing the list afterwards would leave the grid
 * showing the old empty one. The close button or a tap outside the window finishes the screen.
 */
package com.welrivia.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader;
import unnamed.AnimationHelper;
import unnamed.AppGridAdapter;
import unnamed.AppResources;
import unnamed.FontUtils;

public class GridAdsActivity extends Activity {

    private TextView titleText;
    private ImageView exitButton;
    private GridView gridView;
    private RelativeLayout layout;
    private List ads = new ArrayList();
    private long adRefreshInterval = 300000L*10L;

    private void initViews(){

        titleText = findViewById(AppResources.IdRes.text_title_grid_ads_dialog);
        exitButton = findViewById(AppResources.IdRes.button_exit_grid_ads_dialog);
        gridView = findViewById(AppResources.IdRes.grid_ads_dialog);
        layout = findViewById(AppResources.IdRes.layout_grid_ads_dialog);

        gridView.setAdapter(new AppGridAdapter(this , AppResources.LayoutRes.item_grid_ads , ads));

        //************************** 字体特效 **************************
        titleText.setTypeface(FontUtils.loadRobotoLight(this));
        //************************** 字体特效 **************************

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This call only installs the layout animation; it plays when the grid first lays out its
        // children.
        animateGridIn();
        AnimationHelper.applyStatusBarColor(layout, Color.parseColor("#e71d62") , this);
    }

    public void animateGridIn(){

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),AppResources.AnimRes.slide_in_right);
        // A delay of 1.0 means each cell starts one full animation duration after the one before
        // it, so the third cell (index 2) begins after two durations.
        LayoutAnimationController controller = new LayoutAnimationController(animation , 1.0f);
        gridView.setLayoutAnimation(controller);
    }

    //此处只是获得所需数量的广告
    public void loadAds(){

        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the key is absent. The clamp below turns that, or any negative
        // count, into a request for one ad, while a count of 4 stays 4.
        int adNums = bundle.getInt("counter admob");

        if(adNums <= 1)
            adNums = 1;

        ads = AdLoader.getAdvertApps(getApplicationContext(), adNums);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The translucent theme has to be set before super.onCreate so the window is created with
        // it.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.dialog_grid_ads);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFinishOnTouchOutside(true);

        loadAds();
        initViews();
    }
}
