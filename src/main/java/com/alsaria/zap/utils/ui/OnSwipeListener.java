package com.alsaria.zap.utils.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {

    public enum Direction {
        UP, DOWN, LEFT, RIGHT;

        /**
         * Returns a direction given an angle.
         * Directions are defined as follows:
         * <p>
         * Up: [45, 135)
         * Right: [0, 45) and [315, 360)
         * Down: [225, 315)
         * Left: everything else
         *
         * @param angle an angle from 0 to 360 - e
         * @return the direction of an angle
         */
        public static Direction fromAngle(double angle) {
            // Checks run in order and each interval is half-open, so a boundary such as 45 or 135
            // matches exactly one branch.
            if (inRange(angle, 45, 135)) {
                return UP;
            }
            else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return RIGHT;
            }
            else if (inRange(angle, 225, 315)) {
                return DOWN;
            }
            else {
                return LEFT;
            }

        }

        /**
         * @param angle an angle
         * @param init  the initial bound
         * @param end   the final bound
         * @return returns true if the given angle is in the interval [init, end).
         */
        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }

    /**
     * Returns degrees in [0, 360), counter-clockwise from the positive x axis, with screen y
     * flipped so that up is positive. The extra π and the extra 180° add up to a full turn, which
     * the modulo removes.
     */
    public double computeAngle(float x1, float y1, float x2, float y2) {
        // A rightward swipe, with x2 > x1 and equal y, gives atan2(0, +) = 0, so rad = π and the
        // result is (180 + 180) % 360 = 0, which is RIGHT.
        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        // An upward swipe, where y decreases on screen, gives atan2(+, 0) = π/2. Then rad is 270°,
        // plus 180 gives 450, which becomes 90 after the modulo, so the direction is UP.
        return (rad * 180 / Math.PI + 180) % 360;
    }

    public Direction detectDirection(float x1, float y1, float x2, float y2) {
        return Direction.fromAngle(computeAngle(x1, y1, x2, y2));
    }

    /**
     * Hook for subclasses; the return value becomes onFling's result, meaning whether the fling
     * was consumed.
     */
    public boolean onSwipe(Direction direction) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Direction direction = detectDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        return onSwipe(direction);
    }
}
