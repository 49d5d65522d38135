/*
 * Empty serializable base type used where a reply carries no typed data, as UserLogout does.
 */
package com.obdavel.xianyidian.data.network.model;

import java.io.Serializable;

public class BaseData implements Serializable {

    private static final long serialVersionUID = -8436959708326008899L;
}
