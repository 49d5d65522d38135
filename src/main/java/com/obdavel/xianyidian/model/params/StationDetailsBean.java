/*
 * Models one station's detail record: identity and carrier fields, location in GeoBean, price
 * strings, rating indexes, pile counts both flat and grouped by status in PilesSumBean, a
 * time-of-day price table of ElectPricesBean, comments and tags. Fields are private with
 * pass-through getters and setters, except that Items exposes its one field publicly and
 * is_collected is stored as an int but accessed as a boolean. Numbers arrive in mixed types, some
 * int and some String, so callers must check each declared type before doing arithmetic. Unset
 * object fields read null and unset ints read 0.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every nested bean declared in this class also implements Serializable, so Java serialization of
 * a whole record works as long as the list objects held at run time are serializable too.
 */
public class StationDetailsBean extends BaseData implements Serializable {
    /**
     * title : 1111
     * station_id : 32
     * type : 1
     * geo : {"latitude":30.301768,"longitude":-97.45575766666667}
     * pics : ["A8A364671429D0391042E9289E846580.jpg","D88EE41856AECF5ABCEEBA267BA63D70.jpg","F16741B9D3F359D619E34980AB5951DB.jpg"]
     * is_public : 1
     * piles : []
     * carrier_name : 字符串
     * carrier_id : 字符串
     * op_state : 始用
     * is_ground : 1/0
     * park_expense : 免费
     * total_num : 1071
     * fast_num : 348
     * fast_available : 200
     * slow_available : 200
     * carrier_icon : null
     * remark : null
     * open_time : 00:00~24:00
     * elec_price : 1.30
     * time_price : 1.30
     * serv_price : 0.60
     * pay_model : 支持现金/微信/支付宝/APP/公交卡/银联刷卡/包月
     * hardware_index : 2
     * stable_index : 3
     * is_network : 1
     * envir_index : 4
     * elect_index : 5
     * list_index : 6
     * score : 39
     * is_active : 2
     * free_quick_pile_num : 88
     * free_slow_pile_num : 89
     * is_online : 3
     * is_auth : 3
     * comment_num : 3
     * elect_prices : [{"section":"18:00-08:00","price":"1.00","is_high":1,"serprice":"0.60"},{"section":"08:00-12:00","price":"1.30","is_high":0,"serprice":"0.60"},{"section":"12:00-18:00","price":"1.50","is_high":0,"serprice":"0.60"}]
     */

    private String title;
    /**
     * Kept as a String although the sample value is numeric, so comparisons must use equals, not
     * ==.
     */
    private String station_id;
    private int type;
    /**
     * Null when no location was set; GeoBean holds the coordinates as strings, not doubles.
     */
    private GeoBean geo;
    /**
     * Flag held as text, so a check must compare strings such as "1" rather than ints.
     */
    private String is_public;
    private String carrier_name;
    private String carrier_id;
    /**
     * op_state is free text in the sample, not a numeric code.
     */
    private String op_state;
    /**
     * The sample lists 1/0 as the possible values, but the field is a String, so it is compared as
     * text.
     */
    private String is_ground;
    private String park_expense;//停车费
    /**
     * Read and written only through the boolean accessors getIs_collected and setIs_collected; any
     * stored value other than 1 counts as false.
     */
    private int is_collected;
    private String carrier_phone;
    /**
     * Counts here mix types: total_num and fast_num are strings while fast_available and
     * slow_available are ints, so fast_available + slow_available works directly but total_num
     * needs parsing first.
     */
    private String total_num;//桩总数
    private String fast_num;//快充总数
    private int fast_available;//快充可用数
    private int slow_available;//慢充可用数
    private String carrier_icon;
    /**
     * The sample shows null for remark and for carrier_icon, so both can be null when displayed.
     */
    private String remark;
    /**
     * One range string, 00:00~24:00 in the sample, joined by '~' rather than the '-' used in
     * ElectPricesBean sections.
     */
    private String open_time;
    /**
     * elec_price, time_price and serv_price are decimal strings such as 1.30, so the two decimal
     * places are kept exactly as received.
     */
    private String elec_price;
    private String time_price;
    private String serv_price;
    /**
     * One string holding several payment options separated by '/'; splitting the sample on '/'
     * gives seven parts.
     */
    private String pay_model;
    /**
     * Rating indexes mix types: hardware, stable, envir and list are ints, while elect_index is a
     * String; the sample gives small whole numbers from 2 to 6.
     */
    private int hardware_index;
    private int stable_index;
    private String is_network;
    private int envir_index;
    private String elect_index;
    private int list_index;
    private int score;
    /**
     * An int flag here, while is_public, is_ground, is_network and is_auth are strings and
     * is_online is an int, so each needs a comparison that matches its type.
     */
    private int is_active;
    /**
     * Text, while its slow counterpart below is an int, so the two cannot be added without parsing
     * this one first.
     */
    private String free_quick_pile_num;//快充空闲数量
    private int free_slow_pile_num;//慢充空闲数量
    private int is_online;//是否在线
    private String is_auth;
    private String comment_num;//评论总数
    /**
     * Per-status breakdown of pile counts; it is null if never set, and each status bean inside it
     * can also be null.
     */
    private PilesSumBean piles_sum;
    /**
     * Declared as ArrayList, so setElect_prices accepts only that concrete type.
     */
    private ArrayList<ElectPricesBean> elect_prices;
    private List<String> pics;
    /**
     * Wildcard element type: entries can be read only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> piles;
    private List<String> site_info_tags;
    private List<CommentBean> comment;
    /**
     * Null until set, like comment and site_info_tags; each TagsinfoBean pairs a tag name with a
     * count.
     */
    private List<TagsinfoBean> tagsinfo;

