/*
 * List screen contract for Member rows; supplies a group type and a phone-or-name text.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.Member;

public interface IMemberListView extends BaseListDataProView<Member> {
    String getGroupType();

    String getPhoneOrName();
}
