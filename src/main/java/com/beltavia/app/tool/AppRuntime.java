/*
 * Static runtime helpers for the desktop application. The stored ProductInfo names the
 * per-application Preferences node, which keeps the user's language; setApplication and
 * loadUserLocale turn that value back into the default Locale. closeAllFrames saves the state of
 * BaseFrame windows, disposes every frame and may exit the JVM. getMainFrame finds a JFrame
 * starting from the focused window. The rest are small platform helpers: Java and OS version
 * checks, closing the splash, a beep and garbage collection. setApplication must run before any
 * call that reads application preferences.
 */
package com.beltavia.app.tool;

import com.jgoodies.splash.Splash;
import com.jgoodies.util.Utilities;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import unnamed.AppConfig;
import unnamed.BaseFrame;
import unnamed.PdfGraphics2D;

/**
 * Implementierung der wichtigsten funktionen des Application Runtimes.
 * 
 */
public final class AppRuntime {
	private static final Logger logger = Logger.getLogger(AppRuntime.class.getName());

	/**
	 * Current product, null until setApplication is called; getAppPreferences dereferences it, so
	 * a call before that fails.
	 */
	private static ProductInfo application;

	/**
	 * Ensures no instantiation from the outside.
	 */
	private AppRuntime() {
	}

	
	public static ProductInfo getApplication() {
		return application;
	}

	public static void setApplication(ProductInfo _application) {
		application = _application;
		// The field is assigned first because loadUserLocale reads preferences through
		// getApplication(). The user locale is restored only when a config exists and isShared()
		// is true.
		if (_application != null && AppConfig.getInstance() != null) {
			if (AppConfig.getInstance().isShared()) {
				loadUserLocale();
			}
		}
	}

	/**
	 * Gibt den User Preference Zweig der Application eines Application zurück.
	 * 
	 * @return application User preferences.
	 */
	public static Preferences getAppPreferences() {
		// A child of the user root named by the product's short name, so each product keeps its
		// own settings.
		return Preferences.userRoot().node(getApplication().getShortName());
	}

	/**
	 * Gibt den User Preference Zweig des Common_Code Moduls zurück.
	 * 
	 * @return application User preferences.
	 */
	public static Preferences getModulePreferences() {
		// A fixed node, the same for every application.
		return Preferences.userRoot().node("ch.ringler.tax.applications.module");
	}

