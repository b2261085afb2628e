/*
 * Builds the page navigation toolbar. It holds first and previous buttons, an editable
 * PageNumberField showing "current / total", next and last buttons, back and forward buttons, and,
 * in test versions, a ZurSte button. The constructor creates the ZurSte button and listens to the
 * main module's "document" property to hide that button when the last form is selected.
 * createNavToolBar creates the page field and registers for the page navigator's change events.
 * stateChanged writes to pageField, so the toolbar must exist before those events arrive. dispose
 * removes both listeners and drops its references.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.looks.Options;
import com.jgoodies.uif.component.ToolBarButton;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class PageNavigationBar implements ContextHolder, PropertyChangeListener,ChangeListener
{
	@SuppressWarnings("unused")
	private static final Logger log = Logger
			.getLogger(PageNavigationBar.class.getName());
    
    /**
     * Every button made by createToolBarButton has this fixed 22x22 size, and the ZurSte button
     * takes its height.
     */
    private static final Dimension buttonSize=new Dimension(22,22);
    
    /**
     * Package-visible because PageNumberField reads its text through the owner; null until
     * createNavToolBar runs and again after dispose.
     */
    PageNumberField pageField=null;

    
	
	private AbstractButton navButton;

	private InstanceContext context;

	
	public PageNavigationBar(InstanceContext context)
	{
		this.context = context;
		// The ZurSte button is built even when it is never added to a toolbar, because
		// propertyChange sets its visibility on every document change.
		initNavButton();
		
		// The listener added here and the change listener added in createNavToolBar are removed in
		// dispose.
		getContext().getMainModule().addPropertyListener("document", this);
	}
	
    @Override
    public InstanceContext getContext() 
	{
		return context;
	}

	private ActionRegistry getActionManager() 
	{
		return getContext().getActionManager();	
	}
	
	@Override
	public void dispose()
	{
		getContext().getMainModule().removePropertyListener("document", this);
		getContext().getPageNumbers().removeChangeListener(this);
		
		if (pageField!=null)
        {
            pageField.detachListeners();
            pageField=null;
        }
        
		navButton=null;
		this.context=null;
	}
	
	private void initNavButton()
	{
		navButton=createNavButton();
	}



	public JToolBar createNavToolBar()
	{
		final UIFToolBar toolBar = new UIFToolBar("NavToolBar");
		toolBar.setUI(new GradientToolBarUI());
		toolBar.putClientProperty(Options.HEADER_STYLE_KEY,HeaderStyle.BOTH);
		toolBar.putClientProperty("jgoodies.windows.borderStyle",BorderStyle.SEPARATOR);
		
		
		toolBar.addGlue();
		toolBar.addSeparator();
		toolBar.addGap(6);
		toolBar.add(createToolBarButton(getActionManager().getAction("navigateFirstPage")));

		toolBar.add(createToolBarButton(getActionManager().getAction("navigatePrevPage")));
		
		toolBar.addGap(6);
		
		// The placeholder " 00 / 00 " only sets the width: its preferred size is measured and then
		// fixed as minimum, preferred and maximum, so the field does not resize as the page text
		// changes.
		pageField = new PageNumberField(this," 00 / 00 ");
		final Dimension pageFieldsSize = pageField.getPreferredSize();
		
		pageField.setMaximumSize(pageFieldsSize);
		pageField.setMinimumSize(pageFieldsSize);
		pageField.setPreferredSize(pageFieldsSize);
		pageField.setHorizontalAlignment(SwingConstants.CENTER);
		
		toolBar.add(pageField);
		
		toolBar.addGap(6);				
		toolBar.add(createToolBarButton(getActionManager().getAction("navigateNextPage")));
		toolBar.add(createToolBarButton(getActionManager().getAction("navigateLastPage")));
		toolBar.addGap(6);
		toolBar.addSeparator();
		toolBar.addGap(6);
		toolBar.add(createToolBarButton(getActionManager().getAction("navigateBack")));
		toolBar.addGap(8);
		toolBar.add(createToolBarButton(getActionManager().getAction("navigateForward")));
		toolBar.addGap(6);
		toolBar.addSeparator();

		// The ZurSte button is added only in test versions.
		if (AppConfig.getInstance().isTestVersion())
        {
		    toolBar.addGap(8);
		    toolBar.add(navButton);
        }
		toolBar.addGlue();

		toolBar.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));		
		// The change listener is registered on every call.
		getContext().getPageNumbers().addChangeListener(this);
		
		return toolBar;
	}

	public static AbstractButton createToolBarButton(Action action)
	{
		ToolBarButton button=new ToolBarButton(action);
		button.setMinimumSize(buttonSize);
		button.setPreferredSize(buttonSize);
		button.setMaximumSize(buttonSize);				
				
		button.setOpaque(false);
									
		button.setUI(new ButtonGradientUI());
		return button;
	}
	public AbstractButton createNavButton()
	{
		final JButton button=new JButton(getContext().getNavigator().getZurSteAction());
		// The width comes from the button's own preferred width for its action text; the height is
		// fixed at 22 to line up with the other buttons.
		final Dimension dim = new Dimension(button.getPreferredSize().width,buttonSize.height);
		button.setMinimumSize(dim);
		button.setPreferredSize(dim);
		button.setMaximumSize(dim);
		button.setUI(new ButtonGradientUI());
		button.setOpaque(false);
								
		return button;
	}

	@Override
	public void stateChanged(ChangeEvent e)
	{
		// Only events whose source is a PageNavigator update the field.
		if (e.getSource() instanceof PageNavigator)
		{
			
			PageNavigator model = getContext().getPageNumbers();
			int pages = model.getPageCount();
			if (pages > 0)
			{
				// The code treats removeAllChangeListeners() as the zero-based current page: a
				// value of 0 with 3 pages shows " 1 / 3 ". With no pages, the field is emptied.
				pageField.setText(" "+(model.removeAllChangeListeners() + 1) + " / " + pages+" ");
			}
			else
			{
				pageField.setText("");
			}
						
			// Action states are recomputed after every page change, so the first, previous, next
			// and last actions follow the current page.
			getContext().getNavigator().updateActionStates();
		}		
		
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		
		// The property name is compared ignoring case; the button is hidden while the last form is
		// selected.
		if (evt.getPropertyName().equalsIgnoreCase("document"))
		{
			navButton.setVisible(!getContext().getMainModule().isLastFormSelected());
		}			
		
	}
}
