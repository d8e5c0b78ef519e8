/*
 * Builds the modal purchase and revive dialogs as scene2d groups, each popping in from scale 0 on
 * the top layer behind a dark full-screen rectangle. freeLife returns a revive offer that restores
 * two lives and the player's plane, and the caller adds it to the stage. initSupply picks its
 * background, title, content, price and button images by pay index and by the static GMessage
 * flags. Confirming hands the index to GMessage.send, or pays in crystals for index 19.
 * initPurchasePlane sells planes for crystals through sendSuccess. The static timeNumber and
 * cancelButton are shared with getCountAction, so a countdown always drives the dialog that
 * initSupply built last.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class ConfirmSupply {
	
	/**
	 * True only on the LianTong channel flag and only for pay index 4 or 13.
	 */
	private static boolean checkLtReborn(int index){
		return GMessage.isLianTong && (index == 4 || index == 13);
	}
	
	/**
	 * Matches pay indices 4, 13, 14, 15 and 16, with no channel check.
	 */
	private static boolean checkLtConfrm(int index){
		return (index == 16 || index == 4
				|| index == 14 || index == 15
				|| index == 13);
	}
	
	/**
	 * The returned group is not added to the stage here; the caller must attach it.
	 */
	public static Group freeLife(){
		boolean isfirst;
		// The first revive (rebonLife of 1) shows the "reborn1" artwork; any other count shows
		// "reborn". The confirm handler increments rebonLife, so later revives switch art.
		if(GPlayData.rebonLife==1){
			isfirst=true;
		}else {
			isfirst=false;
		}
		
		final Group lifeGroup=new Group();
		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
		final Image bgImage = new Image(supplyAtlas.findRegion("002"));
		GUITools.setGroupPropety(lifeGroup, bgImage);
		GShapeSprite gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.screenWidth, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.8f);
		// The overlay is placed relative to the group's centre so it covers the screen behind the
		// dialog, whose size setGroupPropety took from bgImage.
		gShapeSprite.setPosition(lifeGroup.getWidth()/2-240, lifeGroup.getHeight()/2-GMain.screenHeight/2);
		lifeGroup.addActor(gShapeSprite);
    	lifeGroup.addActor(bgImage);

    	Image  image=new Image(supplyAtlas.findRegion(isfirst ? "reborn1" : "reborn"));
    	// width/2 - width/2 cancels out, so x is always -11 whatever the group width.
    	image.setPosition(lifeGroup.getWidth()/2-lifeGroup.getWidth()/2-11, 50);
    	lifeGroup.addActor(image);

		final Image sureButton=new Image(supplyAtlas.findRegion("003_old"));
		sureButton.setPosition(76,207);
		// Each listener greys its image on touchDown and restores it on touchUp. Returning
		// super.touchDown keeps the press tracked so touchUp and clicked still fire.
		sureButton.addListener(new ClickListener(){ 
			@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					sureButton.setColor(Color.GRAY);

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					sureButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("shield.ogg");
					// The dialog is detached first, so the remaining steps run with it already
					// gone.
					lifeGroup.remove();
					GUITools.addToast("成功获得生命X2");
					// Lives are set to 2 before drawPlaneLives so the HUD redraw shows the new
					// count. The plane is then reborn and its shield reset.
					GPlayData.setLife(2);
					GPlayUI.getUI();
					GPlayUI.drawPlaneLives();
					GScene.getUserPlane().reborn();
					GScene.getUserPlane().resetShield();
					GAchieveData.complete(6);
					GPlayUI.gShapeMask.setVisible(false);
					GSound.playMusic();
					// Counting the revive here makes the next freeLife call pick the non-first
					// artwork. writeRecord(0, null) then saves the updated data.
					GPlayData.rebonLife++;
					GPlayUI.isFirstReborn=1;
					GRecord.writeRecord(0, null);
					super.clicked(event, x, y);
				}
		});
		lifeGroup.addActor(sureButton);
		
		final Image closeButton=new Image(supplyAtlas.findRegion("004"));

		closeButton.setPosition(279,20);
		closeButton.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					closeButton.setColor(Color.GRAY);

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					closeButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Declining closes the dialog and shows a level-failed message through
					// drawTishi with mode 3; lives and rebonLife stay unchanged.
					GSound.playSound("shield.ogg");
					lifeGroup.remove();
					GUITools.drawTishi("挑战关卡失败！", (byte) 3);
					super.clicked(event, x, y);
				}
		});
		lifeGroup.addActor(closeButton);
		return lifeGroup;
	}
	
	/**
	 * Crystal cost charged when pay index 19 is confirmed with either button in initSupply.
	 */
	private static final int ENERGY_PRICE = 9998;//体力的钱
	
	/**
	 * Title region names indexed by pay index, 23 entries (0 to 22); empty strings hold the unused
	 * indices 6 to 11.
	 */
	private static String[] supplyNames={"010","010","006","005","007","009","","","","","","","012","011","011","011","030","036","035","035","012","009","011"};
    /**
     * Content artwork per pay index for the default channel. The variants below differ by channel
     * flag (360, Baidu, jinli, JDMB, YD) and by B or "_c" art. The jinli variants carry three
     * extra entries for indices 20 to 22.
     */
    private static String[] supppyContents_29={"","015","017","018","016","019","","","","","","","019","019","019","019","028","037","033","034"};
    private static String[] supppyContents_29_jinli={"","015","017","018","016","019","","","","","","","019","019","019","019","028","037","033","034"
    	,"014j","037j","013j"
    };
	private static String[] supppyContents_360={"","015","017","018","016","019","","","","","","","019","019","019","019","0281","037","033","034"};
	private static String[] supppyContents_baidu={"","015","017","018","016","019","","","","","","","019","019","019","019","0281","037","033","034"};
	private static String[] supppyContents_B={"","015","018b","019b","017b","016b","","","","","","","014b","013b","013b","013b","026b","032b","028b","034"};
	private static String[] supppyContents_B_jinli={"","015","018b","019b","017b","016b","","","","","","","014b","013b","013b","013b","026b","032b","028b","034"
		,"014bj","032bj","013bj"
	};
	private static String[] supppyContents_B360={"","015","018b","019b","017b","016b","","","","","","","014b","013b360","013b360","013b360","026b360","032b","028b","034"};
	private static String[] supppyContents_Bbaidu={"","015","018b","019b","017b","016b","","","","","","","014b","013b","013b","013b","026b360","032b","028b","034"};
	
	private static String[] supppyContentYD={"","015","017","018","016","019","","","","","","","0141","013","013","013","028","037","033","034"};
	private static String[] supppyContentYDmy={"","015","017","018","016","019","","","","","","","019","019","019","019","028","037","033","034"};
	private static String[] supppyContentYD_jinli={"","015","017","018","016","019","","","","","","","014","013","013","013","028","037","033","034"
		,"014j","037j","013j"
	};
	private static String[] supppyContentYD_360={"","015","017","018","016","019","","","","","","","014","0131","0131","0131","0281","037","033","034"};
	private static String[] supppyContentYD_baidu={"","015","017","018","016","019","","","","","","","014","013","013","013","0281","037","033","034"};
	
	private static String[] supppyContentYDB={"","015","018b","019b","017b","016b","","","","","","","0141b","013b","013b","013b","026b","032b","028b","034"};
	private static String[] supppyContentYDB_jinli={"","015","018b","019b","017b","016b","","","","","","","0141b","013b","013b","013b","026b","032b","028b","034"
		,"014bj","032bj","013bj"
	};
	private static String[] supppyContentYDB_360={"","015","018b","019b","017b","016b","","","","","","","0141b","013b360","013b360","013b360","026b360","032b","028b","034"};
	private static String[] supppyContentYDB_baidu={"","015","018b","019b","017b","016b","","","","","","","0141b","013b","013b","013b","026b360","032b","028b","034"};
	
	/**
	 * The "_c" tables are used when isCaseA is neither 0 nor 4, and initSupply then chooses among
	 * them by channel flag.
	 */
	private static String[] supppy360_c={"","015c","017c","018c","016c","019c","","","","","","","019c","019c","019c","019c","028c1","037c","033c","034"};
	private static String[] supppyYDbaidu_c={"","015c","017c","018c","016c","019c","","","","","","","019c","019c","019c","019c","028c1","037c","033c","034"};
	private static String[] supppyYDjinli_c={"","015c","017c","018c","016c","019c","","","","","","","019c","019c","019c","019c","028c01","037c","033c","034"
		,"014c12","037jc","013c23"
	};
	private static String[] supppyYD_c={"","015c","017c","018c","016c","019c","","","","","","","019c","019c","019c","019c","028c29","037c","033c","034"};
	
	private static String[] supppyContents_29_c={"","015c","017c","018c","016c","019c","","","","","","","019c","019c","019c","019c","028c01","037c","033c","034"};
		
	/**
	 * Price art per pay index, 25 entries. Entry 16 reads GMessage.isBaidu once, when the class is
	 * initialised, so a later change to that flag does not change this array.
	 */
	private static String[] price360={"","p4yuan","p2yuan","p2yuan","p2yuan","p2yuan","","","","","","","chaozhi15","tuhao29","tuhao29","tuhao29",GMessage.isBaidu?"p1yuan":"p001yuan","p10yuan","p5yuan","","p12yuan","p8yuan","p23yuan","rebron01","rebron8"};
	/**
	 * Price art for the case-A layouts (isCaseA not 0 and not 4); initSupply only adds it to the
	 * dialog in the isBian1 layout.
	 */
	private static String[] price360c={"","p4yuan","p2yuan","p2yuan","p2yuan","p2yuan","","","","","","","chaozhi15bc","tuhao29bc","tuhao29bc","tuhao29bc","p1yuan","p10yuan","p5yuan","","p12yuan","p8yuan","p23yuan","rebron01c","rebron8c"};
		
	/**
	 * Display names by pay index, 19 entries aligned with the tables above; empty strings mark
	 * indices 6 to 11.
	 */
	public static final String[] PAYCODE_SGLT1={"开启高级功能","开启魔装机神","必杀X5","护盾X5","死亡复活生命X2","宝石X10000","","","","","","","超值礼包","土豪金礼包","土豪金礼包","土豪金礼包","新手礼包","宝石8万","补充体力x500"};

	/**
	 * Loaded when the class is first initialised, so the asset manager must already be able to
	 * return this atlas by then. handGroup uses this copy; the other methods fetch their own.
	 */
	static TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");

	/**
	 * Parallel arrays indexed by the plane pay index 0 to 2: title art, content art and crystal
	 * price.
	 */
	private static String[] supplyPlaneNames={"026","032","038"};
	private static String[] supppyPlaneContents={"027","031","039"};
	private static int[] suppplyPlanePrice={50000,100000,150000};
	
	/**
	 * Builds and shows the confirmation dialog for one pay index and records that index with
	 * GMessage.setPayIndex. The result comes back only through the button handlers: GMessage.send,
	 * sendSuccess or sendFail.
	 */
	public static void initSupply(int index){
		System.out.println("initSupply：："+index);
		// Screen 7 with a living plane pauses the game while the dialog is up; on other screens
		// nothing is paused here.
		if(GMain.screenId==7&&GScene.getUserPlane().isAlive()){
			GPlayUI.getUI().pauseGame();
			if(GPlayUI.getUI().pauseGroup!=null){
				boolean isBuyFromShop=GMessage.isBuyFromShop;
			}
		}
		if(!GMessage.IS_SHOWCONFIRM){
			System.out.println("22");
			GMessage.isShowPay=false;
		}
		// Updates the static isJDrequset (the method assigns it too), and the layout code further
		// down reads it.
		isJDrequset=jdrequeat();

		GMessage.setPayIndex(index);

		
		final int payIndex=index;
		boolean isBigbg=false;
		// Indices 1 and 12 and above count as big-background dialogs; for example 1 and 16 are big
		// and 5 is not.
		if(payIndex>11||payIndex==1){
			isBigbg=true;
		}

		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
		final Group group=new Group();
		Image  backgroundImage;
		// Case-A layouts without an alternate payment, and all isCaseA 4 layouts, use "06b";
		// everything else uses "kuanxin". setGroupPropety sizes the group from the chosen image.
		if(GMessage.isCaseA!=0 && !GMessage.isHavePay){
				backgroundImage = new Image(supplyAtlas.findRegion("06b"));
				GUITools.setGroupPropety(group, backgroundImage);
		}else if(GMessage.isCaseA==4) {
			backgroundImage = new Image(supplyAtlas.findRegion("06b"));
			GUITools.setGroupPropety(group, backgroundImage);
		}else {
			backgroundImage = new Image(supplyAtlas.findRegion("kuanxin"));
			GUITools.setGroupPropety(group, backgroundImage);
		}
		
		// Index 19 forces "06b" again when a case-A layout also has an alternate payment,
		// overriding the choice above.
		if(GMessage.isCaseA>0 && GMessage.isHavePay && index==19){
			System.out.println("9999");
			backgroundImage = new Image(supplyAtlas.findRegion("06b"));
		    GUITools.setGroupPropety(group, backgroundImage);
		}
		
		if(isJDrequset){
			// This flag is static and is not cleared in this method, so once set it stays on for
			// every later dialog.
			GMessage.isTouchAnyWhere=true;
		}
		
		boolean isBian=false;
		// && binds tighter than ||, so this means 12 to 15, or above 22. For example 14 and 23
		// match, but 16 and 20 do not.
		if(payIndex>=12&&payIndex<=15||payIndex>22){
			isBian=true;
		}
		boolean isBian1=false;
		// The special layout (isBian1) needs both the CT flag and an index from that set, and it
		// then skips the title and content images.
		if(GMessage.isCT&&isBian){
			isBian1=true;
		}

		if(isBian1){
			String bj;
			switch (payIndex) {
			case 12://超值
				bj="bgchaozhi";
				break;
			case 23:
				bj="rebron1bj";
				break;
			case 24:
				bj="rebron2bj";
				break;
			default:
				bj="bgtuhao";
				break;
			}
			System.out.println("bj::"+bj);
			// This replaces only the image. The group keeps the size set from the earlier
			// background, so layout positions are still based on that size.
			backgroundImage = new Image(supplyAtlas.findRegion(bj));
		}
		
		final GShapeSprite gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.screenWidth, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.6f);
		gShapeSprite.setPosition(group.getWidth()/2-240, group.getHeight()/2-GMain.screenHeight/2);
		group.addActor(gShapeSprite);
		
		System.out.println("---firstgift:"+GPlayData.isFirstGift());
		// Gift indices get a banner placed above the dialog. Its art depends on whether this is
		// the first gift, and both CT branches use the same position.
		if(GMessage.isTuHao(index)){
			Image magical=new Image(supplyAtlas.findRegion(GPlayData.isFirstGift() ? "040":"040b"));
			if(GMessage.isCT){
				magical.setPosition(group.getWidth()/2-magical.getWidth()/2, -magical.getHeight()+30);
			}else {
				magical.setPosition(group.getWidth()/2-magical.getWidth()/2, -magical.getHeight()+30);
			}
			group.addActor(magical);
		}
		
		// The index-12 case-A layout always uses the "040b" banner, added in addition to any
		// banner from the check above.
		if(12==index&&GMessage.isCaseA!=0){
			
			Image magical=new Image(supplyAtlas.findRegion("040b"));
			if(GMessage.isCT){
				magical.setPosition(group.getWidth()/2-magical.getWidth()/2, -magical.getHeight()+30);
			}else {
				magical.setPosition(group.getWidth()/2-magical.getWidth()/2, -magical.getHeight()+30);
			}
			group.addActor(magical);
		}

		// Starting at scale 0 lets the scaleTo action at the end pop the dialog in over 0.2
		// seconds.
		group.setScale(0);
		
		group.addActor(backgroundImage);
	
		if(!isBian1){
			Image tiltleImage=new Image(supplyAtlas.findRegion(supplyNames[payIndex]));
			tiltleImage.setPosition(group.getWidth()/2-tiltleImage.getWidth()/2, 22);
			group.addActor(tiltleImage);
		}

		Image partImage = null;
		if(!isBian1){
			// Region names are looked up by pay index, so the index must fall inside the chosen
			// array. For example, index 20 exists only in the jinli tables.
			if(GMessage.isCaseA!=0 && GMessage.isCaseA!=4){
				System.out.println("不是A包");
				if(GMessage.is360){
					System.out.println("1");
					partImage=new Image(supplyAtlas.findRegion(supppy360_c[index]));
				}else if(GMessage.isBaidu){
					System.out.println("2");
					partImage=new Image(supplyAtlas.findRegion(supppyYDbaidu_c[index]));
				}else if(GMessage.isJinliZhuanqu){
					System.out.println("3");
					partImage=new Image(supplyAtlas.findRegion(supppyYDjinli_c[index]));
				}else if(GMessage.isJDMB){
					System.out.println("jidimu");
					System.out.println("payIndex:"+payIndex);
					partImage=new Image(supplyAtlas.findRegion(supppyYD_c[index]));
				}
				else {
					System.out.println("不是阿宝");
					partImage=new Image(supplyAtlas.findRegion(supppyContents_29_c[index]));
				}
			}else if(GMessage.is360){
				partImage=new Image(supplyAtlas.findRegion(GMessage.is_YDJD?supppyContentYD_360[index]:supppyContents_360[index]));
			}else if(GMessage.isBaidu){
				partImage=new Image(supplyAtlas.findRegion(GMessage.is_YDJD?supppyContentYD_baidu[index]:supppyContents_baidu[index]));
			}else if(GMessage.isJinliZhuanqu){
				partImage=new Image(supplyAtlas.findRegion(GMessage.is_YDJD?supppyContentYD_jinli[index]:supppyContents_29_jinli[index]));
			}else if(GMessage.isJDMB){
				partImage=new Image(supplyAtlas.findRegion(supppyContentYDmy[index]));
			}else {
				partImage=new Image(supplyAtlas.findRegion(GMessage.is_YDJD?supppyContentYD[index]:supppyContents_29[index]));
			}

			if(payIndex==15){
				partImage.setPosition(60, 68);
				partImage.setPosition(45, 60);
				// The gold-background particle effect is created on the group itself, so clearing
				// the group removes it with the dialog.
				GParticleSystem particleSystem=GScene.getParticleSystem("ui_tuhaojinbg");
				particleSystem.create(group, group.getWidth()/2, group.getHeight()/2);
			}else if(isBigbg){
				partImage.setPosition(group.getWidth()/2-partImage.getWidth()/2, group.getHeight()/2-partImage.getHeight()/2);
			}else {
				partImage.setPosition(group.getWidth()/2-partImage.getWidth()/2, group.getHeight()/2-partImage.getHeight()/2);
			}
		}
		
		if(isBian1){
			if(12==index){
				final Image chaozhi1=new Image(supplyAtlas.findRegion("chaozhi1"));
				chaozhi1.setPosition(2, 350);
				
				// The "chaozhi1" overlay appears once per true setting of GMessage.isChaozhizi,
				// because showing it sets the flag back to false.
				if(GMessage.isChaozhizi){
					GMessage.isChaozhizi=false;
					group.addActor(chaozhi1);
				}
			}
		}else {
			group.addActor(partImage);
		}

		
		
		
		if(GMessage.isCaseA!=0 && GMessage.isCaseA!=4){
			// In case-A layouts the price is shown only for the isBian1 layout, with index 24
			// placed 20 units further right.
			Image price = new Image(supplyAtlas.findRegion(price360c[index]));
			
			if(isBian1){
				if(payIndex==24){
					price.setPosition(200, 5);
				}else {
					price.setPosition(180, 5);
				}
				group.addActor(price);				
			}
		}else {
			Image price = new Image(supplyAtlas.findRegion(price360[index]));
			// partImage is read only here and in the final else, where isBian1 is false and
			// partImage was set. Index 17 lies outside the isBian range, so isBian1 is false for
			// it.
			if(17==index){
				price.setPosition(group.getWidth()/2-partImage.getWidth()/2+20, group.getHeight()/2-partImage.getHeight()/2-10);
			}else if(isBian1){
				if(payIndex==23){
					price.setPosition(180, 0);
				}else if(payIndex==24){
					price.setPosition(190, 0);
				}else {
					price.setPosition(180, -10);
				}
			}else {
				price.setPosition(group.getWidth()/2-partImage.getWidth()/2+20, group.getHeight()/2-partImage.getHeight()/2-20);
			}
			group.addActor(price);
		}
		
        String qitaString="01otherpay";
        if(GMessage.isCaseA==0&&GMessage.isHavePay){
        	qitaString="qita";
        }
		
		// Later checks override earlier ones, so their order decides the art. For example, isCaseA
		// 1 with no alternate payment picks "huoqu", but if isB is also set it becomes "lingquc".
		// isCaseA 4 then forces "goumaic", and the isBian1 layout overrides everything with "ctgm"
		// or "ctlq".
		String sureString="goumai";
		if(GMessage.isCaseA==1&&!GMessage.isHavePay){
			sureString="huoqu";
		}else if (GMessage.isCaseA==1&&GMessage.isHavePay) {
			sureString="huoqud";
		}else if (GMessage.isCaseA==0||(GMessage.isCaseA==2 && GMessage.isHavePay)) {
			sureString="goumai";
		}else if (GMessage.isCaseA==2 && !GMessage.isHavePay) {
			sureString="goumaic";
		}
		if(GMessage.isCaseA>0&&GMessage.isHavePay&&index==19){
			sureString="goumaic";
		}
		if(GMessage.isB||GMessage.CASE==3||GMessage.CASE==5){
			sureString="lingquc";
		}
		if(GMessage.isCaseA==4){
			sureString="goumaic";
		}
		if(isBian1){
			if(!GMessage.isB&&GMessage.CASE!=3&&GMessage.CASE!=5){
				sureString="ctgm";
			}else {
				sureString="ctlq";
			}
		}
		
		System.out.println("GMessage.isCaseA:"+GMessage.isCaseA);
		System.out.println("sureString:"+sureString);

		Button sureButton=GUI.creatButton(supplyAtlas.findRegion(sureString));	
		Button qitapayButton=GUI.creatButton(supplyAtlas.findRegion(qitaString));
		
		if(GMessage.isCaseA>0&&GMessage.isHavePay){
			qitapayButton.setPosition(239, 277);
		}else {
			qitapayButton.setPosition(18, 330);
		}
		if(GMessage.isCaseA>0&&!GMessage.isHavePay){
			sureButton.setPosition(92, 277);
		}else {
			sureButton.setPosition(20, 277);
		}
	
		// Every case-A layout adds the looping pointer hand, placed further out for the special
		// layout.
		if(GMessage.isCaseA!=0){
			Group hand;
			if(isBian1){
				hand=handGroup(280, 440);
			}else {
				hand=handGroup(210, 380);
			}
			
			group.addActor(hand);
		}
		if(GMessage.isTouchAnyWhere){
			// With this listener a tap anywhere on the dialog closes it and sends the payment
			// request, just as the confirm button does.
			group.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("shield.ogg") ;
					gShapeSprite.clear();
					gShapeSprite.remove();
					group.clear();
					group.remove();
					
					GMessage.send(payIndex);
					
					super.clicked(event, x, y);
				}
			});
		}
		
		sureButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				// Both the overlay and the dialog are cleared and detached before payment starts,
				// so the dialog is already gone whichever way the request ends.
				gShapeSprite.clear();
	 			gShapeSprite.remove();
	 			group.clear();
				group.remove();
				// isQtzf tells GMessage which button was used: false here, and true for the
				// alternate-payment button.
				GMessage.isQtzf=false;
				if(payIndex==19){//体力
					// Index 19 is settled locally in crystals instead of through GMessage.send.
					// When crystals are short it shows a toast and returns early, and the dialog
					// stays closed.
					if(GPlayData.lackCrystal(ENERGY_PRICE)){
						GUITools.addToast("宝石不足！");
						return;
					}
					GPlayData.reduceCrystal(ENERGY_PRICE);
					GMessage.sendSuccess();
				}else {
					System.out.println("fasong====");
					GMessage.send(payIndex);
				}
				super.clicked(event, x, y);
			}
		});
		
		qitapayButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				qitapayButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				qitapayButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				gShapeSprite.clear();
	 			gShapeSprite.remove();
	 			group.clear();
				group.remove();
				GMessage.isQtzf=true;
				if(payIndex==19){
					if(GPlayData.lackCrystal(ENERGY_PRICE)){
						GUITools.addToast("宝石不足！");
						return;
					}
					GPlayData.reduceCrystal(ENERGY_PRICE);
					GMessage.sendSuccess();
				}else {
					GMessage.send(payIndex);
				}
				super.clicked(event, x, y);
			}
		});

		group.addActor(sureButton);
		// The alternate-payment button is only attached when isHavePay is set. For index 19 it is
		// always removed, and the confirm button moves to the left slot in case-A layouts.
		if(GMessage.isHavePay){
			group.addActor(qitapayButton);
		}
		
		if(payIndex==19){
			group.removeActor(qitapayButton);
			if(GMessage.isCaseA>0&&GMessage.isHavePay){
				sureButton.setPosition(92, 277);
			}
		}
		if(isBian1){
			if(GMessage.isCaseA==0){
				sureButton.setPosition(20, 400);
            }else {
            	if(GMessage.isB){
                	System.out.println("quedingdingwei");
                	sureButton.setPosition(220, 310);
                }else {
					sureButton.setPosition(220, 310);
				}
			}
			
		}

		GUITools.addActorPaticle(sureButton, "ui_get", group, 0.8f, 1.0f);
		
		// Invisible counter that only carries the countdown action; the action runs because the
		// counter sits in the group on the stage.
		timeNumber=new GNumSprite(GMenu.publicAtlas.findRegion("002"), 6, -3);
		
		if(GMessage.isCaseA==0){
			// The non-case-A layout shows its cancel button at once. Case-A layouts other than
			// isCaseA 4 hide it until getCountAction shows it again.
			cancelButton=GUI.creatButton(supplyAtlas.findRegion("01"));
			cancelButton.setPosition(239, 277);
		}else {
			System.out.println("isJDrequset;;"+isJDrequset);

			if(isJDrequset){
				cancelButton=GUI.creatButton(supplyAtlas.findRegion("004"));
				cancelButton.setPosition(305, 35);
			}else {
				cancelButton=GUI.creatButton(supplyAtlas.findRegion("04"));
				cancelButton.setPosition(305, 35);
			}
			if(GMessage.isCaseA!=4){
				System.out.println("不显示X");
				cancelButton.setVisible(false);
				timeNumber.addAction(getCountAction(2, group));
				
			}
		}
		// The special layout replaces the cancel button created above, so only this new button
		// gets the listener and is added. When both blocks run, two countdowns run at once, and
		// each shows the button when it ends.
		if(isBian1){
			if(GMessage.isCaseA==0){
				cancelButton=GUI.creatButton(supplyAtlas.findRegion("ctqx"));
				cancelButton.setPosition(220, 400);
		    }else {
		    	if(isJDrequset){
		    		cancelButton=GUI.creatButton(supplyAtlas.findRegion("004"));
		    		cancelButton.setPosition(340, 10);
		    	}else {
		    		cancelButton=GUI.creatButton(supplyAtlas.findRegion("ctx"));
		    		cancelButton.setPosition(350, 10);
		    	}
				
				if(GMessage.isCaseA!=4){
					System.out.println("不显示X");
					cancelButton.setVisible(false);
					timeNumber.addAction(getCountAction(2, group));
				}
			}
		}

		group.addActor(timeNumber);
		timeNumber.setVisible(false);

		cancelButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				group.remove();
	 			group.clear();
				// Cancelling sets GMessage.isTan and reports failure to GMessage through sendFail.
				GMessage.isTan=true;
				GMessage.sendFail();
				
				super.clicked(event, x, y);
			}
		});
		group.addActor(cancelButton);
		
		
		// The dialog pops from scale 0 to 1 over 0.2 seconds with exp10Out easing.
		group.addAction(Actions.scaleTo(1f, 1f,0.2f,Interpolation.exp10Out));
		GStage.addToLayer(GLayer.top, group);
	}
    
	/**
	 * Shared across calls: each initSupply call replaces both, and getCountAction reads them when
	 * it runs.
	 */
	static GNumSprite timeNumber;
	static Button cancelButton;
	/**
	 * Returns a group holding one pointer image, rotated 180 degrees, at (x, y). It moves 10 units
	 * over 0.5 seconds, snaps back in 0.1 seconds, and repeats forever (a count of -1).
	 */
	public static Group handGroup(float x,float y){
		Group hand=new Group();
		Image shou=new Image(supplyAtlas.findRegion("shou"));
		shou.setPosition(x, y);
		Action moveByAction1=Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2=Actions.moveBy(0, -10, 0.1f);
		shou.setRotation(180);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1,moveByAction2)));
		hand.addActor(shou);
		return hand;
	}

	/**
	 * Counts by frames, not by delta. The counter starts at time*100 and drops by 2 each act call.
	 * For time 2 it starts at 200; the whole part stays 1 until the counter reaches 100, and hits
	 * 0 on the 51st call at 98. That call shows the static cancelButton and ends the action.
	 */
	public static GSimpleAction getCountAction(final int time,final Group group){
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			int repeat=time*100;
			@Override
			public boolean act(float delta, Actor target) {
				boolean finished=true;
				repeat-=2;
				int count=repeat/100;
				timeNumber.setNum(count);
				if(count==0){
					cancelButton.setVisible(true);
					System.out.println("显示X");
				}else {
					finished=false;
				}
				return finished;
			}
		});
	}

	//飞机的
    public static final int PP_PLANE_LTZN=0;//雷霆之怒
    public static final int PP_PLANE_SLSG=1;//胜利曙光
    public static final int PP_PLANE_XWLM=2;//希望黎明	
	/**
	 * Index must be one of the PP_PLANE constants (0 to 2), since it selects from the three plane
	 * arrays.
	 */
	public static void initPurchasePlane(int index){
		GMessage.setPayIndex(index);
		final int payIndex=index;
		// isBigbg is fixed true, so the dialog always uses the "001" background with the
		// big-layout positions: confirm at (92, 287) and cancel at x 308.
		boolean isBigbg=true;
		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
		final Group group=new Group();
		Image  backgroundImage = new Image(supplyAtlas.findRegion(isBigbg?"001":"002"));
		GUITools.setGroupPropety(group, backgroundImage);
		
		GShapeSprite gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.screenWidth, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.8f);
		gShapeSprite.setPosition(group.getWidth()/2-240, group.getHeight()/2-GMain.screenHeight/2);
		group.addActor(gShapeSprite);
		
		group.setScale(0);
		group.addActor(backgroundImage);
		
		Image tiltleImage=new Image(supplyAtlas.findRegion(supplyPlaneNames[payIndex]));
		tiltleImage.setPosition(group.getWidth()/2-tiltleImage.getWidth()/2, 22);
		group.addActor(tiltleImage);
		
		Image partImage = null;

		partImage=new Image(supplyAtlas.findRegion(supppyPlaneContents[index]));
		if(index==15){
			partImage.setPosition(30, 68);
			GParticleSystem particleSystem=GScene.getParticleSystem("ui_tuhaojinbg");
			particleSystem.create(group, group.getWidth()/2, group.getHeight()/2);
		}else if(isBigbg){
			partImage.setPosition(group.getWidth()/2-partImage.getWidth()/2, 68);
		}else {
			partImage.setPosition(5, 53);
		}

		group.addActor(partImage);

		int posiX=isBigbg?92:76;
		int posiY=isBigbg?287:207;
		Button sureButton=GUI.creatButton(supplyAtlas.findRegion("003"));	
		sureButton.setPosition(posiX, posiY);
		
		sureButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				// The dialog closes before the crystal check, so a toast is the only feedback when
				// funds are short. For example, index 1 needs 100000 crystals; on success
				// sendSuccess unlocks it and achievement 43 completes.
				group.remove();
				
				if(GPlayData.lackCrystal(suppplyPlanePrice[payIndex])){
					GUITools.addToast("宝石不足！");
				}else {
					GPlayData.reduceCrystal(suppplyPlanePrice[payIndex]);
					sendSuccess(payIndex);
					
					GAchieveData.complete(43);
					super.clicked(event, x, y);
				}
			}
		});
		group.addActor(sureButton);
		
		GUITools.addButtonPaticle(sureButton, "ui_get", group);
		
		Button cancelButton=GUI.creatButton(supplyAtlas.findRegion("004"));
		cancelButton.setPosition(isBigbg?308:279, 20);
		cancelButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Cancelling only closes the dialog and shows a failure toast; no crystals are
				// charged.
				GSound.playSound("button.ogg");
				group.remove();
				GUITools.addToast("购买失败！");
				super.clicked(event, x, y);
			}
		});
		group.addActor(cancelButton);

		
		
		group.addAction(Actions.scaleTo(1f, 1f,0.2f,Interpolation.exp10Out));
		GStage.addToLayer(GLayer.top, group);
	}

	/**
	 * Written by jdrequeat and read by initSupply's layout, which sets it again on each call.
	 */
	static boolean isJDrequset;
	public static boolean jdrequeat(){
		
		System.out.println("ka::::::"+GMain.dialog.getSimId());
		// True only when getSimId returns 0, isSDKPay is 1 and CASE is 1, 3 or 5.
		isJDrequset=GMain.dialog.getSimId()==0&&GMessage.isSDKPay==1&&(GMessage.CASE==1||GMessage.CASE==3||GMessage.CASE==5);
		return isJDrequset;
	}
	
	/**
	 * Maps plane pay indices 0, 1 and 2 to unlock slots 4, 5 and 6, then saves through
	 * writeRecord. Any other index unlocks nothing and shows an empty toast, though the record is
	 * still written.
	 */
	private static void sendSuccess(int payIndex){
    	String infoString="";
        switch (payIndex) {
		case PP_PLANE_LTZN:
			GPlayData.setIsLocked(4, false);
			infoString="成功获得雷霆之怒！";
			break;
		case PP_PLANE_SLSG:
			GPlayData.setIsLocked(5, false);
			infoString="成功获得胜利曙光！";
			break;
		case PP_PLANE_XWLM:
			GPlayData.setIsLocked(6, false);
			infoString="成功获得希望黎明！";
			break;
		}
        GRecord.writeRecord(0, null);
        GUITools.addToast(infoString);
    }
	
}
