// Stand-in for Matisse (com.zhihu.matisse, not served here): the thumbnail loader handed to the picker. The system picker used by this stand-in draws its own
// thumbnails, so nothing is called on it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
