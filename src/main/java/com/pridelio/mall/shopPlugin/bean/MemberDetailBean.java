package com.pridelio.mall.shopPlugin.bean;

/**
 * One row of the member detail list: type 0 is the member's data, type 1 a paid order.
 */
public class MemberDetailBean<T> {
    /**
     * 0 or 1 as in the class note; the type of data follows it, so read type before casting data.
     */
    public int type;
    public T data;

    public MemberDetailBean(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
