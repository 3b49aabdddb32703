/*
 * OkHttp interceptor that sets the configured headers on each outgoing request. It then reads the
 * whole response body as text and parses it as JSON only to log malformed content. It returns a
 * response carrying a fresh body with the same text and content type.
 */
package app.network.headers;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderInterceptor implements Interceptor {
    /**
     * Public and mutable; intercept reads it on every call, so a change affects later requests.
     */
    public Map<String, Object> headers = null;

    public HeaderInterceptor(Map<String, Object> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        originalRequest = HeaderUtils.withHeaders(originalRequest, headers).build();

        Response originalResponse = chain.proceed(originalRequest);

        String rawJson = "";

        if(originalResponse != null) {
            ResponseBody emitter = originalResponse.body();

            if(emitter != null) {
                // string() reads the body to the end and closes it, which is why a new body must
                // be attached before returning.
                rawJson = emitter.string();

                // parsed only so that malformed JSON gets reported
                try {
                    new JSONObject(rawJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Response.Builder responseBuilder = originalResponse.newBuilder();

        // The new body keeps the original content type; with no original body, rawJson is empty
        // here and the type is null.
        ResponseBody newEmitter = ResponseBody.create(
                originalResponse.body() != null ? originalResponse.body().contentType() : null, rawJson);

        responseBuilder.body(newEmitter);

        Response modifiedResponse = responseBuilder.build();

        return modifiedResponse;
    }

}
