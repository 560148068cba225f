/*
 * Lets the user pick images from device albums shown in a three-column grid and returns the chosen
 * files to the caller under the "images" extra. AlbumLoader runs on the io scheduler, its folder
 * list comes back on the main thread, and the first folder fills the adapter and the title.
 * Tapping the title toggles its selected state and drops down a folder popup, and picking a folder
 * swaps the grid contents. In choice mode a tap in the grid opens GalleryActivity, and its
 * RESULT_OK ends this screen with the adapter's current selection; otherwise taps only update the
 * count next to the confirm button.
 */
package com.fentalor.stock.module.quote.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.AlbumAdapter;
import com.fentalor.stock.module.quote.search.view.AlbumFolderPop;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.album.data.AlbumFolder;

import java.util.ArrayList;

import album.AlbumLoader;

import com.trello.rxlifecycle4.android.ActivityEvent;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import com.yx.basic.base.SchedulerProvider;

/** 
 * 图片选择器
 */
public class AlbumActivity extends BaseActivity {

    /**
     * Read from the "choice_mode" extra with a default of true; it decides both whether the bottom
     * confirm bar is hidden and whether adapter callbacks open the preview or only refresh the
     * count.
     */
    public boolean choiceMode;

    /**
     * Request code for GalleryActivity; onActivityResult finishes with the selection only when
     * this code comes back with RESULT_OK.
     */
    private final int requestCodeChoose = 100;
    private AlbumAdapter adapter;
    /**
     * Handed to the adapter as the selection limit; stays 1 when the intent carries no "maxSize"
     * extra.
     */
    public int maxSize = 1;

    private AlbumFolderPop folderPop;
    /**
     * Replaced as a whole by each load; the popup keeps the list it was built with, which is why
     * onFoldersLoaded throws the old popup away.
     */
    private ArrayList<AlbumFolder> folders = new ArrayList<>();

    private RecyclerView listView;
    private TextView countView;
    private View confirmView;
    private TitleBar titleBar;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        choiceMode = getIntent().getBooleanExtra("choice_mode", true);
        maxSize = getIntent().getIntExtra("maxSize", maxSize);

        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResUtils.getString(R.string.common_all_photo));
        titleBar.getTitleView().setCompoundDrawablePadding(DensityUtils.dpToPx(7));
        ResUtils.setRightDrawableRes(this, titleBar.getTitleView(), R.drawable.selector_album_more, DensityUtils.dpToPx(11), DensityUtils.dpToPx(6));

        listView = findViewById(R.id.layout_list);
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        // No albums yet; the grid stays empty until the async load delivers the first folder.
        adapter = new AlbumAdapter(null, this, choiceMode, maxSize, null);
        listView.setAdapter(adapter);

        countView = findViewById(R.id.tv_count);
        confirmView = findViewById(R.id.layout_confirm);

        View bottomLayout = findViewById(R.id.layout_bottom);
        bottomLayout.setVisibility(choiceMode ? View.GONE : View.VISIBLE);

        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFolders();


    }

    private void bindListeners() {
        // The adapter reports a list of images; openPreview decides by choiceMode whether that
        // list is previewed or only counted.
        adapter.setListener(images -> openPreview(images));
        confirmView.setOnClickListener(this::onConfirmClick);
        titleBar.getTitleView().setOnClickListener(this::onTitleClick);
    }

    private void returnResult() {
        // The selection is read from the adapter at finish time, because GalleryActivity returns
        // RESULT_OK without any data of its own.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", adapter.getSelectedFiles()));
        finish();
    }

    private void openPreview(ArrayList files) {
        if (choiceMode) {
            startActivityForResult(GalleryActivity.newIntent(this, files), requestCodeChoose);
        } else {
            updateCount(files.size());
        }
    }

    public static Intent newIntent(Context context, boolean choiceMode, int maxSize) {
        Intent intent = new Intent(context, AlbumActivity.class);
        // Example: (ctx, true, 0) sends maxSize 1, while (ctx, false, 0) still sends 0.
        if (choiceMode && maxSize == 0)
            maxSize = 1;
        intent.putExtra("choice_mode",choiceMode);
        intent.putExtra("maxSize",maxSize);
        return intent;
    }

    public void updateCount(int count) {
        countView.setText(String.valueOf(count));
        // A count of 0 hides the badge and disables confirm, so an empty selection cannot be
        // returned from this button.
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        confirmView.setEnabled(count>0);
    }

    private void resetTitleSelection() {
        titleBar.getTitleView().setSelected(false);
    }

    private void resetTitleSelectionDelayed() {
        // The title's selected state is cleared 100 ms after the popup is dismissed rather than at
        // the moment of dismissal.
        titleBar.getTitleView().postDelayed(this::resetTitleSelection, 100);
    }

    private void showFolderPop() {
        // Built once and reused across shows; it is set back to null only when a fresh folder list
        // arrives.
        if (folderPop == null) {
            folderPop = new AlbumFolderPop(this, folders, this::onFolderSelected);
            folderPop.setOnDismissListener(this::resetTitleSelectionDelayed);
        }
        folderPop.showAsDropDown(titleBar);
    }

    private void onFolderSelected(AlbumFolder folder) {
        // The grid is about to receive a different folder, so the displayed count is zeroed first.
        updateCount(0);
        titleBar.setTitle(folder.getName());
        adapter.setAlbums(folder.getAlbumFiles());
        folderPop.dismiss();
    }

    private void onTitleClick(View item) {
        // Each click flips the selected state; the popup is shown only on the click that turns it
        // on.
        titleBar.getTitleView().setSelected(!titleBar.getTitleView().isSelected());
        if (titleBar.getTitleView().isSelected())
            showFolderPop();
    }

    private void onConfirmClick(View v) {
        returnResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==requestCodeChoose&&resultCode==RESULT_OK){
            returnResult();
        }
    }

    @SuppressLint("CheckResult")
    private void loadFolders() {
        // The subscription is tied to the DESTROY event, empty or null results are dropped by
        // isNonEmpty, and errors are only printed.
        Observable.create(new AlbumLoader(this,null,null,null, false).load())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(RxSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(AlbumActivity::isNonEmpty)
                .subscribe(this::onFoldersLoaded, Throwable::printStackTrace);
    }

    private void onFoldersLoaded(ArrayList<AlbumFolder> albumFolders) throws Throwable {
        folders = albumFolders;
        if (folderPop != null) {
            folderPop.dismiss();
            folderPop = null;
        }
        // isNonEmpty has already passed this list, so index 0 always has an element.
        titleBar.setTitle(folders.get(0).getName());
        adapter.setAlbums(folders.get(0).getAlbumFiles());
    }

    private static boolean isNonEmpty(ArrayList<AlbumFolder> albumFolders) throws Throwable {
        return albumFolders != null && albumFolders.size() > 0;
    }
}
