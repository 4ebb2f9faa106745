/*
 * Declares an empty Spring configuration class with only a logger and no beans or settings.
 */
package com.my.wechat.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Configuration;

/**
 * 微信小程序配置
 *
 */
@Configuration
public class WechatApiConfig {
    private static final Logger log = LogManager.getLogger(WechatApiConfig.class);

}
