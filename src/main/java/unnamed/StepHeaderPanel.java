package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A header component summarizing the text of the Page that is currently being displayed.
 */
class StepHeaderPanel extends ConfigurableGradientPanel {

    private static Color titleColor = new Color(0, 51, 153);
    private static ImageIcon headerIcon = IconLoader.getIcon("ast_step_hdr.icon");
    private static Color gradientStart = new Color(230, 240, 251);
    private static Color gradientEnd = new Color(255, 255, 255);

    private Page stepData;
    private JLabel iconLabel;
    private AntialiasedLabel titleLabel;
    private AntialiasedLabel descriptionLabel;

    /**
     * Constructs a new StepHeaderPanel.
     */
    public StepHeaderPanel() {
        // The gradient colours are static fields so they exist before the superclass constructor
        // runs; labels are built only after it returns.
        super(GradientStyle.GRADIENT_HORIZONTAL, gradientStart, gradientEnd);
        createLabels();
    }

    /**
     * Clears internal references to allow objects to be garbage collected.
     */
    public void clear() {
        stepData = null;
        iconLabel = null;
        titleLabel = null;
        descriptionLabel = null;
    }

    /**
     * Creates the labels to hold the title, description and icon.
     */
    private void createLabels() {
        iconLabel = new JLabel(headerIcon);
        iconLabel.setText("");
        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setVerticalAlignment(SwingConstants.CENTER);
        iconLabel.setOpaque(false);

        // Placeholder texts only size the labels until setStep or refresh supplies the page's
        // heading and body.
        titleLabel = new AntialiasedLabel(this, "... Step Title text ...");
        titleLabel.setIcon(null);
        titleLabel.setHorizontalAlignment(SwingConstants.LEADING);
        // Fonts are derived from the label's default so only weight and size change; the title is
        // 20pt bold, the description 12pt bold.
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 20));
        titleLabel.setForeground(titleColor);

        descriptionLabel = new AntialiasedLabel(this, "... Step Description text ...");
        descriptionLabel.setIcon(null);
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEADING);
        descriptionLabel.setFont(descriptionLabel.getFont().deriveFont(Font.BOLD, 12));
        descriptionLabel.setForeground(titleColor);

        layoutPanel();
    }

    /**
     * Lays out the panel using FormLayout.
     */
    private void layoutPanel() {
        // The icon column is at least 60dlu wide so headers keep their text aligned when
        // thumbnails differ in width; only the text column grows.
        FormLayout layout = new FormLayout(
            "8dlu, center:max(60dlu;pref), 14dlu, left:pref:grow", // Columns
            "8dlu, fill:pref, 8dlu" // Rows
            );

        CellConstraints cc = new CellConstraints();

        setLayout(layout);
        add(iconLabel, cc.xy(2, 2));
        add(createTextPanel(), cc.xy(4, 2));
    }

    /**
     * Creates the panel that will hold the label and descriptions.
     * @return the newly created panel, fully laid out.
     */
    private JPanel createTextPanel() {
        FormLayout layout = new FormLayout(
            "left:pref:grow", // Columns
            "fill:pref, 6dlu, fill:pref" // Rows
            );

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Add all the relevant labels
        builder.add(titleLabel, cc.xy(1, 1));
        builder.add(descriptionLabel, cc.xy(1, 3));

        // Return the panel we just created
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Changes the Page that is associated with this header.
     */
    public void setStep(Page data) {
        stepData = data;
        refresh();
    }

    /**
     * Refreshes the panel.
     */
    public void refresh() {
        // A null page blanks the header instead of keeping the previous page's content.
        if (stepData != null) {
            // Update the icon, given that we have one
            ImageIcon icon = Chapter.loadImage(stepData.getThumbnailFilePath());
            // A failed image load reports a height of -1, so such an icon and a null result both
            // fall back to the default header icon.
            if ((icon == null) || (icon.getIconHeight() == -1) || (icon.getIconHeight() == -1)) {
                icon = headerIcon;
            }
            iconLabel.setIcon(icon);
            titleLabel.setText(stepData.getEffectiveHeading());
            descriptionLabel.setText(stepData.getEffectiveBody());
            // Both labels take the page colour; the null branch leaves the last page colour in
            // place.
            titleLabel.setForeground(stepData.getColor());
            descriptionLabel.setForeground(stepData.getColor());
        }
        else {
            iconLabel.setIcon(null);
            titleLabel.setText("");
            descriptionLabel.setText("");
        }

        // Both validate and revalidate run so the new text sizes take effect now and are also
        // queued for the enclosing layout.
        validate();
        revalidate();
    }
}
