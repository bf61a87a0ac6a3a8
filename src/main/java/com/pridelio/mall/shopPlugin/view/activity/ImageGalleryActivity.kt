/*
 * Shows images full screen. startActivity packs a list of image URLs and a start index into an
 * Intent. initView builds one ImageFragment per URL in a ViewPager and a "current / total" counter
 * that follows page changes. Tapping an image closes the activity.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.pridelio.base.CommonBaseActivity
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.ImageFragment

import kotlinx.android.synthetic.main.activity_image_gallery.*

class ImageGalleryActivity : CommonBaseActivity(),ViewPager.OnPageChangeListener, ImageFragment.OnImageClickListener {
    // Held so onPageSelected can read the total count.
    private var imageList:ArrayList<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_image_gallery
    }

    override fun initTitleBar() {

    }

    override fun initView() {
        val position = intent.getIntExtra("position", 0)
        imageList = intent.getStringArrayListExtra("urls")
        val fragmentList = ArrayList<Fragment>()
        val titleList = ArrayList<String>()

        // A launch without the "urls" extra throws at the !! here. Page titles are just the
        // indices as strings.
        for (index in imageList!!.indices) {
            val imageFragment = ImageFragment.newInstance(imageList!![index])
            fragmentList.add(imageFragment)
            titleList.add(index.toString())
        }
        val fragmentListAdapter = FragmentAdapter(supportFragmentManager, fragmentList, titleList)
        vp_gallery.adapter = fragmentListAdapter
        vp_gallery.addOnPageChangeListener(this)
        // The counter is 1-based: opening at position 0 of 5 URLs shows "1 / 5".
        tv_index.text = "${position + 1} / ${imageList?.size}"
        vp_gallery.currentItem = position
    }

    override fun initData() {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        tv_index.text = "${position + 1} / ${imageList?.size}"
    }

    // Callback from ImageFragment; a tap on any image ends the gallery.
    override fun onImageCLick() {
        finish()
    }

    companion object {
        /**
         * position is the 0-based page to open first.
         */
        fun startActivity(context: Context, imageList: ArrayList<String>, position: Int){
                val intent = Intent(context, ImageGalleryActivity::class.java)
                intent.putStringArrayListExtra("urls", imageList)
                intent.putExtra("position", position)
                context.startActivity(intent)
        }
    }
}
