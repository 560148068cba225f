/*
 * Declares the data binding for layout_chip_distribution: public final references to the chip
 * chart view and its text and marker views, plus one bindable variable, mChipData. The static bind
 * and inflate overloads delegate to ViewDataBinding with a binding component and cast the result
 * to this type. Setting the variable goes through the abstract setChipData, which
 * LayoutChipDistributionBindingImpl implements by storing the value and scheduling a rebind, while
 * getChipData only returns the stored value.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

/**
 * Abstract: the variable setter and the binding work are left to a subclass such as
 * LayoutChipDistributionBindingImpl.
 */
public abstract class LayoutChipDistributionBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundDetail;

    @NonNull
    public final TextView chip70;

    @NonNull
    public final TextView chip90;

    @NonNull
    public final TextView chipAverage;

    @NonNull
    public final TextView chipCoincide;

    @NonNull
    public final TextView chipDetail;

    @NonNull
    public final View chipLevelBg;

    @NonNull
    public final TextView chipLevelBtn;

    @NonNull
    public final TextView chipLevelContent;

    @NonNull
    public final Group chipLevelGroup;

    @NonNull
    public final TextView chipPressure;

    @NonNull
    public final TextView chipProfitRatio;

    @NonNull
    public final TextView chipProfitRatioTitle;

    @NonNull
    public final TextView chipSupport;

    @NonNull
    public final TextView chipTitle;

    @NonNull
    public final TextView chipTitle70;

    @NonNull
    public final TextView chipTitle90;

    @NonNull
    public final TextView chipTitleCoincide;

    @NonNull
    public final ChipDistributionView chipView;

    @NonNull
    public final View legalAverage;

    @NonNull
    public final View legalPressure;

    @NonNull
    public final View legalSupport;

    /**
     * Only the subclass setter writes this field. It may be null, and executeBindings passes it
     * unchanged to chipView.
     */
    @Bindable
    protected ChipDistributionData.ListData mChipData;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and
     * LayoutChipDistributionBindingImpl passes 0. The view parameters come in a fixed order that
     * the subclass must match when it passes its bindings array entries.
     */
    protected LayoutChipDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View backgroundDetail, ChipDistributionView chipView, TextView chip70, TextView chip90,
        TextView chipAverage, TextView chipCoincide, TextView chipDetail, View chipLevelBg,
        TextView chipLevelBtn, TextView chipLevelContent, Group chipLevelGroup,
        TextView chipPressure, TextView chipProfitRatio, TextView chipProfitRatioTitle,
        TextView chipSupport, TextView chipTitle, TextView chipTitle70, TextView chipTitle90,
        TextView chipTitleCoincide, View legalAverage, View legalPressure, View legalSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundDetail = backgroundDetail;
        this.chipView = chipView;
        this.chip70 = chip70;
        this.chip90 = chip90;
        this.chipAverage = chipAverage;
        this.chipCoincide = chipCoincide;
        this.chipDetail = chipDetail;
        this.chipLevelBg = chipLevelBg;
        this.chipLevelBtn = chipLevelBtn;
        this.chipLevelContent = chipLevelContent;
        this.chipLevelGroup = chipLevelGroup;
        this.chipPressure = chipPressure;
        this.chipProfitRatio = chipProfitRatio;
        this.chipProfitRatioTitle = chipProfitRatioTitle;
        this.chipSupport = chipSupport;
        this.chipTitle = chipTitle;
        this.chipTitle70 = chipTitle70;
        this.chipTitle90 = chipTitle90;
        this.chipTitleCoincide = chipTitleCoincide;
        this.legalAverage = legalAverage;
        this.legalPressure = legalPressure;
        this.legalSupport = legalSupport;
    }

    /**
     * Uses the default component held by DataBindingUtil, which is null unless one was set.
     */
    public static LayoutChipDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChipDistributionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for this layout id, and the cast throws
        // ClassCastException if that binding is not of this type.
        return (LayoutChipDistributionBinding)ViewDataBinding.bind(component, view, R.layout.layout_chip_distribution);
    }

    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, like the one-argument inflate, but uses the caller's
        // component.
        return (LayoutChipDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chip_distribution, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root, yet the returned binding
        // still wraps the inflated layout rather than root.
        return (LayoutChipDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chip_distribution, root, attachToRoot, component);
    }

    @Nullable
    public ChipDistributionData.ListData getChipData() {
        return mChipData;
    }

    /**
     * LayoutChipDistributionBindingImpl stores the value, notifies observers with property id 1
     * and requests a rebind.
     */
    public abstract void setChipData(@Nullable ChipDistributionData.ListData chipData);
}
