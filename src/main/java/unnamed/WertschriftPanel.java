/*
 * Builds a Swing form for one security record: identification, tax value, costs and a card area
 * holding a share-style or bond-style income table. The constructor creates the widgets and two
 * calculation tables, lays them out and installs a focus policy. bindModel then connects every
 * widget to a SecurityFormController and listens to seven of its values. When any of those values
 * changes, propertyChange re-reads the controller and switches which fields, columns and income
 * card are shown. dispose must be called to release the listeners, the table bindings, the engine
 * holders and the current ModelBinding.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingConstants;

/**
 * Stays a listener on at most one controller at a time; the controller is stored in wertpapier
 * only after the new widgets are bound, and every refresh reads it from there.
 */
public class WertschriftPanel extends JPanel implements PropertyChangeListener
{
    RoundedNumberField valorNr;
    private SearchComboBox wsArt;
    private TextInputField depotbank;
    private TextInputField isin;
    TextInputField gesellschaftTitel;
    private TextInputField zusAngaben;
    private SearchComboBox staat;

    private FractionValue zinssatzModel;
    private ComboValue percentOptions;
    private SearchComboBox zinssatzSelect;

    private DisplayLabel stkOderNennwertChoice;
    private RoundedNumberField stkOderNennwertField;
    private DisplayLabel steuerwertProStkChoice;
    private RoundedNumberField steuerwertProStkField;
    private RoundedNumberField steuerwertOriginalWaehrung;

    private RoundedNumberField steuerwertChf;
    private RoundedNumberField kurs;

    private SearchComboBox originalWaehrung;

    SearchComboBox herkunft;
    private SearchComboBox wertArt;

    private SearchComboBox pauschSteueranr;

    private RoundedNumberField nennwertOderMindNennwert;

    private RoundedNumberField diskontwert;


    private BoundCheckBox qualifizierteBeteiligung;
    private BoundCheckBox usBuerger;

    private RoundedNumberField ertraegeGa;

    private DateField  rueckzahlungsDatum;
    private DateField  emissionsJahr;

    private BoundCheckBox pauschVerwKostenToggle;

    private SearchComboBox eigentuemerPg;

    private CalcEngineHolder stkErtragController;
	private CalcEngineHolder nwErtragController;

    private ErtragBinding stkErtragBinding;
    private ErtragBinding nwErtragBinding;
    private DateField ablaufSperrfrist;
    private RoundedNumberField zinsenAufSparkapitalien;
    /**
     * Null until the first bindModel call; updateVisibility, isZ4, showTaxMode and getBindables
     * all treat null as "nothing bound yet".
     */
    private SecurityFormController wertpapier;
    private BoundCheckBox depotSchweiz;
    private RoundedNumberField effVerwaltungskosten;

    private RoundedNumberField pauschVerwKostenBetrag;

    private DisplayLabel nwOderMindestNw;

    private DisplayLabel originalWaehrungLabel;

    /**
     * Used only once, in layoutComponents, for the end date printed in the tax value separator; a
     * later change to the range is not shown.
     */
    private DateRange stichtagSource;
    private JLabel ausgabejahrLabel;
    private JLabel rueckzahlungLabel;
    private JLabel diskontwertLabel;
    private JLabel zinsenAufSparkapitalienLabel;
    private JLabel ertraegeGaLabel;
    private JPanel spacerTop;

    private JPanel cardPanel;
    private JLabel depotSchweizLabel;
    private JLabel ablaufSperrfristLabel;
    /**
     * Table of the share-style income view; the constructor's two tables also give column
     * positions, via indexOf, for updateVisibility.
     */
    private Table stkDataSource;
    private Table nwDataSource;
    private JPanel spacerBottom;

    private JLabel zinssatzLabel;
    private RoundedNumberField zinssatzField;

