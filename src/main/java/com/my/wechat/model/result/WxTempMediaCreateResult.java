/*
 * Holds the reply to a WeChat temporary media upload. fastjson fills type, media_id and created_at
 * on top of the fields inherited from WechatBaseResult.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

/**
 * 微信临时素材创建返回值
 */
public class WxTempMediaCreateResult extends WechatBaseResult {

    /**
     * 媒体文件类型，分别有图片 (image)、语音 (voice) 、视频 (video) 和缩略图 (thumb，主要用于视频与音乐格式的缩略图)。
     */
    @JSONField(name = "type")
    private String type;

    /**
     * 媒体文件上传后，获取标识。
     */
    @JSONField(name = "media_id")
    private String mediaId;

    /**
     * 创建时间戳。
     */
    @JSONField(name = "created_at")
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }

    /**
     * The timestamp is kept as a String, not a number, so the caller must parse it explicitly to
     * turn it into a time.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setMediaId(final String mediaId) {
        this.mediaId = mediaId;
    }

    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }
}
