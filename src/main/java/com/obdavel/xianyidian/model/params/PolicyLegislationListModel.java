/*
 * Wraps one page of article items in a single list field that stays null until it is filled.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

/**
 * 政策文件，法律法规列表的model
 */
public class PolicyLegislationListModel extends BaseData {
    private static final long serialVersionUID = 8177965733468268985L;
    public List<PolicyLegislationListItemModel> lists;
}
