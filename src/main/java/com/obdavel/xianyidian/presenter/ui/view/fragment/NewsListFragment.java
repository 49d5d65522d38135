/*
 * Shows a horizontal list of news items of one type, chosen by the "news_type" argument. The list
 * is first read from a local cache and, after a tap on the empty view, fetched from the network.
 * initAll reads the type, starts the cache read in loadNews, builds the adapter and registers the
 * drag listener. The cache result is delivered on the main thread. onRetryClock fetches type 1 as
 * policy data and any other type as industry data. It saves a non-empty answer under the same key
 * loadNews reads, then shows it. Dragging the container opens a separate page.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.widget.drager.DragContainer;
import com.obdavel.common.widget.drager.DragListener;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PolicyLegislationListLoader;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;
import com.obdavel.xianyidian.model.params.PolicyLegislationListModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.ui.view.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.fragment_new_list)
public class NewsListFragment extends BaseFragment implements DragListener {
    @BindView(R.id.drag_container)
    DragContainer dragContainer;

    @BindView(R.id.view_news_recycler)
    RecyclerView newsRecyclerView;

    @BindView(R.id.empty_view)
    ImageView emptyView;

    private List<PolicyLegislationListItemModel> newsList = new ArrayList<>();
    private NewsAdapter newsAdapter;
    /**
     * Set once in initAll and read again by onRetryClock. 1 selects policy data, and every other
     * value selects industry data.
     */
    private int newsType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With false, the fragment is recreated along with its activity instead of being kept
        // across configuration changes.
        setRetainInstance(false);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // getArguments() must not be null here. A bundle without "news_type" yields 0, which takes
        // the industry branch everywhere below.
        newsType = getArguments().getInt("news_type");
        // loadNews runs before newsAdapter is assigned on the next line. Its result is observed on
        // the main thread, which is still busy with initAll, so updateNews can only run after the
        // adapter exists.
        loadNews(newsType);
        newsAdapter = new NewsAdapter(getContext(), newsType, newsList);
        // HORIZONTAL makes the items scroll sideways. false keeps the normal item order.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        newsRecyclerView.setAdapter(newsAdapter);

        // From here on, drags on the container call onDragEvent below.
        dragContainer.setDragListener(this);
    }

    // Reads the cached list for the given type off the main thread and shows it.
    private void loadNews(int newsType) {
        Observable.just(newsType).subscribeOn(Schedulers.io()).flatMap(type -> {
            PolicyLegislationListModel newsListModel;
            // For example, type 1 reads "K_CACHE_KEY_POLICY". Type 2, or 0 from a missing
            // argument, reads "K_CACHE_KEY_INDUSTRY".
            if (type == 1) {
                newsListModel = (PolicyLegislationListModel) DBUtil.getCache("K_CACHE_KEY_POLICY");
            } else {
                newsListModel = (PolicyLegislationListModel) DBUtil.getCache("K_CACHE_KEY_INDUSTRY");
            }
            // Observable.just in RxJava 2 rejects null, so a missing cache entry ends in onError,
            // not in updateNews. An exception from DBUtil or from the cast goes there as well.
            return Observable.just(newsListModel);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object data) {
                        // The only item emitted is the model built in flatMap above.
                        updateNews((PolicyLegislationListModel) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the cache read shows the empty view, which is also the
                        // tap target that starts a network fetch. The recycler's visibility is
                        // left as it was.
                        Logger.e("Load policy news data failed." + e.getMessage());

                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    void updateNews(PolicyLegislationListModel newsListModel) {
                        // A model whose lists is null shows the empty view. A non-null but empty
                        // list still shows the recycler, with no rows in it.
                        if (newsListModel != null && newsListModel.lists != null) {
                            Logger.info("Load news data successfully.");
                            newsRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);

                            newsAdapter.setData(newsListModel.lists);
                            newsAdapter.notifyDataSetChanged();
                        } else {
                            newsRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Retries against the network; the answer is cached and shown.
     */
    @OnClick(R.id.empty_view)
    public void onRetryClock() {
        // newsType 1 fetches policy data, and any other value fetches industry data. Both paths
        // share the same adapter and views.
        if (newsType == 1) {
            loadPolicyData();
        } else {
            loadIndustryData();
        }
    }

    /**
     * A new loader and listener are built on every tap. The request uses (1, 10, 1), the same
     * arguments PolicyListFragment sends on its first load when its position is 1.
     */
    private void loadPolicyData() {
        PolicyLegislationListLoader policyLegislationLoader = new PolicyLegislationListLoader();
        policyLegislationLoader.setLoadListener(new LoaderListener() {
                                                    @Override
                                                    public void onLoadEnd(int pageflag, Object data) {
                                                        handlePolicyResult(pageflag, (PolicyLegislationListModel) data);
                                                    }

                                                    void handlePolicyResult(int pageflag, PolicyLegislationListModel listModel) {
                                                        // A null model, a null lists or an empty list
                                                        // returns without touching the cache or the views.
                                                        if (listModel == null || listModel.lists == null || listModel.lists.isEmpty())
                                                            return;

                                                        Logger.info("Load policy data end.");
                                                        Logger.debug(listModel.lists.toString());
                                                        // Stored under the key loadNews reads for type 1, so
                                                        // a later cache load shows this answer without a
                                                        // network request.
                                                        DBUtil.saveCache("K_CACHE_KEY_POLICY", listModel);

                                                        if (listModel != null && listModel.lists != null) {
                                                            Logger.info("Load news data successfully.");
                                                            newsRecyclerView.setVisibility(View.VISIBLE);
                                                            emptyView.setVisibility(View.GONE);

                                                            newsAdapter.setData(listModel.lists);
                                                            newsAdapter.notifyDataSetChanged();
                                                        } else {
                                                            newsRecyclerView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                    @Override
                                                    public void onLoadError(int pageflag, int errCode, String errMsg) {
                                                        Logger.e("Load policy data failed. errCode:" + errCode + ", errMsg:");
                                                        Logger.debug(errMsg);

                                                    }
                                                }
        );

        policyLegislationLoader.setRequestParams(1, 10, 1);
        policyLegislationLoader.reload();
    }

    /**
     * Mirrors loadPolicyData, but the last request argument is 2 and the cache key is the industry
     * one. 2 matches position 2 in PolicyListFragment.
     */
    private void loadIndustryData() {
        PolicyLegislationListLoader policyLegislationLoader = new PolicyLegislationListLoader();
        policyLegislationLoader.setLoadListener(new LoaderListener() {
                                                    @Override
                                                    public void onLoadEnd(int pageflag, Object data) {
                                                        handleIndustryResult(pageflag, (PolicyLegislationListModel) data);
                                                    }

                                                    void handleIndustryResult(int pageflag, PolicyLegislationListModel listModel) {
                                                        // An empty or missing answer caches nothing and
                                                        // leaves the empty view showing.
                                                        if (listModel == null || listModel.lists == null || listModel.lists.isEmpty())
                                                            return;

                                                        Logger.info("Load industry data end.");
                                                        // This is the key loadNews reads for every type
                                                        // other than 1.
                                                        DBUtil.saveCache("K_CACHE_KEY_INDUSTRY", listModel);
                                                        newsRecyclerView.setVisibility(View.VISIBLE);
                                                        emptyView.setVisibility(View.GONE);
                                                        newsAdapter.setData(listModel.lists);
                                                        newsAdapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onLoadError(int pageflag, int errCode, String errMsg) {
                                                        Logger.e("Load industry data failed. errCode:" + errCode + ", errMsg:");
                                                        Logger.debug(errMsg);

                                                    }
                                                }
        );
        policyLegislationLoader.setRequestParams(1, 10, 2);
        policyLegislationLoader.reload();
    }

    // Dragging past the end of the list opens the full news list page.
    @Override
    public void onDragEvent() {
        PageRouter.navigateTo(getActivity(), "/yidian/presenter/newslist");
    }
}
