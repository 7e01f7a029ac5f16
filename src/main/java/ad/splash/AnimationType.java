/*
 * Names the five page-transition styles that PageAnimations turns into in/out animation sets.
 */
package ad.splash;

public enum AnimationType {
    PUSH_UP,
    PUSH_DOWN,
    SLIDE_FROM_LEFT_TO_RIGHT,
    SLIDE_FROM_RIGHT_TO_LEFT,
    ALPHA_IN_AND_OUT
}
