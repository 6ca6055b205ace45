package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the skirt of the standing poses, around the hips
 * from y = 55 to 90, wider than the body.
 */
public class Skirt extends Box {

	public Skirt() {
		super(-26, 26, 55, 90, -18, 18);
	}
}
