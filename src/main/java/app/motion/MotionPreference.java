/*
 * Two possible outcomes of a motion lookup: standard or reduced.
 */
package app.motion;

public enum MotionPreference {
    STANDARD_MOTION,
    REDUCED_MOTION;
}
