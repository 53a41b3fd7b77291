package listener;

/** Told when InnerTextSeekbar is released (the seekbar reads the holder's fragment). */
public interface OnPressChangeListener {
}
