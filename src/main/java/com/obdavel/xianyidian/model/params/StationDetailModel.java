/*
 * Describes a charging station in full: fast and slow gun counts, prices, comments, reports,
 * pictures and int status flags. Nested types cover tags, pile states, single piles, reports and
 * time-band prices. It extends StationInfo and implements PointQuadTree.Item, so any station can
 * be placed in a point quadtree for map clustering through getPoint.
 */
package com.obdavel.xianyidian.model.params;

import com.baidu.mapapi.model.LatLng;
import com.obdavel.business.map.clusterutil.projection.Point;
import com.obdavel.business.map.clusterutil.projection.SphericalMercatorProjection;
import com.obdavel.business.map.clusterutil.quadtree.PointQuadTree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Station detail that can also serve as a cluster point through PointQuadTree.Item.
 */
public class StationDetailModel extends StationInfo implements PointQuadTree.Item {

    /**
     * The tag name and the count are both strings, so ranking tags by count needs parsing.
     */
    public static class TagInfo implements Serializable {
        /**
         * 标签名
         */
        public String tagsname;
        /**
         * 标签数量
         */
        public String tagsnum;
    }

    /**
     * create_time is a long here, unlike CommentInfo.public_time, which is a string.
     */
    public static class SiteTagInfo implements Serializable {
        /**
         * 评论id
         */
        public String comid;
        /**
         * 标签
         */
        public String tags;
        /**
         * 评分
         */
        public float score;
        /**
         * 回复时间
         */
        public long create_time;
        /**
         * 状态，-2商家回复 ，1有效，-1无效
         */
        public int state;
    }


    /**
     * Fast and slow gun counts for one state bucket; PileState holds one of these per state.
     */
    public static class PileStateItem implements java.io.Serializable {
        public int quick_num;
        public int slow_num;
    }


    /**
     * Six separate buckets, each a reference that stays null until set, so totals across states
     * need null checks.
     */
    public static class PileState implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 空闲
         */
        public PileStateItem unknown;
        /**
         * 使用中
         */
        public PileStateItem inuse;
        /**
         * 离线
         */
        public PileStateItem offline;
        /**
         * 宕机
         */
        public PileStateItem downline;
        /**
         * 错误
         */
        public PileStateItem faule;
        /**
         * 准备使用
         */
        public PileStateItem ready;
    }

    /**
     * score is a float while public_time is a string, so dates arrive already formatted.
     */
    public static class CommentInfo implements Serializable {
        private static final long serialVersionUID = -4718777089904275865L;
        /**
         * 哪一条桩的评价
         */
        public String pile_name;
        /**
         * 评论id
         */
        public String pile_id;
        /**
         * 用户头像
         */
        public String head;
        /**
         * 用户昵称
         */
        public String nick_name;
        /**
         * 评语
         */
        public String comment;
        /**
         * 发布时间
         */
        public String public_time;
        /**
         * 评分
         */
        public float score;
        /**
         * 标签
         */
        public String tag;
        /**
         * 加*后的用户名
         */
        public String showname;
    }


    /**
     * One charging pile, also used by PilesStateModel for its pile list, so changes here affect
     * that response too.
     */
    public static class PileInfo implements Serializable {
        private static final long serialVersionUID = 4728562444254514922L;
        /**
         * 桩编号
         */
        public String pile_no;
        /**
         * 互联互通的子状态，需要一个字段来说明是属于互联互通的哪个集合。0本车企，1是直连互联互通，2是间接互联互通。
         */
        public int inter_type;
        /**
         * 电量
         */
        public int soc;
        /**
         * 状态,需要自定义
         * 0空闲
         * 1使用中
         * 2宕机
         * 3离线
         */
        public int state;

        /**
         * 桩id
         */
        public String pile_id;
        public String movecar_phone;//车主电话
    }

    /**
     * One user report on a pile, with up and down vote counts and the current user's own vote
     * state.
     */
    public static class ReportInfo  implements Serializable {
        public String pile_no;   //桩编号
        public String name;    //桩型号
        public String othertitle;
        public String text;//	评论内容
        public String head;//	头像
        public long create_time;//		时间
        public int up;//		点赞数
        public int upstate;  //点赞状态（0未点赞，1已点赞）
        public int is_super;  //评论状态:     1普通用户     2超级用户     3运维人员
        public int down;   //踩数量
        public String report_id; //评论id
        public int type;//	桩类型 0是 直流   1是交流 2是无线

    }


    /**
     * Both fields are strings, so comparing prices needs parsing.
     */
    public static class ElecTimePrice implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 电量单价
         */
        public String elect_money;
        /**
         * 时段
         */
        public String parttime;
    }

    /**
     * Fixed version id for serialized station details; changing it makes previously serialized
     * objects unreadable.
     */
    private static final long serialVersionUID = -3369132006623437837L;

    public int hasFast;//有快充
    public int hasSlow;//有慢充

    /**
     * Totals and free counts are independent ints, and nothing here derives one from the other.
     */
    public int s_quickNum;//枪总数
    public int s_slowNum;//慢充枪总数
    public int s_freeQuicknum;//快充空闲
    public int s_freeSlownum;//慢充空闲


    public String carr_phone;//车企客服电话

    public String time_price;//时间段

    public ArrayList<ElecPrices> elect_prices;


    public int is_collected;//0未收藏，1收藏,

    public String op_state;
    public ArrayList<ReportInfo> report;

    public String carrier_name;
    /**
     * Prices appear both as floats here and as strings in service_price and stationPirce; the two
     * sets are separate fields.
     */
    public float serv_price; //站点服务费
    public float elec_price; // 电费
    public float elect_price; //电费
    /**
     * Stores the 1 or 2 code in a float, so comparisons use float values.
     */
    public float time_elect; //1  直流，2交流
    public String service_price;
    public String pay_model_desc;
    public String province;
    public String stationPirce;
    public int free_pile_num;//可充电数量
    public int fast_num;//快充数量
    public int park_free;//    0 没有     1 有
    public String remark;      //备注
    public String special_type;  //是否是求助站点 是否是地方特色站点

    public String park_expense;
    public String banner;//站点大图
    public ArrayList<String> pics;//站点小图

    public int isdemoStation;  //  0不是 1是

    public String pay_model;//		收费模式
    public float score;//		均分

    public List<CommentInfo> comment;//	站点评论


    public int is_network;//   0单联 1联网 2 间联
    public int is_public;//是否私锁  1是 0否  注意这个

    public int is_online; //	是否在线预约  0否  1是

    // 把站点经纬度投影成聚合用的坐标点
    @Override
    public Point getPoint() {
        // Builds the quadtree position from geo, inherited from StationInfo, so geo must be
        // non-null. A new projection with argument 1.0 is created on each call; every station uses
        // that same argument, so the points compared in the quadtree share one coordinate space.
        return new SphericalMercatorProjection(1.0).toPoint(new LatLng(geo.latitude, geo.longitude));
    }

}
