package com.norlarex.arabicAlphabet.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {


	public Vibrator vibrator; // Object to trigger Device Vibration
	MediaPlayer mediaPlayer;

	public DisplayMetrics getScreenMetrics(){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return  displayMetrics;
	}

	/**
	 * A new player is created for each call and releases itself when its sound ends. Only the
	 * latest is kept, and onStop releases that one.
	 * MediaPlayer.create returns null if the resource cannot be prepared.
	 */
	public void playSound(int id){
		mediaPlayer = MediaPlayer.create(this, id);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mediaPlayer.start();
	}

	@Override
	public void onCreate(Bundle pinstate) {
		super.onCreate(pinstate);

		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		// While this activity is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	@Override
	public void onStop() {
		super.onStop();
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}
}
