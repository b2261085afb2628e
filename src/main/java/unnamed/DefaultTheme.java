/*
 * Builds the colour table for the default look-and-feel. initColors, an override of AbstractTheme,
 * writes single entries with putColor(resource, key, colour) and hands groups of entries to
 * private define methods. Each define method creates a ThemeBuilder for one ThemeResource, fills
 * it with ColorResource keys and passes it to putColors in a single call at its end. Colours come
 * from the shared ColorPalette, addressed by a ColorName and a ColorShade, from fixed AWT colours,
 * or from adjustBrightness and ColorUtils.scaleBrightness applied to either. GENERAL_BUTTON and
 * TOOLBAR_BUTTON are each filled by two methods, one for state colours and one for icon colours,
 * with no key in common.
 */
package unnamed;

import static unnamed.ColorResource.*;
import static unnamed.ColorShade.*;
import static unnamed.ThemeResource.*;
import static unnamed.ColorName.*;

import com.beltavia.app.tool.ColorUtils;
import java.awt.Color;
import java.util.logging.Logger;

/**
 * Look-and-feel theme registered as ThemeKind.DEFAULT. It only fills colour entries per
 * ThemeResource and ColorResource; it paints nothing itself. Every palette shade comes from the
 * shared ColorPalette instance.
 */
public class DefaultTheme extends AbstractTheme {
  private static final Logger logger = Logger.getLogger(DefaultTheme.class.getName());

  /**
   * Passes ThemeKind.DEFAULT to AbstractTheme and sets no colours itself; all entries are written
   * in initColors.
   */
  public DefaultTheme() {
    super(ThemeKind.DEFAULT);
  }

  @Override
  public String getName() {
    return "Default";
  }


