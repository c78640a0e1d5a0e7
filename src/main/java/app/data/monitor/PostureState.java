/*
 * Fixed set of three posture values, with no data or behavior.
 */
package app.data.monitor;

public enum PostureState {
    REST,
    STAND,
    WRONG_POSTURE
}
