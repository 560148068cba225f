/*
 * Static hooks that take a chart shape-selection listener; neither method reads its arguments or
 * changes any state.
 */
package com.fentalor.stock.cryptos;

/**
 * 图表形状选择回调
 */
public final class ChartShapeListenerHelper {
   public static void registerShapeListener(ChartsLandLayout.OnSelectShapeListener shapeListener){

   }
   public static void notifyShapeSelected(ChartsLandLayout.OnSelectShapeListener shapeListener, boolean isSelected){

   }
}
