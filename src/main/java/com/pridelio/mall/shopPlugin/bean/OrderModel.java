/*
 * Wraps either an OrderBean or a GoodsOrderBean and records which one in type, so a caller can
 * branch on getType and read the matching getter while the other stays null. getOrderState
 * resolves the status code of whichever bean is held through OrderStatusEnum, and the static
 * getAttributeStr overloads join a bean's attribute list with "/".
 */
package com.pridelio.mall.shopPlugin.bean;

import com.pridelio.mall.http.bean.response.GoodsOrderBean;
import com.pridelio.mall.http.bean.response.OrderBean;

import java.util.List;

public class OrderModel {
    public static final int ORDER_TYPE_MULTIPLE = 1;//订单订单详情
    public static final int ORDER_TYPE = 2;//订单订单详情
    public static final int GOODS_ORDER_TYPE = 3;//商品订单详情

    private int type;
    private OrderBean orderBean;
    private GoodsOrderBean goodsOrderBean;

    public OrderModel(OrderBean orderBean) {
        this.orderBean = orderBean;
        // getGoodsImgurls must be non-null here; a list with two or more entries selects
        // ORDER_TYPE_MULTIPLE, and one or zero selects ORDER_TYPE.
        if (orderBean.getGoodsImgurls().size() > 1){
            type = ORDER_TYPE_MULTIPLE;
        }else {
            type = ORDER_TYPE;
        }
    }
    public OrderModel(GoodsOrderBean goodsOrderBean) {
        this.goodsOrderBean = goodsOrderBean;
        type = GOODS_ORDER_TYPE;
    }

    public GoodsOrderBean getGoodsOrderBean() {
        return goodsOrderBean;
    }

    public int getType() {
        return type;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    private String getOrderStateStr(int state) {
        return OrderStatusEnum.getName(state);
    }

    public String getOrderState(){
        // The two order types read orderBean's status and GOODS_ORDER_TYPE reads goodsOrderBean's;
        // for example status 5 yields "已完成", and a code absent from the enum yields null.
        return type == ORDER_TYPE_MULTIPLE || type == ORDER_TYPE ?getOrderStateStr(orderBean.getOrderStatus()):getOrderStateStr(goodsOrderBean.getOrderGoodsStatus());
    }

    public static String getAttributeStr(OrderBean orderBean) {
        StringBuffer stringBuffer = new StringBuffer();
        if (orderBean != null) {
            List<String> attribute = orderBean.getAttribute();
            if (attribute != null && !attribute.isEmpty()) {
                // Separators go only between entries, so ["红","XL"] becomes "红/XL"; a null bean,
                // null list or empty list gives "".
                for (int i = 0; i < attribute.size(); i++) {
                    stringBuffer.append(attribute.get(i));
                    if (i < attribute.size() - 1)
                        stringBuffer.append("/");
                }
            }
        }
        return stringBuffer.toString();
    }

    public static String getAttributeStr(GoodsOrderBean goodsOrderBean) {
        StringBuffer stringBuffer = new StringBuffer();
        if (goodsOrderBean != null) {
            List<String> attribute = goodsOrderBean.getAttributes();
            if (attribute != null && !attribute.isEmpty()) {
                for (int i = 0; i < attribute.size(); i++) {
                    stringBuffer.append(attribute.get(i));
                    if (i < attribute.size() - 1)
                        stringBuffer.append("/");
                }
            }
        }
        return stringBuffer.toString();
    }
}
