// Stand-in for the Baidu map framework's PageScrollStatus (not served by any registry): where a scrolling page stands.
package com.baidu.mapframework.widget;

public enum PageScrollStatus {
    NULL, TOP
}
