/*
 * Shows a borderless splash window with an image and an indeterminate progress bar. In capture
 * mode the constructor grabs the screen behind the window and draws the icon over it into
 * background, which CapturePanel paints; otherwise SplashIconPanel paints the icon alone. Both
 * panels read the package-visible fields. openSplash packs and shows the window, centering it when
 * not capturing, and closeSplash stops the bar and disposes the window. Progress values and notes
 * are ignored, and the bar is placed only through setProgressBounds.
 */
package unnamed;

import com.jgoodies.splash.SplashProvider;
import com.jgoodies.util.ScreenUtils;

import java.awt.AWTException;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.UIManager;

public final class SplashWindow extends JWindow implements SplashProvider {
	private static final Logger logger = Logger.getLogger(SplashWindow.class.getName());
	/**
	 * Filled only in capture mode; it stays null otherwise.
	 */
	BufferedImage background;

	ImageIcon icon;
	private JProgressBar progressBar;
	private boolean captureScreen;
	private JPanel contentPanel;

	public SplashWindow(Frame frame, ImageIcon icon, boolean captureScreen) {
		super(frame);
		this.captureScreen = captureScreen;
		this.icon = icon;
		if (this.captureScreen) {
			// The capture runs before the window is shown, so it records what lies under the
			// window's position rather than the window itself.
			captureBackground();
		}

		contentPanel = this.captureScreen ? new CapturePanel(this) : new SplashIconPanel(this);
		// The preferred size equals the icon size, so pack fits the window exactly to the image.
		contentPanel.setPreferredSize(new Dimension(this.icon.getIconWidth(), this.icon
				.getIconHeight()));
		contentPanel.setOpaque(false);

		progressBar = new JProgressBar();
		progressBar.setOpaque(false);
		progressBar.setStringPainted(true);
		// With string painting on and an empty string, the bar shows no percentage text.
		progressBar.setString("");
		contentPanel.add(progressBar);
		setContentPane(contentPanel);

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public void openSplash() {
		// Pack to layout any sub-components
		pack();

		// In capture mode captureBackground has already centered the window, and moving it would
		// misalign the captured backdrop.
		if (!captureScreen) {
			ScreenUtils.locateOnScreenCenter(this);
		}

		progressBar.setIndeterminate(true);

		setVisible(true);
	}

	@Override
	public void closeSplash() {
		try {
			progressBar.setIndeterminate(false);
			// Because the bar reference is cleared, setProgressVisible and setProgressBounds are
			// only usable before closeSplash.
			progressBar = null;

			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			dispose();
		} catch (Throwable t) {
		}
	}

	@Override
	public void setProgress(int progress) {
	}

	@Override
	public void setNote(String note) {
	}

	public void setProgressVisible(boolean visible) {
		progressBar.setVisible(visible);
	}

	public void setProgressBounds(int x, int y, int width, int height) {
		progressBar.setBounds(x, y, width, height);
	}

	private void captureBackground() {
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();

		// Size and centering come first, so getBounds returns the screen rectangle the window will
		// occupy.
		setSize(new Dimension(w, h));
		setLocationRelativeTo(null);
		Rectangle r = getBounds();
		background = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = background.createGraphics();
		try {
			// Create a screen capture robot
			Robot robot = new Robot(getGraphicsConfiguration().getDevice());

			// Capture the screen shot of the area of the screen defined by this
			// rectangle
			BufferedImage image = robot.createScreenCapture(new Rectangle(r.x, r.y, r.width,
					r.height));
			g2.drawImage(image, null, 0, 0);
		} catch (AWTException e) {
			// Ignore
		}

		// The icon is drawn over the captured pixels, so its transparent parts show the screen
		// behind it; if Robot creation fails, background holds only the icon on transparency.
		g2.drawImage(icon.getImage(), 0, 0, this);
		g2.dispose();

	}

	/**
	 * Demo that shows a capture-mode splash with a 100x12 progress bar at (30,100).
	 */
	public static void main(String[] args) throws Exception {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		SplashWindow win = new SplashWindow(null, new ImageIcon(
				"src/resources/images/please_wait.png"), true);

		win.setProgressVisible(true);
		win.setProgressBounds(30, 100, 100, 12);

		win.openSplash();

	}

}
