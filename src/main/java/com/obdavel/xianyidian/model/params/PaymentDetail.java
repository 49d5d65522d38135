/*
 * Holds a name and its list of item strings; it neither extends BaseData nor implements
 * Serializable.
 */
package com.obdavel.xianyidian.model.params;

import java.util.List;

public class PaymentDetail {
	public String name;
	public List<String> items;
}
