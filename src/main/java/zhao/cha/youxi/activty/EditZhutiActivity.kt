/*
 * Lets the user create or edit a named theme and its text options, stored with LitePal as one
 * ZhutiEntity plus ZhutiContent rows linked through the entity's sysId. initViews wires the top
 * bar and the save button. When the intent marks an edit, loadZhuti fills both fields and keeps
 * the entity in zhutiEntity. saveZhuti checks the input, updates or creates the entity, rewrites
 * the option rows and can open ZhuanpanActivity before finishing.
 */
package zhao.cha.youxi.activty

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.LitePal
import zhao.cha.youxi.R
import zhao.cha.youxi.ViewIds
import zhao.cha.youxi.advert.AdActivity
import zhao.cha.youxi.entity.ZhutiContent
import zhao.cha.youxi.entity.ZhutiEntity

class EditZhutiActivity : AdActivity() {
    private var zhutiEntity: ZhutiEntity? = null
    /**
     * Nothing in this class assigns type, so every save writes 0.
     */
    private var type = 0
    override fun getContentLayoutId(): Int {
        return R.layout.activity_edit_zhuti
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("编辑选项")
        findViewById<QMUIAlphaImageButton>(ViewIds.btnSave).setOnClickListener {
            saveZhuti()
        }
        if (intent.getBooleanExtra("isEdit", false)) {
            // A missing id extra defaults to 0.
            loadZhuti(intent.getLongExtra("id", 0))
        }
        isintnt = intent.getBooleanExtra("isintnt", false)
        showBannerWithAd(findViewById<FrameLayout>(ViewIds.bannerContainer))
    }

    private var isintnt = false
    private fun loadZhuti(id: Long) {
        // Expects a row with this id to exist, because an empty result would throw on index 0.
        zhutiEntity = LitePal.where("id=?", id.toString()).find(ZhutiEntity::class.java)[0]
        findViewById<EditText>(ViewIds.etZhuti).setText(zhutiEntity!!.title)
        val zhutiContentEntityList = LitePal.where("ztSysId=?", zhutiEntity!!.sysId.toString()).find(ZhutiContent::class.java)
        var content = ""
        // Each option is followed by a newline, so "a" and "b" show as "a\nb\n", and the trim in
        // saveZhuti removes that trailing break.
        for (z in zhutiContentEntityList) {
            content += z.content + "\n"
        }
        findViewById<EditText>(ViewIds.etContent).setText(content)
    }

    private fun saveZhuti() {
        val editTitle = findViewById<EditText>(ViewIds.etZhuti).text.toString()
        val editContents = findViewById<EditText>(ViewIds.etContent).text.toString().trim()
        if (editTitle.isEmpty()) {
            showErrorTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "请输入主题名称")
            return
        }
        if (editContents.isEmpty()) {
            showErrorTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "请输入主题内容选项")
            return
        }
        // Splits after trimming, so "a\n\nb" gives three parts and passes the count check, while
        // "a\n\n" trims to "a" and is rejected.
        val contents = editContents.split("\n")
        if (contents.size < 2) {
            showErrorTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "主题内容选项不能少于2个")
            return
        }
        // A new theme gets the current time as sysId, while an edit keeps the old sysId so its
        // options still link.
        var sysId = System.currentTimeMillis()
        if (zhutiEntity != null) {
            sysId = zhutiEntity!!.sysId
            zhutiEntity!!.title = editTitle
            zhutiEntity!!.type = type
            zhutiEntity!!.update(zhutiEntity!!.id)
            // The options are saved again below, so drop the old ones
            LitePal.deleteAll(ZhutiContent::class.java, "ztSysId=?", zhutiEntity!!.sysId.toString())
        } else {
            zhutiEntity = ZhutiEntity()
            zhutiEntity!!.title = editTitle
            zhutiEntity!!.sysId = sysId
            zhutiEntity!!.type = type
            zhutiEntity!!.save()
        }
        for (content in contents) {
            // Blank lines left between options are skipped rather than saved.
            if (content.isEmpty()) {
                continue
            }
            val zhutiContentEntity = ZhutiContent()
            zhutiContentEntity.content = content
            zhutiContentEntity.ztSysId = sysId
            zhutiContentEntity.save()
        }
        showSuccessTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "保存成功")
        if (isintnt) {
            // Uses the id of the saved entity, which is either the edited one or the new one.
            ZhuanpanActivity.start(activity, zhutiEntity!!.id)
        }
        finish()
    }

    companion object {
        /**
         * Always sets isEdit, so this entry only opens an existing theme by id.
         */
        fun start(context: Context, id: Long, isintent: Boolean) {
            AnkoInternals.internalStartActivity(context, EditZhutiActivity::class.java, arrayOf("id" to id, "isEdit" to true, "isintnt" to isintent))
        }
    }
}
