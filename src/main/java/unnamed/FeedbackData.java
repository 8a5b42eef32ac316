/*
 * Carries a user's feedback: a subject, a description and a JSON object of extra details that
 * callers fill through getExtraInfo, which returns the field itself.
 */
package unnamed;

import org.json.JSONObject;

public class FeedbackData {
    private int type = 0;
    private String subject = "";
    private String description = "";
    private JSONObject extraInfo = new JSONObject();

    public String getDescription() {
        return description;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
