package zhao.cha.youxi.entity;

import i.w.d.g_2;
import i.w.d.j_2;

/**
 * Both strings are checked for null on construction and in the setters.
 */
public final class TimuEntity {

    private String answer;

    private String content;

    public TimuEntity() {
        // Mask 3 sets bits 1 and 2, so both answer and content become "".
        this(null, null, 3, null);
    }

    public TimuEntity(String answer, String content) {
        j_2.e(answer, "answer");
        j_2.e(content, "content");
        this.answer = answer;
        this.content = content;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public TimuEntity(String answer, String content, int mask, g_2 marker) {
        // Mask 1 replaces answer with "", mask 2 replaces content, so null passed with its bit set
        // is fine.
        this((mask & 1) != 0 ? "" : answer, (mask & 2) != 0 ? "" : content);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAnswer(String answer) {
        j_2.e(answer, "<set-?>");
        this.answer = answer;
    }

    public final void setContent(String content) {
        j_2.e(content, "<set-?>");
        this.content = content;
    }
}
