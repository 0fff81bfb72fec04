package app.serializers;

/**
 * Holds one Object created at class load and shared by every reader of instance.
 */
public final class EmptyHolder {
    public static final Object instance = new Object();

   public EmptyHolder() {
      super();
   }
}
