package belneren;

/**
 * The space that holds the balls. Its bounds are centred on (0,0).
 */
public interface World {

    /**
     * @return the smallest x coordinate inside the world
     */
    double getMinX();

    /**
     * @return the smallest y coordinate inside the world
     */
    double getMinY();

    /**
     * @return the largest x coordinate inside the world
     */
    double getMaxX();

    /**
     * @return the largest y coordinate inside the world
     */
    double getMaxY();

    /**
     * @param target
     *            the ball to search from
     * @return the nearest other ball, or null if there is none
     */
    Ball getClosestBall(Ball target);

    /**
     * Adds a new ball to the world.
     * 
     * @param ball
     *            the ball to add
     */
    void addBall(Ball ball);
}
