/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework;

public interface DataView {
}
