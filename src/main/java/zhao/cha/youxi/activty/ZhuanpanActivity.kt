/*
 * Shows one stored topic as a spinning wheel. It loads the topic and its content rows from
 * LitePal, fills the wheel's sectors with their trimmed texts and spins when the start image is
 * tapped. The text the wheel lands on is shown in a result dialog under the topic title. The edit
 * button passes the topic id to EditZhutiActivity and closes this screen.
 */
package zhao.cha.youxi.activty

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.turntableview.TurntableView

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

import zhao.cha.youxi.R
import zhao.cha.youxi.ViewIds
import zhao.cha.youxi.advert.AdActivity
import zhao.cha.youxi.entity.ZhutiContent
import zhao.cha.youxi.entity.ZhutiEntity
import zhao.cha.youxi.view.ResultDialog

class ZhuanpanActivity : AdActivity() {

    /**
     * Assigned in initViews before any click listener can read it.
     */
    private lateinit var zhutiEntity:ZhutiEntity

    override fun getContentLayoutId(): Int {
        return R.layout.activity_zhuanpan
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("转盘模式")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The topic whose id was passed to start() is shown; opened without an id (from the tab),
        // the screen shows the first stored ZhutiEntity.
        zhutiEntity = if (intent.hasExtra("id")) LitePal.where("id=?", intent.getLongExtra("id", 0).toString()).find(ZhutiEntity::class.java)[0]
        else LitePal.findFirst(ZhutiEntity::class.java)


        val tvZhuti = findViewById<TextView>(ViewIds.tvZhuti)
        tvZhuti.text = zhutiEntity.title
        // Content rows point to their topic through its sysId, not through the LitePal id used to
        // load the topic.
        val zhutiContents = LitePal.where("ztSysId=?",zhutiEntity.sysId.toString()).find(ZhutiContent::class.java)
        val strings = arrayListOf<String>()
        for(zhuti in zhutiContents){
            strings.add(zhuti.content.trim())
        }
        val turnTableView = findViewById<TurntableView>(ViewIds.turntableView)
        // The sector count and labels both come from the same query result, so each sector matches
        // one content row in query order.
        turnTableView.setSectors(zhutiContents.size,strings)

        findViewById<ImageView>(ViewIds.ivStart).setOnClickListener {
            turnTableView.startRotate(7,object : com.turntableview.RotateListener{
                override fun onRotateStart() {

                }

                override fun onRotateEnd(luckyAward: Int, content: String?) {
                    // The rotation ends asynchronously, so the dialog is skipped if the screen is
                    // already closing by then.
                    if(!activity.isFinishing) {
                        ResultDialog.showResult(activity, zhutiEntity.title, content)
                    }
                }

            })
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.btnEdit).setOnClickListener {
            EditZhutiActivity.start(activity,zhutiEntity.id,true)
            // Closing here keeps this wheel, built from the pre-edit contents, off the back stack.
            this.finish()
        }

        showBannerWithAd(findViewById<FrameLayout>(ViewIds.bannerContainer))
    }

    companion object {
        fun start(context: Context, id: Long) {
            // The "id" key must match the hasExtra and getLongExtra lookups in initViews.
            context.startActivity<ZhuanpanActivity>("id" to id)
        }
    }
}
