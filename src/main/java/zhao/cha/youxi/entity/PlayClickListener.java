package zhao.cha.youxi.entity;

/**
 * Callback carrying a single url string.
 */
public interface PlayClickListener {

    void playClick(String url);
}
