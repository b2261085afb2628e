/*
 * Declares accessors for annexes, a tax reference number and a timestamp, plus buildXML and
 * getCurrentXML for producing and returning an XML form.
 */
package com.beltavia.dm.model;

import java.util.Date;

public interface IEDeclarationAttributes
{
    public boolean isAnnexe();

    public void addAnnexes(String docName, int count);
    public void clearAnnexes();
    public String[][] getAnnexes();

    public void setTaxReferenceNumber(String steuernummer);
    public String getTaxReferenceNumber();

    public void setTimestamp(Date timestamp);
    public Date getTimestamp();

    public void buildXML();
    public String getCurrentXML();
}
