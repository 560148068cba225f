/*
 * Keeps rank, sort, rate-of-change rank and chart-visibility preferences in one eagerly created
 * shared instance, loading each value from shared preferences when that instance is built. Every
 * mutating method updates the fields and then calls notifyListeners. That method informs each
 * registered listener and writes all four values back.
 */
package app.optional;

import java.util.HashSet;
import java.util.Set;

import app.util2.SharedPrefsHolder;

public class RankSortSettings {
    private static RankSortSettings instance = new RankSortSettings();

    public static RankSortSettings getInstance() {
        return instance;
    }


    /**
     * A HashSet, so a listener added twice is held once and notification order is not fixed. Its
     * iterator is fail-fast, so a listener must not add or remove listeners from inside
     * onSettingsChanged.
     */
    private Set<OnSettingsChangedListener> listeners = new HashSet<>();
    private int rankLike = SharedPrefsHolder.getPrefs().getInt("rank_like", 1);
    private int rocRankLike = SharedPrefsHolder.getPrefs().getInt("roc_rank_like", 1);
    private int sortLike = SharedPrefsHolder.getPrefs().getInt("sort_like", 0);
    private boolean showChart = SharedPrefsHolder.getPrefs().getBoolean("show_chart", true);

    private RankSortSettings() {
    }

    private void notifyListeners() {
        for (OnSettingsChangedListener listener : listeners) {
            // Argument order is rankLike, sortLike, rocRankLike, showChart, the same order as
            // setAll's parameters.
            listener.onSettingsChanged(rankLike, sortLike, rocRankLike, showChart);
        }
        save();
    }

    private void save(){
        SharedPrefsHolder.getPrefs().putInt("rank_like", rankLike);
        SharedPrefsHolder.getPrefs().putInt("sort_like", sortLike);
        SharedPrefsHolder.getPrefs().putInt("roc_rank_like", rocRankLike);
        SharedPrefsHolder.getPrefs().putBoolean("show_chart", showChart);
    }

    public int getRankLike() {
        return rankLike;
    }

    /**
     * Steps from 1 to 2 to 11 and back to 1. Any other stored value stays as it is, yet listeners
     * are still notified and the values are saved.
     */
    public void cycleRocRankLike() {
        if (rocRankLike == 1) {
            rocRankLike = 2;
        }else if (rocRankLike == 2){
            rocRankLike = 11;
        }else if(rocRankLike == 11){
            rocRankLike = 1;
        }
        notifyListeners();

    }
    public int getSortLike() {
        return sortLike;
    }
    /**
     * Restores the same defaults that are used when the preferences hold no value.
     */
    public void reset() {
        rankLike =  1;
        rocRankLike =  1;
        sortLike =  0;
        showChart = true;
        notifyListeners();
    }

    public void removeListener(OnSettingsChangedListener listener) {
        this.listeners.remove(listener);
    }

    public boolean isShowChart() {
        return showChart;
    }

    public void setAll(int rankLike, int sortLike, int rocLike, boolean showChart) {
        this.rankLike = rankLike;
        this.sortLike = sortLike;
        this.rocRankLike = rocLike;
        this.showChart = showChart;
        notifyListeners();
    }

    public void addListener(OnSettingsChangedListener listener) {
        this.listeners.add(listener);
    }

    public int getRocRankLike() {
        return rocRankLike;
    }

    public interface OnSettingsChangedListener {
        void onSettingsChanged(int rankLike, int sortLike, int rocRankLike, boolean showChart);
    }
}
