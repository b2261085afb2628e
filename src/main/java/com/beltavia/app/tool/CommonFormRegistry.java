/*
 * Keeps common form templates keyed by template id. The loader fills it from the library file and
 * queries it when a form element references a template. The first template registered under an id
 * wins. Later duplicates and failed lookups are logged with an exception attached, so the log
 * shows a stack trace.
 */
package com.beltavia.app.tool;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

class CommonFormRegistry {

	final FormListLoader owner;
	private Map templates;

	public CommonFormRegistry(final FormListLoader owner) {
		this.owner = owner;
		this.templates = new HashMap<String, CommonFormTemplate>();
	}

	/**
	 * Each template's element list is emptied before the map is dropped, so a template still held
	 * elsewhere yields no forms.
	 */
	public void resetTemplates() {
		for (final CommonFormTemplate template : (Collection<CommonFormTemplate>) templates.values()) {
			template.clearForms();
		}
		templates.clear();
	}

	public void register(final CommonFormTemplate common_template) {
		if (!templates.containsKey(common_template.getTemplateId())) {
			templates.put(common_template.getTemplateId(), common_template);
		} else {
			FormListLoader.logger.log(Level.WARNING, "", new Exception("Duplicate common form template. Form ID: " + common_template.getTemplateId()));
		}
	}

	public CommonFormTemplate findTemplate(final String template_id) {
		if (templates.containsKey(template_id)) {
			return (CommonFormTemplate) templates.get(template_id);
		} else {
			FormListLoader.logger.log(Level.WARNING, "", new Exception("Unable to find common form template. Form ID: " + template_id));
		}
		return null;
	}
}
