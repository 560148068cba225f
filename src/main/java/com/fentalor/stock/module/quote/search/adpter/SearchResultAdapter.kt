/*
 * Adapter for a mixed search-result list that maps each result type (stocks, strategies, OTC
 * funds, news, live sessions, posts, users, help entries, section titles, footer and spacer) to
 * its own layout and bind function. Each bind function copies bean fields into the row and passes
 * most visible text through highlightKeyword, which colors every case-insensitive occurrence of
 * the stored keyword. Row taps and like-icon taps are forwarded to the SearchListener given to the
 * constructor. The keyword is shared adapter state, read at bind time, so it must be set before
 * rows are bound for their highlighting to reflect it.
 */
package com.fentalor.stock.module.quote.search.adpter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import util.DateUtils
import com.airbnb.lottie.LottieAnimationView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.fentalor.stock.module.quote.search.bean.SearchItemTitle
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.YLCircleImageView
import com.fentalor.stock.views.recycler.SlimAdapter
import sticker.BlankStick
import sticker.StickBase
import sticker.TitledStick
import com.fentalor.stock.views.recycler.SlimViewHolder
import ui.feedback.EllipsizeHelper
import java.util.Locale
import java.util.regex.Pattern

class SearchResultAdapter(
    private val listener: SearchListener
) : SlimAdapter() {

    /**
     * Search term to highlight; while null, highlightKeyword returns the text uncolored.
     */
    private var keyword: String? = null

    /**
     * Each register call ties one item class to a layout and a binder; the adapter picks the
     * binder by the runtime class of the item in the list.
     */
    init {
        // The footer binder does nothing, so the footer row shows only what its layout contains.
        register(R.layout.search_footer_layout, BlankStick::class.java) { _, _ -> }
        register(R.layout.search_item_title, SearchItemTitle::class.java) { title, holder ->
            bindTitle(title, holder)
        }
        // 股票
        register(R.layout.search_item_symbol, SearchResponse.SymbolBean::class.java) { bean, holder ->
            bindSymbol(bean, holder)
        }
        // 策略
        register(R.layout.search_item_strategy, SearchResponse.StrategyBean::class.java) { bean, holder ->
            bindStrategy(bean, holder)
        }
        // Otc Fund
        register(R.layout.search_item_etf, SearchResponse.OtcFundBean::class.java) { bean, holder ->
            bindOtcFund(bean, holder)
        }
        // 资讯
        register(R.layout.search_item_news, SearchResponse.NewsBean::class.java) { bean, holder ->
            bindNews(bean, holder)
        }
        // 直播
        register(R.layout.search_item_live, SearchResponse.LiveBean::class.java) { bean, holder ->
            bindLive(bean, holder)
        }
        // 岛帖
        register(R.layout.search_item_post, SearchResponse.PostBean::class.java) { bean, holder ->
            bindPost(bean, holder)
        }
        // user
        register(R.layout.search_item_user, SearchResponse.UserBean::class.java) { bean, holder ->
            bindUser(bean, holder)
        }
        // help
        register(R.layout.search_item_help, SearchResponse.HelpBean::class.java) { bean, holder ->
            bindHelp(bean, holder)
        }

        register(R.layout.search_item_space, TitledStick::class.java) { stick, holder ->
            onSpaceBind(stick, holder)
        }
    }

    /**
     * Help rows highlight both title and body; a tap hands the bean and its holder to the
     * listener.
     */
    private fun bindHelp(
        bean: SearchResponse.HelpBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_title, highlightKeyword(bean.title))
        holder.text(R.id.tv_content, highlightKeyword(bean.content))

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    private fun bindUser(
        bean: SearchResponse.UserBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_user_name, highlightKeyword(bean.nickname))
        // The cast assumes search_item_user contains an ImageView with this id; another view type
        // there would throw at bind time.
        val avatarView = holder.findViewById(R.id.iv_avatar) as ImageView
        ImageLoadUtil.loadWithResourcePlaceholder(
            avatarView.context, bean.avatar, avatarView, R.drawable.placeholder_avatar
        )

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    /**
     * Posts whose postType is 5 show their content, run through MarketUtils.formatNotice, in the
     * title slot without keyword highlighting, cut to 3 lines, and the content view is hidden;
     * other posts show a highlighted title and content.
     */
    private fun bindPost(
        bean: SearchResponse.PostBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        val titleView = holder.findViewById(R.id.tv_title) as TextView
        if (bean.postType == 5) {
            titleView.text = MarketUtils.formatNotice(bean.content)
            EllipsizeHelper.ellipsizeLines(titleView, 3)
            holder.visibility(R.id.tv_content, View.GONE)
        } else {
            titleView.text = highlightKeyword(bean.title)

            // Rows are recycled, so a holder last used for a type-5 post still has tv_content
            // hidden; it must be made visible again here.
            holder.visibility(R.id.tv_content, View.VISIBLE)
            holder.text(R.id.tv_content, highlightKeyword(bean.content))
        }

        holder.text(R.id.tv_date, DateUtils.formatSmartTime(bean.getDataStr()))
        holder.text(R.id.tv_user_name, highlightKeyword(bean.creatorNick))

        val avatarView = holder.findViewById(R.id.iv_avatar) as ImageView
        ImageLoadUtil.loadWithResourcePlaceholder(
            avatarView.context, bean.creatorAvatar, avatarView, R.drawable.placeholder_avatar
        )

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    /**
     * Live rows map liveStatus to a label and background: 1 preview, 2 or 3 playing, 4 finished, 5
     * playback; any other value hides the label.
     */
    private fun bindLive(
        bean: SearchResponse.LiveBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_title, highlightKeyword(bean.title))
        holder.text(R.id.tv_user_name, highlightKeyword(bean.speakerName))
        // 编辑认证
        holder.visibility(R.id.iv_auth, if (bean.authUser) View.VISIBLE else View.GONE)
        // 时间
        holder.text(R.id.tv_date, DateUtils.formatSmartTime(bean.getDataStr()))

        val liveCover = holder.findViewById(R.id.iv_live_cover) as YLCircleImageView
        val avatar = holder.findViewById(R.id.iv_avatar) as ImageView

        // 封面圆角
        liveCover.setCircle(true)
        ImageLoadUtil.loadWithDrawablePlaceholder(
            liveCover.context,
            bean.coverImg,
            R.drawable.placeholder_disscuss_white,
            liveCover
        )
        ImageLoadUtil.loadWithResourcePlaceholder(
            avatar.context,
            bean.speakerAvatar,
            avatar,
            R.drawable.placeholder_avatar
        )

        // state
        val stateLayout = holder.findViewById(R.id.ll_live_state) as LinearLayout
        val tvState = holder.findViewById(R.id.tv_state) as TextView
        // The state layout is reset to visible first because a recycled row may have had it hidden
        // by the else branch below.
        stateLayout.visibility = View.VISIBLE
        when {
            bean.liveStatus == 1 -> {
                holder.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResUtils.getString(R.string.live_preview)
                stateLayout.setBackgroundResource(R.drawable.bg_announce_tag)
            }
            bean.liveStatus == 2 ||
                    bean.liveStatus == 3 -> {
                holder.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResUtils.getString(R.string.playing)
                stateLayout.setBackgroundResource(R.drawable.bg_playing_tag)
            }
            bean.liveStatus == 4 -> {
                holder.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResUtils.getString(R.string.live_finish)
                stateLayout.setBackgroundResource(R.drawable.bg_feed_play_back)
            }
            bean.liveStatus == 5 -> {
                holder.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResUtils.getString(R.string.playback)
                stateLayout.setBackgroundResource(R.drawable.bg_feed_play_back)
            }
            else -> {
                stateLayout.visibility = View.GONE
            }
        }

        // duration
        val durationTextView = holder.findViewById(R.id.tv_live_duration) as TextView
        // Only status 5 (playback) shows a duration; every other status hides the view so a
        // recycled row cannot keep an old duration.
        if (bean.liveStatus == 5) {
            durationTextView.visibility = View.VISIBLE
            durationTextView.text = bean.getDurationText()
        } else {
            durationTextView.visibility = View.GONE
        }

        // lottie
        val lottieView = holder.findViewById(R.id.lottie_play) as LottieAnimationView
        // The animation runs only for the two playing statuses; for any other status it is
        // cancelled as well as hidden, so a recycled row does not keep animating offscreen.
        if (bean.liveStatus == 2 ||
            bean.liveStatus == 3
        ) {
            lottieView.visibility = View.VISIBLE
            lottieView.playAnimation()
        } else {
            lottieView.visibility = View.GONE
            lottieView.cancelAnimation()
        }

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    private fun bindNews(
        bean: SearchResponse.NewsBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_news_title, highlightKeyword(bean.title))
        // Source and smart-formatted time are joined with a middle dot and are not highlighted.
        holder.text(
            R.id.tv_news_source,
            bean.source + " · " + DateUtils.formatSmartTime(bean.getTimestamp())
        )

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    /**
     * OTC fund rows highlight name and code, show a filled or outlined like icon from isOpt, and
     * hide the type label when otcFundName is null.
     */
    private fun bindOtcFund(
        bean: SearchResponse.OtcFundBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_etf_name, highlightKeyword(bean.name))
        holder.text(R.id.tv_etf_code, highlightKeyword(bean.symbol))
        holder.image(
            R.id.iv_like,
            if (bean.isOpt) R.drawable.ic_search_like else R.drawable.ic_search_like_normal
        )

        val etfTypeView = holder.findViewById(R.id.tv_etf_type) as TextView
        if (bean.otcFundName == null) {
            etfTypeView.visibility = View.GONE
        } else {
            etfTypeView.visibility = View.VISIBLE
            etfTypeView.text = bean.otcFundName
        }

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
        // The listener receives the current isOpt, not the new value; the icon only changes once
        // the row is bound again with an updated bean.
        holder.clicked(R.id.iv_like) {
            listener.onLikeToggle(bean.isOpt, bean)
        }
    }

    private fun bindStrategy(
        bean: SearchResponse.StrategyBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_strategy_name, highlightKeyword(bean.name))
        holder.text(R.id.tv_strategy_desc, highlightKeyword(bean.brief))

        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
    }

    /**
     * Section title rows take the arrow icon's visibility from the title object itself, and a tap
     * passes the title item to the same onItemClick used for results.
     */
    private fun bindTitle(
        title: SearchItemTitle,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_title, title.title)
        holder.visibility(R.id.iv_next, title.visibility())
        holder.findViewById<android.view.View>(R.id.tv_title)
        holder.getItemView().setOnClickListener {
            listener.onItemClick(title, holder)
        }
    }

    /**
     * Stock rows show the name and a code built from symbol and market, both highlighted, plus the
     * like icon and its toggle callback.
     */
    private fun bindSymbol(
        bean: SearchResponse.SymbolBean,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {
        holder.text(R.id.tv_stock_name, highlightKeyword(bean.name))
        // Unless isUSStockOpt is set, the market is appended in upper case, e.g. symbol "00700"
        // with market "hk" gives "00700.HK"; highlighting runs on this combined string, so a
        // keyword like ".hk" matches the suffix.
        val symbol =
            if (bean.isUSStockOpt) bean.symbol else String.format(
                "%s%s%s",
                bean.symbol,
                ".",
                bean.market.uppercase(Locale.ROOT)
            )
        holder.text(R.id.tv_stock_code, highlightKeyword(symbol))
        holder.image(
            R.id.iv_like,
            if (bean.isOpt) R.drawable.ic_search_like else R.drawable.ic_search_like_normal
        )
        holder.getItemView().setOnClickListener {
            listener.onItemClick(bean, holder)
        }
        holder.clicked(R.id.iv_like) {
            listener.onLikeToggle(bean.isOpt, bean)
        }
    }

    private fun onSpaceBind(
        stick: TitledStick,
        holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>
    ) {

    }

    /**
     * Checks run in order: null keyword returns the text as is, an empty text returns an empty
     * builder, and an empty keyword returns the text as is; only then are matches colored.
     */
    private fun highlightKeyword(str: String): SpannableStringBuilder {
        return try {
            val key = keyword ?: return SpannableStringBuilder(str)
            if (TextUtils.isEmpty(str)) return SpannableStringBuilder("")
            val spannableString = SpannableStringBuilder(str)
            if (TextUtils.isEmpty(key)) return SpannableStringBuilder(str)

            // the keyword is matched literally, case-insensitive
            val pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(str)
            // Every non-overlapping match is colored, e.g. keyword "ab" on "AbcAB" colors ranges 0
            // to 2 and 3 to 5.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // A new span is created per match because setting the same span object again on a
                // Spannable moves it instead of adding a second range.
                val span = ForegroundColorSpan(ResUtils.getColor(R.color.colorAccent))
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of a match from
                // taking the accent color.
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableString
        } catch (e: Exception) {
            // Any exception during highlighting yields an empty builder, so the row shows blank
            // text instead of crashing the bind.
            SpannableStringBuilder("")
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * Callbacks for row taps and like taps; onItemClick receives every bound item type that sets a
     * click handler, including section titles.
     */
    interface SearchListener {
        fun onItemClick(item: StickBase, holder: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>)
        fun onLikeToggle(isLike: Boolean, item: StickBase)
    }
}
