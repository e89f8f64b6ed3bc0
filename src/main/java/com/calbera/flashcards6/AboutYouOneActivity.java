/*
 * Runs one screen of five question and answer cards held in a ViewFlipper, with a banner ad and
 * per-card audio clips. onCreate binds the views, makes this activity the click listener for the
 * ten play images and loads twenty clips into a SoundPool, keeping the returned IDs in fields.
 * onClick chooses a clip by the tapped image and by the shared flag, so the answerN and questionN
 * methods, which swap a card's text views, also decide whether question or answer audio plays.
 * Horizontal flings reach onTouchEvent, turn the flipper's page and put every card back on its
 * question side.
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

public class AboutYouOneActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null until one of the navigation methods creates it just before starting another
     * activity.
     */
    MediaPlayer player;
    /**
     * The two forward animations are used by SwipeLeft and the two backward ones by SwipeRight;
     * each is loaded once in onCreate and reused on every swipe.
     */
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;
    ViewFlipper viewFlipper;
    TextView hol1q, hol1a, hol2q, hol2a, hol3q, hol3a, hol4q, hol4a, hol5q, hol5a;
    ImageView playhol1en, playhol1cn, playhol2en, playhol2cn, playhol3en, playhol3cn, playhol4en, playhol4cn, playhol5en, playhol5cn;
    private AdView mAdView;
    /**
     * Built in initializeSoundPool and released in onDestroy; every play call in onClick goes
     * through it.
     */
    SoundPool mySounds;
    /**
     * Sample IDs returned by SoundPool.load, which onClick passes to play; card n has four, en
     * question, en answer, cn question and cn answer, all named with the hol1 prefix whatever the
     * card number.
     */
    int hol1enques1, hol1enans1, hol1cnques1, hol1cnans1, hol1enques2, hol1enans2, hol1cnques2, hol1cnans2, hol1enques3, hol1enans3,
            hol1cnques3, hol1cnans3, hol1enques4, hol1enans4, hol1cnques4, hol1cnans4, hol1enques5, hol1enans5, hol1cnques5, hol1cnans5;
    // 1 while the question side is shown, 0 once an answer has been revealed
    int flag = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_you_one);

        // getSupportActionBar returns null when the activity's theme has no action bar, so the
        // theme must supply one for the next two calls to work.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.holiicon);

        // The completion callback is empty and loadAd is issued right after, without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                viewFlipper = findViewById(R.id.viewFlipper);
                // Loading the four animations here means the swipe handlers only reassign them and
                // never touch the resources.
                animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
                animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
                animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
                animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

                hol1q = findViewById(R.id.hol1q);
                hol1a = findViewById(R.id.hol1a);
                // Card 2's views use the ids hol1q2, hol1a2, play1en2 and play1cn2 rather than a
                // hol2 or play2 pattern, and onClick matches these same ids, so a rename in the
                // layout must be made in both places.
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

                // All ten images share this one listener; onClick tells them apart by view id.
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

                // Must run before any tap is handled, because onClick reads the sample IDs that
                // this call assigns.
                initializeSoundPool();

            }

            /**
             * Both branches load the same twenty resources into the same fields, so onClick works
             * alike on every API level; only the pool's construction differs. SoundPool loads
             * samples in the background, so a tap made right after the screen opens may reach a
             * clip that is not ready yet.
             */
            private void initializeSoundPool() {
        // From Lollipop on, the pool is built with media usage and music content attributes; older
        // releases take the stream type directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            // The stream cap is set far above the twenty clips, so repeated taps overlap instead
            // of one clip cutting off another.
            mySounds = new SoundPool.Builder()
                    .setMaxStreams(9999)
                    .setAudioAttributes(audioAttributes)
                    .build();
            // The last argument is the load priority, the same for every clip.
            hol1enques1 = mySounds.load(this, R.raw.abyeq01, 1);
            hol1enans1 = mySounds.load(this, R.raw.abyea01, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abycq01, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abyca01, 1);
            hol1enques2 = mySounds.load(this, R.raw.abyeq02, 1);
            hol1enans2 = mySounds.load(this, R.raw.abyea02, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abycq02, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abyca02, 1);
            hol1enques3 = mySounds.load(this, R.raw.abyeq03, 1);
            hol1enans3 = mySounds.load(this, R.raw.abyea03, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abycq03, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abyca03, 1);
            hol1enques4 = mySounds.load(this, R.raw.abyeq04, 1);
            hol1enans4 = mySounds.load(this, R.raw.abyea04, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abycq04, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abyca04, 1);
            hol1enques5 = mySounds.load(this, R.raw.abyeq05, 1);
            hol1enans5 = mySounds.load(this, R.raw.abyea05, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abycq05, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abyca05, 1);

        } else {
            // Arguments are the stream cap, the music stream and the sample-rate converter
            // quality.
            mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, 1);
            hol1enques1 = mySounds.load(this, R.raw.abyeq01, 1);
            hol1enans1 = mySounds.load(this, R.raw.abyea01, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abycq01, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abyca01, 1);
            hol1enques2 = mySounds.load(this, R.raw.abyeq02, 1);
            hol1enans2 = mySounds.load(this, R.raw.abyea02, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abycq02, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abyca02, 1);
            hol1enques3 = mySounds.load(this, R.raw.abyeq03, 1);
            hol1enans3 = mySounds.load(this, R.raw.abyea03, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abycq03, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abyca03, 1);
            hol1enques4 = mySounds.load(this, R.raw.abyeq04, 1);
            hol1enans4 = mySounds.load(this, R.raw.abyea04, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abycq04, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abyca04, 1);
            hol1enques5 = mySounds.load(this, R.raw.abyeq05, 1);
            hol1enans5 = mySounds.load(this, R.raw.abyea05, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abycq05, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abyca05, 1);
        }
    }


    /**
     * Only the horizontal distance between the down and up events counts; velocity and vertical
     * movement are ignored. For a fling from x=400 to x=200 the difference 400-200=200 exceeds
     * 150, so SwipeLeft runs; from 200 to 320 the difference is 120 either way, so nothing moves,
     * yet true is still returned.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float sensitvity = 150;
            if ((e1.getX() - e2.getX()) > sensitvity) {
                SwipeLeft();
            } else if ((e2.getX() - e1.getX()) > sensitvity) {
                SwipeRight();
            }
            return true;
        }
    };

    /**
     * Built when the activity object is created, before onCreate; it only sees events that
     * onTouchEvent passes to it.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    /**
     * Each case pairs one play image with its card's clips, and the single flag picks the question
     * clip when 1 and the answer clip otherwise. The play arguments are left and right volume 1,
     * priority 1, no loop and normal rate. Because the flag is shared, revealing card 1's answer
     * and then tapping card 3's en image plays card 3's answer clip.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play1en:
                if (flag == 1) {
                    mySounds.play(hol1enques1, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans1, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play1cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques1, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans1, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play1en2:
                if (flag == 1) {
                    mySounds.play(hol1enques2, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans2, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play1cn2:
                if (flag == 1) {
                    mySounds.play(hol1cnques2, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans2, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play3en:
                if (flag == 1) {
                    mySounds.play(hol1enques3, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans3, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play3cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques3, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans3, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play4en:
                if (flag == 1) {
                    mySounds.play(hol1enques4, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans4, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play4cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques4, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans4, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play5en:
                if (flag == 1) {
                    mySounds.play(hol1enques5, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1enans5, 1,1, 1, 0, 1);
                }
                break;
            case R.id.play5cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques5, 1,1, 1, 0, 1);
                } else {
                    mySounds.play(hol1cnans5, 1,1, 1, 0, 1);
                }
                break;
        }

    }

    /**
     * Shows card 1's answer and sets flag to 0, so every play image now selects answer clips; the
     * View argument is not read.
     */
    public void answer1(View view) {
        hol1q.setVisibility(View.GONE);
        hol1a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    /**
     * Restores card 1's question view and sets flag back to 1 for question clips.
     */
    public void question1(View view) {
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        flag = 1;
    }

    /**
     * Same swap as answer1, applied to card 2's views.
     */
    public void answer2(View view) {
        hol2q.setVisibility(View.GONE);
        hol2a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    /**
     * Same as question1 for card 2.
     */
    public void question2(View view) {
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        flag = 1;
    }

    /**
     * Reveals card 3's answer and switches audio to answer clips.
     */
    public void answer3(View view) {
        hol3q.setVisibility(View.GONE);
        hol3a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    /**
     * Returns card 3 to its question and its audio to question clips.
     */
    public void question3(View view) {
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        flag = 1;
    }

    /**
     * Reveals card 4's answer and sets flag to 0.
     */
    public void answer4(View view) {
        hol4q.setVisibility(View.GONE);
        hol4a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    /**
     * Shows card 4's question again and sets flag to 1.
     */
    public void question4(View view) {
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        flag = 1;
    }

    /**
     * Reveals card 5's answer and sets flag to 0.
     */
    public void answer5(View view) {
        hol5q.setVisibility(View.GONE);
        hol5a.setVisibility(View.VISIBLE);
        flag = 0;
    }

    /**
     * Shows card 5's question again and sets flag to 1.
     */
    public void question5(View view) {
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
        flag = 1;
    }


    /**
     * Starts a fresh instance of this same activity on top of the current one, which stays on the
     * back stack because finish is never called. Like the other navigation methods, it creates
     * player when null and releases it before starting the new screen.
     */
    public void nset2(View view) {
        Intent intent = new Intent(this, AboutYouOneActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * Moves on to AboutYouTwoActivity after the same player handling as nset2.
     */
    public void nset3(View view) {
        Intent intent = new Intent(this, AboutYouTwoActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }


    /**
     * Opens MainMenuActivity after the same player handling; this screen is left underneath.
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
     * Receives touches that no child view consumed and hands them to the gesture detector, whose
     * result becomes the return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * showPrevious wraps around, so swiping right on the first page shows the last one. The
     * backward animations are set before the flip so it plays in the reverse direction.
     */
    private void SwipeRight() {
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
        // All cards and the flag are reset to the question side, so a page is never entered
        // showing an answer.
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
     * Mirror of SwipeRight: showNext moves forward and wraps from the last page to the first, then
     * every card and the flag are reset the same way.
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

    @Override
    protected void onDestroy() {
        // Frees the clips that initializeSoundPool loaded.
        mySounds.release();
        super.onDestroy();
    }
}
