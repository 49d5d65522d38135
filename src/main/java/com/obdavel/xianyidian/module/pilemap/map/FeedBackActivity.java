/*
 * Collects a problem report for one charging station whose id arrives as the "station_id" extra.
 * On start it fetches two question lists from the server and renders each entry as a CheckBox, one
 * group for station problems and one for pile problems, while a two-tab indicator decides which
 * group is visible. The user adds a description and up to three pictures. Submit validates the
 * current tab's ticks, uploads the compressed pictures, then hands the returned URLs to one
 * QuestionSaveLoader that posts the report, with this activity as that loader's listener receiving
 * success or failure.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.widget.magicindicator.FragmentContainerHelper;
import com.obdavel.common.widget.magicindicator.MagicIndicator;
import com.obdavel.common.widget.magicindicator.buildins.UIUtil;
import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.loader.GetPileQuestionsLoader;
import com.obdavel.xianyidian.data.network.loader.GetSiteQuestionsLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.QuestionSaveLoader;
import com.obdavel.xianyidian.data.network.loader.UploadPhotosLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.FeedBackMode;
import com.obdavel.xianyidian.model.params.UploadPhotosModel;
import com.obdavel.xianyidian.module.pilemap.adapter.PictureGridAdapter;
import com.obdavel.xianyidian.module.pilemap.listener.AddPicClickListener;
import com.obdavel.xianyidian.module.pilemap.listener.PictureItemClickListener;
import com.obdavel.xianyidian.module.view.FeedBackNavigatorAdapter;
import com.obdavel.xianyidian.module.view.FullyGridLayoutManager;
import butterknife.ButterKnife;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站问题反馈
 *
 */
