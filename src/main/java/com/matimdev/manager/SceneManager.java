/*
 * Keeps the scene currently in use. The splash scene goes to the engine's creation callback, while
 * the menu scene is set on the engine directly and makes the back key finish the activity.
 * createMenuScene reads ResourcesManager, so prepareManager must have run first.
 */
package com.matimdev.manager;

import evtanor.hero.adventures.super_.world.dash.runner.CookieInfoDialog;

import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		currentScene = new BaseScene("splash");
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene() {
		currentScene = new BaseScene("menu") {
			@Override
			public void onBackKeyPressed() {
				ResourcesManager.getInstance().activity.finish();
			}
		};
		ResourcesManager.getInstance().engine.setScene(currentScene);
		new CookieInfoDialog(ResourcesManager.getInstance().activity);
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
