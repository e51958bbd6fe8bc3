package evtanor.hero.adventures.super_.world.dash.runner;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
