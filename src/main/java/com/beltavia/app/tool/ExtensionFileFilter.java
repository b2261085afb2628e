package com.beltavia.app.tool;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter class.
 * Accepts files by extension.
 *
 */
public class ExtensionFileFilter extends FileFilter {

    private String extension;
    private String description;

    /**
     * Instantiates a new extension-based file filter.
     *
     * @param description the description
     * @param extension the extension
     */
    public ExtensionFileFilter(String description, String extension) {
        this.description = description;
        this.extension = extension;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        // Matching is case-sensitive, so "a.XML" fails an ".xml" filter.
        return file.getAbsolutePath().endsWith(extension);
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() {
        // Example: description "Forms" with extension ".tfd" gives "Forms (.tfd)".
        return description + " (" + extension + ")";
    }
}
