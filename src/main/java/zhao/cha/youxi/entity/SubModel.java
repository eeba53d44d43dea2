/*
 * Same three values as SubMemoryModel, but only setType returns this; the other setters return
 * nothing and cannot be chained.
 */
package zhao.cha.youxi.entity;

public class SubModel {
    private int type;
    private int isRight;
    private Integer checkPos;

    /**
     * Leaves checkPos null and isRight 0, so only the type is set.
     */
    public SubModel(int type) {
        this.type = type;
    }

    public SubModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    public Integer getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }

    public void setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public SubModel setType(int type) {
        this.type = type;
        return this;
    }
}
