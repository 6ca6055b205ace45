package jp.gr.java_conf.m_shio_fsg3dfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.Matrix;

import com.dordetia.hypermotion3d.Model3D;
import com.dordetia.hypermotion3d.RecordingGL;
import com.dordetia.hypermotion3d.Vector2D;
import com.dordetia.hypermotion3d.Vector4D;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RendererTest {

	/** The HP digits of the last frames: the flat quads drawn from the digit strip. */
	private static List<RecordingGL.Draw> digits(Scene scene) {
		List<RecordingGL.Draw> digits = new ArrayList<RecordingGL.Draw>();
		for (RecordingGL.Draw draw : scene.gl.draws) {
			if (draw.vertices.length == 8) {
				digits.add(draw);
			}
		}
		return digits;
	}

	/** The number the digits show, read from where each one lies in the 256-pixel strip. */
	private static int shown(List<RecordingGL.Draw> digits) {
		int number = 0;
		for (RecordingGL.Draw digit : digits) {
			number = number * 10 + Math.round(digit.uvs[0] * 256 / 25);
		}
		return number;
	}

	private static Vector2D bodyOnScreen(Scene scene) {
		Model3D body = Scene.field(scene.renderer, "body");
		return Model3D.getScreenPos(scene.gl.gl, new Vector4D(body._pos._x, body._pos._y, body._pos._z, 1),
				new int[] { 0, 0, 800, 480 });
	}

	@Test
	public void frameDrawsRoomAndPartsTogetherOnShadowClockWithHpAboveBody() {
		Scene scene = new Scene().started();
		scene.frames(3);
		for (int drawable : new int[] { R.drawable.white_room, R.drawable.kage, R.drawable.womana6,
				R.drawable.kao3, R.drawable.sutu5 }) {
			assertTrue(scene.drew(drawable));
		}
		// The camera looks at the figure: its feet lie straight ahead and below the eye.
		float[] feet = new float[4];
		Matrix.multiplyMV(feet, 0, scene.draw(R.drawable.kao3).modelView, 0, new float[] { 0, 0, 0, 1 }, 0);
		assertEquals(0, feet[0], 1);
		assertTrue(feet[1] < 0);
		assertTrue(feet[2] < -300);
		assertArrayEquals(scene.draw(R.drawable.kao3).modelView, scene.draw(R.drawable.womana6).modelView, 0);
		assertArrayEquals(scene.draw(R.drawable.kao3).modelView, scene.draw(R.drawable.sutu5).modelView, 0);

		Model3D kage = Scene.field(scene.renderer, "kage");
		for (String part : new String[] { "kao", "body", "skirt" }) {
			assertEquals(kage.getTime(), ((Model3D) Scene.field(scene.renderer, part)).getTime());
		}

		scene.frames(1);
		Vector2D body = bodyOnScreen(scene);
		List<RecordingGL.Draw> digits = digits(scene);
		assertEquals(100, shown(digits));
		float[] first = digits.get(0).vertices;
		assertEquals(25 * 480 / 1024.0f, first[2] - first[0], 0.001f);
		assertEquals(body._x, first[0], 0.5f);
		// The digits' y counts up from the bottom: 350 above the body.
		assertEquals(480 - body._y + 350, first[1], 0.5f);
	}

	@Test
	public void tapNearTheBodysScreenPointDamagesItAndAFarOneDoesNot() {
		Scene scene = new Scene().started();
		scene.frames(3);
		Vector2D body = bodyOnScreen(scene);
		// touchObj's area: 300 px around the point 200 left of the body and (30 - bunBB) * 20 + 50 above it.
		float x = body._x - 200;
		float y = body._y - (float) ((30 - scene.renderer.bunBB) * 20) - 50;

		scene.tap(x + 400, y);
		scene.frames(1);
		assertEquals(100, shown(digits(scene)));

		scene.tap(x, y - 250);
		scene.frames(1);
		assertEquals(97, shown(digits(scene)));
	}
}
