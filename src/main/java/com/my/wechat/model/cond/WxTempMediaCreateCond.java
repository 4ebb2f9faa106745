/*
 * Uploads a temporary media file to /cgi-bin/media/upload using the FORM_DATA header, decoded into
 * WxTempMediaCreateResult. The token comes in through the constructor. type is the only property
 * with a JSONField name. The file itself is exposed by overriding getFileItem rather than being
 * named as a request field.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxTempMediaCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.base.HttpHeader;

import java.util.Map;

/**
 * 微信上传临时素材
 *
 */
public class WxTempMediaCreateCond extends BaseWechatHttpRequest<WxTempMediaCreateResult> {

    /**
     * 媒体文件类型，分别有图片（image）、语音（voice）、视频（video）和缩略图（thumb）
     */
    @JSONField(name = "type")
    private String type;
    /**
     * 文件
     */
    private FileItem fileItem;

    public WxTempMediaCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public FileItem getFileItem() {
        return fileItem;
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/media/upload";
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.FORM_DATA;
    }

    @Override
    public Class<WxTempMediaCreateResult> getResponseClass() {
        return WxTempMediaCreateResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        // Should be one of the four kinds listed on the field; the string is not checked in this
        // class.
        this.type = type;
    }

    public void setFileItem(final FileItem fileItem) {
        // Replaces any file set earlier. There is no check that the file's kind matches type.
        this.fileItem = fileItem;
    }
}
