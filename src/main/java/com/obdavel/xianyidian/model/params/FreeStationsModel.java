/*
 * Holds a list that gives, for each site id, the number of free piles.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 免费电桩汇总信息实体类
 */
public class FreeStationsModel extends BaseData {

	private static final long serialVersionUID = 1L;
    public List<FreeStation> lists;

    public static class FreeStation implements Serializable {
		private static final long serialVersionUID = 8341546119694032808L;
        /**
         * The site id is a string here, while the count is an int.
         */
        public String site_id;  //站点ID
        public int free_pile_num; //免费电桩数量
    }
}
