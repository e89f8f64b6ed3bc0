/*
 * Runs a five-card flashcard screen: a ViewFlipper pages between cards on horizontal flings, each
 * card swaps a question TextView for an answer TextView, and two play buttons per card speak the
 * side being studied through a SoundPool. onCreate must run first, since it binds every view,
 * loads the flip animations and fills the pool whose sound IDs onClick later plays. The int field
 * flag is the one piece of state shared by toggles, swipes and playback: the answer methods set it
 * to 0, the question methods, reset and both swipes set it to 1, and onClick reads it to pick a
 * question or answer clip. Three navigation methods open this same screen, a second holiday screen
 * or the main menu, and onDestroy frees the pool.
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

public class HolidayOneActivity extends AppCompatActivity implements View.OnClickListener {

    private AdView mAdView;

    /**
     * Shared by all five cards: 1 means a question clip plays on the next tap, 0 means an answer
     * clip plays.
     */
    int flag=1;

    ViewFlipper viewFlipper;
    /**
     * The forward pair animates showNext on a left fling and the backward pair animates
     * showPrevious on a right fling.
     */
    Animation animFlipInForeward,animFlipOutForeward,animFlipInBackward,animFlipOutBackward;
    /**
     * One question and one answer view per card; the toggle methods keep exactly one of each pair
     * visible.
     */
    TextView hol1q,hol1a,hol2q,hol2a,hol3q,hol3a,hol4q,hol4a,hol5q,hol5a;
    /**
     * Two play buttons per card, each matched in onClick to the sound IDs with the same card
     * number and en or cn part.
     */
    ImageView playhol1cn,playhol1en,playhol2cn,playhol2en,playhol3cn,playhol3en,playhol4cn,playhol4en,playhol5cn,playhol5en;
    SoundPool mySounds;
    /**
     * Sound IDs returned by SoundPool.load, four per card: en question, en answer, cn question, cn
     * answer, taken from the raw clips ending in that card's number.
     */
    int hol1enques1,hol1enans1,hol1cnques1,hol1cnans1,hol1enques2,hol1enans2,hol1cnques2,hol1cnans2,hol1enques3,hol1enans3,hol1cnques3,hol1cnans3,hol1enques4,hol1enans4,hol1cnques4,hol1cnans4,hol1enques5,hol1enans5,hol1cnques5,hol1cnans5;
    /**
     * Touched only by the three navigation methods.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_one);

        // Depends on the activity theme supplying a support action bar; getSupportActionBar
        // returns null otherwise and the next line would throw.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.holiicon);

        // The completion listener does nothing, and the banner request below is sent without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override

            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        viewFlipper = findViewById(R.id.viewFlipper);

        //Animations
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        //Flippers

        hol1q=findViewById(R.id.hol1q);//hol1q
        hol1a=findViewById(R.id.hol1a);//hol1a

        // Card 2 binds the ids hol1q2 and hol1a2, and its play buttons use play1en2 and play1cn2,
        // which the onClick cases must match.
        hol2q=findViewById(R.id.hol1q2);//hol2q
        hol2a=findViewById(R.id.hol1a2);//hol2a

        hol3q=findViewById(R.id.hol3q);//hol3q
        hol3a=findViewById(R.id.hol3a);//hol3a

        hol4q=findViewById(R.id.hol4q);//hol4q
        hol4a=findViewById(R.id.hol4a);//hol4a

        hol5q=findViewById(R.id.hol5q);//hol5q
        hol5a=findViewById(R.id.hol5a);//hol5a

        playhol1en=findViewById(R.id.play1en);
        playhol1cn=findViewById(R.id.play1cn);

        playhol2en=findViewById(R.id.play1en2);
        playhol2cn=findViewById(R.id.play1cn2);

        playhol3en=findViewById(R.id.play3en);
        playhol3cn=findViewById(R.id.play3cn);

        playhol4en=findViewById(R.id.play4en);
        playhol4cn=findViewById(R.id.play4cn);

        playhol5en=findViewById(R.id.play5en);
        playhol5cn=findViewById(R.id.play5cn);

        // All ten buttons share this activity as listener, so onClick tells them apart by view id.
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

        // onClick and onDestroy both use mySounds, which is only assigned here.
        initializeSoundPool();

    }

    /**
     * Picks the SoundPool API by SDK level; both branches load the same twenty clips into the same
     * fields, so the IDs mean the same thing either way.
     */
    private void initializeSoundPool() {
        // SoundPool.Builder and AudioAttributes exist only from Lollipop (API 21); older devices
        // take the stream-type constructor in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();

            SoundPool.Builder builder= new SoundPool.Builder();
            // maxStreams caps how many clips can sound at once, since each play call starts a new
            // stream.
            builder.setMaxStreams(9999).setAudioAttributes(audioAttrib);

            mySounds = builder.build();
            // load returns an ID at once while the clip decodes in the background; the last
            // argument is the load priority.
            hol1enques1 = mySounds.load(this, R.raw.holqe1,1);
            hol1enans1 = mySounds.load(this, R.raw.holae1, 1);
            hol1cnques1 = mySounds.load(this, R.raw.holqc1,1);
            hol1cnans1 = mySounds.load(this, R.raw.holac1, 1);

            hol1enques2 = mySounds.load(this, R.raw.holqe2,1);
            hol1enans2 = mySounds.load(this, R.raw.holae2, 1);
            hol1cnques2 = mySounds.load(this, R.raw.holqc2,1);
            hol1cnans2 = mySounds.load(this, R.raw.holac2, 1);

            hol1enques3 = mySounds.load(this, R.raw.holqe3,1);
            hol1enans3 = mySounds.load(this, R.raw.holae3, 1);
            hol1cnques3 = mySounds.load(this, R.raw.holqc3,1);
            hol1cnans3 = mySounds.load(this, R.raw.holac3, 1);

            hol1enques4 = mySounds.load(this, R.raw.holqe4,1);
            hol1enans4 = mySounds.load(this, R.raw.holae4, 1);
            hol1cnques4 = mySounds.load(this, R.raw.holqc4,1);
            hol1cnans4 = mySounds.load(this, R.raw.holac4, 1);

            hol1enques5 = mySounds.load(this, R.raw.holqe5,1);
            hol1enans5 = mySounds.load(this, R.raw.holae5, 1);
            hol1cnques5 = mySounds.load(this, R.raw.holqc5,1);
            hol1cnans5 = mySounds.load(this, R.raw.holac5, 1);


        }else {
            mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, 1);
            hol1enques1 = mySounds.load(this, R.raw.holqe1,1);
            hol1enans1 = mySounds.load(this, R.raw.holae1, 1);
            hol1cnques1 = mySounds.load(this, R.raw.holqc1,1);
            hol1cnans1 = mySounds.load(this, R.raw.holac1, 1);

            hol1enques2 = mySounds.load(this, R.raw.holqe2,1);
            hol1enans2 = mySounds.load(this, R.raw.holae2, 1);
            hol1cnques2 = mySounds.load(this, R.raw.holqc2,1);
            hol1cnans2 = mySounds.load(this, R.raw.holac2, 1);

            hol1enques3 = mySounds.load(this, R.raw.holqe3,1);
            hol1enans3 = mySounds.load(this, R.raw.holae3, 1);
            hol1cnques3 = mySounds.load(this, R.raw.holqc3,1);
            hol1cnans3 = mySounds.load(this, R.raw.holac3, 1);

            hol1enques4 = mySounds.load(this, R.raw.holqe4,1);
            hol1enans4 = mySounds.load(this, R.raw.holae4, 1);
            hol1cnques4 = mySounds.load(this, R.raw.holqc4,1);
            hol1cnans4 = mySounds.load(this, R.raw.holac4, 1);

            hol1enques5 = mySounds.load(this, R.raw.holqe5,1);
            hol1enans5 = mySounds.load(this, R.raw.holae5, 1);
            hol1cnques5 = mySounds.load(this, R.raw.holqc5,1);
            hol1cnans5 = mySounds.load(this, R.raw.holac5, 1);
        }
    }

    /**
     * Plays one clip for the tapped button, choosing question or answer by flag. For example,
     * after answer3 sets flag to 0, tapping play3cn plays hol1cnans3; after any swipe flag is 1
     * and the same tap plays hol1cnques3. The flag is not kept per card, so revealing card 2's
     * answer and then tapping card 1's button plays card 1's answer clip.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.play1en:
                if (flag == 1) {
                    // Arguments are left and right volume 1.0, stream priority 1, loop 0 so it
                    // plays once, and rate 1.0 for normal speed.
                    mySounds.play(hol1enques1, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1enans1, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
            case R.id.play1cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques1, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1cnans1, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;

            case R.id.play1en2:
                if (flag == 1) {
                    mySounds.play(hol1enques2, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1enans2, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
            case R.id.play1cn2:
                if (flag == 1) {
                    mySounds.play(hol1cnques2, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1cnans2, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;

            case R.id.play3en:
                if (flag == 1) {
                    mySounds.play(hol1enques3, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1enans3, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
            case R.id.play3cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques3, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1cnans3, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;

            case R.id.play4en:
                if (flag == 1) {
                    mySounds.play(hol1enques4, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1enans4, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
            case R.id.play4cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques4, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1cnans4, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;

            case R.id.play5en:
                if (flag == 1) {
                    mySounds.play(hol1enques5, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1enans5, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
            case R.id.play5cn:
                if (flag == 1) {
                    mySounds.play(hol1cnques5, 1.0f, 1.0f, 1, 0, 1.0f);
                } else {
                    mySounds.play(hol1cnans5, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
        }

    }

    /**
     * Returns every card to its question side and sets flag to 1, the same state both swipe
     * methods leave without changing the displayed card.
     */
    public void reset(){
        flag=1;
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
     * Shows card 1's answer and sets flag to 0 so the next play tap speaks an answer clip; the
     * public void (View) signature is the one a layout onClick attribute requires.
     */
    public void answer1(View answerView){ // Answers
        hol1q.setVisibility(View.GONE);
        hol1a.setVisibility(View.VISIBLE);
        flag=0;
    }
    /**
     * Shows card 1's question again and sets flag back to 1; question2 to question5 and answer2 to
     * answer5 below do the same for their own cards.
     */
    public void question1(View questionView){ // Questions
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer2(View answerView){ // Answers
        hol2q.setVisibility(View.GONE);
        hol2a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question2(View questionView){ // Questions
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer3(View answerView){ // Answers
        hol3q.setVisibility(View.GONE);
        hol3a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question3(View questionView){ // Questions
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        flag=1;
    }

    public void answer4(View answerView){ // Answers
        hol4q.setVisibility(View.GONE);
        hol4a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question4(View questionView){ // Questions
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer5(View answerView){ // Answers
        hol5q.setVisibility(View.GONE);
        hol5a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question5(View questionView){ // Questions
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
        flag=1;
    }

    /**
     * Starts a fresh instance of this same activity on top of the current one; finish is not
     * called, so back returns here.
     */
    public void nset2(View view){
        Intent intent1 = new Intent(this, HolidayOneActivity.class);

        // player is created from the space clip only while the field is still null, so the release
        // on the next line always has an instance to act on.
        if ( player == null){
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent1);
    }
    /**
     * Same sequence as nset2, but opens HolidayTwoActivity.
     */
    public void nset3(View view){
        Intent intent2 = new Intent(this, HolidayTwoActivity.class);

        if ( player == null){
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent2);
    }

    /**
     * Same sequence again, opening MainMenuActivity.
     */
    public void mainmenu(View view){
        Intent intent3 = new Intent(this, MainMenuActivity.class);

        if ( player == null){
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent3);
    }

    /**
     * Moves to the previous card with the backward animations; ViewFlipper wraps from the first
     * card to the last.
     */
    private void SwipeRight() {
        //Call Animation
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
        // Every card goes back to its question side, not only the one that was showing, so flag
        // set to 1 matches what each card displays.
        flag=1;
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
     * Moves to the next card with the forward animations, wrapping from the last card back to the
     * first, then resets all cards as SwipeRight does.
     */
    private void SwipeLeft() {
        //Call Animation
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
        flag=1;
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
     * Compares the start and end x positions of a fling against 150 pixels. For example, a fling
     * from x=400 to x=200 gives 400-200=200, over 150, so SwipeLeft runs; one from 300 to 400
     * gives 100 either way, so nothing changes.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1.getX() - e2.getX() > 150){
                SwipeLeft();
            } else if (e2.getX() - e1.getX() > 150){
                SwipeRight();
            }
            // Returns true even when neither distance passes 150, so every fling counts as
            // handled.
            return true;
        }
    };

    /**
     * Field initializers run in declaration order, so simpleOnGestureListener is already assigned
     * here; moving this line above it would hand the detector null.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);


    //GESTURE EVENT
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches no child view consumed, so flings that start on
        // a clickable view such as a play button may never reach the detector.
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    protected void onDestroy() {
        // Frees the clips that initializeSoundPool loaded.
        mySounds.release();
        super.onDestroy();
    }
}
