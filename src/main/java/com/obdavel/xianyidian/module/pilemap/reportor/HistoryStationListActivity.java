/*
 * Shows the user's reported charging stations in a list and lets them ask for one to be deleted.
 * SiteListLoader fills a PileAdapter once, at creation. Delete requests arrive as SiteEvent over
 * EventBus: an event marked for refresh that carries a report id opens a confirmation dialog.
 * Confirming sends a DeleteSiteLoader request, and its success dialog closes the screen.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.DeleteSiteLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.SiteListLoader;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.model.params.SiteList;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.PileAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryStationListActivity extends YdBaseActivity {
    @BindView(R.id.listview)
    ListView listview;

    private PileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTopTitle("站点列表");
        initHelpers();
    }

    private void initHelpers() {
        // The adapter is attached before loading so the loaded sites can be added to it directly.
        adapter = new PileAdapter(this);
        listview.setAdapter(adapter);
        loadSiteList();
    }

    private void loadSiteList() {
        SiteListLoader loader = new SiteListLoader();
        loader.load(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object obj) {
                showSiteList(pageflag, (SiteList) obj);
            }

            @Override
            public void onLoadError(int pageflag, int ecode, String emsg) {
                ToastUtil.show(TextUtils.isEmpty(emsg) ? "获取信息失败" : emsg);
            }

            public void showSiteList(int pageflag, SiteList result) {
                // A null result or null list is ignored, leaving the list as it was; sites are
                // appended to the adapter.
                if (result != null && result.lists != null) adapter.addSites(result.lists);
            }
        });
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reloaderReq(final SiteEvent event) {
        // Events without the refresh flag, or with an empty report id, do nothing.
        if (!event.isRefresh()) return;
        if (!TextUtils.isEmpty(event.getReportId())) {
            showDeleteConfirm(event);
        }
    }

    public void showDeleteConfirm(final SiteEvent event) {
        // Index -1 comes from the cancel button, passed as the third argument, and index 0 from
        // the first entry of the extra-button array.
        ActionSheetDialog dialog = new ActionSheetDialog("提示", "请确认删除此充电站点?", "取消", new String[]{"确认"}, null, this, ActionSheetDialog.DialogStyle.Alert,
                new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object caller, int index) {
                        switch (index) {
                            case -1:
                                hideDialog();
                                break;
                            case 0:
                                // The request is sent and the dialog hidden without waiting; the
                                // loader listener reports the outcome later.
                                deleteSite(event.getReportId());
                                hideDialog();
                                break;
                        }
                    }
                });
        dialog.show();
    }

    public void deleteSite(String reportId) {
        DeleteSiteLoader loader = new DeleteSiteLoader(reportId);
        loader.load(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object obj) {
                // The returned object is cast but not used; success only shows the confirmation
                // dialog.
                onDeleteSucceeded(pageflag, (SiteList) obj);
            }

            @Override
            public void onLoadError(int pageflag, int ecode, String emsg) {
                ToastUtil.show(TextUtils.isEmpty(emsg) ? "提交失败" : emsg);
            }

            public void onDeleteSucceeded(int pageflag, SiteList result) {
                showDeleteSuccess();
            }
        });
    }

    private void showDeleteSuccess() {
        new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持!后台审核后正式生效！", "确定", null, null, activity,
                ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object caller, int index) {
                // Only index -1 closes the screen; here that is the single confirm button, passed
                // in the same position as the cancel button above.
                if (index == -1) {
                    ActivityUtils.finishWithSlide(activity);
                }
            }
        }).show();
    }
}
