/*
 * Runs one flashcard deck screen with a banner ad, question/answer cards in a ViewFlipper, and
 * play buttons that sound a clip for the side being shown. onCreate binds the views, registers
 * this activity as the click listener for the eight play buttons, then calls initializeSoundPool
 * to load sixteen clips and keep their sample IDs in int fields. The shared field flag records
 * which side was last shown: answerN and questionN set it, and onClick reads it to choose the
 * question or answer clip. Swipes reach onTouchEvent, pass through gestureDetector to onFling, and
 * move the flipper with SwipeLeft or SwipeRight, which also reset every card. onDestroy releases
 * the pool.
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

public class HolidayTwoActivity extends AppCompatActivity implements View.OnClickListener{
	
	//Banner Advert
	private AdView mAdView;
	/**
	 * Holds the card pages. SwipeLeft steps forward through it with showNext and SwipeRight steps
	 * back with showPrevious.
	 */
	ViewFlipper viewFlipper;
	/**
	 * The two Foreward animations go with showNext and the two Backward ones with showPrevious, so
	 * the flip turns the way the finger moved.
	 */
	Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward, animFlipOutBackward;
	
	// 1 while the question side is showing, 0 while the answer side is showing
	int flag = 1;
	
	/**
	 * Sample IDs that SoundPool.load returns, grouped by card number 1 to 4, each with an en and a
	 * cn pair of question and answer clips; onClick passes them to play.
	 */
	int hol1enques1, hol1enans1, hol1cnques1, hol1cnans1, hol1enques2,
			hol1enans2, hol1cnques2, hol1cnans2, hol1enques3, hol1enans3, hol1cnques3,
			hol1cnans3, hol1enques4, hol1enans4, hol1cnques4, hol1cnans4;
	
    /**
     * Question and answer text views for cards one to four. The code keeps one view of each pair
     * VISIBLE and the other GONE.
     */
    TextView hol1q, hol1a, hol2q, hol2a, hol3q, hol3a, hol4q, hol4a;
    
    /**
     * onCreate looks up eight of these buttons and sends their clicks to onClick.
     */
    ImageView playhol1en, playhol1cn, playhol2en, playhol2cn,
            	playhol3en, playhol3cn, playhol4en, playhol4cn, playhol5en,
            	playhol5cn;
	
    MediaPlayer player;
	
	/**
	 * Created in initializeSoundPool and released in onDestroy, so onClick relies on both the
	 * create and the release happening in that order.
	 */
	SoundPool mySounds;
	
/**
 * setContentView has to run before any findViewById call, or every lookup returns null.
 */
