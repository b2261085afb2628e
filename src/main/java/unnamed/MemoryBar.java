package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Helper class for the status bar to show the memory consumption of
 * the Java VM
 *
 */
class MemoryBar extends JComponent {
	final MemoryMonitorPanel monitor;

	MemoryBar(MemoryMonitorPanel memorymonitorpanel) {
		super();
		monitor = memorymonitorpanel;
	}

	protected void paintComponent(Graphics g) {
		// Drawing on a copy keeps color changes from leaking into the caller's Graphics.
		Graphics2D g2D = (Graphics2D) g.create();
		int width = getWidth();
		int height = getHeight();

		// draw border frame
		g2D.setColor(Color.LIGHT_GRAY);
		g2D.drawRect(0, 0, width - 1, height - 1);

		// draw bar "graphic" representation
		int barEnd = (int) Math.round((width - 2.0) * monitor.usedMemory
				/ monitor.totalMemory);
		g2D.setColor(MemoryMonitorPanel.BAR_BACKGROUND);
		g2D.fillRect(1, 1, barEnd, height - 2);

		g2D.dispose();

	}
}
