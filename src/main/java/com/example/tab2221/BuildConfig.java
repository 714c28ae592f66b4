package com.example.tab2221;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
