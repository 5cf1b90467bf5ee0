/*
 * Shows a splash screen that fakes a start-up sequence and then lets the user continue to
 * MainActivity_i. onCreate starts a background thread that fills the progress bar in steps of 4
 * every 200 ms, and posts a list of timed status messages to textView1 on the main thread. The
 * last timed step, at 5200 ms, shows the closing text and reveals the play button, which is hidden
 * until then. Tapping the privacy text opens HtmlActivity. Tapping the play button opens
 * MainActivity_i and finishes this screen.
 */
package com.pelredex.tv.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FirstScreen extends Activity {
	Button btn_play;
	private ProgressBar progressBar;
	Button play_e;
	private int progressStatus = 0;
	/**
	 * Created when the activity is constructed on the main thread, so it is bound to the main
	 * looper and anything posted to it runs on the UI thread.
	 */
	private Handler handler = new Handler();
	TextView textView1;

	@Override
	protected void onDestroy() {
	super.onDestroy();
	}

			/** Called when the activity is first created. */
			@Override
				    public void onCreate(Bundle savedInstanceState) {
				        super.onCreate(savedInstanceState);
				        // The layout must be set before any findViewById call below, or each
				        // lookup returns null.
				        setContentView(R.layout.splash_dialog);
				        TextView txtVersion = findViewById (R.id.textView7);
				        txtVersion.setText(Html.fromHtml(String.format(getString(R.string.privacy))));
				        txtVersion.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent myIntent = new Intent(v.getContext(),HtmlActivity.class);
								// Request code 0. The privacy page opens on top of the splash, and
								// the splash stays in the back stack.
								startActivityForResult(myIntent, 0);
							}
					    });
				        ProgressBar progressBar = findViewById(R.id.progressBar1);
				      // Start lengthy operation in a background thread
				      new Thread(new Runnable() {
				        public void run() {
				          // 100 / 4 = 25 iterations of 200 ms, so the bar fills in about 5000 ms.
				          // The loop stops once progressStatus reaches 100.
				          while (progressStatus < 100) {
				        	progressStatus += 4;
				          
				            // Update the progress bar on the main thread
				            handler.post(new Runnable() {
				              public void run() {
				                progressBar.setProgress(progressStatus);
				                
				              }
				             
				            });
				            try {
				              // Sleep for 200 milliseconds.
				              //Just to display the progress slowly
				              Thread.sleep(200);
				            } catch (InterruptedException e) {
				              // An interrupt only prints the trace, and the loop goes on to the
				              // next step, so the thread still runs until the bar is full.
				              e.printStackTrace();
				            }
				          }
				        }
				      }).start();  
				      // Assigned before the delayed runnables are posted, since every one of them
				      // writes to textView1.
				      textView1 = findViewById(R.id.textView1); 
				      
				     // Each new Handler() made here belongs to the main looper, so every message
				     // change runs on the UI thread. Delays are counted from this call, so the
				     // messages appear in order of their delay values, roughly every 200 to 300
				     // ms.
				     new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							textView1.setText("Initialing....../database");
						}
					}, 500);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../Create Aplication");
							}
						}, 700);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../database");
							}
						}, 900);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../raw");
							}
						}, 1100);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../image");
							}
						}, 1300);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../id_device");
							}
						}, 1500);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../screen005f");
							}
						}, 1700);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../developer_key");
							}
						}, 1900);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../com.example.id");
							}
						}, 2200);
				    
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../animation");
							}
						}, 2400);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../assets");
							}
						}, 2600);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../freeware");
							}
						}, 2900);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../perangkat");
							}
						}, 3100);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../android_terditeksi");
							}
						}, 3300);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../aplication_runnable");
							}
						}, 3500);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../android_proggress");
							}
						}, 3700);
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../application_start");
							}
						}, 3900);
                        new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../running.");
							}
						}, 4000);
                        new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../running..");
							}
						}, 4200);
                        new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../running...");
							}
						}, 4500);
                        new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../running....");
							}
						}, 4700);
                        new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Initialing....../running......");
							}
						}, 4900);
				      // Last step, timed to land just after the progress bar fills.
				      new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								textView1.setText("Reporter Rec News By Sample Studio | @2020");
								play_e.setVisibility(View.VISIBLE);
								textView1.setGravity(Gravity.CENTER);
							}
						}, 5200);
				      
				      // The 5200 ms runnable above uses play_e. That is only correct because
				      // posted runnables cannot run until onCreate returns, by which time this
				      // assignment has been made.
				      play_e =findViewById(R.id.play_id);
				      // INVISIBLE hides the button but keeps its space in the layout, so nothing
				      // shifts when it appears.
				      play_e.setVisibility(View.INVISIBLE);
				      play_e.setOnClickListener(new View.OnClickListener() {
		                    
				          @Override
				          public void onClick(View v) {
				              // Code here executes on main thread after user presses button
				              Intent i = new Intent(FirstScreen.this.getBaseContext(), MainActivity_i.class);
				              startActivity(i);
				              // Passing 0, 0 turns off the transition animation, so the switch to
				              // the next screen is instant.
				              overridePendingTransition(0, 0);
				              // Finishing removes the splash from the back stack, so Back from
				              // MainActivity_i does not return here.
				              finish();
				          }
				       
		      });   
			 }

}
