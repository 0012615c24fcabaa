// Stand-in for the card service named by Firestore api/api (HTTP server on 127.0.0.1, cards and statements in memory).
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One server, four paths (the api/api fields):
 * - websiteURL  /details: {"public_key","card_id","api_endpoint"} ->
 *   {"success":true,"message","response":{"card_detail":{card_id, card_holder_name, card_number,
 *   expiry, cvv, balance, card_status}}}; api_endpoint must be cardLink. Refusals (wrong key, unknown
 *   card, other api_endpoint) are HTTP 200 {"success":false,"message"}, the branch the app reads.
 * - cardLink    /card: {"public_key","card_id"} -> the same card details (the endpoint that
 *   websiteURL is told to use).
 * - transactionLink /transactions: {"public_key","card_id"} -> {"status":true,"message","card_id",
 *   "card_status","data":[{"merchant_data":{"name"},"amount","created_at","fx_amount","reason"}]}.
 *   The card status check and the statement send the same request here, so one answer carries
 *   both. Wrong key: HTTP 401, unknown card: HTTP 404, each {"status":false,"message"}.
 * - freezeLink  /freeze: {"action":"freeze"|"unfreeze","card_id","public_key"} -> changes the
 *   card's status (active <-> frozen) and answers HTTP 200 {"status":true|false,"message"}.
 * A body that is not a JSON object (or an unknown action) is HTTP 400; a method other than POST 405.
 */
public final class CardServer {
    private static final List<String> STATUSES = Arrays.asList("active", "frozen", "terminated");

    private static final class Card {
        String holderName, number, expiry, cvv, balance, status;
        final List<JSONObject> lines = new ArrayList<>();
    }

    private final HttpServer server;
    private final String baseUrl;
    private final String publicKey;
    private final Map<String, Card> cards = new HashMap<>();

