package com.valdania.lzbaseapp;

/**
 * Settings of the base library that the app may change.
 */
public class AppConfig {
    /**
     * Background resource of every toolbar found by ActivityHelper; 0 keeps the layout's own.
     */
    public static int toolbarBackground;
}
