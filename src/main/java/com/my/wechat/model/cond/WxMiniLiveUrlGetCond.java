/*
 * Asks for the push URL of one live room: a GET to /wxaapi/broadcast/room/getpushurl, decoded into
 * WxMiniLiveUrlGetResult. The token comes in through the constructor, and roomId is the only
 * property converted by beanToMap. The method is overridden to GET, but the header is not, so the
 * base default header applies.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.WxMiniLiveUrlGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 微信小程序直播获取推流地址
 *
 */
public class WxMiniLiveUrlGetCond extends BaseWechatHttpRequest<WxMiniLiveUrlGetResult> {

    /**
     * 直播房间id
     */
    private Long roomId;


    public WxMiniLiveUrlGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/getpushurl";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Class<WxMiniLiveUrlGetResult> getResponseClass() {
        return WxMiniLiveUrlGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(final Long roomId) {
        // The room ID is sent as given; whether it exists is only known from the response.
        this.roomId = roomId;
    }
}
