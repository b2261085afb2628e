/*
 * Snapshots the covered container into an image, paints that image as its only drawing, and keeps
 * one spinner child centred over it. A Swing timer advances the shared phase counter and repaints
 * only the spinner, so the snapshot is taken once per start, not per frame. reveal shows the panel
 * before starting, and conceal stops the timer before hiding.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Covers a content pane while work runs: a greyed picture of the content and the turning spinner
 * in the middle. Mouse clicks on it are swallowed.
 */
public class SplashPanel extends JComponent {

    /** The greyed picture of the covered content, painted behind the spinner too. */
    Image backgroundImage;

    /** The step of the spinner, 0 to 13. */
    int phase = 0;

    private final Container content;

    private final SpinnerComponent spinner;

    private final Timer timer;

    public SplashPanel(Container content) {
        this.content = content;
        setLayout(null);
        setOpaque(false);
        spinner = new SpinnerComponent(this);
        add(spinner);
        // An empty listener is enough to make this component the mouse target, so clicks stop here
        // instead of reaching the content beneath.
        addMouseListener(new MouseAdapter() {
        });
        timer = new Timer(80, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The phase wraps after fourteen steps: 13 becomes (13 + 1) % 14 = 0.
                phase = (phase + 1) % 14;
                spinner.repaint();
            }
        });
    }

    private void captureBackground() {
        // Content of zero size still gets a 1x1 image, since BufferedImage rejects zero sizes;
        // with no content a plain 70x70 white image is used.
        int w = content != null ? Math.max(content.getWidth(), 1) : 70;
        int h = content != null ? Math.max(content.getHeight(), 1) : 70;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        if (content != null && content.isShowing()) {
            content.paint(g);
            // Alpha 160 of 255 washes the painted content toward white, giving the greyed look.
            g.setColor(new Color(255, 255, 255, 160));
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        backgroundImage = image;
    }

    @Override
    public void doLayout() {
        // With the null layout only this places the spinner; a width of 300 and a spinner width of
        // 40 give x = 130.
        spinner.setLocation((getWidth() - spinner.getWidth()) / 2, (getHeight() - spinner.getHeight()) / 2);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (backgroundImage != null) {
            g.drawImage(backgroundImage, 0, 0, null);
        }
    }

    public void startAnimation() {
        captureBackground();
        timer.start();
    }

    public void stopAnimation() {
        timer.stop();
    }

    public void reveal() {
        setVisible(true);
        startAnimation();
    }

    public void conceal() {
        stopAnimation();
        setVisible(false);
    }
}
