package com.solvivel.app;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.mvp.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stub server and the app, follows the start screen to the main
 * screen and prints what each screen and tab shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + TestHelper.server());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        print("StartActivity", start.getWindow().getDecorView());
        TestHelper.waitFor(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHelper.settle(1500);
        String[] tabs = {"Home", "Relieve", "Emotion", "Me"};
        for (int i = 0; i < tabs.length; i++) {
            main.setCurrentItem(i);
            TestHelper.settle(1000);
            print("MainActivity, tab " + tabs[i], main.getSupportFragmentManager().getFragments().get(i).getView());
        }
        print("MainActivity, tab bar", main.findViewById(R.id.rg_tab));
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen + ":" + texts);
    }

    /** Texts of the visible views; a view laid out past its parent's top or bottom (the refresh header and footer) is hidden. */
    private static void collect(View view, StringBuilder texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getBottom() > 0 && child.getTop() < view.getHeight()) collect(child, texts);
            }
        }
    }
}
