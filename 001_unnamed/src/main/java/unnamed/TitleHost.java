package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * A panel with a title bar (icon, title and an optional tool bar on the right) above its content.
 * Collapsed, only the title bar shows.
 */
public class TitleHost extends JPanel implements ToolBarDecorator {

    private final JLabel titleLabel;

    private final JPanel header;

    private Component toolBar;

    private Component content;

    private boolean expanded = true;

    public TitleHost(String title) {
        super(new BorderLayout());
        titleLabel = new JLabel(title);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
        header = new JPanel(new BorderLayout());
        header.add(titleLabel, BorderLayout.CENTER);
        header.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("controlShadow")));
        add(header, BorderLayout.NORTH);
        setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow")));
    }

    public String getTitle() {
        return titleLabel.getText();
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public void setIcon(Icon icon) {
        titleLabel.setIcon(icon);
    }

    public void setToolBar(JToolBar bar) {
        if (toolBar != null) {
            header.remove(toolBar);
        }
        toolBar = bar;
        if (bar != null) {
            bar.setFloatable(false);
            bar.setOpaque(false);
            header.add(bar, BorderLayout.EAST);
        }
        header.revalidate();
        header.repaint();
    }

    /**
     * A tool bar built for this host goes into its title bar.
     */
    @Override
    public void decorate(JToolBar bar) {
        setToolBar(bar);
    }

    public void setContent(JComponent newContent) {
        if (content != null) {
            remove(content);
        }
        content = newContent;
        if (newContent != null) {
            newContent.setVisible(expanded);
            add(newContent, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (content != null) {
            content.setVisible(expanded);
        }
        revalidate();
    }

    public void dispose() {
        removeAll();
        content = null;
        toolBar = null;
    }
}
