/*
 * Runs the boss-selection screen. init loads the select_boss atlas and picks the starting boss,
 * then puts three things on the UI layer: the boss frame, the three difficulty buttons, and the
 * confirm/back bar. Flings on the frame and the arrow buttons both step bossID through 1..BOSS_NUM
 * with wrap-around and record the direction in isRight. changeNextBoss then plays a slide
 * transition and rebuilds the counter, name image and difficulty row for the new boss. Confirming
 * applies the same unlock rules that draw the lock icons, stores the difficulty and boss mode, and
 * moves to plane selection.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.animation.GSimpleAnimation;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class GSelectBossScreen extends GScreen {
	private GBaseGroup baseGroup;
	private Group diffGroup;
	private Group nameImageGroup;
	private TextureAtlas selectBossAtlas;
	/**
	 * The 1-based boss currently on screen; bossID-1 indexes GData.bossAnimation and
	 * bossOffsetInfo.
	 */
	private int bossID=1;
	private float bossX=225;
	private float bossY=180;
	private GNumSprite bossSprite;
	/**
	 * Selected difficulty 0..2, equal to the button index in initRankDiffcult; it is reset to 0
	 * whenever the boss changes.
	 */
	private int diff;
	private final int BOSS_NUM=18;
	private GSimpleAnimation simpleAnimation;
 
	private byte isRight = 0;// 0表示未切换，-1表示切换到下一个，1表示切换到上一个
	private static String[] aniName={"g_5","stand1","stand1","stand1","g_2","stand1",
	                          "g_5","stand1","stand1","stand1","g_2","stand1",
	                          "g_5","stand1","stand1","stand1","g_2","stand1",
	                          "g_5","stand1","stand1","stand1","g_2","stand1",};
	
	/**
	 * Rows are read as bossOffsetInfo[bossID-1]. Column 1 is subtracted from bossY to place the
	 * boss vertically, and column 2 is its scale (plus 0.1 when first built). Only the first
	 * BOSS_NUM rows are reached.
	 */
	private float[][] bossOffsetInfo={{0,0,0.65f},{30,10,.8f},{40,20,.65f},{30,10, .8f},{30,-10, .8f},{30,20, .65f},
			{30, 10, .65f},{30, 10, .8f},{30, 0, .65f},{40, 30, .6f},{30, -10, .6f},{30, 20, .65f},{ 40, 0, .65f},{30, 20, .8f},
	        {40,-3, .65f}, {30, 10,.8f}, {30, -10, .8f}, {30, 20, .65f}, {30, -10, .65f}, {30, -10, .8f}, {30, 0, .65f},
		{40, 10, .6f},{30, -10, .6f},{30, 0, .65f}};

	private int[][] lockPos1={{73,0},{78,10},{95,0}};
	private int[][] lockPos={{62,0},{70,15},{70,0}};

	public GSelectBossScreen() {
		
	}

	/**
	 * @return the bossId
	 */
	public int getBossId() {
		// Returns the externally requested start boss, not bossID, so it does not follow swipes.
		return bossId;
	}

	/**
	 * @param bossId
	 *            the bossId to set
	 */
	public void setBossId(int bossId) {
		this.bossId = bossId;
	}

	/**
	 * A value of 0 means no boss was requested and loadRes falls back to the saved boss rank. It
	 * must be set before init to have any effect.
	 */
	private int bossId;

	@Override
	public void init() {
		// loadRes must run first, because every builder below reads selectBossAtlas and bossID.
		loadRes();
		initBossFrame(150);
		initRankDiffcult();
		initBaseGroup();
	}

	private void loadRes() {
		selectBossAtlas = GAssetsManager.getTextureAtlas("ui/select_boss.pack");
		bossID = bossId == 0 ? GPlayData.getBossRank() : bossId;
	}

	private void initBossFrame(float y) {
		Group g=new Group();
		
		Image i6 = new Image(selectBossAtlas.findRegion("6"));
		GUITools.setGroupPropety(g, i6);
		g.setY(y);
		g.addActor(i6);
		Image bottom=new Image(selectBossAtlas.findRegion("13"));
		bottom.setPosition(g.getWidth()/2-bottom.getWidth()/2, i6.getHeight()-100);
		g.addActor(bottom);
		GUITools.addButtonPaticle(bottom,"ui_bottom",g);
		
         	bossSprite=new GNumSprite(selectBossAtlas.findRegion("12"),bossID + "/" + BOSS_NUM, "/", -5, 4);
         bossSprite.setPosition(g.getWidth()/2, 360);
		// The animation name is the boss's entry in GData.bossAnimation with "_2" appended,
		// started on the "g_0" clip.
		simpleAnimation = new GSimpleAnimation(GData.bossAnimation[bossID-1]+"_2", "g_0");
		simpleAnimation.setScale(bossOffsetInfo[bossID-1][2]+.1f);
		simpleAnimation.setOrigin(simpleAnimation.getWidth()/2, simpleAnimation.getHeight()/2);
		// For boss 2 (offset 10) the first placement is 180 - 10 - 30 = 140.
		float by = bossY - bossOffsetInfo[bossID-1][1] - 30;
		simpleAnimation.setPosition(bossX,by);
		System.out.println("GSelectBossScreen.initBossFrame()::"+by);
		simpleAnimation.setTouchable(Touchable.disabled);
		g.addActor(simpleAnimation);
		g.addActor(bossSprite);
        g.addListener(new ActorGestureListener(){
        	
             @Override
            public void touchDown(InputEvent event, float x, float y, int pointer,
            		int button) {
            	super.touchDown(event, x, y, pointer, button);
            }
             
             @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
            		float deltaY) {
            	super.pan(event, x, y, deltaX, deltaY);
            }
             
             @Override
            public void fling(InputEvent event, float velocityX, float velocityY,
            		int button) {
                 // A right fling steps back, wrapping 1 to 18. A left fling steps forward,
                 // wrapping 18 to 1. Only bossID and isRight change here; the screen is updated in
                 // touchUp.
                 if (velocityX > 0) {// 右滑
               	    	bossID--;
                          bossID=bossID>0?bossID:BOSS_NUM;
	    			isRight = 1;
	    		} else if (velocityX < 0) {// 左滑
	    			bossID++; 
	    			bossID=bossID>BOSS_NUM?1:bossID;
	    			isRight = -1;
	    		}
            	super.fling(event, velocityX, velocityY, button);
            }

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// After a plain tap isRight is 0, so changeNextBoss changes nothing but the sound
				// still plays.
				changeNextBoss();//当改变boss
				 isRight =0;
				 GSound.playSound("select.ogg");
				
				super.touchUp(event, x, y, pointer, button);
			}
            
            
        });
		GStage.addToLayer(GLayer.ui, g);
		initNameImage();
	}
	
	
	private void initNameImage(){
		// The group is rebuilt on every boss switch, so the previous one is removed first to avoid
		// stacking.
		if(nameImageGroup!=null)
			nameImageGroup.remove();
		nameImageGroup = new Group();
		Image i5 = new Image(selectBossAtlas.findRegion("5"));
		GUITools.setGroupPropety(nameImageGroup, i5);
		i5.setPosition(nameImageGroup.getWidth() - i5.getWidth() - 18, -5);
		nameImageGroup.addActor(i5);
		nameImageGroup.setPosition(270, 110);
		
		Image flag=new Image(selectBossAtlas.findRegion("15"));
		Image imagen=null;
		// Bosses 13..18 reuse name regions n1..n6 with the flag shown in front; boss 14 uses "n2",
		// shifted right by the flag's width.
		if(bossID>12){
			imagen=new Image(selectBossAtlas.findRegion("n" + (bossID-12)));
			imagen.setX(flag.getWidth());
			flag.setVisible(true);
		}else{
			imagen=new Image(selectBossAtlas.findRegion("n" + bossID));
			flag.setVisible(false);
		}
		
		nameImageGroup.addActor(imagen);
		nameImageGroup.addActor(flag);
		GStage.addToLayer(GLayer.ui, nameImageGroup);
	}

	private void changeNextBoss() {
		// A new switch is applied only after the previous transition action has finished; one made
		// during it is undone, so bossID stays the boss shown.
		if(simpleAnimation.getActions().size > 0) {
			// Undoes the step already applied to bossID. Example: from boss 18, a left swipe sets
			// 1 with isRight -1, and (1 - 1 + 17) % 18 + 1 = 18. isRight is cleared so the block
			// below does nothing.
			bossID = (bossID + isRight + BOSS_NUM - 1) % BOSS_NUM + 1;
			isRight = 0;
		}
		if(simpleAnimation.getActions().size <=0)
		if (isRight != 0) {
			diff=0;
			simpleAnimation.addAction(isRight == -1 ? beforeAction():nextAction());
			
			simpleAnimation.changeAnimation(
					GData.bossAnimation[bossID - 1]+"_2",
					"g_0");
			bossSprite.setNum(bossID + "/" + BOSS_NUM);
			initNameImage();
			initRankDiffcult();
			// Saved so the next visit without a requested boss opens on this one.
			GPlayData.setBossRank(bossID);
			isRight = 0;
		}
	}

	private Action nextAction() {
		// Used for the previous boss: the current image slides out to the right while fading, then
		// moves to (bossX, by) while fading in. The particle effect follows at that spot.
		float by = bossY - bossOffsetInfo[bossID-1][1];
		Action moveOut = Actions.moveBy(500, 0, .2f);
		Action fadeOut = Actions.fadeOut(.2f);
		Action jump = Actions.moveBy(-1000, 0);
		Action outParallel = Actions.parallel(moveOut, fadeOut);
		Action out = Actions.sequence(outParallel, jump);
		Action moveIn = Actions.moveTo(bossX, by, .2f);
		Action jumpIn = Actions.sequence(jump, moveIn);
		Action fadeIn = Actions.fadeIn(.2f);
		Action in = Actions.parallel(jumpIn, fadeIn);
		return Actions.sequence(out, jump, in,
				GUITools.getAction(GScene.getParticleSystem("ui_boss_show"),
						bossX, by, simpleAnimation.getParent(), 0));
	}

	private Action beforeAction() {
		// Target height ignores the extra 30 used at construction; boss 3 (offset 20) lands at 180
		// - 20 = 160.
		float by = bossY - bossOffsetInfo[bossID-1][1];
		System.out.println("GSelectBossScreen.initBossFrame()::"+by);
		// Example on x: 225 slides to -275, jumps to 725, then moves back to 225, so the next boss
		// enters from the right.
		Action moveOut = Actions.moveBy(-500, 0, .2f);
		Action fadeOut = Actions.fadeOut(.2f);
		Action out = Actions.parallel(moveOut, fadeOut);
		Action jump = Actions.moveBy(1000, 0);
		Action moveIn = Actions.moveTo(bossX, by, .2f);
		Action fadeIn = Actions.fadeIn(.2f);
		Action in = Actions.parallel(moveIn, fadeIn);
		return Actions.sequence(out, jump, in,
				GUITools.getAction(GScene.getParticleSystem("ui_boss_show"),
						bossX, by, simpleAnimation.getParent(), 0));
	}

	private void initBaseGroup() {
		baseGroup = new GBaseGroup(this, selectBossAtlas.findRegion("1"),
				null, true, new GBaseGroup.ButtonListener() {

					@Override
					public void sure() {
						// Integer division: with rank 7, bosses above 3 stay closed until
						// achievement 3 is completed.
						if (!GAchieveData.getData(3)
								.isCompleted()
								&& bossID > GPlayData.getRank() / 2) {

							GUITools.addToast("暂未开启！");
							return;
						} else if (diff > GPlayData.getBossDiff(bossID - 1)) {
							GUITools.addToast("暂未开启！");
						} else {
							// Difficulty and boss mode are stored on GMap before switching, for
							// the plane-selection screen that follows.
							GMap.setDifficult((byte) diff);
							GMap.setGameMode(GMap.MODE_BOSS);
							setScreen(GMain.selectPlaneScreen());
						}
					}
					

					@Override
					public void back() {
						setScreen(GMain.menuScreen());

					}
				}, true);
		baseGroup.initMoney(-.8f, 0, 350, -150);
		GStage.addToLayer(GLayer.ui, baseGroup);
		baseGroup.addMovebutton(300, new GBaseGroup.arrowListener(){

			@Override
			public void right() {
				bossID++; 
    			bossID=bossID>BOSS_NUM?1:bossID;
    			isRight = -1;
				changeNextBoss();
			}

			@Override
			public void left() {
				bossID--; 
    			bossID=bossID<=0?BOSS_NUM:bossID;
    			isRight = 1;
				changeNextBoss();
				
			}
			
		});
	}

	
	

	@Override
	public void run() {

	}

	private void initRankDiffcult() {
		if (diffGroup != null)
			diffGroup.remove();
		diffGroup = new Group();
		// Like the name image, the row is removed and rebuilt rather than updated, so the
		// highlight and locks always match diff and bossID.
		diffGroup.setY(GMain.screenHeight - 220);
		for (int i = 0; i < 3; i++) {
			String str = null;

			// The chosen difficulty uses the "-2" region variant; for example diff 1 shows "8-2"
			// beside "7" and "9".
			if (i != diff)
				str = (i + 7) + "";
			else
				str = (i + 7) + "-2";

			// Button centres fall at x = 75, 235 and 395.
			int x = 160 * i + 75;
			int y = 20;
			final int index = i;
			Image img = new Image(
					selectBossAtlas.findRegion(str));
			img.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					diff = index;
					// Rebuilding replaces the whole row, including the image that was clicked, so
					// the highlight moves to the new choice.
					initRankDiffcult();
					GSound.playSound("sure.ogg");
					super.clicked(event, x, y);
				}
			});
			img.setPosition(x - img.getWidth() / 2, y - img.getHeight() / 2);
			diffGroup.addActor(img);

			// 未开启的Boss或未解锁的难度显示锁
			if (!GAchieveData.getData(3)
					.isCompleted() && bossID > GPlayData.getRank() / 2) {
				Image lock = new Image(selectBossAtlas.findRegion("14"));
				lock.setPosition(x - lock.getWidth() / 2, y - lock.getHeight()
						/ 2);
				lock.setTouchable(Touchable.disabled);
				diffGroup.addActor(lock);
				img.setColor(Color.DARK_GRAY);
			} else if (i > GPlayData.getBossDiff(bossID - 1)) {
				Image lock = new Image(selectBossAtlas.findRegion("14"));
				lock.setPosition(x - lock.getWidth() / 2, y - lock.getHeight()
						/ 2);
				diffGroup.addActor(lock);
				img.setColor(Color.DARK_GRAY);
			}

		}

		GStage.addToLayer(GLayer.ui, diffGroup);
	}

	@Override
	public void dispose() {
		// Releases the bar's resources and unloads the atlas that loadRes took.
		baseGroup.dispose();
		GAssetsManager.unloadTextureAtlas("ui/select_boss.pack");
	}

}
