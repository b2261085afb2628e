/*
 * Builds a row panel of input fields for a table's columns, on the page of the current working
 * mode. createPanel finds the page through workingModeOf and creates a TableControl named after
 * the table's source. For each template column it builds a page control and a matching form field
 * chosen by the column's type, and attaches the control to the TableControl. The fields are added
 * to a ControlRowPanel in column order, and the panel is bound to the table.
 */
package com.beltavia.app.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import unnamed.AbstractControl;
import unnamed.AbstractValue;
import unnamed.Anchor;
import unnamed.BoxGroup;
import unnamed.ComboValue;
import unnamed.TextFormat;
import unnamed.ControlRowPanel;
import unnamed.EditableControl;
import unnamed.FormCheckBox;
import unnamed.NumberInputField;
import unnamed.FormTextField;
import unnamed.FormatterCache;
import unnamed.FractionValue;
import unnamed.ListControl;
import unnamed.AbstractPage;
import unnamed.ShapeLayout;
import unnamed.Table;
import unnamed.TableControl;

public class WorkingModePanelBuilder {
	private static final Logger logger = Logger.getLogger(WorkingModePanelBuilder.class.getName());

	private Table project;

	public WorkingModePanelBuilder(Table aProject) {
		project = aProject;
	}

	/**
	 * Form mode uses the first page of the current form's view and assistant mode the current
	 * step's page; any other mode gives null, which createPanel logs as a warning before returning
	 * null.
	 */
	private AbstractPage workingModeOf(MainModule aAppModus) {
		if (aAppModus.isFormMode()) {
			return aAppModus.getCurrentForm().getView().getPage(0);
		} else if (aAppModus.isAssistentMode()) {
			return aAppModus.getAssistentStep().getPage();
		}
		return null;
	}

	public ControlRowPanel createPanel(MainModule aAppModus) {
		AbstractPage page = workingModeOf(aAppModus);
		if (page == null) {
			logger.log(Level.WARNING, "unknown working mode");
			return null;
		}

		TableControl tableControl = new TableControl(page);
		tableControl.setName(AbstractControl.firstSegment(project.getSourceName()));
		tableControl.setId(AbstractControl.secondSegment(project.getSourceName()));

		// Every field shares one formatter, built from the page's style 0 and cached by
		// FormatterCache.
		TextFormat formatter = FormatterCache.getInstance().getOrCreate(page.getStyle(0));

		List<Object> list = new ArrayList<Object>();
		for (AbstractValue av : project.getTemplateRow().getColumns()) {
			Object form = null;
			AbstractControl control = null;
			switch (av.getType()) {
			case 3:
			case 8:
				// Indexed combo columns get a list control; this break leaves the whole switch, so
				// the text-field lines below run only for the other columns of these types.
				if (av instanceof ComboValue) {
					if (((ComboValue) av).isIndexed()) {
						ListControl listControl = new ListControl(page);
						form = new EditableControl(aAppModus.getContext(), formatter, listControl);
						control = listControl;
						break;
					}
				}
				BoxGroup textControl = new BoxGroup(page);
				form = new FormTextField(aAppModus.getContext(), formatter, textControl);
				control = textControl;
				break;
			case 4:
				Anchor anchor = new Anchor(page);
				form = new FormCheckBox(aAppModus.getContext(), formatter, anchor);
				control = anchor;
				break;
			case 2:
				ShapeLayout shape = new ShapeLayout(page);
				// The cast assumes each column of this type is a FractionValue; its spec kind
				// becomes the shape's rounding.
				int f = ((FractionValue) av).getSpecKind();
				shape.setRounding(f);
				form = new NumberInputField(aAppModus.getContext(), formatter, shape);
				control = shape;
				break;
			}
			if (control != null) {
				control.setName(AbstractControl.firstSegment(av.getName()));
				control.setId(AbstractControl.secondSegment(av.getName()));
				// The child count before attaching serves as the tab order, so controls get 0, 1,
				// 2 and so on in column order.
				control.setTabOrder(tableControl.getChildCount());
				tableControl.attachChild(control);
			}
			// values of other types get no field
			if (form != null) {
				list.add(form);
			}
		}

		ControlRowPanel res = new ControlRowPanel(aAppModus.getContext(), null, tableControl);
		// Panel positions count only columns that got a field: column types 2, 5, 4 give positions
		// 0 and 1; each field is cast to JComponent.
		for (int i = 0; i < list.size(); i++) {
			res.addControl(i, (JComponent) list.get(i));
		}
		res.setTable(project);
		return res;
	}
}
