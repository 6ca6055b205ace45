/*
 * Implements GL10 and GL11 through a dynamic proxy, so every call on gl reaches invoke. invoke
 * switches on the method name to keep a modelview and a projection stack, the viewport, texture
 * names and each uploaded texture's first pixel, and it snapshots a Draw on each glDrawArrays.
 * Calls it does not handle have no effect.
 */
package com.dordetia.hypermotion3d;

import android.opengl.Matrix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * A GL10 and GL11 stand-in for tests: it keeps the matrix stacks, the viewport and the textures'
 * first pixels, and records every draw call with what it would draw.
 */
public class RecordingGL implements InvocationHandler {
	/** One glDrawArrays call. */
	public static class Draw {
		/**
		 * The texture name bound when the draw was made.
		 */
		public int texture;
		/** The first pixel of the bound texture, as an ARGB colour. */
		public int colour;
		/**
		 * The pointer buffer's whole capacity from index 0, whatever count the draw asked for.
		 */
		public float[] vertices;
		public float[] uvs;
		public float[] modelView;
	}

	/**
	 * The proxy has both interfaces, so casts of gl to GL11 succeed.
	 */
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class, GL11.class }, this);
	public final List<Draw> draws = new ArrayList<Draw>();
	/**
	 * Keyed by texture name.
	 */
	public final Map<Integer, Integer> colours = new HashMap<Integer, Integer>();
	public final int[] viewport = new int[4];

	/**
	 * Each stack starts holding one identity matrix. current starts on modelview, as GL's matrix
	 * mode does.
	 */
	private final ArrayDeque<float[]> modelView = stack();
	private final ArrayDeque<float[]> projection = stack();
	private ArrayDeque<float[]> current = modelView;
	/**
	 * Names start at 1 and each glGenTextures call takes the next one, so a re-upload gets a new
	 * name.
	 */
	private int nextTexture = 1;
	private int bound;
	private FloatBuffer vertexPointer;
	private FloatBuffer uvPointer;

	private static ArrayDeque<float[]> stack() {
		ArrayDeque<float[]> stack = new ArrayDeque<float[]>();
		float[] m = new float[16];
		Matrix.setIdentityM(m, 0);
		stack.push(m);
		return stack;
	}

	/**
	 * Post-multiplies the top by the given matrix, as GL does. The product goes into its own array
	 * first because multiplyMM's result must not overlap its inputs.
	 */
	private void multiply(float[] by) {
		float[] product = new float[16];
		Matrix.multiplyMM(product, 0, current.peek(), 0, by, 0);
		System.arraycopy(product, 0, current.peek(), 0, 16);
	}

	/**
	 * Works on a duplicate, so the caller's buffer keeps its position.
	 */
	private static float[] floats(FloatBuffer buffer) {
		float[] copy = new float[buffer.capacity()];
		FloatBuffer all = buffer.duplicate();
		all.position(0);
		all.get(copy);
		return copy;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] a) {
		float[] m = new float[16];
		switch (method.getName()) {
		case "glMatrixMode":
			// Any mode other than GL_PROJECTION selects modelview.
			current = (Integer) a[0] == GL10.GL_PROJECTION ? projection : modelView;
			break;
		case "glLoadIdentity":
			Matrix.setIdentityM(current.peek(), 0);
			break;
		case "glPushMatrix":
			// The pushed matrix is a clone, so later changes to the new top leave the saved one as
			// it was.
			current.push(current.peek().clone());
			break;
		case "glPopMatrix":
			current.pop();
			break;
		case "glMultMatrixf":
			System.arraycopy((float[]) a[0], (Integer) a[1], m, 0, 16);
			multiply(m);
			break;
		case "glTranslatef":
			Matrix.translateM(current.peek(), 0, (Float) a[0], (Float) a[1], (Float) a[2]);
			break;
		case "glRotatef":
			Matrix.setRotateM(m, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3]);
			multiply(m);
			break;
		case "glFrustumf":
			Matrix.frustumM(m, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3], (Float) a[4], (Float) a[5]);
			multiply(m);
			break;
		case "glOrthof":
			Matrix.orthoM(m, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3], (Float) a[4], (Float) a[5]);
			multiply(m);
			break;
		case "glViewport":
			for (int i = 0; i < 4; i++) {
				viewport[i] = (Integer) a[i];
			}
			break;
		case "glGetFloatv":
			// Any name other than GL_PROJECTION_MATRIX reads the modelview.
			float[] source = (Integer) a[0] == GL11.GL_PROJECTION_MATRIX ? projection.peek() : modelView.peek();
			System.arraycopy(source, 0, (float[]) a[1], (Integer) a[2], 16);
			break;
		case "glGetIntegerv":
			// The viewport comes back whatever name is asked for.
			System.arraycopy(viewport, 0, (int[]) a[1], (Integer) a[2], 4);
			break;
		case "glGenTextures":
			((int[]) a[1])[(Integer) a[2]] = nextTexture++;
			break;
		case "glBindTexture":
			bound = (Integer) a[1];
			break;
		case "glTexImage2D":
			ByteBuffer rgba = (ByteBuffer) a[8];
			// Rebuilds ARGB from the first R, G, B, A bytes, reversing Model3D.loadTexture's
			// packing. The absolute gets leave the buffer's position alone.
			colours.put(bound, (rgba.get(3) & 0xff) << 24 | (rgba.get(0) & 0xff) << 16 | (rgba.get(1) & 0xff) << 8 | rgba.get(2) & 0xff);
			break;
		case "glVertexPointer":
			vertexPointer = (FloatBuffer) a[3];
			break;
		case "glTexCoordPointer":
			uvPointer = (FloatBuffer) a[3];
			break;
		case "glDrawArrays":
			Draw draw = new Draw();
			draw.texture = bound;
			// 0 when the bound texture was never uploaded.
			draw.colour = colours.getOrDefault(bound, 0);
			draw.vertices = floats(vertexPointer);
			draw.uvs = floats(uvPointer);
			draw.modelView = modelView.peek().clone();
			draws.add(draw);
			break;
		default:
		}
		Class<?> type = method.getReturnType();
		// int and boolean methods get 0 and false, since returning null for a primitive type would
		// fail when unboxed.
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
	}
}