    /**
     * The call order matters: buildFields must run before layoutComponents and updateVisibility,
     * because both use the widgets and the two ErtragBinding objects it creates. updateVisibility
     * runs with no controller, so the panel starts with the standard columns and the DepotSchweiz
     * row hidden.
     */
    public WertschriftPanel(MainModule module, Table stkDataSource, Table nwDataSource, DateRange stichtagSource)
    {
        this.stichtagSource = stichtagSource;
        this.stkDataSource = stkDataSource;
        this.nwDataSource = nwDataSource;
        initZinssatzOptions();
        buildFields(module);
        layoutComponents();
        updateVisibility();
        setOpaque(false);
        setFocusTraversalPolicy(new LayoutFocusTraversalPolicy()
        {
            @Override
            public Component getDefaultComponent(Container container)
            {
                // Default focus goes to the first of these three widgets that the policy accepts
                // and that can take input; when none can, the inherited policy picks the
                // component.
                for (Component component : new Component[] { valorNr, gesellschaftTitel, herkunft })
                {
                    if (accept(component))
                    {
                        // A candidate that is neither a JTextField nor a JComboBox fails both
                        // instanceof checks and is passed over.
                        if (component instanceof JTextField)
                        {
                            if (((JTextField)component).isEditable())
                                return component;
                        }
                        else if (component instanceof JComboBox)
                        {
                            if (((JComboBox)component).isEnabled())
                                return component;
                        }
                    }
                }
                // Reached when all three candidates are locked, disabled or rejected, for example
                // a read-only record.
                return super.getDefaultComponent(container);
            }
        });
        // Makes this panel supply its own traversal policy to the window, so the default-component
        // choice above is the one used.
        setFocusTraversalPolicyProvider(true);
    }

    /**
     * Detaching first uses the current controller, so the panel stops reacting to updates before
     * the tables and engines it would refresh are released.
     */
    public void dispose()
    {
        detachListeners();
        this.stkErtragBinding.release();
        this.nwErtragBinding.release();
        this.stkErtragController.release();
        this.nwErtragController.release();

        // Nulling the reference means a later bindModel does not release the same ModelBinding a
        // second time.
        if (binding != null)
        {
            binding.release();
            binding = null;
        }
    }
    
    private ModelBinding binding;

    /**
     * Rebinding is allowed: detachListeners still sees the previous controller, because wertpapier
     * is replaced only later in this method, so the old listeners are removed before the new ones
     * are added.
     */
    public void bindModel(InstanceContext context, SecurityFormController wertpapier)
    {
        detachListeners();
        
        this.valorNr.bindModel(wertpapier.getValorNrField());
        this.isin.bindModel(wertpapier.getIsinField());
        this.gesellschaftTitel.bindModel(wertpapier.getGesellschaftField());
        this.zusAngaben.bindModel(wertpapier.getZusAngabenField());
        this.wsArt.bindRecord(wertpapier.getWsArtField());
        this.staat.bindRecord(wertpapier.getStaatIsoCodeField());

        this.zinssatzField.bindModel(zinssatzModel);
        this.zinssatzSelect.bindModel(percentOptions);
        // The controller's rate field is handed together with both local values, zinssatzModel for
        // the free-entry field and percentOptions for the eighths list; a new ValueSync is made on
        // every call and the object is not kept here.
        new ValueSync(wertpapier.getZinsSatzField(), new AbstractValue[] {zinssatzModel, percentOptions}, new StateSet(SyncState.SyncReadOnlyState));

        this.emissionsJahr.bindModel(wertpapier.getEmissionsJahrField());
        this.rueckzahlungsDatum.bindModel(wertpapier.getRueckzahlungsDatumField());

        this.herkunft.bindRecord(wertpapier.getHerkunftField());
        this.eigentuemerPg.bindRecord(wertpapier.getEigentuemerField());
        this.qualifizierteBeteiligung.setModel(wertpapier.getQualifiziertBeteiligungField());
        this.pauschSteueranr.bindRecord(wertpapier.getPauschSteueranrProzField());
        this.usBuerger.setModel(wertpapier.getUsBuergerField());
        this.depotSchweiz.setModel(wertpapier.getDepotSchweizField());

        this.wertArt.bindRecord(wertpapier.getWertArtField());
        this.originalWaehrung.bindRecord(wertpapier.getOriginalWaehrungField());
        this.originalWaehrungLabel.bindModel(wertpapier.getOriginalWaehrungLblText());

        this.kurs.bindModel(wertpapier.getDevisenKursSteuerwertField());
        this.stkOderNennwertChoice.bindModel(wertpapier.getStkOderNennwertLblText());
        this.stkOderNennwertField.bindModel(wertpapier.getStkOderNennwertField());
        this.steuerwertProStkChoice.bindModel(wertpapier.getSteuerwertProStkOderProzentLblText());
        this.steuerwertProStkField.bindModel(wertpapier.getSteuerwertProStkOderProzentField());
        this.steuerwertOriginalWaehrung.bindModel(wertpapier.getSteuerwertOriginalWaehrungField());
        this.steuerwertChf.bindModel(wertpapier.getSteuerwertCHFField());
        this.nwOderMindestNw.bindModel(wertpapier.getNennwertOderMindNennwertLblText());
        this.nennwertOderMindNennwert.bindModel(wertpapier.getNennwertOderMindNennwertField());
        this.ablaufSperrfrist.bindModel(wertpapier.getAblaufSperrfristField());
        this.diskontwert.bindModel(wertpapier.getDiskontwertField());

        this.effVerwaltungskosten.bindModel(wertpapier.getEffVerwaltungskosten());
        this.pauschVerwKostenToggle.setModel(wertpapier.getPauschVerwaltungskosten());
        this.pauschVerwKostenBetrag.bindModel(wertpapier.getPauschVerwKostenBetrag());
        this.zinsenAufSparkapitalien.bindModel(wertpapier.getZinsenAufSparkapitalienField());
        this.ertraegeGa.bindModel(wertpapier.getErtraegeGAField());
        this.depotbank.bindModel(wertpapier.getDepotBankField());

        // Must come before refreshValues and attachListeners, which both read this field.
        this.wertpapier = wertpapier;
        
        // Brings labels, columns, card and visibility in line with the new record before listening
        // starts, so the first refresh does not wait for a change event.
        refreshValues();
        attachListeners();

        // The old ModelBinding is released before the new one is made, so at most one exists per
        // panel.
        if (binding != null)
            binding.release();
        binding = new ModelBinding(context, this, wertpapier);
    }

