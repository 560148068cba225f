/*
 * Draws a two-option topic vote as a horizontal bar and turns a tap into a vote choice. bindVote
 * stores the Vote and topic id, then derives counts, percentages and names. It then precomputes
 * paths, gradients, baselines and shortened labels through layoutUnvotedTexts and layoutVotedBars.
 * onSizeChanged reruns both layouts because every shape depends on width, so binding before the
 * view has a size is harmless. onDraw only reads that precomputed state and picks the unvoted pill
 * pair or the voted proportional bars from has_vote; the shared paint and textPaint are mutated
 * step by step, so each step sets the size, color and alignment it needs.
 */
package com.fentalor.stock.module.information.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.util.Consumer

import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Vote
import com.fentalor.stock.module.information.api.response.VoteItem
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger

import math.MathUtils

import collection.safeGet

import app.util2.AppUtils2
import app.util2.UIUtil

class TopicVoteView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    val logTag = "TopicVoteView"

    // 三点符号
    private val ellipsis = "..."

    val paint = Paint()
    private val textPaint: Paint = TextPaint()
    private val positiveStartColor: Int = ResUtils.getColor(R.color.topicPositiveStart)
    private val positiveEndColor: Int = ResUtils.getColor(R.color.topicPositiveEnd)
    private val negativeStartColor: Int = ResUtils.getColor(R.color.topicNegativeStart)
    private val negativeEndColor: Int = ResUtils.getColor(R.color.topicNegativeEnd)
    private val whiteColor: Int = ResUtils.getColor(R.color.white)
    private val votedTextColor: Int = ResUtils.getColor(R.color.topicVotedText)
    private val unvotedTextColor: Int = ResUtils.getColor(R.color.topicUnVotedText)
    private val shadowColor: Int = ResUtils.getColor(R.color.topicShadowColor)
    /**
     * Geometry of the unvoted pills; the voted layout instead puts the taller bar's top at
     * labelTop.
     */
    private val barTop: Float = lantedor.dpToPx(12f)
    private val labelTop: Float = lantedor.dpToPx(14f)
    private val barHeight = lantedor.dpToPx(30f)
    /**
     * The picked side of a voted topic gets selectedBarHeight and the other side
     * unselectedBarHeight.
     */
    private val selectedBarHeight = lantedor.dpToPx(30f)
    private val unselectedBarHeight = lantedor.dpToPx(18f)
    private val arcRadius = lantedor.dpToPx(15f)
    private val roundRectRadius = lantedor.dpToPx(15f)
    private val smallArcRadius = lantedor.dpToPx(9f)
    private val shadowRadius = lantedor.dpToPx(4f)
    private val shadowOffsetY = lantedor.dpToPx(3f)
    private val iconPadding = lantedor.dpToPx(4f)

    // 标签的最大宽度
    private var maxTextWidth = lantedor.dpToPx(60f)
    private var textSizeLarge: Float = UIUtil.spToPx(14f).toFloat()
    private var textSizeSmall: Float = UIUtil.spToPx(14f).toFloat()

    private var leftValueTextSize = lantedor.dpToPx(20f)
    private var rightValueTextSize = lantedor.dpToPx(14f)

    // 已投票情况下的左右相对于边界的间距
    private var leftValueX = lantedor.dpToPx(15f)
    private var rightValueX = lantedor.dpToPx(9f)
    private var leftBarHeight = lantedor.dpToPx(30f)
    private var rightBarHeight = lantedor.dpToPx(18f)
    private var leftBarTop = lantedor.dpToPx(14f)
    private var rightBarTop = lantedor.dpToPx(20f)
    private var leftTextY = 0f
    private var rightTextY = 0f
    private val gapWidth = lantedor.dpToPx(10f)
    // 已投票情况下的左右填充宽度
    private val leftPadding = lantedor.dpToPx(10f)
    private val rightPadding = lantedor.dpToPx(6f)

    // 已选择的情况下，选项的文字格式
    private val optionFormat: String = ResUtils.getString(R.string.topic_option_selected)

    /**
     * The option format filled with an empty name, measured in layoutVotedBars to learn how much
     * width the format itself adds to a picked label.
     */
    private val selectedText = optionFormat.format("")

    private val positiveIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_vote_positive)
    private val negativeIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_vote_negative)

    private val leftBarPath = Path()
    private val rightBarPath = Path()
    private val leftFillPath = Path()
    private val rightFillPath = Path()
    /**
     * Both x coordinates are 0, so the gradient runs vertically over exactly the unvoted bar's
     * height and clamps outside it.
     */
    private var leftRoundGradient = LinearGradient(
        0f,
        barTop,
        0f,
        barTop + barHeight,
        intArrayOf(positiveStartColor, positiveEndColor),
        null,
        Shader.TileMode.CLAMP
    )

    private var rightRoundGradient = LinearGradient(
        0f,
        barTop,
        0f,
        barTop + barHeight,
        intArrayOf(negativeStartColor, negativeEndColor),
        null,
        Shader.TileMode.CLAMP
    )

    /**
     * Null until layoutVotedBars rebuilds it to span the current left bar's top and height, which
     * change with the picked side.
     */
    private var leftBarGradient: LinearGradient? = null

    private var rightBarGradient: LinearGradient? = null

    private var vote: Vote? = null

    private var topicId: String? = null

    private var totalVotes = 0

    private var leftCount = 0

    /**
     * Set by bindVote and again by layoutVotedBars; decides which side is taller, which label
     * carries the option format and which icon is drawn.
     */
    private var leftPicked = false

    private var rightCount = 0

    private var bottomTextY = 0f

    /**
     * Raw name of the first item; leftDisplayName adds the format or becomes empty, leftLabel is
     * its shortened voted-row form and leftTopicName its shortened unvoted-pill form.
     */
    private var leftName = ""

    private var leftDisplayName = ""

    private var leftLabel = ""

    private var leftPercent = ""

    private var leftTopicName = ""

    private var rightName = ""

    private var rightFullName = ""

    private var rightLabel = ""

    private var rightPercent = ""

    private var rightTopicName = ""

    private var gestureDetector = GestureDetector(
        context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Taps are ignored once the user has voted or when the items or topic id are
                // absent, so onTouchEvent falls through to super.
                if (vote == null) return false
                val voteItems: List<VoteItem>? = vote?.vote_item
                if (vote?.has_vote == true || voteItems == null) {
                    return false
                }
                if (topicId == null) return false
                val optionA: String? = voteItems.safeGet(0)?.id
                val optionB: String? = voteItems.safeGet(1)?.id

                // 点击右半部分选第二项，否则选第一项
                if (e.x > width / 2) {
                    voteListener?.accept("${topicId}_$optionB")
                } else {
                    voteListener?.accept("${topicId}_$optionA")
                }
                // Returning true tells onTouchEvent the tap was handled.
                return true
            }
        })
    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = lantedor.dpToPx(1f)
        textPaint.textSize = textSizeLarge
        textPaint.isAntiAlias = true
        textPaint.typeface = ResUtils.getFont(context, R.font.dinpro_regular)
    }

    private var centerX = barTop + barHeight / 2f

    init {
        val top = textPaint.fontMetrics.top
        val bottom = textPaint.fontMetrics.bottom
    }

    var voteListener: Consumer<String>? = null

    private fun drawUnvotedState(canvas: Canvas) {
        paint.shader = leftRoundGradient
        paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
        canvas.drawPath(leftBarPath, paint)

        paint.shader = rightRoundGradient
        paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
        canvas.drawPath(rightBarPath, paint)

        paint.shader = null
        paint.clearShadowLayer()

        // 居中
        val textY = barTop + barHeight / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f
        textPaint.color = whiteColor
        textPaint.textAlign = Paint.Align.CENTER
        // Center alignment at one quarter and three quarters of the width places each name in the
        // middle of its half.
        canvas.drawText(leftTopicName, width / 4f, textY, textPaint)
        canvas.drawText(rightTopicName, width * 3f / 4f, textY, textPaint)
    }

    private fun layoutUnvotedTexts() {
        if (width == 0 || height == 0 || vote == null) {
            return
        }

        // Left pill: from the top middle to the left cap, a half circle turning counter-clockwise
        // from the top down to the bottom, then back along the bottom.
        leftBarPath.reset()
        leftBarPath.moveTo(width / 2f, barTop)
        leftBarPath.lineTo(arcRadius, barTop)
        leftBarPath.arcTo(0f, barTop, arcRadius * 2, barTop + barHeight, 270f, -180f, false)
        // Ending the bottom edge gapWidth short of the middle slants the inner edge.
        leftBarPath.lineTo(width / 2f - gapWidth, barTop + barHeight)
        leftBarPath.close()

        rightBarPath.reset()
        // The right pill's inner edge starts gapWidth right of the middle at the top and ends at
        // the middle at the bottom, parallel to the left slant, leaving a constant horizontal gap.
        rightBarPath.moveTo(width / 2f + gapWidth, barTop)
        rightBarPath.lineTo(width - arcRadius, barTop)
        rightBarPath.arcTo(
            width - arcRadius * 2, barTop, width.toFloat(), barTop + barHeight, 270f, 180f, false
        )
        rightBarPath.lineTo(width / 2f, barTop + barHeight)
        rightBarPath.close()

        // 居中时两边间距
        maxTextWidth = width / 2f - gapWidth - arcRadius
        textPaint.textSize = textSizeLarge
        // breakText returns how many leading characters fit; when fewer than all fit, one more is
        // dropped and "..." added, so a 10-character name with 6 fitting becomes 5 characters plus
        // the ellipsis.
        var breakText = textPaint.breakText(leftName, true, maxTextWidth, null)
        leftTopicName = if (breakText < leftName.length) {
            leftName.substring(0, MathUtils.atLeastInt(breakText - 1, 1)) + ellipsis
        } else {
            leftName
        }
        breakText = textPaint.breakText(rightName, true, maxTextWidth, null)
        rightTopicName = if (breakText < rightName.length) {
            rightName.substring(0, MathUtils.atLeastInt(breakText - 1, 1)) + ellipsis
        } else {
            rightName
        }
    }

    private fun layoutVotedBars() {
        val vo = vote
        if (width == 0 || height == 0 || vo == null) {
            return
        }
        val voteItems = vo?.vote_item
        // Only a vote with exactly two items gets a voted layout, matching the check in onDraw.
        if (voteItems == null || (voteItems?.size ?: -1) != 2) {
            return
        }

        val leftVotes = vo?.vote_item?.safeGet(0)?.count ?: 0
        leftPicked = vo?.vote_item?.safeGet(0)?.is_pick ?: false

        val rightVotes = vo?.vote_item?.safeGet(1)?.count ?: 0
        val total = leftVotes + rightVotes

        // The picked side's bar is the tall one and the other side's is the short one.
        leftBarHeight = if (leftPicked) {
            selectedBarHeight
        } else {
            unselectedBarHeight
        }
        rightBarHeight = if (leftPicked) {
            unselectedBarHeight
        } else {
            selectedBarHeight
        }
        // These locals shadow the fields: the picked side always takes the larger field
        // leftPadding and the other side rightPadding.
        val leftPadding = if (leftPicked) leftPadding else rightPadding
        val rightPadding = if (leftPicked) this.rightPadding else this.leftPadding
        // With the arguments 30, 18 and 6 passed to dpToPx, the 6 is half the height difference,
        // so the short bar is vertically centered on the tall one.
        leftBarTop = if (leftPicked) {
            labelTop
        } else {
            labelTop + lantedor.dpToPx(6f)
        }
        rightBarTop = if (leftPicked) {
            labelTop + lantedor.dpToPx(6f)
        } else {
            labelTop
        }
        // The percentage inset equals the bar's end-cap radius, so each value starts where the
        // rounded end ends.
        leftValueX = if (leftPicked) roundRectRadius else smallArcRadius
        rightValueX = if (leftPicked) smallArcRadius else roundRectRadius

        leftValueTextSize = if (leftPicked) {
            textSizeLarge
        } else {
            textSizeSmall
        }
        rightValueTextSize = if (leftPicked) {
            textSizeSmall
        } else {
            textSizeLarge
        }

        // Each side's percentage is measured and its baseline centered on its bar at that side's
        // own text size.
        textPaint.textSize = leftValueTextSize
        val leftWidth = textPaint.measureText(leftPercent)
        leftTextY = leftBarTop + leftBarHeight / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f

        textPaint.textSize = textSizeSmall
        // The label row's baseline sits below the tall bar's bottom, pushed down by the font's top
        // metric so the text's top clears the gap.
        bottomTextY = labelTop + selectedBarHeight + lantedor.dpToPx(12f) - textPaint.fontMetrics.top

        textPaint.textSize = rightValueTextSize
        val rightWidth = textPaint.measureText(rightPercent)
        rightTextY = rightBarTop + rightBarHeight / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f

        // The split is proportional to the first item's share: width 1000 with 3 of 4 votes gives
        // 750. It is then bounded so both percentage texts keep their insets and half of their
        // padding.
        var splitX = width.toFloat() * leftVotes / total
        splitX = MathUtils.atLeastFloat(
            splitX,
            leftWidth + leftPadding / 2 + leftValueX
        )
        splitX = MathUtils.atMostFloat(
            splitX,
            width.toFloat() - rightPadding / 2 - rightWidth - rightValueX
        )

        // Left fill path: top edge from just right of the split to the left cap, round end, and
        // bottom edge ending just left of the split, giving a slanted edge like the unvoted pills.
        leftFillPath.reset()
        if (leftVotes != 0) {
            leftFillPath.moveTo(splitX + leftPadding / 2, leftBarTop)
            leftFillPath.lineTo(leftValueX, leftBarTop)
            leftFillPath.arcTo(
                0f,
                leftBarTop,
                leftValueX * 2,
                leftBarTop + leftBarHeight,
                270f,
                -180f,
                false
            )
            leftFillPath.lineTo(splitX - leftPadding / 2, leftBarTop + leftBarHeight)
            leftFillPath.close()
        }
        // The right fill mirrors the left one around the same split, using its own top, height and
        // inset.
        if (rightVotes != 0) {
            rightFillPath.reset()
            rightFillPath.moveTo(splitX + rightPadding / 2, rightBarTop)
            rightFillPath.lineTo(width - rightValueX, rightBarTop)
            rightFillPath.arcTo(
                width - rightValueX * 2,
                rightBarTop,
                width.toFloat(),
                rightBarTop + rightBarHeight,
                270f,
                180f,
                false
            )
            rightFillPath.lineTo(splitX - rightPadding / 2, rightBarTop + rightBarHeight)
            rightFillPath.close()
        }
        // The gradients are rebuilt here because each bar's top and height depend on which side is
        // picked.
        leftBarGradient = LinearGradient(
            0f,
            leftBarTop,
            0f,
            leftBarTop + leftBarHeight,
            intArrayOf(positiveStartColor, positiveEndColor),
            null,
            Shader.TileMode.CLAMP
        )
        rightBarGradient = LinearGradient(
            0f,
            rightBarTop,
            0f,
            rightBarTop + rightBarHeight,
            intArrayOf(negativeStartColor, negativeEndColor),
            null,
            Shader.TileMode.CLAMP
        )
        textPaint.textSize = textSizeSmall
        if (leftPicked) {
            // The picked label must leave room for the format text and the icon within its half of
            // the width.
            var availableWidth = width / 2f - textPaint.measureText(selectedText) - positiveIcon.width
            var nameBreakText = textPaint.breakText(leftName, true, availableWidth, null)
            // When one character or fewer fits, or the whole name fits, the untruncated display
            // name is kept; otherwise the shortened name is wrapped in the format again.
            leftLabel = if (nameBreakText <= 1 || nameBreakText >= leftName.length) {
                leftDisplayName
            } else {
                optionFormat.format(leftName.substring(0, MathUtils.atLeastInt(nameBreakText - 1, 1)) + ellipsis)
            }

            availableWidth = width / 2f
            // The unpicked side has no icon or format, so it may use the full half width.
            nameBreakText = textPaint.breakText(rightFullName, true, availableWidth, null)
            rightLabel = if (nameBreakText <= 1 || nameBreakText >= rightFullName.length) {
                rightFullName
            } else {
                rightFullName.substring(0, nameBreakText - 1) + ellipsis
            }
        } else {
            var availableWidth = width / 2f - textPaint.measureText(selectedText) - negativeIcon.width
            var nameBreakText = textPaint.breakText(rightName, true, availableWidth, null)

            rightLabel = if (nameBreakText <= 1 || nameBreakText >= rightName.length) {
                rightFullName
            } else {
                optionFormat.format(rightName.substring(0, MathUtils.atLeastInt(nameBreakText - 1, 1)) + ellipsis)
            }

            availableWidth = width / 2f
            nameBreakText = textPaint.breakText(leftDisplayName, true, availableWidth, null)

            leftLabel = if (nameBreakText <= 1 || nameBreakText >= leftDisplayName.length) {
                leftDisplayName
            } else {
                leftDisplayName.substring(0, nameBreakText - 1) + ellipsis
            }
        }
    }

    private fun drawVotedState(canvas: Canvas) {
        // 投票数为0
        if (totalVotes == 0) {
            return
        }

        // 只有一条柱子
        if (leftCount == 0) {
            paint.shader = rightBarGradient
            paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
            canvas.drawRoundRect(
                0f,
                labelTop,
                width.toFloat(),
                labelTop + selectedBarHeight,
                roundRectRadius,
                roundRectRadius,
                paint
            )
        } else if (rightCount == 0) {
            paint.shader = leftBarGradient
            paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
            canvas.drawRoundRect(
                0f,
                labelTop,
                width.toFloat(),
                labelTop + selectedBarHeight,
                roundRectRadius,
                roundRectRadius,
                paint
            )
        } else {
            // Both sides have votes, so the two slanted fills built in layoutVotedBars are drawn.
            paint.shader = leftBarGradient
            paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
            canvas.drawPath(leftFillPath, paint)
            paint.shader = rightBarGradient
            paint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
            canvas.drawPath(rightFillPath, paint)
        }

        // The shader and shadow are cleared so the icons drawn with paint below do not pick them
        // up.
        paint.shader = null
        paint.clearShadowLayer()

        textPaint.textSize = leftValueTextSize
        textPaint.color = whiteColor
        textPaint.textAlign = Paint.Align.LEFT
        // Percentages sit at each bar's inset; a side with zero votes has an empty string here.
        canvas.drawText(leftPercent, leftValueX, leftTextY, textPaint)

        textPaint.textSize = rightValueTextSize
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(rightPercent, width - rightValueX, rightTextY, textPaint)

        textPaint.textSize = textSizeSmall
        textPaint.color = votedTextColor
        textPaint.textAlign = Paint.Align.LEFT
        var startX = 0f
        if (leftPicked) {
            // Adding fontMetrics.top to the baseline aligns the icon's top with the top of the
            // label font.
            canvas.drawBitmap(positiveIcon, startX, bottomTextY + textPaint.fontMetrics.top, paint)
            startX += positiveIcon.width + iconPadding
        }
        canvas.drawText(leftLabel, startX, bottomTextY, textPaint)

        textPaint.textSize = textSizeSmall
        textPaint.color = unvotedTextColor
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(rightLabel, width.toFloat(), bottomTextY, textPaint)
        if (!leftPicked) {
            // When the right item is picked, its icon goes just left of the right-aligned label,
            // offset by the label's measured width plus padding.
            startX = width - textPaint.measureText(rightLabel) - negativeIcon.width - iconPadding
            canvas.drawBitmap(negativeIcon, startX, bottomTextY + textPaint.fontMetrics.top, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogger.logDebug(logTag, "onDraw")
        // Drawing needs a size, a bound vote and exactly two items.
        if (width == 0 || height == 0 || vote == null) {
            return
        }
        val voteIts = vote?.vote_item
        if (voteIts == null || (voteIts?.size ?: -1) != 2) {
            return
        }
        // A has_vote of null draws nothing.
        if (vote?.has_vote == true) {
            drawVotedState(canvas)
        } else if (vote?.has_vote == false) {
            drawUnvotedState(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both layouts depend on width, so they rerun on every size change.
        layoutUnvotedTexts()
        layoutVotedBars()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is reported as consumed, so the gesture detector keeps receiving the whole
        // gesture even when super does not handle it.
        return if (gestureDetector.onTouchEvent(event)) {
            true
        } else {
            super.onTouchEvent(event)
            true
        }
    }

    fun bindVote(vote: Vote, topicId: String) {
        this@TopicVoteView.vote = vote
        this@TopicVoteView.topicId = topicId

        vote?.apply {
            val voteItems = vote?.vote_item

            // A missing item counts as 1 vote, not 0.
            leftCount = voteItems?.safeGet(0)?.count ?: 1
            rightCount = voteItems?.safeGet(1)?.count ?: 1
            leftPicked = voteItems?.safeGet(0)?.is_pick ?: false

            totalVotes = leftCount + rightCount
            // Forcing the total to at least 1 keeps the percentage division below from dividing by
            // zero when both counts are 0.
            if (totalVotes == 0) {
                totalVotes = 1
            }

            // With counts 3 and 1, the total is 4, and 75.0 and 25.0 are passed to formatFixed
            // with 2.
            val leftCountFormatted = AppUtils2.formatFixed(2, leftCount.toDouble() * 100 / totalVotes.toDouble())
            val rightCountFormatted = AppUtils2.formatFixed(2, rightCount.toDouble() * 100 / totalVotes.toDouble())
            // A side with no votes shows no percentage.
            leftPercent = if (leftCount == 0) {
                ""
            } else {
                "$leftCountFormatted%"
            }
            rightPercent = if (rightCount == 0) {
                ""
            } else {
                "$rightCountFormatted%"
            }

            leftName = voteItems?.safeGet(0)?.name ?: ""
            rightName = voteItems?.safeGet(1)?.name ?: ""
            // The picked item's name is wrapped in the option format; an item with no votes gets
            // an empty name.
            leftDisplayName = if (leftCount == 0) {
                ""
            } else if (leftPicked) {
                optionFormat.format(leftName)
            } else {
                leftName
            }
            rightFullName = if (rightCount == 0) {
                ""
            } else if (leftPicked) {
                rightName
            } else {
                optionFormat.format(rightName)
            }

            // Layouts are recomputed for the new data; if the view has no size yet they return
            // early and onSizeChanged repeats them later.
            layoutUnvotedTexts()
            layoutVotedBars()

            // postInvalidate requests a redraw and may be called off the UI thread.
            postInvalidate()
        }
    }
}