    private CardServer(HttpServer server, String publicKey) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.publicKey = publicKey;
    }

    public static CardServer start(String publicKey) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CardServer cards = new CardServer(http, publicKey);
        http.createContext("/details", exchange -> cards.serve(exchange, "success", body -> cards.details(body, true)));
        http.createContext("/card", exchange -> cards.serve(exchange, "success", body -> cards.details(body, false)));
        http.createContext("/transactions", exchange -> cards.serve(exchange, "status", cards::statement));
        http.createContext("/freeze", exchange -> cards.serve(exchange, "status", cards::freeze));
        http.start();
        return cards;
    }

    public String websiteUrl() { return baseUrl + "/details"; }
    public String cardUrl() { return baseUrl + "/card"; }
    public String transactionUrl() { return baseUrl + "/transactions"; }
    public String freezeUrl() { return baseUrl + "/freeze"; }
    public String publicKey() { return publicKey; }

    /** The fields of Firestore api/api that point the app at this server. */
    public Map<String, Object> apiDocument() {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("websiteURL", websiteUrl());
        doc.put("cardLink", cardUrl());
        doc.put("transactionLink", transactionUrl());
        doc.put("freezeLink", freezeUrl());
        doc.put("publicKey", publicKey);
        return doc;
    }

    /** Adds or replaces a card; status is "active", "frozen" or "terminated". */
    public synchronized void addCard(String cardId, String holderName, String number, String expiry, String cvv, String balance, String status) {
        if (!STATUSES.contains(status)) {
            throw new IllegalArgumentException("Unknown card status: " + status);
        }
        Card card = new Card();
        card.holderName = holderName;
        card.number = number;
        card.expiry = expiry;
        card.cvv = cvv;
        card.balance = balance;
        card.status = status;
        cards.put(cardId, card);
    }

    /** Appends a statement line; an empty reason is a successful payment, fxAmount "0.00" a card one. */
    public synchronized void addStatementLine(String cardId, String merchantName, String amount, String createdAt, String fxAmount, String reason) {
        Card card = cards.get(cardId);
        if (card == null) {
            throw new IllegalArgumentException("Unknown card: " + cardId);
        }
        try {
            JSONObject line = new JSONObject();
            line.put("merchant_data", new JSONObject().put("name", merchantName));
            line.put("amount", amount);
            line.put("created_at", createdAt);
            line.put("fx_amount", fxAmount);
            line.put("reason", reason);
            card.lines.add(line);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card's current status, or null for an unknown card. */
    public synchronized String cardStatus(String cardId) {
        Card card = cards.get(cardId);
        return card == null ? null : card.status;
    }

    public void stop() {
        server.stop(0);
    }

    /** An answer: HTTP code and JSON body. */
    private static final class Answer {
        final int code;
        final JSONObject json;

        Answer(int code, JSONObject json) {
            this.code = code;
            this.json = json;
        }
    }

    private interface Route {
        Answer answer(JSONObject body) throws JSONException;
    }

    private void serve(HttpExchange exchange, String flag, Route route) throws IOException {
        try {
            Answer answer;
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = refusal(405, flag, "Only POST is accepted");
            } else {
                JSONObject body;
                try {
                    body = new JSONObject(MessageServer.readBody(exchange));
                } catch (JSONException e) {
                    body = null;
                }
                try {
                    answer = body == null ? refusal(400, flag, "Body is not a JSON object") : route.answer(body);
                } catch (JSONException e) {
                    answer = refusal(500, flag, String.valueOf(e.getMessage()));
                }
            }
            MessageServer.answer(exchange, answer.code, answer.json);
        } finally {
            exchange.close();
        }
    }

    private static Answer refusal(int code, String flag, String message) {
        try {
            return new Answer(code, new JSONObject().put(flag, false).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Answer details(JSONObject body, boolean viaWebsite) throws JSONException {
        if (!publicKey.equals(body.optString("public_key"))) {
            return refusal(200, "success", "Invalid public key");
        }
        if (viaWebsite && !cardUrl().equals(body.optString("api_endpoint"))) {
            return refusal(200, "success", "Unknown api_endpoint");
        }
        String cardId = body.optString("card_id");
        Card card = cards.get(cardId);
        if (card == null) {
            return refusal(200, "success", "Card not found");
        }
        JSONObject detail = new JSONObject()
                .put("card_id", cardId)
                .put("card_holder_name", card.holderName)
                .put("card_number", card.number)
                .put("expiry", card.expiry)
                .put("cvv", card.cvv)
                .put("balance", card.balance)
                .put("card_status", card.status);
        return new Answer(200, new JSONObject()
                .put("success", true)
                .put("message", "Card details retrieved")
                .put("response", new JSONObject().put("card_detail", detail)));
    }

    private synchronized Answer statement(JSONObject body) throws JSONException {
        if (!publicKey.equals(body.optString("public_key"))) {
            return refusal(401, "status", "Invalid public key");
        }
        String cardId = body.optString("card_id");
        Card card = cards.get(cardId);
        if (card == null) {
            return refusal(404, "status", "Card not found");
        }
        JSONArray data = new JSONArray();
        for (JSONObject line : card.lines) {
            data.put(line);
        }
        return new Answer(200, new JSONObject()
                .put("status", true)
                .put("message", data.length() + " transaction(s)")
                .put("card_id", cardId)
                .put("card_status", card.status)
                .put("data", data));
    }

    private synchronized Answer freeze(JSONObject body) throws JSONException {
        String action = body.optString("action");
        if (!action.equals("freeze") && !action.equals("unfreeze")) {
            return refusal(400, "status", "Unknown action: " + action);
        }
        if (!publicKey.equals(body.optString("public_key"))) {
            return refusal(200, "status", "Invalid public key");
        }
        Card card = cards.get(body.optString("card_id"));
        if (card == null) {
            return refusal(200, "status", "Card not found");
        }
        boolean freeze = action.equals("freeze");
        String from = freeze ? "active" : "frozen";
        if (!card.status.equals(from)) {
            return refusal(200, "status", "Card is " + card.status + ", cannot " + action + " it");
        }
        card.status = freeze ? "frozen" : "active";
        return new Answer(200, new JSONObject()
                .put("status", true)
                .put("message", freeze ? "Card frozen" : "Card unfrozen"));
    }
}
