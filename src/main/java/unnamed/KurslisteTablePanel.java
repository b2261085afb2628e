/*
 * Builds the Kursliste toolbar group (four action controls, two toolbars and four spacers) from
 * abstract factory methods, and keeps their enabled and visible state in line with the main
 * module. The constructor registers the panel as the main module's "kursliste_table" listener and
 * then creates all components once. Change events from the module, and from the table held by the
 * current selection, feed propertyChange, which reloads the selection and toggles the Vermögen
 * group, while setSource toggles the Kassenobligationen group. The Vermögen button opens a popup
 * whose form depends on the kind of selection, and dispose detaches both listeners and drops the
 * components.
 */
package unnamed;

import com.jgoodies.swing.util.ActionLabel;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
* Builds the Kursliste toolbar controls and keeps their state in sync.
*/
public abstract class KurslisteTablePanel implements ComponentProvider {
	
    static final Logger LOGGER = Logger.getLogger(KurslisteTablePanel.class.getName());
    /**
     * These fields hold the instances made in buildComponents; dispose sets them to null, which is
     * what the null checks in updateEnabledState, refreshState and setSource test.
     */
    private JComponent kurslisteComponent;
    private JComponent kassenobligationenComponent;
    private JComponent outOfDateComponent;
    private JComponent vermoegenComponent;
    private JComponent toolbarComponent;
    private JComponent secondToolbarComponent;
    private Component firstSpacer;
    private Component secondSpacer;
    private Component thirdSpacer;
    private Component fourthSpacer;
    /**
     * Assigned only in refreshState from the current tax data's display, so it stays null until
     * the first refresh.
     */
    private FieldFilter selection;
    private InstanceContext context;
    
    public KurslisteTablePanel(InstanceContext context) {
		this.context = context;
		// Listening starts before buildComponents runs; dispose removes the same key.
		getMainModule().addListener("kursliste_table",this);
		
        buildComponents();
	} 
    
    final MainModule getMainModule() {
    	return getContext().getMainModule();
    }

    protected final InstanceContext getContext() {
    	return context;
    }
    
    protected abstract JComponent createKurslisteButton();
    protected abstract JComponent createKassenobligationenButton();
    protected abstract JComponent createOutOfDateButton();
    protected abstract JComponent createVermoegenButton();
    protected abstract JComponent createToolbar();
    protected abstract Component createSpacer();

    /**
     * Each call asks createToolbar for a new instance; buildComponents stores the one it gets, and
     * getToolbarComponent returns that stored one.
     */
    protected final JComponent getToolbar() {
    	return createToolbar();
    }
    protected final JComponent getSecondToolbar() {
    	return createToolbar();
    }
    
    /**
     * Like the toolbar getters, each spacer getter yields a new createSpacer result rather than
     * the stored field.
     */
    protected final Component getFirstSpacer() {
    	return createSpacer();
    }
    
    protected final Component getSecondSpacer() {
    	return createSpacer();
    }
    
    protected final Component getThirdSpacer() {
    	return createSpacer();
    }
    
    protected final Component getFourthSpacer() {
    	return createSpacer();
    }
    
