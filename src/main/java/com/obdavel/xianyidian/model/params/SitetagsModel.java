/*
 * Empty subclass of BaseData: it adds only a serialVersionUID and no fields of its own.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * The station tags that the filter offers.
 */
public class SitetagsModel extends BaseData {
    private static final long serialVersionUID = 1L;
}
