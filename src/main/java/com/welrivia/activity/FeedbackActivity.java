/*
 * Shows a feedback form with five rating buttons, a comment box, an email box and a consent
 * checkbox, and hands the answers back to the activity that started it. onCreate inflates the
 * layout and calls initViews. initViews looks up every view, wires the shared rating listener and
 * the submit handler, and preselects the good rating. The rating listener and the submit handler
 * share selectedRating: each rating tap overwrites it with that button's tag, and submit copies it
 * into the result Intent. Submitting returns RESULT_FIRST_USER with four string extras and
 * finishes; the up arrow finishes with no result.
 */
package com.welrivia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gc.materialdesign.views.LayoutRipple;

import unnamed.AppResources;
import unnamed.DeviceInfo;
import unnamed.FontUtils;
import unnamed.ViewUtils;

public class FeedbackActivity extends Activity {

    private LayoutRipple submitButton;
    private TextView statusText;
    private TextView rateTitleText;
    private TextView commentLabel;
    private TextView emailLabel;
    private TextView submitLabel;
    private ImageButton badStatusButton;
    private ImageButton dislikeButton;
    private ImageButton normalStatusButton;
    private ImageButton goodStatusButton;
    private ImageButton excellentStatusButton;
    private EditText commentInput;
    private EditText emailInput;
    private CheckBox acceptCheckBox;

    /**
     * Tag of the last rating button pressed. It starts as the good button's tag and is what submit
     * reports under feed user.
     */
    private String selectedRating;
    /**
     * Account name read once at startup and prefilled into the email box.
     */
    private String defaultEmail;

    /**
     * Must run after setContentView, since every findViewById here assumes the feedback layout is
     * already inflated.
     */
    private void initViews(){

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00a9e3")));

        badStatusButton = findViewById(AppResources.IdRes.imagebutton_status_bad_feedback);
        dislikeButton = findViewById(AppResources.IdRes.imagebutton_status_dislike_feedback);
        normalStatusButton = findViewById(AppResources.IdRes.imagebutton_status_normal_feedback);
        goodStatusButton = findViewById(AppResources.IdRes.imagebutton_status_good_feedback);
        excellentStatusButton = findViewById(AppResources.IdRes.imagebutton_status_excellent_feedback);
        submitButton = findViewById(AppResources.IdRes.button_submit_feedback);
        acceptCheckBox = findViewById(AppResources.IdRes.checkbox_accept_feedback);
        commentInput = findViewById(AppResources.IdRes.edit_comment_feedback);
        emailInput = findViewById(AppResources.IdRes.edit_email_feedback);
        statusText = findViewById(AppResources.IdRes.text_status_comment_feedback);
        commentLabel = findViewById(AppResources.IdRes.text_comment_feedback);
        submitLabel = findViewById(AppResources.IdRes.text_submit);
        emailLabel = findViewById(AppResources.IdRes.text_email_feedback);
        rateTitleText = findViewById(AppResources.IdRes.text_title_rate_app_feedback);

        // Gray matches the colour the listener uses for the good rating, which is the one
        // preselected at the end of this method.
        statusText.setTextColor(Color.GRAY);

        // All five buttons share one listener that tells them apart by view id and reads the
        // rating from the view's tag, so each button needs a tag in the layout or
        // getTag().toString() throws.
        badStatusButton.setOnClickListener(statusClickListener);
        dislikeButton.setOnClickListener(statusClickListener);
        normalStatusButton.setOnClickListener(statusClickListener);
        goodStatusButton.setOnClickListener(statusClickListener);
        excellentStatusButton.setOnClickListener(statusClickListener);
        // The ripple origin is set later, after layout, because the child's size is not known yet
        // at this point.
        initRipple(submitButton);

        rateTitleText.setTypeface(FontUtils.loadRobotoMedium(this));
        commentLabel.setTypeface(FontUtils.loadRobotoMedium(this));
        statusText.setTypeface(FontUtils.loadRobotoMedium(this));
        emailLabel.setTypeface(FontUtils.loadRobotoMedium(this));
        submitLabel.setTypeface(FontUtils.loadRobotoMedium(this));
        commentInput.setTypeface(FontUtils.loadRobotoRegular(this));
        emailInput.setTypeface(FontUtils.loadRobotoRegular(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String email;
                String enterEmail = emailInput.getText().toString();

                // When the box is empty, for example after the user clears the prefilled text, the
                // device account name is sent instead.
                if(enterEmail.length() == 0)
                    email = DeviceInfo.getAccountName(getApplicationContext());
                else
                    email = enterEmail;

                String description = commentInput.getText().toString();

                Intent intent = new Intent();

                // These keys are the contract with RateAppActivity.onActivityResult, which reads
                // them back by the same exact strings, so renaming a key on one side alone loses
                // that value.
                intent.putExtra("email", email);
                intent.putExtra("desciption", description);
                intent.putExtra("feed user", selectedRating);

                // The checkbox decides whether RateAppActivity attaches device details; the
                // receiver compares accept user to accept without regard to case.
                if (acceptCheckBox.isChecked()) {
                    intent.putExtra("accept user", "accept");
                } else {
                    intent.putExtra("accept user", "not accept");
                }

                // The receiver does not check this result code; it only needs request code 1 and a
                // non-null Intent, and finishing here returns control to it.
                setResult(RESULT_FIRST_USER , intent);
                finish();
            }
        });

