/*
 * Lists the charging piles of a station and refreshes them when the user pulls to refresh. The
 * first load runs after the activity is created, and each load fetches the whole list for the
 * station id. A successful non-empty result replaces the adapter's data, and an error empties it.
 * Both paths stop the refresh spinner. showCallDialog confirms a phone call and then requests the
 * call permission, dialing the saved number once it is granted.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.common.widget.dialog.DialogButtonListener;
import com.obdavel.xianyidian.common.widget.dialog.MessageDialog;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileColletionLoader;
import com.obdavel.xianyidian.model.params.PilesStateModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseFragment;
import com.obdavel.xianyidian.module.pilemap.adapter.PileStateAdapter;
import com.obdavel.xianyidian.presenter.widget.PermissionTipDialog;
import com.obdavel.xianyidian.presenter.widget.PermissionType;

/**
 * 站点详情的充电桩列表
 */
@Deprecated
@SuppressLint("ValidFragment")
public class PileStateFragment extends YdBaseFragment {


    @BindView(R.id.listview)
    ListView listview;

    private PileStateAdapter adapter;
    @BindView(R.id.pile_swipe_refresh_layout)
    SwipeRefreshLayout pileSwipeRefreshLayout;

    private StationDetailModel station;

    /**
     * This is written by showCallDialog and read later by the permission callback, so it holds the
     * last number that was confirmed.
     */
    private String phoneNumber;

    public static final int ACTION_CALL = 0;

    /**
     * -1 means no action is pending, and a confirmed call sets it to ACTION_CALL.
     */
    private int pendingAction = -1;


    public PileStateFragment(StationDetailModel sdModel) {
        this.station = sdModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pile_state, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        initView();
        loadPileStates();
    }

    private void initView() {
        // The adapter is given this fragment as its constructor argument.
        adapter = new PileStateAdapter(this);
        listview.setAdapter(adapter);

        pileSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPileStates();
            }
        });
    }

    private void loadPileStates() {
        // Without a station or a station id, no request is made at all.
        if (station != null && !TextUtils.isEmpty(station.station_id)) {
            PileColletionLoader loader = new PileColletionLoader(station.station_id);
            loader.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int i, Object o) {
                    PilesStateModel pilesStateModel = (PilesStateModel) o;
                    handlePiles(i, pilesStateModel);
                }

                public void handlePiles(int pageflag, PilesStateModel model) {
                    if (model != null) {
                        // A null model or an empty pile list leaves the rows already shown
                        // untouched, instead of clearing them.
                        if (model.piles != null && model.piles.size() > 0) {
                            adapter.setData(model.piles);
                        }
                    }
                    pileSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    pileSwipeRefreshLayout.setRefreshing(false);
                    // Passing null here replaces the shown piles after a failed load.
                    adapter.setData(null);
                }
            });
            loader.reload();
        }
    }

    public void showCallDialog(String phoneNumber) {
        // An empty or null number opens no dialog and keeps the previously stored number.
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = phoneNumber;
            MessageDialog messageDialog = new MessageDialog("请确认拨打挪车电话进行沟通", null, null,
                    new String[]{"取消", "确定"}, null, getActivity(), MessageDialog.DialogStyle.Alert, new DialogButtonListener() {
                @Override
                public void onButtonClick(Object o, int position) {
                    switch (position) {
                        // Position 1 is the second button, the confirm one, and any other position
                        // dismisses without acting.
                        case 1:
                            pendingAction = ACTION_CALL;
                            requestCallPermission();
                            break;
                        default:
                            break;
                    }
                }
            });
            messageDialog.show();
        }
    }

    private void requestCallPermission() {
        // The callback reads the phoneNumber field when it runs, not when it is created, so it
        // dials whatever number was stored last.
        PermissionTipDialog.requestPermission(getActivity(), getFragmentManager(), PermissionType.CALL,(() ->ActivityLauncher.callPhone(getActivity(), phoneNumber)));
    }
}
