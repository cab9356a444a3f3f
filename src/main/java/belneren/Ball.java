package belneren;

/**
 * A ball that a {@link World} holds, draws and hands the user's input to. Coordinates are centred:
 * (0,0) is the middle of the world.
 */
public interface Ball {

    /**
     * @return the x coordinate of the ball's centre
     */
    double getX();

    /**
     * @return the y coordinate of the ball's centre
     */
    double getY();

    /**
     * @return the ball's radius
     */
    double getRadius();

    /**
     * Lets the ball know the world it lives in; called when the world takes the ball.
     * 
     * @param world
     *            the world holding this ball
     */
    void setWorld(World world);

    /**
     * Called with each key the user types while this ball is selected.
     * 
     * @param key
     *            the typed character
     */
    void userTyped(char key);

    /**
     * Called while the user drags this ball.
     * 
     * @param x
     *            the new x coordinate of the ball's centre
     * @param y
     *            the new y coordinate of the ball's centre
     */
    void userDragged(double x, double y);
}
