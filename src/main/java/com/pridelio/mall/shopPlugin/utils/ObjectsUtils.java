/*
 * Static helpers that pick the first usable value from varargs, turn objects into strings or ints
 * without failing on null, concatenate strings, and map order status codes to three-text arrays.
 * The int helpers parse with Integer.parseInt, so they return 0 for null or empty input but throw
 * on non-numeric text.
 */
package com.pridelio.mall.shopPlugin.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public class ObjectsUtils {

    /**
     * 取出objects不为null的值
     */
    public static Object valueObjects(Object... objects) {
        // Arguments are tried in order and the first non-null one wins; if every argument is null,
        // or none is given, the result is null.
        for (Object value : objects) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * 取出objects中第一个非空字符串
     */
    public static String valueStrings(Object... objects) {
        for (Object o : objects) {
            // An empty string counts as missing, so (null, "", "7") returns "7"; if nothing
            // qualifies the result is "" rather than null.
            if (!TextUtils.isEmpty(valueString(o))) {
                return valueString(o);
            }
        }
        return "";
    }

    /**
     * 对象为null时返回空字符串，否则返回toString()
     */
    public static String valueString(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * 取出objects中第一个非空值并转为int
     */
    public static int valueIntegers(Object... objects) {
        int result = 0;
        for (Object object : objects) {
            // Only the first non-empty argument is parsed: ("", "12", "x") gives 12, while ("",
            // "abc") throws NumberFormatException without trying later arguments.
            if (!TextUtils.isEmpty(valueString(object))) {
                result = valueInt(object);
                break;
            }
        }
        return result;
    }

    /**
     * 将对象转为int，为空时返回0
     */
    public static int valueInt(Object object) {
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            // Text that is not a plain integer, such as "3.5", throws NumberFormatException; only
            // null or empty text maps to 0.
            return Integer.parseInt(object.toString());
        }
        return 0;
    }


    public static String appendStr(String... strings) {
        StringBuffer buffer = new StringBuffer();
        for (String s : strings) {
            // StringBuffer appends a null element as the text "null".
            buffer.append(s);
        }
        return buffer.toString();
    }

    public static String append(ArrayList<String> categoryStrs) {
        if (categoryStrs == null) {
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();

            for (String category : categoryStrs) {
                // Three spaces follow every entry, including the last, so ["a","b"] becomes "a   b
                // ".
                stringBuffer.append(category).append("   ");
            }
            return stringBuffer.toString();
        }
    }

    /**
     * @param status
     *      2-待发货 3-待收货 4-已完成
     */
    public static String[] getSmallOrder(int status){
        // Slot 0 holds the status text and slots 1 and 2 hold the other two texts; an empty string
        // marks an unused slot, and no slot is ever null.
        String[] statusStr = new String[3];
        switch (status){
            case 2:
                statusStr[0] = "待发货";
                statusStr[1] = "点击催单";
                statusStr[2] = "";
                break;
            case 3:
                statusStr[0] = "待收货";
                statusStr[1] = "确认收货";
                statusStr[2] = "查看物流";
                break;
            // For code 4 this method returns "待评价", while getBigOrder returns "支付成功" for the same
            // code.
            case 4:
                statusStr[0] = "待评价";
                statusStr[1] = "评价晒单";
                statusStr[2] = "";
                break;
            default:
                statusStr[0] = "";
                statusStr[1] = "";
                statusStr[2] = "";
                break;
        }
        return statusStr;
    }

    /**
     * 设置订单状态
     */
    public static String[] getBigOrder(int status) {
        // The cases use the same codes as OrderStatusEnum (1 to 6, 11 to 15 and 20), and any other
        // code yields three empty strings.
        String[] statusStr = new String[3];
        switch (status) {
            case 1:
                statusStr[0] = "待付款";
                statusStr[1] = "我要付款";
                statusStr[2] = "取消订单";
                break;
            case 2:
                statusStr[0] = "待发货";
                statusStr[1] = "点击催单";
                statusStr[2] = "";
                break;
            case 3:
                statusStr[0] = "待收货";
                statusStr[1] = "确认收货";
                statusStr[2] = "查看物流";
                break;
            case 4:
                statusStr[0] = "支付成功";
                statusStr[1] = "我要退款";
                statusStr[2] = "";
                break;
            // Codes 5 and 6 fall through to the same texts, matching OrderStatusEnum, where both
            // map to "已完成".
            case 5:
            case 6:
                statusStr[0] = "已完成";
                statusStr[1] = "删除订单";
                statusStr[2] = "";
                break;
            case 11:
                statusStr[0] = "退款中";
                statusStr[1] = "联系客服";
                statusStr[2] = "取消退款";
                break;
            case 12:
                statusStr[0] = "审批通过";
                statusStr[1] = "联系客服";
                statusStr[2] = "";
                break;
            case 13:
                statusStr[0] = "审批未通过";
                statusStr[1] = "联系客服";
                statusStr[2] = "取消退款";
                break;
            case 14:
                statusStr[0] = "退款完成";
                statusStr[1] = "联系客服";
                statusStr[2] = "";
                break;
            case 15:
                statusStr[0] = "退款取消";
                statusStr[1] = "联系客服";
                statusStr[2] = "";
                break;
            case 20:
                statusStr[0] = "已取消";
                statusStr[1] = "再次购买";
                statusStr[2] = "";
                break;
            default:
                statusStr[0] = "";
                statusStr[1] = "";
                statusStr[2] = "";
                break;
        }
        return statusStr;
    }
}
