/*
 * Shows the tax amount in a toolbar panel and colours how it changed since the previous update.
 * The constructor subscribes to the LogHolder bus and to the tax amount model: propertyChange
 * fills the title, the formatted magnitude and the refund flag, while each bus event schedules
 * updateDelta, which compares that magnitude with a stored baseline and sets trend for
 * applyColors. Components are only added by register or buildLayout, and unregister detaches the
 * listeners and the timer. refresh reloads theme colours and reapplies them with the current
 * trend.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.LogHolder;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.Subscribe;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Panel that shows the tax amount as due or refund, with an arrow and signed delta against the
 * last shown value. Deltas are computed on the Swing event thread after a LogHolder event, 500 ms
 * after the last one.
 */
public class TaxAmountField extends JPanel implements ActionListener,PropertyChangeListener,ThemeRefreshable{
    private static final Logger LOG = Logger.getLogger(TaxAmountField.class.getName());
    /**
     * Cleared by unregister, which uses the null as the sign that it has already run.
     */
    InstanceContext context;
    private ColorIconLabel deltaIcon;
    private ShadowedLabel titleLabel;
    private ShadowedLabel valueLabel;
    private ShadowedLabel deltaLabel;

    private Color backgroundColor;
    private Color titleColor;
    private Color textColor;
    private Color textShadowColor;
    private Color goodColor;
    private Color badColor;

    private NumberFormat decimalFormat;
    private NumberFormat signedFormat;
    /**
     * After propertyChange, currentValue holds the absolute amount; previousValue is the baseline
     * the next delta is measured against.
     */
    private double currentValue = 0.0d;
    private double previousValue = 0.0d;

    private FractionValue taxModel;
    private String dueText;
    private String refundText;


