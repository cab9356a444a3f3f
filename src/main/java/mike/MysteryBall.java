package mike;

import belneren.Ball;
import belneren.World;

import cs101.anim.Animate;

/**
 * A ball in a parent/child chain. Each keeps about 20 units from its neighbours and moves away
 * from any close ball.
 */
public class MysteryBall
     implements Ball, Animate
{
    /** my parent */
    MysteryBall pop;

    /** my child */
    MysteryBall kid;

    /** my knowledge of the world I inhabit */
    World world;

    /** my coordinates */
    DoubleVector loc;

    /** the most recently dragged ball. null if none yet */
    static MysteryBall anchor;

    public MysteryBall()
    {
        loc = new DoubleVector();
    }

    public MysteryBall(MysteryBall dad)
    {
        pop = dad;
        // Sets the parent's child link; a parent that already had a child loses it.
        dad.kid = this;
        loc = new DoubleVector();
    }

    public void userTyped(char ch)
    {
        if (ch == ' ') 
        {
            MysteryBall scan;
            // Walk to the tail so a space always adds to the end of the chain.
            for (scan = this; scan.kid != null; scan = scan.kid)
            {
                //do nothing
            }
            MysteryBall newkid = new MysteryBall(scan);
            world.addBall(newkid);
        };
    }
    
    class Location
    {
        double x, y;
        public Location()
        {
            x = Math.random() - 0.5;
            y = Math.random() - 0.5;
        }
    }

    public void setWorld(World world)
    {
        this.world = world;
    }

    public void userDragged(double xLoc, double yLoc)
    {
        loc.x = xLoc;
        loc.y = yLoc;
        // Shared by every instance; the dragged ball stays the anchor until another is dragged.
        anchor = this;
    }

    public double getX()
    {
        return loc.x;
    }

    public double getY()
    {
        return loc.y;
    }

    public double getRadius()
    {
        return 10.0;
    }

    public void act()
    {
        DoubleVector popPull = new DoubleVector();
        DoubleVector kidPull = new DoubleVector();
        
        // repulsion from closest ball that might not
        // be one of my immediate neighbors in the family chain
        Ball closest;
        closest = world.getClosestBall(this);
        
        // The anchor is not pushed away, so it stays where the user put it.
        if (closest != null && this != anchor)
        {
            double dx, dy;
            double dist;
            
            dx = this.loc.x - closest.getX();
            dy = this.loc.y - closest.getY();
            dist = Math.sqrt(dx*dx + dy*dy);
            // Avoids dividing by zero when two centres coincide.
            if (dist == 0) dist = 1;
            // Move one unit directly away from a ball closer than 40.
            if (dist < 40.0) {
                this.loc.x += dx/dist;
                this.loc.y += dy/dist;
            }
        }
    
        // attraction to my parent
        if (pop != null)
        {
            double dx, dy;
            double dist;
        
            dx = this.loc.x - pop.loc.x;
            dy = this.loc.y - pop.loc.y;
            dist = Math.sqrt(dx*dx + dy*dy);
            if (dist == 0) dist = 1;
            // Point 20 units from the parent along the line toward this ball. For example, a
            // parent at (0,0) and this ball at (30,40) give a distance of 50 and a pull point of
            // (12,16).
            popPull.x = pop.loc.x +20.0*dx/dist;
            popPull.y = pop.loc.y +20.0*dy/dist;
        } else {
            popPull.x = loc.x;
            popPull.y = loc.y;
        }
            
        // attraction to my kid
        if (kid != null)
        {
            double dx, dy;
            double dist;
            
            dx = this.loc.x - kid.loc.x;
            dy = this.loc.y - kid.loc.y;
            dist = Math.sqrt(dx*dx + dy*dy);
            if (dist == 0) dist = 1;
            kidPull.x = kid.loc.x +20.0*dx/dist;
            kidPull.y = kid.loc.y +20.0*dy/dist;
        } else {
            kidPull.x = loc.x;
            kidPull.y = loc.y;
        }
        
        // A neighbour of the anchor goes straight to its spacing point next to the anchor.
        if ((anchor != null) && (anchor == pop))
        {
            loc.x = popPull.x;
            loc.y = popPull.y;
        }
        
        if ((anchor != null) && (anchor == kid))
        {
            loc.x = kidPull.x;
            loc.y = kidPull.y;
        }
        
        // The anchor stays where it was dragged. Any other ball goes to the midpoint of its two
        // pull points; with no neighbours both pulls equal its own position, so it stays put.
        if ((anchor == null) || ((this != anchor) && (anchor != kid) && (anchor != pop)))
        {
            loc.x = (kidPull.x + popPull.x)/2.0;
            loc.y = (kidPull.y + popPull.y)/2.0;
        }
    }
}
