/*
 * Routes one API response to one of four handlers chosen by the constructor. These are a JSON
 * callback, deletion of one or several instrument report files once the server answers success, or
 * a dialog that either receives an access token or reacts to an error subcode. kind records which
 * constructor ran, and payload holds its argument, which onResponse casts back before use.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ApiRequest.Callback {

    /**
     * 0 for a JSON callback, 1 for one report, 2 for a report list and 3 for a dialog. It is fixed
     * by the constructor.
     */
    public final int kind;
    public final Object payload;

    @Override
    public final void onResponse(ApiResponse response) {
        switch (this.kind) {
            case 0: {
                // A null callback means the response is dropped. Otherwise the callback gets the
                // parsed JSON object together with the whole response.
                ApiRequest.JsonObjectCallback callback = (ApiRequest.JsonObjectCallback) this.payload;
                if (callback != null) {
                    callback.onCompleted(response.jsonObject, response);
                }
                return;
            }
            case 1: {
                instrument.InstrumentReport instrumentData = (instrument.InstrumentReport) this.payload;
                try {
                    // The file is deleted only when there is no error and the body's success field
                    // is true. A null body gives null, which areEqual does not treat as TRUE. A
                    // missing success key throws JSONException, which is swallowed, so the file
                    // stays.
                    if (response.error == null) {
                        JSONObject json = response.responseObject;
                        Boolean ok = json != null ? Boolean.valueOf(json.getBoolean("success")) : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(ok, Boolean.TRUE)) {
                            instrument.ReportFiles.delete(instrumentData.fileName);
                        }
                    }
                } catch (JSONException exception) {
                }
                return;
            }
            case 2: {
                List reports = (List) this.payload;
                try {
                    if (response.error == null) {
                        JSONObject json = response.responseObject;
                        Boolean ok = json != null ? Boolean.valueOf(json.getBoolean("success")) : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(ok, Boolean.TRUE)) {
                            // One success answer deletes every report file in the list, and any
                            // failure deletes none.
                            Iterator iterator = reports.iterator();
                            while (iterator.hasNext()) {
                                instrument.InstrumentReport report = (instrument.InstrumentReport) iterator.next();
                                instrument.ReportFiles.delete(report.fileName);
                            }
                        }
                    }
                } catch (JSONException exception) {
                }
                return;
            }
            default: {
                com.facebook.login.h_2 dialog = (com.facebook.login.h_2) this.payload;
                // When dialog.v0.get() returns true, the response is ignored entirely.
                if (!dialog.v0.get()) {
                    RequestError err = response.error;
                    if (err != null) {
                        int subcode = err.subErrorCode;
                        // Subcodes 1349174 and 1349172 both call z0. 1349152 cleans up device
                        // request data from y0, then calls B0 when a request is stored and v0
                        // otherwise. 1349173 calls v0. Any other subcode passes its exception to
                        // w0, or a new SdkException when there is none.
                        boolean isError = subcode == 1349174 || subcode == 1349172;
                        if (isError) {
                            dialog.z0();
                        } else if (subcode == 1349152) {
                            com.facebook.login.h_2.c_2 dialogData = dialog.y0;
                            if (dialogData != null) {
                                devicerequests.DeviceRequests.cleanUp(dialogData.h);
                            }
                            com.facebook.login.q_2.d_2 request = dialog.B0;
                            if (request != null) {
                                dialog.B0(request);
                            } else {
                                dialog.v0();
                            }
                        } else if (subcode == 1349173) {
                            dialog.v0();
                        } else {
                            SdkException ex = err.exception;
                            if (ex == null) {
                                ex = new SdkException();
                            }
                            dialog.w0(ex);
                        }
                    } else {
                        try {
                            JSONObject body = response.jsonObject;
                            // A null body becomes an empty object, so the missing access_token
                            // raises JSONException and reaches w0 instead of a
                            // NullPointerException escaping.
                            if (body == null) {
                                body = new JSONObject();
                            }
                            String token = body.getString("access_token");
                            long expiresIn = body.getLong("expires_in");
                            // data_access_expiration_time is optional, and optLong yields 0 when
                            // it is absent. access_token and expires_in are required, and their
                            // absence goes to w0.
                            long dataExpiresIn = body.optLong("data_access_expiration_time");
                            dialog.x0(token, expiresIn, dataExpiresIn);
                        } catch (JSONException exception) {
                            dialog.w0(new SdkException(exception));
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Each constructor ties its argument type to one branch of onResponse through kind.
     */
    public ResponseHandler(ApiRequest.JsonObjectCallback callback) {
        this.kind = 0;
        this.payload = callback;
    }

    public ResponseHandler(instrument.InstrumentReport instrumentData) {
        this.kind = 1;
        this.payload = instrumentData;
    }

    public ResponseHandler(List validReports) {
        this.kind = 2;
        this.payload = validReports;
    }

    public ResponseHandler(com.facebook.login.h_2 dialog) {
        this.kind = 3;
        this.payload = dialog;
    }
}
