package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.KLUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Search bar with a criteria field and a group/type filter pair. Each user change is turned into a
 * SearchCriteria and passed to the bound ExpenseVisitor.
 */
class SearchPanel extends JPanel implements Disposable
{
	private static final Logger logger = Logger.getLogger(SearchPanel.class.getName());
		
	private SearchMode m_mode;		
	private ExpenseVisitor m_eventListener;
	private KurslisteMode2 m_context;
	/**
	 * While true, the combo listeners ignore events, so programmatic selection changes do not
	 * dispatch queries.
	 */
	private boolean m_updating = false;
	private boolean m_defineMode = false;
	/**
	 * Last dispatched criteria, kept to suppress identical repeats. It stays null after a text
	 * search, so repeating the same text search dispatches again.
	 */
	SearchCriteria lastQuery = null;

	public SearchPanel()
	{
		buildLayout();
	}

	/** Bind criteria to context and listener. */
	public void bind(ExpenseVisitor listener, KurslisteMode2 context)
	{
		this.m_eventListener = listener;
		this.m_context = context;
		
		// setupPanel needs m_context for the group model, so the fields must be assigned before it
		// runs.
		setupPanel();
		
		reset();
	}

	/** Called by listener when search criteria produces one or more results.*/
	public void onFound(int numResults, boolean criteriaIsValorOrIsin, TitelArt soleMatch) 
	{
		logger.fine("Found: " + numResults);
		
		if (hasCriteriaText())
		{
			// A single hit counts as found only when the criteria was a valor or ISIN. One match
			// on free text stays in search mode so the user can still choose.
			if ((numResults > 1) || (numResults == 1 && !criteriaIsValorOrIsin))
			{
				// Any time more than one result then must reset to search mode
				setMode(SearchMode.SEARCH);
			}
			else if (numResults == 1)
			{
				// Reduce combos to show only one choice.
				setMode(SearchMode.FOUND_ONE);
				
				// Select found security
				selectSecurity(soleMatch);
			}
			else
				// Fallthrough: means that criteria text found no results.
				setMode(SearchMode.DEFINE);
		}
		else
			// Fallthrough: means that there was no criteria with the search and it came from combo constraints.
			setMode(SearchMode.DEFINE);		
	}

	/** Called by listener when user picks from available securities.*/
	public void selectSecurity(TitelArt security)
	{
		if (security != null)
		{
			// Guarded so selecting the group here does not rebuild the type model through
			// onGroupChanged and dispatch a query.
			m_updating = true;
			
			groupCombo.setSelectedItem(security.getGroup());
			
			ComboBoxModel model = ComboModelFactory.buildKindModel(security.getGroup(), true, m_context);
			typeCombo.setModel(model);
			typeCombo.setSelectedItem(security);
			
			m_updating = false;
		}
	}

	/** Called when user asks to define a new security. */
	private void applyResult(TitelArt type)
	{
		m_defineMode = true;	
		
		criteriaField.setText("");
	
		m_updating = true;		
		
		if (type != null) 
		{
			groupCombo.setSelectedItem(type.getGroup());
			
			// The kind model is built from the group as the combo ends up selected, not from
			// type.getGroup() directly.
			ComboBoxModel model = ComboModelFactory.buildKindModel((TitelGruppe) groupCombo.getSelectedItem(), true, m_context);
			typeCombo.setModel(model);
			typeCombo.setSelectedItem(type);
		}
		else if (typeCombo.getModel().getSize() > 0)
			// Reset to the first item
			typeCombo.setSelectedIndex(0);
		
		// Behaviour dictated by mode
		groupCombo.setEnabled(true);
		typeCombo.setEnabled(hasTypeChoices());
		
		m_updating = false;
	}

	/** Called when user asks to search for a criteria string. */
	private void applySearch(String s, TitelArt type)
	{
		m_defineMode = false;
		
		if (StringUtils.isNotBlank(s))
		    criteriaField.setText(s);
		
		m_updating = true;
		
		if (type != null)
		{
			groupCombo.setSelectedItem(type.getGroup());
			
			ComboBoxModel model = ComboModelFactory.buildKindModel(type.getGroup(), true, m_context);
			typeCombo.setModel(model);
			typeCombo.setEnabled(hasTypeChoices());
			
			typeCombo.setSelectedItem(type);
	
			// With criteria text, both combos are locked to the given type. Without it, the user
			// may still change the filter.
			if (StringUtils.isNotBlank(s)) {
				groupCombo.setEnabled(false);
				typeCombo.setEnabled(false);
			} else {
				groupCombo.setEnabled(true);
				typeCombo.setEnabled(hasTypeChoices());
			}
		}
		else
		{
			// No constraints and will reset all search fields.
			groupCombo.setEnabled(true);
			typeCombo.setEnabled(hasTypeChoices());
			
			resetModels();
		}
		
		m_updating = false;
	}

