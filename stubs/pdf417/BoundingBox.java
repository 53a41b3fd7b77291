/* Stand-in (compile only) for a ZXing PDF417 internal that TipDialogBuilder's merged-in kinds 1 and 2 name
 * (com.google.zxing.pdf417.decoder keeps it package-private, so the app can't name the real class); nothing in
 * the app constructs those kinds. Only the members TipDialogBuilder reads. */
package pdf417;

import com.google.zxing.ResultPoint;

/** BoundingBox: the four corner points. */
public class BoundingBox {
    public ResultPoint topLeft;
    public ResultPoint bottomLeft;
    public ResultPoint topRight;
    public ResultPoint bottomRight;
}
