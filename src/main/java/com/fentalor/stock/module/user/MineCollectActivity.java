/*
 * Shows the user's starred news in a paged list and lets them unstar several items at once. Pages
 * of 30 are requested with the current list length as the offset, so each page is appended, and
 * another page is requested when a downward scroll stops on the last item. Edit mode shows
 * selection marks. Deleting removes the selected rows at once, sends their ids in one request, and
 * restores the list if that request fails. StarChangedEvent messages from the app bus remove an
 * unstarred item, and can put back the most recent one if it is starred again.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.StarNews;
import com.fentalor.stock.module.information.api.response.StarListResponse;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.event.StarChangedEvent;

import com.yx.basic.common.rx.NextObserver;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util2.UIUtil;
import com.fentalor.stock.cryptos.DateUtil;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class MineCollectActivity extends BaseActivity {

  /**
   * The adapter is given this list and the row binder indexes it by holder position, so rows stay
   * correct only while it matches what the adapter last drew.
   */
  private List<StarNews> newsList = new ArrayList<>();
  /**
   * When true, rows show a selection mark and tapping a row toggles its selection instead of
   * opening the article.
   */
  private boolean editMode;
  private InformationLoader loader = new InformationLoader();
  private Button deleteButton;
  private SlimAdapter adapter;
  private RecyclerView recyclerView;
  private TextView editTextView;
  private StateLayout stateLayout;
  /**
   * Last item taken out by an unstar event, and its former index below, kept so a later star event
   * for the same id can reinsert it at the same spot.
   */
  private StarNews removedNews;
  private int removedIndex;
  /**
   * Handle of the current page request; a new request disposes it first, so at most one page
   * request is active.
   */
  private Disposable loadDisposable;
  /**
   * Set when a page request starts and cleared on its first result or error; onResume uses it to
   * tell that a request was cut off.
   */
  private boolean loading;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_collect);
    // Views and listeners must exist before the first page request, because its callbacks update
    // stateLayout and the adapter.
    initViews();
    loadNewsPage();
  }

  private void setupScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Direction of the latest scroll step, so reaching the end by a downward drag triggers
      // loading, while coming to rest there after an upward scroll does not.
      boolean isScrollDown = false;

      @Override
      public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        //判断到达底部，并向下滑动
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && layoutManager.findLastCompletelyVisibleItemPosition()
            == layoutManager.getItemCount() - 1 && isScrollDown) {
          // Loads from offset newsList.size(), so the next page is appended after the items
          // already shown.
          loadNewsPage();
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isScrollDown = dy > 0;
      }
    });
  }

  private void updateDeleteButton() {
    if (editMode && !newsList.isEmpty()) {
      deleteButton.setVisibility(View.VISIBLE);
    } else {
      deleteButton.setVisibility(View.GONE);
    }

    // Example: with 3 rows selected the button shows the delete label followed by (3) and is
    // enabled; with none it shows the bare label and is disabled.
    int selectedCount = getSelectedCount();
    if (selectedCount <= 0) {
      deleteButton.setText(getString(R.string.delete));
    } else {
      deleteButton.setText(String.format(Locale.CHINA, "%s(%d)", getString(R.string.delete),
          selectedCount));
    }
    deleteButton.setEnabled(selectedCount > 0);
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshView();
    // The page request is bound to end at onStop, which can leave loading true with a disposed
    // handle; in that case the interrupted page is requested again when the screen returns.
    if (loading && loadDisposable != null && loadDisposable.isDisposed()) {
      loadNewsPage();
    }
  }

  private void initViews() {
    editTextView = (TextView) findViewById(R.id.edit_tv);
    deleteButton = (Button) findViewById(R.id.delete_btn);
    stateLayout = (StateLayout) findViewById(R.id.state_layout);
    deleteButton.setOnClickListener(this::onDeleteClick);
    stateLayout.setOnReloadListener(this::loadNewsPage);
    initRecyclerView();
    setupScrollListener();
    editTextView.setOnClickListener(this::onEditClick);
    // An unstarred item is taken out of the list and put back if it is starred again
    SingleManager.getRxBus().toAutoLifecycleObservable(this, StarChangedEvent.class)
        .subscribe(new NextObserver<StarChangedEvent>() {
          @Override
          public void onNext(StarChangedEvent event) {
            super.onNext(event);
            // An unstar event removes the first row with the same id and remembers it with its
            // index, replacing any earlier remembered item, so only the latest removal can be
            // restored.
            if (!event.isStarred() || deleteButton == null) {
              for (int i = 0; i < newsList.size(); i++) {
                if (newsList.get(i).getNewsId().equals(event.getNewsId())) {
                  removedIndex = i;
                  removedNews = newsList.remove(removedIndex);
                  break;
                }
              }
              return;
            }
            // Reinsertion needs the same id and an index no larger than the list size. Example: an
            // item removed at index 4 while the list is now 4 long is added back as the fifth row.
            if (removedNews != null && removedIndex != -1
                && removedNews.getNewsId().equals(event.getNewsId())
                && removedIndex <= newsList.size()) {
              newsList.add(removedIndex, removedNews);
              removedNews = null;
              removedIndex = -1;
            }
          }
        });
  }

  private void onDeleteClick(View view) {
    //弹出提示
    DialogHelper.showMessageWithCallback(this,
        String.format(getString(R.string.confirm_delete_count), getSelectedCount()),
        this::deleteSelectedNews);
  }

  private void onEditClick(View view) {
    // Leaving edit mode clears every selection, so the next edit session starts with nothing
    // selected and a delete count of zero.
    editMode = !editMode;
    if (!editMode) {
      for (StarNews newsBean : newsList) {
        newsBean.setSelected(false);
      }
      editTextView.setText(R.string.edit);
    } else {
      editTextView.setText(R.string.cancel);
    }
    refreshView();
  }

  /**
   * Counts selected rows by a full scan; this count drives both the delete button label and the
   * confirmation message.
   */
  private int getSelectedCount() {
    int count = 0;
    for (StarNews newsBean : newsList) {
      if (newsBean.isSelected()) {
        count++;
      }
    }
    return count;
  }

  private void loadNewsPage() {
    // Disposing an unfinished request before starting a new one keeps two overlapping pages from
    // both being appended for the same offset.
    if (loadDisposable != null && !loadDisposable.isDisposed()) {
      loadDisposable.dispose();
    }
    loading = true;
    loader.getStarNewsList(30, newsList.size())
        .compose(bindUntilEvent(ActivityEvent.STOP))
        .subscribe(new NextObserver<BaseResponse<StarListResponse>>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            loading = false;
            stateLayout.showError();
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            loadDisposable = d;
          }

          @Override
          public void onNext(BaseResponse<StarListResponse> response) {
            loading = false;
            if (response.isSuccess()) {
              // Appends rather than replaces, because each request asks only for items after the
              // current list length; an empty list after appending means there is nothing starred
              // to show.
              newsList.addAll(response.getData().getStarNewsList());
              if (newsList.isEmpty()) {
                stateLayout.showEmpty();
                editTextView.setVisibility(View.GONE);
              } else {
                stateLayout.showContent();
                editTextView.setVisibility(View.VISIBLE);
              }
              refreshView();
            } else {
              DialogHelper.showErrorToastNow(response.getMsg());
              stateLayout.showError();
            }
          }
        });
  }

  private void deleteSelectedNews() {
    // Rows are removed before the server answers, and this copy is what the error path puts back.
    List<StarNews> backupList = new ArrayList<>(newsList);
    Iterator<StarNews> iterator = newsList.iterator();
    //遍历 edit mode 下 isSelected 为 true 的 newsBean 并删除
    StringBuilder sb = new StringBuilder();
    while (iterator.hasNext()) {
      StarNews newsBean = iterator.next();
      if (newsBean.isSelected()) {
        // Selected ids are joined with a bar. Example: ids a, b and c give "a|b|c|", and the
        // trailing bar is dropped below, so "a|b|c" is sent.
        sb.append(newsBean.getNewsId()).append("|");
        iterator.remove();
      }
    }
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.lastIndexOf("|"));
    }
    loader.starInformation(sb.toString(), false)
        .compose(bindUntilEvent(ActivityEvent.STOP))
        .subscribe(new NextObserver<BaseResponse<Object>>() {
          @Override
          public void onError(Throwable e) {
            // On a failed request the full pre-delete copy replaces the list, bringing the removed
            // rows back in their old order.
            DialogHelper.showSuccessToast(R.string.delete_fail);
            newsList.clear();
            newsList.addAll(backupList);
            refreshView();
          }

          @Override
          public void onNext(BaseResponse<Object> response) {
            if (response.isSuccess()) {
              DialogHelper.showSuccessToast(R.string.delete_success);
              refreshView();
              // With fewer than 30 rows left, the next page is fetched from the new length to fill
              // the screen. Example: 30 rows with 5 deleted leaves 25, so items are requested from
              // offset 25.
              if (newsList.size() < 30) {
                loadNewsPage();
              }
            } else {
              DialogHelper.showErrorToastNow(response.getMsg());
            }
          }
        });
  }

  /**
   * Called after each list or mode change. An empty list shows the empty view, hides the edit
   * toggle and forces edit mode off before the delete button and rows are redrawn.
   */
  private void refreshView() {
    if (newsList.isEmpty()) {
      stateLayout.showEmpty();
      editTextView.setVisibility(View.GONE);
      editMode = false;
    }
    updateDeleteButton();
    adapter.notifyDataSetChanged();
  }

  private void initRecyclerView() {
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = SlimAdapter.create().register(R.layout.star_news_item,
            new SlimInjector<StarNews>() {
              @Override
              public void onInject(StarNews newsBean, SlimViewHolder holder) {
                // Selection state is read from newsList at the holder's position rather than from
                // newsBean, so the list and the adapter's data must stay in the same order.
                int position = holder.getPosition();
                if (newsList.get(position).isSelected()) {
                  ((ImageView) holder.findViewById(R.id.select_status_iv)).setImageResource(
                      R.drawable.ic_selected);
                  holder.findViewById(R.id.border_layout).setBackgroundResource(
                      R.drawable.star_news_item_selected_bg);
                } else {
                  ((ImageView) holder.findViewById(R.id.select_status_iv)).setImageResource(
                      R.drawable.ic_un_select);
                  holder.findViewById(R.id.border_layout).setBackgroundResource(
                      R.drawable.star_news_item_bg);
                }
                // Each bound row also sets the delete button's visibility from edit mode, on top
                // of what updateDeleteButton sets.
                if (editMode) {
                  holder.visible(R.id.select_status_iv);
                  deleteButton.setVisibility(View.VISIBLE);
                } else {
                  holder.gone(R.id.select_status_iv);
                  deleteButton.setVisibility(View.GONE);
                }
                holder.text(R.id.title_tv, newsBean.getTitle());
                holder.text(R.id.source_tv, newsBean.getSource());
                holder.text(R.id.time_tv,
                    DateUtil.getNewsPublishTime(newsBean.getPublishTime()));

                // Only the first image URL is used. A missing or empty list hides the poster, and
                // an empty first URL leaves it visible without loading anything.
                List<String> imageUrlList = newsBean.getImageUrl();
                if (imageUrlList == null || imageUrlList.isEmpty()) {
                  holder.gone(R.id.poster_iv);
                } else {
                  holder.visible(R.id.poster_iv);
                  String imageUrl = imageUrlList.get(0);
                  if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoadUtil.loadWithCornerRadius(BaseApplication.getInstance(),
                        imageUrl, UIUtil.dpToPx(2.0F),
                        (ImageView) holder.findViewById(R.id.poster_iv));
                  }
                }
                holder.clicked(R.id.item_view, v -> {
                  if (editMode) {
                    // The position is read at click time, not captured at bind time, so the
                    // toggled item matches the row even after earlier inserts or removals.
                    int clickedPosition = holder.getPosition();
                    StarNews news = newsList.get(clickedPosition);
                    news.setSelected(!news.isSelected());
                    refreshView();
                  } else {
                    // Skip types 1 and 2 open the detail screen with that type and the news id;
                    // with any other value the tap does nothing.
                    int skipType = newsBean.getSkipType();
                    if (skipType == 1) {
                      InfoDetailActivity.startInfoDetailWithoutSource(MineCollectActivity.this,
                          "", 1, newsBean.getNewsId());
                    } else if (skipType == 2) {
                      InfoDetailActivity.startInfoDetailWithoutSource(MineCollectActivity.this,
                          "", 2, newsBean.getNewsId());
                    }
                  }
                });
              }
            })
        .attachTo(recyclerView);
    // The adapter draws from newsList, and later changes reach the screen through
    // notifyDataSetChanged in refreshView.
    adapter.updateData(newsList);
  }

}
