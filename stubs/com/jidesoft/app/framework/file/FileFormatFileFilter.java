/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FileFormatFileFilter extends FileFilter {

    private final FileFormat fileFormat;

    public FileFormatFileFilter(FileFormat fileFormat) {
        this.fileFormat = fileFormat;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public boolean accept(File file) {
        for (String type : fileFormat.getFileTypes()) {
            if (file.getName().endsWith("." + type)) {
                return true;
            }
        }
        return file.isDirectory();
    }

    public String getDescription() {
        return fileFormat.getDescription();
    }
}
