/*
 * Builds a FormList from a forms XML resource for a tax year, or from an XML string, and appends
 * admin forms in non-Kanton builds. Each load first settles the locale from the document, then
 * rebuilds the common template registry from the library file when common modules are on. Next it
 * turns each top-level form element into a FormItem tree. Reference elements are expanded into the
 * template's forms, with positions nested under the referencing position, and other elements are
 * parsed recursively with their pages, printouts and subforms. Finally, printout entries disable
 * the forms at their positions, and the commonForms field carries the registry from one load into
 * the next.
 */
package com.beltavia.app.tool;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import unnamed.AppConfig;
import unnamed.FormEntry;
import unnamed.FormItem;
import unnamed.FormList;
import unnamed.IndexMapper;
import unnamed.ItemConfig;
import unnamed.JobInfo;

public final class FormListLoader {

	/**
	 * Package-visible so CommonFormRegistry logs through the same logger.
	 */
	static final Logger logger =
	    Logger.getLogger(FormListLoader.class.getName());

	/**
	 * Null until a load runs with common modules on. From then on it is emptied at the start of
	 * each such load and replaced when the library file loads.
	 */
	private CommonFormRegistry commonForms = null;
	/**
	 * Supplies the event bus each FormItem registers with, and is handed to every FormList built
	 * here.
	 */
	private InstanceContext context;


	public FormListLoader(final InstanceContext context) {
		this.context = context;
	}

	/**
	 * A non-blank language attribute on the first forms element wins. Otherwise the first
	 * configured locale is used, with a warning only when more than one is configured. When none
	 * is configured, AppConfig's own locale is returned.
	 */
	private static Locale resolveLocale(final Document doc) {
		try {
			final Node root_node = doc.getElementsByTagName("forms").item(0);
			final String string_lang = XmlUtils.getAttribute(root_node, "language");
			if (StringUtils.isNotBlank(string_lang)) {
				return new Locale(string_lang);
			}
		} catch (final Exception e) {
			logger.log(Level.WARNING, "Unexpected.", e);
		}
		Locale local_lang = AppConfig.getInstance().getLocale();
		if (AppConfig.getInstance().getLocales().size() == 0) {
			logger.log(Level.WARNING, "Unexpected.",
				new Exception("Supported locales are not declared!"));
		} else {
			local_lang = AppConfig.getInstance().getLocales().get(0);
			if (AppConfig.getInstance().getLocales().size() > 1) {
				logger.warning("Attribute 'language' does not exist in main "
				    + "tag 'forms'. Using default language: " + local_lang.getLanguage());
			}
		}
		return local_lang;
	}

	/**
	 * Picks the configured locale whose language matches AppConfig's locale, and if several match,
	 * the loop keeps the last one. No match gives the first configured locale. An empty locale
	 * list gives null after logging.
	 */
	private static Locale defaultLocale() {
		final Locale default_locale = AppConfig.getInstance().getLocale();
		Locale found_locale = null;
		if (AppConfig.getInstance().getLocales().size() == 0) {
			logger.log(Level.WARNING, "Unexpected.",
				new Exception("Supported locales are not declared!"));
		} else {
			for (final Locale locale : AppConfig.getInstance().getLocales()) {
				if (default_locale.getLanguage().equals(locale.getLanguage())) {
					found_locale = locale;
				}
			}
			if (found_locale == null) {
				found_locale = AppConfig.getInstance().getLocales().get(0);
			}
		}
		return found_locale;
	}

	/**
	 * Relies on defaultLocale(), so the resource is requested with a null locale when no locales
	 * are configured.
	 */
	public FormList loadFormsAt(final int tax_year) {
		return loadFormsAt(tax_year, defaultLocale());
	}

	/**
	 * Returns null when the resource can't be read. The list is built with the locale resolved
	 * from the loaded document; the argument is only passed to loadXmlResource.
	 */
	public FormList loadFormsAt(final int tax_year, final Locale locale) {
		final Document parent_doc = XmlUtils.loadXmlResource(formsPath(tax_year), locale);
		if (parent_doc == null) {
			logger.log(Level.WARNING, "failed to read forms xml file for "
			    + "index: " + tax_year);
			return null;
		}

		final Locale resolved_locale = resolveLocale(parent_doc);
		if (AppConfig.getInstance().isUsingCommonModules()) {
			// Because the old registry is cleared first, a failed library load leaves it empty.
			// Every reference element not skipped for its version then finds no template and is
			// parsed as an ordinary form.
			if (commonForms != null) {
				commonForms.resetTemplates();
			}
			// The library is read with the locale resolved from the forms document, so both come
			// from the same language.
			final Document lib_doc = XmlUtils.loadXmlResource(libPath(), resolved_locale);
			if (lib_doc != null) {
				commonForms = parseCommonForms(lib_doc);
			}
		}
		// Admin forms are added only after buildFormList has sorted the list.
		return appendAdminForms(buildFormList(parent_doc, resolved_locale));
	}

