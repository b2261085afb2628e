package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;
import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.ToolWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

/**
 * This panel displays context sensitive help to the actions and fields on the screen.
 * 
 */
public final class KurslisteHelpPanel implements ToolWindow {

  private static final Logger LOGGER = Logger.getLogger(KurslisteHelpPanel.class.getName());
  
  ContextHelpManager contextHelp;

  private static Color foregroundColor = Color.BLACK;

  private static Color backgroundColor = Color.WHITE;

  /**
   * A 1x1 minimum lets the split pane shrink the help panel to almost nothing.
   */
  private static Dimension minimumSize = new Dimension(1, 1);

  /** The help panel which is returned by createComponent(). */
  private JPanel panel = new JPanel(new BorderLayout());
 
  /** The text header pane on the top of the help text */
  protected JTextArea titleArea;
  
  /** The text pane with the help text. */
  protected JTextArea textArea;

  /** The wrapper for the toolbar. */
  private ToolBarDecorator toolbarHost;

  /** The toolbar button to zoom the help text. */
  JButton zoomButton;
  
  private HelpTextMouseListener titleMouseListener;
  
  private HelpTextMouseListener textMouseListener;
  
  private String currentTitle = "";
  
  private String currentText = "";

  /**
   * Raw list that holds only ActionLabels, snapshotted from the last context panel that
   * hasPanelChanged compared.
   */
  private ArrayList labels = new ArrayList();
  

  /**
   * Constructs the help panel for the given main module.
   * 
   * @param mainModule the module that supplies the context help manager
   * @param toolbarHost parts of the toolbar are added to it
   */
  public KurslisteHelpPanel(MainModule mainModule, ToolBarDecorator toolbarHost) {
      this.toolbarHost = toolbarHost;
      contextHelp = mainModule.getContext().getContextHelp();
      // Registers this panel as the actions-panel builder before createComponent has run, so the
      // text areas and zoom button do not exist yet.
      mainModule.setActionsPanelBuilder(this);
  }

    @Override
    public void close() {
		// Assumes createComponent ran; otherwise titleArea is null and this throws.
		labels.clear();

		titleArea.removeMouseListener(titleMouseListener);
		textArea.removeMouseListener(textMouseListener);
		this.titleMouseListener = null;
		this.textMouseListener = null;
  		
  		panel.removeAll();
  		panel = null;
  		
  		if (contextHelp != null) {
  			// The shared help manager is set active again before this panel lets go of it.
  			contextHelp.setActive(true);
  			contextHelp = null;
  		}
  		
  		zoomButton = null;
  		toolbarHost = null;
    }
  
 /**
  * Create the help panel with its components. The toolbar is handed to the
  * toolbar host.
  */
  public JComponent createComponent() {
    // The toolbar is decorated and placed in the north area.
    toolbarHost.decorate(createToolBar());
    
    // An empty well, where content shall go
    panel.add(buildLayout(null, createTextAreas()), BorderLayout.CENTER);
    
    // These replace the listeners that createTextAreas just attached, and are attached in their
    // place so close() removes the registered pair.
    titleArea.removeMouseListener(titleMouseListener);
    textArea.removeMouseListener(textMouseListener);
    titleMouseListener = new HelpTextMouseListener(this, titleArea);
    textMouseListener = new HelpTextMouseListener(this, textArea);
    titleArea.addMouseListener(titleMouseListener);
    textArea.addMouseListener(textMouseListener);
    return panel;
  }

