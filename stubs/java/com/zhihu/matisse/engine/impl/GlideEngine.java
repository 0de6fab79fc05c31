// A stand-in for Matisse (com.zhihu.matisse), written for this project from its callers.
package com.zhihu.matisse.engine.impl;

/** Names the image engine; the system picker shows its own images. */
public class GlideEngine {
}
