/*
 * Shows a vertical, paged list of policy items for one "Position" argument. It loads the next page
 * each time the user pulls past the end. initAll builds the adapter over the shared policyList and
 * enables load-more only. It then starts the first request if the network is available. Each
 * finished load appends the items to policyList, advances pageNum and ends the load-more
 * animation. A tap on a row logs an analytics event for positions 1 and 2 and opens the item's
 * detail page.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PolicyLegislationListLoader;
import com.obdavel.xianyidian.data.network.utils.NetUtil;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;
import com.obdavel.xianyidian.model.params.PolicyLegislationListModel;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.fragment_policy_news_list)
public class PolicyListFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoadingLayout;

    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private PolicyLegislationListLoader policyLoader;
    private PolicyAdapter adapter;
    private List<PolicyLegislationListItemModel> policyList = new ArrayList<>();
    /**
     * Page for the next request. It starts at 1 and grows by one after each load end whose
     * pageflag is not 3. For example, after a first success it is 2, and the next load-more asks
     * for page 2.
     */
    private int pageNum = 1;
    /**
     * Read from the arguments. It is sent as the last request argument and decides the title and
     * event on a row tap.
     */
    private int position = 1;

    @Override
    protected void onPreCreateView(Bundle savedInstanceState) {
        super.onPreCreateView(savedInstanceState);
        Bundle args = getArguments();
        // args must not be null. A missing "Position" key falls back to 1.
        position = args.getInt("Position", 1);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The adapter holds this same policyList, so appending to the list in handlePolicyResult
        // is enough to change what it shows.
        adapter = new PolicyAdapter(getActivity(), policyList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off. New data only comes through onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);

        emptyView.setTip(getString(R.string.no_data));
        emptyView.setIcon(R.drawable.no_data);

        // When offline, no request is made and the empty view is shown. Load-more stays enabled,
        // so a later pull still calls loadPolicies.
        if (NetUtil.isNetworkAvailable()) {
            loadPolicies();
        } else {
            mLoadingLayout.hide();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadPolicies() {
        // One loader is reused for every page. Its listener is replaced on each call, and the
        // request parameters are set again from the current pageNum.
        if (policyLoader == null) {
            policyLoader = new PolicyLegislationListLoader();
        }
        policyLoader.setLoadListener(new LoaderListener() {
                                         @Override
                                         public void onLoadEnd(int pageflag, Object data) {
                                             handlePolicyResult(pageflag, (PolicyLegislationListModel) data);
                                         }

                                         void handlePolicyResult(int pageflag, PolicyLegislationListModel listModel) {
                                             mLoadingLayout.hide();
                                             // The empty view is hidden on any load end, even one
                                             // with no lists.
                                             emptyView.setVisibility(View.GONE);
                                             // An error does not reach this point, so pageNum
                                             // stays put and the next load-more asks for the same
                                             // page again.
                                             if (pageflag != 3) {
                                                 pageNum++;
                                             }
                                             if (listModel != null && listModel.lists != null) {
                                                 // Items are appended, never replaced, so the pages
                                                 // build up in request order.
                                                 policyList.addAll(listModel.lists);
                                                 adapter.notifyDataSetChanged();
                                             }
                                             // The refresh layout is finished on success and on
                                             // error alike.
                                             mRefreshLayout.finishLoadMore();
                                         }

                                         @Override
                                         public void onLoadError(int pageflag, int errCode, String errMsg) {
                                             Logger.e("Load policy data failed. errCode:" + errCode + ", errMsg:");
                                             Logger.debug(errMsg);

                                             mLoadingLayout.hide();
                                             // Shown over the list even if earlier pages are
                                             // already displayed.
                                             emptyView.setVisibility(View.VISIBLE);
                                             mRefreshLayout.finishLoadMore();
                                         }
                                     }
        );
        policyLoader.setRequestParams(pageNum, 10, position);
        policyLoader.reload();
    }

    /**
     * Adapts the shared item list to rows from item_policy_list, with one view type for all rows.
     */
    class PolicyAdapter extends RecyclerView.Adapter {
        private Activity activity;
        private List<PolicyLegislationListItemModel> items;
        private LayoutInflater inflater;

        public PolicyAdapter(Activity activity, @Nullable List<PolicyLegislationListItemModel> items) {
            this.activity = activity;
            this.items = items;
            this.inflater = LayoutInflater.from(activity);
        }

        public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_policy_list, parent, false));
        }

        public void bindItem(ItemViewHolder viewHolder, int position) {
            // A null item leaves the holder as it is and sets no click listener.
            final PolicyLegislationListItemModel item = items.get(position);
            if (item != null) {
                viewHolder.setText(R.id.tv_title, item.title);
                viewHolder.setText(R.id.tv_time, item.time);

                ImageView imageView = (ImageView) viewHolder.findView(R.id.img_poster);
                ImageLoader2.getInstance().display(activity, item.image_url, imageView, R.drawable.ic_pic_default);

                viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The default title is the industry one. Position 1 replaces it with the
                        // policies title. Any position other than 1 or 2 keeps the industry title
                        // and records no event.
                        String strTitle = getString(R.string.industry_news);
                        // This qualified name reads the fragment's position, because bindItem's
                        // parameter of the same name is the row index.
                        if (PolicyListFragment.this.position == 2) {
                            com.umeng.analytics.MobclickAgent.onEvent(getContext(), "industry_news_click");
                            EventTracker.onEvent(getContext(), "industry_news_click");
                            strTitle = getString(R.string.industry_news);
                        } else if (PolicyListFragment.this.position == 1) {
                            com.umeng.analytics.MobclickAgent.onEvent(getContext(), "policies_news_click");
                            EventTracker.onEvent(getContext(), "policies_news_click");
                            strTitle = getString(R.string.policies_news);
                        }
                        PageRouter.navigateToPolicyNews(activity, strTitle, item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero rows when the list is null.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
            bindItem((ItemViewHolder) viewHolder, index);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the page stored in pageNum with the same position.
        loadPolicies();
    }
}
