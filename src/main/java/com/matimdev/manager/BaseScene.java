package com.matimdev.manager;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

/* A scene of the game; it ignores the keys unless it says otherwise. */
public class BaseScene extends Scene {
	private final String name;

	public BaseScene(String name) {
		this.name = name;
	}

	public void onBackKeyPressed() {
	}

	public void onKeyPressed(int keyCode, KeyEvent event) {
	}

	@Override
	public String toString() {
		return name;
	}
}
