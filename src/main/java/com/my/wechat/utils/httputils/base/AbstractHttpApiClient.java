package com.my.wechat.utils.httputils.base;

import com.alibaba.fastjson.JSON;
import com.my.wechat.utils.JsonUtil;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.WechatApiClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Builds and sends Apache HttpClient GET and POST requests from a request object's URL suffix,
 * parameters, access token and headers, then parses the response text with fastjson into the
 * request's response class. syncGet puts every parameter in the query string, while syncPost keeps
 * only the token in the query and builds the body through getEntity, which picks JSON, multipart
 * or URL-encoded form content from the request's HttpHeader. Subclasses must set baseUrl and
 * httpClient before either call, and destroy closes the shared client.
 */
public abstract class AbstractHttpApiClient extends HttpExecutor implements WechatApiClient {
    private static final Logger log = LogManager.getLogger(AbstractHttpApiClient.class);

    /**
     * 基础 Uri 地址
     */
    protected String baseUrl;

    /**
     * HttpClient
     */
    protected CloseableHttpClient httpClient;

    /**
     * Builds a fixed-size pool from the default config: core and maximum are both maxParallel, and
     * because the LinkedBlockingQueue is unbounded, extra tasks wait in the queue instead of
     * adding threads or being rejected.
     */
    protected ExecutorService getDefaultExecutorService() {
        HttpClientConfig config = HttpClientConfig.getDefault();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                config.getMaxParallel(),
                config.getMaxParallel(),
                config.getThreadKeepAliveTime(),
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // Lets even core threads end after the keep-alive seconds of idleness, so an unused pool
        // holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    protected <T> T syncGet(final BaseHttpRequest<T> request) {
        // The '?' is always appended, so with no parameters and no token the URL ends in a bare
        // '?'.
        StringBuilder sb = new StringBuilder(baseUrl).append(request.getAttachUrl()).append("?");
        List<NameValuePair> formParams = assemblyNameValuePair(request.getParamsMap());
        if (!StringUtils.isBlank(request.getAccessToken())) {
            // The token is added after the map parameters, so params {a=1} and token t give the
            // query a=1&access_token=t.
            formParams.add(new BasicNameValuePair("access_token", request.getAccessToken()));
        }
        if (!CollectionUtils.isEmpty(formParams)) {
            sb.append(URLEncodedUtils.format(formParams, StandardCharsets.UTF_8));
        }
        HttpGet httpGet = new HttpGet(sb.toString());
        if (!CollectionUtils.isEmpty(request.getHeaders())) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                httpGet.addHeader(entry.getKey(), entry.getValue());
            }
        }
        String responseContent = syncExecute(httpClient, httpGet);
        log.info("微信调用返回：{}", responseContent);
        return JSON.parseObject(responseContent, request.getResponseClass());
    }

    protected <T> T syncPost(BaseHttpRequest<T> request) {
        StringBuilder sb = new StringBuilder(baseUrl).append(request.getAttachUrl());
        if (!StringUtils.isBlank(request.getAccessToken())) {
            // Unlike syncGet, the token is appended as raw text without URL encoding, and the map
            // parameters go in the body rather than the URL.
            sb.append("?access_token=").append(request.getAccessToken());
        }
        HttpPost httpPost = new HttpPost(sb.toString());
        httpPost.setEntity(getEntity(request));
        // Only APPLICATION_JSON gets an explicit Content-type here; the form and multipart
        // entities carry their own content type.
        addHeader(request.getHttpHeader(), httpPost);
        if (!CollectionUtils.isEmpty(request.getHeaders())) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                httpPost.addHeader(entry.getKey(), entry.getValue());
            }
        }
        String responseContent = syncExecute(httpClient, httpPost);
        log.info("微信调用返回：{}", responseContent);
        return JSON.parseObject(responseContent, request.getResponseClass());
    }

    private <T> HttpEntity getEntity(BaseHttpRequest<T> request) {
        Map<String, Object> paramsMap = request.getParamsMap();
        if (request.getHttpHeader() == HttpHeader.APPLICATION_JSON) {
            // JSON requests send the whole parameter map as one JSON body and skip the name/value
            // conversion.
            return new StringEntity(JsonUtil.toJSONString(paramsMap), "utf-8");
        }
        List<NameValuePair> formParams = assemblyNameValuePair(paramsMap);
        if (request.getHttpHeader() == HttpHeader.FORM_DATA) {
            FileItem fileItem = request.getFileItem();
            // FORM_DATA becomes multipart only when a file is attached; each parameter then goes
            // as a UTF-8 text part next to the binary file part.
            if (fileItem != null) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.addBinaryBody(
                        fileItem.getParamName(),
                        fileItem.getFile(),
                        ContentType.DEFAULT_BINARY,
                        fileItem.getFileName()
                );
                for (NameValuePair pair : formParams) {
                    builder.addTextBody(pair.getName(), pair.getValue(), ContentType.create("text/plain", Consts.UTF_8));
                }
                return builder.build();
            }
        }
        // APPLICATION_WWW, APPLICATION_XML and FORM_DATA without a file all end here as a UTF-8
        // URL-encoded form.
        return new UrlEncodedFormEntity(formParams, Consts.UTF_8);
    }

    private List<NameValuePair> assemblyNameValuePair(Map<String, Object> requestParams) {
        // A null map yields an empty list; the returned ArrayList is always new and mutable, which
        // syncGet relies on when it adds access_token.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        List<NameValuePair> formParams = new ArrayList<>();
        for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
            formParams.add(new BasicNameValuePair(entry.getKey(), WechatCommonUtils.obj2String(entry.getValue())));
        }
        return formParams;
    }

    @Override
    public void destroy() {
        // If close throws, the HttpException propagates only after the finally block has also
        // passed the client to IOSupport.closeQuietly.
        try {
            if (httpClient != null) {
                httpClient.close();
                log.debug("Client destroy success");
            }
        } catch (IOException e) {
            log.debug("Client destroy fail");
            throw new HttpException();
        } finally {
            IOSupport.closeQuietly(this.httpClient);
        }
    }

    private void addHeader(HttpHeader header, HttpPost httpPost) {
        if (HttpHeader.APPLICATION_JSON == header) {
            httpPost.addHeader("Content-type", "application/json");
        }
    }
}
