/*
 * Persists chart drawings for the signed-in user in a greenDAO table and rebuilds shape objects
 * from the stored rows. toDrawDb turns a shape into a DrawDb row, storing its config and points as
 * Gson JSON. toShape reverses this, picking a shape class from the numeric draw type. Reads and
 * deletes go through queryDb, which limits rows by code, market, user id and K-line type. Callers
 * share one instance, and errors from database calls are caught and logged, not thrown.
 */
package com.fentalor.stock.module.quote.view.drawLine.db

import stock.cache.DaoManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.greendao.gen.DrawDbDao
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.FibonacciShape
import com.zaldavex.draw.shape.OvalShape
import com.zaldavex.draw.shape.ParallelogramShape
import com.zaldavex.draw.shape.PolylineShape
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.shape.TextShape
import com.zaldavex.draw.shape.TriangleShape
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.zaldavex.draw.shape.FanShape
import com.zaldavex.draw.shape.GridShape
import com.zaldavex.draw.shape.ArrowShape
import com.zaldavex.draw.shape.CircleShape
import com.zaldavex.draw.shape.CurveShape
import com.zaldavex.draw.shape.LineShape
import com.zaldavex.draw.shape.MarkerShape
import com.zaldavex.draw.shape.NoteShape
import com.zaldavex.draw.shape.PolygonShape
import com.zaldavex.draw.shape.RayShape
import com.zaldavex.draw.shape.RectShape
import com.zaldavex.draw.shape.ChannelShape
import com.zaldavex.draw.shape.PitchforkShape
import com.zaldavex.draw.shape.WaveShape

class DrawDataManager {

    private val dao: DrawDbDao
    private val gson: Gson

    init {
        dao = DaoManager.getInstance().drawDbDao
        gson = SingleManager.getGson()
    }

    /**
     * Uses the query without the 100-row limit, so all matching rows are removed in one
     * transaction; if the query fails it returns an empty list and nothing is removed.
     */
    fun deleteByCode(code: String, market: String, kLineType: Int) {
        try {
            val list = queryDb(code, market, kLineType, false)
            dao.deleteInTx(list)
        } catch (e: Exception) {
            AppLogger.logError("DrawDataManager", e.message)
        }
    }

    fun saveShape(shape: Shape?) {
        if (shape == null) {
            return
        }
        try {
            // isAdd picks the path: a new shape is inserted, and an existing one is updated by its
            // id.
            if (shape.isAdd) {
                insertShape(shape)
            } else {
                updateShape(shape)
            }
        } catch (e: Exception) {
            AppLogger.logError("DrawDataManager", "save   " + e.message)
        }
        // Cleared after either path, so a later save of the same shape updates its row instead of
        // inserting it again.
        shape.isAdd = false
    }

    /**
     * Reads at most 100 rows; toShape returns null for draw types with no shape class, and those
     * rows are skipped. Example: rows with types 1, 5 and 99 give a LineShape and a TextShape.
     */
    fun loadShapes(code: String, market: String, kLineType: Int): MutableList<Shape> {
        val db = queryDb(code, market, kLineType, true)
        val list: MutableList<Shape> = mutableListOf()
        for (drawDb in db) {
            toShape(drawDb)?.let { list.add(it) }
        }
        return list
    }

    /**
     * Deletes the row whose primary key equals the shape id; a null shape is ignored.
     */
    fun deleteShape(shape: Shape?) {
        if (shape == null) {
            return
        }
        try {
            dao.deleteByKey(shape.id)
        } catch (e: Exception) {
            AppLogger.logError("DrawDataManager", e.message)
        }
    }

    /**
     * Has no try of its own, so failures reach the catch in saveShape.
     */
    private fun updateShape(shape: Shape) {
        val dbShape = toDrawDb(shape)
        dao.update(dbShape)
    }

