/*
 * Stand-in for the cs101.anim course library, which no package registry serves: only the members
 * this project calls.
 */
package cs101.anim;

/**
 * Something an {@link Animator} drives: act() is called once a tick.
 */
public interface Animate {

    /**
     * One step of the animation.
     */
    void act();
}
