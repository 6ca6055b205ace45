package com.dordetia.hypermotion3d;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/** A number drawn flat over the scene, digit by digit, from a strip of the digits 0 to 9 side by side. */
public class SpriteText {
	/** The lower left corner of the first digit, in pixels from the lower left of the viewport. */
	public Vector2D _pos = new Vector2D();
	/** How wide one digit is in the strip, in texture pixels. */
	public int _texWidth;
	/** How wide one digit is drawn, in pixels before the ratio. */
	public int _width;

	private int _texture;
	private int _stripWidth;
	private int _stripHeight;
	private final FloatBuffer _vertexBuffer = Model3D.floatBuffer(8);
	private final FloatBuffer _uvBuffer = Model3D.floatBuffer(8);

	public void setTexture(GL10 gl, Resources res, int drawableId) {
		Bitmap strip = Model3D.decode(res, drawableId);
		_stripWidth = strip.getWidth();
		_stripHeight = strip.getHeight();
		_texture = Model3D.loadTexture(gl, strip);
	}

	/** Draws the number at _pos, each digit _width times ratio wide and as tall as the strip keeps it. */
	public void draw(GL10 gl, int number, float ratio) {
		int[] viewPort = new int[4];
		((GL11) gl).glGetIntegerv(GL11.GL_VIEWPORT, viewPort, 0);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glOrthof(0, viewPort[2], 0, viewPort[3], -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture);

		float w = _width * ratio;
		float h = w * _stripHeight / _texWidth;
		float du = (float) _texWidth / _stripWidth;
		String digits = Integer.toString(number);
		for (int i = 0; i < digits.length(); i++) {
			float x = _pos._x + i * w;
			float u = (digits.charAt(i) - '0') * du;
			_vertexBuffer.put(new float[] { x, _pos._y, x + w, _pos._y, x, _pos._y + h, x + w, _pos._y + h }).position(0);
			// The bitmap's top row is the texture's row 0.
			_uvBuffer.put(new float[] { u, 1, u + du, 1, u, 0, u + du, 0 }).position(0);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _uvBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}

		gl.glDisable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}
}