	/**
	 * Follows the same steps as loadFormsAt, but the XML comes from the string as UTF-8 bytes. Any
	 * exception along the way is logged and turns into null.
	 */
	public FormList loadFormsFromString(final String forms) {
		try {
			final Document parent_doc =
			    XmlUtils.parseXmlStream(
			        new ByteArrayInputStream(forms.getBytes("UTF-8")),
			        "forms xml string");
			final Locale resolved_locale = resolveLocale(parent_doc);
			if (AppConfig.getInstance().isUsingCommonModules()) {
				if (commonForms != null) {
					commonForms.resetTemplates();
				}
				final Document lib_doc = XmlUtils.loadXmlResource(libPath(), resolved_locale);
				if (lib_doc != null) {
					commonForms = parseCommonForms(lib_doc);
				}
			}
			return appendAdminForms(buildFormList(parent_doc, resolved_locale));
		} catch (final Exception e) {
			logger.log(Level.WARNING, "unexpected", e);
		}
		return null;
	}

	/**
	 * Yields "<module>/config/forms_<module>_<tax_year>", relative and keyed by module code, while
	 * the library and admin paths start from the app path.
	 */
	private static String formsPath(final int tax_year) {
		final StringBuffer path = new StringBuffer();
		path.append(AppConfig.getInstance().getModuleCode());
		path.append("/");
		path.append("config");
		path.append("/");
		path.append("forms");
		path.append("_");
		path.append(AppConfig.getInstance().getModuleCode());
		path.append("_");
		path.append(tax_year);
		return path.toString();
	}

	private static String libPath() {
		final StringBuffer path = new StringBuffer();
		path.append(AppConfig.getInstance().getAppPath());
		path.append("/");
		path.append("config");
		path.append("/");
		path.append("forms");
		path.append("_");
		path.append("lib");
		return path.toString();
	}

	/**
	 * Top-level elements are either expanded as template references or parsed and filtered by
	 * build flags. Printout positions are resolved only after every form is in the list, so a
	 * printout can point at a form that comes later in the file; the list is then sorted.
	 */
	private FormList buildFormList(final Document parent_doc, final Locale lang)  {
		final FormList list = new FormList(this.context, lang);
		final Document doc = parent_doc;
		// Merges adjacent text nodes so each child text reads as one value.
		doc.getDocumentElement().normalize();
		final List top_elements = XmlUtils.getChildElements(
			doc.getElementsByTagName("forms").item(0), "form");
		for (int i = 0; i < top_elements.size(); i++) {
			final Element top_elm = (Element) top_elements.get(i);
			if (applyCommonForm(top_elm, list)) {
				continue;
			}
			final FormItem form_item = parseForm(top_elm, null, false);
			// An isAltHighlighted form is dropped outside the Kanton build, and an isOverflow form
			// is dropped inside it. A testVersion form is let back in under dev mode even if one
			// of the first two checks dropped it.
			boolean allow_form = true;
			if (form_item.isAltHighlighted()) {
				if (AppConfig.getInstance().isNotKantonVersion()) {
					allow_form = false;
				}
			}
			if (form_item.isOverflow()) {
				if (AppConfig.getInstance().isKantonVersion()) {
					allow_form = false;
				}
			}
			if (form_item.isSuppressedPrint()) {
				if (AppConfig.getInstance().isDevMode()) {
					allow_form = true;
				}
			}
			if (allow_form) {
				list.addForm(form_item);
			}
		}

		// resolvePrintouts recurses, so printouts on subforms of each top-level form are resolved
		// too.
		for (final Iterator<FormItem> iter = list.formIterator(); iter.hasNext();) {
			final FormItem form = iter.next();
			resolvePrintouts(form, list);
		}
		list.sortForms();
		return list;
	}

	/**
	 * Children are handled first, then each entry of this form. The form found at the entry's
	 * position is disabled and marked from template; a position that matches no form only logs a
	 * warning. Entries from template forms carry the 1000-multiplied prefix built in
	 * parsePrintouts, which is the same scheme used for merged template positions.
	 */
	private void resolvePrintouts(final FormItem form_item, final FormList list) {
		for (int i = 0; i < form_item.getChildCount(); i++) {
			resolvePrintouts(form_item.getChild(i), list);
		}
		for (final FormEntry item : (Collection<FormEntry>) form_item.getEntries().values()) {
			final FormItem printout_item = list.findFormByPosition(item.getPosition());
			if (printout_item != null) {
				printout_item.setDisabled(true);
				printout_item.setFromTemplate(true);
			} else {
				logger.warning("Unable to find printout by position '"
				    + item.getPosition() + "' for item '" + form_item.getEffectiveName()
				    + "'.");
			}
		}
	}

