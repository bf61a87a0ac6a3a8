package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; the int ids default to 0 when
 * unset, and isDefault uses 1 for yes, 0 for no.
 */
@Data
public class AddressBean {

    private String userAddressId;//ID
    private String acceptName;//收货人名称
    private String phone;//座机
    private String mobile;//手机号
    private int provinceId;//省份Id
    private String provinceName;//省份名称
    private int cityId;//城市ID
    private String cityName;//城市名称
    private int areaId;//地区ID
    private String areaName;//地区名称
    private int secondAreaId;//次级地区ID
    private String secondAreaName;//次级地区名称
    private String address;//详细地址
    private String zip;//邮政编号
    private int isDefault;//默认：是=1 否= 0
}
