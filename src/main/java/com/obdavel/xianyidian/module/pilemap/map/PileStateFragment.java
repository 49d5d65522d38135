/*
 * Lists the charging piles of one station with pull-to-refresh, and offers a confirmed phone call.
 * The station arrives through the constructor. Once the activity is created, the adapter and
 * refresh listener are set up before the first load, so a refresh reuses the same loadPiles path.
 * Each load builds a fresh PileColletionLoader for the station id and sends its result to the
 * adapter. confirmCall takes a number from outside, asks for confirmation in a dialog, then
 * requests the CALL_PHONE permission before dialing.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.Manifest;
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

import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileColletionLoader;
import com.obdavel.xianyidian.model.params.PilesStateModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseFragment;
import com.obdavel.xianyidian.module.pilemap.adapter.PileStateAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

@SuppressLint("ValidFragment")
public class PileStateFragment extends YdBaseFragment {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pile_swipe_refresh_layout)
    SwipeRefreshLayout pileSwipeRefreshLayout;

    private PileStateAdapter pileAdapter;
    /**
     * Set only by the one-argument constructor. A fragment built with the empty constructor keeps
     * null here, and loadPiles then requests nothing.
     */
    private StationDetailModel stationDetail;
    private String phoneNumber;

    /**
     * Changed to REQUEST_CODE_CALL when the user confirms a call.
     */
    private int callState = -1;
    public static final int REQUEST_CODE_CALL = 0x0;

    public PileStateFragment() {
    }

    public PileStateFragment(StationDetailModel sdModel) {
        stationDetail = sdModel;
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
        initViews();

        //piles
        loadPiles();
    }

    private void initViews() {
        // listview
        pileAdapter = new PileStateAdapter(this);
        listview.setAdapter(pileAdapter);

        pileSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPiles();
            }
        });

    }

    private void loadPiles() {
        // Both a station and a non-empty station_id are needed before any request is made.
        if (stationDetail != null && !TextUtils.isEmpty(stationDetail.station_id)) {
            PileColletionLoader loader = new PileColletionLoader(stationDetail.station_id);
            loader.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag, Object o) {
                    onPilesLoaded(pageflag, (PilesStateModel) o);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    // On error the spinner stops and the adapter is handed null.
                    pileSwipeRefreshLayout.setRefreshing(false);
                    pileAdapter.setData(null);
                }

                public void onPilesLoaded(int pageflag, PilesStateModel model) {
                    // A null or empty result leaves the previously shown piles in place; only the
                    // spinner is stopped.
                    if (model != null && model.piles != null && model.piles.size() > 0) {
                        pileAdapter.setData(model.piles);
                    }
                    pileSwipeRefreshLayout.setRefreshing(false);
                }
            });
            // The listener is attached before reload starts the request, so both callbacks are
            // already wired.
            loader.reload();
        }
    }


    public void confirmCall(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // The number is kept in a field because the permission callback runs later and dials
        // whatever this field holds at that time.
        this.phoneNumber = phoneNumber;
        new ActionSheetDialog("请确认拨打挪车电话进行沟通", null, null,
                new String[]{"取消", "确定"}, null, getActivity(),
                ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object o, int position) {
                // Position 1 is the second button, "确定". Position 0, "取消", matches no case and
                // does nothing.
                switch (position) {
                    case 1:
                        callState = REQUEST_CODE_CALL;
                        requestCallPermission();
                        break;
                }
            }
        }).show();

    }

    private void requestCallPermission() {
        // On grant it dials the stored phoneNumber from the host activity. On denial it only shows
        // a toast.
        PermissionRequest.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted((data) -> ActivityUtils.callPhone(getActivity(), phoneNumber))
                .onDenied((data) -> ToastUtil.show("电话权限被禁止"))
                .start();
    }


}
