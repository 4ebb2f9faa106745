/*
 * Unchecked exception whose message is always the fixed text "Json parse error".
 */
package com.my.wechat.utils.exception;

public class JsonParseException extends RuntimeException{
    public JsonParseException() {
        super("Json parse error");
    }
}
