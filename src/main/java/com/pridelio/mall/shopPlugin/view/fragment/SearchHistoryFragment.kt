/*
 * Shows the user's past search keys and the hot keys from SearchHistoryPresenter as tappable
 * labels, and passes a chosen key or a history clear to the host activity. initView reads the
 * history from the search_history preference as a JSON array of strings. Hot keys arrive later
 * through initHotKeys, after initData asks the presenter for them. The listener is set in onAttach
 * only when the host implements OnSearchListener and is cleared in onDetach.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.google.android.material.internal.FlowLayout
import com.pridelio.base.BaseFragment
import com.pridelio.mall.shopPlugin.IView.ISearchHistoryView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.SearchHistoryPresenter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.utils.SharedPreferenceUtils

/**
 * A simple [Fragment] subclass.
 * A host activity implementing [SearchHistoryFragment.OnSearchListener]
 * receives its search and clear-history events.
 */
class SearchHistoryFragment : BaseFragment<SearchHistoryPresenter>(), ISearchHistoryView,
    View.OnClickListener {
    override fun createPresenter(): SearchHistoryPresenter = SearchHistoryPresenter(this)

    override fun initData() {
        mBasePresenter.getHotKeys()
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_history

    override fun initView() {



        val searchJson = SharedPreferenceUtils.get(context, "search_history")

        // An empty or missing preference shows the no-search panel instead of the history.
        if (!TextUtils.isEmpty(searchJson)) {
            // The stored value is parsed as a JSON array of strings. A null or empty result also
            // shows the no-search panel.
            var searchList = JSON.parseArray(searchJson, String::class.java)
            if (searchList != null && searchList.size > 0) {
                rootview.findViewById<LinearLayout>(R.id.ll_no_search).visibility = View.GONE
                rootview.findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
                // Cleared first so that running initView again does not duplicate the labels.
                rootview.findViewById<FlowLayout>(R.id.histor_flowlayout).removeAllViews();
                for (history in searchList) {
                    val subView = View.inflate(context, R.layout.item_label, null)
                    subView.findViewById<TextView>(R.id.tv_label_name).text = history
                    rootview.findViewById<FlowLayout>(R.id.histor_flowlayout).addView(subView)
                    // Each label captures its own history string and passes it unchanged to the
                    // host.
                    subView.setOnClickListener {
                        listener?.onSearch(history)
                    }
                }

            } else {
                rootview.findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                rootview.findViewById<LinearLayout>(R.id.ll_no_search).visibility = View.VISIBLE
            }

        } else {
            rootview.findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            rootview.findViewById<LinearLayout>(R.id.ll_no_search).visibility = View.VISIBLE
        }


        rootview.findViewById<ImageView>(R.id.iv_clear_history).setOnClickListener(this)
    }

    override fun initHotKeys(hotKeys: List<String>) {
        // Old hot-key labels are removed first, so a repeated call replaces the labels instead of
        // adding to them. An empty list leaves the layout empty.
        rootview.findViewById<FlowLayout>(R.id.hot_flowlayout).removeAllViews();
        for (index in 0 until hotKeys.size) {
            val subView = View.inflate(context, R.layout.item_label, null)
            val hotkey = hotKeys.get(index)
            subView.findViewById<TextView>(R.id.tv_label_name).text = hotkey
            rootview.findViewById<FlowLayout>(R.id.hot_flowlayout).addView(subView)

            subView.setOnClickListener {
                listener?.onSearch(hotkey)
            }
        }
    }

    private fun search(hotkey: String) {
        showRightToast(hotkey)
    }

    /**
     * Null unless the host activity implements OnSearchListener. Every callback uses ?. so it is
     * skipped while this is null.
     */
    private var listener: OnSearchListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is OnSearchListener) {
            listener = requireActivity() as OnSearchListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Shows the no-search panel and hides the history. It only changes visibility, so any labels
     * in histor_flowlayout stay in place.
     */
    fun onLoadEmpty() {
        rootview.findViewById<LinearLayout>(R.id.ll_no_search).visibility = View.VISIBLE
        rootview.findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
    }

    /**
     * Implemented by the host activity to receive chosen search keys
     * and history clears from this fragment.
     */
    interface OnSearchListener {
        fun onSearch(key: String)
        fun onClearHistory()
    }

    companion object {


        fun newInstance(): SearchHistoryFragment {
            val fragment = SearchHistoryFragment()
            val args = Bundle()
            // router_mode is set to true, as in PaySuccessFragment. This class does not read it
            // itself.
            args.putBoolean("router_mode", true)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Compared against the clear-history icon, which is the only view that registers this
            // fragment as its click listener.
            rootview.findViewById<ImageView>(R.id.iv_clear_history) -> {
                PromptDialog(context).setContent("确定要删除搜索历史嘛？")
                    .setRightClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Stores an empty string, which initView's isEmpty check treats as no
                            // history on the next load. The labels on screen stay until the host
                            // reacts to onClearHistory.
                            SharedPreferenceUtils.put(context,"search_history","")
                            listener?.onClearHistory()
                        }
                    }).show()
            }
        }
    }
}
