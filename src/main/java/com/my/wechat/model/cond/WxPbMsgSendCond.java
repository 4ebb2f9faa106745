/*
 * Builds a subscription message send to /cgi-bin/message/subscribe/bizsend, decoded into
 * WxPbMsgSendResult. The access token goes in through the constructor. The caller sets the
 * recipient openid, the template ID, an optional page, an optional WxMiniProgramDto jump target,
 * and the data map keyed by template field. Method and header are not overridden, so the base
 * request defaults are used. putUserParams converts the whole object with beanToMap, including the
 * nested DTO and map.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.dto.WxMiniProgramDto;
import com.my.wechat.model.dto.WxMsgValueDo;
import com.my.wechat.model.result.WxPbMsgSendResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 微信发送订阅消息
 *
 */
public class WxPbMsgSendCond extends BaseWechatHttpRequest<WxPbMsgSendResult> {

    /**
     * 接收者（用户）的 openid
     */
    @JSONField(name = "touser")
    private String toUser;
    /**
     * 所需下发的订阅模板id
     */
    @JSONField(name = "template_id")
    private String templateId;
    /**
     * 点击模板卡片后跳转的页面
     */
    @JSONField(name = "page")
    private String page;
    /**
     * 跳转小程序
     */
    @JSONField(name = "miniprogram")
    private WxMiniProgramDto miniProgram;
    /**
     * 模板内容，格式形如 { "key1": { "value": any }, "key2": { "value": any } }
     */
    @JSONField(name = "data")
    private Map<String, WxMsgValueDo> data;

    public WxPbMsgSendCond(String accessToken){
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/message/subscribe/bizsend";
    }

    @Override
    public Class<WxPbMsgSendResult> getResponseClass() {
        return WxPbMsgSendResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // Passes the whole object, so the nested miniProgram and data values are converted as part
        // of one map.
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getToUser() {
        return this.toUser;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public String getPage() {
        return this.page;
    }

    public WxMiniProgramDto getMiniProgram() {
        return this.miniProgram;
    }

    public Map<String, WxMsgValueDo> getData() {
        return this.data;
    }

    public void setToUser(final String toUser) {
        // Takes the receiving user's openid, not a WeChat account name.
        this.toUser = toUser;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public void setPage(final String page) {
        // Optional; a null page is stored as null, and what is sent then depends on beanToMap.
        this.page = page;
    }

    public void setMiniProgram(final WxMiniProgramDto miniProgram) {
        // The DTO reference is stored directly, so later changes to it by the caller also change
        // this request.
        this.miniProgram = miniProgram;
    }

    public void setData(final Map<String, WxMsgValueDo> data) {
        // Keys must match the template's own field names, for example key1 mapping to a
        // WxMsgValueDo holding its value. The same map object is kept, not copied, so changing it
        // later changes what is sent.
        this.data = data;
    }
}
