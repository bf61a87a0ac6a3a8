/*
 * Inflates a frame with a collapsing app bar, hands it to a host that fills the header, and lists
 * goods from one getSuperValueGoods request below it. onViewCreated wires the host, builds the
 * adapter and starts the request on the io scheduler, with results delivered on the main thread.
 * onDestroyView disposes that request so a late answer does not touch a destroyed view.
 * GoodsAdapter keeps its list in a package-level field, which the success callback replaces whole
 * before notifying.
 */
package com.pridelio.mall.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridelio.http.HttpApi;
import com.pridelio.image.ImageLoader;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.RecommandParam;
import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.router.ShopRouter;
import com.pridelio.mall.shopPlugin.R;
import com.pridelio.router.RouterClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Page frame under a collapsing app bar. Its host, the parent fragment or else the activity,
 * implements OnContainerViewCreateListener: it is handed the frame's view to put its own content
 * into fl_header_container (and show ll_seat), and is told the app bar's offsets. Below the app
 * bar the frame lists the recommended goods; a tap opens the goods.
 */
public class RecommendContainerFragment extends Fragment {
    /**
     * Kept so onDestroyView can cancel the request; it stays null until onViewCreated assigns it.
     */
    private Disposable loading;

    /**
     * One type gives the host both the frame view and the app bar offset callbacks.
     */
    public interface OnContainerViewCreateListener extends AppBarLayout.OnOffsetChangedListener {
        void onContainerViewCreate(View view);
    }

    /** The plugin always passes false, the frame without a bottom-through variant. */
    public static RecommendContainerFragment newInstance(boolean throughBottom) {
        // throughBottom is ignored; every call yields a plain instance with no arguments.
        return new RecommendContainerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment is chosen only when it implements the listener; otherwise the
        // activity is tried. If neither implements it, the header and offsets are left unwired.
        Object host = getParentFragment() instanceof OnContainerViewCreateListener ? getParentFragment() : getActivity();
        if (host instanceof OnContainerViewCreateListener) {
            OnContainerViewCreateListener listener = (OnContainerViewCreateListener) host;
            // Offsets are registered before the host is handed the view, so the host is already
            // listening when it fills the header.
            view.<AppBarLayout>findViewById(R.id.appbarLayout).addOnOffsetChangedListener(listener);
            listener.onContainerViewCreate(view);
        }
        RecyclerView list = view.findViewById(R.id.rlv_recommand);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        GoodsAdapter adapter = new GoodsAdapter();
        list.setAdapter(adapter);
        // Sent with a fresh RecommandParam. Work runs on io and results come back on the main
        // thread, where the adapter may be changed. Errors are swallowed, which leaves the list as
        // it was.
        loading = HttpApi.get(ShopAPi.class).getSuperValueGoods(new RecommandParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed code or null data keeps the previous list, which starts empty.
                    if (response.isSuccess() && response.getData() != null) {
                        // The response list replaces the adapter's list as is, and
                        // notifyDataSetChanged redraws every row.
                        adapter.goods = response.getData();
                        adapter.notifyDataSetChanged();
                    }
                }, error -> {
                });
    }

    @Override
    public void onDestroyView() {
        // Guarded because the field is null if onViewCreated never assigned it.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Static, so it holds no fragment reference. Rows use an anonymous ViewHolder and look up
     * their views on each bind.
     */
    private static class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so getItemCount is 0 until data arrives. The load replaces this list
         * rather than adding to it.
         */
        List<CategoryListBean> goods = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryListBean bean = goods.get(position);
            View row = holder.itemView;
            ImageLoader.image().setRoundImage(row.<ImageView>findViewById(R.id.iv_goods_recommend), bean.imgurl, 8);
            row.<TextView>findViewById(R.id.tv_goods_name).setText(bean.goodsName);
            row.<TextView>findViewById(R.id.tv_desc).setText(bean.goodsDesc);
            // sellPrice is already text, so it is shown with the ¥ sign in front: "59.90" becomes
            // "¥59.90".
            row.<TextView>findViewById(R.id.tv_price).setText("¥" + bean.sellPrice);
            // An empty or "0" promotionId gives detail type 0, and any other id gives 2. For
            // example, "0" gives 0 and "17" gives 2.
            int type = TextUtils.isEmpty(bean.promotionId) || "0".equals(bean.promotionId) ? 0 : 2;
            // Opens the detail with bean.id rather than goodsId, an empty secKillId and a null
            // liveId. Java sees no Kotlin defaults, so all six arguments are passed.
            row.setOnClickListener(v -> RouterClient.get(ShopRouter.class)
                    .startGoodsDetailActivity(v.getContext(), type, bean.id, bean.promotionId, "", null));
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
