/*
 * State machine subclass that keeps its own action listener reference and a shared static Handler
 * whose handleMessage only defers to the base class.
 */
package com.baidu.navisdk.commute.ui.support.statemachine;

import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.commute.ui.interfaces.CommuteActionListener;
import com.baidu.navisdk.framework.statemachine.BaseStateMachine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateMachineImpl extends BaseStateMachine{

    private CommuteActionListener listener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteCommandType{

    }

    /**
     * Built during class initialization with the no-argument constructor, so it binds to the
     * Looper of whichever thread first loads this class, and that thread must have one.
     */
    private static Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void resetListener() {
        super.resetListener();
        this.listener = null;
    }
}
