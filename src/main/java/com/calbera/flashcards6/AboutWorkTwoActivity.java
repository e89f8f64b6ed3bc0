/*
 * Shows five flashcards in a ViewFlipper, each with a question view, an answer view and two play
 * buttons that pick a question or answer clip from a SoundPool. onCreate binds the views, requests
 * a banner ad, loads the flip animations and then calls initializeSoundPool, which fills the
 * twenty sound IDs that onClick reads. The shared flag field ties these together: the answerN and
 * questionN handlers set it, onClick reads it to choose a clip, and a horizontal fling sets it
 * back to 1 while turning every card to its question side. Three further handlers open other
 * screens, and onDestroy frees the SoundPool.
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
 * Implements OnClickListener so all ten play buttons share one handler, onClick, which tells them
 * apart by view ID.
 */
public class AboutWorkTwoActivity extends AppCompatActivity implements View.OnClickListener {

    //music playing
    SoundPool mySounds;
    //sound
    MediaPlayer player;

    private AdView mAdView;

    /**
     * Question and answer text for cards one to five; for each pair, one view is VISIBLE and the
     * other GONE.
     */
    TextView hol1q, hol1a, hol2q, hol2a, hol3q, hol3a, hol4q,
            hol4a, hol5q, hol5a;

    /**
     * Two play buttons per card; onClick maps each button's ID to a pair of sound IDs and uses
     * flag to pick one.
     */
    ImageView playhol1en, playhol1cn, playhol2en,
            playhol2cn,playhol3en, playhol3cn, playhol4en,
            playhol4cn,playhol5en, playhol5cn;

    ViewFlipper viewFlipper;
    /**
     * The Foreward pair animates a left swipe to the next card, and the Backward pair animates a
     * right swipe to the previous card.
     */
    Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward, animFlipOutBackward;

    //play music
    int hol1enques1, hol1enans1, hol1cnques1, hol1cnans1, hol1enques2, hol1enans2, hol1cnques2, hol1cnans2, hol1enques3, hol1enans3,
            hol1cnques3, hol1cnans3, hol1enques4, hol1enans4, hol1cnques4, hol1cnans4, hol1enques5, hol1enans5, hol1cnques5,
            hol1cnans5;

    //1 while the question side is shown, 0 for the answer side
    int flag = 1;

