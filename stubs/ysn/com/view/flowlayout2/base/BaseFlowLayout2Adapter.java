// Stand-in for FlowLayout2's adapter (yangsanning/FlowLayout2, served only by JitPack): the items of
// a FlowLayout2. Each item view is inflated from the layout given to the constructor and bound by
// convert(); clear() and setNewData() make the attached FlowLayout2 rebuild its item views.
package ysn.com.view.flowlayout2.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFlowLayout2Adapter<T, VH extends BaseFlowLayout2ViewHolder> {
    private final int layoutRes;
    private final List<T> data = new ArrayList<>();
    private Runnable onChanged;

    public BaseFlowLayout2Adapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected abstract void convert(VH holder, int position, T item);

    public void clear() {
        data.clear();
        notifyChanged();
    }

    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyChanged();
    }

    public int getItemCount() {
        return data.size();
    }

    /** Inflates and binds the view of one item; FlowLayout2 calls it. */
    @SuppressWarnings("unchecked")
    public View createView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        convert((VH) new BaseFlowLayout2ViewHolder(view), position, data.get(position));
        return view;
    }

    /** The FlowLayout2 showing this adapter registers how to rebuild itself. */
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    private void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
