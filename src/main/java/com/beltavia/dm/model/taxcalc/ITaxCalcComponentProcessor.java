/*
 * Extends IDocumentListener with accessors for year, module and module type, plus flags for
 * licensed, demo, professional, beta-test, developer and read-only modes.
 */
package com.beltavia.dm.model.taxcalc;

import com.beltavia.dm.model.IDocumentListener;

public interface ITaxCalcComponentProcessor extends IDocumentListener {

	int getYear();

	String getModule();

	String getModuleType();

	public boolean isLicensed();

	public boolean isDemoMode();

	public boolean isProfessionalMode();

	public boolean isBetaTestMode();

	public boolean isDeveloperMode();

	public boolean isModeReadOnly();
}
