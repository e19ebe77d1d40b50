// Stand-in for the Facebook SDK's GraphRequest callbacks.
package app.callbacks;

import org.json.JSONObject;

public class ApiRequest {
    public interface Callback {
        void onResponse(ApiResponse response);
    }

    public interface JsonObjectCallback {
        void onCompleted(JSONObject object, ApiResponse response);
    }
}