  @Override
  protected void initColors() {
    // Fetched once here for the direct entries; every define method fetches the same instance
    // again instead of taking it as a parameter.
    ColorPalette palette = ColorPalette.getInstance();

    // Window and toolbar areas. TOOLBAR text, separator and border all use modAntracite Minus40,
    // so these three stay alike only if they are edited together.
    putColor(WINDOW, BACKGROUND, Color.WHITE);
    putColor(TOOLBAR, BACKGROUND, Color.WHITE);
    putColor(TOOLBAR, TEXT, palette.getColor(modAntracite, Minus40));
    putColor(TOOLBAR, SEPARATOR, palette.getColor(modAntracite, Minus40));
    putColor(TOOLBAR, BORDER, palette.getColor(modAntracite, Minus40));
    // The zoom gadget border is the one toolbar entry on the Plus40 side of modAntracite; the
    // other toolbar lines use Minus40.
    putColor(TOOLBAR, ZOOM_GADGET_BORDER, palette.getColor(modAntracite, Plus40));
    // Header bar and sidebar share modGraphite Base with white text. DIALOG_HEADER and the default
    // face of SIDEBAR_BUTTON and HEADERBAR_BUTTON use the same shade, so changing it here alone
    // makes those parts stop matching.
    putColor(HEADERBAR, BACKGROUND, palette.getColor(modGraphite, Base));
    putColor(HEADERBAR, TEXT, Color.WHITE);
    putColor(SIDEBAR, BACKGROUND, palette.getColor(modGraphite, Base));
    putColor(SIDEBAR, TEXT, Color.WHITE);
    // The sidebar title uses modClear Base, modGraphite Plus60 and modGraphite Minus60, the same
    // three colours that GENERAL_TABLE uses for its header background, text and border.
    putColor(SIDEBAR_TITLE, BACKGROUND, palette.getColor(modClear, Base));
    putColor(SIDEBAR_TITLE, TEXT, palette.getColor(modGraphite, Plus60));
    putColor(SIDEBAR_TITLE, BORDER, palette.getColor(modGraphite, Minus60));

    // Written straight after the sidebar area; the default, rollover and disabled faces of these
    // buttons equal the sidebar background set above.
    defineSidebarButtonStyles();

    putColor(NOTE, BACKGROUND, palette.getColor(modAntracite, Minus40));
    putColor(NOTE, TEXT, Color.WHITE);
    // CAPTION, STATUS_BAR and KURSLISTE_TOOLBAR backgrounds all use modAntracite Minus80, which is
    // also the default and disabled face of STATUS_BAR_BUTTON.
    putColor(CAPTION, BACKGROUND, palette.getColor(modAntracite, Minus80));
    putColor(CAPTION, TEXT, palette.getColor(modAntracite, Minus40));
    putColor(STATUS_BAR, BACKGROUND, palette.getColor(modAntracite, Minus80));
    putColor(STATUS_BAR, TEXT, palette.getColor(modGraphite, Plus40));

    // Status-bar buttons follow the status-bar area; their default text uses modGraphite Plus40,
    // the same as STATUS_BAR TEXT.
    defineStatusBarButtonStyles();

    // Frame border and document background share modGraphite Minus60, the shade also used for most
    // button and table borders below.
    putColor(FRAME_BORDER, BORDER, palette.getColor(modGraphite, Minus60));
    putColor(DOCUMENT, BACKGROUND, palette.getColor(modGraphite, Minus60));
    // The three checker icons keep their single colour under BUTTON_DEFAULT. Error and OK use
    // modRed Base and riagGreen Base, the same shades as DELTA_BAD and DELTA_GOOD in the tax
    // amount field.
    putColor(TAX_CHECKER_ICON_HAS_ERRORS, BUTTON_DEFAULT, palette.getColor(modRed, Base));
    putColor(TAX_CHECKER_ICON_HAS_WARNINGS, BUTTON_DEFAULT, palette.getColor(modOrange, Base));
    putColor(TAX_CHECKER_ICON_OK, BUTTON_DEFAULT, palette.getColor(riagGreen, Base));
    // riagBlue Plus20 here matches the rollover text of TOOLBAR_BUTTON and of both tabbed panes.
    putColor(ATTCHMENTS_ICON_STATUS_BAR, BUTTON_DEFAULT, palette.getColor(riagBlue, Plus20));
    putColor(KURSLISTE_TOOLBAR_BUTTON, BUTTON_DEFAULT, palette.getColor(riagBlue, Plus20));
    putColor(KURSLISTE_TOOLBAR_BUTTON, TEXT, palette.getColor(riagBlue, Plus60));
    putColor(KURSLISTE_TOOLBAR, BACKGROUND, palette.getColor(modAntracite, Minus80));
    // Dialog footer and assistant toolbar are white like the window. The dialog header copies the
    // header bar pair, and the dialog content uses modClear Base.
    putColor(ASSISTANT_TOOLBAR, BACKGROUND, Color.WHITE);
    putColor(DIALOG_FOOTER, BACKGROUND, Color.WHITE);
    putColor(DIALOG_HEADER, BACKGROUND, palette.getColor(modGraphite, Base));
    putColor(DIALOG_HEADER, TEXT, Color.WHITE);
    putColor(DIALOG_CONTENT, BACKGROUND, palette.getColor(modClear, Base));
    putColor(POPUP_HEADER, TEXT, palette.getColor(modGraphite, Plus60));

    // Tabbed panes set only text colours per state and no state faces or borders; the selection
    // colour is riagBlue Base.
    putColor(TABBED_PANE, BACKGROUND, Color.WHITE);
    putColor(TABBED_PANE, SELECTION, palette.getColor(riagBlue, Base));
    putColor(TABBED_PANE, BORDER, palette.getColor(modGraphite, Minus60));
    putColor(TABBED_PANE, BUTTON_DEFAULT_TEXT, palette.getColor(modGraphite, Base));
    putColor(TABBED_PANE, BUTTON_ROLLOVER_TEXT, palette.getColor(riagBlue, Plus20));
    putColor(TABBED_PANE, BUTTON_PRESSED_TEXT, palette.getColor(modGraphite, Plus60));
    putColor(TABBED_PANE, BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus40));

