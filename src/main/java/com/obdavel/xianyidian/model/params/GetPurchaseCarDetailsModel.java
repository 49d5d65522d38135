/*
 * Describes one car style as a nested bean: the outer object holds a single ListsBean, which keeps
 * the style's specifications as strings alongside a picture URL list, a list of colours and a list
 * of sales outlets. Every member is a private field behind a plain getter and setter, so a read
 * goes through getLists(), then a ListsBean getter, then into a ColorsBean or SalesBean entry.
 * Nothing is computed or checked anywhere. Values come back exactly as stored, and any field never
 * set reads as null.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, as do ListsBean, ColorsBean and SalesBean, so the whole nested graph
 * can pass through Java serialization, provided the list objects held at run time are serializable
 * too.
 */
public class GetPurchaseCarDetailsModel extends BaseData implements Serializable {
    /**
     * Null until setLists is called; callers must check getLists() for null before reading any
     * specification through it.
     */
    private ListsBean lists;

    /**
     * Returns the stored ListsBean reference itself, not a copy, so setters called on the result
     * change this object.
     */
    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    /**
     * Every specification, numeric-looking or not, is held as a String, so values that carry units
     * or ranges, like the sample's price band or its torque written with N-m, survive unchanged;
     * any arithmetic first needs parsing that copes with such text.
     */
    public static class ListsBean implements Serializable {
        /**
         * id : 17
         * no : 010473
         * model_id : 43
         * style_name : 商务型
         * style_money : 30万-40万
         * battery_capacity : 0
         * working_licheng : 120
         * fast_time : 3
         * slow_time : 3
         * car_level : 中型车
         * energy_type : 纯电动
         * car_size : 1890*1900*1700
         * car_structure : 掀背
         * max_speed : 58
         * car_zhouju : 1200
         * car_power : 0
         * car_niuju : 30N-m
         * car_seats : 5
         * create_time : 2020-08-06 00:00:00
         * style_id : 17
         */

        private String id;
        private String no;
        private String model_id;
        private String style_name;
        private String style_money;
        private String battery_capacity;
        private String working_licheng;
        private String fast_time;
        private String slow_time;
        private String car_level;
        private String energy_type;
        /**
         * Dimensions arrive as one string joined by '*', as in the sample 1890*1900*1700; since
         * '*' is a regex metacharacter, String.split needs "\\*" to yield the three parts 1890,
         * 1900 and 1700.
         */
        private String car_size;
        private String car_structure;
        private String max_speed;
        private String car_zhouju;
        private String car_power;
        private String car_niuju;
        private String car_seats;
        /**
         * Timestamp kept as plain text in a date-time form; no parsing or validation happens here.
         */
        private String create_time;
        /**
         * id, model_id and style_id are separate fields; in the sample id and style_id share the
         * value 17, but nothing in this class ties them together.
         */
        private String style_id;
        /**
         * Declared as the concrete ArrayList rather than List, so setStyle_pic_url accepts only an
         * ArrayList, unlike the colors and sales setters.
         */
        private ArrayList<String> style_pic_url;
        /**
         * Null when never set, which callers see as a different state from an empty list.
         */
        private List<ColorsBean> colors;
        private List<SalesBean> sales;

