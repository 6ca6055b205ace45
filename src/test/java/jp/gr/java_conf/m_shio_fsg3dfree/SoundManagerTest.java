/*
 * Checks the app's sounds through the SoundManager that the real activity builds inside a Scene,
 * by asking Robolectric's shadow SoundPool which raw resources were played and by capturing each
 * MediaPlayer as it is created. The media hooks must be set before the Scene is built, since the
 * activity creates its music player during start-up.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundManagerTest {

	@Test
	public void clickCyclesAttackTypesAndClickDmgPlaysDamageSound() {
		SoundManager sounds = Scene.field(new Scene().activity, "soundManager");
		// Nothing has played yet, so the next assertion shows that clickDMG itself played garo.
		assertFalse(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.garo));
		sounds.clickDMG();
		assertTrue(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.garo));

		// After pyo the cycle starts over at defo.
		String[] cycle = { "Pachinko", "dGun", "nBow", "fBow", "pBow", "Gun", "laser", "Kaenbin", "Glenade",
				"Dinamait", "pyo", "defo", "Pachinko" };
		// Thirteen clicks walk the whole list, so the last check proves the wrap back to Pachinko.
		for (String attack : cycle) {
			sounds.click(null);
			assertEquals(attack, Scene.field(sounds, "atkT"));
		}
	}

	@Test
	public void touchDownPlaysTheChosenAttackSound() {
		SoundManager sounds = Scene.field(new Scene().activity, "soundManager");
		// No click has changed the attack type, so this is the default one's sound.
		sounds.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		assertTrue(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.batlle0));
	}

	@Test
	public void backgroundMusicLoopsFromStartAndClickBgmChangesTrack() {
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Every source reports 60000 ms long with no preparation delay, so players can start at
		// once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		SoundManager sounds = Scene.field(new Scene().activity, "soundManager");
		assertEquals(1, players.size());
		MediaPlayer first = players.get(0);
		assertEquals(R.raw.sample, shadowOf(first).getSourceResId());
		assertTrue(first.isPlaying());
		assertTrue(first.isLooping());

		sounds.clickBGM(null);
		// END means the old player was released before the new track was made.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(2, players.size());
		assertEquals(R.raw.bgm2, shadowOf(players.get(1)).getSourceResId());
		assertTrue(players.get(1).isPlaying());
	}
}
