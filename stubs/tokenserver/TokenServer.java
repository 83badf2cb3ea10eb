package tokenserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the cloud drive's sign-in token service, which can't be had here: on loopback it
 * answers POST /v2/account/token and serves the accounts' avatar, a small solid PNG.
 */
public final class TokenServer {
    private final HttpServer server;
    private final byte[] avatar;
    /** Refresh token to the user id of its account. */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    public TokenServer() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0x3F51B5));
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        avatar = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/account/token", this::token);
        server.createContext("/avatar.png", exchange -> answer(exchange, 200, "image/png", avatar));
        server.start();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A valid refresh gets a new token for the same account; an unknown token opens an account of its own. */
    private void token(HttpExchange exchange) throws IOException {
        String refreshToken = "";
        String grantType = "";
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            refreshToken = request.optString("refresh_token");
            grantType = request.optString("grant_type");
        } catch (JSONException ignored) {
        }
        JSONObject body = new JSONObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || refreshToken.isEmpty() || !"refresh_token".equals(grantType)) {
                body.put("code", "InvalidParameter.RefreshToken").put("message", "refresh_token is not valid");
                answer(exchange, 400, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String userId = accounts.getOrDefault(refreshToken, Integer.toHexString(refreshToken.hashCode()));
            String newToken = UUID.randomUUID().toString().replace("-", "");
            accounts.put(newToken, userId);
            body.put("refresh_token", newToken).put("user_id", userId).put("nick_name", "user" + userId)
                    .put("avatar", baseUrl() + "/avatar.png");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        answer(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
