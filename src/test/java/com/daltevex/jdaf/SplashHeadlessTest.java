/*
 * Checks that a Splash's applicationOpening, called with a null event, returns without throwing
 * once headless mode is set.
 */
package com.daltevex.jdaf;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class SplashHeadlessTest {

    @Test
    void skippedWhenHeadless() {
        System.setProperty("java.awt.headless", "true");
        new Splash(new JPanel(), 0).applicationOpening(null);
    }
}