    /**
     * Any update on one of the seven values returned by getBindables calls propertyChange on this
     * panel.
     */
    private void attachListeners()
    {
        AbstractValue[] values = getBindables();
        for (AbstractValue value : values)
        {
            value.addUpdateListener(this);
        }
    }

    private void detachListeners()
    {
        AbstractValue[] values = getBindables();
        for (AbstractValue value : values)
        {
            value.removeUpdateListener(this);
        }
    }

    /**
     * With no controller the array is empty, so attachListeners and detachListeners do nothing;
     * this is what makes the detach calls in dispose and the first bindModel harmless.
     */
    private AbstractValue[] getBindables()
    {
        if (this.wertpapier == null)
            return new AbstractValue[0];
        return new AbstractValue[] { wertpapier.getWsArtField(), wertpapier.getWertArtField(), wertpapier.getRueckzKepProStkColHeaderText(), wertpapier.getErtragProStkColHeaderText(), wertpapier.getNennwertWcColHeaderText(), wertpapier.getErtragProzOderBetragColHeaderText(), wertpapier.getDaOrRusMode() };
    }

    private void updateVisibility()
    {
        // False while no controller is bound, and otherwise the boolean value of getDaOrRusMode;
        // one flag drives all the switches below.
        boolean rusMode = this.wertpapier != null && this.wertpapier.getDaOrRusMode().getBooleanValue();
        depotSchweizLabel.setVisible(rusMode);
        depotSchweiz.setVisible(rusMode);
        // Columns come in pairs that swap: with rusMode true the two DA_RUS columns of each table
        // show and the two standard columns hide, and with false it is the other way round.
        stkErtragBinding.setColumnVisible(stkDataSource.indexOf(SecurityFormController.STK_COL_STANDARD_1), !rusMode);
        stkErtragBinding.setColumnVisible(stkDataSource.indexOf(SecurityFormController.STK_COL_STANDARD_2), !rusMode);
        stkErtragBinding.setColumnVisible(stkDataSource.indexOf(SecurityFormController.STK_COL_DA_RUS_1), rusMode);
        stkErtragBinding.setColumnVisible(stkDataSource.indexOf(SecurityFormController.STK_COL_DA_RUS_2), rusMode);
        nwErtragBinding.setColumnVisible(nwDataSource.indexOf(SecurityFormController.NW_COL_STANDARD_1), !rusMode);
        nwErtragBinding.setColumnVisible(nwDataSource.indexOf(SecurityFormController.NW_COL_STANDARD_2), !rusMode);
        nwErtragBinding.setColumnVisible(nwDataSource.indexOf(SecurityFormController.NW_COL_DA_RUS_1), rusMode);
        nwErtragBinding.setColumnVisible(nwDataSource.indexOf(SecurityFormController.NW_COL_DA_RUS_2), rusMode);

        // The income column header in both tables uses the Panels.Ertrag text in rusMode and
        // Panels.ErtragOhneVSt otherwise.
        nwErtragBinding.setColumnLabel(SecurityFormController.NW_COL_ERTRAG, rusMode ? FrameworkText.getText("Panels.Ertrag") : FrameworkText.getText("Panels.ErtragOhneVSt"));
        stkErtragBinding.setColumnLabel(SecurityFormController.STK_COL_ERTRAG, rusMode ? FrameworkText.getText("Panels.Ertrag") : FrameworkText.getText("Panels.ErtragOhneVSt"));
    }

