/*
 * Plain in-memory counterpart of MemoryModel with the same eight fields and getters; it extends no
 * base class. Setters return this so calls can be chained, and the only constructor takes six of
 * the eight values.
 */
package zhao.cha.youxi.entity;

import java.util.List;

public class StoreModel {
    /**
     * Has no constructor argument and stays 0 until setId is called.
     */
    private long id;
    private String title;
    private String level;
    /**
     * isLock and isright start at 0; the constructor overwrites isLock but not isright.
     */
    private int isLock=0;
    private List<Integer>acounts;
    private int spanacount;
    private int totalacounts;
    private int isright=0;

    public long getId() {
        return id;
    }

    public int getIsright() {
        return isright;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public String getLevel() {
        return level;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    public String getTitle() {
        return title;
    }

    public StoreModel setId(long id) {
        this.id = id;
        return this;
    }
    public StoreModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public StoreModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public StoreModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public StoreModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public StoreModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public StoreModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public StoreModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }

    /**
     * Leaves id and isright at 0. Call setId and setIsright afterwards when those values matter,
     * for example new StoreModel(...).setIsright(1).
     */
    public StoreModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
    }
}
