/*
 * Runs the operation chosen from a QuickAction popup for the captured SeafDirent. It handles fewer
 * ids than the handler in SeafItemAdapter$3: only 4, 5, 6 and 7 lead to a call. Each choice reads
 * the repo name, repo id and directory from the NavContext of the object returned by
 * SeafItemAdapter.access$300 and joins the directory with the entry name. It then calls deleteDir,
 * shareDir, copyFile or moveFile on that same object. When the static $change hook is set, the
 * constructor and onItemClick go through _access$dispatch instead, and the Object[] constructor
 * and access$super serve that replacement code.
 */
package com.dordalor.cloud.ui.adapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.data.SeafDirent;
import com.dordalor.cloud.ps.NavContext;
import com.dordalor.cloud.util.Utils;

import net.londatiga.android.QuickAction;

public class SeafItemAdapter$4 implements QuickAction.OnActionItemClickListener {
    public static transient volatile IncrementalChange $change;
              public static final long serialVersionUID = 0L;
    public final SeafItemAdapter this$0;
    public final SeafDirent val$dirent;

    public SeafItemAdapter$4(SeafItemAdapter adapter, SeafDirent dirent) {
        IncrementalChange change = $change;

        this.this$0 = adapter;
        this.val$dirent = dirent;

        if (change != null) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$4;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;Lcom/dordalor/cloud/data/SeafDirent;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, adapter, dirent, new Object[0] });
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$4;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;Lcom/dordalor/cloud/data/SeafDirent;[Ljava/lang/Object;)V", bodyArgs);
            return;
        }
    }

    /**
     * pos is ignored; the switch on actionId alone picks the call, and ids other than 4 to 7 do
     * nothing after the path lookups.
     */
    public void onItemClick(QuickAction quickAction, int pos, int actionId)
    {
        IncrementalChange change = $change;

        if (change != null) {
            change._access$dispatch("onItemClick.(Lnet/londatiga/android/QuickAction;II)V", new Object[] { this, quickAction, Integer.valueOf(pos), Integer.valueOf(actionId) });
      } else {
            // Read per click, so the values reflect the navigation state at that moment; unlike
            // SeafItemAdapter$3, no local path is resolved here.
            NavContext nav = SeafItemAdapter.access$300(this.this$0).getNavContext();
            String repoName = nav.getRepoName();
            String repoID = nav.getRepoID();
            String dirPath = nav.getDirPath();
            // The joined path goes to delete and share; copy and move get dirPath and the bare
            // name instead.
            String filePath = Utils.pathJoin(dirPath, this.val$dirent.name);
            String fileName = this.val$dirent.name;
            switch (actionId) {
                case 6:
                    // The true last argument is what separates these calls from the same ids in
                    // SeafItemAdapter$3, which pass false.
                    SeafItemAdapter.access$300(this.this$0).copyFile(repoID, repoName, dirPath, fileName, true);
                    break;
                case 7:
                    SeafItemAdapter.access$300(this.this$0).moveFile(repoID, repoName, dirPath, fileName, true);
                    break;
                case 4:
                    // Ids 4 and 5 call deleteDir and shareDir, where SeafItemAdapter$3 calls
                    // deleteFile and shareFile for the same ids.
                    SeafItemAdapter.access$300(this.this$0).deleteDir(repoID, repoName, filePath);
                    break;
                case 5:
                    SeafItemAdapter.access$300(this.this$0).shareDir(repoID, filePath);
            }
        }

    }

    // Constructor used by hot-swapped code; the target constructor is picked by its hashed name.
    SeafItemAdapter$4(Object[] args, InstantReloadException reloadException) {
        // args[1] must be a String. The full case takes a SeafItemAdapter from args[2] and a
        // SeafDirent from args[3], the other case leaves both null, and any other name throws.
        String targetName = (String) args[1];
        switch (targetName.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$dirent = null;
                break;
            case -1680389101:
                this.this$0 = (SeafItemAdapter) args[2];
                this.val$dirent = (SeafDirent) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        targetName, Integer.valueOf(targetName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$4"));
        }
    }

    // Lets hot-swapped code call the superclass methods, chosen by their hashed names.
    public static Object access$super(SeafItemAdapter$4 instance, String methodName, Object... args) {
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$4"));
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
