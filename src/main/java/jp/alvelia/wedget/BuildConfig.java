package jp.alvelia.wedget;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
