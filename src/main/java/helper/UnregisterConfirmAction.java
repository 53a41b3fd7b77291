package helper;

/** The unregister confirmation's (kind 4) name for observer.FileHelper. */
public final class UnregisterConfirmAction extends observer.FileHelper {
    public UnregisterConfirmAction(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
