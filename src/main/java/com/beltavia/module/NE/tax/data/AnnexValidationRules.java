/*
 * Passes container, model session and factory to the base mapper, keeps the annex, and makes
 * one-way the default setting for the bindings it creates.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.FormModule;
import unnamed.DataModelSession;

/**
 * binding mapper for the out-of-canton annex
 */
class AnnexValidationRules extends BusinessPropertyMapper2 {
	
	final OutOfCantonAnnex annex;

	AnnexValidationRules(OutOfCantonAnnex annex, FormModule container, DataModelSession modelSession, BindingFactory factory) {
		super(container, modelSession, factory);
		this.annex = annex;
		this.setDefaultSettings(BindingConfig.ONE_WAY);
	}

	
	
}
