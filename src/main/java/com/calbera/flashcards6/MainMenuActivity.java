/*
 * Shows the main menu with a banner ad. The holiday, you and work methods each open the first
 * activity of one deck.
 */
package com.calbera.flashcards6;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainMenuActivity extends AppCompatActivity {

	//Banner Advert
	private AdView mAdView;
	
@SuppressWarnings("deprecation")
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main_menu);
	
	ActionBar supportBar = getSupportActionBar();
    supportBar.setDisplayShowHomeEnabled(true);
    supportBar.setIcon(R.mipmap.picon);

    // The completion callback is empty, and the ad request below is sent without waiting for it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    
    //Banner Advert
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
	
}

/**
 * Each of these three methods builds an explicit Intent for one deck's first activity and leaves
 * the menu on the back stack.
 */
public void holiday(View view){
	Intent i = new Intent(this, HolidayOneActivity.class);
	startActivity(i);
}

public void you(View view){
	Intent i = new Intent(this, AboutYouOneActivity.class);
	startActivity(i);
}

public void work(View view){
	Intent i = new Intent(this, AboutWorkOneActivity.class);
	startActivity(i);
}

}
