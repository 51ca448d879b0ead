/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.file;

public class FileFormat {

    private final String description;
    private final String[] fileTypes;

    public FileFormat(String description, String... fileTypes) {
        this.description = description;
        this.fileTypes = fileTypes;
    }

    public String getDescription() {
        return description;
    }

    public String[] getFileTypes() {
        return fileTypes;
    }
}
