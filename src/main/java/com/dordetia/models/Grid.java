/*
 * Builds a flat square at y = 0, half-width 4698.512207, from four vertices, two triangles and six
 * UV pairs, then calls the inherited init.
 */
package com.dordetia.models;

import com.dordetia.hypermotion3d.Model3D;

public class Grid extends Model3D {

	public Grid() {
		super();
		addVerteices();
		addIndices();
		addUVs();
		init();

	}

	private void addVerteices() {
		addV(-4698.512207, 0.000000, -4698.512207);
		addV(4698.512207, 0.000000, -4698.512207);
		addV(-4698.512207, 0.000000, 4698.512207);
		addV(4698.512207, 0.000000, 4698.512207);

	}

	private void addIndices() {
		/*
		 * OpenGL expects faces defined with a counter-clockwise winding by
		 * default
		 */
		/** forward */
		addI(0, 3, 1);
		addI(0, 2, 3);
	}

	/**
	 * In addI order, vertex 0 gets (0,0) and vertex 3 gets (1,1) in both triangles.
	 */
	private void addUVs() {
		addUV(0.000000, 0.000000);
		addUV(1.000000, 1.000000);
		addUV(1.000000, 0.000000);
		addUV(0.000000, 0.000000);
		addUV(0.000000, 1.000000);
		addUV(1.000000, 1.000000);
	}
}
