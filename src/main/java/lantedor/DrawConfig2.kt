package lantedor

import androidx.annotation.ColorInt

/**
 * Magnifier reads borderColor and backgroundColor; DrawUtils.debugLog reads isDebugEnabled.
 */
interface DrawConfig2 {
        /**
         * 是否启用debug
         * 启用后日志会输出到控制台
         */
        val isDebugEnabled: Boolean

        /**
         * ColorInt values are packed ARGB colors, not resource ids.
         */
        @get:ColorInt
        val borderColor: Int

        @get:ColorInt
        val lineColor: Int

            /**
             * 圆圈
             */
        val circleDiameter: Int

        val marginTop: Float

        val marginLeft: Float

        val marginStart: Float

    @get:ColorInt
    val textColor: Int

    @get:ColorInt
    val backgroundColor: Int

    val textSize: Float

        val radius: Float


        val scale: Float

        val strokeWidth: Float

        /** How close (px) a dragged point must come to a candle, across and along, to snap to it. */
        val magnetOffsetX: Float

        val magnetOffsetY: Float


}
