package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the head, a 22-unit cube on top of the body.
 */
public class Kao extends Box {

	public Kao() {
		super(-11, 11, 130, 152, -11, 11);
	}
}
