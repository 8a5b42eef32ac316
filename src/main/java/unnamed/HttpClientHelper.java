/*
 * A single shared helper that sends one request at a time to a web service and keeps the parsed
 * JSON reply. Callers set the parameters, call sendRequest with GET or POST, then read
 * getResponse. The instance and its fields are shared, so these three steps must not interleave
 * between callers. getInstance(Context) re-reads the target address from preferences on each call,
 * so the address can change between requests.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientHelper {
    private static HttpClientHelper instance;
    /**
     * The built-in address, kept so getInstance(Context) can fall back to it when the feedback_url
     * preference is unset.
     */
    private String heldUrl;
    private String url;
    private JSONObject response;
    /**
     * Starts as 404 and holds the status of the last request that got an HTTP reply.
     */
    private int statusCode;
    private ArrayList headers;
    private ArrayList params;

    public HttpClientHelper() {
        try {
            // Service endpoint, stored Base64-encoded
            this.url = new String(Base64.decode("aHR0cDovL2N0b29scy5tb2JpL0FuZHJvaWRXZWJTZXJ2aWNlL21haW5wcm9ncmFtLnBocA==", Base64.DEFAULT), "UTF-8");
            this.heldUrl = this.url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.statusCode = HttpStatus.SC_NOT_FOUND;
        this.response = null;
        this.params = new ArrayList();
        this.headers = new ArrayList();
    }

    public static HttpClientHelper getInstance() {
        if (instance == null) {
            instance = new HttpClientHelper();
        }
        return instance;
    }

    /**
     * The instance, calling the address of the setting feedback_url when it is set, else its own.
     */
    public static HttpClientHelper getInstance(Context context) {
        HttpClientHelper helper = getInstance();
        // Reads the preference on each call and overwrites the shared instance's address; an unset
        // preference restores the built-in one.
        helper.url = PreferenceManager.getDefaultSharedPreferences(context).getString("feedback_url",
                helper.heldUrl);
        return helper;
    }

    /**
     * Reads the whole body as ISO-8859-1 text, line by line with a newline after each, and parses
     * it as one JSON object. Returns null when there is no body, the transport fails or the text
     * is not a JSON object. The status code is updated whenever a reply arrives.
     */
    private JSONObject executeRequest(HttpUriRequest request, String url) {
        JSONObject jsonObject = null;
        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse httpResponse = client.execute(request);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            HttpEntity entity = httpResponse.getEntity();
            if (entity != null) {
                InputStream instream = entity.getContent();
                InputStreamReader reader = new InputStreamReader(instream, "iso-8859-1");
                BufferedReader breader = new BufferedReader(reader, 8);
                StringBuilder builder = new StringBuilder();
                String line = null;
                while ((line = breader.readLine()) != null) {
                    builder.append(line + "\n");
                }
                jsonObject = new JSONObject(builder.toString());
            }
        } catch (ClientProtocolException e) {
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        } catch (IOException e) {
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setParams(ArrayList params) {
        this.params = params;
    }

    /**
     * Does nothing, leaving the previous response in place, when the address fails
     * UrlUtils.isValidUrl or the method is NONE. POST sends the parameters as a UTF-8 form body,
     * and GET appends them as a query string.
     */
    public void sendRequest(RequestMethod method) throws UnsupportedEncodingException {
        if (!UrlUtils.isValidUrl(url) || method == RequestMethod.NONE) {
            return;
        }
        switch (method) {
            case POST:
                HttpPost postRequest = new HttpPost(this.url);
                for (Iterator i = this.headers.iterator(); i.hasNext(); ) {
                    NameValuePair p = (NameValuePair) i.next();
                    postRequest.addHeader(p.getName(), p.getValue());
                }
                if (!this.params.isEmpty()) {
                    postRequest.setEntity(new UrlEncodedFormEntity(this.params, "UTF-8"));
                }
                this.response = executeRequest(postRequest, this.url);
                break;

            case GET:
                // Build the query string from the parameters
                String combinedParams = "";
                if (!this.params.isEmpty()) {
                    combinedParams += "?";
                    for (Iterator i = this.params.iterator(); i.hasNext(); ) {
                        NameValuePair p = (NameValuePair) i.next();
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        // The length check tells the first pair, which follows the bare "?", from
                        // later ones that need "&". Example: pairs a=1 and b="x y" give
                        // "?a=1&b=x+y"; only values are URL-encoded, and names are used as given.
                        if (combinedParams.length() > 1) {
                            combinedParams += "&" + paramString;
                        } else {
                            combinedParams += paramString;
                        }
                    }
                }
                HttpGet getRequest = new HttpGet(this.url + combinedParams);
                for (Iterator i = this.headers.iterator(); i.hasNext(); ) {
                    NameValuePair p = (NameValuePair) i.next();
                    getRequest.addHeader(p.getName(), p.getValue());
                }
                this.response = executeRequest(getRequest, combinedParams);
                break;
        }
    }

    public JSONObject getResponse() {
        return response;
    }
}
