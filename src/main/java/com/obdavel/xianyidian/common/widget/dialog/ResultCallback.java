/*
 * Callback that hands a single untyped result object back.
 */
package com.obdavel.xianyidian.common.widget.dialog;

public interface ResultCallback
{
    void onResult(Object result);
}
