package app.file;

/** The forgot-password page's (kind 5) name for observer.OwnerAction. */
public final class FileHelper extends observer.OwnerAction {
    public FileHelper(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
