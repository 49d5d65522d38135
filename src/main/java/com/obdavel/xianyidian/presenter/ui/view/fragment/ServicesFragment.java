/*
 * Shows two four-column grids of service entries and opens other pages when they are tapped. The
 * first grid holds a fixed list built here, and a tap is switched on the item's type code to log
 * events and navigate by route path. The second grid holds third-party tools loaded over the
 * network, falling back to a copy stored through DBUtil when the load reports an error, and a tap
 * opens the tool's link in a browser page. Both adapters are given the fragment's own list fields,
 * so the loaders refill those lists in place and then notify the adapter. Setup in initAll touches
 * the bound RecyclerViews, so it needs the views to be bound first.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ThirdToolsLoader;
import com.obdavel.xianyidian.model.params.ThirdTools;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.data.ServiceItem;
import com.obdavel.xianyidian.presenter.data.ThirdToolAdapter;
import com.obdavel.xianyidian.presenter.fragment.ServicesView;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.ui.view.adapter.ServiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentLayout(R.layout.fragment_services)
public class ServicesFragment extends BaseFragment implements ServicesView {

    @BindView(R.id.convenient_recycler)
    RecyclerView convenientRecyclerView;
    @BindView(R.id.third_party_recycler)
    RecyclerView thirdPartyRecyclerView;

    private ServiceAdapter convenientAdapter;
    private ThirdToolAdapter thirdPartyAdapter;
    /**
     * The same list object is passed to convenientAdapter, and click positions index into it, so
     * it must hold the same items in the same order as the adapter shows.
     */
    private List<ServiceItem> serviceItems = new ArrayList<>();
    /**
     * Given to thirdPartyAdapter's constructor; the loader callbacks clear and refill it, and the
     * click handler reads it by position.
     */
    private List<ThirdTools.ThirdTool> thirdTools = new ArrayList<>();
    /**
     * The last tool set from the network or from the cache; the error path overwrites it with the
     * cache read, which may leave it null.
     */
    private ThirdTools thirdToolsModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A boolean is no transition (support 28 throws "Invalid Transition types" when the tab is
        // added); the flag form of the call is the overlap setting.
        setAllowReturnTransitionOverlap(true);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        setupConvenientRecycler();
        setupThirdPartyRecycler();
    }

    private void setupConvenientRecycler() {
        // Four columns: the nine items built below fill rows of 4, 4 and 1.
        convenientRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        convenientAdapter = new ServiceAdapter(R.layout.item_services_service, buildServiceItems());
        convenientRecyclerView.setAdapter(convenientAdapter);
        convenientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.isFastClick()) {
                    // The adapter position is used directly as an index into serviceItems, which
                    // relies on both holding the same list.
                    onServiceItemClick(serviceItems.get(position));
                }
            }
        });
    }

    private void setupThirdPartyRecycler() {
        thirdPartyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        thirdPartyAdapter = new ThirdToolAdapter(R.layout.item_services_service, thirdTools);
        thirdPartyRecyclerView.setAdapter(thirdPartyAdapter);
        thirdPartyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.isFastClick()) {
                    ThirdTools.ThirdTool toolInfo = thirdTools.get(position);
                    // TextUtils.isEmpty is true for both null and "", so a tool without a link
                    // logs no event and opens no page.
                    if (!TextUtils.isEmpty(toolInfo.link)) {
                        // One name/link map goes to MobclickAgent, with a value of 0, and to
                        // EventTracker under the same event id third_tool_click.
                        HashMap<String, String> map_value = new HashMap<>();
                        map_value.put("tool_name", toolInfo.name);
                        map_value.put("tool_link", toolInfo.link);
                        // umeng统计
                        MobclickAgent.onEventValue(getActivity(), "third_tool_click", map_value, 0);
                        // 自建数据统计
                        EventTracker.onEvent(getActivity(), "third_tool_click", map_value);
                        // Passes the tool's name and link to the browser route.
                        PageRouter.navigateToBrowser(getActivity(), toolInfo.name, toolInfo.link);
                    }
                }
            }
        });
        // Started only after thirdPartyAdapter is assigned, because both callbacks call
        // notifyDataSetChanged on it.
        loadThirdTools();
    }

    private void loadThirdTools() {
        ThirdToolsLoader loader = new ThirdToolsLoader();
        loader.setLoadListener(new LoaderListener<ThirdTools>() {
            @Override
            public void onLoadEnd(int pageflag, ThirdTools data) {
                // A null payload or a null lists field is logged and returns without reading the
                // cache, so the grid keeps whatever it showed before.
                if (data == null || data.lists == null) {
                    Logger.e("Load third tools failed. data is null.");
                    return;
                }
                // 保存下数据
                DBUtil.saveCache("K_CACHE_KEY_THIRD_TOOLS", data);
                // 更新数据
                thirdToolsModel = data;
                // Cleared and refilled rather than reassigned, since this is the list object that
                // was handed to thirdPartyAdapter.
                thirdTools.clear();
                thirdTools.addAll(thirdToolsModel.lists);
                thirdPartyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("Load third tool failed, errCode:");
                Logger.log(errMsg);
                // 取数据库中的数据
                thirdToolsModel = (ThirdTools) DBUtil.getCache("K_CACHE_KEY_THIRD_TOOLS");
                if (thirdToolsModel != null && thirdToolsModel.lists != null) {
                    thirdTools.clear();
                    thirdTools.addAll(thirdToolsModel.lists);
                    thirdPartyAdapter.notifyDataSetChanged();
                }
            }
        });
        // Results reach the fragment only through the listener set above.
        loader.reload();
    }

    /**
     * Clearing first keeps a repeated call from adding duplicates. The third argument is the type
     * code that onServiceItemClick switches on, and display order differs from code order:
     * position 0 holds code 4 (trouble shooting) and position 7 holds code 12 (questionnaire).
     */
    private List<ServiceItem> buildServiceItems() {
        serviceItems.clear();
        serviceItems.add(new ServiceItem(R.string.trouble_shooting, R.drawable.ic_trouble_shooting, 4));
        serviceItems.add(new ServiceItem(R.string.scientific_knowledge, R.drawable.ic_scientific_knowledge, 1));
        serviceItems.add(new ServiceItem(R.string.handling_guideline, R.drawable.ic_handling_guideline, 2));
        serviceItems.add(new ServiceItem(R.string.route_planning, R.drawable.ic_route_planning, 3));
        serviceItems.add(new ServiceItem(R.string.piling_application, R.drawable.ic_pile_apply, 5));
        serviceItems.add(new ServiceItem(R.string.complaints, R.drawable.ic_feedback, 6));
        serviceItems.add(new ServiceItem(R.string.riders_activities, R.drawable.ic_riders_activities, 7));
        serviceItems.add(new ServiceItem(R.string.questionnaire, R.drawable.ic_questionnaire, 12));
        serviceItems.add(new ServiceItem(R.string.easy_to_move, R.drawable.ic_easy_tomove, 9));
        return serviceItems;
    }

    /**
     * Maps a type code to a route path, and a code with no case does nothing. Some cases log a
     * named event to both MobclickAgent and EventTracker before navigating, while others only
     * navigate.
     */
    private void onServiceItemClick(ServiceItem item) {
        switch (item.getType()) {
            case 4:
                MobclickAgent.onEvent(getContext(), "report_click");
                EventTracker.onEvent(getContext(), "report_click");
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/troubleReport");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "guileline_click");
                EventTracker.onEvent(getContext(), "guileline_click");
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/handingGuideline");
                break;
            case 3:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/routeplanning");
                break;
            case 5:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/peopleApplyBuild");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "scientific_click");
                EventTracker.onEvent(getContext(), "scientific_click");
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/scientificKnowledge");
                break;
            case 6:
                MobclickAgent.onEvent(getContext(), "feedback_click");
                EventTracker.onEvent(getContext(), "feedback_click");
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/complaints");
                break;
            case 7:
                MobclickAgent.onEvent(getContext(), "riders_activities_click");
                EventTracker.onEvent(getContext(), "riders_activities_click");
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/rideractivities");
                break;
            case 10:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/vehicleRescue");
                break;
            case 9:
                // Moving a car needs a logged-in user with a movecar_phone. With no user the tap
                // goes to login, and with an empty phone it goes to the bind-phone page. Only when
                // both are present does it open the easy-to-move page, and the early returns skip
                // that last step.
                User user = UserCache.getInstance().getUser();
                if (user == null) {
                    PageRouter.navigateToLogin(getActivity());
                    return;
                }
                if (TextUtils.isEmpty(user.movecar_phone)) {
                    PageRouter.navigateTo(getActivity(), "/yidian/presenter/bindPhone");
                    return;
                }
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/easyToMove");
                break;
            case 12:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/questionnaire");
                break;
            case 11:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/carMap");
                break;
            case 8:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/illegalInquiry");
                break;
            case 13:
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/userAgreement");
                break;
        }
    }

    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void onFragmentReady() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
