/*
 * Generic envelope that the JSON layer fills through the setters. data holds the typed payload and
 * the other fields carry status. Callers test isSuccess, then read getData, which may still be
 * null.
 */
package com.pridelio.mall.http.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pridelio.http.model.IResponse;

import java.util.Map;

/**
 * The server's answer envelope; code 200 means success.
 */
public class BaseResponse<T> implements IResponse<T> {
    /**
     * Only 200 makes isSuccess true, so a missing code field, read as 0, counts as failure.
     */
    private int code;
    private String message;
    private T data;
    private String timestamp;
    private Map<String, Object> otherResult;

    public BaseResponse() {
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Object> getOtherResult() {
        return otherResult;
    }

    public void setOtherResult(Map<String, Object> otherResult) {
        this.otherResult = otherResult;
    }

    /**
     * Kept out of serialisation, so writing the envelope back out adds no isSuccess key.
     */
    @Override
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return code == 200;
    }
}
