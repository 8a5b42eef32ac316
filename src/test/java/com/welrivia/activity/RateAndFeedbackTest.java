/*
 * Robolectric tests of the rate dialog and the feedback form it opens. Before each test a Google
 * account is registered, a local FeedbackServer is started with its address stored as the
 * preference feedback_url, and RateAppActivity is built; after each test the server is stopped.
 * The feedback tests go through submit, which drives the form, hands its result to the dialog and
 * waits for the report the server records, so the assertions read the request parameters the app
 * really sent.
 */
package com.welrivia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.FeedbackServer;
import unnamed.AppResources;

@RunWith(RobolectricTestRunner.class)
public class RateAndFeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackServer server;
    private RateAppActivity rate;

    @Before
    public void openRateDialog() throws Exception {
        // Storage and the account are set before the activity is built, since setup() runs its
        // onCreate.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(AccountManager.get(app)).addAccount(new Account("owner@example.com", "com.google"));
        server = FeedbackServer.start();
        // commit() writes synchronously, so this test's server address, on a fresh free port, is
        // stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("feedback_url", server.url()).commit();
        rate = Robolectric.buildActivity(RateAppActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rateOpensStorePageFeedbackOpensFormCloseCloses() {
        rate.findViewById(AppResources.IdRes.button_rate).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views a market URI built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        rate.findViewById(AppResources.IdRes.button_feed).performClick();
        ShadowActivity.IntentForResult form = shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(FeedbackActivity.class.getName(), form.intent.getComponent().getClassName());
        // The form is started for a result, with request code 1, not by a plain startActivity.
        assertEquals(1, form.requestCode);

        // Neither the rate nor the feedback button closes the dialog; only close does.
        assertFalse(rate.isFinishing());
        rate.findViewById(AppResources.IdRes.button_close).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void feedbackWithConsentSendsCommentRatingEmailAndDeviceDetails() throws Exception {
        Map<String, String> report = submit(AppResources.IdRes.imagebutton_status_normal_feedback,
                "Scans are slow", "me@example.com", true);

        assertEquals("report_feedback", report.get("func_tag"));
        assertEquals(app.getPackageName(), report.get("package_name"));
        assertEquals("Scans are slow", report.get("description_user"));
        // extra_info_report holds a JSON object as text; its comment key carries the tapped face,
        // here normal, while the typed text goes in description_user.
        JSONObject extra = new JSONObject(report.get("extra_info_report"));
        assertEquals("normal", extra.getString("comment"));
        assertEquals("me@example.com", extra.getString("email"));
        // Only the presence of the device keys is checked, since their values depend on the
        // device.
        for (String detail : new String[]{"app install", "ram total", "ram free", "name device", "version os"}) {
            assertTrue(detail, extra.has(detail));
        }
        assertTrue(rate.isFinishing());
    }

    @Test
    public void feedbackWithoutConsentSendsNoExtraInfo() throws Exception {
        Map<String, String> report = submit(AppResources.IdRes.imagebutton_status_bad_feedback,
                "Too many ads", "me@example.com", false);

        assertEquals("Too many ads", report.get("description_user"));
        // Without consent the extra info is an empty JSON object, with no face, email or device
        // details, though the typed comment is still sent.
        assertEquals(0, new JSONObject(report.get("extra_info_report")).length());
    }

    @Test
    public void emptyEmailSendsAccountEmailAndLastTappedFaceIsTheRating() throws Exception {
        Map<String, String> report = submit(AppResources.IdRes.imagebutton_status_bad_feedback,
                "Changed my mind", "", true);

        JSONObject extra = new JSONObject(report.get("extra_info_report"));
        // With the email field cleared, the account registered in setup is reported instead, and
        // tapping bad then excellent shows that the later tap sets the rating.
        assertEquals("owner@example.com", extra.getString("email"));
        assertEquals("excellent", extra.getString("comment"));
    }

    /**
     * Opens the form from the rate dialog, taps the face (and then the excellent face when no
     * email is given), fills it in and submits; hands the result back to the dialog and returns
     * the report that the feedback service receives.
     */
    private Map<String, String> submit(int face, String comment, String email, boolean consent)
            throws Exception {
        rate.findViewById(AppResources.IdRes.button_feed).performClick();
        ShadowActivity.IntentForResult form = shadowOf(rate).getNextStartedActivityForResult();
        FeedbackActivity feedback =
                Robolectric.buildActivity(FeedbackActivity.class, form.intent).setup().get();
        // The form is expected to prefill the email field with the registered account.
        assertEquals("owner@example.com", text(feedback, AppResources.IdRes.edit_email_feedback));

        feedback.findViewById(face).performClick();
        if (email.isEmpty()) {
            feedback.findViewById(AppResources.IdRes.imagebutton_status_excellent_feedback).performClick();
        }
        ((EditText) feedback.findViewById(AppResources.IdRes.edit_comment_feedback)).setText(comment);
        ((EditText) feedback.findViewById(AppResources.IdRes.edit_email_feedback)).setText(email);
        ((CheckBox) feedback.findViewById(AppResources.IdRes.checkbox_accept_feedback)).setChecked(consent);
        feedback.findViewById(AppResources.IdRes.button_submit_feedback).performClick();
        assertTrue(feedback.isFinishing());

        // The two activities are built separately, so the form's result code and intent are passed
        // to the dialog's onActivityResult by hand.
        shadowOf(rate).receiveResult(form.intent, shadowOf(feedback).getResultCode(),
                shadowOf(feedback).getResultIntent());
        // The report arrives over HTTP on the server's thread, so poll waits up to 20 seconds and
        // returns null on timeout, which the next line turns into a failure.
        Map<String, String> report = server.reports.poll(20, TimeUnit.SECONDS);
        assertTrue("no report arrived", report != null);
        return report;
    }

    private static String text(FeedbackActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
