/*
 * Shows a message with a type icon on the left, a message body on the right and a button bar
 * underneath, and records which button closed it. Every constructor runs initComponents, then sets
 * the icon and message, then fills buttonBarPanel: a single Close button for a MessageType,
 * Yes/No, Yes/No/Cancel or OK/Cancel for an OptionType, or caller-supplied labels for the choice
 * constructors. Choice button listeners write the shared result field before calling accept, while
 * Close calls cancel without touching it, so getResult reports CANCEL_OPTION unless a button sets
 * another value. String messages pass through createMessageComponent, which shows HTML as is or
 * splits plain text into a bold first line and a smaller body.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * This class is used to display different type of message in a dialog-box - like JOptionPane shows an error-message.
 */
public class MessageDialog2 extends BaseDialog {

    private static final Logger logger = Logger.getLogger(MessageDialog2.class.getName());

    /**
     * Package-visible and written by every choice button listener; it starts as CANCEL_OPTION,
     * which getResult reports after the Close button or any close that sets nothing.
     */
    DialogResult result = DialogResult.CANCEL_OPTION;

    private JPanel contentPanel;
    private JPanel mainPanel;
    private JPanel iconPanel;
    private JLabel iconLabel;
    private JPanel messagePanel;
    private JPanel footerPanel;
    private JPanel buttonBarPanel;

    public MessageDialog2(JFrame owner, MessageType messageType, String message) {
        // Line-break replacement defaults to on, so a '|' in the message starts a new line.
        this(owner, messageType, message, true);
    }

    public MessageDialog2(JFrame owner, MessageType messageType, String message, boolean replaceLineBreaks) {
        // The message component is built inside the this(...) call, before the superclass
        // constructor runs, which is why createMessageComponent must be static.
        this(owner, messageType, createMessageComponent(message, replaceLineBreaks));
    }

    public MessageDialog2(JFrame owner, MessageType messageType, JComponent message) {
        super(owner);
        initWithType(messageType, message);
    }

    public MessageDialog2(JDialog owner, MessageType messageType, String message) {
        this(owner, messageType, message, true);
    }

    public MessageDialog2(JDialog owner, MessageType messageType, String message, boolean replaceLineBreaks) {
        this(owner, messageType, createMessageComponent(message, replaceLineBreaks));
    }

    public MessageDialog2(JDialog owner, MessageType messageType, JComponent message) {
        super(owner);
        initWithType(messageType, message);
    }

    public MessageDialog2(JFrame owner, OptionType optionType, String message) {
        this(owner, optionType, message, true);
    }

    public MessageDialog2(JFrame owner, OptionType optionType, String message, boolean replaceLineBreaks) {
        this(owner, optionType, createMessageComponent(message, replaceLineBreaks));
    }

    public MessageDialog2(JFrame owner, OptionType optionType, JComponent message) {
        super(owner);
        // OptionType dialogs always show the question icon; no message type can be passed here.
        initWithOptions(optionType, message);
    }

    public MessageDialog2(JDialog owner, OptionType optionType, String message) {
        this(owner, optionType, message, true);
    }

    public MessageDialog2(JDialog owner, OptionType optionType, String message, boolean replaceLineBreaks) {
        this(owner, optionType, createMessageComponent(message, replaceLineBreaks));
    }

    public MessageDialog2(JDialog owner, OptionType optionType, JComponent message) {
        super(owner);
        initWithOptions(optionType, message);
    }

    public MessageDialog2(JDialog owner, OptionType optionType, String message, Object[] buttons, Object defaultButton, MessageType messageType,
                          boolean rightAligned) {
        super(owner);
        // Choice dialogs always apply line-break replacement, with no flag to turn it off.
        initWithChoices(optionType, createMessageComponent(message, true), buttons, defaultButton, messageType, rightAligned);
    }

    public MessageDialog2(JFrame owner, OptionType optionType, String message, Object[] buttons, Object defaultButton, MessageType messageType,
                          boolean rightAligned) {
        super(owner);
        initWithChoices(optionType, createMessageComponent(message, true), buttons, defaultButton, messageType, rightAligned);
    }

    private void initWithType(MessageType dialogType, JComponent message) {
        // initComponents must come first, because setIconAndMessage and every button method use
        // the label and panels it creates.
        initComponents();
        setIconAndMessage(dialogType, message);
        addCloseButton();
    }

