/*
 * Shows a small drop-down menu of up to four text options anchored to a view. A click maps the
 * tapped view to an index from 0 to 3, passes it to the listener and closes the popup. Every
 * close, whether by click or by a touch outside, runs onDismissed, which restores the window dim
 * set when the popup was shown and then fires callback with null. Which options appear depends on
 * compactMode and on the OPTIONAL_CUSTOM feature.
 */
package app.cyvino;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gamma.sec.hk.R;
import com.yx.basic.common.SingleManager;

import app.feature.FeatureType;

import app.util2.UIUtil;

import callback.Callback;

public class QuoteOptionPopup extends PopupWindow implements View.OnClickListener {
    private TextView firstOption;
    private TextView secondOption;
    private TextView thirdOption;
    private TextView fourthOption;
    private View contentView;

    private OptionSelectListener listener;
    
    public interface OptionSelectListener {
        void onOptionSelected(int option);
    }

    private boolean compactMode = false;
    private Callback callback;

    public QuoteOptionPopup(Context context, OptionSelectListener listener, boolean compactMode) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.k7, null);
        
        // 初始化视图
        firstOption = contentView.findViewById(R.id.f_q);
        secondOption = contentView.findViewById(R.id.lu_);
        thirdOption = contentView.findViewById(R.id.fwk);
        // Without OPTIONAL_CUSTOM the third option and the view R.id.hcw are hidden, and combined
        // with compact mode this leaves no option visible.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CUSTOM)) {
            thirdOption.setVisibility(View.GONE);
            contentView.findViewById(R.id.hcw).setVisibility(View.GONE);
        }
        fourthOption = contentView.findViewById(R.id.lb0);
        
        // 设置点击监听
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);
        this.compactMode = compactMode;
        // Compact mode keeps only the third option, hiding the other three along with the views
        // R.id.hcl, R.id.hcf and R.id.hcw.
        if (compactMode) {
            firstOption.setVisibility(View.GONE);
            contentView.findViewById(R.id.hcl).setVisibility(View.GONE);
            contentView.findViewById(R.id.hcf).setVisibility(View.GONE);
            contentView.findViewById(R.id.hcw).setVisibility(View.GONE);
            secondOption.setVisibility(View.GONE);
            fourthOption.setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.hcl).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.hcf).setVisibility(View.VISIBLE);
            // R.id.hcw copies the third option's visibility, so it stays hidden whenever the
            // feature check above removed that option.
            contentView.findViewById(R.id.hcw).setVisibility(thirdOption.getVisibility());
        }
        // 设置监听器
        this.listener = listener;
        
        // 设置PopupWindow属性
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The dismiss listener restores the dim and notifies callback, so the dismiss call in
        // onClick depends on it being set for that cleanup.
        setOnDismissListener(this::onDismissed);
        update();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // -1 remains only for a view id not in the switch; the four views registered in the
        // constructor always map to 0 through 3.
        int option = -1;

        switch (v.getId()) {
            case R.id.f_q:
                option = 0;
                break;
            case R.id.lu_:
                option = 1;
                break;
            case R.id.fwk:
                option = 2;
                break;
            case R.id.lb0:
                option = 3;
                break;
        }

        if (listener != null) {
            listener.onOptionSelected(option);
        }

        dismiss();
    }
    
    /**
     * 显示弹窗在指定锚点下方
     * @param anchor 锚点视图
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Dims the window to 0.6 before showing; the cast assumes the content view's context is an
        // Activity.
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
        super.showAsDropDown(anchor,xoff,yoff, gravity);
    }

    public void onDismissed() {
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1f);
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
