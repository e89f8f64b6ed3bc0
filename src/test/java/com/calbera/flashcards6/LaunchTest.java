/*
 * Finds the activity the package manager reports for launch and builds it with that same intent.
 * It then checks the activity's type, the video it plays and where its Start button leads. A
 * second test builds the menu on its own and checks each topic button.
 */
package com.calbera.flashcards6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does, then goes from the instructions to the menu and its topics. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheInstructionsVideoWhoseButtonOpensTheMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded by reflection, so the test follows whichever
        // activity the manifest marks for launch.
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity instructions = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals(InstructionsActivity.class, instructions.getClass());
        VideoView video = instructions.findViewById(R.id.videoview);
        // The expected URI is the android.resource scheme, the package name and the raw clip's
        // numeric resource id, as the shadow VideoView records it.
        assertEquals("android.resource://com.calbera.flashcards6/" + R.raw.aboutdtmflashcards,
                shadowOf(video).getVideoURIString());
        Screens.assertOpensOnce(instructions, "Start", MainMenuActivity.class);
    }

    @Test
    public void menuButtonsOpenSetOneOfEachTopic() {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        // Each label must match exactly one view, or Screens.withText fails before anything is
        // clicked.
        Screens.assertOpensOnce(menu, "Holiday", HolidayOneActivity.class);
        Screens.assertOpensOnce(menu, "About you", AboutYouOneActivity.class);
        Screens.assertOpensOnce(menu, "About work", AboutWorkOneActivity.class);
    }
}
