/*
 * Holds charger availability as two int counts, fast and slow, plus a list of PilesBean entries
 * carrying pile_id, pile_code, pile_no, state, inter_type, an int soc and movecar_phone. All
 * members are private with plain getters and setters. Nothing is derived, so the two counts are
 * whatever was stored and are never recomputed from the list.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class PileDetailsBean extends BaseData {
    /**
     * fast_available : 16
     * slow_available : 20
     */

    private int fast_available;
    /**
     * Int fields read 0 when never set, so a count of zero and a missing value look the same.
     */
    private int slow_available;
    /**
     * Null until setPiles is called; getPiles returns the stored list itself, not a copy.
     */
    private List<PilesBean> piles;

    public int getFast_available() {
        return fast_available;
    }

    public void setFast_available(int fast_available) {
        this.fast_available = fast_available;
    }

    public int getSlow_available() {
        return slow_available;
    }

    public void setSlow_available(int slow_available) {
        this.slow_available = slow_available;
    }

    public List<PilesBean> getPiles() {
        return piles;
    }

    public void setPiles(List<PilesBean> piles) {
        this.piles = piles;
    }

    /**
     * One pile entry; state is a String such as the sample's 07, so its leading zero is kept and
     * any check must compare text, since "07" does not equal "7".
     */
    public static class PilesBean {
        private String inter_type;

        public String getInter_type() {
            return inter_type;
        }

        public void setInter_type(String inter_type) {
            this.inter_type = inter_type;
        }

        /**
         * pile_id : 220967
         * pile_code : 12345678
         * state : 07
         * soc : 50
         * pile_no : qw29
         */

        private String pile_id;
        private String pile_code;
        private String state;
        /**
         * The one int in this entry, so it reads 0 when unset, while the other fields read null.
         */
        private int soc;
        private String pile_no;
        private String movecar_phone;

        public String getPile_id() {
            return pile_id;
        }

        public void setPile_id(String pile_id) {
            this.pile_id = pile_id;
        }

        public String getPile_code() {
            return pile_code;
        }

        public void setPile_code(String pile_code) {
            this.pile_code = pile_code;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public String getPile_no() {
            return pile_no;
        }

        public void setPile_no(String pile_no) {
            this.pile_no = pile_no;
        }

        public String getMovecar_phone() {
            return movecar_phone;
        }

        public void setMovecar_phone(String movecar_phone) {
            this.movecar_phone = movecar_phone;
        }
    }
}
