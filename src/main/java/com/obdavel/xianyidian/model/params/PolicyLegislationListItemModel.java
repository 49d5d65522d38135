/*
 * One article entry in a policy or regulation list that holds only strings, so even the view count
 * and time arrive as text and need parsing before any numeric use.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class PolicyLegislationListItemModel extends BaseData {
    private static final long serialVersionUID = 1L;
    /**
     * 标题
     */
    public String title;
    /**
     * 文章地址
     */
    public String detail_url;
    /**
     * 图片
     */
    public String image_url;
    /**
     * 阅读量
     */
    public String view_num;
    /**
     * 摘要
     */
    public String article_abstract;
    /**
     * 时间
     */
    public String time;
}
