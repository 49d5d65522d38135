/*
 * Holds a list of pile or station application records. Each record has a location, a creation
 * time, a state code and a type code.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class HopeApplyRecordListModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;
    public List<HopeApplyRecordModel> lists;


    public static class HopeApplyRecordModel implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public String community_detail;
        public double latitude; //纬度
        public double longitude; //经度
        /**
         * This is a long, unlike the string create_time fields used in many other models here.
         */
        public long create_time; //申请充电桩的时间
        public int state;//状态：1--审核通过 2--未读 3--意向金不足 4--申请人取消申请 5--电站取消申请 6--太热（申请个数没到） 7--上线 8--申请人取消意向金
        public int type;//类型：1--申请场站  2--申请充电桩
    }
}
