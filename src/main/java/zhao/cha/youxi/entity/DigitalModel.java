/*
 * Defines a LitePal-persisted grid level: a title such as "3*3", a label, lock and result flags,
 * the grid side length, the cell count and the list of cell numbers. getDigitalData builds the
 * nine default levels and uses the static getAcounts to number each grid's cells.
 */
package zhao.cha.youxi.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DigitalModel extends LitePalSupport {
    private String title, level;
    /**
     * In the built-in data, spanacount is the side n, totalacounts is n*n and acounts holds 1 to
     * n*n. The setters can change each one on its own, which breaks that match.
     */
    private int spanacount, totalacounts, isLock, isright = 0;
    private List<Integer> acounts;
    private long id;

    public DigitalModel() {
    }

    public DigitalModel(String title, String level, int isLock, List<Integer> acounts,
                        int spanacount, int totalacounts, int isright) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
        this.isright = isright;
    }

    /**
     * Counts up from 1: count 4 gives [1, 2, 3, 4], and 0 or a negative count gives an empty list.
     * This one is static, unlike the no-argument getAcounts().
     */
    public static List<Integer> getAcounts(int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= count; i++)
            list.add(i);
        return list;
    }

    /**
     * Nine levels for sides 2 to 10. Only the first three get isLock 1, and all have isright 0.
     * Every level gets its own list, so editing one doesn't change another.
     */
    public static List<DigitalModel> getDigitalData() {
        List<DigitalModel> list = new ArrayList<>();
        list.add(new DigitalModel("2*2", "第一关", 1, getAcounts(4), 2, 4, 0));
        list.add(new DigitalModel("3*3", "第二关", 1, getAcounts(9), 3, 9, 0));
        list.add(new DigitalModel("4*4", "第三关", 1, getAcounts(16), 4, 16, 0));
        list.add(new DigitalModel("5*5", "第四关", 0, getAcounts(25), 5, 25, 0));
        list.add(new DigitalModel("6*6", "第五关", 0, getAcounts(36), 6, 36, 0));
        list.add(new DigitalModel("7*7", "第六关", 0, getAcounts(49), 7, 49, 0));
        list.add(new DigitalModel("8*8", "第七关", 0, getAcounts(64), 8, 64, 0));
        list.add(new DigitalModel("9*9", "第八关", 0, getAcounts(81), 9, 81, 0));
        list.add(new DigitalModel("10*10", "第九关", 0, getAcounts(100), 10, 100, 0));

        return list;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Integer> getAcounts() {
        return acounts;
    }

    public long getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsright() {
        return isright;
    }

    public String getLevel() {
        return level;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    public DigitalModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    /**
     * setId, setIsright and setTotalacounts return void, so unlike the other setters they can't be
     * chained.
     */
    public void setId(long id) {
        this.id = id;
    }

    public DigitalModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public void setIsright(int isright) {
        this.isright = isright;
    }

    public DigitalModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public DigitalModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public DigitalModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
    }
}