    protected final JComponent getKurslisteComponent() {
        return kurslisteComponent;
    }
    protected final JComponent getKassenobligationenComponent() {
        return kassenobligationenComponent;
    }
    protected final JComponent getOutOfDateComponent() {
        return outOfDateComponent;
    }
    protected final JComponent getVermoegenComponent() {
        return vermoegenComponent;
    }
    protected final Component getFirstSpacerComponent() {
        return firstSpacer;
    }
    protected final Component getSecondSpacerComponent() {
        return secondSpacer;
    }
    protected final Component getThirdSpacerComponent() {
        return thirdSpacer;
    }
    protected final Component getFourthSpacerComponent() {
        return fourthSpacer;
    }
    protected final JComponent getToolbarComponent() {
        return toolbarComponent;
    }
    protected final JComponent getSecondToolbarComponent() {
        return secondToolbarComponent;
    }
    /**
     * Creates the toolbar controls and registers their listeners.
     */
    protected void buildComponents() {
        kurslisteComponent = createKurslisteButton(); 
        kurslisteComponent.setToolTipText(localize("KurslisteToolTip"));
        // The Kursliste button is wired to the context action from the Kursliste UI factory, while
        // the Kassenobligationen button below opens the context dialog through
        // handleKurslisteAction.
        registerAction(
            kurslisteComponent,
            getContext().getKurslisteUIFactory().createContextAction(getContext())
        );
        
        kassenobligationenComponent = createKassenobligationenButton(); 
        kassenobligationenComponent.setToolTipText(localize("KassenobligationenToolTip"));
        registerAction(
            kassenobligationenComponent, 
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    handleKurslisteAction(e);
                }
            }
        );
        
        outOfDateComponent = createOutOfDateButton(); 
        registerAction(
            outOfDateComponent,
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    handleOutOfDateAction(e);
                }
            }
        );
        
        vermoegenComponent = createVermoegenButton(); 
        registerAction(
            vermoegenComponent,
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showVermoegenPopup(e);
                }
            }
        );
        
        // Toolbars and spacers get no listeners; they only take part in the visibility toggles of
        // updateVisibility and refreshState.
        toolbarComponent = getToolbar();
        secondToolbarComponent = getSecondToolbar();
        
        firstSpacer = getFirstSpacer();
        secondSpacer = getSecondSpacer();
        thirdSpacer = getThirdSpacer();
        fourthSpacer = getFourthSpacer();
        // The buttons start as the pending table allows, so they are off until a table's cell is chosen.
        updateEnabledState();
    }
    
    
    /**
     * Only AbstractButton and ActionLabel are accepted; any other component type from a subclass
     * is left without a listener and a warning is logged.
     */
    private void registerAction(JComponent comp, ActionListener listener) {
        if (comp instanceof AbstractButton) {
            ((AbstractButton) comp).addActionListener(listener);
        } else if (comp instanceof ActionLabel) {
            ((ActionLabel) comp).addActionListener(listener);
        } else {
            LOGGER.log(Level.WARNING, "Unexpected.", 
                    new IllegalArgumentException("Unsupported class."));
        }
    }
    
    private void handleKurslisteAction(ActionEvent e) {
        // When isAqEffective is set, this handler and the out-of-date handler both show the same
        // information message instead of acting.
        if (AppConfig.getInstance().isAqEffective()) {
            MessageBox.showInformation(getOutOfDateMessage());
        } else {
        	// wasCancelled answers false for an accepted dialog: it saves into the row it was opened
        	// over; a cancelled dialog is already closed and saves nothing.
        	BaseDialog2 dialog = getContext().getKurslisteUIFactory().createContextDialog(getContext());
            dialog.open();
            if (!dialog.wasCancelled()) {
                dialog.save();
                dialog.dispose();
            }
        }
    }
    
    private void handleOutOfDateAction(ActionEvent e) {
        if (AppConfig.getInstance().isAqEffective()) {
            MessageBox.showInformation(getOutOfDateMessage());
        } else {
            // Runs later on the event dispatch thread
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                	// The tax data is fetched only when this runnable runs, and the reset itself
                	// is handed on to the context's event collector rather than run here.
                	AbstractTaxData taxData = getMainModule().getCurrentTaxData();
                	// Tax data that is not a Validator only produces a warning, and nothing is
                	// reset.
                	if (taxData instanceof Validator) {
                        getContext().getEventCollector().post(new Runnable() { public void run() {
                            ((Validator) taxData).reset();
			            }});
                	} else {
                		LOGGER.log(Level.WARNING, "Unexpected.", 
                                new Exception("Tax data should implement IKurslisteEnabledTaxData."));
                	}
                }});
        }
    }

    
	/**
	 * Three selection kinds lead to three results: a null choice runs a module controller, a text
	 * opens the main module's dialog for that text, and a field builds a one-row table popup.
	 * Exceptions from any of these paths are caught at the end and logged as a warning, so they do
	 * not propagate out of the button press.
	 */
	final void showVermoegenPopup(ActionEvent e) {
        try {
            if (selection.isNullChoice()) {
            	AbstractModuleController controller = getContext().getKurslisteUIFactory().createModuleController(getMainModule());
            	try {
            		controller.activate();
            		controller.refresh();
            	} finally {
            		// The controller is deactivated even when activate or refresh throws.
            		controller.deactivate();
            	}
            } else if (selection.hasText()) {
                getMainModule().showDialog(selection.getText(), null);
            } else if (selection.hasField()) {
                Table table = selection.getField();
                if (table != null && table.hasContent()) { 
                	// The value of getMinLength serves as the column count and is read before an
                	// empty table gets its first row; for example 3 yields a text column and two
                	// number columns, while 2 yields the text column and one number column.
                	int columns = table.getMinLength();
                	// Insert a single row if the table is empty
                	if (table.getMaxLength() == 0) {
                		table.addRowInternal(true);
                	}
                	AbstractPage page = null;
					// The popup's controls belong to the current form's first view page or to the
					// current assistant step's page; in neither mode the method returns without a
					// popup.
					if (getMainModule().isFormMode()) {
						page = getMainModule().getCurrentForm().getView().getPage(0);
					} else if (getMainModule().isAssistentMode()) {
						page = getMainModule().getAssistentStep().getPage();
					} else {
						LOGGER.log(Level.WARNING, "unknown working mode");
						return;
					}

					// Pop up table layout
            		TableControl tableControl = new TableControl(page);
            		// AbstractControl splits the table name into the control's name and id, the
            		// same way as for the column controls below.
            		tableControl.setName(AbstractControl.firstSegment(table.getName()));
            		tableControl.setId(AbstractControl.secondSegment(table.getName()));
					tableControl.setCaption(localize("KostenTable"));

					BoxGroup boxGroup = new BoxGroup(page);
					// Each column name is split into two segments: the control's name and id.
					boxGroup.setName(AbstractControl.firstSegment(table.getTemplateRow().columnAt(0).getName()));
					boxGroup.setId(AbstractControl.secondSegment(table.getTemplateRow().columnAt(0).getName()));
					// Widths 60, 20 and 20 make the text column three times as wide as each number
					// column.
					boxGroup.setWidth(60f);
					// Each column takes the max length of the table's own column control on the
					// page (the control whose path is the column name).
					boxGroup.setMaxLength(page.findControl(table.getTemplateRow().columnAt(0).getName()).getMaxLength());

            		ShapeLayout shapeGroup1 = new ShapeLayout(page);
            		shapeGroup1.setName(AbstractControl.firstSegment(table.getTemplateRow().columnAt(1).getName()));
            		shapeGroup1.setId(AbstractControl.secondSegment(table.getTemplateRow().columnAt(1).getName()));
					shapeGroup1.setWidth(20f);
					shapeGroup1.setMaxLength(page.findControl(table.getTemplateRow().columnAt(1).getName()).getMaxLength());
	        		
					// shapeGroup2 is always built and given its width, flag and rounding, but it
					// gets a name, id and max length and is attached only when columns > 2.
					ShapeLayout shapeGroup2 = new ShapeLayout(page);
					shapeGroup2.setWidth(20f);
					
					// Cell (0, 1), the first row's cell in the first number column, decides the
					// always-negative flag.
					shapeGroup1.setAlwaysNegative(table.getCellAt(0, 1).isSpecial());
					// The second shape copies the first one's always-negative flag, so both value columns
					// always round and fit the same way.
					shapeGroup2.setAlwaysNegative(shapeGroup1.isAlwaysNegative());
					
					shapeGroup1.setRounding(RoundingType.ROUND_TO_0.getId());
					shapeGroup2.setRounding(RoundingType.ROUND_TO_0.getId());

					tableControl.attachChild(boxGroup);
					tableControl.attachChild(shapeGroup1);
					// A third column is built only for tables with more than two columns; it
					// takes its name segments and max length from column 2.
					if (columns > 2) {
						shapeGroup2.setName(AbstractControl.firstSegment(table.getTemplateRow().columnAt(2).getName()));
						shapeGroup2.setId(AbstractControl.secondSegment(table.getTemplateRow().columnAt(2).getName()));
						shapeGroup2.setMaxLength(page.findControl(table.getTemplateRow().columnAt(2).getName()).getMaxLength());
						tableControl.attachChild(shapeGroup2);
					}

				      // One formatter, looked up in the FormatterCache by the page's style 0, is
				      // shared by every field in the row.
				      TextFormat format = FormatterCache.getInstance().getOrCreate(page.getStyle(0));

				      // Field positions 0, 1 and 2 in the row match the order in which the column
				      // controls were attached to the table control.
				      ControlRowPanel paneRow = new ControlRowPanel(context, null, tableControl);
				      paneRow.addControl(0, new FormTextField(context, format, boxGroup));
				      paneRow.addControl(1, new NumberInputField(context, format, shapeGroup1));
				      if (columns > 2) {
				      	paneRow.addControl(2, new NumberInputField(context, format, shapeGroup2));
				      }
				      
				      Traverser traverser = TraverserFactory.createNodeTraverser(paneRow, (ExtendedValueController)context.getDomainModel(), -1);
				      traverser.reset();

				      paneRow.handleRefresh();
				      paneRow.unbind(false);
				      traverser.advance();
	        		
                }
            }
        } catch (Exception ex) {
            // Only the exception's string form is logged, without its stack trace.
            LOGGER.log(Level.WARNING, "failed to show Vermögensverwaltungskosten-Popup: " + ex);
        }
        
    }

	@Override
	public void dispose() {
		// Dispose tears the panel down: it stops listening to the main module and drops all components, and
		// nothing here rebuilds them.
		getMainModule().removeListener("kursliste_table",this);
	    
        // The panel is removed from the selected table's listeners before the selection's field is
        // cleared, so later edits to that table no longer reach propertyChange.
        if (this.selection != null) {
        	if (this.selection.hasField()) {
        		this.selection.getField().removeListener(this);
        	}
        	this.selection.clearField();
        }
	    
        kurslisteComponent = null;
        kassenobligationenComponent = null;
        outOfDateComponent = null;
        vermoegenComponent = null;
        toolbarComponent = null;
        secondToolbarComponent = null;
        firstSpacer = null;
        secondSpacer = null;
        thirdSpacer = null;
        fourthSpacer = null;     
	}
    
    protected final String localize(String suffix) {
        // For example localize("KurslisteToolTip") reads key
        // "toolbarKursliste.KurslisteToolTip.text" from the "Framework" messages.
        return Messages.getMessageText("Framework", "toolbarKursliste." + suffix + ".text");
    }
     
    /**
     * Reselects the current selection.
     * 
     * @param e the event to respond to
     */    
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // The selected table is checked first, so its events only refresh state even if named
        // "kursliste_table"; a "kursliste_table" event from any other source also re-evaluates the
        // enabled state before refreshing, and all other events are ignored.
        if ((this.selection != null) && e.getSource().equals(this.selection.getField())) {
            refreshState();
    	} else if ("kursliste_table".equals(e.getPropertyName())) {
    		updateEnabledState();
    		refreshState();
    	}
    }

    /**
     * Enables/disables actions depending on whether tax structure is initialized.
     */
    private void updateEnabledState() {
        // Buttons are enabled when the pending table is an updatable table; the out-of-date button
        // is never touched here.
        boolean doEnable = getMainModule().isPendingFormTable();
        if (kurslisteComponent != null) {
            kurslisteComponent.setEnabled(doEnable);
        }
        if (kassenobligationenComponent != null) {
            kassenobligationenComponent.setEnabled(doEnable);
        }
        if (vermoegenComponent != null) {
            vermoegenComponent.setEnabled(doEnable);
        }
    }
    
    /**
     * Shows or hides the Kassenobligationen button with its toolbar and spacers.
     * 
     * @param mode the current Kursliste mode
     */
    private void updateVisibility(KurslisteMode2 mode) {
        // The group is visible only in the canton version and only when the mode allows
        // Kassenobligationen; otherwise the button, first toolbar and first two spacers are all
        // hidden.
        boolean visible = AppConfig.getInstance().isKantonVersion() ? mode.isKassenObligationenAllowed() : false;
        kassenobligationenComponent.setVisible(visible);
        toolbarComponent.setVisible(visible);
        firstSpacer.setVisible(visible);
        secondSpacer.setVisible(visible);    	
    }

    /**
     * Reloads the selection and updates the visibility of the Vermögen controls.
     */
    private void refreshState() {
        try {
        	// If getDisplay throws, the warning is logged and the previous selection is kept for
        	// the steps below.
        	this.selection = getMainModule().getCurrentTaxData().getDisplay();
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "unexpected", ex);
        }
        boolean visible = isKurslisteActive();
        // Skipped after dispose() has nulled the components.
        if (this.vermoegenComponent != null) {
            this.vermoegenComponent.setVisible(visible);
            // The second toolbar and the third and fourth spacers follow the Vermögen button's
            // visibility, as the first toolbar and spacers follow the Kassenobligationen button in
            // updateVisibility.
            secondToolbarComponent.setVisible(visible);
            thirdSpacer.setVisible(visible);
            fourthSpacer.setVisible(visible);
        }
        if (this.selection != null && this.selection.hasField()) {
            // The panel then listens to the table held by the newly loaded selection, so that
            // table's events arrive in propertyChange's first branch.
            this.selection.getField().removeListener(this);
            this.selection.getField().addListener(this);
        }
    }

    /**
     * Text and null-choice selections count as active and a field selection only when its table
     * has content; no selection, or one of another kind, counts as inactive.
     */
    private boolean isKurslisteActive() {
        if (this.selection != null) {
            if (this.selection.hasText()) {
                return true;
            } else if (this.selection.hasField()) {
                Table table = this.selection.getField();
                return table.hasContent();
            } else if (this.selection.isNullChoice()){
                return true;
            } 
        }
        return false;
    }

    /**
     * Controls visibility of the Kassenobligationenbutton.
     */
    @Override
    public void setSource(KurslisteMode2 mode) {
        // Skipped after dispose(), but refreshState() below still runs.
        if (kassenobligationenComponent != null) {
            updateVisibility(mode);
        }
        refreshState();
    }

    /**
     * Every "#" in the message text becomes the configured tax year plus one, so with tax year N
     * the shown text names N + 1.
     */
    private String getOutOfDateMessage() {
        return Messages
            .getMessage("Framework", "Kursliste.OutOfDate.text")
            .replaceAll("#", String.valueOf(AppConfig.getInstance().getTaxYear() + 1));
    }
}
