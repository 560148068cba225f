/*
 * A greenDAO entity for one stock: a generated Long key, market, code and name strings, and three
 * int type fields. It only holds values through its constructor, getters and setters.
 */
package com.fentalor.stock.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the cached stock list (table STOCK_DB).
 */
@Entity
public class StockDb {
    /**
     * autoincrement = true marks the key as generated. The Long may be null before the entity has
     * one.
     */
    @Id(autoincrement = true)
    private Long id;
    private String market;
    private String code;
    private String name;
    /**
     * The type fields are primitive ints, so the no-argument constructor leaves them 0 rather than
     * null, and a stored 0 cannot be told apart from a value never set.
     */
    private int type1;
    private int type2;
    private int type3;

    public StockDb(Long id, String market, String code, String name, int type1, int type2, int type3) {
        this.id = id;
        this.market = market;
        this.code = code;
        this.name = name;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
    }

    public StockDb() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType1() {
        return type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public int getType3() {
        return type3;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }
}
