package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

/**
 * Pays the mi-fans upgrade with one pay type.
 */
@Builder
@Data
public class MicroPayRequest {
    private String payPassword;
    /**
     * One pay type code, 1 to 4, as PayDialog reports it.
     */
    private int payType;
}
