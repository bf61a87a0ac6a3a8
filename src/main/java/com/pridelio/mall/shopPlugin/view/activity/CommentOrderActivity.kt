/*
 * Lets the user rate an ordered item with one to five stars, write up to 500 characters of text
 * and attach photos before submitting. Star state lives in startList, filled in initView from five
 * views whose click handlers light or darken a run of stars, and getStar counts the lit ones.
 * Photos go from the bottom dialog through a permission check to startActivityForResult, and
 * onActivityResult inserts each returned path in front of the trailing placeholder that initData
 * adds. commentOrder checks the stars and the text, then calls uploadPicture with the photo paths
 * or saveComment when there are none.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pridelio.aop.android.PermissionCallBack
import com.pridelio.aop.android.PermissionUtils
import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.image.ImageLoader
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.shopPlugin.IView.CommentOrderView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.StartBean
import com.pridelio.mall.shopPlugin.presenter.CommentOrderPresenter
import com.pridelio.mall.shopPlugin.view.adapter.CommentPhotoAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.widget.MallInputEditTextView
import com.pridelio.mall.widget.dialog.BottomSelectDialog
import kotlinx.android.synthetic.main.activity_comment_order.*
import java.io.File

//打开相机的请求码
const val CAMERA_REQUEST_CODE = 1
//打开相册的请求码
const val GALLERY_REQUEST_CODE = 2

/**
 * Serves as the view for CommentOrderPresenter and as the click listener for the photo grid's
 * items.
 */
class CommentOrderActivity : BaseActivity<CommentOrderPresenter>(), CommentOrderView, BaseAdapter.OnItemClickListener {

    /**
     * Holds the photo paths plus one trailing "" placeholder entry; it is created in initView,
     * which has to run before initData and onActivityResult touch it.
     */
    lateinit var commentPhotoAdapter: CommentPhotoAdapter

    private val position = 0
    /**
     * Path of the file the camera is told to write into; set just before the camera starts and
     * read back in onActivityResult.
     */
    var cameraPath: String? = null

    private var orderId: String? = null

    /**
     * Five beans in order s1..s5, so index i is star i+1; handlers index into it directly.
     */
    lateinit var startList: MutableList<StartBean>
    lateinit var map: MutableMap<Int, Int>

    /**
     * Read from the launching intent on every call, under the key "goodsOrderId".
     */
    override fun getGoodsOrderId(): String = intent.getStringExtra("goodsOrderId")

    override fun getGoodsImage(): String = intent.getStringExtra("goodsImage")

