/*
 * A game screen built on BaseH5Activity. When the game exits, it runs the base exit step and then
 * ends the whole process.
 */
package com.evvanor.gameclient;

import android.os.Bundle;

import com.welrivel.h5client.BaseH5Activity;

public class MainActivity extends BaseH5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void exitGame() {
        super.exitGame();
        System.exit(0);

    }
}
