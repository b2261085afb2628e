/*
 * Shows a splash panel over a JFrame by installing it as the frame's glass pane, with the panel
 * built from the frame's content pane. openSplash saves the current glass pane before swapping,
 * and closeSplash stops the animation and puts the saved pane back, so the two calls pair in that
 * order. Notes and progress values are accepted and ignored.
 */
package unnamed;

import com.jgoodies.splash.SplashProvider;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * Implements the SplashProvider interface to provide a splash screen for JFrame instances
 */
public class FrameSplashProvider implements SplashProvider {
	private static final Logger logger = Logger.getLogger(FrameSplashProvider.class.getName());

	private JFrame frame;
	private SplashPanel splash;

	private Component savedGlassPane;

	public FrameSplashProvider(JFrame frame) {
		this.frame = frame;
		splash = new SplashPanel(this.frame.getContentPane());
	}

	@Override
	public void openSplash() {
		savedGlassPane = frame.getGlassPane();
		frame.setGlassPane(splash);

		splash.setVisible(true);
		splash.startAnimation();
	}

	@Override
	public void closeSplash() {
		splash.stopAnimation();
		splash.setVisible(false);

		// Without a prior openSplash the saved pane is null, and the frame's glass pane is left as
		// it is.
		if (savedGlassPane != null) {
			frame.setGlassPane(savedGlassPane);
		}
	}

	public JFrame getFrame() {
		return frame;
	}

	@Override
	public void setNote(String note) {
	}

	@Override
	public void setProgress(int progress) {
	}
}