        // Preselects the good rating so submit has a value even if no button is tapped. The
        // listener is not called here, so the status text keeps whatever text the layout gives it.
        goodStatusButton.setAlpha(1.0f);
        selectedRating = goodStatusButton.getTag().toString();
        defaultEmail = DeviceInfo.getAccountName(this);
        emailInput.setText(defaultEmail);
    }

    /**
     * Defers setup with post so it runs after layout, when the first child has a real width and
     * height; before layout both would be zero and the origin would sit at the child's top-left
     * corner. The origin is the child's centre: for example, left 40 and width 200 give x = 40 +
     * 100 = 140.
     */
    private void initRipple(final LayoutRipple rippleView) {

        rippleView.post(new Runnable() {
            @Override
            public void run() {
                View view = rippleView.getChildAt(0);

                rippleView.setxRippleOrigin(ViewUtils.getLeftPosition(view) + (view.getWidth() / 2));
                rippleView.setyRippleOrigin(ViewUtils.getTopPosition(view) + (view.getHeight() / 2));
                rippleView.setRippleSpeed(30);
            }
        });
    }

    /**
     * Highlights the tapped rating at full opacity, dims the other four to 0.3, and shows that
     * rating's label in its own colour. Any id other than the first four falls to the last branch,
     * so the excellent button needs no explicit check.
     */
    private View.OnClickListener statusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int viewId = view.getId();

            // The reported rating comes from the tag, not the id, so changing a tag in the layout
            // changes what submit sends.
            selectedRating = view.getTag().toString();

            if (viewId == badStatusButton.getId()) {
                statusText.setText(getResources().getString(AppResources.StringRes.status_rate_bad));
                badStatusButton.setAlpha(1.0f);
                dislikeButton.setAlpha(0.3f);
                normalStatusButton.setAlpha(0.3f);
                goodStatusButton.setAlpha(0.3f);
                excellentStatusButton.setAlpha(0.3f);
                statusText.setTextColor(Color.RED);
            } else if (viewId == dislikeButton.getId()) {
                statusText.setText(getResources().getString(AppResources.StringRes.status_rate_notlike));
                badStatusButton.setAlpha(0.3f);
                dislikeButton.setAlpha(1.0f);
                normalStatusButton.setAlpha(0.3f);
                goodStatusButton.setAlpha(0.3f);
                excellentStatusButton.setAlpha(0.3f);
                statusText.setTextColor(Color.DKGRAY);
            } else if (viewId == normalStatusButton.getId()) {
                statusText.setText(getResources().getString(AppResources.StringRes.status_rate_normal));
                badStatusButton.setAlpha(0.3f);
                dislikeButton.setAlpha(0.3f);
                normalStatusButton.setAlpha(1.0f);
                goodStatusButton.setAlpha(0.3f);
                excellentStatusButton.setAlpha(0.3f);
                statusText.setTextColor(Color.BLACK);
            } else if (viewId == goodStatusButton.getId()) {
                statusText.setText(getResources().getString(AppResources.StringRes.status_rate_good));
                badStatusButton.setAlpha(0.3f);
                dislikeButton.setAlpha(0.3f);
                normalStatusButton.setAlpha(0.3f);
                goodStatusButton.setAlpha(1.0f);
                excellentStatusButton.setAlpha(0.3f);
                statusText.setTextColor(Color.GRAY);
            } else {
                statusText.setText(getResources().getString(AppResources.StringRes.status_rate_excellent));
                badStatusButton.setAlpha(0.3f);
                dislikeButton.setAlpha(0.3f);
                normalStatusButton.setAlpha(0.3f);
                goodStatusButton.setAlpha(0.3f);
                excellentStatusButton.setAlpha(1.0f);
                statusText.setTextColor(Color.BLUE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_feedback);
        // The portrait lock keeps a rotation from recreating the activity, which would rerun
        // initViews and reset the rating to good.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in initViews finishes without setResult, so the caller receives no
        // Intent and sends nothing.
        if(item.getItemId() == android.R.id.home)
            finish();

        // Returns true for every item, marking each one as handled here.
        return true;
    }
}
