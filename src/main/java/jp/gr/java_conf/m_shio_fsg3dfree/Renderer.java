/*
 * Draws a 3D scene with OpenGL ES 1.0 and moves a free camera through it from touch input. On each
 * frame, onDrawFrame applies the camera that playerMove set on the frame before. enemyMove then
 * puts every figure part and the room on kao's position and heading and draws them. After that,
 * playerMove works out the next camera and handles a pending tap, and drawPos draws body's hit
 * points over its screen position. The touch handlers run on the UI thread and write fields that
 * the GL thread reads. Texture uploads go through setTextur, called from onSurfaceCreated, and
 * through setTextur1, which queues its work onto the GL thread.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Vibrator;
import android.util.Log;

import com.dordetia.hypermotion3d.Model3D;
import com.dordetia.hypermotion3d.SpriteText;
import com.dordetia.hypermotion3d.Vector2D;
import com.dordetia.hypermotion3d.Vector3D;
import com.dordetia.hypermotion3d.Vector4D;
import com.dordetia.models.Dai;
import com.dordetia.models.Kage;
import com.dordetia.models.Kao;
import com.dordetia.models.Player;
import com.dordetia.models.Room;
import com.dordetia.models.RoomRunner;
import com.dordetia.models.Skirt;
import com.dordetia.models.Skirt1;
import com.dordetia.models.body;
import com.dordetia.models.body1;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Renderer implements GLSurfaceView.Renderer {
	GLSurfaceView mGLSurfaceView;
	private Vibrator mVib;

	public PanelView panelView = null;
	public SoundManager soundManager = null;
	public DebugOverlayView debugOverLay = null;

	float playerZ = 0;
	float playerX = 0;
	/**
	 * moveX, moveY and moveZ are the camera position that playerMove builds up frame by frame from
	 * the stick values; setPosition and setPosition2 reset moveY.
	 */
	float moveZ  = 0;
	float moveX  = 0;
	float moveY  = 0;
	float sweeX  = 0;
	float sweeZ  = 0;
	float mDamage  = 0;
	/**
	 * Set by actionDown and cleared by playerMove after one touchObj call, so each tap is handled
	 * on exactly one frame.
	 */
	private boolean mTouch = false;
	/**
	 * Yaw and pitch in degrees, set from outside through setCameraYaw and setCameraPitch and
	 * turned into radians in playerMove.
	 */
	float mCameraYaw = 0;
	float mCameraPitch = 0;
	float mWeponPitch = 0;
	float mCameraRoll = 0;
	GL10 gl;
	EGLConfig config ;
    public int _width;
    public int _height;

    /**
     * When 1, playerMove keeps moveX and moveZ within ±200.
     */
    int mode = 0;
    /**
     * The kao animation reset in enemyMove happens only while this is 2.
     */
    int game = 0;
    /**
     * Indexed by target entries below 10; touchObj writes slot 3 as 1 on a near hit and -1 on a
     * far hit.
     */
    int[] cursorState = new int[4];

    /**
     * Holds only the look-at point, so that playerMove can pass it to GetDirDegree and turn the
     * player toward it.
     */
    private Model3D lookAt = new Model3D();



	private Vector3D _eye = new Vector3D(300.0f, 100.0f, 300.0f);
	/**
	 * Field initializers run in order, so playerX and playerZ are still 0 here and the first
	 * look-at is (0, 50, 0).
	 */
	private Vector3D _lookAt = new Vector3D(playerX, 50.0f, playerZ);
	private Vector3D _up = new Vector3D(0.0f, 1.0f, 0.0f);


	private Context _context;

	private Model3D room = new Room();
    private Model3D kage = new Kage();
    private Model3D body = new body();
    private Model3D body1 = new body1();

    private SpriteText[] _number = { new SpriteText(), new SpriteText(),
			new SpriteText(), new SpriteText(),
			new SpriteText(), new SpriteText() };

	/**
	 * Glyph sprite that drawPos uses to print body's hit points; setTextur sets the glyph width to
	 * 25.
	 */
	private SpriteText mNumber = new SpriteText();

	public Renderer(Context context) {
		_context = context;
	}

	public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
		mGLSurfaceView = glSurfaceView;
	}

	public void setSoundManager(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	public void setPanelView(PanelView panelView,Vibrator vib) {
		this.panelView  = panelView;
		mVib = vib;
	}

	public void setDebugOverlay(DebugOverlayView dbgOverlay) {
        this.debugOverLay = dbgOverlay;
    }

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(gl.GL_COLOR_BUFFER_BIT | gl.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(gl.GL_MODELVIEW);
		gl.glLoadIdentity();
	    // This uses _eye and _lookAt as the previous frame's playerMove left them, so the view
	    // lags the input by one frame.
	    GLU.gluLookAt(gl,_eye._x, _eye._y, _eye._z,
                _lookAt._x, _lookAt._y, _lookAt._z,
                _up._x, _up._y, _up._z);

	    // Copies the look-at point into a Model3D so playerMove can aim the player at it with
	    // GetDirDegree.
	    lookAt._pos._x = _lookAt._x;
		lookAt._pos._y = _lookAt._y;
		lookAt._pos._z = _lookAt._z;

        // The figure is drawn before playerMove changes the camera fields, and drawPos runs last
        // so the number is drawn over the scene.
        enemyMove(gl);
		playerMove(gl);

		kage.draw(gl);
		room.draw(gl);

		drawPos(gl);
	}

  	/**
  	 * Drops kage to y -300 and puts the player at the current eye position in x and z.
  	 */
  	void setPosition(){
        	 moveY  = 200.0f;
             kage._pos._y = -300.0f;
             player._pos._x = _eye._x;
             player._pos._z = _eye._z;

    	}

  	/**
  	 * cyRadian and cpRadian hold the camera yaw and pitch in radians and are shared by
  	 * setPosition2 and playerMove; wyRadian and wpRadian keep the values from the last tap.
  	 */
  	float cyRadian = 0, cpRadian = 0, wyRadian = 0, wpRadian = 0;

  	void setPosition2(){
    	moveY  = 200.0f;



    	// Converts degrees to radians with the sign flipped and an offset of -1.57. For example,
    	// yaw 0 gives cyRadian -1.57, so sin is about -1 and cos is about 0.
    	cyRadian = mCameraYaw/-180.0f*(float)Math.PI+(-1.57f);
    	cpRadian = mCameraPitch/-180.0f*(float)Math.PI;

    	// Moves kao 300.1 units along the yaw direction; the second term is multiplied by 0 and
    	// adds nothing. With yaw 0, x grows by about 300.1 and z hardly changes. Kao is then
    	// turned to face the player.
    	kao._pos._x += (float)Math.sin(cyRadian)*-300.1+(float)Math.sin(cyRadian+1.57)*(0);

    	kage._pos._y = -200.0f;

    	kao._pos._z += ((float)Math.cos(cyRadian)*-300.1+(float)Math.cos(cyRadian+1.57)*(0));
    	float  mDegree = Model3D.GetDirDegree(kao._pos, player._pos);
		kao._rotate._y = mDegree;
    }



	double bunB[];
	double bunBB;
	float gensoku =0;
	double jyuuryku = 0 ;
	double sokudo=0;

  	private void logC1(String text){
	 	Log.d("Bun", text);
 	}

  	double[] nestBun;


  	/**
  	 * Each frame, kao's x, z and y rotation are copied to every other figure part and to the room,
  	 * so they all stay together wherever kao goes.
  	 */
  	private void enemyMove(GL10 gl){

  		skirt._pos._x = kao._pos._x;
  		skirt._pos._z = kao._pos._z;
	  	skirt._rotate._y = kao._rotate._y;

	  	skirt1._pos._x = kao._pos._x;
  		skirt1._pos._z = kao._pos._z;
	  	skirt1._rotate._y = kao._rotate._y;

	  	body._pos._x = kao._pos._x;
  		body._pos._z = kao._pos._z;
	  	body._rotate._y = kao._rotate._y;

	  	body1._pos._x = kao._pos._x;
  		body1._pos._z = kao._pos._z;
	  	body1._rotate._y = kao._rotate._y;

		roomrunner._pos._x = kao._pos._x;
  		roomrunner._pos._z = kao._pos._z;
	  	roomrunner._rotate._y = kao._rotate._y;

	  	dai._pos._x = kao._pos._x;
  		dai._pos._z = kao._pos._z;
	  	dai._rotate._y = kao._rotate._y;


  		room._pos._x = kao._pos._x;
  		room._pos._z = kao._pos._z;
	  	room._rotate._y = kao._rotate._y;


		// keep all parts on the shadow's animation time
		kao.setTime(kage.getTime());
		body.setTime(kage.getTime());
		body1.setTime(kage.getTime());
		skirt.setTime(kage.getTime());
		skirt1.setTime(kage.getTime());



	  	kao.draw(gl);

	  	// Which parts are drawn depends on pose and huku: dai only at pose 8, body1 from pose 16
	  	// up and body below that, skirt or skirt1 only for huku 1 to 7, and roomrunner at pose 15
	  	// or 16. For example, huku 0 draws no skirt at all.
	  	if (pose ==8)dai.draw(gl);

	  	if (pose >=16)body1.draw(gl);
	  	else body.draw(gl);

	  	if (huku>=1&&huku<=7&&pose <=15) skirt.draw(gl);
	  	if (huku>=1&&huku<=7&&pose>=16) skirt1.draw(gl);
	  	if (pose >=15&&pose<=16)  roomrunner.draw(gl);

	  	float mDegree = Model3D.GetDirDegree(kao._pos, player._pos);
	  	// Stores kao's heading toward the player for other code to read.
	  	forPlayer = mDegree;
	    mDegree   = Model3D.GetDirDegree(body._pos, player._pos);
	    float rotY  = body._rotate._y;

		// Square root of twice the absolute x offset plus twice the absolute z offset between body
		// and the eye. For example, dx 50 and dz 0 give sqrt(100) = 10, which is below 15 and so
		// takes the near branch in touchObj.
		bunBB = Math.sqrt(Math.abs(body._pos._x-_eye._x)*2.0f+Math.abs(body._pos._z-_eye._z)*2.0f);

         mDegree -= rotY;

        // Brings the relative angle into [0, 360), then steps rotY by one degree toward it. For
        // example, a target of 10 with rotY 350 gives -340, which becomes 20; that is below 180,
        // so rotY goes to 351.
        if (mDegree < 0) {
			mDegree += 360.0f;
		}
        if (mDegree >= 360) {
        	mDegree -= 360.0f;
        }
        if(mDegree < 180){
        	rotY += 1.0f;
         	if (rotY >= 360) {
        		rotY -= 360.0f;
        	}
        }else{
        	rotY -= 1.0f;
         	if (rotY < 0) {
        		rotY += 360.0f;
        	}
        }


         // The test is for time exactly 100, so it fires only on that one frame of animation 0,
         // and only while body still has hit points.
         if(body.getHp()>0&&body.getCurrentAnimation()==0&&body.getTime()==100){
         	kao.nextAnimation(0);
    		body.nextAnimation(0);
        	bossMoveState = 1;
    	}


         // Needs game mode 2, bunBB at least 70 and kao at time 90 of animation 1.
         if(game == 2&&bunBB>=70&&body.getHp()>0&&kao.getCurrentAnimation()==1&&kao.getTime()==90){
         	kao.nextAnimation(0);
         	bossMoveState = 2;
        }



  		// Values past ±30 snap to ±70, and smaller ones are kept. So a stick value of 20 turns kao
  		// 1 degree a frame, while 30 turns it 3.5 degrees a frame.
  		if(rolY<=-30)rolY = -70;
  		if(rolY>=30)rolY = 70;
    	kao._rotate._y += rolY*0.05;

  	}

  	/**
  	 * Three tap slots. A value of 11 means free, 10 means spent by a tap, and values below 10
  	 * index cursorState; touchObj writes 3 here on a near hit.
  	 */
  	int target[] = {11,11,11};
  	int targetB[] = {11,11,11};
  	int selectNest = 0;
  	int selectBoss = 0;


  	float forPlayer = 0;

	int bossMoveState = 0;

    /**
     * Advances before use on each tap and wraps 2 back to 0, so the first tap writes slot 1.
     */
    int ishiNum = 0;


  private Model3D player = new Player();

  private Model3D dai = new Dai();

  private Model3D roomrunner = new RoomRunner();

  /**
   * Stick values written by actionMove1 and actionMove2, clamped in playerMove, and zeroed by
   * actionUp.
   */
  float scrolX = 0;
  float scrolZ = 0;
  float scrolY = 0;
  float rolY = 0;

  float mPlayerHp = 580.0f;

	double[] bunBI = {0,0,0};
	double[] bunBBossI = {0,0,0};

	double burnX = 0;
	double burnY = 0;
	double burnZ = 0;

	// vibration patterns
	long[] pattern = {0, 30, 20, 30};
	long[] pattern1 = {0, 30, 20, 30, 10, 50};

  	/**
  	 * The look-at point before this frame's update, kept for the smoothing step in playerMove.
  	 */
  	float befoX = 0;
  	float befoY = 0;
  	float befoZ = 0;

    private void playerMove(GL10 gl){


  		// Turns the player toward the look-at point copied in onDrawFrame, which is the previous
  		// frame's value.
  		player._rotate._y = Model3D.GetDirDegree(player._pos, lookAt._pos);



    	befoX = _lookAt._x;
    	befoZ = _lookAt._z;
    	befoY = _lookAt._y;

    	if(scrolX<=-80)scrolX = -80;
    	if(scrolX>=80)scrolX = 80;
    	if(scrolZ<=-80)scrolZ = -80;
    	if(scrolZ>=80)scrolZ = 80;
    	if(scrolY<=-60)scrolY = -60;
    	if(scrolY>=60)scrolY = 60;

    	cyRadian = mCameraYaw/-180.0f*(float)Math.PI+(-1.57f);
    	cpRadian = mCameraPitch/-180.0f*(float)Math.PI;

      	// scrolZ moves along the yaw direction and scrolX moves at right angles to it, each scaled
      	// by 0.1. With yaw 0, scrolZ 80 adds about -8 to moveX, and scrolX 80 adds about 8 to
      	// moveZ.
      	moveX  += (float)Math.sin(cyRadian)*(scrolZ*0.10)+(float)Math.sin(cyRadian+1.57)*(scrolX*0.10);

    	moveZ  += ((float)Math.cos(cyRadian)*(scrolZ*0.10)+(float)Math.cos(cyRadian+1.57)*(scrolX*0.10));

    	moveY += scrolY*0.10;

    	// Keeps the camera height between 10 and 360.
    	if(moveY<=10)moveY = 10;
    	if(moveY>=360)moveY = 360;

    	if(mode ==1  ){

    		if(moveX>200)moveX = 200;
    		if(moveZ>200)moveZ = 200;
    		if(moveX<-200)moveX = -200;
    		if(moveZ<-200)moveZ = -200;
    	}

    	_eye._x = moveX;
    	_eye._z = moveZ;
    	_eye._y = moveY;



    	// Holds the eye within 300 units of kao on each axis; any offset past that becomes exactly
    	// 310. For example, with kao at x 0, an eye at x 305 is set to 310.
    	if(_eye._x>kao._pos._x+300)_eye._x = kao._pos._x+310;
    	if(_eye._x<kao._pos._x-300)_eye._x = kao._pos._x-310;

    	if(_eye._z>kao._pos._z+300)_eye._z = kao._pos._z+310;
    	if(_eye._z<kao._pos._z-300)_eye._z = kao._pos._z-310;

		// Puts the look-at point (900 - 10·pitch) units ahead and raises it by tan(pitch)·900. For
		// example, pitch 30 gives a horizontal distance of 600 and a y about 519.6 above the eye.
		_lookAt._x = _eye._x-(float)Math.sin(cyRadian)*(900-mCameraPitch*10);
        _lookAt._z = _eye._z-(float)Math.cos(cyRadian)*(900-mCameraPitch*10);
        _lookAt._y = _eye._y-(float)Math.tan(cpRadian)*900 + 0;

        float samX = _lookAt._x - befoX;
        float samZ = _lookAt._z - befoZ;
        float samY = _lookAt._y - befoY;


        // smooth the look-at point towards its previous position
        _lookAt._x -= samX - (samX/3.0f);
        _lookAt._z -= samZ - (samZ/3.0f);
        _lookAt._y -= samY - (samY/3.0f);


        player._pos._x = _eye._x ;
        player._pos._z = _eye._z ;

   		// panelView gets the values after clamping, so what it shows matches the limits used here.
   		panelView.setScrol(scrolX,scrolZ);

    		// Frees any slot whose cursorState entry has gone negative, so it can be used again.
    		for(int i1 = 0; i1<3; i1++) {
    		if(target[i1] <10 ){
    		if(cursorState[target[i1]]<0)target[i1] = 11;
    		}
    		}
    		if(mTouch) {
    			touchObj(gl);
    			mTouch = false;

    			// A tap resets these values and saves the current camera angles into the wy and wp
    			// fields.
    			jyuuryku = -2;
    			sokudo = 8.8;
    			gensoku = 0;

    			wyRadian = cyRadian; wpRadian = cpRadian;
    			mWeponPitch = mCameraPitch;
    		}
    		}

    /**
     * Projects body to screen space and tests the last tap against it. The tap is shifted 200 px
     * in x and by a bunBB-dependent amount in y, and a hit is anything within radius 300, since
     * 90000 is 300 squared.
     */
    private void touchObj(GL10 gl) {


		ishiNum++;
		if(ishiNum==3)ishiNum=0;


    	// Every free slot becomes 10 before this tap's hit test.
    	for(int i1 =0;i1<3;i1++)	if(target[i1]==11)target[i1]=10;

		Vector4D v1 = new Vector4D(body._pos._x, body._pos._y,
	            body._pos._z, 1.0f);

        int viewPort[] = new int[4];
        viewPort[0] = 0;
        viewPort[1] = 0;
        viewPort[2] = this._width;
        viewPort[3] = this._height;

        Vector2D vec22 = Model3D.getScreenPos(gl, v1, viewPort);



    	// The loop body never reads i1, so a hit repeats setDm(1.0f) on each of the three passes.
    	for(int i1 =0;i1<3;i1++){

    	  	if(body.getHp()>0){
    		if(bunBB<15){
			// For example, bunBB 10 gives (30-10)·-20 - 50 = -450 added to the y difference.
			double X2 = vec22._x - screenX-200.0f;
			double Y2 = vec22._y - screenY+((float)(30-bunBB)*-20.0f)-50.0f;
			if(X2*X2+Y2*Y2<90000){
    			body.setDm(1.0f);
    			target[ishiNum]=3;
    		  	cursorState[3] = 1;
			}
			}
    		if(bunBB>=15){
			double X2 = vec22._x - screenX-200.0f;
			double Y2 = vec22._y - screenY+((float)(30-bunBB)*-20.0f)-50.0f;
			if(X2*X2+Y2*Y2<90000){
			body.setDm(1.0f);
			target[ishiNum]=10;
		  	cursorState[3] = -1;

			}
			}

    	  	}
    	}


    }

	private Model3D kao = new Kao();
	private Model3D skirt = new Skirt();
	private Model3D skirt1 = new Skirt1();

  /**
   * Projects body's position and places mNumber there. Y is flipped against the view height and
   * raised 350 px, and the number shows body's hit points truncated to an int.
   */
  private void drawPos(GL10 gl){

      	    float ratio = getRatio();

      		Vector4D v1 = new Vector4D(body._pos._x, body._pos._y,
  	                body._pos._z, 1.0f);

          int viewPort[] = new int[4];
          viewPort[0] = 0;
          viewPort[1] = 0;
          viewPort[2] = this._width;
          viewPort[3] = this._height;

          Vector2D vec2 = Model3D.getScreenPos(gl, v1, viewPort);
          mNumber._pos._x = vec2._x;
          mNumber._pos._y = (this._height - vec2._y) + 350;

          mNumber.draw(gl, (int)body.getHp(), ratio);

  }
  // for 2D.
  private float getRatio() {
		// Scales 2D drawing to a 1024 px reference height; for example, a height of 512 gives 0.5.
		int h = this._height;
		float ratio = h / 1024.0f;
		return ratio;
	}

	@Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		// Saved for the viewport arrays in touchObj and drawPos and for getRatio.
		_width = w;
		_height = h;

		float ratio = (float) w / h;

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Uses a 40 degree vertical field of view with the near plane at 10 and the far plane at
		// 1,000,000. For example, 1920x1080 gives an aspect ratio of about 1.78.
		GLU.gluPerspective(gl, 40.0f, ratio, 10, 1000000);

	}

	@Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // setTextur and the runnable in setTextur1 use this stored gl, so it has to be set before
      // the setTextur call below.
      this.gl = gl;
      this.config = config;
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
	    gl.glDisable(GL10.GL_DITHER);
		 gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
	    gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);
        setTextur();
	}

	/**
	 * actionDown sets this to 0, 1 or 15, and enemyMove uses it to choose which parts to draw.
	 */
	int pose = 0;

	/**
	 * Values 1 to 7 pick a skirt texture in setTextur1 and let enemyMove draw a skirt; 0 hides it.
	 */
	int huku = 1;

	/**
	 * Together with pansto (0 to 4), picks one of the body textures in setTextur1.
	 */
	int shitagi = 5;

	//0or1
	int pansto = 1;

	int bura = 1;

	int iner = 0;


	/**
	 * Loads a fixed set of textures for every model, whatever shitagi, pansto and huku hold, and
	 * sets the glyph width for the hit-point number.
	 */
	public void setTextur(){

		 gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		 gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		 dai.setTexture(gl, _context.getResources(), R.drawable.dai);

    	 room.setTexture(gl, _context.getResources(), R.drawable.white_room);

    	 roomrunner.setTexture(gl, _context.getResources(), R.drawable.roomrunner);

    	 skirt.setTexture(gl, _context.getResources(), R.drawable.sutu5);
    	 skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu5);

 		body.setTexture(gl, _context.getResources(), R.drawable.womana6);

 		body1.setTexture(gl, _context.getResources(), R.drawable.womana6);

         kao.setTexture(gl, _context.getResources(), R.drawable.kao3);

         kage.setTexture(gl, _context.getResources(), R.drawable.kage);


         mNumber.setTexture(gl, _context.getResources(), R.drawable.numbers);
     	mNumber._texWidth = 25;
     	mNumber._width = 25;


	}

	/**
	 * Called from actionDown on the UI thread, so the uploads are queued to the GL thread. The
	 * runnable reads shitagi, pansto and huku when it runs, not when it is queued. A combination
	 * with no matching branch leaves that texture as it was.
	 */
	public void setTextur1(){

		System.gc();
		 // textures must be loaded on the GL thread
		 mGLSurfaceView.queueEvent(new Runnable() {
	            @Override
	            public void run() {

	            	if(shitagi ==0&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman);
	            	if(shitagi ==1&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman1);
	            	if(shitagi ==2&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman2);
	            	if(shitagi ==3&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman3);

	            	if(shitagi ==4&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman4);
	            	if(shitagi ==5&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman5);
	            	if(shitagi ==6&& pansto==0) body1.setTexture(gl, _context.getResources(), R.drawable.woman6);

		            if(shitagi ==0&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana);
		            if(shitagi ==1&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana1);
		            if(shitagi ==2&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana2);
		            if(shitagi ==3&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana3);

		            if(shitagi ==4&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana4);
		            if(shitagi ==5&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana5);
		            if(shitagi ==6&& pansto==1) body1.setTexture(gl, _context.getResources(), R.drawable.womana6);

		            if(shitagi ==0&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb);
		            if(shitagi ==1&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb1);
		            if(shitagi ==2&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb2);
		            if(shitagi ==3&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb3);

		            if(shitagi ==4&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb4);
		            if(shitagi ==5&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb5);
		            if(shitagi ==6&& pansto==2) body1.setTexture(gl, _context.getResources(), R.drawable.womanb6);

		            if(shitagi ==0&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc);
		            if(shitagi ==1&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc1);
		            if(shitagi ==2&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc2);
		            if(shitagi ==3&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc3);

		            if(shitagi ==4&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc4);
		            if(shitagi ==5&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc5);
		            if(shitagi ==6&& pansto==3) body1.setTexture(gl, _context.getResources(), R.drawable.womanc6);

		            if(shitagi ==0&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand);
		            if(shitagi ==1&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand1);
		            if(shitagi ==2&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand2);
		            if(shitagi ==3&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand3);

		            if(shitagi ==4&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand4);
		            if(shitagi ==5&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand5);
		            if(shitagi ==6&& pansto==4) body1.setTexture(gl, _context.getResources(), R.drawable.womand6);


		            if(shitagi ==0&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman);
	            	if(shitagi ==1&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman1);
	            	if(shitagi ==2&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman2);
	            	if(shitagi ==3&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman3);

	            	if(shitagi ==4&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman4);
	            	if(shitagi ==5&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman5);
	            	if(shitagi ==6&& pansto==0) body.setTexture(gl, _context.getResources(), R.drawable.woman6);

		            if(shitagi ==0&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana);
		            if(shitagi ==1&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana1);
		            if(shitagi ==2&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana2);
		            if(shitagi ==3&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana3);

		            if(shitagi ==4&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana4);
		            if(shitagi ==5&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana5);
		            if(shitagi ==6&& pansto==1) body.setTexture(gl, _context.getResources(), R.drawable.womana6);

		            if(shitagi ==0&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb);
		            if(shitagi ==1&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb1);
		            if(shitagi ==2&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb2);
		            if(shitagi ==3&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb3);

		            if(shitagi ==4&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb4);
		            if(shitagi ==5&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb5);
		            if(shitagi ==6&& pansto==2) body.setTexture(gl, _context.getResources(), R.drawable.womanb6);

		            if(shitagi ==0&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc);
		            if(shitagi ==1&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc1);
		            if(shitagi ==2&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc2);
		            if(shitagi ==3&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc3);

		            if(shitagi ==4&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc4);
		            if(shitagi ==5&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc5);
		            if(shitagi ==6&& pansto==3) body.setTexture(gl, _context.getResources(), R.drawable.womanc6);

		            if(shitagi ==0&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand);
		            if(shitagi ==1&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand1);
		            if(shitagi ==2&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand2);
		            if(shitagi ==3&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand3);

		            if(shitagi ==4&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand4);
		            if(shitagi ==5&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand5);
		            if(shitagi ==6&& pansto==4) body.setTexture(gl, _context.getResources(), R.drawable.womand6);


		            if(huku==1) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu);
		            if(huku==2) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu1);
		            if(huku==3) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu2);
		            if(huku==4) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu3);
		            if(huku==5) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu4);
		            if(huku==6) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu5);
		            if(huku==7) skirt.setTexture(gl, _context.getResources(), R.drawable.sutu6);


		            if(huku==1) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu);
		            if(huku==2) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu1);
		            if(huku==3) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu2);
		            if(huku==4) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu3);
		            if(huku==5) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu4);
		            if(huku==6) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu5);
		            if(huku==7) skirt1.setTexture(gl, _context.getResources(), R.drawable.sutu6);




	            }});

	}

	float screenX ;
	float screenY ;

	/**
	 * Stores the tap for touchObj, then moves panelView.screenState one step. The blocks test
	 * different states, and each writes a state none of the later blocks test, so at most one
	 * transition happens per call.
	 */
	public synchronized void actionDown(float x,float y) {

		screenX = x;
		screenY = y;
		mTouch = true;




		if(panelView.isTitleTouched(x, y)){
			if(panelView.getChangeTitleArea()!=null&&panelView.screenState==0){
				// Leaving the title moves kao in front of the camera and sets state 1.
				setPosition2();
				panelView.screenState=1;

			}
		}



		if(panelView.screenState==3||panelView.screenState==13||panelView.screenState==20||panelView.screenState==27){
			if(panelView.isPosePanelTouched(x, y)){
				panelView.screenState=6;
			}
			// Ends the whole process at once.
			if(panelView.isquitTouched(x, y)) System.exit(0);

			if(panelView.ischangeTexTouched(x, y)) panelView.screenState=7;

			if(panelView.ischangeShitagiTouched(x, y)) panelView.screenState=14;

			if(panelView.ischangePanstoTouched(x, y)) panelView.screenState=21;

		}

		if(panelView.screenState==22){
			// Each option stores its choice, queues the texture reload, and moves on to the
			// confirm state.
			if(panelView.ischangestocking0Touched(x, y)) {pansto = 0 ; setTextur1();panelView.screenState=23;}
			if(panelView.ischangestocking1Touched(x, y)) {pansto = 1 ; setTextur1();panelView.screenState=23;}
		}


		if(panelView.screenState==15){
			if(panelView.ischangeshitagi4Touched(x, y)) {shitagi = 4; setTextur1();panelView.screenState=16;}
			if(panelView.ischangeshitagi5Touched(x, y)) {shitagi = 5;setTextur1();panelView.screenState=16;}
		}

		if(panelView.screenState==8){
			if(panelView.ischangehuku0Touched(x, y)) {huku = 0;setTextur1();panelView.screenState=9;}

			if(panelView.ischangehuku6Touched(x, y)){
				huku = 6;
				setTextur1();

				panelView.screenState=9;
			}

		}

		if(panelView.screenState==5){
			if(panelView.ischangePose0Touched(x, y))  {

				pose = 0;

				panelView.screenState=4;

				// Only kage, body, kao and skirt are given the new animation; body1 and skirt1
				// follow kage's time through enemyMove.
				kage.nextAnimation(0);
		    	body.nextAnimation(0);
		    	kao.nextAnimation(0);
		    	skirt.nextAnimation(0);

			}
			if(panelView.ischangePose1Touched(x, y))  {

				pose = 1;

				panelView.screenState=4;

				kage.nextAnimation(1);
		    	body.nextAnimation(1);
		    	kao.nextAnimation(1);
		    	skirt.nextAnimation(1);

			}
			if(panelView.ischangePose15Touched(x, y))  {

				pose = 15;

				panelView.screenState=4;

				kage.nextAnimation(15);
		    	body.nextAnimation(15);
		    	kao.nextAnimation(15);
		    	skirt.nextAnimation(15);


			}



		}



	}

	/**
	 * Applies the drag only when it lies on cursor B; sx sets strafe and sy sets forward motion.
	 */
	public void actionMove1(float sx,float sy,float x,float y) {

		if(panelView.isCursorBTouched(x, y)){
			scrolX = sx;
			scrolZ = sy;
			}

	}

	/**
	 * Applies the drag only when it lies on the shot button; sy sets climb and sx sets kao's turn
	 * rate.
	 */
	public void actionMove2(float sx,float sy,float x,float y) {

		if(panelView.isShotBTouched(x, y)){
			scrolY = sy;
			rolY = sx;
			}

	}

	/**
	 * Zeroes every stick value, so movement and turning stop from the next frame.
	 */
	public void actionUp(float x,float y) {
		scrolX = 0;
	  	scrolZ = 0;
	  	scrolY = 0;
	  	rolY = 0;
	}

	/**
	 * Takes degrees; playerMove converts them to radians on every frame.
	 */
	public void setCameraYaw(float f)
	{
		mCameraYaw = f;
	}

	public void setCameraPitch(float f)
	{
		mCameraPitch = f;
	}

	public void setCameraRoll(float f)
	{
		mCameraRoll = f;
	}

}
