/*
 * Runs one spot-the-difference board. The level type from the intent fills parallel lists of
 * first, second and answer images, and a stored position picks the current level. Once the window
 * gains focus, nine anchor points are measured from the tap layer, and the current level's entry
 * in number selects which anchors are targets. Each lifted touch is tested against those targets:
 * a hit draws a lasting marker and counts toward completion, and a miss draws a marker that
 * disappears after a second. Solving a level writes its pass flag, and for a non-last level the
 * next level's unlock flag, to the LitePal table that also supplies titles.
 */
package zhao.cha.youxi.activty

import android.content.ContentValues
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import org.litepal.LitePal

import zhao.cha.youxi.R
import zhao.cha.youxi.ViewIds
import zhao.cha.youxi.advert.AdActivity
import zhao.cha.youxi.catalog.LevelData
import zhao.cha.youxi.entity.CountModel
import zhao.cha.youxi.entity.DataModel

import kotlin.math.pow

class ZhaoChaActivity : AdActivity() {
    /**
     * Each of these getters calls findViewById on every access instead of caching the view, so
     * they return a view only once the content view is in place.
     */
    private val topBar get() = findViewById<QMUITopBarLayout>(ViewIds.topBar)
    private val iv_img get() = findViewById<ImageView>(ViewIds.iv_img)
    private val iv_img1 get() = findViewById<ImageView>(ViewIds.iv_img1)
    private val layoutPoint get() = findViewById<FrameLayout>(ViewIds.layoutPoint)
    private val tvDes get() = findViewById<View>(ViewIds.tvDes)
    private val tvDiff get() = findViewById<TextView>(ViewIds.tvDiff)
    private val layoutCaozuo get() = findViewById<View>(ViewIds.layoutCaozuo)
    private val tv_front get() = findViewById<View>(ViewIds.tv_front)
    private val tv_next get() = findViewById<View>(ViewIds.tv_next)
    private val iv_answer get() = findViewById<View>(ViewIds.iv_answer)
    private val fl_container get() = findViewById<FrameLayout>(ViewIds.fl_container)

    /**
     * list, list1 and list2 hold the first image, second image and answer image of each level at
     * the same index, so position indexes all three; levelData fills them once.
     */
    private val list: MutableList<Int> = ArrayList()
    private val list1: MutableList<Int> = ArrayList()
    private val list2: MutableList<Int> = ArrayList()
    private val score = mutableListOf<Int>()
    /**
     * dataList holds every DataModel row and is indexed by position, so its rows are taken to be
     * in the same order as the image lists.
     */
    private var dataList: List<DataModel> = ArrayList()

    /**
     * allPointList holds the nine measured anchors; allPointNumList holds the distinct targets
     * already hit in the current level.
     */
    private val allPointList: MutableList<CountModel> = ArrayList()
    private val allPointNumList = ArrayList<CountModel>()

    /**
     * Each entry of number lists the allPointList indices that are targets for the level at the
     * same position; levelData replaces the contents for every type except 入门.
     */
    private val number: MutableList<Array<Int>> = LevelData.companion.getGroupsOfFour()
    /**
     * temPointList holds the current level's target points, which initData copies from
     * allPointList; judge searches only this list.
     */
    private val temPointList: MutableList<CountModel> = ArrayList()

