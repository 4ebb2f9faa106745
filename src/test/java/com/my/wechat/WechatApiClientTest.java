/*
 * Integration tests for WechatApiClient, run against a local WechatApiStub instead of the real
 * WeChat service. start() runs once before any test. It boots the stub, builds a Spring context
 * from WechatApiInitBean with wx.base.url pointed at the stub, and fetches one access token. The
 * static client and token are then shared by every test and helper. Some tests build their own
 * short-lived context against a closed port, a wrong path or a local recording HttpServer. These
 * check how transport failures, parallel async calls and UTF-8 multipart text are handled. The
 * last test checks WechatCommonUtils.beanToMap key naming.
 */
package com.my.wechat;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.config.WechatApiInitBean;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.model.cond.WxAccessTokenGetCond;
import com.my.wechat.model.cond.WxCode2SessionCond;
import com.my.wechat.model.cond.WxMiniLiveCreateCond;
import com.my.wechat.model.cond.WxMiniLiveListGetCond;
import com.my.wechat.model.cond.WxMiniLiveUrlGetCond;
import com.my.wechat.model.cond.WxPbMsgSendCond;
import com.my.wechat.model.cond.WxTempMediaCreateCond;
import com.my.wechat.model.dto.WxMiniLiveRoomInfoGetDto;
import com.my.wechat.model.dto.WxMsgValueDo;
import com.my.wechat.model.result.WxAccessTokenGetResult;
import com.my.wechat.model.result.WxCode2SessionResult;
import com.my.wechat.model.result.WxMiniLiveCreateResult;
import com.my.wechat.model.result.WxMiniLiveListGetResult;
import com.my.wechat.model.result.WxMiniLiveUrlGetResult;
import com.my.wechat.model.result.WxTempMediaCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.WechatApiClient;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;
import wechat.stub.WechatApiStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WechatApiClientTest {
    private static final String APP_ID = "wx_test_app";
    private static final String SECRET = "test_secret";

    /**
     * Set once in start() and read by all tests and helpers, so no test may replace them.
     */
    private static WechatApiStub stub;
    private static AnnotationConfigApplicationContext context;
    private static WechatApiClient client;
    private static String accessToken;

    @BeforeAll
    static void start() throws Exception {
        // The stub gets the same app id and secret the helpers send, which is why
        // tokenCond(SECRET) succeeds and "wrong_secret" gets an error code.
        stub = new WechatApiStub(0, APP_ID, SECRET);
        context = contextAt("http://localhost:" + stub.getPort());
        client = context.getBean(WechatApiClient.class);
        // Token-dependent conds (upload, rooms, messages) reuse this single token rather than
        // requesting a new one per test.
        accessToken = client.syncInvoke(tokenCond(SECRET)).getAccessToken();
    }

    @AfterAll
    static void stop() {
        // The context is closed before the stub stops, so the client is shut down while its server
        // still exists.
        context.close();
        stub.stop();
    }

    private static AnnotationConfigApplicationContext contextAt(String baseUrl) {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // addFirst gives this source top precedence, so the given base URL overrides any
        // wx.base.url defined elsewhere in the environment.
        ctx.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of("wx.base.url", baseUrl)));
        ctx.register(WechatApiInitBean.class);
        ctx.refresh();
        return ctx;
    }

    /**
     * 本机测试服务器：记下请求体，等 arrivals 个请求都到了才应答成功，等满 5 秒仍未到齐则应答 errcode 1
     */
    private static HttpServer recordingServer(int arrivals, List<String> bodies) throws Exception {
        // Every handler thread counts down and then waits on this same latch, so a request only
        // succeeds once all expected requests have arrived.
        CountDownLatch arrived = new CountDownLatch(arrivals);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets handlers run on separate threads. With the default executor the first
        // handler would block the dispatcher while waiting, the second request would never be
        // read, and the latch would time out.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            arrived.countDown();
            boolean together;
            try {
                // With arrivals = 2, the first request waits here until the second arrives. If the
                // client sent them one after another, the first would wait the full 5 seconds and
                // get errcode 1.
                together = arrived.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                together = false;
            }
            // The reply is {"errcode":0} when all arrived together, else {"errcode":1}, which the
            // client reports as a failed result.
            byte[] answer = ("{\"errcode\":" + (together ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static WxAccessTokenGetCond tokenCond(String secret) {
        WxAccessTokenGetCond cond = new WxAccessTokenGetCond();
        cond.setAppId(APP_ID);
        cond.setSecret(secret);
        return cond;
    }

    private static WxCode2SessionResult login(String jsCode) {
        WxCode2SessionCond cond = new WxCode2SessionCond();
        cond.setAppId(APP_ID);
        cond.setSecret(SECRET);
        cond.setJsCode(jsCode);
        cond.setGrantType("authorization_code");
        return client.syncInvoke(cond);
    }

    private static WxTempMediaCreateResult upload() {
        WxTempMediaCreateCond cond = new WxTempMediaCreateCond(accessToken);
        cond.setType("image");
        cond.setFileItem(new FileItem("media", "cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff}));
        return client.syncInvoke(cond);
    }

    private static WxMiniLiveCreateResult createRoom(String name) {
        // Wall-clock seconds: the room starts 600 s (10 minutes) from now and ends 3600 s (one
        // hour) from now.
        long now = System.currentTimeMillis() / 1000;
        WxMiniLiveCreateCond cond = new WxMiniLiveCreateCond(accessToken);
        cond.setName(name);
        // Each room creation first uploads a fresh temporary image and uses its media id as the
        // cover.
        cond.setCoverImg(upload().getMediaId());
        cond.setStartTime(now + 600);
        cond.setEndTime(now + 3600);
        cond.setAnchorName("anchor");
        return client.syncInvoke(cond);
    }

    private static WxPbMsgSendCond messageTo(String openId) {
        WxPbMsgSendCond cond = new WxPbMsgSendCond(accessToken);
        cond.setToUser(openId);
        cond.setTemplateId("template_1");
        // Template data is keyed by the template's field name, here thing1, with its value wrapped
        // in WxMsgValueDo.
        cond.setData(Map.of("thing1", new WxMsgValueDo("直播开始")));
        return cond;
    }

    @Test
    void getsAccessToken() {
        WxAccessTokenGetResult result = client.syncInvoke(tokenCond(SECRET));
        assertTrue(result.isSuccess());
        assertFalse(result.getAccessToken().isBlank());
        // 7200 is the lifetime in seconds that the stub reports for each token.
        assertEquals(7200, result.getExpiresIn());
    }

    @Test
    void code2SessionGivesStableOpenId() {
        WxCode2SessionResult first = login("code_a");
        assertTrue(first.isSuccess());
        assertFalse(first.getSessionKey().isBlank());
        // Logging in twice with the same js code must yield the same openId.
        assertEquals(first.getOpenId(), login("code_a").getOpenId());
    }

    @Test
    void uploadsTempMedia() {
        WxTempMediaCreateResult result = upload();
        assertTrue(result.isSuccess());
        assertEquals("image", result.getType());
        assertFalse(result.getMediaId().isBlank());
    }

    @Test
    void createsLiveRoom() {
        WxMiniLiveCreateResult result = createRoom("room create");
        assertTrue(result.isSuccess());
        assertTrue(result.getRoomId() > 0);
    }

    @Test
    void listsLiveRooms() {
        // A uniquely named room is created first so it can be found by id among rooms created by
        // other tests.
        Long roomId = createRoom("room list").getRoomId();
        WxMiniLiveListGetCond cond = new WxMiniLiveListGetCond(accessToken);
        cond.setStart(0);
        cond.setLimit(100);
        WxMiniLiveListGetResult result = client.syncInvoke(cond);
        assertTrue(result.isSuccess());
        WxMiniLiveRoomInfoGetDto room = result.getRoomList().stream()
                .filter(r -> r.getRoomId().equals(roomId)).findFirst().orElseThrow();
        assertEquals("room list", room.getName());
        // A room created moments ago must be listed with live status 102.
        assertEquals(102, room.getLiveStatus());
    }

    @Test
    void getsPushAddress() {
        WxMiniLiveUrlGetCond cond = new WxMiniLiveUrlGetCond(accessToken);
        cond.setRoomId(createRoom("room push").getRoomId());
        WxMiniLiveUrlGetResult result = client.syncInvoke(cond);
        assertTrue(result.isSuccess());
        assertTrue(result.getPushAddr().startsWith("rtmp://"));
        // For example, room id 5 must give a push address containing "room5".
        assertTrue(result.getPushAddr().contains("room" + cond.getRoomId()));
    }

    @Test
    void sendsSubscribeMessage() {
        assertTrue(client.syncInvoke(messageTo(login("code_msg").getOpenId())).isSuccess());
    }

    @Test
    void asyncInvokeReturnsResult() throws Exception {
        assertTrue(client.asyncInvoke(messageTo(login("code_async").getOpenId())).get().isSuccess());
    }

    @Test
    void wechatErrorComesBackAsResult() {
        // A WeChat-level error comes back as a result with isSuccess() false and the error code
        // set, here 40013, rather than as an exception.
        WxAccessTokenGetResult result = client.syncInvoke(tokenCond("wrong_secret"));
        assertFalse(result.isSuccess());
        assertEquals(40013, result.getCode());
    }

    @Test
    void transportFailuresComeBackAsFail() throws Exception {
        // An ephemeral port is bound and then released, so connecting to it should be refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The two URLs cover a refused connection and a path the stub does not serve. Both must
        // map to code -1 and an unsuccessful result.
        for (String baseUrl : new String[]{"http://localhost:" + closedPort, "http://localhost:" + stub.getPort() + "/missing"}) {
            try (AnnotationConfigApplicationContext ctx = contextAt(baseUrl)) {
                WechatBaseResult result = ctx.getBean(WechatApiClient.class).syncInvoke(tokenCond(SECRET));
                assertEquals(-1, result.getCode());
                assertFalse(result.isSuccess());
            }
        }
    }

    @Test
    void asyncInvokeRunsRequestsInParallel() throws Exception {
        HttpServer server = recordingServer(2, new CopyOnWriteArrayList<>());
        try (AnnotationConfigApplicationContext ctx = contextAt("http://localhost:" + server.getAddress().getPort())) {
            WechatApiClient parallelClient = ctx.getBean(WechatApiClient.class);
            Future<WxAccessTokenGetResult> first = parallelClient.asyncInvoke(tokenCond(SECRET));
            Future<WxAccessTokenGetResult> second = parallelClient.asyncInvoke(tokenCond(SECRET));
            // Both succeed only if the two async calls were in flight at the same time, since the
            // server answers errcode 0 only when both arrive within 5 seconds.
            assertTrue(first.get().isSuccess());
            assertTrue(second.get().isSuccess());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void uploadSendsTextPartsAsUtf8() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = recordingServer(1, bodies);
        try (AnnotationConfigApplicationContext ctx = contextAt("http://localhost:" + server.getAddress().getPort())) {
            WxTempMediaCreateCond cond = new WxTempMediaCreateCond(accessToken);
            // A non-ASCII type value exercises the charset used for text parts of the multipart
            // body.
            cond.setType("图片");
            cond.setFileItem(new FileItem("media", "cover.png", new byte[]{1, 2, 3}));
            assertTrue(ctx.getBean(WechatApiClient.class).syncInvoke(cond).isSuccess());
            // The server decodes the body as UTF-8, so the text is found only if the client
            // encoded that part as UTF-8.
            assertTrue(bodies.get(0).contains("图片"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * 只带格式或序列化选项、未指定 name 的 JSONField
     */
    static class UnnamedJsonFieldBean {
        /**
         * The annotation sets only a date format, with no name.
         */
        @JSONField(format = "yyyy-MM-dd")
        private Date day = new Date(0);
        /**
         * The annotation sets only ordering, with no name.
         */
        @JSONField(ordinal = 1)
        private String note = "note";
    }

    @Test
    void beanToMapKeysUnnamedJsonFieldsByFieldName() {
        // With no name in the annotation, beanToMap must key each entry by its Java field name.
        assertEquals(Set.of("day", "note"), WechatCommonUtils.beanToMap(new UnnamedJsonFieldBean()).keySet());
    }
}
