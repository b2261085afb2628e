/*
 * Shows a red warning strip when the securities data flags the closing balance as incorrect, and
 * offers a link to correct it. The constructor builds and styles the widgets, registers the panel
 * as the link's action listener and calls refresh. refresh reads the flag, the read-only closing
 * balance and the auto-correction mode from the source model, then picks a CorrectionMode, the
 * texts and the visibility. A hidden checkbox bound to the flag's key calls refresh when its state
 * changes, and a click on the link calls clear or reset on the same source, depending on the
 * chosen mode.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import com.beltavia.app.tool.Disposable;

/**
 * Panel informing about an incorrect closing balance.
 */
class ClosingBalancePanel extends IconPanel implements Disposable, ActionListener, SegmentLayout {

  /**
   * Package-visible so that CorrectionMode.parse can log its match failures through it.
   */
  static final Logger logger = Logger.getLogger(ClosingBalancePanel.class.getName());

  /**
   * context and balanceSource point to the same MovementsTabPanel passed to the constructor;
   * context supplies entity values, and balanceSource supplies texts and the correction actions.
   */
  private AbstractSecuritiesModel context;
  private LabelSource balanceSource;
  /**
   * Built in configure from the difference field and the hidden checkbox; dispose advances it once
   * and then drops it.
   */
  private Traverser   fieldGroup;
  private ViewModelBase controller;
  /**
   * Set by refresh; it keeps its last value while the flag is not TRUE, so getCorrectionMode can
   * report a mode while the panel is hidden.
   */
  private CorrectionMode correctionMode;

  static String CLOSING_BALANCE_READ_ONLY_KEY = "details/inventory/closingBalanceReadOnly";

  private JPanel firstPartPanel;
  private JLabel iconLabel;
  private JLabel infoLabel;
  private RoundedNumberField differenceField;
  private ThemedButton confirmLink;
  private BoundCheckBox incorrectCheckBox;


  /**
   * Create new instance.
   */
  public ClosingBalancePanel (final MovementsTabPanel source) {
    // Components must exist before configure and refresh touch them, and context must be assigned
    // before configure and refresh read it.
    initComponents();
    this.controller = new EndBestandSubscriber(this, source.getSecuritiesHoldings());
    this.context = source;
    this.balanceSource = source;
    confirmLink.addActionListener(this);
    configure(this.context);
    // Starts hidden; refresh shows the panel only if the flag and a mode call for it.
    setVisible(false);
    refresh();
  }


  /**
   * Cleanup resources used by this instance.
   */
  @Override
  public void dispose() {
    if(fieldGroup != null) {
      fieldGroup.advance();
      fieldGroup = null;
    }

    // Removes every action listener, this panel included, so clicks no longer reach
    // actionPerformed once the references below are cleared.
    if(confirmLink != null) {
      for(ActionListener listener : confirmLink.getActionListeners()) {
        confirmLink.removeActionListener(listener);
      }
    }

    if(controller != null) {
      controller.dispose();
      controller = null;
    }

    // refresh and actionPerformed dereference these, so neither may be called after dispose.
    this.balanceSource = null;
    this.context       = null;
  }

