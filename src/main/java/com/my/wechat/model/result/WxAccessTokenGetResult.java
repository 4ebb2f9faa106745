/*
 * Maps the access_token and expires_in fields of a token response onto fields named in Java style,
 * next to the success state inherited from WechatBaseResult. The example reads accessToken and
 * passes it to every later request.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

/**
 * 获取微信accessToken 返回值 对象
 */
public class WxAccessTokenGetResult extends WechatBaseResult {

    /**
     * 获取到的凭证
     */
    @JSONField(name = "access_token")
    private String accessToken;

    /**
     * 凭证有效时间，单位：秒
     */
    @JSONField(name = "expires_in")
    private Integer expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Integer rather than int, so it stays null when the response has no expires_in, for example
     * on an error.
     */
    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(final Integer expiresIn) {
        this.expiresIn = expiresIn;
    }
}
