/*
 * Runs an elapsed-time counter shown in a read-only field beside a split button whose menu holds
 * start, stop, reset and restart actions, and mirrors its state into a bound form's data. The four
 * actions are registered under fixed names in the ActionRegistry at construction and removed in
 * dispose. getComponent must build the widgets before bindForm, which reads the stored elapsed
 * value and running flag, seeds the Stopwatch, and starts counting again if the flag was set.
 * While the counter runs, a one-second Swing Timer calls actionPerformed, which refreshes the
 * display and writes the hours back into the form's value.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.ToolBarButton;
import com.beltavia.app.tool.Stopwatch;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

public class RemarksManager
  implements ActionListener
{
  private static final Logger logger = Logger.getLogger(RemarksManager.class.getName());
  private ActionRegistry actions;
  private Stopwatch counter;
  private FractionValue model;
  private BooleanValue controller;
  /**
   * Each action carries the same command name it is registered under; TimeCounterAction maps that
   * name to start, stop, reset or restart on this instance.
   */
  private TimeCounterAction startAction = new TimeCounterAction(this, "timeCounterStart");
  private TimeCounterAction stopAction = new TimeCounterAction(this, "timeCounterStop");
  private TimeCounterAction resetAction = new TimeCounterAction(this, "timeCounterReset");
  private TimeCounterAction restartAction = new TimeCounterAction(this, "timeCounterRestart");
  private JButton toggleButton;
  /**
   * Fires every 1000 ms on the event thread while the counter runs, and its events go to
   * actionPerformed.
   */
  private Timer ticker;
  /**
   * Elapsed value read from the form by bindForm; reset returns the counter to it rather than to
   * zero.
   */
  private double savedElapsed;
  /**
   * Set only by bindForm once a form is bound; until then start, stop, reset and restart do
   * nothing, because they need model and controller.
   */
  private boolean initialized = false;
  private JPanel mainPanel;
  private JPanel timePanel;
  private JTextField display;
  private JPanel buttonPanel;

  public RemarksManager(ActionRegistry paramActionRegistry) {
    this.actions = paramActionRegistry;

    this.counter = new Stopwatch();
    this.ticker = new Timer(1000, this);

    this.savedElapsed = 0.0D;
    registerActions();
  }

  /**
   * Stops the stopwatch and timer, drops the form bindings and removes the four actions from the
   * registry; initialized is cleared, so the control methods become no-ops afterwards.
   */
  public void dispose() {
    if (this.counter != null) {
      this.counter.stop();
      this.counter = null;
    }
    if (this.ticker != null) {
      this.ticker.stop();
      this.ticker.removeActionListener(this);
      this.ticker = null;
    }
    this.model = null;
    this.controller = null;

    unregisterActions();

    this.actions = null;
    this.initialized = false;
  }

  private void initComponents()
  {
    this.mainPanel = new JPanel();
    this.timePanel = new JPanel();
    this.display = new JTextField();
    this.buttonPanel = new JPanel();

    CellConstraints localCellConstraints = new CellConstraints();

    this.mainPanel.setOpaque(false);
    this.mainPanel.setLayout(new FormLayout("pref", "pref"));

    this.timePanel.setOpaque(false);
    this.timePanel.setLayout(new FormLayout("2*(default)", "default"));

    // Five columns with centered text (alignment 0 is SwingConstants.CENTER); the placeholder
    // shows zero time until bindForm writes the stored value.
    this.display.setColumns(5);
    this.display.setText("000:00:00");
    this.display.setHorizontalAlignment(0);
    this.display.setEditable(false);

    this.timePanel.add(this.display, localCellConstraints.xy(1, 1));

    this.buttonPanel.setLayout(new BorderLayout());

    this.timePanel.add(this.buttonPanel, localCellConstraints.xy(2, 1));

    this.mainPanel.add(this.timePanel, localCellConstraints.xy(1, 1));
  }

  /**
   * Builds fresh widgets on every call, replacing display, buttonPanel and toggleButton, so
   * bindForm and the control methods act on the widgets from the latest call.
   */
  public JComponent getComponent()
  {
    initComponents();

    this.display.setEditable(false);
    this.display.setBackground(Color.WHITE);
    this.display.setFocusable(false);

    // The button's main part starts out bound to the start action; updateButton later swaps its
    // action.
    this.toggleButton = ((JButton)createToolBarButton(this.startAction));
    this.toggleButton.setRolloverEnabled(true);

    KeyboardPopupMenu localKeyboardPopupMenu = new KeyboardPopupMenu();
    localKeyboardPopupMenu.add(new JMenuItem(this.startAction));
    localKeyboardPopupMenu.add(new JMenuItem(this.stopAction));
    localKeyboardPopupMenu.add(new JMenuItem(this.resetAction));
    localKeyboardPopupMenu.add(new JMenuItem(this.restartAction));

    SplitButton localSplitButton = new SplitButton(this.toggleButton, localKeyboardPopupMenu);
    localSplitButton.getDropdownButton().setUI(new ButtonGradientUI());

    StyledToolBar localStyledToolBar = new StyledToolBar("");
    localSplitButton.addTo(localStyledToolBar);

    this.buttonPanel.add(localStyledToolBar, "Center");

    // Pinning minimum, preferred and maximum to the preferred size keeps layouts from stretching
    // or squeezing the counter.
    Dimension localDimension = this.mainPanel.getPreferredSize();
    this.mainPanel.setMinimumSize(localDimension);
    this.mainPanel.setPreferredSize(localDimension);
    this.mainPanel.setMaximumSize(localDimension);

    return this.mainPanel;
  }

  /**
   * Makes an icon-only tool bar button fixed at 20 by 32 pixels; the text is cleared after
   * construction so the action's name does not show.
   */
  public static AbstractButton createToolBarButton(Action paramAction)
  {
    Dimension localDimension = new Dimension(20, 32);
    ToolBarButton localToolBarButton = new ToolBarButton(paramAction);

    localToolBarButton.setText(null);

    localToolBarButton.setMinimumSize(localDimension);
    localToolBarButton.setPreferredSize(localDimension);
    localToolBarButton.setMaximumSize(localDimension);

    localToolBarButton.setOpaque(false);
    localToolBarButton.setUI(new ButtonGradientUI());

    return localToolBarButton;
  }

  private void registerActions() {
    this.actions.register("timeCounterStart", this.startAction);
    this.actions.register("timeCounterStop", this.stopAction);
    this.actions.register("timeCounterReset", this.resetAction);
    this.actions.register("timeCounterRestart", this.restartAction);
  }

  void unregisterActions() {
    this.actions.unregister("timeCounterStart");
    this.actions.unregister("timeCounterStop");
    this.actions.unregister("timeCounterReset");
    this.actions.unregister("timeCounterRestart");
  }

  /**
   * Called as (shown, run): after start the button shows the start icon while a click stops, and
   * after stop, reset or restart it shows the stop icon while a click starts.
   */
  private void updateButton(Action paramAction1, Action paramAction2)
  {
    this.toggleButton.setAction(paramAction2);

    // the button runs the second action but shows the first action's icon
    this.toggleButton.setIcon((Icon)paramAction1.getValue("SmallIcon"));
  }

  /**
   * The ticker starts after the stopwatch, so the first display update comes a second after start;
   * setting controller true lets a later bindForm on the same data resume counting.
   */
  public void start() {
    if (this.initialized) {
      this.counter.start();

      updateButton(this.startAction, this.stopAction);
      this.controller.setValue(true);
      this.ticker.start();
      this.display.setToolTipText(localize("Counter.Running"));
    }
  }

  public void stop() {
    if (this.initialized) {
      // Stopping the ticker ends display and model updates, so the model keeps the value from the
      // last tick.
      this.ticker.stop();
      this.counter.stop();

      updateButton(this.stopAction, this.startAction);
      this.controller.setValue(false);
      this.display.setToolTipText(localize("Counter.Stopped"));
    }
  }

  public void reset() {
    if (this.initialized) {
      this.ticker.stop();

      // A new Stopwatch seeded with savedElapsed replaces the old one, so display and model go
      // back to the value read at bind time, not to zero.
      this.counter = new Stopwatch(this.savedElapsed);
      this.model.setValue(this.savedElapsed);
      this.controller.reset();

      updateButton(this.stopAction, this.startAction);

      this.display.setText(this.counter.formatElapsed());
      this.display.setToolTipText(localize("Counter.Stopped"));
    }
  }

  public void restart() {
    if (this.initialized) {
      this.ticker.stop();

      // Unlike reset, this clears the stopwatch and the model to their own reset values instead of
      // the bound value.
      this.counter.reset();
      this.model.reset();
      this.controller.reset();

      updateButton(this.stopAction, this.startAction);

      this.display.setText(this.counter.formatElapsed());
      this.display.setToolTipText(localize("Counter.Stopped"));
    }
  }

  public void bindForm(AbstractTaxData paramAbstractTaxData) {
    // Runs before the null check, so the button shows the stopped state even when no data module
    // is found; toggleButton must already exist from getComponent.
    updateButton(this.stopAction, this.startAction);
    TimeCounterBlock  localTimeCounterBlock = paramAbstractTaxData.getDataModule();
    // Without a data module, initialized stays false and the control methods keep ignoring calls.
    if (localTimeCounterBlock == null) {
      logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to get 'AdminForm'."));

      return;
    }

    this.model = localTimeCounterBlock.getElapsedTime();
    this.controller = localTimeCounterBlock.getCounterRunning();

    // The stored value seeds both savedElapsed and the Stopwatch, so counting continues from it.
    this.savedElapsed = this.model.getValueOrZero();
    this.counter = new Stopwatch(this.savedElapsed);

    this.display.setText(this.counter.formatElapsed());
    this.display.setToolTipText(localize("Counter.Stopped"));

    this.initialized = true;

    // A running flag saved in the form resumes counting as soon as the form is bound.
    if (this.controller.getBooleanValue()) {
      start();
    }
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    // Only the ticker's events count; each tick writes the formatted time to the display and the
    // stopwatch's getHours value to the model.
    if (paramActionEvent.getSource().equals(this.ticker)) {
      this.display.setText(this.counter.formatElapsed());
      this.model.setValue(this.counter.getHours());
    }
  }

  private String localize(String paramString) {
    // Keys take the form TimeCounter.<name>.text in the Framework bundle, e.g. Counter.Running
    // gives TimeCounter.Counter.Running.text.
    return Messages.getString("Framework", "TimeCounter." + paramString + ".text");
  }

  /**
   * Builds the counter's components (its button, which bindForm sets) for a tool bar that doesn't show them,
   * as the professional edition's, and shows the counter's time again.
   */
  public void refresh() {
    getComponent();
    // Only a bound counter has a time to show; otherwise the fresh display keeps its placeholder.
    if (this.initialized) {
      this.display.setText(this.counter.formatElapsed());
    }
  }
}
