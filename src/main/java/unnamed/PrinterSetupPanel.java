/*
 * buildPanel fills a combo box with the print services, preselects the one named in the
 * preferences, and lays out rows with a JGoodies form builder. The mode decides what follows the
 * printer row: a tray combo box for SELECT, a configure button for CONFIG, or nothing. Choosing a
 * printer stores its name and refills the trays, and choosing a tray stores its value as the A4
 * tray. The separator and indent flags are read only while buildPanel runs, so they must be set
 * before it is called.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.standard.MediaTray;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Chooses the printer of one kind of printout, and as its mode says its paper tray, writing the
 * choice into the printer preferences.
 */
public class PrinterSetupPanel {

    private final String title;
    private final PrinterPreferences preferences;
    private final PaperTrayMode mode;
    /**
     * Each listener added gets every configure button event, in the order added; a listener added
     * twice is called twice.
     */
    private final List<ActionListener> configListeners = new ArrayList<ActionListener>();
    private boolean showSeparator = true;
    private boolean showIndent = true;

    private JComboBox printerBox;
    /**
     * Stays null unless the mode is SELECT, and fillTrays checks for that before touching it.
     */
    private JComboBox trayBox;

    /**
     * @param title the separator's text, or null for none
     */
    public PrinterSetupPanel(String title, PrinterPreferences preferences, PaperTrayMode mode) {
        this.title = title;
        this.preferences = preferences;
        this.mode = mode;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public void setShowIndent(boolean showIndent) {
        this.showIndent = showIndent;
    }

    /**
     * Told when the tray configuration button is pressed (mode CONFIG).
     */
    public void addConfigListener(ActionListener listener) {
        configListeners.add(listener);
    }

    public JComponent buildPanel() {
        printerBox = new JComboBox(PrintUtils.lookupServices());
        printerBox.setRenderer(new PrintServiceRenderer());
        // Preselected before the action listener is attached, so this first selection writes
        // nothing back to the preferences; an unknown printer name leaves the box's own selection.
        PrintService current = PrintUtils.findPrintService(preferences.getPrinterName());
        if (current != null) {
            printerBox.setSelectedItem(current);
        }
        printerBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PrintService service = (PrintService) printerBox.getSelectedItem();
                // With no selection the stored printer name becomes an empty string, and fillTrays
                // empties the tray list.
                preferences.setPrinterName(service != null ? service.getName() : "");
                fillTrays(service);
            }
        });

        // Columns are indent (9dlu, or zero wide), label, 4dlu gap and a growing field column;
        // rows are appended one by one, and each add uses getRowCount to target the row just
        // appended.
        FormLayout layout = new FormLayout((showIndent ? "9dlu, " : "0dlu, ") + "pref, 4dlu, fill:pref:grow",
                "");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        // The separator needs both the flag and a title; it takes its own row, spans all four
        // columns and is followed by a 4dlu gap row.
        if (showSeparator && title != null) {
            builder.appendRow("pref");
            builder.addSeparator(title, cc.xyw(1, builder.getRowCount(), 4));
            builder.appendRow("4dlu");
        }
        builder.appendRow("pref");
        builder.add(new JLabel(PrinterSetupDialog.getMessage("Printer")), cc.xy(2, builder.getRowCount()));
        builder.add(printerBox, cc.xy(4, builder.getRowCount()));

        if (mode == PaperTrayMode.SELECT) {
            trayBox = new JComboBox();
            // Filled from the preselected printer before the tray listener exists, so this first
            // fill does not go through that listener.
            fillTrays(current);
            trayBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    MediaTray tray = (MediaTray) trayBox.getSelectedItem();
                    // A null selection, as while the list is emptied for another printer, stores
                    // nothing.
                    if (tray != null) {
                        preferences.setTrayA4(tray.getValue());
                    }
                }
            });
            builder.appendRow("4dlu");
            builder.appendRow("pref");
            builder.add(new JLabel(PrinterSetupDialog.getMessage("PaperTray")), cc.xy(2, builder.getRowCount()));
            builder.add(trayBox, cc.xy(4, builder.getRowCount()));
        } else if (mode == PaperTrayMode.CONFIG) {
            JButton configButton = new JButton(PrinterSetupDialog.getMessage("btnConfigure"));
            configButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Every registered listener gets the very event the button produced.
                    for (ActionListener listener : configListeners) {
                        listener.actionPerformed(e);
                    }
                }
            });
            builder.appendRow("4dlu");
            builder.appendRow("pref");
            builder.add(configButton, cc.xy(2, builder.getRowCount()));
        }
        // Made transparent so the background of the containing panel shows through.
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Replaces the tray items with those of the given service and reselects the one whose value
     * matches the stored A4 tray; without a tray box nothing happens, and a null service leaves
     * the list empty.
     */
    private void fillTrays(PrintService service) {
        if (trayBox == null) {
            return;
        }
        trayBox.removeAllItems();
        if (service == null) {
            return;
        }
        MediaTray[] trays = PrintUtils.getMediaTrays(service);
        for (MediaTray tray : trays) {
            trayBox.addItem(tray);
        }
        // When no tray matches, the box keeps whatever selection adding the items left.
        MediaTray chosen = PrintUtils.findTrayByValue(trays, preferences.getTrayA4());
        if (chosen != null) {
            trayBox.setSelectedItem(chosen);
        }
    }
}
