// Stand-in for the Baidu navigation SDK's CommuteActionListener (not served by any registry): told of the commute page's actions.
package com.baidu.navisdk.commute.ui.interfaces;

public interface CommuteActionListener {
}
