/*
 * Builds a copy of a request with extra headers taken from a map, turning each value into a string
 * with toString.
 */
package app.network.headers;

import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class HeaderUtils {
    public static Request.Builder withHeaders(Request originalRequest, Map<String, Object> headers) {

        if(originalRequest == null) return null;

        Request.Builder requestBuilder = originalRequest.newBuilder();

        if(headers != null && headers.size() > 0) {
            // Each header replaces any earlier one of the same name; a null value throws
            // NullPointerException.
            for (String key : headers.keySet())
                requestBuilder.header(key, Objects.requireNonNull(headers.get(key)).toString());
        }

        requestBuilder.method(originalRequest.method(), originalRequest.body());

        return requestBuilder;

    }
}
