/*
 * Describes one charging pile by site, pile and replacement pile ids, where the pile sits and its
 * pile number. Two constructors fill different field sets, and every field not set stays 0 or
 * null. A static string list is shared by the whole class.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public class AssetPile extends BaseData {
    public int site_id;
    public int pile_id;
    public int repile_id;
    public int inter_type; //桩体所在位置类型： 1--车主 2--电站 3--运营商仓库 4---报废/售出
    public String pile_no; //桩编号
    /**
     * This list is static, so all instances and callers see and change one list, and its contents
     * stay until it is cleared.
     */
    public static List<String> rtnPilesStr = new ArrayList<>();

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getPile_id() {
        return pile_id;
    }

    public void setPile_id(int pile_id) {
        this.pile_id = pile_id;
    }

    public int getRepile_id() {
        return repile_id;
    }

    public void setRepile_id(int repile_id) {
        this.repile_id = repile_id;
    }

    public String getPile_no() {
        return pile_no;
    }

    public void setPile_no(String pile_no) {
        this.pile_no = pile_no;
    }

    public int getInter_type() {
        return inter_type;
    }

    public void setInter_type(int inter_type) {
        this.inter_type = inter_type;
    }

    public AssetPile() {
    }

    /**
     * Fills only pile_no, site_id and inter_type, so pile_id and repile_id stay 0.
     */
    public AssetPile(String pile_no, int site_id, int inter_type) {
        this.pile_no = pile_no;
        this.site_id = site_id;
        this.inter_type = inter_type;
    }

    /**
     * Fills only the three ids, so pile_no stays null and inter_type stays 0.
     */
    public AssetPile(int site_id, int pile_id, int repile_id) {
        this.site_id = site_id;
        this.pile_id = pile_id;
        this.repile_id = repile_id;
    }

    @Override
    public String toString() {
        // pile_no is left out of this text, and site_id is quoted even though it is an int.
        return "AssetPile{" +
                "repile_id=" + repile_id +
                ", pile_id=" + pile_id +
                ", inter_type=" + inter_type +
                ", site_id='" + site_id + '\'' +
                '}';
    }
}
