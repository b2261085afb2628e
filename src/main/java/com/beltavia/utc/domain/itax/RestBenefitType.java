/*
 * Records a rest benefit tied to a person, bound by JAXB through its fields in the order person,
 * moduleExtension, relation, restSource, date, amount. Unlike the other types here, it places
 * person ahead of moduleExtension.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.PersonType;
import com.beltavia.utc.xml.xmladapter.Adapter3;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restBenefitType", propOrder = {"person","moduleExtension","relation","restSource","date","amount"})
public class RestBenefitType {
	protected PersonType person;
	protected ModuleExtensionType moduleExtension;
	// relation is a free string; no set of allowed values is checked here.
	protected String relation;
	protected Double restSource;
	// The schema declares the element as a string, and Adapter3 converts between that string and
	// the Date held here; @XmlSchemaType marks it as an xs:date.
	@XmlElement(type= String.class)
    @XmlJavaTypeAdapter(Adapter3.class)
    @XmlSchemaType(name = "date")
    protected Date date;
	protected Double amount;
	
	
	
	public PersonType getPerson() {
		return person;
	}
	public void setPerson(PersonType person) {
		this.person = person;
	}
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}
	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public Double getRestSource() {
		return restSource;
	}
	public void setRestSource(Double restSource) {
		this.restSource = restSource;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
}
