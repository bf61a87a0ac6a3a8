package com.pridelio.http.model;

/**
 * A server answer: a code (success is 200), a message and the data it carries.
 */
public interface IResponse<T> {
    /**
     * Server status code, reported to ApiCallback.onFailure on failure.
     */
    int getCode();

    String getMessage();

    T getData();

    boolean isSuccess();
}
