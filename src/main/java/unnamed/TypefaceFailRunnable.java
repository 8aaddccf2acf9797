/*
 * Runnable that reports a failed typeface request to the holder's font callback, passing code 1.
 */
package unnamed;

public class TypefaceFailRunnable
  implements Runnable
{
  public final TypefaceRequest holder;

  public TypefaceFailRunnable(TypefaceRequest paramTypefaceRequest)
  {
    this.holder = paramTypefaceRequest;
  }

  @Override
  public void run()
  {
    this.holder.fontCallback.onTypefaceRequestFailed(1);
  }
}
