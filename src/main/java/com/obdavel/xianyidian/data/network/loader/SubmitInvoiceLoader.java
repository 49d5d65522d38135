/*
 * Posts an invoice request to the receipt path with the company, amount, bill ids, contact person,
 * telephone, postal address and mail. It relies on the base loader's default type reference.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class SubmitInvoiceLoader extends HttpLoader<BaseData> {

    public SubmitInvoiceLoader(String company, float money, String billids,
                               String user_man, String telephone, String province,
                               String city, String district, String address,
                               String mail) {
        addRequestParams("company", company);
        // String.valueOf on a float always keeps a decimal part, so 100 becomes "100.0" and 12.5
        // becomes "12.5".
        addRequestParams("money", String.valueOf(money));
        // billids is passed through as given, in whatever form the caller built it.
        addRequestParams("billids", billids);
        addRequestParams("user_man", user_man);
        addRequestParams("telephone", telephone);
        addRequestParams("province", province);
        addRequestParams("city", city);
        addRequestParams("district", district);
        addRequestParams("address", address);
        addRequestParams("mail", mail);
    }

    @Override
    public String getApiUrl() {
        return "/record/receipt";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
