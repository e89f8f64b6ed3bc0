/*
 * Runs each of six card-screen activities, one per parameter row, and checks them from outside
 * through Robolectric. It taps question and answer views, feeds touch sequences to the activity's
 * onTouchEvent, and matches play-button clicks against the shadowed SoundPool. Each test gets a
 * fresh activity from open(). The helpers find views by position in the ViewFlipper, so every card
 * must stay a ViewGroup of question, answer, then a button row.
 */
package com.calbera.flashcards6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Arrays;
import java.util.List;

/** Flip, swipe, hear and move on each of the six card screens, through their layouts. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CardScreensTest {

    /**
     * The arguments are clip number, language letter and side letter, so clip(0, "e", "q") on the
     * second holiday screen, whose firstClip is 5, looks up the R.raw field "holqe6".
     */
    private static final String HOLIDAY_CLIP = "hol%3$s%2$s%1$d";

    /**
     * Each row gives the screen, its card count, how many clips come before its first card, the
     * clip-name format, and the screens its Set 1 and Set 2 buttons must open; "{0}" labels each
     * run by the activity class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {HolidayOneActivity.class, 5, 0, HOLIDAY_CLIP, HolidayOneActivity.class, HolidayTwoActivity.class},
                {HolidayTwoActivity.class, 4, 5, HOLIDAY_CLIP, HolidayOneActivity.class, HolidayTwoActivity.class},
                {AboutYouOneActivity.class, 5, 0, "aby%2$s%3$s%1$02d", AboutYouOneActivity.class, AboutYouTwoActivity.class},
                {AboutYouTwoActivity.class, 5, 5, "aby%2$s%3$s%1$02d", AboutYouOneActivity.class, AboutYouTwoActivity.class},
                {AboutWorkOneActivity.class, 5, 0, "abw%2$s%3$s%1$02d", AboutWorkOneActivity.class, AboutWorkTwoActivity.class},
                {AboutWorkTwoActivity.class, 5, 5, "abw%2$s%3$s%1$02d", AboutWorkOneActivity.class, AboutWorkTwoActivity.class},
        });
    }

    private final Class<? extends Activity> screen;
    private final int cards;
    /**
     * Added to the card index plus one, so a topic's second screen continues the clip numbers of
     * its first.
     */
    private final int firstClip;
    private final String clipName;
    private final Class<? extends Activity> setOne;
    private final Class<? extends Activity> setTwo;
    private Activity activity;
    private ViewFlipper flipper;

    public CardScreensTest(Class<? extends Activity> screen, int cards, int firstClip, String clipName,
                           Class<? extends Activity> setOne, Class<? extends Activity> setTwo) {
        this.screen = screen;
        this.cards = cards;
        this.firstClip = firstClip;
        this.clipName = clipName;
        this.setOne = setOne;
        this.setTwo = setTwo;
    }

    @Before
    public void open() {
        // On a device the placeholder clip that the Set and Menu buttons create decodes.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through creation to resume, so the views and fields the tests
        // read exist before any test runs.
        activity = Robolectric.buildActivity(screen).setup().get();
        flipper = activity.findViewById(R.id.viewFlipper);
    }

    @Test
    public void tappingACardShowsItsAnswerThenItsQuestion() {
        for (int card = 0; card < cards; card++) {
            question(card).performClick();
            assertSide(card, false);
            answer(card).performClick();
            assertSide(card, true);
        }
    }

    @Test
    public void flingsStepThroughTheCardsRoundTheEndsAndTurnThemToTheirQuestion() throws Exception {
        question(0).performClick();
        // A 200 px leftward drag moves forward one card, and a rightward one moves back.
        fling(400, 200, 300, 300);
        assertEquals(1, flipper.getDisplayedChild());
        // The animations are compared by identity with fields read by reflection, so the activity
        // must hand the flipper those exact objects.
        assertSame(field("animFlipInForeward"), flipper.getInAnimation());
        // Leaving a card turns it back to its question, hiding the answer that was just shown.
        assertSide(0, true);

        question(1).performClick();
        fling(200, 400, 300, 300);
        assertEquals(0, flipper.getDisplayedChild());
        assertSame(field("animFlipOutBackward"), flipper.getOutAnimation());
        assertSide(1, true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field("mySounds"));
        playButton(0, "e").performClick();
        // On the first holiday screen this clip is "holqe1".
        assertTrue("the question is spoken after a swipe back", sounds.wasResourcePlayed(clip(0, "e", "q")));
        // A backward fling from card 0 wraps to the last card, and a forward fling from there
        // wraps back to 0.
        fling(200, 400, 300, 300);
        assertEquals(cards - 1, flipper.getDisplayedChild());
        fling(400, 200, 300, 300);
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void shortOrVerticalFlingsChangeNothing() {
        question(0).performClick();
        // Two 150 px horizontal drags and a vertical drag with no sideways movement must all be
        // ignored, so any horizontal threshold has to lie between 150 and 200 px.
        fling(400, 250, 300, 300);
        fling(250, 400, 300, 300);
        fling(300, 300, 100, 600);
        assertEquals(0, flipper.getDisplayedChild());
        assertSide(0, false);
    }

    /** Goes through every card as a user does: both buttons, flip, both buttons, swipe on. */
    @Test
    public void buttonsSpeakTheSideShownOfEveryCard() throws Exception {
        ShadowSoundPool sounds = shadowOf((SoundPool) field("mySounds"));
        for (int card = 0; card < cards; card++) {
            // This relies on the forward fling at the end of the previous pass; the fling after
            // the last card wraps to 0 but is not checked.
            assertEquals(card, flipper.getDisplayedChild());
            for (String side : new String[] {"q", "a"}) {
                for (String language : new String[] {"e", "c"}) {
                    // Clearing first means the assertion sees only this button's clip, not one
                    // left from an earlier click.
                    sounds.clearPlayed();
                    playButton(card, language).performClick();
                    assertTrue("card " + (card + 1) + " plays " + side + language,
                            sounds.wasResourcePlayed(clip(card, language, side)));
                }
                // Tapping the question shows the answer, so the second pass checks the answer
                // clips.
                if (side.equals("q")) {
                    question(card).performClick();
                }
            }
            fling(400, 200, 300, 300);
        }
    }

    @Test
    public void setAndMenuButtonsEachOpenTheirScreenOnce() {
        // assertOpensOnce clicks the single view with this text and fails if a different screen
        // starts or a second one follows.
        Screens.assertOpensOnce(activity, "Set 1", setOne);
        Screens.assertOpensOnce(activity, "Set 2", setTwo);
        Screens.assertOpensOnce(activity, "Menu", MainMenuActivity.class);
    }

    private ViewGroup card(int card) {
        return (ViewGroup) flipper.getChildAt(card);
    }

    private View question(int card) {
        return card(card).getChildAt(0);
    }

    private View answer(int card) {
        return card(card).getChildAt(1);
    }

    private View playButton(int card, String language) {
        // Child 2 of a card is the button row; English is its first child and the other language
        // its third, so index 1 is skipped.
        return ((ViewGroup) card(card).getChildAt(2)).getChildAt(language.equals("e") ? 0 : 2);
    }

    private int clip(int card, String language, String side) throws Exception {
        // R.raw fields are static ints, so getInt(null) reads the resource id; a clip name with no
        // matching field fails with NoSuchFieldException.
        return R.raw.class.getField(String.format(clipName, firstClip + card + 1, language, side)).getInt(null);
    }

    private void assertSide(int card, boolean questionShown) {
        assertEquals(questionShown ? View.VISIBLE : View.GONE, question(card).getVisibility());
        assertEquals(questionShown ? View.GONE : View.VISIBLE, answer(card).getVisibility());
    }

    private Object field(String name) throws Exception {
        // getDeclaredField sees only fields declared on the screen class itself, not inherited
        // ones.
        java.lang.reflect.Field field = screen.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    private void fling(float fromX, float toX, float fromY, float toY) {
        // Down, midpoint move and up share one down time and are 10 ms apart, so a 200 px drag
        // lasts 20 ms.
        long down = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        activity.onTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        activity.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
