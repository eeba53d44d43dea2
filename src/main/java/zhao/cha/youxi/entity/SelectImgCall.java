package zhao.cha.youxi.entity;

import java.util.List;

/**
 * Callback carrying the list of chosen url strings.
 */
public interface SelectImgCall {

    void onSelect(List<String> urls);
}
