/*
 * Shows JVM heap use in a status bar cell. A Swing timer calls refresh every 1500 ms, starting at
 * once. Refresh reads the Runtime figures into fields, sets the centred text and repaints the
 * MemoryBar, which draws the used share from those same fields. A label to the right requests
 * garbage collection on click and refreshes straight away, and a right-click popup offers to hide
 * the whole panel.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Helper class for the status bar to show the memory consumption of the Java VM
 *
 */
public class MemoryMonitorPanel extends JPanel {
	/**
	 * Fill colour MemoryBar uses for the used part of the bar.
	 */
	static final Color BAR_BACKGROUND = new Color(0xE0E0E0);
	private static final Logger LOGGER = 
		Logger.getLogger(MemoryMonitorPanel.class.getName());
	private DecimalFormat format = new DecimalFormat("0");
	private MemoryBar bar;
	private JLabel text;
	/**
	 * usedMemory and totalMemory are package-visible because MemoryBar reads them while painting;
	 * refresh writes them on the event thread.
	 */
	long usedMemory;
	private long freeMemory;
	long totalMemory;
	private long maxMemory;
	
	// refresh timer
	private Timer refreshTimer;
	private JPanel placeholder;
	private JLabel gcLabel;
	

	public MemoryMonitorPanel() {
		super();
		initComponents();
		// initComponents must run first because it creates gcLabel and placeholder, which are used
		// here.
		gcLabel.setIcon(Messages.getIcon("Resource", "run.garbage.collector.icon"));
	    text = new JLabel();
	    text.setHorizontalAlignment(SwingConstants.CENTER);
	    text.setVerticalAlignment(SwingConstants.CENTER);

	    bar = new MemoryBar(this);
	    bar.setLayout(new BorderLayout());
	    bar.add(text, BorderLayout.CENTER);
	    

	    placeholder.add(bar, BorderLayout.CENTER);

	    // create timer and listener for refreshing
	    refreshTimer = new Timer(1500, new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            refresh();
	        }
	    });
	    // A zero initial delay runs the first refresh as soon as the timer starts, so the text is
	    // filled before the first 1500 ms period ends.
	    refreshTimer.setInitialDelay(0);
	    refreshTimer.start();
	    
	    setBorder(new BevelEdgeBorder(2));
	    
	    addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Only a popup-trigger release opens the menu, and a new menu and item are built
				// on each trigger.
				if (e.isPopupTrigger()) {
					// show menu with hide
					JMenuItem hideItem = new JMenuItem("Hide");
					hideItem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							setVisible(false);
						}
					});

					JPopupMenu popupMenu = new JPopupMenu();
					popupMenu.add(hideItem);
					popupMenu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});
	}

	
	final void refresh() {
		// show memory status
		freeMemory = Runtime.getRuntime().freeMemory();
		totalMemory = Runtime.getRuntime().totalMemory();
		maxMemory = Runtime.getRuntime().maxMemory();

		usedMemory = totalMemory - freeMemory;
		// Bytes are divided by 1024 * 1024 and formatted with no decimals. For example, used
		// 52428800, total 104857600 and max 268435456 give " 50 of 100 (256) MB ".
		String memText = " " + format.format(usedMemory / (1024.0 * 1024.0))
				+ " of " + format.format(totalMemory / (1024.0 * 1024.0)) + " ("
				+ format.format(maxMemory / (1024.0 * 1024.0)) + ") MB ";

		text.setText(memText);

		LOGGER.finest(memText);

		bar.repaint();
	}
	
	private void initComponents() {
		placeholder = new JPanel();
		gcLabel = new JLabel();
		CellConstraints cc = new CellConstraints();
		
		//======== this ========
		
		setOpaque(false);
		setName("this");
		// Column 1 grows and holds the bar placeholder, column 3 holds the GC label, and each is
		// followed by a 6px gap.
		setLayout(new FormLayout(
			"pref:grow, 6px, default, 6px",
			"fill:default:grow"));
		
		//======== placeholder ========
		{
			placeholder.setBackground(Color.white);
			placeholder.setName("statusPlaceholder");
			placeholder.setLayout(new BorderLayout());
		}
		add(placeholder, cc.xy(1, 1));
		
		//---- gcLabel ----
		gcLabel.setToolTipText("Run Gargabe Collector");
		gcLabel.setName("runGarbageCollectorLabel");
		gcLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showHandCursor(e);
			}
			public void mouseClicked(MouseEvent e) {
				runGarbageCollector(e);
			}
			public void mouseExited(MouseEvent e) {
				resetCursor(e);
			}
		});
		add(gcLabel, cc.xy(3, 1));
	}


	final void runGarbageCollector(MouseEvent e) {
		// run GC
		System.gc();
		// Refreshing right after System.gc shows the result now rather than at the next timer
		// tick.
		refresh();
	}


	final void showHandCursor(MouseEvent e) {
		// change cursor to hand
		gcLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}


	final void resetCursor(MouseEvent e) {
		// A null cursor makes the label use its parent's cursor again.
		gcLabel.setCursor(null);
	}
}
