package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the shadow, a flat square 70 across. The Renderer
 * puts the shadow 200 below the floor (_pos._y = -200), so the square lies 200.5 up, just above the
 * floor.
 */
public class Kage extends Box {

	public Kage() {
		super(-35, 35, 200.5, 200.5, -35, 35);
	}
}
