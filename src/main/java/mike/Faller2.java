/*
 * Bouncer2 starting at (100, 100) whose dy grows by 0.05 each tick before moving, so it falls.
 */
package mike;

public class Faller2 extends Bouncer2
{
    public static final double gravity = .05;

    public Faller2()
    {
        super(100, 100);
    }

    public void act()
    {
        dy += gravity;
        super.act();
    }

    public String toString()
    {
        return "A Faller2 at " + x + ", " + y;
    }
}
