/*
 * Builds whatever activity the manifest resolves for this package's launcher intent, under
 * Robolectric, and prints the text of its visible views. If the login.user property is set, it
 * fills the login fields, clicks the login button and waits for the next started activity. It then
 * builds the stream list from that intent, waits for its groups and prints each group with its
 * samples' first URI. A login that starts nothing prints the latest toast and stops.
 */
package com.quatenex.android.multivision;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the launcher activity of the manifest with the stand-in running
 * and prints what the screen shows; with -Dlogin.user and -Dlogin.password it logs in and prints the stream list.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // queryIntentActivities can match several activities and only the first is used, so the
        // manifest must declare a launcher activity in this package or get(0) fails.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        print(activity);
        String user = System.getProperty("login.user");
        if (user != null) {
            ((EditText) activity.findViewById(R.id.textInputEmail)).setText(user);
            ((EditText) activity.findViewById(R.id.textInputPassword)).setText(System.getProperty("login.password", ""));
            activity.findViewById(R.id.btnLogin).performClick();
            // peek leaves the started intent queued for getNextStartedActivity below; idleUntil
            // returns after its retries even when nothing started, which the null check covers.
            TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                System.out.println("Login did not open the stream list: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                return;
            }
            SampleChooserActivity list = Robolectric.buildActivity(SampleChooserActivity.class, next).setup().get();
            TestSupport.idleUntil(() -> list.adapter.getGroupCount() > 0);
            print(list);
            for (SampleChooserActivity.SampleGroup group : list.adapter.groups) {
                System.out.println("  group: " + group.name);
                for (SampleChooserActivity.SampleEntry sample : group.samples) {
                    System.out.println("    sample: " + sample.title + " -> " + sample.mediaItems.get(0).localConfiguration.uri);
                }
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Button and EditText are both TextView subclasses, so they are told apart here; any
            // other TextView is labelled text.
            String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
            // Empty text prints the hint in brackets instead, so an empty input still shows what
            // it asks for; a null hint prints as [null].
            System.out.println(indent + kind + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so nested views print flat, in child order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
