package com.dordetia.hypermotion3d;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A mesh whose vertices are bound to bones. An animation holds one track per bone, bone k using
 * track k, and a track holds one 4x4 matrix per frame. Each draw puts every vertex through its
 * bone's matrix for the frame that the clock has reached, the track starting over at its end.
 */
public class BoneModel3D extends Model3D {
	private final ArrayList<Integer> _bones = new ArrayList<Integer>();
	private final ArrayList<ArrayList<ArrayList<float[]>>> _animations = new ArrayList<ArrayList<ArrayList<float[]>>>();

	/** Adds a vertex bound to the given bone. */
	public void addB(double x, double y, double z, int bone) {
		addV(x, y, z);
		_bones.add(bone);
	}

	/** Starts a new animation. */
	public void addA3() {
		_animations.add(new ArrayList<ArrayList<float[]>>());
	}

	/** Starts the next bone's track in the animation last started. */
	public void addA2() {
		_animations.get(_animations.size() - 1).add(new ArrayList<float[]>());
	}

	/** Adds one frame to the track last started: 16 values, column by column, translation last. */
	public void addA(double... matrix) {
		float[] m = new float[16];
		for (int i = 0; i < 16; i++) {
			m[i] = (float) matrix[i];
		}
		ArrayList<ArrayList<float[]>> tracks = _animations.get(_animations.size() - 1);
		tracks.get(tracks.size() - 1).add(m);
	}

	@Override
	public void draw(GL10 gl) {
		ArrayList<ArrayList<float[]>> tracks = _animations.get(getCurrentAnimation());
		ArrayList<float[]> posed = new ArrayList<float[]>();
		for (int i = 0; i < _vertices.size(); i++) {
			ArrayList<float[]> frames = tracks.get(_bones.get(i));
			float[] m = frames.get(getTime() % frames.size());
			float[] v = _vertices.get(i);
			posed.add(new float[] {
					m[0] * v[0] + m[4] * v[1] + m[8] * v[2] + m[12],
					m[1] * v[0] + m[5] * v[1] + m[9] * v[2] + m[13],
					m[2] * v[0] + m[6] * v[1] + m[10] * v[2] + m[14] });
		}
		fill(posed);
		super.draw(gl);
	}
}
