/*
 * LitePal-stored record of nine public String fields, read and written directly with no accessors.
 */
package zhao.cha.youxi.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String biaoqian;
    public String score;
    public String huamian;
    public String yunyingshang;
    public String renqi;
    public String image;
    public String type;
    public String sysId;
}
