/*
 * A click listener that, when its view is clicked, looks up the SeafDirent at the captured
 * position in the list returned by SeafItemAdapter.access$000. It then has
 * SeafItemAdapter.access$100 build a QuickAction for that entry and the captured cache flag, and
 * shows the popup anchored to the clicked view. The constructor and onClick first read the static
 * $change hook. When the hook is set, the call goes through _access$dispatch with a
 * name-and-descriptor string, and the local body is skipped. The Object[] constructor,
 * access$super and the super$ helpers let that replacement code create instances and reach the
 * Object methods.
 */
package com.dordalor.cloud.ui.adapter;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.data.SeafDirent;

import net.londatiga.android.QuickAction;

public class SeafItemAdapter$1 implements View.OnClickListener {
  /**
   * Static, so one hook serves every instance; volatile lets a hook set on one thread be seen by
   * the next call on any other thread.
   */
  public static transient volatile IncrementalChange $change;
      public static final long serialVersionUID = 0L;
  public final SeafItemAdapter this$0;
  /**
   * Used as given at click time without a range check, so the list must still hold an entry at
   * this index when the click arrives.
   */
  public final int val$position;
  public final boolean val$cacheExists;

  public SeafItemAdapter$1(SeafItemAdapter adapter, int position, boolean cacheExists) {
      IncrementalChange change = $change;
    
      // Fields are set before the hook check, so an instance whose construction is redirected
      // still carries the adapter, index and flag.
      this.this$0 = adapter;
    this.val$position = position;
    this.val$cacheExists = cacheExists;

          if (change != null) {
              Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$1;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;IZ[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, adapter, Integer.valueOf(position), Boolean.valueOf(cacheExists), new Object[0] });
              // init$args gets a null slot for the new object plus the arguments; element 0 of its
              // result is the argument array for init$body, whose slot 0 is then filled with this.
              Object[] bodyArgs = (Object[])initArgs[0];
              bodyArgs[0] = this;
              change._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$1;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;IZ[Ljava/lang/Object;)V", bodyArgs);
              return;
          }
  }

  @Override
  public void onClick(View view)
  {
              IncrementalChange change = $change;

              if (change != null) {
                  change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {this, view});
      } else {
                  // The entry is read at click time, so it reflects what the list holds at this
                  // index now, not what it held when the listener was made.
                  SeafDirent seafDirent = SeafItemAdapter.access$000(this.this$0).get(this.val$position);
                  QuickAction quickAction = SeafItemAdapter.access$100(this.this$0, seafDirent, this.val$cacheExists);
                  quickAction.show(view);
              }

          }

  // Constructor used by hot-swapped code; the target constructor is picked by its hashed name.
  SeafItemAdapter$1(Object[] args, InstantReloadException reloadException) {
      // args[1] must be a String. The full case reads the adapter from args[2], a Number index
      // from args[3] and a Boolean from args[4]; the other case leaves the fields at null, 0 and
      // false.
      String targetName = (String) args[1];
      switch (targetName.hashCode()) {
          case -1968665286:
              this.this$0 = null;
              this.val$position = 0;
              this.val$cacheExists = false;
              break;
          case 1716829236:
              this.this$0 = (SeafItemAdapter) args[2];
              this.val$position = ((Number) args[3]).intValue();
              this.val$cacheExists = ((Boolean) args[4]).booleanValue();
              break;
          default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                      targetName, Integer.valueOf(targetName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$1"));
      }
  }

  // Lets hot-swapped code call the superclass methods, chosen by their hashed names.
  public static Object access$super(SeafItemAdapter$1 instance, String methodName, Object... args) {
      try {
          Object result;
          // Void helpers yield null and primitive results are boxed, so the caller always receives
          // an Object.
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
                          methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$1"));
          }
          return result;
      } catch (Throwable thrown) {
          // Checked and unchecked throwables leave unchanged; the throw here is never reached
          // because rethrow$ throws itself.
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
