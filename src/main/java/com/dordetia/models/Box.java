package com.dordetia.models;

import com.dordetia.hypermotion3d.Model3D;

/**
 * Placeholder mesh for the models whose art is missing: one solid box from (x0, y0, z0) to (x1, y1,
 * z1), or a flat square where y0 and y1 are the same. The faces are laid out as Room's box.
 */
class Box extends Model3D {

	Box(double x0, double x1, double y0, double y1, double z0, double z1) {
		super();
		addV(x0, y1, z1); // 0
		addV(x0, y0, z1); // 1
		addV(x1, y1, z1); // 2
		addV(x1, y0, z1); // 3
		addV(x1, y1, z0); // 4
		addV(x1, y0, z0); // 5
		addV(x0, y1, z0); // 6
		addV(x0, y0, z0); // 7

		/** forward */
		addI(0, 3, 1);
		addI(0, 2, 3);
		/** right side */
		addI(2, 5, 3);
		addI(2, 4, 5);
		/** rear */
		addI(4, 7, 5);
		addI(4, 6, 7);
		/** left side */
		addI(6, 1, 7);
		addI(6, 0, 1);
		/** top */
		addI(6, 2, 0);
		addI(6, 4, 2);
		/** bottom */
		addI(1, 5, 7);
		addI(1, 3, 5);

		// One UV per triangle corner; the texture is one colour, so each face takes the whole square.
		for (int face = 0; face < 6; face++) {
			addUV(0.0, 0.0);
			addUV(1.0, 1.0);
			addUV(1.0, 0.0);
			addUV(0.0, 0.0);
			addUV(0.0, 1.0);
			addUV(1.0, 1.0);
		}
		init();
	}
}
