/*
 * Builds a box mesh about 1553 wide, 545 tall and 972 deep from its six faces plus nine extra
 * quads, each quad two triangles, with one UV pair per triangle corner. The constructor adds
 * vertices, then indices, then UVs through inherited helpers and calls init last, so every index
 * added refers to a vertex already in place.
 */
package com.dordetia.models;

import com.dordetia.hypermotion3d.Model3D;

public class Room extends Model3D {

	public Room() {
		super();
		addVerteices();
		addIndices();
		addUVs();
		init();

	}

	/**
	 * Vertices 0–7 are the box corners: even indices at the top height 544.436096, odd ones at
	 * -0.5763. Width is 776.945129 − (−776.445923) ≈ 1553.39 and depth is 485.75351 −
	 * (−486.257813) ≈ 972.01.
	 */
	private void addVerteices() {
		addV(-776.445923, 544.436096, 485.75351); // 0.000000
		addV(-776.445923, -0.5763, 485.75351); // 1.000000
		addV(776.945129, 544.436096, 485.75351); // 2.000000
		addV(776.945129, -0.5763, 485.75351); // 3.000000
		addV(776.945129, 544.436096, -486.257813); // 4.000000
		addV(776.945129, -0.5763, -486.257813); // 5.000000
		addV(-776.445923, 544.436096, -486.257813); // 6.000000
		addV(-776.445923, -0.5763, -486.257813); // 7.000000
		// From here the heights are 550.885986 and 3.1454, still even on top and odd below through
		// 19.
		addV(-725.04718, 550.885986, 486.174591); // 8.000000
		addV(-725.04718, 3.1454, 486.174591); // 9.000000
		addV(-725.04718, 550.885986, 432.033997); // 10.000000
		addV(-725.04718, 3.1454, 432.033997); // 11.000000
		addV(-779.188416, 550.885986, 432.033997); // 12.000000
		addV(-779.188416, 3.1454, 432.033997); // 13.000000
		addV(-779.188416, 550.885986, -432.540405); // 14.000000
		addV(-779.188416, 3.1454, -432.540405); // 15.000000
		addV(-725.04718, 550.885986, -432.540405); // 16.000000
		addV(-725.04718, 3.1454, -432.540405); // 17.000000
		addV(-725.04718, 550.885986, -486.680511); // 18.000000
		addV(-725.04718, 3.1454, -486.680511); // 19.000000
		// Vertex 20 is a lone bottom corner, so from 21 on the top vertices have odd indices.
		addV(-779.188416, 3.1454, -486.680511); // 20.000000
		addV(724.021729, 550.885986, -432.540405); // 21.000000
		addV(724.021729, 3.1454, -432.540405); // 22.000000
		addV(778.162781, 550.885986, -432.540405); // 23.000000
		addV(778.162781, 3.1454, -432.540405); // 24.000000
		addV(724.021729, 550.885986, -486.680511); // 25.000000
		addV(724.021729, 3.1454, -486.680511); // 26.000000
		addV(724.021729, 550.885986, 487.700592); // 27.000000
		addV(724.021729, 3.1454, 487.700592); // 28.000000
		addV(778.162781, 550.885986, 433.559509); // 29.000000
		addV(778.162781, 3.1454, 433.559509); // 30.000000
		addV(724.021729, 550.885986, 433.559509); // 31.000000
		addV(724.021729, 3.1454, 433.559509); // 32.000000

	}

	/**
	 * Each of the twelve box triangles has its normal pointing into the box. For the front face,
	 * (v3 − v0) × (v1 − v0) = (1553.39, −545.01, 0) × (0, −545.01, 0) has z = 1553.39 · (−545.01)
	 * < 0, so the normal points to −z, inward from the z = 485.75 face. The top and bottom faces
	 * likewise point to −y and +y, so the box faces are counter-clockwise when seen from inside.
	 */
	private void addIndices() {
		/*
		 * OpenGL expects faces defined with a counter-clockwise winding by
		 * default
		 */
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
		/** forward - right - window */
		addI(8, 11, 10);
		addI(8, 9, 11);
		/** forward - left - window */
		addI(10, 13, 12);
		addI(10, 11, 13);
		/** right - front - window */
		addI(14, 17, 16);
		addI(14, 15, 17);
		/** right - rear - window */
		addI(16, 19, 18);
		addI(16, 17, 19);
		/** bottom - front - window */
		addI(15, 19, 17);
		addI(15, 20, 19);
		/** left - rere - window */
		addI(21, 24, 23);
		addI(21, 22, 24);
		/** top - rear - window */
		addI(25, 22, 21);
		addI(25, 26, 22);
		/** left - front - window */
		addI(29, 32, 31);
		addI(29, 30, 32);
		/** bottom - rear - window */
		addI(31, 28, 27);
		addI(31, 32, 28);

	}

