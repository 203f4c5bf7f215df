/*
 * Holds a table from TaskState ordinal to a small int, filled once during class initialization.
 * The class has no instance behaviour of its own. Its only constructor takes the Object[] argument
 * form used by hot-swapped code, and access$super with the super$ helpers reaches the Object
 * methods.
 */
package com.dordalor.cloud.ui.adapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.transfer.TaskState;

public class SeafItemAdapter$5
{
  public static transient volatile IncrementalChange $change;
      public static final long serialVersionUID = 0L;
  /**
   * Sized from TaskState.values() when the class loads. Slots are set to 1 to 5; for example, the
   * slot at FAILED.ordinal() holds 3. A slot for any unlisted constant stays 0, which equals no
   * case number.
   */
  public static final int[] $SwitchMap$com$dordalor$cloud$transfer$TaskState = new int[TaskState.values().length];

  // Maps each task state to its case number in the adapter's switch.
  static {
      try {
          // Each store sits in its own try, so a constant missing from TaskState at run time
          // raises NoSuchFieldError for that line only and leaves its slot at 0.
          $SwitchMap$com$dordalor$cloud$transfer$TaskState[TaskState.INIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
          $SwitchMap$com$dordalor$cloud$transfer$TaskState[TaskState.CANCELLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
          $SwitchMap$com$dordalor$cloud$transfer$TaskState[TaskState.FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
          $SwitchMap$com$dordalor$cloud$transfer$TaskState[TaskState.TRANSFERRING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
          $SwitchMap$com$dordalor$cloud$transfer$TaskState[TaskState.FINISHED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
  }

  SeafItemAdapter$5(Object[] args, InstantReloadException reloadException)
  {
      // args[1] must be a String; the one accepted name hash leaves the object with no state to
      // set, and any other name throws InstantReloadException.
      String targetName = (String)args[1];
      switch (targetName.hashCode())
      {
          // default is written first but still runs only when no case matches; the matching case
          // just ends the switch.
          default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", targetName, Integer.valueOf(targetName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$5"));
      case -1968665286:
      }
  }

  // Lets hot-swapped code call the superclass methods, chosen by their hashed names.
  public static Object access$super(SeafItemAdapter$5 instance, String methodName, Object... args) {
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
                          methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/cloud/ui/adapter/SeafItemAdapter$5"));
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