@SuppressWarnings("deprecation")
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_holiday_two);
	
	ActionBar supportBar = getSupportActionBar();
    supportBar.setDisplayShowHomeEnabled(true);
    supportBar.setIcon(R.mipmap.holiicon);

    MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    
    //Banner Advert
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
	
    //Card Flipper
    viewFlipper = findViewById(R.id.viewFlipper);
    
    //Card Flip animation in forward direction 
    animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
    animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
    
    //Card Flip animation in backward direction
    animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
    animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);
    
	
    hol1q = findViewById(R.id.hol2q1);
    hol1a = findViewById(R.id.hol2a1);
    
    hol2q = findViewById(R.id.hol2q2);
    hol2a = findViewById(R.id.hol2a2);
    
    hol3q = findViewById(R.id.hol2q3);
    hol3a = findViewById(R.id.hol2a3);
    
    hol4q = findViewById(R.id.hol4q4);
    hol4a = findViewById(R.id.hol4a4);
    
    playhol1en = findViewById(R.id.play1en);
    playhol1cn = findViewById(R.id.play1cn);
    playhol2en = findViewById(R.id.play1en2);
    playhol2cn = findViewById(R.id.play1cn2);
    playhol3en = findViewById(R.id.play3en);
    playhol3cn = findViewById(R.id.play3cn);
    playhol4en = findViewById(R.id.play4en);
    playhol4cn = findViewById(R.id.play4cn);
    
    
    // All eight buttons share this activity as their listener, and onClick tells them apart by
    // view ID.
    playhol1en.setOnClickListener(this);
	playhol1cn.setOnClickListener(this);
	playhol2en.setOnClickListener(this);
	playhol2cn.setOnClickListener(this);
	playhol3en.setOnClickListener(this);
	playhol3cn.setOnClickListener(this);
	playhol4en.setOnClickListener(this);
	playhol4cn.setOnClickListener(this);
	
	
	// SoundPool.load works asynchronously, so a play call made before a clip finishes loading may
	// be silent.
	initializeSoundPool();
	
}

	/**
	 * Both branches load the same sixteen raw resources in the same order. They differ only in how
	 * the pool is built: the Builder API on Lollipop and later, the constructor on older devices.
	 */
	private void initializeSoundPool() {
		
		int priority = 1;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			
			mySounds =new SoundPool.Builder()
					.setMaxStreams(9999)
					.setAudioAttributes(new AudioAttributes.Builder()
							.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
							.setUsage(AudioAttributes.USAGE_MEDIA).build())
					.build();
			
			// Card N uses the raw resources numbered N + 5. For example, card 3 (hol1enques3 and
			// the others) loads holqe8, holae8, holqc8 and holac8.
			hol1enques1 =mySounds.load(this, R.raw.holqe6, priority);
			hol1enans1 =mySounds.load(this, R.raw.holae6, priority);
			hol1cnques1 =mySounds.load(this, R.raw.holqc6, priority);
			hol1cnans1 =mySounds.load(this, R.raw.holac6, priority);
			
			hol1enques2 =mySounds.load(this, R.raw.holqe7, priority);
			hol1enans2 =mySounds.load(this, R.raw.holae7, priority);
			hol1cnques2 =mySounds.load(this, R.raw.holqc7, priority);
			hol1cnans2 =mySounds.load(this, R.raw.holac7, priority);
			
			hol1enques3 =mySounds.load(this, R.raw.holqe8, priority);
			hol1enans3 =mySounds.load(this, R.raw.holae8, priority);
			hol1cnques3 =mySounds.load(this, R.raw.holqc8, priority);
			hol1cnans3 =mySounds.load(this, R.raw.holac8, priority);
			
			hol1enques4 =mySounds.load(this, R.raw.holqe9, priority);
			hol1enans4 =mySounds.load(this, R.raw.holae9, priority);
			hol1cnques4 =mySounds.load(this, R.raw.holqc9, priority);
			hol1cnans4 =mySounds.load(this, R.raw.holac9, priority);
			
		}else {
			
			// STREAM_MUSIC plays through the same media stream that the Lollipop branch selects
			// with USAGE_MEDIA.
			mySounds = new SoundPool(9999, AudioManager.STREAM_MUSIC, priority);
			
			hol1enques1 =mySounds.load(this, R.raw.holqe6, priority);
			hol1enans1 =mySounds.load(this, R.raw.holae6, priority);
			hol1cnques1 =mySounds.load(this, R.raw.holqc6, priority);
			hol1cnans1 =mySounds.load(this, R.raw.holac6, priority);
			
			hol1enques2 =mySounds.load(this, R.raw.holqe7, priority);
			hol1enans2 =mySounds.load(this, R.raw.holae7, priority);
			hol1cnques2 =mySounds.load(this, R.raw.holqc7, priority);
			hol1cnans2 =mySounds.load(this, R.raw.holac7, priority);
			
			hol1enques3 =mySounds.load(this, R.raw.holqe8, priority);
			hol1enans3 =mySounds.load(this, R.raw.holae8, priority);
			hol1cnques3 =mySounds.load(this, R.raw.holqc8, priority);
			hol1cnans3 =mySounds.load(this, R.raw.holac8, priority);
			
			hol1enques4 =mySounds.load(this, R.raw.holqe9, priority);
			hol1enans4 =mySounds.load(this, R.raw.holae9, priority);
			hol1cnques4 =mySounds.load(this, R.raw.holqc9, priority);
			hol1cnans4 =mySounds.load(this, R.raw.holac9, priority);
			
		}
		
	}


/**
 * Each case plays the question clip while flag is 1 and the answer clip otherwise. The play
 * arguments are full left and right volume, priority 1, loop 0 (play once) and rate 1.0. Since
 * flag is one field for all cards, the choice follows whichever card was toggled last. For
 * example, after answer3 sets flag to 0, tapping play3cn plays hol1cnans3.
 */
