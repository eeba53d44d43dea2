/*
 * Mutable pair of public ints x and y, set by the constructor.
 */
package zhao.cha.youxi.entity;

public class CountModel {
    public int x, y;

    public CountModel(int x1, int y1) {
        x = x1;
        y = y1;
    }
}
