/*
 * A click listener that, when its view is clicked, reads the SeafDirent at the captured position
 * from the list returned by SeafItemAdapter.access$000. It has SeafItemAdapter.access$200 build a
 * QuickAction for that entry and shows the popup anchored to the clicked view. Unlike
 * SeafItemAdapter$1 it carries no cache flag, so the popup builder receives only the entry. The
 * constructor and onClick defer to _access$dispatch whenever the static $change hook is set. The
 * Object[] constructor and access$super serve that replacement code.
 */
package com.dordalor.cloud.ui.adapter;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.data.SeafDirent;

import net.londatiga.android.QuickAction;

public class SeafItemAdapter$2 implements View.OnClickListener {
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final SeafItemAdapter this$0;
  /**
   * Not re-checked on click, so the list must still hold an entry at this index when the click
   * arrives.
   */
  public final int val$position;

  public SeafItemAdapter$2(SeafItemAdapter adapter, int position) {
      IncrementalChange change = $change;


    // Both fields are assigned before the hook check, so they are set even when construction is
    // redirected.
    this.this$0 = adapter;
    this.val$position = position;

          if (change != null) {
              Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$2;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;I[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, adapter, Integer.valueOf(position), new Object[0] });
              // Element 0 of the init$args result is the argument array for init$body; its slot 0
              // receives this so the replacement body works on the new object.
              Object[] bodyArgs = (Object[])initArgs[0];
              bodyArgs[0] = this;
              change._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter$2;Lcom/dordalor/cloud/ui/adapter/SeafItemAdapter;I[Ljava/lang/Object;)V", bodyArgs);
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
                  // The lookup happens per click, so if the list has changed since this listener
                  // was made, the entry now at that index is used.
                  SeafDirent seafDirent = SeafItemAdapter.access$000(this.this$0).get(this.val$position);
                  QuickAction quickAction = SeafItemAdapter.access$200(this.this$0, seafDirent);
                  quickAction.show(view);
              }

          }

  // Constructor used by hot-swapped code; the target constructor is picked by its hashed name.
  SeafItemAdapter$2(Object[] args, InstantReloadException reloadException) {
      // args[1] names the target. One case copies the adapter from args[2] and a Number index from
      // args[3], the other leaves null and 0, and any other name throws InstantReloadException.
      String targetName = (String) args[1];
      switch (targetName.hashCode()) {
          case -1968665286:
              this.this$0 = null;
              this.val$position = 0;
              break;
          case 1047578943:
              this.this$0 = (SeafItemAdapter) args[2];
              this.val$position = ((Number) args[3]).intValue();
              break;
          default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                      targetName, Integer.valueOf(targetName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$2"));
      }
  }

  // Lets hot-swapped code call the superclass methods, chosen by their hashed names.
  public static Object access$super(SeafItemAdapter$2 instance, String methodName, Object... args) {
      try {
          Object result;
          // Each case runs one super$ helper; void ones give null and int or boolean results are
          // boxed.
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
                          methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$2"));
          }
          return result;
      } catch (Throwable thrown) {
          // rethrow$ throws the original throwable, checked or not, so the throw keyword before it
          // is never reached.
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
