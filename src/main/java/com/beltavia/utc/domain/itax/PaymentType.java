/*
 * Holds one payment for XML binding by JAXB, which maps the fields rather than the accessors.
 * Elements are written in the order moduleExtension, paymentReason entries, paymentDate,
 * paymentAmount. Reasons go through a list that is created on first access, and the date passes
 * through Adapter3 as a string.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paymentType", propOrder = {
    "moduleExtension",
    "paymentReasons",
    "paymentDate",
    "paymentAmount"
})
public class PaymentType {
	
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}

	protected ModuleExtensionType moduleExtension;
	
    // Each string in the list becomes its own paymentReason element, so two reasons give two
    // sibling paymentReason elements.
    @XmlElement(name = "paymentReason")
    protected List<String> paymentReasons;

	@XmlElement(type= String.class)
    @XmlJavaTypeAdapter(Adapter3.class)
    @XmlSchemaType(name = "date")
    protected Date paymentDate;

    protected Double paymentAmount;

    // Creates an empty list on first call so callers can add to it in place; after
    // setPaymentReasons(null), the next call makes a new empty list.
    public List<String> getPaymentReasons() {
        if (paymentReasons == null) {
            paymentReasons = new ArrayList<String>();
        }
        return this.paymentReasons;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }
    
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

	public void setPaymentReasons(List<String> paymentReasons) {
		this.paymentReasons = paymentReasons;
	}

	
}
