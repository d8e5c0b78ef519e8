/*
 * Draws a scene2d actor as a horizontal bar centred on the actor's position, filled to a
 * whole-number percent of the region's full width. It can also draw a marker at the end of the
 * fill and a "cur/max" number sprite. init must run before the first draw, because draw uses the
 * region and the full width captured there; addNum supplies the text.
 */
package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.core.exSprite.GNumSprite;

public class GProgressBar extends Actor{

	
	private TextureAtlas.AtlasRegion region;
	
	private TextureAtlas.AtlasRegion flagRegion;
	
	private TextureAtlas.AtlasRegion numRegion;
	/**
	 * 最大显示宽
	 */
	private int maxW;
	
	private int maxNum;
	/**
	 * 当前数值
	 */
	private int curNum;
	/**
	 * 百分比
	 */
	private int percent;
	
	private GNumSprite numSprite;
	
	

	

	public void init(TextureAtlas.AtlasRegion region){
		
		init(region,null);
		
	}
	
	public void init(TextureAtlas.AtlasRegion region,TextureAtlas.AtlasRegion flag){
		
		this.region = region;
		this.flagRegion = flag;
		
		maxW = region.getRegionWidth();
		
		percent = 0;
		
		
	}
	
	public void addNum(int maxNum,int cureNum,TextureAtlas.AtlasRegion numRegion){
		

		this.numRegion = numRegion;
		this.curNum = cureNum;
		this.maxNum = maxNum;
		initNum();
		
	}
	
	

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public int getCureNum() {
		return curNum;
	}

	public void setCureNum(int cureNum) {
		this.curNum = cureNum;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}
	/**
	 * 计算dis，在max之中
	 */
	public void setDis(float dis){
		this.percent = (int) (dis * 100 / maxW);
		
	}
	
	
	/**
	 * The text is built only here, so changes made through setCureNum or setMaxNum appear only
	 * after this runs again.
	 */
	public void initNum(){
		
		numSprite = new GNumSprite(numRegion, new StringBuilder(String.valueOf(curNum)).append("/").append(maxNum).toString(), "/", 0, 4);
		
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.setColor(getColor());
		
		float x = getX() - maxW / 2;
		
		// Integer math, capped at the full width: with maxW 200 and percent 37 the bar is 74
		// pixels wide. setRegionWidth changes the shared atlas region itself.
		int w = maxW * percent / 100;
		w = Math.min(maxW, w);
		region.setRegionWidth(w);
		batch.draw(region, x , getY() - region.getRegionHeight() / 2);
		
		// The marker is centred horizontally on the end of the filled part.
		if(flagRegion != null)
			batch.draw(flagRegion, w + x - flagRegion.getRegionWidth() / 2, getY() - flagRegion.getRegionHeight() / 2);
		
		if(numSprite != null){
			numSprite.setPosition(getX(), getY());
			numSprite.draw(batch, parentAlpha);
		}
		
	}


	@Override
	public boolean remove() {
		
		return super.remove();
	}

	@Override
	public void clear() {

		super.clear();
	}
	
}
