/*
 * Wraps a batch of StationDetailModel entries in one list field.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

/**
 * 获取站点列表model
 */
public class StationBatchListModel extends BaseData{
    private static final long serialVersionUID = 8648719365572708021L;
    public List<StationDetailModel> list;
}
