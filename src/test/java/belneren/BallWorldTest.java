/*
 * Builds the control row from BallWorld.controls on a real WorldCanvas and presses its buttons by
 * label, checking that the add button makes a Faller2 that then moves on the canvas's own timer,
 * that Pause freezes it and that Clear empties the canvas.
 */
package belneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import belneren.ui.WorldCanvas;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import mike.Bouncer2;
import mike.Faller2;

import org.junit.jupiter.api.Test;

class BallWorldTest {

    private static void press(JPanel row, String label) {
        for (Component c : row.getComponents())
            if (((AbstractButton) c).getText().equals(label))
                ((AbstractButton) c).doClick();
    }

    @Test
    void controlsAddPauseAndClear() throws InterruptedException {
        WorldCanvas canvas = new WorldCanvas();
        canvas.setSize(500, 500);
        JPanel row = BallWorld.controls(canvas, new String[] { "mike.Faller2" });
        // The probe is never added, so getClosestBall(probe) returns whatever ball the canvas
        // holds, or null once it holds none.
        Ball probe = new Bouncer2(0, 0);

        press(row, "mike.Faller2");
        Ball ball = canvas.getClosestBall(probe);
        assertEquals(Faller2.class, ball.getClass());
        Thread.sleep(300);
        assertNotEquals(100.0, ball.getY());

        press(row, "Pause");
        // The short wait lets any tick already under way finish before y is sampled.
        Thread.sleep(100);
        double y = ball.getY();
        Thread.sleep(300);
        assertEquals(y, ball.getY());

        press(row, "Clear");
        assertNull(canvas.getClosestBall(probe));
    }
}
