/*
 * Builds a StaticLayout from text, a paint and a width, using settings held in the instance
 * fields. On API 23 and later it uses StaticLayout.Builder; on older releases it calls a
 * non-public constructor found through reflection. Callers create an instance with obtain, chain
 * the setters, then call build. When max lines is one, build ellipsizes the text first. The
 * reflected constructor and its direction heuristic are cached in static fields that every
 * instance shares.
 */
package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;

/** Compatibility wrapper for {@link StaticLayout.Builder}. */
public final class v_2 {
  /**
   * Right-to-left flag. It picks the text direction and, for a single line, switches the alignment
   * to ALIGN_OPPOSITE.
   */
  public boolean l;

  /**
   * Cached reflected constructor; it stays null until createConstructorWithReflection succeeds.
   */
  public static Constructor<StaticLayout> q;

  /**
   * Set to true only after the constructor lookup succeeds, so later builds skip the reflection.
   */
  public static boolean p;

  /**
   * Line spacing multiplier, 1.0 by default. It is applied only on the Builder path and only when
   * it differs from the default.
   */
  public float i;

  /**
   * Extra line spacing added to each line, 0 by default. It is applied under the same rule as the
   * multiplier.
   */
  public float h;

  public boolean k;

  // Null by default.
  public TextUtils.TruncateAt m;

  /**
   * Direction heuristic passed to the reflected constructor. It is typed as Object and checked for
   * null before use.
   */
  public static Object r;

  /**
   * Paint used both to measure the early ellipsizing and to lay out the text.
   */
  public final TextPaint b;

  /**
   * Default hyphenation frequency. Below API 23 it is 0 and is never passed on, because the
   * reflective path takes no hyphenation argument.
   */
  public static final int o =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? StaticLayout.HYPHENATION_FREQUENCY_NORMAL : 0;

  /**
   * Max lines, unlimited by default. The value 1 triggers early ellipsizing and the RTL alignment
   * flip.
   */
  public int g;

  /**
   * Optional callback that receives the Builder after every other setting, so it can override any
   * of them.
   */
  public StaticLayoutBuilderConfigurer n;

  public CharSequence a;

  /**
   * Hyphenation frequency. Only multi-line layouts (max lines greater than 1) get it.
   */
  public int j;

  public Layout.Alignment f;

  /**
   * Requested width. build clamps a negative value to 0.
   */
  public final int c;

  /**
   * Start index of the text range to lay out, always 0 from the constructor.
   */
  public int d;

  /**
   * End index of the range. It starts at the text length and build lowers it when ellipsizing
   * shortened the text.
   */
  public int e;

  /** Exception thrown when the StaticLayout constructor cannot be accessed or fails. */
  public static class StaticLayoutBuilderCompatException extends Exception {
    /**
     * The message prefixes the cause's message. For example, a cause with message "x" gives "Error
     * thrown initializing StaticLayout x".
     */
    public StaticLayoutBuilderCompatException(Throwable cause) {
      super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
    }
  }

  /**
   * Reads text.length(), so the text must not be null here, even though build tolerates a null
   * value set later.
   */
  public v_2(CharSequence text, TextPaint paint, int width) {
    this.a = text;
    this.b = paint;
    this.c = width;

    this.d = 0;
    this.e = text.length();
    this.f = Layout.Alignment.ALIGN_NORMAL;
    this.g = Integer.MAX_VALUE;
    this.h = 0.0f;
    this.i = 1.0f;
    this.j = o;
    this.k = true;
    this.m = null;
  }

  /**
   * Create a builder that can construct a {@link StaticLayout}.
   *
   * @param text the text to render
   * @param paint the base paint used for rendering
   * @param width the width for wrapping and alignment
   * @return a builder instance that can be used to adjust style parameters, ellipsization, and
   *     multiline behavior before calling {@link #build()} to create a new {@link StaticLayout}.
   */
  public static v_2 obtain(CharSequence text, TextPaint paint, int width) {
    return new v_2(text, paint, width);
  }

