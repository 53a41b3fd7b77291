/* Stand-in (compile only) for a ZXing PDF417 internal that TipDialogBuilder's merged-in kinds 1 and 2 name
 * (com.google.zxing.pdf417.decoder keeps it package-private, so the app can't name the real class); nothing in
 * the app constructs those kinds. Only the members TipDialogBuilder reads. */
package pdf417;

/** DetectionResultRowIndicatorColumn: its bounding box and side. */
public class RowIndicatorColumn extends DetectionResultColumn {
    public Object boundingBox;
    public boolean isLeft;

    public void removeIncorrectCodewords(Codeword[] codewords, BarcodeMetadata metadata) {
    }

    /**
     * Returns the row unchanged; ZXing's subtracts the bounding box's top row.
     */
    public int imageRowToCodewordIndex(int imageRow) {
        return imageRow;
    }
}
