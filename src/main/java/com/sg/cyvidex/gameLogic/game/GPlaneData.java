/*
 * Holds the fixed tables for seven planes, selected by planeId 0 to 6, and derives each plane's
 * upgrade cost and per-level bonuses from that id. The current level is not stored here: it is
 * read from and advanced through GPlayData, so an instance carries only the id and can be created
 * fresh through getPlaneData whenever needed. Array lookups throw for ids outside 0 to 6, while
 * the switch-based formulas fall back to a default value instead.
 */
package com.sg.cyvidex.gameLogic.game;

public class GPlaneData {
	
	private int planeId;
	/**
	 * 飞机价格
	 */
	private final int [] prices = new int[]{0,10000,15000,30000,50000,100000,200000};
	/**
	 * 飞机升级加分
	 */
	private final int[] originalScoreAdditions = new int[]{100,100,100,100,100,100,100};
	/**
	 * 飞机升级加攻
	 */
	private final int[] originalAttackAdditions = new int[]{3,3,3,4,5,5,5};
	/**
	 * 飞机升级金币费用
	 */
	private final int[] levelPrices = new int[]{250,250,250,300,400,400,500};
	private final int[] originalResycalAdditions = new int[]{100,100,100,100,100,100,100};
	private final String[] features = new String[]{
			 GStrRes.planeIndro1.get(),
			 GStrRes.planeIndro2.get(),
			 GStrRes.planeIndro3.get(),
			 GStrRes.planeIndro4.get(),
			 GStrRes.planeIndro5.get(),
			 GStrRes.planeIndro6.get(),
			 GStrRes.planeIndro7.get(),
	};
	private String info;
	private int price;
	private int scoreAdttion;
	private int attackAdttion;
	private int resycalAdttion;
	
	/**
	 * Level cap indexed by planeId, which isLevelMax checks against the stored level; for example,
	 * plane 0 is capped at 15.
	 */
	private final int[] maxLevels = new int[]{15,20,25,30,40,50,60};

	public GPlaneData(int planeId) {
		this.planeId = planeId;
	}
	public String getInfo() {
		return features[planeId];
	}

	/**
	 * Builds a new instance on every call, which is harmless because the only state it holds is
	 * the id.
	 */
	public static GPlaneData getPlaneData(int curPlane){
		return new GPlaneData(curPlane);
	}
	public void setInfo(String info) {
		this.info = info;
	}

	public int getPlaneId() {
		return planeId;
	}

	public void setPlaneId(int planeId) {
		this.planeId = planeId;
	}
	
	public int getLevel(){
		return GPlayData.getPlaneLevel(planeId);
	}
	public void addLevel(){
		GPlayData.addPlaneLevel(planeId);
	}
	public int getMaxLevel(){
		return maxLevels[planeId];
	}
	public int getPrice() {
		return prices[planeId];
	}
	
	/**
	 * Cost of the next upgrade, worked out for the level after the current one. For example, plane
	 * 3 at level 4 gives 300 + 75 * 5 = 675. Ids outside 0 to 6 keep the large starting value.
	 */
	public int upPrice(){
		int level = GPlayData.getPlaneLevel(planeId) +1;
		int price = 100000000;//大数

		switch (planeId) {
		case 0:
		case 1:
		case 2:
			price = 250 + 50 * level;
			break;
		case 3:
			price = 300 + 75 * level; 
			break;
		case 4:
		case 5:
			price = 400 + 100 * level;
			break;
		case 6:
			price = 500 + 150 * level;
			break;
		}
		
		return price;
	}
	
	/**
	 * Score bonus grows linearly with the level passed in, not the stored level. For example,
	 * plane 4 at level 10 gives 60. Ids outside 0 to 6 give 0.
	 */
	public int getScoreAdttion(int level) {
		int scoreAdttion = 0;
		switch (planeId) {
		case 0:
		case 1:
		case 2:
			scoreAdttion = level * 3;
			break;
		case 3:
			scoreAdttion = level * 4; 
			break;
		case 4:
			scoreAdttion = level * 6;
			break;
		case 5:
			scoreAdttion = level * 4;
			break;
		case 6:
			scoreAdttion = level * 6;
			break;
	}
		return scoreAdttion;
	}

	/**
	 * @param scoreAdttion the scoreAdttion to set
	 */
	public void setScoreAdttion(int scoreAdttion) {
		this.scoreAdttion = scoreAdttion;
	}

	/**
	 * The multiplier is 3, 4 or 5 depending on the plane group, so plane 5 at level 10 gives 50.
	 * Unknown ids give 0.
	 */
	public int getAttackAdttion(int level) {
		int attackAddtion = 0;
		
		switch (planeId) {
		case 0:
		case 1:
		case 2:
			attackAddtion = level * 3;
			break;
		case 3:
			attackAddtion = level * 4;
			break;
		case 4:
		case 5:
		case 6:
			attackAddtion = level * 5; 
			break;
		}
		return attackAddtion;
	}

	/**
	 * @param attackAdttion the attackAdttion to set
	 */
	public void setAttackAdttion(int attackAdttion) {
		this.attackAdttion = attackAdttion;
	}

	/**
	 * Same linear scheme, with multipliers 3, 4 or 6; plane 5 at level 10 gives 60.
	 */
	public int getResycalAdttion(int level) {int resycalAdttion = 0;
		
		switch (planeId) {
		case 0:
		case 1:
		case 2:
			resycalAdttion = level * 3;
			break;
		case 3:
			resycalAdttion = level * 4;
			break;
		case 4:
			resycalAdttion = level * 4; 
			break;
		case 5:
			resycalAdttion = level * 6;
			break;
		case 6:
			resycalAdttion = level * 6; 
			break;
			
		}
		return resycalAdttion;
	}

	public void setResycalAdttion(int resycalAdttion) {
		this.resycalAdttion = resycalAdttion;
	}
	
	/**
	 * True once the level held by GPlayData reaches or passes this plane's cap.
	 */
	public boolean isLevelMax(){
		
		if(getLevel() >=  maxLevels[planeId])
		return true;
		else
			return false;
	}

}
