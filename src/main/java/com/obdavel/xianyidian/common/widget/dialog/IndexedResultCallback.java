/*
 * Callback that reports an untyped result together with an int index.
 */
package com.obdavel.xianyidian.common.widget.dialog;

public interface IndexedResultCallback
{
    void onIndexedResult(Object result,int index);
}
