package com.pridelio.http.exception;

import com.pridelio.http.model.IResponse;

/**
 * Thrown for a failed answer; carries the server's code and message to ApiCallback.onFailure.
 */
public class ApiException extends RuntimeException {
    private final int code;

    /**
     * Takes the code and message of a failed answer.
     */
    public ApiException(IResponse<?> response) {
        this(response.getCode(), response.getMessage());
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