  private JComponent buildLayout(JPanel contextPanel, JPanel helpPanel) {
    PanelBuilder builder = 
    	new PanelBuilder(new FormLayout("2dlu, d:grow, 2dlu", ""));

    // A context panel adds a 4dlu gap, the panel itself, another gap and a separator row, and an
    // empty panel is skipped completely.
    if (contextPanel != null && contextPanel.getComponentCount() > 0) {
      builder.appendRow("4dlu");
      builder.nextLine();
      builder.appendRow("top:d");
      builder.nextColumn();
      builder.add(contextPanel);
      builder.nextLine();
      builder.appendRow("4dlu");
      builder.nextLine();
      builder.appendRow("pref");
      builder.nextColumn();
      builder.addSeparator("", 1);
      builder.nextLine();
    }
    if (helpPanel != null) {
    	builder.appendRow("2dlu");
    	builder.nextLine();
      builder.appendRow("top:d:grow");
      builder.nextColumn();
      builder.add(helpPanel);
      builder.nextLine();
    }
    // A trailing gap row is always added, so the layout is never left with zero rows.
    builder.appendRow("2dlu");
    builder.nextLine();
    
    if (helpPanel != null) {
      helpPanel.setMinimumSize(minimumSize);
    }
    builder.getPanel().setBackground(backgroundColor);
    builder.getPanel().setMinimumSize(minimumSize);
    return builder.getPanel();
  }

  private JPanel createTextAreas() {
    this.titleArea = new JTextArea();
    this.titleArea.setLineWrap(true);
    this.titleArea.setWrapStyleWord(true);
    this.titleArea.setEditable(false);
    this.titleArea.setOpaque(false);
    this.titleArea.setForeground(KurslisteHelpPanel.foregroundColor);
    this.titleArea.setFont(this.titleArea.getFont().deriveFont(Font.BOLD, 11f));
    this.titleArea.setMinimumSize(new Dimension(1, 1));

    this.textArea = new JTextArea();
    this.textArea.setLineWrap(true);
    this.textArea.setWrapStyleWord(true);
    this.textArea.setEditable(false);
    this.textArea.setOpaque(false);
    this.textArea.setForeground(KurslisteHelpPanel.foregroundColor);
    this.textArea.setFont(this.textArea.getFont().deriveFont(Font.PLAIN, 11f));
    this.textArea.setMinimumSize(new Dimension(1, 1));
    
    // Each call makes new text areas and listeners; the earlier areas are dropped along with their
    // listeners.
    titleMouseListener = new HelpTextMouseListener(this, titleArea);
    textMouseListener = new HelpTextMouseListener(this, textArea);
    this.titleArea.addMouseListener(titleMouseListener);
    this.textArea.addMouseListener(textMouseListener);
    
    JScrollPane scrollPane = UIFactory.createStrippedScrollPane(this.textArea);
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setOpaque(false);
    FormLayout layout = new FormLayout("d:grow", "pref, 4dlu, d:grow");
    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();
    builder.add(this.titleArea, cc.xy(1, 1));
    builder.add(scrollPane, cc.xy(1, 3));
    builder.getPanel().setOpaque(false);
    return builder.getPanel();
  }

 /**
  * Place the given panel above the adjacent panels helpPanel and toolbar.
  * The toolbar itself is removed because there is no context help with it.   
  * 
  * @param contextPanel panel to add into this panel.
  */
  @Override
  public void addPanel(JPanel contextPanel) {
    // The help text is removed here, so zoom would have nothing to act on.
    this.zoomButton.setVisible(false);
    panel.removeAll();
    panel.add(buildLayout(contextPanel, null), BorderLayout.CENTER);
    panel.validate();
    panel.invalidate();
    panel.repaint();
    
    // Reset the divider location in the bottom area
    JSplitPane splitPane = findSplitPane(panel);
    if (splitPane != null) {
      splitPane.resetToPreferredSizes();
    }
  }

  @Override
  public void addPanelWithTitle(JPanel contextPanel, String title, String description) {
	  // Rebuilding is skipped only when title, text and label texts all match; a null context
	  // panel always counts as changed.
	  if (this.currentTitle.equals(title) && this.currentText.equals(description) && !hasPanelChanged(contextPanel)) {
		  return;
	  }
    this.currentTitle = title;
    this.currentText = description;
    
    panel.removeAll();
    JPanel helpPanel = createTextAreas();
    setTexts(title, description);
    
    panel.add(buildLayout(contextPanel, helpPanel), BorderLayout.CENTER);
    panel.validate();
    panel.invalidate();
    panel.repaint();
  }
  
  
  /**
   * Shows other property as title and description
   * and creates layout.
   */
  @Override
  public void setProperty(String title, String description) {
	  // Clearing the cache makes the next addPanelWithTitle rebuild even if it repeats the last
	  // title and text.
	  this.currentTitle = "";
	  this.currentText = "";
	    
	  panel.removeAll();
	  JPanel helpPanel = createTextAreas();
	  setTexts(title, description);
	    
	  panel.add(buildLayout(null, helpPanel), BorderLayout.CENTER);
	  panel.validate();
	  panel.invalidate();
	  panel.repaint();
  }
  
