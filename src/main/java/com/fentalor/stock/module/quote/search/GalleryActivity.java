/*
 * Previews a list of AlbumFile objects, passed in the "images" extra, in a view pager. Its
 * complete button only reports RESULT_OK, and the caller then reads its own selection.
 */
package com.fentalor.stock.module.quote.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.GalleryAdapter;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.MyViewPager;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.album.data.AlbumFile;

import java.util.ArrayList;

/** 
 * 大图浏览
 */
public class GalleryActivity extends BaseActivity {

    private TextView completeView;
    private ArrayList<AlbumFile> files;
    private TitleBar titleBar;
    private MyViewPager viewPager;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The list arrives from AlbumActivity's grid callback and goes straight to GalleryAdapter.
        files = getIntent().getParcelableArrayListExtra("images");
        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResUtils.getString(R.string.common_preview));
        completeView = findViewById(R.id.tv_complete);
        completeView.setOnClickListener(this::onCompleteClick);
        viewPager = findViewById(R.id.v_viewpager);
        viewPager.setAdapter(new GalleryAdapter(files,this));
    }

    private void onCompleteClick(View item) {
        // No data intent is attached; AlbumActivity reacts only to the result code.
        setResult(RESULT_OK);
        finish();
    }

    public static Intent newIntent(Context context, ArrayList<AlbumFile> files) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("images",files);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }
}
