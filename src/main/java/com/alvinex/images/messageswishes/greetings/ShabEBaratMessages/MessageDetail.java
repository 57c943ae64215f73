/*
 * Shows one message from the list held by Messages, lets the user step forward and back through
 * that list, and shares the current text as plain text. On creation it starts a banner ad and an
 * interstitial ad behind a progress dialog. The dialog closes when the interstitial shows or after
 * five seconds. If the interstitial fails, a StartApp ad appears two seconds later. currentIndex
 * is the only state the three button listeners share, and clamping keeps it inside the list
 * bounds.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MessageDetail extends AppCompatActivity{
	ImageView prevButton;
	ImageView nextButton;
	ImageView shareButton;
	TextView messageText;
	TextView pageLabel;
	LinearLayout adLayout;
	private AdView bannerAd;
	InterstitialAd interstitialAd;
	ProgressDialog progressDialog;
	Handler handler = new Handler();
	int currentIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		
		prevButton = findViewById(R.id.m1);
		nextButton = findViewById(R.id.m2);
		shareButton = findViewById(R.id.m4);
		messageText = findViewById(R.id.textView);
		pageLabel = findViewById(R.id.textView1);
		
		adLayout = findViewById(R.id.adlayout);
		bannerAd=new AdView(MessageDetail.this,getString(R.string.main_fb_banner), AdSize.BANNER_HEIGHT_50);
		adLayout.addView(bannerAd);
		bannerAd.loadAd();
		
		progressDialog = new ProgressDialog(MessageDetail.this,R.style.FbAdDialogStyle);
		progressDialog.setMessage("Loading Ads..");
		progressDialog.show();
		// A time limit, so the dialog does not stay up when no ad event arrives within five
		// seconds.
		handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	progressDialog.dismiss();
            }
        }, 5000L);
		
		interstitialAd = new InterstitialAd(MessageDetail.this, getString(R.string.main_fb_int));
		interstitialAd.setAdListener(new InterstitialAdListener() {

			
			@Override
			public void onLoggingImpression(Ad ad) {
				
				
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				
				
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				
				
			}
			
			@Override
			public void onError(Ad ad, AdError error) {
				 // On failure the dialog stays up until the delayed fallback runs. That runnable
				 // goes through the shared handler, so onDestroy can cancel it if the screen
				 // closes within the two seconds.
				 Log.i("ok", "onError:n "+error.getErrorCode()+" "+error.getErrorMessage());
				 // Fall back to a StartApp ad after a short delay
				 handler.postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	progressDialog.dismiss();
		            	  StartAppAd.showAd(MessageDetail.this);
		            }
		        }, 2000L);
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				// isAdLoaded is checked again before showing. Otherwise the StartApp ad is shown
				// instead, and the dialog is left to the five-second timer.
				if(interstitialAd!=null&&interstitialAd.isAdLoaded()){
					progressDialog.dismiss();
					interstitialAd.show();
				}
				else
					  StartAppAd.showAd(MessageDetail.this);
				
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
				
			}
		});
		interstitialAd.loadAd();
		
		// The ad setup above runs before this early return, so the fields onDestroy releases are
		// already set even when the screen finishes at once.
		if (Messages.messages == null) { // restored after the process died: the list screen below fills the list again
			finish();
			return;
		}
		final Bundle bundle = getIntent().getExtras();
		// The row position tapped in the list. For example, a tap on the third row gives 2 and the
		// label reads Message-3.
		currentIndex = bundle.getInt("index");
		messageText.setText(Messages.messages.get(currentIndex));
		pageLabel.setText("Message-" + (currentIndex + 1));
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops at the last entry. With 12 messages, pressing next at index 11 gives 12,
				// which is clamped back to 11.
				++currentIndex;
				if (currentIndex >= Messages.messages.size())
					currentIndex = Messages.messages.size() - 1;
				messageText.setText(Messages.messages.get(currentIndex));
				pageLabel.setText("Message-" + (currentIndex + 1));
			}
		});
		
		prevButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mirror of next: at index 0 the decrement gives -1, which is clamped back to 0.
				--currentIndex;
				if (currentIndex < 0)
					currentIndex = 0;
				messageText.setText(Messages.messages.get(currentIndex));
				pageLabel.setText("Message-" + (currentIndex + 1));
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
			 	shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
			 	// Shares whatever message currentIndex points at after any next or previous taps.
			 	shareIntent.putExtra(Intent.EXTRA_TEXT, Messages.messages.get(currentIndex));
			 	startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.shareusing)));
			}
		});
		
		
	}

	@Override
	protected void onDestroy() {
		// Cancels the pending timers first, so no runnable touches the dialog or shows an ad after
		// this screen is gone.
		handler.removeCallbacksAndMessages(null);
		progressDialog.dismiss();
		bannerAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}
}
