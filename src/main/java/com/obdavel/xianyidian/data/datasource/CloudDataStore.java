package com.obdavel.xianyidian.data.datasource;

/**
 * 网络数据
 */

public class CloudDataStore {
}
