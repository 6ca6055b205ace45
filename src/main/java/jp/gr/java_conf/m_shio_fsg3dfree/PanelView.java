/*
 * Draws an on-screen control overlay and a set of full-screen menu panels, and answers touch hit
 * tests against the same rectangles. Each onDraw rebuilds every rectangle from width, height, the
 * cursor base point and the scroll offset, hands it to the matching drawable as bounds, draws the
 * fixed buttons, and then lets screenState choose at most one full-screen panel, stepping that
 * state forward or back as it goes. The hit-test methods only read the rectangles of the last
 * frame, so they need onDraw to have run at least once. Other classes in the package can read and
 * write the package-visible fields directly.
 */
package jp.gr.java_conf.m_shio_fsg3dfree;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * A View whose drawing and hit geometry both come from onDraw, so any change to the fields takes
 * effect only on the next redraw.
 */
public class PanelView extends View {
	/**
	 * Base point of the cursor button; onDraw spans it from -40 to +80 on each axis, so the
	 * defaults with no scroll give (30,330)-(150,450), inside the fixed cursor space
	 * (0,300)-(180,480).
	 */
	int buttonX=70;//カーソルボタンの初期位置
	int buttonY=370;
	/**
	 * Resting values are 0 title, 5 pose panel, 8 outer, 15 inner and 22 stocking; the other
	 * values are stepped once per onDraw toward a resting value or out of every panel range.
	 */
	int screenState=0;//画面の表示状態
	/**
	 * Added to the cursor rectangle after an int cast that truncates toward zero, so 12.7 moves it
	 * 12 px and -3.9 moves it -3 px.
	 */
	float scrolX=0;//カーソルのスクロールサイズ
	float scrolY=0;
	float mHp=580;//体力
	/**
	 * Both start at 0, and while they are 0 every proportional rectangle is empty, so its hit test
	 * returns false.
	 */
	int width=0;//画面の横幅
	int height=0;//画面の高さ

	/**
	 * These stay null until the first onDraw assigns them, so calling a hit-test method before
	 * then throws NullPointerException.
	 */
	private Rect quitArea;//ボタンとして反応する領域
	private Rect shotBTouchableArea;
	private Rect cursorSTouchableArea;
	private Rect cursorBTouchableArea;

	private Rect changeTexArea;
	private Rect changeShitagiArea;
	private Rect changePanstoArea;
	
	private Rect selectposeArea;
	
	private Rect changeTitleArea;
	private Rect changePosePanelArea;
	
	private Rect selectouterArea;
	private Rect selectinnerArea;
	private Rect selectstockingArea;

	private Rect pose0Area;
	private Rect pose1Area;
	private Rect pose2Area;
	private Rect pose3Area;
	private Rect pose4Area;
	private Rect pose5Area;
	private Rect pose6Area;
	private Rect pose7Area;
	private Rect pose8Area;
	private Rect pose9Area;
	private Rect pose10Area;
	private Rect pose11Area;
	private Rect pose12Area;
	private Rect pose13Area;
	private Rect pose14Area;
	private Rect pose15Area;
	private Rect pose16Area;
	private Rect pose17Area;
	private Rect pose18Area;
	private Rect pose19Area;
	
	private Rect huku0Area;
	private Rect huku1Area;
	private Rect huku2Area;
	private Rect huku3Area;
	private Rect huku4Area;
	private Rect huku5Area;
	private Rect huku6Area;
	private Rect huku7Area;
	
	private Rect inner0Area;
	private Rect inner1Area;
	private Rect inner2Area;
	private Rect inner3Area;
	private Rect inner4Area;
	private Rect inner5Area;
	private Rect inner6Area;
	
	private Rect stocking0Area;
	private Rect stocking1Area;
	private Rect stocking2Area;
	private Rect stocking3Area;
	private Rect stocking4Area;

