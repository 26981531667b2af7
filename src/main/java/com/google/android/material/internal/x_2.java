package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class x_2 {

    public final TextAppearanceFontCallback b = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int fontAsyncFailReason) {
            x_2.this.d = true;
            b_2 delegate = x_2.this.e.get();
            if (delegate != null) {
                delegate.a();
            }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            if (!fontResolvedSynchronously) {
                x_2.this.d = true;
                b_2 delegate = x_2.this.e.get();
                if (delegate != null) {
                    delegate.a();
                }
            }
        }
    };
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextAppearance f;
  public boolean d = true;

    public float c;

  public WeakReference<b_2> e = new WeakReference<>(null);

  /** Delegate notified when the text appearance changes. */
  public interface b_2 {
    void a();

    int[] getState();

    boolean onStateChange(int[] state);
  }

  public x_2(b_2 textAppearanceDelegate) {
    g(textAppearanceDelegate);
  }

  public final float c(CharSequence text) {
    if (text == null) {
      return 0;
    }

    return a.measureText(text, 0, text.length());
  }

  /** Returns the appearance object with the text appearance properties. */
  public TextAppearance d() {
    return f;
  }

  /** Returns the {@link TextPaint} with the text appearance properties applied. */
  public TextPaint e() {
    return a;
  }

  public float f(String unspecifiedText) {
    if (!d) {
      return c;
    }

    c = c(unspecifiedText);
    d = false;

    return c;
  }

  public void g(b_2 textAppearanceDelegate) {
    e = new WeakReference<>(textAppearanceDelegate);
  }

  /** Sets the text appearance given a {@link TextAppearance}. */
  public void h(
      TextAppearance appearance, Context context) {
    if (this.f != appearance) {
      this.f = appearance;

      if (appearance != null) {
          appearance.updateMeasureState(context, a, b);
        b_2 delegate = e.get();
        if (delegate != null) {
          a.drawableState = delegate.getState();
        }
          appearance.updateDrawState(context, a, b);
        d = true;
      }

      b_2 delegate = e.get();
      if (delegate != null) {
        delegate.a();
          delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void i(boolean widthDirty) {
    this.d = widthDirty;
  }

  public void j(Context context) {
      f.updateDrawState(context, a, b);
  }
}
