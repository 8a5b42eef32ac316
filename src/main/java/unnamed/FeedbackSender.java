/*
 * Sends user feedback to a web service on a background task. The shared HttpClientHelper is
 * fetched again inside the task, so the request goes to whatever address the feedback_url
 * preference holds at send time. The package name, description and extra info travel as GET query
 * parameters, and the server's success field becomes the task's result.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSender {
    /**
     * Static, so every sender and task shares the helper and the context from the most recent
     * constructor call.
     */
    private static HttpClientHelper client;
    private static Context context;

    public FeedbackSender(Context context) {
        client = HttpClientHelper.getInstance(context);
        this.context = context;
    }

    /**
     * Returns true once the task is queued; it neither waits for nor reports the server's answer.
     */
    public boolean sendFeedback(FeedbackData data) {
        try {
            new SendFeedbackTask(data).execute("");
        } catch (Exception ex) {
            Log.d("ERROR", "sendFeedbackTask");
            return false;
        }
        return true;
    }

    private class SendFeedbackTask extends AsyncTask<String, Void, Integer> {
        FeedbackData feedback;

        public SendFeedbackTask(FeedbackData feedback) {
            this.feedback = feedback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            return submitFeedback(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            handleResult(result);
        }

        /**
         * Runs off the main thread. The status stays 0 when getResponse returns null or the reply
         * has no integer success field; otherwise it is that value.
         */
        protected Integer submitFeedback(String... params) {
            client = HttpClientHelper.getInstance(context);
            ArrayList requestParams = new ArrayList();
            requestParams.add(new BasicNameValuePair("func_tag", "report_feedback"));
            requestParams.add(new BasicNameValuePair("package_name", DeviceInfo.getPackageName(context)));
            requestParams.add(new BasicNameValuePair("description_user", feedback.getDescription()));
            requestParams.add(new BasicNameValuePair("extra_info_report", feedback.getExtraInfo().toString()));
            client.setParams(requestParams);
            try {
                client.sendRequest(RequestMethod.GET);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            JSONObject json = client.getResponse();
            int status = 0;
            if (json != null) {
                try {
                    status = json.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return status;
        }

        protected void handleResult(Integer status) {
            super.onPostExecute(status);
        }
    }

}
