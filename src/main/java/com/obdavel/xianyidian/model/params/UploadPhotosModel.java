/*
 * Holds a list of image strings for photo uploads, the only field added to BaseData.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

/**
 * 拍照上传图片
 */
public class UploadPhotosModel extends BaseData {
    public List<String> lists;
}
