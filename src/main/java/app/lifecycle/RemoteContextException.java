/*
 * Checked exception for a failed remote context lookup that can wrap a reflection failure as its
 * cause.
 */
package app.lifecycle;

public final class RemoteContextException extends Exception {
   public RemoteContextException() {
      super("Could not get remote context.");
   }

   public RemoteContextException(String message, ReflectiveOperationException prev) {
      super(message, prev);
   }
}
