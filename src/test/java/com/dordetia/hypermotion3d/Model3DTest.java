/*
 * Checks Model3D's clock, its direction and screen-position helpers, and how BoneModel3D poses
 * vertices. Each model draws into a RecordingGL, so every draw's vertex array can be read back
 * from gl.draws.
 */
package com.dordetia.hypermotion3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.opengl.GLU;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Model3DTest {

	@Test
	public void clockStepsOncePerDrawAndNextAnimationRestartsIt() {
		RecordingGL gl = new RecordingGL();
		Model3D model = new Model3D();
		// On an empty model init builds zero-length arrays, so draw can still run and hands GL a
		// count of 0.
		model.init();
		model.nextAnimation(0);
		for (int i = 0; i < 100; i++) {
			model.draw(gl.gl);
		}
		assertEquals(100, model.getTime());
		// The clock goes on from the set value: 89 becomes 90 after one draw.
		model.setTime(89);
		model.draw(gl.gl);
		assertEquals(90, model.getTime());
		model.nextAnimation(15);
		assertEquals(15, model.getCurrentAnimation());
		assertEquals(0, model.getTime());
	}

	@Test
	public void dirDegreeTurnsFromPlusZTowardsPlusX() {
		Vector3D from = new Vector3D(10, 0, 10);
		// to minus from is (0, 5, 40), so atan2(0, 40) gives 0; the y difference is ignored.
		assertEquals(0, Model3D.GetDirDegree(from, new Vector3D(10, 5, 50)), 1e-4);
		assertEquals(90, Model3D.GetDirDegree(from, new Vector3D(50, 0, 10)), 1e-4);
		assertEquals(180, Model3D.GetDirDegree(from, new Vector3D(10, 0, -50)), 1e-4);
		assertEquals(270, Model3D.GetDirDegree(from, new Vector3D(-50, 0, 10)), 1e-4);
		// The difference is (-10, 10), so atan2(-10, 10) is -45 degrees, and adding 360 gives 315.
		assertEquals(315, Model3D.GetDirDegree(from, new Vector3D(0, 0, 20)), 1e-4);
	}

	@Test
	public void screenPosCountsPixelsFromTopLeft() {
		RecordingGL recording = new RecordingGL();
		GL10 gl = recording.gl;
		int[] viewPort = { 0, 0, 800, 480 };
		gl.glViewport(0, 0, 800, 480);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		GLU.gluPerspective(gl, 40.0f, 800 / 480.0f, 10, 1000000);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Looking from the origin down -z with +y up, the modelview stays the identity.
		GLU.gluLookAt(gl, 0, 0, 0, 0, 0, -1, 0, 1, 0);

		Vector2D centre = Model3D.getScreenPos(gl, new Vector4D(0, 0, -100, 1), viewPort);
		assertEquals(400, centre._x, 0.01f);
		// A point straight ahead lands at the viewport centre, (400, 240).
		assertEquals(240, centre._y, 0.01f);
		// 10 up and right at 100 ahead: 0.1 / tan(20 degrees) of the half height, and of the half
		// width over the aspect ratio.
		double t = 0.1 / Math.tan(Math.toRadians(20));
		Vector2D up = Model3D.getScreenPos(gl, new Vector4D(0, 10, -100, 1), viewPort);
		// Up in the scene means a smaller y, because rows are counted from the top.
		assertEquals(240 - 240 * t, up._y, 0.01f);
		Vector2D right = Model3D.getScreenPos(gl, new Vector4D(10, 0, -100, 1), viewPort);
		assertEquals(400 + 400 * t * 480 / 800, right._x, 0.01f);
	}

	private static void translation(BoneModel3D model, float x, float y, float z) {
		// Column-major: elements 12 to 14 hold the translation.
		model.addA(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1);
	}

	@Test
	public void boneVerticesFollowTheirTracksFrameForTheClockAndAnimation() {
		BoneModel3D model = new BoneModel3D();
		// Vertex 0 is on bone 0, and vertices 1 and 2 are on bone 1.
		model.addB(1, 0, 0, 0);
		model.addB(0, 1, 0, 1);
		model.addB(0, 0, 1, 1);
		model.addI(0, 1, 2);
		for (int i = 0; i < 3; i++) {
			model.addUV(0, 0);
		}
		// Animation 0: bone 0 has one identity frame, and bone 1 has two frames, +10 x then +20 y.
		// Animation 1: bone 1 has one frame, +30 z.
		model.addA3();
		model.addA2();
		translation(model, 0, 0, 0);
		model.addA2();
		translation(model, 10, 0, 0);
		translation(model, 0, 20, 0);
		model.addA3();
		model.addA2();
		translation(model, 0, 0, 0);
		model.addA2();
		translation(model, 0, 0, 30);
		model.init();

		RecordingGL gl = new RecordingGL();
		// Draws at times 0, 1 and 2; bone 1's two-frame track picks frames 0, 1, 0 (time % 2).
		for (int i = 0; i < 3; i++) {
			model.draw(gl.gl);
		}
		// This resets the clock to 0, so the fourth draw uses frame 0 of animation 1.
		model.nextAnimation(1);
		model.draw(gl.gl);
		// Corners come in triangle order 0, 1, 2: vertex 1 (0, 1, 0) moved +10 x gives (10, 1, 0).
		assertArrayEquals(new float[] { 1, 0, 0, 10, 1, 0, 10, 0, 1 }, gl.draws.get(0).vertices, 1e-6f);
		assertArrayEquals(new float[] { 1, 0, 0, 0, 21, 0, 0, 20, 1 }, gl.draws.get(1).vertices, 1e-6f);
		// The track starts over after its last frame.
		assertArrayEquals(gl.draws.get(0).vertices, gl.draws.get(2).vertices, 0);
		// Vertex 2 (0, 0, 1) moved +30 z gives (0, 0, 31).
		assertArrayEquals(new float[] { 1, 0, 0, 0, 1, 30, 0, 0, 31 }, gl.draws.get(3).vertices, 1e-6f);
	}
}
