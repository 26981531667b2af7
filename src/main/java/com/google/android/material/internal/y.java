package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.Map;

/** Transition that animates the scale of a {@link TextView}. */
public class y extends Transition {

  @Override
  public void h(y1.t_2 transitionValues) {
    i0(transitionValues);
  }

  @Override
  public void k(y1.t_2 transitionValues) {
    i0(transitionValues);
  }

  public final void i0(y1.t_2 transitionValues) {
    if (transitionValues.b instanceof TextView) {
      TextView textview = (TextView) transitionValues.b;
      transitionValues.a.put("android:textscale:scale", textview.getScaleX());
    }
  }

  @Override
  public Animator p(
      ViewGroup sceneRoot,
      final y1.t_2 startValues,
      y1.t_2 endValues) {

    if (startValues == null
        || endValues == null
        || !(startValues.b instanceof TextView)
        || !(endValues.b instanceof TextView)) {
      return null;
    }

    final TextView endView = (TextView) endValues.b;
    Map<String, Object> startVals = startValues.a;
    Map<String, Object> endVals = endValues.a;
    float startSize = (startVals.get("android:textscale:scale") != null) ? (float) startVals.get("android:textscale:scale") : 1.0f;
    float endSize = endVals.get("android:textscale:scale") != null ? (float) endVals.get("android:textscale:scale") : 1.0f;
    if (startSize == endSize) {
      return null;
    }

      ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
      animator.addUpdateListener(
          new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                endView.setScaleX(animatedValue);
                endView.setScaleY(animatedValue);
            }
          });
      return animator;
  }
}
