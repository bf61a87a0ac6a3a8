/*
 * Drives the seller entry application screen: it launches the camera or gallery for a document
 * image, turns the returned result into a file path, compresses that file and uploads it, then
 * gives the view the resulting URL. It also loads the application state, submits the application,
 * and loads the category menu. The menu is cached in data so that getDataById can look up ids from
 * it. mPath is the state shared across the image steps: takingCamera or the gallery branch of
 * onActivityResult sets it, and compressImage reads it later. getMenuData must have succeeded
 * before getDataById can find anything.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.pridelio.aop.annotation.AndroidRuntimePermission
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PartFactory
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.ShopUseApi
import com.pridelio.mall.http.bean.ApplyParam
import com.pridelio.mall.http.bean.CateMenuBean
import com.pridelio.mall.http.bean.ParaParam
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.SellersEntryView
import com.pridelio.router.RouterClient
import com.pridelio.utils.ConvertUtils
import com.pridelio.utils.LogUtils
import com.pridelio.utils.image.RxCompress
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 商家入驻申请
 */
class SellersEntryPresenter(view: SellersEntryView) : BasePresenter<SellersEntryView>(view) {
    /**
     * Directory the camera writes captured photos into; it is created on demand in takingCamera.
     */
    val SAVE_REAL_HEAD = BaseConfig.SAVE_REAL_HEAD
    /**
     * Absolute path of the image being processed, set by takingCamera or by a gallery result, and
     * read again when the compression starts.
     */
    private var mPath: String? = null
    /**
     * Request codes that onActivityResult branches on; a CATE_MENU result carries the chosen
     * first- and second-level category ids.
     */
    val CONSULT_DOC_PHOTO = 1000
    val CONSULT_DOC_CAMERA = 1001
    val CATE_MENU = 9527
    /**
     * Cache of the last menu loaded by getMenuData, searched by getDataById; a null response
     * leaves it empty.
     */
    var data = ArrayList<CateMenuBean>()

    @AndroidRuntimePermission(*arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    fun takingCamera(activity: Activity) {
        // When external storage is not mounted, only a toast is shown and no camera is launched.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            view.showErrorToast("SD卡不可用！")
        } else {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val path = SAVE_REAL_HEAD
            val pathFile = File(path)
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
            // The timestamp in the name keeps each capture in its own file, for example
            // entry_1700000000000.jpg.
            val file = File(path, "entry_" + System.currentTimeMillis() + ".jpg")
            // The path is stored before launching because onActivityResult does not read it from
            // the camera's result intent; it uses mPath instead.
            mPath = file.absolutePath
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            activity.startActivityForResult(intent, CONSULT_DOC_CAMERA)
        }
    }

