/*
 * Pair of non-null strings, answer and content, with a no-argument constructor that fills both
 * with empty strings.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity {

    private String answer;

    private String content;

    public TimuEntity() {
        // Mask 3 sets bits 1 and 2, so both nulls passed here are swapped for "" before the
        // checking constructor sees them.
        this(null, null, 3, null);
    }

    public TimuEntity(String answer, String content) {
        // Intrinsics throws on a null argument, so neither field can start out null; the setters
        // below keep the same rule.
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(content, "content");
        this.answer = answer;
        this.content = content;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public TimuEntity(String answer, String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : answer, (mask & 2) != 0 ? "" : content);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAnswer(String answer) {
        Intrinsics.checkNotNullParameter(answer, "<set-?>");
        this.answer = answer;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
}
