/*
 * Moves a ball each tick by its velocity and flips a velocity component when the ball reaches a
 * world edge inset by its radius; typing 'x' reverses both.
 */
package mike;

public class Bouncer2 extends BasicBall
{
    protected double dx, dy;

    public Bouncer2()
    {
        // Each component is random in [-5, 5) per tick.
        dx = (Math.random() - .5) * 10;
        dy = (Math.random() - .5) * 10;
    }

    public Bouncer2(double startX, double startY)
    {
        this();
        x = startX;
        y = startY;
    }

    public void userTyped(char key)
    {
        if (key == 'x')
        {
            dx = -dx;
            dy = -dy;
        } else
            super.userTyped(key);
    }

    public void act()
    {
        x += dx;
        y += dy;

        // Flipping only while moving outward stops a ball already past an edge from reversing
        // every tick.
        if (dy < 0 && y <= world.getMinY() + getRadius())
            dy = -dy;
        else if (dy > 0 && y >= world.getMaxY() - getRadius())
            dy = -dy;

        if (dx < 0 && x <= world.getMinX() + getRadius())
            dx = -dx;
        else if (dx > 0 && x >= world.getMaxX() - getRadius())
            dx = -dx;
    }
}