  private boolean hasPanelChanged(JPanel contextPanel) {
	boolean bchanged = false;
	if(contextPanel == null) {
		return true;
	}
	// Only ActionLabels are compared by index; a panel with the same count but other component
	// types in the same slots counts as unchanged.
	if(this.labels.size() == contextPanel.getComponentCount()) {
		ActionLabel nl = null;
		ActionLabel cl = null;
		for(int i=0; i<this.labels.size(); i++) {
			nl = (ActionLabel) this.labels.get(i);
			if(contextPanel.getComponent(i) instanceof ActionLabel) {
				cl = (ActionLabel) contextPanel.getComponent(i);
				if(!nl.getText().equals(cl.getText())) {
					bchanged = true;
					break;
				}
			}
		}
		nl = null;
		cl = null;
	} else {
		bchanged = true;
	}
	if(bchanged) {
		// Resnapshots the labels only on change, so the next comparison is made against this
		// panel.
		labels.clear();
		for(int i=0; i<contextPanel.getComponentCount(); i++) {
			if(contextPanel.getComponent(i) instanceof ActionLabel) {
				labels.add(contextPanel.getComponent(i));
			}
		}
	}
	return bchanged;
  }
  /**
   * Changes the text of the label with the given element name.
   * 
   * @param elementName the given element name
   * @param labelText text to be displayed by the label
   */
  @Override
  public void setLabel(String elementName, String labelText) {
    // Set the context help for the texts to those we found for the element with the given name
    StringPair texts = this.contextHelp.lookup(elementName, labelText);
    if (texts != null) {
    	setTexts(texts.getFirst(),texts.getSecond());
    } else {
      // Got nothing - clear fields and buttons
      this.titleArea.setText("");
      this.textArea.setText("");
      this.zoomButton.setVisible(false);
    }
  }

  private void setTexts(String title, String description) {
    this.titleArea.setText(title);
    this.textArea.setText(description);
    // The caret goes back to the start so a long text is shown from the top instead of its old
    // scroll position.
    this.textArea.setCaretPosition(0);
    this.zoomButton.setVisible(true);
  }

  /** @see ToolWindow */
  @Override
  public void reset() {
    setLocale(Locale.getDefault());
  }

  /**
   * Set the locale given locale and forward to the 
   * content help manager.
   *
   * @param newLocale the locale to use
   */
  public void setLocale(Locale newLocale) {
      this.contextHelp.setLocale(newLocale);
  }

  /**
   * @return the text of the help text area
   */
  @Override
  public String getTitle() {
    // Returns the body text, and getStatus returns the heading; the two are swapped compared with
    // their names.
    return textArea.getText();
  }

  @Override
  public String getStatus() {
    return titleArea.getText();
  }

  /**
   * @return a new toolbar
   */
  private JToolBar createToolBar() {
    UIFToolBar toolbar = new UIFToolBar("Zoom");
    // The zoom button stays hidden until setTexts shows some text.
    this.zoomButton = toolbar.add(this.contextHelp.getContext().getActionManager().getAction("helpViewZoom"));
    zoomButton.setVisible(false);
    return toolbar;
  }
  
  /**
   * Searches for the closest parent split pane of the given component.
   * 
   * @param component the component to start from down
   * @return the closest parent split pane 
   */
  private static JSplitPane findSplitPane(Component component) {
    // Checks only the ancestors, never the component itself, and returns null at the root.
    Container parent = component.getParent();
    if (parent instanceof JSplitPane) {
      return (JSplitPane) parent;
    } else if (parent != null) {
      return findSplitPane(parent);
    } else {
      return null;
    }
  }

}