@ActivityLayout(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity implements LoaderListener, FeedBackNavigatorAdapter.OnIndexSelectedListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.ll_station_problem)
    LinearLayout llStationProblem;

    @BindView(R.id.ll_pile_problem)
    LinearLayout llPileProblem;

    @BindView(R.id.et_pile_num)
    EditText etPileNum;



    /**
     * Holds the selected tab index; shared by the navigator adapter and the indicator so both show
     * the same tab.
     */
    private FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();
    private PictureGridAdapter imageAdapter;
    /**
     * Mutated in place by onActivityResult; assigning a new list would leave the adapter and click
     * listener on the old one.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private String stationId;
    /**
     * Created on the first submit and reused by later attempts, always with this activity as
     * listener.
     */
    private QuestionSaveLoader questionSaveLoader;

    @BindView(R.id.tv_over_stop)
    TextView tvOverStop;

    /**
     * Only questionSaveLoader reports here; the question and upload loaders have their own
     * listeners, so any result is a finished report submission.
     */
    @Override
    public void onLoadEnd(int pageflag, Object results) {
        onSubmitSuccess(pageflag, (BaseData) results);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("问题反馈");
    }
    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Views must be bound before loadQuestions and initIndicator fill and configure the bound
        // layouts.
        ButterKnife.bind(this);
        loadQuestions();
        initIndicator();
    }

    private void loadQuestions() {
        stationId = getIntent().getStringExtra("station_id");
        // finish only schedules closing, so both question requests below are still started after
        // the toast.
        if (stationId == null) {
            Toast.makeText(this, "该场站不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        // 获取充电站问题列表
        GetSiteQuestionsLoader sitQuestion = new GetSiteQuestionsLoader();
        sitQuestion.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object results) {
                FeedBackMode model = (FeedBackMode) results;
                showStationQuestions(pageflag, model);
            }

            /**
             * 展示充电站问题列表
             */
            public void showStationQuestions(int pageflag, FeedBackMode model) {
                // Station questions are appended in server order after any existing children of
                // the group.
                if (model != null && model.list != null && model.list.size() != 0) {
                    for (int i = 0; i < model.list.size(); i++) {
                        String questionContent = model.list.get(i);
                        CheckBox checkBox = new CheckBox(FeedBackActivity.this);
                        checkBox.setButtonDrawable(R.drawable.selector_radiobutton);
                        checkBox.setCompoundDrawablePadding(DensityUtil.dip2px(getApplicationContext(), 10));
                        // Start padding 10dp, top, end and bottom 5dp, each converted to pixels.
                        checkBox.setPaddingRelative(DensityUtil.dip2px(getApplicationContext(), 10), DensityUtil.dip2px(getApplicationContext(), 5), DensityUtil.dip2px(getApplicationContext(), 5), DensityUtil.dip2px(getApplicationContext(), 5));
                        checkBox.setGravity(Gravity.CENTER_VERTICAL);
                        checkBox.setTextColor(Color.parseColor("#333333"));
                        checkBox.setTextSize(13);
                        checkBox.setText(questionContent);
                        llStationProblem.addView(checkBox);
                    }
                } else {
                    Toast.makeText(FeedBackActivity.this, "充电站问题返回数据为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // The code and message are joined with no separator, e.g. 500 and "fail" show as
                // "500fail".
                Toast.makeText(FeedBackActivity.this, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        sitQuestion.reload();

        /**
         * 获取充电桩问题列表
         */
        GetPileQuestionsLoader pileQuestion = new GetPileQuestionsLoader();
        pileQuestion.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object results) {
                FeedBackMode model = (FeedBackMode) results;
                showPileQuestions(pageflag, model);
            }

            /**
             * 展示充电桩问题列表
             */
            public void showPileQuestions(int pageflag, FeedBackMode model) {
                if (model != null && model.list != null && model.list.size() != 0) {
                    for (int i = 0; i < model.list.size(); i++) {
                        String questionContent = model.list.get(i);
                        CheckBox checkBox = new CheckBox(FeedBackActivity.this);
                        checkBox.setButtonDrawable(R.drawable.selector_radiobutton);
                        checkBox.setCompoundDrawablePadding(DensityUtil.dip2px(getApplicationContext(), 10));
                        checkBox.setPaddingRelative(DensityUtil.dip2px(getApplicationContext(), 10), DensityUtil.dip2px(getApplicationContext(), 5), DensityUtil.dip2px(getApplicationContext(), 5), DensityUtil.dip2px(getApplicationContext(), 5));
                        checkBox.setGravity(Gravity.CENTER_VERTICAL);
                        checkBox.setTextColor(Color.parseColor("#333333"));
                        checkBox.setTextSize(13);
                        checkBox.setText(questionContent);
                        // Inserting at index 0 keeps the group's last two existing children at the
                        // end, where getPileProblems expects them, and reverses server order:
                        // questions [A, B, C] appear as C, B, A.
                        llPileProblem.addView(checkBox, 0);
                    }
                } else {
                    Toast.makeText(FeedBackActivity.this, "充电桩问题返回数据为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        pileQuestion.reload();
    }

    private void initIndicator() {


        // Marks tab 0 as selected in the helper, without animation, before the indicator is
        // attached to it.
        navigatorHelper.handlePageSelected(0, false);
        List<String> mDataList = new ArrayList<>();
        // Title order fixes the indexes used elsewhere: 0 is station problems and 1 is pile
        // problems, in both onIndexSelected and onViewClicked.
        mDataList.add("充电站问题");
        mDataList.add("充电桩问题");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        FeedBackNavigatorAdapter feedBackCommonNavigatorAdapter = new FeedBackNavigatorAdapter(mDataList, navigatorHelper, this);
        commonNavigator.setAdapter(feedBackCommonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 16.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        navigatorHelper.attachMagicIndicator(magicIndicator);

        // 初始化图片列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        AddPicClickListener addPicClickListener = new AddPicClickListener(this);
        imageAdapter = new PictureGridAdapter(this, addPicClickListener);
        // The adapter and PictureItemClickListener share this list, which onActivityResult
        // refills with the picked pictures.
        imageAdapter.setList(selectedMedia);
        // Limits the grid to three pictures.
        imageAdapter.setSelectMax(3);
        imageAdapter.setOnItemClickListener(new PictureItemClickListener(this, selectedMedia));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * 处理选择图片后返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST replaces the selection; a cancelled pick keeps the
        // pictures already chosen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia.clear();
                    // The picker result is added after clearing, so pictures chosen earlier are
                    // not listed twice.
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // Shows exactly one question group; any other index changes nothing.
        switch (index) {
            case 0:
                llStationProblem.setVisibility(View.VISIBLE);
                llPileProblem.setVisibility(View.GONE);
                break;
            case 1:
                llPileProblem.setVisibility(View.VISIBLE);
                llStationProblem.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (questionSaveLoader == null) {
                    questionSaveLoader = new QuestionSaveLoader();
                    questionSaveLoader.setLoadListener(this);
                }

                List<String> imagePathList = new ArrayList<>();
                List<LocalMedia> localMediaList = imageAdapter.getList();
                // The compressed path of each picture is what gets uploaded.
                for (LocalMedia media : localMediaList) {
                    String compressPath = media.getCompressPath();
                    imagePathList.add(compressPath);
                }

                String questionContent = feedbackEdit.getText().toString().trim();
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
                // The current tab decides which question group is checked and which question type
                // is sent.
                int currentIndex = commonNavigator.getCurrentIndex();

                if (currentIndex == 0) {
                    // Type and params are set on the loader before the description and picture
                    // checks, so a later failed check leaves them set; the next submit sets them
                    // again.
                    questionSaveLoader.addQuestionType("充电站问题");
                    String stationProblem = getStationProblems();

                    if (TextUtils.isEmpty(stationProblem)) {
                        Toast.makeText(this, "请勾选充电站所在问题", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Station reports send an empty pile number.
                    questionSaveLoader.addPileQuestParams(stationProblem, questionContent, stationId, "");
                } else if (currentIndex == 1) {
                    questionSaveLoader.addQuestionType("充电桩问题");
                    String pileProblem = getPileProblems();

                    if (TextUtils.isEmpty(pileProblem)) {
                        Toast.makeText(this, "请勾选充电桩所在问题", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String pileNum = etPileNum.getText().toString().trim();
                    if (TextUtils.isEmpty(pileNum)) {
                        Toast.makeText(this, "充电桩编号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    questionSaveLoader.addPileQuestParams(pileProblem, questionContent, stationId, pileNum);
                }

                // Description and pictures are checked only after the tab's checks pass; the
                // report itself is posted after the upload finishes, not here.
                if (TextUtils.isEmpty(questionContent)) {
                    Toast.makeText(this, "请输入具体情况描述内容", Toast.LENGTH_SHORT).show();
                } else if (imagePathList == null || imagePathList.size() == 0) {
                    Toast.makeText(this, "请上传问题图片", Toast.LENGTH_SHORT).show();
                } else {
                    uploadImages(imagePathList);
                }
                break;
        }
    }

    /**
     * 获取充电桩问题
     */
    private String getPileProblems() {
        StringBuffer stringBuffer = new StringBuffer();
        // 最后两个子视图不是问题选项
        int childCount = llPileProblem.getChildCount() - 2;
        for (int i = 0; i < childCount; i++) {
            CheckBox childAt = (CheckBox) llPileProblem.getChildAt(i);
            if (childAt.isChecked()) {
                // Ticked texts are joined with a trailing semicolon each, e.g. "A;B;"; an empty
                // result means nothing was ticked.
                String text = childAt.getText() + ";";
                stringBuffer.append(text);
            }
        }

        Log.d("FeedBackActivity", "选择的充电桩问题:" + stringBuffer.toString());
        return stringBuffer.toString();
    }

    /**
     * 获取充电站问题
     */
    private String getStationProblems() {
        StringBuffer stringBuffer = new StringBuffer();
        // Every child here is cast to CheckBox, so this group must contain only the added question
        // boxes.
        int childCount = llStationProblem.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox childAt = (CheckBox) llStationProblem.getChildAt(i);
            if (childAt.isChecked()) {
                String text = childAt.getText() + ";";
                stringBuffer.append(text);
            }
        }

        Log.d("FeedBackActivity", "选择的充电站问题:" + stringBuffer.toString());
        return stringBuffer.toString();
    }

    public void onSubmitSuccess(int pageflag, BaseData model) {
        // Closes the dialog that uploadImages opened, which stays up until the report is posted or
        // fails.
        dismissLoadingDialog();
        Toast.makeText(this, "提交成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        dismissLoadingDialog();
        // The word errCode is literal text in the toast; the numeric code is not shown.
        Toast.makeText(this, "错误码: errCode" + ", " + errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 上传图片
     */
    private void uploadImages(final List<String> itemURLs) {
        // The dialog cannot be cancelled and stays until the report succeeds or one of the error
        // callbacks dismisses it.
        showLoadingDialog("正在提交, 请稍后...", false, null);
        UploadPhotosLoader uploadPhotosLoader = new UploadPhotosLoader(itemURLs, 5);
        uploadPhotosLoader.load(new BaseProtocol.LoadImageListener() {
            @Override
            public void onLoadEnd(int pageflag, Object results) {
                onImagesUploaded(pageflag, (UploadPhotosModel) results);
            }

            @Override
            public void onProgress(long byteWrite, long contentLength) {
                Logger.debug((Object) ("Upload avatar progress :" + byteWrite));
            }

            public void onImagesUploaded(int pageflag, UploadPhotosModel results) {
                // Upload counts as successful only when one URL comes back per local path, e.g. 3
                // pictures must return 3 URLs; a shorter or missing list posts nothing.
                if (results != null && results.lists != null && results.lists.size() == itemURLs.size()) {
                    Log.d("FeedBackActivity", "已经上传的图片URL = " + results.lists.toString());
                    showLoadingDialog("正在提交, 请稍后...", false, null);
                    // Adds the image URLs to the params set in onViewClicked, then posts the
                    // report; the answer arrives in this activity's onLoadEnd or onLoadError.
                    questionSaveLoader.addPileQuestParams(results.lists);
                    questionSaveLoader.reload();
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(FeedBackActivity.this, "上传图片失败，请您重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissLoadingDialog();
                // The toast shows the literal word errCode and the message, not the numeric code.
                Toast.makeText(FeedBackActivity.this, "上传图片失败，请您重试\n errCode, \n"
                        + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
