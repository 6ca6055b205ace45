/*
 * Plays one of three raw audio resources, chosen by bgmNo 0, 1 or 2, through one MediaPlayer field
 * with looping taken from flag (true). Each bgm method calls stopSound before creating a new
 * player, so this object holds at most one player, and stopSound also runs from the completion
 * callback.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * BGMの再生
 */
public class AndroidMusic implements MediaPlayer.OnCompletionListener {

	// ループONOFF
	private boolean flag = true;

	private MediaPlayer player = null;

	// コンストラクタ
	public AndroidMusic(SoundManager context, int bgmNo) {
		if (null == player) {
			// Any other bgmNo starts nothing and leaves player null.
			if (bgmNo == 0) {
				this.bgm(context);
			} else if (bgmNo == 1) {
				this.bgm2(context);
			} else if (bgmNo == 2) {
				this.bgm3(context);
			}
		} else {
			stopSound();
		}
	}

	// BGM再生メソッド
	public void bgm(SoundManager context) {
		try {
			// Releasing the old player first keeps a repeated call from leaving the previous track
			// playing alongside the new one.
			stopSound();
			player = MediaPlayer.create(context.mContext, R.raw.sample);
			// ループ設定
			player.setLooping(flag);
			// シーク設定
			player.seekTo(0);
			// プレイヤースタート
			player.start();

			player.setOnCompletionListener(this);
		} catch (Exception e) {
			// Any exception during setup is logged with its stack trace instead of reaching the
			// caller.
			Log.e("AndroidMusic", "BGM did not start", e);
		}
	}

	// BGM再生メソッド
	public void bgm2(SoundManager context) {
		try {
			stopSound();
			player = MediaPlayer.create(context.mContext, R.raw.bgm2);
			// ループ設定
			player.setLooping(flag);
			// シーク設定
			player.seekTo(0);
			// プレイヤースタート
			player.start();

			player.setOnCompletionListener(this);
		} catch (Exception e) {
			Log.e("AndroidMusic", "BGM did not start", e);
		}
	}

	// BGM再生メソッド
	public void bgm3(SoundManager context) {
		try {
			stopSound();
			player = MediaPlayer.create(context.mContext, R.raw.rast);
			// ループ設定
			player.setLooping(flag);
			// シーク設定
			player.seekTo(0);
			// プレイヤースタート
			player.start();

			player.setOnCompletionListener(this);
		} catch (Exception e) {
			Log.e("AndroidMusic", "BGM did not start", e);
		}
	}

	// 音楽停止メソッド
	public void stopSound() {
		try {
			if (null != player) {
				// プレイヤーストップ
				player.stop();
				// リリース
				player.setOnCompletionListener(null);
				player.setLooping(false);
				player.release();
				// 初期化(null)
				player = null;

			}
		} catch (Exception e) {
		}
	}

	// 再生終了時に停止
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Releases the player and clears the field, so a later bgm call starts from a fresh
		// instance.
		stopSound();
	}
}
