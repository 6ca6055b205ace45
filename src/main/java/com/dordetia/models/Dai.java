package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the stand of pose 8, 80 square and 45 tall on the
 * floor.
 */
public class Dai extends Box {

	public Dai() {
		super(-40, 40, 0, 45, -40, 40);
	}
}
