/*
 * Robolectric tests of the services tab for a logged-in user. They check that its third-party
 * tools load, that riders' activities are listed in order, and that a move-car phone can be bound
 * with a verification code and not replaced by a malformed number. Each test logs in with its own
 * phone number. The steps come from ServicesSteps: openService opens a service by its label, type
 * fills a field named by id, and the result of code is typed as the verification code.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.code;
import static com.obdavel.xianyidian.AppStart.find;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.openService;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.RidersListItemModel;
import com.obdavel.xianyidian.module.services.activity.BindPhoneActivity;
import com.obdavel.xianyidian.module.services.activity.MoveCarActivity;
import com.obdavel.xianyidian.module.services.activity.RidersActiveActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The services tab, its third-party tools, the riders' activities and the move-car phone. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {

    @Test
    public void showsToolsAndActivitiesAndBindsTheMoveCarPhone() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000261");
        View tab = AppStart.tab(main, AppStart.TAB_SERVICES).getView();
        RecyclerView tools = tab.findViewById(id("third_party_recycler"));
        AppStart.waitFor("the third-party tools", () -> find(tools, "电池检测") != null);
        // The count is read only after 电池检测 appears, so all five tools have loaded by then.
        assertEquals(5, tools.getAdapter().getItemCount());

        openService(main, "骑友活动");
        ListView activities = AppStart.next(RidersActiveActivity.class).findViewById(id("listview"));
        // The ListView's adapter also counts footer views, such as a load-more row, so they are
        // subtracted before comparing with the three activities.
        AppStart.waitFor("the activities", () -> activities.getAdapter().getCount() - activities.getFooterViewsCount() == 3);
        // latest first; upcoming (2), running (1), over (0) by their dates
        for (int i = 0; i < 3; i++) {
            RidersListItemModel item = (RidersListItemModel) activities.getAdapter().getItem(i);
            assertEquals(new String[]{"绿色出行车友会", "车友充电打卡月", "秦岭环线电动车自驾"}[i], item.title);
            assertEquals(2 - i, item.state);
        }

        openService(main, "一键挪车");
        BindPhoneActivity bind = AppStart.next(BindPhoneActivity.class);
        type(bind, "edt_phone_number", "13800000262");
        type(bind, "edt_code", code(bind, "btn_obtain_code", "13800000262"));
        AppStart.tap(bind.findViewById(id("btn_submit")));
        MoveCarActivity moveCar = AppStart.next(MoveCarActivity.class);
        // The bound number is shown in groups of 3-4-4 joined by spaced dashes: 13800000262
        // becomes 138 - 0000 - 0262.
        assertEquals("138 - 0000 - 0262", ((TextView) moveCar.findViewById(id("tv_phone_number"))).getText().toString());
        TextView hint = moveCar.findViewById(id("tv_hint"));
        // The count comes from the server, so any positive integer without a leading zero passes,
        // whatever other bindings exist.
        AppStart.waitFor("the count of bound phones", () -> hint.getText().toString().matches("已有[1-9]\\d*人绑定挪车电话"));
        assertEquals("13800000262", UserCache.getInstance().getUser().movecar_phone);
    }

    @Test
    public void aMalformedNewMoveCarPhoneIsRefused() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000263");
        openService(main, "一键挪车");
        BindPhoneActivity bind = AppStart.next(BindPhoneActivity.class);
        type(bind, "edt_phone_number", "13800000263");
        type(bind, "edt_code", code(bind, "btn_obtain_code", "13800000263"));
        AppStart.tap(bind.findViewById(id("btn_submit")));
        MoveCarActivity moveCar = AppStart.next(MoveCarActivity.class);

        AppStart.tap(moveCar.findViewById(id("btn_change_phone_number")));
        // Ten digits, one short of a mobile number, so the submit is refused with the phone-format
        // toast.
        type(moveCar, "edt_phone_number", "1380000026");
        type(moveCar, "edt_code", "123456");
        AppStart.tap(moveCar.findViewById(id("btn_submit")));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // After the refusal the change-phone form stays on screen for another try.
        assertTrue(moveCar.findViewById(id("layout_change_phone")).isShown());
        // The wait gives any request the submit might have sent time to finish, so the unchanged
        // cached phone shows that nothing was replaced.
        AppStart.run(Duration.ofMillis(500));
        assertEquals("13800000263", UserCache.getInstance().getUser().movecar_phone);
    }
}
