/*
 * Maps protobuf integer values to currency constants for Wire: each constant stores its wire
 * number, getValue hands it out when encoding, and fromValue turns a decoded number back into a
 * constant. The numbers run from 0 to 64 without gaps and then jump to 99 for CURRENCY_NONE, so
 * any other number yields null. ADAPTER wraps fromValue so message adapters can read and write
 * this enum as a varint.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/****
 * 币种信息
 */
public enum Currency implements WireEnum {
    /**
     * 其它
     */
    OTH(0),
    /**
     * 人民币
     */
    CNY(1),
    /**
     * 美元
     */
    USD(2),

    /**
     * 港元
     */
    HKD(3),

    /**
     * 离岸人民币
     */
    CNH(4),
    /**
     * 新加坡元
     */
    SGD(5),

    /**
     * 日元
     */
    JPY(6),

    /**
     * 英镑
     */
    GBP(7),

    /**
     * 欧元
     */
    EUR(8),

    /**
     * 加拿大元
     */
    CAD(9),

    /**
     * 澳大利亚元
     */
    AUD(10),

    /**
     * 奥地利先令
     */
    ATS(11),

    /**
     * 孟加拉塔卡
     */
    BDT(12),

    /**
     * 巴林第纳尔
     */
    BHD(13),

    /**
     * 比利时卢森堡货币
     */
    BEC(14),

    /**
     * The number in parentheses, not the position in the list, is what goes over the wire.
     * Constants can be reordered freely, but changing a number alters how already encoded data
     * decodes.
     */
    BEL(15),

    BND(16),

    BUK(17),

    LKR(18),

    CYP(19),

    DKK(20),

    DEM(21),

    NLG(22),

    FJD(23),

    FIM(24),

    FRF(25),

    INR(26),

    IDR(27),

    ITL(28),

    KWD(29),

    KES(30),

    LBP(31),

    MUR(32),

    MYR(33),

    /**
     * 新西兰元
     */
    NZD(34),

    NGN(35),

    NOK(36),

    OMR(37),

    PKR(38),

    PHP(39),

    PTE(40),

    QAR(41),

    SAR(42),

    SCR(43),

    SLL(44),

    ZAR(45),

    KRW(46),

    ESP(47),

    SEK(48),

    CHF(49),

    THB(50),

    AED(51),

    IEP(52),

    SDR(53),

    /**
     * 澳门元
     */
    MOP(54),

    BRC(55),

    ECU(56),

    /**
     * MXN 墨西哥比索
     */
    MXN(57),

    /**
     * PLN 波兰兹罗提
     */
    PLN(58),

    /**
     * HUF 匈牙利福林
     */
    HUF(59),

    /**
     * CZK 捷克克郎
     */
    CZK(60),

    /**
     * RON 罗马尼亚列伊
     */
    RON(61),

    /**
     * RUB 俄罗斯卢布
     */
    RUB(62),

    /**
     * TRY 土耳其里拉
     */
    TRY(63),

    /**
     * ILS 以色列锡克尔
     */
    ILS(64),

    /**
     * 无货币种类
     */
    CURRENCY_NONE(99);

    /**
     * Lets Wire's EnumAdapter decode through fromValue; a null result makes the adapter report the
     * number as an unknown constant instead of returning a value.
     */
    private static final class CurrencyConverter extends EnumAdapter<Currency> {
        CurrencyConverter() {
            super(Currency.class);
        }

        @Override
        protected Currency fromValue(int value) {
            return Currency.fromValue(value);
        }
    }

    /**
     * Shared instance that message adapters use for any Currency field.
     */
    public static final ProtoAdapter<Currency> ADAPTER = new CurrencyConverter();

    private final int value;

    /**
     * Each constant receives its number once here; the final field keeps it fixed afterward.
     */
    Currency(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Currency fromValue(int value) {
        // Keyed on the literal numbers, so a new constant needs its own case here too. For
        // example, 57 returns MXN, any number from 65 to 98 falls to default and returns null, and
        // 99 returns CURRENCY_NONE.
        switch (value) {
            case 0: return OTH;
            case 1: return CNY;
            case 2: return USD;
            case 3: return HKD;
            case 4: return CNH;
            case 5: return SGD;
            case 6: return JPY;
            case 7: return GBP;
            case 8: return EUR;
            case 9: return CAD;
            case 10: return AUD;
            case 11: return ATS;
            case 12: return BDT;
            case 13: return BHD;
            case 14: return BEC;
            case 15: return BEL;
            case 16: return BND;
            case 17: return BUK;
            case 18: return LKR;
            case 19: return CYP;
            case 20: return DKK;
            case 21: return DEM;
            case 22: return NLG;
            case 23: return FJD;
            case 24: return FIM;
            case 25: return FRF;
            case 26: return INR;
            case 27: return IDR;
            case 28: return ITL;
            case 29: return KWD;
            case 30: return KES;
            case 31: return LBP;
            case 32: return MUR;
            case 33: return MYR;
            case 34: return NZD;
            case 35: return NGN;
            case 36: return NOK;
            case 37: return OMR;
            case 38: return PKR;
            case 39: return PHP;
            case 40: return PTE;
            case 41: return QAR;
            case 42: return SAR;
            case 43: return SCR;
            case 44: return SLL;
            case 45: return ZAR;
            case 46: return KRW;
            case 47: return ESP;
            case 48: return SEK;
            case 49: return CHF;
            case 50: return THB;
            case 51: return AED;
            case 52: return IEP;
            case 53: return SDR;
            case 54: return MOP;
            case 55: return BRC;
            case 56: return ECU;
            case 57: return MXN;
            case 58: return PLN;
            case 59: return HUF;
            case 60: return CZK;
            case 61: return RON;
            case 62: return RUB;
            case 63: return TRY;
            case 64: return ILS;
            case 99: return CURRENCY_NONE;
            default: return null;
        }
    }

    /**
     * Returns the number fixed by the constructor, which Wire writes as the field's varint.
     */
    @Override
    public int getValue() {
        return value;
    }
}
