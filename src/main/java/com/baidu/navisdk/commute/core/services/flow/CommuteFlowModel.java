/*
 * Route model for the commute flow: its three annotation types are empty, source-only markers, and
 * its onReset override is empty, so a reset changes no state here.
 */
package com.baidu.navisdk.commute.core.services.flow;

import com.baidu.navisdk.module.routeresultbase.model.BaseRouteModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommuteFlowModel extends BaseRouteModel {


    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteState{
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteSwitchType{
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteSwitchAction{
    }


    @Override
    public void onReset() {
    }


}
