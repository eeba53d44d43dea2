package zhao.cha.youxi.entity;

/**
 * Callback carrying a single position index.
 */
public interface SectionImgClick {

    void click(int pos);
}
