/*
 * Chooses which CellActions implementation drives a stock's quote view. It tests market flags in a
 * fixed order (HK, then US option, then US stock, then HS), then switches on type1, with extra
 * checks on type3 and stock flags. The two public methods share this decision tree and differ only
 * in their fallback model and their HK branch; the US and HS branches are identical. Every call
 * builds a fresh instance, and the class keeps no state.
 */
package quote.hk;

import app.quote.cell.CellActions;
import com.yx.quote.domainmodel.model.Stock;
import quotefield.QuoteFieldDefault;
import quotefield.QuoteFieldProvider;
import quotefield.QuoteFieldSpecialA;
import quotefield.QuoteFieldSpecialB;
import quotefield.QuoteFieldSpecialC;

public class StockModelFactory
{
    /**
     * Returns QuoteFieldDefault for a null stock, for a stock that matches none of the market
     * flags, and for a type1 the switch does not list (unless the US type3 override applies). The
     * result is never null.
     */
    public static CellActions createModel(Stock stock)
    {
        CellActions factory = new QuoteFieldDefault();

        if (stock == null) return factory;

        int type1 = stock.getType1();
        // HK is tested first, so a stock whose HK flag is set never reaches the US or HS checks,
        // even if those flags are also set.
        if (stock.isHKStock())
        {
            switch (type1)
            {
                case 1:
                    if (stock.isGrey_flag()) factory = new QuoteTabsPrimary();
                    else factory = new QuoteFieldDefault();
                    break;
                case 2:
                    factory = new QuoteFieldSpecialC();
                    break;
                case 5:
                    // If the stock is not an inline warrant and type3 is neither 50102 nor 50103,
                    // nothing is assigned and the default chosen above is returned.
                    if (stock.isInlineWarrant()) factory = new QuoteFieldProvider();
                    else if (stock.getType3() == 50102) factory = new QuoteFieldSpecialA();
                    else if (stock.getType3() == 50103) factory = new QuoteFieldSpecialB();
                    break;
                case 6:
                    factory = new QuoteTabsCompact();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
        }
        else if (stock.isUSStockOpt())
        {
            // Options are checked before plain US stocks. A stock for which both isUSStockOpt and
            // isUSStock hold therefore gets QuoteTabsWarrant and skips both the type1 switch and
            // the type3 override.
            factory = new QuoteTabsWarrant();
        }
        else if (stock.isUSStock())
        {
            // Example: a US stock with type1 6 and type3 40200 first gets QuoteTabsUsDefault here,
            // and the override after the switch then replaces it with QuoteTabsWithCapital. With
            // type1 7, which has no case, it still ends up with QuoteTabsWithCapital.
            switch (type1)
            {
                case 1:
                    // isLowAdr is tested before hasAdrStock, so a stock with both flags gets
                    // QuoteTabsWithCeilFloor, not AdrStockModel.
                    if (stock.isLowAdr()) factory = new QuoteTabsWithCeilFloor();
                    else if (stock.hasAdrStock()) factory = new AdrStockModel();
                    else factory = new QuoteTabsStandard();
                    break;
                case 2:
                    factory = new QuoteTabsWithCapital();
                    break;
                case 5:
                    if (stock.getType3() == 50202) factory = new QuoteTabsStandard();
                    break;
                case 6:
                    factory = new QuoteTabsUsDefault();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
            // these type3 codes override the choice made from type1
            if (stock.getType3() == 40200 || stock.getType3() == 20106) factory = new QuoteTabsWithCapital();
        }
        else if (stock.isHSStock())
        {
            switch (type1)
            {
                case 1:
                    // isStmStock is tested before isGemStock, so a stock flagged both ways gets
                    // StmStockModel.
                    if (stock.isStmStock()) factory = new StmStockModel();
                    else if (stock.isGemStock()) factory = new GemStockModel();
                    else factory = new QuoteTabsDefault();
                    break;
                case 2:
                    factory = new HsType2Model();
                    break;
                case 6:
                    factory = new QuoteTabsMinimal();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
        }

        return factory;
    }

    /**
     * Same decision tree as createModel, but with QuoteTabsBasic as the fallback. For HK stocks,
     * type1 2 gives HkType2Model, inline warrants give HkInlineWarrantModel, and type3 50102 and
     * 50103 give HkType5Model and QuoteTabsSecondary.
     */
    public static CellActions createQuoteModel(Stock stock)
    {
        CellActions factory = new QuoteTabsBasic();
        if (stock == null) return factory;

        int type1 = stock.getType1();
        if (stock.isHKStock())
        {
            switch (type1)
            {
                case 1:
                    if (stock.isGrey_flag()) factory = new QuoteTabsPrimary();
                    else factory = new QuoteTabsBasic();
                    break;
                case 2:
                    factory = new HkType2Model();
                    break;
                case 5:
                    if (stock.isInlineWarrant()) factory = new HkInlineWarrantModel();
                    else if (stock.getType3() == 50102) factory = new HkType5Model();
                    else if (stock.getType3() == 50103) factory = new QuoteTabsSecondary();
                    break;
                case 6:
                    factory = new QuoteTabsCompact();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
        }
        else if (stock.isUSStockOpt())
        {
            factory = new QuoteTabsWarrant();
        }
        else if (stock.isUSStock())
        {
            switch (type1)
            {
                case 1:
                    if (stock.isLowAdr()) factory = new QuoteTabsWithCeilFloor();
                    else if (stock.hasAdrStock()) factory = new AdrStockModel();
                    else factory = new QuoteTabsStandard();
                    break;
                case 2:
                    factory = new QuoteTabsWithCapital();
                    break;
                case 5:
                    if (stock.getType3() == 50202) factory = new QuoteTabsStandard();
                    break;
                case 6:
                    factory = new QuoteTabsUsDefault();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
            // these type3 codes override the choice made from type1
            if (stock.getType3() == 40200 || stock.getType3() == 20106) factory = new QuoteTabsWithCapital();
        }
        else if (stock.isHSStock())
        {
            switch (type1)
            {
                case 1:
                    if (stock.isStmStock()) factory = new StmStockModel();
                    else if (stock.isGemStock()) factory = new GemStockModel();
                    else factory = new QuoteTabsDefault();
                    break;
                case 2:
                    factory = new HsType2Model();
                    break;
                case 6:
                    factory = new QuoteTabsMinimal();
                    break;
                case 9:
                    factory = new QuoteTabsWithSummary();
                    break;
            }
        }

        return factory;
    }
}
