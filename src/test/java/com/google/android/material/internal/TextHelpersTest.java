/*
 * Runs three Robolectric tests. One builds a StaticLayout through the chain returned by v_2.obtain
 * and checks that each option reached the layout. One checks when an x_2 measures its text again
 * and that a text appearance reaches its paint. One animates a TextView's scale with a y
 * transition and checks which value pairs give no animator.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.transition.TransitionValues;

import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    /**
     * The Robolectric application serves as context for views and text appearances.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private x_2.TextDrawableDelegate delegate;

    @Test
    public void staticLayoutBuilderHonoursItsOptions() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        // A one-element array, because the lambda may only capture an effectively final local yet
        // must record that it ran.
        boolean[] configured = {false};
        String source = "una linea de texto bastante larga para cortar";
        StaticLayout layout = v_2.obtain(source, paint, 10)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(2f, 1.5f)
                .setStaticLayoutBuilderConfigurer(builder -> configured[0] = true)
                .build();
        assertEquals(1, layout.getLineCount());
        // The layout's text is expected to be shorter than the source, as END ellipsizing cuts it.
        assertTrue(layout.getText().length() < source.length());
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.getAlignment());
        // A zero delta demands exact values, since they were passed in directly.
        assertEquals(2f, layout.getSpacingAdd(), 0f);
        assertEquals(1.5f, layout.getSpacingMultiplier(), 0f);
        assertTrue(configured[0]);
    }

    @Test
    public void textDrawableHelperKeepsItsWidthUntilDirtyAndAppliesAnAppearance() {
        // Counts onTextSizeChange calls through the same array trick.
        int[] changes = {0};
        // The helper holds its delegate weakly: the test keeps it.
        delegate = new x_2.TextDrawableDelegate() {
            @Override
            public void onTextSizeChange() {
                changes[0]++;
            }

            @Override
            public int[] getState() {
                return new int[0];
            }

            @Override
            public boolean onStateChange(int[] state) {
                return false;
            }
        };
        x_2 helper = new x_2(delegate);
        float width = helper.getTextWidth("texto");
        assertEquals(helper.getTextPaint().measureText("texto"), width, 0f);
        // The longer text is expected to come back with the first width, unchanged until
        // setTextWidthDirty(true).
        assertEquals(width, helper.getTextWidth("un texto mas largo"), 0f);
        helper.setTextWidthDirty(true);
        // After the dirty flag, the longer text is expected to be measured again.
        assertEquals(helper.getTextPaint().measureText("un texto mas largo"), helper.getTextWidth("un texto mas largo"), 0f);

        // A real AppCompat style supplies the text size to compare against.
        TextAppearance appearance = new TextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Display1);
        helper.setTextAppearance(appearance, context);
        assertEquals(appearance.getTextSize(), helper.getTextPaint().getTextSize(), 0f);
        assertEquals(appearance, helper.getTextAppearance());
        // The test expects exactly one onTextSizeChange over the test: none from the measurements
        // and one from setTextAppearance.
        assertEquals(1, changes[0]);
    }

    @Test
    public void textScaleAnimatesATextViewBetweenItsScales() {
        y transition = new y();
        TextView text = new TextView(context);
        new FrameLayout(context).addView(text);
        TransitionValues start = new TransitionValues(text);
        transition.captureStartValues(start);
        // Only scaleX changes between the two captures, yet the test expects both scales at 2 once
        // the animator ends.
        text.setScaleX(2f);
        TransitionValues end = new TransitionValues(text);
        transition.captureEndValues(end);

        Animator animator = transition.createAnimator(new FrameLayout(context), start, end);
        // Reset to 1 before starting, so a final value of 2 can only come from the animator.
        text.setScaleX(1f);
        animator.start();
        animator.end();
        assertEquals(2f, text.getScaleX(), 0f);
        assertEquals(2f, text.getScaleY(), 0f);

        // Equal start and end values, and values captured from a plain View rather than a
        // TextView, are both expected to give no animator.
        assertNull(transition.createAnimator(new FrameLayout(context), end, end));
        TransitionValues plain = new TransitionValues(new View(context));
        assertNull(transition.createAnimator(new FrameLayout(context), plain, plain));
    }
}
