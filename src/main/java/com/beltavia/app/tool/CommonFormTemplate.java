/*
 * Wraps one form-template library element: its id, its optional idAlias and the list of its form
 * child elements. The loader walks those elements through formIterator and merges each with the
 * referencing form. The elements are handed out as they are, so changes made while merging stay in
 * this list.
 */
package com.beltavia.app.tool;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

class CommonFormTemplate {

	final FormListLoader owner;

	private String templateId;
	private String templateIdAlias;
	private List forms;

	public CommonFormTemplate(final FormListLoader owner, final Element template_element) {
		this.owner = owner;
		this.templateId = XmlUtils.getChildText(template_element, "id");

		this.templateIdAlias = XmlUtils.getChildText(template_element, "idAlias");

		this.forms = XmlUtils.getChildElements(template_element, "form");
	}

	public void clearForms() {
		forms.clear();
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getTemplateIdAlias() {
		return templateIdAlias;
	}

	public Iterator formIterator() {
		return forms.iterator();
	}
}
