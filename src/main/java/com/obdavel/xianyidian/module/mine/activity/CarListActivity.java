package com.obdavel.xianyidian.module.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 车辆列表: the my-cars screen under the route and the DI entry that the mine tab opens when the
 * user has a car.
 */
@Route(path = "/yidian/presenter/carList")
public class CarListActivity extends MyCarActivity {
}