    /**
     * Draws a correct marker at (x, y), which are a target's coordinates and not the raw touch,
     * records that target once, and checks whether the level is complete.
     */
    private fun addView(x: Int, y: Int) {
        //  步骤1：创建一个布局(自定义的标记布局)
        //   使用LayoutInflater的时候，一定要传递parent
        var rootView =
            LayoutInflater.from(context).inflate(R.layout.point_correct_layout, layoutPoint, false)

        //  布局参数
        var params = rootView.layoutParams as FrameLayout.LayoutParams
        // The margins below place the marker's top-left 30dp up and left of the target; with a
        // target at (500,300) and a density of 3, the margins become 410 and 210.
        rootView as FrameLayout
        //  根据按下的位置，偏移半径PX
        // leftMargin=X轴
        params.leftMargin = x - QMUIDisplayHelper.dp2px(activity, 30)
        //  TopMargin=Y轴
        params.topMargin = y - QMUIDisplayHelper.dp2px(activity, 30)

        //点击后正确的个数
        val hitsBefore = allPointNumList.size
        // A target counts once: its coordinates are compared with every stored hit, and only an
        // unmatched target is appended, so tapping the same difference twice leaves the count
        // unchanged.
        if (allPointNumList.isNotEmpty()) {
            var boolean = false
            for (i in allPointNumList) {
                if (x == i.x && y == i.y) {
                    boolean = true
                    break
                }
            }
            if (!boolean) {
                allPointNumList.add(CountModel(x, y))
            }
        } else {
            allPointNumList.add(CountModel(x, y))
        }

        // The level is solved when the last distinct target is hit. size can only equal
        // temPointList.size, because each stored point comes from a distinct anchor. A target hit
        // again adds nothing, so it doesn't solve the level again.
        if (allPointNumList.size > hitsBefore && allPointNumList.size >= temPointList.size) {
            // For a non-last level, saveCheckPass stores the result and offers the next level; on
            // the last level only the tip is shown and the current row's ispass is set.
            if (position < list.size - 1) {
                saveCheckPass()
            } else {
                showErrorTip(topBar, "恭喜您成功过关")

                //更新数据库
                var cv = ContentValues()
                var cv2 = ContentValues()
                cv.put("ispass", 1)
                cv2.put("isLock", 1)
                LitePal.update(DataModel::class.java, cv, dataList[position].id)
            }
        }

        Log.d("TAG", "addView: 正确圈数 = " + allPointNumList.size)
        Log.d("TAG", "diffList.size = " + temPointList.size)
        // The hit marker stays until initData clears layoutPoint.
        layoutPoint.addView(rootView, params)
    }

    /**
     * Draws a temporary miss marker at the raw touch point, offset by 30dp like the hit marker,
     * and leaves the hit count alone.
     */
    private fun wrongView(x: Float, y: Float) {
        //  步骤1：创建一个布局(自定义的标记布局)
        //   使用LayoutInflater的时候，一定要传递parent
        var rootView =
            LayoutInflater.from(context).inflate(R.layout.point_wrong_layout, layoutPoint, false)

        //  布局参数
        var params = rootView.layoutParams as FrameLayout.LayoutParams
        rootView as FrameLayout
        //  根据按下的位置，偏移半径PX
        // leftMargin=X轴
        params.leftMargin = x.toInt() - QMUIDisplayHelper.dp2px(activity, 30)
        //  TopMargin=Y轴
        params.topMargin = y.toInt() - QMUIDisplayHelper.dp2px(activity, 30)

        // 添加View
        layoutPoint.addView(rootView, params)

        // The lambda holds this marker, so each delayed removal takes away only its own view, 1000
        // ms after the miss.
        layoutPoint.postDelayed({ layoutPoint.removeView(rootView) }, 1000)

    }

