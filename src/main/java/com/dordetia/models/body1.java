package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the figure in the seated poses from 16 on, 40
 * wide, 50 deep and 100 tall.
 */
public class body1 extends Box {

	public body1() {
		super(-20, 20, 0, 100, -25, 25);
	}
}
