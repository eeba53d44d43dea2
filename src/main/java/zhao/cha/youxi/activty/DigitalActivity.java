/*
 * Runs one level of two tap puzzles chosen by the "type" extra. Type 1 asks the player to tap
 * numbered cells in order from 1; type 2 shows a set of target cells until start, then hides them
 * so they must be found. loadLevel reads every level of the chosen kind from LitePal, fills a
 * shuffled grid for the current level and sizes it by that level's span count. The start button
 * arms a one-second timer, and item taps go to handleDigitalClick or handleMemoryClick. When the
 * last required cell is hit, the timer stops, the level is marked passed, the next one is unlocked
 * in the database, and a dialog offers to continue.
 */
package zhao.cha.youxi.activty;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import zhao.cha.youxi.R;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.adapter.SubAdapter;
import zhao.cha.youxi.catalog.TimeFormatter;
import zhao.cha.youxi.decoration.GridSpacingDecoration;
import zhao.cha.youxi.entity.DigitalModel;
import zhao.cha.youxi.entity.MemoryModel;
import zhao.cha.youxi.entity.StoreModel;
import zhao.cha.youxi.entity.SubMemoryModel;
import zhao.cha.youxi.entity.SubModel;

public class DigitalActivity extends AdActivity {


    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.time)
    TextView time;


    private SubAdapter adapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Snapshots of all rows for each level kind, reloaded on every loadLevel; only the list
     * matching type is filled.
     */
    private List<DigitalModel> digitalModels;
    /**
     * Level list in a shape shared by both kinds, indexed by level for the title, span count,
     * target total and lock checks.
     */
    private List<StoreModel> storeModels;
    /**
     * Cells currently shown in the grid; for type 2 it follows memorySubModels in the same order,
     * so a grid position indexes both lists.
     */
    private List<SubModel> subModels;
    private SubModel currentSubModel;
    private List<MemoryModel> memoryModels;
    private List<SubMemoryModel> memorySubModels;
    /**
     * Zero-based index into the level lists, first taken from the "pos" extra.
     */
    private int level = 0;

    /**
     * Number of target cells in the current memory level; loadLevel counts it up, so it must be
     * zeroed before each reload.
     */
    private int rightCount = 0;
    private int type; // 1-digital 2-memory


    /**
     * While a game runs, leaving pauses the timer and asks for confirmation; otherwise the screen
     * closes at once.
     */
    private void onTopBarClick(View view) {
        if (running) {
            handler.removeCallbacks(timerRunnable);
            showExitDialog();
            return;
        }
        finish();
    }

    /**
     * Stores the tapped cell even when the game has not started, then ignores the tap with a hint.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentSubModel = this.adapter.getItem(position);
        if (!running) {
            Toast.makeText(activity, "请点击开始按钮~", Toast.LENGTH_SHORT).show();
            return;
        }
        currentPos = position;
        if (type == 1) {
            handleDigitalClick();
        } else {
            handleMemoryClick();
        }
    }


    /**
     * Kept so the previous spacing decoration can be removed before a new one is added.
     */
    RecyclerView.ItemDecoration itemDecoration;

    private void loadLevel() {
        storeModels = new ArrayList<>();
        subModels = new ArrayList<>();
        memorySubModels = new ArrayList<>();
        if (this.type == 1) {
            digitalModels = LitePal.findAll(DigitalModel.class);
            // level must be within the stored rows, or get throws.
            DigitalModel model = digitalModels.get(level);
            List<Integer> accounts = model.getAcounts();

            for (DigitalModel dataModel : digitalModels) {
                storeModels.add(new StoreModel(dataModel.getTitle(), dataModel.getLevel(), dataModel.getIsLock(), dataModel.getAcounts(),
                        dataModel.getSpanacount(), dataModel.getTotalacounts()));
            }
            for (Integer accound : accounts) {
                // Each number of the level becomes a cell with isRight 0 and type 1; the cells are
                // then shuffled so they appear out of order.
                subModels.add(new SubModel(accound, 0, 1));
            }
            Collections.shuffle(subModels);
        } else {
            memoryModels = LitePal.findAll(MemoryModel.class);
            MemoryModel model = memoryModels.get(level);
            List<Integer> accounts = model.getAcounts();
            for (MemoryModel dataModel : memoryModels) {
                storeModels.add(new StoreModel(dataModel.getTitle(), dataModel.getLevel(), dataModel.getIsLock(), dataModel.getAcounts(),
                        dataModel.getSpanacount(), dataModel.getTotalacounts()));
            }
            // the second half of the cells are the ones to find
            for (int i = 1; i <= accounts.size(); i++) {
                // Numbers up to half the cell count, rounded down, are plain cells and the rest
                // are targets. With 9 cells, 1 to 4 get isRight 0 and 5 to 9 get isRight 1, so
                // rightCount ends at 5.
                if (i <= accounts.size() / 2) {
                    memorySubModels.add(new SubMemoryModel(i, 0, 2));
                } else {
                    rightCount++;
                    memorySubModels.add(new SubMemoryModel(i, 1, 2));
                }
            }
            // Shuffling before the copy below keeps memorySubModels and subModels in the same
            // order.
            Collections.shuffle(memorySubModels);

            if (memorySubModels != null){
                if (memorySubModels.size() > 0){
                    for (SubMemoryModel model1: memorySubModels){
                        // Before start, the grid shows each cell's real isRight value, so the
                        // targets can be seen.
                        subModels.add(new SubModel(model1.getCheckPos(), model1.getIsRight(), model1.getType()));
                    }
                }
            }
        }
        // The title, grid span and layout all come from the StoreModel at the current level.
        topbar.setTitle(storeModels.get(level).getLevel());
        adapter.setNewInstance(subModels);
        setupGrid(storeModels.get(level).getSpanacount());
        list.setLayoutManager(new GridLayoutManager(this.activity, storeModels.get(level).getSpanacount()));
    }

    private void setupGrid(int spanCount) {
        if (itemDecoration != null) {
            list.removeItemDecoration(itemDecoration);
        }
        // Adds 3 dp of spacing between cells in both directions.
        itemDecoration = new GridSpacingDecoration(spanCount, QMUIDisplayHelper.dp2px(activity, 3), QMUIDisplayHelper.dp2px(activity, 3));
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(this.activity, spanCount));
        list.addItemDecoration(itemDecoration);
    }

    private void nextLevel() {
        // Moves on only while a later level exists; on the last level it just shows a hint.
        if (level < storeModels.size() - 1) {
            this.level += 1;
            resetLevel();
            return;
        }
        Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show();

    }

    private Handler handler = new Handler();
    private boolean running = false;

    private void handleDigitalClick() {
        // Only the cell whose number equals clickCount counts, and other taps do nothing. With
        // totalacounts 9, taps on 1 to 8 raise clickCount to 9; the tap on 9 then finds it not
        // below 9 and ends the game.
        if (currentSubModel.getCheckPos() == clickCount) {
            if (clickCount < storeModels.get(level).getTotalacounts()) {
                clickCount++;
            } else {
                // The game is over: the timer stops and further taps ask for 开始 again.
                handler.removeCallbacks(timerRunnable);
                running = false;
                // Marks this level as passed and unlocks the next one by row id; on the last level
                // nothing is written and only a congratulation shows.
                if (level < digitalModels.size() - 1) {
                    ContentValues values = new ContentValues();
                    ContentValues values1 = new ContentValues();
                    values.put("isright", 1);
                    values1.put("isLock", 1);
                    LitePal.update(DigitalModel.class, values, digitalModels.get(level).getId());
                    LitePal.update(DigitalModel.class, values1, digitalModels.get(level + 1).getId());
                    showNextLevelDialog();
                } else {
                    Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
                }
            }
            Log.d("TAG", "acount: " + clickCount);
            // Marks the tapped cell and redraws just that position.
            currentSubModel.setIsRight(1);
            adapter.notifyItemChanged(currentPos);
        }
    }

    private int currentPos;

    private void showExitDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("标题");
        builder.setMessage("游戏还没有结束，是否退出？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancel resumes the timer, which was removed when the dialog opened; the next
                // tick comes one second later.
                handler.postDelayed(timerRunnable, 1000);
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                finish();
                dialog.dismiss();
            }
        });

        builder.show();
    }

    boolean matched = false;

    private void handleMemoryClick() {
        matched = false;
        // The grid position also indexes memorySubModels because both lists share one order. This
        // entry still holds the true target flag, while currentSubModel shows 0 until it is
        // tapped.
        SubMemoryModel memModel = memorySubModels.get(currentPos);
        // A match needs a target cell that has not been tapped yet, so repeat taps on the same
        // target do not count twice.
        if (currentSubModel.getIsRight() == 0 && memModel.getIsRight() == 1) {
            matched = true;
        }
        if (!matched) {
            return;
        }
        // Counts matches up to the last target: with rightCount 5, four matches raise
        // memoryCorrect to 4, and the fifth ends the game.
        if (memoryCorrect + 1 < rightCount) {
            memoryCorrect++;
        } else {
            handler.removeCallbacks(timerRunnable);
            running = false;
            if (level < memoryModels.size() - 1) {
                ContentValues values = new ContentValues();
                ContentValues values1 = new ContentValues();
                values.put("isright", 1);
                values1.put("isLock", 1);
                LitePal.update(MemoryModel.class, values, memoryModels.get(level).getId());
                LitePal.update(MemoryModel.class, values1, memoryModels.get(level + 1).getId());
                showNextLevelDialog();
            } else {
                Toast.makeText(activity, "恭喜您通关", Toast.LENGTH_SHORT).show();
            }
        }
        currentSubModel.setIsRight(1);
        adapter.notifyItemChanged(currentPos);
    }

    private void showNextLevelDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("标题");
        // Uses the time label's current text as the elapsed time.
        builder.setMessage("恭喜完成, 用时" + time.getText() + " ,是否进入下一关？");
        builder.addAction("退出", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                finish();
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // nextLevel resets the counters and the timer and reloads from the database, so
                // the newly unlocked level is seen.
                nextLevel();
                dialog.dismiss();
            }
        });

        builder.show();
    }

   /**
    * Targets found so far in a memory level.
    */
   int memoryCorrect = 0 ;
   /**
    * Next number the digital player must tap; it starts at 1.
    */
   int clickCount = 1;


    /**
     * Ticks once per second by reposting itself; removing it from the handler is the only thing
     * that stops it.
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            elapsedSeconds++;
            // Elapsed time is kept in whole seconds and passed to TimeFormatter in milliseconds.
            time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
            handler.postDelayed(timerRunnable, 1000);
        }
    };
    private int elapsedSeconds;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_digital;
    }

    @Override
    protected void initViews() {
        // The level index and puzzle kind come from the launching intent, defaulting to 0 and type
        // 1.
        level = getIntent().getIntExtra("pos", 0);
        type = getIntent().getIntExtra("type", 1);
        // Starts empty; loadLevel supplies the cells.
        adapter = new SubAdapter(null);
        topbar.addLeftBackImageButton().setOnClickListener(view -> onTopBarClick(view));
        loadLevel();

        list.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        showBannerWithAd(bannerView);
    }

    private void resetLevel() {
        // Stops the timer and clears every per-game counter before reloading, including
        // rightCount, which loadLevel adds to.
        handler.removeCallbacks(timerRunnable);
        running = false;
        clickCount = 1;
        memoryCorrect = 0;
        elapsedSeconds = 0;
        rightCount = 0;
        time.setText(new TimeFormatter().format(elapsedSeconds * 1000));
        loadLevel();
    }

    @OnClick({R.id.pre, R.id.start, R.id.next})
    public void onClcik(View view) {
        switch (view.getId()) {
            case R.id.pre:
                // The previous level is always open, so only the lower bound is checked.
                if (this.level > 0) {
                    this.level -= 1;
                    resetLevel();

                } else {
                    Toast.makeText(activity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.next:
                // Going forward is allowed when the next level is unlocked, or when there is none,
                // so nextLevel can show the last-level hint.
                if (this.level + 1 >= this.storeModels.size()
                        || this.storeModels.get(this.level + 1).getIsLock() != 0) {
                    nextLevel();
                } else {
                    Toast.makeText(activity, "请先通关上一关卡", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.start:
                // Ignores repeated start taps so that only one timer chain runs.
                if (running) {
                    return;
                }
                running = true;
                handler.postDelayed(timerRunnable, 1000);
                if (type == 2) {
                    // hide which cells are the targets once the game starts
                    subModels = new ArrayList<>();
                    // Rebuilds the shown cells with isRight 0 so targets look like the other
                    // cells; memorySubModels keeps the real flags.
                    for (SubMemoryModel model : memorySubModels) {
                        subModels.add(new SubModel(model.getCheckPos(), 0, 2));
                    }
                    adapter.setNewInstance(subModels);
                }
                Toast.makeText(activity, "游戏开始！", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick so it does not run after the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);

        }
    }
}
