/*
 * Static helpers that convert dp to pixels and run fade and slide animations through a view's
 * ViewPropertyAnimator. Each animation first forces its start state (visibility and alpha, plus
 * translation for the slide). It then animates toward the end state, and an end listener
 * re-applies the final visibility or alpha.
 */
package com.dalrevel.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class AnimationUtils2 {

    // Method to convert dp to pixel
    public static int dpToPx(@Nullable Context context, float dpValue) {
        // A null context gives 0 rather than throwing, so callers get a zero size when no context
        // is available.
        if (context == null) {
            return 0;
        } else {
            // The cast truncates toward zero: 10dp at density 1.5 gives 15.0 and so 15, while
            // 10.5dp gives 15.75 and so 15.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dpValue, context.getResources().getDisplayMetrics());
        }
    }

    // Fade-in animation
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 first, so the fade always starts fully transparent, even if the view
        // was already showing.
        view.setAlpha(0f);
        // view.animate() returns the view's single animator, so this setListener replaces any
        // listener left by an earlier call, such as fadeOut's switch to GONE.
        view.animate()
                .alpha(1f)
                .setDuration(500)
                .setStartDelay(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                    }
                })
                .start();
    }

    // Fade-in animation with custom duration
    public static void fadeInWithDuration(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                    }
                })
                .start();
    }

    // Fade-out animation
    public static void fadeOut(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.animate()
                .alpha(0f)
                .setDuration(500)
                .setStartDelay(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE, not just alpha 0, takes the view out of layout once the fade ends.
                        view.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    // Slide-in animation (common method for custom slide-ins)
    private static void animateSlideIn(View view, int duration, int startDelay, Interpolator interpolator) {
        // Brings translationY back to 0 and alpha to 1 after startDelay; callers must set the
        // offset and alpha 0 beforehand.
        view.animate()
                .translationY(0)
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                    }
                });
    }

    // Slide-in animation from the bottom of the screen
    public static void slideInFromBottom(View view, Interpolator interpolator, int duration) {
        view.setVisibility(View.VISIBLE);  // Make view visible
        view.setAlpha(0f);  // Start invisible
        // Posting defers the work until after layout, so getHeight returns the measured height
        // instead of a possible 0.
        view.post(() -> {
            // A pixel offset that puts the view fully below its resting place; a 200px-tall view
            // starts 220px down.
            int offset = view.getHeight() + 20; // Height of the view + extra offset
            view.setTranslationY(offset);

            animateSlideIn(view, duration, 0, interpolator);
        });
    }


}
