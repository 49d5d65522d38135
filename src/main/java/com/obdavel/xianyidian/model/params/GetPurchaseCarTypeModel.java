/*
 * Network data model for the styles of a car: a list of style entries, each with an id, name,
 * price, seat count and a list of colours, all kept as strings. There are no setters, so the shown
 * code only reads these fields through getters. The nested beans are Serializable because Java
 * serialisation of the outer object also writes every element of its lists.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The styles of one car model, each with its colours.
 */
public class GetPurchaseCarTypeModel extends BaseData {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until something fills it, and getLists returns it as is, so check for null before
     * iterating.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String style_id;
        private String style_name;
        /**
         * The price is text, so any comparison or arithmetic needs the caller to parse it first.
         */
        private String style_money;
        private String car_seats;
        private List<ColorsBean> colors;

        public String getStyle_id() {
            return style_id;
        }

        public String getStyle_name() {
            return style_name;
        }

        public String getStyle_money() {
            return style_money;
        }

        public String getCar_seats() {
            return car_seats;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public static class ColorsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * The colour value is kept as text, and its format is not checked here.
             */
            private String color_rgb;

            public String getColor_rgb() {
                return color_rgb;
            }
        }
    }
}
