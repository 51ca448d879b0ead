/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import java.awt.Container;

public interface WindowCustomizer {

    void customizeWindow(ApplicationWindowsUI uiManager, Container window);

    void disposingWindow(ApplicationWindowsUI uiManager, Container window);
}
