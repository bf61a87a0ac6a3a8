/*
 * Fragment shell with no behavior: it reports layout id 0, and initView and initData do nothing.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import com.pridelio.base.CommonBaseFragment

class AddressFragment : CommonBaseFragment() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {

    }

    override fun initData() {
    }

}
