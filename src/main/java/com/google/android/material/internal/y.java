/*
 * Animates a TextView's uniform scale across a scene change. Both capture passes store scaleX
 * under one key. createAnimator animates from the start value to the end value and applies each
 * frame to both axes of the end view. It returns null, meaning no animation, when either side is
 * missing, either view is not a TextView, or the two scales are equal.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

/** Transition that animates the scale of a {@link TextView}. */
public class y extends Transition {

  @Override
  public void captureEndValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  public final void captureValues(TransitionValues transitionValues) {
    if (transitionValues.view instanceof TextView) {
      TextView textview = (TextView) transitionValues.view;
      // Only scaleX is recorded. The animation later writes the same value to scaleY as well.
      transitionValues.values.put("android:textscale:scale", textview.getScaleX());
    }
  }

  @Override
  public Animator createAnimator(
      ViewGroup sceneRoot,
      final TransitionValues startValues,
      TransitionValues endValues) {

    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }

    final TextView endView = (TextView) endValues.view;
    Map<String, Object> startVals = startValues.values;
    Map<String, Object> endVals = endValues.values;
    // A missing captured value counts as a scale of 1.0, and the same default applies to the end
    // value.
    float startSize = (startVals.get("android:textscale:scale") != null) ? (float) startVals.get("android:textscale:scale") : 1.0f;
    float endSize = endVals.get("android:textscale:scale") != null ? (float) endVals.get("android:textscale:scale") : 1.0f;
    // Equal scales, for example 1.0 and 1.0, need no animator.
    if (startSize == endSize) {
      return null;
    }

      ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
      animator.addUpdateListener(
          new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // One animated value drives both axes, so the view scales uniformly.
                endView.setScaleX(animatedValue);
                endView.setScaleY(animatedValue);
            }
          });
      return animator;
  }
}