	/**
	 * Closes all open main frames.
	 */
	public static void closeAllFrames() {
		Frame frame;
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			frame = frames[i];
			if (frame instanceof BaseFrame) {
				// A failure to save one frame's state is logged and the loop goes on, so every
				// frame is still hidden and disposed.
				try {
					((BaseFrame) frame).saveWindowState();
				} catch (Exception e) {
					logger.log(Level.WARNING, "Can't store state for " + frame, e);
				}
			}
			frame.setVisible(false);
			frame.dispose();
			frame = null;
		}
		// The JVM exits only when Utilities.systemExitAllowed() agrees; otherwise the method
		// returns with all frames disposed.
		if (Utilities.systemExitAllowed()) {
			System.exit(0);
		}
	}

	

	public static boolean isJava7OrLater() {
		// Plain string comparison of the version property: for "1.8", "1.7" sorts before it, so
		// the result is true.
		return "1.7".compareTo(System.getProperty("java.specification.version")) <= 0;
	}

	public static boolean isJava6OrLater() {
		return "1.6".compareTo(System.getProperty("java.specification.version")) <= 0;
	}

	public static void replaceFontDefaults() {
		// Fonts are replaced only on runtimes older than 1.6; later ones return at once.
		if (isJava6OrLater()) {
			return;
		}

		Enumeration keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			if (value instanceof FontUIResource) {
				FontUIResource f = (FontUIResource) value;
				// Each FontUIResource default becomes SansSerif with the same style and size.
				UIManager.put(key, new FontUIResource(new Font("SansSerif", f.getStyle(), f.getSize())));
			}
		}
	}

	/**
	 * Lade allfällige benutzer Locale.
	 */
	public static void loadUserLocale() {
		String userLanguage = AppRuntime.getAppPreferences().get("state.userLanguage", "");

		// The stored value is "language" or "language_COUNTRY". "de_CH" gives Locale("de", "CH");
		// "fr" keeps the current default country. An empty value leaves the locale untouched.
		if (userLanguage.length() > 0) {
			try {
				String[] args = userLanguage.split("_");
				String language = args[0];
				String country = Locale.getDefault().getCountry();
				if (args.length > 1) {
					if (args[1] != null) {
						country = args[1];
					}
				}
				Locale.setDefault(new Locale(language, country));
				replaceFontDefaults();
			} catch (Throwable e) {
				// an invalid stored language is ignored
			}
		}
	}

	public static void setUserLanguage(String value) {
		try {
			// The new value takes effect only when loadUserLocale runs again, for example through
			// setApplication.
			getAppPreferences().put("state.userLanguage", value);
		} catch (Throwable e) {
			logger.log(Level.WARNING, "Error storing User Language to preferences", e);
		}
	}

	public static String getUserLanguage() {
		return getAppPreferences().get("state.userLanguage", "");
	}

	public static boolean isCustomGraphics(Graphics grafik) {
		return grafik instanceof PdfGraphics2D;
	}

	/**
	 * Ensures the splash is closed.
	 */
	public static void closeSplash() {
		try {
			Splash.ensureClosed();
		} catch (Throwable e) {
			// fall back to hiding the splash window directly
			if (Splash.getProvider() != null && Splash.getProvider() instanceof Window) {
				((Window) Splash.getProvider()).hide();
			} else {
				logger.log(Level.WARNING, "failed to close splash", e);
			}
		} finally {
			// The provider is cleared in every case: after a normal close, after the window
			// fallback, or after logging.
			Splash.setProvider(null);
		}

	}
	/**
	 * Vista und Windows 7 erkennen.
	 */
	public static boolean isVistaOrLater() {
		String name = System.getProperty("os.name");
		String version = System.getProperty("os.version");
		// A name containing "Vista" in any case counts. Otherwise the major version decides: "6.1"
		// gives 6, so true; "5.1" gives 5, so false.
		if (StringUtils.containsIgnoreCase(name, "Vista")) {
			return true;
		}

		// Vista: 6.0, Windows 7=6.1!!
		try {
			if (Integer.parseInt(version.split("\\.")[0].trim()) >= 6) {
				return true;
			}
		} catch (NumberFormatException e) {
			// If the major part is not an integer, a string comparison with "6.0" decides.
			return version.compareToIgnoreCase("6.0") >= 0;
		}
		return false;
	}

	/**
	 * Beep
	 */
	public static void playBeep() {
		Toolkit.getDefaultToolkit().beep();
	}	

	/**
	 * gibt das JFrame object der Haupt-GUI zurück. Der object kann null sein, wenn
	 * es im moment keinen active kann.
	 */
	public static JFrame getMainFrame() {
		try {
			KeyboardFocusManager kmf = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			Component activeWindow = kmf.getActiveWindow();

			if (activeWindow instanceof JFrame) {
				return (JFrame) activeWindow;
			}
			
			if (activeWindow instanceof JDialog) {
				Component parent = activeWindow;
				// The walk starts at the dialog itself and climbs parents to the first JFrame;
				// with none found a warning is logged and null returned. Any other active window,
				// or none, also yields null.
				do {
					if (parent instanceof JFrame) {
						return (JFrame) parent;
					}
					parent = parent.getParent();
				} while (parent != null);
				logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to get main frame."));
				return null;
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "unexpected", e);
		}
		return null;
	}

	public static void collectGarbage() {
		System.gc();
		System.runFinalization();
		// The second collection can reclaim objects whose finalizers ran in between; all three
		// calls are only requests to the JVM.
		System.gc();
	}

}
