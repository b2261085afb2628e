/*
 * Shows one check-result row: a status icon, a label prefixed with the warning or error word, and
 * an action link. Mouse listeners on the panel and on each child track hover and clicks. A single
 * click asks the owning list panel to select this row, while a double left-click or the link
 * queues the owner's onEntryClicked on the Swing event thread. Colours and table icons are static
 * and loaded once from the active theme by the first instance. paintComponent draws the selected
 * or hovered background before the children paint.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class TaxCheckerEntryPanel extends JPanel implements Selectable, Disposable {

	private static final Logger logger = Logger.getLogger(TaxCheckerEntryPanel.class.getName());

	private static ImageIcon warnImage = IconLoader.load("CaseStatus_WARN.icon");
	private static ImageIcon errorImage = IconLoader.load("CaseStatus_ERR.icon");

	private static String warningWord = Messages.get("Framework", "TaxChecker.Word_Warning.text");
	private static String errorWord = Messages.get("Framework", "TaxChecker.Word_Error.text");
	/**
	 * Shared by all instances and filled once by initColors, so they keep the values of the theme
	 * that was active when the first row was built.
	 */
	private static Color backgroundColor, hoverColor, hoverBorderColor, selectionColor, selectionBorderColor;
	private static boolean colorsReady = false;
	private static Icon errorTableIcon;

	private static Icon warningTableIcon;

	/**
	 * Set by the constructor and cleared by dispose; select and activate both call back into it.
	 */
	TaxCheckerListPanel owner;
	private RowCase item;
	private boolean hovered = false;
	private boolean selected = false;
	private JLabel iconLabel;

	private JLabel descriptionLabel;

	private ThemedButton actionLink;

	public TaxCheckerEntryPanel(InstanceContext context, TaxCheckerListPanel owner, RowCase item) {
		super();
		this.owner = owner;
		this.item = item;
		// Components must exist before updateLabels fills them, and initColors runs first so the
		// table icons that updateLabels may pick are already loaded.
		initComponents();

		initColors();
		updateLabels();
	}

	@Override
	public void dispose() {
		owner = null;
		item = null;
	}

	private void updateLabels() {
		// Any status other than WARNING gets the error word and icon; for a WARNING item labelled
		// X, the text is the warning word, a colon, two spaces, then X.
		String prefix = item.getStatus() == CheckResult.WARNING ? warningWord : errorWord;
		String text = prefix + ":" + "  " + item.getLabel();

		descriptionLabel.setText(text);

		// Clears the designer placeholder text so only the icon shows.
		iconLabel.setText(null);
		if (AppConfig.getInstance().isNotKantonVersion()) {
			iconLabel.setIcon(item.getStatus() == CheckResult.WARNING ? warningTableIcon : errorTableIcon);
		} else {
			iconLabel.setIcon(item.getStatus() == CheckResult.WARNING ? warnImage : errorImage);
		}
		// Replaces the hardcoded designer text with the localised message.
		actionLink.setText(Messages.get("Framework", "TaxChecker.Word_Correct.text"));
	}

	/**
	 * Runs its body only on the first call, because colorsReady stays true afterwards.
	 */
	private static void initColors() {
		if (!colorsReady) {
			backgroundColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.BACKGROUND);

			hoverColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.HOOVER);

			hoverBorderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.HOOVER_BORDER);

			selectionColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.SELECTION);
			selectionBorderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.SELECTION_BORDER);

			// Each table icon is cast to ColorShadowIcon so it can be tinted with the theme's
			// error or warning button colour.
			errorTableIcon = IconBindings.checkMissingIcons().getIcon(IconName.TAX_CHECKER_TABLE_ERROR);
			Color errorColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_CHECKER_ICON_HAS_ERRORS, ColorResource.BUTTON_DEFAULT);
			((ColorShadowIcon) errorTableIcon).setPaint(errorColor);

			warningTableIcon = IconBindings.checkMissingIcons().getIcon(IconName.TAX_CHECKER_TABLE_WARNING);
			Color warningColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_CHECKER_ICON_HAS_WARNINGS, ColorResource.BUTTON_DEFAULT);
			((ColorShadowIcon) warningTableIcon).setPaint(warningColor);
			// Set last, so if any lookup above throws, the flag stays false and the next
			// construction tries again.
			colorsReady = true;
		}
	}

	RowCase getItem() {
		return item;
	}

	@Override
	public void setSelected(boolean sel) {
		// Repaints only when the state actually changes, so repeated select calls cost nothing.
		if (sel != selected) {
			selected = sel;
			invalidate();
			repaint();
		}
	}

	private void onHoverEnter(MouseEvent evt) {
		hovered = true;
		invalidate();
		repaint();
	}

	final void onHoverExit(MouseEvent paraMouseEvent) {
		hovered = false;
		invalidate();
		repaint();
	}

	/**
	 * The first click of a double-click arrives with count 1 and selects the row; the second, with
	 * count 2, activates it. A right click only selects.
	 */
	final void onMouseClick(MouseEvent evt) {
		// select on single-click,
		// activate on double-click

		if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
			// A null event is passed because onAction ignores its argument.
			onAction((ActionEvent) null);
		} else {
			owner.select(this);
		}
	}

	@Override
	protected void paintComponent(Graphics paraG) {
		// Draws on a copy, so the colour changes made here do not leak into the Graphics handed to
		// super.paintComponent.
		Graphics g = paraG.create();
		g.setColor(backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());

		// Gives the height for the bottom border line, drawn at height minus 1; for a 20-pixel row
		// the line is at y 19.
		Rectangle bounds = getBounds();

		// Selection wins over hover, so a hovered selected row keeps the selection colours.
		if (selected) {
			if (bounds != null) {
				g.setColor(selectionColor);
				g.fillRect(0, 0, getWidth(), getHeight());

				g.setColor(selectionBorderColor);
				g.drawLine(0, 0, getWidth(), 0);
				g.drawLine(0, bounds.height - 1, getWidth(), bounds.height - 1);
			}
		} else if (hovered && bounds != null) {
			g.setColor(hoverColor);
			g.fillRect(0, 0, getWidth(), getHeight());

			g.setColor(hoverBorderColor);
			g.drawLine(0, 0, getWidth(), 0);
			g.drawLine(0, bounds.height - 1, getWidth(), bounds.height - 1);
		}

		g.dispose();

		// The panel is non-opaque during the super call, so the superclass does not fill over the
		// background painted above.
		setOpaque(false);
		super.paintComponent(paraG);
		setOpaque(false);
	}

	private void onAction(ActionEvent paraActionEvent) {
		this.activate();
	}

	/**
	 * Deferred with invokeLater, so the owner handles the click after the current mouse or key
	 * event has finished.
	 */
	@Override
	public void activate() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				owner.onEntryClicked(TaxCheckerEntryPanel.this);
			}
		});

	}

	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY
		// //GEN-BEGIN:initComponents
		iconLabel = new JLabel();
		descriptionLabel = new JLabel();
		actionLink = new ThemedButton();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setBackground(Color.white);
		setBorder(Borders.createEmptyBorder("2dlu, 0dlu, 2dlu, 0dlu"));
		setName("this");
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent paraE) {
				onHoverExit(paraE);
			}

			@Override
			public void mouseClicked(MouseEvent paraE) {
				onMouseClick(paraE);
			}

			@Override
			public void mouseEntered(MouseEvent evt) {
				onHoverEnter(evt);
			}
		});
		// The columns are a centred icon column at least 20dlu wide, a growing description column,
		// a gap, a centred link column at least 10dlu wide and a 10dlu trailing margin.
		setLayout(new FormLayout("center:[20dlu,default], default:grow, $lcgap, center:[10dlu,default], 10dlu",
				"fill:pref"));

		// ---- iconLabel ----
		iconLabel.setText("icon");
		iconLabel.setName("labelIcon");
		// Because the label has its own mouse listener, the panel gets mouseExited when the
		// pointer moves onto the label; forwarding enter here sets hovered again, so the row stays
		// highlighted.
		iconLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent paraE) {
				onHoverExit(paraE);
			}

			@Override
			public void mouseClicked(MouseEvent paraE) {
				onMouseClick(paraE);
			}

			@Override
			public void mouseEntered(MouseEvent evt) {
				onHoverEnter(evt);
			}
		});
		add(iconLabel, cc.xy(1, 1));

		// ---- descriptionLabel ----
		descriptionLabel.setText("text");
		descriptionLabel.setName("labelDescription");
		descriptionLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent paraE) {
				onHoverExit(paraE);
			}

			@Override
			public void mouseClicked(MouseEvent paraE) {
				onMouseClick(paraE);
			}

			@Override
			public void mouseEntered(MouseEvent evt) {
				onHoverEnter(evt);
			}
		});
		add(descriptionLabel, cc.xy(2, 1));

		// ---- actionLink ----
		actionLink.setText("Korrigieren");
		actionLink.setName("linkAction");
		// Clicks on the link go only through this action listener. The row is then selected by the
		// owner's onEntryClicked, not by onMouseClick.
		actionLink.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent paraE) {
				onAction(paraE);
			}
		});
		actionLink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent paraE) {
				onHoverExit(paraE);
			}

			@Override
			public void mouseEntered(MouseEvent evt) {
				onHoverEnter(evt);
			}
		});
		// Column 3 is the gap, so the link goes in column 4.
		add(actionLink, cc.xy(4, 1));
		// //GEN-END:initComponents
	}

}
