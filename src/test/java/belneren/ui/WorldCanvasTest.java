/*
 * Exercises WorldCanvas through its World methods and its mouse and key handlers. Most tests pause
 * the canvas and call act() by hand, so each tick happens exactly when the test asks. The fixed
 * 500 by 500 size puts world (0,0) at panel pixel (250,250).
 */
package belneren.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import belneren.Ball;

import cs101.anim.Animate;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import mike.Bouncer2;
import mike.Faller2;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class WorldCanvasTest {

    private final WorldCanvas canvas = new WorldCanvas();

    /** A ball outside the canvas, to ask whether the canvas holds any ball. */
    private final Ball probe = new Bouncer2(0, 0);

    WorldCanvasTest() {
        canvas.setSize(500, 500);
    }

    private WorldCanvas paused() {
        canvas.setPaused(true);
        return canvas;
    }

    /** Sends a mouse event at panel pixel (x, y). */
    private void mouse(int id, int x, int y) {
        // The last arguments are the pixel, a click count of 1 and no popup trigger; only presses
        // and drags are routed.
        MouseEvent evt = new MouseEvent(canvas, id, 0, 0, x, y, 1, false);
        if (id == MouseEvent.MOUSE_PRESSED)
            canvas.mousePressed(evt);
        else
            canvas.mouseDragged(evt);
    }

    private void type(char key) {
        canvas.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
    }

    private static double distance(Ball a, Ball b) {
        return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }

    @ParameterizedTest
    @ValueSource(classes = { mike.MysteryBall.class, lab6.MysteryBall.class })
    void mysteryBallsGrowAChainSettleAndFollowTheDraggedBall(Class<?> type) throws Exception {
        Ball head = (Ball) type.getDeclaredConstructor().newInstance();
        paused().addBall(head);
        // Pressing the centre selects the head, and the typed space must add a second ball of the
        // same class, found as the head's closest other ball.
        mouse(MouseEvent.MOUSE_PRESSED, 250, 250);
        type(' ');
        Ball tail = canvas.getClosestBall(head);
        assertSame(type, tail.getClass());
        // After 300 ticks the pair must have settled 20 apart, within 3.
        for (int i = 0; i < 300; i++)
            canvas.act();
        assertEquals(20, distance(head, tail), 3);

        // Grab 3 pixels right of the centre, then drag: the ball keeps that grab point.
        int px = (int) Math.round(head.getX() + 250) + 3;
        int py = (int) Math.round(head.getY() + 250);
        // The offsets are the centre minus the grab pixel; if head.getX() is 12.4, px is
        // round(262.4) + 3 = 265 and offsetX is -2.6.
        double offsetX = head.getX() + 250 - px, offsetY = head.getY() + 250 - py;
        mouse(MouseEvent.MOUSE_PRESSED, px, py);
        mouse(MouseEvent.MOUSE_DRAGGED, 350, 300);
        // Pixel (350,300) is world (100,50), and the drag must keep the grab offset exactly.
        assertEquals(100 + offsetX, head.getX(), 1e-9);
        assertEquals(50 + offsetY, head.getY(), 1e-9);
        // The dragged ball acts before its child follows, and stays where it was put.
        ((Animate) head).act();
        assertEquals(100 + offsetX, head.getX(), 1e-9);
        assertEquals(50 + offsetY, head.getY(), 1e-9);
        canvas.act();
        assertEquals(20, distance(head, tail), 1e-9);
    }

    @Test
    void closestBallIsTheNearestOtherWithinTheDiagonal() {
        // Away lies 1000 out, past the canvas diagonal of about 707, so it must not count; far is
        // 100 away and near only 30.
        Ball near = new Bouncer2(30, 0), far = new Bouncer2(0, -100), away = new Bouncer2(1000, 0);
        paused().addBall(probe);
        assertNull(canvas.getClosestBall(probe));
        canvas.addBall(away);
        assertNull(canvas.getClosestBall(probe));
        canvas.addBall(far);
        canvas.addBall(near);
        assertSame(near, canvas.getClosestBall(probe));
        assertEquals(-250, canvas.getMinX());
        assertEquals(250, canvas.getMaxY());
    }

    @Test
    void pressingEmptySpaceClearsTheSelection() {
        paused().addBall(new mike.MysteryBall());
        mouse(MouseEvent.MOUSE_PRESSED, 250, 250);
        // The second press lands at world (150,150), where no ball lies, so the space reaches no
        // ball and only one ball remains.
        mouse(MouseEvent.MOUSE_PRESSED, 400, 400);
        type(' ');
        Ball only = canvas.getClosestBall(probe);
        assertNull(canvas.getClosestBall(only));
    }

    @Test
    void keysReachNoRemovedOrClearedBall() {
        Ball ball = new mike.MysteryBall();
        paused().addBall(ball);
        mouse(MouseEvent.MOUSE_PRESSED, 250, 250);
        // Removing, and later clearing, must also drop the selection, since the space would
        // otherwise add a ball.
        canvas.removeBall(ball);
        type(' ');
        assertNull(canvas.getClosestBall(probe));

        canvas.addBall(ball);
        mouse(MouseEvent.MOUSE_PRESSED, 250, 250);
        canvas.clear();
        type(' ');
        assertNull(canvas.getClosestBall(probe));
    }

    @Test
    void addingABallStartsTheAnimatorAndPauseStopsIt() throws InterruptedException {
        // There is no pause here: adding the ball must start the timer, and a Faller2 starts at y
        // 100.
        Faller2 ball = new Faller2();
        canvas.addBall(ball);
        Thread.sleep(300);
        assertNotEquals(100.0, ball.getY());
        canvas.setPaused(true);
        Thread.sleep(100);
        double y = ball.getY();
        Thread.sleep(300);
        assertEquals(y, ball.getY());
        canvas.setPaused(false);
        Thread.sleep(300);
        assertNotEquals(y, ball.getY());
    }
}