    private void refreshValues()
    {
        // The WertArt display text picks the card: "NW" or "nw" shows the bond table card, any
        // other text, including an empty one, shows the share table card; the card names must
        // match those used in layoutComponents.
        showTaxMode(this.wertpapier.isNominalModeValue());
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, this.wertpapier.getWertArtField().getDisplayText().equalsIgnoreCase("NW") ? "CARD_WsDefaultNwErtrag" : "CARD_WsDefaultStkErtrag");
        // The four column headers are taken from the controller's current texts each time, because
        // those header values are among the listened-to values and can change with the record.
        this.stkErtragBinding.setColumnLabel(SecurityFormController.STK_COL_RUECKZ_KEP_PRO_STK, this.wertpapier.getRueckzKepProStkColHeaderText().getDisplayText());
        this.stkErtragBinding.setColumnLabel(SecurityFormController.STK_COL_ERTRAG_PRO_STK, this.wertpapier.getErtragProStkColHeaderText().getDisplayText());
        this.nwErtragBinding.setColumnLabel(SecurityFormController.NW_COL_NENNWERT, this.wertpapier.getNennwertWcColHeaderText().getDisplayText());
        this.nwErtragBinding.setColumnLabel(SecurityFormController.NW_COL_ERTRAG_PROZ_ODER_BETRAG, this.wertpapier.getErtragProzOderBetragColHeaderText().getDisplayText());
        // Run last so the rusMode header text on the income column is applied after the other
        // header labels.
        updateVisibility();
    }

    /**
     * Compares the WsArt display text with the literal Z4, ignoring case; false when no controller
     * is bound.
     */
    private boolean isZ4()
    {
        return wertpapier != null && "Z4".equalsIgnoreCase(wertpapier.getWsArtField().getDisplayText());
    }

    /**
     * valueMode splits two groups: true shows the rate, issue year, repayment date and
     * savings-interest widgets and hides the ErtraegeGA pair, false does the opposite.
     */
    private void showTaxMode(boolean valueMode)
    {
        for (JComponent component : new JComponent[] { ertraegeGaLabel, ertraegeGa })
        {
            component.setVisible(!valueMode);
        }
        for (JComponent component : new JComponent[] { zinssatzLabel, spacerTop, ausgabejahrLabel, emissionsJahr, rueckzahlungLabel, rueckzahlungsDatum, zinsenAufSparkapitalienLabel, zinsenAufSparkapitalien })
        {
            component.setVisible(valueMode);
        }

        boolean valueModeVisible = true;
		// The lower group (nominal value, blocking period, discount, bottom spacer) hides only
		// when valueMode and depot mode are both true; with no controller or valueMode false it
		// stays shown.
		if (wertpapier != null && valueMode && wertpapier.isDepotModeValue()) {
			valueModeVisible = false;
		}

        for (JComponent component : new JComponent[] { nwOderMindestNw, nennwertOderMindNennwert, ablaufSperrfristLabel, ablaufSperrfrist, diskontwertLabel, diskontwert, spacerBottom })
        {
            component.setVisible(valueModeVisible);
        }

        // Rate field and rate list share the cell at column 11, row 11, so at most one is visible:
        // for example valueMode true with WsArt Z4 shows the list, without Z4 the field, and
        // valueMode false hides both.
        zinssatzField.setVisible(valueMode && !isZ4());
        zinssatzSelect.setVisible(valueMode && isZ4());
    }

    /**
     * Fills the option list used by zinssatzSelect: each label is a whole number plus an optional
     * fraction and each value is the matching decimal text.
     */
    private void initZinssatzOptions()
    {
        zinssatzModel = new FractionValue();
        percentOptions = new ComboValue();

        // Raw lists, so the toArray calls need the String[] casts at the end.
        List labels = new ArrayList();
        List values = new ArrayList();
        // The first entry is a blank label with a blank value, which leaves an empty choice at the
        // top of the list.
        labels.add(" ");
        values.add(" ");

        // rates from 0 1/8 up to 9 7/8 in steps of one eighth
        for (int i = 0; i <= 9; i++)
        {
            // f is reset to zero for each whole number, so it steps 0, 0.125 up to 0.875 and lines
            // up with the eight fraction texts.
            double f = 0;
            for (String frac : new String[] { "", " 1/8", " 1/4", " 3/8", " 1/2", " 5/8", " 3/4", " 7/8" })
            {
                double c = i + f;
                // Only the 0 plus empty-fraction case gives 0.0 and is skipped, so the list has
                // the blank entry plus 79 rates, 80 in all.
                if (c != 0.0)
                {
                    labels.add(Integer.toString(i) + frac);
                    // Double.toString gives the value text: 2 1/2 maps to "2.5", and the whole
                    // number 1 maps to "1.0".
                    values.add(Double.toString(c));
                }
                // Eighths are exact in binary, so adding 0.125 eight times does not drift and c is
                // exact for every entry.
                f += 0.125;
            }

        }

        percentOptions.setOptions((String[]) labels.toArray(new String[0]), (String[]) values.toArray(new String[0]));
    }

    /**
     * Creates every widget and both income tables; the names passed to the constructors are the
     * component names and text keys the widgets are built with.
     */
    private void buildFields(MainModule mainModule)
    {
        valorNr = new RoundedNumberField("ValorNr", RoundingType.ROUND_INTEGER);
        isin = new TextInputField("IsinNr");
        gesellschaftTitel = new TextInputField("GesellschaftTitelWsBet");
        wsArt = new SearchComboBox("WsArt", null, null, false);
        staat = new SearchComboBox("Staat", null, null, false);
        ausgabejahrLabel = new JLabel(FrameworkText.getText("Panels.Emissions.Ausgabejahr"));
        emissionsJahr = new DateField("EmissionsJahr", "yyyy");
        rueckzahlungLabel = new JLabel(FrameworkText.getText("Panels.Rueckzahlungsdatum"));
        rueckzahlungsDatum = new DateField("RueckzahlungsDatum");
        zinssatzLabel = new JLabel(FrameworkText.getText("Panels.Zinssatz"));
        zinssatzField = new RoundedNumberField("Zinssatz", RoundingType.NOT_ROUND);
        zinssatzSelect = new SearchComboBox("Zinssatz", null, null, false);
        // Hidden until showTaxMode runs, because it shares a grid cell with zinssatzField.
        zinssatzSelect.setVisible(false);
        spacerTop = PanelFactory.createPanel("2dlu");
        depotbank = new TextInputField("Depotbank");
        // The depot bank field is locked at creation and is never unlocked anywhere in this class.
        depotbank.setLocked(true);
        depotSchweizLabel = new JLabel(FrameworkText.getText("Panels.Depot.Schweiz"));
        depotSchweiz = new BoundCheckBox("");
        depotSchweiz.setName("DepotSchweiz");
        herkunft = new SearchComboBox("Herkunft", null, null, true);
        eigentuemerPg = new SearchComboBox("EigentuemerPG", null, null, true);
        qualifizierteBeteiligung = new BoundCheckBox(FrameworkText.getText("Panels.Qualifizierte.Beteiligung"));
        qualifizierteBeteiligung.setName("QualifizierteBeteiligung");
        pauschSteueranr = new SearchComboBox("PauschSteueranrProz", null, null, true, true, true, RoundingType.ROUND_TO_0_1);
        usBuerger = new BoundCheckBox("");
        usBuerger.setName("UsBuerger");
        zusAngaben = new TextInputField("ZusAngaben");

        wertArt = new SearchComboBox("WertArt", null, null, false);
        originalWaehrung = new SearchComboBox("OriginalWaehrung", null, null, true);
        originalWaehrungLabel = new DisplayLabel("OriginalWaehrung");
        originalWaehrungLabel.setHorizontalAlignment(SwingConstants.LEFT);
        kurs = new RoundedNumberField("kurs", RoundingType.NOT_ROUND);
        stkOderNennwertChoice = new DisplayLabel("StkOderNennwert");
        stkOderNennwertField = new RoundedNumberField("StkOderNennwert", RoundingType.ROUND_TO_0);
        steuerwertProStkChoice = new DisplayLabel("SteuerwertProStkOderProzent");
        // The label's item list is filled from the controller's getCurrencyLabels helper with the
        // argument given here.
        steuerwertProStkChoice.setItems(SecurityFormController.getCurrencyLabels("WWW"));
        steuerwertProStkField = new RoundedNumberField("SteuerwertProStkOderProzent", RoundingType.NOT_ROUND);
        steuerwertOriginalWaehrung = new RoundedNumberField("SteuerwertOriginalWaehrung", RoundingType.ROUND_TO_0);
        steuerwertChf = new RoundedNumberField("SteuerwertCHF", RoundingType.ROUND_TO_0);
        nwOderMindestNw = new DisplayLabel("NwOderMindestNW");
        nennwertOderMindNennwert = new RoundedNumberField("NennwertOderMindNennwert", RoundingType.NOT_ROUND);
        ablaufSperrfristLabel = new JLabel(FrameworkText.getText("Panels.AblaufjahrDerSperrfrist"));
        ablaufSperrfrist = new DateField("AblaufSperrfrist", "yyyy");
        diskontwertLabel = new JLabel(FrameworkText.getText("Panels.Diskontwert"));
        diskontwert = new RoundedNumberField("Diskontwert", RoundingType.ROUND_TO_0_0_1);
        spacerBottom = PanelFactory.createPanel("2dlu");

        // Holds the two income tables as cards; refreshValues picks the card shown.
        cardPanel = new JPanel(new CardLayout());
        cardPanel.setOpaque(false);
        // Each table view gets its own engine holder and ErtragBinding; the cast to
        // ControlRowPanel assumes the factory returns that type and fails with ClassCastException
        // otherwise.
        ComponentPane cp = ShareTableFactory.createShareView(mainModule, stkDataSource);
        stkErtragController = new CalcEngineHolder(mainModule.getContext(), (ComponentPane) cp, stkDataSource);
        stkErtragBinding = new ErtragBinding(stkErtragController.getCalcEngine(), cp);
        stkErtragBinding.setMode(4);
        ((ControlRowPanel) cp).setCallback(stkErtragBinding);
        // The bond-style view is wired the same way as the share view above, reusing the cp
        // variable.
        cp = ShareTableFactory.createBondView(mainModule, nwDataSource);
        nwErtragController = new CalcEngineHolder(mainModule.getContext(), (ComponentPane) cp, nwDataSource);
        nwErtragBinding = new ErtragBinding(nwErtragController.getCalcEngine(), cp);
        nwErtragBinding.setMode(4);
        ((ControlRowPanel) cp).setCallback(nwErtragBinding);

        effVerwaltungskosten = new RoundedNumberField("EffVerwaltungskosten");
        pauschVerwKostenToggle = new BoundCheckBox("");
        pauschVerwKostenBetrag = new RoundedNumberField("PauschVerwKostenBetrag", RoundingType.ROUND_TO_0);
        zinsenAufSparkapitalienLabel = new JLabel(FrameworkText.getText("Panels.ZinsenAufSparkapitalien"));
        zinsenAufSparkapitalien = new RoundedNumberField("ZinsenAufSparkapitalien", RoundingType.ROUND_TO_0);
        ertraegeGaLabel = new JLabel(FrameworkText.getText("Panels.ErtraegeAusGratisaktien"));
        ertraegeGa = new RoundedNumberField("ErtraegeGA", RoundingType.ROUND_TO_0);

    }

    private void layoutComponents()
    {

        // Thirteen columns: labels in 1, 5 and 9, the 60dlu fields in 3, 7, 11 and 13, and 4dlu or
        // 2dlu gaps between; the last row grows so the income card takes any spare height.
        FormLayout layout = new
                FormLayout("pref, 4dlu, fill:60dlu, 4dlu, pref:grow, 4dlu, fill:60dlu, 4dlu, pref:grow, 2dlu, fill:60dlu, 2dlu, fill:60dlu",
                "fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, pref, fill:pref, 2dlu, fill:pref, 4dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, fill:pref, fill:pref, 4dlu, fill:pref, fill:pref:grow");

        // Rows 3, 9, 13 and 15 get one common height, so the identification, type, category and
        // depot rows line up.
        layout.setRowGroups(new int[][]{{3, 9, 13, 15}});

        // Builds straight into this panel rather than into a new one.
        PanelBuilder builder = new PanelBuilder(layout, this);

        CellConstraints cc = new CellConstraints();

        //  wertpapier angaben
        builder.addSeparator(FrameworkText.getText("WertpapierAngaben"), cc.xyw(1, 1, 13));

        //  wertrapier identifikation
        builder.addLabel(FrameworkText.getText("lblValorenNr"), cc.xy( 1, 3 ));
        builder.add(this.valorNr, cc.xy(3, 3));
        builder.addLabel("ISIN", cc.xy(5, 3));
        builder.add(this.isin, cc.xy(7, 3));


        builder.addLabel(FrameworkText.getText("lblGesTitel"), cc.xy(1, 5));
        // A span of 11 columns runs from column 3 to 13, the full width right of the label.
        builder.add(this.gesellschaftTitel, cc.xyw(3, 5, 11));
        builder.addLabel(FrameworkText.getText("Panels.ZusaetzlAngaben"), cc.xy(1, 7));
        builder.add(this.zusAngaben, cc.xyw(3, 7, 11));

        builder.addLabel(FrameworkText.getText("lblWertschriftenart"), cc.xy(1, 9));
        builder.add(this.wsArt, cc.xyw(3, 9, 5));
        builder.addLabel(FrameworkText.getText("Panels.Staat"), cc.xy(9, 9));
        builder.add(this.staat, cc.xyw(11, 9, 3));

        //  general wertschriftenangaben
        builder.add(ausgabejahrLabel, cc.xy(1,11));
        builder.add(this.emissionsJahr, cc.xy(3,11));
        builder.add(rueckzahlungLabel, cc.xy(5,11));
        builder.add(this.rueckzahlungsDatum, cc.xy(7,11));
        // A span of one column equals a plain xy constraint here.
        builder.add(zinssatzLabel, cc.xyw(9, 11, 1));
        builder.add(zinssatzField, cc.xy(11, 11));
        // Overlaps zinssatzField on purpose; showTaxMode keeps at most one of the two visible.
        builder.add(zinssatzSelect, cc.xy(11, 11));
        // Row 12 is a pref-height row holding only this 2dlu spacer, which showTaxMode shows and
        // hides with the value-mode fields.
        builder.add(spacerTop, cc.xy(1, 12));

        builder.addLabel(FrameworkText.getText("Panels.Wertschriftenkategorie"), cc.xy(1, 13));
        // Herkunft and EigentuemerPG sit side by side inside one 60dlu cell, each taking half of
        // the grown width.
        builder.add(createHerkunftPanel(), cc.xy(3, 13));
        builder.add(this.qualifizierteBeteiligung, cc.xy(5, 13));
        builder.addLabel(FrameworkText.getText("Panels.PauschSteueranr"), cc.xy(9, 13));
        builder.add(this.pauschSteueranr, cc.xy(11, 13));
        builder.add(createUsBuergerPanel(), cc.xy(13, 13));

        builder.addLabel(FrameworkText.getText("Panels.Depotbank"), cc.xy(1, 15));
        builder.add(this.depotbank, cc.xyw(3, 15, 5));
        builder.add(depotSchweizLabel, cc.xy(9, 15));
        builder.add(this.depotSchweiz, cc.xyw(11, 15, 3));

		// The separator text shows the end of stichtagSource as day, month and year, for example
		// 31.12.2023, fixed when the panel is built.
		java.text.DateFormat df = new java.text.SimpleDateFormat("dd.MM.yyyy");
        builder.addSeparator(FrameworkText.getText("Panels.SteuerwertPer")+" "+df.format(stichtagSource.getTo()), cc.xyw(1, 17, 9));
        // The column-11 header is a separator built around the bound original-currency label, so
        // it shows the controller's currency text; column 13 is always headed CHF.
        builder.add(DefaultComponentFactory.getInstance().createSeparator(originalWaehrungLabel), cc.xy(11, 17));
        builder.addSeparator("CHF", cc.xy(13, 17));

        builder.addLabel(FrameworkText.getText("Panels.Wertart"), cc.xy( 1, 19 ));
        builder.add(wertArt, cc.xy(3, 19));

        builder.addLabel(FrameworkText.getText("Panels.OriginalWaehrung" ), cc.xy( 5, 19 ));
        builder.add(originalWaehrung, cc.xy(7, 19));

        builder.addLabel(FrameworkText.getText("Panels.Devisenkurs"), cc.xy( 9, 19 ));
        builder.add(kurs, cc.xy(13, 19));

        builder.add(stkOderNennwertChoice, cc.xy( 1, 21));
        builder.add(stkOderNennwertField, cc.xy(3, 21));

        builder.add(steuerwertProStkChoice, cc.xy( 5, 21));
        builder.add(steuerwertProStkField, cc.xy(7, 21));
        builder.addLabel(FrameworkText.getText("Steuerwert"), cc.xy(9, 21));
        builder.add(steuerwertOriginalWaehrung, cc.xy(11, 21));
        builder.add(steuerwertChf, cc.xy(13, 21));

        builder.add(nwOderMindestNw, cc.xy( 1, 23));
        builder.add(nennwertOderMindNennwert, cc.xy(3, 23));
        builder.add(ablaufSperrfristLabel, cc.xy( 5, 23));
        builder.add(ablaufSperrfrist, cc.xy(7, 23));
        builder.add(diskontwertLabel, cc.xy(9, 23));
        builder.add(diskontwert, cc.xy(11, 23));

        // The lower spacer sits in row 24 and hides together with the nominal-value group.
        builder.add(spacerBottom, cc.xy(1, 24));

        builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenEff"), cc.xy(1, 25));
        builder.add(effVerwaltungskosten, cc.xy(3, 25));
        builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenPauschal"), cc.xy(5, 25));
        builder.add(createVerwaltungPanel(), cc.xy(7, 25));
        // The savings-interest and free-share label pairs share the same cells, as do their fields
        // below; showTaxMode makes them alternate by valueMode.
        builder.add(zinsenAufSparkapitalienLabel, cc.xyw(9, 25, 3));
        builder.add(ertraegeGaLabel, cc.xyw(9, 25, 3));
        builder.add(zinsenAufSparkapitalien, cc.xy(13, 25));
        builder.add(ertraegeGa, cc.xy(13, 25));

        builder.addSeparator(FrameworkText.getText("Panels.Ertraege"), cc.xyw(1, 27, 13));
    
        // The card names here must equal the ones shown in refreshValues, or the show call there
        // selects no card.
        cardPanel.add(PanelFactory.wrapComponent(nwErtragBinding.getComponent()), "CARD_WsDefaultNwErtrag");
        cardPanel.add(PanelFactory.wrapComponent(stkErtragBinding.getComponent()), "CARD_WsDefaultStkErtrag");
        // Row 28 is the only growing row, so the card area takes the extra height.
        builder.add(cardPanel, cc.xyw(1, 28, 13));

        // The builder wraps this panel, so the returned panel is this object and the result is not
        // needed.
        builder.getPanel();
    }

    private JPanel createUsBuergerPanel()
    {
        // The checkbox has an empty text, so its label is added as a separate component in column
        // 3.
        FormLayout layout = new FormLayout("pref, 2dlu, pref", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.add(usBuerger);
        builder.addLabel(FrameworkText.getText("Panels.USBuerger"), "3, 1");
        JPanel comp = builder.getPanel();
        comp.setOpaque(false);
        return comp;
    }

    private JPanel createHerkunftPanel()
    {
        // Two equally growing columns split the 60dlu cell between the two combos.
        FormLayout layout = new FormLayout("10dlu:grow, 2dlu, 10dlu:grow", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.add(herkunft);
        builder.add(eigentuemerPg, "3, 1");
        JPanel comp = builder.getPanel();
        comp.setOpaque(false);
        return comp;
    }

    private JPanel createVerwaltungPanel()
    {
        // The checkbox keeps its preferred width and the amount field takes the rest of the cell.
        FormLayout layout = new FormLayout("pref, 2dlu, 10dlu:grow", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.add(pauschVerwKostenToggle);
        builder.add(pauschVerwKostenBetrag, "3, 1");
        JPanel comp = builder.getPanel();
        comp.setOpaque(false);
        return comp;
    }

    /**
     * Listeners come off while refreshing, so updates on the seven watched values made during the
     * refresh do not call propertyChange again; finally re-adds them even when refreshValues
     * throws.
     */
    private void refreshAfterChange()
    {
        detachListeners();
        try
        {
            refreshValues();
        }
        finally
        {
            attachListeners();
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        // The event content is ignored: every change of any watched value causes the same full
        // refresh.
        refreshAfterChange();
    }
}
