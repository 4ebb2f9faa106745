/*
 * Builds an Apache HttpClient whose pool allows maxParallel connections both in total and per
 * route, so with the default of 20 all 20 may go to one host.
 */
package com.my.wechat.utils.httputils.base;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * HttpClient 工厂
 */
public class HttpClientFactory {

    private HttpClientFactory() {

    }

    public static CloseableHttpClient getHttpClient(HttpClientConfig config) {
        return HttpClients.custom()
                .setMaxConnTotal(config.getMaxParallel())
                .setMaxConnPerRoute(config.getMaxParallel())
                .build();
    }
}
