package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JToolBar;

/**
 * A tool bar with spacer helpers.
 * <br>
 * When constructing the tool bar, it always is a rollover and cannot be dragged off into its own window.
 * <br>
 */
public abstract class SpacedToolBar extends JToolBar
{

    private static final Logger LOG = Logger.getLogger(SpacedToolBar.class.getName());

    /**
     * @see #SpacedToolBar(String, Object)
     * 
     * @param aName
     *            the window title etc.
     */
    public SpacedToolBar(String aName)
    {
        this(aName, null);
    }

    /**
     * Construct the tool bar with a name.
     *
     * @param aName
     *            the window title etc.
     * @param owner
     *            unused
     * 
     */
    public SpacedToolBar(String aName, Object owner)
    {
        super(aName);
        setRollover(true); // button highlight when on.
        setFloatable(false); // no toolbar drag off from the frame.
    }

    /**
     * Only the UI and the children are painted, so no border is drawn around the tool bar.
     */
    @Override
    public void paint(Graphics g)
    {
        getUI().paint(g, this);
        paintChildren(g);
    }

    /**
     * Add a small spacer to separate different button groups.
     */
    public void addSmallSpacer()
    {
        addSpacer(8);
    }

    /**
     * Add a large spacer to separate different button groups.
     */
    public void addLargeSpacer()
    {
        addSpacer(32);
    }

    /**
     * Keeps the current UI.
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public void updateUI()
    {
        // no-op
    }

    /**
     * Add a spacer to separate different button groups.
     *
     * @param size
     *            in pixels
     */
    public void addSpacer(int size)
    {
        // The rigid area is square, so a spacer also adds height in a vertical tool bar: 8 for
        // small, 32 for large.
        add(Box.createRigidArea(new Dimension(size, size)));
    }

    /**
     * Adds glue that takes up the remaining space.
     */
    public void addGlue()
    {
        add(Box.createGlue());
    }

}
