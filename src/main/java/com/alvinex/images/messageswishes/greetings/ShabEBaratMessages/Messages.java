/*
 * Lists a fixed set of Shab-e-Barat greeting texts and opens MessageDetail for a tapped row, but
 * only when the device reports a connected, available network; otherwise it shows an alert. The
 * texts live in the static messages list. This screen rebuilds that list in onCreate, and
 * MessageDetail reads it by index, so a row's position is the index passed along. Ad setup matches
 * MessageDetail: a banner, plus an interstitial behind a progress dialog with a five-second
 * timeout. A StartApp fallback runs two seconds after an interstitial error.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class Messages extends AppCompatActivity{
	ListView listView;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	LinearLayout adLayout;
	private AdView bannerAd;
	InterstitialAd interstitialAd;
	ProgressDialog progressDialog;
	Handler handler = new Handler();
	/**
	 * Static so MessageDetail can read the same list. It stays null until this activity's onCreate
	 * runs in the current process.
	 */
	static  ArrayList<String> messages;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messages);
		
		listView = findViewById(R.id.listView);
		adLayout = findViewById(R.id.adlayout);
		bannerAd=new AdView(Messages.this,getString(R.string.main_fb_banner), AdSize.BANNER_HEIGHT_50);
		adLayout.addView(bannerAd);
		bannerAd.loadAd();
		
		progressDialog = new ProgressDialog(Messages.this,R.style.FbAdDialogStyle);
		progressDialog.setMessage("Loading Ads..");
		progressDialog.show();
		handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	progressDialog.dismiss();
            }
        }, 5000L);
		
		interstitialAd = new InterstitialAd(Messages.this, getString(R.string.main_fb_int));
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
				 Log.i("ok", "onError:n "+error.getErrorCode()+" "+error.getErrorMessage());
				 // Fall back to a StartApp ad after a short delay
				 handler.postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	progressDialog.dismiss();
		            	  StartAppAd.showAd(Messages.this);
		            }
		        }, 2000L);
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				if(interstitialAd!=null&&interstitialAd.isAdLoaded()){
					progressDialog.dismiss();
					interstitialAd.show();
				}
				else
					  StartAppAd.showAd(Messages.this);
				
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
				
			}
		});
		interstitialAd.loadAd();
		
		connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A fresh list each time this screen is created, so the twelve entries below are never
		// added twice.
		messages = new ArrayList<String>();
		
		
		// Order matters: the position of each add is the index that the rows and MessageDetail
		// use, starting at 0.
		messages.add("Tujhay tou khaber hai mien kitna bura houn Tou aiboun ko meray chupa meray Moula Mujhay Naik Insaan bana meray Moula Keep me in ur prayers, u all will be in mine In sah Allah Shab-e-Barat Mubarak  ");
		messages.add("Jo Aaj Ki Raat 3 Martaba Surah Yaseen Parhay Ga Allah Uski Umar Me Barkat Rizk Me Izafa Aur Farakhi Aur Naghani Afaat Say Mehfooz Rakhay Ga Shab-e-Barat Mubarak Ho");
		messages.add("Today is Shub-e-barat. Maybe my name is written in the list of those people who shall die this year and may be I shall never meet you again. So I humbly request you all, to please forgive me and my mistakes, which I made!");
		messages.add("I am very very very sorry for all the mistakes so remember me in ur prayer. Happy Shab._e_barat To U Nd Ur Family.");
		messages.add("Huzoor S.A.W.W Ne Farmaya Jo Shaks Shubraat Ki Mubarak De Use Janat Ki Bashart Dedo");
		messages.add("Hawa ko khushbu MUBARAK Fortunate Fiza ko mausum Fiza ko mausum MUBARAK Fortunate Chaman ko gul MUBARAK Chaman ko gul fortunate Aapko humari taraf se SHAB.E.BARAT ki raat MUBARAK. Aapko humari extent ki raat se SHAB.E.BARAT fortunate.");
		messages.add("Aaj Raat Shab-e-Raat he, Hamara nama-e-Amaal tabdeel hone wale hen, Yaani Hamari zindagi ki 1 or kitaab band hone wali he, Main nahi chahta k meri kitaab Aap se MAAFI mangne se pehle band ho jay, Ager mujh se koi ghalti ho gai ho, to Plz dil se maaf kr dena");
		messages.add("Agar ALLAH tumhari duain poori kar raha hai to woh tumhara “yaqeen” barha raha hai Agar duain poori karne main dair kar raha hai to tumhara “sabr” barha raha hai !! Shab-e-Barat Mubarak !!");
		messages.add("Jo Aj Ki Raat 3 Martaba Surah Yaseen Parhe Ga Allah Uski Umar Me Barkat Rizk Me Izafa Aur Farakhi Aur Naghani Afaat Se Mehfooz Rakhe Ga Shab-e-Barat Mubarak Ho");
		messages.add("Shab-e-Baraat Khari Hai Intihai Nazuk Raat Hai Allah Ki Bargah Me Logon K Amal Pesh Hote Hen Aj Tak Meri Janib Se Jane Anjane Me Apka Koi Haq Talaf Hogaya Ho Koi Bat Buri Lagi Ho to Me Apse Muafi Mangta Hun Khudara Mujhe Is Bari Raat Se Pehle Pehle Muaf Karden JazakAllah..");
		messages.add("i would like 2 ask u 2 please forgive me 4 anything i may have done 2 hurt you. Intentionally or by mistake! Shab-3-barat Mubarak ho, Keep praying for me");
		messages.add("Yahan Bhi Hoga Wahan Bhi Ab To Saray Jahan Mein Hoga.Keya..?");
		
		
	
		
		// The adapter is set after the list is filled, because getCount reads its size.
		listView.setAdapter(new MessageListAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Checked on every tap, so the result reflects the network at the moment of the
				// click rather than at screen creation.
				networkInfo = connectivityManager.getActiveNetworkInfo();
				// All three conditions must hold. A null result means there is no active network,
				// and the alert is shown instead.
				if(networkInfo!=null && networkInfo.isConnected()&& networkInfo.isAvailable()){
					Intent intent = new Intent(Messages.this, MessageDetail.class);
					intent.putExtra("index", position);
					startActivity(intent);
				}else {
					AlertDialog.Builder builder=new AlertDialog.Builder(Messages.this);
					builder.setTitle(getString(R.string.app_name));
					builder.setMessage("Please Check Your Internet Connectivity");
					// The button only closes the dialog; the tap is not retried.
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					builder.show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Same cleanup as in MessageDetail: cancel the delayed runnables so none fire after
		// destruction, then close the dialog and release both ads.
		handler.removeCallbacksAndMessages(null);
		progressDialog.dismiss();
		bannerAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}
	
	/**
	 * Feeds the rows from the static list and reuses row views through a ViewHolder stored as the
	 * view's tag.
	 */
	final class MessageListAdapter extends BaseAdapter {
		private LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			// The click listener does not call this; it works from the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			// A null convertView means no row is available for reuse. A new row is inflated, and
			// its TextView is looked up once and stored as the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				
				convertView = inflater.inflate(R.layout.list_row, null);
				holder.text = convertView.findViewById(R.id.textView2);
				
				convertView.setTag(holder);
			}
			else {
				// Recycled row: reuse the cached TextView instead of searching the view tree
				// again.
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Runs for both new and recycled rows, so a reused view always gets the text for its
			// current position rather than the one it showed before.
			holder.text.setText(messages.get(position));
			
			return convertView;
		}
		
		/**
		 * Holds the row's TextView, so findViewById runs only once per inflated row.
		 */
		final class ViewHolder {
			TextView text;
		}
	}
}