        /**
         * The accessors pass values straight through with no trimming, defaults or null checks, so
         * what was set is exactly what comes back.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getStyle_name() {
            return style_name;
        }

        public void setStyle_name(String style_name) {
            this.style_name = style_name;
        }

        public String getStyle_money() {
            return style_money;
        }

        public void setStyle_money(String style_money) {
            this.style_money = style_money;
        }

        public String getBattery_capacity() {
            return battery_capacity;
        }

        public void setBattery_capacity(String battery_capacity) {
            this.battery_capacity = battery_capacity;
        }

        public String getWorking_licheng() {
            return working_licheng;
        }

        public void setWorking_licheng(String working_licheng) {
            this.working_licheng = working_licheng;
        }

        public String getFast_time() {
            return fast_time;
        }

        public void setFast_time(String fast_time) {
            this.fast_time = fast_time;
        }

        public String getSlow_time() {
            return slow_time;
        }

        public void setSlow_time(String slow_time) {
            this.slow_time = slow_time;
        }

        public String getCar_level() {
            return car_level;
        }

        public void setCar_level(String car_level) {
            this.car_level = car_level;
        }

        public String getEnergy_type() {
            return energy_type;
        }

        public void setEnergy_type(String energy_type) {
            this.energy_type = energy_type;
        }

        public String getCar_size() {
            return car_size;
        }

        public void setCar_size(String car_size) {
            this.car_size = car_size;
        }

        public String getCar_structure() {
            return car_structure;
        }

        public void setCar_structure(String car_structure) {
            this.car_structure = car_structure;
        }

        public String getMax_speed() {
            return max_speed;
        }

        public void setMax_speed(String max_speed) {
            this.max_speed = max_speed;
        }

        public String getCar_zhouju() {
            return car_zhouju;
        }

        public void setCar_zhouju(String car_zhouju) {
            this.car_zhouju = car_zhouju;
        }

        public String getCar_power() {
            return car_power;
        }

        public void setCar_power(String car_power) {
            this.car_power = car_power;
        }

        public String getCar_niuju() {
            return car_niuju;
        }

        public void setCar_niuju(String car_niuju) {
            this.car_niuju = car_niuju;
        }

        public String getCar_seats() {
            return car_seats;
        }

        public void setCar_seats(String car_seats) {
            this.car_seats = car_seats;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStyle_id() {
            return style_id;
        }

        public void setStyle_id(String style_id) {
            this.style_id = style_id;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        /**
         * Returns the same ArrayList held in the field; adding or removing elements through it
         * changes this bean.
         */
        public ArrayList<String> getStyle_pic_url() {
            return style_pic_url;
        }

        public void setStyle_pic_url(ArrayList<String> style_pic_url) {
            this.style_pic_url = style_pic_url;
        }

        public List<SalesBean> getSales() {
            return sales;
        }

        public void setSales(List<SalesBean> sales) {
            this.sales = sales;
        }

        /**
         * One colour option: an id, a display name and an RGB string written in '#' plus hex form
         * in the sample, stored with no format check.
         */
        public static class ColorsBean implements Serializable {

            /**
             * id : 1
             * color_name : 红色
             * color_rgb : #ff0000
             */

            private String id;
            private String color_name;
            private String color_rgb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getColor_name() {
                return color_name;
            }

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            /**
             * Returned as stored, so any conversion to a numeric colour must handle a null or
             * malformed value itself.
             */
            public String getColor_rgb() {
                return color_rgb;
            }

            public void setColor_rgb(String color_rgb) {
                this.color_rgb = color_rgb;
            }
        }

        /**
         * One sales outlet linked to the style, with its id, style_no, name, address and phone all
         * held as strings. The sample block lists only id and style_no; sale_name, sale_address
         * and sale_tel stay null unless set.
         */
        public static class SalesBean implements Serializable {
            /**
             * id : 2
             * style_no : 1
             */

            private String id;
            /**
             * style_no is text here, so matching it against the style's no or style_id needs
             * equals rather than ==.
             */
            private String style_no;
            private String sale_name;
            private String sale_address;
            private String sale_tel;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStyle_no() {
                return style_no;
            }

            public void setStyle_no(String style_no) {
                this.style_no = style_no;
            }

            public String getSale_name() {
                return sale_name;
            }

            public void setSale_name(String sale_name) {
                this.sale_name = sale_name;
            }

            public String getSale_address() {
                return sale_address;
            }

            public void setSale_address(String sale_address) {
                this.sale_address = sale_address;
            }

            public String getSale_tel() {
                return sale_tel;
            }

            public void setSale_tel(String sale_tel) {
                this.sale_tel = sale_tel;
            }
        }

    }
}