	/**
	 * Fills a template form element (dest) from the referencing element (src) and returns dest,
	 * modified in place. Its id becomes the template's alias when non-blank, else the reference's
	 * id. Example: src pos 12 with template pos 3 gives 12003, and a blank template pos gives just
	 * 12. print_order nests the same way, but only when src has one. src must carry a numeric pos,
	 * or parseInt throws.
	 */
	private static Element mergeFormElement(
	    final Element src, final Element dest, final String template_id_alias) {
		final String src_id = XmlUtils.getChildText(src, "id");
		final String src_pos = XmlUtils.getChildText(src, "pos");
		final String src_print_order = XmlUtils.getChildText(src, "print_order");

		final String dest_pos = XmlUtils.getChildText(dest, "pos");
		final String dest_print_order = XmlUtils.getChildText(dest, "print_order");

		final String source_id =
		    StringUtils.isNotBlank(template_id_alias) ? template_id_alias : src_id;

		XmlUtils.setChildText(dest, "id", source_id);

		// template positions are nested under the referencing form's position
		int result_pos = Integer.parseInt(src_pos);
		if (StringUtils.isNotBlank(dest_pos)) {
			result_pos = (result_pos * 1000) + Integer.parseInt(dest_pos);
		}
		XmlUtils.setChildText(dest, "pos", String.valueOf(result_pos));

		if (StringUtils.isNotBlank(src_print_order)) {
			int result_print_order = Integer.parseInt(src_print_order);
			if (StringUtils.isNotBlank(dest_print_order)) {
				result_print_order =
				    (result_print_order * 1000) + Integer.parseInt(dest_print_order);
			}
			XmlUtils.setChildText(dest, "print_order",
			    String.valueOf(result_print_order));
		}

		XmlUtils.copyMissingChildren(src, dest);
		return dest;
	}

