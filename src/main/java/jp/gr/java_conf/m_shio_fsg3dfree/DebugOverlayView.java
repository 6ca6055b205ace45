/*
 * Draws a green text overlay of debug values: canvas size, player and nest positions, three axis
 * vectors, device and camera yaw, pitch and roll, and display density in dots per millimetre.
 * Callers push values in through setters, and the orientation and axis setters call invalidate so
 * that onDraw repaints. setVectorFields ignores its arguments and copies whatever setLocation
 * stored last. setWorldCoordinateSystem writes the value from setNestBun into the x-axis array, so
 * those stored values must be set first to appear.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import java.text.DecimalFormat;

// デバッグ情報の画面表示用のクラス。
public class DebugOverlayView extends View {
	// プレイヤー位置 (x,z,2)
	float[] mAccel = {0, 0, 0};
	// 巣の位置 (x,z,2)
	float[] mMagne = {0, 0, 0};
	// ワールド座標系の x 軸方向をベクトルであらわす
	float[] mWx = {0, 0, 0};
	// ワールド座標系の y 軸方向をベクトルであらわす
	float[] mWy = {0, 0, 0};
	// ワールド座標系の z 軸方向をベクトルであらわす
	float[] mWz = {0, 0, 0};
	// デバイスの向き
	float mYaw = 0;
	float mPitch = 0;
	float mRoll = 0;
	// カメラの向き
	float mCameraYaw = 0;
	float mCameraPitch = 0;
	float mCameraRoll = 0;
	// 各行の表示位置
	final float WORDHEIGHT = 10.f;
	final float LINEHEIGHT = 20.f;
	// 小数点の桁数指定
	DecimalFormat mFieldFormat = new DecimalFormat("##0.000");
	DecimalFormat mUnitVectorFormat = new DecimalFormat("0.000000");
	DecimalFormat mDegreeFormat = new DecimalFormat("##0.0000");
	// ロケーションプロバイダ名
	private String mProvider = null;
	// プロバイダの状態
	private String mProviderStatus = null;
	DisplayMetrics mMetrics = null;
	/**
	 * densityDpi divided by 25.4 gives dots per millimetre, so 480 dpi shows as about 18.9.
	 */
	private final static float MILLI_PER_INCH = 25.4f;

	double PlayerX;
	double PlayerZ;
	double NestX;
	double NestZ;
	double nestBun;

	public DebugOverlayView(Context context) {
		super(context);
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mMetrics = metrics;
	}

	void setLocation(float PlayerX, float PlayerZ, float NestX, float NestZ) {
		this.PlayerX = PlayerX;
		this.PlayerZ = PlayerZ;

		this.NestX = NestX;
		this.NestZ = NestZ;
	}

	void setNestBun(double bun) {
		this.nestBun = bun;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each drawText adds LINEHEIGHT first, so the first baseline is at y = 20 and the twelfth
		// at 240.
		float y = 0; // 画面に表示していく位置
		int canvasW = canvas.getWidth();
		int canvasH = canvas.getHeight();
		Paint pnt = new Paint();
		pnt.setColor(Color.GREEN);
		pnt.setTextSize(20);


		// キャンバスサイズの表示
		String str = "canvas:" + Integer.toString(canvasW) + "x" + Integer.toString(canvasH);
		// The canvas-size line starts at the horizontal middle, for example x = 540 on a 1080-wide
		// canvas.
		canvas.drawText(str, canvasW / 2, y += LINEHEIGHT, pnt);

		// test描画 dpmmチェック
		canvas.drawPoint(0, 0, pnt);

		// プレイヤー位置の表示
		str = "Player:"
				+ "("
				+ mFieldFormat.format(mAccel[0])
				+ ", "
				+ mFieldFormat.format(mAccel[1])
				+ ", "
				+ mFieldFormat.format(mAccel[2])
				+ ")";
		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);
		// 巣の位置の表示
		str = "Nest1:"
				+ "("
				+ mFieldFormat.format(mMagne[0])
				+ ", "
				+ mFieldFormat.format(mMagne[1])
				+ ", "
				+ mFieldFormat.format(mMagne[2])
				+ ")";

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);


		// ワールド座標系x 軸ベクトルの表示
		str = "Wx:"
				+ "("
				+ mUnitVectorFormat.format(mWx[0])
				+ ", "
				+ mUnitVectorFormat.format(mWx[1])
				+ ", "
				+ mUnitVectorFormat.format(mWx[2])
				+ ")";

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);
		// ワールド座標系y 軸ベクトルの表示
		str = "Wy:"
				+ "("
				+ mUnitVectorFormat.format(mWy[0])
				+ ", "
				+ mUnitVectorFormat.format(mWy[1])
				+ ", "
				+ mUnitVectorFormat.format(mWy[2])
				+ ")";

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);
		// ワールド座標系z 軸ベクトルの表示
		str = "Wz:"
				+ "("
				+ mUnitVectorFormat.format(mWz[0])
				+ ", "
				+ mUnitVectorFormat.format(mWz[1])
				+ ", "
				+ mUnitVectorFormat.format(mWz[2])
				+ ")";

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		// デバイスの向きを Yaw, Pitch, Rollの順で表示
		str = "Device-Yaw  :" + mDegreeFormat.format(mYaw);

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		str = "Device-Pitch:" + mDegreeFormat.format(mPitch);

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		str = "Device-Roll :" + mDegreeFormat.format(mRoll);
		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		str = "Camera-Yaw  :" + mDegreeFormat.format(mCameraYaw);

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		str = "Camera-Pitch:" + mDegreeFormat.format(mCameraPitch);

		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		str = "Camera-Roll :" + mDegreeFormat.format(mCameraRoll);
		canvas.drawText(str, WORDHEIGHT, y += LINEHEIGHT, pnt);

		// dpmm表示
		str = "dpmm=" + mMetrics.densityDpi/MILLI_PER_INCH;
		// y is not advanced here, so the density text shares the Camera-Roll baseline at 240,
		// placed to its right at x = 200.
		canvas.drawText(str, WORDHEIGHT*20, y , pnt);
	}

	public void setVectorFields(float[] accel, float[] magne) {

		// The accel and magne arguments are not read; the display takes the coordinates stored by
		// setLocation, with 2 as a fixed third value. This setter does not call invalidate, so the
		// change shows only on the next repaint.
		mAccel[0] = (float) this.PlayerX;
		mAccel[1] = (float) this.PlayerZ;
		mAccel[2] = 2;

		mMagne[0] = (float) this.NestX;
		mMagne[1] = (float) this.NestZ;
		mMagne[2] = 2;

	}

	public void setWorldCoordinateSystem(float[] wx, float[] wy, float[] wz) {

		// The arrays are kept by reference, not copied, so the write below also changes the
		// caller's wx array.
		mWx = wx;
		mWy = wy;
		mWz = wz;

		mWx[0] = (float) this.nestBun;

		this.invalidate();
	}

	public void setDeviceOrientation(float yaw, float pitch, float roll) {

		mYaw = yaw;
		mPitch = pitch;
		mRoll = roll;

		this.invalidate();
	}

	public void setCameraOrientation(float yaw, float pitch, float roll) {

		mCameraYaw = yaw;
		mCameraPitch = pitch;
		mCameraRoll = roll;

		this.invalidate();
	}

	public void setProviderInfo(String provider, String providerStatus) {
		mProvider = provider;
		mProviderStatus = providerStatus;
	}
}
