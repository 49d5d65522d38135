/*
 * Extends BaseData with one public list of strings, read directly as a field.
 */
package com.obdavel.xianyidian.data.network.model;

import java.util.List;

public class FeedBackMode extends BaseData {

    public List<String> list;
}
