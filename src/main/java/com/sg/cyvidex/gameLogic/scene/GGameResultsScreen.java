/*
 * Shows the result of a match against one opponent and applies its effects. On init, initRes loads
 * four texture atlases and reads the opponent record by index. It then decides the outcome and,
 * for a fresh match, writes the opponent's fields and saves. Next it plays the menu music, builds
 * the background, the result panel and a repeating star-particle effect. If the outcome is a win,
 * it also adds a win to three mission entries. Pressing the confirm button settles the outcome,
 * clears the score and record, and switches to the game room. dispose unloads the atlases that
 * initRes loaded.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GInitTreeMission;
import com.sg.cyvidex.gameLogic.game.GOpponentData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import java.util.ArrayList;

public class GGameResultsScreen extends GScreen {
    /**
     * Bounds in milliseconds (5 seconds and 5 minutes) for the random spacing time stored for an
     * opponent after a draw.
     */
    private static final int MAX_SPACE_TIME = 5 * 60 * 1000, MIN_SPACE_TIME = 1000 * 5;
    private TextureAtlas matchAtlas, headAtlas, menuBgAtlas, resultAltas;
    private GOpponentData opponentData;
    // 0 平局, 1 胜利, 2 失败
    private byte gameResult = 0;
    private Group resultGroup;
    private float resultTime;
    private ArrayList<GParticleSprite> particleSprites = new ArrayList<GParticleSprite>();
    /**
     * Position of the opponent in GFileManager's opponent list. It is read in initRes and passed
     * to removeOpponet when a decided match is confirmed.
     */
    private int opponetIndex;
    /**
     * When true, the outcome is taken from the stored opponent flag instead of a random roll, and
     * addEmemyProPerty writes nothing.
     */
    private boolean isListResult;

    public GGameResultsScreen(int index, boolean isListResult) {
        opponetIndex = index;
        this.isListResult = isListResult;
    }

    @Override
    public void init() {
        initRes();
    }

    /**
     * A user score below 12000 is always a loss. Otherwise a higher current plane id than the
     * opponent's wins. Failing both, MathUtils.random(20) returns 0..20 inclusive, so the win
     * chance is 1 in 21. Each branch stores the opponent's flag as the inverse of the player's
     * result.
     */
    private byte getGameResult(int index) {
        int result;
        if (GPlayData.getUserScore() < 12000) {
            GFileManager.getOpponetData(index).setIsWin(true);
            result = 2;
        } else if (GPlayData.getCurPlane() > GFileManager.getOpponetData(index)
                .getPlaneId()) {
            GFileManager.getOpponetData(index).setIsWin(false);
            result = 1;
        } else if (MathUtils.random(20) < 1) {
            GFileManager.getOpponetData(index).setIsWin(false);
            result = 1;
        } else {
            GFileManager.getOpponetData(index).setIsWin(true);
            result = 2;
        }
        return (byte) result;
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        GAssetsManager.unloadTextureAtlas("ui/match.pack");
        GAssetsManager.unloadTextureAtlas("ui/name_head.pack");
        GAssetsManager.unloadTextureAtlas("ui/menu_bg.pack");
        GAssetsManager.unloadTextureAtlas("ui/result.pack");
    }

    private void initRes() {
        // Atlases and opponentData must be loaded before initGameResult and the panel builders,
        // which all read them.
        matchAtlas = GAssetsManager.getTextureAtlas("ui/match.pack");
        headAtlas = GAssetsManager.getTextureAtlas("ui/name_head.pack");
        menuBgAtlas = GAssetsManager.getTextureAtlas("ui/menu_bg.pack");
        resultAltas = GAssetsManager.getTextureAtlas("ui/result.pack");
        opponentData = GFileManager.getOpponetData(opponetIndex);
        initGameResult();
        // Must follow initGameResult, because the stored spacing time and win flag depend on
        // gameResult.
        addEmemyProPerty();
        GSound.initMusic("bgm_menu.ogg");
        GSound.playMusic();
        initBg();
        initResultScreen();
        // Only a win counts here; each of the first three entries gets one more win, so the list
        // must hold at least three.
        if (gameResult == 1) {
            for (int i = 0; i < 3; i++) {
                GInitTreeMission.exploitDatas.get(i).addWinNum();
            }
        }
    }

    /**
     * 初始化游戏对战结果
     */
    private void initGameResult() {
        if (isListResult) {
            // For a listed match, an opponent flagged as winner means a loss (2); otherwise the
            // player wins (1).
            gameResult = (byte) (opponentData.isGetWin() ? 2
                    : 1);
        } else {
            // 随机数
            if (MathUtils.random(100.0F) < GPlayData.getPerWinings()) {
                gameResult = (byte) (MathUtils.random(20) < 1 ? 0
                        : 1);
                GFileManager.getLastOpponentData().setIsWin(false);
                GPlayData.addContiusWins();
            } else {
                // random(5) yields 0..5, so values 4 and 5 give a loss (2 in 6). The other 4 in 6
                // give a draw.
                gameResult = (byte) (MathUtils.random(5) >= 4 ? 2
                        : 0);
                GFileManager.getLastOpponentData().setIsWin(true);
                GPlayData.addcontioudefeats();
            }

        }
    }

    /**
     * 存入敌人的相关属性
     */
    private void addEmemyProPerty() {
        if (!isListResult) {
            GFileManager.getLastOpponentData().setStartTime(
                    System.currentTimeMillis());
            // Only a draw gets a spacing time, picked between 5 seconds and 5 minutes. Decided
            // matches store 0.
            GFileManager.getLastOpponentData().setSpacingTime(
                    gameResult == 0 ? MathUtils.random(
                            MIN_SPACE_TIME, MAX_SPACE_TIME) : 0);
            GFileManager.getLastOpponentData().setScore(
                    GPlayData.getUserScore());
            if (gameResult == 0) {
                // After a draw the opponent's flag is set randomly. random(10) > 1 holds for
                // 2..10, which is 9 of 11 values. This overwrites the flag set in initGameResult.
                GFileManager.getLastOpponentData().setIsWin(
                        MathUtils.random(10) > 1 ? true : false);
            } else {
                GFileManager.getLastOpponentData().setIsWin(
                        gameResult == 2 ? true : false);
            }
            // Persists the updated opponent record before the screen is shown.
            GFileManager.saveFile();
        }
    }

    private void initBg() {
        Image bgImage = new Image(menuBgAtlas.findRegion("1"));
        GStage.addToLayer(GLayer.ui, bgImage);
    }

    private void initResultScreen() {
        resultGroup = resultGroup();
        GStage.addToLayer(GLayer.ui, resultGroup);
        initCongratuationAction();
    }

    /**
     * Builds the panel for the result. A draw shows image "9" centred on screen. A win or loss
     * shows the success or fail banner at the top, and a win adds a particle effect, the award
     * label and the award amount. Both player cards and the confirm button follow.
     */
    private Group resultGroup() {
        Group resultGroup = new Group();
        Image playingImage = new Image(resultAltas.findRegion("9"));
        playingImage.setPosition(240
                - playingImage.getWidth() / 2, GMain.screenHeight / 2
                - playingImage.getHeight() / 2);
        Image getImage = new Image(resultAltas.findRegion("4"));
        getImage.setPosition(140, GMain.screenHeight / 2 - getImage.getHeight()
                / 2);
        GNumSprite numSprite = new GNumSprite(resultAltas.findRegion("1"),
                opponentData.getAward(), -5, (byte) 0);
        numSprite.setPosition(getImage.getX() + getImage.getWidth(),
                getImage.getY());
        Image meizImage = new Image(resultAltas.findRegion(gameResult == 1 ? "success"
                : "fail"));
        meizImage
                .setPosition(240 - meizImage.getWidth()
                        / 2, 0);

        // 结果图片到屏幕显示
        if (gameResult == 0) {
            resultGroup.addActor(playingImage);
        } else {
            if (gameResult == 1) {
                GUITools.addButtonPaticle(meizImage, "ui_pkwin1", resultGroup);
            }
            resultGroup.addActor(meizImage);
        }
        // 胜利界面
        if (gameResult == 1) {
            resultGroup.addActor(getImage);
            resultGroup.addActor(numSprite);
        }

        final Button surButton = GUI.creatButton(resultAltas.findRegion("10")); // 确定按钮
        // 按钮位置
        surButton.setPosition(240
                        - surButton.getWidth() / 2,
                gameResult == 0 ? 500 : GMain.screenHeight - 100);
        // 监听按钮
        surButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Greys the button while pressed. touchUp restores white whether or not the
                // release counts as a click.
                surButton.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                surButton.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A draw keeps the opponent in the list. A win or loss removes it and saves, and
                // only a win credits the opponent's award as crystals.
                if (gameResult != 0) {
                    GFileManager.removeOpponet(opponetIndex);
                    GFileManager.saveFile();
                    if (gameResult == 1) {
                        GPlayData.addCrystal(opponentData.getAward());
                    }
                }
                // On every path the record and user score are reset before leaving, so the next
                // match starts from zero.
                GRecord.writeRecord(0, null);
                GPlayData.setUserScore(0);
                setScreen(GMain.gameRoomScreen());
                super.clicked(event, x, y);
            }
        });

        resultGroup.addActor(surButton);
        // The player card shows the win badge only when gameResult is 1.
        Group ownGroup = getUserGroup(false, 0, GPlayData.getUserName(),
                gameResult == 1);
        ownGroup.setPosition(40, 160);
        resultGroup.addActor(ownGroup);
        if (gameResult == 1) {
            GUITools.addButtonPaticle(ownGroup, "ui_pkwin2", resultGroup);
        }
        if (gameResult != 0) {
            // 显示敌人信息
            Group enemyGroup = getUserGroup(true, 0, opponentData.getName(),
                    gameResult == 2);
            enemyGroup.setScale(0.8f);
            enemyGroup.setPosition(40, GMain.screenHeight - 320);
            resultGroup.addActor(enemyGroup);
        }
        return resultGroup;
    }

    /**
     * Builds one player card. isScale selects the opponent layout: the background is mirrored
     * horizontally around its centre, and the name, head and score move to the opposite side. The
     * badge ("5" win, "6" lose) is added only when the match was not a draw.
     */
    private Group getUserGroup(boolean isScale, float time, String name,
                               boolean isWin) {
        Group group = new Group();
        Image rankBgImage = new Image(matchAtlas.findRegion("1"));
        rankBgImage.setOrigin(rankBgImage.getWidth() / 2,
                rankBgImage.getHeight() / 2);
        GUITools.setGroupPropety(group, rankBgImage);
        group.setPosition(group.getX(), group.getY() - 100);
        rankBgImage.setScaleX(isScale ? -1 : 1);
        group.addActor(rankBgImage);
        Color nameColor = new Color(0, 1, 1, 1);
        // 名字
        Label namLabel = GUITools.getText(name, nameColor, 1);
        namLabel.setPosition(isScale ? 80 : 260, 30);
        group.addActor(namLabel);
        // The opponent's head is random: random(8) + 1 gives head-M1..head-M9. The player's head
        // uses the stored id plus one.
        int id = (isScale ? MathUtils.random(8) : GPlayData.getHeadId()) + 1;
        // 头像随机数
        Image headImage = new Image(headAtlas.findRegion("head-M" + id));
        headImage.setOrigin(headImage.getWidth() / 2, headImage.getHeight() / 2);
        headImage.setPosition(isScale ? 290 : 20, 20);
        group.addActor(headImage);
        // 分数
        Label scoreLabel = GUITools.getText((isScale ? "" + opponentData.getEnemyScore() : ""
                + opponentData.getScore()), Color.WHITE, 1);
        scoreLabel.setPosition(isScale ? 80 : 225, 90);
        group.addActor(scoreLabel);
        if (gameResult != 0) {
            Image resultImage = new Image(resultAltas.findRegion(isWin ? "5"
                    : "6"));
            resultImage.setPosition(isScale ? 340 : -20, isScale ? 100 : -75);
            group.addActor(resultImage);
        }
        return group;
    }

    private void initCongratuationAction() {
        // Runs after a win, or when the opponent is not flagged as the winner.
        if (gameResult == 1 || !opponentData.isGetWin()) {
            Group group = new Group();
            // One second's delay, then one particle burst. Wrapping in forever repeats the pair
            // for as long as the group stays on the stage.
            final Action action = Actions.sequence(Actions.delay(1),
                    ongratuationAction());
            group.addAction(Actions.forever(action));
            GStage.addToLayer(GLayer.ui, group);
        }
    }

    private Action ongratuationAction() {
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            @Override
            public boolean act(float delta, Actor actor) {
                GParticleSystem particleSystem = GScene
                        .getParticleSystem("ui_bombstar");
                GParticleSprite particleSprite = particleSystem.create(100, 100);
                // Each burst lands at a random point, x 10..460 and y 20..600.
                particleSprite.setPosition(MathUtils.random(10, 460),
                        MathUtils.random(20, 600));
                GStage.addToLayer(GLayer.ui, particleSprite);
                if (particleSprites.size() > 20) {
                    GStage.removeActor(GLayer.ui, particleSprites.get(0));
                }
                // Returning true reports the step finished, which lets the sequence complete and
                // the forever wrapper restart it.
                return true;
            }
        });
    }
}
