/*
 * Splits a list of SildeBean items into pages of up to eight and shows each page as a four-column
 * grid in a ViewPager. Each instantiated page inflates its own layout and hands a
 * VVIndexCategoryAdapter the slice of items for its position. The page view is added to the
 * container and returned as the key, so isViewFromObject matches by identity and destroyItem
 * removes that same view.
 */
package com.pridelio.mall.shopPlugin.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pridelio.mall.http.bean.response.SildeBean;
import com.pridelio.mall.shopPlugin.R;

import java.util.List;

public class VVMainPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<SildeBean> mData;

    public VVMainPagerAdapter(Context context, List<SildeBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 items give ceil(17 / 8.0) = 3 pages, and an empty list gives 0.
        return (int) Math.ceil(mData.size() / (double) 8);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = View.inflate(mContext, R.layout.item_vvindex_category, null);
        RecyclerView rv_view = inflate.findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new GridLayoutManager(mContext, 4));
        VVIndexCategoryAdapter categoryAdapter = new VVIndexCategoryAdapter(mContext);
        // 每页最多8个分类
        List<SildeBean> beanList = mData.subList(position * 8, (position * 8 + 8 > mData.size()) ? mData.size() : (position * 8 + 8));
        // The slice end is clipped to the list size: with 17 items, page 2 gets subList(16, 17),
        // which is one item.
        categoryAdapter.setData(beanList);
        rv_view.setAdapter(categoryAdapter);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
