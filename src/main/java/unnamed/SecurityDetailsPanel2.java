/*
 * Shows one security's details in a form with three rows: a summary row with the valor and ISIN
 * labels and an optional external component, a row of input fields with its own external holder,
 * and a debug row that populate hides. The constructor builds every component first. Then populate
 * fills the country combo, localizes texts, keeps the model and creates two formatter handlers and
 * a Traverser over the model's holdings and eight of the components. setEditable shows one of the
 * first two rows, setExternalComponent places a component by the same flag, and dispose releases
 * the binding, handlers and model.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.Disposable;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class SecurityDetailsPanel2 extends JPanel implements Disposable
{
	private static final Logger logger = Logger.getLogger(SecurityDetailsPanel2.class.getName());
	
	/**
	 * Assigned in populate before buildBinding reads it for the holdings; dispose sets it to null,
	 * so buildBinding cannot run afterwards.
	 */
	private AbstractSecuritiesModel model;
	private GroupedDigitsFormatter valorHandler;
	private DigitsOnlyFormatter isinHandler;
	/**
	 * Result of buildBinding; dispose calls advance on it once and then drops it.
	 */
	private Traverser binding;
	/**
	 * Starts false, so before any setEditable call both of the first two rows keep the visibility
	 * Swing gives new panels, and setExternalComponent uses externalComponentsHolder2.
	 */
	private boolean editable;

	/**
	 * Creates the details panel bound to the given securities model.
	 */
	public SecurityDetailsPanel2(AbstractSecuritiesModel securitiesModel)
	{		
		// Must run before populate, which sets texts and styles on these components and passes
		// fields to the formatters and the binding.
		buildComponents();
		
		populate(securitiesModel);
	}
	
	/**
	 * Releases in order: the binding is advanced and dropped, then each handler is disposed and
	 * dropped, then the model is cleared; the null checks make a second call skip what is already
	 * released.
	 */
	@Override
	public void dispose()
	{
	    if (binding != null)
	    {
	        binding.advance();
	        binding = null;
	    }
		if (valorHandler != null) // no longer needed
		{
			valorHandler.dispose();
			valorHandler = null;
		}
        if (isinHandler != null) // no longer needed
        {
            isinHandler.dispose();
            isinHandler = null;
        }
		this.model = null;		
	}
	
	/*********************************************************************
	 * Private Methods
	 *********************************************************************/

	/**
	 * Prepare screen for field value entry.
	 */
	private void populate(AbstractSecuritiesModel securitiesModel)
	{
		{
			// Fills the country combo from the resource as two arrays, labels then values; toArray
			// with an empty String array lets each list allocate an array of its own size.
			ComboBoxResource countries = new ComboBoxResource("SYS.Countries", true);
	
			countries.load();
			countryCombo.setItemsAndValues(
					countries.getLabels().toArray(new String[0]),
					countries.getValues().toArray(new String[0]));
			countryCombo.setCompact(true);
		}

		
		// Retain model from this call on.
		this.model = securitiesModel;
		
		// Debug info panel stays hidden.
		hiddenInfoPanel.setVisible(false);
		
		// Replaces the design-time placeholder text set in buildComponents.
		summaryField.setText("");

		// Each label is the localized text plus a colon, so the key Valor yields that text
		// followed by ':'.
		valorLabel.setText(FrameworkText.getText("Valor")+ ":");
		isinLabel.setText(FrameworkText.getText("ISIN")+ ":");
		// The localized texts replace the style strings, such as Description and Place, that
		// buildComponents set.
		descriptionField.setStyle(FrameworkText.getText("Titel"));
		placeField.setStyle(FrameworkText.getText("Ort"));
		countryCombo.setPopupTitle(FrameworkText.getText("Land"));
		valorNumberField.setStyle(FrameworkText.getText("Valor"));
		isinNumberField.setStyle(FrameworkText.getText("ISIN"));
		
		// Maintain summary/valor fields in sync between ViewModel and UI control.
		valorHandler = new GroupedDigitsFormatter(securitiesModel.getSecurities(), valorField);
		isinHandler = new DigitsOnlyFormatter(securitiesModel.getSecurities(), valorNumberField);
		
		// Built last because buildBinding reads this.model, which is assigned a few lines above.
		binding = buildBinding();
	}
		
	/** Returns <code>true</code> if panel is editable.*/
	public boolean isEditable()
	{
		return editable;
	}
	
	/** Define whether panel is editable or not.*/ 
	public void setEditable(boolean val)
	{
		editable = val;

		// Shows the row with summary, identification and external panel when val is true and hides
		// the input-field row; false reverses both, so exactly one of the two is visible.
		readOnlyPanel.setVisible(this.isEditable());
		
		editablePanel.setVisible(!this.isEditable());
	}

	/** Called from populate to setup the controller. */
	private Traverser buildBinding() 
    {
        // Raw list of the components handed to the binding: three display labels, four text fields
        // and the country combo; the locked debug fields are left out.
        List filterList = new ArrayList();

        filterList.add(summaryField); 
        filterList.add(valorField); 
        filterList.add(isinField); 
        filterList.add(descriptionField); 
        filterList.add(placeField); 
        filterList.add(countryCombo); 
        filterList.add(valorNumberField);
        filterList.add(isinNumberField);
                
        return ItemProcessorSet.createFiltered(model.getSecuritiesHoldings(), filterList, -1);
    }

    /** Toggle for the panel and its content according to identification information. */
	public void showIdentification(boolean yes) 
	{				
		// When displayed, read only data is replaced by component being identified.
		externalPanel1.setVisible(yes);
		
		// As the panel disappears, valor and isin are removed from view
		// to avoid duplicate representation of security identification.
		identificationPanel.setVisible(!yes);
	}

	/** Add component alongside identification. */
	public void setExternalComponent(JComponent component)
	{
		// Uses the flag setEditable also uses, so the component goes into the row that flag shows:
		// externalComponentsHolder1 sits in the summary row and appears only while externalPanel1
		// is visible (see showIdentification), while externalComponentsHolder2 sits beside the
		// input fields.
		if (this.isEditable())
		{
			// Clearing first keeps at most one component in the holder; a null component just
			// empties it.
			externalComponentsHolder1.removeAll();
		
			if (component != null)
				externalComponentsHolder1.add(component, BorderLayout.CENTER);
		}
		else
		{
			externalComponentsHolder2.removeAll();
			
			if (component != null)
				externalComponentsHolder2.add(component, BorderLayout.CENTER);
		}
	}

	/**
	 * Create form UI components manually.
	 */
	private void buildComponents()
	{
		//JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
		readOnlyPanel = new JPanel();
		summaryField = new DisplayLabel();
		identificationPanel = new JPanel();
		valorLabel = new JLabel();
		valorField = new DisplayLabel();
		isinLabel = new JLabel();
		isinField = new DisplayLabel();
		externalPanel1 = new JPanel();
		externalComponentsHolder1 = new JPanel();
		editablePanel = new JPanel();
		controlsPanel = new JPanel();
		descriptionField = new TextInputField();
		placeField = new TextInputField();
		countryCombo = new SearchComboBox();
		valorNumberField = new TextInputField();
		isinNumberField = new TextInputField();
		externalComponentsHolder2 = new JPanel();
		hiddenInfoPanel = new JPanel();
		debugLabel = new JLabel();
		valorNrLabel = new JLabel();
		valorNrField = new TextInputField();
		typeLabel = new JLabel();
		typeField = new TextInputField();
		subtypeLabel = new JLabel();
		subtypeField = new TextInputField();
		CellConstraints cc = new CellConstraints();
	
		//======== this ========
		{
			setOpaque(false);
			setName("this");
			// One column and three rows for the summary row, the input row and the debug row,
			// filled by cc.xy(1,1), (1,2) and (1,3).
			setLayout(new FormLayout(
				"default:grow",
				"bottom:default, 2*(default)"));
	
			//======== readOnlyPanel ========
			{
				readOnlyPanel.setOpaque(false);
				readOnlyPanel.setName("panelReadOnly");
				// Column 1 grows for the summary; the two default columns take identificationPanel
				// and externalPanel1; the row is at least 15dlu high.
				readOnlyPanel.setLayout(new FormLayout(
					"default:grow, 2*(default)",
					"[15dlu,default]"));
	
				//---- summaryField ----
				summaryField.setText("text");
				summaryField.setCaption("details/summaryDescription");
				// OR-ing Font.BOLD into the current style keeps an italic bit while adding bold;
				// the same is done for valorField and isinField.
				summaryField.setFont(summaryField.getFont().deriveFont(summaryField.getFont().getStyle() | Font.BOLD));
				summaryField.setName("fieldSummaryDescription");
				readOnlyPanel.add(summaryField, cc.xy(1, 1));
	
				//======== identificationPanel ========
				{
					identificationPanel.setOpaque(false);
					identificationPanel.setName("panelIdentification");
					// 4*($lcgap, default) expands to eight columns alternating gap and content, so
					// labels and values go in columns 2, 4, 6 and 8.
					identificationPanel.setLayout(new FormLayout(
						"4*($lcgap, default)",
						"fill:[15dlu,default]"));
	
					//---- valorLabel ----
					valorLabel.setText("[Valor Nr.]");
					valorLabel.setName("labelValorNumber");
					identificationPanel.add(valorLabel, cc.xy(2, 1));
	
					//---- valorField ----
					valorField.setCaption("details/securitiesNumber");
					valorField.setFont(valorField.getFont().deriveFont(valorField.getFont().getStyle() | Font.BOLD));
					valorField.setSubtext("ValorNumberFormatter");
					valorField.setName("fieldTextValor");
					identificationPanel.add(valorField, cc.xy(4, 1));
	
					//---- isinLabel ----
					isinLabel.setText("[ISIN]");
					isinLabel.setName("labelIsinNumber");
					identificationPanel.add(isinLabel, cc.xy(6, 1));
	
					//---- isinField ----
					isinField.setCaption("details/isin");
					isinField.setFont(isinField.getFont().deriveFont(isinField.getFont().getStyle() | Font.BOLD));
					isinField.setName("fieldTextIsin");
					identificationPanel.add(isinField, cc.xy(8, 1));
				}
				readOnlyPanel.add(identificationPanel, cc.xy(2, 1));
	
				//======== externalPanel1 ========
				{
					externalPanel1.setOpaque(false);
					externalPanel1.setName("panelExtenalComponent");
					// A gap column before column 2 separates the holder from identificationPanel.
					externalPanel1.setLayout(new FormLayout(
						"$lcgap, default",
						"default"));
	
					//======== externalComponentsHolder1 ========
					{
						externalComponentsHolder1.setOpaque(false);
						externalComponentsHolder1.setName("panelExternalComponentsHolder1");
						externalComponentsHolder1.setLayout(new BorderLayout());
					}
					externalPanel1.add(externalComponentsHolder1, cc.xy(2, 1));
				}
				readOnlyPanel.add(externalPanel1, cc.xy(3, 1));
			}
			add(readOnlyPanel, cc.xy(1, 1));
	
			//======== editablePanel ========
			{
				editablePanel.setOpaque(false);
				editablePanel.setName("panelEditable");
				// The growing 3dlu column pushes externalComponentsHolder2 to the right edge, and
				// [100dlu,default] makes its column at least 100dlu wide.
				editablePanel.setLayout(new FormLayout(
					"default, 3dlu:grow, [100dlu,default]",
					"default"));
	
				//======== controlsPanel ========
				{
					controlsPanel.setOpaque(false);
					controlsPanel.setName("panelControls");
					// Expands to nine columns: default, gap, default, gap, 40dlu, gap, default,
					// gap, default; the fields use the odd columns 1 to 9, with the country combo
					// in the fixed 40dlu column 5.
					controlsPanel.setLayout(new FormLayout(
						"2*(default, $lcgap), 40dlu, 2*($lcgap, default)",
						"fill:default"));
	
					//---- descriptionField ----
					descriptionField.setColumns(20);
					descriptionField.setPropertyPath("details/description");
					// Tab indexes 1, 3, 7 and 9 equal the column numbers of their fields; the
					// country combo sets none here.
					descriptionField.setTabIndex(1);
					descriptionField.setStyle("Description");
					descriptionField.setName("fieldDescription");
					controlsPanel.add(descriptionField, cc.xy(1, 1));
	
					//---- placeField ----
					placeField.setColumns(10);
					placeField.setPropertyPath("details/place");
					placeField.setTabIndex(3);
					placeField.setStyle("Place");
					placeField.setName("fieldPlace");
					controlsPanel.add(placeField, cc.xy(3, 1));
	
					//---- countryCombo ----
					countryCombo.setPropertyPath("details/country");
					countryCombo.setPendingIndex(5);
					countryCombo.setPopupTitle("Country");
					countryCombo.setCompact(true);
					countryCombo.setName("fieldCountry");
					controlsPanel.add(countryCombo, cc.xy(5, 1));
	
					//---- valorNumberField ----
					valorNumberField.setColumns(10);
					valorNumberField.setStyle("Valor Nr.");
					valorNumberField.setTabIndex(7);
					// Bound to the same property path as valorNrField in the debug row and as the
					// caption of valorField.
					valorNumberField.setPropertyPath("details/securitiesNumber");
					valorNumberField.setGroupingEnabled(true);
					valorNumberField.setCleanerName("ValorNumberCleaner");
					valorNumberField.setName("fieldValor");
					controlsPanel.add(valorNumberField, cc.xy(7, 1));
	
					//---- isinNumberField ----
					isinNumberField.setColumns(10);
					isinNumberField.setStyle("ISIN");
					isinNumberField.setTabIndex(9);
					isinNumberField.setPropertyPath("details/isin");
					isinNumberField.setName("fieldISIN");
					controlsPanel.add(isinNumberField, cc.xy(9, 1));
				}
				editablePanel.add(controlsPanel, cc.xy(1, 1));
	
				//======== externalComponentsHolder2 ========
				{
					externalComponentsHolder2.setOpaque(false);
					externalComponentsHolder2.setName("panelExternalComponentsHolder2");
					externalComponentsHolder2.setLayout(new BorderLayout());
				}
				editablePanel.add(externalComponentsHolder2, cc.xy(3, 1));
			}
			add(editablePanel, cc.xy(1, 2));
	
			//======== hiddenInfoPanel ========
			{
				hiddenInfoPanel.setName("panelHiddenInfo");
				// 7*(default, $lcgap), default expands to fifteen columns, which is why debugLabel
				// spans 15; the rows are a paragraph gap, the label row 2, a line gap and the
				// field row 4.
				hiddenInfoPanel.setLayout(new FormLayout(
					"7*(default, $lcgap), default",
					"$pgap, default, $lgap, default"));
	
				//---- debugLabel ----
				debugLabel.setText("Debug info.");
				debugLabel.setName("label4");
				hiddenInfoPanel.add(debugLabel, cc.xywh(1, 2, 15, 1));
	
				//---- valorNrLabel ----
				valorNrLabel.setText("Valor Nr.:");
				valorNrLabel.setName("label1");
				hiddenInfoPanel.add(valorNrLabel, cc.xy(1, 4));
	
				//---- valorNrField ----
				valorNrField.setColumns(10);
				valorNrField.setPropertyPath("details/securitiesNumber");
				// The debug fields are locked and stay out of the list built in buildBinding.
				valorNrField.setLocked(true);
				valorNrField.setName("fieldValorNr");
				hiddenInfoPanel.add(valorNrField, cc.xy(3, 4));
	
				//---- typeLabel ----
				typeLabel.setText("Type:");
				typeLabel.setName("label2");
				hiddenInfoPanel.add(typeLabel, cc.xy(5, 4));
	
				//---- typeField ----
				typeField.setLocked(true);
				typeField.setPropertyPath("details/type");
				typeField.setColumns(12);
				typeField.setName("fieldSecurityType");
				hiddenInfoPanel.add(typeField, cc.xy(7, 4));
	
				//---- subtypeLabel ----
				subtypeLabel.setText("Subtype:");
				subtypeLabel.setName("label3");
				hiddenInfoPanel.add(subtypeLabel, cc.xy(9, 4));
	
				//---- subtypeField ----
				subtypeField.setColumns(20);
				subtypeField.setPropertyPath("details/subtype");
				subtypeField.setLocked(true);
				subtypeField.setName("fieldSecuritySubtype");
				hiddenInfoPanel.add(subtypeField, cc.xy(11, 4));
			}
			add(hiddenInfoPanel, cc.xy(1, 3));
		}
		//JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

	//JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
	private JPanel readOnlyPanel;
	private DisplayLabel summaryField;
	private JPanel identificationPanel;
	private JLabel valorLabel;
	private DisplayLabel valorField;
	private JLabel isinLabel;
	private DisplayLabel isinField;
	private JPanel externalPanel1;
	private JPanel externalComponentsHolder1;
	private JPanel editablePanel;
	private JPanel controlsPanel;
	private TextInputField descriptionField;
	private TextInputField placeField;
	private SearchComboBox countryCombo;
	private TextInputField valorNumberField;
	private TextInputField isinNumberField;
	private JPanel externalComponentsHolder2;
	private JPanel hiddenInfoPanel;
	private JLabel debugLabel;
	private JLabel valorNrLabel;
	private TextInputField valorNrField;
	private JLabel typeLabel;
	private TextInputField typeField;
	private JLabel subtypeLabel;
	private TextInputField subtypeField;
	//JFormDesigner - End of variables declaration  //GEN-END:variables
}
