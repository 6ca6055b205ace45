/*
 * Runs a full-screen stack in which a translucent OpenGL surface drawn by Renderer sits beneath a
 * camera overlay and a panel view, and feeds that renderer touch and device-orientation input.
 * Touch events go straight to the renderer's actionDown, actionMove and actionUp calls.
 * Accelerometer and magnetometer readings are cached until both kinds have arrived. They are then
 * turned into a rotation matrix, remapped, converted to degrees and passed to the renderer through
 * a 0.5 degree dead band. A timer redraws the panel on the main thread every 40 ms until the
 * activity is destroyed.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Fsg3dfreeActivity
		extends ActivityGroup
		implements SensorEventListener, LocationListener
{
	FrameLayout mFrameLayout = null;
	CameraOverlayView mCameraOverlay = null;
	DebugOverlayView mDebugOverlay = null;

	SensorManager mSensorManager = null;
	LocationManager mLocationManager = null;

	/**
	 * Latest event of each sensor type; both must be non-null before any orientation is computed.
	 */
	SensorEvent mLastAccelerometer = null;
	SensorEvent mLastMagneticField = null;
	private LocalActivityManager lam;
	PanelView mPanelView = null;
	Context self = this;
	
	private SoundManager soundManager;
	private Vibrator mVib;

	
	private GLSurfaceView _glSurfaceView;
	private Renderer _renderer;
	// パネル再描画用、onDestroyで止める
	private Timer timer;

	View view;

	private final int X = 0;
	private final int Y = 1;
	private final int Z = 2;
	private final int AZIMUTH = 0;
	private final int PITCH = 1;
	private final int ROLL = 2;
	
	/**
	 * Angles in degrees last sent to the renderer; each changes only when a new reading differs
	 * from it by more than 0.5 degrees, so small sensor jitter does not move the camera.
	 */
	float mCameraYaw = 0.0f;
	float mCameraPitch = 0.0f;
	float mCameraRoll = 0.0f;
	//タッチ用変数
	float pointX = 0.0f;
	float pointY = 0.0f;
	
	//センサー用変数
	float mYaw = 0.0f;//リアルタイムのセンサー値が入ります
	float mPitch = 0.0f;
	float mRoll = 0.0f;
	float bifYaw = 0.0f;//両者の差が入ります       
	float bifPitch = 0.0f;
	float bifRoll = 0.0f;
	
	//自己位置用変数
	double locationX = 0.0;
	double locationZ = 0.0;
	int mode = 0;
	
	private final String LOG_TAG = "GeoMobileActivity";

	Handler handler = new Handler();
	/**
	 * Last known position of each pointer, keyed by its pointer id as a string; entries are added
	 * on down events and removed on up events.
	 */
	HashMap<String, PointF> points = new HashMap<String, PointF>();
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		mVib = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );        
		
		soundManager = new SoundManager(self);
		
		mFrameLayout = new FrameLayout(this);
 
		ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(0, 0);  
		mFrameLayout.setLayoutParams(frameLayoutParams);

		mCameraOverlay = new CameraOverlayView(this);
		
		mPanelView = new PanelView(this);
		
		_glSurfaceView = new GLSurfaceView(this);
		// Requests 8 bits each for red, green, blue and alpha, an 8-bit depth buffer and no
		// stencil; the alpha channel is what lets the translucent surface format show transparent
		// pixels.
		_glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 8, 0);
		// 背景を透明に
		SurfaceHolder glHolder = _glSurfaceView.getHolder();
		glHolder.setFormat(PixelFormat.TRANSLUCENT);

		// The renderer gets the panel, vibrator, sound manager and surface before setRenderer,
		// which starts the rendering thread.
		_renderer = new Renderer(this);
		_renderer.setPanelView(mPanelView, mVib);
		_renderer.setSoundManager(soundManager);
		_renderer.setGLSurfaceView(_glSurfaceView);
		_glSurfaceView.setRenderer(_renderer); 

		mDebugOverlay = new DebugOverlayView(this);

		_renderer.setDebugOverlay(mDebugOverlay);

		// Panel size is the default display size in pixels, matching the full-screen window.
		Display display = getWindowManager().getDefaultDisplay();
		mPanelView.width = display.getWidth();  
		mPanelView.height = display.getHeight(); 
		
		_glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

		// The GL surface is the base content; the camera overlay and then the panel are stacked
		// over it, so the panel draws on top.
		setContentView(_glSurfaceView);
		addContentView(mCameraOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addContentView(mPanelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

		// The timer task runs on a background thread, so the invalidate is posted through the
		// handler created on the main thread, where views must be touched. It starts at once and
		// repeats every 40 ms, about 25 redraws a second.
		timer = new Timer(false);
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				handler.post(new Runnable()
				{
					public void run()
					{
						// パネルを定期的に再描画
						mPanelView.invalidate();
					}
				});
			}
		}, 0, 40);

      }
    
	/**
	 * タッチイベント
	 * 
	 * @param event
	 */
	public boolean onTouchEvent(MotionEvent event) 
	{

		// Masking with ACTION_MASK strips the pointer index bits, so the POINTER_DOWN and
		// POINTER_UP cases match for any finger.
		int action = event.getAction();
		int pCount = event.getPointerCount();
		int pi = event.getActionIndex();
		int pID = event.getPointerId(pi);

		switch(action & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// ポイントの位置を保存
			points.put(pID+"", new PointF(event.getX(), event.getY()));
			// Only a lone first finger sets the drag origin that ACTION_MOVE measures from.
			if (pCount == 1) 
			{
				pointX = event.getX();
				pointY = event.getY();
			}
			// Every pointer still down, not just the new one, is refreshed and reported, so with
			// two fingers down actionDown is called twice.
			for (int i = 0; i < pCount; i++) 
			{
				PointF pos = points.get(event.getPointerId(i) + "");
				if (pCount == 0)
				{
					pos.x = event.getX(0);
					pos.y = event.getY(0);
				}
				else 
				{
					pos.x = event.getX(i);
					pos.y = event.getY(i);
				}
				_renderer.actionDown(pos.x, pos.y);
			}
			break;

		case MotionEvent.ACTION_UP:
			// ポイントを削除
			points.remove(pID+"");
			if(pCount == 1)
			{
				_renderer.actionUp(0,0);
			}
			break;

		case MotionEvent.ACTION_MOVE: 

			// The delta is taken from the first finger's down point using the first pointer's raw
			// position, e.g. down at x 100 and raw x 160 gives 60; both move handlers receive the
			// same values.
			float mX = event.getRawX();
			float mY = event.getRawY();

			_renderer.actionMove1((mX - pointX), (mY - pointY),  mX, mY);
			_renderer.actionMove2((mX - pointX), (mY - pointY),  mX, mY);
			
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// ポイントを削除
			points.remove(pID+"");
			_renderer.actionUp(0,0);
			break;
		}
		return true;
	}  

	private void logDebug(String msg)
	{
		Log.d("ムーブ", msg);
	}
	    
	@Override
	public void onResume()
	{
		super.onResume();

		// Both sensors are registered on each resume and removed in onPause, and both feed
		// onSensorChanged.
		Sensor sAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorManager.registerListener(this, sAccel, SensorManager.SENSOR_DELAY_NORMAL);

		Sensor sMagne = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		mSensorManager.registerListener(this, sMagne, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mSensorManager.unregisterListener(this);
		mLocationManager.removeUpdates(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops the periodic panel redraws started in onCreate.
		timer.cancel();
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		int type = event.sensor.getType();
		
		switch (type)
		{
		case Sensor.TYPE_ACCELEROMETER:
			mLastAccelerometer = event;
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			mLastMagneticField = event;
			break;
		}

		// After both types have reported once, each new event of either type recomputes the
		// orientation with the other's latest values.
		if (mLastAccelerometer != null && mLastMagneticField != null)
		{
			// When getRotationMatrix fails the exception is swallowed, the reading is dropped and
			// the overlay keeps its previous orientation.
			try
			{
				CameraOverlayView.CameraOrientation co = getCameraOrientation(
						mLastAccelerometer.values, mLastMagneticField.values, false);
				mCameraOverlay.setCameraOrientation(co);
			}
			catch (InvalidParameterException e)
			{
			}
		}
	}
    
	public void onLocationChanged(Location location)
	{
	}
    
	public void onProviderDisabled(String provider)
	{
	}

	public void onProviderEnabled(String provider)
	{
	}

	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

	CameraOverlayView.CameraOrientation co;

    
	private CameraOverlayView.CameraOrientation getCameraOrientation(float[] accelerometer,
			float[] magnetic, boolean remap)
			throws InvalidParameterException
	{
		// A new orientation object is built on each call and is also kept in the co field.
		co  = mCameraOverlay.new CameraOrientation();

		mDebugOverlay.setVectorFields(accelerometer, magnetic);
		float[] tmpRotation = new float[9];
		float[] experimentalRotation = new float[9];
		float[] rotation = new float[9];
		
		// tmpRotation receives the 3x3 device-to-world rotation in row-major order; the second
		// array receives the inclination matrix.
		if (!SensorManager.getRotationMatrix(tmpRotation, experimentalRotation,
				accelerometer, magnetic) )
		{
			// getRotationMatrix()が失敗した場合
			throw new InvalidParameterException("invalid parameter.");
		}

		float[] Wx = new float[3];
		float[] Wy = new float[3];
		float[] Wz = new float[3];
		{
			// Wx = (tmpRotation[0], tmpRotation[1], tmpRotation[2])
			// Wy = (tmpRotation[3], tmpRotation[4], tmpRotation[5])
			// Wz = (tmpRotation[6], tmpRotation[7], tmpRotation[8])
			Wx[X] = tmpRotation[0];
			Wx[Y] = tmpRotation[1];
			Wx[Z] = tmpRotation[2];

			Wy[X] = tmpRotation[3];
			Wy[Y] = tmpRotation[4];
			Wy[Z] = tmpRotation[5];

			Wz[X] = tmpRotation[6];
			Wz[Y] = tmpRotation[7];
			Wz[Z] = tmpRotation[8];
			
			mDebugOverlay.setWorldCoordinateSystem(Wx, Wy, Wz);
		}

		// getOrientation() の第二引数の配列
		// (
		// [0] : yaw, rotation around z axis
		// [1] : pitch, rotation around x axis
		// [2] : roll, rotation around y axis
		// )
		float[] deviceRotaion = new float[3];
		// Device angles in radians from the unremapped matrix; they go only to the debug overlay.
		SensorManager.getOrientation( tmpRotation, deviceRotaion);
		
		{
			float deviceAzimuth = deviceRotaion[0];
			float devicePitch   = deviceRotaion[1];
			float deviceRoll    = deviceRotaion[2];
			
			mDebugOverlay.setDeviceOrientation((float)Math.toDegrees(deviceAzimuth),
					(float)Math.toDegrees(devicePitch), (float)Math.toDegrees(deviceRoll));
		}

		// Remaps so the new X axis lies along the device's Z axis and the new Y axis along its
		// negative X axis; the camera angles below come from this matrix.
		SensorManager.remapCoordinateSystem(
				tmpRotation,
			SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X,
				rotation );
		
		float[] arr = new float[3];
		SensorManager.getOrientation( rotation, arr );
		co.Azimuth = arr[0];
		// Pitch is negated, so the camera pitch grows opposite to the sign getOrientation reports.
		co.Pitch   = - arr[1];
		co.Roll    = arr[2];   
	              
		
		{
			float cameraAzimuth = co.Azimuth;
			float cameraPitch   = co.Pitch;
			float cameraRoll    = co.Roll;

			mDebugOverlay.setCameraOrientation((float)Math.toDegrees(cameraAzimuth),
					(float)Math.toDegrees(cameraPitch), (float)Math.toDegrees(cameraRoll));
		}
		
		mYaw   = (float)Math.toDegrees(co.Azimuth);
		mPitch = (float)Math.toDegrees(co.Pitch);
		mRoll  = (float)Math.toDegrees(co.Roll);
		
		// Dead band per axis: a sent yaw of 10.0 and a reading of 10.4 gives 0.4, so 10.0 is kept;
		// a reading of 10.6 gives 0.6 and replaces it.
		bifYaw = Math.abs(mCameraYaw - mYaw);
		bifPitch = Math.abs(mCameraPitch - mPitch);
		bifRoll = Math.abs(mCameraRoll - mRoll);
		
		if (bifYaw > 0.5) {
	        	mCameraYaw = mYaw;
	    }
		
		if (bifPitch > 0.5) {
	        	mCameraPitch = mPitch;
	    }
		
		if (bifRoll > 0.5) {
	        	mCameraRoll = mRoll;
	    }
		
		// The renderer receives the held values on every call, whether or not they changed.
		_renderer.setCameraYaw(mCameraYaw);
		_renderer.setCameraPitch(mCameraPitch);
		_renderer.setCameraRoll(mCameraRoll);
		
		// onSensorChanged passes this object to the camera overlay.
		return co;// CameraOverlayViewに渡す
	}
}
