// Stand-in for the Facebook SDK's GraphResponse.
package app.callbacks;

import org.json.JSONObject;

public class ApiResponse {
    public JSONObject jsonObject;
    public JSONObject responseObject;
    public RequestError error;
}
