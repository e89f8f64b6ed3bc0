/*
 * Shows five two-sided flashcards in a ViewFlipper, each with a question text and an answer text,
 * plus two play buttons per card that speak a recorded clip from a SoundPool. The single field
 * flag is shared by every card: answerN sets it to 0 and questionN sets it to 1, and onClick reads
 * it to choose between the question clip and the answer clip for the pressed button. Horizontal
 * flings seen by the activity's GestureDetector call SwipeLeft or SwipeRight, which flip the page
 * and put all five cards back on their question side. onCreate must run initializeSoundPool before
 * any click, since onClick and onDestroy use mySounds without a null check.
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
 * The activity is the click listener for all ten play buttons, so onClick tells them apart only by
 * view id.
 */
public class AboutWorkOneActivity extends AppCompatActivity implements View.OnClickListener{



    //WELCOME TO ABOUT WORK

    TextView hol1q, hol1a, hol2q, hol2a, hol3q, hol3a, hol4q, hol4a, hol5q, hol5a;
    /**
     * Only ever created and released in the navigation methods; no method here starts playback on
     * it.
     */
    MediaPlayer player;
    ImageView playhol1en, playhol1cn, playhol2en, playhol2cn, playhol3en, playhol3cn, playhol4en, playhol4cn, playhol5en, playhol5cn;
    /**
     * Holds the 20 clips loaded in initializeSoundPool; the int fields below hold the sound IDs it
     * returned.
     */
    SoundPool mySounds;
    ViewFlipper viewFlipper;
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;
    /**
     * 1 means play question clips, 0 means play answer clips; it starts at 1, matching cards that
     * start on their question side.
     */
    int flag=1;
    /**
     * Each row is one card: English question, English answer, then the cn question and answer, all
     * as SoundPool sound IDs.
     */
    int hol1enques1, hol1enans1, hol1cnques1, hol1cnans1;
    int hol1enques2, hol1enans2, hol1cnques2, hol1cnans2;
    int hol1enques3, hol1enans3, hol1cnques3, hol1cnans3;
    int hol1enques4, hol1enans4, hol1cnques4, hol1cnans4;
    int hol1enques5, hol1enans5, hol1cnques5, hol1cnans5;

    private AdView mAdView;



