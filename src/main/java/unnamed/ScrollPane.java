/*
 * Interface of JScrollPane-style methods covering the border, both scroll bars, viewport access
 * and view, and the vertical scroll-bar policy.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.border.Border;

public interface ScrollPane {

	void setBorder(Border b);

	JScrollBar getHorizontalScrollBar();

	JScrollBar getVerticalScrollBar();

	JViewport getViewport();

	void setViewport(JViewport vp);

	void setViewportView(Component view);

	void setVerticalScrollBarPolicy(int policy);

}
