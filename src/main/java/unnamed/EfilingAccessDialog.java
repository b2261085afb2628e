/*
 * Asks the user how a finished tax declaration will be sent through the one-stop portal, and lists
 * the attachments to scan first. The constructor first builds every component in
 * getUsableScreenArea. It then fills the document list from the tax data's attachment list and
 * hides that panel when the list is blank. The three access radio buttons share one ButtonGroup,
 * and each of their toggles calls checkSizes, which enables OK only while an option is selected.
 * Callers read the choice through isPrivateAccessSelected, isProfessionalAccessSelected and
 * initDialog.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.module.NE.tax.data.TaxData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class EfilingAccessDialog extends BaseDialog {
	private static final Logger logger = Logger.getLogger(EfilingAccessDialog.class.getName());
	
	private JPanel contentPanel;
	private DialogHeader headerPanel;
	private JPanel formPanel;
	private HtmlTextPane introLabel;
	private JPanel documentsPanel;
	private HtmlTextPane documentsLabel;
	private JScrollPane documentsScroll;
	private JTextPane documentsList;
	private JPanel accessOptionsPanel;
	private JRadioButton privateAccessRadio;
	private HtmlTextPane privateAccessHint;
	private JRadioButton professionalAccessRadio;
	private HtmlTextPane professionalAccessHint;
	private JRadioButton noAccessRadio;
	private HtmlTextPane noAccessHint;
	private DialogFooter buttonBar;
	private JButton okButton;
	private JButton cancelButton;


	/**
	 * Needs an instance context whose main module holds a TaxData, because the attachment list is
	 * read through that cast; the component-building call must come first, since the following
	 * lines dereference headerPanel and documentsList.
	 */
	public EfilingAccessDialog(InstanceContext instanceContext) {
		super(instanceContext.getMainFrame());

		// initialize
		getUsableScreenArea();
		setTitle(AppRuntime.getApplication().getName());
		headerPanel.setIcon(Messages2.getIcon("Resource", "DlgEfiling.icon"));

		// build the list of documents
		String listAsHtml = ((TaxData) instanceContext.getMainModule().getTaxData()).buildAttachmentList();
		documentsList.setText(listAsHtml);
		// Moves the caret back to the start, so the scroll pane shows the list from its first
		// line.
		documentsList.setCaretPosition(0);
		
		// Only show the documents list when there is text in there.
		documentsPanel.setVisible(StringUtils.isNotBlank(listAsHtml));

		// No radio button is selected at this point, so this call leaves OK disabled until the
		// user picks an option.
		checkSizes();
		
		setDefaultButton(okButton);
		
        // The preferred size of 710 by 620 pixels is set only after the content is built and
        // filled.
        setPreferredSize(new Dimension(710, 620));
	}
	
	@Override
	protected JComponent createMainPanel() {
		// Returns the panel that the constructor already built rather than building a new one.
		return contentPanel;
	}
	
	@Override
	protected Border createBorder() {
		// The base class adds no border; formPanel's own DLU7 border supplies the padding.
		return null;
	}

	public boolean isPrivateAccessSelected() {
		return privateAccessRadio.isSelected();
	}

	public boolean isProfessionalAccessSelected() {
		return professionalAccessRadio.isSelected();
	}

	public boolean initDialog() {
		// Returns true for the "Pas d'accès immédiat" choice; all three getters return false when
		// no option was ever chosen.
		return noAccessRadio.isSelected();
	}


	private void onOk(ActionEvent e) {
		// OK is enabled only while an option is selected, so accept runs with exactly one access
		// choice set.
		accept();
	}

	private void onCancel(ActionEvent e) {
		cancel();
	}

	/**
	 * An ItemListener fires on both selection and deselection, so OK is rechecked on every change
	 * of any of the three buttons.
	 */
	private void onPrivateAccessToggled(ItemEvent e) {
		checkSizes();
	}

	private void onProfessionalAccessToggled(ItemEvent e) {
		checkSizes();
	}

	private void onNoAccessToggled(ItemEvent e) {
		checkSizes();
	}

	private void checkSizes() {
		// Once one button is chosen, the shared ButtonGroup stops a click from clearing all three,
		// so OK stays enabled from then on.
		okButton.setEnabled(
				privateAccessRadio.isSelected() ||
				professionalAccessRadio.isSelected() ||
				noAccessRadio.isSelected());
	}

	
	/**
	 * Creates every component, lays them out with FormLayout and wires their listeners; the
	 * constructor runs it before it touches any of these fields.
	 */
	private void getUsableScreenArea() {
		contentPanel = new JPanel();
		headerPanel = new DialogHeader();
		formPanel = new JPanel();
		introLabel = new HtmlTextPane();
		documentsPanel = new JPanel();
		documentsLabel = new HtmlTextPane();
		documentsScroll = new JScrollPane();
		documentsList = new JTextPane();
		accessOptionsPanel = new JPanel();
		privateAccessRadio = new JRadioButton();
		privateAccessHint = new HtmlTextPane();
		professionalAccessRadio = new JRadioButton();
		professionalAccessHint = new HtmlTextPane();
		noAccessRadio = new JRadioButton();
		noAccessHint = new HtmlTextPane();
		buttonBar = new DialogFooter();
		okButton = new JButton();
		cancelButton = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== contentPanel ========
		
			contentPanel.setLayout(new FormLayout(
				"default:grow",
				"default, fill:default:grow, default"));

			//---- headerPanel ----
			headerPanel.setTitle("Guichet Unique");
			headerPanel.setDescription("Transmission de la d\u00e9claration d'imp\u00f4t");
			// contentPanel has three rows: the header at row 1, the growing form area at row 2 and
			// the button bar at row 3.
			contentPanel.add(headerPanel, cc.xy(1, 1));

			//======== formPanel ========
			{
				formPanel.setBorder(Borders.DLU7_BORDER);
				// formPanel has a single growing column; the intro is at row 1, the documents
				// panel at row 2, a paragraph gap at row 3 and the access options at row 4.
				formPanel.setLayout(new FormLayout(
					"20dlu:grow",
					"2*(default), $pgap, default"));

				//---- introLabel ----
				introLabel.setText("Votre d\u00e9claration d'imp\u00f4t \u00e9tant finalis\u00e9e, vous vous appr\u00eatez \u00e0 transf\u00e9rer votre d\u00e9claration d'imp\u00f4t par le Guichet Unique.");
				formPanel.add(introLabel, cc.xy(1, 1));

				//======== documentsPanel ========
				{
					// documentsPanel starts with a paragraph gap, then holds the label at row 2, a
					// line gap, and the filled scroll pane at row 4.
					documentsPanel.setLayout(new FormLayout(
						"20dlu:grow",
						"$pgap, default, $lgap, fill:default"));

					//---- documentsLabel ----
					documentsLabel.setText("Si vous souhaitez transf\u00e9rer les justificatifs par le Guichet unique, voici la liste des documents \u00e0 scanner avant de vous connecter au Guichet Unique:");
					documentsPanel.add(documentsLabel, cc.xy(1, 2));

					//---- documentsList ----
					documentsList.setEditable(false);
					// The document list is read-only (set just above), has a 5-pixel margin and is
					// drawn without its own background.
					documentsList.setMargin(new Insets(5, 5, 5, 5));
					documentsList.setOpaque(false);
					documentsScroll.setViewportView(documentsList);

					documentsPanel.add(documentsScroll, cc.xy(1, 4));
				}
				formPanel.add(documentsPanel, cc.xy(1, 2));

				//======== accessOptionsPanel ========
				{
					// The layout has a 20dlu indent column and a content column. Each radio button
					// spans both columns, while its hint sits in column 2 only, so the hint is
					// indented under its button. Rows 1-2, 4-5 and 7-8 hold the three pairs, with
					// paragraph gaps at rows 3 and 6.
					accessOptionsPanel.setLayout(new FormLayout(
						"20dlu, default",
						"2*(default), $pgap, 2*(default), $pgap, 2*(default)"));

					//---- privateAccessRadio ----
					privateAccessRadio.setText("Acc\u00e8s priv\u00e9");
					privateAccessRadio.setForeground(Color.blue);
					// Adds bold to the font's current style instead of replacing it.
					privateAccessRadio.setFont(privateAccessRadio.getFont().deriveFont(privateAccessRadio.getFont().getStyle() | Font.BOLD));
					privateAccessRadio.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							onPrivateAccessToggled(e);
						}
					});
					accessOptionsPanel.add(privateAccessRadio, cc.xywh(1, 1, 2, 1));

					//---- privateAccessHint ----
					privateAccessHint.setText("S\u00e9lectionnez l'option \"Acc\u00e8s priv\u00e9\" si vous souhaitez retourner votre propre d\u00e9claration ou la d\u00e9claration d'un autre contribuable que vous repr\u00e9sentez \u00e0 titre priv\u00e9.");
					accessOptionsPanel.add(privateAccessHint, cc.xy(2, 2));

					//---- professionalAccessRadio ----
					professionalAccessRadio.setText("Acc\u00e8s professionnel");
					professionalAccessRadio.setForeground(Color.blue);
					professionalAccessRadio.setFont(professionalAccessRadio.getFont().deriveFont(professionalAccessRadio.getFont().getStyle() | Font.BOLD));
					professionalAccessRadio.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							onProfessionalAccessToggled(e);
						}
					});
					accessOptionsPanel.add(professionalAccessRadio, cc.xywh(1, 4, 2, 1));

					//---- professionalAccessHint ----
					professionalAccessHint.setText("S\u00e9lectionnez l'option \"Acc\u00e8s professionnel\" si vous \u00eates un mandataire fiscal professionnel.");
					accessOptionsPanel.add(professionalAccessHint, cc.xy(2, 5));

					//---- noAccessRadio ----
					noAccessRadio.setText("Pas d'acc\u00e8s imm\u00e9diat");
					noAccessRadio.setForeground(Color.blue);
					noAccessRadio.setFont(noAccessRadio.getFont().deriveFont(noAccessRadio.getFont().getStyle() | Font.BOLD));
					noAccessRadio.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							onNoAccessToggled(e);
						}
					});
					accessOptionsPanel.add(noAccessRadio, cc.xywh(1, 7, 2, 1));

					//---- noAccessHint ----
					noAccessHint.setText("S\u00e9lectionnez l'option \"Pas d'acc\u00e8s imm\u00e9diat\" si vous souhaitez d\u00e9poser ult\u00e9rieurement la d\u00e9claration via le Guichet Unique.");
					accessOptionsPanel.add(noAccessHint, cc.xy(2, 8));
				}
				formPanel.add(accessOptionsPanel, cc.xy(1, 4));
			}
			contentPanel.add(formPanel, cc.xy(1, 2));

			//======== buttonBar ========
			{
				Container buttonBarPane = buttonBar.getContentPanel();
				// The button bar has a growing filler column, then buttons at columns 3 and 5; the
				// column group {3, 5} gives OK and Annuler the same width.
				buttonBarPane.setLayout(new FormLayout(
					"default:grow, 2*($lcgap, $button)",
					"default"));
				((FormLayout) buttonBarPane.getLayout()).setColumnGroups(new int[][]{{3, 5}});

				//---- ok ----
				okButton.setText("OK");
				okButton.setOpaque(false);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onOk(e);
					}
				});
				buttonBarPane.add(okButton, cc.xy(3, 1));

				//---- cancel ----
				cancelButton.setText("Annuler");
				cancelButton.setOpaque(false);
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onCancel(e);
					}
				});
				buttonBarPane.add(cancelButton, cc.xy(5, 1));
			}
			contentPanel.add(buttonBar, cc.xy(1, 3));

		//---- buttonGroup ----
		ButtonGroup buttonGroup = new ButtonGroup();
		// Grouping makes the three options mutually exclusive, which isPrivateAccessSelected and
		// the other getters rely on.
		buttonGroup.add(privateAccessRadio);
		buttonGroup.add(professionalAccessRadio);
		buttonGroup.add(noAccessRadio);
	}
}