    public String getCarrier_phone() {
        return carrier_phone;
    }

    public void setCarrier_phone(String carrier_phone) {
        this.carrier_phone = carrier_phone;
    }

    public String getCarrier_icon() {
        return carrier_icon;
    }

    public void setCarrier_icon(String carrier_icon) {
        this.carrier_icon = carrier_icon;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getElec_price() {
        return elec_price;
    }

    public void setElec_price(String elec_price) {
        this.elec_price = elec_price;
    }

    public String getElect_index() {
        return elect_index;
    }

    public void setElect_index(String elect_index) {
        this.elect_index = elect_index;
    }

    public int getEnvir_index() {
        return envir_index;
    }

    public void setEnvir_index(int envir_index) {
        this.envir_index = envir_index;
    }

    public int getFast_available() {
        return fast_available;
    }

    public void setFast_available(int fast_available) {
        this.fast_available = fast_available;
    }

    public String getFast_num() {
        return fast_num;
    }

    public void setFast_num(String fast_num) {
        this.fast_num = fast_num;
    }

    public String getFree_quick_pile_num() {
        return free_quick_pile_num;
    }

    public void setFree_quick_pile_num(String free_quick_pile_num) {
        this.free_quick_pile_num = free_quick_pile_num;
    }

    public int getFree_slow_pile_num() {
        return free_slow_pile_num;
    }

    public void setFree_slow_pile_num(int free_slow_pile_num) {
        this.free_slow_pile_num = free_slow_pile_num;
    }

    public GeoBean getGeo() {
        return geo;
    }

    public void setGeo(GeoBean geo) {
        this.geo = geo;
    }

    public int getHardware_index() {
        return hardware_index;
    }

    public void setHardware_index(int hardware_index) {
        this.hardware_index = hardware_index;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * Converts the int flag: 1 gives true, while 0 or any other value, such as 2 or -1, gives
     * false.
     */
    public boolean getIs_collected() {
        return is_collected == 1;
    }

    /**
     * Writes back only 1 or 0, so after this call the field is normalised; a stored 2 reads false,
     * then becomes 1 after setIs_collected(true).
     */
    public void setIs_collected(boolean is_collected) {
        if (is_collected) this.is_collected = 1;
        else this.is_collected = 0;
    }

    public String getIs_ground() {
        return is_ground;
    }

    public void setIs_ground(String is_ground) {
        this.is_ground = is_ground;
    }

    public String getIs_network() {
        return is_network;
    }

    public void setIs_network(String is_network) {
        this.is_network = is_network;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getIs_public() {
        return is_public;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public int getList_index() {
        return list_index;
    }

    public void setList_index(int list_index) {
        this.list_index = list_index;
    }

    public String getOp_state() {
        return op_state;
    }

    public void setOp_state(String op_state) {
        this.op_state = op_state;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getPark_expense() {
        return park_expense;
    }

    public void setPark_expense(String park_expense) {
        this.park_expense = park_expense;
    }

    public String getPay_model() {
        return pay_model;
    }

    public void setPay_model(String pay_model) {
        this.pay_model = pay_model;
    }

    public PilesSumBean getPiles_sum() {
        return piles_sum;
    }

    public void setPiles_sum(PilesSumBean piles_sum) {
        this.piles_sum = piles_sum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getServ_price() {
        return serv_price;
    }

    public void setServ_price(String serv_price) {
        this.serv_price = serv_price;
    }

    public int getSlow_available() {
        return slow_available;
    }

    public void setSlow_available(int slow_available) {
        this.slow_available = slow_available;
    }

    public int getStable_index() {
        return stable_index;
    }

    public void setStable_index(int stable_index) {
        this.stable_index = stable_index;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getTime_price() {
        return time_price;
    }

    public void setTime_price(String time_price) {
        this.time_price = time_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored list itself; sorting or editing it changes this record's price table.
     */
    public ArrayList<ElectPricesBean> getElect_prices() {
        return elect_prices;
    }

    public void setElect_prices(ArrayList<ElectPricesBean> elect_prices) {
        this.elect_prices = elect_prices;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Returns List<?>, so callers must cast each element to whatever type they expect, and a wrong
     * cast fails with ClassCastException at run time.
     */
    public List<?> getPiles() {
        return piles;
    }

    public void setPiles(List<?> piles) {
        this.piles = piles;
    }

    public List<String> getSite_info_tags() {
        return site_info_tags;
    }

    public void setSite_info_tags(List<String> site_info_tags) {
        this.site_info_tags = site_info_tags;
    }

    public List<TagsinfoBean> getTagsinfo() {
        return tagsinfo;
    }

    public void setTagsinfo(List<TagsinfoBean> tagsinfo) {
        this.tagsinfo = tagsinfo;
    }

    /**
     * A tag name paired with an int count; the count reads 0 when unset.
     */
    public static class TagsinfoBean implements Serializable {

        /**
         * tagsname : dhwygb
         * tagsnum : 1
         */

        private String tagsname;
        private int tagsnum;

        public String getTagsname() {
            return tagsname;
        }

        public void setTagsname(String tagsname) {
            this.tagsname = tagsname;
        }

        public int getTagsnum() {
            return tagsnum;
        }

        public void setTagsnum(int tagsnum) {
            this.tagsnum = tagsnum;
        }
    }

    /**
     * Element type of ElectPricesBean.items, with one public duration string and no accessors.
     */
    public static class Items implements Serializable {
        /**
         * Fixed serialization version; changing it makes Items written before the change
         * unreadable.
         */
        private static final long serialVersionUID = 1L;
        public String duration;
    }

    /**
     * One time-of-day price band: section is a start-end time range, price and serprice are
     * decimal strings, and is_high is an int flag. The start can be later than the end, as in the
     * sample's 18:00-08:00, so one band can cover the hours on both sides of midnight.
     */
    public static class ElectPricesBean implements Serializable {
        /**
         * section : 18:00-08:00
         * price : 1.00
         * is_high : 1/0
         * serprice : 0.60
         */

        private String section;
        private String price;
        /**
         * The sample lists 1/0 as its values; the field reads 0 when unset.
         */
        private int is_high;
        private String serprice;
        private List<Items> items;//详单数组

        public int getIs_high() {
            return is_high;
        }

        public void setIs_high(int is_high) {
            this.is_high = is_high;
        }


        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSerprice() {
            return serprice;
        }

        public void setSerprice(String serprice) {
            this.serprice = serprice;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

    /**
     * One comment entry with its text, head, nick_name, showname, the pile it refers to by id and
     * name, public_time, score and tag, all as strings. Unlike the record's int score, this score
     * is text and needs parsing before any averaging.
     */
    public static class CommentBean implements Serializable {

        private String comment;
        private String head;
        private String nick_name;
        private String pile_id;
        private String pile_name;
        private String public_time;
        private String score;
        private String showname;
        private String tag;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPile_id() {
            return pile_id;
        }

        public void setPile_id(String pile_id) {
            this.pile_id = pile_id;
        }

        public String getPile_name() {
            return pile_name;
        }

        public void setPile_name(String pile_name) {
            this.pile_name = pile_name;
        }

        public String getPublic_time() {
            return public_time;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Groups pile counts by status through seven nested beans, one per status key in the sample,
     * each holding quick_num and slow_num ints. The seven types share one shape but are distinct
     * classes, so a total must read each getter separately; for the sample, quick totals 17 and
     * slow totals 29 + 15 = 44.
     */
    public static class PilesSumBean implements Serializable {
        /**
         * finish : {"quick_num":0,"slow_num":0}
         * faule : {"quick_num":17,"slow_num":29}
         * offline : {"quick_num":0,"slow_num":0}
         * inuse : {"quick_num":0,"slow_num":15}
         * ready : {"quick_num":0,"slow_num":0}
         * unknown : {"quick_num":0,"slow_num":0}
         * downline : {"quick_num":0,"slow_num":0}
         */

        private DownlineBean downline;
        /**
         * Each of the seven references is null until set, so a total must guard each one before
         * calling its getters.
         */
        private FauleBean faule;
        private FinishBean finish;
        private InuseBean inuse;
        private OfflineBean offline;
        private ReadyBean ready;
        private UnknownBean unknown;

        public DownlineBean getDownline() {
            return downline;
        }

        public void setDownline(DownlineBean downline) {
            this.downline = downline;
        }

        public FauleBean getFaule() {
            return faule;
        }

        public void setFaule(FauleBean faule) {
            this.faule = faule;
        }

        public FinishBean getFinish() {
            return finish;
        }

        public void setFinish(FinishBean finish) {
            this.finish = finish;
        }

        public InuseBean getInuse() {
            return inuse;
        }

        public void setInuse(InuseBean inuse) {
            this.inuse = inuse;
        }

        public OfflineBean getOffline() {
            return offline;
        }

        public void setOffline(OfflineBean offline) {
            this.offline = offline;
        }

        public ReadyBean getReady() {
            return ready;
        }

        public void setReady(ReadyBean ready) {
            this.ready = ready;
        }

        public UnknownBean getUnknown() {
            return unknown;
        }

        public void setUnknown(UnknownBean unknown) {
            this.unknown = unknown;
        }

        /**
         * Counts for the unknown status; both ints read 0 when unset, as every status bean here
         * does.
         */
        public static class UnknownBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 0
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        public static class ReadyBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 0
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        public static class OfflineBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 0
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        /**
         * Counts for the inuse status; in the sample only slow_num is non-zero, at 15.
         */
        public static class InuseBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 15
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        public static class FinishBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 0
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        /**
         * Counts for the faule status; the sample gives 17 quick and 29 slow, its only non-zero
         * quick count.
         */
        public static class FauleBean implements Serializable {
            /**
             * quick_num : 17
             * slow_num : 29
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }

        public static class DownlineBean implements Serializable {
            /**
             * quick_num : 0
             * slow_num : 0
             */

            private int quick_num;
            private int slow_num;

            public int getQuick_num() {
                return quick_num;
            }

            public void setQuick_num(int quick_num) {
                this.quick_num = quick_num;
            }

            public int getSlow_num() {
                return slow_num;
            }

            public void setSlow_num(int slow_num) {
                this.slow_num = slow_num;
            }
        }
    }

    /**
     * Coordinates held as strings, so every digit received is kept until a caller converts it;
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    public static class GeoBean implements Serializable {
        /**
         * latitude : 30.301768
         * longitude : -97.45575766666667
         */

        private String latitude;
        /**
         * A free-text location alongside the coordinates; it does not appear in the sample block,
         * so it can stay null.
         */
        private String location;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
