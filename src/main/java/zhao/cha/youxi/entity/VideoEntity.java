/*
 * Four non-null strings for one item: title, url, description and image. The no-argument
 * constructor routes through the mask constructor, which turns every field into an empty string.
 * The checked constructor and the setters reject null, so no field is ever null.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity {

    private String desStr;

    private String image;

    private String title;

    private String url;

    public VideoEntity() {
        // 15 is binary 1111, one bit per parameter, so all four nulls become "" and none reaches
        // the null checks.
        this(null, null, null, null, 15, null);
    }

    /**
     * Parameter order is title, url, desStr, image, which differs from the field order above;
     * positional callers must follow this list.
     */
    public VideoEntity(String title, String url, String desStr, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(desStr, "desStr");
        Intrinsics.checkNotNullParameter(image, "image");
        this.title = title;
        this.url = url;
        this.desStr = desStr;
        this.image = image;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public VideoEntity(String title, String url, String desStr, String image, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : desStr, (mask & 8) != 0 ? "" : image);
    }

    public final String getDesStr() {
        return this.desStr;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDesStr(String desStr) {
        Intrinsics.checkNotNullParameter(desStr, "<set-?>");
        this.desStr = desStr;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
