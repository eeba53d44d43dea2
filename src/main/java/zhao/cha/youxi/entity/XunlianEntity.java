/*
 * Three non-null strings: title, content and image. An instance is built either directly with
 * checked arguments or empty through the no-argument constructor, and the setters keep every field
 * non-null.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class XunlianEntity {

    private String content;

    private String image;

    private String title;

    public XunlianEntity() {
        // 7 is binary 111, one bit per parameter, so title, content and image all become ""
        // instead of the nulls passed here.
        this(null, null, null, 7, null);
    }

    /**
     * Each Intrinsics check throws on null before any field is set, so a failed call never yields
     * a partly filled object.
     */
    public XunlianEntity(String title, String content, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(image, "image");
        this.title = title;
        this.content = content;
        this.image = image;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public XunlianEntity(String title, String content, String image, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