    /**
     * 不同关卡数据
     */
    private fun levelData(type: String) {
        // levelData appends to the lists instead of replacing them, so it runs once, from
        // initViews. The type must match one of the four labels; any other value leaves the lists
        // empty, and list[position] in initData then throws.
        when (type) {
            "入门" -> {
                // 入门 keeps the number groups set at construction and supplies 16 levels of images.
                list.add(R.mipmap.v1q1)
                list.add(R.mipmap.v2q1)
                list.add(R.mipmap.v3q1)
                list.add(R.mipmap.v4q1)
                list.add(R.mipmap.v5q1)
                list.add(R.mipmap.v6q1)
                list.add(R.mipmap.v7q1)
                list.add(R.mipmap.v8q1)
                list.add(R.mipmap.v9q1)
                list.add(R.mipmap.v10q1)
                list.add(R.mipmap.v11q1)
                list.add(R.mipmap.v12q1)
                list.add(R.mipmap.v13q1)
                list.add(R.mipmap.v14q1)
                list.add(R.mipmap.v15q1)
                list.add(R.mipmap.v16q1)
                list1.add(R.mipmap.v1q2)
                list1.add(R.mipmap.v2q2)
                list1.add(R.mipmap.v3q2)
                list1.add(R.mipmap.v4q2)
                list1.add(R.mipmap.v5q2)
                list1.add(R.mipmap.v6q2)
                list1.add(R.mipmap.v7q2)
                list1.add(R.mipmap.v8q2)
                list1.add(R.mipmap.v9q2)
                list1.add(R.mipmap.v10q2)
                list1.add(R.mipmap.v11q2)
                list1.add(R.mipmap.v12q2)
                list1.add(R.mipmap.v13q2)
                list1.add(R.mipmap.v14q2)
                list1.add(R.mipmap.v15q2)
                list1.add(R.mipmap.v16q2)
                list2.add(R.mipmap.v1r)
                list2.add(R.mipmap.v2r)
                list2.add(R.mipmap.v3r)
                list2.add(R.mipmap.v4r)
                list2.add(R.mipmap.v5r)
                list2.add(R.mipmap.v6r)
                list2.add(R.mipmap.v7r)
                list2.add(R.mipmap.v8r)
                list2.add(R.mipmap.v9r)
                list2.add(R.mipmap.v10r)
                list2.add(R.mipmap.v11r)
                list2.add(R.mipmap.v12r)
                list2.add(R.mipmap.v13r)
                list2.add(R.mipmap.v14r)
                list2.add(R.mipmap.v15r)
                list2.add(R.mipmap.v16r)
                score.add(9)
                score.add(6)
                score.add(9)
                score.add(7)
                score.add(6)
                score.add(9)
            }
            "普通" -> {
                // The other types clear number first, so the groups from construction are replaced
                // and not mixed with this type's groups.
                number.clear()
                number.addAll(LevelData.companion.getAltGroupsOfFour())
                list.add(R.mipmap.p1q1)
                list.add(R.mipmap.p2q1)
                list.add(R.mipmap.p3q1)
                list.add(R.mipmap.p4q1)
                list.add(R.mipmap.p5q1)
                list.add(R.mipmap.p6q1)
                list1.add(R.mipmap.p1q2)
                list1.add(R.mipmap.p2q2)
                list1.add(R.mipmap.p3q2)
                list1.add(R.mipmap.p4q2)
                list1.add(R.mipmap.p5q2)
                list1.add(R.mipmap.p6q2)
                list2.add(R.mipmap.p1r)
                list2.add(R.mipmap.p2r)
                list2.add(R.mipmap.p3r)
                list2.add(R.mipmap.p4r)
                list2.add(R.mipmap.p5r)
                list2.add(R.mipmap.p6r)
                score.add(10)
                score.add(8)
                score.add(9)
                score.add(9)
                score.add(9)
                score.add(8)
            }
            "困难" -> {
                number.clear()
                number.addAll(LevelData.companion.getGroupsOfFive())
                list.add(R.mipmap.k1q1)
                list.add(R.mipmap.k2q1)
                list.add(R.mipmap.k3q1)
                list.add(R.mipmap.k4q1)
                list.add(R.mipmap.k5q1)
                list.add(R.mipmap.k6q1)
                list1.add(R.mipmap.k1q2)
                list1.add(R.mipmap.k2q2)
                list1.add(R.mipmap.k3q2)
                list1.add(R.mipmap.k4q2)
                list1.add(R.mipmap.k5q2)
                list1.add(R.mipmap.k6q2)
                list2.add(R.mipmap.k1r)
                list2.add(R.mipmap.k2r)
                list2.add(R.mipmap.k3r)
                list2.add(R.mipmap.k4r)
                list2.add(R.mipmap.k5r)
                list2.add(R.mipmap.k6r)
                score.add(7)
                score.add(6)
                score.add(9)
                score.add(8)
                score.add(6)
                score.add(9)
            }
            "噩梦" -> {
                number.clear()
                number.addAll(LevelData.companion.getGroupsOfSix())
                list.add(R.mipmap.e1q1)
                list.add(R.mipmap.e2q1)
                list.add(R.mipmap.e3q1)
                list.add(R.mipmap.e4q1)
                list.add(R.mipmap.e5q1)
                list.add(R.mipmap.e6q1)
                list1.add(R.mipmap.e1q2)
                list1.add(R.mipmap.e2q2)
                list1.add(R.mipmap.e3q2)
                list1.add(R.mipmap.e4q2)
                list1.add(R.mipmap.e5q2)
                list1.add(R.mipmap.e6q2)
                list2.add(R.mipmap.e1r)
                list2.add(R.mipmap.e2r)
                list2.add(R.mipmap.e3r)
                list2.add(R.mipmap.e4r)
                list2.add(R.mipmap.e5r)
                list2.add(R.mipmap.e6r)
                score.add(8)
                score.add(8)
                score.add(5)
                score.add(8)
                score.add(8)
                score.add(6)
            }
        }

    }

