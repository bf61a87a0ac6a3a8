package com.pridelio.http.callback;

/**
 * Result of one request: onSuccess with the answer's data or onFailure with its code and message,
 * then onCompleted.
 */
public interface ApiCallback<T> {
    /**
     * BasePresenter calls onCompleted after either this or onFailure.
     */
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
