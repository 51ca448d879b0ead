/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework;

public class DataModelException extends Exception {

    public DataModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
