/*
 * Adds two cars for one logged-in user and checks the list in My Cars. The first comes from the
 * brand list: brand, model, confirm, then wait until the user cache has a car and the Mine card
 * drops its review note. The second is typed in by hand. An empty brand is refused, then a bad
 * plate. A lower-case plate with a space is accepted and stored in normalized form as the user's
 * second car.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.tapItem;
import static com.obdavel.xianyidian.module.pay.PaySteps.byText;
import static com.obdavel.xianyidian.module.pay.PaySteps.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding cars, from the list of brands and by hand, and seeing them in my cars. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    @Test
    public void addsACarFromTheBrandsAndOneByHand() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000191");
        View mine = AppStart.tab(main, AppStart.TAB_MINE).getView();
        tap(mine.findViewById(id("img_car_model")));
        AddCarActivity add = AppStart.next(AddCarActivity.class);
        // The brand is looked up in the whole window, not in a single list.
        tapItem(add.getWindow().getDecorView(), "比亚迪");
        tapItem(add.findViewById(id("listview_model")), "秦EV");
        tapDialog("确定");
        // Waits on the cached user, not on the UI, since the toast and the card follow from the
        // saved car.
        waitFor("the car", () -> UserCache.getInstance().hasCar());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // the approved car's card shows its model's picture, not the note of a review
        waitFor("the car's card", () -> mine.findViewById(id("tv_add_car_state")).getVisibility() == View.GONE);

        tap(mine.findViewById(id("img_car_model")));
        CarListActivity cars = AppStart.next(CarListActivity.class);
        View list = cars.findViewById(id("listview"));
        // Exact equality, so the list must hold this one car and nothing else.
        waitFor("the car in my cars", () -> texts(list).equals("比亚迪\n秦EV\n"));

        // a car that the brands lack: typed in, with a plate that is checked
        tap(cars.findViewById(id("tv_add_car")));
        tap(byText(AppStart.next(AddCarActivity.class).getWindow().getDecorView(), "没有我的品牌"));
        AddCustomCarActivity custom = AppStart.next(AddCustomCarActivity.class);
        tap(custom.findViewById(id("btn_next_step")));
        // The brand is checked first, so the model's emptiness is not yet reached.
        assertEquals("请添加车辆品牌", ShadowToast.getTextOfLatestToast());
        ((TextView) custom.findViewById(id("edt_car_brand"))).setText("蔚来");
        ((TextView) custom.findViewById(id("edt_car_model"))).setText("ES6");
        // With the brand and model filled in, the next step opens the plate and engine fields.
        tap(custom.findViewById(id("btn_next_step")));
        ((TextView) custom.findViewById(id("edt_car_number"))).setText("12");
        ((TextView) custom.findViewById(id("edt_engine_number"))).setText("E0001");
        tap(custom.findViewById(id("btn_submit")));
        // "12" is too short to pass the plate check.
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        ((TextView) custom.findViewById(id("edt_car_number"))).setText("u1234 5");
        tap(custom.findViewById(id("btn_submit")));
        waitFor("both cars in my cars", () -> texts(list).equals("比亚迪\n秦EV\n蔚来\nES6\n"));
        assertEquals("车型已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isFinishing());
        // "u1234 5" is stored upper-cased, without the space and with the 陕A prefix, as index 1,
        // the second car.
        assertEquals("陕AU12345", UserCache.getInstance().getUser().mycar.get(1).car_number);
    }
}