	/** Applies the given display options to the search fields. */
	public void applyCriteria(DisplayOptions criteria)
	{
		logger.fine("Panel 'Search'. Applying Titel information. No events should be fired.");

		// Must disregard listener events and respond by programming.
		
		if (criteria.isLocked())
		{
			// No searching. Reset for initial state.
			applySearch((String) null, null);
		}
		else
		{
			boolean hidden = criteria.isHidden();
			String code = criteria.getTooltip();
			// The tooltip holds the type name. With no tooltip, the type stays null and the combos
			// are reset.
			TitelArt type = code != null ? TitelArt.findByName(code) : null;
			if (hidden)
			{
				// No searching, go directly into define mode
				applyResult(type);
			}
			else
			{
				String s = criteria.getLabel();
				applySearch(s, type);
			}
		}
	}

	@Override
	public void dispose()
	{
		m_eventListener = null;		
	}

	public void focusCriteria()
	{
		criteriaField.requestFocusInWindow();
	}

	/*****************************************************************
	 * Private Methods
 	 ****************************************************************/	
	
	/**
	 * Components are all created at design time but all are populated here.
	 * This method initialize pull down collections and all labels, adds and
	 * connects action and change listeners.
	 */
	private void setupPanel()
	{
		setOpaque(true);
		// Use theme color.
		setBackground(ThemeManager.getActiveTheme().getColor(ThemeResource.KURSLISTE_DIALOG, ColorResource.PANEL_GRAY_BACKGROUND));		
		
		this.filterLabel.setText(FrameworkText.getText("lblFilter"));
		this.criteriaLabel.setText(FrameworkText.getText("lblCriteria"));
		this.searchButton.setText(FrameworkText.getText("btnSearch"));
		this.defineButton.setText(FrameworkText.getText("btnDefine"));			
		
		// Used of the text criteria search field
		// Depending on the action dispatched: CLEAR or normal enter 
		this.criteriaField.setHintText(FrameworkText.getText("SearchCriteria"));
		this.criteriaField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The criteria field sends "ClearField" when cleared. This resets the panel and
				// then dispatches a CLEAR, even if lastQuery was set.
				if (e.getActionCommand().equalsIgnoreCase("ClearField"))
				{
					// in "search mode" resets the entire panel.
					reset(); 
					clearSearch();
					lastQuery = null;
				}
			}
		});
		this.criteriaField.getTextField().addActionListener(new AbstractAction()
		{
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // Enter in the text field clicks the search button.
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        searchButton.doClick();
                    }
                });
            }
		});
		
		this.groupCombo.setModel(ComboModelFactory.typeModel(m_context)); 
		this.groupCombo.setUI(new StyledComboBoxUI());
		this.groupCombo.addActionListener(new ActionListener()
					{						
						public void actionPerformed(ActionEvent e)
						{
							onGroupChanged();
						}
					});
		
		// Kind Combo is derived from Group setting
		this.typeCombo.setUI(new StyledComboBoxUI());
		this.typeCombo.setEnabled(false);
		this.typeCombo.addActionListener(new ActionListener()
		{		
			public void actionPerformed(ActionEvent e)
			{
				onCriteriaChanged();			}
		});		
	
		// Start in this state
		setMode(SearchMode.SEARCH);
		
		// Start fresh
		reset();
	}
	
	private void onSearch(ActionEvent e)
	{
		// In define mode with empty criteria, clicking search does nothing.
		
		if (m_defineMode && StringUtils.isBlank(criteriaField.getText()))
			; // no-op for define mode
		else{
			search();
		}
	}

	private void search()
	{
		if (m_defineMode) {
			// In define mode the type model was built without the flag onGroupChanged passes
			// outside define mode. It is rebuilt with true before searching, keeping the selected
			// type.
			refreshTypes();
		} 
		m_defineMode = false;
				
		dispatch(DataAction.SEARCH, buildQuery(criteriaField.getText(), true));
	}

	// Used when the criteria field is cleared.
	final void clearSearch()
	{
		if (m_defineMode) {
			refreshTypes();
		} 
		m_defineMode = false;
		
		dispatch(DataAction.CLEAR, buildQuery("", true));
	}
	
	private void onDefine(ActionEvent e)
	{
		// Query will be blank but below will notify listener to put 
		// form in CREATE mode.
		m_defineMode = true;
		// The CREATE query carries no text, so the listener sees only the combo filter.
		dispatch(DataAction.CREATE, buildQuery("", true));
	}

	/** Returns the query for the current criteria text. */
	public SearchCriteria getQuery() 
	{
		return buildQuery(criteriaField.getText(), true);
	}
	
	private SearchCriteria buildQuery(String criteria, boolean isNew)
	{
		String literal = criteria;
		
		if (StringUtils.isNotBlank(literal))
		{
			// Accepts loose search
			literal = literal.replaceAll("\\*+", "%");		
		}
		
		TitelGruppe group = null;
		TitelArt kind = null;		
		
		// Combos are ignored when searching by valor or isin number
		if (!KLUtil.isValorOrIsinNumber(literal))
		{			
			// Will have one of the items below per user selection
			Object obj1 = groupCombo.getSelectedItem();
			Object obj2 = typeCombo.getSelectedItem();
			
			// instanceof skips placeholder entries and empty combos, leaving group or kind null.
			if (obj1 instanceof TitelGruppe)
				group = (TitelGruppe) obj1; 
			
			if (obj2 instanceof TitelArt)
				kind = (TitelArt) obj2;
		}
		
		SearchCriteria criteriaObj = new SearchCriteria(literal, group, kind, isNew);

		return criteriaObj;
	}	
	
	/** Changes the behaviour of widgets according to selected mode. */
	private void setMode(SearchMode mode)
	{
		m_mode= mode;
		
		groupCombo.setEnabled(true);
		// The type combo is enabled only if it has choices. FOUND_ONE then disables both combos
		// regardless.
		typeCombo.setEnabled(hasTypeChoices());
		
		switch(m_mode)
		{
			case SEARCH:
				logger.fine("Apply mode 'Search'.");
				break;
		
			case FOUND_ONE:
				logger.fine("Apply mode 'Found ONE'.");
				{
					// Disable controlling widgets.
					groupCombo.setEnabled(false);			
					typeCombo.setEnabled(false);
				}
				break;

			case DEFINE:
				logger.fine("Apply mode 'Define New'.");
				break;
		
			case CHANGE_TO_DEFINE:
				logger.fine("Apply mode 'Change Search to Define'.");
				break;

			default:
				break;
		}		
	}		

	/** Called to setup panel to start new search. */
	public void reset()
	{
		lastQuery = null;

		resetModels();
		
		criteriaField.setText("");
		
		// Behaviour dictated by mode
		setMode(SearchMode.SEARCH);
		
		m_defineMode = false;
		defineButton.setEnabled(true);
		
		// Focus is requested later, after the current event, so the reset components can take it.
		SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                focusCriteria();
            }
        });
	}

	/** Verify if type combo should be enabled. */
    private boolean hasTypeChoices()
    {
        // More than one type entry and a group past index 0 are both required. A group at index 0
        // never enables the type combo.
        return typeCombo.getModel().getSize() > 1 && groupCombo.getSelectedIndex() > 0;
    }

	private void refreshTypes()
	{
		Object obj1 = groupCombo.getSelectedItem();
		if (obj1 instanceof TitelGruppe)
		{			
			Object obj2 = typeCombo.getSelectedItem();
			if (obj2 instanceof TitelArt)
			{
				ComboBoxModel model = ComboModelFactory.buildKindModel((TitelGruppe) obj1, true, m_context);
				typeCombo.setModel(model);
				typeCombo.setEnabled(hasTypeChoices());
				typeCombo.setSelectedItem(obj2);
			}
		}
	}

	/** Called upon _action event of group widget. */
	final void onGroupChanged()
	{
		if (!m_updating) // this block only to be avoided when programmed to change selection.
		{
			// Depends on the group of selected security
			Object obj = groupCombo.getSelectedItem();
			if (obj instanceof TitelGruppe)
			{
				// In define mode the kind model is built with false, and otherwise with true.
				// search and clearSearch rebuild it with true on leaving define mode.
				ComboBoxModel model = ComboModelFactory.buildKindModel((TitelGruppe) obj, !m_defineMode, m_context);
				typeCombo.setModel(model);
				
				typeCombo.setEnabled(hasTypeChoices());
				// The define button is enabled only for groups ComboModelFactory reports as
				// without Kursliste.
				defineButton.setEnabled(ComboModelFactory.isWithoutKursliste((TitelGruppe) obj));
			}
			else
			{
				typeCombo.removeAllItems();
				typeCombo.setEnabled(false);
			}

			// In define mode the criteria text is ignored.
			if (m_defineMode)
				submit(buildQuery("", false));
			else
				submit(buildQuery(criteriaField.getText(), false));
		}		
	}

	/** Called upon _action event of security selection widget. */
	final void onCriteriaChanged()
	{
		if (!m_updating) // this block only to be avoided when programmed to change selection.
		{
			// In define mode the criteria text is ignored.
			if (m_defineMode)
				submit(buildQuery("", false));
			else
				submit(buildQuery(criteriaField.getText(), false));
		}		
	}
	
	private void submit(SearchCriteria obj)
	{
		DataAction action;
		// Define mode always forces CREATE. Otherwise CREATE is used only with no criteria text
		// and criteria not in the Kursliste.
		if (hasCriteriaText() || obj.isInKursliste())
			action = DataAction.SEARCH;
		else 
			action = DataAction.CREATE;

		if (m_defineMode)
			action = DataAction.CREATE;
		
		dispatch(action, obj);
	}

	private void dispatch(DataAction action, SearchCriteria params)
	{
		// Duplicate search
		if (params.matches(lastQuery))
			return;
		
		if ((action == DataAction.SEARCH) && params.isTextBlank())
			lastQuery = null;
		else
			lastQuery = params;
		
		// Dispatch action
		m_eventListener.visit(action, params);
	}
	
	private void resetModels() 
	{
		m_updating = true;
		// try/finally makes sure the guard is cleared even if building the model throws, so the
		// listeners do not stay silenced.
		try {
			groupCombo.setModel(ComboModelFactory.typeModel(m_context));
			groupCombo.setSelectedIndex(0);
			
			typeCombo.removeAllItems();
			typeCombo.setEnabled(false);
		} finally {
			m_updating = false;
		}
	}
	
	private boolean hasCriteriaText()
	{
		return StringUtils.isNotBlank(criteriaField.getText());
	}

	/** Programmatically clicks the define button. */ 
	public void clickDefine()
	{
		defineButton.doClick();
	}

	/**
	 * Initialize the UI components for this class.
	 */
	private void buildLayout()
	{
		//JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
		mainPanel = new JPanel();
		criteriaLabel = new IndicatorLabel();
		criteriaField = new SearchField();
		searchButton = new JButton();
		filterLabel = new IndicatorLabel();
		filterPanel = new JPanel();
		groupCombo = new SearchComboBox();
		typeCombo = new SearchComboBox();
		defineButton = new JButton();
		CellConstraints cc = new CellConstraints();
	
		//======== this ========
		{
			setBackground(new Color(250, 250, 250));
			setBorder(Borders.createEmptyBorder("10dlu, 7dlu, 10dlu, 7dlu"));
			setName("this");
			setLayout(new FormLayout(
				"pref:grow",
				"fill:pref"));
	
			//======== mainPanel ========
			{
				mainPanel.setOpaque(false);
				mainPanel.setName("panelMain");
				mainPanel.setLayout(new FormLayout(
					"[60dlu,pref], $lcgap, [350dlu,default], $lcgap, default",
					"fill:pref, 5dlu, fill:pref"));
	
				//---- criteriaLabel ----
				criteriaLabel.setText("[text Suche in der Kursliste]");
				criteriaLabel.setName("labelSearchCriteria");
				mainPanel.add(criteriaLabel, cc.xy(1, 1));
	
				//---- criteriaField ----
				criteriaField.setClearButtonEnabled(false);
				criteriaField.setName("txtCriteria");
				mainPanel.add(criteriaField, cc.xy(3, 1));
	
				//---- searchButton ----
				searchButton.setText("[text Search]");
				searchButton.setName("buttonSearch");
				searchButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onSearch(e);
					}
				});
				mainPanel.add(searchButton, cc.xy(5, 1));
	
				//---- filterLabel ----
				filterLabel.setText("[text Filter]");
				filterLabel.setName("labelFilter");
				mainPanel.add(filterLabel, cc.xy(1, 3));
	
				//======== filterPanel ========
				{
					filterPanel.setOpaque(false);
					filterPanel.setName("panelFlter");
					filterPanel.setLayout(new FormLayout(
						"default:grow, $lcgap, default:grow",
						"fill:default:grow"));
					((FormLayout)filterPanel.getLayout()).setColumnGroups(new int[][] {{1, 3}});
	
					//---- groupCombo ----
					groupCombo.setName("cmbTitelGruppe");
					filterPanel.add(groupCombo, cc.xy(1, 1));
	
					//---- typeCombo ----
					typeCombo.setName("cmbTitelArt");
					filterPanel.add(typeCombo, cc.xy(3, 1));
				}
				mainPanel.add(filterPanel, cc.xy(3, 3));
	
				//---- defineButton ----
				defineButton.setText("[text Define]");
				defineButton.setName("buttonDefine");
				defineButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onDefine(e);
					}
				});
				mainPanel.add(defineButton, cc.xy(5, 3));
			}
			add(mainPanel, cc.xy(1, 1));
		}
		//JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

	//JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
	private JPanel mainPanel;
	private IndicatorLabel criteriaLabel;
	private SearchField criteriaField;
	JButton searchButton;
	private IndicatorLabel filterLabel;
	private JPanel filterPanel;
	private SearchComboBox groupCombo;
	private SearchComboBox typeCombo;
	private JButton defineButton;
	//JFormDesigner - End of variables declaration  //GEN-END:variables
}
