/*
 * Shows one or more FormItems in a single scrollable PageView, with a tab strip above it only when
 * there is more than one page and a Close button below. The constructor locks the main module's
 * GUI and builds the header, button and tabs. createMainPanel then loads the pages and sizes the
 * view against the main frame, and closeWindow releases everything and unlocks the GUI. Tab
 * selection reaches the shared PageNavigator through PageTabListener. Page slot modules found
 * among the pages report updates to propertyChange, which enables or disables their tabs, and
 * FormsDialogResizeListener rescales the shared ZoomState when the dialog is widened.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Dialog showing a list of pages, with a tab for each page when there are several.
 * The user may close the dialog and move through the next or previous pages.
 */
public class FormsDialog extends BaseDialog implements ContextHolder, ActionListener, PropertyChangeListener {

	private static final Logger LOGGER = Logger.getLogger( FormsDialog.class.getName());

	private JButton closeButton;
	PageView pageList;
	private DialogHeaderPanel header;
	FlatTabbedPane tabs;
	private FormItem [] pages;
	private PageTabListener tabListener;
	private InstanceContext context;
	ZoomState pageSizer;
	PageNavigator tabState;
	private String title;
	private String helpText;
	private boolean disposed;
	private List<PageSlot> pageSources;
	private FormControl settings;

	
	/**
	 * Construct the dialog for any number of pages.
	 * 
	 *
	 * @param context Current context instance.
	 * @param settings Dialog settings.
	 * @param pages Pages to show.
	 */
	public FormsDialog( InstanceContext context, FormControl settings, FormItem ... pages) {
		super( context.getMainFrame());
		pageSources = new ArrayList<PageSlot>();
		this.context = context;
		
		// While the context help editor is visible, the dialog is made non-modal so other windows
		// stay usable.
		if( this.context.isContextHelpEditorVisible()) {
			setModal( false);
			}

		pageSizer = new ZoomState(); 
		// 110 percent is the base zoom that FormsDialogResizeListener scales from and returns to.
		pageSizer.setZoomPercent( 110);

		tabState = new PageNavigator();

		this.pages = pages;
		this.settings = settings;

		// The lock holds for the dialog's lifetime and is released in closeWindow.
		getContext().getMainModule().setGuiLocked( true);
		
		initDialog();
		}


	private void initDialog() {

		header = new DialogHeaderPanel();
		
		closeButton = new StyledButton();
		closeButton.setText( localizedText( "btnClose"));
        closeButton.addActionListener( this);

        // The tab listener copies each tab selection into tabState, which PageView was given as
        // its navigator.
        tabListener = new PageTabListener( this);
        tabs = new FlatTabbedPane();
		tabs.setOpaque( true);
		tabs.setOutlineHeight( 5);
		tabs.setTopLineVisible( true);
		tabs.addChangeListener( tabListener);
		}


	/**
	 * Release resources allocated during dialog creation.
	 */
	@Override public void closeWindow() {

		// This expects createMainPanel to have run, since that is where pageList is created.
		pageList.closeDocument();
		pageList.dispose();

		pageList = null;
		pages = null;
		
		if( tabListener != null) {
			if( tabs != null) {
				tabs.removeChangeListener( tabListener);
				}
			tabListener = null;
			}

		if( pageSizer != null) {
			pageSizer.dispose();
			pageSizer = null;
			}

		if( tabState != null) {
			tabState.dispose();
			tabState = null;
			}

		// The GUI is unlocked only after the page view, zoom and navigator are released, and
		// before the base class closes the window.
		getContext().getMainModule().setGuiLocked( false);

		super.closeWindow();
		}


	/**
	 * Avoid appearance of the default border.
	 */
	@Override protected Border createBorder() {
		return null;
		}


	/**
	 * Prepare the dialog and install a listener that rescales the pages on resize.
	 */
	@Override protected void prepareDialog() {
		super.prepareDialog();
		addComponentListener( new FormsDialogResizeListener( this));
		}

	
	/**
	 * Assemble parts of the view.
	 */
	@Override protected JComponent createMainPanel() {

		JPanel content = new JPanel( new BorderLayout());
        content.add( header, BorderLayout.NORTH);
        
        // checkSizes also creates the page view, assigning the pageList field that this local
        // shadows.
        JComponent pageList = checkSizes();
		content.add( pageList, BorderLayout.CENTER);

		content.add( getUsableScreenArea(), BorderLayout.SOUTH);

		pack();
		
		return content;
		}


