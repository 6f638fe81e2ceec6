/*
 * Holds game-level settings in one lazily created instance. The game name and type string are read
 * once from manifest meta-data and then cached, while the game type enum exists only after a
 * setter stores it. setGameTypeStr keeps the enum and its string form in step.
 */
package com.evvanor.common.model;

import android.content.Context;

import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.futils.LoggerUtil;

public class ConfigManager {

    private static ConfigManager sdkConfig;
    private String gameName;
    private QxGameType gameType;
    private String gameTypeStr;

    public enum QxGameType{
        SyGame,H5Game,AppGame,PlatformGame;
    }

    private boolean platformApp = false;

    private ConfigManager(){

    }

    public static ConfigManager getInstance() {
        if (sdkConfig == null){
            sdkConfig = new ConfigManager();
        }
        return sdkConfig;
    }

    public String getGameName(Context ctx) {
        // Null means not yet loaded, so setGameName(null) makes the next call read the manifest
        // again.
        if (gameName == null){
            gameName = ManifestUtil.getMetaString(ctx, "DALVOTOR_GAMENAME");
        }
        return gameName;
    }

    /**
     * Stays null until setGameType or setGameTypeStr runs; getGameTypeStr does not fill it.
     */
    public QxGameType getGameType() {
        LoggerUtil.d("本地游戏类型是：" + gameType);
        return gameType;
    }

    public void setGameType(QxGameType gameType) {
        this.gameType = gameType;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isPlatformApp() {
        return platformApp;
    }

    public void setPlatformApp(boolean platformApp) {
        this.platformApp = platformApp;
    }

    public String getGameTypeStr(Context ctx) {
        if (this.gameTypeStr == null){
            this.gameTypeStr = ManifestUtil.getMetaGameType(ctx);
        }
        return this.gameTypeStr;
    }

    public void setGameTypeStr(QxGameType gameType) {
        this.gameType = gameType;
        // H5Game and PlatformGame share the string "weiduan", so the string alone cannot tell them
        // apart. Passing null throws NullPointerException at the switch.
        switch (gameType) {
            case H5Game:
            case PlatformGame:
                this.gameTypeStr = "weiduan";
                break;
            case AppGame:
                this.gameTypeStr = "appGame";
                break;
            case SyGame:
                this.gameTypeStr = "sy";
                break;
        }
    }
}
