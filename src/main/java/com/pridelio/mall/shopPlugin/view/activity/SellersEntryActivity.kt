/*
 * Runs the seller entry form: it checks the apply state, loads the category menus, collects
 * applicant details and a license image, and submits them through the presenter. Category choices
 * go out to SelectMenuActivity and come back through loadIds. oneId, twoId, licenseUrl and
 * isSelectOther hold the form state that toApply reads. The license image is set through the
 * presenter's camera and album flows, which end in setImageUrl. Back and the toolbar's left button
 * both go through a confirmation dialog instead of closing straight away.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.ApplyParam
import com.pridelio.mall.http.bean.CateMenuBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.SellersEntryView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.SellersEntryPresenter
import com.pridelio.mall.shopPlugin.widget.SelectDialog
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_sellers_entry.*

class SellersEntryActivity : BaseActivity<SellersEntryPresenter>(), SellersEntryView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_sellers_entry
    }

    override fun createPresenter(): SellersEntryPresenter {
        return SellersEntryPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("申请入驻").setToolbarListener(this)
    }

    override fun initView() {
        // The form stays hidden until loadApplyState reports state "0", meaning no application
        // exists yet.
        mBasePresenter.getApplyState()
    }

    override fun initData() {
        ll_one_category.setOnClickListener(this)
        ll_two_category.setOnClickListener(this)
        rv_enty_quali.setOnClickListener(this)
        iv_upload_quali.setOnClickListener(this)
        btn_upload_apply.setOnClickListener(this)
        rbProductClass.setOnCheckedChangeListener(this)
        // The listener is set first, so this check fires onCheckedChanged and starts the form in
        // system-category mode.
        rbProductClass.check(R.id.rb_system_cate)
    }

    override fun loadApplyState(state: String?) {
        if (state == "0") {
            root_view.visibility = View.VISIBLE
            mBasePresenter.getMenuData()
        } else {
            // Any other state, including null, skips the form and opens the success screen.
            RouterClient.get(ShopRouter::class.java).startSellersEntrySuccessActivity(context)
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v == ll_one_category) {
            // An empty id makes SelectMenuActivity list the top-level menus.
            RouterClient.get(ShopRouter::class.java).startSelectMenuActivity(this, "")
        } else if (v == ll_two_category) {
            if (TextUtils.isEmpty(oneId)) {
                showRightToast("暂无可选择分类")
            } else {
                // Passing oneId makes the picker list only that menu's sub menus.
                RouterClient.get(ShopRouter::class.java).startSelectMenuActivity(this, oneId)
            }
        } else if (v == rv_enty_quali || v == iv_upload_quali) {
            showHeadImgDialog()
        } else if (v == btn_upload_apply) {
            toApply()
        }
    }

    // Empty ids, as returned by cancel, leave the form unchanged. Picking a new top-level menu
    // resets the second level to that menu's first sub menu through setMenuData. A returned twoId
    // then updates tv_two_category with the found menu's name.
    override fun loadIds(onId: String?, twoId: String?) {
        if (!TextUtils.isEmpty(onId) && onId != oneId) {
            var data = mBasePresenter.getDataById(onId!!, false)
            if (data != null)
                setMenuData(data)
            oneId = onId
        }
        if (!TextUtils.isEmpty(twoId)) {
            var data = mBasePresenter.getDataById(twoId!!, true)
            if (data != null) {
                tv_two_category.text = data.menuName
            }
        }
    }

    // The checks run in order, and the first one that fails shows its toast and stops the
    // submission. For example, the enterprise name "A" passes the empty check but fails the
    // two-character minimum.
    private fun toApply() {
        if (TextUtils.isEmpty(edEntryName.text.toString())) {
            showRightToast("请输入申请人姓名")
            return
        }
        if (TextUtils.isEmpty(edEntryPhone.text.toString())) {
            showRightToast("请输入申请人电话")
            return
        }
        if (TextUtils.isEmpty(edEntrySellerName.text.toString())) {
            showRightToast("请输入入驻企业名称")
            return
        }
        if (edEntrySellerName.text.toString().length < 2) {
            showRightToast("请输入正确的企业名称")
            return
        }
        if (isSelectOther) {
            if (TextUtils.isEmpty(et_other_category.text.toString())) {
                showRightToast("请输入您的销售品分类")
                return
            }
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            showRightToast("请上传您的企业资质证书")
            return
        }
        val applyParam = ApplyParam()
        applyParam.licenseUrl = licenseUrl
        applyParam.name = edEntryName.text.toString()
        applyParam.phone = edEntryPhone.text.toString()
        applyParam.sellerName = edEntrySellerName.text.toString()
        // The scope comes from the free text in self-category mode. Otherwise it is the
        // first-level name alone, or both names joined by a comma, such as "Food,Snacks", or empty
        // when no menu was loaded.
        var categoryStr = if (isSelectOther) {
            et_other_category.text.toString()
        } else {
            if (TextUtils.isEmpty(oneId)) {
                ""
            } else if (TextUtils.isEmpty(twoId)) {
                tv_one_category.text.toString()
            } else {
                "${tv_one_category.text}," + "${tv_two_category.text}"
            }
        }
        applyParam.operationScope = categoryStr
        mBasePresenter.applySellerAdmission(applyParam)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_system_cate -> {
                isSelectOther = false
            }
            R.id.rb_self_cate -> {
                isSelectOther = true
            }
        }
    }

    var licenseUrl: String? = null
    // This is switched by the radio group and decides both the check on et_other_category and the
    // source of operationScope.
    var isSelectOther = false
    var beans: ArrayList<CateMenuBean> = ArrayList()
    var oneId: String? = null
    var twoId: String? = null
    // The stored URL is what toApply requires. Hiding the upload icon and intro leaves only the
    // rounded preview, which can be tapped to pick again.
    override fun setImageUrl(imageUrl: String) {
        licenseUrl = imageUrl
        iv_upload_quali.visibility = View.GONE
        tv_enty_quali_intro.visibility = View.GONE
        ImageLoader.image()
                .setRoundImage(rv_enty_quali, imageUrl, 8)
    }

    // The first menu and its first sub menu are preselected, so the form has a default category
    // without opening the picker.
    override fun loadEntryMenuData(data: List<CateMenuBean>?) {
        beans.clear()
        data?.let { beans.addAll(data) }
        if (data != null && data.size > 0) {
            oneId = data[0].id
            setMenuData(data[0])
        } else {
            tv_one_category.setText("暂无可选分类")
            tv_two_category.setText("暂无可选分类")
        }
    }

   private fun setMenuData(cateMenuBean: CateMenuBean) {
        tv_one_category.setText(cateMenuBean.menuName)
        // A menu with no sub menus clears twoId, so no sub-menu id of an earlier menu stays set.
        if (cateMenuBean.subMenus != null && cateMenuBean.subMenus.size > 0) {
            tv_two_category.setText(cateMenuBean.subMenus[0].menuName)
            twoId = cateMenuBean.subMenus[0].id
        } else {
            tv_two_category.setText("暂无可选分类")
            twoId = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBasePresenter.onActivityResult(requestCode, resultCode, data)
    }

    // This lets the presenter query originalUri for the proj columns through the activity.
    override fun getCursor(originalUri: Uri, proj: Array<String>): Cursor {
        return managedQuery(originalUri, proj, null, null, null)
    }

    private fun showHeadImgDialog() {
        SelectDialog(this).setFirstText("拍照").setSecondText("从相册选择").setOnSelectClickListener(object : SelectDialog.OnSelectClickListener {
            override fun onFirstClick() {
               mBasePresenter.takingCamera(this@SellersEntryActivity)
            }

            override fun onSecondClick() {
                mBasePresenter.takingPhoto(this@SellersEntryActivity)
            }

        }).show()
    }

    override fun onLeftClick() {
        ExitReminder()
    }

    override fun onBackPressed() {
        // super is not called, so back can only close the screen through the dialog's left button.
        ExitReminder()
    }

    // The left button finishes the screen, and it loses the typed input because nothing here saves
    // it. The right button's handler is empty, so the form stays as it is.
    fun ExitReminder() {
        PromptDialog(this).setContent("你是要终止申请吗？返回后你输入的信息将不会保存").setLeft("返回").setRight("继续申请").setDialogClickListener(object : PromptDialog.DialogButtonOnClickListener {
            override fun onRight(v: View?) {
            }

            override fun onLeft(v: View?) {
                if (!isFinishing) {
                    finish()
                }
            }
        }).show()
    }
}
