package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the figure standing, 40 wide, 24 deep and 130
 * tall, its feet at y = 0.
 */
public class body extends Box {

	public body() {
		super(-20, 20, 0, 130, -12, 12);
	}
}
