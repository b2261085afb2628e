/*
 * Shows the tax payable held in a FractionValue model as a caption, an amount, a trend icon and a
 * change value in one tool bar panel. A property change picks due or refund styling from the sign
 * and shows the absolute value. Unless the event is "value_connected", it also schedules a refresh
 * 500 ms later, which compares the shown amount with the last one to pick the icon and delta text.
 * createPanel must run before any property change, since the handlers use the panel it builds.
 * When the configuration enables the link, clicking the caption sends the navigator home.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class TaxAmountPanel implements ActionListener, PropertyChangeListener {
    private final Color backgroundColor;
    private final Color foregroundColor;
    private final Color refundBackground;
    private final Color refundForeground;
    private RoundedNumberField amountField;
    private JLabel captionLabel;
    private JPanel panel;
    private FractionValue taxModel;
    private String dueText;
    private String refundText;
    /**
     * Absolute amount at the last refresh or "value_connected" event; the baseline for the icon
     * and the delta.
     */
    private double lastAmount;
    private ImageIcon upIcon;
    private ImageIcon downIcon;
    private ImageIcon refundUpIcon;
    private ImageIcon refundDownIcon;
    private ImageIcon sameIcon;
    private JLabel iconLabel;
    private Timer timer;
    /**
     * Non-null while a refresh is scheduled; propertyChange schedules one only when this is null.
     */
    private RefreshTask refreshTask;
    private JLabel deltaLabel;
    private NumberFormat formatter;
    /**
     * True when the model value is negative; makes refresh pick the refund icons.
     */
    private boolean refundMode;
    final MainToolBar owner;

    public TaxAmountPanel(final MainToolBar owner1) {
        this.lastAmount = 0.0;
        this.refreshTask = null;
        this.refundMode = false;
        this.owner = owner1;
        this.backgroundColor = new Color(16772846);
        this.foregroundColor = Color.BLUE;
        this.refundBackground = new Color(15663086);
        this.refundForeground = Color.BLUE;
        this.timer = new Timer();
        this.dueText = Messages.getString("Framework", "TaxAmountField.TaxDue.text");
        this.refundText = Messages.getString("Framework", "TaxAmountField.TaxRefund.text");
        final String toolTip = Messages.getString("Framework", "TaxAmountField.ToolTip.text");
        this.upIcon = Messages.getIcon("Resource", "TaxPaybleUp.icon");
        this.downIcon = Messages.getIcon("Resource", "TaxPaybleDown.icon");
        this.refundUpIcon = Messages.getIcon("Resource", "TaxPaybleRefundUp.icon");
        this.refundDownIcon = Messages.getIcon("Resource", "TaxPaybleRefundDown.icon");
        this.sameIcon = Messages.getIcon("Resource", "TaxPaybleSame.icon");
        this.amountField = new RoundedNumberField("TaxAmount", RoundingType.ROUND_TO_0_1);
        this.amountField.setEditable(false);
        this.amountField.setHorizontalAlignment(4);
        this.amountField.setFocusable(false);
        this.amountField.setBackground(this.backgroundColor);
        this.amountField.setForeground(this.foregroundColor);
        this.amountField.setToolTipText(toolTip);
        // A large sample value sizes the field, then that size is fixed; createPanel later sets
        // the value to 0.
        this.amountField.setValue(new Double(1.234567890112E10));
        final Dimension d = this.amountField.getPreferredSize();
        this.amountField.setMinimumSize(d);
        this.amountField.setPreferredSize(d);
        this.amountField.setMaximumSize(d);
        if (AppConfig.getInstance().isTaxAmountLinkEnabled()) {
            this.captionLabel = new ActionLabel(this.dueText);
            ((ActionLabel)this.captionLabel).addActionListener(this);
        } else {
            this.captionLabel = new JLabel(this.dueText);
        }
        this.captionLabel.setOpaque(false);
        this.captionLabel.setMinimumSize(new Dimension(0, this.captionLabel.getPreferredSize().height));
        this.captionLabel.setToolTipText(toolTip);
        this.iconLabel = new JLabel(this.sameIcon);
        this.iconLabel.setToolTipText(toolTip);
        (this.formatter = NumberFormat.getInstance()).setMaximumFractionDigits(2);
        this.formatter.setMinimumFractionDigits(2);
        this.formatter.setGroupingUsed(true);
        // Sample text sizes the delta label, and the size is then fixed; createPanel then sets it to
        // "0.0".
        this.deltaLabel = new JLabel(this.formatAmount(12345678.0));
        this.deltaLabel.setPreferredSize(this.deltaLabel.getPreferredSize());
        this.deltaLabel.setToolTipText(toolTip);
        this.taxModel = owner1.module.getTaxPayable();
        this.taxModel.addUpdateListener(this);
        this.taxModel.addPropertyChangeListener(this);
    }

    public JPanel createPanel() {
        // Column 1 holds the caption, right-aligned and at least 100dlu wide; columns 3, 5 and 7
        // take their preferred widths with small gaps between.
        final FormLayout formLayout = new FormLayout("right:max(100dlu;default), 2dlu, pref, 1dlu, pref, 1dlu, pref ", "pref");
        final PanelBuilder builder = new PanelBuilder(formLayout);
        final CellConstraints cc = new CellConstraints();
        builder.add(this.captionLabel, cc.xy(1, 1));
        builder.add(this.amountField, cc.xy(3, 1));
        builder.add(this.iconLabel, cc.xy(5, 1));
        builder.add(this.deltaLabel, cc.xy(7, 1));
        this.panel = builder.getPanel();
        this.panel.setOpaque(false);
        // Size is fixed while the field and delta label still hold their sample text, before both
        // are reset.
        this.fixSize();
        this.amountField.setValue(new Double(0.0));
        this.deltaLabel.setText("0.0");
        return this.panel;
    }

    /**
     * Fixes the panel's size to what its caption, the amount field and the delta label's sample
     * text need; called again when the caption's text changes. Where the tool bar is too narrow,
     * the caption gives way down to 100dlu, so the amount stays whole.
     */
    private void fixSize() {
        // Without clearing the fixed size first, getPreferredSize would return the old fixed size
        // instead of what the new caption needs.
        this.panel.setPreferredSize(null);
        final Dimension d = this.panel.getPreferredSize();
        this.panel.setPreferredSize(d);
        this.panel.setMaximumSize(d);
        this.panel.revalidate();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent e) {
        // A model with no value hides the whole panel.
        if (!this.taxModel.isPresent()) {
            this.panel.setVisible(false);
            return;
        }
        this.panel.setVisible(true);
        final AbstractTaxData dataContainer = this.owner.module.getCurrentTaxData();
        String title = "";
        if (dataContainer != null) {
            title += dataContainer.getTitle();
        }
        final double value = DataTools.getDoubleValue(this.taxModel);
        // Zero counts as due. Example: -350.0 gives the refund caption and colors and shows 350.0.
        if (value >= 0.0) {
            this.captionLabel.setText(this.dueText + " " + title + ":");
            this.amountField.setBackground(this.backgroundColor);
            this.amountField.setForeground(this.foregroundColor);
            this.refundMode = false;
        } else {
            this.captionLabel.setText(this.refundText + " " + title + ":");
            this.amountField.setBackground(this.refundBackground);
            this.amountField.setForeground(this.refundForeground);
            this.refundMode = true;
        }
        this.fixSize();
        final double number = Math.abs(value);
        this.amountField.setValue(new Double(number));
        // "value_connected" only resets the baseline, so the next refresh compares against this
        // amount and shows no trend for it.
        if ("value_connected".equalsIgnoreCase(e.getPropertyName())) {
            this.lastAmount = number;
        } else if (this.refreshTask == null) {
            this.refreshTask = new RefreshTask(this);
            this.scheduleRefresh(this.refreshTask);
        }
    }

    /**
     * Cancels and replaces the timer on every schedule; the refresh task fires 500 ms later on the
     * timer thread and hands the refresh to the event thread.
     */
    private void scheduleRefresh(final TimerTask t) {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // A cancelled java.util.Timer takes no further tasks, so a new one is made for each
        // schedule.
        this.timer = new Timer();
        this.timer.schedule(this.refreshTask, 500L);
    }

    /**
     * Runs on the event thread. Amounts are absolute, so in refund mode a larger refund shows the
     * refund up icon. Example: last 1,200.00 and field 1,150.50 give the down icon and a delta of
     * -49.50 in an English locale.
     */
    void refresh() {
        double newAmount = 0.0;
        final Object obj = this.amountField.getSignedValue();
        if (obj != null && obj instanceof Number) {
            final Number nmbr = (Number)obj;
            newAmount = nmbr.doubleValue();
        }
        if (newAmount < this.lastAmount) {
            if (this.refundMode) {
                this.iconLabel.setIcon(this.refundDownIcon);
            } else {
                this.iconLabel.setIcon(this.downIcon);
            }
        } else if (newAmount > this.lastAmount) {
            if (this.refundMode) {
                this.iconLabel.setIcon(this.refundUpIcon);
            } else {
                this.iconLabel.setIcon(this.upIcon);
            }
        } else {
            this.iconLabel.setIcon(this.sameIcon);
        }
        this.deltaLabel.setText(this.formatAmount(newAmount - this.lastAmount));
        this.lastAmount = newAmount;
        // Clearing refreshTask lets the next property change schedule a new refresh.
        this.refreshTask.cancel();
        this.refreshTask = null;
    }

    /**
     * Registered only when the caption is an ActionLabel, that is when the tax amount link is
     * enabled.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.module.getContext().getNavigator().goHome();
    }

    private String formatAmount(final double amount) {
        return this.formatter.format(amount);
    }

    /**
     * Cancels the timer together with any refresh still scheduled on it.
     */
    public void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Timer task that has the event thread call the panel's refresh once when it fires.
     */
    static class RefreshTask extends TimerTask {
        final TaxAmountPanel owner;

        RefreshTask(final TaxAmountPanel owner1) {
            this.owner = owner1;
        }

        @Override
        public void run() {
            // Swing components are touched only on the event thread, so the timer thread hands
            // refresh over to it.
            SwingUtilities.invokeLater(this.owner::refresh);
        }
    }
}
