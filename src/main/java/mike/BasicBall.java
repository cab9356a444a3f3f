package mike;

import belneren.Ball;
import belneren.World;

import cs101.anim.Animate;

/**
 * A ball at (x, y) of radius 10 that the user can drag; subclasses say how it moves.
 */
public abstract class BasicBall
     implements Ball, Animate
{
    protected double x, y;

    protected World world;

    public void setWorld(World world)
    {
        this.world = world;
    }

    public void userTyped(char key)
    {
    }

    public void userDragged(double xLoc, double yLoc)
    {
        // Dragging sets the centre itself, so the next act() moves on from the dropped spot.
        x = xLoc;
        y = yLoc;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getRadius()
    {
        return 10.0;
    }
}
