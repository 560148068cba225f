/*
 * Holds one stored chart drawing as a greenDAO entity, with plain getters and setters over its
 * columns. Each drawing is tied to a stock code, a market, a K-line type and a user uuid. Its
 * drawing type is an int, and its configuration, points and text are strings. Nothing here parses
 * or checks the JSON strings; they are stored and returned exactly as given.
 */
package com.fentalor.stock.module.quote.view.drawLine.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved chart drawing of one user (uuid) on one stock and K-line type (table DRAW_DB); config
 * and points are kept as JSON.
 */
@Entity
public class DrawDb {
    /**
     * A nullable Long, so a new row can be inserted with a null id and receive the next
     * autoincremented key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String code;
    private String market;
    private int kLineType;
    private int drawType;
    private String drawConfigJson;
    private String pointJson;
    private String drawText;
    private String uuid;

    /**
     * Sets every column, id included; pass null as the id for a row that has not been stored yet.
     */
    public DrawDb(Long id, String code, String market, int kLineType, int drawType, String drawConfigJson, String pointJson, String drawText, String uuid) {
        this.id = id;
        this.code = code;
        this.market = market;
        this.kLineType = kLineType;
        this.drawType = drawType;
        this.drawConfigJson = drawConfigJson;
        this.pointJson = pointJson;
        this.drawText = drawText;
        this.uuid = uuid;
    }

    /**
     * Leaves every field at its default: null for the references and 0 for kLineType and drawType.
     */
    public DrawDb() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getKLineType() {
        return kLineType;
    }

    public void setKLineType(int kLineType) {
        this.kLineType = kLineType;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public String getDrawConfigJson() {
        return drawConfigJson;
    }

    public void setDrawConfigJson(String drawConfigJson) {
        this.drawConfigJson = drawConfigJson;
    }

    public String getPointJson() {
        return pointJson;
    }

    public void setPointJson(String pointJson) {
        this.pointJson = pointJson;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
