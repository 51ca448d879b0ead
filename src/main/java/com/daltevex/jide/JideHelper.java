package com.daltevex.jide;

import com.jidesoft.plaf.LookAndFeelFactory;

/**
 * Keeps the JIDE look and feel set-up in one place.
 */
public class JideHelper {

    /**
     * Installs the default look and feel with JIDE's extension.
     */
    public static void setupLookAndFeel() {
        LookAndFeelFactory.installDefaultLookAndFeelAndExtension();
    }
}
