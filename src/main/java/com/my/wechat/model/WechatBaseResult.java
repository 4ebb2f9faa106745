/*
 * Base response model that fastjson fills from the errcode and errmsg fields of a WeChat reply.
 * Subclasses add the payload fields. Because code starts at 0, a reply without errcode reads as
 * success. The static ok and fail factories build pre-filled instances of a subclass by
 * reflection.
 */
package com.my.wechat.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 微信基础返回
 *
 */
public class WechatBaseResult implements Serializable {
    private static final int SUCCESS = 0;

    /**
     * 编码
     */
    @JSONField(name = "errcode")
    private Integer code = SUCCESS;
    /**
     * 描述
     */
    @JSONField(name = "errmsg")
    private String msg;

    /**
     * 成功
     */
    private boolean success;
    
    public boolean isSuccess() {
		// The stored flag is recomputed from code on every call, so a value set through setSuccess
		// is overwritten. code must be non-null here, because comparing it with the int constant
		// unboxes it.
		success = SUCCESS == this.code;
        return success;
	}

	private static WechatBaseResult create() {
        return new WechatBaseResult();
    }

    /**
     * Needs an accessible no-arg constructor on tClass. If instantiation fails, the exception is
     * caught and null is returned, so callers must handle null.
     */
    public static <T extends WechatBaseResult> T ok(Class<T> tClass) {
        T t = null;
        try {
            t = tClass.newInstance();
            t.setSuccess(true);
            t.setCode(SUCCESS);
            t.setMsg("操作成功！");
        } catch (InstantiationException | IllegalAccessException e) {
        }
        return t;
    }

    /**
     * Same pattern as ok, but marks failure with code -1 and a failure message.
     */
    public static <T extends WechatBaseResult> T fail(Class<T> tClass) {
        T t = null;
        try {
            t = tClass.newInstance();
            t.setSuccess(false);
            t.setCode(-1);
            t.setMsg("操作失败！");
        } catch (InstantiationException | IllegalAccessException e) {
        }
        return t;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(final Integer code) {
        this.code = code;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }
}
