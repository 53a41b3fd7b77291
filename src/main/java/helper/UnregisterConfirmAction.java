package helper;

/** The unregister confirmation's (kind 4) name for observer.OwnerAction. */
public final class UnregisterConfirmAction extends observer.OwnerAction {
    public UnregisterConfirmAction(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
