// Stand-in for the Baidu navigation SDK's ScrollPosition (not served by any registry): where a scrolling panel stands.
package com.baidu.navisdk.model.datastruct;

public enum ScrollPosition {
    TOP
}
