/*
 * Shows two SkillFragment pages, created with the arguments "1" and "2", in a ViewPager with
 * matching tab titles, and links the XTabLayout to that pager. The selected tab's title is drawn
 * in fake bold. The code reaches the tab's private text view through reflection, both once after
 * setup and in the tab listener. The adapter must be set before setupWithViewPager so the tabs are
 * built from its titles, and tab 0 can only be read once those tabs exist.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.adapter.SkillFragmentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.SkillFragment
import com.pridelio.widget.xtablayout.XTabLayout

import kotlinx.android.synthetic.main.activity_skill.*

class SkillActivity : CommonBaseActivity(){
    // Sets the toolbar title and routes toolbar events back to this activity.
    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("精选秒杀").setToolbarListener(this)
    }

    override fun initView() {

        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(SkillFragment.newInstance("1"))
        fragmentList.add(SkillFragment.newInstance("2"))

        val titles: MutableList<String> = ArrayList()
        titles.add("正在秒杀")
        titles.add("即将秒杀")
        // The adapter receives the fragment list, the title list and the activity's support
        // fragment manager.
        val pageAdapter = SkillFragmentAdapter(supportFragmentManager, fragmentList, titles)
        viewpager.adapter = pageAdapter
        // Builds one tab per adapter page, which is why the reflection below can only run after
        // this call.
        tabLayout.setupWithViewPager(viewpager)

        // The tab's text view is not exposed, so reach it through reflection to bold the first tab
        val tab = tabLayout.getTabAt(0)
        // Reads the private field "mView" from the tab object for tab 0; a null tab or a renamed
        // field would throw here.
        val filed = XTabLayout.Tab::class.java.getDeclaredField("mView")
        filed.isAccessible = true
        val titleView = filed.get(tab)
        // "mTextView" is looked up on the runtime class of the view object, not on a declared
        // type.
        val textField = titleView.javaClass.getDeclaredField("mTextView")
        textField.isAccessible = true
        val textView = textField.get(titleView)
        if (textView is TextView) {
            textView.paint.isFakeBoldText = true
        }

        // Extends the pager-aware listener, so each override calls super to keep the tab and page
        // switching in step.
        tabLayout.setOnTabSelectedListener(object : XTabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                super.onTabSelected(tab)
                if (tab != null) {
                    val filed = XTabLayout.Tab::class.java.getDeclaredField("mView")
                    filed.isAccessible = true
                    val titleView = filed.get(tab)
                    val textField = titleView.javaClass.getDeclaredField("mTextView")
                    textField.isAccessible = true
                    val textView = textField.get(titleView)
                    if (textView is TextView) {
                        // Bolds the newly selected tab; the check only skips a redundant write.
                        if (!textView.paint.isFakeBoldText) {
                            textView.paint.isFakeBoldText = true
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                super.onTabUnselected(tab)
                if (tab != null) {
                    val filed = XTabLayout.Tab::class.java.getDeclaredField("mView")
                    filed.isAccessible = true
                    val titleView = filed.get(tab)
                    val textField = titleView.javaClass.getDeclaredField("mTextView")
                    textField.isAccessible = true
                    val textView = textField.get(titleView)
                    if (textView is TextView) {
                        // Clears bold on the tab being left, so only the selected tab stays bold.
                        if (textView.paint.isFakeBoldText) {
                            textView.paint.isFakeBoldText = false
                        }
                    }
                }
            }
        })

    }

    // Pages load their own content, so there is nothing to fetch here.
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_skill
    }

}