    private fun queryDb(
        code: String?, market: String?, kLineType: Int, limit: Boolean
    ): List<DrawDb> {
        try {
            val qb = dao.queryBuilder()
            // Each where call adds an AND condition; the uuid condition matches the id that
            // toDrawDb stamps on saved rows.
            qb.where(DrawDbDao.Properties.Code.eq(code))
                .where(DrawDbDao.Properties.Market.eq(market))
                .where(DrawDbDao.Properties.Uuid.eq(SingleManager.getUserInfo().getXUid().toString()))
            // K-line types 100 and 101 share their drawings
            if (kLineType == 100 || kLineType == 101) {
                // whereOr adds one OR group that is ANDed with the conditions above, so a request
                // for type 101 returns rows stored under 100 or 101.
                qb.whereOr(
                    DrawDbDao.Properties.KLineType.eq(100),
                    DrawDbDao.Properties.KLineType.eq(101)
                )
            } else {
                qb.where(DrawDbDao.Properties.KLineType.eq(kLineType))
            }
            if (limit) {
                qb.limit(100)
            }
            return qb.build().list()
        } catch (e: Exception) {
            AppLogger.logError("DrawDataManager", "queryDb $e")
        }


        // Reached only after an exception, so callers get an empty list instead of an error.
        return ArrayList()
    }

    private fun insertShape(shape: Shape?) {
        if (shape == null) {
            return
        }
        try {
            val dbShape = toDrawDb(shape)
            dao.insert(dbShape)
        } catch (e: Exception) {
            AppLogger.logError("DrawDataManager", "add   " + e.message)
        }
    }

    /**
     * Stamps uuid with the current user's id at save time, which is the value queryDb later
     * filters on.
     */
    fun toDrawDb(shape: Shape): DrawDb {
        return DrawDb().apply {
            this.id = shape.id
            this.code = shape.code
            this.market = shape.market
            this.kLineType = shape.kLineType
            this.drawType = shape.drawType
            this.drawConfigJson = gson.toJson(shape.drawConfig)
            this.pointJson = gson.toJson(shape.points)
            this.drawText = shape.drawText
            this.uuid = SingleManager.getUserInfo().getXUid().toString()
        }
    }

    /**
     * These subclasses keep the generic type at runtime so Gson can build a DrawConfig and a list
     * of DrawPoint.
     */
    private class DrawConfigTypeToken : TypeToken<DrawConfig?>() {}

    private class PointListTypeToken : TypeToken<List<DrawPoint?>?>() {}

    // Maps the stored draw type to its shape class
    private fun toShape(dbShape: DrawDb): Shape? {
        var shape: Shape?
        when (dbShape.drawType) {
            1 -> shape = LineShape()
            2 -> shape = RayShape()
            3 -> shape = ArrowShape()
            4 -> shape = RectShape()
            5 -> shape = TextShape()
            6 -> shape = OvalShape()
            7 -> shape = TriangleShape()
            8 -> shape = ParallelogramShape()
            9 -> shape = FibonacciShape()
            10 -> shape = PolylineShape()
            11 -> shape = WaveShape()
            12 -> shape = CurveShape()
            13 -> shape = PolygonShape()
            14 -> shape = CircleShape()
            15 -> shape = MarkerShape()
            16 -> shape = NoteShape()
            17 -> shape = GridShape()
            18 -> shape = FanShape()
            19 -> shape = ChannelShape()
            20 -> shape = PitchforkShape()
            else -> shape = null
        }
        // Each known type gets its id, code, market, K-line type, config and points back; only
        // TextShape also gets drawText.
        if (shape != null) {
            shape.setId(dbShape.id)
            shape.code = dbShape.code
            shape.market = dbShape.market
            shape.setKLineType(dbShape.kLineType)

            var config: DrawConfig = gson.fromJson(dbShape.drawConfigJson, DrawConfigTypeToken().type)
            shape.drawConfig = config

            var pointList: List<DrawPoint?> = gson.fromJson(dbShape.pointJson,PointListTypeToken().type)
            shape.setPoints(pointList)
            if (shape is TextShape) {
                shape.drawText = dbShape.drawText
            }
        }
        return shape
    }

    companion object {
        @JvmStatic
        val instance = DrawDataManager()
    }
}
