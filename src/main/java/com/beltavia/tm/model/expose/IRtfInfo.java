/*
 * Read-only description of a form: its identity, producer contact, template and password flags,
 * expiry date, metadata XML, preview bytes, sale and demo flags, and a per-template price plus
 * three count ranges, each with a per-document price.
 */
package com.beltavia.tm.model.expose;

import java.util.Date;

public interface IRtfInfo {

	public String getFormId();
	public String getFormVersion();
	public String getProducerUrl();
	public String getProducerEmail();
	public boolean getIsTemplate();
	public boolean getHasDesignerPassword();
	public boolean getHasViewerPassword();
	public boolean getHasUserPassword();
	public Date getExpiryDate();
	public boolean getIsViewerVersionTooOld();
	public String getMetadataXml();
	public byte[] getPreview();
	public boolean isForSale();
	public boolean isAllowDemoMode();
	public double getPriceProTemplate();
	public int getPriceCountRange1();
	public int getPriceCountRange2();
	public int getPriceCountRange3();
	public double getPriceProDocumentRange1();
	public double getPriceProDocumentRange2();
	public double getPriceProDocumentRange3();

}
