/*
 * Shows a list as a grid of labels in a full-width popup, where each tap toggles an item's index
 * in a sorted set. The confirm button copies that set into a second, pending set before reporting
 * it. Subclasses supply toLabel for each item and, because the popup registers itself as its own
 * dismiss listener, onDismiss. The clear button empties both sets and reports an empty set, while
 * tapping the mask view dismisses the popup without reporting.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;

import java.util.List;
import java.util.TreeSet;

public abstract class MultiSelectPopup<T> extends PopupWindow implements PopupWindow.OnDismissListener{

    private List<T> items;

    private Context context;

    private ViewGroup contentView;

    private View clearButton, confirmButton;

    private FullGridView gridView;


    private SelectionListener listener;

    /**
     * initContent builds the views and creates the adapter before configure sets size and focus.
     * Both must run before any selection accessor is used, since those accessors cast the grid's
     * adapter.
     */
    public MultiSelectPopup(Context context,List<T> items,SelectionListener listener) {
        super(context);

        this.context = context;

        this.items = items;

        this.listener = listener;

        this.initContent();

        this.configure();
    }

    private void configure(){

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches together with focus let a tap outside the window or the back key dismiss
        // it.
        setOutsideTouchable(true);

        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c5)));
    }

    public abstract String toLabel(T item);

    private void onClearClick(View v){
        TreeSet<Integer> newSelection = new TreeSet<>();

        setSelection(newSelection);

        // The listener gets the fresh empty set, and userAction is true for both clear and
        // confirm.
        listener.onSelectionChanged(newSelection,this,true);
    }

    private void onConfirmClick(View v){

        setPendingSelection(getSelection());

        // getSelection returns the adapter's own set, so the listener receives the live selection
        // rather than a copy and sees later taps.
        listener.onSelectionChanged(getSelection(),this,true);

    }

    private void onCancelClick(View v){

        dismiss();

    }

    private void initContent(){

        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gb,null);

        View maskView = new View(context);

        maskView.setBackgroundResource(R.color.c5);

        maskView.setOnClickListener(v->onCancelClick(v));

        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // The mask is inserted as the root's first child and sized to fill it; tapping it
        // dismisses the popup.
        contentView.addView(maskView,0,params);

        initViews();

        setContentView(contentView);

        setOnDismissListener(this);
    }

    private void initViews(){

        gridView = contentView.findViewById(R.id.hle);

        gridView.setAdapter(new SelectAdapter(context));

        confirmButton = contentView.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        clearButton = contentView.findViewById(R.id.f85);

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        clearButton.setOnClickListener(v->onClearClick(v));

    }

    public TreeSet<Integer> getSelection(){
        return ((SelectAdapter)gridView.getAdapter()).getSelected();
    }

    /**
     * Unlike the clear button, this empties both sets without calling the listener.
     */
    public void clearSelection(){
        ((SelectAdapter)gridView.getAdapter()).setSelection(new TreeSet<>());
    }

    public TreeSet<Integer> getPendingSelection(){
        return ((SelectAdapter)gridView.getAdapter()).getPending();
    }

    public void setPendingSelection(TreeSet<Integer> pendingSelection){
        ((SelectAdapter)gridView.getAdapter()).setPending(pendingSelection);
    }

    public void setSelection(TreeSet<Integer> selection){
        ((SelectAdapter)gridView.getAdapter()).setSelection(selection);
    }

    public interface SelectionListener{
        void onSelectionChanged(TreeSet<Integer> selection,MultiSelectPopup popup,boolean userAction);
    }

    public class SelectAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private Context context;

        /**
         * selected follows taps, while pending is a copy taken only at confirm or setSelection.
         * Both hold item positions that TreeSet keeps ascending and free of duplicates, so tapping
         * 3 then 1 gives {1, 3}.
         */
        private TreeSet<Integer> selected;

        private TreeSet<Integer> pending;

        public SelectAdapter(Context context){

            this.context = context;

            this.inflater = LayoutInflater.from(context);
            this.selected = new TreeSet<>();
            this.pending = new TreeSet<>();
        }

        public TreeSet<Integer> getPending() {
            return pending;
        }

        public TreeSet<Integer> getSelected() {
            return selected;
        }

        /**
         * Clears before copying, so passing the adapter's own selected set would leave both sets
         * empty; pending is then reset to match selected.
         */
        public void setSelection(TreeSet<Integer> list){

            this.selected.clear();

            this.selected.addAll(list);

            pending.clear();
            pending.addAll(this.selected);

            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return items==null?0:items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemHolder holder;

            if(convertView==null){

                convertView = inflater.inflate(R.layout.s7,parent,false);

                holder = new ItemHolder();

                holder.label = convertView.findViewById(com.yx.basic.R.id.text);

                convertView.setTag(holder);

            }else {
                holder = (ItemHolder) convertView.getTag();
            }

            holder.label.setText(toLabel(items.get(position)));

            // The label's selected state mirrors the set, and onItemClick reads it to decide
            // between removing and adding.
            holder.label.setSelected(selected.contains(position));

            holder.label.setOnClickListener(v->onItemClick(position,v));

            return convertView;
        }

        class ItemHolder{

            TextView label;

        }

        /**
         * Only selected changes here; pending keeps its last value until confirm, and
         * notifyDataSetChanged rebinds the labels to show the new state.
         */
        private void onItemClick(int position,View v){

            if(v.isSelected()){
                selected.remove(position);
            }else {
                selected.add(position);
            }

            notifyDataSetChanged();

        }


        /**
         * Copies the argument, so later changes to the caller's set do not reach pending.
         */
        public void setPending(TreeSet<Integer> pending) {
            this.pending.clear();
            this.pending.addAll(pending);
        }
    }

}
