package com.beltavia.app.tool;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * PDF file filter class.
 *
 */
public class PdfFileFilter extends FileFilter {

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        // Any path ending in ".pdf" in any case is accepted.
        return StringUtils.endsWithIgnoreCase(file.getAbsolutePath(), ".PDF");
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() {
        return "Adobe PDF (*.pdf)";
    }
}
