package com.dordetia.models;

import static org.junit.Assert.assertEquals;

import com.dordetia.hypermotion3d.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	@Test
	public void roomGridAndPlayerBuildTheirMeshesAndPlayersBonesMoveItsVertices() {
		RecordingGL gl = new RecordingGL();
		new Room().draw(gl.gl);
		new Grid().draw(gl.gl);
		new Player().draw(gl.gl);
		float[] room = gl.draws.get(0).vertices;
		assertEquals(30 * 9, room.length);
		// Face 0 is (0, 3, 1): its first corner is vertex 0.
		assertEquals(-776.445923f, room[0], 1e-4f);
		assertEquals(544.436096f, room[1], 1e-4f);
		assertEquals(485.75351f, room[2], 1e-4f);
		assertEquals(2 * 9, gl.draws.get(1).vertices.length);

		float[] player = gl.draws.get(2).vertices;
		assertEquals(372 * 9, player.length);
		// Face 0 is (2, 0, 1): its second corner is vertex 0 (63.176, 140.993, 4.802), on bone 3,
		// which the fourth track's first frame turns and moves.
		assertEquals(5.798f, player[3], 1e-3f);
		assertEquals(144.367f, player[4], 1e-3f);
		assertEquals(30.770f, player[5], 1e-3f);
	}
}