@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.play1en:
		if(flag == 1){
			mySounds.play(hol1enques1, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1enans1, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play1cn:
		if(flag == 1){
			mySounds.play(hol1cnques1, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1cnans1, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play1en2:
		if(flag == 1){
			mySounds.play(hol1enques2, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1enans2, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play1cn2:
		if(flag == 1){
			mySounds.play(hol1cnques2, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1cnans2, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play3en:
		if(flag == 1){
			mySounds.play(hol1enques3, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1enans3, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play3cn:
		if(flag == 1){
			mySounds.play(hol1cnques3, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1cnans3, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play4en:
		if(flag == 1){
			mySounds.play(hol1enques4, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1enans4, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	case R.id.play4cn:
		if(flag == 1){
			mySounds.play(hol1cnques4, 1.0f, 1.0f, 1, 0, 1.0f);
		}else{
			mySounds.play(hol1cnans4, 1.0f, 1.0f, 1, 0, 1.0f);
		}
		break;
	}
	
}


/**
 * Shows card one's answer side and sets flag to 0, so the next play tap picks an answer clip.
 */
public void answer1(View view){
	hol1q.setVisibility(View.GONE);
    hol1a.setVisibility(View.VISIBLE);
	flag = 0;
}

/**
 * Returns card one to its question side, and flag goes back to 1 so the play buttons pick question
 * clips.
 */
public void question1(View view){
	hol1q.setVisibility(View.VISIBLE);
	hol1a.setVisibility(View.GONE);
	flag = 1;
}


/**
 * answer2 to answer4 and question2 to question4 repeat the card-one pattern for their own text
 * views. Each one also writes the shared flag.
 */
public void answer2(View view){
	hol2q.setVisibility(View.GONE);
    hol2a.setVisibility(View.VISIBLE);
	flag = 0;
}

public void question2(View view){
	hol2q.setVisibility(View.VISIBLE);
	hol2a.setVisibility(View.GONE);
	flag = 1;
}

public void answer3(View view){
	hol3q.setVisibility(View.GONE);
    hol3a.setVisibility(View.VISIBLE);
	flag = 0;
}

public void question3(View view){
	hol3q.setVisibility(View.VISIBLE);
	hol3a.setVisibility(View.GONE);
	flag = 1;
}

public void answer4(View view){
	hol4q.setVisibility(View.GONE);
    hol4a.setVisibility(View.VISIBLE);
	flag = 0;
}

public void question4(View view){
	hol4q.setVisibility(View.VISIBLE);
	hol4a.setVisibility(View.GONE);
	flag = 1;
}

/**
 * Opens HolidayOneActivity. This method, nset3 and mainmenu each release player before starting
 * the next screen.
 */
public void nset2(View view){
	 Intent intent = new Intent (HolidayTwoActivity.this, HolidayOneActivity.class);  
	 
	 if (player == null) { player = MediaPlayer.create(this, R.raw.space); } player.release(); 
	 startActivity(intent);
	 
}
/**
 * Starts a new instance of this same activity. The current instance is not finished, so it stays
 * on the back stack.
 */
public void nset3(View view){
   
	 Intent intent = new Intent (HolidayTwoActivity.this, HolidayTwoActivity.class);  
	 
	 if (player == null) { player = MediaPlayer.create(this, R.raw.space); } player.release(); 
	 startActivity(intent);
	 
}

/**
 * Returns to MainMenuActivity through the same release-then-start sequence.
 */
public void mainmenu(View view){
    Intent intent = new Intent (HolidayTwoActivity.this, MainMenuActivity.class);  
	 
	 if (player == null) { player = MediaPlayer.create(this, R.raw.space); } player.release(); 
	 startActivity(intent);
}


/**
 * ViewFlipper wraps around, so showPrevious on the first page shows the last one. After the move,
 * every card is reset to its question side and flag to 1, so the newly shown card and its audio
 * both start on the question.
 */
private void SwipeRight() {
    viewFlipper.setInAnimation(animFlipInBackward);
    viewFlipper.setOutAnimation(animFlipOutBackward);
    
    viewFlipper.showPrevious();
    flag = 1;
    hol1q.setVisibility(View.VISIBLE);
    hol1a.setVisibility(View.GONE);
    hol2q.setVisibility(View.VISIBLE);
    hol2a.setVisibility(View.GONE);
    hol3q.setVisibility(View.VISIBLE);
    hol3a.setVisibility(View.GONE);
    hol4q.setVisibility(View.VISIBLE);
    hol4a.setVisibility(View.GONE);
}



/**
 * Mirror of SwipeRight. It uses the forward animations and showNext, which wraps from the last
 * page to the first, then resets all cards and flag in the same way.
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
}



/**
 * Java runs field initializers in textual order, so this listener must be declared above
 * gestureDetector. Otherwise the detector would receive null.
 */
GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

@Override
public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	
	// The threshold is 150 pixels of horizontal travel. For example, a fling from x=400 to x=200
	// gives 400 - 200 = 200 > 150, so SwipeLeft runs. A fling that moves less than 150 either way
	// changes nothing but still returns true.
	float sensitvity = 150;
    if((e1.getX() - e2.getX()) > sensitvity){
    		SwipeLeft();
    } else if((e2.getX() - e1.getX()) > sensitvity){
    		SwipeRight();
        }

        return true;
      }
    };

    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);


/**
 * Hands each touch that reaches the activity to the gesture detector, whose result says whether
 * the event was consumed.
 */
@Override
public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
 }

@Override
protected void onDestroy() {
    // Frees the clips that initializeSoundPool loaded.
    mySounds.release();
    super.onDestroy();
}
}