    /**
     * 查找点击位置半径范围内的不同点
     */
    private fun judge(point: PointF, temPoind: Int): CountModel? {

        // Returns the first target whose squared distance from the touch is at most the squared
        // radius, so no square root is needed. At a density of 3 the radius is 90 px, and a touch
        // at (100,50) against a target at (20,20) gives 6400+900=7300 ≤ 8100, a hit. If two
        // targets are in reach, the earlier one in temPointList wins.
        val xList = temPointList
        for (item in xList) {
            if ((point.x - item.x).toDouble().pow(2) + (point.y - item.y).toDouble().pow(2) <= temPoind.toDouble().pow(2)
            ) {
                return item
            }
        }
        // Null means the touch is outside every target's circle, which is also the result while
        // temPointList is still empty.
        return null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_zhaocha
    }

    override fun initViews() {
        // The !! makes a missing type extra throw here, before any listener is set.
        val type = intent.getStringExtra("type")!!
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // pos selects the starting level and defaults to the first.
        position = intent.getIntExtra("pos", 0)
        tv_front.setOnClickListener {
            if (position > 0) {
                position--
                initData()
            } else {
                Toast.makeText(activity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show()
            }
        }
        tv_next.setOnClickListener {
            // The table is reread so that an unlock written by saveCheckPass is seen before the
            // lock check.
            dataList = LitePal.findAll(DataModel::class.java)
            if (position < list.size - 1) {
                // Moving forward requires the next row's isLock to be nonzero.
                if (dataList[position + 1].isLock == 0) {
                    Toast.makeText(activity, "请先通关上一关卡", Toast.LENGTH_SHORT).show()
                } else {
                    onTapNext()
                }

            } else if (dataList[position].ispass == 1) {
                // On the last level, a level already passed only repeats the success tip.
                showErrorTip(topBar, "恭喜您成功过关")
            } else {
                // an unsolved last level: onTapNext says it is the last one
                onTapNext()
            }
        }
        showBannerWithAd(fl_container)
        // levelData must fill the lists before the first initData, which runs from
        // onWindowFocusChanged.
        levelData(type)

        // Showing the answer swaps the first image for the answer image and hides the description
        // and the controls; initData restores the image and both views.
        iv_answer.setOnClickListener {
            iv_img.setImageResource(list2[position])
            tvDes.visibility = View.GONE
            layoutCaozuo.visibility = View.GONE
        }

        //给布局添加Touch触摸事件
        layoutPoint.setOnTouchListener(View.OnTouchListener { v, event ->

            when (event.action) {
                //抬起时判断点击位置
                MotionEvent.ACTION_UP -> {
                    Log.i("ZhaochaActivity", "event x = " + event.x)
                    Log.i("ZhaochaActivity", "event y = " + event.y)

                    // Only ACTION_UP is judged, so a press that is dragged is scored where the
                    // finger lifts. The radius uses the same 30dp as the marker offset.
                    var point = judge(PointF(event.x, event.y), QMUIDisplayHelper.dp2px(activity, 30))
                    if (null != point) {
                        // The marker is drawn at the target's point, not at the touch.
                        addView(point.x, point.y)
                    } else {
                        wrongView(event.x, event.y)
                    }

                }
            }
            // Returning true for every event, including ACTION_DOWN, is what lets the layout
            // receive the later ACTION_UP.
            true
        })
        // dataList must be loaded here because initData reads titles from it at the first focus
        // gain.
        dataList = LitePal.findAll(DataModel::class.java)
        topBar.setTitle(dataList[position].level)// 设置标题
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Measured sizes are only valid once the layout has been laid out, which is why the
        // anchors are built here and not in initViews. This block runs on every focus gain, and
        // each run replaces the nine anchors with ones at the current measured size.
        if (hasFocus) {
            allPointList.clear()
            // With w=1000, h=600 and px=20, the anchors at indices 0 to 8 are (20,20), (500,20),
            // (980,20), (980,300), (980,580), (500,580), (20,580), (20,300) and (500,300). They
            // run clockwise from the top-left corner through the edge midpoints and end at the
            // centre.
            val w = layoutPoint.measuredWidth
            val h = layoutPoint.measuredHeight
            var px = 20
            allPointList.add(CountModel(px, px))
            allPointList.add(CountModel(w / 2, px))
            allPointList.add(CountModel(w - px, px))
            allPointList.add(CountModel(w - px, h / 2))
            allPointList.add(CountModel(w - px, h - px))
            allPointList.add(CountModel(w / 2, h - px))
            allPointList.add(CountModel(px, h - px))
            allPointList.add(CountModel(px, h / 2))
            allPointList.add(CountModel(w / 2, h / 2))
            // initData then reselects the targets and clears the board, so any focus gain, such as
            // returning from another window, resets the current level's hits and markers.
            initData()
        }
    }

    /**
     * Called only when a non-last level is solved, so dataList[position + 1] exists as long as the
     * table has a row for every level.
     */
    private fun saveCheckPass() {
        //保存这一关通过
        var cv = ContentValues()
        var cv2 = ContentValues()
        cv.put("ispass", 1)
        cv2.put("isLock", 1)
        LitePal.update(DataModel::class.java, cv, dataList[position].id)
        if (position + 1 < list.size) {
            LitePal.update(DataModel::class.java, cv2, dataList[position + 1].id)
        }

        //成功通关
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        // 确定 advances through onTapNext, whose initData also clears the hits; 取消 keeps the board
        // and its markers but empties the hit list.
        builder.setTitle("")
            .setMessage("恭喜成功过关，是否进入" + dataList[position + 1].level)
            .addAction("取消") { dialog, index ->
                allPointNumList.clear()
                dialog.dismiss()
            }
            .addAction("确定") { dialog, index ->
                onTapNext()
                allPointNumList.clear()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Moves to the next level and rebuilds the board; on the last level it only shows a toast.
     */
    private fun onTapNext() {
        if (position < list.size - 1) {
            position++
            initData()
        } else {
            Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Index of the current level into the image lists, number and dataList; it is set from the
     * intent and changed only by the previous and next actions.
     */
    private var position = 0

    private fun initData() {
        // Every level change goes through here, so each list must have an entry at position.
        iv_img.setImageResource(list[position])
        iv_img1.setImageResource(list1[position])
        topBar.setTitle(dataList[position].level)
        temPointList.clear()
        // Targets are copied from the anchors by index, so allPointList must already hold its nine
        // points; an index outside 0 to 8 would throw.
        for (i in number[position]) {
            temPointList.add(allPointList[i])
        }
        // The shown count is the number of targets, which is also the hit count addView waits for.
        tvDiff.text = "本关卡共有${temPointList.size}处不同"
        tvDes.visibility = View.VISIBLE
        layoutCaozuo.visibility = View.VISIBLE
        // This removes the hit and miss markers drawn for the previous level, and its hits, so the
        // count starts at zero for this level's targets.
        layoutPoint.removeAllViews()
        allPointNumList.clear()
    }

}
