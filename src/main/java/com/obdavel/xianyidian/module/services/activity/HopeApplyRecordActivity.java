/*
 * Shows the user's wish application records as a list loaded ten at a time. onCreate requests page
 * 1, and each load-more event asks the same loader for pageIndex. Results come back through
 * onLoadEnd into onRecordsLoaded, which appends them to the adapter and updates the footer.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.HopeApplyRecordLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.HopeApplyRecordListModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.services.adapter.HopeApplyRecordAdapter;

/**
 * 心愿申请记录
 */

public class HopeApplyRecordActivity extends YdBaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener<HopeApplyRecordListModel> {

    private LoadMoreListView recordList;
    /**
     * Next page to request, starting at 1; advanced in onRecordsLoaded, not when the request is
     * sent.
     */
    private int pageIndex = 1;
    private HopeApplyRecordLoader recordLoader;
    private HopeApplyRecordAdapter recordAdapter;

    @Override
    public void onLoadMore() {
        // The page size of 10 must match the size check in onRecordsLoaded, which uses it to tell
        // whether more pages exist.
        recordLoader.setRequestParams(pageIndex, 10);
        recordLoader.reload();
    }

    @Override
    public void onLoadEnd(int pageFlag, HopeApplyRecordListModel content) {
        onRecordsLoaded(pageFlag, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hope_apply_record);
        recordList = (LoadMoreListView) findViewById(R.id.listview);
        recordAdapter = new HopeApplyRecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        recordList.setOnloadMoreListener(this);
        if (recordLoader == null) {
            recordLoader = new HopeApplyRecordLoader();
        }
        // 发送请求
        recordLoader.setRequestParams(pageIndex, 10);
        recordLoader.setLoadListener(this);
        recordLoader.reload();
        setTopTitle("");
    }


    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    public void onRecordsLoaded(int pageFlag, HopeApplyRecordListModel hopeApplyListModel) {
        boolean hasMore = true;
        // A pageFlag of 3 leaves pageIndex unchanged, so the same page number is requested next
        // time.
        if (pageFlag != 3) {
            pageIndex++;
        }
        if (hopeApplyListModel != null && hopeApplyListModel.lists != null) {
            recordAdapter.addRecords(hopeApplyListModel.lists);
            // Example: a page of 7 records ends paging. A full page of 10 keeps it on, even if the
            // next page is empty. A null list also keeps it on.
            if (hopeApplyListModel.lists.size() < 10) {
                hasMore = false;
            }
        }
        recordList.updateFooter(hasMore);
    }

    @Override
    public void onLoadError(int p, int i, String s) {
        // On error, pageIndex is not advanced, and the footer stays in load-more state so the same
        // page is retried.
        recordList.updateFooter(true);
    }

    /**
     * Entry point for other screens; opens this list with the slide transition.
     */
    public static void startRecordActivity(FragmentActivity activity){
        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, HopeApplyRecordActivity.class));
    }
}
