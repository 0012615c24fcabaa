// Stand-in for a Firebase settings HTTP response (library internals, compile-only).
package app.data;

import java.net.HttpURLConnection;

public class HttpResult {

    public HttpResult(HttpURLConnection connection) {
    }
}
