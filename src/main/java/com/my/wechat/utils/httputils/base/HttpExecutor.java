/*
 * Sends a request through the given client and returns the response body as UTF-8 text. IO
 * failures and non-2xx statuses both become HttpException, so callers handle a single exception
 * type.
 */
package com.my.wechat.utils.httputils.base;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Http请求执行器
 */
public class HttpExecutor {

    /**
     * 同步执行请求，返回 UTF-8 的响应体；IO 出错或状态码非 2xx 时抛出 HttpException
     */
    protected String syncExecute(CloseableHttpClient httpClient, HttpUriRequest request) {
        try (CloseableHttpResponse response = httpClient.execute(request)) {
            int status = response.getStatusLine().getStatusCode();
            // The body is read before the status check so that the error message can include it;
            // this also consumes the entity before the response is closed.
            String body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            // For example, 404 with body "x" gives "Http status 404: x", while 204 returns its
            // body normally.
            if (status < 200 || status >= 300) {
                throw new HttpException("Http status " + status + ": " + body);
            }
            return body;
        } catch (IOException e) {
            // The message keeps the IOException's class name and text through toString.
            throw new HttpException(e.toString());
        }
    }
}
