/*
 * Holds a position, a right flag and a type. They are set together by the constructor or one at a
 * time through setters that return this for chaining.
 */
package zhao.cha.youxi.entity;

public class SubMemoryModel {
    private int isRight;
    /**
     * Boxed, so it can be null when no position is given.
     */
    private Integer checkPos;
    private int type;

    public Integer getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }

    public SubMemoryModel setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
        return this;
    }

    public SubMemoryModel setIsRight(int isRight) {
        this.isRight = isRight;
        return this;
    }

    public SubMemoryModel setType(int type) {
        this.type = type;
        return this;
    }

    public SubMemoryModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }
}
