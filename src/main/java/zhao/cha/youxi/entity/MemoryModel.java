/*
 * Persistent level record, stored through LitePal because it extends LitePalSupport, plus two
 * static helpers that build level data. getAcounts(int) makes the numbered list a level uses, and
 * getMemoryData feeds that list into nine fixed entries. Instance setters return this, so several
 * can be chained after either the no-argument or the seven-argument constructor.
 */
package zhao.cha.youxi.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MemoryModel extends LitePalSupport {
    private long id;
    private String title;
    private String level;
    /**
     * Defaults to 0 when the no-argument constructor is used; the same holds for isright below.
     */
    private int isLock=0;
    private List<Integer>acounts;
    private int spanacount;
    private int totalacounts;
    private int isright=0;

    public MemoryModel() {
    }

    /**
     * Returns 1 through max in order, so max = 4 gives [1, 2, 3, 4]. Zero or a negative max gives
     * an empty list.
     */
    public static List<Integer> getAcounts(int max){
        List<Integer>all=new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            all.add(i);
        }
        return all;
    }

    /**
     * Builds nine entries for grid sizes 2 through 10, passing arguments in the same order as this
     * class's seven-argument constructor. For size n the list is 1..n*n, the span is n and the
     * total is n*n, so "5*5" gets 1..25, 5 and 25. The third argument is 1 for the first three
     * entries and 0 for the rest, and the last argument is 0 for all of them.
     */
    public static List<DigitalModel> getMemoryData() {
        List<DigitalModel> strings = new ArrayList<>();
        strings.add(new DigitalModel("2*2","第一关",1, getAcounts(4),2,2*2,0));
        strings.add(new DigitalModel("3*3","第二关",1, getAcounts(9),3,3*3,0));
        strings.add(new DigitalModel("4*4","第三关",1, getAcounts(16),4,4*4,0));
        strings.add(new DigitalModel("5*5","第四关",0, getAcounts(25),5,5*5,0));
        strings.add(new DigitalModel("6*6","第五关",0, getAcounts(36),6,6*6,0));
        strings.add(new DigitalModel("7*7","第六关",0, getAcounts(49),7,7*7,0));
        strings.add(new DigitalModel("8*8","第七关",0, getAcounts(8*8),8,8*8,0));
        strings.add(new DigitalModel("9*9","第八关",0, getAcounts(9*9),9,9*9,0));
        strings.add(new DigitalModel("10*10","第九关",0, getAcounts(10*10),10,10*10,0));
        return strings;
    }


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

    public MemoryModel setId(long id) {
        this.id = id;
        return this;
    }

    public MemoryModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public MemoryModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public MemoryModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public MemoryModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public MemoryModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public MemoryModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public MemoryModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }

    public MemoryModel(String title, String level,int isLock, List<Integer> acounts, int spanacount, int totalacounts,int isright) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
        this.isright=isright;
    }
}
