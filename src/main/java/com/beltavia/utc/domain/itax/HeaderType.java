/*
 * Carries the header of a tax document for XML binding: attachments, transaction data, the tax
 * year and the period it covers, and the module. Date and year fields go through XML adapters so
 * that they appear as strings of the stated XSD types. The constructors prefill the current date
 * as actualTaxDate. The int constructor also derives the period bounds from the tax year, and all
 * later changes come through plain setters.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.xml.xmladapter.Adapter1;
import com.beltavia.utc.xml.xmladapter.Adapter3;
import com.beltavia.utc.xml.xmladapter.Adapter4;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "headerType", 
	propOrder = {
		"attachments",
		"moduleExtension",
		"transactionTimestamp",
		"transactionNumber",
		"actualTaxDate",
		"taxPeriod",
		"periodFrom",
		"periodTo",
		"module"
	})
public class HeaderType {
	@XmlElement(name = "attachment")
	protected List<AttachmentType> attachments;
	protected ModuleExtensionType moduleExtension;
	// type = String.class together with the adapter means the Date is converted to and from a
	// string value, and XmlSchemaType gives the XSD type of that string.
	@XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
	protected Date transactionTimestamp;
	protected String transactionNumber;
	@XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter3.class)
    @XmlSchemaType(name = "date")
	protected Date actualTaxDate;
	// Declared required, but the no-argument constructor leaves it null, so it must be set before
	// the header is marshalled if the output has to satisfy the schema.
	@XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter4.class)
    @XmlSchemaType(name = "gYear")
	protected Integer taxPeriod;
	@XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter3.class)
    @XmlSchemaType(name = "date")
	protected Date periodFrom;
	@XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter3.class)
    @XmlSchemaType(name = "date")
	protected Date periodTo;
	protected ModuleType module;
	
	// Only actualTaxDate is prefilled, with the construction time; taxPeriod and both period
	// bounds remain null.
	public HeaderType() { 
		this.actualTaxDate = new GregorianCalendar().getTime();
	}
	
	public HeaderType(int taxYear) {
		this.taxPeriod = taxYear;
		
		// One calendar is reused, so actualTaxDate is read before the calendar is moved to the tax
		// year.
		Calendar calendar = new GregorianCalendar();
		this.actualTaxDate = calendar.getTime();
		// set(year, month, day) changes all three fields at once, so no lenient rollover comes
		// from the current day of month. The time of day is not reset, however. For tax year N,
		// periodFrom becomes January 1 of N and periodTo December 31 of N, both at the hour and
		// minute of construction.
		calendar.set(taxYear, Calendar.JANUARY, 1);
		this.periodFrom = calendar.getTime();
		calendar.set(taxYear, Calendar.DECEMBER, 31);
		this.periodTo = calendar.getTime();
	}

	/*
	 * Getters and setters
	 */
	
	public List<AttachmentType> getAttachments() {
		// Lazily creates the list so that callers can add attachments to the returned list
		// directly; an empty list yields no attachment elements.
		if (attachments == null) {
			attachments = new ArrayList<>();
		}
		
		return this.attachments;
	}
	
	public ModuleExtensionType getModuleExtension() {
        return moduleExtension;
    }

    public void setModuleExtension(ModuleExtensionType moduleExtension) {
        this.moduleExtension = moduleExtension;
    }

    public Date getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setTransactionTimestamp(Date transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public Date getActualTaxDate() {
        return actualTaxDate;
    }

    public void setActualTaxDate(Date actualTaxDate) {
        this.actualTaxDate = actualTaxDate;
    }

    public Integer getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(Integer taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public Date getPeriodFrom() {
        return periodFrom;
    }
    
    public void setPeriodFrom(Date periodFrom) {
        this.periodFrom = periodFrom;
    }

    public Date getPeriodTo() {
        return periodTo;
    }

    public void setPeriodTo(Date periodTo) {
        this.periodTo = periodTo;
    }

    public ModuleType getModule() {
        return module;
    }

    public void setModule(ModuleType module) {
        this.module = module;
    }

	public void setAttachments(List<AttachmentType> attachments) {
		this.attachments = attachments;
	}
}
