/*
 * Keeps a TextPaint set up from a TextAppearance and caches the width of text measured with it. A
 * delegate, held only weakly, is told when the size or state may have changed. setTextAppearance
 * applies the measure state, then the delegate's drawable state, then the draw state, and marks
 * the width dirty. getTextWidth measures again only while that dirty flag is set. The font
 * callback sets the flag again when a font arrives later or fails to load.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class x_2 {

    /**
     * Marks the width dirty and notifies the delegate whenever the font outcome can change the
     * measurements.
     */
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int fontAsyncFailReason) {
            x_2.this.textWidthDirty = true;
            TextDrawableDelegate delegate = x_2.this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // A font resolved synchronously is skipped because setTextAppearance already marks the
            // width dirty and notifies the delegate after applying it.
            if (!fontResolvedSynchronously) {
                x_2.this.textWidthDirty = true;
                TextDrawableDelegate delegate = x_2.this.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                }
            }
        }
    };
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextAppearance textAppearance;
  /**
   * Starts as true, so the first getTextWidth call measures.
   */
  public boolean textWidthDirty = true;

    public float textWidth;

  /**
   * The weak reference lets the delegate be collected. Every use calls get() and checks the result
   * for null.
   */
  public WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

  /** Delegate notified when the text appearance changes. */
  public interface TextDrawableDelegate {
    void onTextSizeChange();

    int[] getState();

    boolean onStateChange(int[] state);
  }

  public x_2(TextDrawableDelegate textAppearanceDelegate) {
    setDelegate(textAppearanceDelegate);
  }

  /**
   * Returns 0 for null text; otherwise measures the whole text with the current paint.
   */
  public final float calculateTextWidth(CharSequence text) {
    if (text == null) {
      return 0;
    }

    return textPaint.measureText(text, 0, text.length());
  }

  /** Returns the appearance object with the text appearance properties. */
  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  /** Returns the {@link TextPaint} with the text appearance properties applied. */
  public TextPaint getTextPaint() {
    return textPaint;
  }

  /**
   * The cache ignores the argument. Once the width is clean, a different string returns the
   * earlier width until the flag is set dirty again.
   */
  public float getTextWidth(String unspecifiedText) {
    if (!textWidthDirty) {
      return textWidth;
    }

    textWidth = calculateTextWidth(unspecifiedText);
    textWidthDirty = false;

    return textWidth;
  }

  public void setDelegate(TextDrawableDelegate textAppearanceDelegate) {
    delegate = new WeakReference<>(textAppearanceDelegate);
  }

  /** Sets the text appearance given a {@link TextAppearance}. */
  public void setTextAppearance(
      TextAppearance appearance, Context context) {
    // Compares by identity, so passing the same appearance object again does nothing, not even a
    // delegate notification.
    if (this.textAppearance != appearance) {
      this.textAppearance = appearance;

      if (appearance != null) {
          appearance.updateMeasureState(context, textPaint, fontCallback);
        TextDrawableDelegate delegate = this.delegate.get();
        if (delegate != null) {
          // The delegate's drawable state is copied into the paint before updateDrawState, so
          // state-dependent colors resolve against it.
          textPaint.drawableState = delegate.getState();
        }
          appearance.updateDrawState(context, textPaint, fontCallback);
        textWidthDirty = true;
      }

      // The delegate is notified even when the appearance was cleared to null.
      TextDrawableDelegate delegate = this.delegate.get();
      if (delegate != null) {
        delegate.onTextSizeChange();
          delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void setTextWidthDirty(boolean widthDirty) {
    this.textWidthDirty = widthDirty;
  }

  public void updateTextPaintDrawState(Context context) {
      // Reapplies only the draw properties and leaves the cached width as it is.
      textAppearance.updateDrawState(context, textPaint, fontCallback);
  }
}
