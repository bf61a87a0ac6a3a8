package com.pridelio.mall.http.bean.response;

/**
 * A member of the member centre list.
 */
public class Member {
    public String uid;
    public String userPhoneOrName;
    public String remark;
    public String registerDate;
    public String levelUpDate;
    public int groupType;
    /**
     * Passed on to ShopRouter.startMemberDetailActivity as an int.
     */
    public int unlockDateNum;
}
