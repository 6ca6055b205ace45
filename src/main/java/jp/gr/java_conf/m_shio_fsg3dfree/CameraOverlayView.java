package jp.gr.java_conf.m_shio_fsg3dfree;

import android.content.Context;
import android.view.View;

/** A transparent view over the GL scene that keeps the camera's latest orientation. */
public class CameraOverlayView extends View {

	/** The direction the camera faces, in radians. */
	public class CameraOrientation {
		public float Azimuth;
		public float Pitch;
		public float Roll;
	}

	CameraOrientation mCameraOrientation = null;

	public CameraOverlayView(Context context) {
		super(context);
	}

	public void setCameraOrientation(CameraOrientation co) {
		mCameraOrientation = co;
		invalidate();
	}
}
