package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the skirt of the seated poses, from y = 35 to 60,
 * wider than body1.
 */
public class Skirt1 extends Box {

	public Skirt1() {
		super(-28, 28, 35, 60, -30, 30);
	}
}