	/**
	 * The result is at least the default width and at most 90% of the main frame's width. For a
	 * 1000 px frame, width 1200 and default 600, min(900, 1200) gives 900. When the default
	 * exceeds the available width, the available width still wins.
	 */
	private int clampWidth( int width, int defaultWidth) {
		int availableWidth = (int)(getContext().getMainFrame().getSize().width * 0.9);
		return Math.min( availableWidth, Math.max( width, defaultWidth));
		}


	private int clampHeight( int height, int defaultHeight) {
		// The same clamp applies to height, with 70% of the frame height as the ceiling.
		int availableHeight = (int)(getContext().getMainFrame().getSize().height * 0.7);
		return Math.min( availableHeight, Math.max( height, defaultHeight));
		}

	
	private JComponent checkSizes() {

		// This must run first: it assigns this.pageList, which the next line asks for its largest
		// page.
		JComponent pageList = createPageList();
		Dimension pl = pageList.getPreferredSize();
		Dimension mpl = this.pageList.computeMaxPageSize();

		int w = clampWidth( mpl.width, pl.width);
		// The extra 25 px are added to the largest page height. For example, with a largest page
		// of 800x1000, a preferred size of 400x300 and a 1200x900 frame, w = min(1080, 800) = 800
		// and h = min(630, 1025) = 630.
		int h = clampHeight( mpl.height + 25, pl.height);

		// The single column fills and grows from w pixels. The first row holds the tabs at
		// preferred height, and the second fills and grows from h pixels for the pages.
		FormLayout scaleLayout = new FormLayout( "F:" + w + "px:G" , "P, F:" + h + "px:G");
		
		PanelBuilder scaleWorkstation = new PanelBuilder( scaleLayout);
		
		CellConstraints cc1 = new CellConstraints();
		// The tab strip is added only when there is more than one page, matching the condition
		// under which createPageList adds the tabs.
		if( tabState.getPageCount() > 1) {
			scaleWorkstation.add( this.tabs, cc1.xy( 1, 1));
			}

		scaleWorkstation.add( pageList, cc1.xy( 1, 2));

		// With no pages, the panel gets an opaque white background instead of showing the dialog
		// behind it.
		if( tabState.getPageCount() == 0) {
			scaleWorkstation.getPanel().setOpaque( true);
			scaleWorkstation.getPanel().setBackground( Color.WHITE);
			}

		return scaleWorkstation.getPanel(); 
		}

    
	private JComponent getUsableScreenArea() {
		
        SeparatedPanel buttonPanel = new SeparatedPanel();

    	Container btnC = buttonPanel.getContentContainer();
    	CellConstraints cc = new CellConstraints();

    	// A growing spacer pushes the Close button into the right-hand column.
    	btnC.setLayout( new FormLayout( "default:grow, 2dlu, pref", "pref"));
    	btnC.add( closeButton, cc.xy( 3, 1));

		return buttonPanel;
		}


	protected static String localizedText( String key) {
		// For example, key "btnClose" reads "AssistentDialog.btnClose.text" from the "Framework"
		// messages.
		return Messages.getText( "Framework", "AssistentDialog." + key + ".text");
		}


	@SuppressWarnings("boxing")
	@Override public void actionPerformed( ActionEvent ev) {
		
		if( ev.getSource().equals( closeButton)) {
			cancel();
			}
		}
	
	
	@SuppressWarnings("boxing")
	private JComponent createPageList() {

		// pages must hold at least one item, because pages[0] becomes the first document at index
		// 0 and the rest are appended in order.
		pageList = new PageView( context, pageSizer, tabState);
		pageList.setDocument( pages[ 0], 0);
		for( int i = 1; i < pages.length; i++) {
			pageList.appendDocument( pages[ i]);
			}

		if( tabState.getPageCount() > 1) {

			// Tabs are added in page-name order, so a tab's index matches the page's index in the
			// view.
			for( String pageName :pageList.getPageNames()) {
				tabs.addTab( pageName, null);
				}
			}
		
		// A blank title falls back to the title of the first page.
		header.setTitle( !StringUtils.isNotBlank( title)? pageTitleOf(pages[0]) : title);
		header.setDescription( helpText);
		

		for( FormItem fi : pages) {

			FormModule model = ModuleFormHelper.findModule( context, fi); 
			if( model instanceof PageSlot) {
				
				PageSlot ps = (PageSlot)model;

				// Each page slot is registered only once, even if several items map to it. dispose
				// removes these listeners again.
				if( !pageSources.contains( ps)) {

					pageSources.add( ps);
					ps.getPage().addUpdateListener( this);
					}
				}
			}

		// This applies the initial enabled state of the tabs; the handler never reads the event,
		// so null is accepted.
		propertyChange( null);

		if( AppConfig.getInstance().isKantonVersion()) {
			// A unit increment of 50 makes each scroll-bar step move 50 px.
			JScrollPane sp = UIFactory.createStrippedScrollPane( pageList);
			sp.getHorizontalScrollBar().setUnitIncrement( 50);
			sp.getVerticalScrollBar().setUnitIncrement( 50);
			
			return sp;
			}
		else {
			return OverlayScrolls.createOverlayScrollPane( pageList);
			}
		}
	
	
	private String pageTitleOf( FormItem fi) {
		// Tracked items are titled by their parent's display name instead of their own title.
		if( fi.isTracked()) {
			return fi.getParent().getDisplayName();
			}
		else {
			return fi.getTitle();
			}
		}


