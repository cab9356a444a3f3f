/*
 * Stand-in for the cs101.anim course library, which no package registry serves: only the members
 * this project calls.
 */
package cs101.anim;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls a target's act() every interval seconds on a thread of its own, between start() and
 * stop().
 */
public class Animator {

    /**
     * When the animation begins.
     */
    public enum StartOption {
        /** Nothing runs until start() is called. */
        START_LATER
    }

    private final Animate target;

    private final long periodMillis;

    private Timer timer;

    /**
     * @param target
     *            what to call act() on
     * @param option
     *            when to begin
     * @param interval
     *            seconds between two act() calls
     */
    public Animator(Animate target, StartOption option, float interval) {
        this.target = target;
        this.periodMillis = Math.max(1, Math.round(interval * 1000));
    }

    /**
     * Starts calling act(); does nothing if already running.
     */
    public synchronized void start() {
        if (timer != null)
            return;
        timer = new Timer("Animator", true);
        timer.schedule(new TimerTask() {
            public void run() {
                target.act();
            }
        }, periodMillis, periodMillis);
    }

    /**
     * Stops calling act().
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * @return whether act() is being called
     */
    public synchronized boolean isAnimating() {
        return timer != null;
    }
}