	/**
	 * There are 90 pairs, matching the 90 corners of the 30 triangles, grouped six per addI pair;
	 * every coordinate stays within 0..1.
	 */
	private void addUVs() {
		addUV(0.494960, 0.162450);
		addUV(0.012670, 0.271420);
		addUV(0.494960, 0.271420);
		addUV(0.494960, 0.162450);
		addUV(0.012670, 0.162450);
		addUV(0.012670, 0.271420);
		addUV(0.492760, 0.134460);
		addUV(0.001490, 0.492100);
		addUV(0.492760, 0.492100);
		addUV(0.492760, 0.134460);
		addUV(0.001490, 0.134460);
		addUV(0.001490, 0.492100);
		addUV(0.487730, 0.176040);
		addUV(0.006960, 0.273390);
		addUV(0.487730, 0.273390);
		addUV(0.487730, 0.176040);
		addUV(0.006960, 0.176040);
		addUV(0.006960, 0.273390);
		addUV(0.901980, 0.005420);
		addUV(0.499130, 0.238300);
		addUV(0.901980, 0.238300);
		addUV(0.901980, 0.005420);
		addUV(0.499130, 0.005420);
		addUV(0.499130, 0.238300);
		addUV(0.503680, 0.475800);
		addUV(0.863880, 0.292550);
		addUV(0.503680, 0.292550);
		addUV(0.503680, 0.475800);
		addUV(0.863880, 0.475800);
		addUV(0.863880, 0.292550);
		addUV(0.005730, 0.992500);
		addUV(0.989890, 0.497060);
		addUV(0.005730, 0.497060);
		addUV(0.005730, 0.992500);
		addUV(0.989890, 0.992500);
		addUV(0.989890, 0.497060);
		addUV(0.884310, 0.007230);
		addUV(0.915800, 0.469550);
		addUV(0.915800, 0.007230);
		addUV(0.884310, 0.007230);
		addUV(0.884310, 0.469550);
		addUV(0.915800, 0.469550);
		addUV(0.047620, 0.005070);
		addUV(0.081890, 0.489420);
		addUV(0.081890, 0.005070);
		addUV(0.047620, 0.005070);
		addUV(0.047620, 0.489420);
		addUV(0.081890, 0.489420);
		addUV(0.292820, 0.019170);
		addUV(0.323240, 0.458850);
		addUV(0.323240, 0.019170);
		addUV(0.292820, 0.019170);
		addUV(0.292820, 0.458850);
		addUV(0.323240, 0.458850);
		addUV(0.885120, 0.002650);
		addUV(0.917860, 0.474140);
		addUV(0.917860, 0.002650);
		addUV(0.885120, 0.002650);
		addUV(0.885120, 0.474140);
		addUV(0.917860, 0.474140);
		// The eleventh group of six spans the full 0..1 square, as in Grid; the eleventh addI pair
		// is the flat quad at y = 3.1454.
		addUV(0.000000, 0.000000);
		addUV(1.000000, 1.000000);
		addUV(1.000000, 0.000000);
		addUV(0.000000, 0.000000);
		addUV(0.000000, 1.000000);
		addUV(1.000000, 1.000000);
		addUV(0.961630, 0.007150);
		addUV(0.994270, 0.475000);
		addUV(0.994270, 0.007150);
		addUV(0.961630, 0.007150);
		addUV(0.961630, 0.475000);
		addUV(0.994270, 0.475000);
		addUV(0.004580, 0.006280);
		addUV(0.041780, 0.485130);
		addUV(0.041780, 0.006280);
		addUV(0.004580, 0.006280);
		addUV(0.004580, 0.485130);
		addUV(0.041780, 0.485130);
		addUV(0.918950, 0.013210);
		addUV(0.958500, 0.471080);
		addUV(0.958500, 0.013210);
		addUV(0.918950, 0.013210);
		addUV(0.918950, 0.471080);
		addUV(0.958500, 0.471080);
		addUV(0.021930, 0.007430);
		addUV(0.059860, 0.477200);
		addUV(0.059860, 0.007430);
		addUV(0.021930, 0.007430);
		addUV(0.021930, 0.477200);
		addUV(0.059860, 0.477200);

	}
}
