/*
 * Tests the my-members screens against the seeded server: the group tabs with their member counts,
 * each tab's rows and paging, the search box, the member detail with its paid orders, and remark
 * editing through a dialog. Before each test the server is reset, the user is signed out and then
 * signed in again from MainActivity, so every test runs as the same signed-in user. Some checks
 * call ShopLiveApi directly and block on the first answer to verify the server-side search and
 * stored remarks apart from the UI. Helpers select a tab on the ViewPager, take its MemberFragment
 * from the FragmentAdapter and find rows in its XRecyclerView by layout position.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopLiveApi;
import com.pridelio.mall.http.bean.response.Member;
import com.pridelio.mall.http.bean.response.MemberPayHistory;
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean;
import com.pridelio.mall.shopPlugin.view.activity.MemberDetailActivity;
import com.pridelio.mall.shopPlugin.view.activity.MyMemberActivity;
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter;
import com.pridelio.mall.shopPlugin.view.adapter.MemberListAdapter;
import com.pridelio.mall.shopPlugin.view.fragment.MemberFragment;
import com.pridelio.mall.shopPlugin.widget.EditNameDialog;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * Used for direct server calls; each call is made synchronous with blockingFirst().
     */
    private final ShopLiveApi api = HttpApi.get(ShopLiveApi.class);

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void signIn() throws Exception {
        Shop.server().reset();
        Shop.signOut();
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
    }

    private static MyMemberActivity myMembers() {
        return Shop.open(MyMemberActivity.class, new Intent());
    }

    /** The texts of every TextView under the view. */
    private static List<String> texts(View view) {
        // Collects depth-first, a view's own text before its children's, in child order; the
        // callers use containsAll, so the order does not matter to them.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Shows the tab and gives its member page. */
    private static MemberFragment tab(MyMemberActivity page, int tab) {
        ViewPager pager = page.findViewById(R.id.vp_member);
        // Selecting the item and then idling comes before the fragment is read. The fragment is
        // taken from the pager's FragmentAdapter at the same index as the tab.
        pager.setCurrentItem(tab);
        Shop.idle();
        return (MemberFragment) ((FragmentAdapter) pager.getAdapter()).getItem(tab);
    }

    private static XRecyclerView list(MemberFragment tab) {
        return tab.getView().findViewById(R.id.xlrv_member);
    }

    /** The names of the members the tab holds. */
    private static List<String> names(MemberFragment tab) {
        List<String> names = new ArrayList<>();
        XRecyclerView list = list(tab);
        // Names come from the adapter's data, so they include members whose rows are not laid out.
        // When the list is not VISIBLE the result is empty, which is how an empty tab reads as no
        // names.
        for (Member m : ((MemberListAdapter) list.getAdapter()).getData()) names.add(m.userPhoneOrName);
        return list.getVisibility() == View.VISIBLE ? names : new ArrayList<>();
    }

    /** The shown row of the n-th member of the tab. */
    private static View row(MemberFragment tab, int n) {
        // The first member sits at layout position 1, so member n is at n + 1. findViewByPosition
        // gives null for a row that is not laid out.
        return list(tab).getLayoutManager().findViewByPosition(n + 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void search(MyMemberActivity page, String key) {
        ((EditText) page.findViewById(R.id.et_search)).setText(key);
        Shop.click(page, R.id.tv_search);
    }

    /** Opens the detail from the row of the member found by the key in my members. */
    private static MemberDetailActivity detail(String key) throws Exception {
        // Always takes the first row of tab 0 after the search, so the key must put the wanted
        // member first.
        MyMemberActivity page = myMembers();
        search(page, key);
        row(tab(page, 0), 0).performClick();
        return (MemberDetailActivity) Shop.openStarted();
    }

    private static View header(MemberDetailActivity detail) {
        // The detail's header is the item at layout position 1 of its XRecyclerView.
        return ((XRecyclerView) detail.findViewById(R.id.rlv_member_detail)).getLayoutManager().findViewByPosition(1);
    }

    private static void editRemark(MemberDetailActivity detail, String remark) {
        // Clicking the remark field opens EditNameDialog. The remark is typed and confirmed, then
        // Shop.idle() runs before the caller reads the result.
        header(detail).findViewById(R.id.et_name).performClick();
        EditNameDialog dialog = (EditNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText(remark);
        dialog.findViewById(R.id.bt_confirm).performClick();
        Shop.idle();
    }

    @Test
    public void showsTheGroupsAsTabsAndEachTabItsMembers() {
        MyMemberActivity page = myMembers();
        // The tab titles carry the counts: 12 in all, split 8 and 4 between the two groups.
        assertTrue(texts(page.findViewById(R.id.xl_member)).containsAll(Arrays.asList("全部(12)", "普通会员(8)", "米粉身份(4)")));
        MemberFragment all = tab(page, 0);
        // The first page holds 10 names, and onLoadMore adds the last 2 at indexes 10 and 11.
        assertEquals(Arrays.asList("王小五", "褚卫", "周八", "钱多多", "赵六", "吴九", "蒋雯", "冯小宝", "孙七", "阿花"), names(all));
        all.onLoadMore();
        Shop.idle();
        assertEquals(Arrays.asList("郑十", "陈晨"), names(all).subList(10, 12));
        // Row 0 hides its days-left block, while row 1 shows 6 days and its level.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.ll_leave_days).getVisibility());
        assertEquals("6", text(row(all, 1), R.id.tv_leave_days));
        assertEquals("普通会员", text(row(all, 1), R.id.tv_member_level));

        // Tab 2 holds only the four 米粉身份 members, and its rows show that level.
        MemberFragment mifen = tab(page, 2);
        assertEquals(Arrays.asList("孙七", "阿花", "郑十", "陈晨"), names(mifen));
        assertEquals("米粉身份", text(row(mifen, 0), R.id.tv_member_level));
    }

    @Test
    public void aSearchNarrowsTheMembers() {
        MyMemberActivity page = myMembers();
        search(page, "老同学");
        // Searching 老同学 narrows the counts to 1, 1 and 0. The match shows its remark in brackets
        // after the name, and the empty third tab gives no names through the visibility check in
        // names.
        assertTrue(texts(page.findViewById(R.id.xl_member)).containsAll(Arrays.asList("全部(1)", "普通会员(1)", "米粉身份(0)")));
        assertEquals("赵六 （老同学）", text(row(tab(page, 0), 0), R.id.tv_name));
        assertEquals(Arrays.asList(), names(tab(page, 2)));
    }

    @Test
    public void aRowShownOnTheLastDayShowsTheDaysLeftForTheNextMember() {
        MyMemberActivity page = myMembers();
        search(page, "赵六");
        // 赵六 is on the last day, so the hint says so in place of a day count. 褚卫, with 6 days
        // left, shows the number and the other hint.
        assertEquals("距离绑定推荐关系解除仅剩余今天", text(row(tab(page, 0), 0), R.id.tv_leave_hint));
        search(page, "褚卫");
        View row = row(tab(page, 0), 0);
        assertEquals("6", text(row, R.id.tv_leave_days));
        assertEquals("距离绑定推荐关系解除还剩", text(row, R.id.tv_leave_hint));
    }

    @Test
    public void theSearchMatchesPhoneNicknameOrRemarkWithinTheGroupOfTheUsersOwnMembers() {
        // Stores a remark on member 10003 first, so the search by the remark 花花 has something to
        // match.
        api.updateRemark("10003", "花花").blockingFirst();
        // Each case is group, key and the expected uids joined by spaces. The key 陈 gives 10011 in
        // group "3" and nothing in group "0".
        String[][] cases = {{"", "13700137005", "10005"}, {"", "周", "10006"}, {"", "花花", "10003"}, {"3", "陈", "10011"}, {"0", "陈", ""}};
        for (String[] c : cases) {
            List<String> uids = new ArrayList<>();
            for (Member m : api.memberList(c[0], 1, "10001", c[1]).blockingFirst().getList()) uids.add(m.uid);
            assertEquals(c[2], String.join(" ", uids));
        }
        // The same call for user 10002 returns no members, so results are limited to the members
        // of the user asked for.
        assertEquals(0, api.memberList("", 1, "10002", "").blockingFirst().getList().size());
    }

    @Test
    public void aMemberRowOpensTheDetailWithThePaidOrdersPageByPage() throws Exception {
        // Adapter row 0 is the header, so orders start at index 1. The first page gives 10 orders
        // (11 rows), the next load adds the 11th, and then isNoMore is true.
        MemberDetailActivity detail = detail("孙七");
        View header = header(detail);
        assertEquals("13700137005", text(header, R.id.tv_mobile));
        assertEquals("孙七", text(header, R.id.tv_nick_name));
        assertEquals("米粉", text(header, R.id.tv_level));
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_upgrade).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_top).getVisibility());
        List<MemberDetailBean<?>> rows = detail.getMemberDetailAdapter().getData();
        assertEquals(11, rows.size());
        assertTrue(((MemberPayHistory) rows.get(1).data).orderNo.endsWith("5102"));
        assertFalse(detail.getMBasePresenter().isNoMore());

        detail.onLoadMore();
        Shop.idle();
        rows = detail.getMemberDetailAdapter().getData();
        assertEquals(12, rows.size());
        assertTrue(((MemberPayHistory) rows.get(11).data).orderNo.endsWith("5209"));
        assertTrue(detail.getMBasePresenter().isNoMore());
    }

    @Test
    public void aDetailWithoutPaidOrdersHidesTheOrderTitleAndAnUnknownMemberCloses() throws Exception {
        MemberDetailActivity detail = detail("褚卫");
        assertEquals("褚卫", text(header(detail), R.id.tv_nick_name));
        // Only the header row is present: with no paid orders, the order title and the upgrade
        // block are both GONE.
        assertEquals(1, detail.getMemberDetailAdapter().getData().size());
        assertEquals(View.GONE, header(detail).findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, header(detail).findViewById(R.id.ll_upgrade).getVisibility());

        // Opened directly with uid 10001, which the server does not know as a member, so the
        // activity shows 会员不存在 and finishes.
        MemberDetailActivity other = Shop.open(MemberDetailActivity.class, new Intent().putExtra("uid", "10001"));
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void theRemarkIsChangedThroughItsDialogAndShowsAfterwards() throws Exception {
        MemberDetailActivity detail = detail("褚卫");
        editRemark(detail, "小褚");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小褚", text(header(detail), R.id.et_name));
        // The new remark shows in the header, and also on a freshly opened member list, in 褚卫's
        // row at index 1 of the unfiltered tab.
        assertEquals("褚卫 （小褚）", text(row(tab(myMembers(), 0), 1), R.id.tv_name));
    }

    @Test
    public void aBlankRemarkSendsNothingAndTheRemarkIsKept() throws Exception {
        MemberDetailActivity detail = detail("褚卫");
        editRemark(detail, "小褚");
        // A remark of one space is refused with a toast. The remark stored for 10012 and the
        // header text both still read 小褚.
        editRemark(detail, " ");
        assertEquals("请输入备注姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("小褚", api.memberDetail("10012").blockingFirst().getData().remark);
        assertEquals("小褚", text(header(detail), R.id.et_name));
    }
}
