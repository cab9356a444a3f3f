/*
 * Checks how Bouncer2 and Faller2 move on a paused 500 by 500 canvas, with each tick driven by
 * hand through act().
 */
package mike;

import static org.junit.jupiter.api.Assertions.assertEquals;

import belneren.ui.WorldCanvas;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class BallsTest
{
    private final WorldCanvas canvas = new WorldCanvas();

    BallsTest()
    {
        canvas.setSize(500, 500);
        canvas.setPaused(true);
    }

    @Test
    void bouncerTurnsBackFromEveryEdgeAndXReversesIt()
    {
        // Each sign starts a bouncer at (235,235) or its mirror, moving outward by 3. Three free
        // steps would reach 244, so ending at 238 shows that the edge turned it back.
        for (int sign : new int[] { 1, -1 })
        {
            Bouncer2 ball = new Bouncer2(sign * 235, sign * 235);
            ball.dx = sign * 3;
            ball.dy = sign * 3;
            canvas.addBall(ball);
            canvas.act();
            canvas.act();
            canvas.act();
            assertEquals(sign * 238, ball.getX(), 1e-9);
            assertEquals(sign * 238, ball.getY(), 1e-9);
            canvas.removeBall(ball);
        }

        Bouncer2 ball = new Bouncer2(0, 0);
        ball.dx = 3;
        ball.dy = -2;
        canvas.addBall(ball);
        // Pixel (250,250) is the world origin, where this ball sits, so the press selects it and
        // the typed x reaches it.
        canvas.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 250, 250, 1, false));
        canvas.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
        // One tick after x, the ball has moved by (-3, 2): its velocity is reversed on both axes.
        canvas.act();
        assertEquals(-3, ball.getX(), 1e-9);
        assertEquals(2, ball.getY(), 1e-9);
    }

    @Test
    void fallerGainsDownwardSpeedEachTick()
    {
        Faller2 ball = new Faller2();
        assertEquals("A Faller2 at 100.0, 100.0", ball.toString());
        canvas.addBall(ball);
        canvas.act();
        // first is the drop during the first tick from y 100. The second tick's drop must be
        // exactly 0.05 larger.
        double first = ball.getY() - 100;
        double y = ball.getY();
        canvas.act();
        assertEquals(first + 0.05, ball.getY() - y, 1e-9);
    }
}
