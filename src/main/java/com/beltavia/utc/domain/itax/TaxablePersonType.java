/*
 * Holds the XML-bound data for one taxable person: the nested person record, a job description,
 * the workplace organization, a pension flag and the tax municipality name. JAXB reads and writes
 * the fields directly in the propOrder sequence. The getters and setters only pass values through,
 * except calcAge, which forwards to the person.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.OrganizationType;
import com.beltavia.utc.domain.person.PersonType;
import com.beltavia.utc.xml.xmladapter.Adapter6;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "taxablePersonType", propOrder = { "person", "jobDescription",
	"placeOfWork", "paymentPension", "taxMunicipalityName" })
public class TaxablePersonType {

    protected PersonType person;
    protected String jobDescription;
    protected OrganizationType placeOfWork;
    // The element is declared as a string, converted through Adapter6 and given schema type
    // boolean. The boxed Boolean lets an absent element stay null instead of becoming false.
    @XmlElement(type = java.lang.String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean paymentPension;
    protected String taxMunicipalityName;

    // Delegates the age computation for the given date to the person, so the person must be set or
    // unmarshalled first; a null person throws NullPointerException.
    public int calcAge(final Date date) {
        return person.calcAge(date);
    }

    public PersonType getPerson() {
        return person;
    }

    public void setPerson(final PersonType value) {
        this.person = value;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(final String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public OrganizationType getPlaceOfWork() {
        return placeOfWork;
    }

    public void setPlaceOfWork(final OrganizationType placeOfWork) {
        this.placeOfWork = placeOfWork;
    }

    public Boolean isPaymentPension() {
        return paymentPension;
    }

    public void setPaymentPension(final Boolean paymentPension) {
        this.paymentPension = paymentPension;
    }

    public String getTaxMunicipalityName() {
        return taxMunicipalityName;
    }

    public void setTaxMunicipalityName(final String value) {
        this.taxMunicipalityName = value;
    }

}
