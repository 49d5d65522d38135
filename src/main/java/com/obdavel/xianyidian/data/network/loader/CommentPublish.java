/*
 * Builds the request behind a comment publish: a POST to /comment/publish whose reply type is
 * BaseData. Each of the three constructors fills in all the parameters when the object is created,
 * so nothing else has to be called before the request runs. They differ in which identifier they
 * send: bill_id, session_id or site_id. All three add lat, lon and location only when a BDLocation
 * is supplied.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.baidu.location.BDLocation;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class CommentPublish extends HttpLoader<BaseData> {

    /**
     * Used when rating a billed charge: the bill_id is logged at debug level, and the two star
     * values are sent exactly as the caller passes them.
     */
    public CommentPublish(String tag, String pile_id, String bill_id, String queue_star, String env_star, String comments, int score, BDLocation bdLocation) {
        Logger.debug("comment :%s", new Object[]{bill_id});
        addRequestParams("tag", tag);
        addRequestParams("pile_id", pile_id);
        addRequestParams("bill_id", bill_id);
        addRequestParams("queue_star", queue_star);
        addRequestParams("env_star", env_star);
        // The int score is turned into text by concatenation, so a score of 4 is sent as "4".
        addRequestParams("score", "" + score);
        addRequestParams("comments", comments);

        // With a null location the lat, lon and location keys are left out altogether; latitude
        // 34.26 would be sent as "34.26".
        if (bdLocation != null) {
            addRequestParams("lat", "" + bdLocation.getLatitude());
            addRequestParams("lon", "" + bdLocation.getLongitude());
            addRequestParams("location", bdLocation.getAddrStr());
        }
    }

    /**
     * Session-based variant: it takes no per-aspect stars, so queue_star and env_star are fixed at
     * "0".
     */
    public CommentPublish(String tag, String pile_id, String session_id, String comments, int score, BDLocation bdLocation) {
        addRequestParams("tag", tag);
        addRequestParams("pile_id", pile_id);
        addRequestParams("session_id", session_id);
        addRequestParams("queue_star", "0");
        addRequestParams("env_star", "0");
        addRequestParams("score", "" + score);
        addRequestParams("comments", comments);

        if (bdLocation != null) {
            addRequestParams("lat", "" + bdLocation.getLatitude());
            addRequestParams("lon", "" + bdLocation.getLongitude());
            addRequestParams("location", bdLocation.getAddrStr());
        }
    }

    /**
     * Site-level variant, with site_id and no pile, bill or session id; here site_id comes before
     * tag, and the overloads are told apart only by their counts of 8, 6 and 7 parameters.
     */
    public CommentPublish(String site_id, String tag, String queue_star, String env_star, String comments, int score, BDLocation bdLocation) {
        addRequestParams("tag", tag);
        addRequestParams("site_id", site_id);
        addRequestParams("queue_star", queue_star);
        addRequestParams("env_star", env_star);
        addRequestParams("score", "" + score);
        addRequestParams("comments", comments);

        if (bdLocation != null) {
            addRequestParams("lat", "" + bdLocation.getLatitude());
            addRequestParams("lon", "" + bdLocation.getLongitude());
            addRequestParams("location", bdLocation.getAddrStr());
        }
    }

    @Override
    public String getApiUrl() {
        return "/comment/publish";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
