package belneren;

import belneren.ui.WorldCanvas;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Starts the program: a window holding a {@link WorldCanvas} and a row of controls below it.
 */
public class BallWorld {

    /**
     * Opens the window.
     * 
     * @param args
     *            the names of the ball classes to offer, each with a no-argument constructor
     */
    public static void main(final String[] args) {
        // Swing components must be built on the event dispatch thread, so the window is made
        // inside invokeLater rather than on the main thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                WorldCanvas canvas = new WorldCanvas();
                JFrame frame = new JFrame("Ball World");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(canvas, BorderLayout.CENTER);
                frame.add(controls(canvas, args), BorderLayout.SOUTH);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Builds the controls: an add button per ball class, "Pause" and "Clear". None of them takes
     * the keyboard focus, so typed keys reach the canvas.
     * 
     * @param canvas
     *            the canvas the controls act on
     * @param ballClasses
     *            the names of the ball classes to offer
     * @return the row of controls
     */
    static JPanel controls(final WorldCanvas canvas, String[] ballClasses) {
        JPanel row = new JPanel();
        for (final String name : ballClasses) {
            JButton add = new JButton(name);
            // A new instance is made on each press, so every press adds a fresh ball; an unknown
            // class name fails only when its button is pressed, not at startup.
            add.addActionListener(e -> canvas.addBall(newBall(name)));
            row.add(add);
        }
        final JCheckBox pause = new JCheckBox("Pause");
        pause.addActionListener(e -> canvas.setPaused(pause.isSelected()));
        row.add(pause);
        JButton clear = new JButton("Clear");
        clear.addActionListener(e -> canvas.clear());
        row.add(clear);
        // The cast holds because every child added above is a button or the check box; adding
        // another kind of component to this row would throw ClassCastException here.
        for (int i = 0; i < row.getComponentCount(); i++)
            ((AbstractButton) row.getComponent(i)).setFocusable(false);
        return row;
    }

    private static Ball newBall(String className) {
        try {
            // A class that exists but is not a Ball is not caught below; it fails here as a
            // ClassCastException.
            return (Ball) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make a ball of class " + className, e);
        }
    }
}
