/*
 * A single callback that DragContainer calls on release after a long enough leftward pull.
 */
package com.obdavel.common.widget.drager;

/**
 * Told when the user drags the content of a DragContainer past its end.
 */
public interface DragListener {
    void onDragEvent();
}
