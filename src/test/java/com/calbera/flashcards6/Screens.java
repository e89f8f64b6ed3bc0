package com.calbera.flashcards6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Taps a screen's buttons by the word on them, as a user finds them. */
final class Screens {

    private Screens() {
    }

    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Taps the button and checks that it opened the given screen, once. */
    static void assertOpensOnce(Activity activity, String button, Class<? extends Activity> screen) {
        withText(activity, button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(button, screen.getName(), next.getComponent().getClassName());
        assertNull(button + " opened a second screen", shadowOf(activity).getNextStartedActivity());
    }
}
