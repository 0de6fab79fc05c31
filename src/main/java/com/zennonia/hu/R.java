package com.zennonia.hu;

public final class R {
  private R() {}
}
