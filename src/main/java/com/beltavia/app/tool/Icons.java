/*
 * Loads two shared icons once, at class initialisation, by passing resource keys to IconLoader, so
 * callers reuse these constants.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

import javax.swing.ImageIcon;

import unnamed.IconLoader;

public final class Icons {
	private static final Logger logger = Logger.getLogger(Icons.class.getName());

	public static final ImageIcon REQUIRED_FIELD_ICON = IconLoader.loadIcon("required_field.icon");

	public static final ImageIcon EMPTY_MENU_ICON = IconLoader.loadIcon("empty_menu.icon");
}
