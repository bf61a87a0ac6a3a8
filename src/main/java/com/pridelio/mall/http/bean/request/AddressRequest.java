/*
 * Shipping address request body. Lombok generates the accessors, equals, hashCode, a builder and
 * both constructors.
 */
package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class AddressRequest {
    private String id;          //主键id
    private String acceptName;  //姓名
    private String phone;       //电话
    private String mobile;      //手机号
    /**
     * Region ids are primitive ints, so when they are never set they are sent as 0 rather than
     * null.
     */
    private int provinceId;     //省id
    private int cityId;         //市id
    private int areaId;         //第一区id
    private int secondAreaId; //第二区id
    private String address;     //收货人详细地址
    private String zip;         //邮编
    private String isDefault;   //是否默认,传0和1
}
