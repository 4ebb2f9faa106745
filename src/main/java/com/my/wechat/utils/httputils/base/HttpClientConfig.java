/*
 * Holds the HTTP client settings: 20 parallel connections and async threads, a 60-second idle
 * keep-alive, and no executor. There are no setters, so getDefault and the constructor always give
 * these values.
 */
package com.my.wechat.utils.httputils.base;

import java.util.concurrent.ExecutorService;

/**
 * HttpClient 配置
 */
public class HttpClientConfig {

    /**
     * 最大并行数：连接池大小及异步线程数
     */
    private int maxParallel = 20;

    /**
     * 异步线程空闲存活时间（秒）
     */
    private long threadKeepAliveTime = 60;

    /**
     * 异步请求线程池，为空时客户端自建
     */
    private ExecutorService executorService;

    public static HttpClientConfig getDefault() {
        return new HttpClientConfig();
    }

    public int getMaxParallel() {
        return this.maxParallel;
    }

    public long getThreadKeepAliveTime() {
        return this.threadKeepAliveTime;
    }

    public ExecutorService getExecutorService() {
        return this.executorService;
    }
}