    /**
     * Pending debounce timer, replaced on each LogHolder event and cancelled by unregister.
     */
    private Timer timer;
    /**
     * wasRefund is the state seen by the last updateDelta, isRefund the one set by the latest
     * propertyChange.
     */
    private boolean wasRefund = false;
    private boolean isRefund = false;
    /**
     * Starts as SAME, so the first applyColors uses the neutral text colour for the delta.
     */
    private ChangeDirection trend;
    public TaxAmountField(InstanceContext context, boolean withGradient) {

        this.context = context;
        // From here until unregister, LogHolder events reach recalculateDeltaValue.
        this.context.getApplicationEventBus().get(LogHolder.class).register(this);


        trend = ChangeDirection.SAME;
        // Colours must be loaded before applyColors runs below.
        loadColors();

        timer = new Timer();
        // The trailing colon is stripped because the data name follows the caption in the title.
        dueText = stripColon(Messages.getString("Framework", "TaxAmountField.TaxDue.text"));
        refundText = stripColon(Messages.getString("Framework", "TaxAmountField.TaxRefund.text"));
        String tooltip = Messages.getString("Framework", "TaxAmountField.ToolTip.text");

        // init default label;

        titleLabel = new ShadowedLabel();
        titleLabel.setShadowEnabled(false);
        FontSizes.applySmallFont(titleLabel);
        valueLabel = new ShadowedLabel();
        valueLabel.setShadowEnabled(false);
        FontSizes.applySmallBoldFont(valueLabel);
        deltaLabel = new ShadowedLabel();
        deltaLabel.setShadowEnabled(false);

        // The delta text is one point smaller than the title font.
        float fontSize = titleLabel.getFont().getSize() - 1;
        deltaLabel.setFont(deltaLabel.getFont().deriveFont(fontSize));
        deltaLabel.setVerticalAlignment(SwingConstants.CENTER);

        deltaIcon = new ColorIconLabel();

        // update UI

        if (withGradient) {
            // Only the gradient background turns label shadows on; otherwise they stay off.
            setUI(new GradientPanelUI());
            titleLabel.setShadowEnabled(true);
            valueLabel.setShadowEnabled(true);
            deltaLabel.setShadowEnabled(true);
        }

        applyColors();

        if (StringUtils.isNotBlank(tooltip)) {
            titleLabel.setToolTipText(tooltip);
            valueLabel.setToolTipText(tooltip);
            deltaLabel.setToolTipText(tooltip);
            deltaIcon.setToolTipText(tooltip);
        }

        // Clicking the amount navigates home only when the configuration enables it; the hand
        // cursor is set under the same condition.
        if (AppConfig.getInstance().isTaxAmountNavigationEnabled()) {
            valueLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            valueLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent mouseEvent) {
                    TaxAmountField.this.context.getNavigator().goHome();
                }
            });
        }

        // number formatter

        decimalFormat = NumberFormat.getInstance();
        // Locale-default format with exactly two decimals and grouping, e.g. 1234.5 shows as
        // 1,234.50 in an English locale.
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setGroupingUsed(true);

        // Signed whole-number format, used for every delta and for amounts of 100000 or more, e.g.
        // 250000.4 becomes +250,000 and -12.6 becomes -13.
        signedFormat = new DecimalFormat("+#,##0;-#,##0");

        // register listeners for tax model
        taxModel = context.getMainModule().getTaxAmountValue();
        // Listeners are added last because propertyChange needs the formats and labels created
        // above.
        taxModel.addPropertyChangeListener(this);
        taxModel.addUpdateListener(this);

    }

    /**
     * Builds the field's content once it is placed on the tool bar; the event bus registration
     * is already made by the constructor.
     */
    public void register() {
        buildLayout();
    }

    public void buildLayout() {
        // One column with 4dlu side margins; the row grows to fill the height.
        PanelBuilder builder = new PanelBuilder(new FormLayout("4dlu, P, 4dlu", "F:1dlu:G"), this);
        builder.add(createTitlePanel(), new CellConstraints("2, 1, F, C"));
        builder.getPanel().setOpaque(false);
        // Placeholder text until the first propertyChange supplies real values.
        valueLabel.setText("0.0");
        deltaLabel.setText("0.0");
        builder.getPanel().setOpaque(true);
        // The content panel is filled with the toolbar background read by loadColors.
        builder.getPanel().setBackground(backgroundColor);
    }

    private JComponent createTitlePanel() {
        // The growing 1px rows above and below centre the title and amount rows vertically.
        FormLayout layout = new FormLayout("P", "1px:G, P, P, 1px:G");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cell = new CellConstraints();

        builder.add(titleLabel, cell.xy(1, 2));
        builder.add(createAmountPanel(), cell.xy(1, 3));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createAmountPanel() {
        FormLayout layout = new FormLayout("P, 6px, P", "P");
        PanelBuilder builder = new PanelBuilder(layout);

        // add components to builder

        builder.add(wrapWithSpacing(valueLabel, 2), new CellConstraints("1, 1"));
        builder.add(createDeltaPanel(), new CellConstraints("3, 1"));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }


    private JComponent createDeltaPanel() {
        FormLayout layout = new FormLayout("P, P", "P");
        PanelBuilder builder = new PanelBuilder(layout);

        builder.add(deltaIcon, new CellConstraints("1, 1, C, F"));
        builder.add(deltaLabel, new CellConstraints("2, 1, F, C"));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Places the label above an empty row of the given height, e.g. 2 gives the rows "P, 2px".
     */
    private JComponent wrapWithSpacing(JLabel label, int verticalSpace) {
        String spaceStr = String.valueOf(verticalSpace) + "px";
        FormLayout layout = new FormLayout("P", "P, " + spaceStr);
        PanelBuilder builder = new PanelBuilder(layout);
        builder.add(label, new CellConstraints(1, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    @Override
    public Dimension getMaximumSize() {
        // Capping at the preferred size keeps layouts that honour maximum sizes from stretching
        // the field.
        return getPreferredSize();
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // An unavailable amount hides the field and leaves every stored value unchanged.
        if (!taxModel.isAvailable()) {
            setVisible(false);
            return;
        }
        setVisible(true);

        // The title is the due or refund caption followed by the data name, or by nothing when
        // there is no tax data.
        AbstractTaxData dataModel = context.getMainModule().getTaxData();
        String labelText = "";
        if (dataModel != null) {
            labelText += dataModel.getName();
        }

        // update title text

        currentValue = DataTools.getDoubleValue(taxModel);
        // Zero and positive amounts count as due, negative ones as refund; e.g. -350 shows the
        // refund caption and 350.00.
        if (currentValue >= 0) {
            titleLabel.setText(dueText + " " + labelText);
            isRefund = false;
        }
        else {
            titleLabel.setText(refundText + " " + labelText);
            isRefund = true;
        }

        // update tax value

        currentValue = Math.abs(currentValue);
        String formatText;
        // Below 100000 two decimals are shown; at or above it signedFormat drops them and adds a
        // sign, e.g. 123456.78 shows as +123,457.
        if (currentValue < 100000.0d) {
            formatText = decimalFormat.format(currentValue);
        }
        else {
            formatText = signedFormat.format(currentValue);
        }
        valueLabel.setText(formatText);

        // update delta
        if ("value_connected".equalsIgnoreCase(propertyChangeEvent.getPropertyName())) {
            previousValue = currentValue;
        }
    }

    /**
     * Each event replaces the pending timer, so bursts of events run updateDelta once, 500 ms
     * after the last one. The timer thread hands it to the Swing event thread.
     */
    @Subscribe
    public void recalculateDeltaValue(LogHolder event) {
        cancelTimer();
        // A cancelled java.util.Timer cannot take new tasks, so every event needs a new one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        updateDelta();
                    }
                });
            }
        }, 500);
    }

    private void cancelTimer() {
        // The null field makes a second call do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Lower due amounts count as GOOD and lower refunds as BAD, and the reverse when the amount
     * rises; e.g. due 1,200 then due 1,000 gives a down arrow, GOOD, and the text -200.
     */
    void updateDelta() {
        // switching between due and refund restarts the delta
        if (wasRefund != isRefund) {
            // e.g. due 100 followed by refund 40 shows no arrow instead of comparing 40 with 100.
            previousValue = currentValue;
        }

        if (currentValue < previousValue) {
            deltaIcon.setVisible(true);
            deltaIcon.setIcon(IconBindings.getInstance().getIcon(IconName.TAX_AMOUNT_ARROW_DOWN));
            deltaLabel.setVisible(true);

            if (isRefund) {
                trend = ChangeDirection.BAD;
            }
            else {
                trend = ChangeDirection.GOOD;
            }
        }
        else if (currentValue > previousValue) {
            deltaIcon.setVisible(true);
            deltaIcon.setIcon(IconBindings.getInstance().getIcon(IconName.TAX_AMOUNT_ARROW_UP));
            deltaLabel.setVisible(true);
            if (isRefund) {
                trend = ChangeDirection.GOOD;
            }
            else {
                trend = ChangeDirection.BAD;
            }
        }
        else {
            trend = ChangeDirection.SAME;
            deltaIcon.setIcon(null);
            deltaIcon.setVisible(false);
            deltaLabel.setVisible(false);
        }

        // applyColors reads trend, so it must run after trend is set above.
        applyColors();
        double delta = currentValue - previousValue;
        // Formatted as a whole number, e.g. 1,000 minus 1,200 gives -200.
        deltaLabel.setText(signedFormat.format(delta));
        // The value just shown becomes the baseline for the next event.
        previousValue = currentValue;
        wasRefund = isRefund;
    }


    private void applyGoodStyle() {
        deltaIcon.setIconColor(goodColor);
        deltaLabel.setTextAndShadowColor(goodColor, textShadowColor);
    }

    private void applyBadStyle() {
        deltaIcon.setIconColor(badColor);
        deltaLabel.setTextAndShadowColor(badColor, textShadowColor);
    }

    private void applySameStyle() {
        deltaIcon.setIconColor(textColor);
        // Only the text colour changes, so the shadow colour set by applyColors just before is
        // kept.
        deltaLabel.setTextColor(textColor);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Same navigation as clicking the value label, but without the configuration check.
        context.getNavigator().goHome();
    }

    public void unregister() {
        if (context != null) {
            // Listeners are removed only while context is set, so later calls do nothing.
            cancelTimer();
            taxModel.removePropertyChangeListener(this);
            taxModel.removeUpdateListener(this);
            // If removal from the bus fails, the exception is logged and context is still cleared.
            try {
                context.getApplicationEventBus().get(LogHolder.class).remove(this);
            }
            catch (Exception ex) {
                LOG.log(Level.WARNING, "unexpected", ex);
            }

            context = null;
        }
    }


    // drops the last character of a text containing a colon
    private String stripColon(String text) {
        if (StringUtils.containsChar(text, ':')) {
            String temp = text.trim();
            // Trimming first makes a colon followed by spaces the character dropped, e.g. "Tax
            // due: " becomes "Tax due"; the trimmed text holds the colon, so it is never empty
            // here.
            return temp.substring(0, temp.length() - 1);
        }
        else {
            return text;
        }
    }

    private void loadColors() {
        // The background comes from the toolbar entry, every other colour from the tax amount
        // field entry of the active theme.
        backgroundColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TOOLBAR, ColorResource.BACKGROUND);
        titleColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_AMOUNT_FIELD, ColorResource.TITLE);
        textColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_AMOUNT_FIELD, ColorResource.TEXT);
        textShadowColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_AMOUNT_FIELD, ColorResource.TEXT_SHADOW);
        goodColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_AMOUNT_FIELD, ColorResource.DELTA_GOOD);
        badColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_AMOUNT_FIELD, ColorResource.DELTA_BAD);
    }

    private void applyColors() {
        // All labels are reset to the base colours first; the trend style then recolours only the
        // delta icon and label.
        setBackground(backgroundColor);
        titleLabel.setTextAndShadowColor(titleColor, textShadowColor);
        valueLabel.setTextAndShadowColor(textColor, textShadowColor);
        deltaLabel.setTextAndShadowColor(textColor, textShadowColor);

        switch (trend) {
            case BAD: {
                applyBadStyle();
                break;
            }

            case GOOD: {
                applyGoodStyle();
                break;
            }

            case SAME: {
                applySameStyle();
                break;
            }
        }
    }

    @Override
    public void refresh() {
        // Colours are reloaded before they are applied so a theme switch takes effect; the
        // relayout and repaint are queued on the Swing event thread.
        loadColors();
        applyColors();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                TaxAmountField.this.invalidate();
                TaxAmountField.this.repaint();
            }
        });
    }
}
