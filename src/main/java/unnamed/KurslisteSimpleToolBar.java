/*
 * A plain-Swing version of the Kursliste toolbar. It fills KurslisteTablePanel's factory hooks
 * with ordinary, non-opaque JButtons whose text comes from localize, plus a vertical separator and
 * a 6x6 spacer. Three of the buttons carry icons loaded once into static fields. getComponent lays
 * out the components returned by the base class's getters in a JGoodies UIFToolBar, in two groups
 * framed by separators.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.looks.Options;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public final class KurslisteSimpleToolBar extends KurslisteTablePanel
{
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(KurslisteSimpleToolBar.class.getName());
	/**
	 * Loaded once when the class initialises and shared by every instance.
	 */
	private static final ImageIcon kurslisteIcon=IconLoader.load("Kursliste.icon");
	private static final ImageIcon revaluationIcon=IconLoader.load("Neubewertung.icon");
	private static final ImageIcon bondIcon=IconLoader.load("Kassenobli.icon");
	
	public KurslisteSimpleToolBar(InstanceContext context)
    {
        super(context);
    }

    @Override
    protected JComponent createKurslisteButton()
	{
		final AbstractButton button=createButton(localize("Kursliste"));
		button.setIcon(kurslisteIcon);
		return button;
	}
	
	@Override
    protected JComponent createKassenobligationenButton()
	{
		final AbstractButton button=createButton(localize("Kassenobligationen"));
		button.setIcon(bondIcon);
		return button;
	}
	
	@Override
    protected JComponent createOutOfDateButton()
	{
		final AbstractButton button=createButton(localize("CheckValor"));
		button.setIcon(revaluationIcon);
		return button;
	}
	
	@Override
    protected JComponent createVermoegenButton()
	{
		// The Kosten button gets text only and no icon.
		return createButton(localize("Kosten"));
	}	
	
	@Override
    protected JComponent createToolbar()
	{
		// Vertical orientation makes the separator draw as an upright line within the horizontal
		// toolbar.
		final JToolBar.Separator seperator=new JToolBar.Separator();
		seperator.setOrientation(SwingConstants.VERTICAL);
		return seperator;
	}
	
	@Override
	protected Component createSpacer()
	{
		// Returns a new 6x6 rigid area on each call, because a Swing component can have only one
		// parent.
		return Box.createRigidArea(new Dimension(6,6));
	}	
		
	
	@Override
	public JComponent getComponent()
	{
		// Builds a new toolbar on each call; there is no glue, so the buttons sit at the bar's
		// leading edge.
		final UIFToolBar toolBar = new UIFToolBar("KurslisteToolBar");							
		toolBar.putClientProperty(Options.HEADER_STYLE_KEY,HeaderStyle.BOTH);
		toolBar.putClientProperty("jgoodies.windows.borderStyle",BorderStyle.SEPARATOR);
				
		toolBar.addSeparator();

		toolBar.addGap(6);	
		toolBar.add(getKurslisteComponent());
		toolBar.addGap(6);
		// The separator and spacer components from the base class frame the Kassenobligationen
		// button within the first group.
		toolBar.add(getToolbarComponent());
		toolBar.add(getFirstSpacerComponent());
		toolBar.add(getKassenobligationenComponent());
		toolBar.add(getSecondSpacerComponent());
		
		toolBar.addSeparator();
		toolBar.addGap(6);	
		toolBar.add(getOutOfDateComponent());
		toolBar.addGap(6);
		// The second group repeats the first group's pattern with the out-of-date and Vermoegen
		// buttons.
		toolBar.add(getSecondToolbarComponent());
		toolBar.add(getThirdSpacerComponent());
		toolBar.add(getVermoegenComponent());
		toolBar.add(getFourthSpacerComponent());
		toolBar.addSeparator();
		
		toolBar.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));		
		return toolBar;
		
	}
	
	/**
	 * Non-opaque so the toolbar background shows through the button.
	 */
	private AbstractButton createButton(String text)
	{
		final JButton button=new JButton(text);
		button.setOpaque(false);
		return button;
	}
	

}
