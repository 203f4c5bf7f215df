/*
 * Runs the operation chosen from a QuickAction popup for one file entry, which is held in
 * val$dirent together with the adapter. On each choice it reads the repo name, repo id and
 * directory from the NavContext of the object returned by SeafItemAdapter.access$300, and joins
 * the directory and entry name into a file path. It then resolves the local path through that
 * object's DataManager and calls the method on the same object that matches actionId. When the
 * static $change hook is set, the constructor and onItemClick are forwarded through
 * _access$dispatch instead. The Object[] constructor and access$super let that replacement code
 * build instances and reach Object methods.
 */
package com.dordalor.cloud.ui.adapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.data.DataManager;
import com.dordalor.cloud.data.SeafDirent;
import com.dordalor.cloud.ps.NavContext;
import com.dordalor.cloud.util.Utils;

import net.londatiga.android.QuickAction;

public class SeafItemAdapter$3 implements QuickAction.OnActionItemClickListener {
    public static transient volatile IncrementalChange $change;
          public static final long serialVersionUID = 0L;
    public final SeafItemAdapter this$0;
    public final SeafDirent val$dirent;

    public SeafItemAdapter$3(SeafItemAdapter adapter, SeafDirent dirent) {
        IncrementalChange change = $change;

        this.this$0 = adapter;
        this.val$dirent = dirent;

        if (change != null) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$3;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;Lcom/dordalor/cloud/data/SeafDirent;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, adapter, dirent, new Object[0] });
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$3;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;Lcom/dordalor/cloud/data/SeafDirent;[Ljava/lang/Object;)V", bodyArgs);
            return;
        }
    }

    /**
     * pos is not read; only actionId decides the operation.
     */
    public void onItemClick(QuickAction quickAction, int pos, int actionId)
    {
        IncrementalChange change = $change;

        if (change != null) {
            change._access$dispatch("onItemClick.(Lnet/londatiga/android/QuickAction;II)V", new Object[] { this, quickAction, Integer.valueOf(pos), Integer.valueOf(actionId) });
      } else {
            // access$300 is called anew for every use, and these values describe the navigation
            // state at the moment of the click.
            NavContext nav = SeafItemAdapter.access$300(this.this$0).getNavContext();
            String repoName = nav.getRepoName();
            String repoID = nav.getRepoID();
            String dirPath = nav.getDirPath();
            // filePath goes to rename, delete and share; copy, move and star receive dirPath and
            // fileName separately, and export receives the name alone.
            String filePath = Utils.pathJoin(dirPath, this.val$dirent.name);
            String fileName = this.val$dirent.name;

            DataManager dataManager = SeafItemAdapter.access$300(this.this$0).getDataManager();
            // Resolved before the switch, so getLocalRepoFile and getPath run for every actionId,
            // even one that matches no case; only id 1 passes localPath on.
            String localPath = dataManager.getLocalRepoFile(repoName, repoID, filePath).getPath();

            // Ids 0 to 8 each have a case; any other id matches none, and the method ends after
            // the lookups above.
            switch (actionId) {
                case 0:
                    SeafItemAdapter.access$300(this.this$0).onFileSelected(this.val$dirent);
                    break;
                case 1:
                    // Arguments go in the order repoID, repoName, dirPath, then the local path;
                    // wherever both repo values are passed below, the id also comes before the
                    // name.
                    SeafItemAdapter.access$300(this.this$0).addUpdateTask(repoID, repoName, dirPath, localPath);
                    break;
                case 8:
                    SeafItemAdapter.access$300(this.this$0).starFile(repoID, dirPath, fileName);
                    break;
                case 6:
                    // Copy and move pass false as the last argument; the listener in
                    // SeafItemAdapter$4 passes true for the same ids 6 and 7.
                    SeafItemAdapter.access$300(this.this$0).copyFile(repoID, repoName, dirPath, fileName, false);
                    break;
                case 7:
                    SeafItemAdapter.access$300(this.this$0).moveFile(repoID, repoName, dirPath, fileName, false);
                    break;
                case 3:
                    SeafItemAdapter.access$300(this.this$0).renameFile(repoID, repoName, filePath);
                    break;
                case 4:
                    SeafItemAdapter.access$300(this.this$0).deleteFile(repoID, repoName, filePath);
                    break;
                case 2:
                    // Export passes only the entry name, with no repo or path.
                    SeafItemAdapter.access$300(this.this$0).exportFile(this.val$dirent.name);
                    break;
                case 5:
                    SeafItemAdapter.access$300(this.this$0).shareFile(repoID, filePath);
            }
        }

    }

    // Constructor used by hot-swapped code; the target constructor is picked by its hashed name.
    SeafItemAdapter$3(Object[] args, InstantReloadException reloadException) {
        // args[1] must be a String. The full case takes a SeafItemAdapter from args[2] and a
        // SeafDirent from args[3], the other case leaves both null, and any other name throws.
        String targetName = (String) args[1];
        switch (targetName.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$dirent = null;
                break;
            case 1676046580:
                this.this$0 = (SeafItemAdapter) args[2];
                this.val$dirent = (SeafDirent) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        targetName, Integer.valueOf(targetName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$3"));
        }
    }

    // Lets hot-swapped code call the superclass methods, chosen by their hashed names.
    public static Object access$super(SeafItemAdapter$3 instance, String methodName, Object... args) {
        try {
            Object result;
            // Void helpers give null and primitive results come back boxed, so the caller always
            // gets an Object.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout can be any Number; longValue converts it.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$3"));
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow$ throws the original throwable, checked or not, so the throw keyword before
            // it is never reached.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Object.clone throws CloneNotSupportedException unless the class is Cloneable; any such
     * exception reaches the caller of access$super through rethrow$.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
