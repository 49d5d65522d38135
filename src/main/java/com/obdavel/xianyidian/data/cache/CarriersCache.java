/*
 * Builds image URLs and names for charging carriers from one station-list model. The model is
 * first loaded from the local database cache under a fixed key when the single instance is
 * created, and setData can later merge in a fresher model. Each lookup joins the shared picture
 * prefix with a per-carrier relative path, keyed by carrier id. A missing prefix, an empty map or
 * an unknown carrier makes the URL methods return an empty string, so callers can test for ""
 * rather than null.
 */
package com.obdavel.xianyidian.data.cache;

import android.text.TextUtils;
import android.util.SparseArray;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.model.params.StationListModel;

public class CarriersCache {

    private static CarriersCache cache;
    /**
     * Maps a carrier id to its icon paths. It is filled by the constructor and by setData.
     */
    public SparseArray<StationListModel.CarrierIcons> carrierIconMap = new SparseArray<>();
    /**
     * Maps a carrier id to its display name. It is filled alongside the icon map.
     */
    public SparseArray<String> carrierNameMap = new SparseArray<>();
    /**
     * Every URL built here starts with this prefix. While it is null, the URL methods return "".
     */
    public String         picPrefix;
    private StationListModel model;

    /**
     * Reading the database cache here means lookups work before any network refresh has called
     * setData.
     */
    private CarriersCache() {
        model = (StationListModel) DBUtil.getCache("K_CACHE_KEY_STATIONALL");
        if (model != null) {
            picPrefix = model.pic_prefix;
            for (StationListModel.Carrier carrier : model.carr_info) {
                carrierIconMap.put(carrier.carrier_id, carrier.icons);
                carrierNameMap.put(carrier.carrier_id, carrier.carrier_name);
            }
        }
    }

    public static CarriersCache getInstance() {
        if (cache == null) {
            cache = new CarriersCache();
        }
        return cache;
    }

    /**
     * Entries are put and never removed, so ids in the new model overwrite older ones while ids
     * missing from it keep their old values. A null model leaves everything unchanged.
     */
    public void setData(StationListModel model) {
        if (model != null) {
            picPrefix = model.pic_prefix;
            for (StationListModel.Carrier carrier : model.carr_info) {
                carrierIconMap.put(carrier.carrier_id, carrier.icons);
                carrierNameMap.put(carrier.carrier_id, carrier.carrier_name);
            }
        }
    }

    /**
     * 获取某个运营商列表的 Pin icon
     */
    public String getPinIconUrl(int carreirId, int star) {
        StringBuffer sb = new StringBuffer();

        if (picPrefix != null) {
            sb.append(picPrefix);
        } else {
            return "";
        }

        // This clamps star into 1..5. For example, star 0 selects level1 and star 9 selects
        // level5.
        if (star < 1) {
            star = 1;
        } else if (star > 5) {
            star = 5;
        }

        if (carrierIconMap == null || carrierIconMap.size() <= 0) {
            return "";
        }
        // SparseArray.get returns null for an unknown id, and that case returns "" below.
        StationListModel.CarrierIcons icon = carrierIconMap.get(carreirId);
        // If the chosen level path is null, the result is the bare prefix rather than "".
        if (icon != null) {
            switch (star) {
                case 1:
                    if (icon.level1 != null) {
                        sb.append(icon.level1);
                    }
                    break;
                case 2:
                    if (icon.level2 != null) {
                        sb.append(icon.level2);
                    }
                    break;
                case 3:
                    if (icon.level3 != null) {
                        sb.append(icon.level3);
                    }
                    break;
                case 4:
                    if (icon.level4 != null) {
                        sb.append(icon.level4);
                    }
                    break;
                case 5:
                    if (icon.level5 != null) {
                        sb.append(icon.level5);
                    }
                    break;
                default:
                    if (icon.level1 != null) {
                        sb.append(icon.level1);
                    }
                    break;
            }
        } else {
            return "";
        }
        return sb.toString();
    }

    /**
     * 获取某个运营商的logo
     */
    public String getLogoUrl(int carreirId) {
        StringBuffer sb = new StringBuffer();
        if (picPrefix != null) {
            sb.append(picPrefix);
        } else {
            return "";
        }

        if (carrierIconMap == null || carrierIconMap.size() <= 0) {
            return "";
        }
        StationListModel.CarrierIcons icon = carrierIconMap.get(carreirId);
        if (icon != null) {
            // The "@!40" suffix is appended to every logo URL. For example, prefix "p/" with other
            // "a.png" gives "p/a.png@!40".
            sb.append(icon.other).append("@!40");
        } else {
            return "";
        }
        return sb.toString();
    }

    /**
     * 获取不可用的 Pin 图标资源Id
     */
    public int getUnablePin() {
        return R.drawable.pin_unable_3x;
    }

    /**
     * 获取默认的图标资源Id
     */
    public int getDefaultLogo() {
        // The 3x or 2x drawable is chosen by whether ConfigCache holds a non-empty image address
        // URL.
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getImgAddUrl())) {
            return R.drawable.default_logo_small_round_3x;
        } else {
            return R.drawable.default_logo_small_round_2x;
        }
    }

    /**
     * 根据运营商ID返回对应的运营商名称
     */
    public String getCarrierName(int carreirId) {

        // "未知" is returned only when the map is empty. An id missing from a non-empty map gives
        // null.
        if (carrierNameMap == null || carrierNameMap.size() <= 0) {
            return "未知";
        }
        return carrierNameMap.get(carreirId);
    }

    /**
     * 获取某个运营商的在线 POI icon
     */
    public String getOnlinePoiUrl(int carreirId) {
        StringBuffer sb = new StringBuffer();

        if (picPrefix != null) {
            sb.append(picPrefix);
        } else {
            return "";
        }
        if (carrierIconMap == null || carrierIconMap.size() <= 0) {
            return "";
        }
        StationListModel.CarrierIcons icon = carrierIconMap.get(carreirId);
        // Unlike the pin lookup, a null online path also yields "", not the bare prefix.
        if (icon != null && icon.online != null) {
            sb.append(icon.online);
        } else {
            return "";
        }
        return sb.toString();
    }

    /**
     * 获取某个运营商的离线 POI icon
     */
    public String getOfflinePoiUrl(int carreirId) {
        StringBuffer sb = new StringBuffer();

        if (picPrefix != null) {
            sb.append(picPrefix);
        } else {
            return "";
        }
        if (carrierIconMap == null || carrierIconMap.size() <= 0) {
            return "";
        }
        StationListModel.CarrierIcons icon = carrierIconMap.get(carreirId);
        if (icon != null && icon.offline != null) {
            sb.append(icon.offline);
        } else {
            return "";
        }
        return sb.toString();
    }

    /**
     * This takes a relative path directly instead of a carrier id. TextUtils.isEmpty also rejects
     * an empty prefix or path, which the id-based methods let through.
     */
    public String getCarreirIconUrl(String url) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(picPrefix) && !TextUtils.isEmpty(url)) {
            sb.append(picPrefix).append(url).append("@!40");
        } else {
            return "";
        }
        return sb.toString();
    }
}
