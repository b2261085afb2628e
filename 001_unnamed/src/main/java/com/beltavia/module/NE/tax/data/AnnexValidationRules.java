package com.beltavia.module.NE.tax.data;

import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.ContainerChild;
import unnamed.DataModelSession;

/**
 * binding mapper for the out-of-canton annex
 */
class AnnexValidationRules extends BusinessPropertyMapper2 {
	
	final OutOfCantonAnnex annex;

	AnnexValidationRules(OutOfCantonAnnex annex, ContainerChild container, DataModelSession modelSession, BindingFactory factory) {
		super(container, modelSession, factory);
		this.annex = annex;
		this.setDefaultSettings(BindingConfig.ONE_WAY);
	}

	
	
}
