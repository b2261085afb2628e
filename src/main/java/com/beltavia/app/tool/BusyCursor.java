package com.beltavia.app.tool;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.util.logging.Logger;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import unnamed.BaseDialog;
import unnamed.FrameSplashProvider;
import unnamed.MainFrame;
import unnamed.SplashPanel;

/**
 * This class supports a busy cursor for a single JFrame, a JApplet or a
 * JDialog.
 */
public final class BusyCursor {
    static final Logger logger = Logger.getLogger(BusyCursor.class.getName());
	
	/**
	 * Nesting counters shared across all windows of each kind, not kept per window.
	 */
	private static int dialogBusyCount = 0;
	private static int frameBusyCount = 0;
	private static int appletBusyCount = 0;

	private static final String CLOSE_OPERATION_KEY = "BusyCursor.closeOperation";

	/**
	 * Shows a busy cursor on the main frame. Mouse input is prevented and the
	 * cursor is set to the system defined wait cursor.
	 */
	public static void showBusyCursorOnMainFrame() {
		showBusyCursor(AppRuntime.getMainFrame());
	}

	/**
	 * Hides the busy cursor on the currently active main frame and sets the
	 * default cursor.
	 */
	public static void hideBusyCursorOnMainFrame() {
		// Hiding is skipped while the main frame's glass pane is a splash, matching
		// applyBusyCursor, which shows nothing then.
		if (canShowGlassPane()) {
			JFrame mainFrame = AppRuntime.getMainFrame();
			if (mainFrame != null) {
				hideBusyCursor(mainFrame);
			} else {
				// no active main frame: hide on every main frame
				Frame[] frames = Frame.getFrames();
				for (Frame frame : frames) {
					if (frame instanceof MainFrame) {
						hideBusyCursor(frame);
					}
				}
			}
		}
	}

