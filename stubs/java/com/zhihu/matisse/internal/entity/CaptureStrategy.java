// Stand-in for Matisse (com.zhihu.matisse, not served here): where a camera shot would be stored (FileProvider authority). The system picker this stand-in opens
// offers the camera itself, so it is only kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
