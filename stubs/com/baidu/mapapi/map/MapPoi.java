// Stand-in for the Baidu map SDK's MapPoi (not served by any registry): a base-map place; the stand-in's map shows
// none, so none is ever clicked.
package com.baidu.mapapi.map;

/**
 * Has no name or position, unlike the SDK's MapPoi.
 */
public final class MapPoi {
    private MapPoi() {
    }
}
