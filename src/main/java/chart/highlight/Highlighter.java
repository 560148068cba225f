package chart.highlight;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Implementations map a touch coordinate to the entry it selects.
 */
public interface Highlighter {

    /**
     * 根据点的坐标返回高亮信息
     * Return the highlighted content according to the coordinates of the point
     */
    Highlight getHighlight(float x, float y);

}
