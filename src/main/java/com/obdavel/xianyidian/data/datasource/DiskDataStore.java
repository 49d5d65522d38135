package com.obdavel.xianyidian.data.datasource;

/**
 * 本地文件
 */

public class DiskDataStore {
}
