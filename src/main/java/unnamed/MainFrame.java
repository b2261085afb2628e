package unnamed;

import com.jgoodies.layout.Resizer;
import com.jgoodies.splash.Splash;

import com.beltavia.app.tool.AppRuntime;

import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * The application's main frame.
 */

public abstract class MainFrame extends BaseFrame
{

    private static final Logger LOG = Logger.getLogger(MainFrame.class.getName());

    /**
     * 800x600 is also the size below which MinSizeListener restores the frame.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(800, 600);

    /**
     * Constructor.
     *
     * @param title The frame title.
     */

    public MainFrame(String title)
    {
        super(title);
    }

    /**
     * Sets the frame into visible mode.
     */
    @Override
    public void showFrame()
    {
        // The splash note is set just before the frame appears, at 90 percent progress.
        Splash.setNote("Opening...", 90);
        super.showFrame();
    }

    /**
     * Apply resizer to the main component to treat FIXED sizes.
     * @param component the component to be resized
     */
    @Override
    protected void resizeContent(JComponent component)
    {
        Resizer.FIVE2FOUR.resizeDialogContent(component);
    }

    /**
     *
     * {@inheritDoc}
     * Returns the 'main' ID.
     */
    @Override
    public String getIdBase()
    {
        return "main";
    }

    /**
     *
     * {@inheritDoc}
     * Returns 800x600 as default size.
     */
    @Override
    public Dimension getDefaultSize()
    {
        return DEFAULT_SIZE;
    }

    @Override
    protected void onClose()
    {
        tryClose();
    }

    /**
     * Whether closing is possible, which is not the case while the glass pane is visible.
     *
     * @return true if the frame may be closed
     */
    protected boolean canClose()
    {
        Component glassPane = getGlassPane();
        if (glassPane != null && glassPane.isVisible())
        {
            return false;
        }
        return true;
    }

    protected void persistState()
    {
        // Closing all frames is delegated to the runtime; this frame is not disposed directly
        // here.
        AppRuntime.closeAllFrames();
    }

    /**
     * Asks the main frame to try closing all frames, unless the glass pane is visible.
     */
    public void tryClose()
    {
        if (canClose())
        {
            persistState();
        }
    }
}
