package jp.gr.java_conf.m_shio_fsg3dfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.dordetia.hypermotion3d.RecordingGL;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/**
 * The running app for tests: the real Activity on an 800 x 480 screen, its Renderer driven with a
 * RecordingGL as the GL thread would drive it, and its panel drawn into a bitmap.
 */
class Scene {
	final ActivityController<Fsg3dfreeActivity> controller = Robolectric.buildActivity(Fsg3dfreeActivity.class);
	final Fsg3dfreeActivity activity = controller.create().get();
	final Renderer renderer = field(activity, "_renderer");
	final PanelView panel = activity.mPanelView;
	final RecordingGL gl = new RecordingGL();
	/** Work queued for the GL thread, run by runGlEvents. */
	final List<Runnable> glEvents = new ArrayList<Runnable>();
	final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	Scene() {
		// The device's sensors, there before onResume registers for them.
		shadowOf(activity.mSensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(activity.mSensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		controller.start().postCreate(null).resume().visible();
		renderer.setGLSurfaceView(new GLSurfaceView(activity) {
			@Override
			public void queueEvent(Runnable r) {
				glEvents.add(r);
			}
		});
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 800, 480);
		drawPanel();
	}

	/** Taps the title and lets the panel draw until the title is gone, with a frame between. */
	Scene started() {
		tap(400, 240);
		frames(1);
		drawPanel();
		drawPanel();
		return this;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void touch(int action, float x, float y) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drawPanel() {
		screen.eraseColor(0);
		panel.draw(new Canvas(screen));
	}

	/** Draws n frames and keeps only their draws. */
	void frames(int n) {
		gl.draws.clear();
		for (int i = 0; i < n; i++) {
			renderer.onDrawFrame(gl.gl);
		}
	}

	void runGlEvents() {
		for (Runnable event : glEvents) {
			event.run();
		}
		glEvents.clear();
	}

	/** The colour of a placeholder drawable's top left pixel. */
	int colour(int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return BitmapFactory.decodeResource(activity.getResources(), drawableId, options).getPixel(0, 0);
	}

	/** The last frames' last draw with the given drawable's colour, null if none. */
	RecordingGL.Draw draw(int drawableId) {
		int colour = colour(drawableId);
		RecordingGL.Draw found = null;
		for (RecordingGL.Draw draw : gl.draws) {
			if (draw.colour == colour) {
				found = draw;
			}
		}
		return found;
	}

	boolean drew(int drawableId) {
		return draw(drawableId) != null;
	}
}
