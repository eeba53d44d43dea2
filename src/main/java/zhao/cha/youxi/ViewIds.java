/*
 * Holds one int constant per view id that the screens look up, each equal to the R.id field of the
 * same name; the class is final and has only static final fields.
 */
package zhao.cha.youxi;

/**
 * The view ids that the screens look up by name; each is the R.id of the same name.
 */
public final class ViewIds {
    /**
     * Every field copies an R.id value under the same name, so a renamed or removed id in the
     * layouts stops this class from compiling.
     */
    public static final int adContainer = R.id.adContainer;
    public static final int back = R.id.back;
    public static final int bannerContainer = R.id.bannerContainer;
    /**
     * AdsTest reads this id as a FrameLayout into which MainActivity puts the banner view.
     */
    public static final int bannerView = R.id.bannerView;
    public static final int btnEdit = R.id.btnEdit;
    public static final int btnSave = R.id.btnSave;
    public static final int etContent = R.id.etContent;
    public static final int etZhuti = R.id.etZhuti;
    public static final int fl_container = R.id.fl_container;
    public static final int ivStart = R.id.ivStart;
    public static final int iv_answer = R.id.iv_answer;
    public static final int iv_img = R.id.iv_img;
    public static final int iv_img1 = R.id.iv_img1;
    public static final int layoutCaozuo = R.id.layoutCaozuo;
    public static final int layoutPoint = R.id.layoutPoint;
    /**
     * DigitalTest reads this id as the RecyclerView that holds the grid's cells.
     */
    public static final int list = R.id.list;
    public static final int qib_tg = R.id.qib_tg;
    public static final int rv = R.id.rv;
    public static final int submit = R.id.submit;
    /**
     * topBar and topbar are two distinct ids that differ only in case; the test helper Drive.title
     * tries topbar first and falls back to topBar.
     */
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int turntableView = R.id.turntableView;
    public static final int tvDes = R.id.tvDes;
    public static final int tvDiff = R.id.tvDiff;
    public static final int tvZhuti = R.id.tvZhuti;
    public static final int tv_front = R.id.tv_front;
    public static final int tv_next = R.id.tv_next;
    public static final int tv_tip = R.id.tv_tip;
}
