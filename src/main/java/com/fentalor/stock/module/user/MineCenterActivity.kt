/*
 * Hosts MineFragment alone in this activity, passing key_intent_activity = true in its arguments.
 * A RecreateEvent on the RxBus makes the activity recreate itself.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.R
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import model.secutype.RecreateEvent
import com.yx.basic.model.http.engine.base.RxSchedulers

/**
 * 单独承载 MineFragment 的页面
 */
class MineCenterActivity : BaseActivity() {

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_center
    }

    override fun initBaseView() {
        super.initBaseView()
        val fragment = MineFragment()
        fragment.arguments = Bundle().apply { putBoolean("key_intent_activity", true) }
        // commitNowAllowingStateLoss runs the replace synchronously and does not throw if the
        // state was already saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, fragment)
                .commitNowAllowingStateLoss()

        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            RecreateEvent::class.java
        )
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<RecreateEvent>() {
                // Any RecreateEvent triggers recreate(); the event's contents are not read.
                override fun onNext(languageChangeEvent: RecreateEvent) {
                    recreate()
                }
            })
    }

    companion object Launcher {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MineCenterActivity::class.java))
        }
    }
}
