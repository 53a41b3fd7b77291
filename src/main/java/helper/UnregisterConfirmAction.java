package helper;

/** The unregister confirmation's (kind 4) name for observer.FileHelper. */
public final class FileHelper extends observer.FileHelper {
    public FileHelper(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
