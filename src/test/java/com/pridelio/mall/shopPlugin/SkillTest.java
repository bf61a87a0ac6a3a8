/*
 * Checks the seckill page, whose sessions from the mall server become tabs and whose ViewPager
 * shows one page of goods per session. Tab titles are read from the tab layout's inner strip, and
 * each page's view is taken from the pager's FragmentPagerAdapter. Goods rows are read through the
 * Goods helper's beans by their model names.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.shopPlugin.view.activity.SkillActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    private static TextView tab(SkillActivity skill, int n) {
        // Relies on the tab layout's first child being the strip of tabs, and on each tab's first
        // child being its text view.
        ViewGroup strip = (ViewGroup) ((ViewGroup) skill.findViewById(R.id.tabLayout)).getChildAt(0);
        return (TextView) ((ViewGroup) strip.getChildAt(n)).getChildAt(0);
    }

    private static View page(SkillActivity skill, int n) {
        ViewPager pager = skill.findViewById(R.id.viewpager);
        // Reads the view of the fragment the adapter returns for position n.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView();
    }

    private static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        // Uses the bound beans' model names instead of row views, so the titles come from the data
        // the page holds.
        for (CategoryListBean goods : Goods.of(page, R.id.rlv_goods_list)) {
            titles.add(goods.modelName);
        }
        return titles;
    }

    @Test
    public void theSessionsShowAsTabsAndEachTabItsGoods() {
        SkillActivity skill = Shop.open(SkillActivity.class, new Intent());
        assertEquals("正在秒杀", tab(skill, 0).getText().toString());
        assertEquals("即将秒杀", tab(skill, 1).getText().toString());
        assertEquals(10, titles(page(skill, 0)).size());
        assertEquals("米粒Phone 12", titles(page(skill, 0)).get(0));

        ((View) tab(skill, 1).getParent()).performClick();
        Shop.idle();
        // Selecting tab 1 moves the pager to page 1 and moves the selected state from the first
        // tab to the second.
        assertEquals(1, ((ViewPager) skill.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(tab(skill, 1).isSelected());
        assertFalse(tab(skill, 0).isSelected());
        assertEquals(Arrays.asList("阔腿西装裤", "蕾丝打底衫"), titles(page(skill, 1)));
    }

    @Test
    public void aRowOpensGoodsDetailWithItsSeckillIds() {
        SkillActivity skill = Shop.open(SkillActivity.class, new Intent());
        Goods.tap(page(skill, 0), R.id.rlv_goods_list, 0, 0);
        // A seckill row starts the detail page with type 1 and its session's ids.
        Goods.assertDetail(shadowOf(skill).getNextStartedActivity(), 1, "3111", "0", "701");
    }
}
