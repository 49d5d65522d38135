/*
 * Runs the screen where a user rates a charging pile or station with stars, tags and optional
 * text, then publishes the comment. A start method puts either a StationDetailModel or a BillInfo
 * extra on the intent; initTitleBar reads one of the two to fill the header, and the same one
 * later picks the publish target. The tag groups arrive asynchronously in tagInfos. Each StarEvent
 * maps the star value to a score and a tag group through showLevel. submit validates the input and
 * builds a CommentPublish; success posts a CommentsEvent and closes the screen, while an error
 * clears the submitting flag so the user can retry.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.StarViewLayout;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.CommentPublish;
import com.obdavel.xianyidian.data.network.loader.GetTagsLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.CommentsEvent;
import com.obdavel.xianyidian.model.event.StarEvent;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationDetailsBean;
import com.obdavel.xianyidian.model.params.TagsInfoModel;
import com.obdavel.xianyidian.module.pilemap.adapter.FlowTagAdapter;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 电桩评论界面
 */
@ContentLayout(value = R.layout.activity_comment)
public class CommentPileActivity extends BaseActivity {

    @BindView(R.id.img_pile)
    ImageView imgPile;
    @BindView(R.id.tv_pilename)
    TextView tvPileName;
    @BindView(R.id.star_view)
    StarViewLayout mStar;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * No adapter is set here until showLevel runs, so the tag area stays empty until a star level
     * is chosen.
     */
    @BindView(R.id.grid_comment)
    TagFlowLayout gridComment;
    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Created with an empty list. showLevel swaps its tags per level, and submit reads the
     * selection back from it as a single string.
     */
    private FlowTagAdapter tagAdapter;
    /**
     * Filled from the StationDetailModel extra. billInfo is read only when this is null, so at
     * most one of the two is set.
     */
    private StationDetailModel stationDetail;

    /**
     * Stays null until GetTagsLoader returns. showLevel indexes it by level 0 to 4, so it needs
     * five groups for the top level.
     */
    private List<TagsInfoModel> tagInfos;
    /**
     * Stays null when there is neither a station id nor a pile id with a bill or session id, and
     * then no request is sent.
     */
    private CommentPublish publisher = null;

