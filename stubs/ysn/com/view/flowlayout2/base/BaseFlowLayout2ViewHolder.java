// Stand-in for FlowLayout2's view holder (yangsanning/FlowLayout2, served only by JitPack): one
// item view of a FlowLayout2, with setters for its child views.
package ysn.com.view.flowlayout2.base;

import android.view.View;
import android.widget.TextView;

public class BaseFlowLayout2ViewHolder {
    public final View itemView;

    public BaseFlowLayout2ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public BaseFlowLayout2ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseFlowLayout2ViewHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public BaseFlowLayout2ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
