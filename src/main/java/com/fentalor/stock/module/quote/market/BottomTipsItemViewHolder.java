/*
 * Binds a list footer row whose text is one of two fixed tips, chosen by the type passed at
 * construction.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

public class BottomTipsItemViewHolder extends HVSRecyclerViewHolder {
  private int tipType = 0;   // 0: delay tips, 1: BMP permission tips
  public BottomTipsItemViewHolder(View itemView,int type) {
    super(itemView);
    tipType = type;
  }

  /**
   * Position and data are ignored; text is set only when the row view is a TextView and the type
   * is 0 or 1, otherwise the view is left unchanged.
   */
  @Override protected void bindItem(int position, Object data) {
    if(itemView instanceof TextView) {
        switch(tipType) {
            case 0:
                ((TextView)itemView).setText(itemView.getContext().getString(R.string.tip_quote_permission_delay));
                break;
            case 1:
                ((TextView)itemView).setText(itemView.getContext().getString(R.string.permission_tips_bmp));
                break;
            default:
                break;
        }
    }
  }
}
