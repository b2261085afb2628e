/*
 * Header strip for dialogs, with a large title and an optional small HTML description stacked in
 * one column between 24px margins. The constructor builds the components, applies font sizes,
 * takes background and text colors from the active theme through refresh, and then sets the text.
 * refresh can be run again when the theme changes. A blank description hides its sub-panel, so the
 * header shrinks to the title alone.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.beltavia.app.tool.StringUtils;

/**
 * A panel which can takes the title of a window and displays it
 * in a nice, large text.
 * @see PopupHeaderPanel 
 */
public class DialogHeaderPanel extends JPanel implements ThemeRefreshable {

    private static final Logger logger = Logger
            .getLogger(DialogHeaderPanel.class.getName());

    public DialogHeaderPanel() {
        // A null title and body leave the title empty and hide the description panel.
        this(null, null);
    }

    public DialogHeaderPanel(String title, String body) {
        // initComponents must come first because refresh, setTitle and setDescription use the
        // fields it creates, and refresh then overwrites the hard-coded black and white colors set
        // there.
        initComponents();
        FontSizes.applyLargeFont(titleLabel);
        FontSizes.applyTinyFont(descriptionLabel);
        refresh();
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
        setBackground(ThemeManager.getActiveTheme().getColor(
                ThemeResource.DIALOG_HEADER, ColorResource.BACKGROUND));
        Color fg = ThemeManager.getActiveTheme().getColor(
                ThemeResource.DIALOG_HEADER, ColorResource.TEXT);
        // These null checks matter only if refresh runs before initComponents has created the
        // labels.
        if (titleLabel != null) {
            titleLabel.setForeground(fg);
        }
        if (descriptionLabel != null) {
            descriptionLabel.setForeground(fg);
        }
    }
    // This method is called from within the constructor to
    // initialize the form.

    private void initComponents() {
        titlePanel = new JPanel();
        titleLabel = new JLabel();
        descriptionPanel = new JPanel();
        descriptionLabel = new HtmlTextPane();
        CellConstraints cc = new CellConstraints();
        setBackground(Color.black);
        setName("this");
        // Three columns, with 24px margins around a growing center, and one row that is at least
        // 56px tall and otherwise takes its default size.
        setLayout(new FormLayout("24px, default:grow, 24px", "[56px,default]"));
        // === BEGIN ===
        // panel with title label and description label
        titlePanel.setOpaque(false);
        titlePanel.setName("panelTitle");
        titlePanel.setLayout(new FormLayout("default:grow",
                "pref, $lgap, default"));
        // title Label
        titleLabel.setText("Window header title ...");
        titleLabel.setForeground(Color.white);
        titleLabel.setFont(new Font("Segoe UI", 0, 18));
        titleLabel.setName("labelTitle");
        titlePanel.add(titleLabel, cc.xy(1, 1));
        // === BEGIN ===
        // description panel
        descriptionPanel.setOpaque(false);
        descriptionPanel.setName("panelDescription");
        // The 24px first column indents the description under the title, and the $nlgap row adds a
        // narrow line gap above it.
        descriptionPanel.setLayout(new FormLayout("24px, default:grow",
                "$nlgap, default, 2dlu"));
        // description label
        descriptionLabel.setForeground(Color.white);
        descriptionLabel.setText("Window header description ...");
        descriptionLabel.setName("labelDescription");
        descriptionPanel.add(descriptionLabel, cc.xy(2, 2));
        titlePanel.add(descriptionPanel, cc.xy(1, 3));
        // === END ===
        add(titlePanel, cc.xy(2, 1));
        // === END ===
    }


    private JPanel titlePanel;
    private JLabel titleLabel;
    private JPanel descriptionPanel;
    private HtmlTextPane descriptionLabel;
}
