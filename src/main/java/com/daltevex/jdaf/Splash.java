/*
 * Shows an undecorated dialog holding a given panel while the application opens, and disposes it
 * once opening completes. As a lifecycle listener, applicationOpening shows the dialog and then
 * blocks for duration milliseconds. applicationOpened disposes the dialog and its hidden owner
 * frame, then unregisters itself so it acts only once. In a headless environment both steps are
 * skipped without notice.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;
import com.jidesoft.app.framework.ApplicationLifecycleEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JPanel;

public class Splash extends ApplicationLifecycleAdapter {
   private Dialog dialog;
   private final JPanel panel;
   private final long duration;

   public Splash(JPanel panel, long duration) {
      this.panel = panel;
      this.duration = duration;
   }

   void showSplash() {
       // The panel takes its preferred size so its width and height can be copied onto the dialog
       // below.
       panel.setSize(panel.getPreferredSize());
       // A new, never-shown Frame becomes the owner; hideSplash disposes it through getOwner.
       dialog = new Dialog(new Frame());
       dialog.add(panel);
       dialog.setBackground(Color.BLACK);
       dialog.setLayout(new BorderLayout());
       dialog.setUndecorated(true);
       if (panel != null) {
           dialog.setSize(panel.getWidth(), panel.getHeight());
       }
       else {
           dialog.setSize(500, 400);
       }
       dialog.setLocationRelativeTo(null);

       dialog.setVisible(true);
       try {
           // Sleeps on the thread that delivers the opening event, which holds up startup by
           // duration milliseconds.
           Thread.sleep(duration);
       }
       catch (InterruptedException exc) {
           // ignore
       }
   }

    void hideSplash() {
        if (dialog != null) {
            dialog.dispose();
            // The owner frame was created only for this dialog, so it is disposed along with it.
            dialog.getOwner().dispose();
        }
    }

    public void applicationOpening(ApplicationLifecycleEvent event) {
      try {
         showSplash();
      } catch (HeadlessException e) {
      }
   }

   public void applicationOpened(ApplicationLifecycleEvent event) {
      try {
         hideSplash();
         // Removing itself means later opened events no longer reach this listener.
         event.getApplication().removeLifecycleListener(this);
      } catch (HeadlessException e) {
      }
   }
}
