package com.dordetia.models;

/**
 * Placeholder mesh until the model's art is made: the runner of poses 15 and 16, a flat strip 100
 * by 200 lying just above the floor.
 */
public class RoomRunner extends Box {

	public RoomRunner() {
		super(-50, 50, 0.5, 0.5, -100, 100);
	}
}
