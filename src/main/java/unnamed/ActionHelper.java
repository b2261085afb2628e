package unnamed;

import com.jgoodies.util.Utilities;

import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * The ActionHelper provides access to the Action resource bundle and offers some convenience methods
 * to handle actions. Use it to set the resources of an action.
 * 
 */
public class ActionHelper {

  /** Logger instance */
  private static final Logger logger = Logger.getLogger(ActionHelper.class.getName());

  private ActionHelper() {}

  /**
   * Sets the values found in the resource bundle having the
   * action id at the beginning to the action.
   * 
   * <pre>
   * myAction.label = Reset Domicile                  
   * myAction.tooltip = Resets all inserted domicile information.
   * myAction.helptext = Clears the domicile table.   
   * myAction.icon = resetIcon                        
   * myAction.icon.menu = resetMenuIcon               
   * myAction.icon.gray = resetGrayIcon               
   * myAction.icon.big = resetBigIcon     
   * myAction.accelerator = shift pressed A           
   * </pre>
   * 
   * @param action the action to retrieve the values for.
   * @param actionId The id of the action
   */
  public static void applyActionProperties(final Action action, final String actionId) {
    // The label defaults to the action id itself when the bundle has no entry.
    final String labelKey = actionId + '.' + "label";
    final String label = getLocalizedString(labelKey, actionId);
    // A single '&' marks the mnemonic. "Re&set" gives the name "Reset", mnemonic index 2 and the
    // key code of 'S'.
    final int mnemonicIndex = findMnemonicIndex(label);
    final String name = removeMnemonicMarker(label, mnemonicIndex);
    final Integer mnemonicKey = getMnemonicKey(label, mnemonicIndex);
    // Stored as -1 when the label has no '&'.
    final Integer mnemonicIndexObj = new Integer(mnemonicIndex);

    final String shortLabelKey = actionId + '.' + "label" + ".short";
    final String shortName = getLocalizedString(shortLabelKey, actionId);

    final String commandLabelKey = actionId + '.' + "label" + ".command";
    final String commandName = getLocalizedString(commandLabelKey, actionId);
    // A missing accelerator gives null. An unparsable one is logged and also gives null.
    final KeyStroke accelerator = parseKeyStroke(actionId,
        getLocalizedString(actionId + '.' + "accelerator", null));
    // The tooltip defaults to the name without a trailing "...", so "Open..." becomes "Open".
    final String description = getLocalizedString(actionId + '.' + "tooltip", stripEllipsis(name));
    final String helpText = getLocalizedString(actionId + '.' + "helptext", name);
    final String iconName = getLocalizedString(actionId + '.' + "icon", null);
    // Each icon is loaded only when its key is present, otherwise it is null.
    final ImageIcon icon = null == iconName ? null : loadIcon(iconName);
    final String grayIconName = getLocalizedString(actionId + '.' + "icon.gray", null);
    final ImageIcon grayIcon = null == grayIconName ? null : loadIcon(grayIconName);
    final String menuIconName = getLocalizedString(actionId + '.' + "icon.menu", null);
    final ImageIcon menuIcon = null == menuIconName ? null : loadIcon(menuIconName);
    final String bigIconName = getLocalizedString(actionId + '.' + "icon.big", null);
    final ImageIcon bigIcon = null == bigIconName ? null : loadIcon(bigIconName);

    action.putValue("actionId", actionId);
    action.putValue(Action.NAME, name);
    action.putValue("shortName", shortName);
    action.putValue("commandName", commandName);
    action.putValue("mnemonicIndex", mnemonicIndexObj);
    action.putValue(Action.ACCELERATOR_KEY, accelerator);
    action.putValue(Action.SHORT_DESCRIPTION, description);
    action.putValue(Action.LONG_DESCRIPTION, helpText);
    action.putValue(Action.SMALL_ICON, icon);
    action.putValue("smallGrayIcon", grayIcon);
    action.putValue("smallMenuIcon", menuIcon);
    action.putValue("bigGenericIcon", bigIcon);
    // MNEMONIC_KEY is set only when a marker exists. Without one, any previous value on the action
    // is left as it is.
    if (mnemonicKey != null) {
      action.putValue(Action.MNEMONIC_KEY, mnemonicKey);
    }
  }

