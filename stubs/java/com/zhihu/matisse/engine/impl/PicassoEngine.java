// Stand-in for Matisse (com.zhihu.matisse, not served here): Matisse's Picasso thumbnail loader (unused by the system picker this stand-in opens).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
}
