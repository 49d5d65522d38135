/*
 * Holds the fields for several kinds of station reports and operator station-list entries in one
 * bean with private fields. Each constructor fills only the fields its case uses and leaves the
 * rest at their defaults, null for strings and 0 for numbers, so a reader must know which
 * constructor built an instance before trusting a field. All fields have a getter and setter pair,
 * and toString prints most of them for logging.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class StationError extends BaseData {
    /**
     * The getter and setter pairs do no checking or conversion.
     */
    public String getCarr_name() {
        return carr_name;
    }

    public void setCarr_name(String carr_name) {
        this.carr_name = carr_name;
    }

    /**
     * Set only by the station-list constructor or its setter.
     */
    private String carr_name;

    public String getRepile_id() {
        return repile_id;
    }

    public void setRepile_id(String repile_id) {
        this.repile_id = repile_id;
    }

    /**
     * No constructor sets this; only setRepile_id fills it.
     */
    private String repile_id;
    /**
     * These ints default to 0, so an unset value cannot be told from an explicit 0.
     */
    private int sitestate;
    private int is_position;
    private double latitude;
    private double longitude;
    private String faultid;
    private String site_id;
    private String site_name;
    private String address;
    /**
     * direct_nums and interflow_nums are the only fields that every argument-taking constructor
     * sets.
     */
    private String is_ground;
    private String direct_nums;
    private String interflow_nums;
    private String open_time;
    private String park_expense;
    private String text;
    private String fault_nums;
    /**
     * Set only by the text constructor, the full constructor or the setter.
     */
    private int type;

    public int getSitestate() {
        return sitestate;
    }

    public void setSitestate(int sitestate) {
        this.sitestate = sitestate;
    }

    public int getIs_position() {
        return is_position;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public String getFaultid() {
        return faultid;
    }

    public void setFaultid(String faultid) {
        this.faultid = faultid;
    }



    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDirect_nums() {
        return direct_nums;
    }

    public void setDirect_nums(String direct_nums) {
        this.direct_nums = direct_nums;
    }

    public String getInterflow_nums() {
        return interflow_nums;
    }

    public void setInterflow_nums(String interflow_nums) {
        this.interflow_nums = interflow_nums;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFault_nums() {
        return fault_nums;
    }

    public void setFault_nums(String fault_nums) {
        this.fault_nums = fault_nums;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getIs_ground() {
        return is_ground;
    }

    public void setIs_ground(String is_ground) {
        this.is_ground = is_ground;
    }


    /**
     * Leaves every field at its default so it can be filled through setters.
     */
    public StationError() {
    }

    //switch_state === 修改  电桩信息
    public StationError(String site_id, int sitestate, String direct_nums, String interflow_nums) {
        // Sets the site, state and the two counts; position, coordinates and fault fields stay
        // unset.
        this.sitestate = sitestate;
        this.site_id = site_id;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    //  faultReportPosition === 报错    错误报告位置    address   latitude   longitude

    public StationError(String site_id, int is_position, double latitude, double longitude, String address, String direct_nums, String interflow_nums) {
        // Location fields go together with is_position, while sitestate stays 0 here.
        this.site_id = site_id;
        this.is_position = is_position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }


    // faultReportFault ==== 错误报告故障   faultid       text



    public StationError(String site_id, String faultid, String direct_nums, String interflow_nums) {
        // Fills faultid with the site and counts; text stays null unless setText is called.
        this.site_id = site_id;
        this.faultid = faultid;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    /**
     * Its parameter shape (String, String, int, String, String) differs from the faultid
     * constructor, and Java picks the overload by argument types, so an int third argument selects
     * this one.
     */
    public StationError(String site_id, String text, int type, String direct_nums, String interflow_nums) {
        this.site_id = site_id;
        this.text = text;
        this.type = type;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }


    /**
     * Fills every field except faultid, carr_name and repile_id.
     */
    public StationError(int sitestate, int is_position, double latitude, double longitude, String site_id, String site_name, String address, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String text, String fault_nums, int type) {
        this.sitestate = sitestate;
        this.is_position = is_position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_id = site_id;
        this.site_name = site_name;
        this.address = address;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.text = text;
        this.fault_nums = fault_nums;
        this.type = type;
    }


    /**
     * Leaves is_position, faultid, text, type, carr_name and repile_id unset; site_id comes first
     * here, while the full constructor starts with sitestate.
     */
    public StationError(String site_id, int sitestate, double latitude, double longitude, String site_name, String address, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String fault_nums) {
        this.sitestate = sitestate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_id = site_id;
        this.site_name = site_name;
        this.address = address;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.fault_nums = fault_nums;
    }

    //获取运营商站点列表
    public StationError(int sitestate, double latitude, double longitude, String site_name, String address, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String carr_name) {
        // The only constructor that sets carr_name; it leaves site_id null, so entries built here
        // carry no site id.
        this.sitestate = sitestate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_name = site_name;
        this.address = address;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.carr_name = carr_name;
    }

    @Override
    public String toString() {
        // Omits type, carr_name and repile_id, so those never appear in the output.
        return "StationError{" +
                "sitestate=" + sitestate +
                ", is_position=" + is_position +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", faultid='" + faultid + '\'' +
                ", site_id='" + site_id + '\'' +
                ", site_name='" + site_name + '\'' +
                ", address='" + address + '\'' +
                ", is_ground='" + is_ground + '\'' +
                ", direct_nums='" + direct_nums + '\'' +
                ", interflow_nums='" + interflow_nums + '\'' +
                ", open_time='" + open_time + '\'' +
                ", park_expense='" + park_expense + '\'' +
                ", text='" + text + '\'' +
                ", fault_nums='" + fault_nums + '\'' +
                '}';
    }
}
