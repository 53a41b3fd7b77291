package helper;

/** The unregister confirmation's (kind 4) name for observer.OwnerAction. */
public final class FileHelper extends observer.OwnerAction {
    public FileHelper(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
