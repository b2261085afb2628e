/*
 * Lets a Swing file chooser list directories and files whose path ends with ".pdf" or one of the
 * extensions read from the image converter, labelled by a description built from those extensions.
 */
package com.beltavia.app.tool;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import unnamed.Messages;

/**
 * Attachment File Filter class.
 *
 */
public class AttachmentFileFilter extends FileFilter {
    private String defaultExtension = ".pdf";
    private String[] extraExtensions = ImageConverter.readReaderExtensions();

    /**
     * Static and built only by the first instance constructed, so every later filter shows that
     * first text.
     */
    private static String description = null;

    /**
     * Instantiates a new attachment file filter.
     */
    public AttachmentFileFilter() {
        if (description == null) {
            // Init file type description on needs
            description = Messages.getMessage("Framework", "AttachmentsManager.FileFilterDescription.text");

            // Add default filter
            description += " (*" + defaultExtension;
            for (int i = 0; i < extraExtensions.length; i++) {
                // With extra extensions .png and .jpg, the message text gets " (*.pdf; *.png;
                // *.jpg)" appended.
                description += "; *" + extraExtensions[i];
            }
            description += ")";
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        // Directories pass so the chooser can still open them.
        if (file.isDirectory()) {
            return true;
        }
        if (StringUtils.endsWithIgnoreCase(file.getAbsolutePath(), defaultExtension)) {
            return true;
        }
        for (int i = 0; i < extraExtensions.length; i++) {
            if (StringUtils.endsWithIgnoreCase(file.getAbsolutePath(), extraExtensions[i])) {
                return true;
            }
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }
}
