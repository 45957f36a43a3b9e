/*
 * Start screen that loops an animated background and offers two buttons, each of which plays
 * MainActivity's shared sound player and starts MainActivity. Play closes this screen 100 ms later
 * through a Timer task; exit also sends the user to the home screen and closes at once.
 */
package com.sysario.sysario;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("Registered")
public class AniMainActivity extends Activity {

	Button cHoi, thoat;
	public static MediaPlayer nhacChonTien0 = new MediaPlayer();
	Timer timer = new Timer();
	ImageView hinhdongDi;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		BauCuaClick();
		ThoatClick();
		hinhdongDi = findViewById(R.id.hinhdongdi);
		// Deferred with post so the animation starts once the view is attached; the background
		// must be an AnimationDrawable or the cast throws.
		hinhdongDi.post(new Runnable() {
			@Override
			public void run() {
				((AnimationDrawable) hinhdongDi.getBackground()).start();
			}
		});

	}

	private void ThoatClick() {
		thoat = findViewById(R.id.tHoat);
		View.OnClickListener btnThoat = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The player is static and shared across activities, so this plays whatever source
				// MainActivity.NhacNen set on it: the chip sound.
				MainActivity.nhacChonTien.start();
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(i);
				// Return to the home screen
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
				finish();
			}
		};
		thoat.setOnClickListener(btnThoat);
	}

	private void BauCuaClick() {
		cHoi = findViewById(R.id.cHoi);
		View.OnClickListener cHoiOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.nhacChonTien.start();
				intent = new Intent(AniMainActivity.this, MainActivity.class);
				startActivity(intent);
				// finish() runs on the Timer's background thread after 100 ms rather than at once;
				// each extra tap before then starts MainActivity again and queues another finish.
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						finish();
					}
				}, 100);
			}
		};
		cHoi.setOnClickListener(cHoiOnClickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the Timer thread; finish() has already run by the time this screen is destroyed.
		timer.cancel();
	}
}
