/*
 * Builds the assistant's two navigation toolbars. The primary bar holds previous-step, next-step,
 * a spacer and the go-to-form button. The secondary bar holds previous-step, an optional e-filing
 * button, print-all-forms and the navigator's ZurSte action. Both are JGoodies UIFToolBar
 * instances with GradientToolBarUI, centred between glue, and wrapped in a BorderLayout panel with
 * a TripleLineBorder. Each button comes from the context's action manager by name and passes
 * through createToolBarButton, which sets its icon, text position, font and gradient UI.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.looks.Options;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class AstNavigationBar extends AssistantButtonBase
{
	@SuppressWarnings("unused")
	private static final Logger log = Logger
			.getLogger(AstNavigationBar.class.getName());
    
    

	public AstNavigationBar(InstanceContext context)
	{
		super(context);
	}
	
	@Override
	protected  AbstractButton createButton()
	{
		// The go-to-form button shows its icon without text; it is shown only when the shown
		// declaration has no notes.
		final AbstractButton button = createToolBarButton(getActionManager().getAction(
				"astGoToForm"), false);

		return button;
	}

	/**
	 * Returns a fixed 10x10 pixel rigid area with no content; it only takes up space.
	 */
	@Override
	protected Component createComponent()
	{
		 return Box.createRigidArea(new Dimension(10, 10));
		
	}

	@Override
	public JPanel getPrimaryPanel()
	{	
		// Each call builds a new toolbar with new buttons, so calling this twice gives two
		// separate bars.
		final UIFToolBar toolBar = new UIFToolBar("AstNavToolBar");
		toolBar.setUI(new GradientToolBarUI());
		// Header style BOTH and the SEPARATOR border style are JGoodies Looks client properties
		// that control how the bar's edges are painted.
		toolBar.putClientProperty(Options.HEADER_STYLE_KEY,HeaderStyle.BOTH);
		toolBar.putClientProperty("jgoodies.windows.borderStyle",BorderStyle.SEPARATOR);
		
		// Glue at both ends (see the last addGlue) keeps the button group centred horizontally
		// however wide the bar is.
		toolBar.addGlue();
		toolBar.addSeparator();
		toolBar.addGap(6);
		toolBar.add(createToolBarButton(getActionManager().getAction("astPrevStep"), true));
		toolBar.addGap(6);				
		// Passing false puts any text the action carries to the left of the icon, mirroring the
		// previous-step button whose text sits to the right.
		toolBar.add(createToolBarButton(getActionManager().getAction("astNextStep"), false));
		
		// With notes in the shown declaration, the spacer and go-to-form button are hidden at each step
		// (AssistantButtonBase.updateVisibility), and the next-step button ends the group.
		toolBar.add(getComponent());
		toolBar.add(getButton());
		toolBar.addGap(6);
		toolBar.addSeparator();
		toolBar.addGlue();

		// A 2-pixel empty margin on every side keeps the buttons off the bar's edges.
		toolBar.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		return wrapInPanel(toolBar);
	}
	
	
	/**
	 * BorderLayout.CENTER stretches the toolbar to the panel's full size, and TripleLineBorder
	 * reserves 3 pixels at the top only for its three lines.
	 */
	private JPanel wrapInPanel(JComponent		component)
	{
		
		final JPanel toolBarPanel = new JPanel(new BorderLayout());
		toolBarPanel.add(component, BorderLayout.CENTER);		
        toolBarPanel.setBorder(new TripleLineBorder());

        return toolBarPanel;
			
	}	
	
	@Override
	public JPanel getSecondaryPanel() {
		
		// Uses the same name and styling as the primary bar so both panels look alike.
		final UIFToolBar toolBar = new UIFToolBar("AstNavToolBar");
		toolBar.setUI(new GradientToolBarUI());
		toolBar.putClientProperty(Options.HEADER_STYLE_KEY,HeaderStyle.BOTH);
		toolBar.putClientProperty("jgoodies.windows.borderStyle",BorderStyle.SEPARATOR);
      
		toolBar.addGlue();
		toolBar.addSeparator();
		toolBar.addGap(6);
		toolBar.add(createToolBarButton(getActionManager().getAction("astPrevStep"), true));
		// The e-filing button and its 15-pixel gap appear only when the configuration enables
		// e-filing; otherwise print-all-forms follows previous-step after a single 15-pixel gap.
		if (AppConfig.getInstance().isEFilingEnabled())
        {            
            toolBar.addGap(15);
            toolBar.add(createToolBarButton(getActionManager().getAction("eFiling"), true));
        }
		
		toolBar.addGap(15);
		final Action printAllFormsAction = getActionManager().getAction("printAllForms");
		final UIFButton toolBarButton= createToolBarButton(printAllFormsAction, true);
		// The action's "commandName" value replaces the text the button took from the action; the
		// cast throws ClassCastException if that value is not a String.
		final String definitionOfSenderLabel= (String) printAllFormsAction.getValue("commandName");
		toolBarButton.setText(definitionOfSenderLabel);
		toolBar.add(toolBarButton);
		
		toolBar.addGap(15);
		// The ZurSte action comes from the navigator, not from the action manager like the other
		// buttons.
		toolBar.add(createToolBarButton(getContext().getNavigator().getZurSteAction(), true));
		toolBar.addGap(6);
		toolBar.addSeparator();
		toolBar.addGlue();

		toolBar.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		return wrapInPanel(toolBar);

		
	}
	
	/**
	 * Prefers the action's "smallMenuIcon" over Action.SMALL_ICON: an action with only SMALL_ICON
	 * gets that one, and an action with neither gets a null icon and shows no image.
	 */
	private UIFButton createToolBarButton(Action action, boolean withText)
	{
		final UIFButton button = new UIFButton(action );
		
		ImageIcon icon = (ImageIcon) action.getValue("smallMenuIcon");
		
		if (icon == null)
		{
			icon = (ImageIcon) action.getValue(Action.SMALL_ICON);
		}
		
		button.setIcon(icon);
				
		button.setVerticalTextPosition(SwingUtilities.CENTER);
		
		if (withText)
		{
			button.setHorizontalTextPosition(SwingUtilities.TRAILING);
		}
		else
		{
			button.setHorizontalTextPosition(SwingUtilities.LEADING);
		}
		button.setOpaque(false);
		
		// deriveFont(12f) keeps the current font's family and style and changes only the size to
		// 12 points.
		button.setFont(button.getFont().deriveFont(12f));
		
		// The button is made non-opaque so the toolbar's gradient shows behind it, and
		// ButtonGradientUI paints its own gradient.
		button.setUI(new ButtonGradientUI());
		return button;
	}
   
}
