/*
 * Shows an instructions screen with a banner ad and a looping video read from a raw resource. gfi
 * returns to the main menu.
 */
package com.calbera.flashcards6;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InstructionsActivity extends AppCompatActivity {
	
	//Banner Advert
	private AdView mAdView;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_instructions);
	
	ActionBar supportBar = getSupportActionBar();
    supportBar.setDisplayShowHomeEnabled(true);
    supportBar.setIcon(R.mipmap.picon);

    MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    
    //Banner Advert
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    
	VideoView videoview = findViewById(R.id.videoview);
	// An android.resource URI built from the package name and the raw resource ID lets VideoView
	// read the bundled video directly.
	Uri uri = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.aboutdtmflashcards);
	videoview.setVideoURI(uri);
	videoview.start();
	// Looping is set inside onPrepared because VideoView only exposes its MediaPlayer there.
	// Calling start earlier is allowed, since VideoView waits until preparation finishes before
	// playing.
	videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
    {
        public void onPrepared(MediaPlayer mp)
        {
            mp.setLooping(true);
        }
    });

}

/**
 * Opens MainMenuActivity without finishing this screen.
 */
public void gfi(View view){
	Intent i = new Intent(this, MainMenuActivity.class);
	startActivity(i);
}
}
