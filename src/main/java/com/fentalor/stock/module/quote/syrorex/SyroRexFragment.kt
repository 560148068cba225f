/*
 * Lets the user build a stock screen from criteria the server provides for one market, and shows
 * how many stocks match before the result list is opened. loadParameters fetches the groups and
 * flattens them into pickerItems, with each group header followed by its elements. visibleItems is
 * the subset left after groups are collapsed, and every later step walks pickerItems relying on
 * that header-then-elements order. The selection dialogs write an element's selectedParameter and
 * add its key to its group's selectKeys. queryStockCount then rebuilds queryRequest.groups from
 * those selections, updates the search button and requests a count. The selected panel reads the
 * same state to list, edit or delete choices, and the search button checks login and quote
 * permission before passing queryRequest.groups to the result screen.
 */
package com.fentalor.stock.module.quote.syrorex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentSyroRexBinding
import com.fentalor.stock.module.quote.monitor.api.bean.Industry
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.loopview.LoopView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.stock.picker.SyroRexLoader
import com.yx.basic.model.http.api.stock.picker.request.SyroRexQueryRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse
import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean
import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean
import com.yx.basic.model.http.api.stock.picker.response.SyroRexParameterResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import app.ui.dialog2.InputDialog
import app.syrorex.format.TextBackgroundDrawable
import app.syrorex.format.formatAmount
import app.syrorex.format.formatValue
import app.syrorex.format.getQueryValueText
import app.syrorex.format.getUnitDivisor
import app.syrorex.format.getUnitSuffix
import picker.PickerElementBean
import picker.PickerGroupBean
import picker.PickerSelectBean
import com.fentalor.stock.views.recycler.SlimViewHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class SyroRexFragment : BaseBindFragment<FragmentSyroRexBinding>() {

    /**
     * Adapter for the main grid; it is created in setupRecyclerViews, so onViewCreated must run
     * before any load result or dialog calls notifyDataSetChanged on it.
     */
    private lateinit var contentAdapter: SlimAdapter
    /**
     * Adapter for the selected-items panel. It is assigned only when toggleSelectedPanel opens the
     * panel, and clearSelection and the delete buttons are reachable only from that panel, so they
     * run after it is set.
     */
    private lateinit var selectAdapter: SlimAdapter
    /**
     * Holds the subscription of the latest count query, so a newer query can dispose the older one
     * and only the newest response updates the summary.
     */
    private var disposable: Disposable? = null
    /**
     * Full flat list of PickerGroupBean headers, each followed by its PickerElementBean items. It
     * is the source of truth for all selections, and a later step never adds to it or reorders it
     * after loading.
     */
    private val pickerItems = ArrayList<Any>()
    /**
     * The rows actually shown. The same list instance is handed to PickerDecoration and read by
     * the span lookup, so it is cleared and refilled in place rather than replaced.
     */
    private val visibleItems = ArrayList<Any>()
    /**
     * Rows of the selected panel, rebuilt from pickerItems every time the panel opens.
     */
    private val selectedItems = ArrayList<PickerSelectBean>()
    private val loader = SyroRexLoader()
    /**
     * Selections handed in by the caller, applied to pickerItems after each successful parameter
     * load to restore an earlier screen.
     */
    val initialGroups: ArrayList<GroupsBean>? by lazy {
        arguments?.getParcelableArrayList<GroupsBean>("KEY_GROUPS")
    }

    private val industryRequestCode = 100
    private val loginRequestCode = 200

    /**
     * Read lazily, after arguments are set by Factory.create; a missing argument yields 0.
     */
    private val pickerId: Int by lazy {
        arguments?.getInt("KEY_PICKER_ID") ?: 0
    }
    private val pickerName: String by lazy {
        arguments?.getString("KEY_PICKER_NAME") ?: ""
    }
    /**
     * Falls back to "hk" when no market argument is present; the value is sent with every
     * parameter and count request.
     */
    private val market: String by lazy {
        arguments?.getString("key_market") ?: "hk"
    }

    /**
     * Shared request object: queryStockCount fills it, updateConfirmState reads its groups, and
     * openResultPage sends those groups on. A null or empty groups value means nothing is
     * selected.
     */
    val queryRequest = SyroRexQueryRequest()

    companion object Factory {

        // Packs all options into the arguments Bundle under the keys the lazy properties read. A
        // null pickerName is stored as null and later read back as "".
        fun create(
            market: String = "hk",
            groups: ArrayList<GroupsBean>? = null,
            pickerId: Int = 0,
            pickerName: String? = null
        ): SyroRexFragment {
            return SyroRexFragment().apply {
                arguments = Bundle().apply {
                    putString("key_market", market)
                    putParcelableArrayList("KEY_GROUPS", groups)
                    putInt("KEY_PICKER_ID", pickerId)
                    putString("KEY_PICKER_NAME", pickerName)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_picker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the summary with zero criteria and zero matches until the first count query
        // answers.
        mViewBinding.summarySelect.text = Html.fromHtml(
            String.format(
                getString(
                    R.string.stock_picker_select_summary,
                    0,
                    0
                )
            )
        )
        // Tapping the summary opens or closes the selected panel.
        mViewBinding.summarySelect.setOnClickListener {
            toggleSelectedPanel()
        }
        // Lets the error state retry the parameter request.
        mViewBinding.stateLayout.setOnReloadListener {
            loadParameters()
        }
        setupRecyclerViews()
        // The search button runs the login and permission checks before the results screen opens.
        mViewBinding.pickerSearch.setOnClickListener {
            checkPermissionAndOpen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while nothing has been loaded, so returning from the login, industry or
        // result screens keeps the current selections instead of rebuilding the list. A failed
        // load is retried on the next resume.
        if (pickerItems.isEmpty()) {
            loadParameters()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Industry screen result: a missing or empty list leaves the earlier industry choice
        // untouched.
        if (requestCode == industryRequestCode && resultCode == Activity.RESULT_OK) {
            val codes = data?.getParcelableArrayListExtra<Industry>("KEY_INDUSTRY_CODE")
                ?: run {
                    return
                }
            if (codes.isEmpty()) return
            for (item in pickerItems) {
                // Marks the industry criterion as selected in the "range" group so that the
                // group's count label includes it.
                if (item is PickerGroupBean && item.key == "range") {
                    // The range group's selectKeys receives "industry" here.
                    item.selectKeys.add("industry")
                    continue
                }
                // Replaces the industry element's selection with one value list holding every
                // returned industry. For example, two industries picked give selectedParameter =
                // [list of 2 items], each with value = code and name = name.
                if (item is PickerElementBean && item.groupKey == "range" && item.key == "industry") {
                    val queryValueListBean = QueryValueListBean()
                    val valueList = ArrayList<QueryValueItemBean>()
                    for (code in codes) {
                        val bean = QueryValueItemBean()
                        bean.value = code.code
                        bean.name = code.name
                        valueList.add(bean)
                    }
                    queryValueListBean.list = valueList
                    item.selectedParameter = arrayListOf(queryValueListBean)
                }
            }
            // Redraws the grid so the new selection and count appear, then refreshes the match
            // count and search button.
            contentAdapter.notifyDataSetChanged()
            queryStockCount()
        } else if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            checkPermissionAndOpen()
        }
    }

    /**
     * Fetches the criteria for the market and rebuilds pickerItems. Any earlier selections held in
     * pickerItems are dropped, and only initialGroups is reapplied.
     */
    private fun loadParameters() {
        loader.queryItems(market)
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<BaseResponse<SyroRexParameterResponse>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.stateLayout.showError()
                }

                override fun onNext(it: BaseResponse<SyroRexParameterResponse>) {
                    super.onNext(it)
                    // An unsuccessful response is treated like a network error and shows the retry
                    // state.
                    if (!it.isSuccess) {
                        mViewBinding.stateLayout.showError()
                        return
                    }
                    pickerItems.clear()
                    // Keeps the header-then-elements order that collapsing, the panel and
                    // queryStockCount depend on: each group adds one PickerGroupBean followed by
                    // one PickerElementBean per item, tagged with the group key.
                    for (group in it.data.groups) {
                        pickerItems.add(
                            PickerGroupBean(
                                group.key,
                                group.name
                            )
                        )
                        pickerItems.addAll(group.items.map {
                            PickerElementBean(
                                group.key,
                                it.key,
                                it.name,
                                it.queryType,
                                it.unitType,
                                queryValues = it.queryValueList
                            )
                        })
                    }
                    // An empty criteria list shows the empty state. initialGroups is still applied
                    // below, but its lookups then find nothing.
                    if (pickerItems.isEmpty()) {
                        mViewBinding.stateLayout.showEmpty()
                    } else {
                        mViewBinding.stateLayout.showContent()
                        visibleItems.clear()
                        visibleItems.addAll(pickerItems)
                        contentAdapter.updateData(visibleItems)
                    }
                    // Restores earlier selections. Each incoming group marks all its item keys as
                    // selected on the matching header, and each item's queryValueList becomes the
                    // matching element's selectedParameter. Entries whose keys are not in the
                    // loaded data are skipped through the safe casts.
                    if (initialGroups != null) {
                        for (group in initialGroups!!) {
                            val pickerGroup = pickerItems.lastOrNull { item ->
                                item is PickerGroupBean && item.key == group.key
                            } as? PickerGroupBean
                            pickerGroup?.selectKeys?.addAll(group.items.map { it.key })
                            group.items?.let { items ->
                                for (item in items) {
                                    val pickerElement = pickerItems.lastOrNull { ele ->
                                        ele is PickerElementBean && ele.groupKey == group.key && ele.key == item.key
                                    } as? PickerElementBean
                                    pickerElement?.selectedParameter = item.queryValueList
                                }
                            }
                        }

                        // Sets the search button from the current request and then rebuilds the
                        // request from the restored selections and asks for a count.
                        // queryStockCount also updates the button once the request is rebuilt.
                        updateConfirmState()
                        queryStockCount()
                    }
                }
            })
    }

    /**
     * Lays out the grid: group titles span the full width, and criteria sit three to a row.
     */
    private fun setupRecyclerViews() {
        mViewBinding.recyclerView.addItemDecoration(PickerDecoration(visibleItems))
        val gridLayoutManager = GridLayoutManager(
            mActivity,
            3
        )
        // Span sizes must match visibleItems: an element takes 1 of 3 columns, and anything else,
        // including a position past the end, takes all 3. For example, a header plus four elements
        // fills rows of 3, 3 and 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = visibleItems.getOrNull(position)
                return if (item is PickerElementBean) {
                    1
                } else {
                    3
                }
            }
        }
        mViewBinding.recyclerView.layoutManager = gridLayoutManager
        // Registers one layout per bean type, so each row's class decides whether it draws as a
        // group title or a criterion cell.
        contentAdapter = SlimAdapter.create()
            .register(
                R.layout.item_stock_picker_title,
                PickerGroupBean::class.java
            ) { model: PickerGroupBean, viewHolder: SlimViewHolder<*> ->
                bindGroupTitle(
                    viewHolder,
                    model
                )
            }
            .register(
                R.layout.layout_stock_picker_item,
                PickerElementBean::class.java
            ) { model: PickerElementBean, viewHolder: SlimViewHolder<*> ->
                bindParameterItem(
                    viewHolder,
                    model
                )
            }
            .attachTo(mViewBinding.recyclerView)
    }

    /**
     * Draws a group header with its selected count and a collapse arrow, and makes the count label
     * the collapse toggle.
     */
    private fun bindGroupTitle(viewHolder: SlimViewHolder<*>, model: PickerGroupBean) {
        viewHolder.text(R.id.group_title, model.name)
        // The count label is empty when the group has no selections; otherwise it is filled from
        // selectKeys.size.
        val text =
            if (model.selectKeys.isNotEmpty())
                String.format(
                    getString(R.string.stock_picker_select_count),
                    model.selectKeys.size
                )
            else ""
        viewHolder.text(R.id.count_tv, text)
        val countTv = viewHolder.findViewById<TextView>(R.id.count_tv)
        countTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (model.collapse) R.drawable.ic_market_arrow_down else R.drawable.ic_market_arrow_up,
            0
        )
        // Flips this group's collapse flag and rebuilds visibleItems from pickerItems. Every
        // header is kept, and an element is kept only if the header before it exists and is
        // expanded. An element with no preceding header is hidden as well, because null != false.
        countTv.setOnClickListener {
            model.collapse = !model.collapse
            visibleItems.clear()
            var lastGroup: PickerGroupBean? = null
            for (item in pickerItems) {
                if (item is PickerGroupBean) {
                    lastGroup = item
                    visibleItems.add(item)
                } else if (item is PickerElementBean) {
                    if (lastGroup?.collapse != false) {
                        continue
                    } else {
                        visibleItems.add(item)
                    }
                }
            }
            // Passes the refilled list to the adapter so the grid and the span lookup see the same
            // rows.
            contentAdapter.updateData(visibleItems)
        }
    }

    /**
     * A criterion cell shows as selected only when it holds a non-empty selectedParameter.
     */
    private fun bindParameterItem(viewHolder: SlimViewHolder<*>, model: PickerElementBean) {
        viewHolder.text(R.id.tv_parameter_name, model.name)
        viewHolder.selected(R.id.tv_parameter_name, model.selectedParameter?.isNotEmpty() == true)
        viewHolder.itemView.setOnClickListener {
            openPickerDialog(model)
        }
    }

    /**
     * Chooses the editor for a criterion. The "industry" key always opens the industry screen
     * whatever its queryType; other criteria pick a dialog by queryType, and a type matching none
     * of the branches opens nothing.
     */
    private fun openPickerDialog(model: PickerElementBean) {
        // The non-null cast relies on every element's group header being in pickerItems, which
        // loadParameters ensures, because elements are only created under their group.
        val pickerGroup = pickerItems.lastOrNull { item ->
            item is PickerGroupBean && item.key == model.groupKey
        } as PickerGroupBean

        if ("industry" == model.key) {
            dispatchIndustry(model)
        } else if (model.queryType == ItemsBean.QUERY_TYPE_EXACT) {
            showSingleSelectDialog(
                model.name,
                model.queryValues?.getOrNull(0)?.list,
                model,
                pickerGroup
            )

        } else if (model.queryType == ItemsBean.UNIT_TYPE_RANGE) {

            // Wheel of preset ranges from the first value list, plus an optional custom entry.
            showRangeDialog(
                model.name,
                model.queryValues?.getOrNull(0)?.list,
                model,
                pickerGroup
            )
        } else if (model.queryType == ItemsBean.UNIT_TYPE_MULTI) {

            // Two wheels, fed by the first and second value lists in queryValues.
            showMultiStageDialog(
                model.name,
                model.queryValues?.getOrNull(0)?.list,
                model.queryValues?.getOrNull(1)?.list,
                model,
                pickerGroup
            )
        }
    }

    /**
     * Opens the industry selection screen for this market and hands it the current industry
     * choices so they can be shown as already picked. The result comes back through
     * onActivityResult with industryRequestCode.
     */
    private fun dispatchIndustry(model: PickerElementBean) {
        val intent = Intent(mActivity, IndustrySelectActivity::class.java)
        intent.putExtra("KEY_MARKET", market)
        val pickerItem = pickerItems.lastOrNull { item ->
            item is PickerElementBean && "industry" == item.key
        } as PickerElementBean
        // Turns the stored QueryValueItemBean values back into Industry objects (value becomes
        // code, and name is kept). When nothing is selected, no extra is added.
        val industries = pickerItem.selectedParameter?.getOrNull(0)?.list?.map {
            Industry().apply {
                code = it.value
                name = it.name
                pinyin = ""
            }
        }
        if (industries != null) {
            intent.putParcelableArrayListExtra(
                "KEY_INDUSTRY_CODE",
                ArrayList(industries)
            )
        }
        startActivityForResult(intent, industryRequestCode)
    }

    /**
     * Bottom sheet with one wheel. Confirming stores the chosen option as a one-item selection,
     * marks the key in the group, and recounts.
     */
    private fun showSingleSelectDialog(
        title: String,
        options: List<QueryValueItemBean>?,
        model: PickerElementBean,
        pickerGroup: PickerGroupBean
    ): InputDialog {
        val dialog = InputDialog.createBuilder(mActivity)
            .setLayoutRes(R.layout.bottom_picker_single)
            .setCancelable2(true)
            .create()
        // With no options the dialog is shown with its layout unfilled and nothing wired up.
        if (options == null) {
            dialog.show()
            return dialog
        }
        dialog.apply {
            window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes.windowAnimations = R.style.bottom_picker_anim_style
            this.window!!.setGravity(Gravity.BOTTOM)
            findViewById<TextView>(R.id.title_tv).text = title
            findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
            val loopView = findViewById<LoopView>(R.id.loop_view)
            // The wheel is sized to 4 to 6 rows of 50dp. For example, 2 options still get 4 rows
            // (200dp), and 10 options are capped at 6 rows (300dp).
            loopView.layoutParams.height =
                options.size.coerceAtMost(6).coerceAtLeast(4) * DensityUtils.dp(50f)
            loopView.setItems(options.map { it.name })
            // Starts the wheel on the earlier choice, matched by key against options.
            model.selectedParameter?.getOrNull(0)?.list?.getOrNull(0)?.let { def ->
                loopView.setCurrentPosition(options.map { it.key }.indexOf(def.key))
            }
            // Confirm stores the option under the wheel's current index and flags it in the group.
            // A grid refresh and recount follow even when the index matches no option.
            findViewById<View>(R.id.action_btn).setOnClickListener {
                options.getOrNull(loopView.selectedItem)?.let {
                    model.selectedParameter = arrayListOf(QueryValueListBean().apply {
                        list = arrayListOf(it)
                    })
                    pickerGroup.selectKeys.add(model.key)
                }
                dismiss()
                contentAdapter.notifyDataSetChanged()
                queryStockCount()
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * 多级选择
     * @param title 标题
     * @param optionsLeft 第一部分
     * @param optionsRight 第二部分
     * @param model [PickerElementBean] 当前选项
     */
    private fun showMultiStageDialog(
        title: String,
        optionsLeft: List<QueryValueItemBean>?,
        optionsRight: List<QueryValueItemBean>?,
        model: PickerElementBean,
        pickerGroup: PickerGroupBean
    ): InputDialog {
        val dialog = InputDialog.createBuilder(mActivity)
            .setLayoutRes(R.layout.bottom_picker_multistage)
            .setCancelable2(true)
            .create()

        // When either list is missing, the dialog is returned without being shown or filled in.
        if (optionsLeft == null || optionsRight == null) return dialog

        dialog.apply {
            window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes.windowAnimations = R.style.bottom_picker_anim_style
            this.window!!.setGravity(Gravity.BOTTOM)

            findViewById<TextView>(R.id.title_tv).text = title

            findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }

            val loopView1 = findViewById<LoopView>(R.id.loop_view_1)
            loopView1.layoutParams.height =
                optionsLeft.size.coerceAtMost(6).coerceAtLeast(4) * DensityUtils.dp(50f)
            loopView1.setItems(optionsLeft.map { it.name })
            // The left wheel starts on the earlier first-part choice, which is stored at
            // selectedParameter[0].
            model.selectedParameter?.getOrNull(0)?.list?.getOrNull(0)?.let { optionDefault ->
                loopView1.setCurrentPosition(optionsLeft.indexOfFirst {
                    it.key == optionDefault.key
                })
            }

            // The right wheel starts on the earlier second-part choice, which is stored at
            // selectedParameter[1]. Unlike the left wheel, its height is not set here.
            val loopView2 = findViewById<LoopView>(R.id.loop_view_2)
            loopView2.setItems(optionsRight.map { it.name })
            model.selectedParameter?.getOrNull(1)?.list?.getOrNull(0)?.let { optionDefault ->
                loopView2.setCurrentPosition(optionsRight.indexOfFirst {
                    it.key == optionDefault.key
                })
            }

            // Builds the selection as up to two one-item lists, left first and then right, so
            // index 0 and index 1 keep matching the two wheels when the dialog reopens. If both
            // indexes miss, an empty list is stored, and the key is still flagged in the group.
            findViewById<View>(R.id.action_btn).setOnClickListener {
                val selected = ArrayList<QueryValueListBean>()
                optionsLeft.getOrNull(loopView1.selectedItem)?.let {
                    selected.add(QueryValueListBean().apply {
                        list = arrayListOf(it)
                    })
                }
                optionsRight.getOrNull(loopView2.selectedItem)?.let {
                    selected.add(QueryValueListBean().apply {
                        list = arrayListOf(it)
                    })
                }
                pickerGroup.selectKeys.add(model.key)
                dismiss()
                model.selectedParameter = selected
                contentAdapter.notifyDataSetChanged()
                queryStockCount()
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * 范围选择
     * @param title 标题
     * @param options 选择集合
     * @param model [PickerElementBean] 当前选项
     */
    private fun showRangeDialog(
        title: String,
        options: List<QueryValueItemBean>?,
        model: PickerElementBean,
        pickerGroup: PickerGroupBean
    ): InputDialog {
        val dialog = InputDialog.createBuilder(mActivity)
            .setLayoutRes(R.layout.bottom_picker_single)
            .setCancelable2(true)
            .create()
        if (options == null) {
            dialog.show()
            return dialog
        }
        dialog.apply {
            window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes.windowAnimations = R.style.bottom_picker_anim_style
            window!!.setGravity(Gravity.BOTTOM)
            findViewById<TextView>(R.id.title_tv).text = title

            // Plus icon fixed at 14dp square; setCompoundDrawables uses these bounds as given.
            val drawable = ResUtils.getDrawable(R.drawable.add).apply {
                setBounds(
                    0,
                    0,
                    DensityUtils.dp(14f),
                    DensityUtils.dp(14f)
                )
            }
            // The "Custom" link appears only when the options contain an entry keyed "custom".
            // Tapping it closes this sheet and opens the min/max input for that entry.
            options.firstOrNull {
                "custom" == it.key
            }?.let {
                findViewById<TextView>(R.id.picker_custom).apply {
                    setCompoundDrawables(drawable, null, null, null)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        dismiss()
                        options.firstOrNull { option ->
                            "custom" == option.key
                        }?.let { custom ->
                            showCustomDialog(title, custom, model, pickerGroup)
                        }
                    }
                }
            }
            findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
            val loopView = findViewById<LoopView>(R.id.loop_view)
            // The height is counted from all options, including the custom entry that the wheel
            // does not show.
            loopView.layoutParams.height =
                options.size.coerceAtMost(6).coerceAtLeast(4) * DensityUtils.dp(50f)
            // The wheel and its index lookups use the list without the custom entry, so
            // selectedItem maps straight into wheelOptions.
            val wheelOptions = options.filter { "custom" != it.key }
            loopView.setItems(wheelOptions.map { it.name })
            // A stored custom range is not in wheelOptions, so in that case the earlier choice is
            // not located on the wheel.
            model.selectedParameter?.getOrNull(0)?.list?.getOrNull(0)?.let { def ->
                loopView.setCurrentPosition(wheelOptions.map { it.key }.indexOf(def.key))
            }
            // Confirm stores the highlighted preset as a one-item selection and flags the key in
            // the group, as in the single-choice dialog.
            findViewById<View>(R.id.action_btn).setOnClickListener {
                wheelOptions.getOrNull(loopView.selectedItem)?.let {
                    model.selectedParameter = arrayListOf(QueryValueListBean().apply {
                        list = arrayListOf(it)
                    })
                    pickerGroup.selectKeys.add(model.key)
                }
                dismiss()
                contentAdapter.notifyDataSetChanged()
                queryStockCount()
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * 自定义选择
     * @param title 标题
     * @param bean 当前选项
     * @param model [PickerElementBean] 当前选项
     */
    private fun showCustomDialog(
        title: String,
        bean: QueryValueItemBean,
        model: PickerElementBean,
        pickerGroup: PickerGroupBean
    ): InputDialog {
        val dialog = InputDialog.createBuilder(mActivity)
            .setLayoutRes(R.layout.bottom_picker_custom)
            .setCancelable2(true)
            .create()
        dialog.apply {
            window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes.windowAnimations = R.style.bottom_picker_anim_style
            window!!.setGravity(Gravity.BOTTOM)
            findViewById<TextView>(R.id.title_tv).text = title

            findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
            val text1 = findViewById<EditText>(R.id.place_from)
            val text2 = findViewById<EditText>(R.id.place_to)
            // Suffix and divisor are both derived from the custom entry's max and the criterion's
            // unitType, so the displayed numbers and the parsed input use the same unit.
            val unitSuffix = getUnitSuffix(bean.max.toDouble(), model.unitType)

            text1.background = TextBackgroundDrawable(unitSuffix)
            text2.background = TextBackgroundDrawable(unitSuffix)

            // Prefills the two fields only when the stored selection is itself a custom range. Its
            // min and max are formatted back into the display unit.
            if (model.selectedParameter?.getOrNull(0)?.list?.getOrNull(0)
                    ?.let { "custom" == it.key } == true
            ) {
                model.selectedParameter!![0].list[0].apply {
                    text1.setText(
                        formatValue(
                            min.toDouble(),
                            bean.max.toDouble(), model.unitType
                        )
                    )
                    text2.setText(
                        formatValue(
                            max.toDouble(),
                            bean.max.toDouble(), model.unitType
                        )
                    )
                }
            }

            // Confirm parses the inputs, checks them against the custom entry's limits, and stores
            // a custom range.
            findViewById<View>(R.id.picker_confirm).setOnClickListener {
                val v1 = text1.text
                val v2 = text2.text

                // Shows the empty-input hint followed by the allowed range, with both ends
                // formatted from bean.min and bean.max in the display unit.
                fun showErrorState() {
                    findViewById<TextView>(R.id.diy_hint).apply {
                        text = ResUtils.getString(R.string.stock_picker_input_empty) + "," +
                                "${
                                    formatAmount(
                                        bean.min.toDouble(),
                                        bean.max.toDouble(),
                                        model.unitType,
                                        true
                                    )
                                }~${
                                    formatAmount(
                                        bean.max.toDouble(),
                                        bean.max.toDouble(),
                                        model.unitType,
                                        true
                                    )
                                }"
                        visibility = View.VISIBLE
                    }
                }

                // Both fields empty is rejected. One empty field is accepted and means that side
                // is open.
                if (v1?.isEmpty() == true && v2?.isEmpty() == true) {
                    showErrorState()
                    return@setOnClickListener
                }
                // Converts the typed numbers from display units to raw values. For example, with a
                // divisor of 1000, typing 5 gives 5000. An empty or unparsable field falls back to
                // the entry's own min or max.
                val rate = getUnitDivisor(bean.max.toDouble(), model.unitType)
                val min = v1.toString().toDoubleOrNull()?.times(rate) ?: bean.min
                val max = v2.toString().toDoubleOrNull()?.times(rate) ?: bean.max

                // Rejects values outside the entry's limits and a range whose start is above its
                // end. For example, with limits 0 to 100, entering from 80 to 20 fails on min >
                // max.
                if (min < bean.min || max > bean.max || min > max) {
                    showErrorState()
                } else {
                    pickerGroup.selectKeys.add(model.key)
                    model.selectedParameter = arrayListOf(QueryValueListBean().apply {
                        list = arrayListOf(QueryValueItemBean().apply {
                            // An empty side is stored as -1e16 or 1e16 rather than the fallback
                            // limit, so the request carries an open end. The entry's "custom" key
                            // marks it for prefill on the next opening.
                            this.min = if (v1.isEmpty()) -1e16 else min
                            this.max = if (v2.isEmpty()) 1e16 else max
                            key = bean.key
                        })
                    })
                    contentAdapter.notifyDataSetChanged()
                    dismiss()
                    queryStockCount()
                }
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * Opens the panel listing current selections, or closes it if it is already visible. Its rows
     * are rebuilt from pickerItems on every opening.
     */
    private fun toggleSelectedPanel() {
        if (mViewBinding.viewSelectedList.root.visibility == View.VISIBLE) {
            collapseSelectedPanel()
            return
        }
        mViewBinding.summarySelect.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.arrow_down,
            0
        )
        mViewBinding.viewSelectedList.apply {
            root.visibility = View.VISIBLE
            bgTransparent.setOnClickListener {
                collapseSelectedPanel()
            }
            ivClose.setOnClickListener {
                collapseSelectedPanel()
            }
            pickerClear.setOnClickListener {
                clearSelection()
            }
            selectedItems.clear()
            var lastGroup: PickerGroupBean? = null
            // Each element with a non-null selectedParameter becomes one panel row, even if the
            // list is empty. The row takes the group key from the nearest header before it, or ""
            // if there is none, and its value text comes from getQueryValueText.
            for (item in pickerItems) {
                if (item is PickerGroupBean) {
                    lastGroup = item
                    continue
                }
                if (item is PickerElementBean) {
                    item.selectedParameter?.let {
                        selectedItems.add(
                            PickerSelectBean(
                                lastGroup?.key ?: "",
                                item.key,
                                item.name,
                                getQueryValueText(item)
                            )
                        )
                    }
                }
            }
            // The panel matches the grid's width and shows 1 to 6 rows. For example, zero
            // selections still reserve one row, and eight selections show six.
            pickerRv.layoutParams.width = mViewBinding.recyclerView.width
            pickerRv.layoutParams.height =
                selectedItems.size.coerceAtMost(6).coerceAtLeast(1) *
                        resources.getDimensionPixelSize(R.dimen.picker_selected_item_height)
            pickerRv.layoutManager = LinearLayoutManager(mActivity)
            // A new adapter is attached on every opening and replaces the previous one held in
            // selectAdapter.
            selectAdapter = SlimAdapter.create()
                .register(
                    R.layout.item_picker_select,
                    PickerSelectBean::class.java
                ) { model: PickerSelectBean, viewHolder: SlimViewHolder<*> ->
                    bindSelectedItem(
                        viewHolder,
                        model
                    )
                }
                .attachTo(pickerRv)
            selectAdapter.updateData(selectedItems)
        }
    }

    /**
     * Draws one selected row. Delete undoes the selection, and tapping the value reopens that
     * criterion's editor.
     */
    private fun bindSelectedItem(viewHolder: SlimViewHolder<*>, item: PickerSelectBean) {
        viewHolder.text(R.id.name_parameter, item.name)
        viewHolder.text(R.id.value_parameter, item.value)
        // Delete removes the row, unflags the key in its group, and nulls the matching element's
        // selection, so the grid, the panel and the next request all agree.
        viewHolder.findViewById<View>(R.id.picker_delete).setOnClickListener {
            selectedItems.remove(item)
            selectAdapter.updateData(selectedItems)
            for (element in pickerItems) {
                if (element is PickerGroupBean && element.key == item.groupKey) {
                    element.selectKeys.remove(item.itemKey)
                    continue
                }
                if (element is PickerElementBean && element.groupKey == item.groupKey && element.key == item.itemKey) {
                    element.selectedParameter = null
                }
            }
            contentAdapter.notifyDataSetChanged()
            // Once the last row is gone, no count request is sent. The summary returns to 0/0 and
            // groups is set to null so the search button turns off. Otherwise the remaining
            // selections are recounted.
            if (selectedItems.isEmpty()) {
                mViewBinding.summarySelect.text = Html.fromHtml(
                    String.format(
                        getString(
                            R.string.stock_picker_select_summary,
                            0,
                            0
                        )
                    )
                )
                queryRequest.groups = null
                updateConfirmState()
            } else {
                queryStockCount()
            }
        }
        // Finds the element by group and key, opens its editor, and closes the panel.
        viewHolder.findViewById<View>(R.id.value_parameter).setOnClickListener {
            val element = pickerItems.lastOrNull {
                it is PickerElementBean && it.groupKey == item.groupKey && it.key == item.itemKey
            } as? PickerElementBean
            if (element != null) {
                openPickerDialog(element)
            }
            collapseSelectedPanel()
        }
    }

    /**
     * Drops every selection in pickerItems and the panel, resets the summary to 0/0, hides the
     * panel, and disables search by setting groups to null.
     */
    private fun clearSelection() {
        for (element in pickerItems) {
            if (element is PickerGroupBean) {
                element.selectKeys.clear()
                continue
            }
            if (element is PickerElementBean) {
                element.selectedParameter = null
            }
        }
        selectedItems.clear()
        selectAdapter.notifyDataSetChanged()
        contentAdapter.notifyDataSetChanged()

        mViewBinding.summarySelect.text = Html.fromHtml(
            String.format(
                getString(
                    R.string.stock_picker_select_summary,
                    0,
                    0
                )
            )
        )
        queryRequest.groups = null
        mViewBinding.viewSelectedList.root.visibility = View.INVISIBLE

        updateConfirmState()
    }

    /**
     * Hides the panel and puts back the up arrow that toggleSelectedPanel swapped for the down
     * arrow.
     */
    private fun collapseSelectedPanel() {
        mViewBinding.viewSelectedList.root.visibility = View.INVISIBLE
        mViewBinding.summarySelect.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_up,
                0
            )
    }

    /**
     * 查询股票数 仅查询数量
     */
    private fun queryStockCount() {
        // Rebuilds the request as a count-only query. A group is added only if at least one of its
        // elements has a non-null selection, and an element seen before any header is dropped
        // because lastGroup is null. For example, two groups holding 2 and 1 selections produce
        // two GroupsBean with 3 items in total.
        queryRequest.apply {
            this.market = this@SyroRexFragment.market
            isJustCount = true
            val groups = arrayListOf<GroupsBean>()
            var lastGroup: GroupsBean? = null
            for (element in pickerItems) {
                if (element is PickerGroupBean) {
                    // A header closes the previous group, which is kept only if it collected
                    // items.
                    if (lastGroup?.items?.isNotEmpty() == true) {
                        groups.add(lastGroup)
                    }
                    lastGroup = GroupsBean().apply {
                        key = element.key
                        name = element.name
                        items = arrayListOf()
                    }
                } else if (element is PickerElementBean) {
                    element.selectedParameter?.let {
                        val item = ItemsBean().apply {
                            key = element.key
                            name = element.name
                            queryType = element.queryType
                            queryValueList = arrayListOf()
                            // The element's selection list is used directly as the item's
                            // queryValueList.
                            queryValueList = it
                        }
                        lastGroup?.items?.add(item)
                    }
                }
            }
            // The loop ends without a following header, so the last group is checked here.
            if (lastGroup?.items?.isNotEmpty() == true) {
                groups.add(lastGroup)
            }
            // Sets groups and then updates the search button, so it turns off when nothing is
            // selected. The count request is still sent with the empty list.
            this.groups = groups
            updateConfirmState()
        }

        // Cancels the previous count request before sending this one, so a late older response
        // cannot overwrite the summary.
        disposable?.dispose()
        loader.query(queryRequest)
            .compose(bindToLifecycle())
            .filter(SuccessFilter)
            .subscribe(
                object : NextObserver<BaseResponse<QueryResponse>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    // Updates the summary with the number of selected items and the server's match
                    // count. If groups is null, or it holds no items, the summary is left
                    // unchanged.
                    override fun onNext(result: BaseResponse<QueryResponse>) {
                        super.onNext(result)
                        result.data?.let { data ->
                            val sum =
                                queryRequest.groups?.flatMap { it.items }?.size ?: return
                            if (sum == 0) return@let

                            mViewBinding.summarySelect.text = Html.fromHtml(
                                String.format(
                                    getString(
                                        R.string.stock_picker_select_summary,
                                        sum,
                                        data.count
                                    )
                                )
                            )
                        }
                    }
                })
    }

    /**
     * Search is enabled only when queryRequest.groups is non-null and non-empty.
     */
    private fun updateConfirmState() {
        mViewBinding.pickerSearch.isEnabled = queryRequest.groups?.isNotEmpty() == true
    }

    /**
     * Not logged in opens the login screen, whose result re-runs this check. Quote permission 0
     * offers an upgrade page in a web view, and 1 offers the quotes page. Any other value opens
     * the results.
     */
    private fun checkPermissionAndOpen() {
        if (!SingleManager.getUserInfo().isLogin) {
            startActivityForResult(Intent(mActivity, LoginActivity::class.java), loginRequestCode)
        } else if (SingleManager.getUserInfo().getQuotePermission(market) == 0) {
            InputDialog.createBuilder(mActivity)
                .setTitle("")
                .setMessage(ResUtils.getString(R.string.stock_picker_level))
                .setConfirmText(ResUtils.getString(R.string.upgrade_now_1))
                .setConfirmListener {
                    CommonWebViewActivity.startWithTitleAndUrl(
                        context, "",
                        UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                    )
                }
                .setCancelText(ResUtils.getString(R.string.cancel))
                .setGravity(Gravity.START)
                .create()
                .show()
        } else if (SingleManager.getUserInfo().getQuotePermission(market) == 1) {
            InputDialog.createBuilder(mActivity)
                .setTitle("")
                .setMessage(ResUtils.getString(R.string.stock_picker_level_bmp))
                .setConfirmText(ResUtils.getString(R.string.upgrade_now_1))
                .setConfirmListener {
                    StockUtils.openQuotesPage(mActivity)
                }
                .setCancelText(ResUtils.getString(R.string.cancel))
                .setGravity(Gravity.START)
                .create()
                .show()
        } else {
            openResultPage()
        }
    }

    /**
     * Sends a new list holding the same group objects, along with the picker id, name and market,
     * to the result screen.
     */
    private fun openResultPage() {
        StockPickResultActivity.start(
            mActivity,
            ArrayList(queryRequest.groups!!),
            pickerId,
            pickerName,
            market,
            true
        )
    }

    /**
     * Lets only successful count responses reach onNext; failed ones leave the summary as it was.
     */
    private object SuccessFilter : Predicate<BaseResponse<QueryResponse>> {
        override fun test(result: BaseResponse<QueryResponse>): Boolean {
            return result.isSuccess
        }
    }
}
