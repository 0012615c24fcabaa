// Stand-in for the message endpoint that MessageSender posts its texts to (HTTP server on 127.0.0.1, in memory).
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accepts POST {"text": "..."} whose text is a string that is not blank (200,
 * {"received": true, "count": n}) and keeps the texts in the order they arrived. A request that is
 * not a POST (405), whose body is not a JSON object (400) or has no such text (400) is refused with
 * {"received": false, "message": ...} and nothing is kept.
 *
 * start() binds a free port on 127.0.0.1 and sets the system property "message.endpoint"
 * (MessageSender.ENDPOINT_PROPERTY) to url(); stop() clears the property again if it still names
 * this server.
 */
public final class MessageServer {
    public static final String ENDPOINT_PROPERTY = "message.endpoint";

    private final HttpServer server;
    private final String url;
    private final List<String> texts = new ArrayList<>();

    private MessageServer(HttpServer server) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/messages";
    }

    public static MessageServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        MessageServer messages = new MessageServer(http);
        http.createContext("/messages", messages::handle);
        http.start();
        System.setProperty(ENDPOINT_PROPERTY, messages.url);
        return messages;
    }

    public String url() {
        return url;
    }

    /** The texts received so far, oldest first (a copy). */
    public List<String> received() {
        synchronized (texts) {
            return new ArrayList<>(texts);
        }
    }

    public void stop() {
        server.stop(0);
        if (url.equals(System.getProperty(ENDPOINT_PROPERTY))) {
            System.clearProperty(ENDPOINT_PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, refusal("Only POST is accepted"));
                return;
            }
            Object text;
            try {
                text = new JSONObject(readBody(exchange)).opt("text");
            } catch (JSONException e) {
                answer(exchange, 400, refusal("Body is not a JSON object"));
                return;
            }
            if (!(text instanceof String) || ((String) text).trim().isEmpty()) {
                answer(exchange, 400, refusal("No text"));
                return;
            }
            int count;
            synchronized (texts) {
                texts.add((String) text);
                count = texts.size();
            }
            JSONObject ok = new JSONObject();
            ok.put("received", true);
            ok.put("count", count);
            answer(exchange, 200, ok);
        } catch (JSONException e) {
            answer(exchange, 500, refusal(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject refusal(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("received", false);
            json.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void answer(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
