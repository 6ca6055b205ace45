package com.dordetia.hypermotion3d;

/** A point on the screen, in pixels. */
public class Vector2D {
	public float _x;
	public float _y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		_x = x;
		_y = y;
	}
}
