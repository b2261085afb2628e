/*
 * Message settings for the default canton and tax year 2014, with code "00" for the canton version
 * and "01" otherwise. It takes the product name from the running application and uses the client
 * id as the header code.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.AppRuntime;

import unnamed.AppConfig;
import unnamed.Constants;
import unnamed.TaxMessage;

class Tax2014Config extends TaxMessage
{
    public Tax2014Config()
    {
        super(Constants.defaultCanton, 2014, AppConfig.getInstance().isKantonVersion() ? "00" : "01");
    }

    @Override
    protected String getProductName()
    {
        return AppRuntime.getApplication().getName();
    }

    @Override
    protected String getHeaderCode()
    {
        return getClientId();
    }
}