    // The compact pane differs from TABBED_PANE in three text keys: default is modGraphite Plus80
    // instead of Base, pressed is riagBlue Base instead of modGraphite Plus60, and disabled is
    // modGraphite Minus60 instead of Minus40. Rollover is the same in both.
    putColor(TABBED_PANE_COMPACT, BACKGROUND, Color.WHITE);
    putColor(TABBED_PANE_COMPACT, SELECTION, palette.getColor(riagBlue, Base));
    putColor(TABBED_PANE_COMPACT, BORDER, palette.getColor(modGraphite, Minus60));
    putColor(TABBED_PANE_COMPACT, BUTTON_DEFAULT_TEXT, palette.getColor(modGraphite, Plus80));
    putColor(TABBED_PANE_COMPACT, BUTTON_ROLLOVER_TEXT, palette.getColor(riagBlue, Plus20));
    putColor(TABBED_PANE_COMPACT, BUTTON_PRESSED_TEXT, palette.getColor(riagBlue, Base));
    putColor(TABBED_PANE_COMPACT, BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus60));

    // Writes the FORM_TREE entries. Nothing in initColors reads an entry back, so moving a group
    // does not change another group's colours.
    checkResources();

    // Each call fills one resource. GENERAL_BUTTON is written by two calls in this sequence and
    // TOOLBAR_BUTTON by two others, each pair split into state keys and icon keys.
    defineGeneralTableStyles();
    defineGeneralListStyles();
    defineMenuStyles();
    defineGeneralButtonStyles();
    definePrimaryButtonStyles();
    defineToolbarButtonStyles();
    defineGeneralButtonIconStyles();
    defineToolbarButtonIconStyles();
    defineTaxAmountFieldStyles();
    defineHeaderbarButtonStyles();
    defineKurslisteDialogStyles();
  }

  /**
   * Fills FORM_TREE with exactly the six text, background, selection and hover colours that
   * GENERAL_LIST gets and that begin GENERAL_TABLE; a change meant for trees, lists and tables
   * must be made in all three methods.
   */
  private void checkResources() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(FORM_TREE);
    builder.putColor(TEXT, Color.BLACK);
    builder.putColor(BACKGROUND, Color.WHITE);
    // Selection and hover each pair a fill with a border one shade step away in the same colour:
    // riagBlue Minus80 fill with Minus60 border, and modAntraciteLight Minus60 fill with Minus40
    // border.
    builder.putColor(SELECTION, palette.getColor(riagBlue, Minus80));
    builder.putColor(SELECTION_BORDER, palette.getColor(riagBlue, Minus60));
    builder.putColor(HOOVER, palette.getColor(modAntraciteLight, Minus60));
    builder.putColor(HOOVER_BORDER, palette.getColor(modAntraciteLight, Minus40));
    // putColors(builder) at the end of every define method is the only place its builder is handed
    // to the theme; a key added after this call is not handed over.
    putColors(builder);
  }


//============================================
//==== define table / list styles ============
//============================================

  private void defineGeneralTableStyles() {
    // Starts with the same six row colours as GENERAL_LIST and FORM_TREE, then adds header
    // colours.
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(GENERAL_TABLE);
    builder.putColor(TEXT, Color.BLACK);
    builder.putColor(BACKGROUND, Color.WHITE);
    builder.putColor(SELECTION, palette.getColor(riagBlue, Minus80));
    builder.putColor(SELECTION_BORDER, palette.getColor(riagBlue, Minus60));
    builder.putColor(HOOVER, palette.getColor(modAntraciteLight, Minus60));
    builder.putColor(HOOVER_BORDER, palette.getColor(modAntraciteLight, Minus40));

    builder.putColor(HEADER_BACKGROUND, palette.getColor(modClear, Base));
    builder.putColor(HEADER_TEXT, palette.getColor(modGraphite, Plus60));
    builder.putColor(HEADER_BORDER, palette.getColor(modGraphite, Minus60));
    // The header border shadow is the only entry in this group not taken from the palette; it
    // comes from adjustBrightness on black with 0.1.
    builder.putColor(HEADER_BORDER_SHADOW, adjustBrightness(Color.BLACK, 0.1));
    builder.putColor(HEADER_SEPARATOR, palette.getColor(modGraphite, Minus40));

    putColors(builder);
  }

  /**
   * Same six keys and values as FORM_TREE, with no header entries.
   */
  private void defineGeneralListStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(GENERAL_LIST);
    builder.putColor(TEXT, Color.BLACK);
    builder.putColor(BACKGROUND, Color.WHITE);
    builder.putColor(SELECTION, palette.getColor(riagBlue, Minus80));
    builder.putColor(SELECTION_BORDER, palette.getColor(riagBlue, Minus60));
    builder.putColor(HOOVER, palette.getColor(modAntraciteLight, Minus60));
    builder.putColor(HOOVER_BORDER, palette.getColor(modAntraciteLight, Minus40));
    putColors(builder);
  }

