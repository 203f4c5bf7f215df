/*
 * Feeds the current folder's entries to the list, one row per entry with its name, a state text
 * and an action button. File rows look up their transfer state in the activity by repo path and
 * check whether a cached copy exists. Both are read at bind time, so a notifyDataSetChanged after
 * a task ends refreshes the state and the menu offered. The static access methods build the popup
 * menus: files get ids 0 to 8, folders only the shared ids 4 to 7, and each id means the same
 * action in both.
 */
package com.dordalor.cloud.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordalor.cloud.R;
import com.dordalor.cloud.data.SeafDirent;
import com.dordalor.cloud.ps.NavContext;
import com.dordalor.cloud.transfer.TaskState;
import com.dordalor.cloud.ui.BrowserActivity;
import com.dordalor.cloud.util.Utils;

import net.londatiga.android.QuickAction;

import java.util.ArrayList;
import java.util.List;

public class SeafItemAdapter extends BaseAdapter {
    private final BrowserActivity mActivity;
    private List<SeafDirent> mItems = new ArrayList<>();

    public SeafItemAdapter(BrowserActivity activity) {
        mActivity = activity;
    }

    public void setItems(List<SeafDirent> items) {
        // Keeps the given list itself rather than a copy, then redraws.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, as the whole list is replaced on each reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one, so every field below is set again on each bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.list_item_entry, parent, false);
        SeafDirent dirent = mItems.get(position);
        ((TextView) view.findViewById(R.id.name)).setText(dirent.name);
        TextView state = view.findViewById(R.id.state);
        View action = view.findViewById(R.id.action);
        if (dirent.isDir()) {
            // Cleared explicitly so a recycled file row does not keep its old state text.
            state.setText("");
            action.setOnClickListener(new SeafItemAdapter$2(this, position));
        } else {
            NavContext nav = mActivity.getNavContext();
            String path = Utils.pathJoin(nav.getDirPath(), dirent.name);
            state.setText(getStateText(mActivity.getTaskState(path)));
            // Checked on each bind, so once a download writes the cached copy the file menu gains
            // Update and Export.
            boolean cacheExists = mActivity.getDataManager()
                    .getLocalRepoFile(nav.getRepoName(), nav.getRepoID(), path).exists();
            action.setOnClickListener(new SeafItemAdapter$1(this, position, cacheExists));
        }
        return view;
    }

    private String getStateText(TaskState state) {
        if (state == null) {
            return "";
        }
        // The table turns the state's ordinal into a case number; a state with no matching case
        // shows nothing.
        switch (SeafItemAdapter$5.$SwitchMap$com$dordalor$cloud$transfer$TaskState[state.ordinal()]) {
            case 1:
                return mActivity.getString(R.string.state_waiting);
            case 2:
                return mActivity.getString(R.string.state_cancelled);
            case 3:
                return mActivity.getString(R.string.state_failed);
            case 4:
                return mActivity.getString(R.string.state_transferring);
            case 5:
                return mActivity.getString(R.string.state_finished);
            default:
                return "";
        }
    }

    private void addAction(QuickAction menu, int actionId, int titleId) {
        menu.addActionItem(actionId, mActivity.getString(titleId));
    }

    /** The actions that files and folders both have. */
    private void addSharedActions(QuickAction menu) {
        addAction(menu, 4, R.string.action_delete);
        addAction(menu, 5, R.string.action_share);
        addAction(menu, 6, R.string.action_copy);
        addAction(menu, 7, R.string.action_move);
    }

    static List<SeafDirent> access$000(SeafItemAdapter adapter) {
        // Hands out the live item list, not a copy.
        return adapter.mItems;
    }

    static QuickAction access$100(SeafItemAdapter adapter, SeafDirent dirent, boolean cacheExists) {
        QuickAction menu = new QuickAction(adapter.mActivity);
        // The order here is the order shown: Open, then Update and Export only with a cached copy,
        // then Rename, the shared actions and Star.
        adapter.addAction(menu, 0, R.string.action_open);
        if (cacheExists) {
            adapter.addAction(menu, 1, R.string.action_update);
            adapter.addAction(menu, 2, R.string.action_export);
        }
        adapter.addAction(menu, 3, R.string.action_rename);
        adapter.addSharedActions(menu);
        adapter.addAction(menu, 8, R.string.action_star);
        menu.setOnActionItemClickListener(new SeafItemAdapter$3(adapter, dirent));
        return menu;
    }

    static QuickAction access$200(SeafItemAdapter adapter, SeafDirent dirent) {
        QuickAction menu = new QuickAction(adapter.mActivity);
        // Folders get only Delete, Share, Copy and Move.
        adapter.addSharedActions(menu);
        menu.setOnActionItemClickListener(new SeafItemAdapter$4(adapter, dirent));
        return menu;
    }

    static BrowserActivity access$300(SeafItemAdapter adapter) {
        return adapter.mActivity;
    }
}
