/*
 * Lazily builds and caches one two-element array of AnimationSets per AnimationType, with the
 * entering set at index 0 and the leaving set at index 1. Each translation is given in
 * RELATIVE_TO_SELF fractions, so distances scale with the animated view's own width or height.
 * Every child animation lasts 700 ms. Every type except the pure fade pairs its movement with a
 * fade.
 */
package ad.splash;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import ad.util.AdLogger;

class PageAnimations {
    /**
     * Each cache stays null until its builder first runs and then holds the same pair for the life
     * of the process, so all callers share the same AnimationSet instances.
     */
    private static AnimationSet[] pushUpSets;
    private static AnimationSet[] pushDownSets;
    private static AnimationSet[] slideFromLeftSets;
    private static AnimationSet[] slideFromRightSets;
    private static AnimationSet[] alphaSets;
    private static AdLogger log = new AdLogger(PageAnimations.class.getSimpleName());

    /**
     * Push up: the entering view rises from one full own height below (Y 1 to 0) while fading in,
     * and the leaving view rises from its place to one height above (Y 0 to -1) while fading out.
     * For example, a 400 px tall view enters from 400 px below its final spot.
     */
    private static AnimationSet[] pushUpAnimations() {
        if (pushUpSets == null) {
            // The arguments are from-X, to-X, from-Y and to-Y, each given as a type and a value. X
            // stays at 0, so only vertical movement happens.
            TranslateAnimation showIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            // All children use the same 700 ms so the movement and the fade start and end
            // together. Changing one duration would desynchronise them.
            showIn.setDuration(700);

            TranslateAnimation showOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            showOut.setDuration(700);

            AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
            alphaIn.setDuration(700);
            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
            alphaOut.setDuration(700);

            // With true, the set's interpolator is shared by its children.
            AnimationSet inSet = new AnimationSet(true);
            inSet.addAnimation(showIn);
            inSet.addAnimation(alphaIn);

            AnimationSet outSet = new AnimationSet(true);
            outSet.addAnimation(showOut);
            outSet.addAnimation(alphaOut);

            // Index order matters because getAnimationSets promises {in, out} to its callers.
            pushUpSets = new AnimationSet[]{inSet, outSet};
        }
        return pushUpSets;
    }

    // Returns {in, out} animation sets for the given type.
    protected static AnimationSet[] getAnimationSets(AnimationType animationType) {
        AnimationSet[] sets;
        // A null animationType throws NullPointerException at the switch. The five cases cover
        // every current AnimationType constant, so the default and its null result are reached
        // only for a constant with no case here.
        switch (animationType) {
            case PUSH_UP:
                sets = pushUpAnimations();
                break;
            case PUSH_DOWN:
                sets = pushDownAnimations();
                break;
            case SLIDE_FROM_LEFT_TO_RIGHT:
                sets = slideFromLeftAnimations();
                break;
            case SLIDE_FROM_RIGHT_TO_LEFT:
                sets = slideFromRightAnimations();
                break;
            case ALPHA_IN_AND_OUT:
                sets = alphaAnimations();
                break;
            default:
                log.error(PageAnimations.class.getSimpleName(), "Invalid animation type.");
                sets = null;
                break;
        }

        return sets;
    }

    /**
     * Push down mirrors push up: the entering view drops from one height above (Y -1 to 0), and
     * the leaving view drops one height below (Y 0 to 1).
     */
    private static AnimationSet[] pushDownAnimations() {
        if (pushDownSets == null) {
            TranslateAnimation showIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            showIn.setDuration(700);
            TranslateAnimation showOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            showOut.setDuration(700);

            AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
            alphaIn.setDuration(700);
            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
            alphaOut.setDuration(700);

            AnimationSet inSet = new AnimationSet(true);
            inSet.addAnimation(showIn);
            inSet.addAnimation(alphaIn);

            AnimationSet outSet = new AnimationSet(true);
            outSet.addAnimation(showOut);
            outSet.addAnimation(alphaOut);

            pushDownSets = new AnimationSet[]{inSet, outSet};
        }
        return pushDownSets;
    }

    /**
     * Slide from left: the entering view moves in from one own width to the left (X -1 to 0), and
     * the leaving view exits one width to the right (X 0 to 1). Y stays fixed.
     */
    private static AnimationSet[] slideFromLeftAnimations() {

        if (slideFromLeftSets == null) {
            TranslateAnimation showIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            showIn.setDuration(700);
            TranslateAnimation showOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            showOut.setDuration(700);

            AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
            alphaIn.setDuration(700);
            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
            alphaOut.setDuration(700);

            AnimationSet inSet = new AnimationSet(true);
            inSet.addAnimation(showIn);
            inSet.addAnimation(alphaIn);

            AnimationSet outSet = new AnimationSet(true);
            outSet.addAnimation(showOut);
            outSet.addAnimation(alphaOut);

            slideFromLeftSets = new AnimationSet[]{inSet, outSet};
        }
        return slideFromLeftSets;
    }

    /**
     * Slide from right mirrors the left slide: the entering view comes from X 1 to 0, and the
     * leaving view goes from X 0 to -1.
     */
    private static AnimationSet[] slideFromRightAnimations() {

        if (slideFromRightSets == null) {
            TranslateAnimation showIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            showIn.setDuration(700);
            TranslateAnimation showOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            showOut.setDuration(700);

            AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
            alphaIn.setDuration(700);
            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
            alphaOut.setDuration(700);

            AnimationSet inSet = new AnimationSet(true);
            inSet.addAnimation(showIn);
            inSet.addAnimation(alphaIn);

            AnimationSet outSet = new AnimationSet(true);
            outSet.addAnimation(showOut);
            outSet.addAnimation(alphaOut);

            slideFromRightSets = new AnimationSet[]{inSet, outSet};
        }
        return slideFromRightSets;
    }

    /**
     * The pure fade has no translation, so each set holds a single alpha child.
     */
    private static AnimationSet[] alphaAnimations() {
        if (alphaSets == null) {
            AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
            alphaIn.setDuration(700);
            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
            alphaOut.setDuration(700);

            AnimationSet inSet = new AnimationSet(true);
            inSet.addAnimation(alphaIn);

            AnimationSet outSet = new AnimationSet(true);
            outSet.addAnimation(alphaOut);

            alphaSets = new AnimationSet[]{inSet, outSet};
        }
        return alphaSets;
    }

}
