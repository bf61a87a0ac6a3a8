/*
 * Screen contract over AddressBean data: supplies an id, shows AreaBean choices in a dialog, and
 * receives an id through saveSuccess.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseDataView;
import com.pridelio.mall.http.bean.AddressBean;
import com.pridelio.mall.http.bean.response.AreaBean;

import java.util.List;

public interface AddAddressView extends BaseDataView<AddressBean> {
    String getId();

    void showDialog(List<AreaBean> model);

    void saveSuccess(String id);
}