    @AndroidRuntimePermission(*arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    fun takingPhoto(activity: Activity) {
        // Picks from external images; the chosen content Uri comes back in onActivityResult and is
        // resolved to a file path there.
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        activity.startActivityForResult(intent, CONSULT_DOC_PHOTO)
    }

    /**
     * get apply state
     */
    fun getApplyState() {
        // The raw string response goes to the view unchanged; failures are ignored.
        val shopUseApi = HttpApi.get(ShopUseApi::class.java)
        addApiCallback(shopUseApi.applyState, object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.loadApplyState(model)
            }

            override fun onFailure(code: Int, msg: String?) {}

            override fun onCompleted() {}
        })
    }


    fun getMenuData() {
        // The view receives the menu first, then the cache is replaced with it, so getDataById
        // only sees the latest successful load.
        addApiCallback(HttpApi.get(ShopAPi::class.java).getCateMenu(ParaParam("9")), object : ApiCallback<List<CateMenuBean>> {
            override fun onSuccess(model: List<CateMenuBean>?) {
                view.loadEntryMenuData(model)
                data.clear()
                if (model != null) {
                    data.addAll(model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {}

            override fun onCompleted() {}
        })
    }

    /**
     * On success this opens the success screen and finishes the current view; on failure it shows
     * the server message.
     */
    fun applySellerAdmission(applyParam: ApplyParam) {
        addApiCallback(HttpApi.get(ShopUseApi::class.java).applySellerAdmission(applyParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                if (view != null) {
                    RouterClient.get(ShopRouter::class.java).startSellersEntrySuccessActivity(context)
                    view.finish()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                if (view != null) {
                    view.showRightToast(msg)
                }
            }

            override fun onCompleted() {}
        })
    }


    /**
     * 首先压缩图片
     *
     * @param path 源图片路径
     */
    private fun compressImage(path: String) {
        // RxCompress emits the compressed file, which is passed on to upLoadFile; the subscription
        // is registered through addSubscription, and any error is shown as a toast.
        val file = File(path)
        RxCompress.get(context)
                .load(file)
                .asObservable()
                .subscribe(object : Observer<File> {
                    override fun onSubscribe(d: Disposable) {
                        addSubscription(d)
                    }

                    override fun onNext(value: File) {
                        upLoadFile(value.path)
                    }

                    override fun onError(e: Throwable) {
                        view.showErrorToast(e.message)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Uploads the file as a multipart part with the fixed type "5".
     */
    private fun upLoadFile(path: String) {
        LogUtils.e("头像上传地址-------$path")
        val image = PartFactory.createPart(File(path))
        val type = "5"
        addApiCallback(HttpApi.get(AppApi::class.java).upLoadImage(image, type), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                if (model != null) {
                    // The view gets the uploaded address, which comes without its scheme; any
                    // non-null response counts as success.
                    view.setImageUrl("http://" + model)
                } else {
                    view.showRightToast("由于网络原因，提交未成功，请稍后重试")
                }
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These values are only logged.
        val cropWidth = ConvertUtils.dp2px(343f)
        val cropHeight = ConvertUtils.dp2px(158f)
        Log.e("TAG", "cropWidth==" + cropWidth + "   cropHeight==" + cropHeight)
        if (requestCode == CONSULT_DOC_CAMERA) {//拍照返回
            // The camera branch compresses the file only when the result is RESULT_OK and
            // takingCamera has already set mPath; compressImage is handed to addDelaYed with 500
            // rather than run at once.
            if (mPath != null && resultCode == Activity.RESULT_OK) {
                addDelaYed(Runnable { compressImage(mPath!!) }, 500)
            }
        } else if (requestCode == CONSULT_DOC_PHOTO) {//相册返回
            if (data != null) {
                val originalUri = data.data
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // A content Uri is resolved through the view's cursor to the DATA column's file
                // path; without a cursor, the Uri's own path is used.
                val cursor = view.getCursor(originalUri, proj)
                if (cursor != null) {
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    mPath = cursor.getString(column_index)
                    cursor.close()
                } else {
                    mPath = originalUri!!.path
                }
                // mPath is updated even on a cancelled pick, but compression only starts on
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    addDelaYed(Runnable { compressImage(mPath!!) }, 500)
                }
            }
        } else if (requestCode == CATE_MENU) {
            if (data != null) {
                val onId = data.getStringExtra("on_cate_id")
                val twoId = data.getStringExtra("two_cate_id")
                // Both ids may be absent from the intent and are passed to the view as they are.
                view.loadIds(onId, twoId)
            }
        }
    }

    /**
     * With isTwo false, this matches top-level entries that have non-null subMenus; with isTwo
     * true, it matches inside each entry's subMenus. The loop does not stop early, so the last
     * match wins. For example, with data [A(id "1", subs [B(id "11")])], ("11", true) gives B,
     * ("1", false) gives A, and ("11", false) gives null. An empty cache also gives null.
     */
    fun getDataById(id: String, isTwo: Boolean): CateMenuBean? {
        var resultBean: CateMenuBean? = null
        if (data != null) {
            if (data.size > 0) {

                for (bean in data) {
                    if (!isTwo) {
                        if (id == bean.id && bean.subMenus != null) {
                            resultBean = bean
                        }
                    }

                    if (isTwo) {
                        if (bean.subMenus != null) {
                            for (innerData in bean.subMenus) {
                                if (id == innerData.id) {
                                    resultBean = innerData
                                }
                            }
                        }
                    }
                }
            }
        }
        return resultBean
    }
}
