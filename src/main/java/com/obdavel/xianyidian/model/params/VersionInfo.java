/*
 * Describes an app version: its name and number, update time, an is_update flag, a description and
 * a download URL.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class VersionInfo extends BaseData {

    private static final long serialVersionUID = 6563653250460151507L;
    public String version;
    public int version_no;
    public String updatetime;
    public int is_update;
    public String desc;
    public String download_url;

}
