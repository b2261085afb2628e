package unnamed;

import com.beltavia.app.tool.ColorUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicTextPaneUI;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Read-only text view. HTML text is styled with the component's font and foreground colour.
 */
public class HtmlTextPane extends JTextPane {

	private static final Logger logger = Logger.getLogger(HtmlTextPane.class.getName());

	private ToggleState textStyle = ToggleState.DEFAULT;

	/**
	 * Wrap text at container width.
	 */
	private boolean wrapWidth = true;

	private boolean htmlEnabled = false;

	private StyleSheet styleSheet = null;

	public HtmlTextPane() {

		this("");
	}

	public HtmlTextPane(String paramString) {

		super();

		// Installed once here; updateUI is overridden to do nothing so a look-and-feel change
		// never replaces this UI.
		setUI(new BasicTextPaneUI());

		setText(paramString);

		setOpaque(false);
		setEditable(false);
		setFocusable(false);
		setMargin(new Insets(0, 0, 0, 0));
		setBorder(BorderFactory.createEmptyBorder());
		setFont(new JLabel().getFont());

		// Rebuilds the style sheet whenever font, foreground or document changes. A new HTML
		// document comes with no rules of its own, so the "document" event is what reapplies them.
		// The text and font set above came before these listeners, so the sheet is built once here.
		PropertyChangeListener listener = new PropertyChangeListener () {

			public void propertyChange(PropertyChangeEvent paramPropertyChangeEvent) {

				updateStyleSheet();
			}
		};

		addPropertyChangeListener("font", listener);
		addPropertyChangeListener("foreground", listener);
		addPropertyChangeListener("document", listener);
		updateStyleSheet();
	}

	@Override
	public void updateUI() {

		// do nothing
		// keeps the ui set in the constructor
	}

	@Override
	public void setText(String paramString) {

		// Switches the content type before the text is stored, so a string that BasicHTML
		// recognises as HTML is parsed as markup and anything else is shown literally.
		setContentType(BasicHTML.isHTMLString(paramString) ? "text/html" : "text/plain");

		super.setText(paramString);
	}

	final void updateStyleSheet() {

		if (getDocument() instanceof HTMLDocument) {
			HTMLDocument document = (HTMLDocument) getDocument();

			// Only the sheet this pane added earlier is removed, which keeps rules from piling up
			// across repeated font or colour changes.
			if (styleSheet != null) {
				document.getStyleSheet().removeStyleSheet(styleSheet);
			}

			Font font = getFont();
			styleSheet = new StyleSheet();
			// The rule is generated from the current font; for a bold 12-point font it sets
			// font-weight bold and font-size 12pt on body, p, th, td, a and li.
			styleSheet.addRule("body, p, th, td, a, li { " + "font-family: " + font.getName() + "; " + "font-weight: " + (font.isBold() ? "bold" : "normal") + "; " + "font-style: " + (font.isItalic() ? "italic" : "normal") + "; " + "font-size: " + font.getSize() + "pt; " + "color: " + ColorUtils.toHex(getForeground()) + "; }" + "a { color: 0x0000AA; }");

			document.getStyleSheet().addStyleSheet(styleSheet);
		}
	}

	public boolean isWrapWidth() {

		return wrapWidth;
	}

	@Override
	public Dimension getMinimumSize() {

		Dimension size = super.getMinimumSize();

		// A minimum width of zero lets a container shrink the pane below its text width so the
		// text wraps.
		if (isWrapWidth()) {
			size.width = 0;
		}

		return size;
	}

	@Override
	public Dimension getPreferredSize() {

		Dimension size = super.getPreferredSize();

		return size;
	}

	public ToggleState getTextStyle() {

		return textStyle;
	}

	@Override
	public void paint(Graphics g) {

		// Antialiasing is configured on the graphics before the text is painted, using the font
		// size and text style.
		AntialiasUtil.setAntialiasing(getFont().getSize(), getTextStyle(), g);

		super.paint(g);
	}

	public static void main(String[] args) {

		HtmlTextPane t = new HtmlTextPane("asdf as fas asd fsadf asdf asdf asdf asdf sadf sadf asdf sadf asdf asdf sdf asdf asfd asdf saf sdaf sd fsdaf asd fasdf asdf asdfa");

		logger.info("" + t.getMinimumSize());
		logger.info("" + t.getPreferredSize());

		t.setSize(10, Integer.MAX_VALUE);

		logger.info("" + t.getMinimumSize());
		logger.info("" + t.getPreferredSize());

		logger.info("" + t.getMinimumSize());
		logger.info("" + t.getPreferredSize());
	}
}
