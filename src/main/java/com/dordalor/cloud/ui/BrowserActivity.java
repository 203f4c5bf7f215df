/*
 * Shows one repo's folders and files and carries out the actions on them. onCreate reads the
 * server URL, repo id and repo name from the Intent into a DataManager and a NavContext. The
 * NavContext's current folder decides what reload lists into the adapter. Every server call passes
 * through run, which does the blocking work on a background executor and posts the result, or a
 * failure toast, to the main thread. Calls keyed by a file path are queued one at a time, and
 * their progress is kept in mTaskStates. The adapter reads that map back by the same path to show
 * each row's state.
 */
package com.dordalor.cloud.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.dordalor.cloud.R;
import com.dordalor.cloud.data.DataManager;
import com.dordalor.cloud.data.SeafDirent;
import com.dordalor.cloud.ps.NavContext;
import com.dordalor.cloud.transfer.TaskState;
import com.dordalor.cloud.ui.adapter.SeafItemAdapter;
import com.dordalor.cloud.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** Browses one repo of the server, given by the launching Intent's extras. */
public class BrowserActivity extends Activity {
    public static final String EXTRA_SERVER = "server";
    public static final String EXTRA_REPO_ID = "repo_id";
    public static final String EXTRA_REPO_NAME = "repo_name";

    private interface Call<T> {
        T run() throws IOException;
    }

    private interface Operation {
        void run() throws IOException;
    }

