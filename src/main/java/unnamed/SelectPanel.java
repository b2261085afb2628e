/*
 * Builds a start screen with service and help links, new and open buttons, and five slots for
 * recently used files. initialize creates every component, and buildMainPanel lays them out into
 * two rows. The top row holds the new/open panel and the help panel side by side; the bottom row
 * holds the recent-file list. The five recent buttons are created once. refreshRecentFiles later
 * gives each button a new RecentFileAction instead of replacing it, so the built layout keeps
 * working. dispose clears each recent action and drops its references.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.BrandingConfig;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class SelectPanel extends JPanel implements ContextHolder, ActionListener {
	
	private static final Logger LOGGER = Logger.getLogger(SelectPanel.class.getName());
	
	/**
	 * The background colour is shared by every built panel, and the title colour by the text areas
	 * and buttons.
	 */
	private static Color BACKGROUND_COLOR = new Color(241, 241, 241 );
    private static Color TITLE_COLOR = new Color(24, 93, 130 );
	
	private Font font;
	private JTextArea serviceText;
	private ThemedButton liveUpdatesButton;
	private ThemedButton vendorButton;
	private JTextArea openDeclarationText;
	private ThemedButton newButton;
	private ThemedButton openButton;
	private JTextArea openLastText;
	/**
	 * Five fixed slots: buildRecentPanel places all five, and refreshRecentFiles walks the whole
	 * array.
	 */
	private ThemedButton[] recentButtons = new ThemedButton[5];
    /**
     * Used only by buildHelpPanel, and only when the branding config has a menu bar.
     */
    private LanguageChooser recentFiles;

	private InstanceContext context;
	
	public SelectPanel(InstanceContext context) {
		this.context = context;
		initialize();
	}	
	
	@Override
	public InstanceContext getContext() {
		return context;
	}
	

	@Override
	public void dispose() {
		// Every slot holds a RecentFileAction, set by createRecentButton or updateRecentButton, so
		// the cast matches what those methods store.
		for (ThemedButton button : recentButtons) {
			RecentFileAction action = (RecentFileAction) button.getAction();
			action.clear();
		}
		recentButtons = null;
		context = null;
	}
	
	// Building ***************************************************************
	
	private static String textKey(String baseKey) {
		// For example, "Service" becomes "SelectSTEPanel.Service.text".
		return "SelectSTEPanel." + baseKey + ".text";
	}

	protected static String translate(String baseKey) {
		return Messages.getString("Framework", textKey(baseKey));
	}
	
	private void initialize() {
		// The look-and-feel's default label font, taken from a fresh JLabel; the recent buttons
		// use it.
		font = new JLabel().getFont();
		

		serviceText = createTextArea(translate("Service"),true);

		liveUpdatesButton = createActionButton("helpLiveUpdates");
		vendorButton = createActionButton("helpVendor");	
		
		openDeclarationText = createTextArea(translate("OpenDeclaration"),true);
		
		newButton = createActionButton("fileNew");
		openButton = createActionButton("fileOpen");
		
		openLastText = createTextArea(translate("OpenLastDeclaration"),true);
		initRecentButtons();

		
		recentFiles = new LanguageChooser();
	}
		 
	/**
	 * A read-only, word-wrapping, transparent text area serves as a multi-line label. isTitle
	 * chooses bold or plain, both at 12 points.
	 */
	private JTextArea createTextArea(String text, boolean isTitle) {
        JTextArea label = new JTextArea(text);
        label.setLineWrap ( true );
        label.setWrapStyleWord ( true );
        label.setEditable( false );
        label.setOpaque( false );
		label.setForeground(TITLE_COLOR);
		if (isTitle) {
			label.setFont(label.getFont().deriveFont(Font.BOLD,12));
		}
		else {
			label.setFont(label.getFont().deriveFont(Font.PLAIN,12));
		}
        return label;
    } 
    
    /**
     * The action and its big icon are both looked up under the same name in the registry.
     */
    private ThemedButton createActionButton(String actionName) {
    	ThemedButton button = new ThemedButton(
    			getContext().getActionManager().getAction(actionName));
		button.setIcon(getContext().getActionManager().getBigIcon(actionName));
    	button.setFont(button.getFont().deriveFont(12F));
		button.setNormalColor(TITLE_COLOR);
		return button;
    }    
    
	private void initRecentButtons() {
        // Slot i takes the name at index i - 1 of the recent-files list, for the first five names.
        String[] recentFiles = (String[]) DataStorageFiles.getRecentFiles().toArray(new String[0]);

        recentButtons[0] = createRecentButton(1,recentFiles[0]);
        recentButtons[1] = createRecentButton(2,recentFiles[1]);
        recentButtons[2] = createRecentButton(3,recentFiles[2]);
        recentButtons[3] = createRecentButton(4,recentFiles[3]);
        recentButtons[4] = createRecentButton(5,recentFiles[4]);
	}
	
	public void refreshRecentFiles() {
		ArrayList filenames = DataStorageFiles.getRecentFiles();
		// Slots past the end of the list get emptyFileName0. For example, with 3 names, slots 1 to
		// 3 take them and slots 4 and 5 get the empty name.
		String emptyFileName0 = "";
		for (int i = 0; i < recentButtons.length; i++) {
			String filename = emptyFileName0;
			if(i < filenames.size())
				filename = (String) filenames.get(i);
			updateRecentButton(recentButtons[i], i + 1, filename);
		}
	}

	
	private RecentFileAction createRecentAction(int i, String fileName){
	    // The index is 1-based, because callers pass i + 1; the File is made from the same name.
	    return new RecentFileAction(this, i,fileName, new File(fileName));
	}

	
	private ThemedButton createRecentButton(int i, String filename) {
   	    RecentFileAction action = createRecentAction(i, filename);
        ThemedButton button = new ThemedButton(action);
        button.setFont(font);        
		button.setNormalColor(TITLE_COLOR);
		// The button shows only when its action reports it is not empty. The tooltip shows the
		// full file name.
		button.setVisible(!action.isEmpty());
        button.setToolTipText(filename);
		return button;
	}
	private void updateRecentButton(ThemedButton button, int newIndex, String newFilename) {
   	    RecentFileAction action = createRecentAction(newIndex,newFilename);
		// The button is kept and only its action is replaced, so its cell in the built layout
		// stays valid.
		button.setAction(action);
		button.setVisible(!action.isEmpty());
		button.setToolTipText(newFilename);
		// resets a pending rollover state of the button
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 1,false));
		// The new action can carry different text, so the button is laid out and painted again.
		button.invalidate();
		button.repaint();
	}
	
	/**
	 * Builds the main panel and answers the main panel.
	 */
	public JPanel buildMainPanel() {
	    // The top panel takes its preferred height, and the recent panel takes the remaining
	    // height.
	    FormLayout layout = new FormLayout( //
	    		"fill:10dlu:grow", // columns
	    		"fill:pref, fill:pref:grow"); // rows

	    PanelBuilder builder = new PanelBuilder(layout);
	    CellConstraints cc = new CellConstraints();
	    
	    builder.add(buildTopPanel(), cc.xy(1,1));
		builder.add(buildRecentPanel(), cc.xy(1,2));

	    return builder.getPanel();
	}
	

	private JPanel buildTopPanel() {
	    // Two columns share spare width equally: new/open on the left and help on the right.
	    FormLayout layout = new FormLayout( //
	    		"fill:10dlu:grow(0.5), " +
				"fill:10dlu:grow(0.5)", // columns
	    		"top:pref:grow");

	    PanelBuilder builder = new PanelBuilder(layout);
	    CellConstraints cc = new CellConstraints();
	    
	    builder.add(buildNewOpenPanel(), cc.xy(1,1));
	    builder.add(buildHelpPanel(), cc.xy(2,1));
	    
		builder.getPanel().setBackground(BACKGROUND_COLOR ); 
	    builder.getPanel().setBorder(new BevelEdgeBorder(8));

	    return builder.getPanel();    
	}
	

	
	private JPanel buildNewOpenPanel() {
	    FormLayout layout = new FormLayout( //
                                            "8dlu, fill:pref:grow, 8dlu", // columns
                                            "8dlu, top:pref, 6dlu, top:pref, 4dlu, top:pref, 4dlu"); // rows

	    PanelBuilder builder = new PanelBuilder(layout);
	    
	    CellConstraints cc = new CellConstraints();
		    builder.add(openDeclarationText, cc.xy(2,2));
		    builder.add(newButton, cc.xy(2,4));
	    builder.add(openButton, cc.xy(2,6));
	    

	    
		builder.getPanel().setBackground(BACKGROUND_COLOR); 
	    BevelEdgeBorder edgeBorder = new BevelEdgeBorder(2);
	    Border insets = BorderFactory.createEmptyBorder(4, 0, 4, 0);
	    // The empty 4-pixel top and bottom insets sit outside the bevel border.
	    builder.getPanel().setBorder(BorderFactory.createCompoundBorder(insets, edgeBorder));

	    return builder.getPanel();    
	}

	
	private JPanel buildHelpPanel() {
	    FormLayout layout = new FormLayout( //
                                            "8dlu, fill:pref:grow, 8dlu", // columns
                                            "8dlu, top:pref, 6dlu, top:pref, 4dlu, top:pref, 4dlu, top:pref"); // rows

	    PanelBuilder builder = new PanelBuilder(layout);
	    
	    CellConstraints cc = new CellConstraints();
	    builder.add(serviceText, cc.xy(2,2));

	    builder.add(liveUpdatesButton, cc.xy(2,4));
        builder.add(vendorButton, cc.xy(2,6));

        // The recent-files panel needs a branding config with a menu bar. createPanel may return
        // null, and then row 8 stays empty.
        BrandingConfig brandingConfig = getContext().getMainModule().getBrandingConfig();
		if (brandingConfig != null && brandingConfig.hasMenuBar()) {
			JComponent recentFiles = this.recentFiles.createPanel();
			if (recentFiles != null) {
	        	builder.add(recentFiles, cc.xy(2,8));
			}            	
        }
        
		    
	    
		builder.getPanel().setBackground(BACKGROUND_COLOR); 
	    Border insets = BorderFactory.createEmptyBorder(4, 0, 4, 0);
	    builder.getPanel().setBorder(insets);
		
	    return builder.getPanel();    
	}

	private JPanel buildRecentPanel() {
	    FormLayout layout = new FormLayout( //
                                            "8dlu, fill:pref:grow, 8dlu", // columns
                                            "8dlu, top:pref, 6dlu, top:pref, 4dlu, top:pref, 4dlu, top:pref, 4dlu, top:pref, 4dlu, top:pref, 4dlu"); // rows

	    PanelBuilder builder = new PanelBuilder(layout);
	    CellConstraints cc = new CellConstraints();
		builder.add(openLastText, cc.xy(2, 2));
		builder.add(recentButtons[0], cc.xy(2, 4));
		builder.add(recentButtons[1], cc.xy(2, 6));
		builder.add(recentButtons[2], cc.xy(2, 8));
		builder.add(recentButtons[3], cc.xy(2, 10));
		builder.add(recentButtons[4], cc.xy(2, 12));
		   
		builder.getPanel().setBackground(BACKGROUND_COLOR);

		return builder.getPanel();
	}

	/** Logs the source of a recent file action. */ 
	@Override
	public void actionPerformed(ActionEvent evt) {

		// Only logs the event source at INFO level.
		LOGGER.log(Level.INFO, "MRU: " + evt.getSource());
	}
}
