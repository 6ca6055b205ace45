/*
 * Runs the activity through Scene under Robolectric. Taps, touches and sensor events go in; the
 * tests then read renderer, panel and model fields and compare panel pixels with scene.colour of
 * the expected drawable. The panel changes state only over several drawPanel calls, and a choice's
 * reload shows only after runGlEvents and a frame. The order of tap, drawPanel, runGlEvents and
 * frames is therefore what each test relies on.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dordetia.hypermotion3d.Model3D;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * NATIVE graphics makes Bitmap and Canvas drawing produce real pixels, so getPixel checks mean
 * something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Fsg3dfreeActivityTest {

	@Test
	public void startsFullScreenWithSceneOverlayAndPanelLoadsSoundsAndShowsTitle() {
		Scene scene = new Scene();
		ViewGroup content = scene.activity.findViewById(android.R.id.content);
		// Layering from the bottom: the GL surface, then the camera overlay, then the panel.
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		assertSame(scene.activity.mCameraOverlay, content.getChildAt(1));
		assertSame(scene.panel, content.getChildAt(2));
		assertTrue((scene.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		SoundManager sounds = Scene.field(scene.activity, "soundManager");
		// 12 sound ids and 7 pyo ids, every sound id above 0.
		assertEquals(12, sounds.soundIds.length);
		assertEquals(7, sounds.pyoIds.length);
		for (int id : sounds.soundIds) {
			assertTrue(id > 0);
		}
		assertEquals(scene.colour(R.drawable.title), scene.screen.getPixel(5, 5));
	}

	@Test
	public void destroyStopsThePanelRedrawTimer() throws InterruptedException {
		Scene scene = new Scene();
		final AtomicInteger redraws = new AtomicInteger();
		// Counts each message sent through the activity's handler, which carries the panel
		// redraws.
		scene.activity.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message message, long uptimeMillis) {
				redraws.incrementAndGet();
				return super.sendMessageAtTime(message, uptimeMillis);
			}
		};
		Thread.sleep(100);
		assertTrue(redraws.get() > 0);
		// After destroy, 100 ms lets any message already posted go by. The next 200 ms must add
		// none.
		scene.controller.pause().stop().destroy();
		Thread.sleep(100);
		int afterDestroy = redraws.get();
		Thread.sleep(200);
		assertEquals(afterDestroy, redraws.get());
	}

	@Test
	public void tapOnTitlePutsFigureAheadFacingCameraThenShowsTabs() {
		Scene scene = new Scene();
		scene.tap(400, 240);
		scene.frames(1);
		Model3D kao = Scene.field(scene.renderer, "kao");
		// Yaw 0 looks along +x.
		assertEquals(300.1f, kao._pos._x, 0.01f);
		assertEquals(0.0f, kao._pos._z, 0.5f);
		// 270 faces back along -x: atan2(-1, 0) is -90 degrees, and adding 360 gives 270.
		assertEquals(270.0f, kao._rotate._y, 0.1f);

		// The first drawPanel after the tap still shows the title; the second reaches state 3,
		// with the outer tab and the quit button drawn.
		scene.drawPanel();
		assertEquals(scene.colour(R.drawable.title), scene.screen.getPixel(5, 5));
		scene.drawPanel();
		assertEquals(3, scene.panel.screenState);
		assertEquals(scene.colour(R.drawable.outer), scene.screen.getPixel(12, 12));
		assertEquals(scene.colour(R.drawable.quit), scene.screen.getPixel(795, 2));
	}

	@Test
	public void eachMenuStateOpensTheTappedTabsPanel() {
		Scene scene = new Scene().started();
		// menu state, tab x, state with the panel up, the panel
		int[][] cases = { { 3, 50, 8, R.drawable.selectouter }, { 13, 150, 15, R.drawable.selectinner },
				{ 20, 250, 22, R.drawable.selectstocking }, { 27, 350, 5, R.drawable.pose } };
		// Each tab is tapped at y = 25 and its x; two drawPanel calls then reach the panel's state
		// and show its image.
		for (int[] c : cases) {
			scene.panel.screenState = c[0];
			scene.tap(c[1], 25);
			scene.drawPanel();
			scene.drawPanel();
			assertEquals(c[2], scene.panel.screenState);
			assertEquals(scene.colour(c[3]), scene.screen.getPixel(5, 5));
		}
	}

	@Test
	public void quitButtonEndsTheProcess() {
		Scene scene = new Scene().started();
		SecurityManager before = System.getSecurityManager();
		// Allows everything but turns exit into an exception, so the exit status can be checked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			scene.tap(740, 20);
			// Reached only if the tap returned without exiting.
			throw new AssertionError("the process went on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void poseChoiceSetsPoseRestartsPartsAndPicksTheDrawnParts() {
		Scene scene = new Scene().started();
		scene.frames(3);
		// The pose tab at x = 350, then the choice at (488, 256), selects pose 15.
		scene.tap(350, 25);
		scene.drawPanel();
		scene.tap(488, 256);
		assertEquals(15, scene.renderer.pose);
		// Every part restarts: its animation becomes 15 and its clock is 0.
		for (String part : new String[] { "kage", "body", "kao", "skirt" }) {
			Model3D model = Scene.field(scene.renderer, part);
			assertEquals(15, model.getCurrentAnimation());
			assertEquals(0, model.getTime());
		}
		scene.drawPanel();
		assertEquals(3, scene.panel.screenState);
		scene.frames(1);
		// Pose 15 adds the runner and draws the skirt's sutu5 texture.
		assertTrue(scene.drew(R.drawable.roomrunner));
		assertTrue(scene.drew(R.drawable.sutu5));

		scene.tap(350, 25);
		scene.drawPanel();
		// The choice at (88, 144) selects pose 0, which drops the runner and draws womana6.
		scene.tap(88, 144);
		assertEquals(0, scene.renderer.pose);
		scene.frames(1);
		assertFalse(scene.drew(R.drawable.roomrunner));
		assertTrue(scene.drew(R.drawable.womana6));
	}

	/** Opens the tab's panel, taps the choice and draws a frame before the GL thread has run. */
	private static void choose(Scene scene, float tabX, float choiceX, float choiceY) {
		scene.tap(tabX, 25);
		scene.drawPanel();
		scene.tap(choiceX, choiceY);
		scene.frames(1);
	}

	@Test
	public void outerChoiceReloadsSkirtOnGlThreadAndClosesPanelAfterItsFrames() {
		Scene scene = new Scene().started();
		// The outer tab's choice at (628, 360) sets huku to 6.
		choose(scene, 50, 628, 360);
		assertEquals(6, scene.renderer.huku);
		int before = scene.draw(R.drawable.sutu5).texture;
		// The skirt is uploaded again on the GL thread, so its texture gets a new name.
		scene.runGlEvents();
		scene.frames(1);
		assertNotEquals(before, scene.draw(R.drawable.sutu5).texture);
		assertTrue(scene.drew(R.drawable.sutu5));
		// The panel stays up for three drawPanel calls; the fourth moves it to state 13.
		for (int i = 0; i < 3; i++) {
			scene.drawPanel();
			assertEquals(scene.colour(R.drawable.selectouter), scene.screen.getPixel(5, 5));
		}
		scene.drawPanel();
		assertEquals(13, scene.panel.screenState);
		assertNotEquals(scene.colour(R.drawable.selectouter), scene.screen.getPixel(5, 5));

		// The choice at (80, 360) sets huku to 0, and the skirt is no longer drawn.
		choose(scene, 50, 80, 360);
		scene.runGlEvents();
		scene.frames(1);
		assertEquals(0, scene.renderer.huku);
		assertFalse(scene.drew(R.drawable.sutu5));
	}

	/** The body shows the drawable's texture only once the GL thread has run what was queued. */
	private static void assertBodyReloadedOnGlThread(Scene scene, int drawable) {
		assertFalse(scene.drew(drawable));
		scene.runGlEvents();
		scene.frames(1);
		assertTrue(scene.drew(drawable));
	}

	@Test
	public void innerChoiceReloadsBodyByShitagiAndPansto() {
		Scene scene = new Scene().started();
		// The inner tab's choice at (492, 120) sets shitagi to 4 and gives the body womana4.
		choose(scene, 150, 492, 120);
		assertEquals(4, scene.renderer.shitagi);
		assertBodyReloadedOnGlThread(scene, R.drawable.womana4);
	}

	@Test
	public void stockingChoiceReloadsBody() {
		Scene scene = new Scene().started();
		// The stocking tab's choice at (100, 240) sets pansto to 0 and gives the body woman5.
		choose(scene, 250, 100, 240);
		assertEquals(0, scene.renderer.pansto);
		assertBodyReloadedOnGlThread(scene, R.drawable.woman5);
	}

	@Test
	public void dragWalksInPadRaisesAndTurnsInShotAreaAndStopsOnRelease() {
		Scene scene = new Scene().started();
		scene.frames(1);
		Renderer r = scene.renderer;
		Model3D kao = Scene.field(r, "kao");

		float x = r.moveX;
		scene.touch(MotionEvent.ACTION_DOWN, 90, 390);
		scene.touch(MotionEvent.ACTION_MOVE, 90, 340);
		// A drag 50 pixels up in the pad walks 5 units, one tenth of the pixels.
		scene.frames(1);
		// 50 up the pad walks 5 units forward, along +x at yaw 0.
		assertEquals(x + 5.0f, r.moveX, 0.01f);
		scene.drawPanel();
		Rect button = Scene.field(scene.panel, "cursorBTouchableArea");
		// The cursor button follows the 50-pixel drag upward.
		assertEquals(370 - 40 - 50, button.top);
		// Release stops the walk, so the next frame leaves moveX where it was.
		scene.touch(MotionEvent.ACTION_UP, 90, 340);
		scene.frames(1);
		assertEquals(x + 5.0f, r.moveX, 0.01f);

		float y = r.moveY;
		float turn = kao._rotate._y;
		scene.touch(MotionEvent.ACTION_DOWN, 500, 300);
		// In the shot area, 20 right and 40 down raise the view by 4 and turn the figure by 1
		// degree.
		scene.touch(MotionEvent.ACTION_MOVE, 520, 340);
		scene.frames(1);
		assertEquals(y + 4.0f, r.moveY, 0.01f);
		assertEquals(turn + 1.0f, kao._rotate._y, 0.01f);
		scene.touch(MotionEvent.ACTION_UP, 520, 340);
		scene.frames(1);
		assertEquals(y + 4.0f, r.moveY, 0.01f);
		assertEquals(turn + 1.0f, kao._rotate._y, 0.01f);
	}

	private static void sense(SensorManager sensors, int type, float... values) {
		// Builds an event for the default sensor of that type and hands it to the registered
		// listeners.
		Sensor sensor = sensors.getDefaultSensor(type);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
	}

	private static void heading(SensorManager sensors, double degrees) {
		double a = Math.toRadians(degrees);
		// A field 20 across and -40 down, swung by degrees about y: at 0 it points along -z, and
		// at 90 along +x.
		sense(sensors, Sensor.TYPE_MAGNETIC_FIELD, (float) (20 * Math.sin(a)), -40, (float) (-20 * Math.cos(a)));
	}

	@Test
	public void sensorsTurnCameraOverlayAndDebugViewBeyondHalfDegreeDeadband() {
		Scene scene = new Scene();
		SensorManager sensors = scene.activity.mSensorManager;
		Renderer r = scene.renderer;
		CameraOverlayView overlay = scene.activity.mCameraOverlay;
		// Upright, gravity along +y, the field down (-y) and 30 degrees east of the back (-z).
		sense(sensors, Sensor.TYPE_ACCELEROMETER, 0, 9.81f, 0);
		heading(sensors, 30);
		assertEquals(-30.0f, r.mCameraYaw, 0.01f);
		assertEquals(0.0f, r.mCameraPitch, 0.01f);
		assertEquals(90.0f, r.mCameraRoll, 0.01f);
		assertEquals(Math.toRadians(r.mCameraYaw), overlay.mCameraOrientation.Azimuth, 1e-4);
		assertEquals(r.mCameraYaw, scene.activity.mDebugOverlay.mCameraYaw, 1e-4);

		// 0.3 degrees on, the overlay follows and the camera does not; one degree on, both do.
		heading(sensors, 30.3);
		assertEquals(-30.3f, Math.toDegrees(overlay.mCameraOrientation.Azimuth), 0.01f);
		assertEquals(-30.0f, r.mCameraYaw, 0.01f);
		heading(sensors, 31);
		assertEquals(-31.0f, r.mCameraYaw, 0.01f);
	}
}