    private void initWithOptions(OptionType optionType, JComponent message) {
        initComponents();
        setIconAndMessage(MessageType.TYPE_QUESTION, message);
        addButtons(optionType);
    }

    private void initWithChoices(OptionType optionType, JComponent message, Object[] buttons, Object defaultButton, MessageType messageType, boolean right) {
        initComponents();
        setIconAndMessage(messageType, message);
        try {
            // Custom labels may be null or too few; any exception while building them is logged
            // and replaced by the standard OK/Cancel pair, e.g. a one-element buttons array fails
            // at the second button and yields OK/Cancel.
            addOptionButtons(optionType, buttons, defaultButton, right);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            // The fallback buttons set OK_OPTION or CANCEL_OPTION rather than the YES/NO values
            // the custom buttons would have used.
            addButtons(OptionType.OK_CANCEL_OPTION);
        }
    }

    private void addCloseButton() {
        // Close ends the dialog through cancel() and leaves result untouched, so getResult stays
        // CANCEL_OPTION.
        StyledButton okButton = new StyledButton();
        okButton.setText(getLocalizedText("close"));
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });

        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder(buttonBarPanel);
        // Glue before the button pushes it to the right edge of the bar.
        buttonBarBuilder.addGlue();
        buttonBarBuilder.addFixed(clearEscapeBindings(okButton));
    }

    private void addButtons(OptionType optionType) {
        // Maps each option type to its builder: YES_NO to checkSizes, YES_NO_CANCEL to
        // getUsableScreenArea, OK_CANCEL to initDialog; a null optionType throws
        // NullPointerException at the switch.
        switch (optionType) {
            case YES_NO_OPTION:
                checkSizes();
                break;
            case YES_NO_CANCEL_OPTION:
                getUsableScreenArea();
                break;
            case OK_CANCEL_OPTION:
                initDialog();
                break;
        }
    }

    /**
     * Builds Cancel on the left and OK on the right, each wrapped to at least 50dlu; OK is the
     * default and focused button.
     */
    private void initDialog() {
        StyledButton okButton = new StyledButton();
        okButton.setStyle(ButtonStyle.PRIMARY);
        okButton.setText(getLocalizedText("ok"));
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.OK_OPTION;
                accept();
            }
        });

        StyledButton cancelButton = new StyledButton();
        cancelButton.setText(getLocalizedText("cancel"));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Cancel here also closes through accept(), not cancel(), so only the stored
                // CANCEL_OPTION tells it apart from OK.
                result = DialogResult.CANCEL_OPTION;
                accept();
            }
        });

        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder(buttonBarPanel);
        buttonBarBuilder.addGlue();

        buttonBarBuilder.addGridded(clearEscapeBindings(cancelButton));
        buttonBarBuilder.addRelatedGap();
        buttonBarBuilder.addGridded(clearEscapeBindings(okButton));

        setDefaultButton(okButton);
        setDefaultFocus(okButton);

    }

    /**
     * Builds No then Yes after right-pushing glue, storing NO_OPTION or YES_OPTION; unlike the
     * OK/Cancel pair these buttons are added unwrapped, so only the gridded sizing evens their
     * widths.
     */
    private void checkSizes() {

        StyledButton yesButton = new StyledButton();
        setDefaultButton(yesButton);
        yesButton.setStyle(ButtonStyle.PRIMARY);
        yesButton.setText(getLocalizedText("yes"));
        yesButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.YES_OPTION;
                accept();
            }
        });

        StyledButton noButton = new StyledButton();
        noButton.setText(getLocalizedText("no"));
        noButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.NO_OPTION;
                accept();
            }
        });

        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder(buttonBarPanel);
        buttonBarBuilder.addGlue();
        buttonBarBuilder.addGridded(noButton);
        buttonBarBuilder.addRelatedGap();
        buttonBarBuilder.addGridded(yesButton);

        setDefaultButton(yesButton);
        setDefaultFocus(yesButton);

    }

    /**
     * Builds Cancel at the far left, then glue and two unrelated gaps, then No and Yes on the
     * right; each stores its DialogResult before accept(), and Yes is the default and focused
     * button.
     */
    private void getUsableScreenArea() {
        StyledButton yesButton = new StyledButton();
        setDefaultButton(yesButton);
        yesButton.setStyle(ButtonStyle.PRIMARY);
        yesButton.setText(getLocalizedText("yes"));
        yesButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.YES_OPTION;
                accept();
            }
        });

        StyledButton noButton = new StyledButton();
        noButton.setText(getLocalizedText("no"));
        noButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.NO_OPTION;
                accept();
            }
        });

        StyledButton cancelButton = new StyledButton();
        cancelButton.setText(getLocalizedText("cancel"));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.CANCEL_OPTION;
                accept();
            }
        });

        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder(buttonBarPanel);

        buttonBarBuilder.addGridded(cancelButton);

        buttonBarBuilder.addGlue();
        buttonBarBuilder.addUnrelatedGap();
        buttonBarBuilder.addUnrelatedGap();

        buttonBarBuilder.addGridded(noButton);
        buttonBarBuilder.addRelatedGap();
        buttonBarBuilder.addGridded(yesButton);

        setDefaultButton(yesButton);
        setDefaultFocus(yesButton);
    }

    /**
     * Maps caller labels by position: buttons[0] stores YES_OPTION, buttons[1] NO_OPTION and, for
     * YES_NO_CANCEL only, buttons[2] CANCEL_OPTION; each label is String.valueOf of its element,
     * so a null element shows as null.
     */
    private void addOptionButtons(OptionType optionType, Object[] buttons, Object defaultButton, boolean rightAligned) {

        // there have to be at least two buttons, deriving from OptionType.YES_NO_OPTION
        int buttonsCount = 2;

        // if three buttons shall be drawn
        if (optionType == OptionType.YES_NO_CANCEL_OPTION) {
            // increasing number of buttons to render
            buttonsCount = 3;
        }

        // buttons.length may be less or greater than buttonsCount
        int count = Math.min(buttonsCount, buttons.length);

        // walk through the given buttons and if the current button equals the default button
        // we found the index of the button, otherwise zero, i.e. the first button
        int buttonIndex = 0;
        // The default is the first used label equal to defaultButton; with labels {Save, Discard,
        // Back}, YES_NO_CANCEL and default Discard, count is 3 and buttonIndex becomes 1. A
        // default not found among the first count labels leaves index 0.
        if (defaultButton != null) {
            for (int j = 0; j < count; j++) {
                if ((buttons[j] != null) && buttons[j].equals(defaultButton)) {
                    buttonIndex = j;
                    break;
                }
            }
        }

        // create new button array
        StyledButton[] buttonArray = new StyledButton[count];

        // define the names for the buttons
        buttonArray[0] = new StyledButton();
        // At least two labels are required: with fewer, indexing buttons or buttonArray throws,
        // which initWithChoices catches. Labels beyond count are ignored, e.g. three labels with
        // YES_NO use only the first two.
        buttonArray[0].setText(String.valueOf(buttons[0]));
        buttonArray[0].addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.YES_OPTION;
                accept();
            }
        });

        buttonArray[1] = new StyledButton();
        buttonArray[1].setText(String.valueOf(buttons[1]));
        buttonArray[1].addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                result = DialogResult.NO_OPTION;
                accept();
            }
        });

        if (count > 2) {  // third button is requested
            buttonArray[2] = new StyledButton();
            buttonArray[2].setText(String.valueOf(buttons[2]));
            buttonArray[2].addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    result = DialogResult.CANCEL_OPTION;
                    accept();
                }
            });
        }

        // define the default button
        try {
            // buttonIndex is always below count here; a failure while styling or registering the
            // default is only logged, leaving the buttons without a default.
            StyledButton styledDefaultButton = buttonArray[buttonIndex];
            styledDefaultButton.setStyle(ButtonStyle.PRIMARY);
            setDefaultButton(styledDefaultButton);
            setDefaultFocus(styledDefaultButton);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
        }

        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder(buttonBarPanel);

        // if there are less than three buttons to display, use YES_NO behaviour (default)
        if (count < 3) {
            // Two buttons: glue first, then the second label and the first, so buttons[0] ends up
            // rightmost, e.g. {Save, Discard} shows Discard then Save.
            buttonBarBuilder.addGlue();
            addButton(buttonBarBuilder, buttonArray[1], rightAligned);
            buttonBarBuilder.addRelatedGap();
            addButton(buttonBarBuilder, buttonArray[0], rightAligned);
        } else {  // display yes-no-cancel buttons
            // Three buttons: buttons[2] at the far left, then glue and two unrelated gaps, then
            // buttons[1] and buttons[0] on the right, the same order getUsableScreenArea uses.
            addButton(buttonBarBuilder, buttonArray[2], rightAligned);
            buttonBarBuilder.addGlue();

            buttonBarBuilder.addUnrelatedGap();
            buttonBarBuilder.addUnrelatedGap();

            addButton(buttonBarBuilder, buttonArray[1], rightAligned);
            buttonBarBuilder.addRelatedGap();
            addButton(buttonBarBuilder, buttonArray[0], rightAligned);
        }

    }

    private void addButton(ButtonBarBuilder buttonBarBuilder, JComponent button, boolean rightAligned) {
        // True adds the button gridded, sharing one width with the other gridded buttons; false
        // adds it at its own preferred width.
        if (rightAligned) {
            buttonBarBuilder.addGridded(button);
        } else {
            buttonBarBuilder.addFixed(button);
        }
    }

    /**
     * Wraps the given component in a panel that is at least 50dlu wide.
     *
     * @param button component to wrap
     * @return the panel containing the component
     */
    private JComponent clearEscapeBindings(JComponent button) {
        // The column fills a width of the larger of the button's preferred width and 50dlu; the
        // row uses the preferred height.
        PanelBuilder p = new PanelBuilder(new FormLayout("F:max(P; 50dlu)", "P"));
        p.add(button, new CellConstraints(1, 1));
        return p.getPanel();
    }

    protected final String getLocalizedText(String key) {
        // Looks up BaseDialog.button.<key>.text in the Framework bundle, e.g. key yes reads
        // BaseDialog.button.yes.text.
        return Messages.getText("Framework", "BaseDialog.button." + key + ".text");
    }

    /**
     * Do not use a border around the panel.
     */
    @Override
    protected final Border createBorder() {
        return null;
    }

    private void setIconAndMessage(MessageType dialogType, JComponent message) {
        // Replaces the icon set in initComponents; the message fills the centre of messagePanel.
        iconLabel.setIcon(createIcon(dialogType));
        messagePanel.add(message, BorderLayout.CENTER);
    }

    /**
     * Creates a image or colour icon depending of the dialog type.
     *
     * @param dialogType dialog type, {@link MessageType#TYPE_ERROR}, {@link MessageType#TYPE_INFORMATION}, {@link MessageType#TYPE_QUESTION} or {@link MessageType#TYPE_WARNING}.
     * @return new icon
     */
    private Icon createIcon(MessageType dialogType) {
        BaseIcon icon;
        switch (dialogType) {
            case TYPE_ERROR: {
                icon = IconBindings.checkMissingIcons().getIcon(IconName.MESSAGE_TYPE_ERROR);
                // Error icons are tinted with the active theme colour for
                // TAX_CHECKER_ICON_HAS_ERRORS; the cast requires the error icon to be a
                // ColorShadowIcon, or it throws ClassCastException.
                ThemeResource colorResource = ThemeResource.TAX_CHECKER_ICON_HAS_ERRORS;
                Color color = ThemeManager.getActiveTheme().getColor(colorResource, ColorResource.BUTTON_DEFAULT);
                ((ColorShadowIcon) icon).setPaint(color);

                break;
            }
            case TYPE_QUESTION:
                icon = IconBindings.checkMissingIcons().getIcon(IconName.MESSAGE_TYPE_QUESTION);
                break;
            case TYPE_WARNING:
                icon = IconBindings.checkMissingIcons().getIcon(IconName.MESSAGE_TYPE_WARNING);
                break;
            case TYPE_INFORMATION:
            // TYPE_INFORMATION and any unmatched type get the info icon; a null dialogType throws
            // NullPointerException at the switch.
            default:
                icon = IconBindings.checkMissingIcons().getIcon(IconName.MESSAGE_TYPE_INFO);
        }
        // 48x48 matches the minimum width of the icon column in mainPanel.
        icon.setSize(new Dimension(48, 48));
        return icon;
    }

    public DialogResult getResult() {
        // Read after the dialog closes; see the result field for which closes leave CANCEL_OPTION.
        return result;
    }

    @Override
    protected JComponent createMainPanel() {
        return contentPanel;
    }

    private static JComponent createMessageComponent(String message, boolean replaceLineBreaks) {
        // HTML is detected case-insensitively and only when the text both starts with <html> and
        // ends with </html>; such text goes unchanged into a JLabel, skipping line-break
        // replacement and the title/body split. A null message throws NullPointerException here.
        if (message.toLowerCase().startsWith("<html>") && message.toLowerCase().endsWith("</html>")) {
            // if the message starts with HTML markup, display it as HTML text with an embedded label
            return new JLabel(message);
        }
        if (replaceLineBreaks) {
            // Both '|' and the broken bar U+00A6 become line breaks, e.g. Saved|Details becomes
            // Saved, newline, Details.
            message = message.replace('|', '\n').replace('\u00a6', '\n');
        }
        // split drops trailing empty strings, so a title followed only by a newline yields one
        // line and no body.
        String[] lines = message.split("\\n");
        JLabel titleLabel = new JLabel(lines[0]);
        FontSizes.applyBoldFont(titleLabel);
        JTextArea textArea = null;
        if (lines.length > 1) {
            // The body is everything after the first line and its newline, so inner blank lines
            // survive; e.g. Title, two newlines, More gives a newline then More, which is then
            // passed through stripLeadingNewlines.
            String text = message.substring(lines[0].length() + 1);
            // A body of only whitespace adds no text area.
            if (StringUtils.isNotBlank(text)) {
                textArea = UIFactory.createMultilineLabel(StringUtils.stripLeadingNewlines(text));
                FontSizes.applyTinyFont(textArea);
            }
        }
        // Rows: bold title, 3dlu gap, then a growing body row that stays empty when there is no
        // body.
        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "P, 3dlu, F:P:G"));
        builder.add(titleLabel, new CellConstraints(1, 1));
        if (textArea != null) {
            builder.add(textArea, new CellConstraints(1, 3));
        }
        // Transparent so the white message panel behind it shows through.
        builder.setOpaque(false);
        return builder.getPanel();
    }

    // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new JPanel();
        mainPanel = new JPanel();
        iconPanel = new JPanel();
        iconLabel = new JLabel();
        messagePanel = new JPanel();
        footerPanel = new JPanel();
        buttonBarPanel = new JPanel();

        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBackground(Color.white);
            contentPanel.setName("contentPanel");
            // Two rows: the growing icon and message area, then the footer.
            contentPanel.setLayout(new FormLayout(
                "default:grow",
                "fill:default:grow, fill:default"));

            //======== mainPanel ========
            {
                mainPanel.setOpaque(false);
                // Empty border in top, left, bottom, right order.
                mainPanel.setBorder(Borders.createEmptyBorder("24px, 12px, 12px, 24px"));
                mainPanel.setName("mainPanel");
                // Icon column of at least 48px, a 12px gap, then a message column of at least
                // 300px that takes the extra width.
                mainPanel.setLayout(new FormLayout(
                    "[48px,default], 12px, [300px,default]:grow",
                    "fill:default:grow"));

                //======== iconPanel ========
                {
                    iconPanel.setOpaque(false);
                    iconPanel.setName("panelIcon");
                    iconPanel.setLayout(new FormLayout(
                        "default",
                        "default"));

                    //---- iconLabel ----
                    iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/about_big.png")));
                    // This initial icon is replaced by setIconAndMessage in every constructor
                    // path.
                    iconLabel.setName("labelIcon");
                    iconPanel.add(iconLabel, cc.xy(1, 1));
                }
                mainPanel.add(iconPanel, cc.xy(1, 1));

                //======== messagePanel ========
                {
                    messagePanel.setBackground(Color.white);
                    messagePanel.setName("panelMessage");
                    // BorderLayout so the message component added at CENTER fills the panel.
                    messagePanel.setLayout(new BorderLayout());
                }
                mainPanel.add(messagePanel, cc.xy(3, 1));
            }
            contentPanel.add(mainPanel, cc.xy(1, 1));

            //======== footerPanel ========
            {
                footerPanel.setBorder(Borders.createEmptyBorder("12px, 12px, 12px, 12px"));
                footerPanel.setOpaque(false);
                footerPanel.setName("panelDialogFooter");
                // A fixed 60px left column indents the button bar, which takes the remaining
                // width.
                footerPanel.setLayout(new FormLayout(
                    "60px, default:grow",
                    "fill:default:grow"));

                //======== buttonBarPanel ========
                {
                    buttonBarPanel.setOpaque(false);
                    buttonBarPanel.setName("panelButtonBar");
                    buttonBarPanel.setLayout(new BorderLayout());
                }
                footerPanel.add(buttonBarPanel, cc.xy(2, 1));
            }
            contentPanel.add(footerPanel, cc.xy(1, 2));
        }
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }
}
