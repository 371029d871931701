package com.nornelio.boxtopple;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
