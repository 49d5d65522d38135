/*
 * Lets the user view, choose and delete a saved home address and a saved company address for route
 * planning. On start, both addresses are read from UserCache into homeEntity and companyEntity and
 * shown in two text views. Tapping an address opens ChoiceLocationActivity for a result. The
 * returned entity replaces the matching field, is sent to the server through Updateuserinfo, and
 * the display is refreshed. Deleting asks for confirmation, clears the field and its display, and
 * sends an empty address; the shown code changes UserCache only inside a successful save response.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.Updateuserinfo;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_common_location_setting)
public class CommonLocationSettingActivity extends BaseActivity {

  @BindView(R.id.home_location)
  TextView homeLocation;
  @BindView(R.id.home_delete)
  ImageView homeDelete;
  @BindView(R.id.company_location)
  TextView companyLocation;
  @BindView(R.id.company_delete)
  ImageView companyDelete;
  /**
   * These hold the addresses shown on screen. Null means none is set, and the matching text view
   * then shows an empty string.
   */
  private RoadPlanLocationEntity                  homeEntity;
  private RoadPlanLocationEntity                  companyEntity;


  @Override
  protected void onTitleBarReady() {
    titleBar.setTitleText("常用地址");
  }

  @Override
  protected void initAll(Bundle savedInstanceState) {
    // The cached addresses must be loaded before the text views are filled, hence this order.
    super.initAll(savedInstanceState);
    initListeners();
    initTitleBar();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled choice leaves both fields and the server untouched. On RESULT_OK, the chooser
    // must put a RoadPlanLocationEntity under this key, because data is used without a null check.
    if(resultCode == RESULT_OK){
      RoadPlanLocationEntity param = (RoadPlanLocationEntity)data.getSerializableExtra("RoadPlanLocationEntity");

      // request code 1 = home, 2 = company
      if (requestCode == 1) {
        homeEntity = param;
      } else if (requestCode == 2) {
        companyEntity = param;
      }
      // The field is set before saving, so saveLocationForRequest sees the new value. Any other
      // request code changes nothing and saves nothing.
      saveLocationForRequest(requestCode);
      initTitleBar();
    }
  }

  @OnClick({R.id.company_delete, R.id.company_location, R.id.home_delete, R.id.home_location})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.company_delete:
        // Position -1 only dismisses the dialog; any other position performs the deletion.
        new ActionSheetDialog(null, "确定要删除该地址吗？", "取消", new String[]{"确定"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
          @Override
          public void onIndexedResult(Object o, int position) {
            if (position == -1) {
              ((ActionSheetDialog)o).dismiss();
            } else {
              // An empty address goes to the server, and to UserCache once the server has it.
              companyEntity = null;
              PreferencesUtil.get().put("home_location", "");
              initTitleBar();
              // The deletion is saved as a fresh empty entity rather than null, so
              // updateCompanyAddress always receives an object.
              saveCompanyLocation(noLocation());
            }
          }
        }).show();
        break;
      case R.id.company_location:
        // The request code passed here must match the one onActivityResult checks, or the chosen
        // address is ignored.
        ActivityUtils.startActivityForResultWithSlide(this,new Intent(this, ChoiceLocationActivity.class).putExtra("fromSetting", true),2);
        break;
      case R.id.home_delete:
        new ActionSheetDialog(null, "确定要删除该地址吗？", "取消", new String[]{"确定"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
          @Override
          public void onIndexedResult(Object o, int position) {
            if (position == -1) {
              ((ActionSheetDialog)o).dismiss();
            } else {
              homeEntity = null;
              PreferencesUtil.get().put("home_location", "");
              initTitleBar();
              saveHomeLocation(noLocation());
            }
          }
        }).show();
        break;
      case R.id.home_location:
        ActivityUtils.startActivityForResultWithSlide(this,new Intent(this, ChoiceLocationActivity.class).putExtra("fromSetting", true),1);
        break;
    }
  }

  private void initListeners() {
    // Either cached address may be null, which the display treats as unset.
    homeEntity = UserCache.getInstance().getRoadPlanHomeLocation();
    companyEntity = UserCache.getInstance().getRoadPlanCompanyLocation();
  }

  /**
   * Refreshes only the two address text views from the fields. It is called after every change so
   * the screen follows the fields.
   */
  private void initTitleBar() {
    if (homeEntity != null) {
      homeLocation.setText(homeEntity.address);
    } else {
      homeLocation.setText("");
    }
    if (companyEntity != null) {
      companyLocation.setText(companyEntity.address);
    } else {
      companyLocation.setText("");
    }

  }

  /** The empty address that a deletion saves. */
  private static RoadPlanLocationEntity noLocation() {
    // A new object is made on each call, so the entity that is saved and later cached is not
    // shared between deletions.
    RoadPlanLocationEntity none = new RoadPlanLocationEntity();
    none.address = "";
    return none;
  }

  private void saveLocationForRequest(int requestCode) {
    // A null entity is skipped, so a result without the extra saves nothing.
    if (requestCode == 1) {
      if (homeEntity != null)
        saveHomeLocation(homeEntity);
    } else if (requestCode == 2) {
      if (companyEntity != null)
        saveCompanyLocation(companyEntity);
    }
  }

  public void saveHomeLocation(final RoadPlanLocationEntity entity) {
    // A new loader is used for each save. The entity is captured so the cache receives exactly
    // what was sent.
    Updateuserinfo updateuser = new Updateuserinfo();
    updateuser.updateHomeAddress(entity);
    updateuser.load(new LoaderListener() {
      @Override
      public void onLoadEnd(int pageflag, Object model) {
        onSaveSuccess(pageflag, (BaseData) model);
      }

      // Not an override: onLoadEnd calls it after casting the response to BaseData, whose contents
      // are not read.
      public void onSaveSuccess(int pageflag, BaseData model) {
        Toast.makeText(activity, "成功设置地址", Toast.LENGTH_SHORT).show();
        // The cache changes only here. After a failed save, the screen shows the attempted value
        // while UserCache keeps the previous one until a later save succeeds.
        UserCache.getInstance().setRoadPlanHomeLocation(entity);
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        // A failure only shows a message; the field and display keep the attempted value.
        Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  public void saveCompanyLocation(final RoadPlanLocationEntity entity) {
    // Same flow as saveHomeLocation, but for the company address and its cache entry.
    Updateuserinfo updateuser = new Updateuserinfo();
    updateuser.updateCompanyAddress(entity);
    updateuser.load(new LoaderListener() {
      @Override
      public void onLoadEnd(int pageflag, Object model) {
        onSaveSuccess(pageflag, (BaseData) model);
      }

      public void onSaveSuccess(int pageflag, BaseData model) {
        Toast.makeText(activity, "成功设置地址", Toast.LENGTH_SHORT).show();
        UserCache.getInstance().setRoadPlanCompanyLocation(entity);
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
