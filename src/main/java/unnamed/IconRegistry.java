package unnamed;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The registry for all the icons. It maps icon types to icon classes and
 * icon names to icon types.
 */
public abstract class IconRegistry {
  private static final Logger logger = Logger.getLogger(IconRegistry.class.getName());

  /**
   * The map whose keys are the icon types and whose values are the icon classes.
   */
  private Map<IconName, Class<? extends BaseIcon>> iconClasses = new HashMap<IconName, Class<? extends BaseIcon>>();

  /**
   * The map whose keys are the icon names and whose values are the icon types.
   */
  private Map<String, IconName> nameIndex = new HashMap<String, IconName>();

  /**
   * Constructs a {@link IconRegistry} object.
   *
   */
  protected IconRegistry() {
    registerIcons();

    registerNames();

    // Only logs a warning for types with no registered class; construction still succeeds.
    checkMissingIcons();
  }

  private void checkMissingIcons() {
    for (IconName iconType : IconName.values()) {
      if (!iconClasses.containsKey(iconType))
        logger.log(Level.WARNING, "Missing icon resource: " + iconType);
    }
  }

  protected abstract void registerIcons();

  protected abstract void registerNames();

  /**
   * Registering the same type again replaces the earlier class.
   */
  protected final void registerIcon(final IconName iconType, final Class<? extends BaseIcon> iconClass) {
    iconClasses.put(iconType, iconClass);
  }

  protected final void registerName(final String name, final IconName iconType) {
    nameIndex.put(name, iconType);
  }

  /**
   * Creates an icon.
   *
   * @param type an icon type
   *
   * @return an icon
   */
  public final BaseIcon createIcon(final IconName type) {
    return createIcon(type, (Dimension) null);
  }

  public final BaseIcon createIcon(final IconName type, final Dimension dim) {
    // If a type is unregistered or its class cannot be created, instantiate returns null and this
    // method returns null, whether or not dim is given.
    final BaseIcon icon = instantiate(iconClasses.get(type));
    if (dim != null && icon != null)
      icon.setSize(dim);
    return icon;
  }

  public final IconName findIconType(final String name) {
    return nameIndex.get(name);
  }

  private BaseIcon instantiate(final Class<? extends BaseIcon> iconClass) {
    try {
      return iconClass.newInstance();
    } catch (final Exception ex) {
      logger.log(Level.WARNING, "unexpected", ex);
    }
    return null;
  }
}
