/*
 * Lists H5 test pages kept as a JSON array in a text file under the app directory, and lets the
 * user open, add, edit or delete them. onCreate sets up the title bar and list, then asks for
 * storage permission; once it is granted, readPagesFile loads the file into the pages list that
 * the adapter shows. Tapping a row opens the page in DebugWebViewActivity, a long press offers
 * edit or delete, and the title-bar button opens WebTestEditActivity for a new page. Each add,
 * edit or delete changes the in-memory list first, then savePages writes the whole list back to
 * the file.
 */
package com.fentalor.stock.module.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import com.google.gson.annotations.SerializedName;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.FileUtil;
import app.util2.PermissionRequester;
import app.util2.UIUtil;

public class WebTestActivity extends BaseActivity {

    /**
     * A single file holds all pages; it is read as a whole and written as a whole.
     */
    private static final String pagesFileName = GlobalConfig.appDir + "h5_test_pages.txt";
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * A single list is shared by loading, editing and saving; readPagesFile and handleEditResult
     * change it in place rather than replacing it.
     */
    private List<H5TestPage> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_test);
        initTitleBar();
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // readPagesFile runs once storage access is granted, and errors go to logError.
        PermissionRequester.requestStorage(this).subscribe(unit -> readPagesFile(true), this::logError);
    }

    private void readPagesFile(Boolean success) throws Throwable {
        if (success) {
            // The directories are initialised before each file access, both here and in
            // writePagesFile.
            GlobalConfig.initDirs(getApplicationContext());
            String content = FileUtil.readText(pagesFileName);
            // When Gson yields null, for example for empty content, the list is only cleared, so
            // the screen shows no pages.
            List<H5TestPage> pages = SingleManager.getGson().fromJson(content, new TypeToken<List<H5TestPage>>(){}.getType());
            this.pages.clear();
            if (pages != null) {
                this.pages.addAll(pages);
            }
            // The adapter is created in initTitleBar, which onCreate runs before it requests
            // permission, so the adapter exists when this callback fires.
            this.adapter.updateData(this.pages);
        }
    }

    private void logError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getRightView().setVisibility(View.VISIBLE);
        titleBar.getRightView().setText("添加");
        titleBar.getRightView().setTextColor(getResources().getColor(R.color.dark_default_text_color));
        titleBar.getRightView().setPadding(UIUtil.dpToPx(13.0F), 0,UIUtil.dpToPx(13.0F), 0);

        titleBar.getRightView().setOnClickListener(v -> onAddClick(v));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new CommonItemDivider(this, DividerItemDecoration.VERTICAL, UIUtil.dpToPx(5.0F), getResources().getColor(R.color.dividerColor)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // bindItem binds each H5TestPage row. The list stays empty until readPagesFile fills it.
        adapter = SlimAdapter.create().register(R.layout.h5_test_page_item, H5TestPage.class, (item, holder) -> bindItem(item, holder)).attachTo(recyclerView);
        adapter.updateData(pages);
    }

    private void bindItem(H5TestPage page, SlimViewHolder holder) {
        // Each boolean is shown as a show or hide description rather than as true or false.
        holder.text(R.id.id_tv, page.id)
                .text(R.id.name_tv, page.name)
                .text(R.id.url_tv, page.url)
                .text(R.id.show_close_btn_desc_tv, page.closeBtnVisible ? "显示关闭按钮" : "隐藏关闭按钮")
                .text(R.id.show_titlebar_desc_tv, page.titleBarVisible ? "显示TitleBar" : "隐藏TitleBar");

        holder.getItemView().setOnClickListener(v -> onItemClick(page, v));
        holder.getItemView().setOnLongClickListener(v -> onItemLongClick(page, v));
    }

    /**
     * Returns true so the long press is consumed and a normal click does not also fire. In the
     * dialog, index 0 is edit and index 1 is delete.
     */
    private boolean onItemLongClick(H5TestPage page, View v) {
        DialogHelper.showListDialog(this, page.name,
                (dialog, view, which, text) -> onDialogItemSelected(page, dialog, view, which, text),
                "编辑", "删除");
        return true;
    }

    private void onItemClick(H5TestPage page, View v) {
        DebugWebViewActivity.start(this, page.name, page.url, page.titleBarVisible, page.closeBtnVisible);
    }

    private void onAddClick(View v) {
        openEditor(null);
    }

    /**
     * A null page means adding: no extras are sent, and handleEditResult appends a new entry. For
     * an existing page, its current values are sent under the same keys the result is read with.
     */
    private void openEditor(H5TestPage page) {
        Intent intent = new Intent(this, WebTestEditActivity.class);
        if (page != null) {
            intent.putExtra("key_id", page.id);
            intent.putExtra("key_name", page.name);
            intent.putExtra("key_url", page.url);
            intent.putExtra("key_close_btn_visible", page.closeBtnVisible);
            intent.putExtra("key_titlebar_visible", page.titleBarVisible);
        }
        // The callback captures page, so the result updates the very object that was opened for
        // editing.
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
            handleEditResult(page, (WebTestActivity) activity, requestCode, resultCode, data);
        });
    }

    private void onDialogItemSelected(H5TestPage page, MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0: //编辑
                openEditor(page);
                break;
            case 1: //删除
                // H5TestPage does not override equals, so this removes the object that was
                // long-pressed, even if another page has identical fields.
                pages.remove(page);
                adapter.notifyDataSetChanged();
                savePages();
                break;
        }
        return;
    }

    /**
     * Ignores cancelled results and results without data. Missing boolean extras default to true,
     * matching the field defaults in H5TestPage. The activity arrives as a parameter because the
     * method is static.
     */
    private static void handleEditResult(H5TestPage page, WebTestActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String id = data.getStringExtra("key_id");
        String name = data.getStringExtra("key_name");
        String url = data.getStringExtra("key_url");
        boolean closeBtnVisible = data.getBooleanExtra("key_close_btn_visible", true);
        boolean titleBarVisible = data.getBooleanExtra("key_titlebar_visible", true);
        if (page == null) {
            page = new H5TestPage();
            activity.pages.add(page);
        }
        page.id = id;
        page.name = name;
        page.url = url;
        page.closeBtnVisible = closeBtnVisible;
        page.titleBarVisible = titleBarVisible;
        // Refreshes the list first, then writes the updated list to the file.
        activity.adapter.notifyDataSetChanged();
        activity.savePages();
    }

    //写到文件
    private void savePages() {
        // Writes the file only after storage permission is granted, asking for it again if needed.
        PermissionRequester.requestStorage(this).subscribe(this::writePagesFile);
    }

    private void writePagesFile(Unit unit) throws Throwable {
        GlobalConfig.initDirs(getApplicationContext());
        // Serializes the whole list with the same List<H5TestPage> type that readPagesFile uses
        // for parsing.
        FileUtil.writeStringToPath(SingleManager.getGson().toJson(this.pages, new TypeToken<List<H5TestPage>>(){}.getType()), pagesFileName);
    }

    /**
     * One stored page. Some JSON names differ from the field names; for example, id is stored as
     * time and closeBtnVisible as showCloseBtn.
     */
    public static class H5TestPage {
        @SerializedName("time")
        String id;
        @SerializedName("name")
        String name;
        @SerializedName("url")
        String url;
        /**
         * Both flags default to true. Gson builds instances through the implicit no-argument
         * constructor, so a flag missing from the file stays true.
         */
        @SerializedName("showCloseBtn")
        boolean closeBtnVisible = true;
        @SerializedName("titleBarVisible")
        boolean titleBarVisible = true;
    }
}