  /**
   * Finds and answers the index of the mnemonic '&' in the given text
   * or -1, if no '&' was found.
   */
  private static int findMnemonicIndex(final String text) {
    // Only the first '&' is treated as the marker.
    return text.indexOf('&');
  }

  /**
   * Removes the ampersand marking mnemonics.
   *
   * @param text      the text to be cleaned
   * @param markerIndex  the index of the mnemonic marker found in the text.
   *                     Used to build the resulting string more efficiently.
   */
  private static String removeMnemonicMarker(final String text, final int markerIndex) {
    if (markerIndex == -1) {
      return text;
    }
    // Drops exactly one character at the marker. "A&B" gives "AB".
    return text.substring(0, markerIndex) + text.substring(markerIndex + 1);
  }

  /**
   * Returns the mnemonic.
   * 
   * @param text the text to be parsed for a mnemonic.
   * @param markerIndex the mark index
   * @return the mnemonic key or null, if not defined.
   */
  private static Integer getMnemonicKey(final String text, final int markerIndex) {
    if (markerIndex == -1) {
      return null;
    }
    // Uses the character after the marker in upper case, which matches its key code. A label ending
    // in '&' has no such character and throws StringIndexOutOfBoundsException.
    return new Integer(Character.toUpperCase(text.charAt(markerIndex + 1)));
  }

  /**
   * Strips the trailing ellipsis if present.
   *
   * @param text  the text where to strip
   * @return the text without the trailing ellipsis
   */
  private static String stripEllipsis(final String text) {
    return text.endsWith("...")
            ? text.substring(0, text.length() - "...".length())
            : text;
  }

  /**
   * Loads and answers an ImageIcon for the given resource key.
   * 
   * @param resourceKey The key for an icon.
   * @return  the ImageIcon referenced by the resourceKey
   */
  private static ImageIcon loadIcon(final String resourceKey) {
    return Messages.getImageIcon(resourceKey);
  }

  /**
   * Parses the given key stroke of the action properties.
   * 
   * @param actionId the id of the action.
   * @param keyStrokeCode the key stroke as string.
   * 
   * @return the key stroke or null, if not defined or invalid.
   */
  private static KeyStroke parseKeyStroke(final String actionId, final String keyStrokeCode) {
    if (keyStrokeCode == null) {
      return null;
    }
    // KeyStroke.getKeyStroke returns null for a string it cannot parse, for example "shift pressed
    // A" parses but "foo" does not.
    final KeyStroke keyStroke = KeyStroke.getKeyStroke(keyStrokeCode);
    if (keyStroke == null) {
      logger.warning("Action " + actionId + " has an invalid accelerator " + keyStrokeCode);
    }
    return keyStroke;
  }

  /**
   * Returns a string from Action.properties.
   * 
   * @param key the key to look up
   * @param dflt the default string to return if key is not found.
   * @return the lookup value
   */
  public static String getLocalizedString(final String key, final String dflt) {
    String retValue;
    retValue = dflt;
    final String bundleName = "Action";
    // not yet initialized: use the fallback lookup
    if (AppConfig.isUninitialized()) {
      if (Messages.hasFallbackString(bundleName, key)) {
        final String lookupString = Messages.getFallbackString(bundleName, key);
        retValue = lookupString;
      }
    } else {
      // check if key exists
      if (Messages.hasString(bundleName, key)) {
        final String lookupString = Messages.getString(bundleName, key);
        retValue = lookupString;
      }
      // check if mac-specific key exists
      if (Utilities.IS_OS_MAC) {
        final String macSpecificKey = key + ".mac";
        if (Messages.hasString(bundleName, macSpecificKey)) {
          final String lookupString = Messages.getString(bundleName, macSpecificKey);
          retValue = lookupString;
        }
      }
    }
    // The default is returned when neither the key nor a Mac variant is found.
    return retValue;
  }
}