	/**
	 * We show glass pane only if Main Frame does not use embedded splash screen.
	 * 
	 */
	private static boolean canShowGlassPane() {
		Component splashPanel = null;
		if (AppRuntime.getMainFrame() != null) {
			splashPanel = AppRuntime.getMainFrame().getGlassPane();
			// The cast to Object allows an instanceof test against a type that may not be a
			// Component.
			if ((Object) splashPanel instanceof FrameSplashProvider || splashPanel instanceof SplashPanel) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows a busy cursor on a {@link Frame frame}, {@link Dialog dialog} or
	 * {@link Applet applet}. Mouse input is prevented and the cursor is set to the
	 * system defined wait cursor.
	 * <p>
	 * Note that this method can be called from any thread, not necessarily from the
	 * event dispatch thread.
	 * 
	 * @param component
	 *            the component to display the busy cursor on; should be a frame,
	 *            dialog or applet
	 * @see #hideBusyCursor(Component)
	 */
	public static void showBusyCursor(final Component component) {
		if (SwingUtilities.isEventDispatchThread()) {
			applyBusyCursor(component);
		} else {
			// Off the event dispatch thread the work is queued, so the cursor appears some time
			// after this call returns.
			SwingUtilities.invokeLater(new ShowBusyCursorTask(component));
		}
	}

	/**
	 * Shows a busy cursor on a {@link Frame frame}, {@link Dialog dialog} or
	 * {@link Applet applet}. Mouse input is prevented and the cursor is set to the
	 * system defined wait cursor.
	 * <p>
	 * Note that this method can only be called from the event dispatch thread.
	 * 
	 * @param component
	 *            the component to display the busy cursor on; should be a frame,
	 *            dialog or applet
	 * @see #hideBusyCursor(Component)
	 */
	static void applyBusyCursor(Component component) {
		// While a splash glass pane is showing, nothing is applied and the counters stay
		// unchanged, but a later hide still decrements them.
		if (canShowGlassPane()) {
			if (component instanceof JDialog) {
				dialogBusyCount++;
				JDialog dialog = (JDialog) component;
				if (dialog instanceof BaseDialog) {
					((BaseDialog) dialog).setCloseAllowed(false);
				}
				// Closing the window is blocked while busy. removeBusyCursor restores the
				// close operation.
				if (dialog.getRootPane().getClientProperty(CLOSE_OPERATION_KEY) == null) {
					dialog.getRootPane().putClientProperty(CLOSE_OPERATION_KEY, Integer.valueOf(dialog.getDefaultCloseOperation()));
				}
				dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Any existing glass pane is replaced and is not restored when the cursor is
				// hidden.
				dialog.setGlassPane(new BusyGlassPane());
				dialog.getGlassPane().setVisible(true);
			} else if (component instanceof JFrame) {
				frameBusyCount++;
				JFrame frame = (JFrame) component;
				if (frame.getRootPane().getClientProperty(CLOSE_OPERATION_KEY) == null) {
					frame.getRootPane().putClientProperty(CLOSE_OPERATION_KEY, Integer.valueOf(frame.getDefaultCloseOperation()));
				}
				frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				frame.setGlassPane(new BusyGlassPane());
				frame.getGlassPane().setVisible(true);
			} else if (component instanceof JApplet) {
				appletBusyCount++;
				JApplet applet = (JApplet) component;
				applet.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				applet.setGlassPane(new BusyGlassPane());
				applet.getGlassPane().setVisible(true);
			}
		}
	}

	/**
	 * Hides the busy cursor on a {@link Frame frame}, {@link Dialog dialog} or
	 * {@link Applet applet} and sets the system default cursor.
	 * <p>
	 * Note that this method can be called from any thread, not necessarily from the
	 * event dispatch thread.
	 * 
	 * @param component
	 *            the component to display the busy cursor on; should be a frame,
	 *            dialog or applet
	 * @see #showBusyCursor(Component)
	 */
	public static void hideBusyCursor(final Component component) {
		if (SwingUtilities.isEventDispatchThread()) {
			removeBusyCursor(component);
		} else {
			SwingUtilities.invokeLater(new HideBusyCursorTask(component));
		}
	}

	/**
	 * Hides the busy cursor on a {@link Frame frame}, {@link Dialog dialog} or
	 * {@link Applet applet} and sets the system default cursor.
	 * <p>
	 * Note that this method can only be called from the event dispatch thread.
	 * 
	 * @param component
	 *            the component to display the busy cursor on; should be a frame,
	 *            dialog or applet
	 * @see #showBusyCursor(Component)
	 */
	static void removeBusyCursor(final Component component) {
		if (component instanceof JDialog) {
			// Only the last matching hide restores the window; extra hides clamp the count at zero
			// instead of going negative.
			if (--dialogBusyCount <= 0) {
				dialogBusyCount = 0;
				JDialog dialog = (JDialog) component;
				if (dialog instanceof BaseDialog) {
					((BaseDialog) dialog).setCloseAllowed(true);
				}
				dialog.getGlassPane().setVisible(false);
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				Object closeOperation = dialog.getRootPane().getClientProperty(CLOSE_OPERATION_KEY);
				if (closeOperation instanceof Integer) {
					dialog.setDefaultCloseOperation(((Integer) closeOperation).intValue());
					dialog.getRootPane().putClientProperty(CLOSE_OPERATION_KEY, null);
				}
			}
		} else if (component instanceof JFrame) {
			if (--frameBusyCount <= 0) {
				frameBusyCount = 0;
				JFrame frame = (JFrame) component;
				frame.getGlassPane().setVisible(false);
				frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				Object closeOperation = frame.getRootPane().getClientProperty(CLOSE_OPERATION_KEY);
				if (closeOperation instanceof Integer) {
					frame.setDefaultCloseOperation(((Integer) closeOperation).intValue());
					frame.getRootPane().putClientProperty(CLOSE_OPERATION_KEY, null);
				}
			}
		} else if (component instanceof JApplet) {
			if (--appletBusyCount <= 0) {
				appletBusyCount = 0;
				JApplet applet = (JApplet) component;
				applet.getGlassPane().setVisible(false);
				applet.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

}
