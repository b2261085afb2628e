/*
 * Assembles the assistant's two navigation bars as bordered Swing panels. getPrimaryPanel puts
 * previous-step and next-step buttons around the base class's component and button, which
 * createComponent and createButton supply as a fixed spacer and the form-jump button.
 * getSecondaryPanel centres previous-step, optional e-filing, print-all and the navigator's own
 * action between two glues. Both bars share one header style, border style and wrapper, and every
 * button is made through createActionButtonWithMode.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Builds the navigation toolbars for the assistant.
 */
public final class AssistantNavigationToolBarBuilder extends AssistantButtonBase {

    @SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(AssistantNavigationToolBarBuilder.class.getName());

	public AssistantNavigationToolBarBuilder(InstanceContext context) {
		super(context);
	}

	/**
     * @return the button for the astGoToForm action
     */
    @Override
    protected AbstractButton createButton() {
        // Passes mode true, as the next-step button does; every other button in this class gets
        // false through createActionButton.
        return createActionButtonWithMode(getActionManager().getAction("astGoToForm"), true);
    }

    /**
     * @return a spacer control which occupies the area where content-sensitive
     * buttons occur
     */
    @Override
    protected Component createComponent() {
        // A rigid area keeps its 10 by 10 pixel size when the toolbar resizes, unlike the glue
        // used in the secondary bar.
        Component result = Box.createRigidArea(new Dimension(10, 10));
        return result;
    }

    @Override
    public JPanel getPrimaryPanel() {
    	// Each call builds a fresh toolbar and fresh buttons, and the order of the adds below is
    	// the left-to-right order on screen.
    	Toolbar toolbar =
            new Toolbar("AssistantNavigationRegularToolBar", ThemeResource.ASSISTANT_TOOLBAR);
        toolbar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
        toolbar.putClientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR);

        toolbar.addSeparator();
        toolbar.addSpacer(6);
        toolbar.add(createActionButton(this.getActionManager().getAction("astPrevStep")));
        toolbar.addSpacer(6);
        toolbar.add(createActionButtonWithMode(this.getActionManager().getAction("astNextStep"), true));

        // Shown at each step unless the shown declaration has notes (AssistantButtonBase.updateVisibility)
        toolbar.add(getComponent());
        toolbar.add(getButton());
        
        toolbar.addSpacer(6);
        toolbar.addSeparator();
        return wrapInPanel(toolbar);
    }

    @Override
    public JPanel getSecondaryPanel() {
    	Toolbar toolbar =
            new Toolbar("AssistantNavigationLastStepToolBar", ThemeResource.ASSISTANT_TOOLBAR);
        toolbar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
        toolbar.putClientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR);

        // Glue at both ends shares the spare width equally, which centres the buttons between
        // them.
        toolbar.add(Box.createGlue());
        
        toolbar.addSpacer(6);
        toolbar.add(createActionButton(this.getActionManager().getAction("astPrevStep")));

        // The e-filing button and its 15-pixel spacer appear only when the app configuration
        // enables e-filing.
        if (AppConfig.getInstance().isEFilingEnabled()) {
			toolbar.addSpacer(15);
			toolbar.add(createActionButton(
						this.getActionManager().getAction("eFiling")));
        }
        
        toolbar.addSpacer(15);
		Action printAllForms = this.getActionManager().getAction("printAllForms");
		FormButton bfAllForm = createActionButton(printAllForms);
		// The label comes from the action's "commandName" value, so this is the one button here
		// given an explicit text.
		bfAllForm.setText((String)printAllForms.getValue("commandName"));
		toolbar.add(bfAllForm);

		toolbar.addSpacer(15);
        toolbar.add(createActionButton(this.getContext().getNavigator().getZurSteAction()));

        toolbar.addSpacer(6);

        toolbar.add(Box.createGlue());
        return wrapInPanel(toolbar);
    }

    private JPanel wrapInPanel(Toolbar toolbar) {
        // Either toolbar is wrapped in a 42px bordered panel with the frame border drawn on its
        // top edge only.
        return new BorderedPanel(
            toolbar,
            "42px",
            ThemeResource.FRAME_BORDER,
            ColorResource.BORDER,
            BorderEdge.TOP);
    }

    private FormButton createActionButton(Action action) {
        return createActionButtonWithMode(action, false);
    }

    private FormButton createActionButtonWithMode(Action action, boolean mode) {
        return new ToolBarOptionButton(action, mode);
    }
}