	/**
	 * Field initializers run after the View constructor has returned, so getResources() is usable
	 * here, and every bitmap is decoded once for each new PanelView.
	 */
	private BitmapDrawable quitbutton=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.quit));//終了ボタンのデータ
	private BitmapDrawable shotButton=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shotbutton));//ショットボタンのデータ
	private BitmapDrawable cursorButton=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.cursorbutton));//カーソルボタンのデータ
	private BitmapDrawable cursorSpace=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.cursorspace));//カーソルの当たり判定部分のデータ

	private BitmapDrawable changePose=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.changepose));//着せ替えボタンのデータ(表示領域は未設定)

	private BitmapDrawable changeTex=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.outer));//通常時に表示された衣装選択部分の画像
	private BitmapDrawable changeShitagi=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.inner));
	private BitmapDrawable changePansto=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.stocking));

	private BitmapDrawable selectpose=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.selectpose));//ポーズ選択時のモード切り替えの画像
	private BitmapDrawable selectouter=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.selectouter));//衣装選択時のモード切り替えの画像
	private BitmapDrawable selectinner=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.selectinner));
	private BitmapDrawable selectstocking=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.selectstocking));
	
	private BitmapDrawable titlePanel=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.title));//タイトル画面の表示

	private BitmapDrawable changePosePanel=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.pose));//着せ替えの際に表示される背景画像

	//各選択肢の画像、すべて同じ画像を使用している
	private BitmapDrawable pose0=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	/**
	 * decodeResource is called once per field, so each option holds its own decoded bitmap; onDraw
	 * gives them bounds but never draws them, and only their rectangles are used, as touch
	 * regions.
	 */
	private BitmapDrawable pose1=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose2=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose3=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose4=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose5=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose6=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose7=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose8=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose9=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose10=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose11=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose12=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose13=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose14=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose15=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose16=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose17=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose18=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable pose19=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));

	private BitmapDrawable huku0=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku1=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku2=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku3=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku4=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku5=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku6=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable huku7=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));

	private BitmapDrawable inner0=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner1=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner2=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner3=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner4=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner5=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable inner6=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));

	private BitmapDrawable stocking0=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable stocking1=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable stocking2=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable stocking3=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));
	private BitmapDrawable stocking4=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.osuwari));

	
	
	/**
	 * Only the shot and cursor buttons get anti-aliasing; every other drawable keeps its default
	 * filtering.
	 */
	public PanelView(Context context) {
		super(context);
		//画像をアンチエイリアス処理かけて表示
		shotButton.setAntiAlias(true);
		cursorButton.setAntiAlias(true);
    }

	//各種表示要素のセッター
	public void setHp(float hp){
		mHp=hp;
	}
	/**
	 * Does not trigger a redraw; the cursor button moves only when onDraw next runs.
	 */
	public void setScrol(float scx,float scy){
		scrolX = scx;
		scrolY = scy;
	}
	
	/**
	 * Every rectangle is rebuilt on each call, so after a change to width, height, buttonX/buttonY
	 * or the scroll, the next frame's layout and hit tests both follow it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		//終了ボタンの領域と表示処理
		quitArea = new Rect((int)(width*0.85),(int)(height*0.0),width,(int)(height*0.1));
		// The top-right corner of the view: for a 1000x600 view quitArea is (850,0)-(1000,60).
		quitbutton.setBounds(quitArea);

		shotBTouchableArea = new Rect((int)(width*0.3),(int)(height*0.1),width,height);
		// The shot area starts at the very y where quitArea ends, and Rect excludes the bottom
		// edge, so the two never both match. shotButton is not drawn below; this rectangle serves
		// isShotBTouched.
		shotButton.setBounds(shotBTouchableArea);

		cursorBTouchableArea = new Rect(buttonX-40+(int)scrolX , buttonY-40+(int)scrolY ,buttonX+80+(int)scrolX ,buttonY+80+(int)scrolY);
		// Unlike the cursor space, this box follows the scroll: with scroll (20,-10) and the
		// default base point it becomes (50,320)-(170,440).
		cursorButton.setBounds(cursorBTouchableArea);

		cursorSTouchableArea = new Rect(0 ,300 ,180 ,480);
		// Fixed pixel coordinates that ignore the view size; this is the rectangle
		// isCursorBTouched tests.
		cursorSpace.setBounds(cursorSTouchableArea);
		
		changeTexArea = new Rect(10,10,100,40);
		// Four 90x30 tabs in a row along the top-left in fixed pixels: x 10-100, 110-200, 210-300
		// and 310-400, with 10 px gaps that match none.
		changeTex.setBounds(changeTexArea);
		changeShitagiArea = new Rect(110,10,200,40);
		changeShitagi.setBounds(changeShitagiArea);
		changePanstoArea = new Rect(210,10,300,40);
		changePansto.setBounds(changePanstoArea);
		selectposeArea = new Rect(310,10,400,40);
		selectpose.setBounds(selectposeArea);
		
		changeTitleArea = new Rect(0,0,width,height);
		// Reassigned on every frame, so a rectangle passed to setChangeTitleArea lasts only until
		// the next onDraw.
		titlePanel.setBounds(changeTitleArea);

		changePosePanelArea = new Rect(0,0,width,height);
		changePosePanel.setBounds(changePosePanelArea);
		
		selectouterArea = new Rect(0,0,width,height);
		selectouter.setBounds(selectouterArea);
		
		selectinnerArea = new Rect(0,0,width,height);
		selectinner.setBounds(selectinnerArea);
		
		selectstockingArea = new Rect(0,0,width,height);
		selectstocking.setBounds(selectstockingArea);
		
		// Pose regions are scattered fractions of the view; for 1000x600, pose0Area is
		// (70,60)-(150,300).
		pose0Area = new Rect((int)(width*0.07),(int)(height*0.1),(int)(width*0.15),(int)(height*0.5));
		pose0.setBounds(pose0Area);
		pose1Area = new Rect((int)(width*0.17),(int)(height*0.0),(int)(width*0.25),(int)(height*0.4));
		pose1.setBounds(pose1Area);
		pose2Area = new Rect((int)(width*0.3),(int)(height*0.0),(int)(width*0.38),(int)(height*0.3));
		pose2.setBounds(pose2Area);
		pose3Area = new Rect((int)(width*0.43),(int)(height*0.0),(int)(width*0.5),(int)(height*0.3));
		pose3.setBounds(pose3Area);
		pose4Area = new Rect((int)(width*0.55),(int)(height*0.0),(int)(width*0.65),(int)(height*0.3));
		pose4.setBounds(pose4Area);
		pose5Area = new Rect((int)(width*0.65),(int)(height*0.05),(int)(width*0.75),(int)(height*0.25));
		pose5.setBounds(pose5Area);
		pose6Area = new Rect((int)(width*0.77),(int)(height*0.15),(int)(width*0.87),(int)(height*0.35));
		pose6.setBounds(pose6Area);
		pose7Area = new Rect((int)(width*0.8),(int)(height*0.35),(int)(width*1.0),(int)(height*0.55));
		pose7.setBounds(pose7Area);
		pose8Area = new Rect((int)(width*0.0),(int)(height*0.5),(int)(width*0.2),(int)(height*0.7));
		pose8.setBounds(pose8Area);
		pose9Area = new Rect((int)(width*0.15),(int)(height*0.7),(int)(width*0.3),(int)(height*0.85));
		pose9.setBounds(pose9Area);
		pose10Area = new Rect((int)(width*0.3),(int)(height*0.75),(int)(width*0.4),(int)(height*0.9));
		pose10.setBounds(pose10Area);
		pose11Area = new Rect((int)(width*0.45),(int)(height*0.8),(int)(width*0.55),(int)(height*0.9));
		pose11.setBounds(pose11Area);
		pose12Area = new Rect((int)(width*0.55),(int)(height*0.75),(int)(width*0.7),(int)(height*0.9));
		pose12.setBounds(pose12Area);
		pose13Area = new Rect((int)(width*0.7),(int)(height*0.6),(int)(width*0.8),(int)(height*1.0));
		pose13.setBounds(pose13Area);
		pose14Area = new Rect((int)(width*0.8),(int)(height*0.6),(int)(width*0.9),(int)(height*1.0));
		pose14.setBounds(pose14Area);
		pose15Area = new Rect((int)(width*0.57),(int)(height*0.35),(int)(width*0.65),(int)(height*0.72));
		pose15.setBounds(pose15Area);
		pose16Area = new Rect((int)(width*0.45),(int)(height*0.35),(int)(width*0.55),(int)(height*0.72));
		pose16.setBounds(pose16Area);
		pose17Area = new Rect((int)(width*0.2),(int)(height*0.48),(int)(width*0.32),(int)(height*0.62));
		pose17.setBounds(pose17Area);
		pose18Area = new Rect((int)(width*0.33),(int)(height*0.4),(int)(width*0.45),(int)(height*0.6));
		pose18.setBounds(pose18Area);
		pose19Area = new Rect((int)(width*0.65),(int)(height*0.4),(int)(width*0.8),(int)(height*0.57));
		pose19.setBounds(pose19Area);

		
		// Columns about 11-12% wide from 4% to 96% of the width, in the bottom half for even
		// indexes and the top half for odd ones, so neighbours share an x edge but not a y range.
		huku0Area = new Rect((int)(width*0.04),(int)(height*0.5),(int)(width*0.16),(int)(height*1.0));
		huku0.setBounds(huku0Area);
		huku1Area = new Rect((int)(width*0.16),(int)(height*0.0),(int)(width*0.27),(int)(height*0.5));
		huku1.setBounds(huku1Area);
		huku2Area = new Rect((int)(width*0.27),(int)(height*0.5),(int)(width*0.38),(int)(height*1.0));
		huku2.setBounds(huku2Area);
		huku3Area = new Rect((int)(width*0.38),(int)(height*0.0),(int)(width*0.5),(int)(height*0.5));
		huku3.setBounds(huku3Area);
		huku4Area = new Rect((int)(width*0.5),(int)(height*0.5),(int)(width*0.62),(int)(height*1.0));
		huku4.setBounds(huku4Area);
		huku5Area = new Rect((int)(width*0.62),(int)(height*0.0),(int)(width*0.73),(int)(height*0.5));
		huku5.setBounds(huku5Area);
		huku6Area = new Rect((int)(width*0.73),(int)(height*0.5),(int)(width*0.84),(int)(height*1.0));
		huku6.setBounds(huku6Area);
		huku7Area = new Rect((int)(width*0.84),(int)(height*0.0),(int)(width*0.96),(int)(height*0.5));
		huku7.setBounds(huku7Area);

		// The same zigzag from 10% to 90% of the width, but even indexes take the top half and odd
		// ones the bottom half.
		inner0Area = new Rect((int)(width*0.1),(int)(height*0.0),(int)(width*0.22),(int)(height*0.5));
		inner0.setBounds(inner0Area);
		inner1Area = new Rect((int)(width*0.22),(int)(height*0.5),(int)(width*0.33),(int)(height*1.0));
		inner1.setBounds(inner1Area);
		inner2Area = new Rect((int)(width*0.33),(int)(height*0.0),(int)(width*0.44),(int)(height*0.5));
		inner2.setBounds(inner2Area);
		inner3Area = new Rect((int)(width*0.44),(int)(height*0.5),(int)(width*0.56),(int)(height*1.0));
		inner3.setBounds(inner3Area);
		inner4Area = new Rect((int)(width*0.56),(int)(height*0.0),(int)(width*0.67),(int)(height*0.5));
		inner4.setBounds(inner4Area);
		inner5Area = new Rect((int)(width*0.67),(int)(height*0.5),(int)(width*0.78),(int)(height*1.0));
		inner5.setBounds(inner5Area);
		inner6Area = new Rect((int)(width*0.78),(int)(height*0.0),(int)(width*0.9),(int)(height*0.5));
		inner6.setBounds(inner6Area);

		// Five tall columns spanning 5% to 95% of the height, with gaps between them that match no
		// region.
		stocking0Area = new Rect((int)(width*0.06),(int)(height*0.05),(int)(width*0.19),(int)(height*0.95));
		stocking0.setBounds(stocking0Area);
		stocking1Area = new Rect((int)(width*0.24),(int)(height*0.05),(int)(width*0.38),(int)(height*0.95));
		stocking1.setBounds(stocking1Area);
		stocking2Area = new Rect((int)(width*0.44),(int)(height*0.05),(int)(width*0.56),(int)(height*0.95));
		stocking2.setBounds(stocking2Area);
		stocking3Area = new Rect((int)(width*0.63),(int)(height*0.05),(int)(width*0.76),(int)(height*0.95));
		stocking3.setBounds(stocking3Area);
		stocking4Area = new Rect((int)(width*0.81),(int)(height*0.05),(int)(width*0.94),(int)(height*0.95));
		stocking4.setBounds(stocking4Area);
		

		// The buttons are drawn before any full-screen panel, so a panel drawn below covers them
		// on that frame.
		quitbutton.draw(canvas);
		cursorButton.draw(canvas);
		cursorSpace.draw(canvas);
		changePose.draw(canvas);

		changeTex.draw(canvas);
		changeShitagi.draw(canvas);
		changePansto.draw(canvas);
		
		selectpose.draw(canvas);
		
		//screenStateの値に応じて状態を進め、対応するパネルを表示する処理
		if(screenState>=23 && screenState<=26){
			++screenState;
		}
		if(screenState==21){
			++screenState;
		}
		// The values a block can produce never fall into a later block's range (22-27, 15-20,
		// 8-13, 3 or 5, 2-3), so a value moves at most one step per frame and only one panel is
		// drawn.
		if(screenState>=21 && screenState<=26){
			selectstocking.draw(canvas);
		}
		
		// Same pattern as the stocking block: 14 rests at 15, and 16 to 19 walk up to 20, where
		// nothing is drawn.
		if(screenState>=16 && screenState<=19){
			++screenState;
		}
		if(screenState==14){
			++screenState;
		}
		if(screenState>=14 && screenState<=19){
			selectinner.draw(canvas);
		}
		
		// 7 rests at 8, and 9 to 12 walk up to 13, which shows no panel.
		if(screenState>=9 && screenState<=12){
			++screenState;
		}
		if(screenState==7){
			++screenState;
		}
		if(screenState>=7 && screenState<=12){
			selectouter.draw(canvas);
		}
		
		// Single-value ranges: 4 drops to 3, which lies outside both the pose range and the title
		// range, so nothing is shown, while 6 drops to 5 and rests there with the pose panel.
		if(screenState>=4 && screenState<=4){
			--screenState;
		}
		if(screenState>=6 && screenState<=6){
			--screenState;
		}
		if(screenState>=4 && screenState<=6){
			changePosePanel.draw(canvas);
		}
		
		// 0 rests with the title drawn. 1 becomes 2 and still shows the title for that frame; 2
		// becomes 3 and shows nothing.
		if(screenState>=1 && screenState<=2){
			++screenState;
		}
		if(screenState>=0 && screenState<=2){
			titlePanel.draw(canvas);
		}
		

	}

    //タッチされたスクリーン座標を受けて処理、各領域がタッチされたか判定
	public boolean isCursorBTouched(float x, float y){
    	// Tests the fixed cursor space, not the moving button box, so any touch in
    	// (0,300)-(180,480) counts. Coordinates are truncated, and Rect.contains includes left/top
    	// but excludes right/bottom: x=179.9 hits and x=180 misses.
    	return cursorSTouchableArea.contains((int)x, (int)y);
	}

	public boolean isShotBTouched(float x, float y){
    	// Uses the size of the last frame; after a resize it is stale until onDraw runs again.
    	return shotBTouchableArea.contains((int)x, (int)y);
	}

	public boolean ischangeTexTouched(float x, float y){
    	// The tab tests use fixed pixels, so they match the same spots whatever the view size.
    	return changeTexArea.contains((int)x, (int)y);
	}
	public boolean ischangeShitagiTouched(float x, float y){
    	return changeShitagiArea.contains((int)x, (int)y);
	}
	public boolean ischangePanstoTouched(float x, float y){
    	return changePanstoArea.contains((int)x, (int)y);
	}
	public boolean isPosePanelTouched(float x, float y){
    	return selectposeArea.contains((int)x, (int)y);
	}
	
	public boolean isTitleTouched(float x, float y){
    	// True for any point inside the view once width and height are nonzero, and never true
    	// while they are 0.
    	return changeTitleArea.contains((int)x, (int)y);
	}

	public boolean ischangePose0Touched(float x, float y){
    	// The pose, outer, inner and stocking tests return true whatever screenState is; callers
    	// must check which panel is showing.
    	return pose0Area.contains((int)x, (int)y);
	}
	public boolean ischangePose1Touched(float x, float y){
    	return pose1Area.contains((int)x, (int)y);
	}
	public boolean ischangePose15Touched(float x, float y){
    	return pose15Area.contains((int)x, (int)y);
	}

	public boolean ischangehuku0Touched(float x, float y){
    	return huku0Area.contains((int)x, (int)y);
	}
	public boolean ischangehuku6Touched(float x, float y){
    	return huku6Area.contains((int)x, (int)y);
	}

	public boolean ischangeshitagi4Touched(float x, float y){
    	return inner4Area.contains((int)x, (int)y);
	}
	public boolean ischangeshitagi5Touched(float x, float y){
    	return inner5Area.contains((int)x, (int)y);
	}

	public boolean ischangestocking0Touched(float x, float y){
    	return stocking0Area.contains((int)x, (int)y);
	}
	public boolean ischangestocking1Touched(float x, float y){
    	return stocking1Area.contains((int)x, (int)y);
	}
	
	public boolean isquitTouched(float x, float y){
    	// For a 1000x600 view, (999,59) hits and (1000,0) or (900,60) miss, because the right and
    	// bottom edges are excluded.
    	return quitArea.contains((int)x, (int)y);
	}
	
	public Rect getChangeTitleArea() {
		// Returns the same Rect object onDraw last created; a caller that keeps it will not see
		// later resizes.
		return changeTitleArea;
	}

	public void setChangeTitleArea(Rect changeTitleArea) {
		// Overwritten by onDraw on the next frame.
		this.changeTitleArea = changeTitleArea;
	}

}
