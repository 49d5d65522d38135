/*
 * Displays the first rider report of a station (avatar, name, time, optional title and text, pile
 * number, agree and disagree counts) and lets a logged-in user vote on it. setRiderData fills the
 * views and keeps the report in reportInfo. The click handler checks that report before calling
 * vote, which sends the request through UpDownLoader. On reply, vote updates the report's vote
 * state and counts along with the icons. The click path reads reportInfo, so setRiderData must
 * have been called with a non-empty report list before any button is tapped.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.UpDownLoader;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.UpDownModel;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

public class StationDetailRiderTipModule extends LinearLayout {

    @BindView(R.id.riders_tip_img_avatar)
    CircleImageView ridersTipImgAvatar;
    @BindView(R.id.riders_tip_time)
    TextView ridersTipTime;
    @BindView(R.id.riders_tip_name)
    TextView ridersTipName;
    @BindView(R.id.charge_supervisor_logo)
    TextView chargeSupervisorLogo;
    @BindView(R.id.riders_tip_title)
    TextView ridersTipTitle;
    @BindView(R.id.riders_tip_content)
    TextView ridersTipContent;
    @BindView(R.id.riders_tip_agree_count)
    TextView ridersTipAgreeCount;
    @BindView(R.id.riders_tip_agree_btn)
    LinearLayout ridersTipAgreeBtn;
    @BindView(R.id.riders_tip_disagree_count)
    TextView ridersTipDisagreeCount;
    @BindView(R.id.riders_tip_disagree_btn)
    LinearLayout ridersTipDisagreeBtn;
    @BindView(R.id.riders_tip_disagree_icon)
    ImageView ridersTipDisagreeIcon;
    @BindView(R.id.riders_tip_agree_icon)
    ImageView ridersTipAgreeIcon;
    @BindView(R.id.riders_tip_pile_no)
    TextView ridersTipPileNo;

    private Context context;
    private StationDetailModel model;
    /**
     * Holds the report currently shown. vote changes its upstate, up and down fields in place, so
     * later clicks see the latest state.
     */
    private StationDetailModel.ReportInfo reportInfo;

    public StationDetailRiderTipModule(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public StationDetailRiderTipModule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public StationDetailRiderTipModule(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void setRiderData(StationDetailModel model) {
        // A null model, or a null or empty report list, hides the whole module and leaves the
        // previous reportInfo untouched.
        if (model == null || model.report == null || model.report.isEmpty()) {
            setVisibility(GONE);
        } else {
            this.model = model;
            // Only the first report is shown.
            this.reportInfo = model.report.get(0);

            ImageLoader.getInstance().displayImage(reportInfo.head, ridersTipImgAvatar, ImageOptions.avatarOptions);
            ridersTipName.setText(reportInfo.name);
            // create_time is in seconds and is scaled to milliseconds, so 60 becomes 60000.
            ridersTipTime.setText(TimeUtils.formatDateTime(reportInfo.create_time * 1000L));
            chargeSupervisorLogo.setVisibility(reportInfo.is_super == 1 ? VISIBLE : GONE);

            ridersTipTitle.setText(reportInfo.othertitle);

            ridersTipContent.setText(reportInfo.text);

            // Title and text are hidden when they hold only whitespace, so a report with a blank
            // title shows just its content.
            ridersTipTitle.setVisibility(TextUtils.isEmpty(reportInfo.othertitle.trim()) ? GONE : VISIBLE);
            ridersTipContent.setVisibility(TextUtils.isEmpty(reportInfo.text.trim()) ? GONE : VISIBLE);
            ridersTipAgreeCount.setText("" + reportInfo.up);
            ridersTipDisagreeCount.setText("" + reportInfo.down);

            if(TextUtils.isEmpty(reportInfo.pile_no)) {
                ridersTipPileNo.setText("");
            } else {
                ridersTipPileNo.setText("充电桩编码：" +reportInfo.pile_no);
            }

            //1点赞 2拍砖
            if (reportInfo.upstate == 1) {
                ridersTipAgreeIcon.setImageResource(R.drawable.comment_praise_click);
                ridersTipDisagreeIcon.setImageResource(R.drawable.comment_trample);
            } else if (reportInfo.upstate == 2) {
                ridersTipAgreeIcon.setImageResource(R.drawable.comment_praise);
                ridersTipDisagreeIcon.setImageResource(R.drawable.comment_trample_click);
            } else {
                ridersTipAgreeIcon.setImageResource(R.drawable.comment_praise);
                ridersTipDisagreeIcon.setImageResource(R.drawable.comment_trample);
            }
            setVisibility(VISIBLE);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_station_detail_rider_tip, this, true);
        // The background is set in code after inflating. ButterKnife.bind runs last so the bound
        // fields refer to the views just added.
        setBackgroundResource(R.color.white);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.riders_tip_agree_btn, R.id.riders_tip_disagree_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riders_tip_agree_btn:
                // A click is dropped when isFastClick or verfyIsLogin returns true. Agree is
                // refused while the current vote is 2 (and disagree while it is 1), so a user must
                // undo one vote before casting the other.
                if (CommonUtils.isFastClick()) return;
                if (UserCache.getInstance().verfyIsLogin(context)) return;
                if (reportInfo.upstate == 2) {
                    ToastUtil.show("请先取消拍砖");
                    return;
                }
                vote(1);
                break;
            case R.id.riders_tip_disagree_btn:
                if (CommonUtils.isFastClick()) return;
                if (UserCache.getInstance().verfyIsLogin(context)) return;
                if (reportInfo.upstate == 1) {
                    ToastUtil.show("请先取消点赞");
                    return;
                }
                vote(2);
                break;
        }
    }

    private void vote(final int state) {
        // The state passed in is the button tapped, 1 for agree and 2 for disagree, and the
        // reply's type becomes the new upstate.
        UpDownLoader loader = new UpDownLoader(3, reportInfo.report_id, state);
        loader.setLoadListener(new LoaderListener<UpDownModel>() {
            @Override
            public void onLoadEnd(int pageflag, UpDownModel model) {
                if (model != null) {

                    reportInfo.upstate = model.type;
                    switch (state) {
                        case 1:
                            // A reply type of 0 removes the vote, and a type equal to the button's
                            // state casts it. For example, with up at 4 and upstate 1, tapping
                            // agree and getting type 0 sets up to 3 and the plain icon. Any other
                            // type changes neither the count nor the icon.
                            if (model.type == 0) {
                                ridersTipAgreeCount.setText("" + (--reportInfo.up));
                                ridersTipAgreeIcon.setImageResource(R.drawable.comment_praise);
                            } else if (model.type == 1) {
                                ridersTipAgreeCount.setText("" + (++reportInfo.up));
                                ridersTipAgreeIcon.setImageResource(R.drawable.comment_praise_click);
                            }
                            break;
                        case 2:
                            if (model.type == 0) {
                                ridersTipDisagreeCount.setText("" + (--reportInfo.down));
                                ridersTipDisagreeIcon.setImageResource(R.drawable.comment_trample);
                            } else if (model.type == 2) {
                                ridersTipDisagreeCount.setText("" + (++reportInfo.down));
                                ridersTipDisagreeIcon.setImageResource(R.drawable.comment_trample_click);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failure only shows a toast, and reportInfo and the views stay as they were.
                switch (state) {
                    case 1:
                        ToastUtil.show("点赞失败");
                        break;
                    case 2:
                        ToastUtil.show("拍砖失败");
                        break;
                }
            }
        });
        // Starts the request; the result arrives through the listener set above.
        loader.reload();
    }
}
