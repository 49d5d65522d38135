/*
 * Covers the profile screen. openProfile logs in with a phone number and opens the profile from
 * the Mine tab's avatar. A padded name is saved trimmed, both on screen and on the server. A
 * 400×300 gallery picture is written, returned through the pick result and uploaded. The served
 * avatar is checked as a 300-pixel square whose URL matches the cached user. Two more cases check
 * that the camera is refused without external storage and that a blank name is rejected.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** The profile, its user name and its avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileTest {

    /**
     * Each test logs in with its own phone number so that its server-side user is separate.
     */
    private static MyProfileActivity openProfile(String phone) {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, phone);
        Fragment mine = AppStart.tab(main, AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("img_user_avatar")));
        return AppStart.next(MyProfileActivity.class);
    }

    private static String text(Activity activity, String id) {
        // The id argument is the resource name and is resolved through AppStart.id.
        return ((TextView) activity.findViewById(id(id))).getText().toString();
    }

    @Test
    public void setsTheUserNameAndAnAvatarFromTheGallery() throws Exception {
        MyProfileActivity profile = openProfile("13700001101");
        assertEquals("13700001101", text(profile, "tv_phone"));
        AppStart.tap(profile.findViewById(id("tv_name")));
        SetUserNameActivity setName = AppStart.next(SetUserNameActivity.class);
        ((TextView) setName.findViewById(id("et_name"))).setText(" 电车阿明 ");
        AppStart.tap(setName.findViewById(id("btn_submit")));
        AppStart.waitFor("the name to be kept", setName::isFinishing);
        assertEquals("电车阿明", text(profile, "tv_name"));
        // Reads the user back from the server, so the trimmed name has to be stored there too, not
        // only shown.
        assertEquals("电车阿明", TestBackend.<User>await(l -> new GetUserInfoLoader().load(l)).nick);

        // the avatar: a picture from the gallery, cropped round and uploaded
        File picture = new File(profile.getCacheDir(), "gallery.png");
        // NATIVE graphics mode, set on the class, makes compress and decode work on real pixels,
        // so the served size can be measured.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppStart.tap(profile.findViewById(id("ll_head")));
        PaySteps.tapDialog("手机相册");
        // The started activity is a chooser whose EXTRA_INTENT holds the ACTION_PICK intent
        // checked below.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returns the file's URI as the result of that request, as a gallery pick would.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.waitFor("the avatar to be set", () -> "成功设置头像".equals(ShadowToast.getTextOfLatestToast()));
        String head = TestBackend.<User>await(l -> new GetUserInfoLoader().load(l)).head;
        // The cached user's head must be the exact URL the server now reports.
        assertEquals(head, UserCache.getInstance().getUser().head);
        try (InputStream in = new URL(head).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            // cropped to a square of the picture's height, at most 300 pixels
            assertEquals(300, served.getWidth());
            assertEquals(300, served.getHeight());
        }
    }

    @Test
    public void opensNoCameraWithoutStorage() {
        MyProfileActivity profile = openProfile("13700001103");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With camera permission granted, only the storage state can stop the capture.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStart.tap(profile.findViewById(id("ll_head")));
        PaySteps.tapDialog("拍照");
        assertEquals("SD卡不存在，不能拍照", ShadowToast.getTextOfLatestToast());
        // No camera activity may start once the storage check fails.
        assertNull(shadowOf(profile.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusesAnEmptyUserName() throws Exception {
        MyProfileActivity profile = openProfile("13700001102");
        AppStart.tap(profile.findViewById(id("tv_name")));
        SetUserNameActivity setName = AppStart.next(SetUserNameActivity.class);
        ((TextView) setName.findViewById(id("et_name"))).setText("   ");
        AppStart.tap(setName.findViewById(id("btn_submit")));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(setName.isFinishing());
        // The server still holds this user's starting name, so nothing was sent.
        assertEquals("用户1102", TestBackend.<User>await(l -> new GetUserInfoLoader().load(l)).nick);
    }
}
