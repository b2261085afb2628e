/*
 * Represents one tab in a TabbedPane: a themed button with a title and icon, an optional footer
 * below it laid out with a JGoodies FormLayout, and a content component that is only stored and
 * returned here. Clicking the button while the tab is enabled asks the owner to select this tab.
 * paintComponent draws a gradient outline when selected, or a faint shorter one when the owner has
 * decoration, into an image that is flipped for bottom placement. setHidden makes isVisible report
 * false without touching the Swing visibility flag.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class TabComponent extends TransparentPanel {
	private ThemedButton tabButton;
	private JComponent footer;
	private JComponent content;

	private boolean selected;
	private boolean hidden;

	final TabbedPane owner;

	public TabComponent(final TabbedPane owner, String title, Icon icon, JComponent content,
			JComponent footer) {
		super();
		this.owner = owner;
		// The top, bottom and right insets leave room around the button for the outline drawn in
		// paintComponent.
		setBorder(new EmptyBorder(6, 0, 4, 2));
		// A minimum width of 10 on both the panel and the button lets the tab be squeezed far
		// below its preferred width.
		setMinimumSize(new Dimension(10, 0));

		tabButton = new ThemedButton();
		tabButton.setText(title);
		tabButton.setToolTipText(title);
		tabButton.setIcon(icon);
		tabButton.setHorizontalAlignment(SwingConstants.CENTER);
		tabButton.setMinimumSize(new Dimension(10, 0));
		tabButton.setBorder(new EmptyBorder(0, 5, 0, 5));
		tabButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// Inside the anonymous listener, isEnabled resolves to the enclosing TabComponent,
				// so a disabled tab never requests selection.
				if (isEnabled())
					owner.setSelectedTab(TabComponent.this);
			}
		});

		this.content = content;
		this.footer = footer;

		// Layout
		FormLayout layout = new FormLayout("D, P", "P, P");
		PanelBuilder builder = new PanelBuilder(layout, this);
		builder.add(tabButton, "1, 1");
		if (this.footer != null) {
			builder.add(this.footer, "1, 2");
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = img.createGraphics();

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (selected) {
			GradientPaint gp = new GradientPaint(0, 0, TabbedPane.tabBorderColor, 0, h,
					TabbedPane.lineColor);
			g2.setPaint(gp);
			// The height h + 10 extends the outline below the image, leaving it open at the bottom
			// where the tab meets its content.
			g2.drawRect(0, 0, w - 1, h + 10);
		} else if (owner.hasDecoration) {
			// Non-selected tab: Draw a small decorative rectangle
			h -= 3;
			g2.translate(0, 3);
			g2.clipRect(0, 0, w, h);
			g2.setColor(TabbedPane.faintShadow);
			g2.drawRect(0, 0, w - 1, h + 10);
			h += 3;
			g2.translate(0, -2);
			g2.clipRect(0, 0, w, h);
		}
		g2.dispose();

		if (owner.tabPlacement == SwingConstants.BOTTOM) {
			// h has been restored to the full height before this point, so the vertical flip spans
			// the whole image.
			g.drawImage(img, 0, h, w, 0, 0, 0, w, h, null);
		} else {
			g.drawImage(img, 0, 0, w, h, 0, 0, w, h, null);
		}
	}

	public JComponent getContent() {
		return content;
	}

	void setSelected(boolean b) {
		if (this.selected != b) {
			this.selected = b;
		}
	}

	@Override
	public void setEnabled(boolean b) {
		// The enabled state is forwarded to the button as well, so a disabled tab's button greys
		// out and cannot be clicked.
		tabButton.setEnabled(b);
		super.setEnabled(b);
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public boolean isVisible() {
		// A tab counts as visible only when Swing shows it and it has not been marked hidden.
		return super.isVisible() && !isHidden();
	}

	public int getTabWidth() {
		int width = getWidth();
		// Before the first layout the width is 0, so the preferred width is used instead.
		if (width == 0)
			width = getPreferredSize().width;

		return width;
	}

	@Override
	public String toString() {
		// Gives a description such as "Tab 'Files'." built from the button text.
		return "Tab '" + tabButton.getText() + "'.";
	}

}
