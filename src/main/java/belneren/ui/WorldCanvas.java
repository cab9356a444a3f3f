package belneren.ui;

import belneren.Ball;
import belneren.World;

import cs101.anim.Animate;
import cs101.anim.Animator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;

/**
 * Drawing panel that is also the ball container, animation target and input listener. Ball
 * coordinates are centred: (0,0) is the middle of the panel, so a 500x500 panel spans -250..250 on
 * each axis.
 */
public class WorldCanvas extends JPanel implements World, Animate,
        MouseListener, MouseMotionListener, KeyListener {

    /**
     * Guarded by its own monitor; the animator and the event thread both touch it, so every
     * iteration or change is made inside synchronized (balls).
     */
    private Set<Ball> balls;

    /**
     * The ball last pressed on, or null. Keys and drags go only to it.
     */
    private Ball selection;

    private Paint background = new Color(40, 200, 120);

    private Paint selectedPaint = Color.red;

    private Paint ballPaint = Color.black;

    /**
     * Offset from the pointer to the ball centre at press time, so dragging keeps the grab point
     * instead of snapping the centre to the pointer.
     */
    private double xoffset, yoffset;

    private Animator anim;

    private boolean paused = false;

    /**
     * Constructs a new world canvas, capable of containing balls and 
     * drawing them when animated.
     */
    public WorldCanvas() {
        setPreferredSize(new Dimension(500, 500));
        balls = new HashSet<Ball>();
        setFocusable(true);
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
        // Built with START_LATER so nothing runs until the first ball is added; 0.05f is passed as
        // the animator's interval argument.
        anim = new Animator(this, Animator.StartOption.START_LATER, 0.05f);
    }

    /**
     * Removes all balls from the canvas
     */
    public void clear() {
        selection = null;
        synchronized (balls) {
            balls.clear();
        }
        repaint();
    }

    /**
     * Sets whether or not the animation should be paused.
     * 
     * @param paused
     *            whether the animation should be paused
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        // Unpausing with no balls leaves the animator stopped; addBall starts it later.
        if (paused)
            anim.stop();
        else if (balls.size() > 0) {
            anim.start();
        }
    }

    /**
     * Removes a ball from the canvas, and stops the animator if this was the
     * last one.
     * 
     * @param ball
     *            the ball to remove
     */
    public void removeBall(Ball ball) {
        // Drop the selection first so keys and drags never reach a removed ball.
        if (selection == ball)
            selection = null;
        synchronized (balls) {
            balls.remove(ball);
        }
        // While paused no act() call repaints, so the removal is shown here.
        if (paused)
            repaint();
        else if (balls.size() == 0) {
            // Stop ticking once the last ball is gone.
            anim.stop();
            repaint();
        }
    }

    /**
     * Adds a new ball to the canvas, and lets it know who the world is. If this
     * is the first ball added, and we are not paused, we start the animator.
     * 
     * @param ball
     *            the ball to add
     */
    public void addBall(Ball ball) {
        synchronized (balls) {
            balls.add(ball);
            // The world is set while the lock is held, so act() can never see a ball in the set
            // that has no world yet.
            ball.setWorld(this);
        }
        // While paused the ball is added but the animator is not started; setPaused(false) starts
        // it.
        if (paused)
            repaint();
        else if (!anim.isAnimating())
            anim.start();
    }

    /* (non-Javadoc)
     * @see belneren.World#getMinY()
     */
    public double getMinY() {
        // Half the height on each side of zero, matching the centred drawing in paint.
        return -getHeight() / 2.0;
    }

    /* (non-Javadoc)
     * @see belneren.World#getMinX()
     */
    public double getMinX() {
        return -getWidth() / 2.0;
    }

    /* (non-Javadoc)
     * @see belneren.World#getMaxY()
     */
    public double getMaxY() {
        return getHeight() / 2.0;
    }

    /* (non-Javadoc)
     * @see belneren.World#getMaxX()
     */
    public double getMaxX() {
        return getWidth() / 2.0;
    }

    /* (non-Javadoc)
     * @see belneren.World#getClosestBall(belneren.Ball)
     */
    public Ball getClosestBall(Ball target) {
        int width = getWidth();
        int height = getHeight();
        // Start from the squared panel diagonal, so a ball farther than the diagonal is never
        // returned; null if no other ball lies within it or the set holds only the target.
        double dist2 = width * width + height * height;
        Ball best = null;
        synchronized (balls) {
            for (Ball ball : balls) {
                if (ball != target) {
                    double dx = ball.getX() - target.getX();
                    double dy = ball.getY() - target.getY();
                    double d2 = dx * dx + dy * dy;
                    if (d2 < dist2) {
                        dist2 = d2;
                        best = ball;
                    }
                }
            }
        }
        return best;
    }

    /* (non-Javadoc)
     * @see cs101.anim.Animate#act()
     */
    public void act() {
        Object[] ballArr;

        // We need to copy the balls before asking them to act, because
        // the update method might result in the set being modified,
        // which is illegal during iteration (unless the iterator is used
        // explicitly).

        synchronized (balls) {
            ballArr = balls.toArray();
        }
        // Only balls that also implement Animate move; the rest are drawn but stay still.
        for (Object elt : ballArr) {
            if (elt instanceof Animate) {
                ((Animate) elt).act();
            }
        }
        // One repaint per tick, after every ball has moved.
        repaint();
    }

    public void paint(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics;
        
        // After every animation/paint, we request the focus so that typed
        // commands are specifically directed here.
        requestFocusInWindow();
        g.setPaint(background);
        g.fillRect(0, 0, getWidth(), getHeight());
        Ball[] list;
        synchronized (balls) {
            // Copy under the lock so drawing never holds it and never sees the set change
            // part-way.
            list = new Ball[balls.size()];
            list = balls.toArray(list);
        }
        for (Ball ball : list) {
            // Shift from centred world coordinates to panel pixels.
            double x = ball.getX() + getWidth() / 2.0;
            double y = ball.getY() + getHeight() / 2.0;
            double r = ball.getRadius();
            // A full 360-degree arc, so this is a filled circle of radius r.
            Arc2D arc = new Arc2D.Double(x - r, y - r, r * 2, r * 2, 0,
                    360, Arc2D.CHORD);
            if (ball == selection)
                g.setPaint(selectedPaint);
            else
                g.setPaint(ballPaint);
            g.fill(arc);
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent evt) {
        if (selection != null) {
            selection.userTyped(evt.getKeyChar());
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent evt) {

    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent evt) {

    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent evt) {
        // A release is handled as one last drag, so the ball ends at the release point.
        mouseDragged(evt);
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent evt) {
        Ball found = null;
        synchronized (balls) {
            for (Ball ball : balls) {
                // Pointer position in world coordinates minus the ball centre.
                double dx = evt.getX() - getWidth() / 2.0 - ball.getX();
                double dy = evt.getY() - getHeight() / 2.0 - ball.getY();
                double d2 = dx * dx + dy * dy;
                // Two pixels of slack make small balls easier to hit. Where balls overlap, the
                // last one found in the loop wins, and HashSet order is unspecified.
                double checkr = ball.getRadius() + 2;
                if (d2 < checkr * checkr) {
                    found = ball;
                    // Store centre minus pointer so that pointer plus offset gives the centre
                    // during the drag.
                    xoffset = -dx;
                    yoffset = -dy;
                }
            }
        }
        // Pressing on empty space clears the selection.
        if (found != selection) {
            selection = found;
            if (paused)
                repaint();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent evt) {

    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent evt) {

    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent evt) {

    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(MouseEvent evt) {
        if (selection != null) {
            // Pointer turned into world coordinates, then the grab offset is added back to get the
            // ball centre.
            double x = evt.getX() - getWidth() / 2.0 + xoffset;
            double y = evt.getY() - getHeight() / 2.0 + yoffset;
            selection.userDragged(x, y);
            repaint();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
     */
    public void mouseMoved(MouseEvent evt) {
    }

}
