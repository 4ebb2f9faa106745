/*
 * Extends WechatBaseResult with a single pushAddr value, which fastjson reads from the camelCase
 * pushAddr key.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

public class WxMiniLiveUrlGetResult extends WechatBaseResult {

    /**
     * 直播推流地址
     */
    @JSONField(name = "pushAddr")
    private String pushAddr;

    public String getPushAddr() {
        return pushAddr;
    }

    public void setPushAddr(final String pushAddr) {
        this.pushAddr = pushAddr;
    }
}
