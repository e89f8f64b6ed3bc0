/*
 * Shows one swipeable page set of five bilingual flashcards, each with a question text, an answer
 * text, an English play button, a Chinese play button, and a banner ad. onCreate binds the views,
 * points all ten play buttons at onClick, then preloads twenty clips into a SoundPool whose sample
 * IDs sit in int fields. One shared flag records whether the last tap showed a question or an
 * answer: the answerN and questionN methods set it, the swipe methods reset it to question, and
 * onClick reads it to pick the question clip or the answer clip. Horizontal flings go through the
 * GestureDetector to flip the ViewFlipper page, and onDestroy releases the pool.
 */
package com.calbera.flashcards6;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Acts as its own View.OnClickListener, so a single onClick serves all ten play buttons and tells
 * them apart by view ID.
 */
public class AboutYouTwoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Question and answer texts for cards 1 to 5; the answer and question methods keep exactly one
     * of each pair visible.
     */
    TextView hol1q, hol1a, hol2q, hol2a, hol3q, hol3a, hol4q, hol4a, hol5q ,hol5a;
    /**
     * English and Chinese play buttons for each card; onClick matches on their resource IDs, not
     * on these fields.
     */
    ImageView playhol1en, playhol1cn, playhol2en, playhol2cn, playhol3en, playhol3cn, playhol4en, playhol4cn, playhol5en, playhol5cn;
    // 1 while a question is shown, 0 while an answer is shown
    int flag = 1;
    /**
     * Sample IDs returned by SoundPool.load; card N uses the four fields ending in N (English
     * question and answer, Chinese question and answer), even though every name begins with hol1.
     */
    int hol1enques1, hol1cnques1, hol1enans1, hol1cnans1, hol1enques2, hol1cnques2, hol1enans2, hol1cnans2, hol1enques3, hol1cnques3, hol1enans3,
            hol1cnans3, hol1enques4, hol1cnques4, hol1enans4, hol1cnans4, hol1enques5, hol1cnques5, hol1enans5, hol1cnans5;
    /**
     * Built in initializeSoundPool, played in onClick, released in onDestroy, so onClick depends
     * on onCreate having run first.
     */
    SoundPool mySounds;
    MediaPlayer player;
    /**
     * Holds the card pages; SwipeLeft steps forward through them and SwipeRight steps back.
     */
    ViewFlipper viewFlipper;
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_you_two);

        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setIcon(R.mipmap.holiicon);

        // The completion callback is empty, and the banner request below is made without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewFlipper = findViewById(R.id.viewFlipper);
        // Both animation pairs are loaded once here and swapped onto the flipper on every swipe,
        // so no swipe reloads them.
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);

        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        hol1q = findViewById(R.id.hol1q);
        hol1a = findViewById(R.id.hol1a);
        // The second card's views carry IDs ending in 2 (hol1q2, hol1a2, and play1en2 and play1cn2
        // below); onClick's case labels must use these same IDs.
        hol2q = findViewById(R.id.hol1q2);
        hol2a = findViewById(R.id.hol1a2);
        hol3q = findViewById(R.id.hol3q);
        hol3a = findViewById(R.id.hol3a);
        hol4q = findViewById(R.id.hol4q);
        hol4a = findViewById(R.id.hol4a);
        hol5q = findViewById(R.id.hol5q);
        hol5a = findViewById(R.id.hol5a);

        playhol1en = findViewById(R.id.play1en);
        playhol1cn = findViewById(R.id.play1cn);
        playhol2en = findViewById(R.id.play1en2);
        playhol2cn = findViewById(R.id.play1cn2);
        playhol3en = findViewById(R.id.play3en);
        playhol3cn = findViewById(R.id.play3cn);
        playhol4en = findViewById(R.id.play4en);
        playhol4cn = findViewById(R.id.play4cn);
        playhol5en = findViewById(R.id.play5en);
        playhol5cn = findViewById(R.id.play5cn);

        // Each button shares this activity as its listener, so adding a button also needs a
        // matching case in onClick.
        playhol1en.setOnClickListener(this);
        playhol1cn.setOnClickListener(this);
        playhol2en.setOnClickListener(this);
        playhol2cn.setOnClickListener(this);
        playhol3en.setOnClickListener(this);
        playhol3cn.setOnClickListener(this);
        playhol4en.setOnClickListener(this);
        playhol4cn.setOnClickListener(this);
        playhol5en.setOnClickListener(this);
        playhol5cn.setOnClickListener(this);

        // Runs after the views and listeners are set up; SoundPool loads clips asynchronously, so
        // a tap right after start may play nothing until loading ends.
        initializeSoundPool();
    }

    /**
     * Creates the pool and loads all twenty clips, keeping each returned sample ID in the field
     * that onClick plays for that card, language and side.
     */
    private void initializeSoundPool() {
        // Lollipop and later build the pool with media/music audio attributes; older releases use
        // the legacy constructor on the music stream. Both branches must load the same clips into
        // the same fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            mySounds = new SoundPool.Builder()
                    .setMaxStreams(9999)
                    .setAudioAttributes(audioAttributes)
                    .build();
            // Each card loads four clips in the order English question, English answer, Chinese
            // question, Chinese answer; the 06 to 10 resource suffixes map to cards 1 to 5.
            hol1enques1 = mySounds.load(this, R.raw.abyeq06, 1);
            hol1enans1 = mySounds.load(this, R.raw.abyea06, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abycq06, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abyca06, 1);
            hol1enques2 = mySounds.load(this, R.raw.abyeq07, 1);
            hol1enans2 = mySounds.load(this, R.raw.abyea07, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abycq07, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abyca07, 1);
            hol1enques3 = mySounds.load(this, R.raw.abyeq08, 1);
            hol1enans3 = mySounds.load(this, R.raw.abyea08, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abycq08, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abyca08, 1);
            hol1enques4 = mySounds.load(this, R.raw.abyeq09, 1);
            hol1enans4 = mySounds.load(this, R.raw.abyea09, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abycq09, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abyca09, 1);
            hol1enques5 = mySounds.load(this, R.raw.abyeq10, 1);
            hol1enans5 = mySounds.load(this, R.raw.abyea10, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abycq10, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abyca10, 1);
        } else {
            // The third argument is the source-quality parameter of the legacy constructor.
            mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, 1);
            hol1enques1 = mySounds.load(this, R.raw.abyeq06, 1);
            hol1enans1 = mySounds.load(this, R.raw.abyea06, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abycq06, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abyca06, 1);
            hol1enques2 = mySounds.load(this, R.raw.abyeq07, 1);
            hol1enans2 = mySounds.load(this, R.raw.abyea07, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abycq07, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abyca07, 1);
            hol1enques3 = mySounds.load(this, R.raw.abyeq08, 1);
            hol1enans3 = mySounds.load(this, R.raw.abyea08, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abycq08, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abyca08, 1);
            hol1enques4 = mySounds.load(this, R.raw.abyeq09, 1);
            hol1enans4 = mySounds.load(this, R.raw.abyea09, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abycq09, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abyca09, 1);
            hol1enques5 = mySounds.load(this, R.raw.abyeq10, 1);
            hol1enans5 = mySounds.load(this, R.raw.abyea10, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abycq10, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abyca10, 1);
        }
    }


    /**
     * Picks a clip by button ID and the shared flag. Example: after answer3 sets flag to 0,
     * tapping play3cn plays hol1cnans3, while after question3 or any swipe the same tap plays
     * hol1cnques3. The flag is not per card, so it reflects whichever card was tapped last.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.play1en:
                if (flag == 1) {
                    // Arguments are left and right volume 1, priority 1, loop 0 (play once) and
                    // rate 1 (normal speed); every case uses the same values.
                    mySounds.play(hol1enques1, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans1, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques1, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans1, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1en2:
                if (flag == 1) {
                    mySounds.play(hol1enques2, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn2:
                if (flag == 1) {
                    mySounds.play(hol1cnques2, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3en:
                if (flag == 1) {
                    mySounds.play(hol1enques3, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques3, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4en:
                if (flag == 1) {
                    mySounds.play(hol1enques4, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques4, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5en:
                if (flag == 1) {
                    mySounds.play(hol1enques5, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans5, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques5, 1, 1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans5, 1, 1, 1, 0, 1);
                }
                break;
        }
    }

    /**
     * Each answerN and questionN method has the public void (View) signature that a layout's
     * android:onClick attribute requires, and each one changes only its own card's pair and the
     * shared flag.
     */
    public void answer1(View view) {
        hol1q.setVisibility(View.GONE);
        hol1a.setVisibility(View.VISIBLE);
        // 0 tells onClick to play answer clips from now on.
        flag = 0;
    }

    public void question1(View view) {
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        // 1 switches onClick back to question clips.
        flag = 1;
    }

    public void answer2(View view) {
        hol2q.setVisibility(View.GONE);
        hol2a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    public void question2(View view) {
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        flag = 1;
    }

    public void answer3(View view) {
        hol3q.setVisibility(View.GONE);
        hol3a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    public void question3(View view) {
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        flag = 1;
    }

    public void answer4(View view) {
        hol4q.setVisibility(View.GONE);
        hol4a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    public void question4(View view) {
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        flag = 1;
    }

    public void answer5(View view) {
        hol5q.setVisibility(View.GONE);
        hol5a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    public void question5(View view) {
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
        flag = 1;
    }

    /**
     * Opens AboutYouOneActivity; startActivity does not finish this screen, so it stays on the
     * back stack.
     */
    public void nset2(View view) {
        Intent intent = new Intent(this, AboutYouOneActivity.class);
        if (player == null) {
            // Creates the player only when the field is null and releases it straight after, so
            // each of the three navigation methods finds the same field state before starting its
            // activity.
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void nset3(View view) {
        // Starts a fresh instance of this same activity on top of the current one, so the new one
        // begins from its first page with every card on its question side.
        Intent intent = new Intent(this, AboutYouTwoActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * Returns to MainMenuActivity in the same way as the other navigation methods.
     */
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * Flips back one page with the reverse animations and then shows the question side of every
     * card.
     */
    private void SwipeRight() {
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
        // Every card is reset to its question side, so the flag returns to 1 to keep onClick's
        // choice of clip in line with what is shown.
        flag = 1;
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
    }

    /**
     * Flips forward one page with the forward animations and then resets every card, in the same
     * steps as SwipeRight.
     */
    private void SwipeLeft() {
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
        flag = 1;
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
    }

    /**
     * Declared above gestureDetector because field initializers run in order; if it came later,
     * the detector would be built with a null listener.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // Uses only horizontal distance in pixels, ignoring velocity. Example: a fling from
            // x=400 to x=200 gives 200 > 150 and goes to the next page; from 200 to 400 goes back;
            // a 100-pixel move does nothing.
            if (e1.getX() - e2.getX() > 150) {
                SwipeLeft();

            } else if (e2.getX() - e1.getX() > 150) {
                SwipeRight();
            }
            // Returns true even when the distance is under the threshold, reporting the fling as
            // handled.
            return true;

        }
    };
    /**
     * Built during field initialization, before onCreate, and fed every touch that reaches the
     * activity.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no child view consumed, so flings that
        // begin on views which handle touches do not reach the detector.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Frees the clips that initializeSoundPool loaded.
        mySounds.release();
        super.onDestroy();
    }
}
