/*
 * Collects contact and site details, checks that the required fields are filled, and sends them
 * together with coordinates from the starting Intent through ApplyBuildPileLoader. The
 * isSubmitting flag lets only one request run at a time; it is cleared on a validation failure, a
 * success and an error. On success it opens NewHopeCompleteActivity, passing the returned nums
 * when it is non-empty, and closes itself.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.ApplyBuildPileLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.ApplyBuildPileModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class CompleteInfoActivity extends YdBaseActivity {

    /**
     * These come from the starting Intent and are sent with the request unchanged; each is null if
     * the caller did not supply it.
     */
    private String longitude;
    private String latitude;
    private String detailAddress;
    /**
     * True from the commit click until validation fails or the loader reports back, which blocks a
     * second submission in the meantime.
     */
    private boolean isSubmitting = false;
    private int parkingOption = 1;//车位选项：1 是，0 否
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel_number)
    EditText etTelNumber;
    @BindView(R.id.et_park)
    EditText etPark;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.et_community_tel_number)
    EditText etCommunityTelNumber;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        setTopTitle("完善信息");
        ButterKnife.bind(this);
        initHelpers();
        setupParkingOptions();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        detailAddress = getIntent().getStringExtra("detailAddress");
        if (!TextUtils.isEmpty(detailAddress)) {
            etAddress.setText(detailAddress);
        }
    }

    /**
     * Only the two known button ids change parkingOption; any other checked id leaves it
     * unchanged, and it stays at 1 until the user picks.
     */
    private void setupParkingOptions() {
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_yes:
                        parkingOption = 1;
                        break;
                    case R.id.rb_no:
                        parkingOption = 0;
                        break;
                }
            }
        });
    }


    @OnClick(R.id.btn_commit)
    public void onClick() {
        if (!isSubmitting) {
            isSubmitting = true;
            submitInfo();
        }
    }

    private void submitInfo() {
        // Each field is trimmed, so input of only spaces counts as empty.
        String address = etAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String telNumber = etTelNumber.getText().toString().trim();
        String park = etPark.getText().toString().trim();
        String communityTelNumber = etCommunityTelNumber.getText().toString().trim();
        String commentContent = etCommentContent.getText().toString().trim();

        // Every field except the comment is required; on a miss the flag is reset so the user can
        // complete the form and press again.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name) || TextUtils.isEmpty(telNumber) || TextUtils.isEmpty(park) || TextUtils.isEmpty(communityTelNumber)) {
            isSubmitting = false;
            showMessageDialog("提交失败", "请您填写完整信息", new String[]{"确定"}, true, true, null);
        } else {
            // parkingOption is sent as 1 or 0, and the first argument is fixed at 0.
            ApplyBuildPileLoader loader = new ApplyBuildPileLoader(0, address, name, telNumber, park, parkingOption, communityTelNumber, commentContent, longitude, latitude);
            loader.setLoadListener(new LoaderListener<ApplyBuildPileModel>() {
                @Override
                public void onLoadEnd(int pageflag, ApplyBuildPileModel result) {
                    handleSuccess(pageflag, result);
                }

                private void handleSuccess(int pageflag, ApplyBuildPileModel result) {
                    isSubmitting = false;
                    Intent intent = new Intent(activity, NewHopeCompleteActivity.class);
                    // nums is passed on only when the reply carries a non-empty value.
                    if (result != null && !TextUtils.isEmpty(result.nums)) {
                        intent.putExtra("nums", result.nums);
                    }
                    startActivity(intent);
                    // Finishing removes this form from the back stack, so Back from the next
                    // screen does not return to it.
                    finish();
                    overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    // Clearing the flag lets the user retry after the toast.
                    isSubmitting = false;
                    Toast.makeText(activity, "提交失败！", Toast.LENGTH_SHORT).show();
                }
            });
            // The listener is attached before reload, so both callbacks are in place when the
            // request runs.
            loader.reload();
        }
    }
}
