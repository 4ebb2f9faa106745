/*
 * Adds the room id and the QR code address to the fields inherited from WechatBaseResult, so one
 * fastjson parse of the create-room reply fills both. The room id key is camelCase roomId here.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

/**
 * 微信小程序创建直播间 返回值 对象
 */
public class WxMiniLiveCreateResult extends WechatBaseResult {
    /**
     * 直播间id
     */
    @JSONField(name = "roomId")
    private Long roomId;

    /**
     * 二维码地址
     */
    @JSONField(name = "qrcode_url")
    private String qrcodeUrl;

    public Long getRoomId() {
        return roomId;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }

    public void setQrcodeUrl(final String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
