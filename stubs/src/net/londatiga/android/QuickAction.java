// Stand-in for the third-party QuickAction popup menu (not served): a popup anchored on the view that
// it is shown on, one entry per action; a tap on an entry dismisses it and reports that entry.
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class QuickAction {
    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context mContext;
    private final LinearLayout mItems;
    private final PopupWindow mWindow;
    private OnActionItemClickListener mListener;

    public QuickAction(Context context) {
        mContext = context;
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mWindow = new PopupWindow(mItems, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
    }

    public void addActionItem(int actionId, CharSequence title) {
        int pos = mItems.getChildCount();
        TextView item = new TextView(mContext);
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setPadding(32, 24, 32, 24);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.GRAY));
        item.setBackground(background);
        item.setOnClickListener(view -> {
            mWindow.dismiss();
            if (mListener != null) {
                mListener.onItemClick(this, pos, actionId);
            }
        });
        mItems.addView(item);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Always shows the popup below the anchor through showAsDropDown, unlike the library's
     * QuickAction, which places it above or below the anchor depending on the room on screen.
     */
    public void show(View anchor) {
        mWindow.showAsDropDown(anchor);
    }
}
