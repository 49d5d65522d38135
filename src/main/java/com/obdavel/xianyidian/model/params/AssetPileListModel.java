/*
 * Wraps a list of AssetPile entries returned as one result.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class AssetPileListModel extends BaseData {
    public List<AssetPile> lists;
}
