/*
 * Calls each WeChat interface once through the client taken from a Spring context, and each result
 * feeds the next call. The access token from the first call goes into every later request, the
 * uploaded image's media id becomes the live room cover, and the new roomId is used to ask for its
 * push address. The openid from code2session addresses the subscribe message. Each result passes
 * through print, which logs it and returns it unchanged, so results are not checked for success
 * before they are used.
 */
package com.my.wechat.example;

import com.my.wechat.config.WechatApiInitBean;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.model.cond.WxAccessTokenGetCond;
import com.my.wechat.model.cond.WxCode2SessionCond;
import com.my.wechat.model.cond.WxMiniLiveCreateCond;
import com.my.wechat.model.cond.WxMiniLiveListGetCond;
import com.my.wechat.model.cond.WxMiniLiveUrlGetCond;
import com.my.wechat.model.cond.WxPbMsgSendCond;
import com.my.wechat.model.cond.WxTempMediaCreateCond;
import com.my.wechat.model.dto.WxMiniProgramDto;
import com.my.wechat.model.dto.WxMsgValueDo;
import com.my.wechat.model.result.WxAccessTokenGetResult;
import com.my.wechat.model.result.WxCode2SessionResult;
import com.my.wechat.model.result.WxMiniLiveCreateResult;
import com.my.wechat.model.result.WxTempMediaCreateResult;
import com.my.wechat.utils.JsonUtil;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.WechatApiClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例：由 Spring 加载 WechatApiInitBean，取 WechatApiClient，依次调用各接口一次。
 * 参数：appid secret js_code 文件路径；微信地址由 -Dwx.base.url 指定。
 */
public class WechatApiExample {

    public static void main(String[] args) throws Exception {
        // Try-with-resources closes the Spring context, and with it the beans it created, when the
        // calls finish or one throws.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(WechatApiInitBean.class)) {
            WechatApiClient client = context.getBean(WechatApiClient.class);

            WxAccessTokenGetCond tokenCond = new WxAccessTokenGetCond();
            tokenCond.setAppId(args[0]);
            tokenCond.setSecret(args[1]);
            // If this result carries no access_token, getAccessToken returns null and every later
            // request is built with that null token.
            WxAccessTokenGetResult token = print("access token", client.syncInvoke(tokenCond));

            WxCode2SessionCond sessionCond = new WxCode2SessionCond();
            sessionCond.setAppId(args[0]);
            sessionCond.setSecret(args[1]);
            sessionCond.setJsCode(args[2]);
            sessionCond.setGrantType("authorization_code");
            WxCode2SessionResult session = print("code2session", client.syncInvoke(sessionCond));

            // args[3] is read only at this point, so with three arguments the first two calls
            // still run before ArrayIndexOutOfBoundsException is thrown; the whole file is read
            // into memory.
            Path file = Path.of(args[3]);
            WxTempMediaCreateCond mediaCond = new WxTempMediaCreateCond(token.getAccessToken());
            mediaCond.setType("image");
            // The part name "media" and the file name go into the multipart upload together with
            // the file bytes.
            mediaCond.setFileItem(new FileItem("media", file.getFileName().toString(), Files.readAllBytes(file)));
            WxTempMediaCreateResult media = print("media upload", client.syncInvoke(mediaCond));

            // Seconds since the epoch: for example 1000000000 gives a start of 1000000600 (ten
            // minutes ahead) and an end of 1000004200, one hour after the start.
            long now = System.currentTimeMillis() / 1000;
            WxMiniLiveCreateCond roomCond = new WxMiniLiveCreateCond(token.getAccessToken());
            roomCond.setName("示例直播间");
            // The cover is the media_id returned by the upload above, not a URL.
            roomCond.setCoverImg(media.getMediaId());
            roomCond.setStartTime(now + 600);
            roomCond.setEndTime(now + 4200);
            roomCond.setAnchorName("主播");
            roomCond.setAnchorWechat("anchor_wechat");
            WxMiniLiveCreateResult room = print("live room create", client.syncInvoke(roomCond));

            WxMiniLiveListGetCond listCond = new WxMiniLiveListGetCond(token.getAccessToken());
            // Asks for the first page of at most ten rooms, counted from index 0.
            listCond.setStart(0);
            listCond.setLimit(10);
            print("live room list", client.syncInvoke(listCond));

            WxMiniLiveUrlGetCond urlCond = new WxMiniLiveUrlGetCond(token.getAccessToken());
            urlCond.setRoomId(room.getRoomId());
            print("live room push address", client.syncInvoke(urlCond));

            WxPbMsgSendCond msgCond = new WxPbMsgSendCond(token.getAccessToken());
            msgCond.setToUser(session.getOpenId());
            msgCond.setTemplateId("live_start_template");
            msgCond.setPage("pages/live/index");
            msgCond.setMiniProgram(new WxMiniProgramDto(args[0], "pages/live/index"));
            msgCond.setData(Map.of("thing1", new WxMsgValueDo(roomCond.getName())));
            // The asynchronous call's result is read through get() before the client is destroyed.
            print("subscribe message (async)", client.asyncInvoke(msgCond).get());
            client.destroy();
        }
        // Ends the JVM after the context has closed, even if other non-daemon threads are still
        // running.
        System.exit(0);
    }

    /**
     * Generic over WechatBaseResult, so the caller gets back its own result type and can keep
     * using its getters.
     */
    private static <T extends WechatBaseResult> T print(String job, T result) {
        System.out.println(job + ": success=" + result.isSuccess() + " " + JsonUtil.toJSONString(result));
        return result;
    }
}
