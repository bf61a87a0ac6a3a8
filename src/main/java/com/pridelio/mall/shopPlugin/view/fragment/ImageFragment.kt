/*
 * Shows one image from the URL given in the arguments, scaled with fitCenter. A long press opens a
 * confirmation dialog. Confirming downloads the bitmap, writes it into the app cache directory
 * under a name taken from the URL, adds it to the system image store and broadcasts a media scan
 * for the file. A short tap is forwarded to the hosting activity when that activity implements
 * OnImageClickListener. The listener is set in onAttach and cleared in onDetach.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pridelio.base.CommonBaseFragment
import com.pridelio.image.ImageLoader
import com.pridelio.image.ImageService
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.utils.BitmapUtils
import java.io.File

class ImageFragment : CommonBaseFragment() {

    /**
     * Taken from the hosting activity, not from a parent fragment.
     */
    private var listener:OnImageClickListener?=null
    override fun getLayoutId() = R.layout.fragment_image

    override fun initData() {
    }

    override fun initView() {
        // Null when there are no arguments; Glide receives it unchanged.
        val url  = arguments?.getString("url")
        Glide.with(this)
                .load(url)
                .fitCenter()
                .into(rootview.findViewById<ImageView>(R.id.iv_image))
        rootview.findViewById<ImageView>(R.id.iv_image).setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(view: View?): Boolean {
                val promptDialog = PromptDialog(context)
                promptDialog.setContent("确认要保存图片嘛？")
                promptDialog.setRightClickListener(object:View.OnClickListener{
                    override fun onClick(view: View?) {
                        // The save steps run inside the download callback, so they run only once
                        // the bitmap is ready.
                        ImageLoader.image().downloadBitmap(context,url,object:ImageService.BitmapDownloadListener{
                            override fun onResourceReady(bitmap: Bitmap?) {
                                // The same name serves as the cache file name and as the title in
                                // the image store.
                                val name = BitmapUtils.getUrlName(url)
                                // The returned path is used for both the image store insert and
                                // the scan broadcast.
                                val path = BitmapUtils.saveBitmap(File(requireContext().cacheDir, name), bitmap)
                                showRightToast("保存成功")
                                // Adds the saved file to the system image collection, with name as
                                // title and no description.
                                MediaStore.Images.Media.insertImage(requireContext().contentResolver,path,name,null)
                                //通知图库更新
                                requireContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path")))
                            }
                        })
                    }

                })
                promptDialog.show()
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                return true
            }

        })
        rootview.findViewById<ImageView>(R.id.iv_image).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.onImageCLick()
            }

        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is already available during onAttach, so requireActivity does not throw
        // here.
        if (requireActivity() is OnImageClickListener){
            listener = requireActivity()as OnImageClickListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    interface OnImageClickListener{
        fun onImageCLick()
    }
    companion object {
        /**
         * The URL is stored under "url", the key initView reads back.
         */
        fun newInstance(url:String):ImageFragment{
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putString("url",url)
            fragment.arguments = bundle
            return fragment
        }
    }

}
