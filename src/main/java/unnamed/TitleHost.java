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

    private boolean titleManaged;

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

    /**
     * While the title is managed by the hosted view, an empty title (what the host's refresh hands
     * on from an editor view without a title of its own) keeps the title the view set.
     */
    public void setTitle(String title) {
        if (titleManaged && (title == null || title.length() == 0)) {
            return;
        }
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

    /**
     * Set by a view that puts its own title into this host (PageView): the view sets the title on
     * each page it shows, so the host no longer clears it.
     */
    public void setTitleManaged(boolean managed) {
        this.titleManaged = managed;
    }
}
