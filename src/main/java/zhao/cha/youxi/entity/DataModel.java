/*
 * Defines a LitePal-persisted level record with an image resource, a label and int flags, plus
 * getMain1, which builds the default 16 levels. Setters return this, so a record can be edited in
 * one chained expression.
 */
package zhao.cha.youxi.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import zhao.cha.youxi.R;

public class DataModel extends LitePalSupport {
    private Integer img;
    private String level;
    /**
     * In the shown data the flags hold 0 or 1, and they start at 0, including when a record is
     * built through the no-arg constructor.
     */
    private int ispass = 0, isLock = 0, total, isLoad = 0;
    private long id;

    public DataModel() {
    }

    /**
     * Sets img, level, ispass and isLock; isLoad keeps its default of 0.
     */
    public DataModel(Integer img, String level, int ispass, int isLock, int len) {
        this.img = img;
        this.level = level;
        this.ispass = ispass;
        this.isLock = isLock;
    }

    /**
     * The int overload widens into the long id; both setId versions return this.
     */
    public DataModel setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Returns 16 new, unsaved records using mipmap images v1q1 to v16q1. Only the first gets
     * isLock 1, and all start with ispass 0. Each call rebuilds them, so callers can change the
     * result freely.
     */
    public static List<DataModel> getMain1() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel(R.mipmap.v1q1, "第一关", 0, 1, 0));
        list.add(new DataModel(R.mipmap.v2q1, "第二关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v3q1, "第三关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v4q1, "第四关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v5q1, "第五关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v6q1, "第六关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v7q1, "第七关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v8q1, "第八关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v9q1, "第九关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v10q1, "第十关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v11q1, "第十一关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v12q1, "第十二关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v13q1, "第十三关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v14q1, "第十四关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v15q1, "第十五关", 0, 0, 0));
        list.add(new DataModel(R.mipmap.v16q1, "第十六关", 0, 0, 0));
        return list;
    }

    public long getId() {
        return id;
    }

    public Integer getImg() {
        return img;
    }

    public int getIsLoad() {
        return isLoad;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIspass() {
        return ispass;
    }

    public String getLevel() {
        return level;
    }


    public DataModel setId(long id) {
        this.id = id;
        return this;
    }

    public DataModel setImg(Integer img) {
        this.img = img;
        return this;
    }

    public DataModel setIsLoad(int isLoad) {
        this.isLoad = isLoad;
        return this;
    }

    public DataModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public DataModel setIspass(int ispass) {
        this.ispass = ispass;
        return this;
    }

    /**
     * Returns this like the other setters; for example, new
     * DataModel().setLevel(label).setIsLock(1) yields one configured record.
     */
    public DataModel setLevel(String level) {
        this.level = level;
        return this;
    }
}
