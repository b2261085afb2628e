/*
 * A themed version of the Kursliste toolbar. Its factory hooks return ToolbarLargeButton instances
 * with localized text and named icon resources, a ToolbarSeparator and a 6x6 spacer. getComponent
 * centres the components returned by the base class's getters between glue in a themed Toolbar. It
 * then wraps that toolbar in a BorderedPanel whose border edge is BOTTOM.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.looks.Options;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JComponent;

public final class KurslisteToolBarBuilder extends KurslisteTablePanel
{
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(KurslisteToolBarBuilder.class.getName());
	
	public KurslisteToolBarBuilder(InstanceContext context)
    {
        super(context);
    }

    @Override
    protected JComponent createKurslisteButton()
	{
		// The icon is given as an IconName resource, not as a loaded ImageIcon.
		final ToolbarLargeButton button=new ToolbarLargeButton();
		button.setText(localize("Kursliste"));
		button.setIconResource(IconName.KURSLISTE_TOOLBAR_KURSLISTE);
		return button;
	}
	
	@Override
    protected JComponent createKassenobligationenButton()
	{
		// The Kassenobligationen button is given text only and no icon resource.
		ToolbarLargeButton button=new ToolbarLargeButton();
		button.setText(localize("Kassenobligationen"));
		return button;
	}
	
	@Override
    protected JComponent createOutOfDateButton()
	{
		ToolbarLargeButton button=new ToolbarLargeButton();
		button.setText(localize("CheckValor"));
		button.setIconResource(IconName.KURSLISTE_TOOLBAR_RECALCULATE);
		return button;
	}
	
	@Override
    protected JComponent createVermoegenButton()
	{
		ToolbarLargeButton button=new ToolbarLargeButton();
		button.setText(localize("Kosten"));
		button.setIconResource(IconName.KURSLISTE_TOOLBAR_COSTS);
		return button;
	}	
	
	@Override
    protected JComponent createToolbar()
	{
		// Uses the themed separator instead of the plain JToolBar.Separator.
		return new ToolbarSeparator();
	}
	
	@Override
	protected Component createSpacer()
	{
		return Box.createRigidArea(new Dimension(6,6));
	}	
		
	
	@Override
	public JComponent getComponent()
	{
		// The theme resource TOOLBAR is passed to the Toolbar along with its name.
		final Toolbar toolBar = new Toolbar("KurslisteToolBar", ThemeResource.TOOLBAR);
		toolBar.putClientProperty(Options.HEADER_STYLE_KEY,HeaderStyle.BOTH);
		toolBar.putClientProperty("jgoodies.windows.borderStyle",BorderStyle.SEPARATOR);

		// Glue before the first button and after the last keeps the group centred.
		toolBar.add(Box.createGlue());
		
		toolBar.addSpacer(6);	
		toolBar.add(getKurslisteComponent());
		toolBar.addSpacer(6);	
		
		// getToolbarComponent and getSecondToolbarComponent are not added here, so the groups are
		// separated by spacers only.
		toolBar.add(getFirstSpacerComponent());
		toolBar.add(getKassenobligationenComponent());
		toolBar.add(getSecondSpacerComponent());
		
		toolBar.addSpacer(6);	
		toolBar.add(getOutOfDateComponent());
		
		toolBar.addSpacer(6);
		toolBar.add(getThirdSpacerComponent());
		toolBar.add(getVermoegenComponent());
		toolBar.add(getFourthSpacerComponent());
		
		
		toolBar.add(Box.createGlue());
		
		
		// The returned component is the BorderedPanel, not the toolbar, so callers get the
		// frame-border edge with it.
		return new BorderedPanel(toolBar,"40px", ThemeResource.FRAME_BORDER, ColorResource.BORDER, BorderEdge.BOTTOM);		
	}
	

}