    /**
     * Created at field initialization, so it exists before onCreate and before gestureDetector,
     * which is built from it on the next statement.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Only horizontal travel counts and velocity is ignored; for example a fling from
            // x=400 to x=200 moves 200 pixels left, which is more than 150, so it goes to the next
            // page, while a 100-pixel move does nothing.
            if(e1.getX() - e2.getX() > 150){
                SwipeLeft();
            }
            else if(e2.getX() - e1.getX() > 150){
                SwipeRight();
            }
            // Returns true even when neither branch ran, so a short fling is still reported as
            // consumed.
            return true;
        }
    };

    /**
     * Built from the listener field above; field initializers run in order, so this line must stay
     * after simpleOnGestureListener.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_work_one);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.holiicon);

        // The completion callback is empty, so the ad request below is built and sent without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // The four animations are loaded once here and swapped onto the flipper by SwipeLeft and
        // SwipeRight before each flip.
        viewFlipper = findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        hol1q = findViewById(R.id.hol1q);
        hol1a = findViewById(R.id.hol1a);
        // The second card's views use the ids hol1q2 and hol1a2, not hol2q and hol2a, and the play
        // buttons for it below follow the same pattern.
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

        // All ten buttons share this activity as listener, so a new button needs both a
        // setOnClickListener call here and a case in onClick.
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

        // Runs last in onCreate; a click before it finishes would reach a null mySounds.
        initializeSoundPool();

    }

    /**
     * Both branches load the same 20 raw clips in the same order; they differ only in how the pool
     * is built, because SoundPool.Builder and AudioAttributes exist only from Lollipop on.
     */
    private void initializeSoundPool(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build();
            // 9999 is passed straight through as the stream limit with no further handling in this
            // class.
            mySounds = new SoundPool.Builder()
                    .setMaxStreams(9999)
                    .setAudioAttributes(audioAttributes)
                    .build();

            // load returns a sound ID at once while decoding finishes later, so a tap right after
            // the screen opens may play nothing until loading is done.
            hol1enques1 = mySounds.load(this, R.raw.abweq01, 1);
            hol1enans1 = mySounds.load(this, R.raw.abwea01, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abwcq01, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abwca01, 1);
            hol1enques2 = mySounds.load(this, R.raw.abweq02, 1);
            hol1enans2 = mySounds.load(this, R.raw.abwea02, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abwcq02, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abwca02, 1);
            hol1enques3 = mySounds.load(this, R.raw.abweq03, 1);
            hol1enans3 = mySounds.load(this, R.raw.abwea03, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abwcq03, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abwca03, 1);
            hol1enques4 = mySounds.load(this, R.raw.abweq04, 1);
            hol1enans4 = mySounds.load(this, R.raw.abwea04, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abwcq04, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abwca04, 1);
            hol1enques5 = mySounds.load(this, R.raw.abweq05, 1);
            hol1enans5 = mySounds.load(this, R.raw.abwea05, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abwcq05, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abwca05, 1);
        }else{
            // Pre-Lollipop constructor taking the same stream limit, the music stream, and a
            // quality value of 1.
            mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, 1);
            hol1enques1 = mySounds.load(this, R.raw.abweq01, 1);
            hol1enans1 = mySounds.load(this, R.raw.abwea01, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abwcq01, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abwca01, 1);
            hol1enques2 = mySounds.load(this, R.raw.abweq02, 1);
            hol1enans2 = mySounds.load(this, R.raw.abwea02, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abwcq02, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abwca02, 1);
            hol1enques3 = mySounds.load(this, R.raw.abweq03, 1);
            hol1enans3 = mySounds.load(this, R.raw.abwea03, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abwcq03, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abwca03, 1);
            hol1enques4 = mySounds.load(this, R.raw.abweq04, 1);
            hol1enans4 = mySounds.load(this, R.raw.abwea04, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abwcq04, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abwca04, 1);
            hol1enques5 = mySounds.load(this, R.raw.abweq05, 1);
            hol1enans5 = mySounds.load(this, R.raw.abwea05, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abwcq05, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abwca05, 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case plays one clip with both volumes at 1, priority 1, loop 0 so it plays once,
        // and rate 1 for normal speed; an id with no case does nothing.
        switch (view.getId()){
            case R.id.play1en:
                // The choice follows the last answer or question call on any card, not on this
                // button's own card; for example after answer2 sets flag to 0, pressing play1en
                // plays hol1enans1.
                if (flag ==1){
                    mySounds.play(hol1enques1, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans1, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn:
                if (flag ==1){
                    mySounds.play(hol1cnques1, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans1, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1en2:
                if (flag ==1){
                    mySounds.play(hol1enques2, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn2:
                if (flag ==1){
                    mySounds.play(hol1cnques2, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3en:
                if (flag ==1){
                    mySounds.play(hol1enques3, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3cn:
                if (flag ==1){
                    mySounds.play(hol1cnques3, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4en:
                if (flag ==1){
                    mySounds.play(hol1enques4, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4cn:
                if (flag ==1){
                    mySounds.play(hol1cnques4, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5en:
                if (flag ==1){
                    mySounds.play(hol1enques5, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans5, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5cn:
                if (flag ==1){
                    mySounds.play(hol1cnques5, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans5, 1, 1, 1, 0, 1);
                }
                break;
        }

    }
    /**
     * Public with a single View parameter, the signature a layout's onClick attribute needs; it
     * shows card one's answer and switches every play button to answer clips.
     */
    public void answer1 (View view){
        hol1q.setVisibility(View.GONE);
        hol1a.setVisibility(View.VISIBLE);
        flag=0;
    }
    /**
     * Reverses answer1 for card one and switches every play button back to question clips.
     */
    public void question1 (View view){
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer2 (View view){
        hol2q.setVisibility(View.GONE);
        hol2a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question2 (View view){
        hol2q.setVisibility(View.VISIBLE);
        hol2a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer3 (View view){
        hol3q.setVisibility(View.GONE);
        hol3a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question3 (View view){
        hol3q.setVisibility(View.VISIBLE);
        hol3a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer4 (View view){
        hol4q.setVisibility(View.GONE);
        hol4a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question4 (View view){
        hol4q.setVisibility(View.VISIBLE);
        hol4a.setVisibility(View.GONE);
        flag=1;
    }
    public void answer5 (View view){
        hol5q.setVisibility(View.GONE);
        hol5a.setVisibility(View.VISIBLE);
        flag=0;
    }
    public void question5 (View view){
        hol5q.setVisibility(View.VISIBLE);
        hol5a.setVisibility(View.GONE);
        flag=1;
    }

    /**
     * Each navigation method makes sure player is not null before calling release, so release
     * never runs on null, then starts the target activity without finishing this one.
     */
    public void nset2 (View view){
        Intent intent = new Intent(this, AboutWorkOneActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }
    public void nset3 (View view){
        Intent intent = new Intent(this, AboutWorkTwoActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }
    public void mainmenu (View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * Flips forward and then resets state, so after the flip every card shows its question and
     * flag is 1, whatever card was turned over before.
     */
    private void SwipeLeft (){
        // The in and out animations must be set before showNext so this flip uses the forward pair
        // rather than whichever pair the last swipe left.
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
     * Mirror of SwipeLeft using the reverse animations and showPrevious, with the same reset of
     * all cards and flag.
     */
    private void SwipeRight (){
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);

        viewFlipper.showPrevious();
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every touch that reaches the activity into the detector; touches consumed by child
        // views such as the buttons never get here.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Frees the clips that initializeSoundPool loaded.
        mySounds.release();
        // The pool is released before the superclass teardown, so any clip still playing stops as
        // the activity is destroyed.
        super.onDestroy();
    }
}
