/*
 * Loads every battle sound effect into two SoundPools, cycles the selected attack type on click,
 * and on each touch-down plays the sound for that type through a new Sound. It also cycles three
 * background tracks through AndroidMusic and writes the touch action and coordinates into two
 * TextViews. Sound reads mSoundPool, soundIds, pSoundPool, pyoIds and index directly, so these
 * stay public and must be filled before any touch.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

//音楽の部屋
public class SoundManager {
	private TextView aTextView;
	private TextView bTextView;
	private char[] charactor = new char[4];
	private String moji;
	private int x, y;
	private String atkT = "defo";
	private int chenge = 0;

	private int bgmNo = 0;
	/**
	 * Built in the constructor once mContext is set, with bgmNo still 0.
	 */
	private AndroidMusic mAndroidMusic;
	private boolean flag;
	public int combo;
	// BGMの再生に使う
	Context mContext;

	public SoundManager(Context context) {
		mContext = context;
		mAndroidMusic = new AndroidMusic(this, bgmNo);
		aTextView = new TextView(context);
		bTextView = new TextView(context);

		// soundResouse already holds 12 slots from its field initializer, which runs before this
		// body; slot order must match the indexes that Sound hard-codes, with slot 11 used by dmg.
		soundResouse[0] = R.raw.batlle0;
		soundResouse[1] = R.raw.battle1;
		soundResouse[2] = R.raw.battle2;
		soundResouse[3] = R.raw.battle3;
		soundResouse[4] = R.raw.battle4;
		soundResouse[5] = R.raw.battle5;
		soundResouse[6] = R.raw.battle6;
		soundResouse[7] = R.raw.battle7;
		soundResouse[8] = R.raw.battle8;
		soundResouse[9] = R.raw.battle9;
		soundResouse[10] = R.raw.battle10;
		soundResouse[11] = R.raw.garo;
		pyo = new int[7];
		pyo[0] = R.raw.ei;
		pyo[1] = R.raw.fire;
		pyo[2] = R.raw.aisu;
		pyo[3] = R.raw.diya;
		pyo[4] = R.raw.bureinn;
		pyo[5] = R.raw.jugem;
		pyo[6] = R.raw.bayoeen;

		// Up to 10 effects can sound at once; each id from load is kept at the same index as its
		// resource, which is how Sound finds it.
		mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds = new int[soundResouse.length];
		for (int i = 0; i < soundResouse.length; i++) {
			soundIds[i] = mSoundPool.load(context, soundResouse[i], 1);
		}

		// This separate pool has one stream per pyo sample, so rapid taps in "pyo" mode do not
		// take streams away from the other effects.
		pSoundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		pyoIds = new int[pyo.length];
		for (int i = 0; i < pyo.length; i++) {
			pyoIds[i] = pSoundPool.load(context, pyo[i], 1);
		}

	}

	/**
	 * bgmNo cycles 0, 1, 2 and back to 0: from 2 it becomes 3, which is reset to 0.
	 */
	public void clickBGM(View v) {
		bgmNo++;
		if (bgmNo >= 3)
			bgmNo = 0;

		// The old track is stopped before its object is replaced, so two tracks never play
		// together.
		mAndroidMusic.stopSound();
		mAndroidMusic = new AndroidMusic(this, bgmNo);

	}

	public SoundPool mSoundPool;
	public int[] soundIds;
	public int[] soundResouse = new int[12];

	// 連打可能な効果音再生用
	public SoundPool pSoundPool;
	public int[] pyoIds;
	public int[] pyo;
	/**
	 * Position of the next pyo sample to play; Sound.pyo reads and then increments it.
	 */
	public int index;

	// ダメージ用効果音
	public void clickDMG() {

		// SoundPool#play(int soundID, float leftVolume, float rightVolume,
		// int priority, int loop, float rate)
		// int loop => 0はループなし、-1はループあり
		// float rate => 1.0は通常の再生速度、0.5は半分の再生速度、2.0は2倍の再生速度
		new Sound(this).dmg();
		// Tells the next "pyo" touch to restart at the first sample.
		flag = true;

	}

	// 敵攻撃
	public int[] dmg;
	public int[] dmgIds;

	/**
	 * Each click restarts the pyo sequence and selects the next of 12 attack types. Because chenge
	 * starts at 0 and is incremented first, the first click gives "Pachinko", not "defo".
	 */
	public void click(View view) {
		index = 0;
		chenge++;
		if (chenge == 0) {
			atkT = "defo";
		} else if (chenge == 1) {
			atkT = "Pachinko";
		} else if (chenge == 2) {
			atkT = "dGun";
		} else if (chenge == 3) {
			atkT = "nBow";
		} else if (chenge == 4) {
			atkT = "fBow";
		} else if (chenge == 5) {
			atkT = "pBow";
		} else if (chenge == 6) {
			atkT = "Gun";
		} else if (chenge == 7) {
			atkT = "laser";
		} else if (chenge == 8) {
			atkT = "Kaenbin";
		} else if (chenge == 9) {
			atkT = "Glenade";
		} else if (chenge == 10) {
			atkT = "Dinamait";
		} else if (chenge == 11) {
			atkT = "pyo";
			// Reset to -1, so the next click picks "defo" and the cycle starts over.
			chenge = -1;
		}
	}

	public void onTouchEvent(MotionEvent event) {

		// 座標系の値を取得
		x = (int) event.getX();
		// Coordinates are read before the switch, so every branch that shows them uses this
		// event's values.
		y = (int) event.getY();

		// タッチ状態を判断
		switch (event.getAction()) {

		// 画面を押したときの処理
		case MotionEvent.ACTION_DOWN:
			charactor[0] = 'D';
			charactor[1] = 'O';
			charactor[2] = 'W';
			charactor[3] = 'N';
			moji = String.valueOf(charactor);
			aTextView.setText(moji);
			bTextView.setText("X:" + x + " Y:" + y);
			// atkT must equal one of these exact strings, including their case; any other value
			// plays nothing.
			if (atkT.equals("defo")) {
				new Sound(this).defo();
			} else if (atkT.equals("Pachinko")) {
				new Sound(this).pachinko();

			} else if (atkT.equals("dGun")) {
				new Sound(this).dGun();
			} else if (atkT.equals("nBow")) {
				new Sound(this).nBow();
			} else if (atkT.equals("fBow")) {
				new Sound(this).fBow();
			} else if (atkT.equals("pBow")) {

				new Sound(this).pBow();
			} else if (atkT.equals("Gun")) {

				new Sound(this).gun();
			} else if (atkT.equals("laser")) {
				new Sound(this).laser();
			} else if (atkT.equals("Kaenbin")) {

				new Sound(this).kaenbin();
			} else if (atkT.equals("Glenade")) {

				new Sound(this).glenade();
			} else if (atkT.equals("Dinamait")) {

				new Sound(this).dinamait();
			} else if (atkT.equals("pyo")) {
				if (flag) {
					index = 0;
					flag = false;
				}
				new Sound(this).pyo();
				// After the seventh tap index becomes 7, equal to pyo.length, and is set back to
				// 6, so later taps keep replaying the last sample until a click or damage resets
				// index.
				if (index == pyo.length) {
					index--;
				}
			}

			break;
		// 画面を離したときの処理
		case MotionEvent.ACTION_UP:
			charactor[0] = 'U';
			charactor[1] = 'P';
			charactor[2] = ' ';
			charactor[3] = ' ';
			moji = String.valueOf(charactor);
			aTextView.setText(moji);
			bTextView.setText("X:" + x + " Y:" + y);
			break;
		// 画面をスライドさせているときの処理
		case MotionEvent.ACTION_MOVE:
			charactor[0] = 'M';
			charactor[1] = 'O';
			charactor[2] = 'V';
			charactor[3] = 'E';
			moji = String.valueOf(charactor);
			aTextView.setText(moji);
			bTextView.setText("X:" + x + " Y:" + y);
			break;
		// A cancelled gesture updates only the action label; the coordinate text keeps its
		// previous value.
		case MotionEvent.ACTION_CANCEL:
			aTextView.setText("ACTION_CANCEL");
			break;
		default:
		}
	}

}