	/**
	 * This only affects the header if it is called before createPageList, which reads both values.
	 */
	public void setTitleAndHelp( String t, String c) {
		title = t;
		helpText = c;
		}
	

	@Override public InstanceContext getContext() {
		return context;
		}
	

	@Override public void dispose() {

		// The flag makes the listener removal and the nulling run once, while super.dispose() runs
		// on every call.
		if( !disposed) {

			for( PageSlot ps : pageSources) {
				if( ps != null && ps.getPage() != null) {
					ps.getPage().removeUpdateListener( this);
					}
				}
			pageSources.clear();
			settings = null;
			context = null;
			
			disposed = true;
			}
		super.dispose();
		}


	public void focusControl( String pageName, String controlName, int lineIndex) {

		// A control cannot be located without its page, so this case only logs a warning, and the
		// dialog still opens.
		if( StringUtils.isNotBlank( controlName) && StringUtils.isBlank( pageName)) {
			LOGGER.warning( "Unable to set focus on control '" + controlName + "' because page name is not specified. Check form page properties, field 'Name for dialog'.");
			}

		if( StringUtils.isNotBlank( pageName)) {
			// The focus steps are queued before super.open(), so they run later on the event
			// thread rather than inline.
			SwingUtilities.invokeLater( new Runnable() {
				@Override public void run() {
					int pageIndex = pageList.indexOfPage( pageName);
					// An unknown page name yields -1, in which case nothing is selected.
					if( pageIndex != -1) {
						if( tabState.getPageCount() > 1) {
							tabs.setSelectedIndex( pageIndex);
							}
						// The second queuing lets the tab change reach tabState through
						// PageTabListener before the control or page is selected.
						SwingUtilities.invokeLater( new Runnable() {
							@Override public void run() {
								if( StringUtils.isNotBlank( controlName)) {
									pageList.goToPage( controlName, lineIndex);
									}
								else { 
									pageList.selectPage( pageName);
									}
									}
								});
							}
						}
					});				
			}

		super.open();
		}
		
		
	/**
	 * Returns true only when a following tab existed and was selected. It returns false on the
	 * last tab or when there are no tabs.
	 */
	public boolean nextPage() {
		
		if( tabState.getPageCount() > 1) {
			int pageIndex = tabs.getSelectedIndex() + 1;
			if( pageIndex < tabs.getTabCount()) {
				tabs.setSelectedIndex( pageIndex);
				return true;
				} 
			}
		
		return false;
		}
	
	
	/**
	 * On the first tab, or with no tabs, this does nothing.
	 */
	public void previousPage() {

		if( tabState.getPageCount() > 1) {
			int pageIndex = tabs.getSelectedIndex() - 1;
			if( pageIndex >= 0) {
				tabs.setSelectedIndex( pageIndex);
				} 
			}
		}


	/**
	 * Property change fired by the page of a page slot. Check page slots and disable displayed tabs.
	 */
	@SuppressWarnings("boxing")
	@Override public void propertyChange( PropertyChangeEvent ev) {
		
		// Each slot's tab is disabled while the slot reports itself displayed. For example, a
		// displayed slot with index 2 disables tab 2.
		for( PageSlot ps : pageSources) {

			if( ps != null) {
				int tabIndex = ps.getIndex();
				boolean enable = !ps.isDisplayed();
				
				tabs.setTabEnabled( tabIndex, enable);
				}
			}
		}
	}