	/**
	 * Returns true when the element is fully handled here. A reference for the other build
	 * (versionKanton outside Kanton, versionProfessional inside it) is skipped silently, and a
	 * reference whose template is found becomes one FormItem per template form. It returns false
	 * for non-references and for references with no registry or no matching template, and the
	 * caller then parses the element as an ordinary form.
	 */
	private boolean applyCommonForm(final Element top_elm, final FormList list) {
		boolean is_common_form = parseBool(XmlUtils.getAttribute(top_elm, "reference"));
		if (is_common_form) {
			final String form_ref_id = XmlUtils.getChildText(top_elm, "id");
			final boolean is_professional =
			    parseBool(XmlUtils.getAttribute(top_elm, "versionProfessional"));
			final boolean is_kanton =
			    parseBool(XmlUtils.getAttribute(top_elm, "versionKanton"));
			if (is_kanton && AppConfig.getInstance().isNotKantonVersion()) {
				return true;
			}
			if (is_professional && AppConfig.getInstance().isKantonVersion()) {
				return true;
			}
			if (commonForms != null) {
				final CommonFormTemplate common_form_template =
				    commonForms.findTemplate(form_ref_id);
				if (common_form_template != null) {
					for (final Iterator templates =
					    common_form_template.formIterator(); templates.hasNext();) {
						final Element form_elm = (Element) templates.next();
						final Element merged_element =
						    mergeFormElement(top_elm, form_elm,
						        common_form_template.getTemplateIdAlias());
						final FormItem form_item =
						    parseForm(merged_element, null, true);
						// These build flags come from the reference element and override whatever
						// parseForm read from the template form.
						form_item.setOverflow(is_professional);
						form_item.setAltHighlighted(is_kanton);
						list.addForm(form_item);
						// The form-extension is parsed again for every template form, so each gets
						// its own linked item. It is parsed as a common form, so a missing name is
						// not warned about.
						final Element extra_form =
						    (Element) XmlUtils.getChildElement(top_elm,
						        "form-extension");
						if (extra_form != null) {
							form_item.setLinkedItem(parseForm(extra_form, null, false,
							    true));
						}
					}
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Passes this_is_common_form as false, so a form without a name is warned about.
	 */
	private FormItem parseForm(final Element top_elm, final FormItem parent,
			final boolean has_position_prefix) {
		return parseForm(top_elm, parent, has_position_prefix, false);
	}

	/**
	 * Reads every known child text and attribute of one form element and builds the FormItem. It
	 * then parses pages, dynamic print, printouts and subforms before sorting children. Subforms
	 * recurse through here with this item as parent. The original_form_A4 and original_form_A3
	 * blocks run last because they hand their copies to children that are already attached.
	 */
	private FormItem parseForm(final Element top_elm, final FormItem parent,
			final boolean has_position_prefix, final boolean this_is_common_form) {

		final String string_position = XmlUtils.getChildText(top_elm, "pos");
		final String id = XmlUtils.getChildText(top_elm, "id");
		final String id_alias = XmlUtils.getChildText(top_elm, "idAlias");
		final String string_print_order = XmlUtils.getChildText(top_elm, "print_order");
		final String string_dyn_print = XmlUtils.getChildText(top_elm, "dyn_index");
		final String name = XmlUtils.getChildText(top_elm, "name");
		if (!StringUtils.isNotBlank(name) && (!this_is_common_form)) {
			logger.log(Level.WARNING, "Form ID: " + id + ". Form name is missing! "
			    + "Is this a reference? ");
		}
		final String name_modifier = XmlUtils.getChildText(top_elm, "name_modifier");
		final String name_short = XmlUtils.getChildText(top_elm, "full_name");
		final Node file_path_dom = XmlUtils.getChildElement(top_elm, "file_path");
		final String file_path = XmlUtils.getNodeText(file_path_dom);
		final String file_path_is_pdf = XmlUtils.getAttribute(file_path_dom, "common");
		final Node file_path_print_node =
		    XmlUtils.getChildElement(top_elm, "file_path_print");
		final String file_path_print = XmlUtils.getNodeText(file_path_print_node);
		final String forced_print = XmlUtils.getAttribute(file_path_print_node, "common");

		final IndexMapper page_translator = parsePageTranslator(file_path_print_node);
		final String subtitle = XmlUtils.getChildText(top_elm, "alias");
		final Node var_name_dom = XmlUtils.getChildElement(top_elm, "var_name");
		final String var_name = XmlUtils.getNodeText(var_name_dom);
		final String attr_shift_var_names = XmlUtils.getAttribute(var_name_dom, "shift");
		final String string_selectable = XmlUtils.getChildText(top_elm, "ste");
		final String string_rejectable =
		    XmlUtils.getChildText(top_elm, "wertschriften");
		final String string_inverted = XmlUtils.getChildText(top_elm, "berechnung");
		final String string_hiding_from_print =
		    XmlUtils.getChildText(top_elm, "extra-form");
		final String string_ready_to_print = XmlUtils.getChildText(top_elm, "barcode");
		final String string_sticky = XmlUtils.getChildText(top_elm, "nonprintable");
		final String string_has_notes = XmlUtils.getChildText(top_elm, "print_always");
		final String string_expandable =
		    XmlUtils.getChildText(top_elm, "print_with_ste");
		final String string_expanded = XmlUtils.getChildText(top_elm, "print_alone");
		final String string_original_print =
		    XmlUtils.getChildText(top_elm, "print_original");
		final String string_optional =
		    XmlUtils.getChildText(top_elm, "skip_empty_pages");
		final String string_suppressed = XmlUtils.getChildText(top_elm, "separator");
		final String icon_full = XmlUtils.getChildText(top_elm, "iconFull");
		final String icon_empty = XmlUtils.getChildText(top_elm, "iconEmpty");
		final String icon_warning = XmlUtils.getChildText(top_elm, "iconWarning");
		final String string_scale = XmlUtils.getChildText(top_elm, "scale");

		final String string_hidden = XmlUtils.getAttribute(top_elm, "hidden");
		final String string_hidden_but_printable =
		    XmlUtils.getAttribute(top_elm, "hiddenButPrintable");
		final String string_linked = XmlUtils.getAttribute(top_elm, "template");
		final String string_report =
		    XmlUtils.getChildText(top_elm, "use_template");
		final String string_summary = XmlUtils.getAttribute(top_elm, "landscape");
		final String string_autoprint =
		    XmlUtils.getChildText(top_elm, "notes_enabled");
		final String string_dir_root = XmlUtils.getChildText(top_elm, "dir-root");
		final String string_frozen =
		    XmlUtils.getChildText(top_elm, "supress-dir-control");
		final String string_spacer =
		    XmlUtils.getChildText(top_elm, "hide-position");
		final String string_closing = XmlUtils.getAttribute(top_elm, "receipt");
		final String string_professional =
		    XmlUtils.getAttribute(top_elm, "versionProfessional");
		final String string_not_kanton = XmlUtils.getAttribute(top_elm, "versionKanton");
		final String string_suppressed_print =
		    XmlUtils.getAttribute(top_elm, "testVersion");
		final String string_cliped_name =
		    XmlUtils.getChildText(top_elm, "ignore_clip");
		final String string_form_at_the_end =
		    XmlUtils.getChildText(top_elm, "listings_after_page");
		final String string_forwarding =
		    XmlUtils.getChildText(top_elm, "print-select-only-first");
		final String string_compact =
		    XmlUtils.getChildText(top_elm, "print_for_scanning");
		final String string_paginated =
		    XmlUtils.getChildText(top_elm, "direkte_bundessteuer_form");
		final String string_report_template =
		    XmlUtils.getAttribute(top_elm, "report_template");
		final String string_header_category =
		    XmlUtils.getAttribute(top_elm, "placeholderId");
		final String string_exported = XmlUtils.getAttribute(top_elm, "stammdaten");
		final String string_header =
		    XmlUtils.getAttribute(top_elm, "show-in-dialog");

		// A set idAlias replaces id as the item's identity.
		final String effective_id = StringUtils.isNotBlank(id_alias) ? id_alias : id;

		// A missing pos leaves -1, while a non-numeric one throws NumberFormatException to the
		// caller.
		int position = -1;
		if (StringUtils.isNotBlank(string_position)) {
			position = Integer.parseInt(string_position);
		}
		final FormItem form = new FormItem(parent, effective_id, position, parseBool(var_name));
		form.registerWithBus(context.getApplicationEventBus());
		form.setName(name);
		form.setTag(name_modifier);
		form.setShortName(name_short);
		form.setDescription(file_path);
		form.setNotes(file_path_print);
		form.setForced(parseBool(forced_print));
		form.setSubtitle(subtitle);
		form.setSelectable(parseBool(string_selectable));
		form.setRejected(parseBool(string_rejectable));
		form.setInverted(parseBool(string_inverted));
		form.setHiddenFromPrint(parseBool(string_hiding_from_print));
		form.setReadyToPrint(parseBool(string_ready_to_print));
		form.setOverflow(parseBool(string_professional));
		form.setAltHighlighted(parseBool(string_not_kanton));
		form.setSuppressedPrint(parseBool(string_suppressed_print));
		form.setNameChanged(parseBool(string_cliped_name));
		form.setPrintStyle(page_translator);

		if (parseBool(string_hidden)) {
			form.setDisabled(true);
			form.setFromTemplate(true);
		}

		if (parseBool(string_hidden_but_printable)) {
			form.setDisabled(true);
			form.setFlagged(true);
			form.setFromTemplate(true);
		}

		form.setWrapped(parseBool(string_form_at_the_end));
		form.setSticky(parseBool(string_sticky));
		form.setHasNotes(parseBool(string_has_notes));
		form.setExpandable(parseBool(string_expandable));
		form.setExpanded(parseBool(string_expanded));
		form.setLockedAll(parseBool(string_dir_root));
		form.setFrozen(parseBool(string_frozen));
		form.setSpacer(parseBool(string_spacer));
		form.setCoupled(parseBool(string_forwarding));
		form.setCompact(parseBool(string_compact));
		form.setPaged(parseBool(string_paginated));
		form.setExported(parseBool(string_exported));

		if (parseBool(string_header)) {
			form.setFromTemplate(true);
		}

		// print_original, notes_enabled, the var_name shift and show-in-dialog are applied only
		// when present, leaving the FormItem's own values otherwise.
		if (StringUtils.isNotBlank(string_original_print)) {
			form.setEnabled(parseBool(string_original_print));
		}
		form.setOptional(parseBool(string_optional));
		form.setSuppressed(parseBool(string_suppressed));
		form.setCustomIcons(icon_empty, icon_full, icon_warning);
		if (StringUtils.isNotBlank(string_autoprint)) {
			form.setAutoPrint(parseBool(string_autoprint));
		}
		if (StringUtils.isNotBlank(attr_shift_var_names)) {
			form.setPageOffsetValue(Integer.parseInt(attr_shift_var_names));
		}
		if (StringUtils.isNotBlank(string_header)) {
			form.setHasHeader(parseBool(string_header));
		}
		// A bad scale is logged and ignored, unlike the integer fields, which throw.
		try {
			if (string_scale != null && string_scale.length() > 0) {
				form.setScale(Double.parseDouble(string_scale));
			}
		} catch (final NumberFormatException nfe) {
			logger.log(Level.WARNING,
			    "FormListBuilder - Wrong scale ratio: " + string_scale);
		}
		// dyn_index is one-based in the XML and stored zero-based, so "3" becomes page index 2.
		// The item registers with the bus again once it has a page index.
		if (string_dyn_print != null && string_dyn_print.length() > 0) {
			form.setPageIndex(Integer.parseInt(string_dyn_print) - 1);
			form.registerWithBus(context.getApplicationEventBus());
		}
		// The file_path common attribute makes the form visible. The parent's visibility is set
		// before its subforms are parsed, so a visible parent makes every descendant visible.
		boolean visibility = parseBool(file_path_is_pdf);

		if (parent != null) {
			visibility |= parent.isVisible();
		}
		form.setVisible(visibility);

		if (string_print_order.length() > 0) {
			form.setPrintIndex(Integer.parseInt(string_print_order));
		}

		if (string_report.length() > 0) {
			form.setSummary(string_report);
		}

		// landscape matters only together with template or report_template, where it sets overlay.
		if (parseBool(string_linked)) {
			form.setLinked(true);
			form.setFromTemplate(true);
			if (parseBool(string_summary)) {
				form.setOverlay(true);
			}
		}

		if (parseBool(string_report_template)) {
			form.setWatermark(true);
			if (parseBool(string_summary)) {
				form.setOverlay(true);
			}
		}

		if (StringUtils.isNotBlank(string_header_category)) {
			form.setCategory(string_header_category);
		}

		if (parseBool(string_closing)) {
			form.setSealed(true);
		}

		// Children must exist before the master and print copy are handed out below, and
		// sortChildren runs only once all subforms are added.
		parsePages(form, top_elm);
		parseDynamicPrint(form, top_elm);
		parsePrintouts(form, top_elm, has_position_prefix);
		parseSubForms(form, top_elm, has_position_prefix);
		form.sortChildren();
		// original A4/A3 forms are shared by all children that have none of their own
		final List orig_forms_A4_list =
		    XmlUtils.getChildElements(top_elm, "original_form_A4");
		// Only the first original_form_A4 is used. Its item is built from this form at the same
		// position, emptied of pages and children, then given the A4 element's file_path and
		// pages. Children without a master get it, so a subform's own original keeps priority.
		// This form's pos must be numeric here.
		if ((orig_forms_A4_list != null) && (orig_forms_A4_list.size() > 0)) {
			final Element orig_form_A4 = (Element) orig_forms_A4_list.get(0);
			final FormItem orig_form_A4_item =
			    new FormItem(parent, form, Integer.parseInt(string_position));
			orig_form_A4_item.clearPageEntries();
			orig_form_A4_item.clearChildren();
			orig_form_A4_item.registerWithBus(context.getApplicationEventBus());
			orig_form_A4_item.setDescription(
			    XmlUtils.getChildText(orig_form_A4, "file_path"));
			parsePages(orig_form_A4_item, orig_form_A4);
			form.setMaster(orig_form_A4_item);
			for (int child_index = 0; child_index < form.getChildCount(); child_index++) {
				if (form.getChild(child_index).getMaster() == null) {
					form.getChild(child_index).setMaster(orig_form_A4_item);
				}
			}
		}
		final List orig_forms_A3_list =
		    XmlUtils.getChildElements(top_elm, "original_form_A3");
		// Mirrors the A4 block but sets the print copy instead of the master.
		if ((orig_forms_A3_list != null) && (orig_forms_A3_list.size() > 0)) {
			final Element orig_form_A3 = (Element) orig_forms_A3_list.get(0);
			final FormItem orig_form_A3_item =
			    new FormItem(parent, form, Integer.parseInt(string_position));
			orig_form_A3_item.clearPageEntries();
			orig_form_A3_item.clearChildren();
			orig_form_A3_item.registerWithBus(context.getApplicationEventBus());
			orig_form_A3_item.setDescription(
			    XmlUtils.getChildText(orig_form_A3, "file_path"));
			parsePages(orig_form_A3_item, orig_form_A3);
			form.setPrintCopy(orig_form_A3_item);
			for (int child_index = 0; child_index < form.getChildCount(); child_index++) {
				if (form.getChild(child_index).getPrintCopy() == null) {
					form.getChild(child_index).setPrintCopy(orig_form_A3_item);
				}
			}
		}
		return form;
	}

	/**
	 * Only the first pages group is read. Each page gets its text when non-empty. rotate is
	 * matched by prefix ignoring case: right sets 90, left sets 270, and other values leave the
	 * index alone. skip_page_print_selection is applied only when non-blank, and kursliste only
	 * produces a warning.
	 */
	private void parsePages(final FormItem new_group, final Element parent) {
		final List page_tag_group = XmlUtils.getChildElements(parent, "pages");
		if (page_tag_group.size() > 0) {
			final List page_list =
			    XmlUtils.getChildElements((Node) page_tag_group.get(0), "page");
			for (int page_index = 0; page_index < page_list.size(); page_index++) {
				final Node page_elm = (Node) page_list.get(page_index);
				final ItemConfig page_cfg = new ItemConfig();
				final String desc = XmlUtils.getNodeText(page_elm);
				if (desc.length() > 0) {
					page_cfg.setText(desc);
				}
				final String font =
				    XmlUtils.getAttribute(page_elm, "kursliste");
				if (font.length() > 0) {
					logger.log(Level.WARNING, "obsolete attribute: 'kursliste', "
					    + "item: " + new_group + ", form: " + parent);
				}

				final String string_degree = XmlUtils.getAttribute(page_elm, "rotate");
				if (StringUtils.startsWithIgnoreCase(string_degree, "right")) {
					page_cfg.setIndex(90);
				} else if (StringUtils.startsWithIgnoreCase(string_degree, "left")) {
					page_cfg.setIndex(270);
				}

				final String string_enabled = XmlUtils.getAttribute(page_elm,
				    "skip_page_print_selection");
				if (StringUtils.isNotBlank(string_enabled)) {
					page_cfg.setEnabled(Boolean.parseBoolean(string_enabled));
				}

				new_group.addPageEntry(page_cfg);
			}
		}
	}

	/**
	 * A dynamic_print without report_name is ignored entirely. A report_template is applied only
	 * when both its text and placeholderId are set; otherwise it is logged and dropped. Even then
	 * the listener is still registered with just the report name.
	 */
	private void parseDynamicPrint(final FormItem form_item, final Element top_elem) {
		final Node dynamic_print_node =
		    XmlUtils.getChildElement(top_elem, "dynamic_print");
		if (dynamic_print_node != null) {
			final String report_name =
			    XmlUtils.getChildText(dynamic_print_node, "report_name");

			if (StringUtils.isBlank(report_name)) {
				logger.log(Level.WARNING,
				    "Dynamic print <report_name> is required, will be ignored.");
			} else {
				final JobInfo form_listener = new JobInfo(report_name);
				final Node report_template_node =
				    XmlUtils.getChildElement(dynamic_print_node, "report_template");

				if (report_template_node != null) {
					final String report_template_name =
					    XmlUtils.getNodeText(report_template_node);
					final String placeholder_id_attr_value =
					    XmlUtils.getAttribute(report_template_node, "placeholderId");
					if (StringUtils.isBlank(report_template_name)) {
						logger.log(Level.WARNING, "Dynamic print "
						    + "<report_template> is empty, will be ignored.");
					} else if (StringUtils.isBlank(placeholder_id_attr_value)) {
						logger.log(Level.WARNING, "Dynamic print "
						    + "report template 'placeholderId' attribute is required, "
						    + "will be ignored.");
					} else {
						form_listener.setReportTemplate(report_template_name);
						form_listener.setPlaceholderId(placeholder_id_attr_value);
					}
				}
				form_item.registerListener(form_listener);
			}
		}
	}

	/**
	 * Reads the first printouts group, where each printout's text is its position. A repeated
	 * position warns unless marked shared, yet the entry is still added. With the prefix flag, pos
	 * 5 and printout 7 give 5007, the same nesting mergeFormElement uses, so resolvePrintouts can
	 * find them. A printout without tableID is skipped with a warning, and a non-numeric position
	 * throws.
	 */
	private void parsePrintouts(final FormItem new_section, final Element parent,
			final boolean has_position_prefix) {
		final List printouts_group = XmlUtils.getChildElements(parent, "printouts");
		if (printouts_group.size() > 0) {
			final List printouts_list =
			    XmlUtils.getChildElements((Node) printouts_group.get(0), "printout");
			final List printouts_positions_list = new ArrayList();
			for (int i = 0; i < printouts_list.size(); i++) {
				final Node printout_elm = (Node) printouts_list.get(i);
				final String printout_table_id =
				    XmlUtils.getAttribute(printout_elm, "tableID");
				final boolean shared_printouts = parseBool(
				    XmlUtils.getAttribute(printout_elm, "shared"));
				final String printout_position = XmlUtils.getNodeText(printout_elm);
				// indexOf compares strings, so "07" and "7" count as different positions.
				if (printouts_positions_list.indexOf(printout_position) != -1) {
					if (!shared_printouts) {
						logger.warning("Form '" + new_section.getEffectiveName()
						    + "'. Duplicate printout position '" + printout_position
						    + "'.");
					}
				} else {
					printouts_positions_list.add(printout_position);
				}
				if (StringUtils.isNotBlank(printout_table_id)) {
					int order_index = Integer.parseInt(printout_position);
					if (has_position_prefix) {
						final int parent_pos =
						    Integer.parseInt(XmlUtils.getChildText(parent, "pos"));
						order_index = (parent_pos * 1000) + order_index;
					}
					new_section.addEntry(
					    new FormEntry(printout_table_id, order_index, shared_printouts));
				} else {
					logger.warning("Form '" + new_section.getEffectiveName()
					    + "'. Printout without tableID.");
				}
			}
		}
	}

	/**
	 * Parses the form children of the first forms group as children of this item, passing the
	 * prefix flag down. A disabled or hidden-from-print parent passes that state on to each child.
	 */
	private void parseSubForms(final FormItem new_section, final Element parent,
			final boolean has_position_prefix) {
		final List forms_group = XmlUtils.getChildElements(parent, "forms");
		if (forms_group.size() > 0) {
			final List sub_forms =
			    XmlUtils.getChildElements((Node) forms_group.get(0), "form");
			for (int i = 0; i < sub_forms.size(); i++) {
				final Element top_elm = (Element) sub_forms.get(i);
				final FormItem sub_form =
				    parseForm(top_elm, new_section, has_position_prefix);
				// A child without its own page index takes the parent's page number and registers
				// with the bus again.
				if (new_section.hasPageIndex() && !sub_form.hasPageIndex()) {
					sub_form.setPageIndex(new_section.getPageNumber());
					sub_form.registerWithBus(context.getApplicationEventBus());
				}

				if (StringUtils.isBlank(sub_form.getDescription())) {
					sub_form.setForcedVisible(true);
				}
				// Offsets by the parent: parent effective index 10 and child 2 give print index
				// 12.
				sub_form.setPrintIndex(
				    new_section.getEffectiveIndex() + sub_form.getEffectiveIndex());
				if (!new_section.isEnabled()) {
					sub_form.setEnabled(false);
				}
				if (new_section.isHiddenFromPrint()) {
					sub_form.setHiddenFromPrint(true);
				}
				new_section.addChild(sub_form);
			}
		}
	}

	/**
	 * Builds a fresh registry from the form-template elements under the first forms-lib element.
	 * Templates for the other build are dropped with the same version rules as applyCommonForm,
	 * and duplicate ids are left to register.
	 */
	private CommonFormRegistry parseCommonForms(final Document doc_lib) {
		final CommonFormRegistry forms_registry = new CommonFormRegistry(this);

		doc_lib.getDocumentElement().normalize();
		final List top_elements = XmlUtils.getChildElements(
			doc_lib.getElementsByTagName("forms-lib").item(0), "form-template");

		for (int i = 0; i < top_elements.size(); i++) {
			final Element top_elm = (Element) top_elements.get(i);
			final boolean is_professional =
			    parseBool(XmlUtils.getAttribute(top_elm, "versionProfessional"));
			final boolean is_kanton =
			    parseBool(XmlUtils.getAttribute(top_elm, "versionKanton"));

			if (is_kanton && AppConfig.getInstance().isNotKantonVersion()) {
				continue;
			}
			if (is_professional && AppConfig.getInstance().isKantonVersion()) {
				continue;
			}

			forms_registry.register(new CommonFormTemplate(this, top_elm));
		}
		return forms_registry;
	}

	/**
	 * Boolean.valueOf is true only for "true" in any case; null, blank or any other text reads as
	 * false.
	 */
	private boolean parseBool(final String attr) {
		return Boolean.valueOf(attr);
	}


	private static String adminFormsPath() {
		final StringBuffer path = new StringBuffer();
		path.append(AppConfig.getInstance().getAppPath());
		path.append("/");
		path.append("config");
		path.append("/");
		path.append("admin_forms");
		return path.toString();
	}

	/**
	 * Returns null when the admin file can't be read. Admin forms are not appended to this list.
	 */
	public FormList buildAdminFormList(final Locale lang)  {
		final Document parent_doc = XmlUtils.loadXmlResource(adminFormsPath(), lang);
		if (parent_doc == null) {
			return null;
		}
		return buildFormList(parent_doc, lang);
	}

	/**
	 * Admin forms are appended only outside the Kanton build, and each is marked printed, visible
	 * and from template. A missing admin file leaves the list unchanged. The admin file is built
	 * against the current commonForms, so its references resolve through the same registry.
	 */
	private FormList appendAdminForms(final FormList parent) {
		if (AppConfig.getInstance().isNotKantonVersion()) {
			final FormList list =
			    buildAdminFormList(parent.getLocale());
			if (list != null) {
				final Iterator formits = list.formIterator();
				while (formits.hasNext()) {
					final FormItem item = (FormItem) formits.next();
					item.setPrinted(true);
					item.setVisible(true);
					item.setFromTemplate(true);
					parent.addForm(item);
				}
			}
		}
		return parent;
	}

	/**
	 * Only the first print-page element is read, and its source and target build the mapper. No
	 * page-translator or no print-page gives null, and a missing or non-numeric source or target
	 * logs a warning and also gives null.
	 */
	private IndexMapper parsePageTranslator(final Node parent_node) {
		if (parent_node != null) {
			final Node page_translator =
			    XmlUtils.getChildElement(parent_node, "page-translator");
			if (page_translator != null) {
				final Iterator page_nodes =
				    XmlUtils.getChildElements(page_translator, "print-page").iterator();
				while (page_nodes.hasNext()) {
					final Node page_node = (Node) page_nodes.next();
					final String source = XmlUtils.getAttribute(page_node, "source");
					final String target = XmlUtils.getAttribute(page_node, "target");
					try {
						return new IndexRemapper(Integer.valueOf(source), Integer.valueOf(target));
					} catch (final NumberFormatException ex) {
						logger.log(Level.WARNING, "Failed to parse "
						    + "'PageNumberTranslator' for file: "
						    + XmlUtils.getNodeText(parent_node), ex);
						return null;
					}
				}
			}
		}
		return null;
	}
}
