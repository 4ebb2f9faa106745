/*
 * Stand-in for WeChat's API server (api.weixin.qq.com), which can't be reached from here.
 * A small in-memory server on the JDK's HttpServer, on localhost, knowing one mini-program app.
 * It answers only the seven calls that the module's Conds make, as they send them.
 * Start: WechatApiStub PORT APPID SECRET (port 0 = any free port).
 */
package wechat.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WechatApiStub {
    private static final Set<String> MEDIA_TYPES = Set.of("image", "voice", "video", "thumb");
    private static final Set<String> PATHS = Set.of("/cgi-bin/token", "/sns/jscode2session", "/cgi-bin/media/upload",
            "/wxaapi/broadcast/room/create", "/wxa/business/getliveinfo", "/wxaapi/broadcast/room/getpushurl",
            "/cgi-bin/message/subscribe/bizsend");

    private final String appId;
    private final String secret;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final TreeMap<Long, JSONObject> rooms = new TreeMap<>();
    private final List<JSONObject> messages = new ArrayList<>();

    public WechatApiStub(int port, String appId, String secret) throws IOException {
        this.appId = appId;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        WechatApiStub stub = new WechatApiStub(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("WeChat API stand-in listening on http://localhost:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // one request at a time (synchronized), so the plain collections above need no locking
    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        if (!PATHS.contains(path)) {
            send(exchange, 404, error(404, "no such api: " + path));
            return;
        }
        JSONObject answer;
        try {
            if (path.equals("/cgi-bin/token")) {
                answer = token(query);
            } else if (path.equals("/sns/jscode2session")) {
                answer = code2Session(query);
            } else if (!accessTokens.contains(query.getOrDefault("access_token", ""))) {
                answer = error(40001, "invalid credential, access_token is invalid or not latest");
            } else if (path.equals("/cgi-bin/media/upload")) {
                answer = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else if (path.equals("/wxaapi/broadcast/room/create")) {
                answer = createRoom(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/wxa/business/getliveinfo")) {
                answer = liveInfo(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/wxaapi/broadcast/room/getpushurl")) {
                answer = pushUrl(query.get("roomId"));
            } else {
                answer = sendMessage(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            }
        } catch (RuntimeException e) {
            answer = error(47001, "data format error: " + e.getMessage());
        }
        send(exchange, 200, answer);
    }

    private JSONObject token(Map<String, String> query) {
        if (!"client_credential".equals(query.get("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        if (!checkApp(query)) {
            return error(40013, "invalid appid or appsecret");
        }
        String token = randomString(48);
        // Tokens stay valid for the life of the server and never lapse, unlike WeChat, where a
        // token stops working once its expires_in seconds have passed.
        accessTokens.add(token);
        return ok().fluentPut("access_token", token).fluentPut("expires_in", 7200);
    }

    private JSONObject code2Session(Map<String, String> query) {
        if (!checkApp(query)) {
            return error(40013, "invalid appid or appsecret");
        }
        String code = query.get("js_code");
        if (code == null || code.isBlank()) {
            return error(40029, "invalid code");
        }
        // Any non-blank js_code is accepted any number of times and always gives the same openid
        // for the same app and code, whereas WeChat accepts each login code only once and only for
        // a few minutes.
        String openId = "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(appId + ":" + code)).substring(0, 27);
        openIds.add(openId);
        return ok().fluentPut("openid", openId).fluentPut("session_key", randomString(16));
    }

    private JSONObject upload(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so binary parts survive the split
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (name.equals("media") && headers.contains("filename=\"")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, content);
            }
        }
        String type = fields.get("type");
        if (!MEDIA_TYPES.contains(type)) {
            return error(40004, "invalid media type");
        }
        if (file == null || file.length == 0) {
            return error(41005, "media data missing");
        }
        String mediaId = randomString(32);
        // Uploaded media is kept until the server stops, whereas WeChat's temporary media expires
        // after three days.
        media.put(mediaId, file);
        return ok().fluentPut("type", type).fluentPut("media_id", mediaId)
                .fluentPut("created_at", System.currentTimeMillis() / 1000);
    }

    private JSONObject createRoom(JSONObject room) {
        String name = room.getString("name");
        if (name == null || name.isBlank()) {
            return error(300022, "name is empty");
        }
        // Only the name, the cover's media_id and start before end are checked, whereas WeChat's
        // room create also requires further fields such as shareImg and limits when a room may
        // start and how long it may run.
        if (!media.containsKey(room.getString("coverImg"))) {
            return error(300023, "coverImg is not an uploaded media_id");
        }
        if (room.getLongValue("startTime") >= room.getLongValue("endTime")) {
            return error(300018, "startTime must be before endTime");
        }
        long roomId = rooms.isEmpty() ? 1 : rooms.lastKey() + 1;
        rooms.put(roomId, room);
        return ok().fluentPut("roomId", roomId);
    }

    private JSONObject liveInfo(JSONObject cond) {
        long now = System.currentTimeMillis() / 1000;
        JSONArray list = new JSONArray();
        rooms.entrySet().stream().skip(cond.getIntValue("start")).limit(cond.getIntValue("limit")).forEach(entry -> {
            JSONObject room = entry.getValue();
            long start = room.getLongValue("startTime");
            long end = room.getLongValue("endTime");
            list.add(new JSONObject(true).fluentPut("roomid", entry.getKey()).fluentPut("name", room.getString("name"))
                    .fluentPut("cover_img", room.getString("coverImg")).fluentPut("start_time", start)
                    .fluentPut("end_time", end).fluentPut("anchor_name", room.getString("anchorName"))
                    .fluentPut("live_status", now < start ? 102 : now < end ? 101 : 103));
        });
        return ok().fluentPut("total", rooms.size()).fluentPut("room_info", list);
    }

    private JSONObject pushUrl(String roomId) {
        if (roomId == null || !roomId.matches("\\d+") || !rooms.containsKey(Long.parseLong(roomId))) {
            return error(300004, "room does not exist");
        }
        return ok().fluentPut("pushAddr", "rtmp://localhost:1935/live/room" + roomId + "?token=" + randomString(16));
    }

    private JSONObject sendMessage(JSONObject message) {
        if (!openIds.contains(message.getString("touser"))) {
            return error(40003, "invalid openid");
        }
        String templateId = message.getString("template_id");
        // Any non-blank template_id is accepted, whereas WeChat accepts only a template added to
        // the account and a user who has subscribed to it.
        if (templateId == null || templateId.isBlank()) {
            return error(40037, "invalid template_id");
        }
        JSONObject data = message.getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return error(47003, "argument invalid! data is empty");
        }
        for (Object item : data.values()) {
            if (!(item instanceof JSONObject) || !((JSONObject) item).containsKey("value")) {
                return error(47003, "argument invalid! data item has no value");
            }
        }
        messages.add(message);
        return ok();
    }

    private boolean checkApp(Map<String, String> query) {
        return appId.equals(query.get("appid")) && secret.equals(query.get("secret"));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private String randomString(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(buffer);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok() {
        return new JSONObject(true).fluentPut("errcode", 0).fluentPut("errmsg", "ok");
    }

    private static JSONObject error(int code, String msg) {
        return new JSONObject(true).fluentPut("errcode", code).fluentPut("errmsg", msg);
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
