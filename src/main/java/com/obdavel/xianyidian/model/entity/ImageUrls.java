/*
 * One static list shared by the whole process. Nothing here ever clears it.
 */
package com.obdavel.xianyidian.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The URLs of the photos uploaded for the report being written.
 */
public class ImageUrls {
    public static final List<String> imgeUrls = new ArrayList<String>();
}
