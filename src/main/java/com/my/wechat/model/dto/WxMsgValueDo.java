/*
 * One item of subscribe message data, which fastjson writes as {"value": ...}; the example places
 * one under the template key thing1.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 订阅消息模板内容的一项
 */
public class WxMsgValueDo implements Serializable {
    /**
     * 模板字段的值
     */
    @JSONField(name = "value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public WxMsgValueDo() {
    }

    public WxMsgValueDo(final String value) {
        this.value = value;
    }
}