    /**
     * Ranges from 1 to 5 once showLevel runs. It stays 0 until a matching StarEvent arrives.
     */
    private int score;
    private String tagIds;
    private String commentText;
    /**
     * Blocks repeated submits while a request is in flight. It becomes true after validation
     * passes and is reset only by the error callback.
     */
    private boolean submitting = false;
    private RecordListModel.BillInfo billInfo;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("评论电桩");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Registration lets starValueLogic receive StarEvent. onDestroy removes it.
        EventBus.getDefault().register(this);
        initListeners();
    }

    private void initListeners() {
        mStar.setStarValue(0f, false, true);
        tagAdapter = new FlowTagAdapter(this, new ArrayList<>());
        // The selection lives in the adapter, not the layout, which is why submit asks tagAdapter
        // for it.
        gridComment.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 更新选中数据
                tagAdapter.selectTag(position);
                tagAdapter.notifyDataChanged();
                return false;
            }
        });

        // initTitleBar only reads intent extras. loadTags starts a network fetch whose result may
        // arrive after the first star event.
        initTitleBar();
        loadTags();
    }

    /**
     * Only a BillInfo extra is attached, so initTitleBar takes its billInfo branch.
     */
    public static void start(Activity context, RecordListModel.BillInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BillInfo", info);
        ActivityUtils.startActivityWithSlide(context, new Intent(context, CommentPileActivity.class).putExtras(bundle));
    }

    /**
     * Comment on a station that the detail page holds as a StationDetailsBean: its id, title and
     * pictures go in as the StationDetailModel extra that initTitleBar reads.
     */
    public static void start(Activity context, StationDetailsBean bean) {
        StationDetailModel station = new StationDetailModel();
        station.station_id = bean.getStation_id();
        station.title = bean.getTitle();
        // The list is copied into an ArrayList. A null stays null, which makes initTitleBar show
        // the default picture.
        station.pics = bean.getPics() == null ? null : new ArrayList<>(bean.getPics());
        Bundle bundle = new Bundle();
        bundle.putSerializable("StationDetailModel", station);
        ActivityUtils.startActivityWithSlide(context, new Intent(context, CommentPileActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.tv_posted)
    public void onSubmit() {
        submit();
    }

    @OnClick(R.id.tv_trouble)
    public void onTrouble() {
        PageRouter.navigateTo(this, "/yidian/presenter/troubleReport");
    }

    // 星级值两档对应一个评分等级和一组标签
    @Subscribe
    public void starValueLogic(StarEvent event) {
        // Two star values share each level. For example, value 7 calls showLevel(2, 3, …), which
        // uses tag group index 2 and score 3. Values outside 2 to 11 only reveal the tip.
        tvSelectTip.setVisibility(View.VISIBLE);
        Integer starVal = event.getStar_value();
        if (starVal == 2 || starVal == 3) {
            showLevel(0, 1, getString(R.string.star1));
        } else if (starVal == 4 || starVal == 5) {
            showLevel(1, 2, getString(R.string.star2));
        } else if (starVal == 6 || starVal == 7) {
            showLevel(2, 3, getString(R.string.star3));
        } else if (starVal == 8 || starVal == 9) {
            showLevel(3, 4, getString(R.string.star4));
        } else if (starVal == 10 || starVal == 11) {
            showLevel(4, 5, getString(R.string.star5));
        }
    }

    /**
     * position indexes tagInfos, and score is kept for the publish request. The adapter is
     * reattached on every call.
     */
    private void showLevel(int position, int score, String level) {
        this.score = score;
        tvExplain.setText(level);
        gridComment.setAdapter(tagAdapter);
        // 标签尚未加载
        if (tagInfos == null)
            return;
        // The adapter's tags are replaced with the chosen level's group.
        tagAdapter.setTags(tagInfos.get(position).tags);
        gridComment.invalidate();
    }

    private void initTitleBar() {

        // Both start methods attach a bundle, so getExtras() is non-null when the screen is opened
        // through them.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        if (stationDetail == null) {
            billInfo = (RecordListModel.BillInfo) getIntent().getExtras().getSerializable("BillInfo");
            Logger.dump(billInfo);
        }
        if (stationDetail == null) {
            if (billInfo != null) {
                if (TextUtils.isEmpty(billInfo.station_pic)) {
                    imgPile.setImageResource(R.drawable.pile_detail_default);
                } else {
                    ImageLoader.getInstance().displayImage(billInfo.station_pic, imgPile);
                }
                if (!TextUtils.isEmpty(billInfo.title)) {
                    tvPileName.setText(billInfo.title);
                }
            } else {
                imgPile.setImageResource(R.drawable.pile_detail_default);
            }
        } else {
            // Only the first picture is used. A null list, an empty list or an empty first URL all
            // fall back to the default drawable.
            if (stationDetail.pics == null || stationDetail.pics.size() == 0 || TextUtils.isEmpty(stationDetail.pics.get(0))) {
                imgPile.setImageResource(R.drawable.pile_detail_default);
            } else {
                ImageLoader.getInstance().displayImage(stationDetail.pics.get(0), imgPile);
            }
            if (!TextUtils.isEmpty(stationDetail.title)) {
                tvPileName.setText(stationDetail.title);
            }
        }
    }

    /**
     * The input is captured into fields before the checks so that showSoftInput and the publish
     * constructors can read it.
     */
    public void submit() {
        if (submitting)
            return;

        tagIds = tagAdapter.getSelectedTags();
        commentText = etComment.getText().toString().trim();

        // The checks run in order and only the first failure is toasted. For example, no tags and
        // 200 characters of text shows only the tag message.
        if ((int) mStar.getValue() == -1) {
            ToastUtil.show("请先进行星级评价");
        } else if (TextUtils.isEmpty(tagIds)) {
            ToastUtil.show("请选择符合的标签完成评价");
        } else if (commentText.length() > 140) {
            ToastUtil.show("不能超过140个字");
        } else {
            // The flag is set before the request is built so that taps during the request return
            // early.
            submitting = true;
            showSoftInput();
        }

    }

    private void showSoftInput() {
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        // A station id wins. Otherwise a pile id is used, paired with bill_id when present and
        // otherwise with session_id. The bill variant passes two extra "0" arguments.
        if (stationDetail != null && !TextUtils.isEmpty(stationDetail.station_id))
            publisher = new CommentPublish(stationDetail.station_id, tagIds, "0",
                    "0", commentText, score, location);
        else if (billInfo != null && !TextUtils.isEmpty(billInfo.pile_id)) {
            if (!TextUtils.isEmpty(billInfo.bill_id)) {
                //计费
                publisher = new CommentPublish(tagIds, billInfo.pile_id, billInfo.bill_id, "0", "0", commentText, score, location);
            } else if (!TextUtils.isEmpty(billInfo.session_id)) {
                publisher = new CommentPublish(tagIds, billInfo.pile_id, billInfo.session_id, commentText, score, location);
            }
        }
        // When no branch matched, the method ends without a request.
        if (publisher != null)
            sendComment(publisher);
    }

    private void sendComment(CommentPublish loader) {
        // The error callback resets submitting so the user can retry. The success callback leaves
        // it set because the activity finishes.
        loader.setLoadListener(new LoaderListener<BaseData>() {

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // errMsg is logged on its own line after the code.
                Logger.error("Push comment failed. errCode:" + errCode + ", errMsg:");
                Logger.info(errMsg);
                submitting = false;
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                } else {
                    ToastUtil.show("提交失败，请检查您的网络连接");
                }
            }

            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                ToastUtil.show("提交成功");
                EventTracker.onEvent(activity, "comment");
                // bill_id takes priority here as well. The station event is posted only when a
                // station was supplied.
                if (billInfo != null && !TextUtils.isEmpty(billInfo.bill_id))
                    EventBus.getDefault().post(new CommentsEvent(billInfo.bill_id));
                else if (stationDetail != null)
                    EventBus.getDefault().post(new CommentsEvent(stationDetail.station_id, true));

                // Closes this screen after the event is posted.
                ActivityUtils.finishWithSlide(activity);
            }
        });
        loader.reload();
    }

    /**
     * Errors are ignored, leaving tagInfos null. showLevel then attaches the adapter but returns
     * before setting any tags.
     */
    private void loadTags() {
        GetTagsLoader loader = new GetTagsLoader();
        loader.setLoadListener(new LoaderListener<TagsInfoModel>() {

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }

            @Override
            public void onLoadEnd(int pageflag, TagsInfoModel model) {
                Logger.dump(model);
                // Tags already on screen are not refreshed. The new groups show on the next star
                // event.
                tagInfos = model.taginfo;
            }
        });
        loader.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("评论界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评论界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initAll so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

}
