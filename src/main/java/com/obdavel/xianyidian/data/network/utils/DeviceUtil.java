/*
 * Reads Build.CPU_ABI, the first ABI the device reports.
 */
package com.obdavel.xianyidian.data.network.utils;

import android.os.Build;

public class DeviceUtil {

	/**
	 * The device's main instruction set, as the user agent names it.
	 */
	public static String getCpuType() {
		return Build.CPU_ABI;
	}
}
