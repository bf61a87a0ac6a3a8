package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Names the web page whose url AppApi.getUrl returns.
 */
@Getter
@AllArgsConstructor
public class UrlTypeRequest {
    /**
     * A shared instance; type is final, so the instance never changes.
     */
    public static final UrlTypeRequest RICE_AGREEMENT = new UrlTypeRequest("RICE_AGREEMENT");

    private final String type;
}