    /**
     * Turns a horizontal fling into a card change and ignores the vertical part of the movement
     * and both velocities.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Minimum horizontal travel in pixels, so small drags do not change cards. For
            // example, a fling from x=400 to x=200 gives 400-200=200, which is above 150, so
            // SwipeLeft runs; a fling from 400 to 300 gives 100 and changes nothing.
            float sensitivity = 150;

            if((e1.getX() - e2.getX()) > sensitivity){
                SwipeLeft();
            }else if((e2.getX() - e1.getX()) > sensitivity){
                SwipeRight();
            }
            // Reports every fling as handled, including ones too short to change the card.
            return true;
        }
    };

    /**
     * Gets its events only through onTouchEvent below, so it sees touches that no child view
     * consumed.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every view ID looked up below, or the setter calls that follow
        // would hit a null reference.
        setContentView(R.layout.activity_about_work_two);

        //action bar
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setIcon(R.mipmap.holiicon);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Gets the ad view defined in the layout.
        mAdView = findViewById(R.id.adView);

        //Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        //Start loading the add in the background
        mAdView.loadAd(adRequest);

        //viewFlipper
        viewFlipper = findViewById(R.id.viewFlipper);

        //Animation
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        //hol
        hol1q = findViewById(R.id.hol1q);
        hol1a = findViewById(R.id.hol1a);
        // The second card's views use the IDs hol1q2, hol1a2, play1en2 and play1cn2 rather than a
        // 2-based name, and onClick matches those same IDs.
        hol2q = findViewById(R.id.hol1q2);
        hol2a = findViewById(R.id.hol1a2);
        hol3q = findViewById(R.id.hol3q);
        hol3a = findViewById(R.id.hol3a);
        hol4q = findViewById(R.id.hol4q);
        hol4a = findViewById(R.id.hol4a);
        hol5q = findViewById(R.id.hol5q);
        hol5a = findViewById(R.id.hol5a);
        //hol audio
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

        //setOnClickListener
        //hol audio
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


        // Runs after the listeners are set, so a tap that comes before a clip finishes loading can
        // play nothing, because SoundPool loads clips in the background.
        initializeSoundPool();
    }
    private void initializeSoundPool() {
        // The SoundPool builder and AudioAttributes exist only from Lollipop on; older devices
        // take the constructor in the else branch, which loads the same twenty clips.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build();

            // The stream cap bounds how many clips may sound at once; each tap starts a new stream
            // rather than stopping the last one.
            mySounds = new SoundPool.Builder()
                    .setMaxStreams(9999)
                    .setAudioAttributes(audioAttributes)
                    .build();
            // Card n loads the clips numbered 05+n, so card 1 uses the 06 files and card 5 uses
            // the 10 files; each card has four clips covering both buttons and both sides.
            hol1enques1 = mySounds.load(this, R.raw.abweq06, 1);
            hol1enans1 = mySounds.load(this, R.raw.abwea06, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abwcq06, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abwca06, 1);
            hol1enques2 = mySounds.load(this, R.raw.abweq07, 1);
            hol1enans2 = mySounds.load(this, R.raw.abwea07, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abwcq07, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abwca07, 1);
            hol1enques3 = mySounds.load(this, R.raw.abweq08, 1);
            hol1enans3 = mySounds.load(this, R.raw.abwea08, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abwcq08, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abwca08, 1);
            hol1enques4 = mySounds.load(this, R.raw.abweq09, 1);
            hol1enans4 = mySounds.load(this, R.raw.abwea09, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abwcq09, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abwca09, 1);
            hol1enques5= mySounds.load(this, R.raw.abweq10, 1);
            hol1enans5 = mySounds.load(this, R.raw.abwea10, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abwcq10, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abwca10, 1);

        } else {
            // Same music stream as the media usage above; the last argument is the sample-rate
            // quality parameter of the old constructor.
            mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, 1);
            hol1enques1 = mySounds.load(this, R.raw.abweq06, 1);
            hol1enans1 = mySounds.load(this, R.raw.abwea06, 1);
            hol1cnques1 = mySounds.load(this, R.raw.abwcq06, 1);
            hol1cnans1 = mySounds.load(this, R.raw.abwca06, 1);
            hol1enques2 = mySounds.load(this, R.raw.abweq07, 1);
            hol1enans2 = mySounds.load(this, R.raw.abwea07, 1);
            hol1cnques2 = mySounds.load(this, R.raw.abwcq07, 1);
            hol1cnans2 = mySounds.load(this, R.raw.abwca07, 1);
            hol1enques3 = mySounds.load(this, R.raw.abweq08, 1);
            hol1enans3 = mySounds.load(this, R.raw.abwea08, 1);
            hol1cnques3 = mySounds.load(this, R.raw.abwcq08, 1);
            hol1cnans3 = mySounds.load(this, R.raw.abwca08, 1);
            hol1enques4 = mySounds.load(this, R.raw.abweq09, 1);
            hol1enans4 = mySounds.load(this, R.raw.abwea09, 1);
            hol1cnques4 = mySounds.load(this, R.raw.abwcq09, 1);
            hol1cnans4 = mySounds.load(this, R.raw.abwca09, 1);
            hol1enques5= mySounds.load(this, R.raw.abweq10, 1);
            hol1enans5 = mySounds.load(this, R.raw.abwea10, 1);
            hol1cnques5 = mySounds.load(this, R.raw.abwcq10, 1);
            hol1cnans5 = mySounds.load(this, R.raw.abwca10, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // A button ID not listed below matches no case, so the tap plays nothing.
        switch (v.getId()){
            case R.id.play1en:
                if(flag == 1){
                    // Arguments are left and right volume 1, priority 1, loop 0 so the clip plays
                    // once, and rate 1 for normal speed.
                    mySounds.play(hol1enques1, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans1, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn:
                if(flag == 1){
                    mySounds.play(hol1cnques1, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans1, 1, 1, 1, 0, 1);
                }
                break;
            // Because flag is shared by all cards, revealing the answer on any card makes this
            // button play the answer clip for card two too, until a swipe or a question handler
            // sets flag back to 1.
            case R.id.play1en2:
                if(flag == 1){
                    mySounds.play(hol1enques2, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play1cn2:
                if(flag == 1){
                    mySounds.play(hol1cnques2, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans2, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3en:
                if(flag == 1){
                    mySounds.play(hol1enques3, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play3cn:
                if(flag == 1){
                    mySounds.play(hol1cnques3, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans3, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4en:
                if(flag == 1){
                    mySounds.play(hol1enques4, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play4cn:
                if(flag == 1){
                    mySounds.play(hol1cnques4, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans4, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5en:
                if(flag == 1){
                    mySounds.play(hol1enques5, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1enans5, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.play5cn:
                if(flag == 1){
                    mySounds.play(hol1cnques5, 1, 1, 1, 0, 1);
                }else{
                    mySounds.play(hol1cnans5, 1, 1, 1, 0, 1);
                }
                break;
        }
    }

    /**
     * Public with a single View parameter, the form Android needs for a handler named in a
     * layout's onClick attribute; nothing in this class calls it directly.
     */
    public void answer1(View view) {
        hol1q.setVisibility(View.GONE);
        hol1a.setVisibility(View.VISIBLE);
        // Tells onClick to play answer clips from now on, whichever card's button is tapped next.
        flag = 0;

    }

    public void question1(View view) {
        hol1q.setVisibility(View.VISIBLE);
        hol1a.setVisibility(View.GONE);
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
     * Opens AboutWorkOneActivity without calling finish, so this screen stays on the back stack
     * beneath it.
     */
    public void nset2(View view) {
        //Intent
        Intent flashcardIntent = new Intent(this, AboutWorkOneActivity.class);

        // Creates the player only when the field is null, so the release below has an object to
        // act on; after the first call the field still points to the released player and creation
        // is skipped.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(flashcardIntent);
    }

    /**
     * Starts a new instance of this same activity on top of the current one, which gives a fresh
     * deck with flag 1 and the first card shown.
     */
    public void nset3(View view) {
        //Intent
        Intent flashcardIntent = new Intent(this, AboutWorkTwoActivity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(flashcardIntent);
    }

    public void mainmenu(View view) {
        //Intent
        Intent mainmenuIntent = new Intent(this, MainMenuActivity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(mainmenuIntent);
    }

    private void SwipeRight() {
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        // showPrevious wraps from the first card to the last, and showNext below wraps from the
        // last to the first.
        viewFlipper.showPrevious();
        // A new card always opens on its question side, so flag goes back to 1 to match the views
        // reset below.
        flag = 1;
        //set every card back to its question side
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

    private void SwipeLeft() {
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        // Uses the forward animations set just above; the animations must be set before showNext
        // so that this change uses them.
        viewFlipper.showNext();
        flag = 1;
        //set every card back to its question side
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


    //pass touches to the swipe gesture detector
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hands each unconsumed touch to the detector, which returns true only when it handled the
        // event.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Frees the clips that initializeSoundPool loaded.
        mySounds.release();
        super.onDestroy();
    }
}
