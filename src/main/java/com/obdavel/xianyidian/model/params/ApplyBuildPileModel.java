/*
 * Carries a build-pile application result, holding an application id and a nums string.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class ApplyBuildPileModel extends BaseData
{
	private static final long serialVersionUID = -1421716212304942521L;
	public String nums;
    public int apply_id;
}
