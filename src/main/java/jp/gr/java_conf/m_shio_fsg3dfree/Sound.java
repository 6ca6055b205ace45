/*
 * Plays short sound effects through the sound pools of a SoundManager, which must already have
 * loaded them. Each method makes one play call with the same volume, priority 0, no loop and
 * normal rate. Eleven methods use fixed soundIds slots in mSoundPool, while pyo uses pyoIds in
 * pSoundPool.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

//効果音の部屋
public class Sound {
	private SoundManager music;

	public Sound(SoundManager music) {

		this.music = music;
	}

	/**
	 * Plays pyoIds[index] and then advances index, so index must be below pyoIds.length before
	 * each call.
	 */
	public void pyo() {
		music.pSoundPool.play(music.pyoIds[music.index++],
				3.0f, 3.0f, 0,
				0, 1.0f);
	}

	public void defo() {
		music.mSoundPool.play(music.soundIds[0], 3.0f,
				3.0f, 0, 0, 1.0f);

	}

	public void pachinko() {
		music.mSoundPool.play(music.soundIds[1], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void dGun() {
		music.mSoundPool.play(music.soundIds[2], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void nBow() {
		music.mSoundPool.play(music.soundIds[3], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void fBow() {
		music.mSoundPool.play(music.soundIds[4], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void pBow() {
		music.mSoundPool.play(music.soundIds[5], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void gun() {
		music.mSoundPool.play(music.soundIds[6], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void laser() {
		music.mSoundPool.play(music.soundIds[7], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void kaenbin() {
		music.mSoundPool.play(music.soundIds[8], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void glenade() {
		music.mSoundPool.play(music.soundIds[9], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void dinamait() {
		music.mSoundPool.play(music.soundIds[10], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

	public void dmg() {
		music.mSoundPool.play(music.soundIds[11], 3.0f,
				3.0f, 0, 0, 1.0f);
	}

}
