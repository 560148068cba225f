/*
 * Bubble popup that lets the user pick reasons for disliking a news item and posts them.
 * setReasons builds a shared list of two fixed reasons plus at most three caller-supplied ones.
 * The adapter shows that list as check boxes and writes each box's state back into it, and the
 * title and button texts follow the number checked. showAsDropDown dims the activity and places
 * the bubble below or above the anchor, and dismiss undoes the dim. submitFeedback sends the
 * checked reasons with the id from setFeedbackId, closes the popup and notifies the listener.
 */
package ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.views.bubble.BubbleLayout;
import com.fentalor.stock.views.itemdivider.SpaceItemDecoration;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import bubble.ArrowDirection;

import app.ui.util.DialogHelper;

import app.util2.UIUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedbackPopup extends PopupWindow {
    static String TAG = FeedbackPopup.class.getSimpleName();

    /**
     * Backing list shared with the adapter. Each item's selected flag is the only record of check
     * state, and both getSelectedIndexes and getSelectedReasons read it.
     */
    private List<ReasonItem> reasons;
    private RecyclerView reasonList;
    private TextView titleView, confirmButton;
    private ReasonAdapter reasonAdapter;
    protected BubbleLayout bubbleLayout;
    private InformationLoader infoLoader;
    /**
     * Sent in the request and passed to the listener. It stays null until setFeedbackId is called.
     */
    private String feedbackId;
    private FeedbackListener listener;

    /**
     * The content view keeps this context, and dismiss and showAsDropDown cast it to Activity, so
     * the popup must be built with an Activity context.
     */
    public FeedbackPopup(Context context) {
        super(context);
        reasons = new ArrayList<FeedbackPopup.ReasonItem>();
        infoLoader = new InformationLoader();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.br, null);
        reasonList = view.findViewById(R.id.l47);
        bubbleLayout = view.findViewById(R.id.k2);
        titleView = view.findViewById(R.id.h58);
        confirmButton = view.findViewById(R.id.h59);

        confirmButton.setOnClickListener(v -> submitFeedback(v));

        // Two reasons per row.
        reasonList.setLayoutManager(new GridLayoutManager(context, 2));
        reasonList.addItemDecoration(new SpaceItemDecoration(UIUtil.dpToPx(11.0F), false, 1));

        reasonAdapter = new ReasonAdapter();

        reasonList.setAdapter(reasonAdapter);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);

        setTouchInterceptor((v, event) -> onTouchOutside(v, event));

        // PopupWindow needs a non-null background to handle outside touches and back presses. This
        // one is fully transparent, so only the bubble shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Success and error show the same toast, and a non-success response is only logged. Dismissing
     * and notifying the listener follow the subscribe call and do not depend on the response.
     */
    private void submitFeedback(View v) {

        List<String> selectedReasons = getSelectedReasons();

        infoLoader.newsFeedback(feedbackId, selectedReasons).subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.showErrorToastNow("将为你减少此类推荐");
            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                super.onNext(objectBaseResponse);
                DialogHelper.showErrorToastNow("将为你减少此类推荐");
                if (!objectBaseResponse.isSuccess())
                    AppLogger.logError(TAG, "反馈失败");
            }
        });

        dismiss();
        if (listener != null)
            listener.onFeedbackSubmitted(feedbackId);
    }

    /**
     * Default texts, shown whenever no reason is checked.
     */
    private void resetTexts() {
        confirmButton.setText("不感兴趣");
        titleView.setText("选择理由，为您精准屏蔽");
    }

    /**
     * An outside touch closes the popup and is consumed. Any other event returns false and is
     * handled normally.
     */
    private boolean onTouchOutside(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }


    /**
     * Removes duplicates in place through a HashSet. The caller's list is changed and loses its
     * order, and duplicates are found by equals. Example: [a, b, a] becomes a and b in hash order.
     */
    public List removeDuplicates(List list) {
        Set set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Resets the activity's dim alpha to 1, undoing the 0.25 that showAsDropDown set.
     */
    @Override
    public void dismiss() {
        Context context = getContentView().getContext();
        Activity a = (Activity) context;
        UIUtil.setDimAlpha(a, 1f);
        super.dismiss();
    }

    /**
     * Positions of checked reasons, in list order. The adapter uses the length for the title.
     */
    public Integer[] getSelectedIndexes() {
        List<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).selected) {
                selectedIndexes.add(i);
            }
        }

        return selectedIndexes.toArray(new Integer[0]);
    }

    /**
     * A null list leaves the current reasons and texts unchanged. Otherwise the caller's list is
     * deduplicated in place and all selections are cleared. Entries lacking either prefix get the
     * first one prepended. Example: ["科技", "", "不想看财经"] yields the two fixed reasons, then "不喜欢科技"
     * and "不想看财经", and the empty entry is dropped.
     */
    public void setReasons(List<String> reasons) {
        if(reasons!=null) {
            List<String> uniqueReasons = removeDuplicates(reasons);
            this.reasons.clear();
            this.reasons.add(new ReasonItem(false, "看过了"));
            this.reasons.add(new ReasonItem(false, "内容质量差"));
            int count = 0;
            for (String reason : uniqueReasons) {
                count++;
                // count rises before this check, so only the first three entries are looked at. An
                // empty entry still uses up one of those three.
                if (count >= 4)
                    break;
                if (!TextUtils.isEmpty(reason)) {
                    if (!reason.startsWith("不喜欢") && !reason.startsWith("不想看")) {
                        reason = "不喜欢" + reason;
                    }
                    this.reasons.add(new ReasonItem(false, reason));
                }
            }
            // Rebinding shows every box unchecked, and the title and button go back to their
            // defaults.
            reasonAdapter.notifyDataSetChanged();
            resetTexts();
        }
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * Returns the checked texts in display order. With nothing checked it returns one default
     * reason, so the request always carries at least one.
     */
    public List<String> getSelectedReasons() {
        List<String> selectedReasons = new ArrayList<String>();
        for (int i = 0; i < reasons.size(); i++) {
            ReasonItem item = reasons.get(i);
            if (item.selected)
                selectedReasons.add(item.text);
        }
        if(selectedReasons.isEmpty())
            selectedReasons.add("不感兴趣");
        return selectedReasons;
    }

    /**
     * Does not use drop-down placement. It dims the activity, then positions the popup itself,
     * measured from the top of the screen.
     */
    @Override
    public void showAsDropDown(View anchor) {
        Context context = getContentView().getContext();
        Activity a = (Activity) context;
        UIUtil.setDimAlpha(a, 0.25f);

        // Measures with UNSPECIFIED so the popup's natural height is known before it is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int pHeight = getContentView().getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Show below the anchor when there is room, otherwise above it
        int screenHeightMinusMargin = UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.dpToPx(48.0F);
        // Space below the anchor's top edge after a 48dp margin. Example: a 2000px screen, 144px
        // for 48dp and the anchor at y=1500 leave 356px, so a 400px popup goes above.
        screenHeightMinusMargin -= location[1];
        if (screenHeightMinusMargin > pHeight) {
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            // The arrow position is the screen width minus 48dp in both branches.
            bubbleLayout.setArrowPosition(UIUtil.getScreenWidth(getContentView().getContext()) - UIUtil.dpToPx(48.0F));
            // y is the anchor's bottom edge plus a 5dp gap.
            showAtLocation(anchor, Gravity.TOP, 0, location[1] + anchor.getHeight() + UIUtil.dpToPx(5.0F));
        } else {
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            bubbleLayout.setArrowPosition(UIUtil.getScreenWidth(getContentView().getContext()) - UIUtil.dpToPx(48.0F));
            // Puts the popup's bottom edge 5dp above the anchor's top.
            int offset = -pHeight - UIUtil.dpToPx(5.0F);
            showAtLocation(anchor, Gravity.TOP, 0, location[1] + offset);
        }
    }


    /**
     * Binds each reason to a check box and reads and writes the outer reasons list directly. Any
     * change to that list needs notifyDataSetChanged.
     */
    class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

        @NonNull
        @Override
        public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.z5, parent, false);
            return new ReasonViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
            holder.checkBox.setChecked(reasons.get(position).selected);
            holder.checkBox.setText(reasons.get(position).text);
            // Each bind installs a listener tied to this bind's position.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onReasonChecked(position, buttonView, isChecked));
        }

        /**
         * Stores the new flag, then shows a count-based confirm state, or the defaults when
         * nothing is checked. Example: two checked boxes show "已选择2个理由" and a "确定" button.
         */
        private void onReasonChecked(int position, CompoundButton buttonView, boolean isChecked) {
            reasons.get(position).selected = isChecked;
            Integer[] indexes = getSelectedIndexes();
            if (indexes.length > 0) {
                confirmButton.setText("确定");
                titleView.setText("已选择" + indexes.length + "个理由");
            } else {
                resetTexts();
            }
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        class ReasonViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public ReasonViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.h57);
            }
        }
    }

    /**
     * Row state for one reason. The text is fixed when the row is created, and selected follows
     * the check box.
     */
    class ReasonItem {
        private boolean selected;
        private String text;

        public ReasonItem(boolean selected, String text) {
            this.selected = selected;
            this.text = text;
        }
    }

    public void setFeedbackListener(FeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Called on submit, right after the popup is dismissed, with the feedback id that was sent.
     */
    public interface FeedbackListener{

        void onFeedbackSubmitted(String feedbackId);
    }

}
