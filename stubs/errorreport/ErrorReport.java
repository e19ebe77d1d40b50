// Stand-in for the Facebook SDK's error report data.
package errorreport;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReport {
    public final String message;
    public final Long timestamp;
    public final String fileName;

    public ErrorReport(String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.fileName = "error_log_" + timestamp + ".json";
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("timestamp", timestamp).put("message", message).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
