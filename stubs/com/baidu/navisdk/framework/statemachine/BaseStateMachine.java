// Stand-in for the Baidu navigation SDK's BaseStateMachine (not served by any registry): the base of the SDK's state machines.
package com.baidu.navisdk.framework.statemachine;

public class BaseStateMachine {
    protected void resetListener() {
    }
}