  /** Build the {@link StaticLayout} after options have been set. */
  public StaticLayout build() throws StaticLayoutBuilderCompatException {
    // Replaces null text with an empty string so that ellipsize and length() have something to
    // work on.
    if (a == null) {
      a = "";
    }

    // Example: a width of -5 becomes 0, and that 0 is used both for ellipsizing and for the
    // layout.
    int textWidth = Math.max(0, c);

    CharSequence textToLayout = a;

    // Ellipsize the text early for performance: no need to measure text that will not be drawn.
    if (g == 1) {
        // Ellipsizes to fit one line of textWidth pixels, measured with the paint b and truncated
        // according to m.
        textToLayout =
            TextUtils.ellipsize(
                textToLayout, b, textWidth, m);
    }

    // Keeps the range inside the possibly shortened text. For example, a 20-character text cut to
    // 12 characters turns an end of 20 into 12.
    e = Math.min(textToLayout.length(), e);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // This overwrites f on the instance, so the flipped alignment also stays for any later
      // build.
      if (l && g == 1) {
        f = Layout.Alignment.ALIGN_OPPOSITE;
      }

      // Lays out only the range from d to e of the possibly ellipsized text.
      StaticLayout.Builder layoutBuilder =
          StaticLayout.Builder.obtain(textToLayout, d, e, b, textWidth);
      layoutBuilder.setAlignment(f);
      layoutBuilder.setIncludePad(k);
        layoutBuilder.setTextDirection(
            l ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (m != null) {
        layoutBuilder.setEllipsize(m);
      }

      layoutBuilder.setMaxLines(g);

      // Skips the call when both values are still at their defaults, 0 added and a multiplier of
      // 1.
      if (h != 0.0f || i != 1.0f) {
        layoutBuilder.setLineSpacing(h, i);
      }

      if (g > 1) {
        layoutBuilder.setHyphenationFrequency(j);
      }

      // Runs last, so the callback sees every setting above and can change any of them.
      if (n != null) {
        n.configure(layoutBuilder);
      }

      return layoutBuilder.build();
    } else {
      // Before API 23 there is no Builder. The constructor is looked up once and then reused from
      // the static cache.
      createConstructorWithReflection();

      try {
        // This path passes a fixed multiplier of 1.0, an added spacing of 0.0 and a null
        // truncation, and uses textWidth as the ellipsize width. checkNotNull failures and
        // reflection errors are wrapped by the catch below.
        return Preconditions.checkNotNull(q)
            .newInstance(
                textToLayout,
                d,
                e,
                b,
                textWidth,
                f,
                Preconditions.checkNotNull(r),
                1.0f,
                0.0f,
                k,
                null,
                textWidth,
                g);
      } catch (Exception e) {
        throw new StaticLayoutBuilderCompatException(e);
      }
    }
  }

  public final void createConstructorWithReflection() throws StaticLayoutBuilderCompatException {
    // Returns at once when an earlier call already cached the constructor and the heuristic.
    if (p) {
      return;
    }

    try {
      // Can be true only on API 23 or later, but build calls this method only below API 23, so the
      // heuristic stored here ends up LTR.
      boolean isBidi =
          l && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        r =
          isBidi ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
      q =
          StaticLayout.class.getDeclaredConstructor(
              CharSequence.class,
              Integer.TYPE,
              Integer.TYPE,
              TextPaint.class,
              Integer.TYPE,
              Layout.Alignment.class,
              TextDirectionHeuristic.class,
              Float.TYPE,
              Float.TYPE,
              Boolean.TYPE,
              TextUtils.TruncateAt.class,
              Integer.TYPE,
              Integer.TYPE);
      // Needed because the constructor is not public.
      q.setAccessible(true);
      // Set last, so a failed lookup leaves it false and the next build tries again.
      p = true;
    } catch (Exception e) {
      throw new StaticLayoutBuilderCompatException(e);
    }
  }

  public v_2 setAlignment(Layout.Alignment alignment) {
    this.f = alignment;
    return this;
  }

  public v_2 setEllipsize(TextUtils.TruncateAt ellipsize) {
    this.m = ellipsize;
    return this;
  }

  public v_2 setHyphenationFrequency(int hyphenationFrequency) {
    this.j = hyphenationFrequency;
    return this;
  }

  public v_2 setIncludePad(boolean includePad) {
    this.k = includePad;
    return this;
  }

  /**
   * Like every setter here, it only stores the value and returns this for chaining; nothing takes
   * effect until build.
   */
  public v_2 setIsRtl(boolean isRtl) {
    this.l = isRtl;
    return this;
  }

  public v_2 setLineSpacing(float lineSpacingAdd, float lineSpacingMult) {
    this.h = lineSpacingAdd;
    this.i = lineSpacingMult;
    return this;
  }

  public v_2 setMaxLines(int maxLines) {
    this.g = maxLines;
    return this;
  }

  public v_2 setStaticLayoutBuilderConfigurer(StaticLayoutBuilderConfigurer callback) {
    this.n = callback;
    return this;
  }
}
