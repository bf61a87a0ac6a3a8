/*
 * Public fields filled from JSON. Only unlockDateNum is numeric; the dates and level are text.
 */
package com.pridelio.mall.http.bean.response;

/**
 * Detail of one member.
 */
public class MemberDetail {
    public String remark;
    public String phone;
    public String nickName;
    public String vipLevel;
    public String upLevelType;
    public String registerDate;
    public String upLevelDate;
    public int unlockDateNum;
}
