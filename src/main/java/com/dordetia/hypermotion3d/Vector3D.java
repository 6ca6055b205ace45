package com.dordetia.hypermotion3d;

/** A point or a set of turns in 3D space. */
public class Vector3D {
	public float _x;
	public float _y;
	public float _z;

	public Vector3D(float x, float y, float z) {
		_x = x;
		_y = y;
		_z = z;
	}
}
