/*
 * Carries a security's identity, price, market fields and user flags between Android components
 * through Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework, so packing and unpacking work
 * only while both lists match. Most members are plain accessors; isAShare and isFavorite derive
 * booleans from string fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.quote.domainmodel.model.Stock;

import java.util.Objects;

public class StockQuote implements Parcelable {
    private String code;
    private String name;
    private double price;
    private String market;
    private String currency;
    private String exchange;
    private Stock stock;
    private String board;
    private String favoriteFlag;
    private String tag;
    private String remark;
    private String entrustProp;

    public StockQuote() {
    }

    public double getPrice() {
        return price;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    /**
     * Objects.equals makes this null-safe: a null board, or any other value including lowercase
     * "ab", gives false.
     */
    public boolean isAShare() {
        return Objects.equals(this.board, "AB");
    }

    public String getRemark() {
        return remark;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEntrustProp(String entrustProp) {
        this.entrustProp = entrustProp;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMarket() {
        return market;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Calling equalsIgnoreCase on the constant means a null flag returns false; "y" and "Y" both
     * count as favorite.
     */
    public boolean isFavorite() {
        return "Y".equalsIgnoreCase(favoriteFlag);
    }

    /* ========================================== Parcelable implementation ====================================== */
    protected StockQuote(Parcel in) {
        // Reads must follow the write order; swapping two string reads would silently put each
        // value into the other field, since both are plain strings.
        code = in.readString();
        name = in.readString();
        price = in.readDouble();
        market = in.readString();
        currency = in.readString();
        exchange = in.readString();
        // Stock is read with its own class loader, and a null written by writeParcelable comes
        // back as null.
        stock = (Stock) in.readParcelable(Stock.class.getClassLoader());
        board = in.readString();
        favoriteFlag = in.readString();
        tag = in.readString();
        remark = in.readString();
        entrustProp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, name, price, market, currency, exchange, stock, board, favoriteFlag,
        // tag, remark, entrustProp. A new field must go at the same place in both methods, or every later field
        // is read wrongly.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeString(market);
        dest.writeString(currency);
        dest.writeString(exchange);
        dest.writeParcelable(stock, flags);
        dest.writeString(board);
        dest.writeString(favoriteFlag);
        dest.writeString(tag);
        dest.writeString(remark);
        dest.writeString(entrustProp);
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static CREATOR field to rebuild quotes, and newArray
     * supplies typed arrays when a list of quotes is unpacked.
     */
    public static final Creator<StockQuote> CREATOR = new Creator<StockQuote>() {
        @Override
        public StockQuote createFromParcel(Parcel in) {
            return new StockQuote(in);
        }

        @Override
        public StockQuote[] newArray(int size) {
            return new StockQuote[size];
        }
    };
}
