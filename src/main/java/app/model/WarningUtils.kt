/*
 * Maps an integer condition type to what the warning screens show and use: tip text, summary,
 * label, icon, unit suffix, value scale, span, flag mask and limit, plus two comparison helpers.
 * Every member lives in the companion object WarningResources, so Kotlin callers write
 * WarningUtils.getLabel(type), and the @JvmStatic members are also static from Java. Most methods
 * are fixed when tables with an else branch for unlisted types. getScale and getIconDrawable also
 * read global state on every call, so the same type can yield different results over time;
 * WarningType calls getLabel and getIconDrawable at most once per instance.
 */
package app.model

import android.graphics.drawable.Drawable
import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager

class WarningUtils {

    companion object WarningResources {

        /**
         * Types 1 and 2 share one resource and 3 to 6 share another, while 50 to 56 each have
         * their own; 10 to 18, null and any unlisted type return an empty string. For example,
         * type 4 and type 6 give the same text.
         */
        fun getTipText(type: Int?): String {
            return when (type) {
                1 -> ResUtils.getString(R.string.han)
                2 -> ResUtils.getString(R.string.han)
                3 -> ResUtils.getString(R.string.har)
                4 -> ResUtils.getString(R.string.har)
                5 -> ResUtils.getString(R.string.har)
                6 -> ResUtils.getString(R.string.har)
                50 -> ResUtils.getString(R.string.hai)
                51 -> ResUtils.getString(R.string.haa)
                52 -> ResUtils.getString(R.string.hat)
                53 -> ResUtils.getString(R.string.haz)
                54 -> ResUtils.getString(R.string.had)
                55 -> ResUtils.getString(R.string.hav)
                56 -> ResUtils.getString(R.string.hap)
                10 -> ""
                11 -> ""
                12 -> ""
                13 -> ""
                14 -> ""
                15 -> ""
                16 -> ""
                17 -> ""
                18 -> ""
                else -> ""
            }
        }

        @JvmStatic
        fun getSummary(type: Int): String {
            // Only types 2 and 3 differ from the default, so 1, 4, 5, 6 and any unlisted value
            // such as 99 give the same text. The parameter is non-null, unlike the other lookups.
            return when (type) {
                1 -> ResUtils.getString(R.string.hr3)
                2 -> ResUtils.getString(R.string.hr1)
                3 -> ResUtils.getString(R.string.qz)
                4 -> ResUtils.getString(R.string.hr3)
                5 -> ResUtils.getString(R.string.hr3)
                6 -> ResUtils.getString(R.string.hr3)
                else -> ResUtils.getString(R.string.hr3)
            }
        }

        /**
         * 类型不在数组中（或数组为空）时返回 true
         *
         * @param type  条件单类型
         * @param types 数组
         */
        fun isNotInList(type: Int?, types: IntArray?): Boolean {
            // This stays 0 when types is null, which makes the result true.
            var i = 0
            if (types != null) {
                val matches = ArrayList<Int>()
                for (k in types) {
                    // k is a non-null Int, so a null type never matches and the method returns
                    // true for any array.
                    if (k == type) matches.add(k)
                }
                i = matches.size
            }
            // Every duplicate is counted, but any count above zero gives false: type 5 with [1, 5,
            // 5] counts 2 and returns false, while an empty array counts 0 and returns true.
            return i <= 0
        }

        fun isEqual(first: Int?, second: Int?): Boolean {
            // Kotlin == on nullable Ints compares values: two nulls give true, and null against 0
            // gives false.
            return first == second
        }

        /**
         * @param type 条件单类型
         * @return 100000000（与类型无关）
         */
        fun getLimit(type: Int?): Long {
            return (100000000L)
        }

        /**
         * 数值单位：金额类型取资源文字，百分比类型为 "%"，其余为空
         *
         * @param type 条件单类型
         */
        @JvmStatic
        fun getSuffix(type: Int?): String {
            // Null falls to the else branch; 54 and 56 use the same resource.
            when (type) {
                1 -> return ""
                2 -> return ""
                50 -> return ResUtils.getString(R.string.fky)
                51 -> return ResUtils.getString(R.string.fki)
                53 -> return ""
                54 -> return ResUtils.getString(R.string.fks)
                55 -> return ""
                56 -> return ResUtils.getString(R.string.fks)
                3 -> return "%"
                4 -> return "%"
                5 -> return "%"
                6 -> return "%"
                52 -> return "%"
                else -> return ""
            }
        }

        @JvmStatic
        fun getScale(type: Int?): Double {
            // This is read on every call, not cached, so a change of environment takes effect at
            // once.
            val environmentType: Int = GlobalConfig.getEnvironmentType()
            // In environment 3, types 50, 51, 54 and 56 all scale by 1000.0; for example, type 50
            // gives 1000.0 there but 10000.0 elsewhere.
            return if (environmentType == 3) {
                if ((type == 50) || (type == 51) || (type == 56) || (type == 54)) {
                    1000.0
                } else {
                    1.0
                }
            } else when (type) {
                50 -> 10000.0
                51 -> 10000.0
                54 -> 1000.0
                56 -> 1000.0
                else -> 1.0
            }
        }

        @JvmStatic
        fun getLabel(type: Int?): String {
            // Each of types 1 to 6, 11 to 18 and 50 to 56 has its own resource; 10, null and
            // unlisted types return an empty string.
            when (type) {
                10 -> return ""
                11 -> return ResUtils.getString(R.string.lgn)
                12 -> return ResUtils.getString(R.string.lgr)
                13 -> return ResUtils.getString(R.string.lgt)
                14 -> return ResUtils.getString(R.string.lgd)
                15 -> return ResUtils.getString(R.string.lby)
                16 -> return ResUtils.getString(R.string.f0m)
                17 -> return ResUtils.getString(R.string.f0q)
                18 -> return ResUtils.getString(R.string.lgl)
                50 -> return ResUtils.getString(R.string.f1k)
                51 -> return ResUtils.getString(R.string.ly9)
                52 -> return ResUtils.getString(R.string.f10)
                53 -> return ResUtils.getString(R.string.f0l)
                54 -> return ResUtils.getString(R.string.f0f)
                55 -> return ResUtils.getString(R.string.lyv)
                56 -> return ResUtils.getString(R.string.lyp)
                1 -> return ResUtils.getString(R.string.lji)
                2 -> return ResUtils.getString(R.string.ljd)
                3 -> return ResUtils.getString(R.string.lyy)
                4 -> return ResUtils.getString(R.string.lys)
                5 -> return ResUtils.getString(R.string.lgw)
                6 -> return ResUtils.getString(R.string.lgf)
                else -> return ""
            }
        }

        /**
         * 类型 3、4、5、6、52 返回 2，其余返回 3
         */
        @JvmStatic
        fun getSpan(type: Int?): Int {
            // Null and unlisted types take the else branch and get 3.
            return when (type) {
                10 -> 3
                11 -> 3
                12 -> 3
                13 -> 3
                14 -> 3
                15 -> 3
                16 -> 3
                17 -> 3
                18 -> 3
                50 -> 3
                51 -> 3
                52 -> 2
                53 -> 3
                54 -> 3
                55 -> 3
                56 -> 3
                1 -> 3
                2 -> 3
                3 -> 2
                4 -> 2
                5 -> 2
                6 -> 2
                else -> 3
            }
        }

        @JvmStatic
        fun getIconDrawable(type: Int?): Drawable {
            // This is read from the current user on each call. The flag only picks between two
            // drawables for types 1 to 6, and every other type ignores it.
            val isHkLineColor =
                SingleManager.getUserInfo().lineColorHk == 1
            return when (type) {
                // With the flag set, type 1 gets hnl, the same drawable the else branch returns
                // for null or unlisted types.
                1 -> ResUtils.getDrawable(if (!isHkLineColor) R.drawable.hnh else R.drawable.hnl)

                2 -> ResUtils.getDrawable(if (isHkLineColor) R.drawable.hnm else R.drawable.hnc)

                3 -> ResUtils.getDrawable(if (isHkLineColor) R.drawable.hne else R.drawable.hnx)

                4 -> ResUtils.getDrawable(if (isHkLineColor) R.drawable.hnv else R.drawable.hnp)

                5 -> ResUtils.getDrawable(if (isHkLineColor) R.drawable.hnz else R.drawable.hnr)

                6 -> ResUtils.getDrawable(if (isHkLineColor) R.drawable.hnt else R.drawable.hni)

                50 -> ResUtils.getDrawable(R.drawable.hns)

                51 -> ResUtils.getDrawable(R.drawable.hny)

                52 -> ResUtils.getDrawable(R.drawable.hno)

                55 -> ResUtils.getDrawable(R.drawable.hn1)

                53 -> ResUtils.getDrawable(R.drawable.hn2)

                56 -> ResUtils.getDrawable(R.drawable.hn3)

                54 -> ResUtils.getDrawable(R.drawable.hn4)

                15 -> ResUtils.getDrawable(R.drawable.hn5)

                18 -> ResUtils.getDrawable(R.drawable.hnu)

                16 -> ResUtils.getDrawable(R.drawable.hn6)

                17 -> ResUtils.getDrawable(R.drawable.hn7)

                11 -> ResUtils.getDrawable(R.drawable.hn8)

                12 -> ResUtils.getDrawable(R.drawable.hn9)

                13 -> ResUtils.getDrawable(R.drawable.hn_)

                14 -> ResUtils.getDrawable(R.drawable.hnw)

                else -> ResUtils.getDrawable(R.drawable.hnl)
            }
        }

        /**
         * 类型 11 至 18 返回 8，其余返回 0
         */
        fun getFlagMask(type: Int?): Int {
            return when (type) {
                10 -> 0
                11 -> 8
                12 -> 8
                13 -> 8
                14 -> 8
                15 -> 8
                16 -> 8
                17 -> 8
                18 -> 8
                50 -> 0
                51 -> 0
                52 -> 0
                53 -> 0
                54 -> 0
                55 -> 0
                56 -> 0
                1 -> 0
                2 -> 0
                3 -> 0
                4 -> 0
                5 -> 0
                6 -> 0
                else -> 0
            }
        }
    }
}
