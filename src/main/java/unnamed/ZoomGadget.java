/*
 * Shows the current zoom percent between a zoom-out button and a zoom-in button. It keeps the
 * label current by listening to the zoom state that the InstanceContext returns. Each button first
 * selects the customZoom toggle, then sets the zoom mode to 0, then steps the zoom. Whenever the
 * zoom state fires a change, stateChanged writes the new percent. The panel registers itself in
 * the constructor, and only dispose removes it again.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Zoom out, zoom percent and zoom in of the main tool bar. A zoom set here is a custom zoom: it
 * selects the hidden toggle of the fit buttons' group, so neither fit button stays selected.
 */
public class ZoomGadget extends JPanel implements ChangeListener {

    private InstanceContext context;

    private final AbstractButton customZoom;

    private final JLabel percentLabel = new JLabel();

    public ZoomGadget(InstanceContext context, AbstractButton customZoom) {
        // Puts the buttons and the label in a centred row with gaps of 2 pixels and no vertical
        // gap.
        super(new FlowLayout(FlowLayout.CENTER, 2, 0));
        setOpaque(false);
        this.context = context;
        this.customZoom = customZoom;
        JButton out = new JButton("\u2212");
        JButton in = new JButton("+");
        // The buttons do not take focus, so clicking them leaves keyboard focus where it was.
        out.setFocusable(false);
        in.setFocusable(false);
        out.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ZoomGadget.this.customZoom.setSelected(true);
                // The mode is set before the step, so the step is made under that mode.
                zoom().setMode((byte) 0);
                zoom().zoomOut();
            }
        });
        in.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ZoomGadget.this.customZoom.setSelected(true);
                zoom().setMode((byte) 0);
                zoom().zoomIn();
            }
        });
        add(out);
        add(percentLabel);
        add(in);
        zoom().addChangeListener(this);
        // Fills the label at once instead of waiting for the first zoom change; stateChanged
        // ignores its event, so null is enough here.
        stateChanged(null);
    }

    private ZoomState zoom() {
        return context.getZoom();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        percentLabel.setText(zoom().getZoomPercent() + "%");
    }

    public void dispose() {
        // Setting context to null makes any later dispose call do nothing, so the listener is
        // removed only once.
        if (context != null) {
            zoom().removeChangeListener(this);
            context = null;
        }
    }
}
