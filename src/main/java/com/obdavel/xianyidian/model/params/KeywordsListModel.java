/*
 * Holds hot-search keywords, each tied to a station id, together with a list version number.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：热搜关键字列表返回model
 */
public class KeywordsListModel extends BaseData {

    private static final long serialVersionUID = -1315871461478634108L;
    public List<Keywords> keywords_lists;
    /**
     * A version number of the keyword list, which lets stored lists be compared.
     */
    public int version;

    public static class Keywords implements Serializable {

        private static final long serialVersionUID = -6329825109377225779L;

        public String station_id;
        public String keywords;
    }

}
