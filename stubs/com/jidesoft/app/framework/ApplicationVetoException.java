/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework;

public class ApplicationVetoException extends Exception {

    public ApplicationVetoException(String message) {
        super(message);
    }
}