    /**
     * Unkeyed calls such as listings, renames and shares may run at the same time on this pool.
     */
    private final ExecutorService mCalls = Executors.newCachedThreadPool();
    /**
     * Keyed file transfers run one after another, in the order they were queued.
     */
    private final ExecutorService mTaskQueue = Executors.newSingleThreadExecutor();
    /**
     * Task state by repo path. It is written from both worker and main threads, hence the
     * concurrent map.
     */
    private final Map<String, TaskState> mTaskStates = new ConcurrentHashMap<>();
    private NavContext mNavContext;
    private DataManager mDataManager;
    private SeafItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser);
        Intent intent = getIntent();
        // These must be set before the adapter is attached, since its getView reads them through
        // the getters.
        mNavContext = new NavContext(intent.getStringExtra(EXTRA_REPO_ID), intent.getStringExtra(EXTRA_REPO_NAME));
        mDataManager = new DataManager(intent.getStringExtra(EXTRA_SERVER), getCacheDir());
        mAdapter = new SeafItemAdapter(this);
        ListView list = findViewById(R.id.list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                onFileSelected((SeafDirent) mAdapter.getItem(position)));
        reload();
    }

    @Override
    public void onBackPressed() {
        String dirPath = mNavContext.getDirPath();
        if (dirPath.equals("/")) {
            super.onBackPressed();
            return;
        }
        // Drops the last path part: "/docs/sub" gives "/docs", and "/docs" gives an empty string,
        // which maps back to the root.
        String parent = dirPath.substring(0, dirPath.lastIndexOf('/'));
        mNavContext.setDirPath(parent.isEmpty() ? "/" : parent);
        reload();
    }

    public NavContext getNavContext() {
        return mNavContext;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    /**
     * Null for a path that never had a task; the adapter then shows no state.
     */
    public TaskState getTaskState(String path) {
        return mTaskStates.get(path);
    }

    public void onFileSelected(SeafDirent dirent) {
        // Built with the same pathJoin the adapter uses, so the task state key matches the row.
        String path = Utils.pathJoin(mNavContext.getDirPath(), dirent.name);
        if (dirent.isDir()) {
            mNavContext.setDirPath(path);
            reload();
            return;
        }
        String repoID = mNavContext.getRepoID();
        File file = mDataManager.getLocalRepoFile(mNavContext.getRepoName(), repoID, path);
        // Queued as a transfer of this path. Every open downloads again, overwrites the cached
        // copy, then views it with a type guessed from its extension.
        run(path, () -> {
            mDataManager.download(repoID, path, file);
            return file;
        }, downloaded -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(downloaded), getMimeType(downloaded))));
    }

    public void addUpdateTask(String repoID, String repoName, String dirPath, String localPath) {
        File file = new File(localPath);
        // The upload keeps the local file's name and is queued as a task under its repo path, so
        // the row shows its state once the listing reloads.
        String path = Utils.pathJoin(dirPath, file.getName());
        runOperation(path, () -> mDataManager.upload(repoID, path, file), this::reload);
    }

    public void exportFile(String fileName) {
        // Sends the cached copy without checking that it exists; the adapter only lists Export
        // when it does.
        File file = mDataManager.getLocalRepoFile(mNavContext.getRepoName(), mNavContext.getRepoID(),
                Utils.pathJoin(mNavContext.getDirPath(), fileName));
        Intent send = new Intent(Intent.ACTION_SEND).setType(getMimeType(file))
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(send, getString(R.string.action_export)));
    }

    public void renameFile(String repoID, String repoName, String filePath) {
        // The dialog starts with the current name. A blank answer is refused in askText; otherwise
        // the rename runs and the folder reloads.
        askText(getString(R.string.action_rename), new File(filePath).getName(),
                newName -> runAndReload(() -> mDataManager.rename(repoID, filePath, newName)));
    }

    public void deleteFile(String repoID, String repoName, String filePath) {
        runAndReload(() -> mDataManager.delete(repoID, filePath));
    }

    public void deleteDir(String repoID, String repoName, String dirPath) {
        deleteFile(repoID, repoName, dirPath);
    }

    public void copyFile(String repoID, String repoName, String dirPath, String fileName, boolean isDir) {
        String path = Utils.pathJoin(dirPath, fileName);
        // The dialog starts with the current folder, and its answer is the destination folder sent
        // as the to parameter. A folder that does not exist comes back as an HTTP 404 failure
        // message.
        askText(getString(isDir ? R.string.copy_folder : R.string.copy_file, fileName), dirPath,
                dstDir -> runAndReload(() -> mDataManager.copy(repoID, path, dstDir)));
    }

    public void moveFile(String repoID, String repoName, String dirPath, String fileName, boolean isDir) {
        String path = Utils.pathJoin(dirPath, fileName);
        askText(getString(isDir ? R.string.move_folder : R.string.move_file, fileName), dirPath,
                dstDir -> runAndReload(() -> mDataManager.move(repoID, path, dstDir)));
    }

    public void starFile(String repoID, String dirPath, String fileName) {
        // Not keyed, so starring shows no row state, only a message when done.
        runOperation(null, () -> mDataManager.star(repoID, Utils.pathJoin(dirPath, fileName)),
                () -> showMessage(getString(R.string.starred, fileName)));
    }

    public void shareFile(String repoID, String filePath) {
        // The server's response text is the link, offered through a chooser as plain text.
        run(null, () -> mDataManager.share(repoID, filePath), link -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link),
                getString(R.string.action_share))));
    }

    public void shareDir(String repoID, String dirPath) {
        shareFile(repoID, dirPath);
    }

    private void reload() {
        String repoID = mNavContext.getRepoID();
        String dirPath = mNavContext.getDirPath();
        // Repo and folder are captured now, so a later navigation does not change which folder
        // this call lists. The result replaces the adapter's items.
        run(null, () -> mDataManager.listDir(repoID, dirPath), mAdapter::setItems);
    }

    private void runAndReload(Operation operation) {
        runOperation(null, operation, this::reload);
    }

    private void runOperation(String taskPath, Operation operation, Runnable onDone) {
        // Adapts a void operation to run by returning null, which the wrapped onDone ignores.
        run(taskPath, () -> {
            operation.run();
            return null;
        }, done -> onDone.run());
    }

    /**
     * Runs a server call off the main thread, then hands its result to onDone on the main thread,
     * or shows why it failed. A call for a task path is queued as that file's transfer task.
     */
    private <T> void run(String taskPath, Call<T> call, Consumer<T> onDone) {
        // Set before queuing, so a file waiting behind other transfers already shows its state.
        setTaskState(taskPath, TaskState.INIT);
        (taskPath == null ? mCalls : mTaskQueue).execute(() -> {
            setTaskState(taskPath, TaskState.TRANSFERRING);
            try {
                T result = call.run();
                // Both outcomes are posted to the main thread, since the adapter and toasts must
                // be touched there.
                runOnUiThread(() -> {
                    setTaskState(taskPath, TaskState.FINISHED);
                    onDone.accept(result);
                });
            } catch (IOException e) {
                runOnUiThread(() -> {
                    setTaskState(taskPath, TaskState.FAILED);
                    showMessage(getString(R.string.failed, e.getMessage()));
                });
            }
        });
    }

    private void setTaskState(String taskPath, TaskState state) {
        // Unkeyed calls leave no state. The redraw is posted because this method also runs on
        // worker threads.
        if (taskPath != null) {
            mTaskStates.put(taskPath, state);
            runOnUiThread(mAdapter::notifyDataSetChanged);
        }
    }

    private void askText(String title, String text, Consumer<String> onText) {
        EditText input = new EditText(this);
        input.setText(text);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimmed, so an answer of only spaces counts as empty and onText is not
                    // called. Cancel does nothing.
                    String answer = input.getText().toString().trim();
                    if (answer.isEmpty()) {
                        showMessage(getString(R.string.empty_answer));
                    } else {
                        onText.accept(answer);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "*/*";
    }
}
