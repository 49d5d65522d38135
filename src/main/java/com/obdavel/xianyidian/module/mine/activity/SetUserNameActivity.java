/*
 * Lets the user change their nickname. On start the cached user's head image is shown when one
 * exists. Submit validates the trimmed text, requiring it to be non-empty and to pass
 * PhoneNumberChecker.isValidNickname, then sends it through Updateuserinfo behind a loading
 * dialog. On success the new nick is written into UserCache, UpdateUserInfoEvent is posted and the
 * screen closes with a slide; on failure only a toast appears.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.Updateuserinfo;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.UpdateUserInfoEvent;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.view.CircleImageView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(R.layout.activity_set_user_name)
public class SetUserNameActivity extends BaseActivity {
    @BindView(R.id.head_image)
    CircleImageView headImageView;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("用户名设置");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {

        User user = UserCache.getInstance().getUser();
        // With no cached user or an empty head URL the image view keeps its layout default.
        if(user != null && !TextUtils.isEmpty(user.head)) {
            ImageLoader.getInstance().displayImage(user.head, headImageView, ImageOptions.headOptions);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        initTitleBar();
    }

    private void initTitleBar(){
        // Checks run on the trimmed text, so a whitespace-only name is rejected as empty and each
        // later read trims the same way.
        if(TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showShort("用户名不能为空");
        } else if(!PhoneNumberChecker.isValidNickname(etName.getText().toString().trim())) {
            ToastUtil.showShort("用户名格式不对或长度超出12个汉字和24个英文");
        } else {

            // Shown before the request; each of the two callbacks dismisses it.
            showLoadingDialog("正在提交...", false, null);
            Updateuserinfo updateuser = new Updateuserinfo();
            updateuser.addRequestParams("nickname", etName.getText().toString().trim());
            updateuser.load(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData model) {
                    dismissLoadingDialog();
                    ToastUtil.showShort("提交成功");

                    // The response model is not read; the cached user's nick is set from the field
                    // text and saved back, so the cache matches what was sent.
                    User user = UserCache.getInstance().getUser();
                    user.nick = etName.getText().toString().trim();
                    UserCache.getInstance().setUser(user);
                    // Posted after the cache is saved, so subscribers reading UserCache see the
                    // new nick.
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    ActivityUtils.finishWithSlide(activity);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    dismissLoadingDialog();
                    // The server's errMsg is not shown; every failure gets the same toast and the
                    // screen stays open.
                    ToastUtil.showShort("提交失败");
                }
            });

        }
    }
}
