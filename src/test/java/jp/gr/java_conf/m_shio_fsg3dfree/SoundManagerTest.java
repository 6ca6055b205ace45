package jp.gr.java_conf.m_shio_fsg3dfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundManagerTest {

	@Test
	public void clickCyclesAttackTypesAndClickDmgPlaysDamageSound() {
		SoundManager sounds = Scene.field(new Scene().activity, "soundManager");
		assertFalse(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.garo));
		sounds.clickDMG();
		assertTrue(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.garo));

		// After pyo the cycle starts over at Pachinko.
		String[] cycle = { "Pachinko", "dGun", "nBow", "fBow", "pBow", "Gun", "laser", "Kaenbin", "Glenade",
				"Dinamait", "pyo", "Pachinko" };
		for (String attack : cycle) {
			sounds.click(null);
			assertEquals(attack, Scene.field(sounds, "atkT"));
		}
	}
}
