/*
 * Requests the invoice-application record list from /record/makebills, a page at a time.
 * needPageTurn returns true and needCache returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ApplyInvoiceList;

public class ApplyInvoicelistLoader extends HttpLoader<ApplyInvoiceList> {

	/**
	 * Both values are sent as decimal strings, so page 2 with pagesize 20 sends "2" and "20".
	 */
	public void setRequestParams(int page, int pagesize) {
		addRequestParams("page", String.valueOf(page));
		addRequestParams("pagesize", pagesize + "");
	}

	@Override
	public String getApiUrl() {
		return "/record/makebills";
	}

	@Override
	protected boolean needPageTurn() {
		return true;
	}

	@Override
	protected boolean needCache() {
		return false;
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<ApplyInvoiceList>>() {
		};
	}

}
