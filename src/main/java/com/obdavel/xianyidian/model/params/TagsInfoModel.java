/*
 * Holds comment tags and a score. taginfo nests further TagsInfoModel objects, so the data can
 * recurse, and score is an Integer that may be null.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class TagsInfoModel extends BaseData{

    /**
     * 评价内容
     */
    public List<String> tags;
    public List<TagsInfoModel> taginfo;
    /**
     * 评价分数
     */
    public Integer score;
}
