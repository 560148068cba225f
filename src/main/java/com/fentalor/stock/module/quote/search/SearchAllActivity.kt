/*
 * Hosts the search box above two fragments stacked in one container. It shows the history fragment
 * while the box is empty and the result fragment once it holds text. A shared SearchViewModel
 * carries the search text both ways: typing posts it, and a value posted by a fragment is written
 * back into the box, which then switches the tab. Its keyboardVisible flag opens or closes the
 * keyboard, and a tap outside both the focused view and the clear icon closes it.
 */
package com.fentalor.stock.module.quote.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAllSearchBinding
import com.yx.basic.base.BaseBindActivity

open class SearchAllActivity : BaseBindActivity<ActivityAllSearchBinding>() {
    /**
     * Scoped to this activity, so the fragments reach the same instance through
     * getSearchViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    private val searchFragment by lazy {
        SearchFragment()
    }

    private val searchResultFragment by lazy {
        SearchResultFragment()
    }

    private var currentTab: Int = 0
    companion object Launcher {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SearchAllActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            val v = currentFocus //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(
                    v,
                    ev
                ) && isShouldHideInput(mViewBinding.clearIcon, ev)
            ) { //判断用户点击的是否是输入框以外的区域
                hideKeyboard(v)   //隐藏键盘
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(ev)
    }


    override fun initBaseData() {
        super.initBaseData()

        // Both fragments are added at once and committed synchronously, so switchTab can show and
        // hide them right after.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, searchFragment)
            .add(R.id.fl_container, searchResultFragment)
            .commitNowAllowingStateLoss()

        switchTab(0)
    }

    private fun switchTab(tab: Int) {
        // Tab 0 is history and 1 is results; any other value changes no fragment but is still
        // stored in currentTab.
        when (tab) {
            0 -> {
                supportFragmentManager.beginTransaction()
                    .show(searchFragment)
                    .hide(searchResultFragment)
                    .commitNowAllowingStateLoss()
            }
            1 -> {
                supportFragmentManager.beginTransaction()
                    .show(searchResultFragment)
                    .hide(searchFragment)
                    .commitNowAllowingStateLoss()
            }
        }
        currentTab = tab
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.searchEditText.requestFocus()
        mViewBinding.searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mViewBinding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                hideKeyboard(mViewBinding.searchEditText)
            }
            // Returning false leaves the action to the default handling after the keyboard is
            // hidden.
            false
        }

        mViewBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    switchTab(1)
                    // The searchText observer receives this same text and skips setText, which
                    // stops a loop back into this watcher.
                    viewModel.searchText.postValue(s.toString())
                    mViewBinding.clearIcon.visibility = View.VISIBLE
                } else {
                    switchTab(0)
                    mViewBinding.clearIcon.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })
        mViewBinding.cancelText.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.clearIcon.setOnClickListener {
            // Emptying the box runs the watcher's empty branch, which returns to tab 0 and hides
            // this icon; searchText keeps its last value.
            mViewBinding.searchEditText.setText("")
        }

        viewModel.searchText.observe(this) {
            // Comparing first avoids rewriting identical text. A differing value, such as a tapped
            // history symbol, replaces the text and puts the cursor at the end.
            if (null != it && !it.equals(mViewBinding.searchEditText.text.toString())) {
                mViewBinding.searchEditText.setText(it)
                mViewBinding.searchEditText.setSelection(it.length)
            }
        }

        viewModel.keyboardVisible.observe(this) {
            // Requires a non-null value; a null value throws at the !! assertion.
            if (it!!) {
                showKeyboard(mViewBinding.searchEditText)
            } else {
                hideKeyboard(mViewBinding.searchEditText)
            }
        }
    }

    fun getSearchViewModel(): SearchViewModel {
        return viewModel
    }



    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // A null view returns false, so with no focused view dispatchTouchEvent never hides the
        // keyboard.
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are exclusive: for a view at left 100 with width 200, an x of 300 counts as
            // outside.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