//============================================
//===== define button / menu styles ==========
//============================================

  private void defineGeneralButtonStyles() {
    // Fills default, rollover, pressed and disabled states with face, text, border and shadow
    // keys, plus focus border and outer glow. Disabled has no drop-shadow key. The icon keys for
    // this resource are written separately in defineGeneralButtonIconStyles.
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(GENERAL_BUTTON);

    builder.putColor(BUTTON_DEFAULT, palette.getColor(modClear, Base));
    builder.putColor(BUTTON_DEFAULT_TEXT, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_DEFAULT_BORDER, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_DEFAULT_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_DEFAULT_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.1));
    builder.putColor(BUTTON_DEFAULT_TEXT_SHADOW, adjustBrightness(Color.WHITE, 0.2));

    // On rollover the face takes modGraphite Minus60, the shade of the default border, while the
    // text stays modGraphite Base.
    builder.putColor(BUTTON_ROLLOVER, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_ROLLOVER_TEXT, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_ROLLOVER_BORDER, palette.getColor(modAntracite, Minus80));
    builder.putColor(BUTTON_ROLLOVER_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_ROLLOVER_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.1));
    builder.putColor(BUTTON_ROLLOVER_TEXT_SHADOW, adjustBrightness(Color.WHITE, 0.2));

    // In pressed state the inner shadow switches from adjustBrightness on white to
    // adjustBrightness on black, both with 0.2; the default, rollover and disabled states keep the
    // white-based value.
    builder.putColor(BUTTON_PRESSED, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_TEXT, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_PRESSED_BORDER, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_PRESSED_INNER_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_PRESSED_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.1));
    builder.putColor(BUTTON_PRESSED_TEXT_SHADOW, adjustBrightness(Color.WHITE, 0.2));


    builder.putColor(BUTTON_DISABLED, palette.getColor(modClear, Base));
    builder.putColor(BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus40));
    builder.putColor(BUTTON_DISABLED_BORDER, palette.getColor(modGraphite, Minus80));
    builder.putColor(BUTTON_DISABLED_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    // The disabled text shadow is derived from the disabled text colour, modGraphite Minus40, so
    // changing one without the other breaks the pairing.
    builder.putColor(BUTTON_DISABLED_TEXT_SHADOW, adjustBrightness(palette.getColor(modGraphite, Minus40), 0.2));

    // The focus pair is riagBlue Base for the border plus adjustBrightness(riagBlue Base, 0.4) for
    // the glow. Every button group that sets focus keys uses this pair, except TOOLBAR_BUTTON,
    // whose border is riagBlue Minus20.
    builder.putColor(BUTTON_FOCUSED_BORDER, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_FOCUSED_OUTER_GLOW, adjustBrightness(palette.getColor(riagBlue, Base), 0.4));

    putColors(builder);
  }

  /**
   * Keeps white text in every active state and puts black-based text shadows under it. Each
   * state's border is one riagBlue step above its face: Base with a Plus20 border, Plus20 with
   * Plus40 on rollover, and Minus20 with Base when pressed.
   */
  private void definePrimaryButtonStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(PRIMARY_BUTTON);

    builder.putColor(BUTTON_DEFAULT, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_DEFAULT_TEXT, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_BORDER, palette.getColor(riagBlue, Plus20));
    builder.putColor(BUTTON_DEFAULT_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_DEFAULT_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_DEFAULT_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_ROLLOVER, palette.getColor(riagBlue, Plus20));
    builder.putColor(BUTTON_ROLLOVER_TEXT, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_BORDER, palette.getColor(riagBlue, Plus40));
    builder.putColor(BUTTON_ROLLOVER_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_ROLLOVER_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_ROLLOVER_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_PRESSED, palette.getColor(riagBlue, Minus20));
    builder.putColor(BUTTON_PRESSED_TEXT, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_BORDER, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_PRESSED_INNER_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_PRESSED_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_PRESSED_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    // The disabled state repeats GENERAL_BUTTON's disabled colours, but there is no disabled
    // inner-shadow key here.
    builder.putColor(BUTTON_DISABLED, palette.getColor(modClear, Base));
    builder.putColor(BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus40));
    builder.putColor(BUTTON_DISABLED_BORDER, palette.getColor(modGraphite, Minus80));
    builder.putColor(BUTTON_DISABLED_TEXT_SHADOW, adjustBrightness(palette.getColor(modGraphite, Minus40), 0.2));

    builder.putColor(BUTTON_FOCUSED_BORDER, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_FOCUSED_OUTER_GLOW, adjustBrightness(palette.getColor(riagBlue, Base), 0.4));

    putColors(builder);
  }

  /**
   * Uses ICON keys instead of TEXT keys for the four states. The face stays modGraphite Base in
   * default, rollover and disabled, so those states are told apart mainly by icon colour and
   * border; only pressed moves the face to modGraphite Plus40.
   */
  private void defineSidebarButtonStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(SIDEBAR_BUTTON);

    builder.putColor(BUTTON_DEFAULT, palette.getColor(modGraphite, Base));
    // The default icon is adjustBrightness on white with 0.8, while rollover and pressed use plain
    // white.
    builder.putColor(BUTTON_DEFAULT_ICON, adjustBrightness(Color.WHITE, 0.8));
    builder.putColor(BUTTON_DEFAULT_BORDER, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_DEFAULT_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_DEFAULT_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_DEFAULT_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_ROLLOVER, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_ROLLOVER_ICON, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_BORDER, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_ROLLOVER_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_ROLLOVER_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_ROLLOVER_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_PRESSED, palette.getColor(modGraphite, Plus40));
    builder.putColor(BUTTON_PRESSED_ICON, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_BORDER, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_PRESSED_INNER_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    // The pressed drop shadow is white-based with 0.1, unlike the black-based 0.2 of default and
    // rollover; HEADERBAR_BUTTON does the same.
    builder.putColor(BUTTON_PRESSED_DROP_SHADOW, adjustBrightness(Color.WHITE, 0.1));
    builder.putColor(BUTTON_PRESSED_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_DISABLED, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_DISABLED_ICON, palette.getColor(modGraphite, Minus20));
    builder.putColor(BUTTON_DISABLED_BORDER, palette.getColor(modGraphite, Plus20));
    // The disabled text shadow is plain modGraphite Base, equal to the disabled face.
    builder.putColor(BUTTON_DISABLED_TEXT_SHADOW, palette.getColor(modGraphite, Base));

    builder.putColor(BUTTON_FOCUSED_BORDER, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_FOCUSED_OUTER_GLOW, adjustBrightness(palette.getColor(riagBlue, Base), 0.4));

    putColors(builder);
  }

  /**
   * Every face, border and shadow key is plain white, matching the white TOOLBAR background, so
   * across states only the text changes: modAntracite Plus20, then riagBlue Plus20 on rollover,
   * riagBlue Minus20 pressed and modGraphite Minus60 disabled.
   */
  private void defineToolbarButtonStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(TOOLBAR_BUTTON);

    builder.putColor(BUTTON_DEFAULT, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_TEXT, palette.getColor(modAntracite, Plus20));
    builder.putColor(BUTTON_DEFAULT_BORDER, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_INNER_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_DROP_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_TEXT_SHADOW, Color.WHITE);

    builder.putColor(BUTTON_ROLLOVER, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_TEXT, palette.getColor(riagBlue, Plus20));
    builder.putColor(BUTTON_ROLLOVER_BORDER, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_INNER_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_DROP_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_TEXT_SHADOW, Color.WHITE);

    builder.putColor(BUTTON_PRESSED, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_TEXT, palette.getColor(riagBlue, Minus20));
    builder.putColor(BUTTON_PRESSED_BORDER, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_INNER_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_DROP_SHADOW, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_TEXT_SHADOW, Color.WHITE);

    builder.putColor(BUTTON_DISABLED, Color.WHITE);
    builder.putColor(BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_DISABLED_BORDER, Color.WHITE);
    builder.putColor(BUTTON_DISABLED_TEXT_SHADOW, Color.WHITE);

    // The focus border is riagBlue Minus20, the pressed text shade, while the glow is still
    // derived from riagBlue Base like the other groups.
    builder.putColor(BUTTON_FOCUSED_BORDER, palette.getColor(riagBlue, Minus20));
    builder.putColor(BUTTON_FOCUSED_OUTER_GLOW, adjustBrightness(palette.getColor(riagBlue, Base), 0.4));

    putColors(builder);
  }


  /**
   * Like SIDEBAR_BUTTON, the face stays on modGraphite Base for default and rollover, but this
   * group uses TEXT keys and white text. The rollover inner shadow is already black-based here,
   * whereas GENERAL_BUTTON and PRIMARY_BUTTON switch only when pressed.
   */
  private void defineHeaderbarButtonStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(HEADERBAR_BUTTON);

    builder.putColor(BUTTON_DEFAULT, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_DEFAULT_TEXT, Color.WHITE);
    builder.putColor(BUTTON_DEFAULT_BORDER, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_DEFAULT_INNER_SHADOW, adjustBrightness(Color.WHITE, 0.2));
    builder.putColor(BUTTON_DEFAULT_DROP_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_DEFAULT_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    builder.putColor(BUTTON_ROLLOVER, palette.getColor(modGraphite, Base));
    builder.putColor(BUTTON_ROLLOVER_TEXT, Color.WHITE);
    builder.putColor(BUTTON_ROLLOVER_BORDER, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_ROLLOVER_INNER_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_ROLLOVER_DROP_SHADOW, adjustBrightness(Color.WHITE, 0.1));
    builder.putColor(BUTTON_ROLLOVER_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));

    // The pressed face and its border are both modGraphite Plus20, so the border does not stand
    // out from the face in this state.
    builder.putColor(BUTTON_PRESSED, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_PRESSED_TEXT, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_BORDER, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_PRESSED_INNER_SHADOW, adjustBrightness(Color.BLACK, 0.2));
    builder.putColor(BUTTON_PRESSED_DROP_SHADOW, adjustBrightness(Color.WHITE, 0.1));
    builder.putColor(BUTTON_PRESSED_TEXT_SHADOW, adjustBrightness(Color.BLACK, 0.2));


    // The disabled face is modClear Base, not the modGraphite Base of the sidebar buttons, with a
    // modGraphite Plus20 border.
    builder.putColor(BUTTON_DISABLED, palette.getColor(modClear, Base));
    builder.putColor(BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus40));
    builder.putColor(BUTTON_DISABLED_BORDER, palette.getColor(modGraphite, Plus20));
    builder.putColor(BUTTON_DISABLED_TEXT_SHADOW, adjustBrightness(palette.getColor(modGraphite, Minus40), 0.2));

    builder.putColor(BUTTON_FOCUSED_BORDER, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_FOCUSED_OUTER_GLOW, adjustBrightness(palette.getColor(riagBlue, Base), 0.4));

    putColors(builder);
  }

  /**
   * Sets only face, text and border for each state, with no shadow or focus keys. Default and
   * disabled have the same face and border, modAntracite Minus80, and differ only in text, Plus40
   * against Minus20 of modGraphite.
   */
  private void defineStatusBarButtonStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(STATUS_BAR_BUTTON);

    builder.putColor(BUTTON_DEFAULT, palette.getColor(modAntracite, Minus80));
    builder.putColor(BUTTON_DEFAULT_TEXT, palette.getColor(modGraphite, Plus40));
    builder.putColor(BUTTON_DEFAULT_BORDER, palette.getColor(modAntracite, Minus80));

    // Rollover moves the face to modClear Base and pressed to white, each with its own border
    // shade.
    builder.putColor(BUTTON_ROLLOVER, palette.getColor(modClear, Base));
    builder.putColor(BUTTON_ROLLOVER_TEXT, palette.getColor(modGraphite, Plus60));
    builder.putColor(BUTTON_ROLLOVER_BORDER, palette.getColor(modAntracite, Minus60));

    builder.putColor(BUTTON_PRESSED, Color.WHITE);
    builder.putColor(BUTTON_PRESSED_TEXT, palette.getColor(modGraphite, Plus60));
    builder.putColor(BUTTON_PRESSED_BORDER, palette.getColor(modGraphite, Minus40));

    builder.putColor(BUTTON_DISABLED, palette.getColor(modAntracite, Minus80));
    builder.putColor(BUTTON_DISABLED_TEXT, palette.getColor(modGraphite, Minus20));
    builder.putColor(BUTTON_DISABLED_BORDER, palette.getColor(modAntracite, Minus80));

    putColors(builder);
  }


  /**
   * TEXT_SHADOW repeats adjustBrightness(white, 0.8), the value used for the default sidebar icon
   * and the bottom toolbar icon shadows. The delta colours match the tax checker error and OK
   * icons.
   */
  private void defineTaxAmountFieldStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(TAX_AMOUNT_FIELD);

    builder.putColor(TITLE, palette.getColor(modAntracite, Plus40));
    builder.putColor(TEXT, palette.getColor(modGraphite, Plus40));
    builder.putColor(TEXT_SHADOW, adjustBrightness(Color.WHITE, 0.8));
    builder.putColor(DELTA_GOOD, palette.getColor(riagGreen, Base));
    builder.putColor(DELTA_BAD, palette.getColor(modRed, Base));

    putColors(builder);
  }


  /**
   * Writes MENU in two ways: the four base entries go directly through putColor, and the per-state
   * MENU_ keys are collected in the builder and handed over at the end. Separator and border use
   * modAntracite Minus40, as the toolbar does.
   */
  private void defineMenuStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(MENU);

    putColor(MENU, BACKGROUND, Color.WHITE);
    putColor(MENU, TEXT, Color.BLACK);
    putColor(MENU, SEPARATOR, palette.getColor(modAntracite, Minus40));
    putColor(MENU, BORDER, palette.getColor(modAntracite, Minus40));

    // Default and disabled share the modClear Minus60 background and differ only in text, black
    // against modGraphite Minus40.
    builder.putColor(MENU_DEFAULT_BACK, palette.getColor(modClear, Minus60));
    builder.putColor(MENU_DEFAULT_TEXT, Color.BLACK);

    // Rollover draws on modAntraciteLight and pressed on riagBlue, the same colour families as
    // list hover and selection, but one step further: rollover Minus80 with Minus60 border,
    // pressed Minus90 with Minus80 border.
    builder.putColor(MENU_ROLLOVER_BACK, palette.getColor(modAntraciteLight, Minus80));
    builder.putColor(MENU_ROLLOVER_BACK_BORDER, palette.getColor(modAntraciteLight, Minus60));
    builder.putColor(MENU_ROLLOVER_TEXT, Color.BLACK);

    builder.putColor(MENU_PRESSED_BACK, palette.getColor(riagBlue, Minus90));
    builder.putColor(MENU_PRESSED_BACK_BORDER, palette.getColor(riagBlue, Minus80));
    builder.putColor(MENU_PRESSED_TEXT, Color.BLACK);

    builder.putColor(MENU_DISABLED_BACK, palette.getColor(modClear, Minus60));
    builder.putColor(MENU_DISABLED_TEXT, palette.getColor(modGraphite, Minus40));

    putColors(builder);
  }

  /**
   * Gilt für: Kursliste Dialog
   */
  private void defineKurslisteDialogStyles() {
    // Sets only two keys on KURSLISTE_DIALOG, both from modAntraciteLight: Minus90 for the gray
    // panel and Minus70 for the table header.
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(KURSLISTE_DIALOG);

    builder.putColor(PANEL_GRAY_BACKGROUND, palette.getColor(modAntraciteLight, Minus90));
    builder.putColor(TABLE_HEADER_BACKGROUND, palette.getColor(modAntraciteLight, Minus70));

    putColors(builder);
  }

  /**
   * For each state, the icon shadow is ColorUtils.scaleBrightness of the icon colour with 0.5, so
   * an icon shade change must be repeated in its shadow line. For example, rollover uses riagBlue
   * Base for the icon and scaleBrightness(riagBlue Base, 0.5) for its shadow. The bottom shadow is
   * adjustBrightness(white, 0.8) in every state.
   */
  private void defineToolbarButtonIconStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(TOOLBAR_BUTTON);
    // The default icon is modAntracite Plus40 while the default toolbar text is Plus20. In pressed
    // and disabled states, icon and text share riagBlue Minus20 and modGraphite Minus60.
    builder.putColor(BUTTON_DEFAULT_ICON, palette.getColor(modAntracite, Plus40));
    builder.putColor(BUTTON_DEFAULT_ICON_SHADOW, ColorUtils.scaleBrightness(palette.getColor(modAntracite, Plus40), 0.5));
    builder.putColor(BUTTON_DEFAULT_ICON_SHADOW_BOTTOM, adjustBrightness(Color.WHITE, 0.8));

    builder.putColor(BUTTON_ROLLOVER_ICON, palette.getColor(riagBlue, Base));
    builder.putColor(BUTTON_ROLLOVER_ICON_SHADOW, ColorUtils.scaleBrightness(palette.getColor(riagBlue, Base), 0.5));
    builder.putColor(BUTTON_ROLLOVER_ICON_SHADOW_BOTTOM, adjustBrightness(Color.WHITE, 0.8));

    builder.putColor(BUTTON_PRESSED_ICON, palette.getColor(riagBlue, Minus20));
    builder.putColor(BUTTON_PRESSED_ICON_SHADOW, ColorUtils.scaleBrightness(palette.getColor(riagBlue, Minus20), 0.5));
    builder.putColor(BUTTON_PRESSED_ICON_SHADOW_BOTTOM, adjustBrightness(Color.WHITE, 0.8));


    builder.putColor(BUTTON_DISABLED_ICON, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_DISABLED_ICON_SHADOW, ColorUtils.scaleBrightness(palette.getColor(modGraphite, Minus60), 0.5));
    builder.putColor(BUTTON_DISABLED_ICON_SHADOW_BOTTOM, adjustBrightness(Color.WHITE, 0.8));

    putColors(builder);
  }

  /**
   * None of these icon keys is set by defineGeneralButtonStyles, which fills the same
   * GENERAL_BUTTON resource. Unlike the toolbar icons, every shadow here is the same
   * adjustBrightness(white, 0.4) and does not depend on the icon colour.
   */
  private void defineGeneralButtonIconStyles() {
    ColorPalette palette = ColorPalette.getInstance();
    ThemeBuilder builder = new ThemeBuilder(GENERAL_BUTTON);
    builder.putColor(BUTTON_DEFAULT_ICON, palette.getColor(modAntracite, Plus20));
    builder.putColor(BUTTON_DEFAULT_ICON_SHADOW, adjustBrightness(Color.WHITE, 0.4));

    // Rollover and pressed icons reuse riagBlue Plus20 and Minus20, the rollover and pressed text
    // shades of TOOLBAR_BUTTON.
    builder.putColor(BUTTON_ROLLOVER_ICON, palette.getColor(riagBlue, Plus20));
    builder.putColor(BUTTON_ROLLOVER_ICON_SHADOW, adjustBrightness(Color.WHITE, 0.4));

    builder.putColor(BUTTON_PRESSED_ICON, palette.getColor(riagBlue, Minus20));
    builder.putColor(BUTTON_PRESSED_ICON_SHADOW, adjustBrightness(Color.WHITE, 0.4));


    builder.putColor(BUTTON_DISABLED_ICON, palette.getColor(modGraphite, Minus60));
    builder.putColor(BUTTON_DISABLED_ICON_SHADOW, adjustBrightness(Color.WHITE, 0.4));

    putColors(builder);
  }

}
