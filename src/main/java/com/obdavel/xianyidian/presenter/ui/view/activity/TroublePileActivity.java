/*
 * Collects a charging-pile fault report: one or more fault types from a checklist, a required
 * description, and a pile code that is typed in or scanned. The checklist is a ListView laid over
 * the form. Tapping the type field opens it, and the back key or title-bar back closes it and
 * writes the chosen types into the field, or finishes the screen when the list is not shown. After
 * camera permission, the scanner is started with REQUEST_CODE_SCAN and its result fills the code
 * field. onSubmit checks type, description and code in that order, then sends everything through
 * one reused QuestionSaveLoader.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.KeyboardUtils;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.common.widget.CountEditText;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.QuestionSaveLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.activity_trouble_pile)
@Route(path = "/yidian/presenter/troublePileReport")
public class TroublePileActivity extends BaseActivity {
    /**
     * Request code for the scan page; onActivityResult ignores results with any other code.
     */
    private static final int REQUEST_CODE_SCAN = 0x101;

    @BindView(R.id.tv_trouble_type) TextView troubleTypeTv;
    @BindView(R.id.lv_type_select) ListView mTypeSelectLv;
    @BindView(R.id.edt_content) CountEditText questionDescEdt;
    @BindView(R.id.tv_pile_code) EditText pileCodeEdt;

    private String[] troubleTypes;
    /**
     * Selected labels in tap order. The adapter rows toggle entries here, and initListeners joins
     * them into the type field.
     */
    private List<String> selectedTypes = new ArrayList<>();

    private QuestionSaveLoader saveLoader;

    @Override
    protected void onTitleBarReady() {
        // Title-bar back goes through the same path as the back key, so it closes the checklist
        // first if it is open.
        titleBar.setTitleRes(R.string.trouble_pile).setOnBackClickListener(v -> initListeners());
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        // This array feeds both the adapter's count and the labels and selection keys in getView.
        troubleTypes = getResources().getStringArray(R.array.trouble_type);

        mTypeSelectLv.setAdapter(new TypeAdapter(troubleTypes));
    }

    @OnClick(R.id.tv_trouble_type)
    public void showTroubleType() {
        // Opening the checklist also swaps the title, and initListeners restores it when the list
        // closes. The keyboard is hidden so it does not cover the list.
        titleBar.setTitleRes(R.string.trouble_type1);
        mTypeSelectLv.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput((Context) this, pileCodeEdt);
    }

    @OnClick(R.id.tv_scan)
    public void onStartScan() {
        PermissionRequest.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(data -> PageRouter.navigateToScanQr(this, false, REQUEST_CODE_SCAN))
                .onDenied(data -> ToastUtil.show("相机权限被禁止"))
                .start();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // The type field holds the joined selection, so it stays empty until the checklist has
        // been closed with at least one type chosen.
        String type = troubleTypeTv.getText().toString();
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show("请选择问题类型");
            return;
        }

        String desc = questionDescEdt.getText();
        if (TextUtils.isEmpty(desc)) {
            // An empty description blocks submission with an alert. Its callback does nothing, so
            // the dialog only informs the user.
            new ActionSheetDialog(
                    "提示",
                    "为了工作人员快速了解故障原因,请您简单描述一下",
                    "确定", null, null, this,
                    ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                @Override
                public void onIndexedResult(Object o, int i) {

                }
            }).setCancelable(true).show();
            return;
        }

        String code = pileCodeEdt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入桩编码");
            return;
        }

        submitPileQuestion(type, desc, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                Logger.warn("Activity result data is null.");
                return;
            }

            // The scanner returns its text under result_qr. An empty result leaves whatever code
            // was already typed.
            String result = data.getStringExtra("result_qr");
            if (TextUtils.isEmpty(result)) {
                Logger.debug("Scan qr failed, result is null");
                return;
            }

            pileCodeEdt.setText(result);
        }
    }

    private void submitPileQuestion(String type, String desc, String code) {
        // The dialog is closed in both listener branches, but only success finishes the screen.
        showLoadingDialog("反馈中...", false, null);

        if (saveLoader == null) {
            saveLoader = new QuestionSaveLoader("充电桩故障");
        }

        // Because the loader is reused, the parameters are set again on every submit before reload
        // sends the request.
        saveLoader.addPileQuestParams(type, desc, "", code);
        saveLoader.setLoadListener(new LoaderListener<BaseData>() {

            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                ToastUtil.show("感谢您的反馈！");
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("问题反馈失败！");
                dismissLoadingDialog();
            }
        });
        saveLoader.reload();
    }

    @Override
    public void onBackPressed() {
        // This does not call super, so the key finishes the screen only through initListeners,
        // when the checklist is hidden.
        initListeners();
    }

    private void initListeners() {
        // When the list is hidden, isShown is false and the else branch finishes the screen; a
        // null list also finishes it.
        if (mTypeSelectLv != null && mTypeSelectLv.isShown()) {
            titleBar.setTitleRes(R.string.trouble_pile);
            mTypeSelectLv.setVisibility(View.GONE);

            StringBuffer buffer = new StringBuffer();
            // Joins with the full-width '；' and leaves no trailing separator. For example, [A, B,
            // C] becomes A；B；C, and an empty selection yields an empty field.
            for (int i = 0; i < selectedTypes.size() - 1; i++) {
                buffer.append(selectedTypes.get(i)).append("；");
            }
            if (selectedTypes.size() > 0) {
                buffer.append(selectedTypes.get(selectedTypes.size() - 1));
            }
            troubleTypeTv.setText(buffer.toString());
        } else {
            finish();
        }
    }

    /**
     * Rows read their labels from troubleTypes and their state from selectedTypes; types only sets
     * the count.
     */
    private class TypeAdapter extends BaseAdapter {

        private String[] types;

        public TypeAdapter(String[] mTypes) {
            this.types = mTypes;
        }

        @Override
        public int getCount() {
            return types == null ? 0 : types.length;
        }

        @Override
        public Object getItem(int position) {
            return types[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TypeViewHolder viewHolder;
            // Recycled rows keep their holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trouble_type, parent, false);
                viewHolder = new TypeViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TypeViewHolder) convertView.getTag();
            }

            viewHolder.typeText.setText(troubleTypes[position]);
            // The icon is recomputed from selectedTypes on every bind, so a recycled row does not
            // carry over another item's state.
            if (selectedTypes.contains(troubleTypes[position])) {
                viewHolder.selectIcon.setBackgroundResource(R.drawable.selected);
            } else {
                viewHolder.selectIcon.setBackgroundResource(R.drawable.none_selected);
            }

            final TypeViewHolder finalViewHolder = viewHolder;
            // A tap toggles membership and updates the icon in place without notifying the
            // adapter. Selection order is tap order, so a type that is dropped and picked again
            // moves to the end.
            convertView.setOnClickListener(view -> {
                if (selectedTypes.contains(troubleTypes[position])) {
                    finalViewHolder.selectIcon.setBackgroundResource(R.drawable.none_selected);
                    selectedTypes.remove(troubleTypes[position]);
                } else {
                    finalViewHolder.selectIcon.setBackgroundResource(R.drawable.selected);
                    selectedTypes.add(troubleTypes[position]);
                }
            });
            return convertView;
        }

        /**
         * Caches the two views of a row; selectIcon shows the selection state through its
         * background drawable.
         */
        class TypeViewHolder {
            TextView typeText;
            TextView selectIcon;

            public TypeViewHolder(View contentView) {
                typeText = (TextView) contentView.findViewById(R.id.tv_type);
                selectIcon = (TextView) contentView.findViewById(R.id.tv_select);
            }
        }
    }
}