  /**
   * Configure the panel.
   *
   * @param securitiesModel securities model
   */
  private void configure(final AbstractSecuritiesModel securitiesModel) {

    // define colors
    final Color panelColor  = ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Minus90);
    final Color borderColor = ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Minus60);
    final Color iconColor   = ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Base);

    // style panel
    setBackground(panelColor);
    // Replaces the background and border set in initComponents; this border outlines all four
    // sides.
    setBorder(new CompoundBorder(new MatteBorder(1, 1, 1, 1, borderColor), Borders.createEmptyBorder("2dlu, 0dlu, 2dlu, 0dlu")));

    // style icon
    iconLabel.setText(null);
    // Swaps the placeholder text for a colored icon from IconPanel.createIcon.
    iconLabel.setIcon(createIcon(iconColor));

    differenceField.setBorder(BorderFactory.createEmptyBorder(0,2,0,2));

    List<Item> itemList = new ArrayList<Item>();
    itemList.add(differenceField);
    itemList.add(incorrectCheckBox);
    this.fieldGroup = createFieldGroup(itemList, securitiesModel);

    differenceField.setOpaque(false);
    differenceField.setFocusable(false);
    // The checkbox stays hidden; it only carries the flag's key for refresh and triggers refresh
    // through its item listener.
    incorrectCheckBox.setVisible(false);
  }


  /**
   * Layout segments of the first part.
   * @param segment
   * @param rect
   */
  @Override
  public void layoutSegment(int segment, Rectangle rect) {
    // Only segment 2 is handled; other segments leave sizes unchanged.
    if(segment == 2) {
      // layout differenceField according to segment size
      Dimension bestSize = firstPartPanel.getPreferredSize();
      // The first part is made rect.x wide so the difference field, in the next column with no
      // gap, starts near the segment; e.g. rect (120, 0, 80, 20) gives a first part 120 wide and a
      // field 80 wide, with heights kept.
      firstPartPanel.setPreferredSize(new Dimension(rect.x, bestSize.height));

      bestSize = differenceField.getPreferredSize();
      differenceField.setPreferredSize(new Dimension(rect.width, bestSize.height));
      // revalidate lets the layout pick up the new preferred size.
      differenceField.revalidate();
    }
  }

  /**
   * Define field group and create new text list iterator based on that definition.
   *
   * @return list iterator
   */
  private Traverser createFieldGroup(final List<Item> atoms, final AbstractSecuritiesModel ctx) {
    return ItemProcessorSet.createFiltered(ctx.getSecuritiesHoldings(), atoms, -1);
  }

  /**
   * Change displayed state in response to user selection on 'incorrect closing balance.
   *
   * @param e item event
   */
  private void onItemChanged(final ItemEvent e) {
    refresh();
  }

  /**
   * Update visibility and texts of the panel. Whenever balance is incorrect, panel shows itself
   * to inform user on incorrect state of closing balance and action to take.
   */
  final void refresh() {
    boolean visible = false;
    // Only Boolean.TRUE under the checkbox key counts as incorrect; null, FALSE or any other type
    // leaves the panel hidden and correctionMode untouched.
    Object  value = context.getSecurities().getEntityValue(incorrectCheckBox.getKey(), null);

    if(Boolean.TRUE.equals(value)) {
      // Cleared so that an unmatched mode below hides the panel instead of reusing the previous
      // mode.
      correctionMode = null;

      // A negative closing balance takes precedence over the configured auto-correction mode.
      if(isNegativeBalance()) {
        correctionMode = CorrectionMode.negativeBalance;
      } else {
        value = context.getSecurities().getEntityValue("details/inventory/inventoryAutoCorrectionMode", null);
        if(value != null) {
          // parse matches names case-insensitively, so "CORRECTOPENINGBALANCE" gives
          // correctOpeningBalance; an unknown string logs a warning, returns null and hides the
          // panel.
          correctionMode = CorrectionMode.parse(value);
        }
      }

      if(correctionMode != null) {
        switch(correctionMode) {
          // Both correctable modes show the difference and the link; they differ only in the link
          // text, code versus summary.
          case correctFaceValueQuantity:
            differenceField.setVisible(true);
            confirmLink.setVisible(true);
            infoLabel.setText(balanceSource.getTitle());
            confirmLink.setText(balanceSource.getCode());
            break;

          case correctOpeningBalance:
            differenceField.setVisible(true);
            confirmLink.setVisible(true);
            infoLabel.setText(balanceSource.getTitle());
            confirmLink.setText(balanceSource.getSummary());
            break;

          case negativeBalance:
            // No link here, since actionPerformed has no action for this mode.
            confirmLink.setVisible(false);
            differenceField.setVisible(false);
            infoLabel.setText(balanceSource.getName());
            break;
        }

        visible = true;
      }
    }

    // Runs on every path, so a panel shown earlier hides again once the flag clears.
    setVisible(visible);
  }


  /**
   * Check if the read-only closing balance is negative.
   *
   * @return <code>true</code> for negative closing balance
   */
  private boolean isNegativeBalance() {
    boolean retVal = false;

    // Only a Number below zero counts; e.g. Integer -3 gives true, while 0, null or a String give
    // false.
    final Object value = context.getSecurities().getEntityValue(CLOSING_BALANCE_READ_ONLY_KEY, null);
    if(value instanceof Number && ((Number)value).doubleValue() < 0.0D) {
      retVal = true;
    }
    return retVal;
  }

  /**
   * Check if panel is displayed.
   *
   * @return <code>true</code> for visible panel, <code>false</code> otherwise.
   */
  public boolean isDisplayed() {
    return isVisible();
  }

  /**
   * Implement {@link java.awt.event.ActionListener}
   * @param e action event
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Uses the mode left by the last refresh; the link is visible only in the two modes handled
    // here.
    switch(correctionMode) {
      case correctFaceValueQuantity:
        balanceSource.clear();
        break;

      case correctOpeningBalance:
        balanceSource.reset();
        break;
    }
  }

  /**
   * @return current correction mode
   */
  CorrectionMode getCorrectionMode() {
    return correctionMode;
  }


  /**
   * Builds the widgets with placeholder texts and colors that configure and refresh later replace;
   * grid column 1 holds the first part, 2 the difference field, 4 the link taking spare width and
   * 6 the hidden checkbox.
   */
  private void initComponents() {
    firstPartPanel = new JPanel();
    iconLabel = new JLabel();
    infoLabel = new JLabel();
    differenceField = new RoundedNumberField();
    confirmLink = new ThemedButton();
    incorrectCheckBox = new BoundCheckBox();

    //======== this ========
    setBackground(new Color(254, 232, 232));
    setBorder(new CompoundBorder(
      new MatteBorder(1, 0, 1, -1, new Color(249, 163, 163)),
      Borders.createEmptyBorder("2dlu, 0dlu, 2dlu, 0dlu")));
    setName("this");
    setLayout(new FormLayout(
      "default, pref, $lcgap, default:grow, $lcgap, default, $rgap",
      "pref"));

    //======== firstPartPanel ========
    {
      firstPartPanel.setOpaque(false);
      firstPartPanel.setName("panelFirstPart");
      // After a 2dlu lead, column 2 holds the icon and column 4 the info text.
      firstPartPanel.setLayout(new FormLayout(
        "2dlu, 2*(default, $lcgap)",
        "default"));

      //---- iconLabel ----
      iconLabel.setText("[ O ]");
      iconLabel.setName("labelIcon");
      firstPartPanel.add(iconLabel, new CellConstraints(2, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));

      //---- infoLabel ----
      infoLabel.setText("[Information text: Bla-bla]");
      // OR-ing in BOLD keeps any existing style, such as italic.
      infoLabel.setFont(infoLabel.getFont().deriveFont(infoLabel.getFont().getStyle() | Font.BOLD));
      infoLabel.setName("labelInfoText");
      firstPartPanel.add(infoLabel, new CellConstraints(4, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
    }
    add(firstPartPanel, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));

    //---- differenceField ----
    differenceField.setText("text");
    differenceField.setFont(differenceField.getFont().deriveFont(differenceField.getFont().getStyle() | Font.BOLD));
    differenceField.setForeground(new Color(240, 24, 24));
    differenceField.setHorizontalAlignment(SwingConstants.TRAILING);
    // Display only: not editable, not focusable and locked.
    differenceField.setEditable(false);
    differenceField.setLocked(true);
    differenceField.setSuffix("details/inventory/closingBalanceDiff");
    differenceField.setVisibleFlag(false);
    differenceField.setName("fieldDifference");
    add(differenceField, new CellConstraints(2, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));

    //---- confirmLink ----
    confirmLink.setText("text");
    confirmLink.setNormalColor(new Color(0, 120, 171));
    confirmLink.setForeground(new Color(64, 96, 128));
    confirmLink.setIconVisible(false);
    confirmLink.setName("linkConfirm");
    add(confirmLink, new CellConstraints(4, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));

    //---- incorrectCheckBox ----
    incorrectCheckBox.setSelectedCaption("details/inventory/closingBalanceIncorrect");
    incorrectCheckBox.setVisibleFlag(false);
    incorrectCheckBox.setLocked(true);
    incorrectCheckBox.setName("fieldIncorrect");
    // State changes of the checkbox drive refresh through onItemChanged.
    incorrectCheckBox.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        onItemChanged(e);
      }
    });
    add(incorrectCheckBox, new CellConstraints(6, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
  }

}
