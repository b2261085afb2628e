/*
 * Header for popups and small windows that fills its area with a shared paper texture instead of a
 * plain background. It lays out a bold title with an optional HTML description on the left and an
 * icon slot on the right. Construction builds the components, clears the placeholder icon text,
 * applies the theme text color through refresh, adjusts the fonts and then sets the text. Unlike
 * the dialog header, refresh here changes only the text colors, because the texture supplies the
 * background.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.beltavia.app.tool.ColorUtils;
import com.beltavia.app.tool.StringUtils;

/**
 * A panel which can show the title and description of a smaller window or popup
 * at the top and has an option on the right side where a
 * {@link javax.swing.Icon} can be set.
 */
public class PopupHeaderPanel extends JPanel implements ThemeRefreshable {

	private static final Logger logger = Logger
			.getLogger(PopupHeaderPanel.class.getName());

	/**
	 * Built once per class and shared by every instance, then tiled over the whole panel by
	 * paintComponent.
	 */
	private static final TexturePaint backgroundPaint = ColorUtils.getPaperTexture();

	public PopupHeaderPanel() {
		this(null, null);
	}

	public PopupHeaderPanel(String title, String body) {
		initComponents();
		// Clears the "[iconLabel]" placeholder, so an empty slot shows nothing until setIcon is
		// called.
		iconLabel.setText("");
		refresh();
		FontSizes.applyBoldFont(titleLabel);
		FontSizes.applyTinyFont(descriptionLabel);
		setTitle(title);
		setDescription(body);
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	public void setDescription(String body) {
		if (StringUtils.isNotBlank(body)) {
			descriptionPanel.setVisible(true);
			descriptionLabel.setText(body);
		} else {
			descriptionPanel.setVisible(false);
			descriptionLabel.setText(null);
		}
	}

	@Override
	public void refresh() {
		Color fg = ThemeManager.getActiveTheme().getColor(
				ThemeResource.POPUP_HEADER, ColorResource.TEXT);
		if (titleLabel != null) {
			titleLabel.setForeground(fg);
		}
		if (descriptionLabel != null) {
			descriptionLabel.setForeground(fg);
		}
	}

	public void setIcon(Icon icon) {
		iconLabel.setIcon(icon);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// super.paintComponent is not called, so the texture fully replaces the normal background
		// fill. A copy of the Graphics is used so the paint change does not leak into later
		// painting.
		Graphics2D graphics = (Graphics2D) g.create();
		graphics.setPaint(backgroundPaint);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		graphics.dispose();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		titlePanel = new JPanel();
		titleLabel = new JLabel();
		descriptionPanel = new JPanel();
		descriptionLabel = new HtmlTextPane();
		iconLabel = new JLabel();

		CellConstraints cc = new CellConstraints();

		// Adds 16px of padding at top and bottom and 12px at the sides; the texture still fills
		// behind it because it paints the full bounds.
		setBorder(Borders.createEmptyBorder("16px, 12px, 16px, 12px"));
		setName("this");
		// The title column grows and takes the spare width, the icon column keeps its default size
		// after a related-component gap, and the row is at least 32px.
		setLayout(new FormLayout("default:grow, $lcgap, default",
				"[32px,default]"));

		// === BEGIN ===
		// panel with title label and description label
		titlePanel.setOpaque(false);
		titlePanel.setName("panelTitle");
		titlePanel.setLayout(new FormLayout("default:grow",
				"bottom:pref, $lgap, bottom:default"));

		// title Label
		titleLabel.setText("Window header title ...");
		titleLabel.setFont(new Font("Segoe UI", 0, 18));
		titleLabel.setName("labelTitle");
		titlePanel.add(titleLabel, cc.xy(1, 1));

		// === BEGIN ===
		// description panel
		descriptionPanel.setOpaque(false);
		descriptionPanel.setName("panelDescription");
		descriptionPanel.setLayout(new FormLayout("default:grow",
				"$nlgap, default, 2dlu"));

		// description label
		descriptionLabel.setText("Window header description ...");
		descriptionLabel.setName("labelDescription");
		descriptionPanel.add(descriptionLabel, cc.xy(1, 2));
		titlePanel.add(descriptionPanel, cc.xy(1, 3));
		// === END ===

		add(titlePanel, cc.xy(1, 1));
		iconLabel.setText("[iconLabel]");
		iconLabel.setFocusable(false);
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		iconLabel.setName("iconLabel");
		add(iconLabel, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
		// === END ===

	}

	private JPanel titlePanel;
	private JLabel titleLabel;
	private JPanel descriptionPanel;
	private HtmlTextPane descriptionLabel;
	private javax.swing.JLabel iconLabel;
}
