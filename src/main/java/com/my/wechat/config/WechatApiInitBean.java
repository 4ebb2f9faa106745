/*
 * Registers the only WechatApiClient bean shown, a WechatHttpApiClient built from the wx.base.url
 * property. When that property is unset, the default in the @Value expression is used.
 */
package com.my.wechat.config;

import com.my.wechat.utils.httputils.WechatApiClient;
import com.my.wechat.utils.httputils.WechatHttpApiClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信api-初始化bean
 *
 */
@Configuration
public class WechatApiInitBean {

    @Value("${wx.base.url:https://api.weixin.qq.com}")
    private String baseUrl;

    @Bean
    public WechatApiClient wechatApiClient() {
        // Spring injects baseUrl into this configuration instance before it calls the factory
        // method, so the client gets the resolved value.
        return new WechatHttpApiClient(baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
