/*
 * LitePal-stored entity holding id, title, image, sysId and type values plus a list of
 * ZhutiContent items. Its constructors either check title and contentList for null or, with no
 * arguments, fill every field with 0, "" or a new empty list. Getters hand out the stored list
 * itself, so adding to getContentList() changes this object.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class ZhutiEntity extends LitePalSupport {

    /**
     * Never null: the checked constructor and setContentList reject null, and the mask constructor
     * replaces it.
     */
    private List<ZhutiContent> contentList;
    private long id;
    private int image;
    private long sysId;

    private String title;
    private int type;

    public ZhutiEntity() {
        // 63 is binary 111111, one bit for each of the six parameters, so every argument falls
        // back to its default.
        this(0, null, 0, 0, 0, null, 63, null);
    }

    public ZhutiEntity(long id, String title, int image, long sysId, int type, List<ZhutiContent> contentList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentList, "contentList");
        this.id = id;
        this.title = title;
        this.image = image;
        this.sysId = sysId;
        this.type = type;
        this.contentList = contentList;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public ZhutiEntity(long id, String title, int image, long sysId, int type, List contentList, int mask, DefaultConstructorMarker marker) {
        // Each mask-built instance gets its own new ArrayList, so two default objects never share
        // a content list.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? 0 : image, (mask & 8) != 0 ? 0 : sysId, (mask & 16) != 0 ? 0 : type, (mask & 32) != 0 ? new ArrayList() : contentList);
    }

    public final List<ZhutiContent> getContentList() {
        return this.contentList;
    }

    public final long getId() {
        return this.id;
    }

    public final int getImage() {
        return this.image;
    }

    public final long getSysId() {
        return this.sysId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setContentList(List<ZhutiContent> contentList) {
        Intrinsics.checkNotNullParameter(contentList, "<set-?>");
        this.contentList = contentList;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
