/*
 * LitePal-stored text entry carrying a long ztSysId and a non-null content string.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {

    private String content;
    private long ztSysId;

    public ZhutiContent() {
        // Mask 3 replaces both arguments: sysId becomes 0 and content becomes "", so the null
        // never reaches the check.
        this(0, null, 3, null);
    }

    /**
     * The sysId parameter is stored in the ztSysId field. Only content is checked for null,
     * because a long cannot be null.
     */
    public ZhutiContent(long sysId, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.ztSysId = sysId;
        this.content = content;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public ZhutiContent(long sysId, String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : sysId, (mask & 2) != 0 ? "" : content);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
