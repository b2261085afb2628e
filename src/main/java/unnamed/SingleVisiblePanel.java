package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that shows one of its components at a time.
 * <br>
 */
public class SingleVisiblePanel extends JPanel
{

    /**
     * Constructs a JPanel.
     */
    public SingleVisiblePanel()
    {
        super(new SingleVisibleLayout());
    }

    @Override
    public Component add(Component comp)
    {
        // Every plain add goes through the layout with an empty constraint.
        add(comp, "");
        return comp;
    }

    public Component getSelectedComponent()
    {
        // The selected component is the first visible child, found by index.
        int index = getVisibleIndex();
        return (index != -1) ? getComponent(index) : null;
    }

    /**
     * @return The visible index or -1 when no visible found.
     */
    public int getVisibleIndex()
    {
        for (int i = 0, n = getComponentCount(); i < n; ++i)
        {
            if (getComponent(i).isVisible())
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * This method prepares the target component to be displayed.
     * <br>
     * @param component
     *            This component already added or being added.
     */
    public void showComponent(Component component)
    {
        // A component that belongs to another parent is moved into this panel before it is shown.
        if (component.getParent() != this)
        {
            add(component);
        }

        Component selectedComponent = getSelectedComponent();
        if (selectedComponent == component)
        {
            return;
        }
        // With no visible child, getSelectedComponent() returns null and
        // there is nothing to hide.
        if (selectedComponent != null)
        {
            selectedComponent.setVisible(false);
        }
        component.setVisible(true);
        revalidate();
        repaint();
    }
}
