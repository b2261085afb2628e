/*
 * A horizontal notice bar with a colored icon, a text and an optional link button. The no-argument
 * constructor builds the widgets and then styles them through the overridable color getters, so
 * subclasses get their own colors during construction. The three-argument constructor sets the
 * text, hides the link when its text is blank, attaches an optional listener and derives a bold
 * font that applyLabelFont can apply later.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import com.beltavia.app.tool.StringUtils;

/**
 * Information bar.
 */
class InfoBar extends IconPanel {

  private static final Logger logger = Logger.getLogger(InfoBar.class.getName());

  /**
   * Assigned only at the end of the three-argument constructor, so it stays null for instances
   * built with the no-argument one.
   */
  private Font labelFont;

  private JLabel iconLabel;
  private JLabel infoLabel;
  private ThemedButton linkButton;



  /**
   * Create new empty instance of <tt>InfoBar</tt> panel.
   */
  public InfoBar() {
    createComponents();
    applyStyling();
  }

  /**
   * Create new <tt>InfoBar</tt> with supplied information.
   *
   * @param infoText information text
   */
  public InfoBar(final String infoText) {
    this(infoText, null, null);
  }

  /**
   * Create new <tt>InfoBar</tt> with supplied information.
   *
   * @param infoText   bar's information text
   * @param linkText   bar's link text (optional)
   * @param listener   bar's link listener (optional)
   */
  public InfoBar(final String infoText, final String linkText, final ActionListener listener) {
    this();
    setInfoText(infoText);

    if(StringUtils.isNotBlank(linkText)) {
      setLinkText(linkText);
    } else {
      // When isNotBlank rejects the link text, the button is hidden instead of showing its
      // placeholder text.
      linkButton.setVisible(false);
    }

    if(listener != null) {
      addLinkListener(listener);
    }
    // deriveFont(Font.BOLD) sets the style to bold alone, dropping other style bits; the font is
    // only stored until applyLabelFont runs.
    this.labelFont = infoLabel.getFont().deriveFont(Font.BOLD);
  }


  public void setInfoText(final String text) {
    infoLabel.setText(text);
  }

  public void setLinkText(final String text) {
    linkButton.setText(text);
  }

  public void addLinkListener(final ActionListener listener) {
    linkButton.addActionListener(listener);
  }


  protected Color getBackgroundColor() {
    return ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus90);
  }

  protected Color getBorderColor() {
    return ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus60);
  }

  protected Color getForegroundColor() {
    return ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Base);
  }

  protected void applyLabelFont() {
    infoLabel.setFont(labelFont);
  }


  private void applyStyling() {
    // Calls the overridable getters, so subclass colors replace the defaults from
    // createComponents; this border draws only top and bottom lines.
    setBackground(getBackgroundColor());
    setBorder(new CompoundBorder(new MatteBorder(1, 0, 1, 0, getBorderColor()), Borders.createEmptyBorder("2dlu, 0dlu, 2dlu, 0dlu")));

    iconLabel.setText(null);
    iconLabel.setIcon(createIcon(getForegroundColor()));
  }

  private void createComponents() {
    this.iconLabel = new JLabel();
    this.infoLabel = new JLabel();
    this.linkButton = new ThemedButton();

    CellConstraints constraints = new CellConstraints();

    setBackground(new Color(204, 234, 247));
    setBorder(new CompoundBorder(new MatteBorder(1, 0, 1, -1, new Color(0, 150, 214)), Borders.createEmptyBorder("2dlu, 0dlu, 2dlu, 0dlu")));
    setName("this");
    // Columns are a gap, the icon at 2, a gap, the text at 4, a small gap, the link at 6 taking
    // spare width, and a trailing gap.
    setLayout(new FormLayout(
        "2*($ugap, default), $lcgap, default:grow, $ugap",
        "default"));

    iconLabel.setText("[ O ]");
    iconLabel.setName("labelIcon");
    add(iconLabel, constraints.xy(2, 1));

    infoLabel.setText("[Information text: Bla-bla]");
    infoLabel.setName("labelInfoText");
    add(infoLabel, constraints.xy(4, 1));

    linkButton.setText("text");
    linkButton.setNormalColor(new Color(0, 120, 171));
    linkButton.setForeground(new Color(64, 96, 128));
    linkButton.setIconVisible(false);
    linkButton.setName("linkConfirm");
    add(linkButton, constraints.xy(6, 1));
  }
}
