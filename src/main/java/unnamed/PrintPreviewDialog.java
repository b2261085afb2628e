/*
 * Shows a scaled preview of a Pageable in a scrollable panel and offers close, print,
 * print-to-file, page navigation and zoom through a toolbar and a menu bar. Every control is a
 * PrintPreviewAction that init registers in the context's action registry under the same key as
 * its command, before createToolbar and createMenuBar fetch them by key. dispose unregisters them
 * and uses the nulled context as its "already disposed" marker. setPrinter and setPrintJob must be
 * called before print or printToFile. showPreview sizes the dialog to the main frame and makes it
 * visible.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.uif.builder.MenuBuilder;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.ColorUtils;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.WindowListener;
import java.awt.print.Pageable;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class PrintPreviewDialog extends JDialog {
  private static final Logger LOG = Logger.getLogger(PrintPreviewDialog.class.getName());
  // Fields ---------------------------------------------------------------------------------------------------

  private int currentPageIndex = 0;

  /**
   * Package-visible so the wheel listener and window listener reach it through getPreview; set to
   * null by dispose.
   */
  PrintPreview preview;

  /**
   * The book being previewed; its page count is what print hands to the printer.
   */
  private Pageable pageable;

  /**
   * Created only inside createToolbar, so updatePageLabel works only after the toolbar has been
   * built.
   */
  private JTextField pageLabel;

  /**
   * Set from outside via setPrinter; print and printToFile dereference it directly.
   */
  private PrintManager printer;

  private PrintSection printJob = null;

  private InstanceContext context;

  private PreviewWheelListener wheelListener;

  /**
   * Assigned only in the non-Kanton branch of init, which is also the only branch whose
   * paintComponent reads it.
   */
  TexturePaint backgroundPaint;

  private boolean modal = false;

  // Arbeitsvariablen

  private boolean packed = false;

  // Aufbau

  /**
   * Creates a print preview dialog for the specified pageable.
   *
   * @param owner
   *          the owner that is a JFrame
   * @param pageable
   *          holds the book with the pages to preview
   */
  private PrintPreviewDialog(InstanceContext context, String title, JFrame owner, Pageable pageable, double scale) {
    // Created non-modal here; init then applies the modality from AppConfig.
    super(owner, title, false);
    init(context, pageable, scale);
  }

  public PrintPreviewDialog(InstanceContext context, String title, JFrame owner, Pageable pageable) {
    // Delegates with a scale of 0 to the private constructor, which passes it on to init.
    this(context, title, owner, pageable, 0);
  }

  /**
   * Creates a print preview dialog for the specified pageable.
   *
   * @param owner
   *          the owner that is a JDialog
   * @param pageable
   *          holds the book with the pages to preview
   */
  private PrintPreviewDialog(InstanceContext context, String title, JDialog owner, Pageable pageable, double scale) {
    super(owner, title, false);
    init(context, pageable, scale);
  }

  public PrintPreviewDialog(InstanceContext context, String title, JDialog owner, Pageable pageable) {
    this(context, title, owner, pageable, 0);
  }

  /**
   * Performs initialization. Builds the dialog's UI.
   */
  private void init(InstanceContext context, Pageable pageable, double scale) {
    this.context = context;
    this.pageable = pageable;
    // The preview must exist before the toolbar and labels are built, because updatePageLabel
    // reads its page indices.
    preview = new PrintPreview(this.pageable);
    setModal(AppConfig.getInstance().isModalPreview());

    // Must run before createToolbar and createMenuBar, which look up every action by key and would
    // otherwise get nothing to build buttons from.
    registerActions();

    ScrollPane scrollPane;

    // Preview background panel
    JPanel mainPanel = new JPanel(new BorderLayout()) {
      @Override
      protected void paintComponent(Graphics g) {
        // The Kanton look paints the normal panel background; every other look tiles the paper
        // texture over the whole panel.
        if (AppConfig.getInstance().isKantonVersion()) {
          super.paintComponent(g);
        } else {
          // Works on a copy of the Graphics so the paint change does not leak back to Swing; the
          // copy is disposed right after filling.
          Graphics2D g2 = (Graphics2D) g.create();
          g2.setPaint(backgroundPaint);
          g2.fillRect(0, 0, getWidth(), getHeight());
          g2.dispose();
        }
      }
    };

    // Glue on both sides keeps the preview horizontally centred when the panel is wider than the
    // pages.
    Box previewBox = new Box(BoxLayout.X_AXIS);
    previewBox.add(Box.createHorizontalGlue());
    previewBox.add(preview);
    previewBox.add(Box.createHorizontalGlue());
    // add padding
    previewBox.setBorder(new EmptyBorder(16, 16, 16, 16));
    mainPanel.add(previewBox);

    // Both branches scroll 50 pixels per unit, which PreviewWheelListener multiplies by the
    // wheel's unit count; only the non-Kanton branch adds overlay scroll bars, a shadow viewport
    // and the texture.
    if (AppConfig.getInstance().isKantonVersion()) {
      scrollPane = new PlainOverlayScrollPane();
      scrollPane.setBorder(BorderFactory.createEmptyBorder());
      scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
      scrollPane.getVerticalScrollBar().setUnitIncrement(50);
    } else {
      backgroundPaint = ColorUtils.getPaperTexture();
      scrollPane = new OverlayScrollPane();
      scrollPane.setBorder(BorderFactory.createEmptyBorder());
      scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
      scrollPane.getVerticalScrollBar().setUnitIncrement(50);

      // Enable the overlay scrollbars
      ((OverlayScrollPane) scrollPane).setOverlayEnabled(true);

      // Use a ShadowViewport
      scrollPane.setViewport(new ShadowViewport());
    }

    scrollPane.setViewportView(mainPanel);

    // Add components
    getContentPane().add((JComponent) scrollPane, BorderLayout.CENTER);
    // createToolbar also creates pageLabel, which the final updatePageLabel call in this method
    // relies on.
    getContentPane().add(createToolbar(), BorderLayout.NORTH);
    setJMenuBar(createMenuBar());
    // Packs to the preferred size; showPreview later replaces these bounds with those of the main
    // frame.
    this.pack();

    // Fits and centres the preview when the window opens and routes window closing to dispose.
    addWindowListener(new PrintPreviewWindowListener(this));

    // The wheel goes to the vertical scroll bar while it is visible and turns pages otherwise;
    // Ctrl plus wheel zooms.
    wheelListener = new PreviewWheelListener(this, mainPanel, scrollPane.getVerticalScrollBar());

    // Initialises the label text and the enabled state of the navigation actions for the first
    // page shown.
    this.updatePageLabel();
  }

  void setPrinter(PrintManager printer) {
    this.printer = printer;
  }

  void setPrintJob(PrintSection printJob) {
    this.printJob = printJob;
  }

  // Auxiliary Methods ...............................................................................................

  /**
   * Updates the page label as specified by the current page index.
   */
  public void updatePageLabel() {
    int current = this.preview.getPageIndex();
    int last = this.preview.getLastPageIndex();

    // Indices are zero-based and shown one-based: index 0 with last index 4 gives " 1 / 5 ",
    // disables first and previous, and enables next and last. With a single page, all four are
    // disabled.
    pageLabel.setText(" " + (current + 1) + " / " + (last + 1) + " ");
    getActionManager().getAction("previewFirstPage").setEnabled(current > 0);
    getActionManager().getAction("previewPrevPage").setEnabled(current > 0);
    getActionManager().getAction("previewNextPage").setEnabled(current < last);
    getActionManager().getAction("previewLastPage").setEnabled(current < last);
  }

  /**
   * Actions live in the context's registry, so lookups only work while context is set, which
   * dispose ends.
   */
  private ActionRegistry getActionManager() {
    return this.context.getActionManager();
  }

  /**
   * Returns the preview panel that displays the scaled pages.
   *
   * @return the preview panel with the displayed pages
   */
  protected PrintPreview getPreview() {
    return preview;
  }

  void print() {
    // Prints the job with the full page count of the previewed book.
    printer.printSpecific(printJob, this.pageable.getNumberOfPages());
  }

  void printToFile() {
    printer.printToChosenFile(printJob);
  }

  /**
   * Creates and registers the actions required by the menu bar and the toolbar. These are: close, print, print to
   * file, first page, previous page, next page, last page, zoom in and zoom out.
   */
  private void registerActions() {
    // Each registry key equals the command string that PrintPreviewAction dispatches on; both must
    // change together.
    getActionManager().register("previewClose", new PrintPreviewAction(this, "previewClose"));
    getActionManager().register("previewPrint", new PrintPreviewAction(this, "previewPrint"));
    getActionManager().register("previewPrintToFile", new PrintPreviewAction(this, "previewPrintToFile"));
    getActionManager().register("previewFirstPage", new PrintPreviewAction(this, "previewFirstPage"));
    getActionManager().register("previewPrevPage", new PrintPreviewAction(this, "previewPrevPage"));
    getActionManager().register("previewNextPage", new PrintPreviewAction(this, "previewNextPage"));
    getActionManager().register("previewLastPage", new PrintPreviewAction(this, "previewLastPage"));
    getActionManager().register("previewZoomIn", new PrintPreviewAction(this, "previewZoomIn"));
    getActionManager().register("previewZoomOut", new PrintPreviewAction(this, "previewZoomOut"));
  }

  /**
   * Unregisters the actions required by the menu bar and the toolbar.
   */
  void unregisterActions() {
    // Mirrors registerActions key for key, so the registry drops every action that points at this
    // dialog.
    getActionManager().unregister("previewClose");
    getActionManager().unregister("previewPrint");
    getActionManager().unregister("previewPrintToFile");
    getActionManager().unregister("previewFirstPage");
    getActionManager().unregister("previewPrevPage");
    getActionManager().unregister("previewNextPage");
    getActionManager().unregister("previewLastPage");
    getActionManager().unregister("previewZoomIn");
    getActionManager().unregister("previewZoomOut");
  }

  // Clean up

  /**
   * Removes all external references. This helps to release memory earlier.
   */
  @Override
  public void dispose() {
    // context is nulled last, so the null check lets a second call (for example window closing
    // after the close action) skip the cleanup; super.dispose runs on every call.
    if (!isDisposed()) {
      // Runs before pageable is cleared because it needs that reference to release a
      // PrintPageFactory.
      disposePageable();
      printer = null;
      pageable = null;

      if (preview != null) {
        preview.detach();
      }
      preview = null;

      // Needs the context, so it must stay ahead of the line that nulls context.
      unregisterActions();

      // Removing the window listeners, PrintPreviewWindowListener among them, stops later window
      // events from calling back into this half-torn-down dialog.
      WindowListener[] listeners = getWindowListeners();
      for (int i = 0; i < listeners.length; i++) {
        removeWindowListener(listeners[i]);
      }
      if (wheelListener != null) {
        wheelListener.detach();
        wheelListener = null;
      }
      this.context = null;
    }
    super.dispose();
  }

  private boolean isDisposed() {
    return this.context == null;
  }

  public void disposePageable() {
    // Only a PrintPageFactory is disposed and dropped here; any other Pageable is left as it is.
    if (pageable instanceof PrintPageFactory) {
      ((PrintPageFactory) pageable).dispose();
      pageable = null;
    }
  }

  // Component Creation ..............................................................................................

  /**
   * Creates the toolbar with the preview actions and the page label.
   */
  private JComponent createToolbar() {

    ToolbarProvider toolbarProvider = ViewFactory.createToolbarProvider(this.context);
    final SpacedToolBar toolbar = toolbarProvider.getMenu();

    toolbarProvider.rebuild();

    // Both branches add the same buttons in the same order with the same page field; the Kanton
    // branch returns the styled toolbar itself, while the other wraps it in a bordered panel.
    if (AppConfig.getInstance().isKantonVersion()) {
      toolbar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
      toolbar.putClientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR);

      toolbar.addSeparator();
      toolbar.addSpacer(2);

      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewClose")));
      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewPrint")));
      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewPrintToFile")));

      toolbar.addSpacer(4);
      toolbar.addSeparator();
      toolbar.addSpacer(2);

      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewFirstPage")));
      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewPrevPage")));

      toolbar.addSpacer(2);
      // Fixing all three sizes to the placeholder's preferred size keeps the field width stable as
      // the text changes; it fits up to three digits on each side.
      pageLabel = new JTextField(" 000 / 000 ");
      Dimension pageLabelDim = pageLabel.getPreferredSize();
      pageLabel.setMaximumSize(pageLabelDim);
      pageLabel.setMinimumSize(pageLabelDim);
      pageLabel.setPreferredSize(pageLabelDim);
      pageLabel.setHorizontalAlignment(SwingConstants.CENTER);
      pageLabel.setFocusable(false);
      toolbar.add(pageLabel);
      toolbar.addSpacer(2);

      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewNextPage")));
      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewLastPage")));

      toolbar.addSpacer(4);
      toolbar.addSeparator();
      toolbar.addSpacer(2);

      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewZoomIn")));
      toolbar.add(toolbarProvider.createButton(getActionManager().getAction("previewZoomOut")));
      return toolbar;
    }
    else {
      toolbar.addSpacer(12);

      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewClose")));
      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewPrint")));
      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewPrintToFile")));

      toolbar.addLargeSpacer();

      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewFirstPage")));
      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewPrevPage")));

      toolbar.addSpacer(2);
      pageLabel = new JTextField(" 000 / 000 ");
      Dimension pageLabelDim = pageLabel.getPreferredSize();
      pageLabel.setMaximumSize(pageLabelDim);
      pageLabel.setMinimumSize(pageLabelDim);
      pageLabel.setPreferredSize(pageLabelDim);
      pageLabel.setHorizontalAlignment(SwingConstants.CENTER);
      pageLabel.setFocusable(false);
      toolbar.add(pageLabel);
      toolbar.addSpacer(2);

      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewNextPage")));
      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewLastPage")));

      toolbar.addLargeSpacer();

      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewZoomIn")));
      toolbar.add(new ToolBarPushButton(getActionManager().getAction("previewZoomOut")));
      // The cast requires the toolbar from the provider to be a Toolbar in this branch.
      return wrapToolbar((Toolbar) toolbar);
    }

  }

  /**
   * Any extra components are passed through to BorderedPanel; createToolbar passes none.
   */
  private JPanel wrapToolbar(Toolbar toolbar, JComponent... components) {

    // Height is 4 base font sizes times 0.92, never below 44: a base of 12 gives 48 * 0.92 =
    // 44.16, so 44px; a base of 10 gives 36.8, cut to 36 and raised to 44px.
    float designSize = FontSizes.baseFontSize * 4f;
    double resolutionScaleFactor = 0.92;

    float heightOfToolbarButton = designSize;
    heightOfToolbarButton *= resolutionScaleFactor;

    // the toolbar is at least 44px high
    int heightOfToolbar = Math.max(44, (int) heightOfToolbarButton);
    String toolbarHeight = String.valueOf(heightOfToolbar) + "px";

    BorderedPanel wrapperPanel = new BorderedPanel(toolbar, toolbarHeight,
        ThemeResource.FRAME_BORDER, ColorResource.BORDER, BorderEdge.BOTTOM, components);

    return wrapperPanel;
  }

  private JMenuBar createMenuBar() {

    JMenuBar menuBar;
    // The themed menu bar is used only outside the Kanton version and only on Windows.
    if (AppConfig.getInstance().isNotKantonVersion() && Utilities.IS_OS_WINDOWS) {
      menuBar = new ThemedMenuBar();
    } else {
      menuBar = new JMenuBar();
    }

    // On systems other than Mac add extra space in front of the menus
    if (AppConfig.getInstance().isKantonVersion() && !Utilities.IS_OS_MAC) {
      menuBar.add(Box.createRigidArea(new Dimension(5, 0)));
    }

    menuBar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
    menuBar.putClientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR);

    String caption = getMenuText("Preview");
    // The mnemonic is the first character of the localized caption, so an empty caption string
    // makes charAt throw.
    MenuBuilder menuBuilder = new MenuBuilder(caption, caption.charAt(0));
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewPrint"), true);
    menuBuilder.addSeparator();
    MainMenuFactory.addActionWithShortName(menuBuilder,
        getActionManager().getAction("previewPrintToFile"),
        true);
    menuBuilder.addSeparator();
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewClose"), true);
    menuBar.add(menuBuilder.getMenu());

    caption = getMenuText("PreviewPage");
    menuBuilder = new MenuBuilder(caption, caption.charAt(0));
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewNextPage"), true);
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewPrevPage"), true);
    menuBuilder.addSeparator();
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewFirstPage"), true);
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewLastPage"), true);
    menuBar.add(menuBuilder.getMenu());

    caption = getMenuText("PreviewView");
    menuBuilder = new MenuBuilder(caption, caption.charAt(0));
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewZoomIn"), true);
    MainMenuFactory.addActionWithShortName(menuBuilder, getActionManager().getAction("previewZoomOut"), true);
    menuBar.add(menuBuilder.getMenu());

    return menuBar;
  }

  /**
   * Builds the key "Printing." + keyBase + ".text" in the "Framework" bundle, for example
   * "Printing.PreviewPage.text".
   */
  static String getMenuText(String keyBase) {
    return Messages.getString("Framework", "Printing." + keyBase + ".text");
  }

  // Helper Code ...............................................................................................

  /**
   * Gives this dialog the bounds of the main frame, or of the first visible frame if the main frame is not visible.
   */
  private void alignToMainFrame() {
    // If the main frame is hidden, the dialog copies the bounds of the first visible frame in
    // Frame.getFrames order; if no frame is visible, it keeps its packed bounds.
    JFrame frame = this.context.getMainFrame();
    if (!frame.isVisible()) {
      Frame[] frames = Frame.getFrames();
      for (int i = 0; i < frames.length; i++) {
        if (frames[i].isVisible()) {
          setBounds(frames[i].getBounds());
          break;
        }
      }
      return;
    }
    Rectangle frameBounds = frame.getBounds();

    // A maximized frame's bounds are shrunk by 6 pixels on each side, so a 1920x1080 frame at 0,0
    // yields 1908x1068 at 6,6.
    if (frame.getExtendedState() == JFrame.MAXIMIZED_BOTH) {
      // maximierte Fenster besitzen auf diese Art und Weise einen kleinen Rand
      frameBounds.grow(-6, -6);
    }

    this.setBounds(frameBounds);
  }

  /**
   * Bounds are realigned on every call, even when the dialog is already showing; setVisible is
   * only called while the dialog is hidden and blocks when the dialog is modal.
   */
  public void showPreview() {
    this.alignToMainFrame();

    if (!isVisible()) {
      this.setVisible(true);
    }
  }

}
