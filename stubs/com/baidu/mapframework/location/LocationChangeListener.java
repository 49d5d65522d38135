// Stand-in for the Baidu map framework's LocationChangeListener (not served by any registry): told of location changes.
package com.baidu.mapframework.location;

public interface LocationChangeListener {
}