    /**
     * Dispatches on the clicked child view's id: the delete button removes that adapter position,
     * the add cell opens the source dialog, and tapping a photo does nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        when(view?.id){
            R.id.tvCommentPhotoDelete ->{
                commentPhotoAdapter.remove(position)
            }
            R.id.rlAdd -> {
                showSelectDialog()
            }
            R.id.rlCommentPhoto -> {
            }
        }
    }

    override fun getLayoutId() : Int = R.layout.activity_comment_order

    override fun createPresenter() : CommentOrderPresenter = CommentOrderPresenter(this)

    override fun initTitleBar() {
        // The right toolbar text is the submit button; onRightClick routes it to commentOrder.
        ToolBarHelper(this).setTitle("评价晒单").setRightText("提交").setToolbarListener(this)
    }

    override fun onRightClick() {
        commentOrder()
    }

    override fun initView() {
        startList = ArrayList()
        rvcGoodsEvaluate.layoutManager = GridLayoutManager(this, 3)
        commentPhotoAdapter = CommentPhotoAdapter(this)
        commentPhotoAdapter.setItemClickListener(this)
        rvcGoodsEvaluate.adapter = commentPhotoAdapter
        ivGoodsImg.apply { ImageLoader.image().setImage(ivGoodsImg, getGoodsImage()) }

        val s1 = StartBean()
        s1.tv = findViewById(R.id.s1)
        s1.isCheck = false
        val s2 = StartBean()
        s2.tv = findViewById(R.id.s2)
        s2.isCheck = false
        val s3 = StartBean()
        s3.tv = findViewById(R.id.s3)
        s3.isCheck = false
        val s4 = StartBean()
        s4.tv = findViewById(R.id.s4)
        s4.isCheck = false
        val s5 = StartBean()
        s5.tv = findViewById(R.id.s5)
        s5.isCheck = false

        startList.add(s1)
        startList.add(s2)
        startList.add(s3)
        startList.add(s4)
        startList.add(s5)

        // Tapping a lit first star darkens stars 2–5 but leaves star 1 lit, so tapping stars can
        // never bring the rating back to zero.
        s1.tv.setOnClickListener{
            if(startList[0].isCheck){
                for(i in startList.size -1 downTo 1){
                    startList[i].isCheck = false
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_darken) }
            }else{
                startList[0].isCheck = true
                startList[0].tv.setBackgroundResource(R.mipmap.ic_comment_star_lighten)
            }
        }

        // If star 2 is lit, stars 3–5 are darkened, leaving a rating of 2; otherwise stars 1–2 are
        // lit.
        s2.tv.setOnClickListener{
            if(startList[1].isCheck){
                for(i in startList.size -1 downTo 2){
                    startList[i].isCheck = false
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_darken) }
            }else{
                // The bound is 5 - 3 = 2, so indices 0 and 1 light up; stars above are left as
                // they were, which are already dark if star 2 was not lit.
                for(i in 0 until startList.size -  3){
                    startList[i].isCheck = true
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_lighten)
                }
            }
        }

        s3.tv.setOnClickListener{
            if(startList[2].isCheck){
                for(i in startList.size -1 downTo 3){
                    startList[i].isCheck = false
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_darken) }
            }else{
                // The bound is 5 - 2 = 3, lighting stars 1–3.
                for(i in 0 until startList.size -  2){
                    startList[i].isCheck = true
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_lighten)
                }
            }
        }

        // If star 4 is lit only star 5 is darkened, giving 4; otherwise indices 0 until 4 light
        // stars 1–4.
        s4.tv.setOnClickListener{
            if(startList[3].isCheck){
                startList[4].tv.setBackgroundResource(R.mipmap.ic_comment_star_darken)
                startList[4].isCheck = false
            }else{
                for(i in 0 until startList.size -  1){
                    startList[i].isCheck = true
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_lighten)
                } }
        }

        s5.tv.setOnClickListener{
            // Tapping an already lit fifth star changes nothing; otherwise all five light up.
            if(!startList[4].isCheck){
                for(i in 0 until startList.size){
                    startList[i].isCheck = true
                    startList[i].tv.setBackgroundResource(R.mipmap.ic_comment_star_lighten)
                } }
        }
        // Shows how many of 500 characters remain, e.g. 480 typed gives 20; past 500 the result is
        // negative and the label keeps its last value.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val inputNum = 500 - s.toString().length
                if (inputNum >= 0) {
                    tvInputNum.text = inputNum.toString()
                }
            }
        })

    }

    override fun initData() {
        // Adds the "" placeholder that stays last in the adapter; commentOrder drops it and
        // onActivityResult inserts photos before it.
        commentPhotoAdapter.addData("")
    }

    /**
     * Opens the gallery picker with ACTION_PICK, not the camera, once storage permissions are
     * granted; the result comes back under GALLERY_REQUEST_CODE.
     */
    private fun takingPhoto(): Unit {
        PermissionUtils.getInstance().checkPermission(this, object : PermissionCallBack {
            override fun onSuccess() {
                val i = Intent()
                i.action = Intent.ACTION_PICK
                i.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                startActivityForResult(i , GALLERY_REQUEST_CODE)
            }

            override fun onFail() {
                showErrorToast("权限获取失败！")
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun takingCamera(): Unit {
        PermissionUtils.getInstance().checkPermission(this, object : PermissionCallBack {
            override fun onSuccess() {
                val sdState = Environment.getExternalStorageState()
                if (sdState != Environment.MEDIA_MOUNTED) {
                    showErrorToast("SD卡不可用！")
                } else {
                    // The camera app returns no path of its own, so the target file is chosen here
                    // and its absolute path kept in cameraPath before launch.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val file = File(BaseConfig.SAVE_CACHE)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val userId = UserManager.getInstance().get().userId
                    // The name joins the current user's id and the current time in milliseconds,
                    // e.g. "42_1700000000000.jpg".
                    val photoFile = File(file, userId + "_" + System.currentTimeMillis() + ".jpg")
                    cameraPath = photoFile.absolutePath
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                    startActivityForResult(intent, CAMERA_REQUEST_CODE)
                }
            }

            override fun onFail() {
                showErrorToast("权限获取失败！")
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun showSelectDialog(): Unit {
        // The chosen item is matched by its title, so the strings in the when branches must equal
        // these labels exactly.
        BottomSelectDialog(this, arrayListOf("拍照","从相册选择"))
                .setItemClickListener(object : BottomSelectDialog.OnItemClickListener {
                    override fun onItemClick(title: String, position: Int) {
                        when (title) {
                            "从相册选择" -> {
                                takingPhoto()
                            }

                            "拍照" -> {
                                takingCamera()
                            }
                        }
                    }

                })
                .show()
    }

    /**
     * Counts lit stars; because every handler keeps the lit stars a run starting at star 1, the
     * count equals the highest lit star. Returned as a string, which commentOrder parses back.
     */
    private fun getStar(): String {
        var i = 0
        for(bean in startList){
            if(bean.isCheck){
                i++
            }
        }
        return i.toString()
    }

    /**
     * Validation runs stars first, then text, and stops at the first failure with a toast.
     */
    private fun commentOrder(): Unit {
        val star = getStar()
        val commentContent = findViewById<MallInputEditTextView>(R.id.etInput).text.toString()
        if (star.toInt() == 0) {
            showErrorToast("请选择星级评价")
            return
        }
        if (etInput.text.isEmpty()) {
            showErrorToast("请输入评价信息")
            return
        }
        // More than one item means at least one real photo besides the placeholder; e.g. two
        // photos give itemCount 3, and dropLast(1) sends 2 paths.
        if (commentPhotoAdapter.itemCount > 1) {
            // the last item is the add-photo placeholder, not a picture
            mBasePresenter.uploadPicture(ArrayList(commentPhotoAdapter.data.dropLast(1)), commentContent, star)
        } else {
            mBasePresenter.saveComment(commentContent, star)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled pick or capture leaves the adapter unchanged.
        if (resultCode == RESULT_OK) {
            // 2: picked from gallery, 1: taken with camera
            if (requestCode == GALLERY_REQUEST_CODE) {
                val originalUri = data!!.data
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // Resolves the picked content URI to a file path through the DATA column; when the
                // query returns no cursor, the URI's own path is used instead.
                val actualImageCursor = contentResolver.query(originalUri!!, proj, null, null, null)
                val imagePath: String?
                if (actualImageCursor != null) {
                    val actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    actualImageCursor.moveToFirst()
                    imagePath = actualImageCursor.getString(actual_image_column_index)
                    actualImageCursor.close()
                } else {
                    imagePath = originalUri.path
                }
                // Inserting at itemCount - 1 places the photo before the placeholder: with only
                // the placeholder, itemCount 1 gives index 0 and the placeholder moves to 1. An
                // empty adapter falls back to index 0.
                if (commentPhotoAdapter.itemCount - 1 < 0) {
                    commentPhotoAdapter.insert(imagePath, 0)
                } else {
                    commentPhotoAdapter.insert(imagePath, commentPhotoAdapter.itemCount - 1)
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // cameraPath is null only if no capture was started in this activity instance.
                if(cameraPath != null) {
                    if (commentPhotoAdapter.itemCount - 1 < 0) {
                        commentPhotoAdapter.insert(cameraPath, 0)
                    } else {
                        commentPhotoAdapter.insert(cameraPath, commentPhotoAdapter.itemCount - 1)
                    }
                }
            }
        }

    }

}
