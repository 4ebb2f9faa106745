/*
 * Maps the openid, session_key and unionid fields of a login-code check onto Java-named fields,
 * next to the inherited success state. The example takes openId from here to address the subscribe
 * message.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

/**
 * 微信登录凭证校验 返回值 对象
 */
public class WxCode2SessionResult extends WechatBaseResult {

    /**
     * 用户唯一标识
     */
    @JSONField(name = "openid")
    private String openId;

    /**
     * 会话密钥
     */
    @JSONField(name = "session_key")
    private String sessionKey;

    /**
     * 用户在开放平台的唯一标识符
     */
    @JSONField(name = "unionid")
    private String unionId;

    public String getOpenId() {
        return openId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Stays null when the response has no unionid field.
     */
    public String getUnionId() {
        return unionId;
    }

    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    public void setSessionKey(final String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setUnionId(final String unionId) {
        this.unionId = unionId;
    }
}
