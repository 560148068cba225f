/*
 * Settings screen with two drag-reorderable lists of K-line indicators, main and sub, loaded from
 * KLineSettingsRegistry's current settings. A long press starts a drag, and tapping an item opens
 * TechSettingsActivity for it by name; the title bar's right view shows a confirmation dialog that
 * swaps both lists to their defaults. Nothing is saved while editing: finish writes both adapters'
 * lists back to the registry and posts a TechRefreshEvent on the Rx bus only when flushIfChanged
 * returns true.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.adapter.TechAdapter;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;

import app.event.TechRefreshEvent;

import kline.settings.KLineSettingsRegistry;

import app.ui.util.DialogHelper;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

/**
 * K线设置
 */
public class KLineSettingActivity extends BaseActivity {

    /**
     * Hold the working order of the indicators; finish reads their data lists as the result of the
     * screen.
     */
    private TechAdapter mainAdapter;
    private TechAdapter subAdapter;


    private TitleBar titleBar;

    /**
     * Only replaces the adapters' lists, so the restored defaults can still be reordered and reach
     * the registry when finish saves them.
     */
    private void onRestoreClick(View view) {
        DialogHelper.showTwoButtonDialog(this, "",
                ResUtils.getString(R.string.kline_setting_restore),
                ResUtils.getString(R.string.confirm), () -> {
                    mainAdapter.setDataList(KLineSettingsRegistry.getKlineTechSettings().getDefaultMainTechs());
                    mainAdapter.notifyDataSetChanged();
                    subAdapter.setDataList(KLineSettingsRegistry.getKlineTechSettings().getDefaultSubTechs());
                    subAdapter.notifyDataSetChanged();
                },
                ResUtils.getString(R.string.cancel), KLineSettingActivity::doNothing, false);
    }


    /**
     * Cancel action for the restore dialog; it leaves both lists unchanged.
     */
    private static void doNothing() {
    }

    /**
     * The zaldavex channel item has no settings page, so it shows an error toast instead of opening
     * one.
     */
    private void onMainItemClick(int position, KlineTechConfig.TechItem item) {
        // The check compares the item's description string resource, not its name.
        if (R.string.zaldavex_channel_tech == item.getDescRes()) {
            DialogHelper.showErrorToastById(R.string.zaldavex_channel_not_support_setting);
            return;
        }
        TechSettingsActivity.launch(this, item.getName());
    }

    private void onSubItemClick(int position, KlineTechConfig.TechItem item) {
        TechSettingsActivity.launch(this, item.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kline_setting;
    }

    /**
     * Obtained in initBaseView before either list is built, so both drag listeners can use it.
     */
    private Vibrator vibrator;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightViewOnClickListener(this::onRestoreClick);
        // Both adapters must exist before finish runs, since finish reads their lists.
        initMainList();
        initSubList();
    }

    private void initMainList() {
        RecyclerView recyclerView = findViewById(R.id.main_recycler_view);
        mainAdapter = new TechAdapter(this);
        // Stable ids are enabled before wrapping because the drag-drop manager's wrapped adapter
        // relies on them to track the moving row.
        mainAdapter.setHasStableIds(true);
        mainAdapter.setOnItemClickListener(this::onMainItemClick);

        RecyclerViewDragDropManager dragHelper = new RecyclerViewDragDropManager();
        // The dragged row is drawn at 80% size, and dragging starts only on long press, leaving
        // short taps for the click listener.
        dragHelper.setDraggingItemScale(0.8f);
        dragHelper.setInitiateOnLongPress(true);
        dragHelper.setOnItemDragEventListener(new DefaultItemDragListener() {

            @Override
            public void onItemDragMoveDistanceUpdated(int position, int userId) {
                super.onItemDragMoveDistanceUpdated(position, userId);
                // Vibrates for 70 ms when the callback reports position 0 together with userId 0.
                if (position == 0 && userId == 0) {
                    vibrator.vibrate(70);
                }
            }
        });
        mainAdapter.setDataList(KLineSettingsRegistry.getKlineTechSettings().getMainTechs());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the manager's wrapper rather than mainAdapter itself;
        // attachRecyclerView then hooks up the touch handling.
        recyclerView.setAdapter(dragHelper.createWrappedAdapter(mainAdapter));
        recyclerView.addItemDecoration(
                new SimpleListDividerDecorator(ResUtils.getDrawable(this, R.drawable.line_divider)
                        , true));
        dragHelper.attachRecyclerView(recyclerView);
    }

    /**
     * Same setup as initMainList for the sub indicators, except that clicks go to onSubItemClick,
     * which has no unsupported-item check.
     */
    private void initSubList() {
        RecyclerView recyclerView = findViewById(R.id.sub_recycler_view);
        subAdapter = new TechAdapter(this);
        subAdapter.setHasStableIds(true);
        subAdapter.setOnItemClickListener(this::onSubItemClick);
        RecyclerViewDragDropManager dragHelper = new RecyclerViewDragDropManager();
        dragHelper.setDraggingItemScale(0.8f);
        dragHelper.setInitiateOnLongPress(true);
        dragHelper.setOnItemDragEventListener(new DefaultItemDragListener() {

            @Override
            public void onItemDragMoveDistanceUpdated(int position, int userId) {
                super.onItemDragMoveDistanceUpdated(position, userId);
                if (position == 0 && userId == 0) {
                    vibrator.vibrate(70);
                }
            }
        });
        subAdapter.setDataList(KLineSettingsRegistry.getKlineTechSettings().getSubTechs());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dragHelper.createWrappedAdapter(subAdapter));
        recyclerView.addItemDecoration(
                new SimpleListDividerDecorator(ResUtils.getDrawable(this, R.drawable.line_divider)
                        , true));
        dragHelper.attachRecyclerView(recyclerView);
    }

    @Override
    public void finish() {
        // Saves whatever order the adapters hold, including defaults restored from the dialog.
        KLineSettingsRegistry.getKlineTechSettings().setMainTechs(mainAdapter.getDataList());
        KLineSettingsRegistry.getKlineTechSettings().setSubTechs(subAdapter.getDataList());
        // Subscribers are told to refresh only when flushIfChanged returns true.
        if (KLineSettingsRegistry.getKlineTechSettings().flushIfChanged()){
            SingleManager.getRxBus().post(new TechRefreshEvent());
        }
        // Saving happens before super.finish().
        super.finish();
    }

    /**
     * No-op implementation of the drag listener interface, so the lists override only
     * onItemDragMoveDistanceUpdated.
     */
    public abstract static class DefaultItemDragListener implements RecyclerViewDragDropManager.OnItemDragEventListener {

        @Override
        public void onItemDragStarted(int position) {

        }

        @Override
        public void onItemDragMoveDistanceUpdated(int position, int userId) {

        }

        @Override
        public void onItemDragPositionChanged(int fromPosition, int toPosition) {

        }

        @Override
        public void onItemDragFinished(int fromPosition, int toPosition, boolean success) {

        }
    }

}
