package com.dordetia.hypermotion3d;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * A textured triangle mesh in the scene. addV adds the vertices, addI the triangles (three vertex
 * numbers each) and addUV the texture pairs, one per triangle corner in addI order; init() then
 * builds the arrays that draw hands to GL. The model also keeps an animation number, a clock that
 * steps by one on each draw, and hit points.
 */
public class Model3D {
	/** Where the model stands. */
	public Vector3D _pos = new Vector3D(0.0f, 0.0f, 0.0f);
	/** The turn in degrees; draw turns the model about y by _rotate._y. */
	public Vector3D _rotate = new Vector3D(0.0f, 0.0f, 0.0f);

	final ArrayList<float[]> _vertices = new ArrayList<float[]>();
	private final ArrayList<int[]> _indices = new ArrayList<int[]>();
	private final ArrayList<float[]> _uvs = new ArrayList<float[]>();
	private FloatBuffer _vertexBuffer;
	private FloatBuffer _uvBuffer;
	private int _texture;

	private int _animation = 0;
	private int _time = 0;
	private float _hp = 100.0f;

	public void addV(double x, double y, double z) {
		_vertices.add(new float[] { (float) x, (float) y, (float) z });
	}

	public void addI(int a, int b, int c) {
		_indices.add(new int[] { a, b, c });
	}

	public void addUV(double u, double v) {
		_uvs.add(new float[] { (float) u, (float) v });
	}

	/** Builds the corner arrays from the vertices, triangles and texture pairs added so far. */
	public void init() {
		_vertexBuffer = floatBuffer(_indices.size() * 9);
		_uvBuffer = floatBuffer(_indices.size() * 6);
		for (float[] uv : _uvs) {
			_uvBuffer.put(uv);
		}
		_uvBuffer.position(0);
		fill(_vertices);
	}

	/** Writes the given vertex positions into the corner array, triangle by triangle. */
	void fill(List<float[]> positions) {
		for (int[] triangle : _indices) {
			for (int corner : triangle) {
				_vertexBuffer.put(positions.get(corner));
			}
		}
		_vertexBuffer.position(0);
	}

	static FloatBuffer floatBuffer(int floats) {
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/** Loads the drawable as this model's texture. */
	public void setTexture(GL10 gl, Resources res, int drawableId) {
		_texture = loadTexture(gl, decode(res, drawableId));
	}

	static Bitmap decode(Resources res, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A texture keeps the size its file has, whatever the screen density.
		options.inScaled = false;
		return BitmapFactory.decodeResource(res, drawableId, options);
	}

	/** Uploads the bitmap as a new GL texture and returns its name. */
	static int loadTexture(GL10 gl, Bitmap bitmap) {
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] argb = new int[width * height];
		bitmap.getPixels(argb, 0, width, 0, 0, width, height);
		// GL_RGBA reads each pixel as R, G, B, A bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * 4);
		for (int colour : argb) {
			pixels.put((byte) (colour >> 16)).put((byte) (colour >> 8)).put((byte) colour).put((byte) (colour >>> 24));
		}
		pixels.position(0);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, pixels);
		bitmap.recycle();
		return names[0];
	}

	/** Draws the textured triangles at _pos, turned about y by _rotate._y, and steps the clock. */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_pos._x, _pos._y, _pos._z);
		gl.glRotatef(_rotate._y, 0.0f, 1.0f, 0.0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _uvBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, _indices.size() * 3);
		gl.glPopMatrix();
		_time++;
	}

	/** Starts the given animation from its beginning. */
	public void nextAnimation(int animation) {
		_animation = animation;
		_time = 0;
	}

	public int getCurrentAnimation() {
		return _animation;
	}

	public int getTime() {
		return _time;
	}

	public void setTime(int time) {
		_time = time;
	}

	public float getHp() {
		return _hp;
	}

	/** Takes the damage off the hit points. */
	public void setDm(float damage) {
		_hp -= damage;
	}

	/**
	 * The direction from one point to the other about y, in degrees from 0 to 360: 0 looks along
	 * +z and 90 along +x, so a model facing +z and turned by this value faces the point to.
	 */
	public static float GetDirDegree(Vector3D from, Vector3D to) {
		float degree = (float) Math.toDegrees(Math.atan2(to._x - from._x, to._z - from._z));
		return degree < 0 ? degree + 360.0f : degree;
	}

	/**
	 * Where the point falls on the screen under the current modelview and projection matrices, in
	 * pixels from the top left of the viewport, as touch positions are given.
	 */
	public static Vector2D getScreenPos(GL10 gl, Vector4D v, int[] viewPort) {
		float[] modelView = new float[16];
		float[] projection = new float[16];
		float[] window = new float[3];
		GL11 gl11 = (GL11) gl;
		gl11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, modelView, 0);
		gl11.glGetFloatv(GL11.GL_PROJECTION_MATRIX, projection, 0);
		GLU.gluProject(v._x / v._w, v._y / v._w, v._z / v._w, modelView, 0, projection, 0, viewPort, 0,
				window, 0);
		// GL counts window rows from the bottom.
		return new Vector2D(window[0], viewPort[3] - window[1]);
	}
}
