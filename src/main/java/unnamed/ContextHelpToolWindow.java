/*
 * Shows a context help title and description in two read-only, word-wrapping text areas, with a
 * separate toolbar holding a zoom button. The constructor creates the outer BorderLayout panel and
 * registers this window with the main module as its actions panel builder. init must run before
 * any text is shown, because setLabel and showText use the zoom button it creates. Each
 * addPanelWithTitle or setProperty call rebuilds the whole content with buildContent, then fills
 * it either from a ContextHelpManager lookup or with the given text. close detaches the mouse
 * listeners, empties the panel and releases the help manager.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.ToolWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

public final class ContextHelpToolWindow implements ToolWindow
{
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(ContextHelpToolWindow.class
			.getName());

	/**
	 * Package-visible so ContextHelpTextMouseListener can reach the help context through it; set
	 * to null in close.
	 */
	ContextHelpManager contextHelp;

	private static final Color textColor = Color.BLACK;

	private static final Color backgroundColor = Color.WHITE;

	private JPanel panel;
		

	private JTextArea titleArea;

	private JTextArea descriptionArea;

	/**
	 * Package-visible so the mouse listener can click it on a double click; it is visible only
	 * while help text is shown.
	 */
	ToolbarSmallButton zoomButton;


	private ContextHelpTextMouseListener titleMouseListener;

	private ContextHelpTextMouseListener descriptionMouseListener;

	/**
	 * Holds the title and description last passed to addPanelWithTitle, so that an identical pair
	 * can skip the rebuild.
	 */
	private String currentTitle = "";

	private String currentDescription = "";
	
	private JToolBar toolBar;

	public ContextHelpToolWindow(MainModule mainModule)
	{
		this.contextHelp = mainModule.getContext().getContextHelp();
		
		panel = new JPanel(new BorderLayout());
		panel.setOpaque(true);
		panel.setBackground(Color.ORANGE);
		
		mainModule.setActionsPanelBuilder(this);
	}

	@Override
	public void close()
	{
		titleArea.removeMouseListener(titleMouseListener);
		descriptionArea.removeMouseListener(descriptionMouseListener);
		if (titleMouseListener != null)
		{
			titleMouseListener.clearComponent();
			titleMouseListener = null;
		}
		if (descriptionMouseListener != null)
		{
			descriptionMouseListener.clearComponent();
			descriptionMouseListener = null;
		}
		if (panel != null)
		{
			panel.removeAll();
			panel = null;
		}
		if (contextHelp != null)
		{
			contextHelp.release(true);
			contextHelp = null;
		}
		zoomButton = null;
	}

	public void init()
	{
		// The toolbar is created first because it creates zoomButton, which setLabel and showText
		// later show or hide.
		toolBar=createZoomToolBar();
		
		panel.add(buildContent(), BorderLayout.CENTER);
		// These listeners replace the ones buildContent just registered.
		titleArea.removeMouseListener(titleMouseListener);
		descriptionArea.removeMouseListener(descriptionMouseListener);
		titleMouseListener = new ContextHelpTextMouseListener(this, titleArea);
		descriptionMouseListener = new ContextHelpTextMouseListener(this,
				descriptionArea);
		titleArea.addMouseListener(titleMouseListener);
		descriptionArea.addMouseListener(descriptionMouseListener);
	}
	
	public JToolBar getToolBar()
	{
		return toolBar;
	}
	
	public JPanel getPanel()
	{
		return panel;
	}

	private JPanel buildContent()
	{
		// The Kanton version uses a fixed 11-point font; other versions scale 11 points through
		// FontSizes.
		final float fontSize=AppConfig.getInstance().isKantonVersion()?11:FontSizes.scaleSize(11);
		
		
		this.titleArea = new JTextArea();
		this.titleArea.setLineWrap(true);
		this.titleArea.setWrapStyleWord(true);
		this.titleArea.setEditable(false);
		this.titleArea.setOpaque(false);
		this.titleArea.setForeground(textColor);
		this.titleArea.setFont(titleArea.getFont().deriveFont(Font.BOLD, fontSize));
		// A 1x1 minimum size lets the FormLayout shrink the wrapping areas below the preferred
		// size of their text.
		this.titleArea.setMinimumSize(new Dimension(1, 1));
		
		
		descriptionArea = new JTextArea();
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setEditable(false);
		// The description area is opaque white; the title area is transparent and shows the white
		// wrapper panel behind it.
		descriptionArea.setOpaque(true);
		descriptionArea.setBackground(backgroundColor);
		descriptionArea.setForeground(textColor);
		descriptionArea.setFont(descriptionArea.getFont().deriveFont(Font.PLAIN,fontSize));
		descriptionArea.setMinimumSize(new Dimension(1, 1));
		
		// Each call creates new listeners and overwrites both fields, so the fields always refer
		// to the areas built last.
		titleMouseListener = new ContextHelpTextMouseListener(this, titleArea);
		descriptionMouseListener = new ContextHelpTextMouseListener(this,	descriptionArea);
		
		
		titleArea.addMouseListener(titleMouseListener);
		descriptionArea.addMouseListener(descriptionMouseListener);
		
		final String borderWidth = "8px";

        // Columns are an 8px margin and a column that fills and grows from 1px. Rows are an 8px
        // margin, the title at preferred height, a 4dlu gap, the growing description and an 8px
        // margin. The right 8px margin comes from wrapInBackgroundPanel.
        final PanelBuilder builder = new PanelBuilder(new FormLayout(
                borderWidth + ", F:1px:G", borderWidth + ", P, 4dlu, F:1px:G, " + borderWidth));

        final CellConstraints cc = new CellConstraints();

        builder.add(wrapInBackgroundPanel(this.titleArea), cc.xy(2, 2));
        
        // Only the description gets an overlay scroll pane; the title row stays at its preferred
        // height.
        builder.add(OverlayScrolls.createOverlayScrollPane(wrapInBackgroundPanel(descriptionArea)), cc.xy(2, 4));

        builder.getPanel().setOpaque(true);
        builder.getPanel().setBackground(backgroundColor);

        return builder.getPanel();

		
	}

	private JComponent wrapInBackgroundPanel(JComponent component)
    {
        // The first column fills and grows, and the second adds an 8px right margin; the single
        // row takes the component's preferred height.
        final PanelBuilder builder = new PanelBuilder(new FormLayout("F:1px:G, " + "8px", "P"));

        builder.add(component, new CellConstraints().xy(1, 1));
        builder.getPanel().setOpaque(true);
        builder.getPanel().setBackground(backgroundColor);

        return builder.getPanel();
    }
	


	@Override
	public void addPanel(JPanel panel)
	{
		/* DO NOTHING */
	}

	@Override
	public void addPanelWithTitle(JPanel panel, String title,
			String description)
	{
		// A repeated identical pair returns early, so the areas are not rebuilt and the shown text
		// keeps its scroll position.
		if (currentTitle.equals(title) && currentDescription.equals(description))
		{
			return;
		}
		currentTitle = title;
		currentDescription = description;
		this.panel.removeAll();
		// buildContent replaces titleArea and descriptionArea, so setLabel must run after it to
		// fill the new areas.
		JPanel newPanel=buildContent();	
		setLabel(title, description);
		this.panel.add(newPanel, BorderLayout.CENTER);
		// The content child has just been replaced, so the panel is laid out again and repainted
		// to show it.
		this.panel.validate();
		this.panel.invalidate();
		this.panel.repaint();
	}

	@Override
	public void setProperty(String title, String description)
	{
		// Clearing the remembered pair means a later addPanelWithTitle with the previously shown
		// title and description is not skipped.
		currentTitle = "";
		currentDescription = "";
		this.panel.removeAll();
		JPanel newPanel=buildContent();	
		
		// Shows the given text directly, with no ContextHelpManager lookup.
		showText(title, description);
		
		
		panel.add(newPanel, BorderLayout.CENTER);
		panel.validate();
		panel.invalidate();
		panel.repaint();
	}

	@Override
	public void setLabel(String name, String title)
	{
		// The help manager maps name and title to a text pair; when it finds none, both areas are
		// emptied and the zoom button is hidden.
		StringPair stringPair = contextHelp.lookup(name, title);
		if (stringPair != null)
		{
			showText(stringPair.getFirst(), stringPair.getSecond());
		}
		 else
	        {
	            titleArea.setText("");
	            descriptionArea.setText("");
	            zoomButton.setVisible(false);
	        }
	}

	private void showText(String title, String description)
    {
        titleArea.setText(title);
        descriptionArea.setText(description);
        // Moves the caret to the start so a long description is shown from its first line inside
        // the scroll pane.
        descriptionArea.setCaretPosition(0);
        zoomButton.setVisible(true);
    }

	@Override
	public void reset()
	{
		// Reset means switching the help manager back to the JVM's default locale.
		applyLocale(Locale.getDefault());
	}

	public void applyLocale(Locale locale)
	{
		contextHelp.setLocale(locale);
	}

	@Override
	public String getTitle()
	{
		return descriptionArea.getText();
	}

	@Override
	public String getStatus()
	{
		
		return titleArea.getText();
	}

	private JToolBar createZoomToolBar()
	{

		final UIFToolBar toolBar = new UIFToolBar("Zoom");

		// The zoom button starts hidden and becomes visible only through showText.
		zoomButton = new ToolbarSmallButton(contextHelp.getContext().getActionManager()
				.getAction("helpViewZoom"));
		zoomButton.setVisible(false);

		toolBar.add(zoomButton);

		return toolBar;

	}

	
}
